/*
 * Models an and/or combination of subexpressions and renders it as SQL, XML and a serialized form.
 * fromXML reads the op attribute and child expr elements into exprList, toXMLAttributes and
 * toXMLExprContent write them back, and getSQLPredicate wraps every child in parentheses joined by
 * the operator. minusExpression derives a new expression with one operand dropped, collapsing to
 * the lone survivor when only one remains. Mutators call clearXMLCache before changing state, and
 * equals and hashCode cover the inherited state, the child list and the operator.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * 
 * LogicalExpression class. Logical expressions contain two or more subexpressions combined with an
 * AND or OR.
 */
@ClientModel
public class LogicalExpression extends Expression implements Externalizable
{

    private static final long serialVersionUID = 3780494158023480669L;

    /**
     * 
     * Operator enum
     */
    @ClientModel
    public enum Operator
    {
        AND("and"),

        OR("or");

        private final String value;

        private Operator(String value)
        {
            this.value = value;
            addToValueMap();
        }

        /**
         * valueMap has no initializer, so the entries added here while the constants are built are
         * not cleared when the enum's later static fields are set up.
         */
        private void addToValueMap()
        {
            // Note statics are initialized to null at load time
            if (valueMap == null)
            {
                valueMap = new HashMap<String, Operator>(2);
            }
            valueMap.put(this.value, this);
        }

        public String getValue()
        {
            return value;
        };

        // Note statics are initialized to null at load time
        private static Map<String, Operator> valueMap;

        /**
         * Matches the lowercase XML value, so find("and") gives AND while find("AND") throws
         * IllegalArgumentException.
         */
        public static Operator find(String value)
        {
            Operator oper = valueMap.get(value);
            if (oper != null)
            {
                return oper;
            }
            else
            {
                throw new IllegalArgumentException("Invalid Operator: " + value);
            }
        }

        /**
         * The SQL keyword is the XML value itself, and or or.
         */
        public String getSQLValue()
        {
            return getValue();
        }
    }

    /**
     * Must be set before toXMLAttributes runs, and before getSQLPredicate runs on two or more
     * children, since both call methods on it.
     */
    private Operator op;

    /**
     * Order matters beyond rendering: List.equals compares children position by position, so
     * equals does too.
     */
    private List<Expression> exprList;

    public LogicalExpression()
    {
        super(null);
        this.exprList = new ArrayList<Expression>();
    }

    public LogicalExpression(String exprID)
    {
        super(exprID);
        this.exprList = new ArrayList<Expression>();
    }

    @Override
    protected void populateExprAttributes(XMLStreamReader xmlReader) throws XMLStreamException
    {
        super.populateExprAttributes(xmlReader);

        String val = xmlReader.getAttributeValue(null, "op");
        if (val != null)
        {
            this.op = Operator.find(val);
        }
    }

    @Override
    public LogicalExpression fromXML(XMLStreamReader xmlReader) throws XMLStreamException
    {
        // We here before XML is built again
        clearXMLCache();
        populateExprAttributes(xmlReader);

        // Child expr elements are parsed and appended in document order; the first closing expr
        // tag reaching this loop is this element's own, because the fromXML methods shown here
        // return on their own closing tag.
        for (int ev; xmlReader.hasNext();)
        {
            ev = xmlReader.next();

            switch (ev)
            {
            case XMLStreamConstants.START_ELEMENT:
                String tag = xmlReader.getName().getLocalPart();
                if ("expr".equals(tag))
                {
                    Expression expr = fromXMLExpression(xmlReader);
                    expr.fromXML(xmlReader);
                    exprList.add(expr);
                }
                break;

            case XMLStreamConstants.END_ELEMENT:
                tag = xmlReader.getName().getLocalPart();
                if ("expr".equals(tag))
                {
                    return this; // eat the final "expr" tag
                }
                break;
            }
        }

        throw new XMLStreamException("Invalid variable expression XML");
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

    public Operator getOp()
    {
        return op;
    }

    public void setOp(Operator op)
    {
        clearXMLCache();
        this.op = op;
    }

    public List<Expression> getExprList()
    {
        return this.exprList;
    }

    /**
     * Adopts the caller's list as the backing list without copying it, so later changes to that
     * list show up here.
     */
    public void setExprList(List<Expression> exprList)
    {
        clearXMLCache();
        this.exprList = exprList;
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
        sb.append(" op=\"").append(op.getValue()).append("\"");
    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException
    {
        for (Expression expr : exprList)
        {
            sb.append(expr.toXML());
        }
    }

    @Override
    public void addExpression(Expression expr)
    {
        clearXMLCache();
        exprList.add(expr);
    }

    @Override
    public boolean removeExpression(Expression exprToRemove)
    {
        clearXMLCache();
        return exprList.remove(exprToRemove);
    }

    @Override
    public void getSQLPredicate(StringBuilder sqlStrBuilder) throws BISvsException
    {

        // An empty list writes nothing; a single child p is written as "(p)" with no outer
        // wrapper; AND over p and q gives "((p) and (q))".
        int listSize = this.exprList.size();
        if (listSize == 0)
            return;
        if (listSize != 1)
            sqlStrBuilder.append("(");
        for (int i = 0; i < listSize; i++)
        {
            Expression expr = this.exprList.get(i);
            sqlStrBuilder.append("(");
            expr.getSQLPredicate(sqlStrBuilder);
            sqlStrBuilder.append(")");
            if (i != listSize - 1)
            {
                sqlStrBuilder.append(" ").append(getOp().getSQLValue()).append(" ");
            }

        }
        if (listSize != 1)
            sqlStrBuilder.append(")");
    }

    /**
     * Remove an element from a logical expression
     *  
     * @param index
     * 
     * @return a new LogicalExpression w/ specified element removed, or the only remaining operand
     */
    public Expression minusExpression(int index)
    {
        // Copies every child except the one at index into a new expression with the same operator;
        // children are shared, not copied, this expression is left unchanged, and an out-of-range
        // index removes nothing.
        LogicalExpression temp = new LogicalExpression();
        List<Expression> exprList = temp.getExprList();
        temp.setOp(this.op);
        int i = 0;
        for (i = 0; i < this.exprList.size(); i++)
        {
            if (i != index)
            {
                exprList.add(this.exprList.get(i));
            }
        }
        // From a, b, c removing index 1 gives a new expression over a and c; from a, b removing
        // index 0 returns b itself; if nothing remains, the empty temp is returned.
        if (exprList.size() == 1)//only one operand and no operator, so 
        //return that operand
        {
            return exprList.get(0);
        }

        return temp;
    }

    @Override
    public int hashCode()
    {
        // Mixes the inherited hash with the child list and operator using the 31 multiplier,
        // matching the fields equals compares.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((exprList == null) ? 0 : exprList.hashCode());
        result = prime * result + ((op == null) ? 0 : op.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // super.equals runs before the class check, and the class check needs an exact match, so
        // no subclass instance equals a LogicalExpression.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        LogicalExpression other = (LogicalExpression) obj;
        if (exprList == null)
        {
            if (other.exprList != null)
                return false;
        }
        else if (!exprList.equals(other.exprList))
            return false;
        if (op != other.op)
            return false;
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
        // Reads exprList, then op, then the inherited state, matching writeExternal's order.
        exprList = Serializer.<List< Expression >> readGenericObject(in, "oracle.bi.nanserver.svs.model.expression.LogicalExpression", "exprList", false);
        op = Serializer.<Operator> readObject(in, false);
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
