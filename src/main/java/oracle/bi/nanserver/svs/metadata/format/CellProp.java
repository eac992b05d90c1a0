/*
 * Holds a cell's alignment, background colour and text-wrap settings, and moves them between XML
 * attributes, an externalized object stream and in-memory fields. Parsing runs fromXML, which
 * gathers the four known attributes through collectXMLAttributes and passes any it finds to
 * fromXMLAttributes. toXMLAttributes writes the same names back using each enum's display value,
 * so its output parses back to equal values. The two nested enums keep static lookup maps, filled
 * from their constructors, for integer and display-string lookups. equals, hashCode, readExternal
 * and writeExternal each cover the same four fields plus the superclass state.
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

@ClientModel
public class CellProp extends AbstractXMLizable<CellProp> implements Externalizable {

    /**
     * Horizontal alignment; each constant carries a numeric code and the lowercase name used in
     * XML attributes.
     */
    @ClientModel
    public enum HAlign {

        DEFAULT(0, "default"), LEFT(1, "left"), RIGHT(2, "right"), CENTER(3, "center");

        private final int value;

        private final String displayValue;

        /**
         * These maps have no initializers because enum constants are constructed before static
         * initializers run, so an initializer here would replace the filled map with an empty one.
         */
        private static Map<Integer, HAlign> valueMap;
        private static Map<String, HAlign> displayValueMap;

        private HAlign(int value, String displayValue) {
            this.value = value;
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        /**
         * Runs once per constant during enum class initialization, creating each map on first use
         * and registering the constant under its code and its display name.
         */
        private void addToDisplayValueMap() {

            if (valueMap == null) {
                valueMap = new HashMap<>(4);
            }
            valueMap.put(Integer.valueOf(value), this);

            if (displayValueMap == null) {
                displayValueMap = new HashMap<>(4);
            }
            displayValueMap.put(displayValue, this);
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a numeric code back to its constant; any code outside 0 to 3 throws
         * IllegalArgumentException instead of returning null.
         */
        public static HAlign find(int value) {
            HAlign ha = valueMap.get(Integer.valueOf(value));
            if (ha != null) {
                return ha;
            }
            throw new IllegalArgumentException("Invalid HAlign property: " + value);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Looks up by exact, case-sensitive display name, so "left" resolves while "Left" throws
         * IllegalArgumentException whose message is the given text.
         */
        public static HAlign find(String displayValue) {
            HAlign ha = displayValueMap.get(displayValue);
            if (ha != null) {
                return ha;
            }
            throw new IllegalArgumentException(displayValue);
        }
    }

    /**
     * Vertical counterpart of HAlign, built and looked up the same way, with the same map
     * initialization order.
     */
    @ClientModel
    public enum VAlign {

        DEFAULT(0, "default"), TOP(1, "top"), BOTTOM(2, "bottom"), MIDDLE(3, "middle");

        private final int value;

        private final String displayValue;

        private static Map<Integer, VAlign> valueMap;
        private static Map<String, VAlign> displayValueMap;

        private VAlign(int value, String displayValue) {
            this.value = value;
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {

            if (valueMap == null) {
                valueMap = new HashMap<>(4);
            }
            valueMap.put(Integer.valueOf(value), this);

            if (displayValueMap == null) {
                displayValueMap = new HashMap<>(4);
            }
            displayValueMap.put(displayValue, this);
        }

        public int getValue() {
            return value;
        }

        public static VAlign find(int value) {
            VAlign va = valueMap.get(Integer.valueOf(value));
            if (va != null) {
                return va;
            }
            throw new IllegalArgumentException("Invalid VAlign property: " + value);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        public static VAlign find(String displayValue) {
            VAlign va = displayValueMap.get(displayValue);
            if (va != null) {
                return va;
            }
            throw new IllegalArgumentException(displayValue);
        }
    }

    /**
     * The defaults are DEFAULT alignments, no background colour and wrapping on; the hasNonDefault
     * methods compare against exactly these values.
     */
    public HAlign hAlign = HAlign.DEFAULT;
    public VAlign vAlign = VAlign.DEFAULT;
    public Color backgroundColor;
    public Boolean wrapText = Boolean.TRUE;

    @Override
    public CellProp fromXML(XMLStreamReader reader) throws XMLStreamException {
        // Only the four names in collectXMLAttributes are read; when none is present the fields
        // keep their current values.
        Map<String, String> attributeMap = collectXMLAttributes(reader);
        if (attributeMap.size() > 0) {
            fromXMLAttributes(attributeMap);
        }
        return this;
    }

    @Override
    public void fromXMLAttributes(Map<String, String> attributeMap) {

        // Each attribute is optional and overrides its field only when present; an unknown vAlign
        // name throws after hAlign has already been changed.
        String sHAlign = attributeMap.get("hAlign");
        if (sHAlign != null) {
            hAlign = HAlign.find(sHAlign);
        }

        String sVAlign = attributeMap.get("vAlign");
        if (sVAlign != null) {
            vAlign = VAlign.find(sVAlign);
        }

        String sBackgroundColor = attributeMap.get("backgroundColor");
        if (sBackgroundColor != null) {
            backgroundColor = new Color(sBackgroundColor);
        }

        // Boolean.parseBoolean yields true only for "true" in any case, so "yes" or "1" turns
        // wrapping off.
        String sWrapText = attributeMap.get("wrapText");
        if (sWrapText != null) {
            wrapText = Boolean.parseBoolean(sWrapText);
        }
    }

    /**
     * Static helper that builds a fresh map by asking XMLUtils.addXMLAttributeValue for each of
     * the four names in turn; fromXML treats an empty result as nothing to apply.
     */
    public static Map<String, String> collectXMLAttributes(XMLStreamReader reader)
            throws XMLStreamException {

        // Return this map
        Map<String, String> retMap = new HashMap<String, String>();

        // Gather up XML attributes

        String attrName = "hAlign";
        XMLUtils.addXMLAttributeValue(reader, retMap, attrName);

        attrName = "vAlign";
        XMLUtils.addXMLAttributeValue(reader, retMap, attrName);

        attrName = "backgroundColor";
        XMLUtils.addXMLAttributeValue(reader, retMap, attrName);

        attrName = "wrapText";
        XMLUtils.addXMLAttributeValue(reader, retMap, attrName);

        return retMap;
    }

    /**
     * Each attribute gets a leading space so the text can follow an element name directly; with
     * default fields the result is  hAlign="default" vAlign="default" wrapText="true".
     */
    public void toXMLAttributes(StringBuilder sb) throws XMLStreamException {

        if (hAlign != null) {
            sb.append(" hAlign=\"").append(hAlign.getDisplayValue()).append("\"");
        }
        if (vAlign != null) {
            sb.append(" vAlign=\"").append(vAlign.getDisplayValue()).append("\"");
        }
        // A Color whose value is null writes nothing, although hasNonDefaultValue still counts
        // that Color as set.
        if (backgroundColor != null && backgroundColor.value != null) {
            sb.append(" backgroundColor=\"").append(backgroundColor.value).append("\"");
        }
        if (wrapText != null) {
            sb.append(" wrapText=\"").append(wrapText.toString()).append("\"");
        }
    }

    /**
     * A non-null backgroundColor counts as non-default whatever its value.
     */
    public boolean hasNonDefaultValue() {
        return hasNonDefaultHAlignValue() || hasNonDefaultVAlignValue()
                || backgroundColor != null || hasNonDefaultWrapTextValue();
    }

    public boolean hasNonDefaultHAlignValue() {
        return hAlign != HAlign.DEFAULT;
    }

    public boolean hasNonDefaultVAlignValue() {
        return vAlign != VAlign.DEFAULT;
    }

    public boolean hasNonDefaultWrapTextValue() {
        return wrapText != Boolean.TRUE;
    }

    @Override
    public String toString() {
        return "HAlign: " + hAlign + " VAlign: " + vAlign + " backgroud Color : " + backgroundColor
                + ", wrapeText : " + wrapText;
    }

    @Override
    public int hashCode() {

        final int prime = 31;
        // Folds in the superclass hash first, then each field with the multiply-by-31 scheme, over
        // the same fields equals compares, so equal objects hash alike.
        int retVal = super.hashCode();
        retVal = prime * retVal + (backgroundColor == null ? 0 : backgroundColor.hashCode());
        retVal = prime * retVal + (hAlign == null ? 0 : hAlign.hashCode());
        retVal = prime * retVal + (vAlign == null ? 0 : vAlign.hashCode());
        retVal = prime * retVal + (wrapText == null ? 0 : wrapText.hashCode());

        return retVal;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true; // they are the same
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final CellProp other = (CellProp) obj;
        if (backgroundColor == null) {
            if (other.backgroundColor != null) {
                return false;
            }
        } else if (!backgroundColor.equals(other.backgroundColor)) {
            return false;
        }

        // Identity comparison suffices because each enum constant is a single instance.
        if (hAlign != other.hAlign) {
            return false;
        }

        if (vAlign != other.vAlign) {
            return false;
        }

        if (wrapText == null) {
            if (other.wrapText != null) {
                return false;
            }
        } else if (!wrapText.equals(other.wrapText)) {
            return false;
        }

        return true;
    }

    @Override
    public void readExternal(ObjectInput objIn) throws IOException, ClassNotFoundException {
        // Fields are read in exactly the order writeExternal writes them, with superclass state
        // last; reordering either side breaks streams written by the other.
        backgroundColor = (Color) Serializer.readObject(objIn, false, new double[0]);
        hAlign = (HAlign) Serializer.readObject(objIn, false, new double[0]);
        vAlign = (VAlign) Serializer.readObject(objIn, false, new double[0]);
        wrapText = (Boolean) Serializer.readObject(objIn, false, new double[0]);

        super.readExternal(objIn);
    }

    @Override
    public void writeExternal(ObjectOutput objOut) throws IOException {
        Serializer.writeObject(objOut, backgroundColor, false, new double[0]);
        Serializer.writeObject(objOut, hAlign, false, new double[0]);
        Serializer.writeObject(objOut, vAlign, false, new double[0]);
        Serializer.writeObject(objOut, wrapText, false, new double[0]);

        super.writeExternal(objOut);
    }
}
