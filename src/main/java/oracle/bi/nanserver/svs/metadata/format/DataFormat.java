package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Convey the DataFormat info on an item (Presentation, Measure, ...)
 */
@ClientModel
public abstract class DataFormat extends AbstractXMLizable2<DataFormat> implements Externalizable
{
    protected static final Logger logger = Logger.getLogger(DataFormat.class.getPackage().getName());

    /**
     * Types of DataFormat. Used for XML attribute
     */
    @ClientModel
    public static enum Type
    {
        TEXT("text", TextFormat.class),  
        NUMBER("number", NumberFormat.class),  
        DATE("date", DateFormat.class),  
        CUSTOM("custom", CustomFormat.class),  
        CURRENCY("currency", CurrencyFormat.class),  
        PERCENT("percent", PercentFormat.class),
        WHISTLER("whistler", WhistlerFormat.class);
        
        private final String value;
        private final Class<? extends DataFormat> cls;  // The DataFormat implementing class associated with this Type
        private static Map<String, Type> valueMap;

        Type(String value, Class<? extends DataFormat> cls)
        {
          this.value = value;
          this.cls = cls;
          addToValueMap();
        }

        /* Add this enum to the Type valueMap */
        private void addToValueMap()
        {
            if (valueMap == null)
            {
                // Enum constants are built before the enum's static initializers run, so each
                // constructor creates the map lazily instead of relying on a field initializer.
                // The null initializer on the declaration does not reset the map, because that
                // field is a static of the enum, and constant construction comes first.
                valueMap = new HashMap<String, Type>(18);
            }
            valueMap.put(value, this);
        }

        public String getValue()
        {
          return value;
        }

        public Class<? extends DataFormat> getCls()
        {
          return cls;
        }

        /* Return the enum Type correlated to the given String value */
        public static Type find(String val)
        {
          Type result = valueMap.get(val);
              
          if (result != null)
          {
              return result;
          }
          else
          {
              // An unknown type string is rejected with an exception rather than a null result.
              // Callers such as getDataFormatDefn therefore never see a null Type.
              throw new IllegalArgumentException("Invalid Type: " + val);
          }
        }
    }

    /**
    * Map of Type enum to DataFormat Class  
    */
    private static Map<Type, Class<? extends DataFormat>> dataFormatClassTypeMap = new EnumMap<Type, Class<? extends DataFormat>>(Type.class);
    
    /**
    * Map from DataFormat Class to Type enum   
     */
    private static Map<Class<? extends DataFormat>, Type> dataFormatTypeClassMap = new HashMap<Class<? extends DataFormat>, Type>();

    // Static initializations
    static
    {
        // The two maps must stay inverse. Each Type needs its own class, otherwise the reverse map
        // keeps only the last Type for a shared class.
        for (Type t : Type.values())
        {
            // Initialize the mappings of Type to DataFormat classes
            dataFormatClassTypeMap.put(t, t.getCls());
            dataFormatTypeClassMap.put(t.getCls(), t);
        }
    }

    /**
     * Return the versioned DataFormat object for the given type.
     * 
     * If type is null, it returns null.
     * If type is not in the DataFormat map, it returns null
     * 
     * @param type DataFormat type
     * @return the versioned DataFormat object.
     * 
     * @throws BISvsException 
     */
    public static DataFormat getDataFormatDefn(String type) throws BISvsException
    {
        if (type == null)
        {
            return null;
        }

        // Type.find throws IllegalArgumentException for an unknown name, so a null return here
        // happens only for a Type missing from the map.
        Class<? extends DataFormat> cls = dataFormatClassTypeMap.get(Type.find(type));
        if (cls == null)
        {
            return null;
        }
        // The class is resolved to its versioned subclass before instantiation, so the result may
        // be a subtype of the mapped class.
        final Class<? extends DataFormat> versionedClass = (Class<? extends DataFormat>)  ModelHelper.getVersionedClass(cls);

        // Create the instance
        DataFormat metaObj = null;
        try
        {
            metaObj = versionedClass.newInstance();
        }
        catch (Exception e)
        {
            // Any reflective failure is rethrown as BISvsException, so metaObj is never returned
            // null from this path.
            BISvsException.throwException(e,logger);
        }
        
        return metaObj;
    }

    /**
     * Returns the DataFormat Class type correlated to the given Type enum
     * 
     * @param t
     *          Type to be correlated
     * 
     * @return DataFormat Class
     */
    static Class<? extends DataFormat> getDataFormatClass(Type t)
    {
        return dataFormatClassTypeMap.get(t);
    }

    /**
     * Returns the Type correlated to the given DataFormat object.
     * 
     * @param item
     *          DataFormat object to be correlated
     * 
     * @return Type of the given DataFormat
     */
    static Type getDataFormatType(DataFormat item)
    {
        return dataFormatTypeClassMap.get(item.getClass());
    }

