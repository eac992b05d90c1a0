// Stand-in for the outside chart library's reference line or area; keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

/** Type 0 is a line at the line value, type 1 an area between the low and high values. */
public class ReferenceObject extends PropertyBag
{
  public ReferenceObject()
  {
  }

  public int getAssociation()
  {
    return getInt("association", 0);
  }

  public void setAssociation(int association)
  {
    setProperty("association", association);
  }

  public Color getColor()
  {
    return getColor("color", Color.RED);
  }

  public void setColor(Color color)
  {
    setProperty("color", color);
  }

  public boolean isDisplayedInLegend()
  {
    return getBoolean("displayedInLegend", false);
  }

  public void setDisplayedInLegend(boolean displayed)
  {
    setProperty("displayedInLegend", displayed);
  }

  public double getHighValue()
  {
    return getDouble("highValue", 0);
  }

  public void setHighValue(double value)
  {
    setProperty("highValue", value);
  }

  public double getLowValue()
  {
    return getDouble("lowValue", 0);
  }

  public void setLowValue(double value)
  {
    setProperty("lowValue", value);
  }

  public double getLineValue()
  {
    return getDouble("lineValue", 0);
  }

  public void setLineValue(double value)
  {
    setProperty("lineValue", value);
  }

  public int getLineWidth()
  {
    return getInt("lineWidth", 1);
  }

  public void setLineWidth(int width)
  {
    setProperty("lineWidth", width);
  }

  public void setLocation(int location)
  {
    setProperty("location", location);
  }

  public String getText()
  {
    return getString("text", "");
  }

  public void setText(String text)
  {
    setProperty("text", text);
  }

  public int getType()
  {
    return getInt("type", 0);
  }

  public void setType(int type)
  {
    setProperty("type", type);
  }
}
