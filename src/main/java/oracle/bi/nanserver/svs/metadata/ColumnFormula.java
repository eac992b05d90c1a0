/*
 * Pairs an Expression with a FormulaUse tag (code, display or default) and converts the pair to
 * and from a saw XML element and an Externalizable stream. fromXML reads attributes first, then
 * walks the reader to the closing tag, building the expression through
 * Expression.fromXMLExpression. toXML writes the same element back, leaving out the formulaUse
 * attribute for DEFAULT, and readExternal and writeExternal share one field order.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
public class ColumnFormula extends AbstractXMLizable2<ColumnFormula> implements Externalizable {
	
	@ClientModel
	public static enum FormulaUse {
		CODE  ("code"),
		DISPLAY ("display"),
		DEFAULT ("default");
		
		private final String value;
		/**
		 * Left without an initializer: enum constants are constructed before the remaining static
		 * fields are initialized, so each constructor creates the map lazily, and an initializer
		 * here would run afterwards and replace the filled map.
		 */
		private static Map<String, FormulaUse> valueMap;
		
		FormulaUse(String value) {
			this.value = value;
			this.addToValueMap();
		}

		private void addToValueMap() {
			if ( valueMap == null ) {
				valueMap = new HashMap<String, FormulaUse>(3);
			}
			valueMap.put( this.value, this );
		}
		
		public String getValue() {
			return this.value;
		}
		
		/**
		 * Looks up by XML text, so "code" gives CODE; an unknown or null value throws
		 * IllegalArgumentException rather than returning null.
		 */
		public static FormulaUse find( String value ) {
			FormulaUse result = valueMap.get(value);
			if ( result != null ) {
				return result;
			}
			throw new IllegalArgumentException( "Invalid Formula Use: " + value );
		}
	}

	/**
	 * DEFAULT is both the starting value and the one toXML omits, so an element without a
	 * formulaUse attribute reads back as DEFAULT.
	 */
	private FormulaUse formulaUse = FormulaUse.DEFAULT;
	private Expression expr;
	
	public ColumnFormula() {
		super();
	}
	
	@Override
	public ColumnFormula fromXML(XMLStreamReader xs, String tag) throws XMLStreamException {
		// Attributes are read while the reader still sits on the start element; the loop below
		// then advances past it.
		super.fromXMLAttributes(xs);
		// Only null falls back to columnFormula here, whereas toXML treats an empty tag the same
		// way.
		if ( tag == null ) {
			tag = "columnFormula";
		}
		boolean done = false;
		// Stops at the first end element whose local name equals the tag, so a nested element with
		// that same name ends the read early; unknown child elements are only recorded.
		while ( !done && xs.hasNext() ) {
			final int event = xs.next();
			switch (event) {
				case XMLStreamReader.START_ELEMENT: {
					final String elementName = xs.getName().getLocalPart();
					if ( "expr".equals( elementName ) ) {
						// fromXMLExpression picks the expression instance for the element, and
						// fromXML then fills it from the reader.
						expr = Expression.fromXMLExpression(xs);
						expr.fromXML(xs);
					} else {
						addUnhandledElement(elementName, logger, this.getClass().getName());
					}
					break;
				}
				case XMLStreamReader.END_ELEMENT:
					if ( tag.equals( xs.getName().getLocalPart() ) ) {
						done = true;
					}
					break;
			}
		}
		if ( done ) {
			return this;
		}
		// Reaching the end of the stream without the closing tag is an error rather than a partial
		// result.
		throw new XMLStreamException( "Invalid XML document, no closing columnFormula element found!" );
	}

	@Override
	protected void fromXMLAttributes(final Map<String, String> attrMap) throws XMLStreamException {
		String value = super.consumeAttribute(attrMap, "formulaUse");
		if ( value != null ) {
			this.formulaUse = FormulaUse.find(value);
		}
	}

	@Override
	public String toXML( String tag ) throws XMLStreamException {
		if ( tag == null || tag.isEmpty() ) {
			tag = "columnFormula";
		}
		final StringBuilder result = new StringBuilder();
		
		result.append("<saw:").append(tag);
		// For example, formulaUse CODE with no expression gives <saw:columnFormula
		// formulaUse="code"></saw:columnFormula>.
		if ( formulaUse != null && formulaUse != FormulaUse.DEFAULT ) {
			result.append(" formulaUse=\"" + formulaUse.value + "\"");
		}
		result.append(">");
		if ( expr != null ) {
			result.append( expr.toXML() );
		}
		result.append("</saw:").append(tag).append(">");
		return result.toString();
	}

	@Override
	public String toXML() throws XMLStreamException {
		return toXML("");
	}

	public FormulaUse getFormulaUse() {
		return formulaUse;
	}

	public void setFormulaUse(FormulaUse formulaUse) {
		this.formulaUse = formulaUse;
	}

	public Expression getExpr() {
		return expr;
	}

	public void setExpr(Expression expr) {
		this.expr = expr;
	}

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses instanceof rather than getClass, so a subclass instance can equal a ColumnFormula;
        // formulaUse is compared by reference and expr null-safely.
        if (!(obj instanceof ColumnFormula)) {
            return false;
        }
        ColumnFormula other = (ColumnFormula) obj;
        if (other.formulaUse != this.formulaUse) {
            return false;
        }
        if (other.expr == null) {
            if (this.expr == null)
                return true;
            else 
                return false;
        } else if (this.expr == null) {
            return false;
        }
        return other.expr.equals(this.expr);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes the superclass hash with expr and formulaUse, using 0 for either when null.
        result = prime * result + ((this.expr == null) ? 0 : this.expr.hashCode());
        result = prime * result + ((this.formulaUse == null) ? 0 : this.formulaUse.hashCode());
        return result;
    }
	
	@Override
	public String toString() {
		final String text = ClassUtil.toStr( this );
		return text;
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads expr, then formulaUse, then superclass state, the same order writeExternal uses;
        // the two methods must change together.
        expr = (Expression) Serializer.readObject(in, false, new double[0]);
        formulaUse = (FormulaUse) Serializer.readObject(in, false, new double[0]);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, expr, false, new double[0]);
        Serializer.writeObject(out, formulaUse, false, new double[0]);
        super.writeExternal(out);
    }

}
