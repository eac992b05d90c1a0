// Stand-in for the outside chart library's quadrant lines; keeps what is set.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class QuadrantLine extends PropertyBag
{
  public QuadrantLine()
  {
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }

  public void setLineWidth(int width)
  {
    setProperty("lineWidth", width);
  }
}
