/*
 * Models a literal value, held as an Object, together with a TypeUtil.DataType that defaults to
 * UNKNOWN. fromXML takes the type from the required xsi:type attribute and the value from the
 * element text. Writing uses the inherited toXML with a per-type xsi:type root, or a separately
 * built and cached element when promptUse is set. getTypedValue turns the stored string into a
 * Java object that matches dataType. The static getValueExpression factory picks the expression
 * class for a metadata column type. Only dataType and value go into the remoting stream.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * <pre>
 *      &lt;element name="expr" type="sawx:Expr" substitutionGroup="sawx:expression" nillable="true"/&gt;
 *          &lt;complexType name="Expr"&gt;
 *              &lt;simpleContent&gt;
 *                  &lt;extension base="anySimpleType"&gt;
 *                      &lt;attribute ref="xsi:type"/&gt;
 *                      &lt;anyAttribute namespace="##other" processContents="lax" /&gt;
 *                  &lt;/extension&gt;
 *              &lt;/simpleContent&gt;
 *          &lt;/complexType&gt;
 *      &lt;element&gt;
 * </pre>
 */
@ClientModel
public class ValueExpression extends Expression implements Externalizable {

    /**
     * The value of the expression; the expression contains this value as a string the actual 
     * data type is known by <code>dataType</code>
     */
    protected Object value;

    /**
     * The data type of the expression; the value is stored in <code>value</code> as a string.
     */
    protected TypeUtil.DataType dataType = TypeUtil.DataType.UNKNOWN;

    /**
     * Whether this expression was a prompt expression.
     */
    @ClientModel(false)
    private boolean promptUse = false;

    public ValueExpression() {
        super(null);
    }

    public ValueExpression(Object value) {
        super(null);
        this.value = value;
    }

    public ValueExpression(TypeUtil.DataType dataType, Object value) {
        super(null);
        this.dataType = dataType;
        this.value = value;
    }

    /**
     * @return Returns the value.
     */
    public Object getValue() {
        return value;
    }

    /**
     * @param value The value to set.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * @return Returns the dataType.
     */
    public TypeUtil.DataType getDataType() {
        return dataType;
    }

