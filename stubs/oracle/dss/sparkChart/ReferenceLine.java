// Stand-in for the outside spark-chart library's reference line; keeps what is set and hands it back.
package oracle.dss.sparkChart;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class ReferenceLine extends PropertyBag
{
  public ReferenceLine()
  {
  }

  public void setAssociation(int association) { setProperty("association", association); }
  public Color getColor() { return getColor("color", Color.GRAY); }
  public void setColor(Color color) { setProperty("color", color); }
  public int getLineWidth() { return getInt("lineWidth", 1); }
  public void setLineWidth(int width) { setProperty("lineWidth", width); }
  public void setLocation(int location) { setProperty("location", location); }

  public Double getValue()
  {
    return hasProperty("value") ? getDouble("value", 0) : null;
  }

  public void setValue(Double value)
  {
    setProperty("value", value);
  }
}
