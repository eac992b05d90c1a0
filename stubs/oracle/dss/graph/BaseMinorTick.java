// Stand-in for the outside chart library's BaseMinorTick tick marks (style, colour, visibility); keeps what is set.
package oracle.dss.graph;

public class BaseMinorTick extends BaseBorderLine
{
  public BaseMinorTick()
  {
  }

  public void setTickStyle(int style)
  {
    setProperty("tickStyle", style);
  }
}
