// Stand-in for the outside data-view library's LayerMetadataMap: the list of item names a data provider supports.
package oracle.dss.util;

public class LayerMetadataMap
{
  private final String[] m_items;

  public LayerMetadataMap(String[] supportedItems)
  {
    m_items = supportedItems == null ? new String[0] : supportedItems.clone();
  }
}
