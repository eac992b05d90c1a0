// Stand-in for the outside gauge library's plot area of a gauge; keeps what is set and hands it back.
package oracle.dss.gauge;

import oracle.dss.util.FilledPart;

public class PlotArea extends FilledPart
{
  public PlotArea()
  {
  }
}
