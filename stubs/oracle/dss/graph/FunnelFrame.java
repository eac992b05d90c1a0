// Stand-in for the outside chart library's funnel frame; keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class FunnelFrame extends PropertyBag
{
  public FunnelFrame()
  {
  }

  public Color getFillColor()
  {
    return getColor("fillColor", null);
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
