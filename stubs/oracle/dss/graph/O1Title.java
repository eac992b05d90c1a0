// Stand-in for the outside chart library's O1Title, the ordinal-axis title; keeps what is set and hands it back.
package oracle.dss.graph;

public class O1Title extends BaseAxisTitle
{
  public O1Title()
  {
  }
}
