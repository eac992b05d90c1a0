// Stand-in for the outside chart library's SFX fill effect (fill type and gradient stops); keeps what is set and hands it back.
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.PropertyBag;

public class SFX extends PropertyBag
{
  public SFX()
  {
  }

  public void setFillType(int type)
  {
    setProperty("fillType", type);
  }

  public int getGradientDirection()
  {
    return getInt("gradientDirection", 0);
  }

  public void setGradientDirection(int direction)
  {
    setProperty("gradientDirection", direction);
  }

  public int getGradientNumStops()
  {
    return getInt("gradientNumStops", 0);
  }

  public void setGradientNumStops(int stops)
  {
    setProperty("gradientNumStops", stops);
  }

  public void setGradientStopColor(Color color, int stop)
  {
    setProperty("gradientStopColor" + stop, color);
  }

  public double getGradientStopPosition(int stop)
  {
    return getDouble("gradientStopPosition" + stop, 0);
  }

  public void setGradientStopPosition(double position, int stop)
  {
    setProperty("gradientStopPosition" + stop, position);
  }
}
