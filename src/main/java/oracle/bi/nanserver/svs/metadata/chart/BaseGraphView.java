/*
 * Read-only contract for chart-like views, exposing display, selections, style, format,
 * interaction and legend settings. BaseGraphViewDefn in this document implements it over its
 * stored fields.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;

/**
 * Basic interface to Base Graphical View Types (iGraph).
 * 
 */
public interface BaseGraphView extends View
{

    public ChartDisplay getChartDisplay();

    public ChartSelections getSelections();

    public ChartDisplay.ChartType getChartType();

    public ChartDisplay.ChartSubType getChartSubtype();

    public ChartStyle getChartStyle();

    public ChartFormatSpec getFormat();

    public ChartInteraction getChartInteraction();

    public ChartFormatSpec.LegendFormat getLegendFormat();

    /**
     * The four legend getters read parts of the legend format; the implementation here returns
     * null when either the format or its legend is missing.
     */
    public ChartFormatSpec.LegendFormat.LegendPosition getChartLegendFormatPosition();

    public Color getChartLegendFormatFillColor();

    public TextFormat getChartLegendFormatTextFormat();

    public Border getChartLegendFormatBorder();

}
