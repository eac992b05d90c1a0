/*
 * Defines a headline view: a table view with two label formats and one set of tile properties.
 * Each nested class reads itself from a StAX reader until its own closing element and writes
 * itself as an XML string. toXMLViewContent appends these after the table content, and
 * processXMLElementEvent sends their start elements back to them while every other element goes to
 * the table view. The three enums map XML attribute strings to constants through a static map that
 * their constructors fill. Externalizable writes the headline state before the superclass state,
 * and readExternal reads it back in that same order.
 */
package oracle.bi.nanserver.svs.metadata.headline;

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
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;

@ClientModel
public class HeadlineViewDefn extends TableViewDefn implements HeadlineView, Externalizable {

    /**
     * Stays null until it is set or parsed from a headlineLabelOne element, and is left out of the
     * XML while null.
     */
    @ClientVersion(1.2)
    private HeadlineLabelFormat headlineLabelOne;
    /**
     * Parsed from the headlineLabelTwo element; like the first label it is omitted from the XML
     * when null.
     */
    @ClientVersion(1.2)
    private HeadlineLabelFormat headlineLabelTwo;
    /**
     * Parsed from the headlineProperties element and omitted from the XML when null.
     */
    @ClientVersion(1.2)
    private HeadlineProperties headlineProperties;

    public HeadlineLabelFormat getHeadlineLabelOne() {
        return headlineLabelOne;
    }

    public void setHeadlineLabelOne(HeadlineLabelFormat headlineLabelFormatOne) {
        this.headlineLabelOne = headlineLabelFormatOne;
    }

    public HeadlineLabelFormat getHeadlineLabelTwo() {
        return headlineLabelTwo;
    }

    public void setHeadlineLabelTwo(HeadlineLabelFormat headlineLabelFormatTwo) {
        this.headlineLabelTwo = headlineLabelFormatTwo;
    }

    public HeadlineProperties getHeadlineProperties() {
        return headlineProperties;
    }

    public void getHeadlineProperties(HeadlineProperties headlineProperties) {
        this.headlineProperties = headlineProperties;
    }

    @ClientVersion(1.2)
    @ClientModel
    public enum TileStyle {
        STYLE0("style0"), STYLE1("style1"), STYLE2("style2"), STYLE3("style3");
        private final String value;
        /**
         * Enum constants are built before the class's other static fields are initialized, so the
         * map is created lazily by the first constructor call. Giving this field an initializer
         * would reset it after the constants had filled it.
         */
        private static Map<String, TileStyle> valueMap;

        private TileStyle(String s) {
            value = s;
            addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                valueMap = new HashMap<>(4);
            }
            valueMap.put(value, this);
        }

        public String getValue() {
            return value;
        }

