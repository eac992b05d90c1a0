// Stand-in for the outside rules library's DiscriminatorRule: a discriminator with the style it applies; keeps what is set.
package oracle.dss.rules;

import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.rules.discriminator.Discriminator;

public class DiscriminatorRule
{
  private Discriminator m_discriminator;
  private GraphStyle m_style;

  public DiscriminatorRule()
  {
  }

  public void setDiscriminator(Discriminator discriminator)
  {
    m_discriminator = discriminator;
  }

  public Discriminator getDiscriminator()
  {
    return m_discriminator;
  }

  public void setFixedMergeable(GraphStyle style)
  {
    m_style = style;
  }

  public GraphStyle getFixedMergeable()
  {
    return m_style;
  }
}
