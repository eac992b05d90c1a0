package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.dss.graph.CommonGraph;

/**
 * Radar charts use the symbol conditional formatting unchanged.
 */
public class RadarChartConditionalFormatter extends SymbolConditionalFormatter
{
  /**
   * constructor.
   *
   * @param graph Common Graph associated with this.
   * @param dataSource the CubeDataModel to work with.
   * @param dvtDataModelAdapter the data model to work on. It provides positions
   * of column headers etc.
   */
  public RadarChartConditionalFormatter(CommonGraph graph, CubeDataModel dataSource,
          BaseDVTCubeDataModelAdapter dvtDataModelAdapter)
  {
    super(graph, dataSource, dvtDataModelAdapter);
  }
  

  
}
