package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import java.util.Map;

import oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts;
import oracle.bi.nanserver.svs.datamodel.GFPSelections;

/**
 * 
 * <p> Title: SAWDataModelSvsOpts</p>
 * <p> Description: Data model service options for SAW. This class also
 * contains selection parameters used for specific actions.
 * </p>
 * 
 * @see oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts
 */
public class SAWDataModelSvsOpts extends oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts {

  /**
   * This value is serialized into P0 for the applyFilter and prompt actions.
   */
  public GFPSelections promptValues;

  /**
   * These three values are sent as P0, P1 and P2 for the drill action.
   */
  public String drillColumns;
  public String queryColumns;
  public String columnValues;
  
  /**
   * The Report event parameters for a drill server action. Each non-empty
   * entry is passed through as a request parameter.
   */
  public Map<String,String> eventParams;

  /**
   * Constructor
   */
  public SAWDataModelSvsOpts() {

    super();

  }

  /**
   * Constructor.
   * 
   * @param opts The DataModelSvsOpts instance to copy. 
   */
  public SAWDataModelSvsOpts(DataModelSvsOpts opts) {
    
    // A null source leaves the defaults in place. Only the base fields listed here are copied, so
    // columnSelectorValue, the other new fields and any map are shared, not deep-copied.
    if (opts != null) {
    
      this.batchSize = opts.batchSize;
      this.ignoreGFP = opts.ignoreGFP;
      this.stateId = opts.stateId;
      this.viewId = opts.viewId;
      this.waitDuration = opts.waitDuration;
      this.columnSelectorValue = opts.columnSelectorValue;
      this.viewSelectorValue = opts.viewSelectorValue;
      this.startRow = opts.startRow;
      this.parameters = opts.parameters;
      this.apiVersion = opts.apiVersion;
      this.bypassCache =  opts.bypassCache;
      this.searchID = opts.searchID;
      this.includeFormattedJSONData = opts.includeFormattedJSONData;
      this.usageTrackingPathInfo = opts.usageTrackingPathInfo;
    
    }
  }
}
