/*
 * Client-visible type for a filter view; it adds nothing to the View contract.
 */
package oracle.bi.nanserver.svs.metadata.filter;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.View;

@ClientModel
@ClientModelAlias(value = "IFilterView")
public abstract interface FilterView
  extends View
{}
