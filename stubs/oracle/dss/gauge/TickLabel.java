// Stand-in for the outside gauge library's tick labels; keeps what is set and hands it back.
package oracle.dss.gauge;

import oracle.dss.dataView.managers.ViewFormat;

public class TickLabel extends BaseText
{
  public TickLabel()
  {
  }

  public ViewFormat getViewFormat()
  {
    return child("ViewFormat", new ViewFormat());
  }

  public void setContent(int content)
  {
    setProperty("content", content);
  }

  public void setNumberType(int type)
  {
    setProperty("numberType", type);
  }
}
