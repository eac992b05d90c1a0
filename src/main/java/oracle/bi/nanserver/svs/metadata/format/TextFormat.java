package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class TextFormat extends DataFormat implements Externalizable {

	@ClientModel
	public enum TextFormatEnum {
		PLAIN(0, "plain"),
		PLAIN_NBSP(1, "plainNBSP"),
		HTML(2, "html"),
		HYPERLINK_HTTP(3, "hyperlinkHTTP"),
		HYPERLINK(4, "hyperlink"),
		MAILTO(5, "mailTo"),
		IMAGE_URL(6, "imageURL");

		private final int value;
		private final String displayValue;

		/**
		 * Enum constants are built before the static fields initialise, so the maps are created
		 * lazily here; an initializer on those fields would run afterwards and discard the
		 * entries.
		 */
		private TextFormatEnum(final int value, final String displayValue) {
			this.value = value;
			this.displayValue = displayValue;
			this.addToDisplayValueMap();
		}

		private void addToDisplayValueMap() {
			// Capacity 7 matches the seven constants; a duplicate value or display string would
			// overwrite an earlier entry.
			if (valueMap == null) {
				valueMap = new HashMap<Integer, TextFormatEnum>(7);
			}
			if (displayValueMap == null) {
				displayValueMap = new HashMap<String, TextFormatEnum>(7);
			}
			valueMap.put(this.value, this);
			displayValueMap.put(this.displayValue, this);
		}

		public int getValue() {
			return this.value;
		}

		private static Map<Integer, TextFormatEnum> valueMap;
		/**
		 * Finds the TextFormatEnum by value
		 * 
		 * @param value
		 *            The value to search for, as an <code>int</code>
		 * @return The TextFormatEnum, <code>null</code> if not found
		 */
		public static TextFormatEnum find(int value) {
			// An unknown value returns null instead of throwing.
			TextFormatEnum tfe = valueMap.get(value);
			if (tfe != null) {
				return tfe;
			}
			return null;
		}

		private static Map<String, TextFormatEnum> displayValueMap;

		public String getDisplayValue() {
			return this.displayValue;
		}
		/**
		 * Finds the TextFormatEnum by display value
		 * 
		 * @param displayValue
		 *            The display value to search for, as a <code>String</code>
		 * @return The TextFormatEnum, <code>null</code> if not found
		 */
		public static TextFormatEnum find(String displayValue) {
			TextFormatEnum tfe = displayValueMap.get(displayValue);
			if (tfe != null) {
				return tfe;
			}
			return null;
		}
	}

	private TextFormatEnum textFormat = TextFormatEnum.PLAIN;
	public Font font = new Font();
	private Color color;
	private int truncate;

	public TextFormat() {
		super();
	}

	public TextFormat(Font font, Color color) {
		super();
		this.font = font;
		this.color = color;
	}

	@Override
	public String toString() {
            // textFormat is left out of this string, so two instances can print the same text yet
            // not be equal.
            return "Font : " + this.font +", Color : "+ this.color +", truncate : "+ this.truncate ;
         }

	@Override
	public TextFormat fromXML(XMLStreamReader xmlStreamReader)
					throws XMLStreamException {
		return fromXML(xmlStreamReader, null);
	}

	@Override
	public TextFormat fromXML(XMLStreamReader xmlStreamReader, String sElementMatch)
					throws XMLStreamException {
		// Attributes are consumed before the child loop; no child elements are parsed, so the
		// reader simply skips ahead to the matching end tag.
		fromXMLAttributes(xmlStreamReader);
		if (sElementMatch == null) {
                // A null match means the element name defaults to "textFormat"; callers reading
                // another element name must pass it.
                sElementMatch = "textFormat";
                }
		while (xmlStreamReader.hasNext())
		 {
			switch (xmlStreamReader.next())
			 {
			case XMLStreamConstants.END_ELEMENT:
			   if (sElementMatch.equals(xmlStreamReader.getName().getLocalPart()))
			      return this;
                default:
				break;
			}
		}
		// Running out of input returns the partly read object without raising an error.
		return this;
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException {

		/**
                 * A "fontColor" attribute is saved in a Color object instance and in the internal Font instance.
                 */
		String sAttrValue = super.consumeAttribute(map, "fontColor");
		if (sAttrValue != null)
		 {
			// Two separate Color instances are created, so later changes to one do not reach the
			// other.
			this.color = new Color(sAttrValue);
			// This assumes font is not null; a null font set through setFont or the constructor
			// throws here.
			this.font.color = new Color(sAttrValue);
		 }

		/**
                 * If a "truncate" attribute TextFormat element is found, the truncate value is saved.
                 */
		sAttrValue = super.consumeAttribute(map, "truncate");
		if (sAttrValue != null)
		 {
			// A non-numeric value throws NumberFormatException.
			this.truncate = Integer.parseInt(sAttrValue);
		 }

		/**
                 * If a "fontFamily" attribute TextFormat element is found, the font family name is saved in a internal Font instance.
                 */
		sAttrValue = super.consumeAttribute(map, "fontFamily");
		if (sAttrValue != null)
		 {
			this.font.family = sAttrValue;
		 }

		/**
                 * If a "fontSize" attribute TextFormat element is found, the font size is saved in a internal Font instance.
                 */
		sAttrValue = super.consumeAttribute(map, "fontSize");
		if (sAttrValue != null)
		 {
			this.font.size = sAttrValue;
		 }

		/**
                 * If a "fontStyle" attribute TextFormat element is found, the enumeration value is saved in a internal Font instance.
                 */
		sAttrValue = super.consumeAttribute(map, "fontStyle");
		if (sAttrValue != null)
		 {
			this.font.style = Font.FontStyle.find(sAttrValue);
		 }

		/**
                 * If a "fontEffects" attribute TextFormat element is found, the enumeration value is saved in a internal Font instance.
                 */
		sAttrValue = super.consumeAttribute(map, "fontEffects");
		if (sAttrValue != null)
		 {
			this.font.effects = Font.FontEffects.find(sAttrValue);
		 }

		/**
                 * If a "textFormat" attribute TextFormat element is found, the enumeration value is saved.
                 */
		sAttrValue = super.consumeAttribute(map, "textFormat");
		if (sAttrValue != null)
		 {
			// An unknown display value sets textFormat to null, not PLAIN.
			this.textFormat = TextFormatEnum.find(sAttrValue);
		 }

	}


	public TextFormatEnum getTextFormat() {
		return this.textFormat;
	}

	public void setTextFormat(TextFormatEnum textFormat) {
		this.textFormat = textFormat;
	}

	public Font getFont() {
		return this.font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Color getColor() {
		return this.color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public int getTruncate() {
		return this.truncate;
	}

	public void setTruncate(int truncate) {
		this.truncate = truncate;
	}

	@Override
	public boolean hasNonDefaultValue() {
		if (this.textFormat != TextFormatEnum.PLAIN) {
			return true;
		}
		if (this.font != null && this.font.hasNonDefaultValue()) {
			return true;
		}
		if (this.color != null) {
			return true;
		}
		// A truncate value of 0 is the default and means the attribute was absent.
		if (this.truncate != 0) {
			return true;
		}
		return false;
	}

	@Override
	public void fromStream(InputStream in) throws IOException {
		// Reads one byte as the enum value; end of stream (-1) or an unknown byte leaves
		// textFormat null.
		this.textFormat = TextFormatEnum.find(in.read());
	}

	@Override
	public int hashCode() {
		int iOuterBase = super.hashCode();
		final int prime = 31;
		int iResult = iOuterBase;
		iResult = prime * iResult + ((this.color == null) ? 0 : this.color.hashCode());
		iResult = prime * iResult + ((this.font == null) ? 0 : this.font.hashCode());
		iResult = prime * iResult + ((this.textFormat == null) ? 0 : this.textFormat.hashCode());
		// truncate is added directly as an int; the arithmetic wraps silently on overflow.
		iResult = prime * iResult + this.truncate;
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
		TextFormat other = (TextFormat) obj;
		if (this.color == null) {
			if (other.color != null) {
				return false;
			}
		} else if (!this.color.equals(other.color)) {
			return false;
		}
		if (this.font == null) {
			if (other.font != null) {
				return false;
			}
		} else if (!this.font.equals(other.font)) {
			return false;
		}
		if (this.textFormat != other.textFormat) {
			return false;
		}
		if (this.truncate != other.truncate) {
			return false;
		}
		return true;
	}

	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder stringBuilder = new StringBuilder();
		// Only font attributes are written, so color, truncate and textFormat do not survive a
		// toXML/fromXML round trip.
		stringBuilder.append("<saw:textFormat");
		if (this.font != null)
      {
         this.font.toXMLAttributes(stringBuilder);
		}
		stringBuilder.append("/>");
		return stringBuilder.toString();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // The order is color, font, textFormat, truncate, then superclass state, and it must
            // match writeExternal.
            this.color = (Color) Serializer.readObject(in, false);
            this.font = (Font) Serializer.readObject(in, false);
            this.textFormat = (TextFormatEnum) Serializer.readObject(in, false);
            this.truncate = Serializer.readInt(in, false);
            super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
            Serializer.writeObject(out, this.color, false);
            Serializer.writeObject(out, this.font, false);
            Serializer.writeObject(out, this.textFormat, false);
            Serializer.writeInt(out, this.truncate, false);
            super.writeExternal(out);

	}
}
