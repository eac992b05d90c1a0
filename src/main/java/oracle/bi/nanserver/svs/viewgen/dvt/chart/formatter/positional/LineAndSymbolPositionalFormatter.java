/*
 * Formats line and symbol series by position. Each rule's color, line width, line style, symbol
 * shape and symbol color are gathered into a LineAndSymbolVisualPropertySet and applied to one
 * engine series. Applying a rule also records whether markers should be displayed and which series
 * received their own marker color. Subclasses read that record in postFormat to hide the markers
 * of the other series.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Series;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Layout and formatting of line and/or symbol based charts
 *
 */
public class LineAndSymbolPositionalFormatter extends BaseChartPositionalFormatter
{
  /**
   * Holds the 0-based engine indexes of series given an explicit marker color. An index is added
   * again each time another rule sets it.
   */
  protected List<Integer> m_nonDefaultMarkerSeries = new ArrayList<Integer>();
  private boolean m_bSparseData;

  public LineAndSymbolPositionalFormatter( CommonGraph graph
                                         , ChartDisplay.ChartSubType subType
                                         , CubeDataModel cdm
                                         , BaseDVTCubeDataModelAdapter cubeDataModelAdaptor
                                         , boolean sparseData )
  {
    super(graph, subType, cdm, cubeDataModelAdaptor);
    m_bSparseData = sparseData;
  }

  @Override
  protected VisualPropertySetBase getVisualPropertySet(ChartFormatSpec.VisualFormat visualProperties)
  {
    VisualPropertySetBase vps = super.getVisualPropertySet(visualProperties);

    // NOTE: valid line widths are 0-6, where 0 or >0 could be INVISIBLE depending on the symbol setting.
    int        lineWidth     = -1;
    String     lineStyle     = null;
    String     symbol        = null;
    Color      symbolColor   = null;

    if (!ChartUtils.isNull(visualProperties.lineVisual))
    {
      // lineWidth stays -1 when there is no line visual, and setSeriesProperties treats -1 as
      // neither a width to apply nor a hidden line.
      lineWidth = visualProperties.lineVisual.lineWidth;

      if (visualProperties.lineVisual.lineStyle != null)
      {
        lineStyle = visualProperties.lineVisual.lineStyle.toString();
      }
    }

    if (visualProperties.symbolVisual != null)
    {
      if (visualProperties.symbolVisual.symbol != null)
      {
        symbol = visualProperties.symbolVisual.symbol.toString();
      }
      if (visualProperties.symbolVisual.symbolColor != null)
      {
        symbolColor = Color.decode(visualProperties.symbolVisual.symbolColor.toString());
      }
    }

    LineAndSymbolVisualPropertySet lsvps = new LineAndSymbolVisualPropertySet();
    lsvps.color = vps.color;
    lsvps.lineWidth = lineWidth;
    lsvps.lineStyle = lineStyle;
    lsvps.symbol = symbol;
    lsvps.symbolColor = symbolColor;

    return lsvps;
  }

  /*
  * This method takes a VisualPropertySet stored as part of a SeriesFormatRule and uses it set the
  * formatting of the Series object identified by the series number.
  */
  @Override
  protected void setSeriesProperties(VisualPropertySetBase props, int seriesNumber) throws SeriesOutOfRangeException
  {
    Series gSeries = m_graph.getSeries();
    LineAndSymbolVisualPropertySet lsvps = (LineAndSymbolVisualPropertySet) props;
    // Any rule reaching a line or symbol series turns on the flag read through
    // isSymbolDisplayInLegend.
    m_bSymbolDisplayInLegend = true;
    boolean isColorPropPresent = false;

    // Mirror the line style color change
    if ( !ChartUtils.isNull(lsvps.color) 
          && ChartUtils.isNull(lsvps.symbolColor))
    {
      lsvps.symbolColor = lsvps.color;
    }
    else if (ChartUtils.isNull(lsvps.color) 
          && ChartUtils.isNull(lsvps.symbolColor))
    {
      // When neither color is given, both colors are read from the series' current color, so the
      // later steps reapply what the engine already holds.
      lsvps.symbolColor = gSeries.getColor(seriesNumber);
      lsvps.color = gSeries.getColor(seriesNumber);
    }
    else
    {
      // This branch covers a given symbol color, with or without a line color. The flag stops the
      // symbol color from being dropped later when no symbol is named.
      isColorPropPresent = true;
    }

    // A line width of 0 hides the line
    if ((lsvps.lineWidth > 0) && (lsvps.lineWidth < 7))
    {
      // Widths 1 to 6 are applied directly. Negative widths, including the -1 default, and widths
      // of 7 or more leave the line width unchanged.
      gSeries.setLineWidth(lsvps.lineWidth, seriesNumber);
    }
    else if (lsvps.lineWidth == 0)
    {
      // This overrides any rule color so the hidden line stays transparent, and turns markers on
      // so the data points remain visible.
      lsvps.color = ChartUtils.COLOR_TRANSPARENT;
      m_bDisplayMarker = true;
    }

    if (!ChartUtils.isNull(lsvps.color))
    {
      gSeries.setColor(lsvps.color, seriesNumber);
    }

    if (!ChartUtils.isNull(lsvps.lineStyle))
    {
      int iDSSLineStyle = ChartUtils.getLineStyle(lsvps.lineStyle);
      // A value of -999 means the name did not map to an engine line style, so the setting is
      // skipped.
      if (iDSSLineStyle != -999)
      {
        gSeries.setLineStyle(iDSSLineStyle, seriesNumber);
      }
    }

    if (!ChartUtils.isNull(lsvps.symbol))
    {
      int iDSSShape = ChartUtils.getMarkerShape(lsvps.symbol);
      // Shape 0 hides the symbol by making its color transparent instead of setting a shape.
      if (iDSSShape == 0)
      {
        lsvps.symbolColor = ChartUtils.COLOR_TRANSPARENT;
      }
      else
      {
        if (iDSSShape != -999)
        {
          gSeries.setMarkerShape(iDSSShape, seriesNumber);
        }
        m_bDisplayMarker = true;
      }
    }
    else
    {
      // Without a symbol, keep the default marker color unless the line is
      // hidden or a symbol color was given
      if (lsvps.lineWidth != 0 && !isColorPropPresent)
      {
        // For example, a rule with only a color and line width 3 colors the line but leaves the
        // marker color at its default.
        lsvps.symbolColor = null;
      }
    }

    if (!ChartUtils.isNull(lsvps.symbolColor))
    {
      // A transparent color from a hidden symbol or a hidden line is recorded here too, so
      // postFormat in subclasses leaves these markers alone.
      m_nonDefaultMarkerSeries.add(seriesNumber);
      gSeries.setMarkerColor(lsvps.symbolColor, seriesNumber);
      m_bDisplayMarker = true;
    }
  }

  /**
   * Adds line and symbol settings to the base color. A lineWidth of -1 or a null field means the
   * setting was not given.
   */
  static class LineAndSymbolVisualPropertySet extends VisualPropertySetBase
  {
 public int       lineWidth;
 public String    lineStyle;
 public String    symbol;
 public Color     symbolColor;
}

}
