// Stand-in for the outside rules library's NumberValueDiscriminator: compares a data value with a number; keeps what is set.
package oracle.dss.rules.discriminator;

public class NumberValueDiscriminator extends Discriminator
{
  private final double m_value;
  private final int m_operator;

  public NumberValueDiscriminator(double value, int operator)
  {
    m_value = value;
    m_operator = operator;
  }
}
