// Stand-in for the outside chart library's common part of the chart parts with a fill colour (white until set); keeps what is set and hands it back.
package oracle.dss.util;

import java.awt.Color;

public abstract class FilledPart extends PropertyBag
{
  public Color getFillColor()
  {
    return getColor("fillColor", Color.WHITE);
  }

  public void setFillColor(Color color)
  {
    setProperty("fillColor", color);
  }
}
