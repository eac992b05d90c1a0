/*
 * Models a special expression that pairs one Operator with one nested child Expression and
 * converts it to and from the sawx expression XML and the remoting stream. fromXML reads the op
 * attribute, then builds the child from the first nested expr element and returns at the closing
 * expr tag. Writing goes through the inherited toXML, which this class feeds through
 * toXMLAttributes and toXMLExprContent. Each setter clears the inherited XML cache so the next XML
 * output reflects the new state. parse and evaluate do no work and return null.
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
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

/**
 * Special Expression class for special operations
 */
@ClientModel
public class SpecialExpression extends Expression implements Externalizable {

    /**
     * Identifier used for serialization.
     */
    private static final long serialVersionUID = 2294364214374588262L;

    /**
     * The fixed set of special operators, each tied to the non-localized string used in the op
     * attribute. find maps that string back to its constant through a static lookup map.
     */
    @ClientModel
    public static enum Operator {

        PROMPTED("prompted"),
        CURRENCY_SELECTOR_OP("currencySelectorOp");

        /**
         * Prefix used to find localized string for display value.
         */
        public final static String ENUM_PREFIX = "EXPR_SPEC_OPER_ENUM_";

        /**
         * The non-localized string value for this {@link Operator} instance.
         */
        private final String value;

        /**
         * Constructor for {@link Operator} enums.
         * 
         * @param value - non-localized string for this {@link Operator} instance.
         */
        private Operator(String value) {
            this.value = value;
            addToValueMap();
        }

        /**
         * Add the instance in the value map.
         */
        private void addToValueMap() {
            // valueMap is declared after the constants and has no initializer, so it is still null
            // when the first constant's constructor runs and is created here. An initializer on
            // that declaration would run after every constant had been built and would throw away
            // their entries.
            if (valueMap == null) {
                valueMap = new HashMap<String, Operator>(19);
            }
            valueMap.put(value, this);
        }

        /**
         * Map maintaining a reverse lookup between non-localized strings and {@link Operator}
         * .
         */
        private static Map<String, Operator> valueMap;

        /**
         * @return the non-localized string value for this {@link Operator} enumeration.
         */
        public String getValue() {
            return this.value;
        }
        
        /**
         * @return the localized String known by the user.
         */
        public String getLocDisplayValue() {
            // The bundle key is the prefix plus the constant name, for example
            // EXPR_SPEC_OPER_ENUM_PROMPTED for PROMPTED.
            return JBIPSSvsBundle.get(ENUM_PREFIX + name());
        }

        /**
         * @return the {@link Operator} that matches the given non-localized string.
         */
        public static Operator find(String value) {
            // The lookup is case-sensitive and uses the value string, not the constant name:
            // "currencySelectorOp" gives CURRENCY_SELECTOR_OP. An unknown string or null gives no
            // map entry, so it ends in IllegalArgumentException.
            Operator operator = valueMap.get(value);
            if (operator != null)
                return operator;
            throw new IllegalArgumentException("Invalid Operator: " + value);
        }

    }

    /**
     * op stays null until it is set or read from XML. expr is the single child, so this expression
     * holds at most one operand.
     */
    private Operator op;
    private Expression expr;

    public SpecialExpression() {
        super(null);
    }

    public SpecialExpression(String id) {
        super(id);
    }

    @Override
    public Object parse() {
        return null;
    }

    @Override
    public Object evaluate(Object[] colValues) {
        return null;
    }

    @Override
    public SpecialExpression fromXML(XMLStreamReader xmlr) throws XMLStreamException {
        // expr attributes
        clearXMLCache();
        // An op attribute that find does not know surfaces here as IllegalArgumentException, not
        // XMLStreamException.
        populateExprAttributes(xmlr);

        while (xmlr.hasNext()) {
            switch (xmlr.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    // The child's fromXML has to consume through the child's own closing expr tag.
                    // Otherwise the next END_ELEMENT named expr would be taken as this element's
                    // end.
                    if ("expr".equals(xmlr.getName().getLocalPart())) {
                        expr = Expression.fromXMLExpression(xmlr);
                        expr.fromXML(xmlr);
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    // Once the nested child has consumed its own end tag, the first expr end tag
                    // seen here closes this element.
                    if ("expr".equals(xmlr.getName().getLocalPart())) {
                        return this;
                    }
                    break;
                default:
                    break;
            }
        }

        // Reached only if the stream ends before this element's closing tag.
        throw new XMLStreamException("Invalid special expression XML");
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException {
        // A null op is written as "prompted", the value of PROMPTED, so a null op read back from
        // this XML becomes PROMPTED.
        sb.append(" op=\"").append(op != null ? op.getValue() : "prompted").append("\"");
    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException {
        sb.append(expr.toXML());
    }

    @Override
    protected void populateExprAttributes(XMLStreamReader xmlr) throws XMLStreamException {
        super.populateExprAttributes(xmlr);

        String opAttr = xmlr.getAttributeValue(null, "op");
        if (opAttr != null) {
            op = Operator.find(opAttr);
        }   
    }

    /**
     * @return Returns the op.
     */
    public Operator getOp() {
        return op;
    }

    /**
     * @param op The op to set.
     */
    public void setOp(Operator op) {
        clearXMLCache();
        this.op = op;
    }

    /**
     * @return Returns the expr.
     */
    public Expression getExpr() {
        return expr;
    }

    /**
     * @param expr The expr to set.
     */
    public void setExpr(Expression expr) {
        clearXMLCache();
        this.expr = expr;
    }

    @Override
    public void addExpression(Expression expr) {
        clearXMLCache();
        // Because there is only one child slot, adding an expression replaces the current child.
        this.setExpr(expr);
    }

    @Override
    public boolean removeExpression(Expression expr) {
        // The match is by reference (==), so a different but equal expression is not removed and
        // the method returns false.
        if (this.expr == expr) {
            this.setExpr(null);
            return true;
        }

        return false;
    }

    @Override
    public List<Expression> getExprList() {
        // With no child this returns null rather than an empty list. Callers must check for null.
        if (expr != null) {
            List<Expression> retVal = new ArrayList<Expression>(1);
            retVal.add(expr);
            return retVal;
        }

        return null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((expr == null) ? 0 : expr.hashCode());
        result = prime * result + ((op == null) ? 0 : op.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SpecialExpression other = (SpecialExpression) obj;
        if (expr == null) {
            if (other.expr != null) {
                return false;
            }
        } else if (!expr.equals(other.expr)) {
            return false;
        }
        if (op == null) {
            if (other.op != null) {
                return false;
            }
        } else if (!op.equals(other.op)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    /**
     * Custom serialization scheme.
     * 
     * @param in
     * @throws ClassNotFoundException
     * @throws IOException
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

        // Reads happen in the same order writeExternal writes them: expr, then op, then the
        // inherited state. Changing either side alone breaks deserialization.
        this.expr = (Expression) Serializer.readObject(in, false);
        this.op = (Operator) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    /**
     * Custom serialization scheme.
     * 
     * @param out
     * @throws IOException
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {

        Serializer.writeObject(out, this.expr, false);
        Serializer.writeObject(out, this.op, false);
        super.writeExternal(out);
    }
}
