// Stand-in for the outside rules library's CompositeDiscriminator: joins two discriminators with an operator; keeps what is set.
package oracle.dss.rules.discriminator;

public class CompositeDiscriminator extends Discriminator
{
  private int m_condOperator;
  private Discriminator m_left;
  private Discriminator m_right;

  public CompositeDiscriminator()
  {
  }

  public void setCondOperator(int operator)
  {
    m_condOperator = operator;
  }

  public void setLeft(Discriminator left)
  {
    m_left = left;
  }

  public void setRight(Discriminator right)
  {
    m_right = right;
  }
}
