// Stand-in for the outside chart library's BaseMinorTick tick marks (style, colour, visibility); keeps what is set and hands it back.
package oracle.dss.graph;

public class BaseMinorTick extends BaseBorderLine
{
  public BaseMinorTick()
  {
  }

  public int getTickStyle()
  {
    return getInt("tickStyle", 0);
  }

  public void setTickStyle(int style)
  {
    setProperty("tickStyle", style);
  }
}
