/*
 * Models a filter that tests one operand against a list of values and renders it as SQL, XML and a
 * serialized form. Entry 0 of exprList is the operand and every later entry is a value. The
 * Operator picks the SQL keyword, where % wildcards go and whether terms are joined with or or
 * and. fromXML fills op and exprList, toXMLAttributes and toXMLExprContent write them back, and
 * every mutator calls clearXMLCache before changing state.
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
import java.util.logging.Level;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

@ClientModel
public class ListExpression extends Expression implements Externalizable
{

    /**
     * Each constant pairs the string used in the XML op attribute with the keyword returned by
     * getSQLValue; several constants share like and differ only in how getSQLPredicate places
     * wildcards and joins terms.
     */
    @ClientModel
    public enum Operator
    {
        IN("in", "in"),

        NOT_IN("notIn", "not in"),

        CONTAINS_ANY("containsAny", "like"),

        CONTAINS_ALL("containsAll", "like"),

        NOT_CONTAINS("notContains", "not like"),

        BEGIN_WITH("beginsWith", "like"),

        ENDS_WITH("endsWith", "like"),

        LIKE("like", "like"),

        NOT_LIKE("notLike", "not like");

        public final static String ENUM_PREFIX = "EXPR_LIST_OPER_ENUM_";

        private final String value;

        private final String sqlValue;

        private Operator(String value, final String sqlValue)
        {
            this.value = value;
            this.sqlValue = sqlValue;

            // valueMap has no initializer, so the map created during the first constant's
            // construction is not reset afterwards and ends up holding all nine constants.
            addToValueMap();
        }

        private void addToValueMap()
        {
            // Note statics are initialized to null at load time
            if (valueMap == null)
            {
                valueMap = new HashMap<String, Operator>(13);
            }
            valueMap.put(this.value, this);
        }

        public String getValue()
        {
            return value;
        };

        public String getLocDisplayValue()
        {
            return JBIPSSvsBundle.get(ENUM_PREFIX + name());
        };

        public String getSQLValue()
        {
            return sqlValue;
        };

        // Note statics are initialized to null at load time
        private static Map<String, Operator> valueMap;

        /**
         * Looks up by the XML value, not by name(), so find("beginsWith") gives BEGIN_WITH while
         * find("BEGIN_WITH") or find(null) throws IllegalArgumentException.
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
         * True for IN, NOT_IN and the three contains operators, whose values are alternatives or
         * required parts.
         */
        public boolean isMultiValue()
        {
         
            return this == IN || this == NOT_IN || this == CONTAINS_ANY  || this == CONTAINS_ALL || this == NOT_CONTAINS;
        }

        /**
         * True for the four pattern operators; the contains operators also render as like but
         * count only as multi-value.
         */
        public boolean isLikeValue()
        {
         
            return this == BEGIN_WITH || this == ENDS_WITH  || this == LIKE || this == NOT_LIKE ;
        }
    }

    /**
     * Null until setOp, fromXML or readExternal sets it; toXMLAttributes calls a method on it, and
     * getSQLPredicate treats null as an unhandled operator.
     */
    private Operator op;

    /**
     * Position matters: index 0 is the operand being tested and indexes 1 onward are the values it
     * is compared with.
     */
    private List<Expression> exprList;

    public ListExpression()
    {
        super(null);
        this.exprList = new ArrayList<Expression>();
    }

    public ListExpression(String id)
    {
        super(id);
        this.exprList = new ArrayList<Expression>();
    }

    @Override
    public ListExpression fromXML(XMLStreamReader xmlReader) throws XMLStreamException
    {
        // XML may be built again
        clearXMLCache();
        populateExprAttributes(xmlReader);

        // Child expr elements are parsed and appended in document order; since the fromXML methods
        // shown here return on their own closing expr tag, the first closing expr reaching this
        // loop is this element's. Other elements are skipped, and a stream that ends first throws
        // XMLStreamException.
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

        throw new XMLStreamException("Invalid SQLExpression XML");
    }

    @Override
    protected void populateExprAttributes(XMLStreamReader xmlReader) throws XMLStreamException
    {
        super.populateExprAttributes(xmlReader);

        // A missing op attribute leaves op unchanged; an unknown value makes Operator.find throw
        // IllegalArgumentException.
        String val = xmlReader.getAttributeValue(null, "op");
        if (val != null)
        {
            this.op = Operator.find(val);
        }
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

    /**
     * Returns the backing list itself, so edits made through it skip the clearXMLCache call that
     * addExpression and removeExpression make.
     */
    public List<Expression> getExprList()
    {
        return this.exprList;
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
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
        // Writes the XML value, e.g. op="notIn", the form Operator.find reads back.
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

    /**
     * With fewer than two entries there is no value to compare, so the size is logged and
     * FwkMessage.throwGenericFwkError is called before any SQL is written.
     */
    public void getSQLPredicate(StringBuilder sqlStrBuilder) throws BISvsException
    {

        int listSize = this.exprList.size();
        if (listSize < 2)
        { 
            logger.log(Level.SEVERE, "Invalid List Expression: " + this + " expr list size: "
                    + listSize);
            FwkMessage.throwGenericFwkError();
        }
        Operator localOp = getOp();
        StringBuilder tempBuilder = new StringBuilder();
        Expression firstExpr = exprList.get(0);
        if(firstExpr instanceof ValueExpression)
         firstExpr.getPredicate(tempBuilder); // operand with no quote
        else
          firstExpr.getSQLPredicate(tempBuilder);
        if (localOp == Operator.ENDS_WITH)
        {

            // Leading wildcard, or-joined: operand text T with values ab and cd gives " (T like
            // '%ab' or T like '%cd')".
            sqlStrBuilder.append(" (");
            String junction = " or ";
            for (int i = 1; i < listSize; i++)
            {
                sqlStrBuilder.append(tempBuilder).append(' ');
                sqlStrBuilder.append(localOp.getSQLValue()); 
                sqlStrBuilder.append(" '%");
                Expression exprItem = exprList.get(i);
                appendQuotedContent(exprItem, sqlStrBuilder);
                sqlStrBuilder.append("'");
                if (i != listSize - 1)
                {
                    sqlStrBuilder.append(junction);
                }
            }
            sqlStrBuilder.append(")");
        }
        else if (localOp == Operator.BEGIN_WITH)
        {

            // Same shape as ENDS_WITH with the wildcard at the end: values ab and cd give " (T
            // like 'ab%' or T like 'cd%')".
            sqlStrBuilder.append(" (");
            String junction = " or ";
            for (int i = 1; i < listSize; i++)
            {
                sqlStrBuilder.append(tempBuilder).append(' ');
                sqlStrBuilder.append(localOp.getSQLValue()); 
                sqlStrBuilder.append(" '");
                Expression exprItem = exprList.get(i);
                appendQuotedContent(exprItem, sqlStrBuilder);
                sqlStrBuilder.append("%'");
                if (i != listSize - 1)
                {
                    sqlStrBuilder.append(junction);
                }
            }
            sqlStrBuilder.append(")");
        }
        else if (localOp == Operator.LIKE || localOp == Operator.NOT_LIKE)
        {
            sqlStrBuilder.append(" (");
            // Values are written as given with no added wildcards; NOT_LIKE joins with and, so "
            // (T not like 'a%' and T not like 'b%')" rejects a row that matches either pattern.
            String junction = (localOp == Operator.NOT_LIKE) ? " and " : " or ";
            for (int i = 1; i < listSize; i++)
            {
                sqlStrBuilder.append(tempBuilder).append(' ');
                sqlStrBuilder.append(localOp.getSQLValue());
                sqlStrBuilder.append(" '");
                Expression exprItem = exprList.get(i);
                appendQuotedContent(exprItem, sqlStrBuilder);
                sqlStrBuilder.append("'");
                if (i != listSize - 1)
                {
                    sqlStrBuilder.append(junction);
                }
            }
            sqlStrBuilder.append(")");
        }
        else if (localOp == Operator.CONTAINS_ANY
                || localOp == Operator.CONTAINS_ALL || localOp == Operator.NOT_CONTAINS)
        {

            // Wildcards on both sides; CONTAINS_ANY or-joins, CONTAINS_ALL and NOT_CONTAINS
            // and-join, so NOT_CONTAINS with x and y gives " (T not like '%x%' and T not like
            // '%y%')".
            String junction = " and ";
            if (localOp == Operator.CONTAINS_ANY)
                junction = " or ";
            sqlStrBuilder.append(" (");
            for (int i = 1; i < listSize; i++)
            {
                sqlStrBuilder.append(tempBuilder).append(' ');
                sqlStrBuilder.append(localOp.getSQLValue()).append(" '%");
                Expression exprItem = exprList.get(i);
                appendQuotedContent(exprItem, sqlStrBuilder);
                sqlStrBuilder.append("%'");
                if (i != listSize - 1)
                {
                    sqlStrBuilder.append(junction);
                }
            }
            sqlStrBuilder.append(")");

        }
        else if (localOp == Operator.IN || localOp == Operator.NOT_IN)
        {
            // Values render themselves through getSQLPredicate rather than appendQuotedContent, so
            // numeric values stay unquoted, as in "T in (1, 2, 3)"; this branch adds no outer
            // parenthesis.
            sqlStrBuilder.append(tempBuilder).append(' ');
            sqlStrBuilder.append(localOp.getSQLValue());
            sqlStrBuilder.append(" (");
            for (int i = 1; i < listSize; i++)
            {
                Expression exprItem = exprList.get(i);
                exprItem.getSQLPredicate(sqlStrBuilder);
                if (i != listSize - 1)
                {
                    sqlStrBuilder.append(", ");
                }
            }
            sqlStrBuilder.append(")");
        }
        else
        {
           
            // Reached only when op is null, since every enum constant is handled above.
            logger.log(Level.SEVERE, "Unhandled Operator: " + localOp);
            FwkMessage.throwGenericFwkError();
        }
    }

    /**
     * Renders the value in its unquoted form, then doubles each single quote so the text can sit
     * inside a '...' literal: O'Neil becomes O''Neil.
     */
    private static void appendQuotedContent(Expression expr, StringBuilder sqlStrBuilder)
            throws BISvsException
    {
        StringBuilder valueBuilder = new StringBuilder();
        expr.getPredicate(valueBuilder);
        sqlStrBuilder.append(valueBuilder.toString().replace("'", "''"));
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Reads exprList, then op, then the inherited state, the order writeExternal writes them;
        // changing one side alone breaks deserialization.
        exprList = Serializer.<List< Expression >> readGenericObject(in, "oracle.bi.nanserver.svs.model.expression.ListExpression", "exprList", false);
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
