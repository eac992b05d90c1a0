package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable {

    /**
     * Enum for the Range and Label Highs / Lows.
     */
    @ClientModel
    public enum RangeValues {

        DYNAMIC("dynamic"), CUSTOM("custom");

        private final String displayValue;
        /**
         * Filled from the constructor because a static initializer would only run after all
         * constants exist; the null check creates the map on the first constant.
         */
        private static Map<String, RangeValues> displayValueMap;

        RangeValues(String displayValue) {
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                displayValueMap = new HashMap<>(2);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Returns null for any text other than "dynamic" or "custom", including null input.
         */
        public static RangeValues find(String displayValue) {
            return displayValueMap.get(displayValue);
        }

        @Override
        public String toString() {
            return this.displayValue;
        }
    }

    /**
     * Column reference used by the scale marker for line width and line position.
     */
    @ClientModel
    @ClientVersion(4.1)
    public static class ColumnRef extends AbstractXMLizable<ColumnRef> implements Externalizable {

        public String columnID;

        /**
         * Only a set columnID counts as non-default; an empty string still counts as set.
         */
        public boolean hasNonDefaultFormatValue() {
            boolean hasNonDefaultFormatValue = false;
            if (columnID != null) {
                hasNonDefaultFormatValue = true;
            }
            if (hasNonDefaultFormatValue && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return hasNonDefaultFormatValue;
        }

        @Override
        public String toString() {
            return "ColumnRef{" + "columnID : " + columnID + '}';
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((columnID == null) ? 0 : columnID.hashCode());
            return result;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!super.equals(obj)) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final ColumnRef other = (ColumnRef) obj;
            if (!Objects.equals(this.columnID, other.columnID)) {
                return false;
            }
            return true;
        }

        @Override
        public ColumnRef fromXML(XMLStreamReader rdr) throws XMLStreamException {
            fromXMLAttributes(rdr);
            return this;
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:columnRef");
            // With no columnID the element becomes an empty open/close pair with no attribute.
            if (columnID != null) {
                sb.append(" columnID=\"").append(columnID).append("\" >");
            }
            sb.append("</saw:columnRef>");
            return sb.toString();
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
            String columnIDVal = super.consumeAttribute(attrs, "columnID");
            // A missing attribute leaves any existing columnID unchanged rather than clearing it.
            if (columnIDVal != null) {
                this.columnID = columnIDVal;
            }
        }

        @Override
        public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
            // Read before the superclass state because writeExternal writes it first.
            columnID = (String) Serializer.readObject(input, false, new double[0]);
            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            // columnID is written only when the client supports 4.1, yet readExternal always reads
            // it, so both ends must agree on the version or the stream falls out of step.
            if (VersionUtil.isSupportedByClient(null, new double[]{4.1})) {
                Serializer.writeObject(output, columnID, false, new double[0]);
            }
            super.writeExternal(output);
        }
    }

    @ClientModel
    public static class VisualLineMarker extends VisualMarkerBase implements Externalizable {

        // Used during deserialization (fromXML) as reference in the scale marker for line width and line position
        @ClientVersion(4.1)
        public ChartFormatSpec.ColumnRef linePosColumnRef;

        @ClientVersion(4.1)
        public ChartFormatSpec.ColumnRef lineWidthColumnRef;
        
        @ClientVersion(4.1)
        public Expression lineWidthExpr;

        @ClientVersion(4.1)
        public Expression linePosExpr;
        
        public Expression linePosition;
        public int lineWidth;
        public double linePos;

        @Override
        public boolean hasNonDefaultFormatValue() {
            boolean hasNonDefaultFormatValue = false;
            if (super.hasNonDefaultFormatValue() ||
                lineWidthColumnRef != null || linePosColumnRef != null ||
                lineWidthExpr != null || linePosExpr != null
            ) {
                hasNonDefaultFormatValue = true;
            }
            if (hasNonDefaultFormatValue && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return hasNonDefaultFormatValue;
        }

        @Override
        public String toString() {
            String dbgStr = "VisualLineMarker{" + super.toString() + ", linePosition : " + linePosition
                + ", linePos : " + linePos + ", markerLabel : " + scaleMarkerLabel + '}';

            int labelCount = 0;
            if (markerLabel != null) {
                labelCount = markerLabel.size();
                for (int n = 0; n < labelCount; n++) {
                    Caption labelObj = markerLabel.get(n);
                    dbgStr += "\nmarkerLabel : " + labelObj;
                }
            }

            return dbgStr;
        }

        @Override
        public VisualLineMarker fromXML(String xml) throws XMLStreamException {
            return fromXML((XMLStreamReader) XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xml)));
        }

        /**
         * Reads until the closing scaleMarker element and returns; running out of events before
         * that throws.
         */
        @Override
        public VisualLineMarker fromXML(XMLStreamReader rdr) throws XMLStreamException {
            // set when the matching wrapper element was seen, so the next columnRef/expr belongs to it
            boolean lineWidthElem = false;
            boolean linePosElem = false;

            while (rdr.hasNext()) {
                int eventType = rdr.next();

                switch (eventType) {
                case XMLStreamConstants.START_ELEMENT: {
                    String elemName = rdr.getName().getLocalPart();
                    // The label parser consumes its own subtree, so its children never reach the
                    // branches below.
                    if ("markerLabel".equals(elemName)) {
                        if (scaleMarkerLabel == null) {
                            scaleMarkerLabel = new MarkerLabel();
                        }
                        scaleMarkerLabel.fromXML(rdr);
                    } else if ("lineWidth".equals(elemName)) {
                        lineWidthElem = true;
                    } else if ("linePosition".equals(elemName)) {
                        linePosElem = true;
                    } else if ("columnRef".equals(elemName)) {
                        // linePosition columnRef
                        if (linePosElem) {
                            this.linePosition = new ColumnRefExpression();
                            linePosColumnRef = new ColumnRef();
                            linePosColumnRef.fromXML(rdr);
                            linePosElem = false;
                        } else if (lineWidthElem) {
                            lineWidthColumnRef = new ColumnRef();
                            lineWidthColumnRef.fromXML(rdr);
                            lineWidthElem = false;
                        }
                    } else if ("expr".equals(elemName)) {
                        if (lineWidthElem) {
                            this.lineWidthExpr = Expression.fromXMLExpression(rdr);
                            this.lineWidthExpr.fromXML(rdr);
                            if (this.lineWidthExpr instanceof ValueExpression) {
                                ValueExpression expr = (ValueExpression)lineWidthExpr;
                                Object exprVal = expr.getValue();
                                // Defaults to 1 for any literal, and is only replaced when the
                                // literal is DECIMAL and held as a BigDecimal or Integer. A
                                // BigDecimal is truncated, so 2.7 gives 2.
                                lineWidth =1;
                                if (expr.getDataType() == TypeUtil.DataType.DECIMAL) {
                                    if (exprVal instanceof BigDecimal) {
                                        lineWidth =((BigDecimal)exprVal).intValue();
                                    } else if (exprVal instanceof Integer) {
                                        lineWidth =((Integer)exprVal).intValue();
                                    }
                                }
                            }
                            lineWidthElem = false;
                        } else if (linePosElem) {
                            this.linePosExpr = Expression.fromXMLExpression(rdr);
                            this.linePosExpr.fromXML(rdr);
                            if (this.linePosExpr instanceof ValueExpression) {
                                ValueExpression expr = (ValueExpression)linePosExpr;
                                Object exprVal = expr.getValue();
                                // Defaults to 1.0 for any literal, and is only replaced when the
                                // literal is DECIMAL and held as a BigDecimal or Double; for
                                // example 0.25 stays 0.25.
                                linePos =1.0D;
                                if (expr.getDataType() == TypeUtil.DataType.DECIMAL) {
                                    if (exprVal instanceof BigDecimal) {
                                        linePos =((BigDecimal)exprVal).doubleValue();
                                    } else if (exprVal instanceof Double) {
                                        linePos =((Double)exprVal).doubleValue();
                                    }
                                }
                            }
                            linePosElem = false;
                        }
                    } else {
                        // TODO, capture child element data
                        addUnhandledElement(elemName, logger, this.getClass().getName());
                    }
                    break;
                }
                case XMLStreamConstants.END_ELEMENT: {
                    String elemName = rdr.getName().getLocalPart();
                    if ("scaleMarker".equals(elemName)) {
                        return this;
                    }
                    break;
                }
                default: {
                    // ignore
                    break;
                }
                }
            }

            // if we get here, it's an error
            throw new XMLStreamException("Invalid scaleMarker node");
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder rs = new StringBuilder();
            rs.append("<saw:scaleMarker ");
            if (color != null) {
                rs.append(" color=\"").append(color.value).append("\"");
            }
            // Marks the element as a line marker, which the range form separates with
            // saw:scaleMarkerRange.
            rs.append(" xsi:type=\"saw:scaleMarkerLine\" >");
            if (scaleMarkerLabel != null) {
                rs.append(scaleMarkerLabel.toXML());
            }
            
            // A wrapper is written only when one of its children is set, so a marker with neither
            // gives no lineWidth element.
            if (lineWidthExpr != null || lineWidthColumnRef != null) {
                rs.append("<saw:lineWidth>");
                if (lineWidthExpr != null) {
                    rs.append(lineWidthExpr.toXML());
                }
                if (lineWidthColumnRef != null) {
                    rs.append(lineWidthColumnRef.toXML());
                }
                rs.append("</saw:lineWidth>");
            }
            if (linePosExpr != null || linePosColumnRef != null) {
                rs.append("<saw:linePosition>");
                if (linePosExpr != null) {
                    rs.append(linePosExpr.toXML());
                }
                if (linePosColumnRef != null) {
                    rs.append(linePosColumnRef.toXML());
                }
                rs.append("</saw:linePosition>");
            }
            rs.append("</saw:scaleMarker>");
            return rs.toString();
        }

        @Override
        public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
            // Field order here must mirror writeExternal exactly, since the stream carries no
            // field names; the entries tagged 4.1 are read and written under that client version,
            // so adding or moving a field must keep both sides in step.
            linePos = (double) Serializer.readDouble(input, false, new double[0]);
            linePosColumnRef = (ColumnRef) Serializer.readObject(input, false, new double[]{4.1});
            linePosExpr = (Expression) Serializer.readObject(input, false, new double[]{4.1});
            linePosition = (Expression) Serializer.readObject(input, false, new double[0]);
            lineWidth = (int) Serializer.readInt(input, false, new double[0]);
            lineWidthColumnRef = (ColumnRef) Serializer.readObject(input, false, new double[]{4.1});
            lineWidthExpr = (Expression) Serializer.readObject(input, false, new double[]{4.1});
            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            // Order is linePos, linePosColumnRef, linePosExpr, linePosition, lineWidth,
            // lineWidthColumnRef, lineWidthExpr, then the superclass state; readExternal depends
            // on this exact sequence.
            Serializer.writeDouble(output, linePos, false, new double[0]);
            Serializer.writeObject(output, linePosColumnRef, false, new double[]{4.1});
            Serializer.writeObject(output, linePosExpr, false, new double[]{4.1});
            Serializer.writeObject(output, linePosition, false, new double[0]);
            Serializer.writeInt(output, lineWidth, false, new double[0]);
            Serializer.writeObject(output, lineWidthColumnRef, false, new double[]{4.1});
            Serializer.writeObject(output, lineWidthExpr, false, new double[]{4.1});
            super.writeExternal(output);
        }
    }

    @ClientModel
    public static class VisualRangeMarker extends VisualMarkerBase implements Externalizable {

        public Expression rangeLow;
        public Expression rangeHigh;
        public Double rLow;
        public Double rHigh;
        public double percent;

        @Override
        public boolean hasNonDefaultFormatValue() {
            boolean hasNonDefaultFormatValue = false;
            if (super.hasNonDefaultFormatValue() ||
                rangeLow != null || rangeHigh != null || rLow != null || rHigh != null
            ) {
                hasNonDefaultFormatValue = true;
            }
            if (hasNonDefaultFormatValue && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return hasNonDefaultFormatValue;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("VisualRangeMarker{ ");
            sb.append(super.toString());
            sb.append(", rangeLow: ");
            sb.append(this.rangeLow);
            sb.append(", rangeHigh: ");
            sb.append(this.rangeHigh);
            sb.append(", rLow: ");
            sb.append(this.rLow);
            sb.append(", rHigh: ");
            sb.append(this.rHigh);
            sb.append(", percent: ");
            sb.append(this.percent);
            sb.append('}');
            return sb.toString();
        }

        @Override
        public VisualRangeMarker fromXML(XMLStreamReader rdr) throws XMLStreamException {
            boolean lowElem = false;
            boolean highElem = false;

            while (rdr.hasNext()) {
                int eventType = rdr.next();

                switch (eventType) {
                case XMLStreamConstants.START_ELEMENT: {
                    String elemName = rdr.getName().getLocalPart();
                    if ("markerLabel".equals(elemName)) {
                        if (scaleMarkerLabel == null) {
                            scaleMarkerLabel = new MarkerLabel();
                        }
                        scaleMarkerLabel.fromXML(rdr);
                    } else if ("rangeHigh".equals(elemName)) {
                        highElem = true;
                        lowElem = false;
                    } else if ("rangeLow".equals(elemName)) {
                        highElem = false;
                        lowElem = true;
                    } else if ("columnRef".equals(elemName)) {
                        // A columnRef bound keeps only an empty ColumnRefExpression; its
                        // attributes are not read here.
                        if (lowElem) {
                            this.rangeLow = new ColumnRefExpression();
                            lowElem = false;
                        } else if (highElem) {
                            this.rangeHigh = new ColumnRefExpression();
                            highElem = false;
                        }
                    } 
                    else if ("expr".equals(elemName)) {
                        if (lowElem) {
                            this.rangeLow = Expression.fromXMLExpression(rdr);
                            this.rangeLow.fromXML(rdr);
                            if (this.rangeLow instanceof ValueExpression) {
                                ValueExpression expr = (ValueExpression)rangeLow;
                                Object exprVal = expr.getValue();
                                // rLow and rHigh stay null unless the bound is a DECIMAL literal
                                // held as a BigDecimal or Double, so column bounds and other types
                                // leave them unset.
                                if (expr.getDataType() == TypeUtil.DataType.DECIMAL) {
                                    if (exprVal instanceof BigDecimal) {
                                        rLow =((BigDecimal)exprVal).doubleValue();
                                    } else if (exprVal instanceof Double) {
                                        rLow =((Double)exprVal).doubleValue();
                                    }
                                }
                            }
                            lowElem = false;
                        }  else if (highElem) {
                            this.rangeHigh = Expression.fromXMLExpression(rdr);
                            this.rangeHigh.fromXML(rdr);
                            if (this.rangeHigh instanceof ValueExpression) {
                                ValueExpression expr = (ValueExpression)rangeHigh;
                                Object exprVal = expr.getValue();
                                if (expr.getDataType() == TypeUtil.DataType.DECIMAL) {
                                    if (exprVal instanceof BigDecimal) {
                                        rHigh =((BigDecimal)exprVal).doubleValue();
                                    } else if (exprVal instanceof Double) {
                                        rHigh =((Double)exprVal).doubleValue();
                                    }
                                }
                            }
                            highElem = false;
                        }
                    } else {
                        // TODO, capture child element data
                        addUnhandledElement(elemName, logger, this.getClass().getName());
                    }
                    break;
                }
                case XMLStreamConstants.END_ELEMENT: {
                    String elemName = rdr.getName().getLocalPart();
                    // Ends on any of the three element names this marker can be written as, which
                    // lets the ColorRange subclass reuse this parser.
                    if ("scaleMarker".equals(elemName)) {
                        return this;
                    } else if ("colorRange".equals(elemName)) {
                        return this;
                    } else if ("scaleMarkerRange".equals(elemName)) {
                        return this;
                    }
                    break;
                }
                default: {
                    // ignore
                    break;
                }
                }
            }

            // if we get here, it's an error
            throw new XMLStreamException("Invalid VisualRangeMarker(scaleMarker/colorRange/scaleMarkerRange) node");
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();
            // Writes the scaleMarker form; ColorRange overrides this to write colorRange instead.
            sb.append("<saw:scaleMarker ");
            sb.append(" xsi:type=\"saw:scaleMarkerRange\"");
            if (color != null) {
                sb.append(" color=\"" + color.toString() + "\"");
            }
            sb.append(">");
            
            if (scaleMarkerLabel != null) {
                sb.append(scaleMarkerLabel.toXML());
            }
            if (rangeLow != null) {
                sb.append("<saw:rangeLow>");
                sb.append(rangeLow.toXML());
                sb.append("</saw:rangeLow>");
            }
            if (rangeHigh != null) {
                sb.append("<saw:rangeHigh>");
                sb.append(rangeHigh.toXML());
                sb.append("</saw:rangeHigh>");
            }
            sb.append("</saw:scaleMarker>");
            return sb.toString();
        }

        @Override
        public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
            // Mirrors writeExternal: percent, rHigh, rLow, rangeHigh, rangeLow, then the
            // superclass state.
            percent = (double) Serializer.readDouble(input, false, new double[0]);
            rHigh = (Double) Serializer.readObject(input, false, new double[0]);
            rLow = (Double) Serializer.readObject(input, false, new double[0]);
            rangeHigh = (Expression) Serializer.readObject(input, false, new double[0]);
            rangeLow = (Expression) Serializer.readObject(input, false, new double[0]);
            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            Serializer.writeDouble(output, percent, false, new double[0]);
            Serializer.writeObject(output, rHigh, false, new double[0]);
            Serializer.writeObject(output, rLow, false, new double[0]);
            Serializer.writeObject(output, rangeHigh, false, new double[0]);
            Serializer.writeObject(output, rangeLow, false, new double[0]);
            super.writeExternal(output);
        }
    }

    /**
     * Range marker written as a saw:colorRange element, with range and label types.
     */
    @ClientModel
    public static class ColorRange extends VisualRangeMarker implements Externalizable {

        /**
         * DYNAMIC is the default, and hasNonDefaultFormatValue treats anything other than DYNAMIC
         * as a change.
         */
        public RangeValues rangeType = RangeValues.DYNAMIC; // dynamic or custom
        public RangeValues labelType = RangeValues.DYNAMIC; // dynamic or custom

        @Override
        public boolean hasNonDefaultFormatValue() {
            boolean hasNonDefaultFormatValue = false;
            if (super.hasNonDefaultFormatValue() ||
                rangeType != RangeValues.DYNAMIC || labelType != RangeValues.DYNAMIC
            ) {
                hasNonDefaultFormatValue = true;
            }
            if (hasNonDefaultFormatValue && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return hasNonDefaultFormatValue;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ColorRange{ ");
            sb.append(", rangeType: ");
            sb.append(this.rangeType);
            sb.append(", labelType: ");
            sb.append(this.labelType);
            sb.append(super.toString());
            sb.append('}');
            return sb.toString();
        }

        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:colorRange");

            if (rangeType != null) {
                sb.append(" rangeType=\"" + rangeType.getDisplayValue() + "\"");
            }
            if (labelType != null) {
                sb.append(" labelType=\"" + labelType.getDisplayValue() + "\"");
            }
            if (color != null) {
                sb.append(" color=\"" + color.toString() + "\"");
            }
            sb.append(">");

            // Unlike the parent, both bound elements are always written, left empty when the bound
            // is null, and the label follows the bounds.
            sb.append("<saw:rangeLow>");
            if (rangeLow != null) {
                sb.append(rangeLow.toXML());
            }
            sb.append("</saw:rangeLow>");

            sb.append("<saw:rangeHigh>");
            if (rangeHigh != null) {
                sb.append(rangeHigh.toXML());
            }
            sb.append("</saw:rangeHigh>");

            if (scaleMarkerLabel != null) {
                sb.append(scaleMarkerLabel.toXML());
            }

            sb.append("</saw:colorRange>");

            return sb.toString();
        }

        @Override
        public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
            // labelType is read before rangeType, the same order writeExternal uses; both come
            // before the VisualRangeMarker fields.
            labelType = (RangeValues) Serializer.readObject(input, false, new double[0]);
            rangeType = (RangeValues) Serializer.readObject(input, false, new double[0]);
            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            Serializer.writeObject(output, labelType, false, new double[0]);
            Serializer.writeObject(output, rangeType, false, new double[0]);
            super.writeExternal(output);
        }
    }

}
