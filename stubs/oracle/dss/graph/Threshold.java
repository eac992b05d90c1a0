// Stand-in for the outside chart library's graph thresholds (bands with colours); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class Threshold extends PropertyBag
{
  public Threshold()
  {
  }

  private PropertyBag item(int index)
  {
    return child("Item#" + index, PropertyBag::new);
  }

  public Color getColor(int index)
  {
    return item(index).getColor("color", null);
  }

  public void setColor(Color color, int index)
  {
    item(index).setProperty("color", color);
  }

  public double getMaxValue(int index)
  {
    return item(index).getDouble("maxValue", Double.NaN);
  }

  public void setMaxValue(int index, double value)
  {
    item(index).setProperty("maxValue", value);
  }

  public double getMinValue(int index)
  {
    return item(index).getDouble("minValue", Double.NaN);
  }

  public void setMinValue(int index, double value)
  {
    item(index).setProperty("minValue", value);
  }
}
