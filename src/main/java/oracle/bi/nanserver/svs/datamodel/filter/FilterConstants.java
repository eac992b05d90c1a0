/*
 * Defines the name of the filter control collection, the prefix for filter control state paths,
 * and the FilterLevels enum, which ties each filter scope to a lowercase key and looks scopes up
 * by that key. Each constant registers itself in a shared lookup map while it is being built, and
 * find reads from that map.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;

public class FilterConstants
{
    // ******************************************************************************************
    // Fields
    // ******************************************************************************************
    public static String FILTER_CONTROL_COLLECTION= "filterControls";
    public static String FILTER_CONTROL_STATE_PATH_PREFIX = "y:";
    
    // ******************************************************************************************
    // Nested Classes
    // ******************************************************************************************
    @ClientModel
    @ClientVersion(2.0)
    public static enum FilterLevels
    {
        VIEW ("view"),
        LAYOUT_CONTAINER ("layout"),
        CANVAS ("canvas"),
        REPORT ("report"),
        STAGE ("stage"),
        TENANT ("tenant");

        private String level;
        /**
         * Has no initializer because the constants are built first and fill the map through
         * addToValueMap; an initializer would run after them and replace the filled map.
         */
        private static Map<String, FilterLevels> valueMap;

        private FilterLevels(String value)
        {
            this.level = value;
            addToValueMap();

        }

        public String getLevel()
        {
            return this.level;
        }

        private void addToValueMap()
        {
            if (valueMap == null)
            {
                valueMap = new HashMap<String, FilterLevels>(3);
            }
            valueMap.put(this.level, this);
        }

        /**
         * Returns the constant whose key matches exactly, e.g. "canvas" gives CANVAS. Any other
         * string, including null or "Canvas", throws IllegalArgumentException.
         */
        public static FilterLevels find(String operName)
        {
            FilterLevels op = valueMap.get(operName);
            if (op != null)
                return op;
            else
                throw new IllegalArgumentException("Invalid Scope: " + operName);
        }
    }
}
