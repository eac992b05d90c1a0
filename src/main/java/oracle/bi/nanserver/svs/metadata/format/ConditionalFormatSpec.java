package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;

/**
 * Conditional display format: a scope and either a plain format rule or a stoplight rule, parsed
 * from a conditionalDisplayFormat element.
 */
@ClientModel
public class ConditionalFormatSpec extends PropertySpec implements Externalizable {

    private Scope scope;
    private FormatRule formatRule;
    private StopLightFormatRule stopLightFormatRule;

    @Override
    public ConditionalFormatSpec fromXML(XMLStreamReader reader) throws XMLStreamException {

        // consume class attributes, so we dont see them as things to process later
        fromXMLAttributes(reader);

        // Loop until closing XML element 'conditionalDisplayFormat' is found
        while ( reader.hasNext() ) {

            int eventType = reader.next();

            // Handle the next XML Element?
            if (eventType == XMLStreamConstants.START_ELEMENT) {

                String localName = reader.getName().getLocalPart();
                if ( "scope".equals( localName ) ) {

                    // The scope subclass is chosen by the standard xsi:type attribute, so that
                    // namespace must be used for the lookup.
                    String xsiNS = "http://www.w3.org/2001/XMLSchema-instance";
                    String scopeType = reader.getAttributeValue(xsiNS, "type");
                    if ( scopeType == null ) {

                        String err = "Invalid Scope XML; type not specified";
                        throw new XMLStreamException(err);
                    }

                    // null out in case we discover it is a unhandled class
                    scope = null;
                    // Scope resolution errors are rethrown as XMLStreamException so callers handle
                    // a single parse exception type.
                    try {

                        // Get a Scope instance of the class named by the xsi:type attribute
                        scope = Scope.getScope(XMLUtils.stripNamespace(scopeType));

                    } catch ( BISvsException bise) {
                        throw new XMLStreamException(bise);
                    }

                    // Let the recognized scope subclass parse itself
                    if (scope  != null) {
                        // The scope parses its own subtree, which leaves the reader past the scope
                        // element.
                        scope.fromXML(reader);
                    }

                    else {
                        // consume entire scope subtree if unrecognized object types.
                        XMLUtils.consumeXML(reader, "scope");
                        // An unknown scope type leaves scope null; the spec still loads without
                        // it.
                        logger.warning("Scope subtype " + scopeType + " is not implemented");
                    }
                }

                else if ( "formatRule".equals( localName ) ) {

                    formatRule = new FormatRule();
                    formatRule.fromXML(reader);
                }

                else if ( "stopLightFormatRule".equals( localName ) ) {

                    stopLightFormatRule = new StopLightFormatRule();
                    stopLightFormatRule.fromXML(reader);
                }

                else {
                    super.addUnhandledElement( localName, logger, getClass().getName() );
                }
            }

            // Closing ending the parent tag?  Call it quits and return
            else if ( eventType == XMLStreamConstants.END_ELEMENT ) {
                // Only the closing conditionalDisplayFormat tag ends parsing; closing tags of
                // children are skipped.
                if ( "conditionalDisplayFormat".equals( reader.getName().getLocalPart() ) ) {
                    return this;
                }
            }
        }	//  end of while has next loop

        // never found the close tag, XML is malformed.  Bail
        throw new XMLStreamException("Invalid XML document, no closing formatRule element found!");
    }

    /**
     * @return the scope
     */
    public Scope getScope() {
        return scope;
    }

    /**
     * @param scope the scope to set
     */
    public void setScope(Scope scope) {
        this.scope = scope;
    }

    /**
     * @return the formatRule
     */
    public FormatRule getFormatRule() {
        return formatRule;
    }

    /**
     * @param formatRule the formatRule to set
     */
    public void setFormatRule(FormatRule formatRule) {
        this.formatRule = formatRule;
    }

    /**
     * @return the stopLightFormatRule
     */
    public StopLightFormatRule getStopLightFormatRule() {
        return stopLightFormatRule;
    }

    /**
     * @param stopLightFormatRule the stopLightFormatRule to set
     */
    public void setStopLightFormatRule(StopLightFormatRule stopLightFormatRule) {
        this.stopLightFormatRule = stopLightFormatRule;
    }

