// Stand-in for the outside gauge library's SFX fill effect (fill type and gradient stops); keeps what is set and hands it back.
package oracle.dss.gauge;

public class SFX extends oracle.dss.graph.SFX
{
  public SFX()
  {
  }
}
