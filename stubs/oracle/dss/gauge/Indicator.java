// Stand-in for the outside gauge library's value indicator (needle or bar), one per metric; keeps what is set and hands it back.
package oracle.dss.gauge;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

/** Type 0 line, 1 fill, 2 needle, for all metrics or for one index. */
public class Indicator extends PropertyBag
{
  public Indicator()
  {
  }

  private PropertyBag item(int index)
  {
    return child("Indicator#" + index, new PropertyBag());
  }

  public void setType(int type)
  {
    setProperty("type", type);
  }

  public void setType(int type, int index)
  {
    item(index).setProperty("type", type);
  }

  public Color getFillColor(int index)
  {
    PropertyBag b = getChild("Indicator#" + index);
    return b == null ? Color.DARK_GRAY : b.getColor("fillColor", Color.DARK_GRAY);
  }

  public void setFillColor(Color color, int index)
  {
    item(index).setProperty("fillColor", color);
  }

  public SFX getSFX(int index)
  {
    return item(index).child("SFX", new SFX());
  }
}
