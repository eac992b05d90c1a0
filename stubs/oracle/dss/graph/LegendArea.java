// Stand-in for the outside chart library's legend area (placement, rectangle, fill, border); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.util.PropertyBag;

/** The rectangle is in virtual units: 32000 across the width and the height of the image. */
public class LegendArea extends PropertyBag
{
  public LegendArea()
  {
  }

  public Rectangle getRect()
  {
    return getRectangle("rect", new Rectangle(0, 26000, 32000, 6000));
  }

  public void setRect(Rectangle rect)
  {
    setProperty("rect", rect == null ? null : new Rectangle(rect));
  }

  public void setAutomaticPlacement(int placement)
  {
    setProperty("automaticPlacement", placement);
  }

  public Color getBorderColor()
  {
    return getColor("borderColor", Color.GRAY);
  }

  public void setBorderColor(Color color)
  {
    setProperty("borderColor", color);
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

  public void setLegendMarkersPerRow(int count)
  {
    setProperty("legendMarkersPerRow", count);
  }

  public void setLegendOrientation(int orientation)
  {
    setProperty("legendOrientation", orientation);
  }

  public void setMarkersPerRowAutomatic(boolean automatic)
  {
    setProperty("markersPerRowAutomatic", automatic);
  }

  /** 0 automatic, 1 left, 2 right, 3 top, 4 bottom. */
  public int getPosition()
  {
    return getInt("position", 0);
  }

  public void setPosition(int position)
  {
    setProperty("position", position);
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
