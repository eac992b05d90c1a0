package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.Font;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable
{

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
        public static final int DEFAULT_CANVAS_HEIGHT = 330;
        public static final int DEFAULT_CANVAS_WIDTH = 640;
        public static final boolean DEFAULT_GRADIENT = true;
        public Border border;
        public ChartTitle title;
        public DataLabels dataLabels;
        public GridLines gridLines;
        public short height = (short)DEFAULT_CANVAS_HEIGHT;
        public short width = (short)DEFAULT_CANVAS_WIDTH;
        public Color bgColor;
        public Color textColor;
        public boolean showGradient = DEFAULT_GRADIENT;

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
            // Any one of these conditions is enough; the fields are compared with the same
            // defaults the field initializers use.
            boolean result = (this.border != null) ||
                    (this.title != null) ||
                    !this.showGradient ||
                    (this.height != DEFAULT_CANVAS_HEIGHT) ||
                    (this.width != DEFAULT_CANVAS_WIDTH) ||
                    (this.bgColor != null) ||
                    (this.textColor != null) ||
                    hasNonDefaultDataLabelsVaules () ||
                    (this.gridLines != null);
            // The full state is logged only when a non-default value was found and FINEST logging
            // is enabled.
            if (result && logger.isLoggable (Level.FINEST))
            {
                logger.finest (toString ());

            }
            return result;

        }

        private boolean hasNonDefaultDataLabelsVaules ()
        {
            // Null dataLabels counts as default; when present, each field is compared with its
            // default, and the default position is BELOW.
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
                            // A title read inside canvasFormat is always marked as the chart
                            // title, whatever the parsed XML set.
                            this.title.titleType = ChartTitle.TitleType.TITLE;
                        }
                        else
                        {
                            // Unknown child elements are recorded rather than rejected, so parsing
                            // continues with the next event.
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
            // Reached only when the stream runs out before the closing canvasFormat tag.
            throw new XMLStreamException ("Invalid canvasFormat node");
        }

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
                // Short.parseShort throws NumberFormatException for non-numeric text or values
                // outside -32768 to 32767.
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
                // Boolean.parseBoolean gives false for any text other than "true" in any letter
                // case, so a misspelt value turns the gradient off.
                this.showGradient = Boolean.parseBoolean (value);
            }
        }

        @Override
        public String toXML ()
                throws XMLStreamException
        {
            StringBuilder result = new StringBuilder ();
            result.append ("<").append ("saw").append (":").append ("canvasFormat");
            // A value of -1 leaves the attribute out; the defaults 330 and 640 are always written.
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
            // showGradient is always written, even when it holds the default true.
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

        @Override
        public int hashCode ()
        {
            int prime = 31;
            // Every field that equals compares is mixed in here, so objects that are equal also
            // have equal hash codes.
            int result = super.hashCode ();
            result = (prime * result) + ((bgColor == null) ? 0 : bgColor.hashCode ());
            result = (prime * result) + ((border == null) ? 0 : border.hashCode ());
            result = (prime * result) + ((dataLabels == null) ? 0 : dataLabels.hashCode ());
            result = (prime * result) + ((gridLines == null) ? 0 : gridLines.hashCode ());
            result = (prime * result) + height;
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            result = (prime * result) + ((showGradient) ? 1231 : 1237);
            result = (prime * result) + ((textColor == null) ? 0 : textColor.hashCode ());
            result = (prime * result) + ((title == null) ? 0 : title.hashCode ());
            result = (prime * result) + width;
            return result;
        }

        @Override
        public boolean equals (Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            // Superclass state is compared first; a null obj is expected to fail there before
            // getClass is called on it.
            if (!super.equals (obj))
            {
                return false;
            }
            // Exact class match, so a subclass instance is never equal to a CanvasFormat.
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
            // Fields are read in alphabetical order of their names, matching writeExternal; a new
            // field has to go in the same slot in both methods.
            this.bgColor = (Color)Serializer.readObject (in, false);
            this.border = (Border)Serializer.readObject (in, false);
            this.dataLabels = (DataLabels)Serializer.readObject (in, false);
            this.gridLines = (GridLines)Serializer.readObject (in, false);
            this.height = Serializer.readShort (in, false);
            this.showGradient = Serializer.readBoolean (in, false);
            this.textColor = (Color)Serializer.readObject (in, false);
            this.title = (ChartTitle)Serializer.readObject (in, false);
            this.width = Serializer.readShort (in, false);
            // The superclass state is read last because writeExternal writes it last; this list
            // must stay in step with writeExternal field by field, or every later read gets the
            // wrong value.
            super.readExternal (in);

        }

        /*  This method is invoked by Java runtime during serialization of this object. Note that the objects are written out in specific order in the stream */
        @Override
        public void writeExternal (ObjectOutput out)
                throws IOException
        {
            // Fields are written in alphabetical order of their names, matching readExternal; any
            // reordering here breaks reading of streams written before the change.
            Serializer.writeObject (out, this.bgColor, false);
            Serializer.writeObject (out, this.border, false);
            Serializer.writeObject (out, this.dataLabels, false);
            Serializer.writeObject (out, this.gridLines, false);
            Serializer.writeShort (out, this.height, false);
            Serializer.writeBoolean (out, this.showGradient, false);
            Serializer.writeObject (out, this.textColor, false);
            Serializer.writeObject (out, this.title, false);
            Serializer.writeShort (out, this.width, false);
            // The superclass state is written after all of this class's fields, and readExternal
            // reads it in the same place.
            super.writeExternal (out);
        }
    }

    @ClientModel
    public enum BackGroundFillStyle
    {
        COLOR ("color"),
        GREADIENT ("gradient"),
        IMAGE ("image"),
        NONE ("none");
        private final String displayValue;
        private static Map<String, BackGroundFillStyle> displayValueMap;

        BackGroundFillStyle (String value)
        {
            this.displayValue = value;
            // Enum constructors run before the class's static initializers, so the map cannot be
            // created in its declaration; it is created lazily here on the first constant. A
            // static initializer setting displayValueMap would wipe the entries added here.
            addToDisplayValueMap ();
        }

        /**
         * Adds the enumeration to the display value map.
         */
        private void addToDisplayValueMap ()
        {
            // Only the first constant finds the map null; later constants add to the same map.
            if (displayValueMap == null)
            {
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
            // Lookup is by display value, case-sensitive, such as "gradient" for GREADIENT; an
            // unknown value or null gives IllegalArgumentException, never null.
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
        public Border border;
        public Font font;
        public TextFormat textFormat;
        public LegendPosition position;
        public Color fillColor;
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
            // Reached only if the input ends before the closing legendFormat tag.
            throw new XMLStreamException ("Invalid legendFormat node");
        }

        @Override
        protected void fromXMLAttributes (Map<String, String> attrs)
                throws XMLStreamException
        {
            String value = super.consumeAttribute (attrs, "position");
            if (value != null)
            {
                // An unrecognised position string makes LegendPosition.find throw
                // IllegalArgumentException, which ends parsing of this element.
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
                // Any value other than "true", ignoring case, sets transparentFill to false.
                this.transparentFill = Boolean.parseBoolean (value);
            }
        }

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
            // transparentFill is always written, even when it holds the default true.
            result.append (" ").append ("transparentFill").append ("=").append ("\"").append (this.transparentFill).append ("\"");
            result.append (">");
            // The border is written as an empty element that holds only its attributes.
            if (this.border != null)
            {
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
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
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
            // Enum constants are singletons, so comparing references is enough and also covers
            // null.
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
            // Read order must match writeExternal exactly: border, fillColor, font, position,
            // textFormat, then transparentFill.
            this.border = (Border)Serializer.readObject (in, false);
            this.fillColor = (Color)Serializer.readObject (in, false);
            this.font = (Font)Serializer.readObject (in, false);
            this.position = (LegendPosition)Serializer.readObject (in, false);
            this.textFormat = (TextFormat)Serializer.readObject (in, false);
            this.transparentFill = Serializer.readBoolean (in, false);
            // The superclass state comes last in the stream, after transparentFill, matching
            // writeExternal.
            super.readExternal (in);

        }

        /*  This method is invoked by Java runtime during serialization of this object. Note that the objects are written out in specific order in the stream */
        @Override
        public void writeExternal (ObjectOutput out)
                throws IOException
        {
            // Write order must match readExternal exactly; a position of null is written and read
            // back as null.
            Serializer.writeObject (out, this.border, false);
            Serializer.writeObject (out, this.fillColor, false);
            Serializer.writeObject (out, this.font, false);
            Serializer.writeObject (out, this.position, false);
            Serializer.writeObject (out, this.textFormat, false);
            Serializer.writeBoolean (out, this.transparentFill, false);
            super.writeExternal (out);
        }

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
            private static Map<String, LegendPosition> displayValueMap;

            LegendPosition (String value)
            {
                this.displayValue = value;
                // Enum constructors run before static initializers, so the map is built here on
                // the first constant rather than in its declaration.
                addToDisplayValueMap ();
            }

            /**
             * Adds the enumeration to the display value map.
             */
            private void addToDisplayValueMap ()
            {
                // The map is created once, by the first constant, and filled by each constant in
                // declaration order.
                if (displayValueMap == null)
                {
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
                // Lookup is by display value, such as "bottom" for BOTTOM; an unknown string or
                // null throws IllegalArgumentException instead of returning null.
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
            // fillColor is the only property, so a null colour means everything holds its default.
            boolean result = (this.fillColor != null);

            if (result && logger.isLoggable (Level.FINEST))
            {
                logger.finest (toString ());

            }
            return result;
        }

        @Override
        public PlotAreaFormat fromXML (XMLStreamReader xmlReader)
                throws XMLStreamException
        {
            // Only the attributes are read; the reader is left on the start element and nothing
            // further is consumed.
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
            // The element is self-closing, which fits fromXML reading no children.
            result.append ("/>");
            return result.toString ();
        }

        @Override
        public int hashCode ()
        {
            int prime = 31;
            int result = super.hashCode ();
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
            // The single field comes before the superclass state, matching writeExternal.
            this.fillColor = (Color)Serializer.readObject (in, false);
            super.readExternal (in);

        }

        /*  This method is invoked by Java runtime during serialization of this object. Note that the objects are written out in specific order in the stream */
        @Override
        public void writeExternal (ObjectOutput out)
                throws IOException
        {
            // fillColor is written before the superclass state, the same order readExternal
            // expects.
            Serializer.writeObject (out, this.fillColor, false);
            super.writeExternal (out);
        }
    }

    /**
     * Every section starts out as a default instance rather than null.
     */
    protected CanvasFormat canvasFormat = new CanvasFormat ();
    protected LegendFormat legendFormat = new LegendFormat ();
    protected AxesFormat axesFormat = new AxesFormat ();
    protected SeriesFormat seriesFormat = new SeriesFormat ();
    protected PlotAreaFormat plotAreaFormat = new PlotAreaFormat ();
    protected TotalLabels totalLabels = new TotalLabels ();
    protected MicroChartMarkerFormats microChartMarkerFormats = new MicroChartMarkerFormats ();

    public ChartFormatSpec ()
    {
    }

    public ChartFormatSpec (String type)
    {
        super (type);
    }

}
