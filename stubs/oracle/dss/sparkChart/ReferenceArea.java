// Stand-in for the outside spark-chart library's reference area (a band between two values); keeps what is set and hands it back.
package oracle.dss.sparkChart;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class ReferenceArea extends PropertyBag
{
  public ReferenceArea()
  {
  }

  public void setAssociation(int association) { setProperty("association", association); }
  public Color getColor() { return getColor("color", new Color(0xdd, 0xdd, 0xdd)); }
  public void setColor(Color color) { setProperty("color", color); }
  public double getLowValue() { return getDouble("lowValue", 0); }
  public void setLowValue(double value) { setProperty("lowValue", value); }
  public double getHighValue() { return getDouble("highValue", 0); }
  public void setHighValue(double value) { setProperty("highValue", value); }
}
