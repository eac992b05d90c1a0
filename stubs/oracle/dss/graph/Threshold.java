// Stand-in for the outside chart library's graph thresholds (bands with colours); keeps what is set.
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
    return child("Item#" + index, new PropertyBag());
  }

  public void setColor(Color color, int index)
  {
    item(index).setProperty("color", color);
  }

  public void setMaxValue(int index, double value)
  {
    item(index).setProperty("maxValue", value);
  }

  public void setMinValue(int index, double value)
  {
    item(index).setProperty("minValue", value);
  }
}
