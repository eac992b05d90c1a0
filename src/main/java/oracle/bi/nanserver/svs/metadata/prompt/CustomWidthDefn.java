/*
 * Models a customWidth element with two attributes: a free-form width string and a using mode,
 * default or custompixels. fromXML reads both attributes, reports every child element through
 * addUnhandledElement, and returns on the closing customWidth tag. toXML writes a self-closing
 * element. Externalization writes usingType, then width, then superclass state, and reads them
 * back in the same order.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class CustomWidthDefn extends AbstractXMLizable<CustomWidthDefn> implements Externalizable
{
  /**
   * Enumeration for type of widths
   */
  @ClientModel
  public enum UsingType
  {
    /** using type = default*/
    DEFAULT("default"),
    /** using type = custompixels*/
    CUSTOMPIXELS("custompixels");
    
    private final String value;  
    /**
     * Filled from the constructor for the same reason as in ConstrainType: static fields are not
     * yet initialized while enum constants are being built.
     */
    private static Map<String,UsingType> valueMap;
    
    private UsingType(String value)
    {
      this.value = value;
      addToValueMap();
    }
    
    private void addToValueMap()
    {
      if(valueMap == null)
      {
        // An initial capacity of 1 is smaller than the two constants, so the map grows on the
        // second put; lookups are unaffected.
        valueMap = new HashMap<String,UsingType>(1);  
      }
      valueMap.put(this.value, this);
    }

    
    public String getValue()
    {
      return value;
    }   
  
    /**
     * Using type lookup
     * @param valueStr The enum string value.
     * @return The UsingType matching the string value.
     * @throws IllegalArgumentException if no UsingType matches the string value.
     */
    public static UsingType find(String valueStr)
    {
      // Exact match only: "custompixels" gives CUSTOMPIXELS, while "customPixels" throws; unlike
      // ConstrainPromptDefn, no namespace stripping happens before this lookup.
      UsingType aUsingType = valueMap.get(valueStr);
      if(aUsingType != null)
      {
        return aUsingType;
      }
      throw new IllegalArgumentException("Invalid UsingType: " + valueStr);
    }
  }
  
  //attributes
  private String width;
  private UsingType usingType;
  
  /**
   * CustomWidthDefn Constructor.
   */
  public CustomWidthDefn()
  {
    super();
  }

  public CustomWidthDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    fromXMLAttributes(reader);

    while(reader.hasNext())
    {
      int eventType = reader.next();

      switch (eventType) 
      {
        case XMLStreamConstants.START_ELEMENT:
          String elemName = reader.getName().getLocalPart();
          // Children are not parsed, only reported; their content is stepped over by the same
          // loop.
          super.addUnhandledElement(elemName, logger, this.getClass().getName()); 
          break;
        case XMLStreamConstants.END_ELEMENT:
          elemName = reader.getName().getLocalPart();
          if("customWidth".equals(elemName))
          {
            return this;
          }
          break;
      }
    }
    throw new XMLStreamException("Invalid CustomWidth XML document");
  }
  
  
  protected void fromXMLAttributes(final Map<String,String> attrMap) throws XMLStreamException
  {
    String attrValue = null;
    // Kept as raw text without parsing, and null when the attribute is absent.
    this.width = super.consumeAttribute(attrMap, "width");
    attrValue = super.consumeAttribute(attrMap, "using");
    if(attrValue != null)
    {
      // An unrecognized using value throws IllegalArgumentException.
      this.usingType = UsingType.find(attrValue);
    }
  }


  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    
    sb.append("<saw:customWidth");
    if (this.usingType != null)
    {
      sb.append(" using=\"" + this.usingType.getValue() + "\"");
    }
    // Empty width is dropped like null, so "" does not round-trip; e.g. CUSTOMPIXELS with width
    // "200" gives <saw:customWidth using="custompixels" width="200"/>.
    if (this.width != null && !this.width.isEmpty())
    {
      sb.append(" width=\"" + this.width + "\"");
    }
    sb.append("/>");

    return sb.toString();
  }

  public String getWidth()
  {
    return width;
  }

  public void setWidth(String width)
  {
    this.width = width;
  }

  public UsingType getUsingType()
  {
    return usingType;
  }

  public void setUsingType(UsingType usingType)
  {
    this.usingType = usingType;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((usingType == null) ? 0 : usingType.hashCode());
    result = prime * result + ((width == null) ? 0 : width.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!super.equals(obj))
    {
      return false;
    }
    if (getClass() != obj.getClass())
    {
      return false;
    }
    CustomWidthDefn other = (CustomWidthDefn) obj;
    // Identity comparison is valid because usingType is an enum.
    if (usingType != other.usingType)
    {
      return false;
    }
    if (width == null)
    {
      if (other.width != null)
      {
        return false;
      }
    }
    else if (!width.equals(other.width))
    {
      return false;
    }
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The read order mirrors writeExternal: usingType, then width, then superclass state.
    this.usingType = (UsingType) Serializer.readObject(in, false);
    this.width = (String) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.usingType, false);
    Serializer.writeObject(out, this.width, false);
    super.writeExternal(out);
  }
}
