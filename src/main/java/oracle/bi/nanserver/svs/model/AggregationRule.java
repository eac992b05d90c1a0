package oracle.bi.nanserver.svs.model;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

@ClientModel
public enum AggregationRule
{
 /**
  * AVG aggregates data by computing it's average.
  */
  AVG("avg"),

  /**
   * Return the n-bottom non-server aggregated records for a hierarchical column as defined by the hierarchical nesting rules. It returns all records for all levels other then
   * the level of the column
   */
  BOTTOM_N("bottomN"),

  /**
   * COMPLEX leaves the aggregation up to the resolution rules.
   */
  COMPELX("complex"),

  /**
   * COUNT aggregates data by counting NULL values and non-NULL values.
   */
  COUNT("count"),

  /**
   * COUNT_DISTINCT aggregates data by counting and eliminating duplicate values and non-NULL values.
   */
  COUNT_DISTINCT("countDistinct"),

  /**
   * COUNT_STAR aggregates data by counting NULL values and non-NULL values.
   */
  COUNT_STAR("countStar"),

  /**
   * Default aggregation rule inherits parents aggregation rule. It is used in parents that allow for child aggregations.
   */
  DEFAULT("default"),

  /**
   * Leaf member aggregation
   */
  DIM_AGGR("dimAggr"),

  /**
   * FIRST returns the first member in the dimension level
   */
  FIRST("first"),
  
  /**
   * LAST returns the last member in the dimension level
   */
  LAST("last"),

  /**
   * MIN aggregates data by determining its minimum value.
   */
  MIN("min"),

  /**
   * MAX aggregates data by determining its maximum value.
   */
  MAX("max"),

  /**
   * No aggregation rule.
   */
  NONE("none"),

  /**
   * The aggregate function is Percentile
   */
  PERCENTILE("percentile"),

  /**
   * The aggregate function is Rank
   */
  RANK("rank"),

  /**
   * Server aggregation rule.
   */
  SERVER("server"),

  /**
   * For an aggregation computation that is performed for a hierarchical column as defined by the hierarchical nesting rules. It returns data for each level and for the details
   * level
   */
  SUB_TOTAL("subTotal"),

  /**
   * SUM aggregates data by adding its values.
   */
  SUM("sum"),

  /**
   * Return the n-top non-server aggregated records for a hierarchical column as defined by the hierarchical nesting rules. It returns all records for all levels other then the
   * level of the column.
   */
  TOP_N("topN"),

  /**
   * UNKNOWN aggregation rule. Use when the current expression doesn't affect the aggregation rule of the object as a whole.
   */
  UNKNOWN("unknown"),

  /**
   * Server aggregate rule.
   */
  SERVER_AGGREGATE("serverAggregate");

  /**
   * The value string is the key that find resolves, so each constant's value must be unique or a
   * later constant overwrites an earlier one in the map.
   */
  private final String value;
  private static Map<String, AggregationRule> valueMap;

  private AggregationRule(String value)
  {
    this.value = value;
    // Enum constants are constructed before static initializers run, so the map cannot be built by
    // a static field initializer; it is created lazily inside the constructor instead.
    addToValueMap();
  }

  private void addToValueMap()
  {
    // valueMap is null when the first constant is constructed, so the first call creates it with
    // room for 21 entries, one per constant.
    if (valueMap == null)
      valueMap = new HashMap<String, AggregationRule>(21);

    valueMap.put(this.value, this);
  }

  public String getValue()
  {
    return value;
  }

  /**
   * Lookup is by the exact, case-sensitive value string, for example "countDistinct" returns
   * COUNT_DISTINCT; an unknown or null value throws IllegalArgumentException.
   */
  public static AggregationRule find(String value)
  {
    AggregationRule result = valueMap.get(value);
    if (result == null)
      throw new IllegalArgumentException("Invalid AggregationRule: " + value); //$NON-NLS-1$

    return result;
  }
}
