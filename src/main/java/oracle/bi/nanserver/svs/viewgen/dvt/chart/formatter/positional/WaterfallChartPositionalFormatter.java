/*
 * Formats waterfall chart series with the base positional handling. It changes only how a format
 * group's series position maps to a series, reversing the order for the stacked and horizontal
 * stacked subtypes. For any other subtype, the position is used as given.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.dss.graph.CommonGraph;

public class WaterfallChartPositionalFormatter extends BaseChartPositionalFormatter
{
  // ------------------------------------------------------------------------------
  //  Public methods
  // ------------------------------------------------------------------------------
  public WaterfallChartPositionalFormatter(
  CommonGraph           graph,
  ChartDisplay.ChartSubType          chartSubType,
  CubeDataModel         cubeDataModel,
  BaseDVTCubeDataModelAdapter  dvtCubeDataModelAdapter)
  {
    super(graph, chartSubType, cubeDataModel, dvtCubeDataModelAdapter);
  }

  // ------------------------------------------------------------------------------
  //  Protected methods
  // ------------------------------------------------------------------------------
  // Reverse the series position for stacked charts.
  protected int getSeriesPosition(ChartFormatSpec.SeriesFormat.SeriesFormatGroup seriesFormatGroup, int iSeriesPosition)
  {
      // The formula flips a 1-based position end to end: with getSeriesCount() of 4, position 1
      // becomes 4 and position 4 becomes 1 (4 - 4 + 1).
      if (m_subType == ChartDisplay.ChartSubType.STACKED || m_subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED)
          iSeriesPosition = (getSeriesCount() - iSeriesPosition + 1);

      return iSeriesPosition;
  }
}
