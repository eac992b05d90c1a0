// Stand-in for the outside chart library's ordinal (group) axis line; keeps what is set and hands it back.
package oracle.dss.graph;

public class O1Axis extends BaseBorderLine
{
  public O1Axis()
  {
  }
}
