// Stand-in for the outside data-view library's QDR: a set of dimension/member pairs naming a data point.
package oracle.dss.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class QDR
{
  private final Map<String, String> m_pairs = new LinkedHashMap<String, String>();

  public QDR()
  {
  }

  public void addDimMemberPair(String dimension, String member)
  {
    m_pairs.put(dimension, member);
  }

  @Override
  public String toString()
  {
    return m_pairs.toString();
  }
}
