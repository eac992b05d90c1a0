// Stand-in for the outside gauge library's legend text font settings; keeps what is set and hands it back.
package oracle.dss.gauge;

public class LegendText extends BaseText
{
  public LegendText()
  {
  }
}
