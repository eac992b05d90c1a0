package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartTitle;
import oracle.dss.graph.CommonGraph;

/**
 * This class holds RadarChart specific informaiton.
 * 
 */
public class RadarChartComposer extends BLAChartComposer
{
  public RadarChartComposer()
  {
    super();
  }

  /**
   * @param graph
   * @param cvDefn
   * @param cubeDataModel
   */
  public RadarChartComposer(CommonGraph graph, BaseGraphViewDefn cvDefn, CubeDataModel cubeDataModel)
      throws BISvsException
  {
    super(graph, cvDefn, cubeDataModel);
  }

  @Override
  protected void setChartSpecificProperties() throws BISvsException
  {
    // Radar keeps no scrollbars on the group or Y1 axis.
    m_graph.setGraphType(67);
    m_graph.setScrollbarPresenceGroups(0);
    m_graph.setScrollbarPresenceY1(0);    
  }
  
  @Override
  protected void setSeriesFormatPropertiesAndRuleBundle() throws BISvsException
  {
    // Same steps as the base series setup, with markers for disjoint points so isolated values
    // still show on the radar.
    processSeriesFormatProperties();
    setMarkersForDisjointPoints();
    setupGraphRuleBundle();
  }

  @Override
  protected void setScrollbarPresence()
  {
    // no scrollbars right now.          
  }
  
  @Override
  protected void setDefaultAxisTitles() throws BISvsException
  {
    super.setDefaultAxisTitles();
    // The Y1 title stays hidden even after the base class sets default titles.
    m_graph.getY1Title().setVisible(false);
  }
  
  @Override
  protected void setAxisTitle(ChartTitle axisTitle)
  {
    /* Do nothing; We don't have Axis titles in Radar */
  }

  @Override
  protected void setSkipLabelsForOrdinalAxis(boolean showAll)
  {
    // for radar, look at all tick labels.
  }
}
