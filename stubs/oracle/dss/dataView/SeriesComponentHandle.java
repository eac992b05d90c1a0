// Stand-in for the outside data-view library's SeriesComponentHandle: a drawn part that belongs to one series.
package oracle.dss.dataView;

public class SeriesComponentHandle extends ComponentHandle
{
  private final int m_series;

  public SeriesComponentHandle(String name, int series)
  {
    super(name);
    m_series = series;
  }

  public int getSeries()
  {
    return m_series;
  }
}
