/*
 * Enumerates the per-cell properties of the cube data model, pairing each constant with a numeric
 * id and a string key. A static id-to-constant map lets an id be turned back into its constant.
 * The map is filled as a side effect of constructing each constant: the constructor calls
 * addMapValue, which creates the map on first use and registers the constant under its id, and
 * find answers from that map. Enum constants are constructed before any other static
 * initialization runs, so the map has to be created lazily inside addMapValue and cannot carry a
 * field initializer.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;

/**
 * Marked as a client model type. The ids 0 through 30 currently match declaration order, but find
 * relies on the explicit id field and not on ordinal(). Reordering constants therefore leaves
 * lookups unchanged, while renumbering a constant changes which id finds it.
 */
@ClientModel
public enum CellProperty {
    /**
     * Each constant passes its id and key to the constructor. Ids must be unique: a repeated id
     * makes the later constant replace the earlier one in the lookup map, so find would never
     * return the first. Keys do not follow the constant names by a single rule; for example,
     * DATA_MEASURE_ID uses measureID and DEFAULT_VALUE uses default_value. Read keys through
     * getPropertyKey rather than deriving them from name().
     */
    ITEM_ID(0, "itemId"), ITEM_DRILLABLE(1, "itemDrillable"), ITEM_IS_DRILLED(2,
                                                                              "itemIsDrilled"), ITEM_LEVEL_ID(3,
                                                                                                              "itemLevelId"), ITEM_LEVEL(4,
                                                                                                                                         "itemLevel"), ITEM_LEVEL_EXTENT(5,
                                                                                                                                                                         "itemLevelExtent"), ITEM_IS_TOTAL(6,
                                                                                                                                                                                                           "itemIsTotal"), ITEM_IS_SUBTOTAL(7,
                                                                                                                                                                                                                                            "itemIsSubtotal"), ITEM_GROUP_ID(8,
                                                                                                                                                                                                                                                                             "itemGroupId"), ITEM_PARENT_START_SLICE(9,
                                                                                                                                                                                                                                                                                                                     "itemParentStartSlicec"), ITEM_POSITION(10,
                                                                                                                                                                                                                                                                                                                                                             "itemPosition"), ITEM_SLICE_POSITION(11,
                                                                                                                                                                                                                                                                                                                                                                                                  "itemSlicePosition"), ITEM_TOTAL_ID(12,
                                                                                                                                                                                                                                                                                                                                                                                                                                      "itemTotalId"), ITEM_IS_BLANK(13,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    "itemIsBlank"), ITEM_IS_GROUP(14,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  "itemIsGroup"), ITEM_IS_CALC(15,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "itemIsCalc"), ITEM_IS_MEASURE(16,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                              "itemIsMeasure"), ITEM_IS_MEASURE_ATTRIBUTE(17,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "itemIsMeasureAttribute"), ITEM_PARENT_LEVEL_ID(18,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "itemParentLevelId"), ITEM_HAS_DRILLSTEP(19,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           "itemHasDrillstep"), ITEM_PARENT_HAS_DRILLSTEP(20,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "itemParentHasDrillstep"), DEFAULT_VALUE(21,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "default_value"), KEY_VALUE(22,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "key_value"), FORMAT_SPEC_ID(23,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    "formatSpecId"), DATA_IS_TOTAL(24,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "dataIsTotal"), DATA_MEASURE_ID(25,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "measureID"), EMBEDDED_VALUE(26,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "embeddedValue"), FORMATTED_VALUE(27,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  "formattedValue"), RUNNINGBAL_DEFAULT_VALUE(28,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                              "runningBal_default_value"), RUNNINGBAL_FORMATTED_VALUE(29,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                      "runningBal_formatted_value"),
    @ClientVersion(4.0) NESTED_CUBE_MODEL(30, "nested_cube_model");

    /**
     * Filled with one entry per constant during enum initialization. It has no initializer and
     * must not get one. Static field initializers run after all constants are constructed, so an
     * initializer here would replace the filled map with an empty one, and find would then return
     * null for every id.
     */
    private static Map<Integer, CellProperty> valueMap;

    /**
     * Numeric id used as the key in valueMap; it is set once in the constructor and never changed.
     */
    private int id;
    /**
     * String form of the property, returned unchanged by getPropertyKey; for example,
     * FORMATTED_VALUE carries formattedValue.
     */
    private String propertyKey;

    /**
     * Runs once per constant, in declaration order, while the enum class initializes. Registration
     * goes through addMapValue instead of touching valueMap here because Java rejects direct
     * references to an enum's non-constant static fields from inside its constructor.
     */
    private CellProperty(int id, String propertyKey) {
        this.id = id;
        this.propertyKey = propertyKey;
        // Must come after id is assigned, since addMapValue stores the constant under the current
        // value of id. Called before the assignment, it would register every constant under 0, and
        // find(0) would return only the last one.
        addMapValue();
    }

    /**
     * Creates the map when the first constant, ITEM_ID, is built, then stores this constant under
     * its id. It runs only during enum class initialization, which the JVM performs once under its
     * initialization lock, so the null check and creation happen before any other code can reach
     * the map.
     */
    private void addMapValue() {
        if (valueMap == null) {
            // 26 is only the starting capacity; HashMap resizes as entries are added, so all 31
            // constants are stored.
            valueMap = new HashMap<Integer, CellProperty>(26);
        }
        // put replaces any existing entry for the same id, so among constants with duplicate ids
        // the one declared last is the one registered.
        valueMap.put(id, this);
    }

    /**
     * Stable numeric id, independent of ordinal(); find(getId()) returns this constant as long as
     * no other constant shares its id.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the key exactly as declared, including its mix of camel case and underscores, so
     * comparisons against it must match case exactly.
     */
    public String getPropertyKey() {
        return propertyKey;
    }

    /**
     * Reverse lookup from id to constant. find(27) returns FORMATTED_VALUE and find(30) returns
     * NESTED_CUBE_MODEL. Any id with no constant, such as -1 or 31, makes HashMap.get return null
     * rather than throw, so callers must check the result before using it.
     */
    public static CellProperty find(int id) {
        return valueMap.get(id);
    }
}
