// Stand-in for the outside chart library's funnel frame; keeps what is set.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class FunnelFrame extends PropertyBag
{
  public FunnelFrame()
  {
  }

  public void setFillColor(Color color)
  {
    setProperty("fillColor", color);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }
}
