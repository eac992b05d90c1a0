/*
 * Holds one border's color, style and position, and converts it to and from XML attributes, Java
 * externalization and text. There are two attribute vocabularies. The plain form reads and writes
 * only color and style. The format-spec form uses borderColor, borderStyle and borderPosition, so
 * it also carries the position. A position is stored either as a number in positionNumber or as a
 * named constant in positionString, and the nested enums resolve their string or numeric codes
 * through static maps filled as each constant is built. Equality, hashing and externalization
 * cover all four fields and then defer to the superclass.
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
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * <p>
 * Model class for handling a border object. Border contains these attributes
 * <ul>
 * <li> style - One of the border styles in BorderStyle enum
 * <li> color - Color value specifying the border color
 * <li> position - Given either by name (BorderPositionByString) or by number (BorderPositionByNo)
 * </ul>
 */
@ClientModel
public class Border extends AbstractXMLizable<Border> implements Externalizable {

    /**
     * Named position, set by the matching constructor or by fromXMLAttributesFormatSpec when the
     * borderPosition value does not parse as an integer.
     */
    public BorderPositionByString positionString;
    /**
     * Numeric position; when both position fields are non-null, toXMLAttributesFormatSpec writes
     * this one and ignores positionString.
     */
    public BorderPositionByNo positionNumber;
    public BorderStyle style;
    public Color color;

    /**
     * Externalizable needs this public no-argument constructor; every field starts null until a
     * fromXML method or readExternal fills it.
     */
    public Border() {
    }

    /**
     * Each positional constructor sets only one of the two position fields and leaves the other
     * null.
     */
    public Border(BorderPositionByString position, BorderStyle style, Color color) {
        this.positionString = position;
        this.style = style;
        this.color = color;
    }

    public Border(BorderPositionByNo position, BorderStyle style, Color color) {
        this.positionNumber = position;
        this.style = style;
        this.color = color;
    }

    @Override
    public String toString() {
        // Unset fields print as null, so a border built with a named position shows
        // "BorderPosition Number : null".
        StringBuilder sb = new StringBuilder();
        sb.append("BorderPosition String : ");
        sb.append(positionString);
        sb.append(" BorderPosition Number : ");
        sb.append(positionNumber);
        sb.append(", BorderStyle : ");
        sb.append(style);
        sb.append(", color : ");
        sb.append(color);
        return sb.toString();
    }

    /**
     * int values for each border position
     *
     */
    @ClientModel
    public static class BorderPositionByNo implements Externalizable {
        /**
         * Any int is accepted; it is written and read as a single int with no range check here.
         */
        public int value;

        @Override
        public String toString() {
            return value + "";
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // For value 3 this gives 31 * 1 + 3 = 34.
            result = prime * result + value;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Requires an exact class match, so an instance of a subclass never equals a
            // BorderPositionByNo.
            if (getClass() != obj.getClass()) {
                return false;
            }
            BorderPositionByNo other = (BorderPositionByNo) obj;
            if (value != other.value) {
                return false;
            }
            return true;
        }

        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Must stay the counterpart of writeExternal: one int with the same flag.
            this.value = Serializer.readInt(in, false);
        }

