// Stand-in for the outside gauge library's title of a set of gauges; keeps what is set and hands it back.
package oracle.dss.gauge;

public class GaugeSetTitle extends BaseText
{
  public GaugeSetTitle()
  {
  }

  public String getText()
  {
    return getString("text", "");
  }

  public void setText(String text)
  {
    setProperty("text", text);
  }
}
