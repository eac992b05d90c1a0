// Stand-in for the outside chart library's tick-label settings; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.PropertyBag;

public class BaseTickLabel extends PropertyBag
{
  public BaseTickLabel()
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

  public GraphFont getGraphFont()
  {
    return child("GraphFont", new GraphFont());
  }

  public void setTextRotation(int rotation)
  {
    setProperty("textRotation", rotation);
  }

  public void setAutomaticRotation(int rotation)
  {
    setProperty("automaticRotation", rotation);
  }

  public void setTickLabelSkipMode(int mode)
  {
    setProperty("tickLabelSkipMode", mode);
  }

  public void setWordWrapEnabled(boolean enabled)
  {
    setProperty("wordWrapEnabled", enabled);
  }

  public void setHorizontalAlignment(int alignment)
  {
    setProperty("horizontalAlignment", alignment);
  }
}
