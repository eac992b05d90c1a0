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
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.model.PropertySpec;

/**
 * Contains chart properties.
 */
@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable {

    /**
     * Used for label abbreviation to compress long labels (e.g. - could abbreviate 1,000,000 to 1M).
     */
    @ClientModel
    public enum Abbreviation {
        DEFAULT("default"),
        NONE("none"),
        PERCENTAGE("%"),
        THOUSANDS("k"),
        MILLIONS("m"),
        BILLIONS("b"),
        TRILLIONS("t");

        private final String displayValue;

        /**
         * Has no initializer on purpose: it is filled from the constructors, which run before any
         * static initializer of this enum. Display values must stay unique, because a duplicate
         * key would make the later constant replace the earlier one in find.
         */
        private static Map<String, Abbreviation> displayValueMap;

        Abbreviation(String displayValue) {
            this.displayValue = displayValue;
            // Each constant registers itself while its constructor runs. A static initializer for
            // the map would run only after all constants are built and would wipe or miss their
            // entries, so the map is created on first use here instead.
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                displayValueMap = new HashMap<String, Abbreviation>(11);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Looks up a constant by its display value, for example "m" returns MILLIONS and "%"
         * returns PERCENTAGE. The match is case sensitive. Any unknown value, including null or an
         * empty string, throws IllegalArgumentException carrying that value.
         */
        public static Abbreviation find(String displayValue) {
            Abbreviation value = displayValueMap.get(displayValue);
            if (value != null) {
                return value;
            } else {
                throw new IllegalArgumentException(displayValue);
            }
        }

        @Override
        public String toString() {
            // The concatenation yields the display value as a new string, so "k" is printed for
            // THOUSANDS rather than the constant name.
            return displayValue + "";
        }
    }

    /**
     * Controls the appearance of a specific axis (X, Y1 or Y2) with settings like the
     * axis format, axis label, scale, axis title.
     */
    @ClientModel
    public static class AxisFormat extends AbstractXMLizable<AxisFormat> implements Externalizable {

        /**
         * Used to specify the type of axis.
         */
        @ClientModel
        public enum AxisType {

            X("X"),
            Y1("Y1"),
            Y2("Y2");

            private final String displayValue;
            // Filled lazily from the constructors, so it has no initializer of its own
            private static Map<String, AxisType> displayValueMap;

            AxisType(String displayValue) {
                this.displayValue = displayValue;
                // Same self-registration as in Abbreviation: the constructor fills the lookup map
                // because the constants are created before any static initializer would run.
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, AxisType>(3);
                }
                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            /**
             * Accepts only the exact strings "X", "Y1" and "Y2". Any other value, including
             * lowercase forms, throws IllegalArgumentException.
             */
            public static AxisType find(String displayValue) {
                AxisType value = displayValueMap.get(displayValue);
                if (value != null) {
                    return value;
                } else {
                    throw new IllegalArgumentException(displayValue);
                }
            }

            @Override
            public String toString() {
                return displayValue;
            }
        }

        public List<VisualMarkerBase> scaleMarkers              = null;

        // default axis settings 
        public AxisScale scale;
        public AxisLabel label;
        public TextFormat majorFont;
        public ChartTitle title;
        public AxisType axis;
        public boolean displayScaleLabels                       = true; // Whether to show or hide scale labels
        @ClientVersion(4.1)
        public TextFormat textFormat                      = null;        //TextFormat structure to capture the formatted text. 

        /**
         * Only scale markers count toward a non-default format here; the scale, label, title and
         * text format fields are not checked. The loop stops at the first marker that reports a
         * non-default value.
         */
        public boolean hasNonDefaultFormatValue() {
            boolean nonDefaultFormatValueExists = false;
            if (scaleMarkers != null) {
                int size = scaleMarkers.size();
                for (int i = 0; i < size; i++) {
                    VisualMarkerBase marker = scaleMarkers.get(i);
                    if (marker.hasNonDefaultFormatValue()) {
                        nonDefaultFormatValueExists = true;
                        break;
                    }
                }
            }
            // The string is built only when FINEST logging is on, so the check costs nothing in
            // normal runs.
            if (nonDefaultFormatValueExists && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return nonDefaultFormatValueExists;
        }

        @Override
        public String toString() {
            StringBuilder strBuild = new StringBuilder();
            strBuild.append("\nScaleMarker : ").append(this.scaleMarkers);
            if (this.scaleMarkers != null) {
                int size = scaleMarkers.size();
                for (int i = 0; i < size; i++) {
                    VisualMarkerBase marker = scaleMarkers.get(i);
                    strBuild.append("\n ScaleMarker : (").append(i).append(") ").append(marker);
                }
            }
            strBuild.append("\n AxisScale : ").append(scale);
            strBuild.append(", AxisLabel : ").append(label);
            strBuild.append(", TextFormat : ").append(textFormat);
            strBuild.append("\n Title : ").append(title);
            strBuild.append(", AxisType : ").append(axis);
            strBuild.append(", displayScaleLabels : ").append(displayScaleLabels);
            return strBuild.toString();
        }

        @Override
        public AxisFormat fromXML(XMLStreamReader parser) throws XMLStreamException {
            fromXMLAttributes(parser);
            while (parser.hasNext()) {
                switch (parser.next()) {
                    case XMLStreamConstants.START_ELEMENT:

                        final String elementName = parser.getName().getLocalPart();

                        if ("labels".equals(elementName)) {
                            if (this.label == null) {
                                this.label = new AxisLabel();
                            }
                            // Each label attribute is applied only when present, so a repeated
                            // labels element keeps values it does not override.
                            String attributeValue = parser.getAttributeValue(null, "stagger");
                            if (attributeValue != null) {
                                this.label.stagger = Boolean.parseBoolean(attributeValue);
                            }

                            try {
                                attributeValue = parser.getAttributeValue(null, "maxItemLength");
                                if (attributeValue != null) {
                                    // The numeric attributes are sanitized before parsing. A value
                                    // that still fails to parse is rethrown as XMLStreamException,
                                    // so the caller sees a single parse-error type.
                                    String sanitizedAttribute = sanitizeString(attributeValue);
                                    this.label.maxItemLength = Integer.parseInt(sanitizedAttribute);
                                }

                            } catch (NumberFormatException e) {
                                throw new XMLStreamException(e);
                            }

                            attributeValue = parser.getAttributeValue(null, "rotateLabels");
                            if (attributeValue != null) {
                                this.label.rotateLabels = Boolean.parseBoolean(attributeValue);
                            }

                            try {
                                attributeValue = parser.getAttributeValue(null, "rotate");
                                if (attributeValue != null) {
                                    String sanitizedAttribute = sanitizeString(attributeValue);
                                    int rotateValue = Integer.parseInt(sanitizedAttribute);
                                    this.label.rotation = AxisLabel.Rotation.find(rotateValue);
                                }
                            } catch (NumberFormatException e) {
                                throw new XMLStreamException(e);
                            }

                            attributeValue = parser.getAttributeValue(null, "abbreviation");
                            if (attributeValue != null) {
                                // An unknown abbreviation string throws IllegalArgumentException
                                // out of this method, not XMLStreamException.
                                this.label.abbreviation = Abbreviation.find(attributeValue);
                            }

                            // When skipLabels is missing, skipping defaults to true rather than
                            // staying at its previous value.
                            attributeValue = parser.getAttributeValue(null, "skipLabels");
                            if (attributeValue != null) {
                                this.label.skip = Boolean.parseBoolean(attributeValue);
                            } else {
                                this.label.skip = true;
                            }

                            this.label.fromXML(parser); // recursively read children nodes

                        } else if ("textFormat".equals(parser.getName().getLocalPart())) {
                            if (this.textFormat == null) {
                                this.textFormat = new TextFormat();
                            }
                            if (this.label == null) {
                                this.label = new AxisLabel();
                            }
                            // The same TextFormat instance is shared with the label, so later
                            // changes to one are seen through the other.
                            this.textFormat.fromXML(parser); // populates text format settings
                            this.label.format = this.textFormat;
                        } else if ("scale".equals(elementName)) {
                            if (this.scale == null) {
                                this.scale = new AxisScale();
                            }
                            this.scale.fromXML(parser);

                        } else if ("scaleMarkers".equals(elementName)) {
                            // container element; its scaleMarker children are read one by one
                        } else if ("scaleMarker".equals(parser.getName().getLocalPart())) {
                            if (this.scaleMarkers == null) {
                                this.scaleMarkers = new ArrayList<VisualMarkerBase>();
                            }

                            // Get marker type
                            String type = parser.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");

                            // Sane default color
                            String colorStr = parser.getAttributeValue(null, "color");

                            if (type.equals("saw:scaleMarkerLine")) {
                                VisualLineMarker m = new VisualLineMarker();
                                // The marker is added to the list before its children are parsed,
                                // so document order is kept even though the marker is filled in
                                // afterwards.
                                this.scaleMarkers.add(m);
                                if (m.color == null) {
                                    // Both markers take the color attribute of the element before
                                    // parsing. A freshly built marker always has a null color, so
                                    // this branch always runs, including when colorStr is null.
                                    m.color = new Color(colorStr);
                                }
                                m.fromXML(parser);

                            } else if (type.equals("saw:scaleMarkerRange")) {
                                VisualRangeMarker m = new VisualRangeMarker();
                                this.scaleMarkers.add(m);
                                if (m.color == null) {
                                    m.color = new Color(colorStr);
                                }
                                m.fromXML(parser);
                            }

                        } else if ("title".equals(elementName) == true) {
                            // Each title element replaces any earlier title; it does not merge
                            // into it.
                            title = new ChartTitle();
                            title.fromXML(parser);
                            // The title type follows the axis this format belongs to
                            if (axis.displayValue.equalsIgnoreCase("X")) {
                                title.titleType = ChartTitle.TitleType.X_TITLE;
                            } else if (axis.displayValue.equalsIgnoreCase("Y1")) {
                                title.titleType = ChartTitle.TitleType.Y_TITLE;
                            } else {
                                title.titleType = ChartTitle.TitleType.Y2_TITLE;
                            }
                        } else {
                            super.addUnhandledElement(elementName, logger, this.getClass().getName());
                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        if ("axisFormat".equals(parser.getName().getLocalPart()) == true) {
                            return this;
                        }
                        break;
                }
            }
            // Reaching the end of the stream without an axisFormat end tag means the document is
            // truncated.
            throw new XMLStreamException("Invalid axisFormat node");
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException {
            // Set the axis type.
            String axisType = super.consumeAttribute(attributeMap, "axis");
            if (axisType != null) {
                this.axis = AxisType.find(axisType);
            }

            String displayScaleLabelsAttr = super.consumeAttribute(attributeMap, "displayScaleLabels");
            if (displayScaleLabelsAttr != null) {
                this.displayScaleLabels = Boolean.parseBoolean(displayScaleLabelsAttr);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toXML() throws XMLStreamException {
            final StringBuilder axisFormatXmlBuilder = new StringBuilder();
            // axisFormat
            axisFormatXmlBuilder.append("<saw:axisFormat");
            if (this.axis != null) {
                // The axis is written through toString, which returns its display value, so it
                // reads back through AxisType.find.
                axisFormatXmlBuilder.append(' ').append("axis").append("=\"").append(this.axis).append('\"');
            }
            axisFormatXmlBuilder.append(' ').append("displayScaleLabels").append("=\"")
                    .append(this.displayScaleLabels).append('\"');
            axisFormatXmlBuilder.append('>');

            if (this.label != null) {
                axisFormatXmlBuilder.append(this.label.toXML());
            }
            if (this.majorFont != null) {
                axisFormatXmlBuilder.append(this.majorFont.toXML());
            }
            if (this.title != null) {
                axisFormatXmlBuilder.append(this.title.toXML());
            }
            if (this.textFormat != null) {
                axisFormatXmlBuilder.append(this.textFormat.toXML());
            }
            // Markers are written in list order. An empty list still writes an empty scaleMarkers
            // wrapper, which reads back as null, not as an empty list, because the list is only
            // created on the first scaleMarker.
            if (this.scaleMarkers != null) {
                axisFormatXmlBuilder.append("<saw:scaleMarkers>");

                for (VisualMarkerBase m : this.scaleMarkers) {
                    // Only line and range markers are written; markers of any other subclass are
                    // silently dropped from the XML.
                    if (m instanceof VisualLineMarker) {
                        axisFormatXmlBuilder.append(((VisualLineMarker) m).toXML());
                    } else if (m instanceof VisualRangeMarker) {
                        axisFormatXmlBuilder.append(((VisualRangeMarker) m).toXML());
                    }
                }
                axisFormatXmlBuilder.append("</saw:scaleMarkers>");
            }
            if (this.scale != null) {
                axisFormatXmlBuilder.append(this.scale.toXML());
            }
            axisFormatXmlBuilder.append("</saw:axisFormat>");

            return axisFormatXmlBuilder.toString();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            // textFormat is left out here and in equals, so two formats that differ only in
            // textFormat are equal. The two methods must stay consistent with each other.
            result = prime * result + ((axis == null) ? 0 : axis.hashCode());
            result = prime * result + (displayScaleLabels ? 1231 : 1237);
            result = prime * result + ((label == null) ? 0 : label.hashCode());
            result = prime * result + ((majorFont == null) ? 0 : majorFont.hashCode());
            result = prime * result + ((scale == null) ? 0 : scale.hashCode());
            result = prime * result + ((scaleMarkers == null) ? 0 : scaleMarkers.hashCode());
            result = prime * result + ((title == null) ? 0 : title.hashCode());
            return result;
        }

        /**
         * {@inheritDoc}
         */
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
            AxisFormat other = (AxisFormat) obj;
            if (axis != other.axis) {
                return false;
            }
            if (displayScaleLabels != other.displayScaleLabels) {
                return false;
            }
            if (label == null) {
                if (other.label != null) {
                    return false;
                }
            } else if (!label.equals(other.label)) {
                return false;
            }
            if (majorFont == null) {
                if (other.majorFont != null) {
                    return false;
                }
            } else if (!majorFont.equals(other.majorFont)) {
                return false;
            }
            if (scale == null) {
                if (other.scale != null) {
                    return false;
                }
            } else if (!scale.equals(other.scale)) {
                return false;
            }
            if (scaleMarkers == null) {
                if (other.scaleMarkers != null) {
                    return false;
                }
            } else if (!scaleMarkers.equals(other.scaleMarkers)) {
                return false;
            }
            if (title == null) {
                if (other.title != null) {
                    return false;
                }
            } else if (!title.equals(other.title)) {
                return false;
            }
            return true;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings("boxing")
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

            // Read values
            axis = Serializer.readObject(in, false);
            displayScaleLabels = Serializer.readBoolean(in, false);
            label = Serializer.readObject(in, false);
            majorFont = Serializer.readObject(in, false);
            scale = Serializer.readObject(in, false);
            scaleMarkers = (List<VisualMarkerBase>) Serializer.readGenericObject(in,
                    "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$AxisFormat", "scaleMarkers", false);
            // textFormat is versioned at 4.1 on both sides, matching the flag passed in
            // writeExternal and its ClientVersion annotation.
            textFormat = Serializer.readObject(in, false, 4.1);
            title = Serializer.readObject(in, false);

            // Subclass fields come before the superclass state, and writeExternal must keep that
            // same order.
            super.readExternal(in);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings("boxing")
        public void writeExternal(ObjectOutput out) throws IOException {

            // Write values
            Serializer.writeObject(out, axis, false);
            Serializer.writeBoolean(out, displayScaleLabels, false);
            Serializer.writeObject(out, label, false);
            Serializer.writeObject(out, majorFont, false);
            Serializer.writeObject(out, scale, false);
            Serializer.writeObject(out, scaleMarkers, false);
            Serializer.writeObject(out, textFormat, false, 4.1);
            Serializer.writeObject(out, title, false);

            super.writeExternal(out);

        }
    }

    /**
     * captions and stylised text associated with a marker.
     */
    @ClientModel
    @ClientVersion(4.1)
    public static class MarkerLabel extends AbstractXMLizable<MarkerLabel> implements Externalizable {

        public Caption caption;
        public ChartTitle title;

        public boolean hasNonDefaultFormatValue() {
            // Either a caption or a title counts as a non-default value, even when it is empty.
            boolean nonDefaultFormatValueExists = this.caption != null || this.title != null ;
            if (nonDefaultFormatValueExists && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return nonDefaultFormatValueExists;
        }

        @Override
        public String toString() {
            StringBuilder strBuild = new StringBuilder();

            strBuild.append(" Caption : ").append(caption);
            strBuild.append(", Title :").append(title);

            return strBuild.toString();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public MarkerLabel fromXML(XMLStreamReader parser) throws XMLStreamException {

            // Stops at the markerLabel end tag. Unlike AxisFormat, it returns normally even if the
            // stream ends first, without reporting an error.
            this.fromXMLAttributes(parser);

            while (parser.hasNext()) {
                switch (parser.next()) {
                    case XMLStreamConstants.START_ELEMENT:
                        final String elementName = parser.getName().getLocalPart();

                        if ("caption".equals(elementName)) {
                            if (this.caption == null) {
                                this.caption = new Caption();
                            }
                            this.caption.fromXML(parser);
                        } else if ("title".equals(elementName) == true) {
                            if (this.title == null) {
                                this.title = new ChartTitle();
                            }

                            this.title.fromXML(parser);
                        } else {
                            super.addUnhandledElement(elementName, logger, this.getClass().getName());
                        }

                        break;

                    // No break is needed after this case because it is the last one in the switch.
                    case XMLStreamConstants.END_ELEMENT:
                        if ("markerLabel".equals(parser.getName().getLocalPart())) {
                            return this;
                        }
                }
            }

            return this;

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toXML() throws XMLStreamException {

            final StringBuilder markerLabelXmlBuilder = new StringBuilder();

            // The title is written before the caption, while parsing accepts them in any order.
            markerLabelXmlBuilder.append("<saw:markerLabel>");
            if (this.title != null) {
                markerLabelXmlBuilder.append(this.title.toXML());
            }
            if (this.caption != null) {
                markerLabelXmlBuilder.append(this.caption.toXML());
            }
            markerLabelXmlBuilder.append("</saw:markerLabel>");

            return markerLabelXmlBuilder.toString();
        }

        public Caption getCaption() {
            return caption;
        }

        public void setCaption(Caption caption) {
            this.caption = caption;
        }

        public ChartTitle getTitle() {
            return title;
        }

        public void setTitle(ChartTitle title) {
            this.title = title;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            // Must stay in step with equals, which compares the same two fields.
            result = prime * result + ((this.caption ==null) ? 0 : this.caption.hashCode());
            result = prime * result + ((this.title == null) ? 0 : this.title.hashCode());
            return result;
        }

        /**
         * {@inheritDoc}
         */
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
            MarkerLabel other = (MarkerLabel) obj;
            if (this.caption ==null) {
                if (other.caption !=null) {
                    return false;
                }
            } else if (!this.caption.equals(other.caption)) {
                return false;
            }
            if (this.title == null) {
                if (other.title != null) {
                    return false;
                }
            } else if (!this.title.equals(other.title)) {
                return false;
            }

            return true;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings("boxing")
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

            // Read values
            this.caption = Serializer.readObject(in, false);
            // This always reads both values, while writeExternal writes them only for 4.1 clients,
            // so both sides must agree on the version for the stream to stay aligned.
            this.title = Serializer.readObject(in, false);

            super.readExternal(in);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings("boxing")
        public void writeExternal(ObjectOutput out) throws IOException {

            // Values are only written for clients that support this version
            if (VersionUtil.isSupportedByClient(null, 4.1)) {
                // Write values
                Serializer.writeObject(out, this.caption, false);
                Serializer.writeObject(out, this.title, false);
            }

            super.writeExternal(out);
        }
    }

    /**
     * Abstract class extended to include specific marker types
     */
    @ClientModel
    public static abstract class VisualMarkerBase extends AbstractXMLizable<VisualMarkerBase> implements Externalizable {

        /**
         * Starts as an empty list, not null. Parsing in this file never fills it; it is carried
         * only through equals, hashCode and serialization.
         */
        public List<Caption> markerLabel = new ArrayList<Caption>(10);
        @ClientVersion(4.1)
        public MarkerLabel scaleMarkerLabel;
        public Color color; // Overrides chart default colors
        public boolean addToLegend = false; // whether the marker will be added to the legend (disabled by default)

        public boolean hasNonDefaultFormatValue(){
            // markerLabel is ignored here; only the newer scaleMarkerLabel and color count as
            // non-default.
            boolean nonDefaultFormatValueExists = this.scaleMarkerLabel !=null || this.color != null;
            if (nonDefaultFormatValueExists && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return nonDefaultFormatValueExists;
        }

        @Override
        public String toString() {
            StringBuilder strBuild = new StringBuilder();

            strBuild.append("VisualMarkerBase{color : ").append(color);
            strBuild.append(", addToLegend: ").append(addToLegend);
            strBuild.append(", markerLabel: ").append(scaleMarkerLabel + "}");

            return strBuild.toString();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            // scaleMarkerLabel is left out of both hashCode and equals, so markers that differ
            // only in it are equal.
            result = prime * result + (addToLegend ? 1231 : 1237);
            result = prime * result + ((color == null) ? 0 : color.hashCode());
            result = prime * result + ((markerLabel == null) ? 0 : markerLabel.hashCode());
            return result;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!super.equals(obj)) {
                return false;
            }
            // Comparing exact classes keeps a line marker from being equal to a range marker that
            // has the same fields.
            if (getClass() != obj.getClass()) {
                return false;
            }
            VisualMarkerBase other = (VisualMarkerBase) obj;
            if (addToLegend != other.addToLegend) {
                return false;
            }
            if (color == null) {
                if (other.color != null) {
                    return false;
                }
            } else if (!color.equals(other.color)) {
                return false;
            }
            if (markerLabel == null) {
                if (other.markerLabel != null) {
                    return false;
                }
            } else if (!markerLabel.equals(other.markerLabel)) {
                return false;
            }
            return true;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings("boxing")
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

            // Read values
            addToLegend = Serializer.readBoolean(in, false);
            color = Serializer.readObject(in, false);
            markerLabel = (List<Caption>) Serializer.readGenericObject(in,
                    "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$VisualMarkerBase", "markerLabel", false);
            scaleMarkerLabel = Serializer.readObject(in, false, 4.1);

            super.readExternal(in);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void writeExternal(ObjectOutput out) throws IOException {

            // Write values
            Serializer.writeBoolean(out, addToLegend, false);
            Serializer.writeObject(out, color, false);
            Serializer.writeObject(out, markerLabel, false);
            Serializer.writeObject(out, scaleMarkerLabel, false, 4.1);

            super.writeExternal(out);

        }
    }
}
