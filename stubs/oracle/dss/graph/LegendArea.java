// Stand-in for the outside chart library's legend area (placement, rectangle, fill, border); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

/** The rectangle is in virtual units: 32000 across the width and the height of the image. */
public class LegendArea extends BorderedArea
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
}
