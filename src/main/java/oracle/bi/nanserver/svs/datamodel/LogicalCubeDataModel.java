package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

/**
 * Definition of LogicalCubeDataModel.
 * 
 */
@ClientModel
@ClientModelAlias("ILogicalCubeDataModel")
public interface LogicalCubeDataModel extends CubeDataModel {
  /**
   * Check if the logical cube is reduced to one datapoint.
   * 
   * @return true if the owner datamodel has been mapped to one data point.
   */
  public boolean isDataPointModel();

  /**
   * Get a reference to the super data model of this logical model.
   * 
   * @return A reference to the super data model of this logical model.
   */
  public CubeDataModel getSuperModel();
}
