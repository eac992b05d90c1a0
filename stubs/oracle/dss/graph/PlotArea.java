// Stand-in for the outside chart library's plot area (rectangle, fill, border, render mode); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.util.PropertyBag;

/** The rectangle is in virtual units: 32000 across the width and the height of the image. */
public class PlotArea extends PropertyBag
{
  public PlotArea()
  {
  }

  public Rectangle getRect()
  {
    return getRectangle("rect", new Rectangle(3200, 3200, 27200, 22400));
  }

  public void setRect(Rectangle rect)
  {
    setProperty("rect", rect == null ? null : new Rectangle(rect));
  }

  public boolean isBorderTransparent()
  {
    return getBoolean("borderTransparent", false);
  }

  public void setBorderTransparent(boolean transparent)
  {
    setProperty("borderTransparent", transparent);
  }

  public Color getFillColor()
  {
    return getColor("fillColor", Color.WHITE);
  }

  public void setFillColor(Color color)
  {
    setProperty("fillColor", color);
  }

  public boolean isFillTransparent()
  {
    return getBoolean("fillTransparent", false);
  }

  public void setFillTransparent(boolean transparent)
  {
    setProperty("fillTransparent", transparent);
  }

  public void setRenderMode(int mode)
  {
    setProperty("renderMode", mode);
  }

  public boolean isVisible()
  {
    return getBoolean("visible", true);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }
}
