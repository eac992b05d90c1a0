/*
 * Carries one VariableMapType parsed from a "variableMapType" child of a mapping element, and is
 * the class picked for the type name "variableMappingType". Once MappingType returns an empty
 * instance, fromXML builds the child from the same reader and stops at the closing "mapping" tag.
 * The child object is written before the base class state, and readExternal reads them in that
 * order.
 */
package oracle.bi.nanserver.svs.metadata.actions.mappingtype;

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
import oracle.bi.nanserver.svs.metadata.actions.VariableMapType;

@ClientModel
public class VariableMappingType 
    extends MappingType
    implements Externalizable
{
    /** A VariableMap model */
    private VariableMapType variableMapType;


    @Override
    public VariableMappingType fromXML(final XMLStreamReader xmlReader) throws XMLStreamException
    {
        // Only the "mapping" end tag ends the loop normally. Other end tags are skipped, and a
        // stream that ends first leads to the exception below.
        while (xmlReader.hasNext())
        {
            switch (xmlReader.next())
            {
            case START_ELEMENT:
            {
                final String localPartName = xmlReader.getName().getLocalPart();
                if ("variableMapType".equals(localPartName))
                { 
                    // Each matching child replaces the previous object, so only the last
                    // occurrence survives. The child's fromXML consumes its own content.
                    variableMapType = new VariableMapType();
                    variableMapType.fromXML(xmlReader);
                }
                else
                {
                    // Unknown elements are reported, and parsing goes on. Their descendants arrive
                    // here as separate start tags and are reported too.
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

        throw new XMLStreamException("Invalid variableMappingType XML element");
    }


    public VariableMapType getVariableMapType()
    {
        return variableMapType;
    }

    public void setVariableMapType(final VariableMapType pVariableMap)
    {
        variableMapType = pVariableMap;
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
        // The read order must match writeExternal: the child object, then the base class fields.
        variableMapType = (VariableMapType) Serializer.readObject(in, false);
        
        super.readExternal(in);
    }

    /** @see java.io.Externalizable */
    public void writeExternal(final ObjectOutput  out) throws IOException
    {
        Serializer.writeObject(out, variableMapType, false);

        super.writeExternal(out);
    }
}
