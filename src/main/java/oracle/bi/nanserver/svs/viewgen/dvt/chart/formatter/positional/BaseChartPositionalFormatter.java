package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import static oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils.isNull;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Series;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Base implementation for positional formatters
 */
public class BaseChartPositionalFormatter extends BaseSeriesFormatter
{
  protected CommonGraph m_graph;
  protected ChartDisplay.ChartSubType m_subType;
  protected boolean m_bDisplayMarker;
  protected boolean m_bSymbolDisplayInLegend;
  protected List<Integer> m_positionsArray;
  protected int m_seriesObjectCount;
  private boolean m_bGraphXMLSeriesUsed;
  private boolean m_bChartStacked;
  private Color[] m_defaultSeriesColors;

  public BaseChartPositionalFormatter( CommonGraph graph
                                     , ChartDisplay.ChartSubType subType
                                     , CubeDataModel cdm
                                     , BaseDVTCubeDataModelAdapter cubeDataModelAdaptor )
  {
    super(cdm, cubeDataModelAdaptor);
    m_graph = graph;
    m_subType = subType;
  }

  /**
   * @return the bDisplayMarker
   */
  public boolean isDisplayMarker()
  {
    return m_bDisplayMarker;
  }

  /**
   * @return the bSymbolDisplayInLegend
   */
  public boolean isSymbolDisplayInLegend()
  {
    return m_bSymbolDisplayInLegend;
  }

  /**
   * @param seriesObjectCount the seriesObjectCount to set
   */
  public void setSeriesObjectCount(int seriesObjectCount)
  {
    m_seriesObjectCount = seriesObjectCount;
  }

  /**
   * @param bGraphXMLSeriesUsed the bGraphXMLSeriesUsed to set
   */
  public void setGraphXMLSeriesUsed(boolean bGraphXMLSeriesUsed)
  {
    m_bGraphXMLSeriesUsed = bGraphXMLSeriesUsed;
  }

  /**
   * Remembers the current color of every series.
   * @throws SeriesOutOfRangeException
   */
  public void initializeSeriesColorArray() throws SeriesOutOfRangeException
  {
    m_defaultSeriesColors = new Color[getSeriesCount()];

    for (int i = 0; i < getSeriesCount(); i++)
    {
      m_defaultSeriesColors[i] = m_graph.getSeries().getColor(i);
    }

  }

  /**
   * @param bChartStacked the bChartStacked to set
   */
  public void setIsChartStacked(boolean bChartStacked)
  {
    m_bChartStacked = bChartStacked;
  }

