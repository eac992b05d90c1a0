// Stand-in for the outside data-view library's ComponentHandle: names a drawn part of a chart.
package oracle.dss.dataView;

public class ComponentHandle
{
  private final String m_name;

  public ComponentHandle(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  @Override
  public String toString()
  {
    return m_name;
  }
}
