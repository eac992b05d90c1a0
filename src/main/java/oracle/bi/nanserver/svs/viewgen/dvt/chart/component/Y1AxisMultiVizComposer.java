/*
 * Works as Y1AxisComposer does, with its own override of setXAxesDefaultVisibility. That override
 * passes false, so the category axis and its tick labels are still hidden.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.dss.graph.CommonGraph;

public class Y1AxisMultiVizComposer extends Y1AxisComposer
{
  public Y1AxisMultiVizComposer(CommonGraph graph,
                                  ChartViewDefn chartViewDefn,
                                  CubeDataModel cubeDataModel,
                                  ChartCompGenSvsOpts chartCompGenSvsOpts) 
    throws BISvsException
  {
    super(graph, chartViewDefn, cubeDataModel, chartCompGenSvsOpts);
  }
  
  protected void setXAxesDefaultVisibility()
  {
    // Same argument as the inherited version, so the category axis stays hidden in this variant.
    setXAxesDefaultVisibility(false);
  }  
}