    /** 
     * Parse in a DataFormat.
     * 
     * @param parser
     *          XML parser
     * 
     * @return the given DataFormat
     * 
     * @throws XMLStreamException 
     *          If DataFormat element is invalid
     */
     public static DataFormat fromXMLDataFormat(XMLStreamReader parser) throws XMLStreamException
     {
        // The concrete subclass is chosen from the xsi:type attribute, and its namespace prefix is
        // stripped before lookup. For example, "saw:date" becomes "date".
        String type = parser.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");
        if (type == null)
        {
            throw new XMLStreamException("Invalid NumericFormatBase XML; type not specified");
        }
        DataFormat result = null;
        try
        {
            result = getDataFormatDefn(XMLUtils.stripNamespace(type));
        }
        catch (BISvsException e)
        {
            throw new XMLStreamException(e);
        }
        if (result == null)
        {
            throw new XMLStreamException("Invalid DataFormat type: " + type);
        }

        return result;
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder buff = new StringBuilder();
        toXML(buff);
        return buff.toString();
    }

    public void toXML(final StringBuilder result) throws XMLStreamException
    {
        //start element dataFormat ------------------------------------------------
        toXMLDataFormatRoot(result);

        // add all elements for DataFormat object
        toXMLDataFormatContent(result);

        result.append("</saw:dataFormat>");
        //end element dataFormat ------------------------------------------------
    }

    /**
     * Convey the root start element (i.e. dataFormat element) and its attribute
     * 
     * @param result
     *          XML string buffer
     * 
     * @throws XMLStreamException
     *           See {@link #toXML()}.
     */
    protected void toXMLDataFormatRoot(final StringBuilder result) throws XMLStreamException 
    {
        result.append("<saw:dataFormat xsi:type=\"saw:");
        // getDataFormatType matches the exact runtime class. A versioned subclass not registered
        // in the map would give null here and fail with NullPointerException.
        result.append(DataFormat.getDataFormatType(this).getValue()).append("\"");
        toXMLAttributes(result);
        result.append(">");
    }

    /**
     * Convey the attributes of the root start element (i.e. dataFormat element).
     * Derived classes override this method.
     * <br><br>
     * 
     * @param result
     *          XML string buffer
     * 
     * @throws XMLStreamException
     *           See {@link #toXML()}.
     */
    protected void toXMLAttributes(final StringBuilder result) throws XMLStreamException {}

    /**
     * Convey all the leaf DataFormat elements.
     * Derived classes override this method.
     * 
     * @param result
     *          XML string buffer
     * 
     * @throws XMLStreamException
     *           See {@link #toXML()}.
     */
    protected void toXMLDataFormatContent(final StringBuilder result) throws XMLStreamException 
    {
    }

    /**
     * Parses in the XML
     * 
     * @param parser
     *          XML parser
     * 
     * @return the given DataFormat's reference
     */
    @Override
    public DataFormat fromXML(XMLStreamReader parser) throws XMLStreamException
    {
        return fromXML(parser, null);
    }

    @Override
    public DataFormat fromXML(XMLStreamReader reader, String xmlTag) throws XMLStreamException
    {
      // xmlTag gets a default but is not used afterwards; the loop always stops at an end element
      // named "dataFormat".
      if (xmlTag == null)
      {
          xmlTag = "dataFormat";
      }
      
      fromXMLAttributes(reader);
      // parse contents until the closing dataFormat element
      int event = 0;
      while (reader.hasNext())
      {
          event = reader.next();
          switch (event)
          {
              // Nested start elements are skipped, so child content is consumed and ignored until
              // the matching close tag.
              case XMLStreamReader.START_ELEMENT:
                  break;
              case XMLStreamReader.END_ELEMENT:
                  if ("dataFormat".equals(reader.getName().getLocalPart()))
                  {
                      return this;
                  }
                  break;
              default:
                  break;
          }
       }
       // The stream ended before the closing dataFormat element.
       throw new XMLStreamException("Invalid DataFormat XML");
    }
    
    public abstract boolean hasNonDefaultValue();
    
    public abstract void fromStream(InputStream is) throws IOException;
    
    /**
     * Returns the format pattern by default. See Override in derived classes
     * 
     * @return format pattern
     */
    public String getFormatPattern(Locale locale)
    {
      // Subclasses that do not override this method use the filter pattern as their display
      // pattern.
      return getFormatPatternFilter(locale);
    }
    
    /** See Override in derived class */
    public String getFormatPatternFilter(Locale locale)
    {
      return null;
    }    
    
    /** Override toString */
    @Override
    public String toString()
    {
      return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
      super.readExternal(input);
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
      super.writeExternal(output);
    }    
    
}
