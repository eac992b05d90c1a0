/*
 * Models a slider filter control. Its orientation, label location and size are held as enums, and
 * its increment size, value-label count and tick count as strings with defaults. Each enum keeps a
 * string-to-constant map filled by its constructors; fromXMLAttributes uses it to turn attribute
 * values into constants, and toXMLAttributes turns constants back through their value field.
 * fromXML reads the attributes, parses an optional codeColumnLabel child into a Caption and stops
 * at the closing filterUIControl element. The Externalizable methods write and read the six slider
 * fields in one fixed order before the superclass state.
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
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

/**
 * Models the slider filter control
 */
@ClientModel
@ClientVersion(2.0)
public class SliderFilterUIControlDefn extends ColumnFilterUIControlDefn implements Externalizable {

	/* HORIZONTAL | VERTICAL */
	@ClientModel
	@ClientVersion(2.0)
	public static enum Orientation {
		VERTICAL("vertical"),
		HORIZONTAL("horizontal");
		
		private final String value;
		/**
		 * Registers "vertical" or "horizontal" in valueMap as the constant is created, which
		 * happens before any static initializer of the enum runs.
		 */
		private Orientation(String value) {
		
			this.value = value;
			this.addToValueMap();
		}
		
		/**
		 * Has no initializer, for the same reason as the Operator map in FilterOperatorDefn;
		 * addToValueMap creates it on first use.
		 */
		private static Map<String, Orientation> valueMap;
		private void addToValueMap(){		
			if (valueMap == null){
				valueMap = new HashMap<String, Orientation>(2);
			}
			valueMap.put(this.value, this);
		}

		public String getValue() {
			return value;
		}
		
		/**
		 * Exact match on the attribute value; anything else, including null, throws
		 * IllegalArgumentException.
		 */
		public static Orientation find(String value) {
		
			Orientation orientation = valueMap.get(value);
			if (orientation != null) {
				return orientation;
			}
			throw new IllegalArgumentException("Invalid Orientation: "+value);
		}
	}
	
	/**
	 * Null until set or read from XML; toXMLAttributes omits the attribute while it is null.
	 */
	private Orientation orientation;
		
	/* Determines the location of the value labels relative to the slider itself. */
	@ClientModel
	@ClientVersion(2.0)
	public static enum LabelLocation {
		/**
		 * Names and XML strings differ: LOGICAL_INSIDE_OF_CTRL, LOGICAL_TOP_OF_CTRL and
		 * LOGICAL_BOTTOM_OF_CTRL use strings without the logical prefix, such as
		 * "insideOfControl".
		 */
		LOGICAL_LEFT_OF_CTRL("logicalLeftOfControl"),
		LOGICAL_RIGHT_OF_CTRL("logicalRightOfControl"),
		LOGICAL_INSIDE_OF_CTRL("insideOfControl"),
		LOGICAL_TOP_OF_CTRL("topOfControl"),
		LOGICAL_BOTTOM_OF_CTRL("bottomOfControl");
		
		private final String value;
		private LabelLocation(String value) {
		
			this.value = value;
			this.addToValueMap();
		}
		
		private static Map<String, LabelLocation> valueMap;
		private void addToValueMap(){		
			if (valueMap == null){
				valueMap = new HashMap<String, LabelLocation>(5);
			}
			valueMap.put(this.value, this);
		}

		public String getValue() {
			return value;
		}
		
		public static LabelLocation find(String value) {
		
			LabelLocation labelLocation = valueMap.get(value);
			if (labelLocation != null) {
				return labelLocation;
			}
			throw new IllegalArgumentException("Invalid LabelLocation: "+value);
		}
	}
	
	private LabelLocation labelLocation;
	
	/* Determines the size of the entire slider control portion */
	@ClientModel
	@ClientVersion(2.0)
	public static enum ControlSize {
		/**
		 * The XML strings carry a Size suffix, so MEDIUM is written and read as "mediumSize".
		 */
		SMALL("smallSize"),
		MEDIUM("mediumSize"),
		LARGE("largeSize");
		
