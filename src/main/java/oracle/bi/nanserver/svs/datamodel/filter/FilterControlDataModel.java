/*
 * Declares what a filter control's data model exposes to clients: its parsed runtime definition,
 * its valid values, its optional range limits, whether more windows of values remain to fetch, and
 * whether the values are constrained.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterControlRuntimeDataDefn;

@ClientModel
@ClientModelAlias("IFilterControlDataModel")
@ClientVersion(value=2.0)
public interface FilterControlDataModel extends DataModel {

    public FilterControlRuntimeDataDefn getRuntimeData();

    public DataModel getValidValues();

    public String getRangeHighLimit();

    public String getRangeLowLimit();

    public boolean isLastWindow();

    public void setIsLastWindow(boolean isLastWindow);

    public boolean isConstrained();

}
