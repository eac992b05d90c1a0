/*
 * Holds a chart's formatting as a tree of nested value objects (canvas, legend, axes, plot area,
 * series rules, total labels, micro-chart markers). Each object reads itself from a StAX stream,
 * writes itself back as saw-prefixed XML text, and serializes through Externalizable via
 * Serializer. Each fromXML starts at its element's start tag and reads attributes first. It then
 * loops over child events, hands each known child to a fresh or existing sub-object, and returns
 * on its own end tag. Each writeExternal writes fields in a fixed order that readExternal reads
 * back the same way before delegating to the superclass.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.Font;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.metadata.format.Title;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;

import org.apache.commons.lang.StringEscapeUtils;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable
{

    /**
     * Debug text for the whole spec: the inherited PropertySpec text, then the canvas, legend,
     * axes, series and plot-area formats in that order. Each sub-format contributes its own
     * toString, so the result can span several lines. The totalLabels and microChartMarkerFormats
     * fields do not appear in this text.
     */
    @Override
    public String toString ()
    {
        StringBuffer sb = new StringBuffer ();
        sb.append ("ChartFormatSpec: {");
        sb.append (super.toString ());
        sb.append (", canvasFormat: ");
        sb.append (canvasFormat);
        sb.append (", legendFormat: ");
        sb.append (legendFormat);
        sb.append (", axesFormat: ");
        sb.append (axesFormat);
        sb.append (", seriesFormat: ");
        sb.append (seriesFormat);
        sb.append (", plotAreaFormat: ");
        sb.append (plotAreaFormat);
        sb.append ("}");
        return sb.toString ();
    }

    // canvasFormat
    @ClientModel
    public static class CanvasFormat
            extends AbstractXMLizable<CanvasFormat>
            implements Externalizable
    {
        /**
         * Height a new CanvasFormat starts with, and the value hasNonDefaultFormatValue treats as
         * default. At 330 it fits in a short, so the cast in the height initializer keeps the
         * number unchanged.
         */
        public static final int DEFAULT_CANVAS_HEIGHT = 330;
        /**
         * Width a new CanvasFormat starts with, and the value hasNonDefaultFormatValue treats as
         * default. At 640 it fits in a short, so the cast in the width initializer keeps the
         * number unchanged.
         */
        public static final int DEFAULT_CANVAS_WIDTH = 640;
        public static final boolean DEFAULT_GRADIENT = true;
        public Border border;
        public ChartTitle title;
        public DataLabels dataLabels;
        public GridLines gridLines;
        /**
         * Stored as a short. The XML reader parses it with Short.parseShort, so an attribute
         * outside -32768..32767 (for example "40000") raises NumberFormatException out of fromXML
         * rather than being clamped.
         */
        public short height = (short)DEFAULT_CANVAS_HEIGHT;
        public short width = (short)DEFAULT_CANVAS_WIDTH;
        public Color bgColor;
        public Color textColor;
        /**
         * Starts true. Only an explicit showGradient="false" changes it, and
         * hasNonDefaultFormatValue counts false as a non-default setting.
         */
        public boolean showGradient = DEFAULT_GRADIENT;

        /**
         * Text used by the FINEST log in hasNonDefaultFormatValue. Fields are grouped with
         * embedded newlines; showGradient is not part of this text even though it takes part in
         * equals and the default check.
         */
        @Override
        public String toString ()
        {
            StringBuilder sb = new StringBuilder ();
            sb.append ("\n Border : ").append (this.border);
            sb.append (", ChartTitle : ").append (this.title);
            sb.append (", DataLabels : ").append (this.dataLabels);
            sb.append ("\n GridLines : ").append (this.gridLines);
            sb.append (", height : ").append (this.height);
            sb.append (", width : ").append (this.width);
            sb.append ("\n bgColor : ").append (this.bgColor);
            sb.append (", textColor : ").append (this.textColor);
            return sb.toString ();
        }

        /**
         * Returns true if any of the CanvasFormat properties have non-default values. Default values are asserted to be:
         *
         * <p>- border is null
         * <p>- title is null
         * <p>- dataLabels is null or holds only default values
         * <p>- gridLines is null
         * <p>- height is DEFAULT_CANVAS_HEIGHT
         * <p>- width is DEFAULT_CANVAS_WIDTH
         * <p>- bgColor is null
         * <p>- textColor is null
         * <p>- showGradient is DEFAULT_GRADIENT
         *
         * @return true if any of the canvas format properties are non-default.
         */
        public boolean hasNonDefaultFormatValue ()
        {
            // Short-circuit OR over every canvas setting, so evaluation stops at the first
            // non-default field. Worked case: a canvas parsed from a canvasFormat element with
            // height="330" width="640" showGradient="true" and no children gives false. The same
            // element with width="641" gives true at the width test, before the data-label check
            // ever runs.
            boolean result = (this.border != null) ||
                    (this.title != null) ||
                    !this.showGradient ||
                    (this.height != DEFAULT_CANVAS_HEIGHT) ||
                    (this.width != DEFAULT_CANVAS_WIDTH) ||
                    (this.bgColor != null) ||
                    (this.textColor != null) ||
                    hasNonDefaultDataLabelsVaules () ||
                    (this.gridLines != null);
            // The description is built only when FINEST logging is on, so the toString cost is
            // paid only while debugging and only when the answer is true.
            if (result && logger.isLoggable (Level.FINEST))
            {
                logger.finest (toString ());

            }
            return result;

        }

        /**
         * Non-default when dataLabels exists and any listed field differs from its expected
         * default. A DataLabels straight from its constructor has display, valueAs, position and
         * label all null and transparentBackground false. Several of these tests are therefore
         * already true for it: null is not DEFAULT, null is not BELOW, and !false is true. Only a
         * null dataLabels yields false here. Border, textFormat, abbreviation and waterfallValueAs
         * are not consulted.
         */
        private boolean hasNonDefaultDataLabelsVaules ()
        {
            return (this.dataLabels != null) &&
                    (
                        (this.dataLabels.dataFormat != null) ||
                        !this.dataLabels.transparentBackground ||
                        ((this.dataLabels.fillColor != null)) ||
                        (this.dataLabels.display != DataLabels.DataLabelsDisplay.DEFAULT) ||
                        (this.dataLabels.valueAs != DataLabels.DataLabelsValueAs.DEFAULT) ||
                        (this.dataLabels.position != DataLabels.DataLabelsPosition.BELOW) ||
                        (this.dataLabels.label != DataLabels.DataLabelsLabel.DEFAULT)
                    );
        }

        /**
         * Must be called with the reader on the canvasFormat start tag. Attributes are read first,
         * because later next() calls move the reader past that tag. The loop then builds one child
         * object per recognised element; each child consumes events up to its own end tag, so this
         * loop sees only canvasFormat's direct children. It returns on the first end tag named
         * canvasFormat; other end tags are passed over.
         */
        @Override
        public CanvasFormat fromXML (XMLStreamReader xmlReader)
                throws XMLStreamException
        {
            fromXMLAttributes (xmlReader);
            while (xmlReader.hasNext ())
            {
                int kind = xmlReader.next ();
                switch (kind)
                {
                    case XMLStreamConstants.START_ELEMENT

                            :
                        String localName = xmlReader.getName ().getLocalPart ();
                        // Each recognised child replaces any object built earlier, so a repeated
                        // element keeps only its last occurrence.
                        if ("border".equals (localName))
                        {
                            this.border = new Border ();
                            this.border.fromXML (xmlReader);
                        }
                        else
                      if ("dataLabels".equals (localName))
                        {
                            this.dataLabels = new DataLabels ();
                            this.dataLabels.fromXML (xmlReader);
                        }
                      else  if ("gridlines".equals (localName))
                        {
                            this.gridLines = new GridLines ();
                            this.gridLines.fromXML (xmlReader);
                        }
                        else if ("title".equals (localName))
                        {
                            this.title = new ChartTitle ();
                            this.title.fromXML (xmlReader);
                            // Assigned after the title parses itself, so whatever type
                            // ChartTitle.fromXML set is overwritten. A title under the canvas is
                            // always the main chart title.
                            this.title.titleType = ChartTitle.TitleType.TITLE;
                        }
                        else
                        {
                            // Unrecognised children go to the base class's addUnhandledElement
                            // along with this class's name; parsing then continues with the next
                            // event.
                            super.addUnhandledElement (localName, logger, this.getClass ().getName ());
                        }
                        break;

                    case XMLStreamConstants.END_ELEMENT

                            :
                        if ("canvasFormat".equals (xmlReader.getName ().getLocalPart ()))
                        {
                            return this;
                        }
                        break;

                    default:
                        break;
                }
            }
            // Reached only when the stream runs out before the closing canvasFormat tag, i.e. the
            // input is truncated or this was called on the wrong element.
            throw new XMLStreamException ("Invalid canvasFormat node");
        }

        /**
         * Each attribute is optional; a missing one leaves the field at its initializer value
         * rather than resetting it. Colors are wrapped in Color as given. Numbers go through
         * Short.parseShort without sanitizeString, so a leading '+' or surrounding spaces are
         * handled only as far as parseShort allows. Booleans use Boolean.parseBoolean, where any
         * text other than a case-insensitive "true" (for example "yes") becomes false.
         */
        @Override
        protected void fromXMLAttributes (Map<String, String> attrs)
                throws XMLStreamException
        {
            String value = super.consumeAttribute (attrs, "bgColor");
            if (value != null)
            {
                this.bgColor = new Color (value);
            }
            value = super.consumeAttribute (attrs, "height");
            if (value != null)
            {
                this.height = Short.parseShort (value);
            }
            value = super.consumeAttribute (attrs, "width");
            if (value != null)
            {
                this.width = Short.parseShort (value);
            }
            value = super.consumeAttribute (attrs, "textColor");
            if (value != null)
            {
                this.textColor = new Color (value);
            }
            value = super.consumeAttribute (attrs, "showGradient");
            if (value != null)
            {
                this.showGradient = Boolean.parseBoolean (value);
            }
        }

        /**
         * Writes one canvasFormat element with its attributes, then the dataLabels, gridlines and
         * title children in that order. The result is built as a string, so values are inserted as
         * their toString text with no XML escaping at this level.
         */
        @Override
        public String toXML ()
                throws XMLStreamException
        {
            StringBuilder result = new StringBuilder ();
            result.append ("<").append ("saw").append (":").append ("canvasFormat");
            // -1 is treated as "not set" and omitted. The default 330 is not -1, so a fresh canvas
            // still writes height="330".
            if (this.height != -1)
            {
                result.append (" ").append ("height").append ("=").append ("\"").append (this.height).append ("\"");
            }
            if (this.width != -1)
            {
                result.append (" ").append ("width").append ("=").append ("\"").append (this.width).append ("\"");
            }
            if (this.bgColor != null)
            {
                result.append (" ").append ("bgColor").append ("=").append ("\"").append (this.bgColor).append ("\"");
            }
            if (this.textColor != null)
            {
                result.append (" ").append ("textColor").append ("=").append ("\"").append (this.textColor).append ("\"");
            }
            // Written unconditionally, so an explicit false survives a write and re-read; omitting
            // it would let the reader fall back to the true default.
            result.append (" ").append ("showGradient").append ("=").append ("\"").append (this.showGradient).append ("\"");
            result.append (">");

            if (this.dataLabels != null)
            {
                result.append (this.dataLabels.toXML ());
            }
            if(this.gridLines != null)
            {
            	result.append(this.gridLines.toXML());
            }
            if (this.title != null)
            {
                result.append (this.title.toXML ());
            }
            result.append ("</").append ("saw").append (":").append ("canvasFormat").append (">");
            return result.toString ();
        }

        /**
         * Combines the superclass hash with the same nine fields equals compares, each step
         * multiplying by 31. Null fields contribute 0, and booleans contribute 1231 or 1237, the
         * values Boolean.hashCode uses. Equal objects therefore hash equally; the shorts height
         * and width are added as plain ints.
         */
        @Override
        public int hashCode ()
        {
            int prime = 31;
            int result = super.hashCode ();
            result = (prime * result) + ((bgColor == null) ? 0 : bgColor.hashCode ());
            result = (prime * result) + ((border == null) ? 0 : border.hashCode ());
            result = (prime * result) + ((dataLabels == null) ? 0 : dataLabels.hashCode ());
            result = (prime * result) + ((gridLines == null) ? 0 : gridLines.hashCode ());
            result = (prime * result) + height;
            result = (prime * result) + ((showGradient) ? 1231 : 1237);
            result = (prime * result) + ((textColor == null) ? 0 : textColor.hashCode ());
            result = (prime * result) + ((title == null) ? 0 : title.hashCode ());
            result = (prime * result) + width;
            return result;
        }

        /**
         * Value equality: same instance, then the superclass check, then exact class, then every
         * field in turn. Nested formats use their own equals; null matches only null.
         */
        @Override
        public boolean equals (Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!super.equals (obj))
            {
                return false;
            }
            // getClass rather than instanceof, so a subclass instance is never equal to a plain
            // CanvasFormat even with identical fields, which keeps equals symmetric.
            if (getClass () != obj.getClass ())
            {
                return false;
            }
            CanvasFormat other = (CanvasFormat)obj;
            if (bgColor == null)
            {
                if (other.bgColor != null)
                {
                    return false;
                }
            }
            else if (!bgColor.equals (other.bgColor))
            {
                return false;
            }
            if (border == null)
            {
                if (other.border != null)
                {
                    return false;
                }
            }
            else if (!border.equals (other.border))
            {
                return false;
            }
            if (dataLabels == null)
            {
                if (other.dataLabels != null)
                {
                    return false;
                }
            }
            else if (!dataLabels.equals (other.dataLabels))
            {
                return false;
            }
            if (gridLines == null)
            {
                if (other.gridLines != null)
                {
                    return false;
                }
            }
            else if (!gridLines.equals (other.gridLines))
            {
                return false;
            }
            if (height != other.height)
            {
                return false;
            }
            if (showGradient != other.showGradient)
            {
                return false;
            }
            if (textColor == null)
            {
                if (other.textColor != null)
                {
                    return false;
                }
            }
            else if (!textColor.equals (other.textColor))
            {
                return false;
            }
            if (title == null)
            {
                if (other.title != null)
                {
                    return false;
                }
            }
            else if (!title.equals (other.title))
            {
                return false;
            }
            if (width != other.width)
            {
                return false;
            }
            return true;
        }

        /*  This method is invoked by Java runtime during deserialization of this object. Note that there is specific ordering of expected objects in the stream */
        @Override
        public void readExternal (ObjectInput in)
                throws IOException, ClassNotFoundException
        {
            this.bgColor = (Color)Serializer.readObject (in, false);
            this.border = (Border)Serializer.readObject (in, false);
            this.dataLabels = (DataLabels)Serializer.readObject (in, false);
            this.gridLines = (GridLines)Serializer.readObject (in, false);
            this.height = Serializer.readShort (in, false);
            this.showGradient = Serializer.readBoolean (in, false);
            this.textColor = (Color)Serializer.readObject (in, false);
            this.title = (ChartTitle)Serializer.readObject (in, false);
            this.width = Serializer.readShort (in, false);
            // Superclass state comes after this class's fields, mirroring writeExternal where
            // super.writeExternal is also called last.
            super.readExternal (in);

        }

        /*  This method is invoked by Java runtime during serialization of this object. Note that the objects are written out in specific order in the stream */
        @Override
        public void writeExternal (ObjectOutput out)
                throws IOException
        {
            // The order here (bgColor, border, dataLabels, gridLines, height, showGradient,
            // textColor, title, width) is the order readExternal consumes. Adding a field means
            // adding it at the same position on both sides.
            Serializer.writeObject (out, this.bgColor, false);
            Serializer.writeObject (out, this.border, false);
            Serializer.writeObject (out, this.dataLabels, false);
            Serializer.writeObject (out, this.gridLines, false);
            Serializer.writeShort (out, this.height, false);
            Serializer.writeBoolean (out, this.showGradient, false);
            Serializer.writeObject (out, this.textColor, false);
            Serializer.writeObject (out, this.title, false);
            Serializer.writeShort (out, this.width, false);
            super.writeExternal (out);
        }
    }

    /**
     * Background fill styles with the lowercase strings used as their external form; find turns
     * such a string back into the constant.
     */
    @ClientModel
    public enum BackGroundFillStyle
    {
        COLOR ("color"),
        GREADIENT ("gradient"),
        IMAGE ("image"),
        NONE ("none");
        private final String displayValue;
        /**
         * Deliberately has no initializer: enum constants are built before an enum's other static
         * fields are initialised, so an initializer here would run after the constructors and
         * replace the map they filled with a new one.
         */
        private static Map<String, BackGroundFillStyle> displayValueMap;

        BackGroundFillStyle (String value)
        {
            this.displayValue = value;
            // Each constant registers itself while it is being built, so by the time class loading
            // finishes the map holds all four strings.
            addToDisplayValueMap ();
        }

        /**
         * Adds the enumeration to the display value map.
         */
        private void addToDisplayValueMap ()
        {
            if (displayValueMap == null)
            {
                // Created by whichever constant is built first. The capacity of 4 is only a
                // starting size; HashMap grows if needed.
                displayValueMap = new HashMap<String, BackGroundFillStyle> (4);
            }
            displayValueMap.put (this.displayValue, this);
        }

        public String getDisplayValue()
        {
            return this.displayValue;
        }

        /**
         * Returns the appropriate instance of the BackGroundFillStyle for the provided string
         *
         * @param value The string used to identify the instance of the BackGroundFillStyle class. Index of the map.
         *
         * @return The appropriate instance of the BackGroundFillStyle class
         *
         * @throws IllegalArgumentException
         */
        public static BackGroundFillStyle find (String value)
        {
            // Exact, case-sensitive lookup: "color" finds COLOR, but "Color" does not. A null
            // value is also accepted by HashMap.get, returns null, and so ends in the exception
            // below with the message "null".
            BackGroundFillStyle fillStyle = displayValueMap.get (value);
            if (fillStyle != null)
            {
                return fillStyle;
            }
            throw new IllegalArgumentException (value);
        }

        @Override
        public String toString ()
        {
            return this.displayValue;
        }
    }

    // legend format
    @ClientModel
    public static class LegendFormat
            extends AbstractXMLizable<LegendFormat>
            implements Externalizable
    {
        /**
         * Legend border. It is read from a border child element; toXML writes it back as an empty
         * border element whose attributes come from Border.toXMLAttributes.
         */
        public Border border;
        public Font font;
        public TextFormat textFormat;
        /**
         * Null when no position attribute was read; hasNonDefaultFormatValue treats both null and
         * DEFAULT as default.
         */
        public LegendPosition position;
        public Color fillColor;
        /**
         * Starts true, so only transparentFill="false" (or a non-"true" value) counts as a change.
         */
        public boolean transparentFill = true;

        @Override
        public String toString ()
        {
            StringBuilder sb = new StringBuilder ();
            sb.append ("\n Border : ").append (this.border);
            sb.append (", Font : ").append (this.font);
            sb.append (", TextFormat : ").append (this.textFormat);
            sb.append (", LegendPosition : ").append (this.position);
            sb.append (", fillColor : ").append (this.fillColor);
            sb.append (", transparentFill : ").append (this.transparentFill);
            return sb.toString ();
        }

        /**
         * Returns true if any of the LegendFormat properties have non-default values. Default values are asserted to be:
         *
         * <p>- border       is null
         * <p>- font         is null
         * <p>- textFormat   is null
         * <p>- position     is either null or LegendPosition.DEFAULT
         * <p>- fillColor    is null
         * <p>- transparentFill is true
         *
         * @return true if any of the legend format properties are non-default.
         */
        public boolean hasNonDefaultFormatValue ()
        {
            // Short-circuit OR over the legend fields. Worked case: position="default" with no
            // other attributes or children gives false, because DEFAULT is excluded explicitly.
            // position="left" gives true. transparentFill="false" also gives true, since the last
            // test inverts the flag.
            boolean result = (this.border != null) ||
                             (this.font != null) ||
                             (this.textFormat != null) ||
                             ((this.position != null) && (this.position != LegendPosition.DEFAULT)) ||
                             (this.fillColor != null) ||
                             !this.transparentFill;

            if (result && logger.isLoggable (Level.FINEST))
            {
                logger.finest (toString ());

            }
            return result;
        }

        /**
         * Same pattern as the canvas reader: attributes first while the reader is on the
         * legendFormat start tag, then one sub-object per border, font or textFormat child. It
         * returns on the closing legendFormat tag and throws if the stream ends first.
         */
        @Override
        public LegendFormat fromXML (XMLStreamReader xmlReader)
                throws XMLStreamException
        {
            fromXMLAttributes (xmlReader);
            while (xmlReader.hasNext ())
            {
                int kind = xmlReader.next ();
                switch (kind)
                {
                    case XMLStreamConstants.START_ELEMENT

                            :
                        String localName = xmlReader.getName ().getLocalPart ();
                        if ("border".equals (localName))
                        {
                            this.border = new Border ();
                            this.border.fromXML (xmlReader);
                        }
                        else if ("font".equals (localName))
                        {
                            this.font = new Font ();
                            this.font.fromXML (xmlReader);
                        }
                        else if ("textFormat".equals (localName))
                        {
                            this.textFormat = new TextFormat ();
                            this.textFormat.fromXML (xmlReader);
                        }
                        else
                        {
                            super.addUnhandledElement (localName, logger, this.getClass ().getName ());
                        }
                        break;

                    case XMLStreamConstants.END_ELEMENT

                            :
                        if ("legendFormat".equals (xmlReader.getName ().getLocalPart ()))
                        {
                            return this;
                        }
                        break;

                    default:
                        break;
                }
            }
            throw new XMLStreamException ("Invalid legendFormat node");
        }

        @Override
        protected void fromXMLAttributes (Map<String, String> attrs)
                throws XMLStreamException
        {
            String value = super.consumeAttribute (attrs, "position");
            if (value != null)
            {
                // LegendPosition.find throws IllegalArgumentException for an unknown value such as
                // "center"; the exception is not converted, so it leaves fromXML unchanged.
                this.position = LegendPosition.find (value);
            }
            value = super.consumeAttribute (attrs, "fillColor");
            if (value != null)
            {
                this.fillColor = new Color (value);
            }
            value = super.consumeAttribute (attrs, "transparentFill");
            if (value != null)
            {
                this.transparentFill = Boolean.parseBoolean (value);
            }
        }

        /**
         * Writes the legendFormat element with position (as its display string), fillColor and
         * transparentFill, then the border and textFormat children.
         */
        @Override
        public String toXML ()
                throws XMLStreamException
        {
            StringBuilder result = new StringBuilder ();
            result.append ("<").append ("saw").append (":").append ("legendFormat");
            if (this.position != null)
            {
                result.append (" ").append ("position").append ("=").append ("\"").append (this.position).append ("\"");
            }
            if (this.fillColor != null)
            {
                result.append (" ").append ("fillColor").append ("=").append ("\"").append (this.fillColor).append ("\"");
            }
            // Always written, so a false value is preserved when the XML is read again.
            result.append (" ").append ("transparentFill").append ("=").append ("\"").append (this.transparentFill).append ("\"");
            result.append (">");
            if (this.border != null)
            {
                // The border is written as a self-closing saw:border element. The attribute text
                // is appended into the same builder by Border.toXMLAttributes, so the builder must
                // already hold the tag name when it is called.
                result.append ("<").append ("saw").append (":").append ("border");
                this.border.toXMLAttributes (result);
                result.append (" />");
            }
            if (this.textFormat != null)
            {
                result.append (this.textFormat.toXML ());
            }
            result.append ("</").append ("saw").append (":").append ("legendFormat").append (">");
            return result.toString ();
        }

        /**
         * Mixes the superclass hash with the six fields equals compares. position is an enum and
         * uses its identity hash, which is stable within one run but not across runs.
         */
        @Override
        public int hashCode ()
        {
            int prime = 31;
            int result = super.hashCode ();
            result = (prime * result) + ((border == null) ? 0 : border.hashCode ());
            result = (prime * result) + ((fillColor == null) ? 0 : fillColor.hashCode ());
            result = (prime * result) + ((font == null) ? 0 : font.hashCode ());
            result = (prime * result) + ((position == null) ? 0 : position.hashCode ());
            result = (prime * result) + ((textFormat == null) ? 0 : textFormat.hashCode ());
            result = (prime * result) + ((transparentFill) ? 1231 : 1237);
            return result;
        }

        @Override
        public boolean equals (Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!super.equals (obj))
            {
                return false;
            }
            if (getClass () != obj.getClass ())
            {
                return false;
            }
            LegendFormat other = (LegendFormat)obj;
            if (border == null)
            {
                if (other.border != null)
                {
                    return false;
                }
            }
            else if (!border.equals (other.border))
            {
                return false;
            }
            if (fillColor == null)
            {
                if (other.fillColor != null)
                {
                    return false;
                }
            }
            else if (!fillColor.equals (other.fillColor))
            {
                return false;
            }
            if (font == null)
            {
                if (other.font != null)
                {
                    return false;
                }
            }
            else if (!font.equals (other.font))
            {
                return false;
            }
            // Enum constants are singletons, so identity comparison is enough and also handles
            // null on either side.
            if (position != other.position)
            {
                return false;
            }
            if (textFormat == null)
            {
                if (other.textFormat != null)
                {
                    return false;
                }
            }
            else if (!textFormat.equals (other.textFormat))
            {
                return false;
            }
            if (transparentFill != other.transparentFill)
            {
                return false;
            }
            return true;
        }

        /*  This method is invoked by Java runtime during deserialization of this object. Note that there is specific ordering of expected objects in the stream */
        @Override
        public void readExternal (ObjectInput in)
                throws IOException, ClassNotFoundException
        {
            // Reads the legend fields in the exact order writeExternal wrote them, then the
            // superclass state last.
            this.border = (Border)Serializer.readObject (in, false);
            this.fillColor = (Color)Serializer.readObject (in, false);
            this.font = (Font)Serializer.readObject (in, false);
            this.position = (LegendPosition)Serializer.readObject (in, false);
            this.textFormat = (TextFormat)Serializer.readObject (in, false);
            this.transparentFill = Serializer.readBoolean (in, false);
            super.readExternal (in);

        }

        /*  This method is invoked by Java runtime during serialization of this object. Note that the objects are written out in specific order in the stream */
        @Override
        public void writeExternal (ObjectOutput out)
                throws IOException
        {
            Serializer.writeObject (out, this.border, false);
            Serializer.writeObject (out, this.fillColor, false);
            Serializer.writeObject (out, this.font, false);
            Serializer.writeObject (out, this.position, false);
            Serializer.writeObject (out, this.textFormat, false);
            Serializer.writeBoolean (out, this.transparentFill, false);
            super.writeExternal (out);
        }

        /**
         * Legend placements, each mapped to the lowercase string used in XML. DEFAULT has its own
         * string "default" rather than being represented by absence.
         */
        @ClientModel
        public enum LegendPosition
        {
            LEFT ("left"),
            BOTTOM ("bottom"),
            RIGHT ("right"),
            TOP ("top"),
            NONE ("none"),
            DEFAULT ("default");
            private final String displayValue;
            /**
             * No initializer, for the same reason as the other enums in this class: a static
             * initializer would run after the constants and replace the map they filled.
             */
            private static Map<String, LegendPosition> displayValueMap;

            LegendPosition (String value)
            {
                this.displayValue = value;
                addToDisplayValueMap ();
            }

            /**
             * Adds the enumeration to the display value map.
             */
            private void addToDisplayValueMap ()
            {
                if (displayValueMap == null)
                {
                    // Capacity 5 for six constants is only an initial size; the map resizes as the
                    // sixth is added.
                    displayValueMap = new HashMap<String, LegendPosition> (5);
                }
                displayValueMap.put (this.displayValue, this);
            }

            public String getDisplayValue()
            {
                return this.displayValue;
            }

            /**
             * Returns the appropriate instance of the LegendPosition for the provided string
             *
             * @param value The string used to identify the instance of the LegendPosition class. Index of the map.
             *
             * @return The appropriate instance of the LegendPosition class
             *
             * @throws IllegalArgumentException
             */
            public static LegendPosition find (String value)
            {
                // Exact-match lookup; for example "bottom" gives BOTTOM. An unknown or differently
                // cased value throws IllegalArgumentException naming the value.
                LegendPosition legendPosition = displayValueMap.get (value);
                if (legendPosition != null)
                {
                    return legendPosition;
                }
                throw new IllegalArgumentException (value);
            }

            @Override
            public String toString ()
            {
                return this.displayValue;
            }
        }
    }

    // plot area format
    @ClientModel
    public static class PlotAreaFormat
            extends AbstractXMLizable<PlotAreaFormat>
            implements Externalizable
    {
        /**
         * The only plot-area setting; null means the chart's default fill.
         */
        public Color fillColor;

        @Override
        public String toString ()
        {
            StringBuilder sb = new StringBuilder ();
            sb.append ("\n  fillColor : ").append (this.fillColor);
            return sb.toString ();
        }

        /**
         * Returns true if any of the PlotAreaFormat properties have non-default values. The default value is asserted to be:
         *
         * <p>- fillColor    is null
         *
         * @return true if any of the plot area format properties are non-default.
         */
        public boolean hasNonDefaultFormatValue ()
        {
            // Non-default exactly when a fill color has been set.
            boolean result = (this.fillColor != null);

            if (result && logger.isLoggable (Level.FINEST))
            {
                logger.finest (toString ());

            }
            return result;
        }

        /**
         * Reads only attributes and returns at once, leaving the reader on the plotAreaFormat
         * start tag. The matching end tag is then left for the caller's loop to skip.
         */
        @Override
        public PlotAreaFormat fromXML (XMLStreamReader xmlReader)
                throws XMLStreamException
        {
            fromXMLAttributes (xmlReader);
            // no child elements for current plotAreaFormat
            return this;
        }

        @Override
        protected void fromXMLAttributes (Map<String, String> attrs)
                throws XMLStreamException
        {
            String value = super.consumeAttribute (attrs, "fillColor");
            if (value != null)
            {
                this.fillColor = new Color (value);
            }
        }

        @Override
        public String toXML ()
                throws XMLStreamException
        {
            StringBuilder result = new StringBuilder ();
            result.append ("<").append ("saw").append (":").append ("plotAreaFormat");
            if (this.fillColor != null)
            {
                result.append (" ").append ("fillColor").append ("=").append ("\"").append (this.fillColor).append ("\"");
            }
            // Self-closing, because the element carries no children.
            result.append ("/>");
            return result.toString ();
        }

        @Override
        public int hashCode ()
        {
            int prime = 31;
            int result = super.hashCode ();
            // The superclass hash plus fillColor, the one field equals compares.
            result = (prime * result) + ((fillColor == null) ? 0 : fillColor.hashCode ());
            return result;
        }

        @Override
        public boolean equals (Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!super.equals (obj))
            {
                return false;
            }
            if (getClass () != obj.getClass ())
            {
                return false;
            }
            PlotAreaFormat other = (PlotAreaFormat)obj;
            if (fillColor == null)
            {
                if (other.fillColor != null)
                {
                    return false;
                }
            }
            else if (!fillColor.equals (other.fillColor))
            {
                return false;
            }
            return true;
        }

        /*  This method is invoked by Java runtime during deserialization of this object. Note that there is specific ordering of expected objects in the stream */
        @Override
        public void readExternal (ObjectInput in)
                throws IOException, ClassNotFoundException
        {
            // fillColor first, then superclass state, mirroring writeExternal.
            this.fillColor = (Color)Serializer.readObject (in, false);
            super.readExternal (in);

        }

        /*  This method is invoked by Java runtime during serialization of this object. Note that the objects are written out in specific order in the stream */
        @Override
        public void writeExternal (ObjectOutput out)
                throws IOException
        {
            Serializer.writeObject (out, this.fillColor, false);
            super.writeExternal (out);
        }
    }


    /**
     * Every sub-format field starts as a fresh empty object through its initializer, so a spec
     * built here is never missing a section.
     */
    public ChartFormatSpec ()
    {
    }

    /**
     * The type string is passed to PropertySpec; the sub-format fields are still filled by their
     * initializers.
     */
    public ChartFormatSpec (String type)
    {
        super (type);
    }


    /**
     * Chart's canvas format. Properties of the canvas.
     * 
     */
    protected CanvasFormat                  canvasFormat = new CanvasFormat();

    /**
     * Chart's legend format. Properties of the legend.
     * 
     */
    protected LegendFormat                  legendFormat = new LegendFormat();

    /**
     * Chart's axes format. PRoperties of the axes.
     * 
     */
    protected AxesFormat                    axesFormat = new AxesFormat();

    /**
     * Chart's series format. Properties of the series.
     * 
     */
    protected SeriesFormat                  seriesFormat = new SeriesFormat();

    /**
     * Chart's plot area format. Properties of the plot area.
     * 
     */
    protected PlotAreaFormat                plotAreaFormat = new PlotAreaFormat();

    /*
     * Chart's labels format. Properties of the labels (total label, Bar labels
     * etc).
     */
    protected TotalLabels                   totalLabels = new TotalLabels();

    /**
     * Starts as an empty container, so toXML writes an empty markerFormats element unless this is
     * replaced with null through the setter.
     */
    protected MicroChartMarkerFormats       microChartMarkerFormats = new MicroChartMarkerFormats();

    /**
     * Major and minor grid line formats of a vertical or horizontal grid.
     * 
     */
    @ClientModel
    public static class GridLine extends AbstractXMLizable2<GridLine> implements Externalizable
    {
        /**
         * Format of the major grid line.
         * 
         */
        public Line major;

        /**
         * Format of the minor grid line.
         * 
         */
        public Line minor;

        @Override
        public String toString()
        {
            return " LineMajor " + major + ", LineMinor : " + minor + "\n";
        }

        /**
         * Expects the reader on a vertical or horizontal start tag, the two names GridLines.toXML
         * uses for its children. Only major and minor children are recognised. Each is a Line that
         * reads its attributes and returns at once, so the loop then sees and skips the Line's own
         * end tag.
         */
        @Override
        public GridLine fromXML(
            XMLStreamReader in
        ) throws XMLStreamException
        {

            while (in.hasNext())
            {
                int eventType = in.next();

                switch (eventType)
                {
                    case XMLStreamConstants.START_ELEMENT:
                        String eleName = in.getName().getLocalPart();
                        if ("major".equals(eleName))
                        {
                            // A new Line's visible is already false; setting it before fromXML
                            // means a major element without a visible attribute ends up hidden.
                            major = new Line();
                            major.visible = false;
                            major.fromXML(in);
                        }
                        else if ("minor".equals(eleName))
                        {
                            // A minor line gets no explicit preset, so it also keeps visible=false
                            // when the attribute is absent.
                            minor = new Line();
                            minor.fromXML(in);
                        }
                        else
                        {
                            addUnhandledElement(eleName, logger, this.getClass().getName());
                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        switch (in.getName().getLocalPart())
                        {
                            case "vertical":
                            case "horizontal":
                                return this;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Reached only if the stream ends before the closing vertical or horizontal tag.
            throw new XMLStreamException("Invalid gridline(vertical/horizontal) node");
        }

        @Override
        public String toXML() throws XMLStreamException
        {
            return toXML(null);
        }

        /**
         * The element name is chosen by the caller so the same object can be written as vertical
         * or horizontal. A null name falls back to "gridline". Children are written only when
         * present, each as a self-closing major or minor element.
         */
        public String toXML(
            String nodeName
        ) throws XMLStreamException
        {
            if (nodeName == null)
            {
                nodeName = "gridline";
            }
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:").append(nodeName).append(">");
            if (major != null)
            {
                sb.append(major.toXML("major"));
            }
            if (minor != null)
            {
                sb.append(minor.toXML("minor"));
            }
            sb.append("</saw:").append(nodeName).append(">");
            return sb.toString();
        }

        /**
         * Specifies the format of grid line.
         * 
         */
        @ClientModel
        public static class Line extends AbstractXMLizable2<Line> implements Externalizable
        {
            public Color                color;

            public boolean              visible;

            @Override
            public String toString()
            {
                return " LineColor : " + color + " visible : " + visible;
            }

            /**
             * Reads attributes only. The reader stays on the Line's start tag, and
             * GridLine.fromXML's loop later skips the matching end tag.
             */
            @Override
            public Line fromXML(
                XMLStreamReader in
            ) throws XMLStreamException
            {
                fromXMLAttributes(in);
                return this;
            }

            @Override
            protected void fromXMLAttributes(
                Map<String, String> attributes
            ) throws XMLStreamException
            {
                // Absent attributes leave the field unchanged. visible uses Boolean.parseBoolean,
                // so anything but a case-insensitive "true" sets it to false.
                String attValue = consumeAttribute(attributes, "color");
                if (attValue != null)
                {
                    color = new Color(attValue);
                }
                attValue = consumeAttribute(attributes, "visible");
                if (attValue != null)
                {
                    visible = Boolean.parseBoolean(attValue);
                }
            }

            @Override
            public String toXML() throws XMLStreamException
            {
                return toXML(null);
            }

            /**
             * Worked case: color null, visible true, called with "major" gives a self-closing
             * saw:major element carrying visible="true". visible is always written, because the
             * reader's default for a major line is false.
             */
            public String toXML(
                String nodeName
            ) throws XMLStreamException
            {
                if (nodeName == null)
                {
                    nodeName = "line";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("<saw:").append(nodeName);
                if (color != null)
                {
                    sb.append(" color=\"").append(color).append("\"");
                }
                sb.append(" visible=\"").append(visible).append("\"");
                sb.append("/>");
                return sb.toString();
            }

            /**
             * Hash over the superclass hash, color, and visible (1231 for true, 1237 for false),
             * the same fields equals checks.
             */
            @Override
            public int hashCode()
            {
                final int prime = 31;
                int result = super.hashCode();
                result = prime * result + ((color == null) ? 0 : color.hashCode());
                result = prime * result + (visible ? 1231 : 1237);
                return result;
            }

            @Override
            public boolean equals(
                Object obj
            )
            {
                if (this == obj)
                    return true;
                if (!super.equals(obj))
                    return false;
                if (getClass() != obj.getClass())
                    return false;
                Line other = (Line) obj;
                if (color == null)
                {
                    if (other.color != null)
                        return false;
                }
                else if (!color.equals(other.color))
                    return false;
                if (visible != other.visible)
                    return false;
                return true;
            }

            @Override
            public void readExternal(
                ObjectInput in
            ) throws IOException, ClassNotFoundException
            {
                // color then visible, then superclass state: the same order writeExternal uses.
                color = (Color) Serializer.readObject(in, false);
                visible = Serializer.readBoolean(in, false);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(
                ObjectOutput out
            ) throws IOException
            {
                Serializer.writeObject(out, color, false);
                Serializer.writeBoolean(out, visible, false);
                super.writeExternal(out);
            }
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            // Null lines contribute 0, so two grid lines with both sides missing hash the same.
            result = prime * result + ((major == null) ? 0 : major.hashCode());
            result = prime * result + ((minor == null) ? 0 : minor.hashCode());
            return result;
        }

        @Override
        public boolean equals(
            Object obj
        )
        {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            if (getClass() != obj.getClass())
                return false;
            GridLine other = (GridLine) obj;
            if (major == null)
            {
                if (other.major != null)
                    return false;
            }
            else if (!major.equals(other.major))
                return false;
            if (minor == null)
            {
                if (other.minor != null)
                    return false;
            }
            else if (!minor.equals(other.minor))
                return false;
            return true;
        }

        @Override
        public void readExternal(
            ObjectInput in
        ) throws IOException, ClassNotFoundException
        {
            // major then minor, then superclass state, matching writeExternal.
            major = (Line) Serializer.readObject(in, false);
            minor = (Line) Serializer.readObject(in, false);
            super.readExternal(in);
        }

        @Override
        public void writeExternal(
            ObjectOutput out
        ) throws IOException
        {
            Serializer.writeObject(out, major, false);
            Serializer.writeObject(out, minor, false);
            super.writeExternal(out);
        }
    }

    /**
     * Every non-null sub-format is written, in the elements the view reader takes back. Fragments
     * are concatenated with no wrapping element, and an empty string is returned when all are null.
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
        // Fragments are appended in a fixed order: canvas, legend, axes, plot area, series, total
        // labels, micro-chart markers. The seven setters can null any of them, which is why each
        // one is checked.
        if (canvasFormat != null)
        {
            sb.append(canvasFormat.toXML());
        }

        if (legendFormat != null)
        {
            sb.append(legendFormat.toXML());
        }

        if (axesFormat != null)
        {
            sb.append(axesFormat.toXML());
        }

        if (plotAreaFormat != null)
        {
            sb.append(plotAreaFormat.toXML());
        }

        if (seriesFormat != null)
        {
            sb.append(seriesFormat.toXML());
        }

        if (totalLabels != null)
        {
            sb.append(totalLabels.toXML());
        }

        if (microChartMarkerFormats != null)
        {
            sb.append(microChartMarkerFormats.toXML());
        }

        // The builder is empty only when all seven sub-formats are null; either branch returns the
        // same text as the builder holds.
        if (sb.length() > 0)
        {
            return sb.toString();
        }
        else
        {
            return "";
        }
    }

    /**
     * Get the format of the total labels of the chart.
     */
    public TotalLabels getTotalLabels()
    {
        return totalLabels;
    }

    /**
     * Set the format of the total labels of the chart.
     */
    public void setTotalLabels(
        TotalLabels totalLabels
    )
    {
        this.totalLabels = totalLabels;
    }

    public MicroChartMarkerFormats getMicroChartMarkerFormats()
    {
        return microChartMarkerFormats;
    }

    public void setMicroChartMarkerFormats(
        MicroChartMarkerFormats microChartMarkerFormats
    )
    {
        this.microChartMarkerFormats = microChartMarkerFormats;
    }

    public AxesFormat getAxesFormat()
    {
        return axesFormat;
    }

    public void setAxesFormat(
        AxesFormat axesFormat
    )
    {
        this.axesFormat = axesFormat;
    }

    public CanvasFormat getCanvasFormat()
    {
        return canvasFormat;
    }

    public void setCanvasFormat(
        CanvasFormat canvasFormat
    )
    {
        this.canvasFormat = canvasFormat;
    }

    public LegendFormat getLegendFormat()
    {
        return legendFormat;
    }

    public void setLegendFormat(
        LegendFormat legendFormat
    )
    {
        this.legendFormat = legendFormat;
    }

    public SeriesFormat getSeriesFormat()
    {
        return seriesFormat;
    }

    public void setSeriesFormat(
        SeriesFormat seriesFormat
    )
    {
        this.seriesFormat = seriesFormat;
    }

    public PlotAreaFormat getPlotAreaFormat()
    {
        return plotAreaFormat;
    }

    public void setPlotAreaFormat(
        PlotAreaFormat plotAreaFormat
    )
    {
        this.plotAreaFormat = plotAreaFormat;

    }

    /**
     * Short-circuit OR over all seven sub-formats. Each is dereferenced directly, so this relies
     * on none of them being null, which holds unless a setter was passed null. Worked case: a spec
     * built by either constructor and never parsed gives false from every part except totalLabels.
     * TotalLabels holds no labels, null displayFormat, truncate false and null truncateLength, so
     * it is false too, and the result is false.
     */
    public boolean hasNonDefaultFormatValue()
    {
        return canvasFormat.hasNonDefaultFormatValue() || legendFormat.hasNonDefaultFormatValue() ||
            axesFormat.hasNonDefaultFormatValue() || seriesFormat.hasNonDefaultFormatValue() ||
            plotAreaFormat.hasNonDefaultFormatValue() || totalLabels.hasNonDefaultFormatValue() ||
            microChartMarkerFormats.hasNonDefaultFormatValue();
    }

    /**
     * Hash over the superclass hash and the same seven sub-formats equals compares, with null
     * contributing 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((axesFormat == null) ? 0 : axesFormat.hashCode());
        result = prime * result + ((canvasFormat == null) ? 0 : canvasFormat.hashCode());
        result = prime * result + ((legendFormat == null) ? 0 : legendFormat.hashCode());
        result = prime * result + ((microChartMarkerFormats == null) ? 0 : microChartMarkerFormats.hashCode());
        result = prime * result + ((plotAreaFormat == null) ? 0 : plotAreaFormat.hashCode());
        result = prime * result + ((seriesFormat == null) ? 0 : seriesFormat.hashCode());
        result = prime * result + ((totalLabels == null) ? 0 : totalLabels.hashCode());
        return result;
    }

    @Override
    public boolean equals(
        Object obj
    )
    {
        if (this == obj)
            return true;
        // Superclass fields first, then exact class, then each sub-format, in the same
        // alphabetical order hashCode uses.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ChartFormatSpec other = (ChartFormatSpec) obj;
        if (axesFormat == null)
        {
            if (other.axesFormat != null)
                return false;
        }
        else if (!axesFormat.equals(other.axesFormat))
            return false;
        if (canvasFormat == null)
        {
            if (other.canvasFormat != null)
                return false;
        }
        else if (!canvasFormat.equals(other.canvasFormat))
            return false;
        if (legendFormat == null)
        {
            if (other.legendFormat != null)
                return false;
        }
        else if (!legendFormat.equals(other.legendFormat))
            return false;
        if (microChartMarkerFormats == null)
        {
            if (other.microChartMarkerFormats != null)
                return false;
        }
        else if (!microChartMarkerFormats.equals(other.microChartMarkerFormats))
            return false;
        if (plotAreaFormat == null)
        {
            if (other.plotAreaFormat != null)
                return false;
        }
        else if (!plotAreaFormat.equals(other.plotAreaFormat))
            return false;
        if (seriesFormat == null)
        {
            if (other.seriesFormat != null)
                return false;
        }
        else if (!seriesFormat.equals(other.seriesFormat))
            return false;
        if (totalLabels == null)
        {
            if (other.totalLabels != null)
                return false;
        }
        else if (!totalLabels.equals(other.totalLabels))
            return false;
        return true;
    }

    /**
     * Trims surrounding whitespace, then drops one leading '+'. For example " +45 " becomes "45",
     * "+" becomes "", and "-3" is returned as "-3". Null passes through as null. The numeric
     * attribute readers in this class call it before Integer.parseInt or Double.parseDouble.
     */
    public static String sanitizeString(final String trimColour)
    {
        String ret = trimColour;
        if (ret != null)
        {
            ret = ret.trim();
            // The length check keeps charAt from failing on an empty or all-blank input, which
            // becomes "" after trim.
            if (ret.length() > 0 && ret.charAt(0) == '+')
            {
                ret = ret.substring(1);
            }
        }
        return ret;
    }

    @Override
    public void readExternal(
        ObjectInput in
    ) throws IOException, ClassNotFoundException
    {
        // Sub-formats are read in alphabetical field order, exactly as writeExternal wrote them,
        // then the PropertySpec state.
        axesFormat = (AxesFormat) Serializer.readObject(in, false);
        canvasFormat = (CanvasFormat) Serializer.readObject(in, false);
        legendFormat = (LegendFormat) Serializer.readObject(in, false);
        microChartMarkerFormats = (MicroChartMarkerFormats) Serializer.readObject(in, false);
        plotAreaFormat = (PlotAreaFormat) Serializer.readObject(in, false);
        seriesFormat = (SeriesFormat) Serializer.readObject(in, false);
        totalLabels = (TotalLabels) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(
        ObjectOutput out
    ) throws IOException
    {
        // Alphabetical field order, followed by superclass state; readExternal depends on this
        // exact sequence.
        Serializer.writeObject(out, axesFormat, false);
        Serializer.writeObject(out, canvasFormat, false);
        Serializer.writeObject(out, legendFormat, false);
        Serializer.writeObject(out, microChartMarkerFormats, false);
        Serializer.writeObject(out, plotAreaFormat, false);
        Serializer.writeObject(out, seriesFormat, false);
        Serializer.writeObject(out, totalLabels, false);
        super.writeExternal(out);
    }

  // Format properties of the chart axes
  @ClientModel
  public static class AxesFormat extends AbstractXMLizable<AxesFormat> implements Externalizable
  {
    /**
     * Axis formats in document order; fromXML appends to this list, so parsing twice into the same
     * object would keep both sets.
     */
    public List<AxisFormat> axisFormats = new ArrayList<AxisFormat>();
    /**
     * Set only by a syncAxis attribute of exactly "true"; written back unconditionally by toXML.
     */
    public boolean syncAxis = false;
    
    /**
     * Returns the live list, so callers that add or remove change this object directly.
     */
    public List<AxisFormat> getAxisFormats() { return axisFormats; }
    
    @Override
    public String toString()
    {
      String  msg = "\n AxisFormats : ";
      if (axisFormats != null) {
        for(int i = 0; i < axisFormats.size(); i++) {
          AxisFormat axis = axisFormats.get(i);
          msg += "\n   AxisFormat : (" + i + ") " + axis;      
        }
      }
      return msg;
    }
    
    /**
     * True as soon as one axis reports a non-default value; later axes are not checked. Each
     * element is dereferenced, so the list must not hold null. Axes only count scale markers here,
     * so an axes section with labels or titles but no markers gives false.
     */
    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;
      if (axisFormats != null) {
        for(int i = 0; i < axisFormats.size(); i++) {
          AxisFormat axis = axisFormats.get(i);
          if (axis.hasNonDefaultFormatValue()) {
            hasFormatValue = true;
            break;
          }
        }
      }
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      return (hasFormatValue);
    }
    
    /**
     * Expects the reader on the axesFormats start tag (plural, matching toXML). Each axisFormat
     * child becomes a new AxisFormat parsed in place and appended. Other children are reported as
     * unhandled.
     */
    @Override
    public AxesFormat fromXML(XMLStreamReader reader) throws XMLStreamException
    {  
      fromXMLAttributes(reader);
      while (reader.hasNext()) {
        int event = reader.next(); 
        switch (event) {
          case XMLStreamConstants.START_ELEMENT: 
            String startLabel = reader.getName().getLocalPart();
            if ("axisFormat".equals(startLabel)) {
              AxisFormat axis = new AxisFormat();
              axis.fromXML(reader);    
              axisFormats.add(axis);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel = reader.getName().getLocalPart();
            if ("axesFormats".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      throw new XMLStreamException("Invalid axesFormat node");
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {
      String val = super.consumeAttribute(attrMap, "syncAxis");
      // Case-sensitive string compare, unlike Boolean.parseBoolean elsewhere: "TRUE" leaves
      // syncAxis false. A value other than "true" never resets a true already set.
      if ("true".equals(val)) {
        this.syncAxis = true;
      }  
    }
    
    /**
     * syncAxis is always written, then every axis in list order, each writing its own axisFormat
     * element.
     */
    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:axesFormats");
      b.append(" syncAxis=\"" + syncAxis  + "\"");
      b.append(">");
      int numAxisFormats = axisFormats.size();
      for (int i = 0; i < numAxisFormats; i++) {
        AxisFormat axisFormat = axisFormats.get(i);
        b.append(axisFormat.toXML());
      }
      b.append("</saw:axesFormats>");
      return b.toString();
    }
  
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      // Uses List.hashCode, so the order of axes affects the hash just as it affects List.equals
      // in equals.
      result = prime * result + ((axisFormats == null) ? 0 : axisFormats.hashCode());
      result = prime * result + (syncAxis ? 1231 : 1237);
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      AxesFormat rhs = (AxesFormat) obj;
      if (axisFormats == null) {
        if (rhs.axisFormats != null) {
          return false;
        }
      } else if (!axisFormats.equals(rhs.axisFormats)) {
        return false;
      }      
      if (syncAxis != rhs.syncAxis) {
        return false;
      }
      return true;
    }
  
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // The list comes back through readGenericObject, given this nested class's binary name (with
      // '$') and the field name as strings; those strings must stay in step with the class and
      // field if either is renamed.
      axisFormats     = (List<AxisFormat>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$AxesFormat", "axisFormats", false, new double[0]);
      syncAxis = Serializer.readBoolean(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      // Written in the order readExternal reads: the list, syncAxis, then superclass state.
      Serializer.writeObject(out, axisFormats, false, new double[0]); 
      Serializer.writeBoolean(out, syncAxis, false, new double[0]);   
      super.writeExternal(out); 
    }
  }
  
  // Marker formats of a micro chart
  @ClientModel
  public static class MicroChartMarkerFormats extends AbstractXMLizable<MicroChartMarkerFormats> implements Externalizable
  {
    /**
     * Never null from the initializer; getMarkerFormats returns this same list.
     */
    private List<MicroChartMarkerFormat> markerFormats = new ArrayList<MicroChartMarkerFormat>();
    /**
     * True as soon as one marker has a type or a color. Each element is dereferenced, so the list
     * must not contain null.
     */
    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;     
      if (!markerFormats.isEmpty()) {
        for (int i = 0; i < markerFormats.size(); i++) {
          if (markerFormats.get(i).hasNonDefaultFormatValue()) {
            hasFormatValue = true;
            break;
          }
        }
      }
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      return (hasFormatValue);
    }    
    /**
     * Expects the reader on the markerFormats start tag and reads no attributes. Each markerFormat
     * child is parsed into a new object and appended. Unlike most readers in this class, reaching
     * the end of the stream returns the object instead of throwing.
     */
    @Override
    public MicroChartMarkerFormats fromXML(XMLStreamReader reader) throws XMLStreamException
    {      
      while (reader.hasNext()) {
        int event = reader.next();
        switch (event) {
          case XMLStreamConstants.START_ELEMENT:
            String startLabel = reader.getName().getLocalPart();
            if ("markerFormat".equals(startLabel)) {
              MicroChartMarkerFormat markerFormat = new MicroChartMarkerFormat();
              markerFormat.fromXML(reader);
              markerFormats.add(markerFormat);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel = reader.getName().getLocalPart();
            if ("markerFormats".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      return this;
    }

    /**
     * The container element is always written, even for an empty list, so an empty section still
     * appears in the output as an empty markerFormats element.
     */
    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:markerFormats");
      b.append(">");
      if (!markerFormats.isEmpty()) {
        for (int i = 0; i < markerFormats.size(); i++) {
          b.append(markerFormats.get(i).toXML());
        }
      }
      
      b.append("</saw:markerFormats>");
      return b.toString();
    }

    public List<MicroChartMarkerFormat> getMarkerFormats() {
      return markerFormats;
    }

    /**
     * Concatenates each marker's text with no separator between markers.
     */
    @Override
    public String toString() {
      String msg = "";
      if (markerFormats != null) {
        for(int i = 0; i < markerFormats.size(); i++) {
          msg += markerFormats.get(i).toString();
        }
      }
      return msg;
    }   
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      // List.hashCode, so marker order matters here as it does in equals.
      result = prime * result + ((markerFormats == null) ? 0 : markerFormats.hashCode());
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      MicroChartMarkerFormats rhs = (MicroChartMarkerFormats) obj;
      if (markerFormats == null) {
        if (rhs.markerFormats != null) {
          return false;
        }
      } else if (!markerFormats.equals(rhs.markerFormats)) {
        return false;
      }
      return true;
    }  
  
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // Uses readGenericObject with this class's binary name and the field name; writeExternal
      // writes the list and then superclass state in the same order.
      markerFormats = (List<MicroChartMarkerFormat>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$MicroChartMarkerFormats", "markerFormats", false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, markerFormats, false, new double[0]);
      super.writeExternal(out); 
    }
  }
  
  // Format of a single micro chart marker
  @ClientModel
  public static class MicroChartMarkerFormat extends AbstractXMLizable<MicroChartMarkerFormat> implements Externalizable
  {
        /**
         * Package-private, set from the type attribute or setMarkerType; null means no type.
         */
        String markerType;
        Color markerColor; 

        /**
         * Non-default when either field is set; the two checks are independent, so a marker with
         * only a color still counts.
         */
        public boolean hasNonDefaultFormatValue()
        {
          boolean hasFormatValue = false;
          if (markerColor == null) {          
          }          
          else {
              hasFormatValue = true; 
          }   
          if (markerType == null) {          
          }          
          else {
              hasFormatValue = true; 
          }   
          if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
            logger.finest(this.toString());      
          return (hasFormatValue);
        }
        
        @Override
        public String toString()
        {
          String  msg = " type : " + markerType + ", Color :" + this.markerColor;      
          return msg;
        }
        
        /**
         * Reads the type and color attributes, then treats every child element as unhandled. It
         * returns on the closing markerFormat tag, or with what it has if the stream ends.
         */
        @Override
        public MicroChartMarkerFormat fromXML(XMLStreamReader reader) throws XMLStreamException
        {
          fromXMLAttributes(reader);
          while (reader.hasNext()) {
            int event = reader.next(); 
            switch (event) {
              case XMLStreamConstants.START_ELEMENT: 
                String startLabel = reader.getName().getLocalPart();
                {     
                  super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
                }
                break;
              case XMLStreamConstants.END_ELEMENT:
                String endLabel = reader.getName().getLocalPart();
                if ("markerFormat".equals(endLabel)) {
                  return this;
                }
                break;
            }
          }
          return this;
        }
        
        @Override
        protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
        {  
          String val = super.consumeAttribute(attrMap, "type"); 
          if (val != null) {
            markerType = val; 
          }   
          val = super.consumeAttribute(attrMap, "color"); 
          if (val != null) {
            markerColor = new Color(val); 
          }  
        }

        /**
         * Attributes appear only when set, and an explicit end tag is written even though the
         * element has no content.
         */
        @Override
        public String toXML() throws XMLStreamException {
          StringBuilder b = new StringBuilder();
          b.append("<saw:markerFormat");
          if (markerType != null) {
            b.append(" type=\"" + markerType + "\"");
          }
          if (markerColor != null) {
            b.append(" color=\"" + markerColor + "\"");
          }
          b.append(">");
          b.append("</saw:markerFormat>");
          return b.toString();
        }
        
        public String getMarkerType() {
          return markerType;
        }
    
        /**
         * Returns the Color object's value field, so it requires a color to have been set; with
         * markerColor null this call dereferences null.
         */
        public String getMarkerColor() {
          return markerColor.value;
        }
        
        public void setMarkerType(String type) {
          this.markerType = type;
        }
        
        /**
         * Wraps the string in a new Color each time, replacing any previous color object.
         */
        public void setMarkerColor(String color) {
          this.markerColor = new Color(color);
        }
  
      @Override
      public int hashCode() 
      {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((markerColor == null) ? 0 : markerColor.hashCode());
        result = prime * result + ((markerType == null) ? 0 : markerType.hashCode());
        return result;
      }    
      
      public boolean equals(Object obj) 
      {
        if (this == obj) {
          return true;
        }
        if (!super.equals(obj)) {
          return false;
        }
        if (getClass() != obj.getClass()) {
          return false;
        }
        MicroChartMarkerFormat rhs = (MicroChartMarkerFormat) obj;
        if (markerColor == null) {
          if (rhs.markerColor != null) {
            return false;
          }
        } else if (!markerColor.equals(rhs.markerColor)) {
          return false;
        }      
        if (markerType == null) {
          if (rhs.markerType != null) {
            return false;
          }
        } else if (!markerType.equals(rhs.markerType)) {
          return false;
        }
        return true;
      }    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // color before type, then superclass state, matching writeExternal.
      markerColor = (Color)Serializer.readObject(in, false, new double[0]);
      markerType  = (String)Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, markerColor, false, new double[0]);
      Serializer.writeObject(out, markerType, false, new double[0]);
      super.writeExternal(out); 
    }
  }
  
  // Format properties of a single total label
  @ClientModel
  public static class TotalLabel extends AbstractXMLizable<TotalLabel> implements Externalizable
  {
    /**
     * Starts as an empty Caption rather than null, so fromXML can parse a caption child straight
     * into it. Because of this, hasNonDefaultFormatValue returns true for any TotalLabel whose
     * caption was not set to null.
     */
    public Caption caption = new Caption();
    /**
     * Set through setMode or by deserialization; fromXMLAttributes reads only the type attribute.
     * toXML writes the mode attribute only when it is set.
     */
    public Title.TitleMode mode;
    /**
     * Read from the type attribute; TotalLabels uses it as the map key for this label.
     */
    public String totalType;

    /**
     * Each of the three fields is tested separately and any non-null one makes the result true.
     */
    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;
      if (caption == null) {          
      }          
      else {
        hasFormatValue = true; 
      }   
      if (mode == null) {          
      }          
      else {
        hasFormatValue = true; 
      }   
      if (totalType == null) {          
      }          
      else {
        hasFormatValue = true; 
      }   
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      return (hasFormatValue);
    }
    
    @Override
    public String toString()
    {
      String  msg = " Caption : " + caption + ", TitleMode :" + this.mode + ", TotalType : " + totalType;      
      return msg;
    }
    
    /**
     * Expects the reader on a totalLabel start tag. The type attribute is read first. A caption
     * child is parsed into the existing caption object, so setCaption(null) must not precede this
     * call. It returns on the closing totalLabel tag or when the stream ends.
     */
    @Override
    public TotalLabel fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      fromXMLAttributes(reader);
      while (reader.hasNext()) {
        int event = reader.next(); 
        switch (event) {
          case XMLStreamConstants.START_ELEMENT: 
            String startLabel = reader.getName().getLocalPart();
            if ("caption".equals(startLabel)) {                     
              caption.fromXML(reader);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel =reader.getName().getLocalPart();
            if ("totalLabel".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      return this;
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {  
      String val = super.consumeAttribute(attrMap, "type"); 
      if (val != null) {
        totalType = val;
      }   
    }

    /**
     * Attributes type and mode are written only when set; the caption child is written when
     * present.
     */
    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:totalLabel");
      if (totalType != null) {
        b.append(" type=\"" + totalType + "\"");
      }
      if (mode != null)
        b.append(" mode=\"" + mode + "\"");
      b.append(">");
      if (caption != null) {
        b.append(caption.toXML());
      }      
      b.append("</saw:totalLabel>");
      return b.toString();
    }
    
    public Caption getCaption(){
      return caption;
    }
    
    public void setCaption(Caption caption) {
      this.caption = caption;
    }
    
    public Title.TitleMode getMode() {
      return mode;
    }
    
    public void setMode(Title.TitleMode mode) {
      this.mode = mode;
    }
  
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      // Hash over caption, mode and totalType, the fields equals compares, on top of the
      // superclass hash.
      result = prime * result + ((caption == null) ? 0 : caption.hashCode());
      result = prime * result + ((mode == null) ? 0 : mode.hashCode());
      result = prime * result + ((totalType == null) ? 0 : totalType.hashCode());
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      TotalLabel rhs = (TotalLabel) obj;
      if (caption == null) {
        if (rhs.caption != null) {
          return false;
        }
      } else if (!caption.equals(rhs.caption)) {
        return false;
      }      
      if (mode != rhs.mode) {
        return false;
      }      
      if (totalType == null) {
        if (rhs.totalType != null) {
          return false;
        }
      } else if (!totalType.equals(rhs.totalType)) {
        return false;
      }
      return true;
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      // caption, mode, totalType, then superclass state, in the order writeExternal writes them.
      caption     = (Caption)Serializer.readObject(in, false, new double[0]);
      mode        = (Title.TitleMode)Serializer.readObject(in, false, new double[0]);
      totalType   = (String)Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, caption, false, new double[0]);
      Serializer.writeObject(out, mode, false, new double[0]);
      Serializer.writeObject(out, totalType, false, new double[0]);
      super.writeExternal(out); 
    }
  }
  
  @ClientModel
  public static class TotalLabels extends AbstractXMLizable<TotalLabels> implements Externalizable
  {
    /**
     * Keyed by each label's totalType. A second label with the same type replaces the first. A
     * label with no type is stored under the null key, which HashMap permits.
     */
    public HashMap<String,TotalLabel> totalLabelsMap = new HashMap<String,TotalLabel>();
    /**
     * Null until a displayFormat child is read; any non-null value makes the whole section
     * non-default.
     */
    public DisplayFormat displayFormat = null;
    public boolean truncate = false;
    /**
     * Boxed so that null can mean "not set"; toXML writes the attribute only when it is non-null.
     */
    public Double  truncateLength = null;
    
    /**
     * Checks labels first: the first label reporting non-default makes the result true and skips
     * the other checks. Otherwise displayFormat, truncate and truncateLength are tried in turn.
     * Worked case: no labels, null displayFormat, truncate false, truncateLength 12.0 gives true
     * at the last test. The same with a null truncateLength gives false.
     */
    public boolean hasNonDefaultFormatValue()
    {
      boolean hasFormatValue = false;
      if (totalLabelsMap == null) {
      }      
      else {
        if (totalLabelsMap != null && !totalLabelsMap.isEmpty()) {
          // Keys are copied to an array before the lookups, and are visited in HashMap order,
          // which is not fixed.
          Object keyarray[] = totalLabelsMap.keySet().toArray();
          for (int i = 0; i < keyarray.length; i++ ) {
            String keyvalue = (String) keyarray[i];
            TotalLabel totallabel = totalLabelsMap.get(keyvalue);          
            if (totallabel.hasNonDefaultFormatValue()){
                hasFormatValue = true;
                break;
            }
          }
        }
      }
      if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
        logger.finest(this.toString());      
      else {
        if (displayFormat == null) {    
        }      
        else {
          hasFormatValue = true;
        }
        if (!hasFormatValue) {
          if (truncate == false) {
          }
          else {
            hasFormatValue = true;
          }
        }
        if (!hasFormatValue) {
          if (truncateLength == null) {
          }
          else {
            hasFormatValue = true;
          }
        }
        if (hasFormatValue && logger.isLoggable(Level.FINEST)) 
          logger.finest(this.toString());      
      }
      return (hasFormatValue);
    }
    
    /**
     * Expects the reader on the totalLabels start tag. Attributes come first, then totalLabel and
     * displayFormat children. It returns on the closing totalLabels tag, or with what it has if
     * the stream ends.
     */
    @Override
    public TotalLabels fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      fromXMLAttributes(reader);
      while (reader.hasNext()) {
        int event = reader.next(); 
        switch (event) {
          case XMLStreamConstants.START_ELEMENT: 
            String startLabel = reader.getName().getLocalPart();
            if ("totalLabel".equals(startLabel)) {     
              TotalLabel tlabel = new TotalLabel();          
              tlabel.fromXML(reader);
              // The key is taken after the label has parsed itself, so it is the type attribute
              // that label just read.
              totalLabelsMap.put(tlabel.totalType,tlabel);
            } 
            else if ("displayFormat".equals(startLabel)) {     
              // An existing displayFormat is reused, so a second displayFormat child parses into
              // the same object rather than replacing it.
              if (displayFormat == null)
                displayFormat = new DisplayFormat();                
              displayFormat.fromXML(reader);
            } 
            else { 
              super.addUnhandledElement(startLabel, logger, this.getClass().getName());              
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            String endLabel =reader.getName().getLocalPart();
            if ("totalLabels".equals(endLabel)) {
              return this;
            }
            break;
        }
      }
      return this;
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {  
      String val = super.consumeAttribute(attrMap, "truncate"); 
      if (val != null) {
        // Boolean.valueOf is unboxed into the primitive; any text but a case-insensitive "true"
        // gives false.
        truncate = Boolean.valueOf(val);
      }   
      val = super.consumeAttribute(attrMap, "truncateLength"); 
      if (val != null) {
        // Parsed without sanitizeString and without a NumberFormatException handler, so a bad
        // value propagates as NumberFormatException.
        truncateLength = Double.parseDouble(val);
      }  
    }

    /**
     * truncate is always written and truncateLength only when set. Labels follow HashMap key
     * order, so two equal maps may write their labels in different orders. The displayFormat child
     * comes last.
     */
    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder b = new StringBuilder();
      b.append("<saw:totalLabels");
      b.append(" truncate=\"" + truncate + "\"");
      if (truncateLength != null){
        // Double.toString is used, so a stored 12 is written as "12.0", which Double.parseDouble
        // reads back to the same value.
        b.append(" truncateLength=\"" + truncateLength.toString() + "\"");
      }
      b.append(">");
      if (!totalLabelsMap.isEmpty()) {
        Object keyarray[] = totalLabelsMap.keySet().toArray();
        for (int i = 0; i < keyarray.length; i++ ) {
          String keyvalue = (String) keyarray[i];
          TotalLabel totallabel = totalLabelsMap.get(keyvalue);
          b.append(totallabel.toXML());
        }        
      }
      if (displayFormat != null) {
        b.append(displayFormat.toXML());
      }      
      b.append("</saw:totalLabels>");
      return b.toString();
    }
    
    public DisplayFormat getDisplayFormat(){
      return displayFormat;
    }
    
    /**
     * Returns the live map, so changes made through it are seen by toXML and equals.
     */
    public HashMap<String,TotalLabel> getTotalLabels() {
      return totalLabelsMap;
    }
  
    /**
     * Lists each label's text after the truncate settings; labels appear in HashMap order.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("truncate: "+Boolean.toString(truncate));
      if (truncateLength != null){
        builder.append(", truncateLength: "+truncateLength.toString());
      }
      if (displayFormat != null){
        builder.append(", displayFormat: "+ displayFormat.toString());
      }
      if (totalLabelsMap != null) {
        Object keyarray[] = totalLabelsMap.keySet().toArray();
        for (int i = 0; i < keyarray.length; i++ ) {
          String keyvalue = (String) keyarray[i];
          builder.append(", totalLabel: "+totalLabelsMap.get(keyvalue).toString());
        }
      }  
      return builder.toString();
    }
    
    @Override
    public int hashCode() 
    {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
      // HashMap.hashCode sums entry hashes, so it does not depend on insertion order, matching
      // Map.equals.
      result = prime * result + ((totalLabelsMap == null) ? 0 : totalLabelsMap.hashCode());
      result = prime * result + (truncate ? 1231 : 1237);
      result = prime * result + ((truncateLength == null) ? 0 : truncateLength.hashCode());
      return result;
    }
    
    public boolean equals(Object obj) 
    {
      if (this == obj) {
        return true;
      }
      if (!super.equals(obj)) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      TotalLabels other = (TotalLabels) obj;
      if (displayFormat == null) {
        if (other.displayFormat != null) {
          return false;
        }
      } else if (!displayFormat.equals(other.displayFormat)) {
        return false;
      }      
      if (totalLabelsMap == null) {
        if (other.totalLabelsMap != null) {
          return false;
        }
      } else if (!totalLabelsMap.equals(other.totalLabelsMap)) {
        return false;
      }      
      if (truncate != other.truncate) {
        return false;
      }      
      if (truncateLength == null) {
        if (other.truncateLength != null) {
          return false;
        }
      } else if (!truncateLength.equals(other.truncateLength)) {
        return false;
      }
      return true;
    }
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
      displayFormat  = (DisplayFormat)Serializer.readObject(in, false, new double[0]);
      // The map comes back through readGenericObject with this class's binary name and field name;
      // the read order displayFormat, map, truncate, truncateLength mirrors writeExternal.
      totalLabelsMap = (HashMap<String,TotalLabel>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$TotalLabels", "totalLabelsMap", false, new double[0]);
      truncate       = Serializer.readBoolean(in, false, new double[0]);
      truncateLength = (Double)Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeObject(out, displayFormat, false, new double[0]);
      Serializer.writeObject(out, totalLabelsMap, false, new double[0]);
      Serializer.writeBoolean(out, truncate, false, new double[0]);   
      Serializer.writeObject(out, truncateLength, false, new double[0]); 
      super.writeExternal(out); 
    }             
  }

    /**
     * Used for label abbreviation to compress long labels (e.g. - could abbreviate 1,000,000 to 1M).
     */
    @ClientModel
    public enum Abbreviation {
        /**
         * The strings in parentheses are the XML values; find maps them back case-sensitively, so
         * "k" gives THOUSANDS and "K" throws IllegalArgumentException.
         */
        DEFAULT("default"),
        NONE("none"),
        PERCENTAGE("%"),
        THOUSANDS("k"),
        MILLIONS("m"),
        BILLIONS("b"),
        TRILLIONS("t");

        private final String displayValue;

        /**
         * No initializer, because enum constants are built before the enum's other static fields
         * are initialised; an initializer would replace the map the constructors filled.
         */
        private static Map<String, Abbreviation> displayValueMap;

        Abbreviation(String displayValue) {
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                // Capacity 11 is only an initial size; seven constants are stored.
                displayValueMap = new HashMap<String, Abbreviation>(11);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Unknown values, including null, throw IllegalArgumentException with the value as the
         * message.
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
             * Exact match only: "Y1" finds Y1, but "y1" throws IllegalArgumentException.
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

        /**
         * Null until the first scaleMarker element is read, and then filled in document order.
         * toXML writes the scaleMarkers wrapper only when this is non-null.
         */
        public List<VisualMarkerBase> scaleMarkers              = null;

        // default axis settings 
        public AxisScale scale;
        /**
         * Created on demand when a labels or textFormat child is read.
         */
        public AxisLabel label;
        /**
         * Not filled by fromXML; set in code or by deserialization, and written as a child by
         * toXML when present.
         */
        public TextFormat majorFont;
        /**
         * Replaced by each title child; its type is then derived from axis.
         */
        public ChartTitle title;
        public AxisType axis;
        public boolean displayScaleLabels                       = true; // Whether to show or hide scale labels
        @ClientVersion(4.1)
        public TextFormat textFormat                      = null;        //TextFormat structure to capture the formatted text. 

        /**
         * Only scale markers are consulted: labels, scale, title and the display flag do not
         * affect the result. Because the XML reader always assigns a color to every marker it
         * builds, any parsed marker reports non-default. A parsed axis with at least one marker
         * therefore gives true.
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
            if (nonDefaultFormatValueExists && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return nonDefaultFormatValueExists;
        }

        /**
         * Prints the marker list as a whole and then once per element, followed by scale, label,
         * text format, title, axis type and the display flag.
         */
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

        /**
         * Expects the reader on the axisFormat start tag. The axis attribute is read before any
         * child, which matters because the title branch uses it. Children are labels, textFormat,
         * scale, the scaleMarkers wrapper with its scaleMarker entries, and title. Anything else
         * is reported as unhandled. It returns on the closing axisFormat tag and throws if the
         * stream ends first.
         */
        @Override
        public AxisFormat fromXML(XMLStreamReader parser) throws XMLStreamException {
            fromXMLAttributes(parser);
            while (parser.hasNext()) {
                switch (parser.next()) {
                    case XMLStreamConstants.START_ELEMENT:

                        final String elementName = parser.getName().getLocalPart();

                        // The labels element's attributes are read here, straight from the reader,
                        // under the names rotate and skipLabels that AxisLabel.toXML writes.
                        // AxisLabel.fromXML then reads only its children.
                        if ("labels".equals(elementName)) {
                            if (this.label == null) {
                                this.label = new AxisLabel();
                            }
                            String attributeValue = parser.getAttributeValue(null, "stagger");
                            if (attributeValue != null) {
                                this.label.stagger = Boolean.parseBoolean(attributeValue);
                            }

                            try {
                                attributeValue = parser.getAttributeValue(null, "maxItemLength");
                                if (attributeValue != null) {
                                    String sanitizedAttribute = sanitizeString(attributeValue);
                                    // sanitizeString allows a value like " +20 ", which becomes
                                    // 20. Text such as "abc" throws NumberFormatException, which
                                    // is rethrown wrapped in XMLStreamException.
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
                                    // Rotation.find throws IllegalArgumentException for an angle
                                    // outside its set, for example rotate="20". That exception is
                                    // not a NumberFormatException, so it passes this catch and
                                    // leaves fromXML unwrapped.
                                    this.label.rotation = AxisLabel.Rotation.find(rotateValue);
                                }
                            } catch (NumberFormatException e) {
                                throw new XMLStreamException(e);
                            }

                            attributeValue = parser.getAttributeValue(null, "abbreviation");
                            if (attributeValue != null) {
                                // Abbreviation.find is case-sensitive and throws
                                // IllegalArgumentException for an unknown value.
                                this.label.abbreviation = Abbreviation.find(attributeValue);
                            }

                            attributeValue = parser.getAttributeValue(null, "skipLabels");
                            if (attributeValue != null) {
                                this.label.skip = Boolean.parseBoolean(attributeValue);
                            } else {
                                // An absent skipLabels attribute means true, not the boolean
                                // default false. A labels element without that attribute therefore
                                // ends up with skip=true.
                                this.label.skip = true;
                            }

                            // The reader is still on the labels start tag; AxisLabel.fromXML reads
                            // its children and returns on the closing labels tag.
                            this.label.fromXML(parser); // recursively read children nodes

                        } else if ("textFormat".equals(parser.getName().getLocalPart())) {
                            // The same TextFormat instance becomes label.format below, so this
                            // field and the label's format share one object and changes through
                            // either are seen by both.
                            if (this.textFormat == null) {
                                this.textFormat = new TextFormat();
                            }
                            if (this.label == null) {
                                this.label = new AxisLabel();
                            }
                            this.textFormat.fromXML(parser); // populates text format settings
                            this.label.format = this.textFormat;
                        } else if ("scale".equals(elementName)) {
                            if (this.scale == null) {
                                this.scale = new AxisScale();
                            }
                            // AxisScale.fromXML reads attributes only and leaves the reader on the
                            // scale start tag; this loop then skips the matching end tag.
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
                                // The marker is added before parsing, so the list follows document
                                // order even though parsing fills it afterwards.
                                this.scaleMarkers.add(m);
                                // A freshly built marker never has a color, because the field has
                                // no initializer, so this test always passes and the color
                                // attribute is always wrapped.
                                if (m.color == null) {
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
                            title = new ChartTitle();
                            title.fromXML(parser);
                            // The title type follows the axis this format belongs to
                            if (axis == null) {
                                // without an axis attribute the title keeps its parsed type
                            } else if (axis.displayValue.equalsIgnoreCase("X")) {
                                // Matching is case-insensitive, although AxisType.find accepted
                                // only the uppercase form. Any axis other than X or Y1, which can
                                // only be Y2, gets the Y2 title type.
                                title.titleType = ChartTitle.TitleType.X_TITLE;
                            } else if (axis.displayValue.equalsIgnoreCase("Y1")) {
                                title.titleType = ChartTitle.TitleType.Y_TITLE;
                            } else {
                                title.titleType = ChartTitle.TitleType.Y2_TITLE;
                            }
                        } else {
                            // Unknown children go to the base class's addUnhandledElement with
                            // this class's name; the loop then continues.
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
            throw new XMLStreamException("Invalid axisFormat node");
        }

        /**
         * Both attributes are optional. An unknown axis value throws IllegalArgumentException from
         * AxisType.find, which leaves fromXML unchanged.
         */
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
            // The axis attribute is written only when set, and displayScaleLabels always. Children
            // follow in a fixed order: labels, majorFont, title, textFormat, the scaleMarkers
            // wrapper, then scale.
            final StringBuilder axisFormatXmlBuilder = new StringBuilder();
            // axisFormat
            axisFormatXmlBuilder.append("<saw:axisFormat");
            if (this.axis != null) {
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
            if (this.scaleMarkers != null) {
                axisFormatXmlBuilder.append("<saw:scaleMarkers>");

                for (VisualMarkerBase m : this.scaleMarkers) {
                    // A ColorRange is a VisualRangeMarker, so it matches the second test. Its own
                    // toXML still runs, because the cast does not change which override is called.
                    if (m instanceof VisualLineMarker) {
                        axisFormatXmlBuilder.append(((VisualLineMarker) m).toXML());
                    } else if (m instanceof VisualRangeMarker) {
                        axisFormatXmlBuilder.append(((VisualRangeMarker) m).toXML());
                    }
                }
                // The wrapper is written whenever the list exists, so an empty list still gives an
                // empty scaleMarkers element.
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
            // Hash over the superclass hash and the seven fields equals checks.
            final int prime = 31;
            int result = super.hashCode();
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
            // axis is an enum, so identity comparison covers null on both sides.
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
            // The fields follow axis in alphabetical order; writeExternal writes them the same
            // way.
            displayScaleLabels = Serializer.readBoolean(in, false);
            label = Serializer.readObject(in, false);
            majorFont = Serializer.readObject(in, false);
            scale = Serializer.readObject(in, false);
            scaleMarkers = (List<VisualMarkerBase>) Serializer.readGenericObject(in,
                    "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$AxisFormat", "scaleMarkers", false);
            // The 4.1 argument matches the @ClientVersion(4.1) on textFormat and the value
            // writeExternal passes for the same field, keeping reader and writer in step.
            textFormat = Serializer.readObject(in, false, 4.1);
            title = Serializer.readObject(in, false);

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
            // Same order as readExternal: axis, displayScaleLabels, label, majorFont, scale,
            // scaleMarkers, textFormat, title, then superclass state.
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

        /**
         * Caption shown with the marker, parsed from a caption child.
         */
        public Caption caption;
        /**
         * Title shown with the marker, parsed from a title child; no title type is assigned here.
         */
        public ChartTitle title;

        /**
         * True as soon as either the caption or the title exists.
         */
        public boolean hasNonDefaultFormatValue() {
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

            // Attributes are read while the reader is still on the markerLabel start tag; no
            // attribute is consumed by this class itself.
            this.fromXMLAttributes(parser);

            while (parser.hasNext()) {
                switch (parser.next()) {
                    case XMLStreamConstants.START_ELEMENT:
                        final String elementName = parser.getName().getLocalPart();

                        // An existing caption is reused, so a repeated caption child parses into
                        // the same object.
                        if ("caption".equals(elementName)) {
                            if (this.caption == null) {
                                this.caption = new Caption();
                            }
                            this.caption.fromXML(parser);
                        } else if ("title".equals(elementName) == true) {
                            // The title is reused across repeated title children for the same
                            // reason.
                            if (this.title == null) {
                                this.title = new ChartTitle();
                            }

                            this.title.fromXML(parser);
                        } else {
                            super.addUnhandledElement(elementName, logger, this.getClass().getName());
                        }

                        break;

                    case XMLStreamConstants.END_ELEMENT:
                        // This is the last case in the switch, so it needs no break; other end
                        // tags fall out and the loop continues.
                        if ("markerLabel".equals(parser.getName().getLocalPart())) {
                            return this;
                        }
                }
            }

            // Reached when the stream ends before the closing markerLabel tag; the object is
            // returned with what was read so far.
            return this;

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toXML() throws XMLStreamException {

            final StringBuilder markerLabelXmlBuilder = new StringBuilder();

            // The element is always written, with the title before the caption regardless of their
            // order in the source XML.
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
            // Caption and title are the only fields, matching equals.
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
            // Both fields are read unconditionally; in writeExternal they are written only when
            // VersionUtil reports that the client supports 4.1.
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
         * List of captions, empty by default. The XML readers in this class fill scaleMarkerLabel
         * instead, but this list takes part in equals, hashCode and serialization.
         */
        public List<Caption> markerLabel = new ArrayList<Caption>(10);
        /**
         * Structured label for the marker, created on the first markerLabel child.
         */
        @ClientVersion(4.1)
        public MarkerLabel scaleMarkerLabel;
        public Color color; // Overrides chart default colors
        public boolean addToLegend = false; // whether the marker will be added to the legend (disabled by default)

        /**
         * Color and scaleMarkerLabel are the only fields consulted; addToLegend and the caption
         * list are ignored.
         */
        public boolean hasNonDefaultFormatValue(){
            boolean nonDefaultFormatValueExists = this.scaleMarkerLabel !=null || this.color != null;
            if (nonDefaultFormatValueExists && logger.isLoggable(Level.FINEST)) {
                logger.finest(this.toString());
            }
            return nonDefaultFormatValueExists;
        }

        @Override
        public String toString() {
            StringBuilder strBuild = new StringBuilder();

            // Used by the marker toString overrides; scaleMarkerLabel is printed as the
            // markerLabel entry.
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
            // Hash over addToLegend, color and the caption list, the same fields equals compares.
            final int prime = 31;
            int result = super.hashCode();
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
            // Field order addToLegend, color, caption list, scaleMarkerLabel (with version 4.1)
            // mirrors writeExternal.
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

    /**
     * Enum for the Range and Label Highs / Lows.
     */
    @ClientModel
    public enum RangeValues {

        /**
         * Two choices for how a color range's limits and labels are set; XML uses the lowercase
         * strings.
         */
        DYNAMIC("dynamic"), CUSTOM("custom");

        private final String displayValue;
        /**
         * No initializer, so the map filled by the constructors is not replaced once the constants
         * are built.
         */
        private static Map<String, RangeValues> displayValueMap;

        RangeValues(String displayValue) {
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                // Capacity 2 matches the two constants.
                displayValueMap = new HashMap<>(2);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        /**
         * Unlike most find methods here, an unknown value returns null instead of throwing.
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

        /**
         * Identifier of the referenced column, taken from the columnID attribute.
         */
        public String columnID;

        /**
         * Non-default exactly when a column id is present.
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

        /**
         * Reads the attribute only; the reader is left on the columnRef start tag, and the
         * caller's loop skips the end tag.
         */
        @Override
        public ColumnRef fromXML(XMLStreamReader rdr) throws XMLStreamException {
            fromXMLAttributes(rdr);
            return this;
        }

        /**
         * The columnID attribute and the closing angle bracket are written only when the id is
         * set, followed by an explicit end tag.
         */
        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:columnRef");
            if (columnID != null) {
                sb.append(" columnID=\"").append(columnID).append("\" >");
            }
            sb.append("</saw:columnRef>");
            return sb.toString();
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
            // An absent attribute leaves any earlier id in place.
            String columnIDVal = super.consumeAttribute(attrs, "columnID");
            if (columnIDVal != null) {
                this.columnID = columnIDVal;
            }
        }

        @Override
        public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
            // Read unconditionally; writeExternal writes the id only when VersionUtil reports 4.1
            // support.
            columnID = (String) Serializer.readObject(input, false, new double[0]);
            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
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

        /**
         * Column that supplies the line width; set from the first columnRef after a lineWidth
         * start tag.
         */
        @ClientVersion(4.1)
        public ChartFormatSpec.ColumnRef lineWidthColumnRef;
        
        /**
         * Expression that supplies the line width; set from the first expr after a lineWidth start
         * tag.
         */
        @ClientVersion(4.1)
        public Expression lineWidthExpr;

        /**
         * Expression that supplies the line position; set from the first expr after a linePosition
         * start tag.
         */
        @ClientVersion(4.1)
        public Expression linePosExpr;
        
        /**
         * Set to a new, unfilled ColumnRefExpression when the position comes from a column; the
         * column id itself is kept in linePosColumnRef.
         */
        public Expression linePosition;
        /**
         * Numeric width taken from a value expression: 0 until such an expression is read, then 1
         * unless a decimal value replaces it.
         */
        public int lineWidth;
        /**
         * Numeric position taken from a value expression: 0.0 until such an expression is read,
         * then 1.0 unless a decimal value replaces it.
         */
        public double linePos;

        /**
         * Adds the two column references and the two expressions to the base test, so a marker
         * with only a position expression still counts as non-default.
         */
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
            // The caption list, when present, is appended after the main text, one caption per
            // line.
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

        /**
         * Builds a StAX reader over the string using XMLUtils' factory. That reader starts before
         * the document, and the loop below moves through to the scaleMarker end tag.
         */
        @Override
        public VisualLineMarker fromXML(String xml) throws XMLStreamException {
            return fromXML(XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xml)));
        }

        @Override
        public VisualLineMarker fromXML(XMLStreamReader rdr) throws XMLStreamException {
            // set when the matching wrapper element was seen, so the next columnRef/expr belongs to it
            boolean lineWidthElem = false;
            boolean linePosElem = false;

            // Child start tags set or consume the two wrapper flags. Each flag is cleared as soon
            // as one columnRef or expr is taken for it, so only the first such child inside a
            // wrapper is kept.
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
                    } else if ("lineWidth".equals(elemName)) {
                        lineWidthElem = true;
                    } else if ("linePosition".equals(elemName)) {
                        linePosElem = true;
                    } else if ("columnRef".equals(elemName)) {
                        // linePosition columnRef
                        if (linePosElem) {
                            // The position is recorded both as a placeholder expression, so
                            // linePosition is non-null, and as a ColumnRef holding the parsed
                            // column id.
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
                            // fromXMLExpression returns an Expression for the current expr
                            // element, which then reads its own content from the reader.
                            this.lineWidthExpr = Expression.fromXMLExpression(rdr);
                            this.lineWidthExpr.fromXML(rdr);
                            if (this.lineWidthExpr instanceof ValueExpression) {
                                ValueExpression expr = (ValueExpression)lineWidthExpr;
                                Object exprVal = expr.getValue();
                                // Preset to 1, so a value expression of another data type leaves
                                // width 1. For a DECIMAL value arriving as BigDecimal 2.7,
                                // intValue truncates to 2. An Integer value is used as is.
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
                                // Preset to 1.0. A DECIMAL BigDecimal 12.5 gives 12.5, and a
                                // Double is used directly. An Integer value is not matched here,
                                // so it leaves 1.0.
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
                    // Only the scaleMarker end tag finishes the marker; AxisFormat's loop then
                    // continues after it.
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

        /**
         * The color comes from color.value, followed by xsi:type saw:scaleMarkerLine, which
         * AxisFormat.fromXML uses to pick this class. Then come the label and the two wrappers. A
         * wrapper holding both an expression and a column reference is read back with only its
         * first child kept.
         */
        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder rs = new StringBuilder();
            rs.append("<saw:scaleMarker ");
            if (color != null) {
                rs.append(" color=\"").append(color.value).append("\"");
            }
            rs.append(" xsi:type=\"saw:scaleMarkerLine\" >");
            if (scaleMarkerLabel != null) {
                rs.append(scaleMarkerLabel.toXML());
            }
            
            // A wrapper is written only when one of its sources is set; the numeric lineWidth and
            // linePos fields are not written separately.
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
            // The order is linePos, linePosColumnRef, linePosExpr, linePosition, lineWidth,
            // lineWidthColumnRef, lineWidthExpr, then the base fields. The 4.1 fields carry the
            // same version on both sides.
            linePos = Serializer.readDouble(input, false, new double[0]);
            linePosColumnRef = (ColumnRef) Serializer.readObject(input, false, new double[]{4.1});
            linePosExpr = (Expression) Serializer.readObject(input, false, new double[]{4.1});
            linePosition = (Expression) Serializer.readObject(input, false, new double[0]);
            lineWidth = Serializer.readInt(input, false, new double[0]);
            lineWidthColumnRef = (ColumnRef) Serializer.readObject(input, false, new double[]{4.1});
            lineWidthExpr = (Expression) Serializer.readObject(input, false, new double[]{4.1});
            super.readExternal(input);
        }

        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            // Written in exactly the order readExternal reads, with the same version arrays per
            // field.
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

        /**
         * Lower bound, either from a value expression or as an empty ColumnRefExpression when the
         * bound comes from a column.
         */
        public Expression rangeLow;
        /**
         * Upper bound, filled the same way as rangeLow.
         */
        public Expression rangeHigh;
        /**
         * Numeric lower bound; stays null unless the expression is a DECIMAL value arriving as
         * BigDecimal or Double.
         */
        public Double rLow;
        public Double rHigh;
        /**
         * Not read from XML in this class; carried only through serialization.
         */
        public double percent;

        /**
         * Any bound, numeric or expression, makes the marker non-default, in addition to the base
         * test.
         */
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

        /**
         * Used for scaleMarker, colorRange and scaleMarkerRange elements, as the end-tag checks
         * below show. A rangeHigh or rangeLow start tag selects which bound the next columnRef or
         * expr fills, and then the flag is cleared.
         */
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
                        if (lowElem) {
                            // A column-based bound gets an empty ColumnRefExpression; the
                            // columnRef element's attributes are not read here.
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
                                // Only DECIMAL values arriving as BigDecimal or Double set rLow.
                                // For example, a BigDecimal 10.25 gives 10.25, while a string
                                // value leaves rLow unchanged.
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

        /**
         * Written as a scaleMarker with xsi:type saw:scaleMarkerRange, which AxisFormat.fromXML
         * recognises. Each bound wrapper is written only when its expression exists.
         */
        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();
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
            percent = Serializer.readDouble(input, false, new double[0]);
            // Field order percent, rHigh, rLow, rangeHigh, rangeLow, then the base class,
            // mirroring writeExternal.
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
         * Both types start as DYNAMIC, the value hasNonDefaultFormatValue treats as default.
         */
        public RangeValues rangeType = RangeValues.DYNAMIC; // dynamic or custom
        public RangeValues labelType = RangeValues.DYNAMIC; // dynamic or custom

        /**
         * Non-default when the base test holds or either type is CUSTOM.
         */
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

        /**
         * Written as a colorRange element with rangeType and labelType as their display strings.
         * Both bound wrappers are always present, empty when unset, and the marker label comes
         * last.
         */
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
            // labelType then rangeType, then everything VisualRangeMarker and VisualMarkerBase
            // write, matching writeExternal.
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


    @ClientModel
    public static class AxisLabel extends AbstractXMLizable<AxisLabel> implements Externalizable {

        /**
         * Starts as an empty TextFormat that textFormat children parse into. AxisFormat may
         * replace it with its own shared TextFormat.
         */
        public TextFormat format = new TextFormat();
        /**
         * Replaced by each dataFormat child; its concrete type is chosen by
         * DataFormat.fromXMLDataFormat.
         */
        public DataFormat dataFormat;
        public boolean display;
        public boolean stagger;
        /**
         * Defaults to 0. toXML omits it only at -1, so a label that never set it writes
         * maxItemLength="0".
         */
        public int maxItemLength;
        public boolean skip;
        /**
         * Null unless set; toXML writes it as the numeric angle.
         */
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

        /**
         * Reads children only; the attributes of labels are read by AxisFormat.fromXML before this
         * call. It returns on the closing labels tag and throws if the stream ends first.
         */
        @Override
        public AxisLabel fromXML(XMLStreamReader reader)
                throws XMLStreamException {
            while (reader.hasNext()) {
                int event = reader.next();

                switch (event) {
                case XMLStreamReader.START_ELEMENT:
                    String elementName = reader.getName().getLocalPart();

                    if ("dataFormat".equals(elementName)) {
                        // fromXMLDataFormat picks the DataFormat instance for the current element,
                        // which then reads the element itself.
                        dataFormat = DataFormat.fromXMLDataFormat(reader);
                        dataFormat.fromXML(reader);
                    } else if ("textFormat".equals(elementName)) {
                        format.fromXML(reader);
                    } else {
                        addUnhandledElement(elementName, logger, getClass().getName());
                    }
                    break;

                case XMLStreamReader.END_ELEMENT:
                    if ("labels".equals(reader.getName().getLocalPart())) {
                        return this;
                    }
                }
            }
            throw new XMLStreamException("Invalid axisFormat labels node");
        }

        /**
         * Reads attributes named display, stagger, skip, rotateLabels, maxItemLength, rotation and
         * abbreviation. This class's fromXML does not call it; AxisFormat reads the labels
         * attributes under the names rotate and skipLabels.
         */
        @Override
        protected void fromXMLAttributes(Map<String, String> attributes)
                throws XMLStreamException {
            String attribute = null;

            attribute = consumeAttribute(attributes, "display");
            if (attribute != null) {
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
                    // A sanitised value like "+12" gives 12; a non-number is rethrown wrapped in
                    // XMLStreamException.
                    maxItemLength = Integer.parseInt(ChartFormatSpec.sanitizeString(attribute));
                }
            } catch (NumberFormatException e) {
                throw new XMLStreamException(e);
            }

            attribute = consumeAttribute(attributes, "rotation");
            if (attribute != null) {
                // The angle is parsed without sanitizeString or a catch, so a non-number escapes
                // as NumberFormatException, and an unsupported angle as IllegalArgumentException.
                rotation = Rotation.find(Integer.parseInt(attribute));
            }

            attribute = consumeAttribute(attributes, "abbreviation");
            if (attribute != null) {
                abbreviation = Abbreviation.find(attribute);
            }
        }

        /**
         * Attribute names match what AxisFormat.fromXML reads: rotate, rotateLabels, skipLabels,
         * abbreviation, maxItemLength and stagger. The dataFormat and textFormat children follow.
         */
        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder xmlBuilder = new StringBuilder();
            xmlBuilder.append("<saw:labels");

            if (rotation != null) {
                xmlBuilder.append(" rotate=\"").append(rotation).append("\"");
            }
            xmlBuilder.append(" rotateLabels=\"").append(rotateLabels).append("\"");
            xmlBuilder.append(" skipLabels=\"").append(skip).append("\"");

            if (abbreviation != null) {
                xmlBuilder.append(" abbreviation=\"").append(abbreviation).append("\"");
            }

            if (maxItemLength != -1) {
                xmlBuilder.append(" maxItemLength=\"").append(maxItemLength).append("\"");
            }

            xmlBuilder.append(" stagger=\"").append(stagger).append("\"");
            xmlBuilder.append(">");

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

            /**
             * Eleven fixed angles in steps of 15 or 30 degrees either way; the integer is both the
             * XML value and the map key.
             */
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
             * No initializer, so the map filled while the constants are built is not replaced
             * afterwards.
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
             * The int is boxed to look up the Integer key. find(45) gives ROTATE_45, and find(20)
             * throws IllegalArgumentException("20").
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

        /**
         * Hash over all nine fields equals compares, on top of the superclass hash.
         */
        @Override
        public int hashCode() {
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

            if (!super.equals(obj))
                return false;

            if (getClass() != obj.getClass())
                return false;

            AxisLabel other = (AxisLabel) obj;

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
            // Nine fields in alphabetical order, then superclass state, mirroring writeExternal.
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

        /**
         * Written as a child of the scale element when set.
         */
        public NumberFormat numberFormat;
        /**
         * Starts at 0.0. toXML omits it only at -1, so an unset minimum is written as min="0.0".
         */
        public double min;
        public double max;
        /**
         * Starts true, so defaultTicks="true" is written by default.
         */
        public boolean defaultTicks = true;
        public boolean showMajorTicks;
        public boolean showMinorTicks;
        public int majorTicks;
        public int minorTicks;
        public boolean logarithmic;
        public boolean zoom;
        /**
         * Parsed from the type attribute; an unknown value throws IllegalArgumentException.
         */
        public ScaleType type;
        /**
         * Parsed from the scaleValues attribute; an unknown value throws IllegalArgumentException.
         */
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

            /**
             * Scale kinds with lowercase XML strings, looked up by exact match.
             */
            LINE("line"), BAR("bar");

            /**
             * No initializer, so the constructors' entries are not replaced after the constants
             * are built.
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

            /**
             * Unknown values, including "Line", throw IllegalArgumentException.
             */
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

            /**
             * Three constants; the map below starts with capacity 2 and grows.
             */
            AUTO("auto"), CUSTOM("custom"), DATARANGEZOOM("datarangezoom");

            /**
             * Same lazy fill as the other enums, with no initializer that could replace the
             * constructors' entries.
             */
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
             * "datarangezoom" gives DATARANGEZOOM; any other text throws IllegalArgumentException.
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

        /**
         * Attributes only; the reader stays on the scale start tag, and AxisFormat's loop skips
         * the end tag.
         */
        @Override
        public AxisScale fromXML(XMLStreamReader reader) throws XMLStreamException {
            fromXMLAttributes(reader);
            return this;
        }

        /**
         * Booleans use Boolean.parseBoolean. The four numbers pass through sanitizeString first,
         * and a NumberFormatException is rethrown as XMLStreamException. The two enum lookups
         * throw IllegalArgumentException unwrapped.
         */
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
                    majorTicks = Integer.parseInt(ChartFormatSpec.sanitizeString(attribute));
                }
            } catch (NumberFormatException e) {
                throw new XMLStreamException(e);
            }

            try {
                attribute = super.consumeAttribute(attributes, "max");
                if (attribute != null) {
                    // For example max=" +100 " becomes 100.0.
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
                type = ScaleType.find(attribute);
            }

            attribute = super.consumeAttribute(attributes, "scaleValues");
            if (attribute != null) {
                scaleValues = ScaleValues.find(attribute);
            }
        }

        /**
         * The flag attributes are always written; the numeric ones are skipped when they equal -1.
         * A double is written through string concatenation, so 100 becomes "100.0".
         */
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
            // The doubles are folded the way Double.hashCode does it: the 64-bit pattern XORed
            // with its upper half and cast to int.
            long temp;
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

            // Comparing bit patterns makes NaN equal to NaN and 0.0 different from -0.0,
            // consistent with hashCode.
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
            // Twelve fields in alphabetical order, then superclass state, matching writeExternal.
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
    public static class SeriesFormat extends AbstractXMLizable<SeriesFormat> implements Externalizable
    {
        /**
         * Groups in document order; fromXML adds each group before parsing it.
         */
        private List<SeriesFormatGroup>    formatGroups = new ArrayList<SeriesFormatGroup>();

        @ClientModel
        public static class SeriesFormatGroup extends AbstractXMLizable<SeriesFormatGroup> implements Externalizable
        {
            /**
             * Null after the no-arg constructor. It is created by the named constructor or by
             * fromXML on the first rule, so addSeriesFormatRule and toXML need one of those first.
             */
            private List<SeriesFormatRule> formatRules;
            /**
             * Read from the name attribute; toXML writes it through string concatenation, so a
             * null name appears as "null".
             */
            public String                  name;

            /**
             * True at the first rule that has a condition or a visual format.
             */
            public boolean hasNonDefaultFormatValue()
            {
                boolean bRet = false;
                if (formatRules != null)
                {
                    for (SeriesFormatRule rule : formatRules)
                    {
                        if (rule.hasNonDefaultFormatValue())
                        {
                            bRet = true;
                            break;
                        }
                    }
                }
                if (bRet)
                {
                    if (logger.isLoggable(Level.FINEST))
                        logger.finest(this.toString());
                }
                return bRet;
            }

            @Override
            public String toString()
            {
                String s = "Name :  " + name + " SeriesFormatRule : " + formatRules;
                if (formatRules != null)
                {
                    for (int i = 0; i < formatRules.size(); i++)
                    {
                        SeriesFormatRule r = formatRules.get(i);
                        s += "\n\n\n\n\nSeriesFormatRule (" + i + ") " + r;
                    }
                }
                return s;
            }

            public SeriesFormatGroup()
            {
            }

            /**
             * The list is created here, so rules can be added straight away.
             */
            public SeriesFormatGroup(String name)
            {
                this.formatRules = new ArrayList<ChartFormatSpec.SeriesFormat.SeriesFormatRule>();
                this.name = name;
            }

            public void addSeriesFormatRule(SeriesFormatRule r)
            {
                formatRules.add(r);
            }

            public List<SeriesFormatRule> getFormatRules()
            {
                return formatRules;
            }

            /**
             * Attributes first, on the seriesFormatGroup start tag. Then each seriesFormatRule
             * child is parsed and appended. It returns on the closing seriesFormatGroup tag and
             * throws if the stream ends first.
             */
            @Override
            public SeriesFormatGroup fromXML(XMLStreamReader reader) throws XMLStreamException
            {
                fromXMLAttributes(reader);

                while (reader.hasNext())
                {
                    switch (reader.next())
                    {
                    case XMLStreamConstants.START_ELEMENT:
                        String tag = reader.getName().getLocalPart();
                        if ("seriesFormatRule".equals(tag))
                        {
                            if (formatRules == null)
                            {
                                formatRules = new ArrayList<ChartFormatSpec.SeriesFormat.SeriesFormatRule>();
                            }
                            SeriesFormatRule r = new SeriesFormatRule();
                            r.fromXML(reader);
                            addSeriesFormatRule(r);
                        }
                        else
                        {
                            super.addUnhandledElement(tag, logger, getClass().getName());
                        }
                        break;

                    case XMLStreamConstants.END_ELEMENT:
                        if ("seriesFormatGroup".equals(reader.getName().getLocalPart()))
                            return this;
                        break;
                    }
                }
                throw new XMLStreamException("Invalid seriesFormatGroup node");
            }

            /**
             * Writes the name attribute and each rule in list order; formatRules must be non-null
             * here.
             */
            @Override
            public String toXML() throws XMLStreamException
            {
                StringBuilder sb = new StringBuilder();
                sb.append("<saw:seriesFormatGroup");
                sb.append(" name=\"" + name + "\"").append(" >");
                for (SeriesFormatRule r : formatRules)
                {
                    sb.append(r.toXML());
                }
                sb.append("</saw:seriesFormatGroup>");
                return sb.toString();
            }

            @Override
            protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException
            {
                String value = consumeAttribute(map, "name");
                if (value != null)
                    this.name = value;
            }

            @Override
            public int hashCode()
            {
                final int prime = 31;
                int result = super.hashCode();
                // List.hashCode, so rule order matters, as it does in equals.
                result = prime * result + ((formatRules == null) ? 0 : formatRules.hashCode());
                result = prime * result + ((name == null) ? 0 : name.hashCode());
                return result;
            }

            @Override
            public boolean equals(Object obj)
            {
                if (this == obj)
                    return true;
                if (!super.equals(obj))
                    return false;
                if (getClass() != obj.getClass())
                    return false;
                SeriesFormatGroup other = (SeriesFormatGroup) obj;
                if (formatRules == null)
                {
                    if (other.formatRules != null)
                        return false;
                }
                else if (!formatRules.equals(other.formatRules))
                    return false;
                if (name == null)
                {
                    if (other.name != null)
                        return false;
                }
                else if (!name.equals(other.name))
                    return false;
                return true;
            }

            //-------------------------------------------------- Serialization methods
            // Externalizable support

            @Override
            public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
            {
                // The rule list comes back through readGenericObject with this class's binary name
                // and field name, then the name and superclass state, in writeExternal's order.
                this.formatRules = (List) Serializer.readGenericObject(in,
                        "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$SeriesFormat$SeriesFormatGroup",
                        "formatRules", false, new double[0]);
                this.name = (String) Serializer.readObject(in, false, new double[0]);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(ObjectOutput out) throws IOException
            {
                Serializer.writeObject(out, this.formatRules, false, new double[0]);
                Serializer.writeObject(out, this.name, false, new double[0]);
                super.writeExternal(out);
            }
        }

        @ClientModel
        public static class SeriesFormatRule extends AbstractXMLizable<SeriesFormatRule> implements Externalizable
        {
            /**
             * Compared in equals and carried through serialization, but not part of the XML.
             */
            public int             position;
            public SeriesCondition seriesCondition;
            public VisualFormat    visualFormat;

            public SeriesFormatRule()
            {
            }

            /**
             * True when either child object exists.
             */
            public boolean hasNonDefaultFormatValue()
            {
                boolean bRet = false;
                if ((this.seriesCondition != null) || (this.visualFormat != null))
                {
                    bRet = true;
                }

                if (bRet)
                {
                    if (logger.isLoggable(Level.FINEST))
                        logger.finest(this.toString());
                }

                return bRet;
            }

            /**
             * Sets position and visual format only; seriesCondition stays null.
             */
            public SeriesFormatRule(int position, VisualFormat visualFormat)
            {
                super();
                this.position = position;
                this.visualFormat = visualFormat;
            }

            @Override
            public String toString()
            {
                return "position " + position + ", " + "VisualFormat : " + visualFormat;
            }

            /**
             * No attribute step; visualFormat and seriesCondition children each replace any
             * earlier one. It returns on the closing seriesFormatRule tag and throws if the stream
             * ends.
             */
            @Override
            public SeriesFormatRule fromXML(XMLStreamReader reader) throws XMLStreamException
            {
                while (reader.hasNext()) // extract children nodes
                {
                    switch (reader.next())
                    {
                    case XMLStreamConstants.START_ELEMENT:
                        String tag = reader.getName().getLocalPart();
                        if ("visualFormat".equals(tag))
                        {
                            visualFormat = new VisualFormat();
                            visualFormat.fromXML(reader);
                        }
                        else if ("seriesCondition".equals(tag))
                        {
                            seriesCondition = new SeriesCondition();
                            seriesCondition.fromXML(reader);
                        }
                        else
                        {
                            super.addUnhandledElement(tag, logger, getClass().getName());
                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        if ("seriesFormatRule".equals(reader.getName().getLocalPart()))
                            return this;
                        break;
                    }
                }
                throw new XMLStreamException("Invalid seriesFormatRule node");
            }

            @Override
            public String toXML() throws XMLStreamException
            {
                // position is not part of the XML; fromXML reads only the two children.
                StringBuilder sb = new StringBuilder();
                sb.append("<saw:seriesFormatRule>");
                if (visualFormat != null)
                    sb.append(visualFormat.toXML());
                if (seriesCondition != null)
                    sb.append(seriesCondition.toXML());
                sb.append("</saw:seriesFormatRule>");
                return sb.toString();
            }

            @Override
            public int hashCode()
            {
                final int prime = 31;
                int result = super.hashCode();
                result = prime * result + position;
                result = prime * result + ((seriesCondition == null) ? 0 : seriesCondition.hashCode());
                result = prime * result + ((visualFormat == null) ? 0 : visualFormat.hashCode());
                return result;
            }

            @Override
            public boolean equals(Object obj)
            {
                if (this == obj)
                    return true;
                if (!super.equals(obj))
                    return false;
                if (getClass() != obj.getClass())
                    return false;
                SeriesFormatRule other = (SeriesFormatRule) obj;
                if (position != other.position)
                    return false;
                if (seriesCondition == null)
                {
                    if (other.seriesCondition != null)
                        return false;
                }
                else if (!seriesCondition.equals(other.seriesCondition))
                    return false;
                if (visualFormat == null)
                {
                    if (other.visualFormat != null)
                        return false;
                }
                else if (!visualFormat.equals(other.visualFormat))
                    return false;
                return true;
            }

            //-------------------------------------------------- Serialization methods
            // Externalizable support

            @Override
            public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
            {
                // position, seriesCondition, visualFormat, then superclass state, matching
                // writeExternal.
                this.position = Serializer.readInt(in, false, new double[0]);
                this.seriesCondition = (SeriesCondition) Serializer.readObject(in, false, new double[0]);
                this.visualFormat = (VisualFormat) Serializer.readObject(in, false, new double[0]);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(ObjectOutput out) throws IOException
            {
                Serializer.writeInt(out, this.position, false, new double[0]);
                Serializer.writeObject(out, this.seriesCondition, false, new double[0]);
                Serializer.writeObject(out, this.visualFormat, false, new double[0]);
                super.writeExternal(out);
            }
        }

        @ClientModel
        public static class SeriesCondition extends AbstractXMLizable<SeriesCondition> implements Externalizable
        {
            /**
             * Read from the position attribute after sanitizeString, so "+3" gives 3.
             */
            public int                position;
            /**
             * Column the condition applies to, read from the columnID attribute.
             */
            public String             columnId;
            public ConditionalOperator operator;
            /**
             * SQL text from an expr with xsi:type sawx:sqlExpression.
             */
            public String    expr;
            /**
             * Values in document order. Decimal, string, untyped and value children are stored as
             * their text; dateTime children are stored as Date.
             */
            public List<Object> valueObjList;
            /**
             * Set by the last value read: true only for an xsd:decimal when no column expression
             * has been seen yet. toXML uses it to pick the type of every non-date value.
             */
            public boolean    bNumericValue;
            public boolean    bHierarchical;
            public boolean    bMappedColumn;

            /**
             * Expects the reader on a seriesCondition start tag. columnID is read through
             * fromXMLAttributes and position straight from the reader, both while still on that
             * tag. Every expr child must have an xsi:type, because each branch dereferences it.
             * Flags depend on order: a columnExpression seen before a decimal makes that decimal
             * non-numeric.
             */
            @Override
            public SeriesCondition fromXML(XMLStreamReader reader) throws XMLStreamException
            {
                fromXMLAttributes(reader);
                try
                {
                    String value = reader.getAttributeValue(null, "position");
                    if (value != null)
                    {
                        position = Integer.parseInt(ChartFormatSpec.sanitizeString(value));
                    }
                }
                catch (NumberFormatException nfex)
                {
                    throw new XMLStreamException(nfex);
                }
                while (reader.hasNext()) // extract children nodes
                {
                    switch (reader.next())
                    {
                    case XMLStreamConstants.START_ELEMENT:
                        String tag = reader.getName().getLocalPart();
                        if ("expr".equals(tag))
                        {
                            if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:sqlExpression"))
                            {
                                // getElementText reads the text and leaves the reader on this
                                // expr's end tag, so the loop never returns that end event.
                                expr = reader.getElementText();
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("xsd:decimal"))
                            {
                                String rRel = reader.getElementText();
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();
                                if (rRel != null)
                                {
                                    // Either way the text is stored as a string; only the numeric
                                    // flag differs. For example "12" after a columnExpression
                                    // gives false, and otherwise true.
                                    if (bMappedColumn)
                                    {
                                        valueObjList.add(rRel);
                                        bNumericValue = false;

                                    }
                                    else
                                    {
                                        valueObjList.add(rRel);
                                        bNumericValue = true;
                                    }
                                }
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("xsd:string"))
                            {
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();
                                valueObjList.add(reader.getElementText());
                                bNumericValue = false;
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:untypedLiteral"))
                            {
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();
                                valueObjList.add(reader.getElementText());
                                bNumericValue = false;
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("xsd:dateTime"))
                            {
                                if (valueObjList == null)
                                    valueObjList = new ArrayList<Object>();

                                Date date = new Date();
                                DateFormat sdf;
                                // The text is expected as a date, a separator at index 10, and a
                                // time. The separator is replaced by a space to fit the pattern,
                                // and text shorter than 11 characters fails in substring. A parse
                                // failure is logged at SEVERE and the current time, from new
                                // Date(), is stored instead.
                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String strsd = reader.getElementText();
                                String str = strsd.substring(0, 10) + " " + strsd.substring(11);
                                try
                                {
                                    date = sdf.parse(str);

                                }
                                catch (ParseException ex)
                                {
                                    Logger.getLogger(ChartFormatSpec.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                valueObjList.add(date);
                                bNumericValue = false;
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:comparison")
                                    || reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                            .equalsIgnoreCase("sawx:list"))
                            {
                                // A comparison or list expression carries only the operator. Its
                                // value children are later expr events in this same loop, which is
                                // why toXML nests the values inside it.
                                String op = reader.getAttributeValue(null, "op");
                                if (op != null)
                                {
                                    operator = ConditionalOperator.find(op);
                                }
                            }
                            else if (reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type")
                                    .equalsIgnoreCase("sawx:columnExpression"))
                            {
                                // Affects only decimals read after this point, which are then
                                // stored as non-numeric.
                                bMappedColumn = true;
                            }
                        }
                        else if ("QDR".equals(tag))
                        {
                            // A QDR child marks the condition hierarchical and forces the EQUAL
                            // operator, overriding any op read before it.
                            bHierarchical = true;
                            bNumericValue = false;
                            operator = ConditionalOperator.EQUAL;
                        }
                        else if ("value".equals(tag))
                        {
                            if (valueObjList == null)
                                valueObjList = new ArrayList<Object>();
                            // Plain value text is added without changing bNumericValue.
                            valueObjList.add(reader.getElementText());
                        }
                        else
                        {
                            super.addUnhandledElement(tag, logger, getClass().getName());
                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        if ("seriesCondition".equals(reader.getName().getLocalPart()))
                            return this;
                        break;
                    }
                }
                throw new XMLStreamException("Invalid seriesCondition node");
            }

            @Override
            protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException
            {
                // Assigned even when null, so an element without columnID clears any earlier id.
                columnId = super.consumeAttribute(map, "columnID");
            }

            @ClientModel
            public static enum ConditionalOperator
            {
                /**
                 * XML names are the camel-case strings in parentheses; for example "between" maps
                 * to IN_BETWEEN, and "greaterOrEqual" to GREATER_OR_EQUAL.
                 */
                IN("in"), NOT_IN("notIn"), NULL("null"), NOT_NULL("notNull"), LESS("less"), GREATER("greater"), EQUAL(
                        "equal"), NOT_EQUAL("notEqual"), IN_BETWEEN("between"), LESS_EQUAL("lessOrEqual"), GREATER_OR_EQUAL(
                        "greaterOrEqual");

                private final String                              displayValue;
                /**
                 * No initializer, so the entries made by the constructors are not replaced after
                 * the constants are built.
                 */
                private static Map<String, ConditionalOperator> displayValueMap;

                private ConditionalOperator(String displayValue)
                {
                    this.displayValue = displayValue;
                    addToDisplayValueMap();
                }

                private void addToDisplayValueMap()
                {
                    if (displayValueMap == null)
                    {
                        displayValueMap = new HashMap<String, ConditionalOperator>(4);
                    }
                    displayValueMap.put(this.displayValue, this);
                }

                public String getDisplayValue()
                {
                    return displayValue;
                }

                /**
                 * Case-sensitive; "Equal" throws IllegalArgumentException.
                 */
                public static ConditionalOperator find(String s)
                {
                    ConditionalOperator op = displayValueMap.get(s);
                    if (op != null)
                        return op;
                    else
                        throw new IllegalArgumentException(s);
                }

                @Override
                public String toString()
                {
                    return displayValue;
                }
            }

            @Override
            public int hashCode()
            {
                // Hash over all eight fields equals compares, on top of the superclass hash.
                final int prime = 31;
                int result = super.hashCode();
                result = prime * result + (bHierarchical ? 1231 : 1237);
                result = prime * result + (bMappedColumn ? 1231 : 1237);
                result = prime * result + (bNumericValue ? 1231 : 1237);
                result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
                result = prime * result + ((expr == null) ? 0 : expr.hashCode());
                result = prime * result + ((operator == null) ? 0 : operator.hashCode());
                result = prime * result + position;
                result = prime * result + ((valueObjList == null) ? 0 : valueObjList.hashCode());
                return result;
            }

            @Override
            public boolean equals(Object obj)
            {
                if (this == obj)
                    return true;
                if (!super.equals(obj))
                    return false;
                if (getClass() != obj.getClass())
                    return false;
                SeriesCondition other = (SeriesCondition) obj;
                if (bHierarchical != other.bHierarchical)
                    return false;
                if (bMappedColumn != other.bMappedColumn)
                    return false;
                if (bNumericValue != other.bNumericValue)
                    return false;
                if (columnId == null)
                {
                    if (other.columnId != null)
                        return false;
                }
                else if (!columnId.equals(other.columnId))
                    return false;
                if (expr == null)
                {
                    if (other.expr != null)
                        return false;
                }
                else if (!expr.equals(other.expr))
                    return false;
                if (operator != other.operator)
                    return false;
                if (position != other.position)
                    return false;
                if (valueObjList == null)
                {
                    if (other.valueObjList != null)
                        return false;
                }
                else if (!valueObjList.equals(other.valueObjList))
                    return false;
                return true;
            }
            
            @Override
            public String toXML() throws XMLStreamException
            {
                // Written in the order fromXML needs to rebuild the same flags: the QDR first (it
                // resets the operator and bNumericValue), the values, then the column expression
                // (which changes how later decimals are read).
                StringBuilder sb = new StringBuilder();
                sb.append("<saw:seriesCondition");
                if (columnId != null)
                    sb.append(" columnID=\"").append(StringEscapeUtils.escapeXml(columnId)).append("\"");
                sb.append(" position=\"").append(position).append("\">");
                if (bHierarchical)
                    sb.append("<saw:QDR/>");
                // IN and NOT_IN are written as sawx:list, and every other operator as
                // sawx:comparison; fromXML accepts both. Worked case: EQUAL, values ["A"], not
                // numeric gives a comparison expr with op="equal" wrapping one xsd:string expr
                // with text A.
                if (operator != null)
                    sb.append("<sawx:expr xsi:type=\"")
                      .append(operator == ConditionalOperator.IN || operator == ConditionalOperator.NOT_IN ? "sawx:list" : "sawx:comparison")
                      .append("\" op=\"").append(operator).append("\">");
                if (expr != null)
                    sb.append("<sawx:expr xsi:type=\"sawx:sqlExpression\">").append(StringEscapeUtils.escapeXml(expr)).append("</sawx:expr>");
                if (valueObjList != null)
                {
                    for (Object value : valueObjList)
                    {
                        if (value instanceof Date)
                            sb.append("<sawx:expr xsi:type=\"xsd:dateTime\">")
                              .append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format((Date) value));
                        else
                            sb.append("<sawx:expr xsi:type=\"").append(bNumericValue ? "xsd:decimal" : "xsd:string").append("\">")
                              .append(StringEscapeUtils.escapeXml(String.valueOf(value)));
                        sb.append("</sawx:expr>");
                    }
                }
                if (bMappedColumn)
                    sb.append("<sawx:expr xsi:type=\"sawx:columnExpression\"/>");
                // Closes the operator's expr opened above, so the values and column expression sit
                // inside it.
                if (operator != null)
                    sb.append("</sawx:expr>");
                sb.append("</saw:seriesCondition>");
                return sb.toString();
            }

            @Override
            public String toString()
            {
                return ClassUtil.toStr(this);
            }

            //------------------------------------------------------ Serialization methods

            // Externalizable support

            @Override
            public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
            {
                // The three flags come first, then columnId, expr, operator, position and the
                // value list, exactly as writeExternal writes them.
                this.bHierarchical = Serializer.readBoolean(in, false, new double[0]);
                this.bMappedColumn = Serializer.readBoolean(in, false, new double[0]);
                this.bNumericValue = Serializer.readBoolean(in, false, new double[0]);
                
                this.columnId = (String) Serializer.readObject(in, false, new double[0]);
                this.expr = (String) Serializer.readObject(in, false, new double[0]);
                this.operator = (ConditionalOperator) Serializer.readObject(in, false, new double[0]);
                this.position = Serializer.readInt(in, false, new double[0]);
                this.valueObjList = (List) Serializer.readGenericObject(in,
                        "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$SeriesFormat$SeriesCondition",
                        "valueObjList", false, new double[0]);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(ObjectOutput out) throws IOException
            {
                Serializer.writeBoolean(out, this.bHierarchical, false, new double[0]);
                Serializer.writeBoolean(out, this.bMappedColumn, false, new double[0]);
                Serializer.writeBoolean(out, this.bNumericValue, false, new double[0]);
                
                Serializer.writeObject(out, this.columnId, false, new double[0]);
                Serializer.writeObject(out, this.expr, false, new double[0]);
                Serializer.writeObject(out, this.operator, false, new double[0]);
                Serializer.writeInt(out, this.position, false, new double[0]);
                Serializer.writeObject(out, this.valueObjList, false, new double[0]);
                super.writeExternal(out);
            }
        }

        /**
         * Expects the reader on seriesFormats. Each seriesFormatGroup gets a new group with the
         * name "" so its rule list exists; the group is added before it parses its name and rules.
         * It returns on the closing seriesFormats tag and throws if the stream ends.
         */
        @Override
        public SeriesFormat fromXML(XMLStreamReader reader) throws XMLStreamException
        {
            while (reader.hasNext())
            {
                switch (reader.next())
                {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getName().getLocalPart();
                    if ("seriesFormatGroup".equals(tag))
                    {
                        SeriesFormatGroup seriesFormatGroup = new SeriesFormatGroup("");
                        addSeriesFormatGroup(seriesFormatGroup);
                        seriesFormatGroup.fromXML(reader);
                    }
                    else
                    {
                        super.addUnhandledElement(tag, logger, getClass().getName());
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    if ("seriesFormats".equals(reader.getName().getLocalPart()))
                        return this;
                    break;
                }
            }
            throw new XMLStreamException("Invalid seriesFormats node");
        }

        /**
         * Writes every group in list order inside a seriesFormats element, the name fromXML waits
         * for.
         */
        @Override
        public String toXML() throws XMLStreamException
        {
            StringBuilder sb = new StringBuilder();
            sb.append("<saw:seriesFormats>");
            for (SeriesFormatGroup seriesFormatGroup : formatGroups)
            {
                sb.append(seriesFormatGroup.toXML());
            }
            sb.append("</saw:seriesFormats>");
            return sb.toString();
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((formatGroups == null) ? 0 : formatGroups.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            if (getClass() != obj.getClass())
                return false;
            SeriesFormat other = (SeriesFormat) obj;
            if (formatGroups == null)
            {
                if (other.formatGroups != null)
                    return false;
            }
            else if (!formatGroups.equals(other.formatGroups))
                return false;
            return true;
        }
        
        //-------------------------------------------------- Serialization methods
        // Externalizable support

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            // Read through readGenericObject with this class's binary name and the field name,
            // then superclass state.
            this.formatGroups = (List) Serializer.readGenericObject(in,
                    "oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec$SeriesFormat", "formatGroups", false,
                    new double[0]);
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            Serializer.writeObject(out, this.formatGroups, false, new double[0]);
            super.writeExternal(out);
        }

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
         * Loops until a group reports true; the last assignment decides the result.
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

            if (hasNonDefaultFormatValue && logger.isLoggable(Level.FINEST)) {
                logger.finest(toString());
            }
            return hasNonDefaultFormatValue;
        }

        /**
         * Appends to the live list; the list is never null unless deserialization set it so.
         */
        public void addSeriesFormatGroup(SeriesFormatGroup formatGroup) {
            this.formatGroups.add(formatGroup);
        }

        public List<SeriesFormatGroup> getFormatGroups() {
            return this.formatGroups;
        }
    }

  
  @ClientModel
  public static class VisualFormat extends AbstractXMLizable<VisualFormat> implements Externalizable {
    
    /**
     * Not read from XML or written by toXML; it takes part only in equals, hashCode and
     * serialization.
     */
    public String name;
    
    public Color color;
    
    /**
     * Always created by fromXMLAttributes, even when neither line attribute is present.
     */
    public LineVisual lineVisual;
    
    public SymbolVisual symbolVisual;
    
    /**
     * Created only when a bubbleType attribute is present.
     */
    public BubbleVisual bubbleVisual;
    
    /**
     * Created only when an explodeWedge attribute is present.
     */
    public PieVisual pieVisual;
    
    @Override
    public String toString() {

      return "name : " + this.name + ", " + "color : "   + this.color   + ", " + "LineVisual : "  + this.lineVisual + 
             "\n "    + "SymbolVisual : " + this.symbolVisual + ", "         + "BubbleVisual : " + this.bubbleVisual + ", " + 
             "PieVisual : " + this.pieVisual + "";
    }
    
    /**
     * Plain Externalizable with no superclass state; both fields are written and read in the same
     * order.
     */
    @ClientModel
    public static class LineVisual implements Externalizable {
      public LineStyle lineStyle; 
      
      /**
       * -1 means "no width attribute"; fromXMLAttributes sets that and toXML skips it.
       */
      public int       lineWidth; 
      
      @Override
      public String toString() {
        return "LineStyle : " + this.lineStyle + ", " + "lineWidth : " + this.lineWidth + "";
      }
      
      @Override
      public int hashCode() {
        final int prime   = 31;
        // Starts from 1, since there is no superclass hash to include.
        int       result  = 1;
        result      = prime * result + ((this.lineStyle == null) ? 0 : this.lineStyle.hashCode());
        result      = prime * result + this.lineWidth;
        
        return result;
      }

      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        LineVisual other = (LineVisual) obj;

        if (this.lineStyle != other.lineStyle)
          return false;
        
        if (this.lineWidth != other.lineWidth)
          return false;
        
        return true;
      }
      
      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.lineStyle = (LineStyle) Serializer.readObject(in, false, new double[0]);
        
        this.lineWidth = Serializer.readInt(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.lineStyle, false, new double[0]);

        Serializer.writeInt(out, this.lineWidth, false, new double[0]);
      }
    }
    
    /**
     * Line styles with their XML strings; "dashDot" is camel-case and must match exactly.
     */
    @ClientModel
    public enum LineStyle {
      DEFAULT("default"),
      OFF("off"),
      PLAIN("plain"),
      DASHED("dashed"),
      DOTTED("dotted"),
      DASHDOT("dashDot");
      
      private final String displayValue;
      /**
       * No initializer, so the constructors' entries are not replaced after the constants are
       * built.
       */
      private static Map<String, LineStyle> displayValueMap;

      private LineStyle(String s) {
        this.displayValue = s;
        addToDisplayValueMap();
      }
      
      private void addToDisplayValueMap() {
        if(displayValueMap == null)
          displayValueMap = new HashMap<String, ChartFormatSpec.VisualFormat.LineStyle>(5);
        
        displayValueMap.put(this.displayValue, this);
      }
      
      public String getDisplayValue() {
        return this.displayValue;
      }
      
      /**
       * Unknown or differently cased values throw IllegalArgumentException.
       */
      public static LineStyle find(String value) {
        LineStyle lineStyle = displayValueMap.get(value);
        if(lineStyle != null) {
          return lineStyle;
        } else {
          throw new IllegalArgumentException(value);
        }
      }
      
      @Override
      public String toString() {
        return this.displayValue;
      }
    }
        
    /**
     * Plain Externalizable holding the symbol and its color; serialized symbol first, then color.
     */
    @ClientModel
    public static class SymbolVisual implements Externalizable {
      
      public Symbol symbol;
      
      public Color  symbolColor; 
      
      public String toString() {
        return "Symbol : " + this.symbol + " " + "symbolColor : " + this.symbolColor + "";
      }
      
      @Override
      public int hashCode() {
        final int prime   = 31;
        int       result  = 1;
        result        = prime * result + ((this.symbol == null) ? 0 : this.symbol.hashCode());
        result        = prime * result + ((this.symbolColor == null) ? 0 : this.symbolColor.hashCode());
        
        return result;
      }

      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        SymbolVisual other = (SymbolVisual) obj;

        if (this.symbol != other.symbol)
          return false;
        
        if (this.symbolColor == null) {
          if (other.symbolColor != null)
            return false;
        } else if (!this.symbolColor.equals(other.symbolColor))
          return false;
        
        return true;
      }

      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.symbol       = (Symbol) Serializer.readObject(in, false, new double[0]);
        
        this.symbolColor  = (Color) Serializer.readObject(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.symbol, false, new double[0]);

        Serializer.writeObject(out, this.symbolColor, false, new double[0]);
      }
    }
        
    /**
     * Symbol shapes with lowercase XML strings; find throws IllegalArgumentException for other
     * values.
     */
    @ClientModel
    public enum Symbol {
      DEFAULT("default"),
      OFF("off"),
      TRIANGLE("triangle"),
      SQUARE("square"),
      ROUND("round"),
      PLUS("plus"),
      DIAMOND("diamond");

      private final String displayValue;
      /**
       * No initializer, so the entries made while the constants are built are not replaced.
       */
      private static Map<String, Symbol> displayValueMap;

      private Symbol(String s) {
        this.displayValue = s;
        addToDisplayValueMap();
      }
      
      private void addToDisplayValueMap() {
        if(displayValueMap == null)
          displayValueMap = new HashMap<String, ChartFormatSpec.VisualFormat.Symbol>(6);
        
        displayValueMap.put(this.displayValue, this);
      }
      
      public String getDisplayValue() {
        return this.displayValue;
      }
      
      public static Symbol find(String value) {
        Symbol symbol = displayValueMap.get(value);
        if(symbol != null) {
          return symbol;
        } else {
          throw new IllegalArgumentException(value);
        }
      }
      
      public String toString() {
        return this.displayValue;
      }
    }
    
        
    /**
     * Plain Externalizable holding the bubble type and color; serialized color first, then type.
     */
    @ClientModel
    public static class BubbleVisual implements Externalizable {
      
      public ChartStyle.BubbleType bubbleType;
      
      public Color      bubbleColor;
      
      @Override
      public String toString() {
        return "bubbleType : " + this.bubbleType + ", " + "bubbleColor : " + this.bubbleColor + "";
      }
      
      @Override
      public int hashCode() {
        final int prime   = 31;
        int       result  = 1;
        result        = prime * result + ((this.bubbleColor == null) ? 0 : this.bubbleColor.hashCode());
        result        = prime * result + ((this.bubbleType == null) ? 0 : this.bubbleType.hashCode());
        
        return result;
      }
      
      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        BubbleVisual other = (BubbleVisual) obj;

        if (this.bubbleColor == null) {
          if (other.bubbleColor != null)
            return false;
        } else if (!this.bubbleColor.equals(other.bubbleColor))
          return false;
        
        if (this.bubbleType != other.bubbleType)
            return false;
        
        return true;
      }
      
      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.bubbleColor = (Color)      Serializer.readObject(in, false, new double[0]);
        
        this.bubbleType  = (ChartStyle.BubbleType) Serializer.readObject(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.bubbleColor, false, new double[0]);

        Serializer.writeObject(out, this.bubbleType, false, new double[0]);
      }
    }
    
        
    /**
     * Plain Externalizable with a single flag; its presence in VisualFormat itself records that
     * explodeWedge was given.
     */
    @ClientModel
    public static class PieVisual implements Externalizable {
      
      public boolean explodeWedge;
      
      public String toString() {
        return "explodeWedge : " + this.explodeWedge + "";
      }
      
      @Override
      public int hashCode() {
        final int prime   = 31;
        int       result  = 1;
        result        = prime * result + (this.explodeWedge ? 1231 : 1237);
        
        return result;
      }
      
      @Override
      public boolean equals(Object obj) {
        if (this == obj)
          return true;
                
        if (obj == null)
          return false;
                
        if (this.getClass() != obj.getClass())
          return false;
                
        PieVisual other = (PieVisual) obj;

        if (this.explodeWedge != other.explodeWedge)
          return false;
        
        return true;
      }
      
      @Override
      public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.explodeWedge = Serializer.readBoolean(in, false, new double[0]);
      }
      
      @Override
      public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeBoolean(out, this.explodeWedge, false, new double[0]);
      }
    }

    /**
     * Attributes only; the reader stays on the visualFormat start tag, and SeriesFormatRule's loop
     * skips the end tag.
     */
    @Override
    public VisualFormat fromXML(XMLStreamReader xmlreader) throws XMLStreamException {
      fromXMLAttributes(xmlreader);
      fromXMLAttributes(xmlreader);
      
      return this;
    }
    
    /**
     * Worked case: an element with only a color gives a LineVisual with no style and width -1, an
     * empty SymbolVisual, and null pie and bubble visuals. lineWidth is parsed with
     * Integer.parseInt and no handler. LineStyle, Symbol and BubbleType lookups throw for unknown
     * names.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
      String      colorValue        = super.consumeAttribute(attributes, "color");
      
      if(colorValue != null) {
        this.color                  = new Color(colorValue);
      }
      
      String      lineStyleValue    = super.consumeAttribute(attributes, "lineStyle");
      String      lineWidthValue    = super.consumeAttribute(attributes, "lineWidth");
      
      this.lineVisual               = new LineVisual();
      
      if(lineStyleValue != null) {
        this.lineVisual.lineStyle   = LineStyle.find(lineStyleValue);
      }
      
      if(lineWidthValue != null) {
        this.lineVisual.lineWidth   = Integer.parseInt(lineWidthValue);
      } else {
        // -1 marks a missing width so toXML can leave the attribute out.
        this.lineVisual.lineWidth   = -1;
      }
      
      String symbolValue            = super.consumeAttribute(attributes, "symbol");
      String symbolColorValue       = super.consumeAttribute(attributes, "symbolColor");
      
      this.symbolVisual             = new SymbolVisual();
      
      if(symbolColorValue != null) {
        this.symbolVisual.symbolColor = new Color(symbolColorValue);
      }
      
      if(symbolValue != null) {
        this.symbolVisual.symbol    = Symbol.find(symbolValue);
      }
      
      String explodeWedgeValue      = super.consumeAttribute(attributes, "explodeWedge");
      
      if(explodeWedgeValue != null) {
        this.pieVisual              = new PieVisual();
        
        this.pieVisual.explodeWedge = Boolean.parseBoolean(explodeWedgeValue);
      }
      
      String bubbleTypeValue        = super.consumeAttribute(attributes, "bubbleType");
      
      if(bubbleTypeValue != null) {
        this.bubbleVisual = new BubbleVisual();
        this.bubbleVisual.bubbleType = ChartStyle.BubbleType.find(bubbleTypeValue);
      }
    }
    
    /**
     * One empty element carrying the attributes fromXMLAttributes reads.
     */
    @Override
    public String toXML() throws XMLStreamException {
      StringBuilder sb = new StringBuilder("<saw:visualFormat");
      if (this.color != null)
        sb.append(" color=\"").append(this.color).append("\"");
      // Attributes are written only for set values, so an empty LineVisual or SymbolVisual adds
      // nothing to the element.
      if (this.lineVisual != null && this.lineVisual.lineStyle != null)
        sb.append(" lineStyle=\"").append(this.lineVisual.lineStyle).append("\"");
      if (this.lineVisual != null && this.lineVisual.lineWidth != -1)
        sb.append(" lineWidth=\"").append(this.lineVisual.lineWidth).append("\"");
      if (this.symbolVisual != null && this.symbolVisual.symbol != null)
        sb.append(" symbol=\"").append(this.symbolVisual.symbol).append("\"");
      if (this.symbolVisual != null && this.symbolVisual.symbolColor != null)
        sb.append(" symbolColor=\"").append(this.symbolVisual.symbolColor).append("\"");
      if (this.pieVisual != null)
        sb.append(" explodeWedge=\"").append(this.pieVisual.explodeWedge).append("\"");
      if (this.bubbleVisual != null && this.bubbleVisual.bubbleType != null)
        sb.append(" bubbleType=\"").append(this.bubbleVisual.bubbleType).append("\"");
      sb.append("/>");
      return sb.toString();
    }
    
    @Override
    public int hashCode() {
      final int prime   = 31;
      int       result  = super.hashCode();
      // Hash over the six fields equals compares, including name.
      result        = prime * result + ((this.bubbleVisual == null) ? 0 : this.bubbleVisual.hashCode());
      result        = prime * result + ((this.color == null) ? 0 : this.color.hashCode());
      result        = prime * result + ((this.lineVisual == null) ? 0 : this.lineVisual.hashCode());
      result        = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
      result        = prime * result + ((this.pieVisual == null) ? 0 : this.pieVisual.hashCode());
      result        = prime * result + ((this.symbolVisual == null) ? 0 : this.symbolVisual.hashCode());
      
      return result;
    }
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (!super.equals(obj))
        return false;
      if (this.getClass() != obj.getClass())
        return false;
      VisualFormat other = (VisualFormat) obj;

      if (this.bubbleVisual == null) {
        if (other.bubbleVisual != null)
          return false;
      } else if (!this.bubbleVisual.equals(other.bubbleVisual))
        return false;
      if (this.color == null) {
        if (other.color != null)
          return false;
      } else if (!this.color.equals(other.color))
        return false;
      if (this.lineVisual == null) {
        if (other.lineVisual != null)
          return false;
      } else if (!this.lineVisual.equals(other.lineVisual))
        return false;
      if (this.name == null) {
        if (other.name != null)
          return false;
      } else if (!this.name.equals(other.name))
        return false;
      if (this.pieVisual == null) {
        if (other.pieVisual != null)
          return false;
      } else if (!this.pieVisual.equals(other.pieVisual))
        return false;
      if (this.symbolVisual == null) {
        if (other.symbolVisual != null)
          return false;
      } else if (!this.symbolVisual.equals(other.symbolVisual))
        return false;
      
      return true;
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      // Field order bubbleVisual, color, lineVisual, name, pieVisual, symbolVisual, then
      // superclass state, matching writeExternal.
      this.bubbleVisual = (BubbleVisual) Serializer.readObject(in, false, new double[0]);
      
      this.color        = (Color) Serializer.readObject(in, false, new double[0]);
      
      this.lineVisual   = (LineVisual) Serializer.readObject(in, false, new double[0]);
      
      this.name         = (String) Serializer.readObject(in, false, new double[0]);
      
      this.pieVisual    = (PieVisual) Serializer.readObject(in, false, new double[0]);
      
      this.symbolVisual = (SymbolVisual) Serializer.readObject(in, false, new double[0]);
      
      super.readExternal(in);
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
      Serializer.writeObject(out, this.bubbleVisual, false, new double[0]);

      Serializer.writeObject(out, this.color, false, new double[0]);

      Serializer.writeObject(out, this.lineVisual, false, new double[0]);

      Serializer.writeObject(out, this.name, false, new double[0]);

      Serializer.writeObject(out, this.pieVisual, false, new double[0]);

      Serializer.writeObject(out, this.symbolVisual, false, new double[0]);

      super.writeExternal(out);
    }
  }


    @ClientModel
    public static class DataLabels extends AbstractXMLizable<DataLabels> implements Externalizable {

        /**
         * Starts as an empty Border that a border child parses into; toXML does not write a border
         * child.
         */
        public Border border = new Border();

        /**
         * Starts non-null, so textFormat children parse into it and toXML always writes one.
         */
        public TextFormat textFormat = new TextFormat();

        public DataFormat dataFormat;

        /**
         * Defaults to false, but toXML always writes the flag, so the value round-trips.
         */
        public boolean transparentBackground;

        public Color fillColor;

        /**
         * Null until a display attribute is read.
         */
        public DataLabelsDisplay display;

        public DataLabelsValueAs valueAs;

        public DataLabelsPosition position;

        public DataLabelsLabel label;

        /**
         * Read from the abbreviation attribute through Abbreviation.find.
         */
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
             * NONE is stored as "never", so find("none") throws IllegalArgumentException while
             * find("never") gives NONE.
             */
            DEFAULT("default"), ROLLOVER("rollover"), ALWAYS("always"), NONE("never");

            private final String displayValue;
            /**
             * No initializer, so the constructors' entries are not replaced after the constants
             * are built.
             */
            private static Map<String, DataLabelsDisplay> displayValueMap;

            DataLabelsDisplay(String displayValue) {
                this.displayValue = displayValue;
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

            public static DataLabelsDisplay find(String displayValue) {
                DataLabelsDisplay rc = displayValueMap.get(displayValue);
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
        public enum DataLabelsValueAs {
            /**
             * BUBBLE_VALUE's XML value is the literal string "%_BUBBLE_VALUE", which find must
             * receive exactly.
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
            /**
             * Waterfall label choices; unlike most lookups here, find returns null for an unknown
             * value.
             */
            ACTUAL("actual"), SUBTOTAL("subtotal");

            private final String displayValue;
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
            /**
             * Nine placements; "outsidewithleader" maps to OUTSIDE_WITH_LEADER.
             */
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
             * "nameValue" is camel-case and maps to NAME_VALUE; lookups are case-sensitive.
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

        /**
         * Attributes first, then border and textFormat parse into the existing objects, while
         * dataFormat is replaced. Switch fall-through at the END_ELEMENT case is harmless because
         * it is the last case. It returns on the closing dataLabels tag and throws if the stream
         * ends.
         */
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
                            dataFormat = DataFormat.fromXMLDataFormat(staxReader);
                            dataFormat.fromXML(staxReader);
                        } else {
                            // Handle unknown element
                            super.addUnhandledElement(elemLocalName, logger, this.getClass().getName());
                        }

                        break;

                    case XMLStreamReader.END_ELEMENT:
                        // Leave this node if the end of the dataLabels node is reached
                        if ("dataLabels".equals(staxReader.getName().getLocalPart())) {
                            return this;
                        }
                }
            }
            throw new XMLStreamException("Invalid dataLabels node");
        }

        /**
         * Each enum lookup throws IllegalArgumentException for an unknown value, except
         * waterfallValueAs, which becomes null.
         */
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

        /**
         * Enum attributes are written as their display strings, so they read back through the same
         * find methods. textFormat comes before dataFormat.
         */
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
            // Hash over the eleven fields equals compares.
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

    @Override
    public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
        // Eleven fields in alphabetical order; writeExternal writes the same sequence.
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

        /**
         * Vertical grid lines, parsed from a vertical child and written back under that name.
         */
        public GridLine vertical;

        public GridLine horizontal;

        /**
         * Read from the default attribute; always written by toXML.
         */
        public boolean isDefault;

        @Override
        public String toString() {
            return "GridLineVertical : " + this.vertical + ", GridLineHorizontal : " + this.horizontal;
        }

        /**
         * Each vertical or horizontal child becomes a new GridLine, which returns on its own end
         * tag. This loop returns on the closing gridlines tag and throws if the stream ends.
         */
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
            throw new XMLStreamException("Invalid gridlines node");
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException {
            final String isDefaultValue = super.consumeAttribute(attributes, "default");
            if (isDefaultValue != null) {
                this.isDefault = Boolean.parseBoolean(isDefaultValue);
            }
        }

        /**
         * The child names vertical and horizontal are passed to GridLine.toXML, which are exactly
         * the end tags GridLine.fromXML waits for.
         */
        @Override
        public String toXML() throws XMLStreamException {
            StringBuilder sb = new StringBuilder();

            sb.append("<saw:gridlines");
            sb.append(" default=\"").append(this.isDefault).append("\"");
            sb.append(">");

            if (this.vertical != null) {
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
        // Hash over horizontal, isDefault and vertical, the fields equals compares.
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
        // horizontal, isDefault, vertical, then superclass state, matching writeExternal.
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
}
