// Stand-in for the outside chart library's BaseMajorTick tick marks (style, colour, visibility); keeps what is set.
package oracle.dss.graph;

public class BaseMajorTick extends BaseBorderLine
{
  public BaseMajorTick()
  {
  }

  public void setTickStyle(int style)
  {
    setProperty("tickStyle", style);
  }
}
