// Stand-in for the outside rules library's QDRDiscriminator: picks data items by dimension members; keeps what is set.
package oracle.dss.rules.discriminator;

import oracle.dss.util.QDR;

public class QDRDiscriminator extends Discriminator
{
  private final QDR m_qdr;
  private final int m_type;

  public QDRDiscriminator(QDR qdr, int type)
  {
    m_qdr = qdr;
    m_type = type;
  }
}
