/*
 * Client-model interface for a heatmap view: a table view that also exposes its heatmap properties
 * (whose only setting is the showLegend flag) and its heatmap color as a VaryColor.
 */
package oracle.bi.nanserver.svs.metadata.heatmap;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.svs.metadata.table.TableView;
import oracle.bi.nanserver.svs.metadata.visualformats.VaryColor;

/**
 * Heatmap View model interface.
 * 
 */
@ClientModel
@ClientVersion(value = 2.0)
@ClientModelAlias({ "IHeatmapView" })
public abstract interface HeatmapView
  extends TableView
{
  public abstract HeatmapViewDefn.HeatmapProperties getHeatmapProperties();
  
  public abstract VaryColor getHeatmapColor();
}
