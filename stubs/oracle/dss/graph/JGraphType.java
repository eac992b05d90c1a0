// Stand-in for the outside chart library's graph-type descriptor: tells the axes of the graph's current type.
package oracle.dss.graph;

public class JGraphType
{
  private final CommonGraph m_graph;

  JGraphType(CommonGraph graph)
  {
    m_graph = graph;
  }

  public AxisDescriptor getAxisDescriptor()
  {
    int t = m_graph.getGraphType();
    boolean xy = CommonGraph.isXYType(t);
    boolean noAxes = CommonGraph.isPieType(t) || t == 100;
    return new AxisDescriptor(!xy && !noAxes, xy, !noAxes, !noAxes && CommonGraph.isDualYType(t));
  }
}
