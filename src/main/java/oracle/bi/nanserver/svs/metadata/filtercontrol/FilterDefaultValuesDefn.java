package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

  /**
  * A structure that defines the default values of a filter control.
 */
  @ClientModel
  @ClientVersion( value = 2.0 )
  public class FilterDefaultValuesDefn extends AbstractXMLizable< FilterDefaultValuesDefn > implements Externalizable
  {
       @ClientModel
       @ClientVersion( value = 2.0 )
       public enum Type
      {
        /**
         * Each constant's string is the type attribute value used for lookup and for toXML.
         */
        ALL_CHOICES("allChoices"),
        NONE("none"),
        PRESENTATION_VAR("presentationVariable"),
        RPT_DEFAULT("reportDefault"),
        SPECIFIC_VALUE("specificValue"),
        SQL("sql"),
        VAR_EXPRESSION("variableExpression");

        private final String value;
        private static Map<String, Type> valueMap;
        private Type(final String val)
        {
          this.value = val;
          // Enum constants are built before static initializers run, so the first constant creates
          // the map.
          addToValueMap();
        }

        private void addToValueMap()
        {
          if (valueMap == null)
            valueMap = new HashMap<String, Type>(7);

            valueMap.put(value, this);
        }

        /**
        * Returns the String value.
        *
        * @return a string representation of the enum type.
        */
        public String getValue() { return this.value; }

        /**
        * Recover the ENUM type based on the String value given.
        *
        * @return the enum type corresponding to the given string value.
        */
        public static Type find(String value)
        {
          // Lookup is exact; a null or unknown value throws IllegalArgumentException.
          Type type = valueMap.get(value);

          if (type != null)
            return type;
          else
            throw new IllegalArgumentException("Invalid Type: " + value);
        }
      }
 /**
    * List of default values of the filter control.
    * 
    */
    private List<String> defaultValues = new ArrayList<String>();
    
     /**
    * Type of the default values.
    */
    private Type type = Type.ALL_CHOICES;
    
    /**
      * Determines whether to use code value.
     */
     private boolean usingCodeValue = false;

   /* (non-Javadoc)
    * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
    */
   public FilterDefaultValuesDefn fromXML( final XMLStreamReader reader ) throws XMLStreamException
   {
      this.fromXMLAttributes( reader );

      int event;
      while( reader.hasNext())
      {
        event  = reader.next();

        switch ( event )
          {
            case XMLStreamReader.START_ELEMENT:
            {
                final String name = reader.getName().getLocalPart();
    
                if(getElementName().equals( name ))
                {
                  // Each filterControlDefaultValue adds its text to the existing list; earlier
                  // values are kept.
                  this.fromXMLDefaultValue( reader );
                }
                else {
                  super.addUnhandledElement( name, logger, this.getClass().getName());
                }
                break;
            }
            case XMLStreamReader.END_ELEMENT:
              // Returns at the closing filterControlDefaultValues element, leaving the reader just
              // past this object.
              if((getElementName() + "s").equals( reader.getName().getLocalPart() ))
                return this;
              break;
            default:
              //skip it
          }
      }
      throw new XMLStreamException("Invalid XML document, no closing filterDefaultValues element found!");
   }
   
   protected void fromXMLDefaultValue( XMLStreamReader reader) throws XMLStreamException {
     // Text a parser splits into chunks is joined; an element with no text adds no value.
     StringBuilder text = new StringBuilder();
     while( reader.hasNext()) {
         switch (reader.next()) {
           case XMLStreamReader.END_ELEMENT:
             final String endName = reader.getName().getLocalPart();
             if(getElementName().equals( endName )) {
                 if (text.length() > 0)
                     defaultValues.add(text.toString());
                 return;
             }
           break;
           case XMLStreamReader.CHARACTERS:
           case XMLStreamReader.CDATA:
               text.append(reader.getText());
               break;  
           default:
             //Skip  
         }
     }
     throw new XMLStreamException("Invalid filterDefaultValue element");
   }
   
       /**
       * Consumes the attributes handled by this class from the given map, so that only the
       * unhandled attributes remain.
       * 
       * @param invalid_args attribute name to attribute value mapping of the current element.
       * @throws javax.xml.stream.XMLStreamException
       */
     @Override
     protected void fromXMLAttributes( final Map< String,String> invalid_args ) throws XMLStreamException {
       String val = super.consumeAttribute( invalid_args, "type");
       if( val != null )
       {
           // A namespace prefix is stripped before lookup; an unknown name throws
           // IllegalArgumentException.
           this.type = Type.find(XMLUtils.stripNamespace(val));
       }
         val = super.consumeAttribute( invalid_args, "usingCodeValue");
         if( val != null )
         {
             // Any value other than "true", ignoring case, gives false.
             this.usingCodeValue = Boolean.valueOf(val);
         }
     }
     @Override
   public String toXML() throws XMLStreamException {
       // Nothing is written for the default state: all choices, no values, no code values.
       if((defaultValues == null || defaultValues.size() == 0) && (type == null || type == Type.ALL_CHOICES) && !usingCodeValue)
           return "";
      
          final StringBuilder buffer  = new StringBuilder();
          buffer.append("<saw:" + getElementName() + "s");
          if( type != null )
          {
              buffer.append(" type=\"" +type.value + "\"");
          }
          if( usingCodeValue )
              buffer.append(" usingCodeValue=\"true\"");
          buffer.append(">");
          for(String defVal : defaultValues == null ? new ArrayList<String>() : defaultValues)
          {
              buffer.append("<saw:" + getElementName() + ">");
              buffer.append(XMLUtils.escapeXML(defVal));
              buffer.append("</saw:" + getElementName() + ">");
          }
          buffer.append("</saw:" + getElementName() + "s>");
          return buffer.toString();
    }
      
    /**
    * The name of the element of one default value; the element holding them all adds an "s".
    */
    protected String getElementName() {
        return "filterControlDefaultValue";
    }

    /**
    * Returns the default values held by this object.
    * @return list of the default values.
    */
     public List<String> getDefaultValues() {
       return defaultValues;
     }
    
      /**
    * Set list of default values for this object.
    * 
    * @param defaultValues
    */
    public void setDefaultValues(List<String> defaultValues) {
        this.defaultValues = defaultValues;
    }

       /**
    * Returns type of the default values for this object.
    * 
    * @return type
    */
    public Type getType() {
      return type;
    }

    /**
    * Set Type of the default values for this object.
    * 
    * @param type
    */
    public void setType(Type type) {
      this.type = type;
    }

     /**
     * Set whether to use code value.
     * @param usingCodeValue
     */
    public void setUsingCodeValue(boolean usingCodeValue) {
        this.usingCodeValue = usingCodeValue;
    }

    /**
     * return whether to use code value .
     *
     * @return usingCodeValue
     */
    public boolean isUsingCodeValue() {
      return usingCodeValue;
    }

    @Override
        public String toString() {
            return ClassUtil.toStr( this );
        }
    
         /**
        *
        * {@inheritDoc}
        */
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Fields are read in the same order writeExternal writes them; the two must change
            // together.
            defaultValues = (List<String>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.filtercontrol.FilterDefaultValuesDefn", "defaultValues", false);
            type = (Type) Serializer.readObject(in, false);
            usingCodeValue = Serializer.readBoolean(in, false);
            super.readExternal(in);
        }

        /**
        *
        * {@inheritDoc}
        */
        public void writeExternal(ObjectOutput out) throws IOException {
            // When the client does not support version 2.0 these fields are left out while
            // readExternal still reads them, so both ends must agree on the version.
            if (VersionUtil.isSupportedByClient(null, 2.0)) {
                Serializer.writeObject(out, defaultValues, false);
                Serializer.writeObject(out, type, false);
                Serializer.writeBoolean(out, usingCodeValue, false);
            }
            super.writeExternal(out);
        }
} // class
