/*
 * Pairs each data-model kind with its display text and keeps a static map from that text back to
 * the constant.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

@ClientModel
public enum DataModelType {
  
  DEFAULT("default"),
  NOROWS("noRows"); 
  
  private final String displayValue;
  /**
   * Has no initializer because enum constants are built before other static initializers run; an
   * initializer would replace the map the constructors filled.
   */
  private static Map<String, DataModelType> displayValueMap;
  
  private DataModelType(String displayValue) {
    this.displayValue = displayValue;
    addToDisplayValueMap();
  }
  
  private void addToDisplayValueMap() {
    if (displayValueMap == null) {
      displayValueMap = new HashMap<String, DataModelType>(2);
    }
    displayValueMap.put(this.displayValue, this);
  }
  
  public String getDisplayValue() {
    return displayValue;
  }

  /**
   * Matches exactly and with case; find("noRows") gives NOROWS, and find("NOROWS") gives null.
   */
  public static DataModelType find(String value) {
    return displayValueMap.get(value);
  }

}
