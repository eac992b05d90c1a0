// Stand-in for the outside gauge library's background of a set of gauges; keeps what is set and hands it back.
package oracle.dss.gauge;

import java.awt.Color;

import oracle.dss.util.FilledPart;

public class GaugeSetBackground extends FilledPart
{
  public GaugeSetBackground()
  {
  }

  public Color getBorderColor()
  {
    return getColor("borderColor", null);
  }

  public void setBorderColor(Color color)
  {
    setProperty("borderColor", color);
  }

  public SFX getSFX()
  {
    return child("SFX", new SFX());
  }
}
