/*
 * Client-model interface, exposed to clients under the alias IDashboard, for a view whose content
 * is its list of dashboard pages.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.View;

@ClientModel
@ClientModelAlias(value = "IDashboard")
public interface Dashboard extends View
{
  public List<DashboardPage> getPages();
}
