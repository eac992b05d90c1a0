/*
 * Formats area charts by position: rule positions are counted from the far end of the series list,
 * and once all rules have run, every series marker is made transparent.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Layout and formatting of area charts
 */
public class AreaChartPositionalFormatter extends BaseChartPositionalFormatter
{
  public AreaChartPositionalFormatter( CommonGraph graph
                                     , ChartDisplay.ChartSubType subType
                                     , CubeDataModel cdm
                                     , BaseDVTCubeDataModelAdapter cubeDataModelAdaptor )
  {
      super(graph, subType, cdm, cubeDataModelAdaptor);
  }

  @Override
  protected int getSeriesPosition(ChartFormatSpec.SeriesFormat.SeriesFormatGroup group, int position)
  {
    // This reverses the 1-based position against the row-edge series count. With 5 series,
    // position 1 maps to 5 and position 5 maps to 1. The base apply then subtracts 1 to get the
    // engine's 0-based index.
    int svsPos = getSeriesCount() - position + 1;
    return svsPos;
  }

  @Override
  public void postFormat() throws BISvsException
  {
    try
    {
      // Runs from 0 to the row-edge series count, or over one series when there is no row edge.
      for (int i = 0; i < getSeriesCount(); i++)
      {
        // Disabling marker color for normal area chart
        m_graph.getSeries().setMarkerColor(ChartUtils.COLOR_TRANSPARENT, i);
      }      
    }
    catch (SeriesOutOfRangeException soore)
    {
      // An out-of-range series index from the chart engine is rethrown as BISvsException with the
      // engine's message.
      throw new BISvsException("Symbol display in legend : " + soore.getMessage());
    }
  }
}
