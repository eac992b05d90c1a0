// Stand-in for the outside chart library's pareto marker; keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class ParetoMarker extends PropertyBag
{
  public ParetoMarker()
  {
  }

  public Color getFillColor()
  {
    return getColor("fillColor", Color.BLACK);
  }

  public void setFillColor(Color color)
  {
    setProperty("fillColor", color);
  }
}
