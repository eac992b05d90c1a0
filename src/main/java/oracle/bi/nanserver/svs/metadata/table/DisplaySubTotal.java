/*
 * Client-model contract for a subtotal: it adds a level-level subtotal position and a
 * total-labels-only flag to the id, aggregation rule and formats shared through DisplayTotal.
 */
package oracle.bi.nanserver.svs.metadata.table;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("IDisplaySubTotal")
public interface DisplaySubTotal extends DisplayTotal {
    
    /**
     * @return subTotalPosition
     */
    LevelDefn.SubTotalPosition getSubTotalPosition();
    /**
     * @param position subTotalPosition
     */
    void setSubTotalPosition(LevelDefn.SubTotalPosition position);
    /**
     * @return totalLabelsOnly
     */
    boolean isTotalLabelsOnly();
    /**
     * @param labels totalLabelsOnly
     */
    void setTotalLabelsOnly(Boolean labels);
    
}
