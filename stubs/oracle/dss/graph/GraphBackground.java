// Stand-in for the outside chart library's graph background (fill and effect); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class GraphBackground extends PropertyBag
{
  public GraphBackground()
  {
  }

  public SFX getSFX()
  {
    return child("SFX", SFX::new);
  }

  public Color getFillColor()
  {
    return getColor("fillColor", Color.WHITE);
  }

  public void setFillColor(Color color)
  {
    setProperty("fillColor", color);
  }

  public boolean isFillTransparent()
  {
    return getBoolean("fillTransparent", false);
  }

  public void setFillTransparent(boolean transparent)
  {
    setProperty("fillTransparent", transparent);
  }
}
