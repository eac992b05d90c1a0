// Stand-in for the outside gauge library's threshold bands (colour and text per band); keeps what is set and hands it back.
package oracle.dss.gauge;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class Threshold extends PropertyBag
{
  static final Color[] DEFAULT_COLORS = {new Color(0xd6, 0x3b, 0x2f), new Color(0xf2, 0xb5, 0x2a), new Color(0x5b, 0xa4, 0x3c)};

  public Threshold()
  {
  }

  private PropertyBag item(int index)
  {
    return child("Threshold#" + index, new PropertyBag());
  }

  public Color getFillColor(int index)
  {
    PropertyBag b = getChild("Threshold#" + index);
    Color def = DEFAULT_COLORS[Math.floorMod(index, DEFAULT_COLORS.length)];
    return b == null ? def : b.getColor("fillColor", def);
  }

  public void setFillColor(int index, Color color)
  {
    item(index).setProperty("fillColor", color);
  }

  public String getText(int index)
  {
    PropertyBag b = getChild("Threshold#" + index);
    return b == null ? null : b.getString("text", null);
  }

  public void setText(int index, String text)
  {
    item(index).setProperty("text", text);
  }
}
