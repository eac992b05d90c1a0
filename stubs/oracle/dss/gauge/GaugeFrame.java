// Stand-in for the outside gauge library's frame around each gauge; keeps what is set and hands it back.
package oracle.dss.gauge;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class GaugeFrame extends PropertyBag
{
  public GaugeFrame()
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

  public Color getFillColor()
  {
    return getColor("fillColor", new Color(0xf4, 0xf4, 0xf4));
  }

  public void setFillColor(Color color)
  {
    setProperty("fillColor", color);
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
