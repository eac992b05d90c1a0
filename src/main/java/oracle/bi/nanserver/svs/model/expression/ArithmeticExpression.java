/*
 * Parses an arithmetic sawx:expr element from a StAX stream into its op attribute and an ordered
 * list of operand expressions. It supplies these back through the toXMLAttributes and
 * toXMLExprContent hooks. fromXML reads the attributes, then builds each child expr through
 * fromXMLExpression and that operand's own fromXML, appending it to exprList until this element's
 * own end tag. Every method here that changes op or the list, fromXML included, first calls
 * clearXMLCache. Externalization moves exprList and op, followed by the superclass state.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Arithmetic expression: two or more operand expressions combined by the operator named in the
 * op attribute. The operator text is kept as written, so it is passed back unchanged.
 *
 * example:
 *   <sawx:expr xsi:type="sawx:arithmetic" op="plus">
 *      <sawx:expr xsi:type="sawx:sqlExpression">"Sales"."Revenue"</sawx:expr>
 *      <sawx:expr xsi:type="xsd:decimal">10</sawx:expr>
 *   </sawx:expr>
 */
@ClientModel
public class ArithmeticExpression extends Expression implements Externalizable
{
    /**
     * The operator name exactly as written in the op attribute, escaped only when written; null
     * when the attribute was absent.
     */
    private String op;

    /**
     * Operands in document order; the order counts in equals and hashCode.
     */
    private List<Expression> exprList = new ArrayList<Expression>();

    public ArithmeticExpression()
    {
        super(null);
    }

    @Override
    protected void populateExprAttributes(XMLStreamReader xmlReader) throws XMLStreamException
    {
        super.populateExprAttributes(xmlReader);

        String val = xmlReader.getAttributeValue(null, "op");
        // An absent op leaves the current value in place rather than resetting it to null.
        if (val != null)
        {
            this.op = val;
        }
    }

    @Override
    public ArithmeticExpression fromXML(XMLStreamReader xmlReader) throws XMLStreamException
    {
        clearXMLCache();
        populateExprAttributes(xmlReader);

        // Operands are appended to exprList, which is not cleared first.
        while (xmlReader.hasNext())
        {
            switch (xmlReader.next())
            {
            case XMLStreamConstants.START_ELEMENT:
                if ("expr".equals(xmlReader.getName().getLocalPart()))
                {
                    Expression expr = fromXMLExpression(xmlReader);
                    // The operand's fromXML consumes events through its own closing expr tag, so
                    // nested end tags never reach this loop. In the class example the two operands
                    // each consume their own end tag, and the third expr end tag is the first one
                    // this loop sees.
                    expr.fromXML(xmlReader);
                    exprList.add(expr);
                }
                break;

            case XMLStreamConstants.END_ELEMENT:
                if ("expr".equals(xmlReader.getName().getLocalPart()))
                {
                    return this; // eat the final "expr" tag
                }
                break;
            }
        }

        // Reached only if the stream ends before this element's end tag.
        throw new XMLStreamException("Invalid ArithmeticExpression XML");
    }

    @Override
    public Object parse()
    {
        return null;
    }

    @Override
    public Object evaluate(Object[] parsedExpression)
    {
        return null;
    }

    public String getOp()
    {
        return op;
    }

    public void setOp(String op)
    {
        clearXMLCache();
        this.op = op;
    }

    @Override
    public List<Expression> getExprList()
    {
        // Returns the live list, so changes made through it do not go through clearXMLCache.
        return this.exprList;
    }

    @Override
    public void addExpression(Expression expr)
    {
        clearXMLCache();
        exprList.add(expr);
    }

    @Override
    public boolean removeExpression(Expression expr)
    {
        clearXMLCache();
        // List.remove drops the first operand equal to expr and returns false if there is none;
        // clearXMLCache is called either way.
        return exprList.remove(expr);
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
        if (op != null)
        {
            // The op text is escaped; for example an op containing & is written with &amp;.
            sb.append(" op=\"").append(StringEscapeUtils.escapeXml(op)).append("\"");
        }
    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException
    {
        for (Expression expr : exprList)
        {
            // Each operand writes its complete element, in list order.
            sb.append(expr.toXML());
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // exprList can be null after readExternal if a null list was read, hence the null checks
        // here and in equals.
        result = prime * result + ((exprList == null) ? 0 : exprList.hashCode());
        result = prime * result + ((op == null) ? 0 : op.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ArithmeticExpression other = (ArithmeticExpression) obj;
        // List equality depends on order, so the same operands in another order make the
        // expressions unequal.
        return (exprList == null ? other.exprList == null : exprList.equals(other.exprList))
            && (op == null ? other.op == null : op.equals(other.op));
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Read order mirrors writeExternal: exprList, op, then the superclass state.
        exprList = Serializer.<List<Expression>> readGenericObject(in, "oracle.bi.nanserver.svs.model.expression.ArithmeticExpression", "exprList", false);
        op = Serializer.<String> readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeObject(out, exprList, false);
        Serializer.writeObject(out, op, false);
        super.writeExternal(out);
    }
}
