/*
 * Holds one choice of a filter control, a text value and an optional caption, parsed from a
 * promptChoice element and written back as saw:promptChoice. fromXML reads the element's
 * attributes and then walks events, sending value elements to fromXMLValue and caption elements to
 * a new Caption, and returns at the closing promptChoice tag. toXML writes only the value and the
 * caption, so attributes read in are not written back. equals and hashCode both combine the
 * parent's result with caption and value, and writeExternal and readExternal move the same two
 * fields ahead of the parent's.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

/**
 * Single choice for a filter control.
 *
 */
@ClientModel
@ClientVersion(2.0)
public class FilterControlChoiceDefn extends AbstractXMLizable<FilterControlChoiceDefn> implements Serializable
{

    /**
     * Fixed serial version, so standard Java serialization keeps accepting streams written by this
     * class while the ID stays unchanged.
     */
    private static final long serialVersionUID = -2891077673789270229L;
    private String value;
    private Caption caption;

    @Override
    public FilterControlChoiceDefn fromXML(
            XMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        fromXMLAttributes(xmlStreamReader);
        while (xmlStreamReader.hasNext())
        {
            switch (xmlStreamReader.next())
            {
              // Breakout the nested types
              case XMLStreamConstants.START_ELEMENT:
                String elemNameStart = xmlStreamReader.getName().getLocalPart();
                if ("value".equals(elemNameStart))
                {
                  // Parse the value
                  fromXMLValue(xmlStreamReader);
                }
                else if ("caption".equals(elemNameStart))
                {
                  // Parse out the label
                  caption = new Caption();
                  // A fresh Caption replaces any earlier one, so with two caption elements the
                  // last one wins.
                  caption.fromXML(xmlStreamReader);
                }
                super.addUnhandledElement(elemNameStart, logger, getClass().getName());
                break;
                
                // End of this choice
              case XMLStreamConstants.END_ELEMENT:
                String elemNameEnd = xmlStreamReader.getName().getLocalPart();
                if ("promptChoice".equals(elemNameEnd)) 
                {
                    return this; 
                }
                break;
            }
        }
        // Thrown when the stream ends before the closing promptChoice tag.
        throw new XMLStreamException("Invalid PromptChoice XML document");
    }

    /**
     * Helper function to parse off the text of a value element.
     * 
     * @param xmlStreamReader The stream for the XML being parsed.
     * @throws XMLStreamException 
     */
    private void fromXMLValue(XMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        // Stays null until text arrives, so an empty element such as <value></value> leaves value
        // unchanged instead of setting it to an empty string.
        StringBuilder text = null;
        while (xmlStreamReader.hasNext())
        {
            switch (xmlStreamReader.next())
            {
                case XMLStreamConstants.END_ELEMENT:
                {
                    String elemNameEnd = xmlStreamReader.getName().getLocalPart();
                    // Only the closing value tag ends the loop; closing tags of nested elements
                    // are skipped while their text is still appended, so <value>a<b>c</b></value>
                    // gives "ac".
                    if ("value".equals(elemNameEnd))
                    {
                        if (text != null)
                        {
                            value = text.toString();
                        }
                        return;
                    }
                }
                break;
                
                case XMLStreamConstants.CHARACTERS:
                    // When the parser splits the text into several CHARACTERS events, the
                    // pieces are joined.
                    if (text == null)
                    {
                        text = new StringBuilder();
                    }
                    text.append(xmlStreamReader.getText());
                    break;
            }
        }
        // Thrown when the stream ends inside the value element.
        throw new XMLStreamException("Invalid value XML element");
    }
    
    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder builder = new StringBuilder();

        builder.append("<saw:promptChoice>");
        
        // Attributes are not written out
        if (value != null && !value.isEmpty()) {
            // An empty string is skipped like null, so an empty value comes back as null after a
            // round trip through XML.
            builder.append("<saw:value>" + XMLUtils.escapeXML(value) + "</saw:value>");
        }
        
        if (caption != null)
        {
            // The caption appends its own markup directly into the same builder.
            caption.toXML(builder);
        }

        builder.append("</saw:promptChoice>");

        return builder.toString();
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public Caption getCaption()
    {
        return caption;
    }

    public void setCaption(Caption caption)
    {
        this.caption = caption;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Worked example: with parent hash h, a null caption and value "a", the result is 31*(31*h
        // + 0) + 97 = 961*h + 97; int overflow just wraps, which does not matter for hashing.
        int result = super.hashCode();
        result = prime * result + ((caption == null) ? 0 : caption.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent's equality is checked before the class test, so differences in inherited
        // state decide first.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class, even with the same caption and value.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        FilterControlChoiceDefn other = (FilterControlChoiceDefn) obj;
        if (caption == null)
        {
            if (other.caption != null)
            {
                return false;
            }
        }
        else if (!caption.equals(other.caption))
        {
            return false;
        }
        if (value == null)
        {
            if (other.value != null)
            {
                return false;
            }
        }
        else if (!value.equals(other.value))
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
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException
    {
        // The read order (caption, value, then the parent) must mirror writeExternal.
        caption = (Caption) Serializer.readObject(objectInput, false);
        value = (String) Serializer.readObject(objectInput, false);

        super.readExternal(objectInput);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException
    {
        if (VersionUtil.isSupportedByClient(null, 2.0))
        {
            Serializer.writeObject(objectOutput, caption, false);
            Serializer.writeObject(objectOutput, value, false);
        }

        super.writeExternal(objectOutput);
    }
}
