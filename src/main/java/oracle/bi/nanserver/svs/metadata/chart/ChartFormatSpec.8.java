package oracle.bi.nanserver.svs.metadata.chart;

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
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable {

    @ClientModel
    public static class DataLabels extends AbstractXMLizable<DataLabels> implements Externalizable {

        public Border border = new Border();

        public TextFormat textFormat = new TextFormat();

        public DataFormat dataFormat;

        public boolean transparentBackground;

        public Color fillColor;

        public DataLabelsDisplay display;

        public DataLabelsValueAs valueAs;

        public DataLabelsPosition position;

        public DataLabelsLabel label;

        public Abbreviation abbreviation;

        public DataLabelsWaterfallValueAs waterfallValueAs;

        @Override
        public String toString() {
            return "Border : " + border + ", TextFormat : " + textFormat + ", DataFormat : " + dataFormat
                + "\n transparentBackground : " + transparentBackground + ", fillColor : " + fillColor
                + "\n DataLabelsDisplay : " + display + ", DataLabelsValueAs : " + valueAs
                + ", DataLabelsWaterfallValueAs : " + waterfallValueAs + "\n DataLabelsPosition : " + position
                + ", DataLabelsLabel : " + label + "\n ";
        }

        @ClientModel
        public enum DataLabelsDisplay {
            /**
             * The display value of NONE is "never", which differs from its constant name; the XML
             * uses the display value in both directions.
             */
            DEFAULT("default"), ROLLOVER("rollover"), ALWAYS("always"), NONE("never");

            private final String displayValue;
            /**
             * Deliberately left without an initializer: a static initializer here would run after
             * all constructors and replace the filled map with an empty one.
             */
            private static Map<String, DataLabelsDisplay> displayValueMap;

            DataLabelsDisplay(String displayValue) {
                this.displayValue = displayValue;
                // Enum constants are built before the static fields below them are set, so a map
                // declared with an initializer would not exist yet here; the lazy null check
                // creates it on the first constant's construction instead.
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, DataLabelsDisplay>(3);
                }
                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            /**
             * Looks up by the XML attribute text, not the constant name; for example "never" gives
             * NONE, while "NONE" throws IllegalArgumentException carrying the rejected text.
             */
            public static DataLabelsDisplay find(String displayValue) {
                DataLabelsDisplay rc = displayValueMap.get(displayValue);
                if (rc != null) {
                    return rc;
                }
                throw new IllegalArgumentException(displayValue);
            }

            @Override
            public String toString() {
                // toXML appends the enum directly, so this string becomes the attribute value; it
                // must stay equal to the key find expects so that output can be parsed back.
                return displayValue;
            }
        }

        @ClientModel
        public enum DataLabelsValueAs {
            /**
             * BUBBLE_VALUE maps to a token-like string rather than a lowercase word, and that
             * string is exactly what is read and written in the XML.
             */
            DEFAULT("default"), PERCENTAGE("percentage"), VALUE("value"), BUBBLE_VALUE("%_BUBBLE_VALUE");

            private final String displayValue;
            private static Map<String, DataLabelsValueAs> displayValueMap;

            DataLabelsValueAs(String displayValue) {
                this.displayValue = displayValue;
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, DataLabelsValueAs>(3);
                }
                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            public static DataLabelsValueAs find(String displayValue) {
                DataLabelsValueAs rc = displayValueMap.get(displayValue);
                if (rc != null) {
                    return rc;
                }
                throw new IllegalArgumentException(displayValue);
            }

            @Override
            public String toString() {
                return displayValue;
            }
        }

        @ClientModel
        public enum DataLabelsWaterfallValueAs {
            ACTUAL("actual"), SUBTOTAL("subtotal");

            private final String displayValue;
            /**
             * Left without an initializer for the same reason as the other lookup maps: the
             * constructors fill it before static field initializers would run.
             */
            private static Map<String, DataLabelsWaterfallValueAs> displayValueMap;

            DataLabelsWaterfallValueAs(String displayValue) {
                this.displayValue = displayValue;
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, DataLabelsWaterfallValueAs>(3);
                }
                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            /**
             * Unlike the other lookups, an unknown value returns null instead of throwing, so an
             * unrecognised waterfallValueAs attribute simply leaves the field null.
             */
            public static DataLabelsWaterfallValueAs find(String displayValue) {
                return displayValueMap.get(displayValue);
            }

            @Override
            public String toString() {
                return displayValue;
            }
        }

        @ClientModel
        public enum DataLabelsPosition {
            OUTSIDE_TOP("outsidetop"), INSIDE_TOP("insidetop"), INSIDE_BOTTOM("insidebottom"), OUTSIDE("outside"), INSIDE(
                    "inside"), OUTSIDE_WITH_LEADER("outsidewithleader"), ABOVE("above"), BELOW("below"), CENTER("center");

            private final String displayValue;
            private static Map<String, DataLabelsPosition> displayValueMap;

            DataLabelsPosition(String displayValue) {
                this.displayValue = displayValue;
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, DataLabelsPosition>(9);
                }
                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            public static DataLabelsPosition find(String displayValue) {
                DataLabelsPosition rc = displayValueMap.get(displayValue);
                if (rc != null) {
                    return rc;
                }
                throw new IllegalArgumentException(displayValue);
            }

            @Override
            public String toString() {
                return displayValue;
            }
        }

        @ClientModel
        public enum DataLabelsLabel {
            /**
             * NAME_VALUE uses mixed case, "nameValue", and the lookup is case-sensitive.
             */
            DEFAULT("default"), VALUE("value"), NAME("name"), NAME_VALUE("nameValue");

            private final String displayValue;
            private static Map<String, DataLabelsLabel> displayValueMap;

            DataLabelsLabel(String displayValue) {
                this.displayValue = displayValue;
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, DataLabelsLabel>(3);
                }
                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            public static DataLabelsLabel find(String displayValue) {
                DataLabelsLabel rc = displayValueMap.get(displayValue);
                if (rc != null) {
                    return rc;
                }
                throw new IllegalArgumentException(displayValue);
            }

            @Override
            public String toString() {
                return displayValue;
            }
        }

        @Override
        public DataLabels fromXML(XMLStreamReader staxReader) throws XMLStreamException {
            fromXMLAttributes(staxReader);
            while (staxReader.hasNext()) {
                switch (staxReader.next()) {
                    case XMLStreamReader.START_ELEMENT:
                        final String elemLocalName = staxReader.getName().getLocalPart();

                        if ("border".equals(elemLocalName)) {
                            border.fromXML(staxReader);
                        } else if ("textFormat".equals(elemLocalName)) {
                            textFormat.fromXML(staxReader);
                        } else if ("dataFormat".equals(elemLocalName)) {
                            // A DataFormat instance is created from the current element first and
                            // then fills itself, so the field is replaced instead of reused like
                            // border and textFormat.
                            dataFormat = DataFormat.fromXMLDataFormat(staxReader);
                            dataFormat.fromXML(staxReader);
                        } else {
                            // Handle unknown element
                            super.addUnhandledElement(elemLocalName, logger, this.getClass().getName());
                        }

                        break;

                    // End tags of nested children are also seen here and ignored; only the
                    // dataLabels end tag ends the loop.
                    case XMLStreamReader.END_ELEMENT:
                        // Leave this node if the end of the dataLabels node is reached
                        if ("dataLabels".equals(staxReader.getName().getLocalPart())) {
                            return this;
                        }
                }
            }
            // Only reached when the stream ends without the closing dataLabels tag.
            throw new XMLStreamException("Invalid dataLabels node");
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {

            final String displayValue = super.consumeAttribute(attributes, "display");
            if (displayValue != null) {
                display = DataLabelsDisplay.find(displayValue);
            }

            final String fillColorValue = super.consumeAttribute(attributes, "fillColor");
            if (fillColorValue != null) {
                fillColor = new Color(fillColorValue);
            }

            final String labelValue = super.consumeAttribute(attributes, "label");
            if (labelValue != null) {
                label = DataLabelsLabel.find(labelValue);
            }

            final String positionValue = super.consumeAttribute(attributes, "position");
            if (positionValue != null) {
                position = DataLabelsPosition.find(positionValue);
            }

            final String transparentBackgroundValue = super.consumeAttribute(attributes, "transparentBackground");
            if (transparentBackgroundValue != null) {
                // Any text other than "true", ignoring case, parses as false.
                transparentBackground = Boolean.parseBoolean(transparentBackgroundValue);
            }

            final String valueAsValue = super.consumeAttribute(attributes, "valueAs");
            if (valueAsValue != null) {
                valueAs = DataLabelsValueAs.find(valueAsValue);
            }

            final String waterfallValueAsValue = super.consumeAttribute(attributes, "waterfallValueAs");
            if (waterfallValueAsValue != null) {
                waterfallValueAs = DataLabelsWaterfallValueAs.find(waterfallValueAsValue);
            }

            final String abbreviationValue = super.consumeAttribute(attributes, "abbreviation");
            if (abbreviationValue != null) {
                abbreviation = Abbreviation.find(abbreviationValue);
            }
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();

            sb.append("<saw:dataLabels");
            if (display != null) {
                sb.append(" display=\"").append(display).append("\"");
            }
            if (fillColor != null) {
                sb.append(" fillColor=\"").append(fillColor).append("\"");
            }
            if (label != null) {
                sb.append(" label=\"").append(label).append("\"");
            }
            if (position != null) {
                sb.append(" position=\"").append(position).append("\"");
            }

            sb.append(" transparentBackground=\"").append(transparentBackground).append("\"");

            if (valueAs != null) {
                sb.append(" valueAs=\"").append(valueAs).append("\"");
            }
            if (waterfallValueAs != null) {
                sb.append(" waterfallValueAs=\"").append(waterfallValueAs).append("\"");
            }
            if (abbreviation != null) {
                sb.append(" abbreviation=\"").append(abbreviation).append("\"");
            }
            sb.append(">");

            // Border is never written, so a border read from XML does not survive a round trip
            // through toXML.
            if (textFormat != null) {
                sb.append(textFormat.toXML());
            }

            if (dataFormat != null) {
                sb.append(dataFormat.toXML());
            }

            sb.append("</saw:dataLabels>");

            return sb.toString();
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((abbreviation == null) ? 0 : abbreviation.hashCode());
            result = prime * result + ((border == null) ? 0 : border.hashCode());
            result = prime * result + ((dataFormat == null) ? 0 : dataFormat.hashCode());
            result = prime * result + ((display == null) ? 0 : display.hashCode());
            result = prime * result + ((fillColor == null) ? 0 : fillColor.hashCode());
            result = prime * result + ((label == null) ? 0 : label.hashCode());
            result = prime * result + ((position == null) ? 0 : position.hashCode());
            result = prime * result + ((textFormat == null) ? 0 : textFormat.hashCode());
            result = prime * result + (transparentBackground ? 1231 : 1237);
            result = prime * result + ((valueAs == null) ? 0 : valueAs.hashCode());
            result = prime * result + ((waterfallValueAs == null) ? 0 : waterfallValueAs.hashCode());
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
            DataLabels other = (DataLabels) obj;
            // Enum fields are compared by identity, which is correct because each constant has a
            // single instance.
            if (abbreviation != other.abbreviation) {
                return false;
            }
            if (border == null) {
                if (other.border != null) {
                    return false;
                }
            } else if (!border.equals(other.border)) {
                return false;
            }
            if (dataFormat == null) {
                if (other.dataFormat != null) {
                    return false;
                }
            } else if (!dataFormat.equals(other.dataFormat)) {
                return false;
            }
            if (display != other.display) {
                return false;
            }
            if (fillColor == null) {
                if (other.fillColor != null) {
                    return false;
                }
            } else if (!fillColor.equals(other.fillColor)) {
                return false;
            }
            if (label != other.label) {
                return false;
            }
            if (position != other.position) {
                return false;
            }
            if (textFormat == null) {
                if (other.textFormat != null) {
                    return false;
                }
            } else if (!textFormat.equals(other.textFormat)) {
                return false;
            }
            if (transparentBackground != other.transparentBackground) {
                return false;
            }
            if (valueAs != other.valueAs) {
                return false;
            }
            if (waterfallValueAs != other.waterfallValueAs) {
                return false;
            }
            return true;
        }

    /**
     * Fields are read in exactly the order writeExternal writes them, then the superclass state
     * last; reordering, adding or removing a field on one side only shifts every later value and
     * breaks the casts.
     */
    @Override
    public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
        abbreviation = (Abbreviation) Serializer.readObject(arg0, false, new double[0]);
        border = (Border) Serializer.readObject(arg0, false, new double[0]);
        dataFormat = (DataFormat) Serializer.readObject(arg0, false, new double[0]);
        display = (DataLabelsDisplay) Serializer.readObject(arg0, false, new double[0]);
        fillColor = (Color) Serializer.readObject(arg0, false, new double[0]);
        label = (DataLabelsLabel) Serializer.readObject(arg0, false, new double[0]);
        position = (DataLabelsPosition) Serializer.readObject(arg0, false, new double[0]);
        textFormat = (TextFormat) Serializer.readObject(arg0, false, new double[0]);
        transparentBackground = Serializer.readBoolean(arg0, false, new double[0]);
        valueAs = (DataLabelsValueAs) Serializer.readObject(arg0, false, new double[0]);
        waterfallValueAs = (DataLabelsWaterfallValueAs) Serializer.readObject(arg0, false, new double[0]);
        // deserialize super class (AbstractXMLizable) and all its members
        super.readExternal(arg0);
    }

    @Override
    public void writeExternal(ObjectOutput arg0) throws IOException {
        Serializer.writeObject(arg0, abbreviation, false, new double[0]);
        Serializer.writeObject(arg0, border, false, new double[0]);
        Serializer.writeObject(arg0, dataFormat, false, new double[0]);
        Serializer.writeObject(arg0, display, false, new double[0]);
        Serializer.writeObject(arg0, fillColor, false, new double[0]);
        Serializer.writeObject(arg0, label, false, new double[0]);
        Serializer.writeObject(arg0, position, false, new double[0]);
        Serializer.writeObject(arg0, textFormat, false, new double[0]);
        Serializer.writeBoolean(arg0, transparentBackground, false, new double[0]);
        Serializer.writeObject(arg0, valueAs, false, new double[0]);
        Serializer.writeObject(arg0, waterfallValueAs, false, new double[0]);
        // serialize super class (AbstractXMLizable) and all its members
        super.writeExternal(arg0);
    }
    }

    @ClientModel
    public static class GridLines extends AbstractXMLizable<GridLines> implements Externalizable {

        public GridLine vertical;

        public GridLine horizontal;

        public boolean isDefault;

        @Override
        public String toString() {
            return "GridLineVertical : " + this.vertical + ", GridLineHorizontal : " + this.horizontal;
        }

        @Override
        public GridLines fromXML(XMLStreamReader staxReader) throws XMLStreamException {
            fromXMLAttributes(staxReader);
            while (staxReader.hasNext()) {
                switch (staxReader.next()) {
                    case XMLStreamReader.START_ELEMENT:
                        final String elemLocalName = staxReader.getName().getLocalPart();
                        if ("vertical".equals(elemLocalName)) {
                            vertical = new GridLine();
                            vertical.fromXML(staxReader);
                        } else if ("horizontal".equals(elemLocalName)) {
                            horizontal = new GridLine();
                            horizontal.fromXML(staxReader);
                        } else {
                            // Handle unknown element
                            super.addUnhandledElement(elemLocalName, logger, this.getClass().getName());
                        }

                        break;

                    case XMLStreamReader.END_ELEMENT:
                        // Leave this node if the end of the gridlines node is reached
                        if ("gridlines".equals(staxReader.getName().getLocalPart())) {
                            return this;
                        }
                }
            }
            // Only reached when the stream ends without the closing gridlines tag.
            throw new XMLStreamException("Invalid gridlines node");
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
            // The XML attribute is named "default" but is stored as isDefault; if absent the field
            // keeps its current value, false by default.
            final String isDefaultValue = super.consumeAttribute(attributes, "default");
            if (isDefaultValue != null) {
                this.isDefault = Boolean.parseBoolean(isDefaultValue);
            }
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();

            sb.append("<saw:gridlines");
            // The default attribute is always written, even when false, so a reader never relies
            // on its absence.
            sb.append(" default=\"").append(this.isDefault).append("\"");
            sb.append(">");

            if (this.vertical != null) {
                // The element name is passed in because the same GridLine type is written under
                // both vertical and horizontal tags.
                sb.append(this.vertical.toXML("vertical"));
            }

            if (this.horizontal != null) {
                sb.append(this.horizontal.toXML("horizontal"));
            }

            sb.append("</saw:gridlines>");

            return sb.toString();
        }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((horizontal == null) ? 0 : horizontal.hashCode());
        result = prime * result + (isDefault ? 1231 : 1237);
        result = prime * result + ((vertical == null) ? 0 : vertical.hashCode());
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
        GridLines other = (GridLines) obj;
        if (horizontal == null) {
            if (other.horizontal != null) {
                return false;
            }
        } else if (!horizontal.equals(other.horizontal)) {
            return false;
        }
        if (isDefault != other.isDefault) {
            return false;
        }
        if (vertical == null) {
            if (other.vertical != null) {
                return false;
            }
        } else if (!vertical.equals(other.vertical)) {
            return false;
        }
        return true;
    }

    @Override
    public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
        horizontal = (GridLine) Serializer.readObject(arg0, false, new double[0]);
        isDefault = Serializer.readBoolean(arg0, false, new double[0]);
        vertical = (GridLine) Serializer.readObject(arg0, false, new double[0]);

        // deserialize super class (AbstractXMLizable) and all its members
        super.readExternal(arg0);
    }

    @Override
    public void writeExternal(ObjectOutput arg0) throws IOException {
        Serializer.writeObject(arg0, horizontal, false, new double[0]);
        Serializer.writeBoolean(arg0, isDefault, false, new double[0]);
        Serializer.writeObject(arg0, vertical, false, new double[0]);

        // serialize super class (AbstractXMLizable) and all its members
        super.writeExternal(arg0);
    }

    }

    @ClientModel
    public enum Abbreviation {
        DEFAULT("default"), NONE("none"), PERCENTAGE("%"), THOUSANDS("k"), MILLIONS("m"), BILLIONS("b"), TRILLIONS("t");

        private final String displayValue;

        /**
         * Must stay without an initializer, since the constructors populate it during enum class
         * initialization and an initializer would reset it to empty afterwards.
         */
        private static Map<String, Abbreviation> displayValueMap;

        Abbreviation(String displayValue) {
            this.displayValue = displayValue;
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
         * Matches the short attribute text, so "k" gives THOUSANDS and "%" gives PERCENTAGE; any
         * other text, including the constant name, throws IllegalArgumentException.
         */
        public static Abbreviation find(String displayValue) {
            Abbreviation rc = displayValueMap.get(displayValue);
            if (rc != null) {
                return rc;
            }
            throw new IllegalArgumentException(displayValue);
        }

        @Override
        public String toString() {
            // Returns the short display value so toXML writes, for example, abbreviation="m" for
            // MILLIONS, which find maps back.
            return displayValue + "";
        }
    }

}
