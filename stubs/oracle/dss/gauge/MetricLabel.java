// Stand-in for the outside gauge library's metric label, the value shown with each gauge; keeps what is set and hands it back.
package oracle.dss.gauge;

import oracle.dss.dataView.managers.ViewFormat;

public class MetricLabel extends BaseText
{
  public MetricLabel()
  {
  }

  public ViewFormat getViewFormat()
  {
    return child("ViewFormat", new ViewFormat());
  }

  public void setViewFormat(ViewFormat format)
  {
    setChild("ViewFormat", format);
  }

  public void setPosition(int position)
  {
    setProperty("position", position);
  }
}
