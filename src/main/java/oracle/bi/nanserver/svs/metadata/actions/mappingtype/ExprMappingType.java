/*
 * Holds one Expression read from the "expr" child of a mapping element and carries it across the
 * wire through Externalizable. MappingType.fromXMLMappingType maps the xsi:type value
 * "exprMappingType" to this class and returns an empty instance. fromXML is then called on that
 * instance to fill expr from the same stream reader. writeExternal writes the expression before
 * the base class state, and readExternal reads them back in that order.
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
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
public class ExprMappingType 
    extends MappingType
    implements Externalizable
{
    /** An Expression model */
    private Expression expr;    //  element


    @Override
    public ExprMappingType fromXML(final XMLStreamReader      xmlReader)
        throws XMLStreamException
    {
        // Events are read until the closing "mapping" tag. End tags with any other name, including
        // the expression's own, fall through. A stream that runs out first reaches the exception
        // at the bottom.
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
                if ("expr".equals(localPartName))
                { 
                    // The static factory picks the concrete Expression subtype at the current
                    // start tag. Its fromXML then consumes that element's content, so the next
                    // event seen here comes after it.
                    expr = Expression.fromXMLExpression(xmlReader);
                    expr.fromXML(xmlReader);
                }
                else
                {
                    // Unknown children are only reported, and the loop keeps going. Their nested
                    // start tags are therefore reported one by one as well: for
                    // <mapping><a><b/></a></mapping>, both "a" and "b" reach this call.
                    super.addUnhandledElement(localPartName, logger,this.getClass().getName());
                }
            
                break;
            }

            default:
                break;
            }
        }

        throw new XMLStreamException("Invalid exprMappingType XML element");
    }


    public Expression getExpr()
    {
        return expr;
    }

    public void setExpr(final Expression pExpr)
    {
        expr = pExpr;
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
        // Must mirror writeExternal: the expression first, then whatever MappingType stored.
        expr = (Expression) Serializer.readObject(in, false);
        
        super.readExternal(in);
    }

    /** @see java.io.Externalizable */
    public void writeExternal(final ObjectOutput  out) throws IOException
    {
        Serializer.writeObject(out, expr, false);

        super.writeExternal(out);
    }

}