        public void writeExternal(ObjectOutput out) throws IOException {
            Serializer.writeInt(out, this.value, false);
        }
    }

    /**
     * <p>
     * Enum definition for border position given by name.
     */
    @ClientModel
    public enum BorderPositionByString {
        /**
         * These strings are what the XML carries and what find accepts, e.g. "right" resolves to
         * RIGHT.
         */
        DEFAULT("default"), NONE("none"), TOP("top"), RIGHT("right"), BOTTOM("bottom"), LEFT("left"), ALL("all");

        private final String displayValue;
        /**
         * Keyed by display value; each constant adds itself once during class initialization, and
         * the map is only read afterwards.
         */
        private static Map<String, BorderPositionByString> displayValueMap;

        private BorderPositionByString(String displayValue) {
            this.displayValue = displayValue;
            // Add to display value lookup map
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                // created lazily, since enum constructors run before static initializers
                displayValueMap = new HashMap<String, BorderPositionByString>(7);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * The lookup is exact and case-sensitive, so "top" gives TOP. "Top" or any unknown string
         * throws IllegalArgumentException carrying that string.
         */
        public static BorderPositionByString find(String displayValue) {
            BorderPositionByString type = displayValueMap.get(displayValue);
            if (type != null) {
                return type;
            }
            throw new IllegalArgumentException(displayValue);
        }

        @Override
        public String toString() {
            return displayValue;
        }
    }

    /**
     * <p>
     * Enum definition for border style.
     */
    @ClientModel
    public enum BorderStyle {
        /**
         * Each constant has a numeric code and a display string, and both are unique, so each
         * lookup map ends with four entries.
         */
        DEFAULT(0, "default"), SINGLE(1, "single"), DOUBLE(2, "double"), THICK(3, "thick");

        private final int value;
        private final String displayValue;
        private static Map<Integer, BorderStyle> valueMap;
        private static Map<String, BorderStyle> displayValueMap;

        BorderStyle(int value, String displayValue) {
            this.value = value;
            this.displayValue = displayValue;
            // Add to value and display value lookup maps
            addToDisplayValueMap();
        }

        /**
         * Registers this constant under both its int code and its display string, so both find
         * overloads reach the same constant, e.g. 2 and "double" both give DOUBLE.
         */
        private void addToDisplayValueMap() {
            if (valueMap == null) {
                // created lazily, since enum constructors run before static initializers
                valueMap = new HashMap<Integer, BorderStyle>(4);
            }
            valueMap.put(value, this);
            if (displayValueMap == null) {
                // created lazily, since enum constructors run before static initializers
                displayValueMap = new HashMap<String, BorderStyle>(4);
            }
            displayValueMap.put(displayValue, this);
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown code such as 7 throws IllegalArgumentException naming the value.
         */
        public static BorderStyle find(int value) {
            BorderStyle type = valueMap.get(value);
            if (type != null) {
                return type;
            }
            throw new IllegalArgumentException("Invalid BorderStyle type property: " + value);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        public static BorderStyle find(String displayValue) {
            BorderStyle type = displayValueMap.get(displayValue);
            if (type != null) {
                return type;
            }
            throw new IllegalArgumentException(displayValue);
        }

        @Override
        public String toString() {
            return displayValue;
        }
    }

    /**
     * Reads only color and style from the current start tag; the position is not part of this
     * plain form. Fields whose attribute is absent keep their previous values, and this is
     * returned for chaining.
     */
    @Override
    public Border fromXML(XMLStreamReader reader) throws XMLStreamException {
        Map<String, String> map = collectXMLAttributes(reader);
        if (map.size() > 0) {
            fromXMLAttributes(map);
        }
        return this;
    }

    /**
     * Format-spec counterpart of fromXML; it reads the border-prefixed attribute names, including
     * the position.
     */
    public Border fromXMLFormatSpec(XMLStreamReader reader) throws XMLStreamException {
        Map<String, String> map = collectXMLAttributesFormatSpec(reader);
        if (map.size() > 0) {
            fromXMLAttributesFormatSpec(map);
        }
        return this;
    }

    /**
     * Each attribute is applied in turn, so an unknown style throws IllegalArgumentException after
     * the color has already been set.
     */
    public void fromXMLAttributesFormatSpec(Map<String, String> map) {
        String value = map.get("borderColor");
        if (value != null) {
            this.color = new Color(value);
        }
        value = map.get("borderStyle");
        if (value != null) {
            this.style = BorderStyle.find(value);
        }
        value = map.get("borderPosition");
        // A value such as "3" becomes positionNumber 3. "left" fails Integer.valueOf and falls
        // through to the named lookup, giving LEFT. A string that matches neither throws
        // IllegalArgumentException from find. Each call changes only one position field.
        if (value != null) {
            try {
                // integer based position value
                int p = Integer.valueOf(value);
                BorderPositionByNo pos = new BorderPositionByNo();
                pos.value = p;
                this.positionNumber = pos;
            } catch (NumberFormatException nfe) {
                // string based position value
                this.positionString = BorderPositionByString.find(value);
            }
        }
    }

    @Override
    public void fromXMLAttributes(Map<String, String> map) {
        String value = map.get("color");
        if (value != null) {
            this.color = new Color(value);
        }
        value = map.get("style");
        if (value != null) {
            this.style = BorderStyle.find(value);
        }
    }

    /**
     * Collects the keys that fromXMLAttributes looks up.
     */
    public static Map<String, String> collectXMLAttributes(XMLStreamReader reader) throws XMLStreamException {
        HashMap<String, String> map = new HashMap<String, String>();
        // collect the border attributes of the current tag
        XMLUtils.addXMLAttributeValue(reader, map, "color");
        XMLUtils.addXMLAttributeValue(reader, map, "style");
        return map;
    }

    public static Map<String, String> collectXMLAttributesFormatSpec(XMLStreamReader reader) throws XMLStreamException {
        HashMap<String, String> map = new HashMap<String, String>();
        // collect the border attributes of the current tag
        XMLUtils.addXMLAttributeValue(reader, map, "borderColor");
        XMLUtils.addXMLAttributeValue(reader, map, "borderStyle");
        XMLUtils.addXMLAttributeValue(reader, map, "borderPosition");
        return map;
    }

    /**
     * Writes out the border attributes in XML format with the color and style
     *
     * @param sb the string builder to write the attributes as XML
     * @throws XMLStreamException
     */
    public void toXMLAttributes(StringBuilder sb) throws XMLStreamException {
        // Each attribute begins with a space so the text can be appended straight after an element
        // name; null fields are skipped entirely.
        if (color != null) {
            sb.append(" color=\"").append(color.value).append("\"");
        }
        if (style != null) {
            sb.append(" style=\"").append(style.getDisplayValue()).append("\"");
        }
    }

    public void toXMLAttributesFormatSpec(StringBuilder sb) throws XMLStreamException {
        if (color != null) {
            sb.append(" borderColor=\"").append(color.value).append("\"");
        }
        if (style != null) {
            sb.append(" borderStyle=\"").append(style.getDisplayValue()).append("\"");
        }
        // The named branch writes the enum's display string, e.g. ALL becomes
        // borderPosition="all".
        if (positionNumber != null) {
            sb.append(" borderPosition=\"").append(positionNumber.toString()).append("\"");
        } else if (positionString != null) {
            sb.append(" borderPosition=\"").append(positionString.toString()).append("\"");
        }
    }

    /**
     * Returns true as soon as any field is non-null. A style of DEFAULT still counts, because only
     * null is tested.
     */
    public boolean hasNonDefaultValue() {
        if (color != null) {
            return true;
        }
        if (style != null) {
            return true;
        }
        if (this.positionNumber != null || this.positionString != null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash, matching equals, which also requires super.equals.
        int result = super.hashCode();
        result = prime * result + ((color == null) ? 0 : color.hashCode());
        result = prime * result + ((positionNumber == null) ? 0 : positionNumber.hashCode());
        result = prime * result + ((positionString == null) ? 0 : positionString.hashCode());
        result = prime * result + ((style == null) ? 0 : style.hashCode());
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
        Border other = (Border) obj;
        if (color == null) {
            if (other.color != null) {
                return false;
            }
        } else if (!color.equals(other.color)) {
            return false;
        }
        if (positionNumber == null) {
            if (other.positionNumber != null) {
                return false;
            }
        } else if (!positionNumber.equals(other.positionNumber)) {
            return false;
        }
        // Enum fields are compared by identity, which suffices because each constant is a single
        // instance.
        if (positionString != other.positionString) {
            return false;
        }
        if (style != other.style) {
            return false;
        }
        return true;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads the fields in the exact order writeExternal writes them, then the superclass
        // state; changing either order makes previously written streams read into the wrong
        // fields.
        color = Serializer.readObject(in, false);
        positionNumber = Serializer.readObject(in, false);
        positionString = (Border.BorderPositionByString) Serializer.readObject(in, false);
        style = (Border.BorderStyle) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The order here must mirror readExternal: color, positionNumber, positionString, style,
        // then the superclass.
        Serializer.writeObject(out, color, false);
        Serializer.writeObject(out, positionNumber, false);
        Serializer.writeObject(out, positionString, false);
        Serializer.writeObject(out, style, false);
        super.writeExternal(out);
    }

}
