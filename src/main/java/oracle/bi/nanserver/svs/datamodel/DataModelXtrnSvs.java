package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.metadata.ViewDefn;

/** 
 * Service for getting the DataModels of a View
 */
@Service
@Remotable
public interface DataModelXtrnSvs extends BISvs
{
  /**
   * Returns the DataModels for the given view definition. Use this form when the caller already
   * holds the definition instead of only its id.
   */
  public DataModelList getDataModels(ViewDefn viewDefn) throws BISvsException;
  
  /**
   * Same as the single-argument form, with service options added to control the request.
   */
  public DataModelList getDataModels(ViewDefn viewDefn, DataModelSvsOpts dataModelSvsOpts) throws BISvsException;

  /**
   * Retrieves the DataModels for a given view id.
   * 
   * @param viewId
   * @throws BISvsException
   */
  public DataModelList getDataModels(String viewId)
      throws BISvsException;

  /**
   * Retrieves the DataModels for a given view id with options.
   * 
   * @param viewId
   * @param _svsOpts
   *          - Service options
   * 
   * @return DataModelList
   */
  public DataModelList getDataModels(String viewId, DataModelSvsOpts _svsOpts)
      throws BISvsException;
}