    /**
     * @param cfsList
     * @return Object[] = { <numeric limit 0>, <numeric limit 1>, <bg color limit 0>, <bg color limit 1>, <bg color limit 2> }
     */
    public static Object[] getSimpleStopLightValues(List<ConditionalFormatSpec> cfsList)
            throws BISvsException {

        // Array order => { limit 0 number, limit 1 number, bg color limit 0, bg color limit 1, bg color limit 2 }
        Object[] retVals = new Object[5];
        // A new Object array already holds nulls; null entries mean that limit or color was not
        // found.
        for (int i = 0; i < retVals.length; i++) {
            retVals[i] = null;
        }

        // Dig background colors and limits out of format spec list
        if ( cfsList != null && cfsList.size() != 0 ) {

            // Later specs with the same operator overwrite earlier ones, so the last matching rule
            // wins.
            for ( ConditionalFormatSpec cfs : cfsList ) {

                // Filter for format rules with valid expressions
                FormatRule fr = cfs.getFormatRule(  );
                if ( fr == null ) {
                    continue;
                }

                Expression expr = fr.getCondition(  );
                if ( expr == null ) {
                    continue;
                }

                // Only comparison expressions can be mapped to stoplight limits, so other
                // conditions are skipped.
                if ( ! (expr instanceof ComparisonExpression) ) {

                    // Hard to reverse engineer anything other than comparison expressions
                    logger.warning("Non-comparison Expr ignored for simple stoplight fmt; expr:" + expr);
                    continue;
                }

                // Default to no background color
                String bgColor = null;

                // Gather the background color
                FormatSpec fs = fr.getFormatSpec(  );
                if ( fs != null ) {

                    CellProp cp = fs.getCellProp(  );
                    if ( cp != null && cp.backgroundColor != null ) {
                        bgColor = cp.backgroundColor.value;
                    }
                }

                // Gather the expression info we care about
                ComparisonExpression ce = (ComparisonExpression) expr;

                ComparisonExpression.Operator operator = ce.getOp(  );
                // LESS gives the lower limit and the first color; for example "value < 10" with
                // red sets retVals[0]=10 and retVals[2]=red.
                if ( operator == ComparisonExpression.Operator.LESS ) {

                    // value spec'd here is the first limit
                    ValueExpression valueExpr = (ValueExpression) ce.getExprList(  ).get( 1 );

                    // This method will return null if vaue type is not valid. Let it
                    if ( valueExpr != null ) {
                        retVals[0] = valueExpr.getTypedValue(  );
                    }

                    // bg color spec'd here applies to first set of data note - it could
                    //	be null...caller should sort this out.
                    retVals[2] = bgColor;
                }

                // Bg color spec'd here applies to second set of data
                else if ( operator == ComparisonExpression.Operator.BETWEEN ) {
                    // BETWEEN contributes only the middle color; its bounds come from the LESS and
                    // GREATER rules.
                    retVals[3] = bgColor;
                }

                else if ( operator == ComparisonExpression.Operator.GREATER ) {

                    // value spec'd here is the second limit
                    ValueExpression valueExpr = (ValueExpression) ce.getExprList(  ).get( 1 );

                    // This method will return null is vaue type is not valid. Let it
                    if ( valueExpr != null ) {
                        retVals[1] = valueExpr.getTypedValue();
                    }

                    // bg color spec'd here applies to third set of data
                    retVals[4] = bgColor;
                }

                // ack....have no clue what this is
                else {
                    logger.warning("Expr ignored for simple stoplight fmt; operator:" + operator);
                }
            }
        }
        return retVals;
    }

    /**
     * The stopLightFormatRule is not written here, so it does not survive a round trip through
     * this XML.
     */
    public void toXML(StringBuilder sb) throws XMLStreamException {

        // Start parent tag
        sb.append("<saw:conditionalDisplayFormat>");

        // Write object children
        if (scope != null) {
            sb.append(scope.toXML());
        }
        if (formatRule != null) {
            formatRule.toXML(sb);
        }

        // close out parent tag
        sb.append("</saw:conditionalDisplayFormat>");
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (formatRule == null ? 0 : formatRule.hashCode());
        result = prime * result + (scope == null ? 0 : scope.hashCode());
        result = prime * result + (stopLightFormatRule == null ? 0 : stopLightFormatRule.hashCode());
        return result;
    }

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
        ConditionalFormatSpec other = (ConditionalFormatSpec) obj;
        if (formatRule == null) {
            if (other.formatRule != null) {
                return false;
            }
        } else if (!formatRule.equals(other.formatRule)) {
            return false;
        }
        if (scope == null) {
            if (other.scope != null) {
                return false;
            }
        } else if (!scope.equals(other.scope)) {
            return false;
        }
        if (stopLightFormatRule == null) {
            if (other.stopLightFormatRule != null) {
                return false;
            }
        } else if (!stopLightFormatRule.equals(other.stopLightFormatRule)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr( this );
    }

    @Override
    public void readExternal(ObjectInput objIn) throws IOException, ClassNotFoundException {

        // Read order must match writeExternal, with the superclass state last.
        formatRule = (FormatRule) Serializer.readObject(objIn, false, new double[0]);
        scope = (Scope) Serializer.readObject(objIn, false, new double[0]);
        stopLightFormatRule = (StopLightFormatRule) Serializer.readObject( objIn, false, new double[0] );

        super.readExternal(objIn);
    }

    @Override
    public void writeExternal(ObjectOutput objOut) throws IOException {

        Serializer.writeObject(objOut, formatRule, false, new double[0]);
        Serializer.writeObject(objOut, scope, false, new double[0]);
        Serializer.writeObject(objOut, stopLightFormatRule, false, new double[0]);

        super.writeExternal(objOut);
    }

}
