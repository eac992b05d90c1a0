// Stand-in for the outside data-view library's pareto line; keeps what is set and hands it back.
package oracle.dss.dataView;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class UIParetoLine extends PropertyBag
{
  public void setColor(Color color)
  {
    setProperty("color", color);
  }

  public Color getColor()
  {
    return getColor("color", Color.BLACK);
  }

  public void setLineStyle(int style)
  {
    setProperty("lineStyle", style);
  }

  public int getLineStyle()
  {
    return getInt("lineStyle", 0);
  }

  public void setMarkerShape(int shape)
  {
    setProperty("markerShape", shape);
  }

  public int getMarkerShape()
  {
    return getInt("markerShape", 0);
  }

  public void setWidth(int width)
  {
    setProperty("width", width);
  }

  public int getWidth()
  {
    return getInt("width", 1);
  }
}
