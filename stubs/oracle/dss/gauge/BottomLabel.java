// Stand-in for the outside gauge library's BottomLabel, the label below each gauge; keeps what is set and hands it back.
package oracle.dss.gauge;

public class BottomLabel extends GaugeText
{
  public BottomLabel()
  {
  }
}
