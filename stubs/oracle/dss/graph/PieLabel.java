// Stand-in for the outside chart library's PieLabel, the pie labels; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class PieLabel extends PropertyBag
{
  public PieLabel()
  {
  }

  public boolean isVisible()
  {
    return getBoolean("visible", true);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }
}
