// Stand-in for the outside rules library's RuleBundle: an ordered list of rules; keeps what is added.
package oracle.dss.rules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RuleBundle
{
  private final List<DiscriminatorRule> m_rules = new ArrayList<DiscriminatorRule>();

  public RuleBundle()
  {
  }

  public void addRule(DiscriminatorRule rule)
  {
    m_rules.add(rule);
  }

  public List<DiscriminatorRule> getRules()
  {
    return Collections.unmodifiableList(m_rules);
  }
}
