/*
 * Builds the primary category axis as its own component, using the O1 axis when the graph has one
 * and X1 otherwise. setCompSpecificProperties sets tick-label rotation on both m_graph and
 * m_graphTemp by chart type and shows that axis. setPlotAreaRectangle takes the plot rectangle
 * from m_graphTemp as the reference and fixes one canvas dimension at 2000. It then lays out
 * m_graph once, restores the component size, and aligns the plot area to the left for horizontal
 * bars or to the bottom otherwise.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import java.awt.Rectangle;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.PlotArea;

public class X1AxisComposer extends BaseXAxisComposer
{

  public X1AxisComposer(CommonGraph graph,
                        ChartViewDefn chartViewDefn,
                        CubeDataModel cubeDataModel,
                        ChartCompGenSvsOpts chartCompGenSvsOpts) 
    throws BISvsException
  {
    super(graph, chartViewDefn, cubeDataModel, chartCompGenSvsOpts);
  }
  
  /**
   * Horizontal and horizontal-stacked bars pass false, other types pass true, and area and line
   * charts get no rotation call here.
   */
  protected void setCompSpecificProperties() throws BISvsException
  {
    super.setCompSpecificProperties();
    //horizontal bar
    if (m_type == ChartDisplay.ChartType.BAR &&
        (m_subType == ChartDisplay.ChartSubType.HORIZONTAL || m_subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED))
    {
      setXAxisDefaultRotation(m_graphTemp, false);
      setXAxisDefaultRotation(m_graph, false);
    }
    else if (m_type != ChartDisplay.ChartType.AREA && m_type != ChartDisplay.ChartType.LINE)
    {
      setXAxisDefaultRotation(m_graph, true);
      setXAxisDefaultRotation(m_graphTemp, true);
    }
    if (hasO1Axis(m_graph))
      setO1AxisVisiblity(m_graph.getO1Axis(), true);
    else
      setAxisVisiblity(m_graph.getX1Axis(), true);

  }
  
  protected void setPlotAreaRectangle(ChartDisplay.ChartType type, ChartDisplay.ChartSubType subType)
  {
    // This rectangle from m_graphTemp is read before m_graph is laid out, and the alignment
    // helpers fit m_graph's plot area against it.
    Rectangle rect = m_graphTemp.getPlotArea().getRect();
    if (type == ChartDisplay.ChartType.BAR &&
        (subType == ChartDisplay.ChartSubType.HORIZONTAL || subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED))
    {
      //horizontal bar
      m_canvasWidth = 2000;
      setAxisComponentSize();

      //just trigger the x axis generation
      m_graph.doAutoLayout(1);            
      // Restores the component size after layout, so the 2000 value affects only this one layout
      // pass.
      resetAxisComponentSize();      
      PlotArea plotarea = m_graph.getPlotArea();
      setLeftAxisRectangle(plotarea, rect);
    }
    else
    {
      // In other chart types the category axis lies along the bottom, so the height is fixed
      // instead.
      m_canvasHeight = 2000;
      setAxisComponentSize();      
      //just trigger the x axis generation
      m_graph.doAutoLayout(1);                  
      resetAxisComponentSize();      
      PlotArea plotarea = m_graph.getPlotArea();
      setBottomAxisRectangle(plotarea, rect);
    }
  }
}
