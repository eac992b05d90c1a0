package oracle.bi.nanserver.svs.security;

import java.util.HashMap;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * This enum stores the privileges supported by BI services.
 *
 */

@ClientModel

public enum Privilege
{
  ACCESS_ANSWERS("Access.Global Answers"),
  CATALOG_CREATE_FOLDERS("Catalog.Create Folders"),
  ACCESS_BIO("Access.Global Office Integration");
  
  private final String value;
  
  private static java.util.Map<String, Privilege> valueMap;
  
  private Privilege(String v) 
  {
    this.value = v;
    addToValueMap();
  }
  
  // static fields are not yet initialized while enum constants are constructed,
  // so the map is created lazily here
  private void addToValueMap()
  {
    if (valueMap == null)
    {
      // Three constants are added, so the initial capacity of 2 forces one resize. It has no
      // effect on correctness.
      valueMap = new HashMap<String, Privilege>(2);
    }
    valueMap.put(value, this);
  }
  
  public String getValue()
  {
    return value;
  }
  
  /**
   * Looks up by display value, for example "Catalog.Create Folders" returns
   * CATALOG_CREATE_FOLDERS. An unknown or null value throws IllegalArgumentException and never
   * returns null.
   */
  public static Privilege find(String v) 
  {
      Privilege c = valueMap.get(v);
      if (c != null) 
      {
        return c;
      }
      throw new IllegalArgumentException("Invalid Privilege: " + v);
  }
}
