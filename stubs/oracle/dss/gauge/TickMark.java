// Stand-in for the outside gauge library's tick marks; keeps what is set and hands it back.
package oracle.dss.gauge;

import oracle.dss.util.PropertyBag;

public class TickMark extends PropertyBag
{
  public TickMark()
  {
  }

  public void setContent(int content)
  {
    setProperty("content", content);
  }

  public int getMajorTickCount()
  {
    return getInt("majorTickCount", 5);
  }

  public void setMajorTickCount(int count)
  {
    setProperty("majorTickCount", count);
  }

  public void setMinorTickCount(int count)
  {
    setProperty("minorTickCount", count);
  }
}
