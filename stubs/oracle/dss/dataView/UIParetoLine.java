// Stand-in for the outside data-view library's pareto line; keeps what is set.
package oracle.dss.dataView;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class UIParetoLine extends PropertyBag
{
  public void setColor(Color color)
  {
    setProperty("color", color);
  }

  public void setLineStyle(int style)
  {
    setProperty("lineStyle", style);
  }

  public void setMarkerShape(int shape)
  {
    setProperty("markerShape", shape);
  }

  public void setWidth(int width)
  {
    setProperty("width", width);
  }
}
