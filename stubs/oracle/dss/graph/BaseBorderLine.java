// Stand-in for the outside chart library's line-part base (colour, visibility, location); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class BaseBorderLine extends PropertyBag
{
  public BaseBorderLine()
  {
  }

  public Color getLineColor()
  {
    return getColor("lineColor", Color.GRAY);
  }

  public void setLineColor(Color color)
  {
    setProperty("lineColor", color);
  }

  public boolean isVisible()
  {
    return getBoolean("visible", true);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }

  public void setAxisLocation(int location)
  {
    setProperty("axisLocation", location);
  }
}
