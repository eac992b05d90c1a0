// Stand-in for the outside chart library's BaseAxisTitle, an axis title; keeps what is set and hands it back.
package oracle.dss.graph;

public class BaseAxisTitle extends BaseTitle
{
  public BaseAxisTitle()
  {
  }
}