        /**
         * Maps an XML value to its constant; for example find("style2") returns STYLE2. An unknown
         * string or null finds nothing in the map and throws IllegalArgumentException, so a bad
         * attribute fails the parse.
         */
        public static TileStyle find(String val) {
            TileStyle tileStyle = valueMap.get(val);
            if (tileStyle != null) {
                return tileStyle;
            }
            throw new IllegalArgumentException("Invalid TileStyle: " + val);
        }
    }

    @ClientVersion(1.2)
    @ClientModel
    public enum HeadlineVAlign {
        TOP("top"), MIDDLE("middle");

        private final String value;
        /**
         * Filled lazily for the same reason as the TileStyle map: the constants run their
         * constructors before static initializers would.
         */
        private static Map<String, HeadlineVAlign> valueMap;

        private HeadlineVAlign(String s) {
            value = s;
            addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                valueMap = new HashMap<>(2);
            }
            valueMap.put(value, this);
        }

        public String getValue() {
            return value;
        }

        /**
         * For example find("middle") returns MIDDLE; any other string, including a differently
         * cased one, throws IllegalArgumentException.
         */
        public static HeadlineVAlign find(String val) {
            HeadlineVAlign align = valueMap.get(val);
            if (align != null) {
                return align;
            }
            throw new IllegalArgumentException("Invalid HeadlineVAlign: " + val);
        }
    }

    @ClientVersion(1.2)
    @ClientModel
    public enum TileSizeType {
        SMALL("small"), MEDIUM("medium"), LARGE("large"), CUSTOM("custom");

        private final String value;
        /**
         * Filled by the constructors through addToValueMap, keyed by the lowercase XML value.
         */
        private static Map<String, TileSizeType> valueMap;

        private TileSizeType(String s) {
            value = s;
            addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                valueMap = new HashMap<>(4);
            }
            valueMap.put(value, this);
        }

        public String getValue() {
            return value;
        }

        /**
         * For example find("large") returns LARGE; an unknown value throws, which stops parsing of
         * the enclosing properties element.
         */
        public static TileSizeType find(String val) {
            TileSizeType tileSizeType = valueMap.get(val);
            if (tileSizeType != null) {
                return tileSizeType;
            }
            throw new IllegalArgumentException("Invalid TileSizeType: " + val);
        }
    }

    /**
     * Encapsulates Headline view labels' format.
     */
    @ClientVersion(1.2)
    @ClientModel
    public static class HeadlineLabelFormat extends AbstractXMLizable2<HeadlineLabelFormat> implements Externalizable {
        /**
         * Defaults to true and keeps that value when the XML has no such attribute.
         */
        private boolean useMeasurePropertyAsLabel = true;
        private Caption caption;
        private DisplayFormat displayFormat;

        public boolean getUseMeasurePropertyAsLabel() {
            return useMeasurePropertyAsLabel;
        }

        public void setUseMeasurePropertyAsLabel(boolean useMeasurePropertyAsLabel) {
            this.useMeasurePropertyAsLabel = useMeasurePropertyAsLabel;
        }

        public Caption getCaption() {
            return caption;
        }

        public void setCaption(Caption caption) {
            this.caption = caption;
        }

        public DisplayFormat getDisplayFormat() {
            return displayFormat;
        }

        public void setDisplayFormat(DisplayFormat df) {
            this.displayFormat = df;
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> properties) throws XMLStreamException {
            // The superclass attributes are handled first, then this class's one attribute.
            super.fromXMLAttributes(properties);
            String attValue;
            // useMeasurePropertyAsLabel
            attValue = super.consumeAttribute(properties, "useMeasurePropertyAsLabel");
            if (attValue != null) {
                // Boolean.valueOf gives true only for "true" in any letter case, so any other
                // text, such as "yes", sets the flag to false.
                useMeasurePropertyAsLabel = Boolean.valueOf(attValue);
            }
        }

        @Override
        public HeadlineLabelFormat fromXML(XMLStreamReader r, String name) throws XMLStreamException {
            // Callers pass the element name so that the loop knows which end tag closes this
            // object; processXMLElementEvent passes headlineLabelOne or headlineLabelTwo.
            if (name == null || name.isEmpty()) {
                // use default name
                name = "headlineLabelFormat";
            }

            // First get all the attributes
            super.fromXMLAttributes(r);

            // Then parse the remaining contents
            while (r.hasNext()) {
                // Child elements may come in any order. A caption replaces any earlier caption,
                // while an existing displayFormat is reused and parsed into again.
                int event = r.next();
                switch (event) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = r.getName().getLocalPart();
                    if ("caption".equals(tag)) {
                        caption = new Caption();
                        caption.fromXML(r);
                    } else if ("displayFormat".equals(tag)) {
                        if (displayFormat == null) {
                            displayFormat = new DisplayFormat();
                        }
                        displayFormat.fromXML(r);
                    } else {
                        // Unknown child tags are reported through addUnhandledElement and do not
                        // stop the loop.
                        super.addUnhandledElement(tag, logger, this.getClass().getName());
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    // End tags with another name, such as those of children that were not
                    // consumed, leave the loop running; only the matching end tag returns.
                    if (name.equals(r.getName().getLocalPart())) {
                        return this;
                    }
                default:
                    // nothing to do
                }
            }

            // Reached only when the stream runs out before this element's end tag.
            throw new XMLStreamException("Invalid HeadlineLabelFormat XML");
        }

        @Override
        public HeadlineLabelFormat fromXML(XMLStreamReader r) throws XMLStreamException {
            // use default name
            return fromXML(r, "");
        }

        /**
         * The flag is always written, even at its true default. For example, toXML(null) on a new
         * instance gives <saw:headlineLabelFormat
         * useMeasurePropertyAsLabel="true"></saw:headlineLabelFormat>.
         */
        public String toXML(String name) throws XMLStreamException {
            if (name == null || name.isEmpty()) {
                name = "headlineLabelFormat";
            }
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:" + name);

            sb.append(" useMeasurePropertyAsLabel=\"" + (useMeasurePropertyAsLabel ? "true" : "false") + "\"");
            sb.append(">");

            // Children are written caption first and then displayFormat, and the parser in fromXML
            // accepts that order.
            if (caption != null) {
                caption.toXML(sb);
            }
            if (displayFormat != null) {
                sb.append(displayFormat.toXML());
            }
            sb.append("</saw:" + name + ">");
            return sb.toString();
        }

        @Override
        public String toString() {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Reads caption, displayFormat and the flag in the order writeExternal writes them,
            // then the superclass state.
            caption = (Caption) Serializer.readObject(in, false);
            displayFormat = (DisplayFormat) Serializer.readObject(in, false);
            useMeasurePropertyAsLabel = Serializer.readBoolean(in, false);
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            // The label fields are written only when VersionUtil.isSupportedByClient accepts
            // version 1.2; otherwise only the superclass state is written.
            if (VersionUtil.isSupportedByClient(null, 1.2)) {
                Serializer.writeObject(out, caption, false);
                Serializer.writeObject(out, displayFormat, false);
                Serializer.writeBoolean(out, useMeasurePropertyAsLabel, false);
            }
            super.writeExternal(out);
        }

    }

    /**
     * Encapsulates Headline view properties.
     */
    @ClientVersion(1.2)
    @ClientModel
    public static class HeadlineProperties extends AbstractXMLizable2<HeadlineProperties> implements Externalizable {
        /**
         * The style, size and alignment defaults are written to XML unless a setter has set them
         * to null.
         */
        private TileStyle tileStyle = TileStyle.STYLE1;
        private TileSizeType tileSizeType = TileSizeType.MEDIUM;
        private HeadlineVAlign vAlign = HeadlineVAlign.TOP;
        /**
         * Zero means unset: toXML writes width and height only when they are positive.
         */
        private int width;
        private int height;
        private Color bgColor;
        private Color borderColor;
        private boolean compress;

        public TileStyle getTileStyle() {
            return tileStyle;
        }

        public void setTileStyle(TileStyle tileStyle) {
            this.tileStyle = tileStyle;
        }

        public TileSizeType getTileSizeType() {
            return tileSizeType;
        }

        public void setTileSizeType(TileSizeType tileSizeType) {
            this.tileSizeType = tileSizeType;
        }

        public HeadlineVAlign getVAlign() {
            return vAlign;
        }

        public void setVAlign(HeadlineVAlign vAlign) {
            this.vAlign = vAlign;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public Color getBgColor() {
            return bgColor;
        }

        public void setBgColor(Color bgColor) {
            this.bgColor = bgColor;
        }

        public Color getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(Color borderColor) {
            this.borderColor = borderColor;
        }

        public boolean getCompress() {
            return compress;
        }

        public void setCompress(boolean compress) {
            this.compress = compress;
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> properties) throws XMLStreamException {
            String attValue;
            // tileStyle
            attValue = super.consumeAttribute(properties, "style");
            if (attValue != null) {
                tileStyle = TileStyle.find(attValue);
            }
            // tileSizeType
            attValue = super.consumeAttribute(properties, "size");
            if (attValue != null) {
                tileSizeType = TileSizeType.find(attValue);
            }
            // vAlign
            attValue = super.consumeAttribute(properties, "vAlign");
            if (attValue != null) {
                vAlign = HeadlineVAlign.find(attValue);
            }
            // width
            attValue = super.consumeAttribute(properties, "width");
            if (attValue != null) {
                // A non-numeric value makes Integer.valueOf throw NumberFormatException, which
                // ends the parse.
                width = Integer.valueOf(attValue);
            }
            // height
            attValue = super.consumeAttribute(properties, "height");
            if (attValue != null) {
                height = Integer.valueOf(attValue);
            }
            // bgColor
            attValue = super.consumeAttribute(properties, "bgColor");
            if (attValue != null) {
                // Colors are built from the attribute text, and toXML writes them back through
                // string concatenation.
                bgColor = new Color(attValue);
            }
            // borderColor
            attValue = super.consumeAttribute(properties, "borderColor");
            if (attValue != null) {
                borderColor = new Color(attValue);
            }
            // compress
            attValue = super.consumeAttribute(properties, "compress");
            if (attValue != null) {
                compress = Boolean.valueOf(attValue);
            }

            // Unlike HeadlineLabelFormat, this class takes its own attributes before handing the
            // remaining ones to the superclass.
            super.fromXMLAttributes(properties);
        }

        @Override
        public HeadlineProperties fromXML(XMLStreamReader r, String name) throws XMLStreamException {
            if (name == null || name.isEmpty()) {
                // use default name
                name = "headlineProperties";
            }

            // First get all the attributes
            super.fromXMLAttributes(r);

            // Then parse the remaining contents
            while (r.hasNext()) {
                int event = r.next();
                switch (event) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = r.getName().getLocalPart();
                    super.addUnhandledElement(tag, logger, this.getClass().getName());
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    if (name.equals(r.getName().getLocalPart())) {
                        return this;
                    }
                default:
                    // nothing to do
                }
            }

            // Thrown when the stream ends before the closing headlineProperties element is found.
            throw new XMLStreamException("Invalid HeadlineProperties XML");
        }

        public String toXML(String name) throws XMLStreamException {
            if (name == null || name.isEmpty()) {
                // use default name
                name = "headlineProperties";
            }

            // Written as a self-closing element with no children. For example, a new instance with
            // no setters called gives <saw:headlineProperties style="style1" size="medium"
            // vAlign="top"/>.
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:" + name);

            if (tileStyle != null) {
                sb.append(" style=\"" + tileStyle.getValue() + "\"");
            }
            if (tileSizeType != null) {
                sb.append(" size=\"" + tileSizeType.getValue() + "\"");
            }
            if (vAlign != null) {
                sb.append(" vAlign=\"" + vAlign.getValue() + "\"");
            }
            if (width > 0) {
                sb.append(" width=\"" + width + "\"");
            }
            if (height > 0) {
                sb.append(" height=\"" + height + "\"");
            }
            if (bgColor != null) {
                sb.append(" bgColor=\"" + bgColor + "\"");
            }
            if (borderColor != null) {
                sb.append(" borderColor=\"" + borderColor + "\"");
            }
            // compress is written only when true, so false is left to the default when the XML is
            // read back.
            if (compress) {
                sb.append(" compress=\"" + (compress ? "true" : "false") + "\"");
            }

            sb.append("/>");

            return sb.toString();
        }

        @Override
        public String toString() {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // The order here, starting with bgColor and borderColor and ending with width, has to
            // match writeExternal field for field.
            bgColor = (Color) Serializer.readObject(in, false);
            borderColor = (Color) Serializer.readObject(in, false);
            compress = Serializer.readBoolean(in, false);
            height = Serializer.readInt(in, false);
            tileSizeType = (TileSizeType) Serializer.readObject(in, false);
            tileStyle = (TileStyle) Serializer.readObject(in, false);
            vAlign = (HeadlineVAlign) Serializer.readObject(in, false);
            width = Serializer.readInt(in, false);
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            // The properties are written only when VersionUtil.isSupportedByClient accepts version
            // 1.2, and the superclass state always follows.
            if (VersionUtil.isSupportedByClient(null, 1.2)) {
                Serializer.writeObject(out, bgColor, false);
                Serializer.writeObject(out, borderColor, false);
                Serializer.writeBoolean(out, compress, false);
                Serializer.writeInt(out, height, false);
                Serializer.writeObject(out, tileSizeType, false);
                Serializer.writeObject(out, tileStyle, false);
                Serializer.writeObject(out, vAlign, false);
                Serializer.writeInt(out, width, false);
            }
            super.writeExternal(out);
        }
    }

    @Override
    protected void toXMLViewContent(StringBuilder sb) throws XMLStreamException {
        // Headline elements come after the table content. The two labels get distinct element
        // names so that processXMLElementEvent can tell them apart.
        super.toXMLViewContent(sb);
        if (headlineLabelOne != null) {
            sb.append(headlineLabelOne.toXML("headlineLabelOne"));
        }
        if (headlineLabelTwo != null) {
            sb.append(headlineLabelTwo.toXML("headlineLabelTwo"));
        }
        if (headlineProperties != null) {
            sb.append(headlineProperties.toXML());
        }
    }

    @Override
    protected void processXMLElementEvent(int eventType, XMLStreamReader r) throws XMLStreamException {
        // Headline sub elements are handled here, everything else goes to the table view.
        switch (eventType) {
        // Only start elements are handled. An existing headline object is reused and parsed into
        // again, and each one consumes events up to its own end tag.
        case XMLStreamConstants.START_ELEMENT:
            String tag = r.getName().getLocalPart();
            if ("headlineLabelOne".equals(tag)) {
                if (headlineLabelOne == null) {
                    headlineLabelOne = new HeadlineLabelFormat();
                }
                headlineLabelOne.fromXML(r, "headlineLabelOne");
            } else if ("headlineLabelTwo".equals(tag)) {
                if (headlineLabelTwo == null) {
                    headlineLabelTwo = new HeadlineLabelFormat();
                }
                headlineLabelTwo.fromXML(r, "headlineLabelTwo");
            } else if ("headlineProperties".equals(tag)) {
                if (headlineProperties == null) {
                    headlineProperties = new HeadlineProperties();
                }
                headlineProperties.fromXML(r);
            } else {
                // Every tag that is not a headline tag is left to the table view's handling.
                super.processXMLElementEvent(eventType, r);
            }
            break;
        // Other event types are neither handled here nor passed on to the superclass.
        default:
            // nothing to do
        }
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The three headline objects are read in the order writeExternal writes them, each with
        // the same 1.2 version argument as their @ClientVersion annotations, before the table view
        // state.
        headlineLabelOne = (HeadlineLabelFormat) Serializer.readObject(in, false, 1.2);
        headlineLabelTwo = (HeadlineLabelFormat) Serializer.readObject(in, false, 1.2);
        headlineProperties = (HeadlineProperties) Serializer.readObject(in, false, 1.2);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The headline objects go first so that readExternal can read them before the superclass
        // state.
        Serializer.writeObject(out, headlineLabelOne, false, 1.2);
        Serializer.writeObject(out, headlineLabelTwo, false, 1.2);
        Serializer.writeObject(out, headlineProperties, false, 1.2);
        super.writeExternal(out);
    }
}
