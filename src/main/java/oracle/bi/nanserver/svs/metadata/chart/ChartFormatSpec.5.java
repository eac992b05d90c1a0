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

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable {

    @ClientModel
    public enum Abbreviation {

        DEFAULT("default"),
        NONE("none"),
        PERCENTAGE("%"),
        THOUSANDS("k"),
        MILLIONS("m"),
        BILLIONS("b"),
        TRILLIONS("t");

        /**
         * This field has no initializer on purpose. Enum constants are built before the other
         * static fields are initialized, so the constructors fill this map first. An initializer
         * such as "= new HashMap" would run afterwards and wipe out every entry.
         */
        private static Map<String, Abbreviation> displayValueMap;

        private final String displayValue;

        Abbreviation(String displayValue) {
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        /**
         * Creates the map lazily because it is still null when the first constant's constructor
         * runs.
         */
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
         * Lookup is exact and case-sensitive, so "K" does not match THOUSANDS. A null or unknown
         * value throws IllegalArgumentException with the bad value as its message.
         */
        public static Abbreviation find(String displayValue) {
            final Abbreviation abbreviation = Abbreviation.displayValueMap.get(displayValue);
            if (abbreviation != null) {
                return abbreviation;
            }
            throw new IllegalArgumentException(displayValue);
        }

        @Override
        public String toString() {
            // Returns the display value rather than the constant name, so toXML writes "k" for
            // THOUSANDS and find can read it back.
            return displayValue + "";
        }
    }

    @ClientModel
    public static class AxisLabel extends AbstractXMLizable<AxisLabel> implements Externalizable {

        /**
         * Starts non-null so that a textFormat child can be parsed straight into it.
         */
        public TextFormat format = new TextFormat();
        public DataFormat dataFormat;
        public boolean display;
        public boolean stagger;
        public int maxItemLength;
        public boolean skip;
        public Rotation rotation;
        public boolean rotateLabels;
        public Abbreviation abbreviation;

        @Override
        public String toString() {
            String df = "\n TextFormat" + format 
                + " display : " + display 
                + " stagger : " + stagger 
                + " maxItemLength : " + maxItemLength 
                + "\n skip : " + skip 
                + " Rotation : " + rotation 
                + " rotateLabels : " + rotateLabels 
                + " abbreviation : " + abbreviation;

            return df;
        }

        @Override
        public AxisLabel fromXML(XMLStreamReader reader)
                throws XMLStreamException {
            // Reads forward until the closing "labels" element. Nested elements are handled as
            // they appear. If the stream runs out first, this throws XMLStreamException.
            while (reader.hasNext()) {
                int event = reader.next();

                switch (event) {
                case XMLStreamReader.START_ELEMENT:
                    String elementName = reader.getName().getLocalPart();

                    if ("dataFormat".equals(elementName)) {
                        // The factory picks the DataFormat type from the current element, and the
                        // next line then fills that instance from the same element.
                        dataFormat = DataFormat.fromXMLDataFormat(reader);
                        dataFormat.fromXML(reader);
                    } else if ("textFormat".equals(elementName)) {
                        format.fromXML(reader);
                    } else {
                        // Unknown children are recorded and skipped instead of stopping the parse.
                        addUnhandledElement(elementName, logger, getClass().getName());
                    }
                    break;

                case XMLStreamReader.END_ELEMENT:
                    // Only the end of "labels" finishes the parse. End tags of nested children
                    // such as textFormat fall through and the loop keeps going.
                    if ("labels".equals(reader.getName().getLocalPart())) {
                        return this;
                    }
                }
            }
            throw new XMLStreamException("Invalid axisFormat labels node");
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributes)
                throws XMLStreamException {
            String attribute = null;

            // Each attribute is consumed so that it is not seen again as unhandled. A missing
            // attribute leaves the current field value unchanged.
            attribute = consumeAttribute(attributes, "display");
            if (attribute != null) {
                // Boolean.parseBoolean gives true only for "true", ignoring case. Any other text,
                // such as "yes", gives false.
                display = Boolean.parseBoolean(attribute);
            }

            attribute = consumeAttribute(attributes, "stagger");
            if (attribute != null) {
                stagger = Boolean.parseBoolean(attribute);
            }

            attribute = consumeAttribute(attributes, "skip");
            if (attribute != null) {
                skip = Boolean.parseBoolean(attribute);
            }

            attribute = consumeAttribute(attributes, "rotateLabels");
            if (attribute != null) {
                rotateLabels = Boolean.parseBoolean(attribute);
            }

            try {
                attribute = consumeAttribute(attributes, "maxItemLength");
                if (attribute != null) {
                    // The text is sanitized before parsing. A non-numeric value is rethrown as
                    // XMLStreamException.
                    maxItemLength = Integer.parseInt(ChartFormatSpec.sanitizeString(attribute));
                }
            } catch (NumberFormatException e) {
                throw new XMLStreamException(e);
            }

            attribute = consumeAttribute(attributes, "rotation");
            if (attribute != null) {
                // This value is parsed without sanitizing. A non-numeric value throws
                // NumberFormatException, and an angle not listed in Rotation, such as 20, throws
                // IllegalArgumentException. Neither is wrapped.
                rotation = Rotation.find(Integer.parseInt(attribute));
            }

            attribute = consumeAttribute(attributes, "abbreviation");
            if (attribute != null) {
                // An unknown text throws IllegalArgumentException from Abbreviation.find.
                abbreviation = Abbreviation.find(attribute);
            }
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder xmlBuilder = new StringBuilder();
            xmlBuilder.append("<saw:labels");

            if (rotation != null) {
                // Rotation.toString writes the signed angle, for example "-45" for ROTATE_NEG_45.
                xmlBuilder.append(" rotate=\"").append(rotation).append("\"");
            }
            xmlBuilder.append(" rotateLabels=\"").append(rotateLabels).append("\"");
            xmlBuilder.append(" skipLabels=\"").append(skip).append("\"");

            if (abbreviation != null) {
                xmlBuilder.append(" abbreviation=\"").append(abbreviation).append("\"");
            }

            // The attribute is left out only when the value is exactly -1.
            if (maxItemLength != -1) {
                xmlBuilder.append(" maxItemLength=\"").append(maxItemLength).append("\"");
            }

            xmlBuilder.append(" stagger=\"").append(stagger).append("\"");
            xmlBuilder.append(">");

            // Nested formats are written after the opening tag is closed, with dataFormat first
            // and then the text format.
            if (dataFormat != null) {
                xmlBuilder.append(dataFormat.toXML());
            }

            if (format != null) {
                xmlBuilder.append(format.toXML());
            }

            xmlBuilder.append("</saw:labels>");
            return xmlBuilder.toString();
        }

        @ClientModel
        public enum Rotation {

            ROTATE_90(90), 
            ROTATE_NEG_90(-90), 
            ROTATE_60(60), 
            ROTATE_NEG_60(-60), 
            ROTATE_45(45), 
            ROTATE_NEG_45(-45), 
            ROTATE_30(30), 
            ROTATE_NEG_30(-30), 
            ROTATE_15(15), 
            ROTATE_NEG_15(-15), 
            ROTATE_0(0);

            /**
             * Filled by the constructors, like Abbreviation's map, and left without an initializer
             * for the same reason.
             */
            private static Map<Integer, Rotation> displayValueMap;

            private final int displayValue;

            Rotation(int displayValue) {
                this.displayValue = displayValue;
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<Integer, Rotation>(11);
                }
                displayValueMap.put(displayValue, this);
            }

            public int getDisplayValue() {
                return displayValue;
            }

            /**
             * The int argument is autoboxed to look up the key, so find(45) returns ROTATE_45.
             */
            public static Rotation find(int displayValue) {
                final Rotation rotation = Rotation.displayValueMap.get(displayValue);
                if (rotation != null) {
                    return rotation;
                }
                throw new IllegalArgumentException(Integer.toString(displayValue));
            }

            @Override
            public String toString() {
                return displayValue + "";
            }
        }

        @Override
        public int hashCode() {
            // The same fields as equals are combined with the usual 31 multiplier. 1231 and 1237
            // are the values Boolean.hashCode gives for true and false.
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + (abbreviation == null ? 0 : abbreviation.hashCode());
            result = prime * result + (dataFormat == null ? 0 : dataFormat.hashCode());
            result = prime * result + (display ? 1231 : 1237);
            result = prime * result + (format == null ? 0 : format.hashCode());
            result = prime * result + maxItemLength;
            result = prime * result + (rotateLabels ? 1231 : 1237);
            result = prime * result + (rotation == null ? 0 : rotation.hashCode());
            result = prime * result + (skip ? 1231 : 1237);
            result = prime * result + (stagger ? 1231 : 1237);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            // The superclass state must match as well. Keep this check paired with super.hashCode
            // above.
            if (!super.equals(obj))
                return false;

            if (getClass() != obj.getClass())
                return false;

            AxisLabel other = (AxisLabel) obj;

            // Enum fields can be compared by reference because each constant is a single instance.
            if (abbreviation != other.abbreviation)
                return false;

            if (dataFormat == null) {
                if (other.dataFormat != null)
                    return false;
            } else if (!dataFormat.equals(other.dataFormat))
                return false;

            if (display != other.display)
                return false;

            if (format == null) {
                if (other.format != null)
                    return false;
            } else if (!format.equals(other.format))
                return false;

            if (maxItemLength != other.maxItemLength)
                return false;

            if (rotateLabels != other.rotateLabels)
                return false;

            if (rotation != other.rotation)
                return false;

            if (skip != other.skip)
                return false;

            if (stagger != other.stagger)
                return false;
            return true;
        }

        @Override
        public void readExternal(ObjectInput input)
                throws IOException, ClassNotFoundException {
            // The read order must match writeExternal exactly, field by field, with the superclass
            // state last. Reordering either method alone corrupts every field that follows.
            abbreviation = (Abbreviation) Serializer.readObject(input, false, new double[0]);
            dataFormat = (DataFormat) Serializer.readObject(input, false, new double[0]);
            display = Serializer.readBoolean(input, false, new double[0]);
            format = (TextFormat) Serializer.readObject(input, false, new double[0]);
            maxItemLength = Serializer.readInt(input, false, new double[0]);
            rotateLabels = Serializer.readBoolean(input, false, new double[0]);
            rotation = (Rotation) Serializer.readObject(input, false, new double[0]);
            skip = Serializer.readBoolean(input, false, new double[0]);
            stagger = Serializer.readBoolean(input, false, new double[0]);
            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            // The write order is mirrored by readExternal. Add or move fields in both methods
            // together.
            Serializer.writeObject(output, abbreviation, false, new double[0]);
            Serializer.writeObject(output, dataFormat, false, new double[0]);
            Serializer.writeBoolean(output, display, false, new double[0]);
            Serializer.writeObject(output, format, false, new double[0]);
            Serializer.writeInt(output, maxItemLength, false, new double[0]);
            Serializer.writeBoolean(output, rotateLabels, false, new double[0]);
            Serializer.writeObject(output, rotation, false, new double[0]);
            Serializer.writeBoolean(output, skip, false, new double[0]);
            Serializer.writeBoolean(output, stagger, false, new double[0]);
            super.writeExternal(output);
        }
    }

    @ClientModel
    public static class AxisScale extends AbstractXMLizable<AxisScale> implements Externalizable {

        public NumberFormat numberFormat;
        public double min;
        public double max;
        /**
         * Starts true, so it stays true unless the XML sets it to false.
         */
        public boolean defaultTicks = true;
        public boolean showMajorTicks;
        public boolean showMinorTicks;
        public int majorTicks;
        public int minorTicks;
        public boolean logarithmic;
        public boolean zoom;
        public ScaleType type;
        public ScaleValues scaleValues;

        @Override
        public String toString() {
            String df = " NumberFormat : " + numberFormat 
                    + ", min : " + min 
                    + ", max : " + max 
                    + ", showMajorTicks : " + showMajorTicks 
                    + ", showMinorTicks :" + showMinorTicks 
                    + ", majorTicks : " + majorTicks 
                    + ", minorTicks :" + minorTicks 
                    + "\n logarithmic : " + logarithmic 
                    + ", zoom : " + zoom 
                    + "\n ScaleType : " + type 
                    + ", ScaleValues : " + scaleValues;

            return df;
        }

        @ClientModel
        public enum ScaleType {

            LINE("line"), BAR("bar");

            /**
             * Filled by the constructors, so it must have no initializer. See Abbreviation.
             */
            private static Map<String, ScaleType> displayValueMap;

            private final String displayValue;

            ScaleType(String displayValue) {
                this.displayValue = displayValue;
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, ScaleType>(2);
                }

                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            public static ScaleType find(String displayValue) {
                final ScaleType scaleType = ScaleType.displayValueMap.get(displayValue);
                if (scaleType != null) {
                    return scaleType;
                }

                throw new IllegalArgumentException(displayValue);
            }

            @Override
            public String toString() {
                return displayValue;
            }
        }

        @ClientModel
        public enum ScaleValues {

            AUTO("auto"), CUSTOM("custom"), DATARANGEZOOM("datarangezoom");

            private static Map<String, ScaleValues> displayValueMap;

            private final String displayValue;

            ScaleValues(String displayValue) {

                this.displayValue = displayValue;
                addToDisplayValueMap();
            }

            private void addToDisplayValueMap() {
                if (displayValueMap == null) {
                    displayValueMap = new HashMap<String, ScaleValues>(2);
                }

                displayValueMap.put(displayValue, this);
            }

            public String getDisplayValue() {
                return displayValue;
            }

            /**
             * A null or unknown text throws IllegalArgumentException.
             */
            public static ScaleValues find(String displayValue) {
                final ScaleValues scaleType = ScaleValues.displayValueMap.get(displayValue);
                if (scaleType != null) {
                    return scaleType;
                }

                throw new IllegalArgumentException(displayValue);
            }

            @Override
            public String toString() {
                return displayValue;
            }
        }

        @Override
        public AxisScale fromXML(XMLStreamReader reader) throws XMLStreamException {
            fromXMLAttributes(reader);
            return this;
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
            String attribute = null;

            attribute = super.consumeAttribute(attributes, "logarithmic");
            if (attribute != null) {
                logarithmic = Boolean.parseBoolean(attribute);
            }

            attribute = super.consumeAttribute(attributes, "defaultTicks");
            if (attribute != null) {
                defaultTicks = Boolean.parseBoolean(attribute);
            }

            attribute = super.consumeAttribute(attributes, "showMajorTicks");
            if (attribute != null) {
                showMajorTicks = Boolean.parseBoolean(attribute);
            }

            attribute = super.consumeAttribute(attributes, "showMinorTicks");
            if (attribute != null) {
                showMinorTicks = Boolean.parseBoolean(attribute);
            }

            try {
                attribute = super.consumeAttribute(attributes, "majorTicks");
                if (attribute != null) {
                    // Each numeric attribute is sanitized and then parsed. A bad number is
                    // rethrown as XMLStreamException.
                    majorTicks = Integer.parseInt(ChartFormatSpec.sanitizeString(attribute));
                }
            } catch (NumberFormatException e) {
                throw new XMLStreamException(e);
            }

            try {
                attribute = super.consumeAttribute(attributes, "max");
                if (attribute != null) {
                    max = Double.parseDouble(ChartFormatSpec.sanitizeString(attribute));
                }
            } catch (NumberFormatException e) {
                throw new XMLStreamException(e);
            }

            try {
                attribute = super.consumeAttribute(attributes, "min");
                if (attribute != null) {
                    min = Double.parseDouble(ChartFormatSpec.sanitizeString(attribute));
                }
            } catch (NumberFormatException e) {
                throw new XMLStreamException(e);
            }

            try {
                attribute = super.consumeAttribute(attributes, "minorTicks");
                if (attribute != null) {
                    minorTicks = Integer.parseInt(ChartFormatSpec.sanitizeString(attribute));
                }
            } catch (NumberFormatException e) {
                throw new XMLStreamException(e);
            }

            attribute = super.consumeAttribute(attributes, "zoom");
            if (attribute != null) {
                zoom = Boolean.parseBoolean(attribute);
            }

            attribute = super.consumeAttribute(attributes, "type");
            if (attribute != null) {
                // Unknown type or scaleValues text throws IllegalArgumentException and is not
                // wrapped.
                type = ScaleType.find(attribute);
            }

            attribute = super.consumeAttribute(attributes, "scaleValues");
            if (attribute != null) {
                scaleValues = ScaleValues.find(attribute);
            }
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder xmlBuilder = new StringBuilder();
            xmlBuilder.append("<saw:scale");

            if (scaleValues != null) {
                xmlBuilder.append(" scaleValues=\"" + scaleValues + "\"");
            }

            xmlBuilder.append(" defaultTicks=\"" + defaultTicks + "\"");
            xmlBuilder.append(" showMinorTicks=\"" + showMinorTicks + "\"");
            xmlBuilder.append(" showMajorTicks=\"" + showMajorTicks + "\"");
            xmlBuilder.append(" logarithmic=\"" + logarithmic + "\"");

            // -1 marks an unset value
            if (min != -1) {
                // A double equal to -1.0 is left out. Any other value is written in Java's double
                // form, for example "10.0".
                xmlBuilder.append(" min=\"" + min + "\"");
            }

            if (max != -1) {
                xmlBuilder.append(" max=\"" + max + "\"");
            }

            if (majorTicks != -1) {
                xmlBuilder.append(" majorTicks=\"" + majorTicks + "\"");
            }

            if (minorTicks != -1) {
                xmlBuilder.append(" minorTicks=\"" + minorTicks + "\"");
            }

            // The child number format, if there is one, goes between the tags.
            xmlBuilder.append(" >");

            if (numberFormat != null) {
                xmlBuilder.append(numberFormat.toXML());
            }

            xmlBuilder.append("</saw:scale>");
            return xmlBuilder.toString();
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + (defaultTicks ? 1231 : 1237);
            result = prime * result + (logarithmic ? 1231 : 1237);
            result = prime * result + majorTicks;
            long temp;
            // Follows Double.hashCode: the 64 bits are folded by XOR of the high and low halves.
            // This keeps hashCode consistent with the bitwise comparison in equals.
            temp = Double.doubleToLongBits(max);
            result = prime * result + (int)(temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(min);
            result = prime * result + (int)(temp ^ (temp >>> 32));
            result = prime * result + minorTicks;
            result = prime * result + (numberFormat == null ? 0 : numberFormat.hashCode());
            result = prime * result + (scaleValues == null ? 0 : scaleValues.hashCode());
            result = prime * result + (showMajorTicks ? 1231 : 1237);
            result = prime * result + (showMinorTicks ? 1231 : 1237);
            result = prime * result + (type == null ? 0 : type.hashCode());
            result = prime * result + (zoom ? 1231 : 1237);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            if (!super.equals(obj))
                return false;

            if (getClass() != obj.getClass())
                return false;

            AxisScale other = (AxisScale) obj;

            if (defaultTicks != other.defaultTicks)
                return false;

            if (logarithmic != other.logarithmic)
                return false;

            if (majorTicks != other.majorTicks)
                return false;

            // Bitwise comparison treats two NaN values as equal, and treats 0.0 and -0.0 as
            // different. This matches hashCode.
            if (Double.doubleToLongBits(max) != Double.doubleToLongBits(other.max))
                return false;

            if (Double.doubleToLongBits(min) != Double.doubleToLongBits(other.min))
                return false;

            if (minorTicks != other.minorTicks)
                return false;

            if (numberFormat == null) {
                if (other.numberFormat != null)
                    return false;
            } else if (!numberFormat.equals(other.numberFormat))
                return false;

            if (scaleValues != other.scaleValues)
                return false;

            if (showMajorTicks != other.showMajorTicks)
                return false;

            if (showMinorTicks != other.showMinorTicks)
                return false;

            if (type != other.type)
                return false;

            if (zoom != other.zoom)
                return false;
            return true;
        }

        @Override
        public void readExternal(ObjectInput input)
                throws IOException, ClassNotFoundException {
            // Must mirror the field order in writeExternal exactly, with the superclass state
            // last.
            defaultTicks = Serializer.readBoolean(input, false, new double[0]);
            logarithmic = Serializer.readBoolean(input, false, new double[0]);
            majorTicks = Serializer.readInt(input, false, new double[0]);
            max = Serializer.readDouble(input, false, new double[0]);
            min = Serializer.readDouble(input, false, new double[0]);
            minorTicks = Serializer.readInt(input, false, new double[0]);
            numberFormat = (NumberFormat) Serializer.readObject(input, false, new double[0]);
            scaleValues = (ScaleValues) Serializer.readObject(input, false, new double[0]);
            showMajorTicks = Serializer.readBoolean(input, false, new double[0]);
            showMinorTicks = Serializer.readBoolean(input, false, new double[0]);
            type = (ScaleType) Serializer.readObject(input, false, new double[0]);
            zoom = Serializer.readBoolean(input, false, new double[0]);

            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            // Write order is matched by readExternal. Change both methods together.
            Serializer.writeBoolean(output, defaultTicks, false, new double[0]);
            Serializer.writeBoolean(output, logarithmic, false, new double[0]);
            Serializer.writeInt(output, majorTicks, false, new double[0]);
            Serializer.writeDouble(output, max, false, new double[0]);
            Serializer.writeDouble(output, min, false, new double[0]);
            Serializer.writeInt(output, minorTicks, false, new double[0]);
            Serializer.writeObject(output, numberFormat, false, new double[0]);
            Serializer.writeObject(output, scaleValues, false, new double[0]);
            Serializer.writeBoolean(output, showMajorTicks, false, new double[0]);
            Serializer.writeBoolean(output, showMinorTicks, false, new double[0]);
            Serializer.writeObject(output, type, false, new double[0]);
            Serializer.writeBoolean(output, zoom, false, new double[0]);

            super.writeExternal(output);
        }
    }

    @ClientModel
    public static class SeriesFormat extends AbstractXMLizable<SeriesFormat> implements Externalizable {

        /**
         * Starts empty, never null, so addSeriesFormatGroup can always append.
         */
        private List<SeriesFormatGroup> formatGroups = new ArrayList<SeriesFormatGroup>();

        @Override
        public String toString() {
            String df = "\n\n\nSeriesFormatGroups : ";
            if (formatGroups != null) {
                int size = formatGroups.size();
                for (int seriesFormatGroup = 0; seriesFormatGroup < size; seriesFormatGroup++) {
                    SeriesFormatGroup sfg = formatGroups.get(seriesFormatGroup);
                    df += "\n\n\n\nSeriesFormatGroup (" + seriesFormatGroup + ") " + sfg;
                }
            }
            return df;
        }

        /**
         * True as soon as any group reports a non-default value, and the remaining groups are not
         * checked. An empty list gives false.
         */
        public boolean hasNonDefaultFormatValue() {
            boolean hasNonDefaultFormatValue = false;

            // look for a series format that has non-default values.
            if (formatGroups != null) {
                int size = formatGroups.size();
                for (int seriesFormatGroup = 0; seriesFormatGroup < size; seriesFormatGroup++) {
                    hasNonDefaultFormatValue = formatGroups.get(seriesFormatGroup).hasNonDefaultFormatValue();
                    if (hasNonDefaultFormatValue) {
                        break;
                    }
                }
            }

            // The full dump is built only when FINEST is enabled and a non-default value was
            // found.
            if (hasNonDefaultFormatValue && logger.isLoggable(Level.FINEST)) {
                logger.finest(toString());
            }
            return hasNonDefaultFormatValue;
        }

        public void addSeriesFormatGroup(SeriesFormatGroup formatGroup) {
            this.formatGroups.add(formatGroup);
        }

        /**
         * Returns the live list, so changes made by the caller change this object.
         */
        public List<SeriesFormatGroup> getFormatGroups() {
            return this.formatGroups;
        }
    }

}
