/*
 * Builds the secondary category-axis component. It takes the same axis the primary composer uses
 * (O1 if present, otherwise X1), moves it to axis location 1 and makes it visible. The layout
 * follows the same order as X1AxisComposer: fix one canvas dimension at 2000, lay out m_graph,
 * restore the size, then align with the m_graphTemp rectangle. Horizontal bars align to the right,
 * and other charts to the top.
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

public class X2AxisComposer extends BaseXAxisComposer
{
  public X2AxisComposer(CommonGraph graph,
                        ChartViewDefn chartViewDefn,
                        CubeDataModel cubeDataModel,
                        ChartCompGenSvsOpts chartCompGenSvsOpts)
    throws BISvsException
  {
    super(graph, chartViewDefn, cubeDataModel, chartCompGenSvsOpts);
  }

  protected void setCompSpecificProperties() throws BISvsException
  {
    super.setCompSpecificProperties();
    if (hasO1Axis(m_graph))
    {
      // This moves the existing O1 or X1 axis; no separate X2 axis object is used.
      m_graph.getO1Axis().setAxisLocation(1);
      setO1AxisVisiblity(m_graph.getO1Axis(), true);
    }
    else
    {
      m_graph.getX1Axis().setAxisLocation(1);
      setAxisVisiblity(m_graph.getX1Axis(), true);
    }
  }
  
  protected void setPlotAreaRectangle(ChartDisplay.ChartType type, ChartDisplay.ChartSubType subType)
  {
    Rectangle rect = m_graphTemp.getPlotArea().getRect();
    if (type == ChartDisplay.ChartType.BAR &&
        (subType == ChartDisplay.ChartSubType.HORIZONTAL || subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED))
    {
      //horizontal bar
      m_canvasWidth = 2000;
      setAxisComponentSize();
      m_graph.doAutoLayout(1);                        
      resetAxisComponentSize();

      PlotArea plotarea = m_graph.getPlotArea();
      //right aligned
      setRightAxisRectangle(plotarea, rect);
    }
    else
    {
      // For other types the axis lies horizontally, so the height is fixed and the axis is aligned
      // to the top.
      m_canvasHeight = 2000;
      setAxisComponentSize();      
      //just trigger the x axis generation
      m_graph.doAutoLayout(1);                              
      resetAxisComponentSize();
      PlotArea plotarea = m_graph.getPlotArea();
      setTopAxisRectangle(plotarea, rect);
    }
  }
}
