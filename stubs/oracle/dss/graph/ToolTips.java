// Stand-in for the outside chart library's ToolTips font settings; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class ToolTips extends PropertyBag
{
  public ToolTips()
  {
  }

  public GraphFont getGraphFont()
  {
    return child("GraphFont", new GraphFont());
  }
}
