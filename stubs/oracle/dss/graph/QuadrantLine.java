// Stand-in for the outside chart library's quadrant lines; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class QuadrantLine extends PropertyBag
{
  public QuadrantLine()
  {
  }

  public boolean isVisible()
  {
    return getBoolean("visible", false);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }

  public int getLineWidth()
  {
    return getInt("lineWidth", 1);
  }

  public void setLineWidth(int width)
  {
    setProperty("lineWidth", width);
  }
}
