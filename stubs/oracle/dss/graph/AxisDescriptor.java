// Stand-in for the outside chart library's axis descriptor: which axes a graph type has.
package oracle.dss.graph;

public class AxisDescriptor
{
  private final boolean m_o1;
  private final boolean m_x1;
  private final boolean m_y1;
  private final boolean m_y2;

  public AxisDescriptor(boolean o1, boolean x1, boolean y1, boolean y2)
  {
    m_o1 = o1;
    m_x1 = x1;
    m_y1 = y1;
    m_y2 = y2;
  }

  public boolean hasO1()
  {
    return m_o1;
  }

  public boolean hasX1()
  {
    return m_x1;
  }

  public boolean hasY1()
  {
    return m_y1;
  }

  public boolean hasY2()
  {
    return m_y2;
  }
}