  @Override
  public boolean apply( ChartFormatSpec.SeriesFormat.SeriesFormatGroup group
                      , ChartFormatSpec.SeriesFormat.SeriesFormatRule rule )
  {
    boolean bInterpreted = false;
    // Rule positions are 1-based; zero or negative means the rule is not positional and is
    // skipped.
    int currentSeries = rule.seriesCondition.position;

    if (currentSeries <= 0)
    {
      return bInterpreted;
    }

    // Convert from internal BIS position (based on displayed series) to the
    // chart engine position by taking into account any series that
    // may not be drawn.
    int position = getSeriesPosition(group, currentSeries);

    // if the new position could not be resolved or is <= 0, then skip this rule.
    if ((position == -999) || (position <= 0))
    {
      return bInterpreted;
    }

    try
    {
      // The engine indexes series from 0, hence position - 1.
      _setPositionalFormatting(rule.visualFormat , (position - 1));

      if (!m_bGraphXMLSeriesUsed)
      {
        // Without graph XML series, the count of series objects comes from the graph each time a
        // rule is applied.
        m_seriesObjectCount = m_graph.getSeriesObjectCount();
      }

      // If a rule is applied at position 1, then it should be applied
      // to every positions that is either (1+seriesObjectCount) or (1+2*seriesObjectCount),...
      if ((m_bGraphXMLSeriesUsed) || (m_bChartStacked))
      {
        // The repeat starts from the rule's own position, not the mapped one, and only positions
        // within the first block of seriesObjectCount repeat.
        int seriesObjectRemainPos = rule.seriesCondition.position;
        if (seriesObjectRemainPos <= m_seriesObjectCount)
        {
          Series series = m_graph.getSeries();
          // With seriesObjectCount 3 and 9 series, a rule at position 2 also colors positions 5
          // and 8.
          while (seriesObjectRemainPos + m_seriesObjectCount <= getSeriesCount())
          {
            seriesObjectRemainPos = seriesObjectRemainPos + m_seriesObjectCount;        
            int pos = getSeriesPosition(group, seriesObjectRemainPos);
            // Only series still holding their remembered default color are recolored, so an
            // explicit rule on a later position wins; initializeSeriesColorArray must have run
            // first or this throws a NullPointerException.
            if (!isNull(rule.visualFormat.color) && (m_defaultSeriesColors[pos - 1] == m_graph.getSeries().getColor(pos - 1)))
            {
              series.setColor(getVisualPropertySet(rule.visualFormat).color, (pos - 1));
            }
          }
        }
      }

      if (isNull(m_positionsArray))
      {
        m_positionsArray = new ArrayList<Integer>();
      }

      /*
       * Record the series whose symbol has a color set or is switched off.
       */
      if (!isNull(rule.visualFormat.symbolVisual))
      {
        if(isNull(rule.visualFormat.symbolVisual.symbolColor))
        {
          // Returning here marks the rule as applied without recording its position: a symbol with
          // no color is recorded only when it is OFF.
          if (isNull(rule.visualFormat.symbolVisual.symbol) || !rule.visualFormat.symbolVisual.symbol.equals(ChartFormatSpec.VisualFormat.Symbol.OFF))
          {
            return true;
          }
        }
        m_positionsArray.add(new Integer(position - 1));
      }

      // Set status to true if we get here.
      bInterpreted = true;
    }
    catch (SeriesOutOfRangeException soore)
    {
      // A series index the engine rejects makes the rule count as not applied instead of failing
      // the whole format.
      bInterpreted = false;
    }

    return bInterpreted;
  }

  private void _setPositionalFormatting(ChartFormatSpec.VisualFormat visualProperties, int series) throws SeriesOutOfRangeException
  {
    VisualPropertySetBase vps = getVisualPropertySet(visualProperties);
    setSeriesProperties(vps, series);
  }
  
  protected VisualPropertySetBase getVisualPropertySet(ChartFormatSpec.VisualFormat visualProperties)
  {
    // A null or empty color value leaves color null, so setSeriesProperties keeps the series'
    // current color.
    Color color = null;
    if (!isNull(visualProperties.color) && !isNull(visualProperties.color.value) && visualProperties.color.value.length() > 0)
    {
      // Color.decode takes forms such as "#FF0000" and throws NumberFormatException on anything
      // else.
      color = Color.decode(visualProperties.color.value);
    }
    VisualPropertySetBase vps = new VisualPropertySetBase();
    vps.color = color;
    return vps;
  }

  protected void setSeriesProperties(VisualPropertySetBase props, int series) throws SeriesOutOfRangeException
  {
    Series graphSeries = m_graph.getSeries();
    if (!isNull(props.color))
    {
      graphSeries.setColor( props.color, series );
    }
  }

  public List<Integer> getPositionsArray()
  {
    return m_positionsArray;
  }

  /**
   * Get the position of a series from the series format group and its position.
   * @param group
   * @param position
   * @return Position of the series.
   */
  protected int getSeriesPosition(ChartFormatSpec.SeriesFormat.SeriesFormatGroup group, int position)
  {
    return position;
  }

  /**
   * Runs after all rules are applied; the default does nothing.
   */
  public void postFormat() throws BISvsException 
  {
  }
  
  protected int getSeriesCount()
  {
    // With no row edge the chart is treated as one series.
    int iTotalSeries = 1;
    EdgeType seriesEdge = EdgeType.ROW_EDGE;
    if (m_cubeDataModel.hasEdge(seriesEdge))
    {
      iTotalSeries = m_cubeDataModel.getEdgeExtent(seriesEdge);
    }
    return iTotalSeries;
  }
}
