package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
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
  * Holds the source definition of a filter control.
  */
  @ClientModel
  @ClientVersion( value = 2.0 )
  public class FilterControlSourceDefn extends AbstractXMLizable< FilterControlSourceDefn > implements Serializable
   {
      private static final long serialVersionUID = -8328453554198483945L;

      /**
        * Defines the filter control source type.
       */
       @ClientModel
       @ClientVersion( value = 2.0 )
       public enum Type
      {
        /**
         * Each constant's string is the XML type name, without namespace prefix, used to look the
         * constant up.
         */
        NONE("none"),
        ALL_CHOICES("fcAllChoices"),
        SPECIFIC_CHOICES("fcSpecificChoices"),
        SPECIFIC_LIMITS("fcSpecificLimits");

        private final String value;
        private static Map<String, Type> valueMap;
        private Type(final String val)
        {
          this.value = val;
          // Enum constants are built before static initializers run, so the map is created lazily
          // by the first constant instead of in a field initializer.
          addToValueMap();
        }

        private void addToValueMap()
        {
          if (valueMap == null)
            valueMap = new HashMap<String, Type>(11);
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
          // Lookup is exact and case-sensitive; a null or unknown value throws
          // IllegalArgumentException.
          Type type = valueMap.get(value);

          if (type != null)
            return type;
          else
            throw new IllegalArgumentException("Invalid Type: " + value);
        }
      }

      /**
       * Source type of the filter control, it could be one of the following:
       * none, fcAllChoices, fcSpecificChoices or fcSpecificLimits.
       */
      private Type                  type = Type.ALL_CHOICES;
       
       /**
       * Choices of the filter control.
       */
      private List<FilterControlChoiceDefn> filterControlChoices = new ArrayList<FilterControlChoiceDefn>();
      
        /**
         * Image URL of the filter control.
        */
      private String imageURL;
      
      /**
        * Source formula of the filter control.
       */
      private String sourceFormula;
      
      /**
        * Low limit of the range.
       */
      private String rangeLowLimit;
      
      /**
        * High limit of the range.
       */
      private String rangeHighLimit;

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
     */
     public FilterControlSourceDefn fromXML( XMLStreamReader reader ) throws XMLStreamException {
      // The element's own attributes, including its type, are read before its children.
      this.fromXMLAttributes( reader );
       
      while( reader.hasNext()) 
      {
        switch ( reader.next()) {
          case XMLStreamReader.START_ELEMENT:
            final String name = reader.getName().getLocalPart();
            if("filterControlChoices".equals( name )) {
              // Choices are added to the existing list, so parsing twice into one object keeps the
              // earlier choices.
              this.fromXMLFilterControlChoices( reader);
            }
            else {
              // Any other child element is recorded as unhandled rather than failing the parse.
              super.addUnhandledElement( name, logger, this.getClass().getName());
            }
            break;
          case XMLStreamReader.END_ELEMENT:
            final String thisName = reader.getName().getLocalPart();
            // Returns at the closing filterControlSource element; the matching end tag of the
            // choices list is consumed by fromXMLFilterControlChoices.
            if("filterControlSource".equals( thisName )) {
              return this;
            }
            break;
          default:
            //skip it
        }
      }
      // Reached only when the stream ends before filterControlSource closes.
      throw new XMLStreamException( "Invalid XML document, no closing filterControlSource element found!" );
    }
    /**
     * Consumes the attributes handled by this class from the given map, so that only the
     * unhandled attributes remain.
     * 
     * @param invalid_args attribute name to attribute value mapping of the current element.
     * @throws javax.xml.stream.XMLStreamException
     */
     @Override
    protected void fromXMLAttributes( final Map< String,String> invalid_args) throws XMLStreamException
     {
        // type
        String s = super.consumeAttribute( invalid_args, "xsi:type");
        if( s != null )
        {
          // The xsi:type value carries a namespace prefix, for example "saw:fcAllChoices", which
          // is stripped before lookup; an unknown name throws IllegalArgumentException.
          this.type = Type.find(XMLUtils.stripNamespace(s));
        }
        //ImageURL
        this.imageURL = super.consumeAttribute( invalid_args, "imageURL");
        //sourceformula
        this.sourceFormula = super.consumeAttribute( invalid_args, "sourceFormula");
        //rangeLowLimit      
        this.rangeLowLimit = super.consumeAttribute( invalid_args, "rangeLowLimit");
        //rangeHighLimit       
        this.rangeHighLimit = super.consumeAttribute( invalid_args, "rangeHighLimit");
     }
     @Override
     public String toXML() throws XMLStreamException
     {
       StringBuilder retBuffer = new StringBuilder();
       
       // The element is written with the saw prefix; toXMLAttributes writes the type with the same
       // prefix so it reads back through stripNamespace.
       retBuffer.append("<saw:filterControlSource");
       this.toXMLAttributes( retBuffer);
       retBuffer.append(">");
 
       // An empty or null choice list writes no filterControlChoices element, which reads back as
       // an empty list.
       if (filterControlChoices != null && filterControlChoices.size()> 0)
       {
           retBuffer.append("<saw:filterControlChoices>");
           for (FilterControlChoiceDefn choice : filterControlChoices) {
               retBuffer.append(choice.toXML());
           }
           retBuffer.append("</saw:filterControlChoices>");
       }
       
       retBuffer.append("</saw:filterControlSource>"); 
       return retBuffer.toString();
     }
      
     protected void toXMLAttributes( StringBuilder b ) throws XMLStreamException
     {

       // Attribute values are escaped so quotes, ampersands and angle brackets stay inside the value.
       if(type != null )
           b.append(" xsi:type=\"saw:" + type.value + "\"");
       // Empty strings are left out, so they read back as null, not as empty.
       if(imageURL != null && !imageURL.isEmpty())
           b.append( " imageURL=\"" + XMLUtils.escapeXML(imageURL) + "\"");
       if(sourceFormula != null && !sourceFormula.isEmpty())
           b.append( " sourceFormula=\"" + XMLUtils.escapeXML(sourceFormula) + "\"");
       if(rangeLowLimit  != null && !rangeLowLimit.isEmpty())
           b.append( " rangeLowLimit=\"" + XMLUtils.escapeXML(rangeLowLimit)  + "\"");
       if(rangeHighLimit  != null && !rangeHighLimit.isEmpty())
           b.append( " rangeHighLimit=\"" + XMLUtils.escapeXML(rangeHighLimit)  + "\"");
         
     }
            
     /**
     * Parse the filterControlChoices content into the list of choices. 
     * @param reader XMLStreamReader
     * @throws XMLStreamException
     */
     private void fromXMLFilterControlChoices( XMLStreamReader reader) throws XMLStreamException {

        
             while( reader.hasNext())
            {
              switch ( reader.next())
              {
                case XMLStreamReader.START_ELEMENT:
                  final String localName = reader.getName().getLocalPart();
                  if("filterControlChoice".equals( localName ))
                  {
                    final FilterControlChoiceDefn choice        = new FilterControlChoiceDefn();

                    // The child parses itself up to its own end tag, so the loop goes on at the
                    // next sibling.
                    choice.fromXML( reader );
                    this.filterControlChoices.add(choice);
                  }
                  break;
                case XMLStreamReader.END_ELEMENT:
                  final String thisName     = reader.getName().getLocalPart();
                  // Returns at the end of the list, leaving the reader for the caller to find
                  // filterControlSource's end.
                  if("filterControlChoices".equals( thisName ))
                  {
                   return;
                  }
                  break;
                default:
                  //skip it
              }
            }
              throw new XMLStreamException( "Invalid filterControlChoices XML document" );
    }
    
     /**
     * Get the filterControlType
     *
     * @return type of filtercontrol
     */  
    public Type getType() {
      return type;
    }

    /**
     * Set the filterControlType.
     *
     * @param filterControlType
     */    
    public void setType(Type filterControlType) {
      this.type = filterControlType;
    }

    /**
     * Get the filterControl Choices.
     *
     * @return list of filtercontrol choices
     */    
    public List<FilterControlChoiceDefn> getFilterControlChoices() {
      // Returns the live list; changes through it change this object and its equals and hashCode.
      return filterControlChoices;
    }

    /**
     * Set list of filterControl choices.
     * @param filterControlChoices
     */    
    public void setFilterControlChoices(List<FilterControlChoiceDefn> filterControlChoices) {
      // The given list is kept as is and may be null, which equals, hashCode and toXML allow.
      this.filterControlChoices = filterControlChoices;
    }

    /**
     * Returns the value of image url of the filter control.
     *
     * @return imageurl.
     */    
    public String getImageURL() {
      return imageURL;
    }

    /**
     * Sets image url for the filter control.
     * @param imageURL
     */    
    public void setImageURL(String imageURL) {
      this.imageURL = imageURL;
    }

    /**
     * Get source formula for the filter control.
     *
     * @return source formula of a filtercontrol.
     */    
    public String getSourceFormula() {
      return sourceFormula;
    }

    /**
     * Sets source formula of a filtercontrol.
     * @param sourceFormula .
     */    
    public void setSourceFormula(String sourceFormula) {
      this.sourceFormula = sourceFormula;
    }

    /**
     * Gets the lower limit of the filtercontrol.
     *
     * @return lower limit of a filtercontrol.
     */    
    public String getRangeLowLimit() {
      return rangeLowLimit;
    }

    /**
     * Set the lower limit of the filtercontrol.
     * @param rangeLowLimit.
     */    
    public void setRangeLowLimit(String rangeLowLimit) {
      this.rangeLowLimit = rangeLowLimit;
    }

    /**
     * Get the high limit of the filtercontrol.
     *
     * @return highlimit of a filtercontrol.
     */    
    public String getRangeHighLimit() {
      return rangeHighLimit;
    }

    /**
     * Set the high limit of the filtercontrol.
     * @param rangeHighLimit.
     */    
    public void setRangeHighLimit(String rangeHighLimit) {
      this.rangeHighLimit = rangeHighLimit;
    }
     
       @Override
      public int hashCode() {
          final int prime = 31;
          // Superclass state joins the hash, as it does in equals.
          int result = super.hashCode();
          result = prime * result + ((imageURL == null) ? 0 : imageURL.hashCode());
          result = prime * result + ((filterControlChoices == null) ? 0 : filterControlChoices.hashCode());
          result = prime * result + ((rangeHighLimit == null) ? 0 : rangeHighLimit.hashCode());
          result = prime * result + ((rangeLowLimit == null) ? 0 : rangeLowLimit.hashCode());
          result = prime * result + ((sourceFormula == null) ? 0 : sourceFormula.hashCode());
          result = prime * result + ((type == null) ? 0 : type.hashCode());
          return result;
         }

     @Override
      public boolean equals(Object obj) {
          if (this == obj)
                 return true;
            // The superclass check comes first; it decides how a null argument is handled.
            if (!super.equals(obj))
                 return false;
            // Exact class match, so a subclass instance never equals a FilterControlSourceDefn.
            if (getClass() != obj.getClass())
                   return false;
           FilterControlSourceDefn other = (FilterControlSourceDefn) obj;
           if (imageURL == null) {
               if (other.imageURL != null)
                   return false;
           } else if (!imageURL.equals(other.imageURL))
               return false;
           if (filterControlChoices == null) {
               if (other.filterControlChoices != null)
                   return false;
           } else if (!filterControlChoices.equals(other.filterControlChoices))
               return false;
           if (rangeHighLimit == null) {
               if (other.rangeHighLimit != null)
                   return false;
           } else if (!rangeHighLimit.equals(other.rangeHighLimit))
               return false;
           if (rangeLowLimit == null) {
               if (other.rangeLowLimit != null)
                   return false;
           } else if (!rangeLowLimit.equals(other.rangeLowLimit))
               return false;
           if (sourceFormula == null) {
               if (other.sourceFormula != null)
                   return false;
           } else if (!sourceFormula.equals(other.sourceFormula))
               return false;
           // Enum constants are singletons, so identity comparison suffices.
           if (type != other.type)
               return false;
           return true;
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
           filterControlChoices = (List<FilterControlChoiceDefn>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.filtercontrol.FilterControlSourceDefn", "filterControlChoices", false);
           imageURL = (String) Serializer.readObject(in, false);
           rangeHighLimit = (String) Serializer.readObject(in, false);
           rangeLowLimit = (String) Serializer.readObject(in, false);
           sourceFormula = (String) Serializer.readObject(in, false);
           type = (Type) Serializer.readObject(in, false);
           super.readExternal(in);
       }

       /**
       *
       * {@inheritDoc}
       */
       public void writeExternal(ObjectOutput out) throws IOException {
           // When the client does not support version 2.0 these fields are skipped while
           // readExternal still expects them, so both ends must agree on the version.
           if (VersionUtil.isSupportedByClient(null, 2.0)) {
               Serializer.writeObject(out, filterControlChoices, false);
               Serializer.writeObject(out, imageURL, false);
               Serializer.writeObject(out, rangeHighLimit, false);
               Serializer.writeObject(out, rangeLowLimit, false);
               Serializer.writeObject(out, sourceFormula, false);
               Serializer.writeObject(out, type, false);
           }
           super.writeExternal(out);
       }
        
       
  } // class
