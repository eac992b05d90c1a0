// Stand-in for the outside chart library's common part of the graph's plot and legend areas: fill, border and visibility; keeps what is set and hands it back.
package oracle.dss.graph;

public abstract class BorderedArea extends FilledArea
{
  public boolean isBorderTransparent()
  {
    return getBoolean("borderTransparent", false);
  }

  public void setBorderTransparent(boolean transparent)
  {
    setProperty("borderTransparent", transparent);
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
