package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.dss.graph.CommonGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class LineChartConditionalFormatter extends SymbolConditionalFormatter
{
  /**
   * constructor.
   *
   * @param graph Common Graph associated with this.
   * @param dataSource the CubeDataModel to work with.
   * @param dvtDataModelAdapter the data model to work on. It provides positions
   * of column headers etc.
   */
  public LineChartConditionalFormatter(CommonGraph graph, CubeDataModel dataSource,
                                          BaseDVTCubeDataModelAdapter dvtDataModelAdapter) 
  {
    super(graph, dataSource, dvtDataModelAdapter);
  }

  /**
   * Line charts ignore measure labels, so row, column and measure name counts pass through as
   * given.
   */
  @Override
  protected int getNumRowsBasedOnMeasureLabels(int measureEdge, int numMemberRows) throws EdgeOutOfRangeException
  {
    return numMemberRows;
  }
 
  @Override
  protected int getNumColsBasedOnMeasureLabels(int measureEdge, int numMemberCols) throws EdgeOutOfRangeException
  {
    return numMemberCols;
  }
  
  @Override
  protected Object getMeasureNameBasedOnMeasureLabels(int measureEdge, int layerIndex, int i, Object measureName)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return measureName; 
  }  
}
