package oracle.bi.nanserver.svs.metadata.pivot;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.table.TableView;

/** Pivot View model interface */
@ClientModel()
@ClientModelAlias({ "IPivotView" })
public interface PivotView 
  extends TableView
{
  // This interface currently does not add anything over the Table View
}
