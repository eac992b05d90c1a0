/*
 * Names six edge kinds, each with a numeric code from 0 to 5 and a lowercase name. It resolves
 * either one back to the constant through static maps that are filled as the constants are built.
 */
package oracle.bi.nanserver.svs.model;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

@ClientModel
public enum EdgeType
{
  ROW_EDGE(0, "row"),
  COLUMN_EDGE(1, "column"),
  PAGE_EDGE(2, "page"),
  SECTION_EDGE(3, "section"),
  DATA_EDGE(4, "data"),
  LOGICAL_EDGE(5, "logical");

  
  private final int     value;
  private final String  strValue;
  
  /**
   * The first constructor call creates both maps. They must keep no initializer, because static
   * initialization after the constants would replace them.
   */
  private static Map<Integer, EdgeType> valueMap;
  private static Map<String, EdgeType> strValueMap;
  
  private EdgeType( final int value, final String strValue )
  {
    this.value = value;
    this.strValue = strValue;
    addToValueMap();
  }
  
  private void addToValueMap()
  {
    if ( null == valueMap )
    {
      valueMap = new HashMap<Integer, EdgeType>(5);
    }
    valueMap.put(this.value, this);      
    
    if ( null == strValueMap )
    {
      strValueMap = new HashMap<String, EdgeType>(5);
    }
    strValueMap.put(this.strValue, this);
  }
  
  public int getValue()
  {
    return value;
  }
  
  public static EdgeType find(int value)
  {
    EdgeType result = valueMap.get(value);
    if (result != null)
    {
      return result;
    }
    // Any code outside 0 to 5, such as 6, ends here.
    throw new IllegalArgumentException("Invalid axis type property: " + value);
  };
  
  public static EdgeType fromString(final String strValue)
  {
     EdgeType result = strValueMap.get(strValue);
      if (result != null)
      {
        return result;
      }
      throw new IllegalArgumentException("Invalid axis type property: " + strValue);
  };
  
  public String getPropertyKey()
  {
    // Example: COLUMN_EDGE gives "1", and find(1) turns that back into COLUMN_EDGE.
    return Integer.toString( this.value );
  }
  
  public String getPropertyKeyStr()
  {
    return strValue;
  }

};
