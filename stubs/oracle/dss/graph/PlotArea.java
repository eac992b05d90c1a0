// Stand-in for the outside chart library's plot area (rectangle, fill, border, render mode); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Rectangle;

/** The rectangle is in virtual units: 32000 across the width and the height of the image. */
public class PlotArea extends BorderedArea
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

  public void setRenderMode(int mode)
  {
    setProperty("renderMode", mode);
  }
}
