package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;

/**
 * Base for the XY charts (scatter, bubble, quadrant), whose X axis is a value axis.
 */
public abstract class XYChartComposer extends AxisChartComposer
{
  /**
   * setChartSpecificProperties reads m_graph and m_cvDefn, so after this constructor both have to
   * be given before it runs.
   */
  public XYChartComposer()
  {
    super();
  }

  public XYChartComposer(CommonGraph graph, BaseGraphViewDefn cvDefn, CubeDataModel cubeDataModel)
      throws BISvsException
  {
    super(graph, cvDefn, cubeDataModel);
  }

  /**
   * The settings common to the XY charts: the plain scatter graph type, which subclasses replace
   * with their own, and the fill style of the markers.
   */
  @Override
  protected void setChartSpecificProperties() throws BISvsException
  {
    // A subclass that calls this and then sets its own graph type replaces this one.
    m_graph.setGraphType(61);
    ChartUtils.setFillStyleProperties(m_graph, m_cvDefn);
  }
}
