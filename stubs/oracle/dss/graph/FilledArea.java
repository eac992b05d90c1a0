// Stand-in for the outside chart library's common part of the graph's filled areas (background, plot, legend): whether the fill is transparent; keeps what is set and hands it back.
package oracle.dss.graph;

import oracle.dss.util.FilledPart;

public abstract class FilledArea extends FilledPart
{
  public boolean isFillTransparent()
  {
    return getBoolean("fillTransparent", false);
  }

  public void setFillTransparent(boolean transparent)
  {
    setProperty("fillTransparent", transparent);
  }
}
