/*
 * Holds a plain string taken from the text of a "value" child of a mapping element, used for the
 * type name "valueMappingType". fromXML hands each "value" start tag to fromXMLValue, which reads
 * text up to the matching end tag. Control then returns to the outer loop, which finishes at the
 * closing "mapping" tag. The string is written before the base class state and read back in the
 * same order.
 */
package oracle.bi.nanserver.svs.metadata.actions.mappingtype;

import static javax.xml.stream.XMLStreamConstants.CHARACTERS;
import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class ValueMappingType 
    extends MappingType
    implements Externalizable
{
    /** String value */
    private String value; 


    @Override
    public ValueMappingType fromXML(final XMLStreamReader xmlReader) throws XMLStreamException
    {
        // The loop stops at the "mapping" end tag. Other end tags are skipped, and if the stream
        // runs out the exception below is thrown.
        while (xmlReader.hasNext())
        {
            switch (xmlReader.next())
            {
            case START_ELEMENT:
            {
                final String localPartName = xmlReader.getName().getLocalPart();
                if ("value".equals(localPartName))
                { 
                    // When this returns, the reader is on </value>, so the outer loop resumes with
                    // the event after it.
                    this.fromXMLValue(xmlReader);
                }
                else
                {
                    // Unknown children are only reported. Their nested start tags reach this
                    // branch one by one as well.
                    super.addUnhandledElement(localPartName, logger,this.getClass().getName());
                }
            
                break;
            }

            case END_ELEMENT:
            {
                // may or maynot have the closing element for this object
                // but whenever is is encountered mark it as the end
                if ("mapping".equals(xmlReader.getName().getLocalPart())) 
                {
                    return this;
                }
                break;
            }

            default:
                break;
            }
        }

        throw new XMLStreamException("Invalid valueMappingType XML element");
    }

    private void fromXMLValue(final XMLStreamReader xmlReader) 
            throws XMLStreamException 
    {
        // <ns:value>ValueSet</ns:value>
      
        while (xmlReader.hasNext())
        {
            // Only text events and the "value" end tag matter here. A start tag nested inside the
            // value falls to default and is ignored.
            switch (xmlReader.next())
            {
            case CHARACTERS:
            {
               // Each text event replaces the field. For <value>ValueSet</value>, value becomes
               // "ValueSet". An empty <value/> produces no text event, so value keeps what it held
               // before.
               value = xmlReader.getText();
               break;
            }
            
            case END_ELEMENT:
            {
                // may or may not have the closing element for this object
                // but whenever is is encountered mark it as the end
                if ("value".equals(xmlReader.getName().getLocalPart())) 
                {
                    return;
                }
                break;
            }

            default:
                break;
            }
        }

        // Reached only when the stream ends before the "value" end tag.
        throw new XMLStreamException("Invalid value XML element"); 
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(final String pValue)
    {
        value = pValue;
    }


    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    /** @see java.io.Externalizable */
    public void readExternal(final ObjectInput  in)
        throws IOException, ClassNotFoundException
    {
        // Mirrors writeExternal: the string first, then the MappingType state.
        value = (String) Serializer.readObject(in, false);
        
        super.readExternal(in);
    }

    /** @see java.io.Externalizable */
    public void writeExternal(final ObjectOutput  out) throws IOException
    {
        Serializer.writeObject(out, value, false);

        super.writeExternal(out);
    }
}
