// Stand-in for the outside data-view library's MetadataMap: the list of item names a data provider supports.
package oracle.dss.util;

import java.util.Arrays;

public class MetadataMap
{
  private final String[] m_items;

  public MetadataMap(String[] supportedItems)
  {
    m_items = supportedItems == null ? new String[0] : supportedItems.clone();
  }

  public String[] getItems()
  {
    return m_items.clone();
  }

  public boolean containsItem(String item)
  {
    return Arrays.asList(m_items).contains(item);
  }
}
