/*
 * Holds a free-form date/time pattern string and converts it to Java date-pattern letters for
 * formatting. The pattern is filled from XML attributes, from a raw input stream, or by
 * Externalizable reading. It is written back as the customFormat attribute of the dataFormat
 * element that the base class builds. Equality and hash code combine the base state with the
 * pattern string.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;

/**
 * Convey the Presentation format info
 */
@ClientModel
public class CustomFormat extends DataFormat implements Externalizable
{    
  /**
   * Custom format
   */
  private String customFormat;

  /**
   * Parses in the XML  
   */
  @Override
  public CustomFormat fromXML(XMLStreamReader parser) throws XMLStreamException
  {
    // Delegates with a null tag, and the overload below ignores the tag anyway.
    return fromXML(parser, null);
  }

  @Override
  public CustomFormat fromXML(XMLStreamReader reader, String xmlTag) throws XMLStreamException
  {
    // Only the start element's attributes are read; unlike the base DataFormat version, this does
    // not advance the reader to the closing dataFormat element.
    fromXMLAttributes(reader);
    return this;
  }

  @Override
  public boolean hasNonDefaultValue()
  {
    // Returns false whatever the pattern holds, so a custom format is never reported as differing
    // from defaults.
    return false;
  }

  /**
   * Read the non-default attributes from XML
   * 
   * @param attributes
   *          Map of XML attributes
   *          
   * @throws XMLStreamException
   *           See fromXML method.        
   */
  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    super.fromXMLAttributes(attributes);
    customFormat = consumeAttribute(attributes, "customFormat");
  }

  /**
   * Convey the non-default attributes to XML
   * 
   * @param result
   *          XML string buffer
   * 
   * @throws XMLStreamException
   *           See toXML method.      
   */
  @Override
  protected void toXMLAttributes(final StringBuilder result) throws XMLStreamException
  {
    // This attribute is written ahead of the base attributes, with a trailing space after the
    // closing quote.
    result.append(" customFormat").append("=\"").append(XMLUtils.escapeXML(customFormat)).append("\" ");
    super.toXMLAttributes(result);
  }

  public String getCustomFormat()
  {
    return customFormat;
  }

  public void setCustomFormat(String val)
  {
    this.customFormat = val;
  }

  @Override
  public String getFormatPatternFilter(Locale locale)
  {
    if (customFormat == null)
    {
      return null;
    }
    else
    {
      // Longest runs are replaced first, because doing ddd first would turn ddddd into EEEdd; for
      // example dddd, MMMM dd becomes EEEE, MMMM dd, while shorter d runs stay as day-of-month.
      String javaFormat =  customFormat
         .replace("ddddd","EEEEE")
         .replace("dddd", "EEEE")
         .replace("ddd", "EEE");
      // tt is replaced before t so that hh:mm tt gives hh:mm a rather than hh:mm aa; every
      // remaining lowercase t also becomes a.
      return javaFormat.replace("gg", "G").replace("tt", "a").replace("t", "a");
    }
  }

  @Override
  public void fromStream(InputStream is) throws IOException
  {
    this.customFormat = SAWServicesHelper.readLongStringUTF8(is);
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((customFormat == null) ? 0 : customFormat.hashCode());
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
    CustomFormat other = (CustomFormat) obj;
    if (customFormat == null)
    {
      if (other.customFormat != null)
      {
        return false;
      }
    }
    else if (!customFormat.equals(other.customFormat))
    {
      return false;
    }
    return true;
  }

  /** Override toString */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void readExternal(final ObjectInput input) throws IOException, ClassNotFoundException
  {
    // The read order must mirror writeExternal: the pattern first, then the base class state.
    customFormat = (String) Serializer.readObject(input, false);
    super.readExternal(input);
  }

  @Override
  public void writeExternal(final ObjectOutput output) throws IOException
  {
    Serializer.writeObject(output, customFormat, false);
    super.writeExternal(output);
  }

}
