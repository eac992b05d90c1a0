/*
 * Builds the Y2 value-axis component, which the constructor permits only for line-bar and Pareto
 * charts. setCompSpecificProperties hides Y1 and the category axis with its labels, shows Y2, and
 * sets Y2's location and label alignment from the component type. setPlotAreaRectangle always
 * fixes the width at 2000, ignoring type and subtype. It lays out m_graph once, restores the size,
 * and aligns the plot area to the right or left of the m_graphTemp rectangle.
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

public class Y2AxisComposer extends BaseAxisComposer
{
  public Y2AxisComposer(CommonGraph graph,
                        ChartViewDefn chartViewDefn,
                        CubeDataModel cubeDataModel,
                        ChartCompGenSvsOpts chartCompGenSvsOpts)
    throws BISvsException
  {
    super(graph, chartViewDefn, cubeDataModel, chartCompGenSvsOpts);
    // m_type is read after the super call, so it holds the value set up by the base constructor.
    // Any other chart type makes construction fail with UnsupportedOperationException, with a
    // message naming the type's display value.
    if ((m_type != ChartDisplay.ChartType.LINE_BAR) && (m_type != ChartDisplay.ChartType.PARETO))
      throw new UnsupportedOperationException
        ("Y2 Axis is not supported for " + m_type.getDisplayValue() + " type.");
  }

  protected void setCompSpecificProperties() throws BISvsException
  {
    super.setCompSpecificProperties();
    if (hasY1Axis(m_graph))
    {
      setAxisVisiblity(m_graph.getY1Axis(), false);      
    }
    if (hasO1Axis(m_graph))
    {
      m_graph.getO1TickLabel().setVisible(false);
      setO1AxisVisiblity(m_graph.getO1Axis(), false);      
    }
    else
    {
      m_graph.getX1TickLabel().setVisible(false);      
      setAxisVisiblity(m_graph.getX1Axis(), false);      
    }
    if (hasY2Axis(m_graph))
    {
      setAxisVisiblity(m_graph.getY2Axis(), true);
      // Only Y2_AXIS_LEFT moves the axis to location 0 and sets alignment 4. Every other type
      // keeps the default location and sets alignment 2.
      if (m_compSvsOpts.compType == ChartCompGenSvsOpts.ComponentType.Y2_AXIS_LEFT)
      {
        m_graph.getY2Axis().setAxisLocation(0);

        m_graph.getY2TickLabel().setHorizontalAlignment(4);            
      }
      else
      {
        //right aligned
        m_graph.getY2TickLabel().setHorizontalAlignment(2);      
      }
    }
  }
  
  protected void setPlotAreaRectangle(ChartDisplay.ChartType type, ChartDisplay.ChartSubType subType)
  {
    Rectangle rect = m_graphTemp.getPlotArea().getRect();
    // The width is fixed for every chart, because this component is only built for line-bar and
    // Pareto types, where the Y2 axis is vertical.
    m_canvasWidth = 2000;
    setAxisComponentSize();
    m_graph.doAutoLayout(1);                                    
    resetAxisComponentSize();            
    PlotArea plotarea = m_graph.getPlotArea();      
    // This test checks Y2_AXIS_RIGHT, while setCompSpecificProperties checks Y2_AXIS_LEFT, so a
    // compType that is neither is aligned to the left here.
    if (m_compSvsOpts.compType == ChartCompGenSvsOpts.ComponentType.Y2_AXIS_RIGHT)
    {
      setRightAxisRectangle(plotarea, rect);
    }
    else
    {
      setLeftAxisRectangle(plotarea, rect);
    }    
  }
}
