/*
 * Read-only accessor contract for a chart view's formatting, where each method reaches one value
 * inside the chart format spec, such as an axis format, canvas colors, grid lines, data labels or
 * the title. The grid-line methods take the object returned by the previous call. Callers
 * therefore chain horizontal or vertical, then major or minor, then color or visibility.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.Title;

public interface ChartView extends BaseGraphView {

    public ChartFormatSpec.AxisFormat getChartAxisFormat(ChartFormatSpec.AxisFormat.AxisType axis);

    public ChartFormatSpec.AxisScale getChartAxisFormatScale(ChartFormatSpec.AxisFormat.AxisType axis);

    public Title getChartAxisFormatTitle(ChartFormatSpec.AxisFormat.AxisType axis);

    public ChartFormatSpec.CanvasFormat getChartFormatCanvas();
    
    Color getChartFormatCanvasBgColor();

    Border getChartFormatCanvasBorder();

    public boolean getChartFormatSpecGridLinesDefault();

    public ChartFormatSpec.GridLine getChartFormatSpecGridLinesHorizontal();

    public ChartFormatSpec.GridLine getChartFormatSpecGridLinesVertical();

    /**
     * Works on the GridLine passed in, from the horizontal or vertical getter, rather than reading
     * the view itself.
     */
    public ChartFormatSpec.GridLine.Line getChartFormatSpecGridLinesMajor(ChartFormatSpec.GridLine gridLine);

    public ChartFormatSpec.GridLine.Line getChartFormatSpecGridLinesMinor(ChartFormatSpec.GridLine gridLine);
    
    public Color getChartFormatSpecGridLinesColor(ChartFormatSpec.GridLine.Line line);
    
    public boolean getChartFormatSpecGridLinesVisible(ChartFormatSpec.GridLine.Line line);
    
    public ChartFormatSpec.DataLabels.DataLabelsDisplay getChartFormatDataLabelsDisplay();

    public ChartFormatSpec.DataLabels.DataLabelsLabel getChartFormatDataLabelsLabel();

    public ChartFormatSpec.DataLabels.DataLabelsPosition getChartFormatDataLabelsPositon();

    public boolean getChartFormatDataLabelsTransparentBg();

    public ChartFormatSpec.DataLabels.DataLabelsValueAs getChartFormatDataLabelsValueAs();

    public ChartTitle getTitle();

    public ChartTitle.TitleType getTitleType();
    
    public Title.TitleMode getTitleMode();
    
    public Caption getTitleCaption();

    public String printChartProperties();
}
