// Stand-in for the outside data-view library's DataComponentHandle: a drawn data item at one series and group.
package oracle.dss.dataView;

public class DataComponentHandle extends ComponentHandle
{
  private final int m_series;
  private final int m_group;

  public DataComponentHandle(String name, int series, int group)
  {
    super(name);
    m_series = series;
    m_group = group;
  }

  public int getSeries()
  {
    return m_series;
  }

  public int getGroup()
  {
    return m_group;
  }

  /** The data row of the item: its series. */
  public int getRow()
  {
    return m_series;
  }

  /** The data column of the item: its group. */
  public int getColumn()
  {
    return m_group;
  }
}
