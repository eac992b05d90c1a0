// Stand-in for the outside chart library's rule-style manager: hands rule bundles to a graph, which applies them when drawing.
package oracle.dss.graph.managers;

import java.util.Vector;

import oracle.dss.graph.CommonGraph;
import oracle.dss.rules.RuleBundle;

public class GraphRuleStyles
{
  public GraphRuleStyles()
  {
  }

  public void setBundles(CommonGraph graph, Vector<RuleBundle> bundles)
  {
    graph.setRuleBundles(bundles);
  }
}
