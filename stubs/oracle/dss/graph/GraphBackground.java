// Stand-in for the outside chart library's graph background (fill and effect); keeps what is set and hands it back.
package oracle.dss.graph;

public class GraphBackground extends FilledArea
{
  public GraphBackground()
  {
  }

  public SFX getSFX()
  {
    return child("SFX", new SFX());
  }
}
