package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.ParetoMarker;
import oracle.dss.graph.Series;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Formats line-and-symbol charts whose series include a pareto line; the group named "paretoLine"
 * is routed to the graph's pareto line and marker instead of a series.
 */
public class ParetoChartPositionalFormatter extends LineAndSymbolPositionalFormatter
{
  // ------------------------------------------------------------------------------
  //  Public methods
  // ------------------------------------------------------------------------------
  public ParetoChartPositionalFormatter(
  CommonGraph           graph,
  ChartDisplay.ChartSubType          chartSubType,
  CubeDataModel         cubeDataModel,
  BaseDVTCubeDataModelAdapter  dvtCubeDataModelAdapter,
  boolean               bForDashboard)
  {
      super(graph, chartSubType, cubeDataModel, dvtCubeDataModelAdapter, bForDashboard);
  }

  public boolean apply(
  ChartFormatSpec.SeriesFormat.SeriesFormatGroup   paretoChartSeriesFormatGroup,
  ChartFormatSpec.SeriesFormat.SeriesFormatRule    paretoChartSeriesFormatRule)
  {
    // The match is case-insensitive and is recomputed on every call, so the flag always reflects
    // the group passed to the current call.
    if (PARETO_LINE.equalsIgnoreCase(paretoChartSeriesFormatGroup.name))
    {
        bParetoLine = true;
    }
    else
    {
        bParetoLine = false;
    }

    // The flag must be set before delegating, because setSeriesProperties reads it during the
    // superclass apply.
    return super.apply(paretoChartSeriesFormatGroup, paretoChartSeriesFormatRule);
  }

  // ------------------------------------------------------------------------------
  //  Protected methods
  // ------------------------------------------------------------------------------
  // Overridden to handle pareto line formatting.
  protected void setSeriesProperties(
  BaseSeriesFormatter.VisualPropertySetBase visualPropertySet,
  int               iSeriesIndex)
  throws SeriesOutOfRangeException
  {
      // Pareto line groups never touch the per-series color; other groups only set the series
      // color, when one is given.
      if (bParetoLine)
          _setParetoLinePositionalFormatting(visualPropertySet);
      else
      {
          Series series = m_graph.getSeries();

          if (!ChartUtils.isNull(visualPropertySet.color))
              series.setColor(visualPropertySet.color, iSeriesIndex);
      }
  }

  // ------------------------------------------------------------------------------
  //  Private methods
  // ------------------------------------------------------------------------------

  /**
   * Applies the series visual formatting settings to the pareto line and its marker.
   * NOTE :
   *
   * If a line color is specified but no symbol color, the symbol color defaults to the
   * current fill color of the pareto marker.
   * A lineWidth of 0 makes the line transparent and displays the marker instead.
   *
   * @param  visualPropertySet  the object with positional formatting settings.
   * @throws SeriesOutOfRangeException
   */
  private void _setParetoLinePositionalFormatting(
  BaseSeriesFormatter.VisualPropertySetBase visualPropertySet)
  throws SeriesOutOfRangeException
  {
    // The cast assumes the superclass built a LineAndSymbolVisualPropertySet for this formatter.
    LineAndSymbolVisualPropertySet lineAndSymbolVisualPropertySet =
        (LineAndSymbolVisualPropertySet)visualPropertySet;

    UIParetoLine  paretoLine    = m_graph.getParetoLine();
    ParetoMarker  paretoMarker  = m_graph.getParetoMarker();

    // If the graph has no pareto line or marker, nothing is changed.
    if (ChartUtils.isNull(paretoLine) || ChartUtils.isNull(paretoMarker))
        return;

    int lineStyle = 0;
    boolean bIsSymbolColorExplicitlySet = false;

    // Both colors are null here, so this assignment leaves symbolColor null.
    if (ChartUtils.isNull(lineAndSymbolVisualPropertySet.color) &&
        ChartUtils.isNull(lineAndSymbolVisualPropertySet.symbolColor))
    {
      lineAndSymbolVisualPropertySet.symbolColor = lineAndSymbolVisualPropertySet.color;
    }
    else
    if (lineAndSymbolVisualPropertySet.symbolColor == null) // color is specified an symbol color is not specified.
      lineAndSymbolVisualPropertySet.symbolColor = paretoMarker.getFillColor();
    else
        bIsSymbolColorExplicitlySet = true;

    // Line Width
    if (lineAndSymbolVisualPropertySet.lineWidth > 0 && lineAndSymbolVisualPropertySet.lineWidth < 7)
        paretoLine.setWidth(lineAndSymbolVisualPropertySet.lineWidth);
    else // Line Width = NONE
    if (lineAndSymbolVisualPropertySet.lineWidth == 0)
    {
      // Width 0 hides the line by making it transparent, and forces the marker and its legend
      // symbol to show. This must run before the line color step so the transparent color is
      // applied.
      lineAndSymbolVisualPropertySet.color = ChartUtils.COLOR_TRANSPARENT;
      m_bSymbolDisplayInLegend = true;
      m_bDisplayMarker = true;
    }

    // Line Color
    if (!ChartUtils.isNull(lineAndSymbolVisualPropertySet.color))
        paretoLine.setColor(lineAndSymbolVisualPropertySet.color);

    // Line Style
    if (!ChartUtils.isNull(lineAndSymbolVisualPropertySet.lineStyle))
    {
      lineStyle = ChartUtils.getLineStyle(lineAndSymbolVisualPropertySet.lineStyle);

      // -999 marks a style name that has no mapping, so the line style is left unchanged.
      if (lineStyle != -999)
          paretoLine.setLineStyle(lineStyle);
    }

    // Marker/Symbol
    if (!ChartUtils.isNull(lineAndSymbolVisualPropertySet.symbol))
    {
      int markerShape = ChartUtils.getMarkerShape(lineAndSymbolVisualPropertySet.symbol);

      if (markerShape != -999)
          paretoLine.setMarkerShape(markerShape);

      // A symbol shape always turns on marker display, even when the shape maps to -999.
      m_bDisplayMarker = true;
    }
    else
    if (lineAndSymbolVisualPropertySet.lineWidth != 0 && !bIsSymbolColorExplicitlySet)
    {
        // Neither a symbol shape nor an explicit symbol color is given,
        // so the marker color is left unchanged.
        lineAndSymbolVisualPropertySet.symbolColor = null;
    }

    // Marker Color
    if (!ChartUtils.isNull(lineAndSymbolVisualPropertySet.symbolColor))
    {
        paretoMarker.setFillColor(lineAndSymbolVisualPropertySet.symbolColor);
        // Any marker fill color, including one copied back from the marker itself, turns on marker
        // display.
        m_bDisplayMarker = true;
    }
  }

  // ------------------------------------------------------------------------------
  //  Private member variables
  // ------------------------------------------------------------------------------
  private boolean bParetoLine;

  // ------------------------------------------------------------------------------
  //  Private constants
  // ------------------------------------------------------------------------------
  private static final String PARETO_LINE = "paretoLine"; // the visual format group name
}
