/*
 * Client-visible chart data model that carries a geometry XML string and the CubeDataModel behind
 * the chart, with a getter and setter for each.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModel;

@ClientModel
@ClientModelAlias("IDVTChartDataModel")
public interface DVTChartDataModel extends DataModel
{
    String getGeomXML()  throws BISvsException;
    void setGeomXML(String s)  throws BISvsException;

    CubeDataModel getCubeDataModel();
    void setCubeDataModel(CubeDataModel subsetdataModel);
}
