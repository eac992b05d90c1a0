/*
 * Carries one RequestColumnMapType read from a "requestColumnMapType" child of a mapping element.
 * MappingType.getMappingTypeDefn instantiates this class for the type name
 * "requestColumnMappingType". fromXML then walks the stream, lets the child parse itself, and
 * stops at the closing "mapping" tag. writeExternal writes the child before the base class state,
 * and readExternal reads both back in that same order.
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
import oracle.bi.nanserver.svs.metadata.actions.RequestColumnMapType;

@ClientModel
public class RequestColumnMappingType 
    extends MappingType
    implements Externalizable
{
    /** A RequestColumnMap model */
    private RequestColumnMapType requestColumnMapType;


    @Override
    public RequestColumnMappingType fromXML(final XMLStreamReader xmlReader) throws XMLStreamException
    {
        // The loop exits normally only through the "mapping" end tag. End tags from inside the
        // child or from unknown elements are skipped, and running out of events ends in the
        // exception below.
        while (xmlReader.hasNext())
        {
            switch (xmlReader.next())
            {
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

            case START_ELEMENT:
            {
                final String localPartName = xmlReader.getName().getLocalPart();
                if ("requestColumnMapType".equals(localPartName))
                { 
                    // A new object is built for each matching child, so when the element occurs
                    // twice only the last one is kept. Its own fromXML advances the reader past
                    // the child's content.
                    requestColumnMapType = new RequestColumnMapType();
                    requestColumnMapType.fromXML(xmlReader);
                }
                else
                {
                    // Reported and skipped. The descendants of an unknown element arrive here as
                    // separate start tags, each reported in turn.
                    super.addUnhandledElement(localPartName, logger,this.getClass().getName());
                }
            
                break;
            }

            default:
                break;
            }
        }

        throw new XMLStreamException("Invalid requestMappingType XML element");
    }

    public RequestColumnMapType getRequestColumnMapType()
    {
        return requestColumnMapType;
    }

    public void setRequestColumnMapType(final RequestColumnMapType pRequestColumnMap)
    {
        requestColumnMapType = pRequestColumnMap;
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
        // The read order matches writeExternal: first the child object, then the state stored by
        // MappingType and its parent.
        requestColumnMapType = (RequestColumnMapType) Serializer.readObject(in, false);
        
        super.readExternal(in);
    }

    /** @see java.io.Externalizable */
    public void writeExternal(final ObjectOutput  out) throws IOException
    {
        Serializer.writeObject(out, requestColumnMapType, false);

        super.writeExternal(out);
    }
}
