// Stand-in for the outside chart library's Y1Axis, the first value axis; keeps what is set and hands it back.
package oracle.dss.graph;

public class Y1Axis extends BaseDataAxis
{
  Y1Axis(CommonGraph graph)
  {
    super(graph);
  }
}
