// Stand-in for the outside chart library's PieFrame, the pie frame; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class PieFrame extends PropertyBag
{
  public PieFrame()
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
