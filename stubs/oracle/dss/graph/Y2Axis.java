// Stand-in for the outside chart library's Y2Axis, the second value axis; keeps what is set and hands it back.
package oracle.dss.graph;

public class Y2Axis extends BaseDataAxis
{
  Y2Axis(CommonGraph graph)
  {
    super(graph);
  }
}
