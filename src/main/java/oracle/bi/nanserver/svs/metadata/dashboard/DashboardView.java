package oracle.bi.nanserver.svs.metadata.dashboard;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.View;

/**
 * A dashboard view corresponds to an object (report, prompt, or saw:iframe) on a dashboard
 * page. Each object on a dashboard page is reflected in metadata as a view element. The
 * implementing class DashboardViewDefn defines behaviors specific to the metadata level.
 */
@ClientModel
@ClientModelAlias("IDashboardView")
public interface DashboardView extends View
{
  /**
   * Indicates whether this dashboard view is stale.
   * 
   * @return boolean - true indicates stale, false indicates not stale. 
   */
  boolean isStale();
}
