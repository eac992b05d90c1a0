package oracle.bi.nanserver.svs.metadata.dashboard;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.ViewContainer;

/**
 * <p>
 * Description of a Dashboard Page, one of the generic ViewContainer objects.
 * </p>
 * <p>
 * <strong>Implementation Detail:</strong> The DashboardPage holds its {@link DashboardView}s through
 * rows and columns; a new row starts at each DashboardColumn that has a break type set.
 * </p>
 */
@ClientModel
@ClientModelAlias("IDashboardPage")
public interface DashboardPage extends ViewContainer
{
    /**
     * Gets all of the Dashboard Views in the Dashboard Page.
     *
     * @return A non-null List of Dashboard Views (can be empty but not null)
     */
    public List<DashboardView> getDashboardViews();
}
