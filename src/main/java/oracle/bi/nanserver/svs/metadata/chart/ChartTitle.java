/*
 * Models a chart title that adds a title type, a transparent-fill flag and a border to the
 * inherited caption, display format, text format and mode. fromXML walks a StAX reader and hands
 * caption, displayFormat and textFormat children to their own parsers until it reaches a closing
 * title or gaugeTitle tag. toXML writes those same parts back as a saw-prefixed element. The
 * nested TitleType enum maps each type to the string used in XML. readExternal and writeExternal
 * must keep the same field order for remoting.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.metadata.format.Title;

@ClientModel
public class ChartTitle extends Title implements Externalizable {

	public TitleType titleType;
	public boolean transparentFill;
	public Border border;
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("TitleType : " + this.titleType + ", transparentFill : " + this.transparentFill + ", border : "
				+ this.border + super.toString());
		return result.toString();
	}

//==========================================================
// Title Type Enum
//==========================================================
	
	@ClientModel
	public enum TitleType {
		/**
		 * getDisplayValue, toString and find all use each constant's string, and find is the
		 * reverse lookup, so if two constants shared a string only the later one could be found.
		 */
		TITLE("title"), SUB_TITLE("subtitle"), X_TITLE("xtitle"), Y_TITLE("ytitle"), Y2_TITLE("y2title"), FOOTER("footer"), SEC_FOOTER("secondaryFooter");

		private final String displayValue;
		/**
		 * This field has no initializer because the first constructor creates the map. An
		 * initializer would run after all the constants are built and would throw away their
		 * entries.
		 */
		private static Map< String, TitleType> displayValueMap;
		
		private TitleType(String displayValue){
			this.displayValue = displayValue;
			addToDisplayValueMap();
		}
		
		
		private void addToDisplayValueMap(){
			// the static map is not yet initialized while the enum constants are being constructed
			if(displayValueMap == null){
				displayValueMap = new HashMap<String, TitleType>(7);
				
			}
			
			displayValueMap.put(this.displayValue, this);
		}
		
		public String getDisplayValue(){
			return this.displayValue;
		}
		
		public static TitleType find(String displayValue){
			
			TitleType found = displayValueMap.get(displayValue);
			if(found != null){
				return found;
			}
			
			// Lookup is by display string only. For example, find("xtitle") returns X_TITLE, but
			// find("X_TITLE") or find(null) gets here and throws with that value as the message.
			throw new IllegalArgumentException( displayValue);			
		}
		
		public String toString(){
			return this.displayValue;
		}
		
	}
	
	@Override
	public ChartTitle fromXML(XMLStreamReader rdr) throws XMLStreamException  {
		String elementLocalName = null;
		
		
		// Passing the reader selects an inherited overload, not the Map-based fromXMLAttributes
		// declared below.
		fromXMLAttributes(rdr);
		
		while(rdr.hasNext()){
			int event = rdr.next();
			switch(event){
			case XMLEvent.START_ELEMENT: {
				// Each recognised child parser is handed the reader at its start tag. Unrecognised
				// names are only recorded through addUnhandledElement, and the loop then keeps
				// reading through their content.
				elementLocalName = rdr.getName().getLocalPart();
				if ("caption".equals(elementLocalName)) {
					Caption cap = new Caption();
					cap.fromXML(rdr);
					this.setCaption(cap);
				} else if ("displayFormat".equals(elementLocalName)) {
					DisplayFormat df = new DisplayFormat();
					df.fromXML(rdr);
					this.setDisplayFormat(df);
				} else if ("textFormat".equals(elementLocalName)) {
					this.format = new TextFormat();
					this.format.fromXML(rdr);
				} else {
					super.addUnhandledElement(elementLocalName, logger, this.getClass().getName());
				}
				
			}break;
			
			case XMLEvent.END_ELEMENT: {
				elementLocalName = rdr.getName().getLocalPart();
				
				// Closing tags of other elements are passed over. Parsing stops only at the end of
				// a gaugeTitle or title element, or when the stream runs out.
				if ("gaugeTitle".equals(elementLocalName)) {
					return this;
				} else if ("title".equals(elementLocalName)) {
					return this;
				}
			}break;
			}
		}
		
		return this;
	}
	
	protected void fromXMLAttributes(Map<String,String> map) throws XMLStreamException {
		String s;
		
		// Only mode is taken from the attribute map, and if the attribute is absent the current
		// mode is left unchanged.
		s = super.consumeAttribute(map, "mode");
		if (s != null) {
			this.mode = TitleMode.find(s);
		}
	}

	@Override
	public String toXML() throws XMLStreamException {
		return this.toXML("");
	}
	
	public String toXML(String preferredName) throws XMLStreamException {
		String element = "title";
		
		// A null or empty name falls back to "title". For example, toXML() produces
		// "<saw:title>...</saw:title>", while toXML("gaugeTitle") produces
		// "<saw:gaugeTitle>...</saw:gaugeTitle>".
		if (preferredName != null && !preferredName.isEmpty()) {
			element = preferredName;
		}
		
		StringBuilder result = new StringBuilder();
				
		result.append("<saw:" + element);
				
		if (mode != null) {
			result.append(" mode=\"").append(mode).append("\"");	
		}
		
		//In case of GaugeTitle we need to push out a different "name" attribute.
		if (this instanceof GaugeTitle && this.titleType != null) {
			result.append(" name=\"").append(this.titleType.getDisplayValue()).append("\"");
		}				
		result.append(">");
		
		// Children are written in the order caption, displayFormat, textFormat, each only if set.
		// titleType, transparentFill and border are not written, apart from the GaugeTitle name
		// attribute.
		if (caption != null) {
			result.append(caption.toXML());
		} 
		if (displayFormat != null) {
			result.append(displayFormat.toXML());
		} 
		if (format != null) {
			result.append(format.toXML());
		} 
		
		result.append("</saw:" + element + ">");
		
		return result.toString();		
	}
	
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		
		result = prime * result
				+ ((this.border == null) ? 0 : this.border.hashCode());

		result = prime * result
				+ ((this.titleType == null) ? 0 : this.titleType.hashCode());

		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (this.transparentFill ? 1231 : 1237);
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!super.equals(obj))
			return false;

		// Because the classes must match exactly, a ChartTitle never equals a GaugeTitle, even
		// when every field is the same.
		if (getClass() != obj.getClass())
			return false;

		ChartTitle other = (ChartTitle) obj;
		if (this.border == null) {
			if (other.border != null)
				return false;
		} else if (!this.border.equals(other.border))
			return false;
		if (this.titleType != other.titleType)
			return false;

		if (this.transparentFill != other.transparentFill)
			return false;

		return true;
	}
	
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Fields are read in exactly the order writeExternal writes them, then the superclass part
		// follows, so any change must be made on both sides.
		this.border = ((Border) Serializer.readObject(in, false, new double[0]));		
		this.titleType = ((TitleType) Serializer.readObject(in, false, new double[0]));

		this.transparentFill = Serializer.readBoolean(in, false, new double[0]);
		
		super.readExternal(in);		
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.border, false, new double[0]);
		Serializer.writeObject(out, this.titleType, false, new double[0]);
		
		Serializer.writeBoolean(out, this.transparentFill, false, new double[0]);
		
		super.writeExternal(out);		
	}

	
}
