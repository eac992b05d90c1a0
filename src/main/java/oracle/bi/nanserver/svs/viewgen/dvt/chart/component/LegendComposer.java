/*
 * Builds a chart component that shows only the legend, sized to the space the legend really needs.
 * The constructor keeps the component type, width and height from the options.
 * setCompSpecificProperties shows the legend and hides the plot area and axes.
 * setPlotAreaRectangle lays the legend out once on a large fixed rectangle, measures how much of
 * it the legend used, and shrinks m_canvasWidth and m_canvasHeight in the same proportion before
 * setAxisComponentSize uses them again.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.LegendArea;
import oracle.dss.graph.PlotArea;

public class LegendComposer extends BaseComponentComposer
{

  public LegendComposer(CommonGraph graph,
                        ChartViewDefn chartViewDefn,
                        CubeDataModel cubeDataModel,
                        ChartCompGenSvsOpts chartCompGenSvsOpts)
    throws BISvsException
  {
    super(graph, chartViewDefn, cubeDataModel);
    // setPlotAreaRectangle uses this to choose the legend position: LEGEND_TOP and LEGEND_SIDE set
    // one, and any other type leaves the position unchanged.
    m_compType = chartCompGenSvsOpts.compType;
    m_legendCompWidth = chartCompGenSvsOpts.width;
    m_legendCompHeight = chartCompGenSvsOpts.height;    
  }

  /**
   * Tick colours and axis visibility come from the base defaults. The plot area is then hidden and
   * given a fill with alpha 0, so only the legend is drawn.
   */
  public void setCompSpecificProperties() throws BISvsException
  {
    setMinorTickDefaultLineColor(m_graph);
    setMajorTickDefaultLineColor(m_graph);
    setAxesDefaultVisibility(m_graph);
    LegendArea legendArea = m_graph.getLegendArea();
    legendArea.setVisible(true);
    m_graph.setAutoLayout(0);
    PlotArea plotArea = m_graph.getPlotArea();
    plotArea.setVisible(false);
    plotArea.setFillColor(new Color(0, 0, 0, 0));
    plotArea.setRenderMode(1);
  }


  /**
   * Keeps the base behaviour and also hides the pie frame, which pie charts draw apart from the
   * axes.
   */
  protected void setAxesDefaultVisibility(CommonGraph graph)
  {
    super.setAxesDefaultVisibility(graph);
    if (m_type == ChartDisplay.ChartType.PIE)
    {
      graph.getPieFrame().setVisible(false);
    }
  }

  protected void setPlotAreaRectangle(ChartDisplay.ChartType type, ChartDisplay.ChartSubType subType)
  {
    // Starts from the full component size, because the shrink factors below are applied to these
    // values.
    m_canvasWidth = m_legendCompWidth;
    m_canvasHeight = m_legendCompHeight;
    LegendArea legendArea = m_graph.getLegendArea();
    setAxisComponentSize();
    // A 32000 by 32000 probe rectangle gives the legend far more room than it needs, so its size
    // after layout reflects its content.
    legendArea.setRect(new Rectangle(-16000, 16000, 32000, 32000));
    
    legendArea.setAutomaticPlacement(0);    
    
    if (m_compType == ChartCompGenSvsOpts.ComponentType.LEGEND_TOP)
      legendArea.setPosition(0);
    else if (m_compType == ChartCompGenSvsOpts.ComponentType.LEGEND_SIDE)
    {
      //right side legend
      legendArea.setPosition(2);
      legendArea.setMarkersPerRowAutomatic(false);
      legendArea.setLegendOrientation(0);
      legendArea.setLegendMarkersPerRow(0);
    }
    
    // After this layout, legendArea.getRect() holds the area the legend took inside the probe.
    m_graph.doAutoLayout(1);
    
    Rectangle lrect = legendArea.getRect();
    
    // The factor is the unused share of the probe, so 1 - factor is the share the legend used; for
    // example, a legend height of 8000 gives 0.75, and a 400-pixel canvas becomes ceil(400 * 0.25)
    // = 100.
    double height_factor = ((32000.0 - lrect.height) / 32000.0);
    double width_factor = ((32000.0 - lrect.width) / 32000.0);
        
    m_canvasHeight = (int) Math.ceil(m_canvasHeight * (1 - height_factor));
    m_canvasWidth = (int) Math.ceil(m_canvasWidth * (1 - width_factor));
    
    //recalculate the axis component size
    setAxisComponentSize();
    // Puts the legend back on the same probe rectangle it was measured in, replacing the one
    // produced by layout.
    legendArea.setRect(new Rectangle(-16000, 16000, 32000, 32000));

  }
  
  private ChartCompGenSvsOpts.ComponentType m_compType;
  /**
   * The requested component size, kept apart from m_canvasWidth and m_canvasHeight, which
   * setPlotAreaRectangle overwrites.
   */
  private int m_legendCompWidth;
  private int m_legendCompHeight;
}
