/*
 * Keeps three optional string attributes, an inline style, a class name and a style sheet, and
 * carries them between XML attributes, an attribute string builder, Java externalization and value
 * comparison. Parsing reads only the current element's attributes and never advances the reader. A
 * null field means the attribute is absent: it is left out on output and does not count as a
 * non-default value.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Style attributes: inline style, class name and style sheet.
 */
@ClientModel
public class Style extends AbstractXMLizable<Style> implements Externalizable {

	/**
	 * These fields are public, so callers can assign them directly, and any such change also
	 * changes the results of hashCode and equals.
	 */
	public String style;
	public String className;
	public String styleSheet;

	@Override
	public Style fromXML(XMLStreamReader xmlStreamReader)
					throws XMLStreamException {
		Map<String, String> map;
		map = collectXMLAttributes(xmlStreamReader);
		// If no attributes were collected, the fields keep their earlier values; otherwise
		// fromXMLAttributes overwrites all three.
		if (map.size() > 0)
		 {
			fromXMLAttributes(map);
		 }
		return this;
	}

	@Override
	public void fromXMLAttributes(Map<String, String> map) {
		// Every field is assigned, so a key missing from the map sets that field to null; a map
		// holding only className "hdr" leaves style and styleSheet null.
		this.style = map.get("style");
		this.className = map.get("className");
		this.styleSheet = map.get("styleSheet");
	}

	/**
	 * Static, so the attributes can be gathered without an instance; it looks only at the three
	 * known attribute names on the reader's current element.
	 */
	public static Map<String, String> collectXMLAttributes(XMLStreamReader xmlStreamReader) throws XMLStreamException {
		Map<String, String> map = new HashMap<String, String>();
		XMLUtils.addXMLAttributeValue(xmlStreamReader, map, "style");
		XMLUtils.addXMLAttributeValue(xmlStreamReader, map, "className");
		XMLUtils.addXMLAttributeValue(xmlStreamReader, map, "styleSheet");
		return map;
	}


	/**
	 * Each attribute is written with a leading space so the text can follow an element name such
	 * as "<tag" directly; null fields add nothing.
	 */
	public void toXMLAttributes(StringBuilder stringBuilder) throws XMLStreamException {
		if (this.style != null) {
			// Values are escaped for use inside a double-quoted XML attribute.
			stringBuilder.append(" style=\"").append(XMLUtils.escapeXML(this.style)).append("\"");
		}
		if (this.className != null) {
			stringBuilder.append(" className=\"").append(XMLUtils.escapeXML(this.className)).append("\"");
		}
		if (this.styleSheet != null) {
			stringBuilder.append(" styleSheet=\"").append(XMLUtils.escapeXML(this.styleSheet)).append("\"");
		}
	}

	/**
	 * Any non-null field counts, including an empty string.
	 */
	public boolean hasNonDefaultValue() {
		if (this.style != null) {
			return true;
		}
		if (this.className != null) {
			return true;
		}
		if (this.styleSheet != null) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
            // Folds className, style and styleSheet into the superclass hash with multiplier 31,
            // null counting as 0, matching the fields compared in equals; with all three null and
            // a superclass hash of h the result is 31*31*31*h.
            int iOuterhashCode = super.hashCode();
		final int prime = 31;
		int iResult = iOuterhashCode;
		iResult = prime * iResult + ((this.className == null) ? 0 : this.className.hashCode());
		iResult = prime * iResult + ((this.style == null) ? 0 : this.style.hashCode());
		iResult = prime * iResult + ((this.styleSheet == null) ? 0 : this.styleSheet.hashCode());
		return iResult;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (super.equals(obj) == false) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Style other = (Style) obj;
		if (this.className == null) {
			if (other.className != null) {
				return false;
			}
		} else if (!this.className.equals(other.className)) {
			return false;
		}
		if (this.style == null) {
			if (other.style != null) {
				return false;
			}
		} else if (!this.style.equals(other.style)) {
			return false;
		}
		if (this.styleSheet == null) {
			if (other.styleSheet != null) {
				return false;
			}
		} else if (!this.styleSheet.equals(other.styleSheet)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
            return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException {
            // The field order className, style, styleSheet and then superclass state must match
            // writeExternal.
            this.className = (String) Serializer.readObject(in, false);
            this.style = (String) Serializer.readObject(in, false);
            this.styleSheet = (String) Serializer.readObject(in, false);
            super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out)
	         throws IOException {
            Serializer.writeObject(out, this.className, false);
            Serializer.writeObject(out, this.style, false);
            Serializer.writeObject(out, this.styleSheet, false);
            super.writeExternal(out);
	}
}
