// Stand-in for the outside chart library's GraphStyle: the look a rule gives to the items it picks; keeps what is set.
package oracle.dss.graph.managers;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class GraphStyle extends PropertyBag
{
  public GraphStyle()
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

  public void setMarkerShape(int shape)
  {
    setProperty("markerShape", shape);
  }

  public void setMarkerVisible(boolean visible)
  {
    setProperty("markerVisible", visible);
  }
}
