// Stand-in for the outside gauge library's common part of the labels above and below each gauge; keeps what is set and hands it back.
package oracle.dss.gauge;

/** A text for all gauges, or one per gauge index; the position 0 is automatic, 1 fixed. */
public abstract class GaugeText extends BaseText
{
  public void setPosition(int position)
  {
    setProperty("position", position);
  }

  public String getText()
  {
    return getString("text", null);
  }

  public void setText(String text)
  {
    setProperty("text", text);
  }

  /** The text of one gauge: its own when set, else the text for all. */
  public String getText(int gauge)
  {
    return getString("text" + gauge, getText());
  }

  public void setText(int gauge, String text)
  {
    setProperty("text" + gauge, text);
  }
}
