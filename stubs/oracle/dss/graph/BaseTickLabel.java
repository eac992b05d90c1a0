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
    return child("GraphFont", GraphFont::new);
  }

  public int getTextRotation()
  {
    return getInt("textRotation", 0);
  }

  public void setTextRotation(int rotation)
  {
    setProperty("textRotation", rotation);
  }

  public int getAutomaticRotation()
  {
    return getInt("automaticRotation", 1);
  }

  public void setAutomaticRotation(int rotation)
  {
    setProperty("automaticRotation", rotation);
  }

  public int getTickLabelSkipMode()
  {
    return getInt("tickLabelSkipMode", 1);
  }

  public void setTickLabelSkipMode(int mode)
  {
    setProperty("tickLabelSkipMode", mode);
  }

  public boolean isWordWrapEnabled()
  {
    return getBoolean("wordWrapEnabled", true);
  }

  public void setWordWrapEnabled(boolean enabled)
  {
    setProperty("wordWrapEnabled", enabled);
  }

  public int getHorizontalAlignment()
  {
    return getInt("horizontalAlignment", 0);
  }

  public void setHorizontalAlignment(int alignment)
  {
    setProperty("horizontalAlignment", alignment);
  }
}
