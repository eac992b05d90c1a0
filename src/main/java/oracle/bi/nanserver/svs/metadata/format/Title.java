/*
 * Models a title made of an optional caption, display format, text format and mode, and converts
 * it between XML, Java externalization, text and value comparison. fromXML reads the element's own
 * attributes, then hands each recognised child to a new object of the matching type that keeps
 * reading from the same stream, and it stops at the close of either a title or a name element.
 * TitleMode maps each mode to a lowercase string used both for lookup and for display. hashCode
 * and equals cover the same four fields on top of the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.format;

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
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Title with caption, display format, text format and mode.
 */
@ClientModel
public class Title extends AbstractXMLizable<Title> implements Externalizable {

	public Caption caption;
	public DisplayFormat displayFormat;
	public TextFormat format;
	public TitleMode mode;

	@Override
	public String toString() {
	return " Caption : "+ this.caption 
                    +", DisplayFormat : "+ this.displayFormat
                    +", TextFormat : "+ this.format
                    +", TitleMode :"+ this.mode;
        }
	
	/*
	 * Parses a <title> or <name> element with optional caption, displayFormat and textFormat children.
	 */
	@Override
	public Title fromXML(XMLStreamReader xmlStreamReader) throws XMLStreamException {
		fromXMLAttributes(xmlStreamReader);
		// A repeated child replaces the earlier one, because each start tag builds a fresh object;
		// an unknown child is recorded through addUnhandledElement and parsing goes on.
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.next()) {
			case XMLStreamConstants.START_ELEMENT:
				String sLocalName = xmlStreamReader.getName().getLocalPart();
				if ("caption".equals(sLocalName)) {
					this.caption = new Caption();
					this.caption.fromXML(xmlStreamReader);
				} else if ("displayFormat".equals(sLocalName)) {
					this.displayFormat = new DisplayFormat();
					this.displayFormat.fromXML(xmlStreamReader);
				} else if ("textFormat".equals(sLocalName)) {
					this.format = new TextFormat();
					this.format.fromXML(xmlStreamReader);
                                }
				else
				{
					super.addUnhandledElement(sLocalName, 
         		          Title.logger, 
         		          getClass().getName());
				}
				break;

			case XMLStreamConstants.END_ELEMENT:
				// <name> or <title>
				String sEndElementLocalName = xmlStreamReader.getName().getLocalPart();
				// Either closing tag ends parsing, so one parser serves both element names; any
				// other end tag falls through to default.
				if ("title".equals(sEndElementLocalName)|| "name".equals(sEndElementLocalName))
							return this;
			default:
				break;
			}
		}
		// Reached when the stream ends before a closing title or name tag; the partly filled
		// object is returned without an error.
		return this;
	}


	@ClientModel
	public enum TitleMode {
		AUTO("auto"), CUSTOM("custom"), NONE("none");

		private final String displayValue;

		/**
		 * Enum constants are built before the class's other static fields are set up, so
		 * displayValueMap is still null here, and addToDisplayValueMap creates it on the first
		 * call.
		 */
		private TitleMode(String displayValue) {
			this.displayValue = displayValue;
			this.addToDisplayValueMap();
		}

		private void addToDisplayValueMap() {
			if (displayValueMap == null) {
				displayValueMap = new HashMap<String, TitleMode>();
			}
			displayValueMap.put(this.displayValue, this);
		}

		public String getDisplayValue() {
			return this.displayValue;
		}

		/**
		 * Declared without an initializer, so the map that the constructors filled is not reset
		 * once all the constants exist.
		 */
		private static Map<String, TitleMode> displayValueMap;

		/**
		 * Lookup is exact and case-sensitive: find("custom") gives CUSTOM, while "Custom", an
		 * unknown string or null throws IllegalArgumentException.
		 */
		public static TitleMode find(String displayValue) {
			TitleMode tm = displayValueMap.get(displayValue);
			if (tm != null) {
				return tm;
			}
			throw new IllegalArgumentException(displayValue);
		}

		/**
		 * Returns the display string, so Title.toString prints a mode as auto, custom or none.
		 */
		@Override
		public String toString() {
			return this.displayValue;
		}


	}
	public Caption getCaption() {
		return this.caption;
	}

	public void setCaption(Caption caption) {
		this.caption = caption;

	}

	public DisplayFormat getDisplayFormat() {
		return this.displayFormat;
	}

	public void setDisplayFormat(DisplayFormat displayFormat) {
		this.displayFormat = displayFormat;
	}

        /**
         * 
         * @return TextFormat, as "textFormat" if it exists.
         */
	public TextFormat getTextFormat() {
		return this.format;
	}

	public void setTextFormat(TextFormat format) {
		this.format = format;
	}

	public TitleMode getMode() {
		return this.mode;
	}

	public void setMode(TitleMode mode) {
		this.mode = mode;
	}

	@Override
	public int hashCode() {
		// A nested form of the usual 31-based fold over caption, display format, text format and
		// then mode, null counting as 0. With all four null and a superclass hash of h, the result
		// is 31*31*31*31*h, wrapping on int overflow.
		int iOuterBase = super.hashCode();
		final int prime = 31;
		int iResult = (prime * (prime * (prime * iOuterBase
		             + ((this.caption == null) ? 0 : this.caption.hashCode()))
		             + ((this.displayFormat == null) ? 0 : this.displayFormat.hashCode()))
		             + ((this.format == null) ? 0 : this.format.hashCode()));
		return prime * iResult + ((this.mode == null) ? 0 : this.mode.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (super.equals(obj) == false) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Title other = (Title) obj;
		if (this.caption == null) {
			if (other.caption != null) {
				return false;
			}
		} else if (!this.caption.equals(other.caption)) {
			return false;
		}
		if (this.displayFormat == null) {
			if (other.displayFormat != null) {
				return false;
			}
		} else if (!this.displayFormat.equals(other.displayFormat)) {
			return false;
		}
		if (this.format == null) {
			if (other.format != null) {
				return false;
			}
		} else if (!this.format.equals(other.format)) {
			return false;
		}
		// Enum values are singletons, so an identity comparison also handles null on either side.
		if (this.mode != other.mode) {
			return false;
		}
		return true;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Fields are read as caption, display format, text format, mode and then superclass state,
		// and writeExternal must keep this same order.
		this.caption = (Caption) Serializer.readObject(in, false);
		this.displayFormat = (DisplayFormat) Serializer.readObject(in, false);
		this.format = (TextFormat) Serializer.readObject(in, false);
		this.mode = (TitleMode) Serializer.readObject(in, false);
                super.readExternal(in);

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.caption, false);
		Serializer.writeObject(out, this.displayFormat, false);
		Serializer.writeObject(out, this.format, false);
		Serializer.writeObject(out, this.mode, false);
		super.writeExternal(out);
	}

}
