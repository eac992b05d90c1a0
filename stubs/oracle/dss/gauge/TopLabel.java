// Stand-in for the outside gauge library's TopLabel, the label above each gauge; keeps what is set and hands it back.
package oracle.dss.gauge;

public class TopLabel extends GaugeText
{
  public TopLabel()
  {
  }
}
