// Stand-in for the outside data-view library's DataComponentInfo: a (row, column) position in chart data.
package oracle.dss.util;

public class DataComponentInfo
{
  private final int m_row;
  private final int m_column;

  public DataComponentInfo(int row, int column)
  {
    m_row = row;
    m_column = column;
  }

  public int getRow()
  {
    return m_row;
  }

  public int getColumn()
  {
    return m_column;
  }

  @Override
  public String toString()
  {
    return m_row + "," + m_column;
  }
}
