/*
 * Common view of one level in a layer's levels list: LayerDefn serializes each level through toXML
 * and collects its display subtotals, asking only the first level for the default subtotal.
 */
package oracle.bi.nanserver.svs.metadata.table;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.XMLizable;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

/**
 * Level describes the level element for a pivot layer
 */
@ClientModel
@ClientModelAlias(value = "ILevelBase")
public interface LevelBase extends XMLizable<LevelBase> {

  public CaptionDisplayFormat getMemberFormat();

  public List<DisplaySubTotal> getDisplaySubTotals();

  public DisplaySubTotal getDefaultDisplaySubTotal();

  public String getLevelId();

  public boolean isShowOther();

}
