/*
 * Builds the Y1 value axis as its own component, placed on the left or right according to
 * m_compSvsOpts.compType. setCompSpecificProperties sets label rotation on both graphs, shows Y1,
 * hides Y2, and hides the category axis and its labels. setPlotAreaRectangle fixes the height at
 * 2000 for horizontal bars and aligns bottom or top. For other charts it fixes the width and
 * aligns left or right. In each case it uses m_graphTemp's plot rectangle as the reference.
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

public class Y1AxisComposer extends BaseAxisComposer
{
  public Y1AxisComposer(CommonGraph graph,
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
    if (m_type == ChartDisplay.ChartType.BAR &&
        (m_subType == ChartDisplay.ChartSubType.HORIZONTAL || m_subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED))
    {    
      setY1AxisDefaultRotation(m_graph, true);
      // Only the m_graphTemp call is checked. When it returns true, layout and placement run again
      // so the rectangle setPlotAreaRectangle reads from m_graphTemp matches the new rotation.
      boolean retrigger = setY1AxisDefaultRotation(m_graphTemp, true);
      if (retrigger)
      {
        m_graphTemp.doAutoLayout(1);
        m_graphTemp.calculatePlacement();
      }
    }
    else
    {
      setY1AxisDefaultRotation(m_graphTemp, false);
      setY1AxisDefaultRotation(m_graph, false);
    }

    if (hasY1Axis(m_graph))
    {
      // Only Y1_AXIS_RIGHT moves the axis and changes label alignment; Y1_AXIS_LEFT keeps the
      // graph's defaults.
      if (m_compSvsOpts.compType == ChartCompGenSvsOpts.ComponentType.Y1_AXIS_RIGHT)
      {
        m_graph.getY1Axis().setAxisLocation(1);
        m_graph.getY1TickLabel().setHorizontalAlignment(2);
      }
      setAxisVisiblity(m_graph.getY1Axis(), true);
    }
    if (hasY2Axis(m_graph))
    {
      // Hides Y2 when present, so this component draws a single value axis.
      setAxisVisiblity(m_graph.getY2Axis(), false);
    }
    //hide the x axes and their tick labels
    setXAxesDefaultVisibility();
  }
  
  protected void setPlotAreaRectangle(ChartDisplay.ChartType type,
                                      ChartDisplay.ChartSubType subType)
  {
    Rectangle rect = m_graphTemp.getPlotArea().getRect();
    // In horizontal bars the value axis runs horizontally, so the height is fixed. Y1_AXIS_LEFT
    // maps to the bottom and any other type maps to the top.
    if (type == ChartDisplay.ChartType.BAR &&
        (subType == ChartDisplay.ChartSubType.HORIZONTAL || subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED))
    {
      m_canvasHeight = 2000;
      setAxisComponentSize();      
      m_graph.doAutoLayout(1);                              
      resetAxisComponentSize();      
      PlotArea plotarea = m_graph.getPlotArea();      
      if (m_compSvsOpts.compType == ChartCompGenSvsOpts.ComponentType.Y1_AXIS_LEFT)
      {
        setBottomAxisRectangle(plotarea, rect);
      }
      else
      {
        setTopAxisRectangle(plotarea, rect);
      }
    }
    else
    {
      // For vertical charts the value axis is vertical, so the width is fixed. Any type other than
      // Y1_AXIS_LEFT is aligned right.
      m_canvasWidth = 2000;
      setAxisComponentSize();
      m_graph.doAutoLayout(1);                                    
      resetAxisComponentSize();            
      PlotArea plotarea = m_graph.getPlotArea();
      if (m_compSvsOpts.compType == ChartCompGenSvsOpts.ComponentType.Y1_AXIS_LEFT)
      {
        setLeftAxisRectangle(plotarea, rect);
      }
      else
      {        
        setRightAxisRectangle(plotarea, rect);
      }
    }
  }
  
  
  protected void setXAxesDefaultVisibility()
  {
    // Default hook used at the end of setCompSpecificProperties; passing false hides the category
    // axis.
    setXAxesDefaultVisibility(false);
  }
  
  /**
   * The tick labels and the axis get the same visibility, on O1 if the graph has it, otherwise on
   * X1.
   */
  protected void setXAxesDefaultVisibility(boolean visibility)
  {
    if (hasO1Axis(m_graph))
    {
      m_graph.getO1TickLabel().setVisible(visibility);
      setO1AxisVisiblity(m_graph.getO1Axis(), visibility);
    }
    else
    {
      m_graph.getX1TickLabel().setVisible(visibility);
      setAxisVisiblity(m_graph.getX1Axis(), visibility);
    }
  }
}