		private final String value;
		private ControlSize(String value) {
		
			this.value = value;
			this.addToValueMap();
		}
		
		private static Map<String, ControlSize> valueMap;
		private void addToValueMap(){		
			if (valueMap == null){
				valueMap = new HashMap<String, ControlSize>(2);
			}
			valueMap.put(this.value, this);
		}

		public String getValue() {
			return value;
		}
		
		public static ControlSize find(String value) {
		
			ControlSize controlSize = valueMap.get(value);
			if (controlSize != null) {
				return controlSize;
			}
			throw new IllegalArgumentException("Invalid ControlSize: "+value);
		}
	}
	
	/**
	 * Also null by default, so no controlSize attribute is written until it is set.
	 */
	private ControlSize controlSize;
	
	/**
	 * Kept as strings and never parsed here, so non-numeric attribute text is accepted and written
	 * back unchanged; the defaults remain when the attribute is absent or empty.
	 */
	private String increamentSize = "1"; //default value
	private String numValueLabels = "2"; //default value
	private String numTicksBetweenLabels = "0"; //default value
	
	@Override 
	public SliderFilterUIControlDefn fromXML(XMLStreamReader xsr) throws XMLStreamException {
		
		String localName;
		// Attributes, the inherited ones included, are read while the reader is on the opening
		// element.
		this.fromXMLAttributes(xsr);
		
		while (xsr.hasNext()) {
			switch (xsr.next()) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xsr.getName().getLocalPart();
					// A codeColumnLabel child replaces any existing caption with a new Caption
					// that parses itself from the reader; any other child element is passed to
					// addUnhandledElement, and the loop carries on.
					if ("codeColumnLabel".equals(localName)) {
						this.codeColumnLabel = new Caption();
						this.codeColumnLabel.fromXML(xsr);
					} else {
						super.addUnhandledElement(localName, logger, this.getClass().getName());
					}						
					break;
				case XMLStreamConstants.END_ELEMENT:
					localName = xsr.getName().getLocalPart();
					// The closing element name is fixed to filterUIControl, the name the
					// superclass toXML writes; running out of input before it raises the exception
					// below.
					if ("filterUIControl".equals(localName))	{
						// end of XML
						return this;
					}
					break;
				default:
					break;
			}

		}
		throw new XMLStreamException("Invalid XML document, no closing 'slider' element found!");
	}
	
	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {

		// The superclass reads its attributes first. Each slider attribute is then applied only
		// when it is present and non-empty, so a missing or blank one keeps the current value.
		super.fromXMLAttributes(attrs);
			
		//attribute values
		String oreientationStr = super.consumeAttribute(attrs, "orientation");
		if (oreientationStr != null && !oreientationStr.isEmpty()) {
			// An unknown value, such as orientation="diagonal", makes find throw
			// IllegalArgumentException, which ends the parse.
			this.orientation = Orientation.find(oreientationStr);
		}
		
		String labelLocationStr = super.consumeAttribute(attrs, "labelLocation");
		if (labelLocationStr != null && !labelLocationStr.isEmpty()) {
			this.labelLocation = LabelLocation.find(labelLocationStr);
		}
		
		String controlSizeStr = super.consumeAttribute(attrs, "controlSize");
		if (controlSizeStr != null && !controlSizeStr.isEmpty()) {
			this.controlSize = ControlSize.find(controlSizeStr);
		}
		
		String increamentSizeStr = super.consumeAttribute(attrs, "increamentSize");
		if (increamentSizeStr != null && !increamentSizeStr.isEmpty()) {
			// For example increamentSize="5" replaces the default "1", while increamentSize=""
			// leaves it at "1".
			this.increamentSize = increamentSizeStr;
		}
		
		String numValueLabelsStr = super.consumeAttribute(attrs, "numValueLabels");
		if (numValueLabelsStr != null && !numValueLabelsStr.isEmpty()) {
			this.numValueLabels = numValueLabelsStr;
		}
		
		String numTicksBetweenLabelsStr = super.consumeAttribute(attrs, "numTicksBetweenLabels");
		if (numTicksBetweenLabelsStr != null && !numTicksBetweenLabelsStr.isEmpty()) {
			this.numTicksBetweenLabels = numTicksBetweenLabelsStr;
		}
	}
	
	@Override
	protected void toXMLAttributes(StringBuilder sbXML) throws XMLStreamException {
		
		// Inherited attributes are written before the slider attributes.
		super.toXMLAttributes(sbXML);
		
		if (orientation != null) {
			sbXML.append(" orientation=\"");
			sbXML.append(orientation.value).append("\"");
		}
		
		if (labelLocation != null) {
			sbXML.append(" labelLocation=\"");
			sbXML.append(labelLocation.value).append("\"");
		}
		
		if (controlSize != null) {
			sbXML.append(" controlSize=\"");
			sbXML.append(controlSize.value).append("\"");
		}
		
		// The three string fields start with defaults, so a new slider writes increamentSize="1"
		// numValueLabels="2" numTicksBetweenLabels="0" unless a setter has stored null; each
		// attribute name must match the one fromXMLAttributes consumes.
		if (increamentSize != null) {
			sbXML.append(" increamentSize=\"");
			sbXML.append(increamentSize).append("\"");
		}
		
		if (numValueLabels != null) {
			sbXML.append(" numValueLabels=\"");
			sbXML.append(numValueLabels).append("\"");
		}
		
		if (numTicksBetweenLabels != null) {
			sbXML.append(" numTicksBetweenLabels=\"");
			sbXML.append(numTicksBetweenLabels).append("\"");
		}
	}

	public Orientation getOrientation() {
		return orientation;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public LabelLocation getLabelLocation() {
		return labelLocation;
	}

	public void setLabelLocation(LabelLocation labelLocation) {
		this.labelLocation = labelLocation;
	}

	public ControlSize getControlSize() {
		return controlSize;
	}

	public void setControlSize(ControlSize controlSize) {
		this.controlSize = controlSize;
	}
	
	public String getIncrementSize() {
		return increamentSize;
	}

	public void setIncreamentSize(String increamentSize) {
		this.increamentSize = increamentSize;
	}

	public String getNumValueLabels() {
		return numValueLabels;
	}

	public void setNumValueLabels(String numValueLabels) {
		this.numValueLabels = numValueLabels;
	}

	public String getNumTicksBetweenLabels() {
		return numTicksBetweenLabels;
	}

	public void setNumTicksBetweenLabels(String numTicksBetweenLabels) {
		this.numTicksBetweenLabels = numTicksBetweenLabels;
	}
	
	@Override
	public String toString(){
		return ClassUtil.toStr(this);
	}
	
	/* serialization mechanism */

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads the six fields in exactly the order writeExternal writes them (controlSize,
		// increamentSize, labelLocation, numTicksBetweenLabels, numValueLabels, orientation), then
		// the superclass state; changing one sequence without the other misaligns the stream.
		this.controlSize = (ControlSize) Serializer.readObject(in, false);
		this.increamentSize = (String) Serializer.readObject(in, false);
		this.labelLocation = (LabelLocation) Serializer.readObject(in, false);
		this.numTicksBetweenLabels = (String) Serializer.readObject(in, false);
		this.numValueLabels = (String) Serializer.readObject(in, false);
		this.orientation = (Orientation) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The six slider fields are written only when VersionUtil reports client support for
		// version 2.0; the superclass state is written in every case.
		if (VersionUtil.isSupportedByClient(null, 2.0)) {
			Serializer.writeObject(out, this.controlSize, false);
			Serializer.writeObject(out, this.increamentSize, false);
			Serializer.writeObject(out, this.labelLocation, false);
			Serializer.writeObject(out, this.numTicksBetweenLabels, false);
			Serializer.writeObject(out, this.numValueLabels, false);
			Serializer.writeObject(out, this.orientation, false);
		}
		super.writeExternal(out);
	}
}
