// Stand-in for the outside chart library's X1Axis, the horizontal value axis of scatter and bubble graphs; keeps what is set and hands it back.
package oracle.dss.graph;

public class X1Axis extends BaseDataAxis
{
  X1Axis(CommonGraph graph)
  {
    super(graph);
  }
}
