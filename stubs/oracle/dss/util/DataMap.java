// Stand-in for the outside data-view library's DataMap: the list of item names a data provider supports.
package oracle.dss.util;

public class DataMap
{
  private final String[] m_items;

  public DataMap(String[] supportedItems)
  {
    m_items = supportedItems == null ? new String[0] : supportedItems.clone();
  }
}
