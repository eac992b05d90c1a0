// Stand-in for the outside rules library's PositionDiscriminator: picks a data item by its position; keeps what is set.
package oracle.dss.rules.discriminator;

import oracle.dss.util.DataComponentInfo;

public class PositionDiscriminator extends Discriminator
{
  private final DataComponentInfo m_info;

  public PositionDiscriminator(DataComponentInfo info)
  {
    m_info = info;
  }

  public DataComponentInfo getDataComponentInfo()
  {
    return m_info;
  }
}
