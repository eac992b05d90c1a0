// Stand-in for the outside chart library's pie-slice labels; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.PropertyBag;

public class SliceLabel extends PropertyBag
{
  public SliceLabel()
  {
  }

  public ViewFormat getViewFormat()
  {
    return child("ViewFormat", new ViewFormat());
  }

  /** 0 value, 1 percent, 2 label, 3 label and percent, 4 label and value. */
  public int getTextType()
  {
    return getInt("textType", 1);
  }

  public void setTextType(int type)
  {
    setProperty("textType", type);
  }

  public boolean isVisible()
  {
    return getBoolean("visible", true);
  }

  public void setVisible(boolean visible)
  {
    setProperty("visible", visible);
  }

  public GraphFont getGraphFont()
  {
    return child("GraphFont", new GraphFont());
  }
}
