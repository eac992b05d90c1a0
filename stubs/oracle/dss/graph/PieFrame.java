// Stand-in for the outside chart library's PieFrame, the pie frame; keeps what is set.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class PieFrame extends PropertyBag
{
  public PieFrame()
  {
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }
}
