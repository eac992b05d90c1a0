package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Layout and formatting of line and bar combination charts.
 */
public class LineBarChartPositionalFormatter extends LineAndSymbolPositionalFormatter
{
  private static final String LINE_BAR_LINE = "lineBarLine";
  private static final String LINE_BAR_BAR = "lineBarBar";
  
  private List<Integer> m_lineRisers;
  private List<Integer> m_barRisers;

  public LineBarChartPositionalFormatter( CommonGraph graph
                                        , ChartDisplay.ChartSubType subType
                                        , CubeDataModel cdm
                                        , BaseDVTCubeDataModelAdapter cubeDataModelAdaptor
                                        , boolean sparseData )
  {
    super(graph, subType, cdm, cubeDataModelAdaptor, sparseData);
  }

  /**
   * Coupled for the implicit BIS behavior for combination charts 
   * @param  group Group Information
   * @param  position The position of the series.
   * @return Series position if not within a group, or the logical position+1 for the series referenced by its group name.
   */
  @Override
  protected int getSeriesPosition(ChartFormatSpec.SeriesFormat.SeriesFormatGroup group, int position)
  {
    // Convert from internal BIS logical positions to actual chart engine positions/series.
    // Guards are in to prevent out of bounds conditions if the set of risers is less than the set of series.
    if (!ChartUtils.isNull(group.name))
    {
      if (group.name.equalsIgnoreCase(LINE_BAR_LINE)) // Lines
      {
         // The riser lists must be set before any rule of these groups, or this throws a
         // NullPointerException.
         if ((position - 1 >= 0) && (position <= m_lineRisers.size()))
         {
          // Riser lists hold 0-based engine indexes: with line risers [1, 3], line position 2 maps
          // to engine position 4.
          position = m_lineRisers.get(position - 1) + 1;
         }
         else
         {
          position = -999;
         }
      }
      if (group.name.equalsIgnoreCase(LINE_BAR_BAR)) // Bars
      {
         if ((position - 1 >= 0) && (position <= m_barRisers.size()))
         {
          position = m_barRisers.get(position - 1) + 1;
         }
         else
         {
          position = -999;
         }
      }
    }
    return position;
  }

  /**
   * Set line risers for use in positional formatting.
   */
  public void setLineRisers(List<Integer> riserIndexes)
  {
    m_lineRisers = riserIndexes;
  }

  /**
   * Set bar risers for use in positional formatting.
   */
  public void setBarRisers(List<Integer> riserIndexes)
  {
    m_barRisers = riserIndexes;
  }

  /**
   * For combination charts, when symbol of the series is not specified then after formatting, 
   * set the marker color to transparent to hide the symbols for line.
   */
  @Override
  public void postFormat() throws BISvsException
  {
    try
    {
      for (int i = 0; i < getSeriesCount(); i++)
      {
        // Only line series are touched, and only those with no marker color set by a rule.
        if (!this.m_nonDefaultMarkerSeries.contains(i) && m_lineRisers.contains(i))
        {
          // Hide the default marker of line series without a symbol
          m_graph.getSeries().setMarkerColor(ChartUtils.COLOR_TRANSPARENT, i);
          // Shape -1 is set along with the transparent color for these markers.
          m_graph.getSeries().setMarkerShape( -1  , i);
        }
      }
    }
    catch (SeriesOutOfRangeException soore)
    {
      // Rethrown as the framework exception so callers handle one type.
      throw new BISvsException("Symbol display in legend : " + soore.getMessage());
    }
  }
}