    /**
     * @param dataType The dataType to set.
     */
    public void setDataType(TypeUtil.DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * @return Returns the promptUse.
     */
    public boolean isPromptUse() {
        return promptUse;
    }

    /**
     * @param promptUse The promptUse to set.
     */
    public void setPromptUse(boolean promptUse) {
        this.promptUse = promptUse;
    }

    @Override
    public Object parse() {
        return null;
    }

    @Override
    public Object evaluate(Object[] colValues) {
        return null;
    }

    /**
     * Converts value to a string.
     */
    @Override
    public String toString() {
        if (value == null) {
            return "";
        } else {
            return value.toString();
        }
    }

    @Override
    public ValueExpression fromXML(XMLStreamReader xmlr) throws XMLStreamException {
        clearXMLCache();

        // expr attributes
        populateExprAttributes(xmlr);

        // The attributes are read before the text because populateExprAttributes needs the start
        // element's attributes. The value is stored as the element's string, not converted, and
        // getTypedValue converts it later.
        value = XMLUtils.fromXMLString(xmlr, "expr");
        return this;
    }

    @Override
    public String toXML() throws XMLStreamException {
        // Prompt use skips the inherited writer completely and uses toXMLPrompt's own element and
        // cache.
        if (isPromptUse()) {
            return toXMLPrompt();
        } else {
            return super.toXML();
        }
    }

    /**
     * <code>
     * <expr xsi:type="sawx:untypedLiteral">V1</expr>
     * </code>
     */
    @Override
    protected void toXMLExprRoot(StringBuilder sb) throws XMLStreamException {
        // Most numeric types, INT, LONG, SHORT, FLOAT, DOUBLE and DECIMAL, share xsd:decimal. BYTE
        // is the only one written as xsd:byte. A null type or a type not listed here is logged and
        // written as xsd:string.
        if (dataType == null) {
            logger.warning("Invalid Expr type; String expr used: " + getId());
            sb.append("<sawx:expr xsi:type=\"xsd:string\">");
        } else if (dataType == TypeUtil.DataType.DOUBLE) {
            sb.append("<sawx:expr xsi:type=\"xsd:decimal\">");
        } else if (dataType == TypeUtil.DataType.FLOAT) {
            sb.append("<sawx:expr xsi:type=\"xsd:decimal\">");
        } else if (dataType == TypeUtil.DataType.DECIMAL) {
            sb.append("<sawx:expr xsi:type=\"xsd:decimal\">");
        } else if (dataType == TypeUtil.DataType.INT) {
            sb.append("<sawx:expr xsi:type=\"xsd:decimal\">");
        } else if (dataType == TypeUtil.DataType.BOOLEAN) {
            sb.append("<sawx:expr xsi:type=\"xsd:boolean\">");
        } else if (dataType == TypeUtil.DataType.CHAR || dataType == TypeUtil.DataType.STRING) {
            sb.append("<sawx:expr xsi:type=\"xsd:string\">");
        } else if (dataType == TypeUtil.DataType.UNKNOWN) {
            sb.append("<sawx:expr xsi:type=\"sawx:untypedLiteral\">");
            
        } else if (dataType == TypeUtil.DataType.LONG) {
            sb.append("<sawx:expr xsi:type=\"xsd:decimal\">");
        } else if (dataType == TypeUtil.DataType.BYTE) {
            sb.append("<sawx:expr xsi:type=\"xsd:byte\">");
        } else if (dataType == TypeUtil.DataType.SHORT) {
            sb.append("<sawx:expr xsi:type=\"xsd:decimal\">");
        } else if (dataType == TypeUtil.DataType.DATETIME) {
            sb.append("<sawx:expr xsi:type=\"xsd:dateTime\">");
        } else if (dataType == TypeUtil.DataType.DATE) {
            sb.append("<sawx:expr xsi:type=\"xsd:date\">");
        } else if (dataType == TypeUtil.DataType.TIME) {
            sb.append("<sawx:expr xsi:type=\"xsd:time\">");
        } else {
            logger.warning("Using default xsd:string type for: " + dataType);
            sb.append("<sawx:expr xsi:type=\"xsd:string\">");
        }

    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException {
        if (value != null) {
            sb.append(XMLUtils.escapeXML(value.toString()));
        }
    }

    private String toXMLPrompt() {
        // The first call builds the full element and stores it in the inherited xmlCache. Later
        // calls return that string until clearXMLCache resets it. Numeric types are chosen through
        // isNumeric, and TIMESTAMP maps to xsd:dateTime here.
        if (xmlCache != null) {
            return xmlCache;
        }

        StringBuffer sb = new StringBuffer();

        if (dataType == null) {
            logger.warning("Invalid Expr type; String expr used: " + getId());
            sb.append("<sawx:expr xsi:type=\"xsd:untypedLiteral\">");
        } else if (dataType.isNumeric()) {
            sb.append("<sawx:expr xsi:type=\"xsd:decimal\">");
        } else if (dataType == TypeUtil.DataType.BOOLEAN) {
            sb.append("<sawx:expr xsi:type=\"xsd:boolean\">");
        } else if (dataType == TypeUtil.DataType.CHAR || dataType == TypeUtil.DataType.STRING) {
            sb.append("<sawx:expr xsi:type=\"xsd:string\">");
        } else if (dataType == TypeUtil.DataType.UNKNOWN) {
            sb.append("<sawx:expr xsi:type=\"xsd:untypedLiteral\">");
        } else if (dataType == TypeUtil.DataType.DATETIME || dataType == TypeUtil.DataType.TIMESTAMP) {
            sb.append("<sawx:expr xsi:type=\"xsd:dateTime\">");
        } else if (dataType == TypeUtil.DataType.DATE) {
            sb.append("<sawx:expr xsi:type=\"xsd:date\">");
        } else {
            logger.warning("Using default xsd:string type for: " + dataType);
            sb.append("<sawx:expr xsi:type=\"xsd:string\">");
        }

        if (value != null) {
            // This path escapes with Commons Lang StringEscapeUtils.escapeXml, while the inherited
            // path uses XMLUtils.escapeXML.
            sb.append(StringEscapeUtils.escapeXml(value.toString()));
        }

        sb.append("</sawx:expr>");
        xmlCache = sb.toString();
        return xmlCache;
    }

    @Override
    protected void populateExprAttributes(XMLStreamReader xmlr) throws XMLStreamException {
        super.populateExprAttributes(xmlr);

        // xsi:type is looked up by the XML Schema instance namespace URI, so the prefix used in
        // the document does not matter. The prefix is stripped before the lookup, so "xsd:decimal"
        // is looked up as "decimal".
        String exprTypeAttr = xmlr.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");
        if (exprTypeAttr == null) {
            throw new XMLStreamException("Invalid Expr XML; type unspecified");
        } else {
            dataType = TypeUtil.DataType.find(XMLUtils.stripNamespace(exprTypeAttr));
        }
    }

    /**
     * <pre>
     * 
     * //<xsd:simpleType name="Decimal64">
     * //      <xsd:restriction base="xsd:decimal">
     * //          <xsd:maxExclusive value="9223372036854775808"/>
     * //          <xsd:minInclusive value="-9223372036854775808"/>
     * //      </xsd:restriction>
     * //  </xsd:simpleType>
     * // 
     * //  <xsd:simpleType name="Decimal32">
     * //      <xsd:restriction base="xsd:decimal">
     * //          <xsd:maxExclusive value="2147483648"/>
     * //          <xsd:minInclusive value="-2147483648"/>
     * //      </xsd:restriction>
     * //  </xsd:simpleType>
     * //  <xsd:simpleType name="byte">
     * //      <xsd:restriction base="xsd:byte">
     * //          <xsd:maxInclusive value="127"/>
     * //          <xsd:minInclusive value="-128"/>
     * //      </xsd:restriction>
     * //  </xsd:simpleType>
     * // 
     * //  <xsd:simpleType name="short">
     * //      <xsd:restriction base="xsd:short">
     * //          <xsd:maxInclusive value="32767"/>
     * //          <xsd:minInclusive value="-32768"/>
     * //      </xsd:restriction>
     * //  </xsd:simpleType>
     *   
     * </pre>
     * 
     * @return the value converted to the type given by <code>dataType</code>
     * @throws BISvsException
     */
    public Object getTypedValue() throws BISvsException {
        // A value that is already a non-String object is returned unchanged, whatever dataType
        // says. Only String values are converted.
        if (value == null) {
            return null;
        } else if (!(value instanceof String))
            return value;

        String strValue = (String)value;
        // For example "42" with INT gives Integer 42, while "4x" with INT throws
        // NumberFormatException from the Integer constructor. With BOOLEAN, any string other than
        // "true" in any case gives false.
        if (dataType == TypeUtil.DataType.BOOLEAN) {
            return new Boolean(strValue);
        } else if (dataType == TypeUtil.DataType.BYTE) {
            return new Byte(strValue);
        } else if (dataType == TypeUtil.DataType.DECIMAL) {
            return new BigDecimal(strValue);
        } else if (dataType == TypeUtil.DataType.DOUBLE) {
            return new Double(strValue);
        } else if (dataType == TypeUtil.DataType.FLOAT) {
            return new Float(strValue);
        } else if (dataType == TypeUtil.DataType.INT) {
            return new Integer(strValue);
        } else if (dataType == TypeUtil.DataType.LONG) {
            return new Long(strValue);
            
        } else if (dataType == TypeUtil.DataType.OBJECT || dataType == TypeUtil.DataType.CHAR || dataType == TypeUtil.DataType.STRING) {
            return strValue;
        } else if (dataType == TypeUtil.DataType.UNKNOWN) {
            return new UnknownTypeExpression.AnonymousType(strValue);
            
        } else {
            // DATE, TIME, DATETIME, SHORT and the other unlisted types have no string conversion
            // here.
            throw new BISvsException("Unknown conversion from string:" + dataType);
        }
    }

    public static ValueExpression getValueExpression(Object value, DataType dataType, Locale locale, TimeZone timeZone,
        TimeZone altTimeZone, String ngsId) throws BISvsException {

        // A missing type is logged at SEVERE and reported through FwkMessage.throwGenericFwkError.
        if (dataType == null) {
            logger.log(Level.SEVERE, "DataType unspecified");
            FwkMessage.throwGenericFwkError();
        }

        // The switch uses the metadata DataType, not TypeUtil.DataType. Numeric column types go to
        // NumericExpression, character types become a plain ValueExpression, and DATE, TIME and
        // TIMESTAMP go to DateTimeExpression.
        switch (dataType) {

            case BIGINTEGER:
            case NUMERIC:
            case DECIMAL:
            case INTEGER:
            case SMALLINTEGER:
            case TINYINTEGER:
            case BIT:
            case DOUBLE:
            case FLOAT:
            case REAL:
                return NumericExpression.getNumericExpression(value, dataType, locale, ngsId);

            case CHAR:
            case VARCHAR:
            case LONGVARCHAR:
                
                // A null value with a character column type still gets a STRING-typed expression.
                if (value == null) {
                    return new ValueExpression(TypeUtil.DataType.STRING, value);
                }
                
                if (value instanceof String) {
                    return new ValueExpression(TypeUtil.DataType.STRING, value);
                } else if (value instanceof Character) {
                    return new ValueExpression(TypeUtil.DataType.CHAR, value);
                }
                break;
                
            case DATE:
            case TIME:
            case TIMESTAMP:
                return DateTimeExpression.getDateTimeExpression(value, dataType, locale, timeZone, altTimeZone, ngsId);

            default:
                // Any other column type is logged and reported through the generic framework
                // error. The return null is reached only if that call returns.
                logger.log(Level.SEVERE, "Unhandled column data type: " + dataType);
                FwkMessage.throwGenericFwkError();
                return null;
        }

        return DateTimeExpression.getDateTimeExpression(value, dataType, locale, timeZone, altTimeZone, ngsId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSQLPredicate(StringBuilder sb) throws BISvsException {

        // quotes inside the literal are doubled so the value cannot end the literal early
        if (value != null) {
            // For example the value O'Brien is appended as 'O''Brien'. A null value appends
            // nothing, not even the quotes.
            sb.append("'").append(value.toString().replace("'", "''")).append("'");
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getPredicate(StringBuilder sb) throws BISvsException {
        if (value != null) {
            // Unlike getSQLPredicate, the value is appended as is, without quotes.
            sb.append(value.toString());
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

        // The order must match writeExternal: dataType, then value, then inherited state.
        // promptUse is not in the stream, so a deserialized instance keeps its default of false.
        this.dataType = (TypeUtil.DataType)Serializer.readObject(in, false);
        this.value = Serializer.readObject(in, false);

        super.readExternal(in);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {

        Serializer.writeObject(out, this.dataType, false);
        Serializer.writeObject(out, this.value, false);

        super.writeExternal(out);
    }
}
