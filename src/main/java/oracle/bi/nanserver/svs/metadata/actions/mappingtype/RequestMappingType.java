/*
 * Holds one RequestMapType parsed from a "requestMapType" child of a mapping element. MappingType
 * chooses this class when the xsi:type names "requestMappingType". fromXML then fills the instance
 * from the same reader and ends at the closing "mapping" tag. The child object is serialized ahead
 * of the base class state, and readExternal restores the two in that order.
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
import oracle.bi.nanserver.svs.metadata.actions.RequestMapType;

@ClientModel
public class RequestMappingType 
    extends MappingType
    implements Externalizable
{
    /** A RequestMap model */
    private RequestMapType requestMapType;


    @Override
    public RequestMappingType fromXML(final XMLStreamReader xmlReader) throws XMLStreamException
    {
        // Only the "mapping" end tag returns. Other end tags are passed over, and an exhausted
        // stream raises the exception at the end.
        while (xmlReader.hasNext())
        {
            switch (xmlReader.next())
            {
            case START_ELEMENT:
            {
                final String localPartName = xmlReader.getName().getLocalPart();
                if ("requestMapType".equals(localPartName))
                { 
                    // A fresh RequestMapType is made for each matching child, so a repeated
                    // element overwrites the earlier one. The child's fromXML consumes its own
                    // content.
                    requestMapType = new RequestMapType();
                    requestMapType.fromXML(xmlReader);
                }
                else
                {
                    // Unknown elements are logged and their children are still visited, so each
                    // nested start tag is reported separately.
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

        throw new XMLStreamException("Invalid requestMappingType XML element");
    }


    public RequestMapType getRequestMapType()
    {
        return requestMapType;
    }

    public void setRequestMapType(final RequestMapType pRequestMap)
    {
        requestMapType = pRequestMap;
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
        // Must read in the order writeExternal writes: the child object, then the base class
        // fields.
        requestMapType = (RequestMapType) Serializer.readObject(in, false);
        
        super.readExternal(in);
    }

    /** @see java.io.Externalizable */
    public void writeExternal(final ObjectOutput  out) throws IOException
    {
        Serializer.writeObject(out, requestMapType, false);

        super.writeExternal(out);
    }

}
