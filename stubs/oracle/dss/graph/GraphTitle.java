// Stand-in for the outside chart library's GraphTitle, the graph title; keeps what is set and hands it back.
package oracle.dss.graph;

public class GraphTitle extends BaseTitle
{
  public GraphTitle()
  {
  }
}
