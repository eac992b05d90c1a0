package oracle.bi.nanserver.svs.metadata.pivot;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

/**
 * Client-visible view interface. It adds only the trellis type to PivotView.
 */
@ClientModel
@ClientModelAlias("ITrellisView")
public interface TrellisView extends PivotView
{
    /**
     * Returns the type of the trellis view.
     * 
     * @return The view type.
     */
    public TrellisViewDefn.TrellisViewType getTrellisViewType();
}
