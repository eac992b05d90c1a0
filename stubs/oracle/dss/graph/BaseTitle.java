// Stand-in for the outside chart library's title base (text, visibility, font); keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class BaseTitle extends PropertyBag
{
  public BaseTitle()
  {
  }

  public String getText()
  {
    return getString("text", "");
  }

  public void setText(String text)
  {
    setProperty("text", text);
  }

  public boolean isVisible()
  {
    return getBoolean("visible", false);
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
