package oracle.bi.nanserver.svs.metadata;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

/**
 * A view that holds child views, exposed to the client model under the alias "IViewContainer".
 */
@ClientModel
@ClientModelAlias("IViewContainer")
public interface ViewContainer extends View
{
	/**
	 * Returns the contained children
	 */
	List<View> getViewDefnChildren();

	/**
	 * adds a child node
	 */
	boolean addViewDefnChild(View child);

	/**
	 * Count of the children returned by getViewDefnChildren.
	 */
	int getViewDefnChildCount();

	/**
	 * gets the layout object for this container.
	 */
	ViewContainerDefn.Layout getLayout();

	boolean isDivided();

	ViewContainerDefn.PageProps getPageProps();
}
