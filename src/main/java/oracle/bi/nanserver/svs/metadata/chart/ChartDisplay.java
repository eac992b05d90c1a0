/*
 * Holds the display settings of a chart view: chart type and subtype, render format, mode, style,
 * background, waterfall bar colours and several optional on/off flags. It moves them between a
 * saw:display XML element, Java externalization and in-memory getters and setters. Reading goes
 * through fromXML, which takes the element's attributes via fromXMLAttributes and then hands each
 * child element to a fresh ChartStyle, Background or WaterfallChartFormat; toXML rebuilds the
 * element the other way. Each nested enum maps the fixed string written to XML to its constant
 * through a static map filled as the constants are built, and its find method turns that string
 * back. The flags are nullable Booleans, so an unset flag is left out of the XML while its getter
 * still supplies a default.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Color;

/**
 * Type and subtype are kept as independent fields; nothing in this class checks that the subtype
 * is one of the type's getValidSubTypes().
 */
@ClientModel
public class ChartDisplay extends AbstractXMLizable<ChartDisplay> implements Externalizable{

    /**
     * Each constant carries its XML string, the subtypes it allows and the one used when none is
     * chosen; for example AREA allows stacked and hundredPctStacked and defaults to stacked.
     */
    @ClientModel
    public enum ChartType {
        BAR("bar", new ChartSubType[] { ChartSubType.BASIC, ChartSubType.HORIZONTAL, ChartSubType.STACKED, ChartSubType.HORIZONTAL_STACKED,
                ChartSubType.HUNDRED_PCT_STACKED, ChartSubType.HORIZONTAL_HUNDRED_PCT_STACKED }, ChartSubType.BASIC),
        AREA("area", new ChartSubType[] { ChartSubType.STACKED, ChartSubType.HUNDRED_PCT_STACKED }, ChartSubType.STACKED),
        SCATTER("scatter", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        BUBBLE("bubble", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        LINE("line", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        LINE_TIME_SERIES("lineTimeSeries", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        LINE_BAR("lineBar", new ChartSubType[] { ChartSubType.STANDARD, ChartSubType.STACKED }, ChartSubType.STANDARD),
        PARETO("pareto", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        PIE("pie", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        QUADRANT("quadrant", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        RADAR("radar", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT),
        GAUGE("gauge", new ChartSubType[] { ChartSubType.DIAL, ChartSubType.BASIC, ChartSubType.HORIZONTAL, ChartSubType.BULB }, ChartSubType.DIAL),
        FUNNEL("funnel", new ChartSubType[] { ChartSubType.STANDARD, ChartSubType.NON_STANDARD }, ChartSubType.STANDARD),
        WATERFALL("waterfall", new ChartSubType[] { ChartSubType.DEFAULT }, ChartSubType.DEFAULT);
                
        /**
         * The lookup map has to be filled from inside the constructor because enum constants are
         * built before any other static initialisation of the enum runs; an enum constructor may
         * not reference the static field directly, so it goes through the instance method.
         */
        ChartType(String displayValue, ChartSubType[] subTypeEnums, ChartSubType defaultSubTypeEnum) {
            this.displayValue = displayValue;

            addToDisplayValueMap();

            // Valid sub types for this chart type
            for (ChartSubType subType : subTypeEnums) {
                // The subtypes keep the order of the array, so BAR lists basic first and
                // horizontalHundredPctStacked last.
                m_subTypes.add(subType);
            }

            // The default sub type for this chart type
            m_defaultSubType = defaultSubTypeEnum;

        }

        /**
         * Creates the shared map on first use, by the first constant built. This works only while
         * displayValueMap has no initialiser: one would run after all constants exist and replace
         * the filled map with an empty one. A repeated display value would replace the earlier
         * constant in the map.
         */
        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                displayValueMap = new HashMap<String, ChartType>(13);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Reverse lookup from the XML string, case-sensitive: find("lineBar") gives LINE_BAR,
         * while "linebar", an unknown name or null throws IllegalArgumentException carrying the
         * value, which ChartDisplay.fromXMLAttributes lets propagate.
         */
        public static ChartType find(String value) {
            ChartType chartType = displayValueMap.get(value);
            if (chartType != null) {
                return chartType;
            }
            throw new IllegalArgumentException(value);
        }

        /**
         * Returns the XML string rather than the constant name, so string concatenation such as
         * ChartDisplay.toString shows "bar", not "BAR".
         */
        public String toString() {
            return displayValue;
        }

        public ChartSubType getDefaultSubType() {
            return m_defaultSubType;
        }

        /**
         * Hands back the list this constant owns, not a copy, so every caller sees the same
         * instance.
         */
        public List<ChartSubType> getValidSubTypes() {
            return m_subTypes;
        }

        /**
         * Every constant declared above passes at least one subtype, so this is true for each of
         * them.
         */
        public boolean hasSubTypes() {
            return m_subTypes.size() != 0 ? true : false;
        }

        // This is the value that is written to XML
        private final String          displayValue;

        // Map of all objects for quick lookup via displayValue
        private static Map<String, ChartType> displayValueMap;

        // List of all the valid sub types for this chart type
        private List<ChartSubType>    m_subTypes     = new ArrayList<ChartSubType>();

        // The default sub type for this chart type
        private ChartSubType          m_defaultSubType;
    };

    /*
     * Enum ChartSubType
     */
    @ClientModel
    public enum ChartSubType {

        /**
         * Each constant's string is exactly what the subtype attribute holds in XML; several
         * differ from the constant name, e.g. HUNDRED_PCT_STACKED is written as hundredPctStacked.
         */
        DEFAULT("default"), BASIC("basic"), HORIZONTAL("horizontal"), STACKED("stacked"), HORIZONTAL_STACKED("horizontalStacked"), DIAL("dial"), FILLED_BAR(
                "filledBar"), LED_BAR("ledBar"), BULB("bulb"), STANDARD("standard"), NON_STANDARD("nonStandard"), LAST_STAGE_ONLY("lastStageOnly"), HUNDRED_PCT_STACKED(
                "hundredPctStacked"), HORIZONTAL_HUNDRED_PCT_STACKED("horizontalHundredPctStacked");

        /**
         * Registers the constant in the lookup map as it is built, for the same
         * initialisation-order reason as in ChartType.
         */
        ChartSubType(String displayValue) {
            this.displayValue = displayValue;

            addToDisplayValueMap();
        }

        /**
         * Same lazy creation as in ChartType; the field must stay without an initialiser or the
         * filled map would be replaced after the constants are built.
         */
        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                displayValueMap = new HashMap<String, ChartSubType>(16);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Case-sensitive lookup; an unknown string or null throws IllegalArgumentException with
         * the value as its message.
         */
        public static ChartSubType find(String value) {
            ChartSubType chartSubType = displayValueMap.get(value);
            if (chartSubType != null) {
                return chartSubType;
            }
            throw new IllegalArgumentException(value);
        }

        public String toString() {
            return displayValue;
        }

        // This is the value that is written to XML
        private final String          displayValue;

        // Map of all objects for quick lookup via displayValue
        private static Map<String, ChartSubType> displayValueMap;

    };// End of Enum ChartSubType

    /*
     * Class for polymorphic formatting property
     */
    @ClientModel
    public static class WaterfallChartFormat extends AbstractXMLizable<WaterfallChartFormat> implements Externalizable {
        /**
         * Only a parsed type counts: custom colours alone never make this true, and useIncDecColor
         * is not looked at. When true, the full toString is built and logged only if FINEST is
         * enabled.
         */
        public boolean hasNonDefaultFormatValue() {

            boolean rtnValue = ( formatValue != null ) ? true : false;

            // The object is only dumped to the log at FINEST level
            if (rtnValue) {
                if (logger.isLoggable(Level.FINEST)) {
                    logger.finest(this.toString());
                }
            }
            return rtnValue;
        }

        /**
         * Expects the reader on the format start tag. The type is read a second time straight from
         * the reader, since consumeAttribute works on a separate attribute map. Without a type
         * nothing past the start tag is read, so the element's children and end tag are left to
         * the caller's loop.
         */
        @Override
        public WaterfallChartFormat fromXML(XMLStreamReader xmlReader) throws XMLStreamException {
            fromXMLAttributes(xmlReader);

            String format = xmlReader.getAttributeValue(null, "type");
            if (format != null) {
                formatValue = format;
                // A fresh map for each parse, so colours from an earlier parse do not carry over;
                // it stays null when the element has no type.
                customBarFormats = new HashMap<String, Color>();

                // Walks forward event by event; text and other event kinds fall to the default
                // branch and are skipped.
                while (xmlReader.hasNext()) {
                    switch (xmlReader.next()) {
                    case XMLStreamConstants.START_ELEMENT:
                        String name = xmlReader.getName().getLocalPart();
                        // A customFormat needs both attributes; one lacking either is skipped
                        // without error. A second entry for the same position replaces the first,
                        // so position "1" given twice keeps the later colour.
                        if ("customFormat".equals(name)) {
                            String color = xmlReader.getAttributeValue(null, "color");
                            String position = xmlReader.getAttributeValue(null, "position");
                            if (color != null && position != null) {
                                Color c = new Color(color);
                                customBarFormats.put(position, c);
                            }
                        } else {
                            // Other child names are recorded through the superclass rather than
                            // failing the parse.
                            super.addUnhandledElement(name, logger, this.getClass().getName());

                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        String elementName = xmlReader.getName().getLocalPart();
                        // Stops on the closing format tag and leaves the reader there, so
                        // ChartDisplay.fromXML continues with the next event after it.
                        if ("format".equals(elementName)) {
                            return this;
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
            // Reached when there was no type, or when the stream ran out before the closing tag;
            // in both cases the object is returned as parsed so far.
            return this;
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
            // An explicit useIncDecColor attribute wins, and only the exact strings "true" and
            // "false" change the field, so "TRUE" leaves it as it was. Without the attribute the
            // value follows type: incdecbal or custom give true, any other type gives false, and
            // no type at all gives true. For example type="custom" with no flag yields true.
            String type = super.consumeAttribute(attributes, "type");
            String value = super.consumeAttribute(attributes, "useIncDecColor");
            if (value != null) {
                if (value.equals("true")) {
                    useIncDecColor = true;
                } else if (value.equals("false")) {
                    useIncDecColor = false;
                }
            } else {
                if (type != null) {
                    if (type.equals("incdecbal") || type.equals("custom")) {
                        useIncDecColor = true;
                    } else {
                        useIncDecColor = false;
                    }
                } else {
                    useIncDecColor = true;
                }
            }
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder xml = new StringBuilder();
            xml.append("<saw:format");
            if (formatValue != null) {
                xml.append(" type=").append("\"").append(formatValue).append("\"");
            }
            xml.append(">");
            if (customBarFormats != null && !customBarFormats.isEmpty()) {
                Object[] positions = customBarFormats.keySet().toArray();
                for (int i = 0; i < positions.length; i++) {
                    xml.append("<saw:customFormat");
                    xml.append(" position=").append("\"").append(positions[i].toString()).append("\"");
                    // The colour is written through the Color's string form, fetched again with
                    // the key's string form, which is the same String key.
                    xml.append(" color=").append("\"").append(customBarFormats.get(positions[i].toString())).append("\"");
                    xml.append("/>");
                }
            }
            xml.append("</saw:format>");
            return xml.toString();
        }

        /**
         * @return the formatValue
         */
        public String getFormatValue() {
            return formatValue;
        }

        /**
         * @return the customBarFormats
         */
        public HashMap<String, Color> getCustomBarFormats() {
            // Returns the map itself, null until a typed format has been parsed or a map has been
            // read by readExternal.
            return customBarFormats;
        }

        /**
         * Position entries are appended with no separator between them; the result is what the
         * FINEST log above records.
         */
        public String toString() {
            String str = "format: " + formatValue;
            if (customBarFormats != null) {
                Object[] positions = customBarFormats.keySet().toArray();
                for (int i = 0; i < positions.length; i++) {
                    str += "position: " + positions[i].toString() + " color: " + customBarFormats.get(positions[i].toString());
                }
            }
            return str;
        }

        private String                 formatValue;
        private HashMap<String, Color> customBarFormats;
        /**
         * Public and set during attribute parsing; stays false for an object built by the
         * constructor and never parsed or read.
         */
        public boolean                 useIncDecColor;

        public WaterfallChartFormat() {
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Reads in exactly the order writeExternal writes: colour map, type string, flag, then
            // the superclass state. Changing the order on one side only breaks every stream
            // written by the other.
            this.customBarFormats = (HashMap<String, Color>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.ChartDisplay$WaterfallChartFormat", "customBarFormats", false)
                    ;
            this.formatValue = (String) Serializer.readObject(in, false)
                    ;
            this.useIncDecColor = Serializer.readBoolean(in, false)
                    ;
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            // Null fields are handed to Serializer as they are; readExternal expects this same
            // sequence.
            Serializer.writeObject(out, this.customBarFormats, false)
                    ;
            Serializer.writeObject(out, this.formatValue, false)
                    ;
            Serializer.writeBoolean(out, this.useIncDecColor, false)
                    ;
            super.writeExternal(out);
        }
    }

    /*
     * Class background
     */
    @ClientModel
    public static class Background extends AbstractXMLizable<Background> implements Externalizable {

        @Override
        public String toString() {
            return "fillColor1 :  " + fillColor1 + ", fillColor2 :  " + fillColor2 + ", ImageType :  " + imageType
                    + ", imageURL :  " + imageURL;
        }

        /**
         * True once any of the four attributes is set; a Background built but never given a value
         * counts as default here.
         */
        public boolean hasNonDefaultFormatValue() {

            boolean rtnValue = ( fillColor1 != null ) || ( fillColor2 != null ) || ( imageType != null )
                    || ( imageURL != null ) ? true : false;

            // The object is only dumped to the log at FINEST level
            if (rtnValue) {
                if (logger.isLoggable(Level.FINEST)) {
                    logger.finest(this.toString());
                }
            }
            return rtnValue;
        }

        /**
         * All data sits in attributes, so only those are read and the reader stays on the start
         * tag; the matching end tag then reaches ChartDisplay.fromXML's loop, which ignores it
         * because its name is not display.
         */
        @Override
        public Background fromXML(XMLStreamReader xmlReader) throws XMLStreamException {
            fromXMLAttributes(xmlReader);
            return this;
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
            // Each attribute is read independently; an absent one leaves its field unchanged.
            String value = super.consumeAttribute(attributes, "fillColor1");
            if (value != null) {
                fillColor1 = new Color(value);
            }

            value = super.consumeAttribute(attributes, "fillColor2");
            if (value != null) {
                fillColor2 = new Color(value);
            }

            value = super.consumeAttribute(attributes, "imageType");
            if (value != null) {
                // An imageType other than png or swf makes find throw IllegalArgumentException,
                // which ends the whole display parse.
                imageType = ImageType.find(value);
            }

            value = super.consumeAttribute(attributes, "imageURL");
            if (value != null) {
                imageURL = value;
            }
        }

        @Override
        public String toXML() throws XMLStreamException {
            // Always produces a self-closing element carrying only the set attributes; here only
            // imageURL passes through XMLUtils.escapeXML, while the colours and image type are
            // written as their string forms.
            StringBuilder xml = new StringBuilder();
            xml.append("<saw:background");
            if (fillColor1 != null) {
                xml.append(" fillColor1=\"").append(fillColor1).append("\"");
            }
            if (fillColor2 != null) {
                xml.append(" fillColor2=\"").append(fillColor2).append("\"");
            }
            if (imageType != null) {
                xml.append(" imageType=\"").append(imageType).append("\"");
            }
            if (imageURL != null) {
                xml.append(" imageURL=\"").append(XMLUtils.escapeXML(imageURL)).append("\"");
            }
            xml.append("/>");
            return xml.toString();
        }

        /**
         * The XML strings are the lower-case png and swf; find maps them back to these two
         * constants.
         */
        @ClientModel
        public enum ImageType {
            PNG("png"), SWF("swf");

            ImageType(String displayValue) {
                this.displayValue = displayValue;

                addToDisplayValueMap();
            }

            /**
             * Same lazy map creation as in the other enums, sized for the two constants; the field
             * must stay without an initialiser.
             */
            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, ImageType>(2);
                }
                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            /**
             * Case-sensitive, so "PNG" throws IllegalArgumentException just as an unknown value or
             * null does.
             */
            public static ImageType find(String value) {
                ImageType imageType = displayValueMap.get(value);
                if (imageType != null) {
                    return imageType;
                }
                throw new IllegalArgumentException(value);
            }

            public String toString() {
                return displayValue;
            }

            // This is the value that is written to XML
            private final String                 displayValue;

            // Map of all objects for quick lookup via displayValue
            private static Map<String, ImageType> displayValueMap;
        };

        public Color     fillColor1;
        public Color     fillColor2;
        public Background.ImageType   imageType;
        public String                  imageURL;

        public Background() {
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            this.fillColor1 = (Color) Serializer.readObject(in, false)
                    ;
            this.fillColor2 = (Color) Serializer.readObject(in, false)
                    ;
            this.imageType = (ImageType) Serializer.readObject(in, false)
                    ;
            this.imageURL = (String) Serializer.readObject(in, false)
                    ;
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            // Field order here must stay identical to readExternal's.
            Serializer.writeObject(out, this.fillColor1, false)
                    ;
            Serializer.writeObject(out, this.fillColor2, false)
                    ;
            Serializer.writeObject(out, this.imageType, false)
                    ;
            Serializer.writeObject(out, this.imageURL, false)
                    ;
            super.writeExternal(out);
        }
    }

    /*
     * Enum RenderFormat
     */
    @ClientModel
    public enum RenderFormat {
        /**
         * Some XML strings differ from the constant name, e.g. "flash-api" for FLASHAPI; the
         * ClientVersion annotations mark single constants with a number, and find does not consult
         * them.
         */
        DEFAULT("default"), FLASH("flash"), PNG("png"), SVG("svg"), 
        
        @ClientVersion(1.2)
        HTML5("html5"),
        
        @ClientVersion(3.0)
        FLASHAPI("flash-api"),

        @ClientVersion(3.0)
        PNGAPI("png-api"),

        @ClientVersion(3.0)
        SVGAPI("svg-api"),

        @ClientVersion(3.0)
        HTML5API("html5-api");

        RenderFormat(String displayValue) {
            this.displayValue = displayValue;

            addToDisplayValueMap();
        }

        /**
         * The map starts at capacity 3 and grows as the constants register.
         */
        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                displayValueMap = new HashMap<String, RenderFormat>(3);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Case-sensitive lookup; an unknown render format string or null throws
         * IllegalArgumentException.
         */
        public static RenderFormat find(String value) {
            RenderFormat renderFormat = displayValueMap.get(value);
            if (renderFormat != null) {
                return renderFormat;
            }
            throw new IllegalArgumentException(value);
        }

        public String toString() {
            return displayValue;
        }
        
        // This is the value that is written to XML
        private final String                   displayValue;

        // Map of all objects for quick lookup via displayValue
        private static Map<String, RenderFormat> displayValueMap;
    };// End of Enum RenderFormat

    /*
     * Enum mode
     */
    @ClientModel
    public enum Mode {
        /**
         * XML strings are online and offline; Mode.find maps them back and throws
         * IllegalArgumentException for anything else.
         */
        ONLINE("online"), OFFLINE("offline");

        Mode(String displayValue) {
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        /**
         * Same lazy creation as in the other enums; the field must stay without an initialiser.
         */
        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                displayValueMap = new HashMap<String, Mode>(2);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        public static Mode find(String value) {
            Mode mode = displayValueMap.get(value);
            if (mode != null) {
                return mode;
            }
            throw new IllegalArgumentException(value);
        }

        public String toString() {
            return displayValue;
        }

        // This is the value that is written to XML
        private final String               displayValue;

        // Map of all objects for quick lookup via displayValue
        private static Map<String, Mode> displayValueMap;
    };// End of Enum Mode

    public ChartStyle getStyle() {
        return style;
    }

    public void setStyle(ChartStyle style) {
        this.style = style;
    }

    public ChartSubType getSubType() {
        return subType;
    }

    public void setSubType(ChartSubType subType) {
        this.subType = subType;
    }

    public ChartType getType() {
        return type;
    }

    public void setType(ChartType type) {
        this.type = type;
    }

    /**
     * Returns the held object itself, so changes made through it show up in toXML and equals.
     */
    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public RenderFormat getRenderFormat() {
        return renderFormat;
    }

    public void setRenderFormat(RenderFormat renderFormat) {
        this.renderFormat = renderFormat;
    }

    public WaterfallChartFormat getWaterfallFormat() {
        return waterfallFormat;
    }

    public void setWaterfallFormat(WaterfallChartFormat waterfallFormat) {
        this.waterfallFormat = waterfallFormat;
    }

    /**
     * @return the mode
     */
    public Mode getMode() {
        return mode;
    }

    /**
     * @param mode
     *            the mode to set
     */
    public void setMode(final Mode mode) {
        this.mode = mode;
    }

    /**
     * Null means the attribute was never set; the getter then reports false, while toXMLAttributes
     * leaves the attribute out.
     */
    public boolean isXAxisLiveScrollingEnabled() {
        return xAxisLiveScrollingEnabled != null ? xAxisLiveScrollingEnabled : false;
    }

    public boolean isYAxisLiveScrollingEnabled() {
        return yAxisLiveScrollingEnabled != null ? yAxisLiveScrollingEnabled : false;        
    }
    

    /**
     * Unset reads as false, the same as the scroll flags.
     */
    public boolean getClientEventEnabled() {
        return clientEventEnabled != null ? clientEventEnabled : false;
    }

    /**
     * Takes a Boolean so that passing null clears the value and drops the attribute from the next
     * toXML.
     */
    public void setClientEventEnabled(Boolean clientEventEnabled) {
        this.clientEventEnabled = clientEventEnabled;
    }

    public String getClientEventChannels() {
        return clientEventChannels;
    }

    public void setClientEventChannels(String clientEventChannels) {
        this.clientEventChannels = clientEventChannels;
    }

    /**
     * Unset reads as true, unlike the scroll, event and accessibility flags.
     */
    public boolean shouldAnimateOnDisplay() {
        return animateOnDisplay != null ? animateOnDisplay : true;
    }

    public void setAnimateOnDisplay(Boolean animateOnDisplay) {
        this.animateOnDisplay = animateOnDisplay;
    }
    
    public void setXAxisLiveScrollingEnabled(Boolean value) {
        this.xAxisLiveScrollingEnabled = value;
    }

    public void setYAxisLiveScrollingEnabled(Boolean value) {
        this.yAxisLiveScrollingEnabled = value;
    }
    
    public boolean isAccessibilityEnabled() {
        return accessibilityEnabled != null ? accessibilityEnabled : false;
    }

    public void setAccessibilityEnabled(Boolean accessibilityEnabled) {
        this.accessibilityEnabled = accessibilityEnabled;
    }

    /**
     * Unset also reads as true here.
     */
    public boolean shouldUseAutoLayout() {
        return useAutoLayout != null ? useAutoLayout : true;
    }

    public void setUseAutoLayout(Boolean useAutoLayout) {
        this.useAutoLayout = useAutoLayout;
    }

    /**
     * Expects the reader on the display start tag. Child start tags are matched by local name
     * only, and each match builds a new object that replaces any earlier one, so a second style
     * element wins over the first. Parsing ends at the first end tag named display; reaching the
     * end of the stream first throws XMLStreamException.
     */
    @Override
    public ChartDisplay fromXML(XMLStreamReader xmlReader) throws XMLStreamException {
        fromXMLAttributes(xmlReader);

        while (xmlReader.hasNext()) {
            switch (xmlReader.next()) {
            case XMLStreamConstants.START_ELEMENT:
                String name = xmlReader.getName().getLocalPart();
                if ("style".equals(name)) {
                    style = new ChartStyle();
                    style.fromXML(xmlReader);
                } else if ("background".equals(name)) {
                    background = new Background();
                    background.fromXML(xmlReader);
                } else if ("format".equals(name)) {
                    waterfallFormat = new WaterfallChartFormat();
                    waterfallFormat.fromXML(xmlReader);
                } else {
                    // Children with any other name are recorded through the superclass instead of
                    // stopping the parse.
                    super.addUnhandledElement(name, logger, this.getClass().getName());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                String localName = xmlReader.getName().getLocalPart();
                // End tags that a child parser leaves unread, such as background, arrive here and
                // are passed over because their name is not display.
                if ("display".equals(localName)) {
                    return this;
                }
                break;
            default:
                break;
            }
        }
        throw new XMLStreamException("Invalid chart display node");
    }

    /**
     * Attributes not present keep the current field values, so type stays BAR from its initialiser
     * when the XML omits it. Unknown enum strings throw IllegalArgumentException from find.
     * Boolean.valueOf gives true only for "true" in any letter case, so "yes" becomes false rather
     * than staying unset.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
        String value = super.consumeAttribute(attributes, "type");
        if (value != null) {
            type = ChartType.find(value);
        }

        value = super.consumeAttribute(attributes, "subtype");
        if (value != null) {
            // The subtype is not checked against the type's valid list, so type bar with subtype
            // dial is accepted.
            subType = ChartSubType.find(value);
        }

        value = super.consumeAttribute(attributes, "mode");
        if (value != null) {
            mode = Mode.find(value);
        }

        value = super.consumeAttribute(attributes, "accessibilityEnabled");
        if (value != null) {
            accessibilityEnabled = Boolean.valueOf(value);
        }

        value = super.consumeAttribute(attributes, "xAxisLiveScrolling");
        if (value != null) {
            xAxisLiveScrollingEnabled = Boolean.valueOf(value);
        }
        value = super.consumeAttribute(attributes, "yAxisLiveScrolling");
        if (value != null) {
            yAxisLiveScrollingEnabled = Boolean.valueOf(value);
        }

        value = super.consumeAttribute(attributes, "clientEventEnabled");
        if (value != null) {
            clientEventEnabled = Boolean.valueOf(value);
        }
        
        // Unlike the other attributes this is assigned even when absent, so parsing XML without it
        // sets the field to null.
        clientEventChannels = super.consumeAttribute(attributes, "clientEventChannels");

        value = super.consumeAttribute(attributes, "animateOnDisplay");
        if (value != null) {
            animateOnDisplay = Boolean.valueOf(value);
        }

        value = super.consumeAttribute(attributes, "renderFormat");
        if (value != null) {
            renderFormat = RenderFormat.find(value);
        }

        value = super.consumeAttribute(attributes, "useAutoLayout");
        if (value != null) {
            useAutoLayout = Boolean.valueOf(value);
        }
    }

    /**
     * Writes each set field under the attribute name fromXMLAttributes reads, using the enums'
     * display strings and the Booleans' true or false.
     */
    protected void toXMLAttributes(StringBuilder xml) throws XMLStreamException {
        if (type != null) {
            xml.append(" type=\"").append(type.getDisplayValue()).append("\"");
        }

        if (subType != null) {
            xml.append(" subtype=\"").append(subType.getDisplayValue()).append("\"");
        }

        if (renderFormat != null) {
            xml.append(" renderFormat=\"").append(renderFormat.getDisplayValue()).append("\"");
        }

        if (mode != null) {
            xml.append(" mode=\"").append(mode.getDisplayValue()).append("\"");
        }

        if (accessibilityEnabled != null) {
            xml.append(" accessibilityEnabled=\"").append(accessibilityEnabled).append("\"");
        }

        if (xAxisLiveScrollingEnabled != null) {
            xml.append(" xAxisLiveScrolling=\"").append(xAxisLiveScrollingEnabled).append("\"");
        }
        if (yAxisLiveScrollingEnabled != null) {
            xml.append(" yAxisLiveScrolling=\"").append(yAxisLiveScrollingEnabled).append("\"");
        }

        // Channels are written only inside this branch, so with clientEventEnabled null neither
        // attribute appears even when channels are set.
        if (clientEventEnabled != null) {
            xml.append(" clientEventEnabled=\"").append(clientEventEnabled).append("\"");
            
            if (clientEventChannels != null) {
                xml.append(" clientEventChannels=\"").append(clientEventChannels).append("\"");
            }
        }

        if (animateOnDisplay != null) {
            xml.append(" animateOnDisplay=\"").append(animateOnDisplay).append("\"");
        }

        if (useAutoLayout != null) {
            xml.append(" useAutoLayout=\"").append(useAutoLayout).append("\"");
        }
    }

    /**
     * Output order is style, waterfall format, background; fromXML accepts the children in any
     * order.
     */
    @Override
    public String toXML() throws XMLStreamException {
        StringBuilder xml = new StringBuilder();
        xml.append("<saw:display");
        toXMLAttributes(xml);
        xml.append(">");
        // The default style is stored in the field, so after toXML an object that had no style
        // holds one, and equals and hashCode then see a non-null style.
        if (style == null) {
            // always write one style
            style = new ChartStyle();
        }
        xml.append(style.toXML());
        
        if (waterfallFormat!=null) {
            xml.append(waterfallFormat.toXML());
        }
        
        if (background != null) {
            xml.append(background.toXML());
        }
        xml.append("</saw:display>");
        return xml.toString();
    }
    
    /**
     * Each && binds before the ||, so this is true when any one of four parts is non-default. For
     * example style and background null with renderFormat PNG gives true; renderFormat DEFAULT or
     * null with nothing else set gives false. Type, subtype, mode and the flags play no part.
     */
    public boolean hasNonDefaultFormatValue() {
        return style != null && style.hasNonDefaultFormatValue() || background != null
                && background.hasNonDefaultFormatValue() || renderFormat != null
                && renderFormat != RenderFormat.DEFAULT || waterfallFormat != null
                && waterfallFormat.hasNonDefaultFormatValue();
    }

    /**
     * Folds the superclass hash and every field that equals compares into the result with
     * multiplier 31, a null field adding 0, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((accessibilityEnabled == null) ? 0 : accessibilityEnabled.hashCode());
        result = prime * result + ((animateOnDisplay == null) ? 0 : animateOnDisplay.hashCode());
        result = prime * result + ((background == null) ? 0 : background.hashCode());
        result = prime * result + ((clientEventChannels == null) ? 0 : clientEventChannels.hashCode());
        result = prime * result + ((clientEventEnabled == null) ? 0 : clientEventEnabled.hashCode());
        result = prime * result + ((mode == null) ? 0 : mode.hashCode());
        result = prime * result + ((renderFormat == null) ? 0 : renderFormat.hashCode());
        result = prime * result + ((style == null) ? 0 : style.hashCode());
        result = prime * result + ((subType == null) ? 0 : subType.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + ((useAutoLayout == null) ? 0 : useAutoLayout.hashCode());
        result = prime * result + ((waterfallFormat ==null) ? 0: waterfallFormat.hashCode());
        result = prime * result + ((xAxisLiveScrollingEnabled ==null) ? 0: xAxisLiveScrollingEnabled.hashCode());
        result = prime * result + ((yAxisLiveScrollingEnabled ==null) ? 0: yAxisLiveScrollingEnabled.hashCode());
        return result;
    }

    /**
     * super.equals runs before the class check, so obj reaches getClass only after the superclass
     * accepted it. Enum fields are compared by identity, the others by equals, with null matching
     * only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if(!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ChartDisplay other = (ChartDisplay) obj;
        if (accessibilityEnabled == null) {
            if (other.accessibilityEnabled != null)
                return false;
        } else if (!accessibilityEnabled.equals(other.accessibilityEnabled))
            return false;
        if (animateOnDisplay == null) {
            if (other.animateOnDisplay != null)
                return false;
        } else if (!animateOnDisplay.equals(other.animateOnDisplay))
            return false;
        if (background == null) {
            if (other.background != null)
                return false;
        } else if (!background.equals(other.background))
            return false;
        if (clientEventChannels == null) {
            if (other.clientEventChannels != null)
                return false;
        } else if (!clientEventChannels.equals(other.clientEventChannels))
            return false;
        if (clientEventEnabled == null) {
            if (other.clientEventEnabled != null)
                return false;
        } else if (!clientEventEnabled.equals(other.clientEventEnabled))
            return false;
        if (mode != other.mode)
            return false;
        if (renderFormat != other.renderFormat)
            return false;
        if (style == null) {
            if (other.style != null)
                return false;
        } else if (!style.equals(other.style))
            return false;
        if (subType != other.subType)
            return false;
        if (type != other.type)
            return false;
        if (useAutoLayout == null) {
            if (other.useAutoLayout != null)
                return false;
        } else if (!useAutoLayout.equals(other.useAutoLayout))
            return false;
        if (waterfallFormat == null) {
            if (other.waterfallFormat != null)
                return false;
        } else if (!waterfallFormat.equals(other.waterfallFormat))
            return false;
        if (xAxisLiveScrollingEnabled == null) {
            if (other.xAxisLiveScrollingEnabled != null)
                return false;
        } else if (!xAxisLiveScrollingEnabled.equals(other.xAxisLiveScrollingEnabled))
            return false;
        if (yAxisLiveScrollingEnabled == null) {
            if (other.yAxisLiveScrollingEnabled != null)
                return false;
        } else if (!yAxisLiveScrollingEnabled.equals(other.yAxisLiveScrollingEnabled))
            return false;
        return true;
    }
    

    /**
     * Shows only render format, type, subtype, style, background and mode; the flags and the
     * waterfall format are left out.
     */
    @Override
    public String toString() {
        return "\n RenderFormat : " + renderFormat + ", ChartType : " + type + ", ChartSubType : " + subType + "\n ChartStyle : "+ style + ", Background : "
                + background + ", Mode : " + mode;
    }


    /**
     * A display built without XML is a bar chart; every other field starts null, meaning unset.
     */
    private ChartType                    type = ChartType.BAR;
    private ChartSubType                 subType;
    private ChartStyle                   style;
    private Background                   background;
    private RenderFormat                 renderFormat;
    private WaterfallChartFormat         waterfallFormat;
    private Mode                         mode;
    /**
     * Nullable so an unset flag can be told from an explicit false and left out of the XML.
     */
    private Boolean                      xAxisLiveScrollingEnabled;
    private Boolean                      yAxisLiveScrollingEnabled;

    private Boolean                      clientEventEnabled;
    private String                       clientEventChannels;
    private Boolean                      animateOnDisplay;

    private Boolean                      useAutoLayout;
    private Boolean                      accessibilityEnabled;

    /**
     * Fields are read in alphabetical order of their names, matching writeExternal exactly, with
     * the superclass state last on both sides; a new field must be added at the same place in both
     * methods.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.accessibilityEnabled = (Boolean) Serializer.readObject(in, false)
                ;
        this.animateOnDisplay = (Boolean) Serializer.readObject(in, false)
                ;
        this.background = (Background) Serializer.readObject(in, false)
                ;
        this.clientEventChannels = (String) Serializer.readObject(in, false)
                ;
        this.clientEventEnabled = (Boolean) Serializer.readObject(in, false)
                ;
        this.mode = (Mode) Serializer.readObject(in, false)
                ;
        this.renderFormat = (RenderFormat) Serializer.readObject(in, false)
                ;
        this.style = (ChartStyle) Serializer.readObject(in, false)
                ;
        this.subType = (ChartSubType) Serializer.readObject(in, false)
                ;
        this.type = (ChartType) Serializer.readObject(in, false)
                ;
        this.useAutoLayout = (Boolean) Serializer.readObject(in, false)
                ;
        this.waterfallFormat = (WaterfallChartFormat) Serializer.readObject(in, false)
                ;
        this.xAxisLiveScrollingEnabled = (Boolean) Serializer.readObject(in, false)
                ;
        this.yAxisLiveScrollingEnabled = (Boolean) Serializer.readObject(in, false)
                ;
        super.readExternal(in);
    }

    /**
     * Writes every field, nulls included, in the sequence readExternal reads, then the superclass
     * state.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.accessibilityEnabled, false)
                ;
        Serializer.writeObject(out, this.animateOnDisplay, false)
                ;
        Serializer.writeObject(out, this.background, false)
                ;
        Serializer.writeObject(out, this.clientEventChannels, false)
                ;
        Serializer.writeObject(out, this.clientEventEnabled, false)
                ;
        Serializer.writeObject(out, this.mode, false)
                ;
        Serializer.writeObject(out, this.renderFormat, false)
                ;
        Serializer.writeObject(out, this.style, false)
                ;
        Serializer.writeObject(out, this.subType, false)
                ;
        Serializer.writeObject(out, this.type, false)
                ;
        Serializer.writeObject(out, this.useAutoLayout, false)
                ;
        Serializer.writeObject(out, this.waterfallFormat, false)
                ;
        Serializer.writeObject(out, this.xAxisLiveScrollingEnabled, false)
                ;
        Serializer.writeObject(out, this.yAxisLiveScrollingEnabled, false)
                ;
        super.writeExternal(out);
    }
    
}
