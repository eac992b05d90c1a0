/*
 * Client-model contract for a grand total: it adds an edge-level grand total position to the id,
 * aggregation rule and formats shared through DisplayTotal.
 */
package oracle.bi.nanserver.svs.metadata.table;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("IDisplayGrandTotal")
public interface DisplayGrandTotal extends DisplayTotal {
    
    /**
     * @return grandTotalPosition
     */
    EdgeDefn.GrandTotalPosition getGrandTotalPosition();
    /**
     * @param position grandTotalPosition
     */
    void setGrandTotalPosition(EdgeDefn.GrandTotalPosition position);
    
}
