// Stand-in for the outside chart library's graph engine view: hands out the graph-type descriptor.
package oracle.dss.graph;

public class PFJ
{
  private final CommonGraph m_graph;

  PFJ(CommonGraph graph)
  {
    m_graph = graph;
  }

  public JGraphType getJGraphType()
  {
    return new JGraphType(m_graph);
  }

  /** True when the group axis is a continuous time axis (time axis type 5). */
  public boolean isContinuousTimeAxis()
  {
    return m_graph.getTimeAxisType() == 5;
  }
}
