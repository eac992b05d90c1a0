// Stand-in for the outside gauge library's legend area; keeps what is set and hands it back.
package oracle.dss.gauge;

import java.awt.Color;

import oracle.dss.util.FilledPart;

/** Position 0 automatic (bottom), 1 left, 2 right, 3 top. */
public class LegendArea extends FilledPart
{
  public LegendArea()
  {
  }

  public Color getBorderColor()
  {
    return getColor("borderColor", Color.GRAY);
  }

  public void setBorderColor(Color color)
  {
    setProperty("borderColor", color);
  }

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
    return getBoolean("visible", false);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }
}
