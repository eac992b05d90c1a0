// Stand-in for the outside chart library's LegendText font settings; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class LegendText extends PropertyBag
{
  public LegendText()
  {
  }

  public GraphFont getGraphFont()
  {
    return child("GraphFont", new GraphFont());
  }
}
