// Stand-in for the outside gauge library's plot area of a gauge; keeps what is set and hands it back.
package oracle.dss.gauge;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class PlotArea extends PropertyBag
{
  public PlotArea()
  {
  }

  public Color getFillColor()
  {
    return getColor("fillColor", Color.WHITE);
  }

  public void setFillColor(Color color)
  {
    setProperty("fillColor", color);
  }
}
