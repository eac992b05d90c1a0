/*
 * Chart view definition that parses its format spec from XML and exposes it through accessors that
 * tolerate missing parts. Construction always installs a fresh ChartFormatSpec, and processEvent
 * fills its canvas, axes, series and marker sections from the StAX stream. The getters then walk
 * from formatSpec to the canvas format and on to grid lines, data labels or the title, returning
 * null (or false for booleans) as soon as a link is missing. printChartProperties strings these
 * getters together into a text dump, and serialization is left entirely to the superclass.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.Title;

@ClientModel
public class ChartViewDefn extends BaseGraphViewDefn implements ChartView, Externalizable {

    /**
     * The no-argument and one-argument constructors supply default names and end in the
     * three-argument one. Every instance therefore gets the DVT chart type and a new
     * ChartFormatSpec.
     */
    public ChartViewDefn() {
        this("DVTChart");
    }
    
    public ChartViewDefn(final String name) {
        this(name, "DVT Chart View");
    }
    
    public ChartViewDefn(final String name, final String displayName) {
        super(name, displayName);
        // type and extensibleType are both derived from DVT_CHART_VIEW, which keeps them
        // consistent.
        this.type = MetadataObjDefn.Type.DVT_CHART_VIEW;
        this.extensibleType = MetadataObjDefn.Type.DVT_CHART_VIEW.toExtensibleType();
        this.formatSpec = new ChartFormatSpec();
    }
    
    /*------------------------------------------------------------------------*
     * Implementation of ChartView API for convenient access to self-object   *
     *------------------------------------------------------------------------*/
    
    @Override
    public ChartFormatSpec.AxisFormat getChartAxisFormat(final ChartFormatSpec.AxisFormat.AxisType axis) {
        // Linear search that returns the first AxisFormat whose axis matches. If two entries share
        // an axis, the earlier one wins, because processEvent appends one per axisFormat element.
        // Returns null when formatSpec or its axes format is missing, when the list is empty, or
        // when nothing matches.
        ChartFormatSpec.AxisFormat result = null;
        if (formatSpec != null) {
            final ChartFormatSpec.AxesFormat axesFormat = formatSpec.getAxesFormat();
            if (axesFormat != null) {
                final List<ChartFormatSpec.AxisFormat> axisFormat = axesFormat.getAxisFormats();
                for (int i = 0; i < axisFormat.size(); i++) {
                    ChartFormatSpec.AxisFormat af = axisFormat.get(i);
                    // Enum values are compared by identity, so a null axis argument matches only
                    // an entry whose axis is also null.
                    if (af.axis == axis) {
                        result = af;
                        break;
                    }
                }
            }
        }
        return result;
    }
    
    @Override
    public ChartFormatSpec.AxisScale getChartAxisFormatScale(final ChartFormatSpec.AxisFormat.AxisType axis) {
        ChartFormatSpec.AxisScale result = null;
        // Both axis helpers reuse getChartAxisFormat. A null result means either there is no
        // matching axis or that axis has no scale or title set, and callers cannot tell which.
        final ChartFormatSpec.AxisFormat axisFormat = getChartAxisFormat(axis);
        if (axisFormat != null) {
            result = axisFormat.scale;
        }
        return result;
    }

    @Override
    public Title getChartAxisFormatTitle(final ChartFormatSpec.AxisFormat.AxisType axis) {
        Title result = null;
        final ChartFormatSpec.AxisFormat axisFormat = getChartAxisFormat(axis);
        if (axisFormat != null) {
            result = axisFormat.title;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.CanvasFormat getChartFormatCanvas() {
        // Root of the canvas chain: the canvas color, border, grid-line, data-label and title
        // getters all start here. A null formatSpec or canvasFormat makes every one of them return
        // null or false.
        ChartFormatSpec.CanvasFormat result = null;
        if (formatSpec != null) {
            result = formatSpec.canvasFormat;
        }
        return result;
    }
    
    @Override
    public Color getChartFormatCanvasBgColor () {
        Color result = null;
        ChartFormatSpec.CanvasFormat cf = getChartFormatCanvas();
        if (cf != null) {
            result = cf.bgColor;
        }
        return result;
    }
    
    public Border getChartFormatCanvasBorder () {
        Border result = null;
        ChartFormatSpec.CanvasFormat cf = getChartFormatCanvas();
        if (cf != null) {
            result = cf.border;
        }
        return result;
    }
    
    @Override
    public boolean getChartFormatSpecGridLinesDefault() {
        // A missing canvas or grid-lines block reads as false, the same as an explicit isDefault
        // of false.
        boolean result = false;
        final ChartFormatSpec.GridLines g = getChartFormatSpecGridLines();
        if (g != null) {
            result = g.isDefault;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.GridLine getChartFormatSpecGridLinesHorizontal() {
        ChartFormatSpec.GridLine result = null;
        final ChartFormatSpec.GridLines g = getChartFormatSpecGridLines();
        if (g != null) {
            result = g.horizontal;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.GridLine getChartFormatSpecGridLinesVertical() {
        ChartFormatSpec.GridLine result = null;
        final ChartFormatSpec.GridLines g = getChartFormatSpecGridLines();
        if (g != null) {
            result = g.vertical;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.GridLine.Line getChartFormatSpecGridLinesMajor(final ChartFormatSpec.GridLine gridLine) {
        // Works on whatever GridLine is passed, not on this view. Passing null, as the horizontal
        // or vertical getter returns when grid lines are absent, yields null, which the color and
        // visibility getters then turn into null and false.
        ChartFormatSpec.GridLine.Line result = null;
        if (gridLine != null) {
            result = gridLine.major;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.GridLine.Line getChartFormatSpecGridLinesMinor(final ChartFormatSpec.GridLine gridLine) {
        // Reads gridLine.minor.
        ChartFormatSpec.GridLine.Line result = null;
        if (gridLine != null) {
            result = gridLine.minor;
        }
        return result;
    }
    
    @Override
    public Color getChartFormatSpecGridLinesColor(final ChartFormatSpec.GridLine.Line line) {
        Color result = null;
        if (line != null) {
            result = line.color;
        }
        return result;
    }
    
    @Override
    public boolean getChartFormatSpecGridLinesVisible(final ChartFormatSpec.GridLine.Line line) {
        // false covers both a null line and a line whose visible flag is false, so the two cases
        // can't be told apart here.
        boolean result = false;
        if (line != null) {
            result = line.visible;
        }
        return result;
    }
    
    @Override
    public ChartFormatSpec.DataLabels.DataLabelsDisplay getChartFormatDataLabelsDisplay() {
        ChartFormatSpec.DataLabels.DataLabelsDisplay result = null;
        // DataLabels comes from the private helper shared by all five data-label getters, so each
        // of them returns null or false when the canvas or its data labels are missing.
        final ChartFormatSpec.DataLabels dl = getChartFormatDataLabels();
        if (dl != null) {
            result = dl.display;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.DataLabels.DataLabelsLabel getChartFormatDataLabelsLabel() {
        ChartFormatSpec.DataLabels.DataLabelsLabel result = null;
        final ChartFormatSpec.DataLabels dl = getChartFormatDataLabels();
        if (dl != null) {
            result = dl.label;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.DataLabels.DataLabelsPosition getChartFormatDataLabelsPositon() {
        ChartFormatSpec.DataLabels.DataLabelsPosition result = null;
        final ChartFormatSpec.DataLabels dl = getChartFormatDataLabels();
        if (dl != null) {
            result = dl.position;
        }
        return result;
    }

    @Override
    public boolean getChartFormatDataLabelsTransparentBg() {
        boolean result = false;
        final ChartFormatSpec.DataLabels dl = getChartFormatDataLabels();
        if (dl != null) {
            result = dl.transparentBackground;
        }
        return result;
    }

    @Override
    public ChartFormatSpec.DataLabels.DataLabelsValueAs getChartFormatDataLabelsValueAs() {
        ChartFormatSpec.DataLabels.DataLabelsValueAs result = null;
        final ChartFormatSpec.DataLabels dl = getChartFormatDataLabels();
        if (dl != null) {
            result = dl.valueAs;
        }
        return result;
    }

    @Override
    public ChartTitle getTitle() {
        // The title is held on the canvas format, not directly on formatSpec. getTitleType,
        // getTitleMode and getTitleCaption all read through this method and return null when it
        // does.
        ChartTitle result = null;
        final ChartFormatSpec.CanvasFormat cf = getChartFormatCanvas();
        if (cf != null) {
            result = cf.title;
        }
        return result;
    }

    @Override
    public ChartTitle.TitleType getTitleType() {
        ChartTitle.TitleType result = null;
        final ChartTitle t = getTitle();
        if (t != null) {
            result = t.titleType;
        }
        return result;
    }

    @Override
    public Title.TitleMode getTitleMode() {
        Title.TitleMode result = null;
        final ChartTitle t = getTitle();
        if (t != null) {
            result = t.mode;
        }
        return result;
    }

    @Override
    public Caption getTitleCaption() {
        Caption result = null;
        final ChartTitle t = getTitle();
        if (t != null) {
            result = t.caption;
        }
        return result;
    }

    
    @Override
    public String printChartProperties() {
	      // Builds one "Chart <label>: <value>" line per property, each starting with a newline,
	      // in a fixed order. Missing values print as "null" and missing booleans as "false"
	      // because each getter tolerates gaps. For example, with no grid lines set, all four
	      // color lines print null and all four visible lines print false.
	      StringBuilder sb = new StringBuilder();
	      ChartFormatSpec.AxisScale scaleX;
	      ChartFormatSpec.AxisScale scaleY1;
	      ChartFormatSpec.AxisScale scaleY2;
	      Title titleX;
	      Title titleY1;
	      Title titleY2;
	      
	      sb.append("\nChart Type: " + getChartSubType());
	         // Scales and then titles are looked up for the X, Y1 and Y2 axes in turn, and each
	         // lookup repeats the linear search in getChartAxisFormat.
	         scaleX = getChartAxisFormatScale(ChartFormatSpec.AxisFormat.AxisType.X);
	         scaleY1 = getChartAxisFormatScale(ChartFormatSpec.AxisFormat.AxisType.Y1);
	         scaleY2 = getChartAxisFormatScale(ChartFormatSpec.AxisFormat.AxisType.Y2);
	      sb.append("\nChart Axis X Scale: " + scaleX);
	      sb.append("\nChart Axis Y1 Scale: " + scaleY1);
	      sb.append("\nChart Axis Y2 Scale: " + scaleY2);            
	         titleX = getChartAxisFormatTitle(ChartFormatSpec.AxisFormat.AxisType.X);
	         titleY1 = getChartAxisFormatTitle(ChartFormatSpec.AxisFormat.AxisType.Y1);
	         titleY2 = getChartAxisFormatTitle(ChartFormatSpec.AxisFormat.AxisType.Y2);
	      sb.append("\nChart Axis X Title: " + titleX);
	      sb.append("\nChart Axis Y1 Title: " + titleY1);
	      sb.append("\nChart Axis Y2 Title: " + titleY2);
	      
	      sb.append("\nChart LegendFormatPosition: " + getChartLegendFormatPosition());
	      sb.append("\nChart LegendFormatFillColor: " + getChartLegendFormatFillColor());
	      sb.append("\nChart LegendFormatTextFormat: " + getChartLegendFormatTextFormat());
	      sb.append("\nChart ChartLegendFormatBorder: " + getChartLegendFormatBorder());
	      
	      sb.append("\nChart CanvasBgColor: " + getChartFormatCanvasBgColor());
	      sb.append("\nChart CanvasBgColor: " + getChartFormatCanvasBorder());
	         
	         final ChartFormatSpec.GridLine gridHorizontal = getChartFormatSpecGridLinesHorizontal();
	         final ChartFormatSpec.GridLine gridVertical = getChartFormatSpecGridLinesVertical();
	      sb.append("\nChart GridLinesDefault: " + getChartFormatSpecGridLinesDefault());
	         
	         // The major and minor lines for each direction come from the GridLine objects fetched
	         // above, so a missing direction gives null lines for both.
	         final ChartFormatSpec.GridLine.Line majorH = getChartFormatSpecGridLinesMajor(gridHorizontal);
	         final ChartFormatSpec.GridLine.Line majorV = getChartFormatSpecGridLinesMajor(gridVertical);
	         final ChartFormatSpec.GridLine.Line minorH = getChartFormatSpecGridLinesMinor(gridHorizontal);
	         final ChartFormatSpec.GridLine.Line minorV = getChartFormatSpecGridLinesMinor(gridVertical);
	      sb.append("\nChart Color for GridLinesHorizontalMajor: " + getChartFormatSpecGridLinesColor(majorH));
	      sb.append("\nChart Color for GridLinesVerticalMajor: " + getChartFormatSpecGridLinesColor(majorV));
	      sb.append("\nChart Color for GridLinesHorizontalMinor: " + getChartFormatSpecGridLinesColor(minorH));
	      sb.append("\nChart Color for GridLinesVerticalMinor: " + getChartFormatSpecGridLinesColor(minorV));
	      sb.append("\nChart Visible for GridLinesHorizontalMajor: " + getChartFormatSpecGridLinesVisible(majorH));
	      sb.append("\nChart Visible for GridLinesVerticalMajor: " + getChartFormatSpecGridLinesVisible(majorV));
	      sb.append("\nChart Visible for GridLinesHorizontalMinor: " + getChartFormatSpecGridLinesVisible(minorH));
	      sb.append("\nChart Visible for GridLinesVerticalMinor: " + getChartFormatSpecGridLinesVisible(minorV));
	      
	      sb.append("\nChart FormatDataLabelsDisplay: " + getChartFormatDataLabelsDisplay());
	      sb.append("\nChart tFormatDataLabelsLabel: " + getChartFormatDataLabelsLabel());
	      sb.append("\nChart FormatDataLabelsPositon: " + getChartFormatDataLabelsPositon());
	      sb.append("\nChart FormatDataLabelsTransparentBg: " + getChartFormatDataLabelsTransparentBg());
	      sb.append("\nChart FormatDataLabelsValueAs: " + getChartFormatDataLabelsValueAs());
	      
	      sb.append("\nChart Title: " + getTitle());
	      sb.append("\nChart TitleType: " + getTitleType());
	      sb.append("\nChart TitleMode: " + getTitleMode());
	      sb.append("\nChart TitleCaption: " + getTitleCaption());
	      
	      // Each style line calls getChartStyle() again and reads a field directly from the
	      // returned object.
	      sb.append("\nChart Effect: " + getChartStyle().effect);
	      
	      sb.append("\nChart BarStyle: " + getChartStyle().borderColor);
	      sb.append("\nChart LineStyle(): " + getChartStyle().lineStyle);
	      
	      
	      sb.append("\nChart ScatterStyle: " + getChartStyle().scatterStyle);
	      sb.append("\nChart FillStyle: " + getChartStyle().fillStyle);

	      sb.append("\nChart BubblePercentSize: " + getChartStyle().bubblePercentSize);
	      
	      
	      return sb.toString();
    }

    @Override
    protected void processEvent(final int eventKind, final XMLStreamReader rdr) throws XMLStreamException {
        // Handles only START_ELEMENT events, and every other event kind falls to the empty default
        // and is ignored. A null formatSpec throws for any event kind, not just start tags.
        if (formatSpec != null) {
            switch (eventKind) { 
            case XMLEvent.START_ELEMENT:
            {
                final String elementName = rdr.getName().getLocalPart();
                if ("canvasFormat".equals(elementName)) {
                    // canvasFormat, axesFormats, seriesFormats and markerFormats are parsed into
                    // the objects returned by formatSpec's getters, instead of into newly built
                    // ones.
                    formatSpec.getCanvasFormat().fromXML(rdr);
                } else if ("axesFormats".equals(elementName)) {
                    formatSpec.getAxesFormat().fromXML(rdr);
                } else if ("axisFormat".equals(elementName)) {
                    // Each standalone axisFormat element adds a new AxisFormat to the end of the
                    // axes list. Document order therefore decides which entry getChartAxisFormat
                    // finds first for an axis.
                    final ChartFormatSpec.AxisFormat af = new ChartFormatSpec.AxisFormat();
                    af.fromXML(rdr);
                    formatSpec.getAxesFormat().getAxisFormats().add(af);
                } else if ("seriesFormats".equals(elementName)) {
                    formatSpec.getSeriesFormat().fromXML(rdr);
                } else if ("markerFormats".equals(elementName)) {
                    formatSpec.getMicroChartMarkerFormats().fromXML(rdr);
                } else {
                    // Unknown start tags are only recorded through addUnhandledElement, and
                    // parsing continues.
                    super.addUnhandledElement(elementName, logger, this.getClass().getName());
                }
                break;
            }
            default:
            }
        } else {
            throw new RuntimeException("Chart Format Spec is NULL.");
        }
    }

    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append("\nChartDisplay : ").append(this.chartDisplay);
        result.append("\n\nChartInteraction : ").append(this.interaction);
        result.append("\n\nChartFormatSpec : ").append(this.formatSpec);
        result.append("\n\nChartSelections : ").append(this.chartSelections);
        result.append("\n\n");

        return result.toString();
    }
    
    public boolean hasNonDefaultFormatValue() {
        // Any non-null interaction counts as non-default by itself, whereas chartDisplay and
        // formatSpec must also report a non-default value. For example, a view whose display and
        // spec hold only defaults but which has an interaction object returns true.
        return (this.chartDisplay != null && this.chartDisplay.hasNonDefaultFormatValue()) ||
            (this.interaction != null) || 
            (this.formatSpec != null && this.formatSpec.hasNonDefaultFormatValue());

    }
    
    public ChartDisplay.ChartSubType getChartSubType() {
        // Exposes the inherited getChartSubtype under this name, and printChartProperties uses it
        // for the chart type line.
        return getChartSubtype();
    }
    
    public ChartFormatSpec.GridLines getChartFormatSpecGridLines() {
        // Public grid-lines lookup shared by the default, horizontal and vertical getters. Returns
        // null when the canvas or its grid lines are missing.
        ChartFormatSpec.GridLines result = null;
        final ChartFormatSpec.CanvasFormat cf = getChartFormatCanvas();
        if (cf != null) {
            result = cf.gridLines;
        }
        return result;
    }
    
    private ChartFormatSpec.DataLabels getChartFormatDataLabels() {
        // Private helper behind the display, label, position, transparent-background and value-as
        // getters.
        ChartFormatSpec.DataLabels result = null;
        final ChartFormatSpec.CanvasFormat cf = getChartFormatCanvas();
        if (cf != null) {
            result = cf.dataLabels;
        }
        return result;
    }

    @Override
    public void readExternal(final ObjectInput objectInput) throws IOException, ClassNotFoundException {
        // This class adds no state of its own to the stream. Any field added here must be written
        // and read in the same order, on the same side of the super call, in both methods.
        super.readExternal(objectInput);
    }

    @Override
    public void writeExternal(final ObjectOutput objectOutput) throws IOException {
        super.writeExternal(objectOutput);
    }
    /*------------------------------------------------------------------------*
     * End Implementation of ChartView API                                    *
     *------------------------------------------------------------------------*/
}
