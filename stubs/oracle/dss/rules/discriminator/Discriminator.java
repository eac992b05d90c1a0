// Stand-in for the outside rules library's Discriminator: decides which data items a rule applies to.
package oracle.dss.rules.discriminator;

public class Discriminator
{
  public Discriminator()
  {
  }
}
