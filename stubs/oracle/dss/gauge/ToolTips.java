// Stand-in for the outside gauge library's tooltip text font settings; keeps what is set and hands it back.
package oracle.dss.gauge;

public class ToolTips extends BaseText
{
  public ToolTips()
  {
  }
}
