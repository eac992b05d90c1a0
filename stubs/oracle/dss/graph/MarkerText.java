// Stand-in for the outside chart library's data-label (marker text) settings; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.PropertyBag;

public class MarkerText extends PropertyBag
{
  public MarkerText()
  {
  }

  public GraphFont getGraphFont()
  {
    return child("GraphFont", new GraphFont());
  }

  public boolean isVisible()
  {
    return getBoolean("visible", false);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }

  /** The format of one value kind of a marker (0 the first, 1 the second, ...). */
  public ViewFormat getViewFormat(int which)
  {
    return child("ViewFormat#" + which, new ViewFormat());
  }

  public void setMarkerTextPlace(int place)
  {
    setProperty("markerTextPlace", place);
  }
}
