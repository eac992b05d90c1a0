/*
 * Holds the single comparison operator of a filter and converts it between XML, the remoting
 * stream and an expression object. The Operator enum pairs each constant with the string used in
 * the op attribute; find resolves that string back, and getExprByOperator turns a constant into a
 * ListExpression, ComparisonExpression, RankExpression or SpecialExpression. fromXML reads the op
 * attribute and then skips to the matching end element. toXML writes the operator back as a
 * self-closing element, and the Externalizable methods carry the operator ahead of the superclass
 * state.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.ListExpression;
import oracle.bi.nanserver.svs.model.expression.RankExpression;
import oracle.bi.nanserver.svs.model.expression.SpecialExpression;

/**
 * Represents an operator that filters data by defining the data that will satisfy the filter.
 */

@ClientModel
@ClientVersion(2.0)
public class FilterOperatorDefn extends AbstractXMLizable<FilterOperatorDefn> implements Externalizable {

	/**
	 * Defaults to IN, so a fresh instance, or an element without an op attribute, filters with IN.
	 */
	private Operator operator = Operator.IN;
	/** 
	* Filter control Operator
	*/
	@ClientModel
	@ClientVersion(2.0)
	public static enum Operator {
		BEGIN_WITH("beginsWith"),
		BETWEEN("between"),
		BOTTOM("bottom"),
		CONTAINS_ALL("containsAll"),
		CONTAINS_ANY("containsAny"),
		ENDS_WITH("endsWith"),
		EQUAL("equal"),
		GREATER("greater"),
		GREATER_OR_EQ("greaterOrEqual"),
		IN("in"),
		LESS("less"),
		LESS_OR_EQ("lessOrEqual"),
		LIKE("like"),
		NOT_CONTAINS("notContains"),
		NOT_IN("notIn"),
		NOT_LIKE("notLike"),
		NOT_NULL("notNull"),
		NULL_("null"),
		PROMPTED("prompted"),
		TOP("top");
		
		private final String value;
		/**
		 * Each constant registers its value string in valueMap as it is built, so the lookup table
		 * is complete once the enum class has loaded.
		 */
		private Operator(String value) {
		
			this.value = value;
			this.addToValueMap();
		}
		
		/**
		 * Enum constants are constructed before the static field initializers run, so this map has
		 * no initializer (one would wipe the entries); addToValueMap creates it lazily.
		 */
		private static Map<String, Operator> valueMap;
		private void addToValueMap(){		
			if (valueMap == null){
				valueMap = new HashMap<String, Operator>(19);
			}
			valueMap.put(this.value, this);
		}

		public String getValue() {
			return value;
		}
		
		public static Operator find(String value) {
		
			// Exact, case-sensitive match on the attribute string: "notIn" gives NOT_IN, while
			// "NotIn", an empty string or null fall through to the exception.
			Operator operator = valueMap.get(value);
			if (operator != null) {
				return operator;
			}
			throw new IllegalArgumentException("Invalid Operator: "+value);
		}
		
		/**
		 * Groups the constants by expression kind and passes the constant's value string to that
		 * kind's own Operator.find, so the strings here must match those enums; for example NOT_IN
		 * creates a ListExpression whose op is looked up by "notIn". The three groups cover 19
		 * constants, which leaves only PROMPTED for the final branch.
		 */
		public Expression getExprByOperator() {
			if ((this == FilterOperatorDefn.Operator.IN) || (this == FilterOperatorDefn.Operator.NOT_IN)
					|| (this == FilterOperatorDefn.Operator.CONTAINS_ANY) || (this == FilterOperatorDefn.Operator.CONTAINS_ALL) 
					|| (this == FilterOperatorDefn.Operator.NOT_CONTAINS) || (this == FilterOperatorDefn.Operator.LIKE)
					|| (this == FilterOperatorDefn.Operator.NOT_LIKE) || (this == FilterOperatorDefn.Operator.BEGIN_WITH)
					|| (this == FilterOperatorDefn.Operator.ENDS_WITH)) {
				ListExpression expr4InFliter = new ListExpression();
				expr4InFliter.setOp(ListExpression.Operator.find(this.getValue()));
				return expr4InFliter;
			} else if ((this == FilterOperatorDefn.Operator.EQUAL) || (this == FilterOperatorDefn.Operator.BETWEEN)
					|| (this == FilterOperatorDefn.Operator.NULL_) || (this == FilterOperatorDefn.Operator.NOT_NULL)
					|| (this == FilterOperatorDefn.Operator.LESS) || (this == FilterOperatorDefn.Operator.GREATER)
					|| (this == FilterOperatorDefn.Operator.LESS_OR_EQ) || (this == FilterOperatorDefn.Operator.GREATER_OR_EQ)) {
				ComparisonExpression expr4EqualityFliter = new ComparisonExpression();
				expr4EqualityFliter.setOp(ComparisonExpression.Operator.find(this.getValue()));
				return expr4EqualityFliter;
			} else if ((this == FilterOperatorDefn.Operator.BOTTOM) || (this == FilterOperatorDefn.Operator.TOP)) {
				RankExpression expr4TopNBottomNFilter = new RankExpression();
				expr4TopNBottomNFilter.setOp(RankExpression.Operator.find(this.getValue()));
				return expr4TopNBottomNFilter;
			} else { //Operator.PROMPTED
				// No op is set on this expression.
				SpecialExpression expr4RunTimePrompt = new SpecialExpression();
				return expr4RunTimePrompt;
			}
		}
	}

	@Override 
	public FilterOperatorDefn fromXML(XMLStreamReader xsr) throws XMLStreamException {
		
		String localName;
		// Attributes are read first, while the reader is still on the start element, because they
		// are no longer available once next() moves on.
		this.fromXMLAttributes(xsr);
		
		// Any child content is ignored; only the end element named by getElementName stops the
		// scan, and a stream that ends before it raises the exception below.
		while (xsr.hasNext()) {
			switch (xsr.next()) {
				case XMLStreamConstants.END_ELEMENT:
					localName = xsr.getName().getLocalPart();
					if (getElementName().equals(localName))	{
						// end of XML
						return this;
					}
					break;
				default:
					break;
			}
		}
		throw new XMLStreamException("Invalid filter operator XML");
	}
	
	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {

		//attribute values
		String opStr = super.consumeAttribute(attrs, "op");
		// An absent op keeps the current operator; an unknown value makes Operator.find throw
		// IllegalArgumentException.
		if (opStr != null) {
			this.operator = Operator.find(opStr);
		}
	}

	@Override
	public String toXML() throws XMLStreamException {
		
		StringBuilder sbXML = new StringBuilder();

		// For example IN produces <saw:filterOperator op="in"/>; a null operator drops the
		// attribute.
		sbXML.append("<saw:" + getElementName());
	
		if (operator != null) {
			sbXML.append(" op=\"" + operator.value + "\"");
		}			
		
		sbXML.append("/>");
		return sbXML.toString();
	}

	/** The name of the element this operator is read from and written to. */
	protected String getElementName() {
		return "filterOperator";
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	@Override
	public String toString(){
		return ClassUtil.toStr(this);
	}


	/* serialization mechanism */

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads in the order writeExternal writes: the operator first, then the superclass state.
		this.operator = (Operator) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The operator is written only when VersionUtil reports client support for version 2.0;
		// the superclass state follows in every case.
		if (VersionUtil.isSupportedByClient(null, 2.0)) {
			Serializer.writeObject(out, this.operator, false);
		}
		super.writeExternal(out);
	}
}
