// Stand-in for the outside data-view library's MetadataMap: the list of item names a data provider supports.
package oracle.dss.util;

public class MetadataMap
{
  private final String[] m_items;

  public MetadataMap(String[] supportedItems)
  {
    m_items = supportedItems == null ? new String[0] : supportedItems.clone();
  }
}
