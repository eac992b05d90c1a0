// Stand-in for the outside gauge library's tick marks; keeps what is set and hands it back.
package oracle.dss.gauge;

import oracle.dss.util.PropertyBag;

public class TickMark extends PropertyBag
{
  public TickMark()
  {
  }

  public int getContent()
  {
    return getInt("content", 1);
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

  public int getMinorTickCount()
  {
    return getInt("minorTickCount", 0);
  }

  public void setMinorTickCount(int count)
  {
    setProperty("minorTickCount", count);
  }
}
