package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ChartFormatSpec extends PropertySpec implements Externalizable
{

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
     * Micro chart marker formats; initialised non-null like the other sub-formats, which
     * hasNonDefaultFormatValue relies on.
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
                            major = new Line();
                            // A major line defaults to hidden unless the element carries a visible
                            // attribute, while a minor line keeps the field default of false as
                            // well; the explicit assignment pins the major default even if Line's
                            // own default changes.
                            major.visible = false;
                            major.fromXML(in);
                        }
                        else if ("minor".equals(eleName))
                        {
                            minor = new Line();
                            minor.fromXML(in);
                        }
                        else
                        {
                            // Unknown child elements are recorded rather than rejected, so newer
                            // documents still parse.
                            addUnhandledElement(eleName, logger, this.getClass().getName());
                        }
                        break;
                    // Parsing ends only at a closing vertical or horizontal element, so a GridLine
                    // must be read from inside one of those wrappers. The closing tags of the
                    // nested major and minor elements are skipped here.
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
            // Reached when the stream runs out before a vertical or horizontal end tag, for
            // example in truncated input or a GridLine wrapped in any other element name.
            throw new XMLStreamException("Invalid gridline(vertical/horizontal) node");
        }

        @Override
        public String toXML() throws XMLStreamException
        {
            return toXML(null);
        }

        /**
         * A null nodeName falls back to "gridline", but fromXML only stops at vertical or
         * horizontal, so callers that expect to read the output back must pass one of those names.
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

            @Override
            public Line fromXML(
                XMLStreamReader in
            ) throws XMLStreamException
            {
                // Line is read from attributes only; it has no child content, so the reader is
                // left on its start element and the enclosing loop skips its end tag.
                fromXMLAttributes(in);
                return this;
            }

            @Override
            protected void fromXMLAttributes(
                Map<String, String> attributes
            ) throws XMLStreamException
            {
                // Attributes are consumed, not just read, so they are not counted as unhandled. An
                // absent color leaves the field unchanged, null on a new Line.
                String attValue = consumeAttribute(attributes, "color");
                if (attValue != null)
                {
                    color = new Color(attValue);
                }
                attValue = consumeAttribute(attributes, "visible");
                if (attValue != null)
                {
                    // Any value other than a case-insensitive "true" sets visible to false.
                    visible = Boolean.parseBoolean(attValue);
                }
            }

            @Override
            public String toXML() throws XMLStreamException
            {
                return toXML(null);
            }

            /**
             * A null nodeName falls back to "line"; GridLine passes "major" or "minor" so that its
             * fromXML recognises the children.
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
                // Visible is always written, even when false, so a round trip restores a hidden
                // major line rather than falling back to defaults; color is omitted when null.
                sb.append(" visible=\"").append(visible).append("\"");
                sb.append("/>");
                return sb.toString();
            }

            @Override
            public int hashCode()
            {
                final int prime = 31;
                int result = super.hashCode();
                result = prime * result + ((color == null) ? 0 : color.hashCode());
                // 1231 and 1237 are the same constants that Boolean.hashCode uses for true and
                // false.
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
                color = (Color) Serializer.readObject(in, false);
                visible = Serializer.readBoolean(in, false);
                super.readExternal(in);
            }

            @Override
            public void writeExternal(
                ObjectOutput out
            ) throws IOException
            {
                // Color is written before visible and superclass state last; readExternal depends
                // on this exact order.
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
            // Major is read before minor, matching writeExternal; superclass state always comes
            // after the subclass fields in both directions.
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
     * Only canvas, legend, axes and plot area formats are written; series, total labels and micro
     * chart marker formats are not part of this XML. Fragments are concatenated with no wrapping
     * element, and an empty string is returned when all four are null.
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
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

    /**
     * Passing null here is allowed, but hasNonDefaultFormatValue will then throw; the other
     * setters behave the same way.
     */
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
     * True if any sub-format differs from its defaults. Every field is dereferenced without a null
     * check, so this throws if a setter has stored null, unlike toXML, equals and hashCode, which
     * tolerate nulls.
     */
    public boolean hasNonDefaultFormatValue()
    {
        return canvasFormat.hasNonDefaultFormatValue() || legendFormat.hasNonDefaultFormatValue() ||
            axesFormat.hasNonDefaultFormatValue() || seriesFormat.hasNonDefaultFormatValue() ||
            plotAreaFormat.hasNonDefaultFormatValue() || totalLabels.hasNonDefaultFormatValue() ||
            microChartMarkerFormats.hasNonDefaultFormatValue();
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Covers all seven sub-formats plus superclass state, consistent with equals; a new field
        // must be added to both.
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
        // The superclass comparison runs first, so PropertySpec state must match before any
        // sub-format is compared.
        if (!super.equals(obj))
            return false;
        // An exact class match is required, so a subclass instance never equals a ChartFormatSpec
        // even when all fields agree.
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
     * Trims surrounding whitespace and drops a single leading '+'; for example " +FF0000 " becomes
     * "FF0000". Null stays null, and an empty or all-blank input becomes "". Only one '+' is
     * removed, so "++A" becomes "+A".
     */
    public static String sanitizeString(final String trimColour)
    {
        String ret = trimColour;
        if (ret != null)
        {
            ret = ret.trim();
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
        // Fields are read in exactly the order writeExternal writes them (axes, canvas, legend,
        // micro chart markers, plot area, series, total labels), then the superclass state last;
        // reordering either side without the other misassigns every following field and breaks the
        // casts.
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
        // Write order must stay in step with readExternal. Fields are written alphabetically by
        // type, not in declaration order, so a new field has to be inserted at the same position
        // on both sides.
        Serializer.writeObject(out, axesFormat, false);
        Serializer.writeObject(out, canvasFormat, false);
        Serializer.writeObject(out, legendFormat, false);
        Serializer.writeObject(out, microChartMarkerFormats, false);
        Serializer.writeObject(out, plotAreaFormat, false);
        Serializer.writeObject(out, seriesFormat, false);
        Serializer.writeObject(out, totalLabels, false);
        super.writeExternal(out);
    }
}
