/*
 * Carries filter control selections and a filter level as data model options, and writes them into
 * a data model call as the P0 and P1 request parameters; the service uses this in place of its own
 * action-based parameters for any options that are not the SAW data model type.
 */
package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts;
import oracle.bi.nanserver.svs.datamodel.filter.FilterConstants;
import oracle.bi.nanserver.svs.datamodel.filter.FilterControlSelections;

/**
 * <p>
 * Title:
 * SAWFiltersSvsOpts
 * </p>
 * <p>
 * Description:
 * Data model service options carrying filter control selections
 * and the filter level.
 * </p>
 *
 * @see oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts
 */
public class SAWFiltersSvsOpts extends oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts {

  public FilterControlSelections filterValues;
  
  /**
   * Defaults to report level, so P1 is sent unless a caller sets this to null.
   */
  public FilterConstants.FilterLevels level = FilterConstants.FilterLevels.REPORT;

  /**
   * Constructor
   */
  public SAWFiltersSvsOpts() {

    super();
  }

  /**
   * Constructor.
   *
   * @param opts The DataModelSvsOpts instance to copy.
   */
  public SAWFiltersSvsOpts(DataModelSvsOpts opts) {

    // With null input, every field keeps its default; otherwise only these nine inherited fields
    // are copied.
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
    }
  }

  /**
   * The action is ignored: P0 and P1 depend only on this object's fields.
   */
  @Override
  public void populateParams(DataModelRpcCall call, String action) throws XMLStreamException {

    if (filterValues != null) {

      call.setRequestParamValue("P0", filterValues.toXML());

    }

    if (level != null) {
      call.setRequestParamValue("P1", level.getLevel());

    }
  }
}
