// Stand-in for the outside data-view library's GroupComponentHandle: a drawn part that belongs to one group.
package oracle.dss.dataView;

public class GroupComponentHandle extends ComponentHandle
{
  private final int m_group;

  public GroupComponentHandle(String name, int group)
  {
    super(name);
    m_group = group;
  }

  public int getGroup()
  {
    return m_group;
  }
}
