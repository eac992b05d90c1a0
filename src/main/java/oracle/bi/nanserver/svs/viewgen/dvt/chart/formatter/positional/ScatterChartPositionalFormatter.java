/*
 * Formats scatter chart series exactly as line-and-symbol series. The constructor passes every
 * argument, including the dashboard flag, to the superclass unchanged, and no formatting method is
 * overridden.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.dss.graph.CommonGraph;

public class ScatterChartPositionalFormatter extends LineAndSymbolPositionalFormatter
{
  // ------------------------------------------------------------------------------
  //  Public methods
  // ------------------------------------------------------------------------------
  public ScatterChartPositionalFormatter(
  CommonGraph                 graph,
  ChartDisplay.ChartSubType                chartSubType,
  CubeDataModel               cubeDataModel,
  BaseDVTCubeDataModelAdapter        dvtCubeDataModelAdapter,
  boolean                     bForDashboard)
  {
    super(graph, chartSubType, cubeDataModel, dvtCubeDataModelAdapter, bForDashboard);
  }

}
