package oracle.bi.nanserver.svs.metadata.actions.mappingtype;

import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.Expression;

/**
 * Mapping whose payload is a single Expression read from an "expr" child element; registered under
 * "contextColumnMappingType" in MappingType.
 */
@ClientModel
public class ContextColumnMappingType 
    extends MappingType
    implements Externalizable
{
    /** An Expression model */
    private Expression expr;    //  element


    @Override
    public ContextColumnMappingType fromXML(final XMLStreamReader      xmlReader)
        throws XMLStreamException
    {
        // Unlike the other mapping types, this one reads attributes before the child loop, so the
        // overriding no-op fromXMLAttributes runs here and xsi:type is left in the map.
        fromXMLAttributes(xmlReader);
        while (xmlReader.hasNext())
        {
            switch (xmlReader.next())
            {
            // Only an end tag named "mapping" finishes the object; end tags of nested children are
            // skipped so parsing continues past them.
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
                if ("expr".equals(localPartName))
                {
                    // The factory only picks the concrete Expression subclass; fromXML must then
                    // be called on it to fill it from the same reader position.
                    expr = Expression.fromXMLExpression(xmlReader);
                    expr.fromXML(xmlReader);
                }
                else
                {
                    // Any other child is recorded rather than rejected, so unknown elements do not
                    // abort parsing.
                    super.addUnhandledElement(localPartName, logger,this.getClass().getName());
                }
            
                break;
            }

            default:
                break;
            }
        }

        // Reached only if the stream ends before a closing "mapping" tag.
        throw new XMLStreamException("Invalid contextColumnMappingType expression XML");
    }

    /** 
     * Leaves the given attribute map untouched, so the xsi:type attribute
     * is not consumed for this mapping type.
     * 
     * @param   attributes   A map with the attributes encountered in the document.
     *                       It never equals {@code null}.
     * 
     * @throws  XMLStreamException   If there is an error while parsing the attributes.
     */
    @Override
    protected void fromXMLAttributes(final Map<String,String> attributes)
        throws XMLStreamException
    {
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
        // Own field is read before the superclass state; this order must match writeExternal
        // exactly or the stream is misread.
        expr = (Expression) Serializer.readObject(in, false);
        
        super.readExternal(in);
    }

    /** @see java.io.Externalizable */
    public void writeExternal(final ObjectOutput  out) throws IOException
    {
        // Written before the superclass state, mirroring readExternal.
        Serializer.writeObject(out, expr, false);

        super.writeExternal(out);
    }
}
