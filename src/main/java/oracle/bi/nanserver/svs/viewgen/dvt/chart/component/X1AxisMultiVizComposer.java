/*
 * Works as X1AxisComposer does, except for one change: setYAxesDefaultVisibility passes true, so
 * the y axes are shown next to the category axis.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.dss.graph.CommonGraph;

public class X1AxisMultiVizComposer extends X1AxisComposer
{

  public X1AxisMultiVizComposer(CommonGraph graph,
                                 ChartViewDefn chartViewDefn,
                                 CubeDataModel cubeDataModel,
                                 ChartCompGenSvsOpts chartCompGenSvsOpts) 
    throws BISvsException
  {
    super(graph, chartViewDefn, cubeDataModel, chartCompGenSvsOpts);
  }
  
  protected void setYAxesDefaultVisibility()
  {
    // Always shows the y axes, whatever the chart type.
    setYAxesVisibility(true);
  }
}
