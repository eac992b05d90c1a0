package oracle.bi.nanserver.svs.metadata;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.model.NameDescr;

/**
 * Interface for report views.
 * 
 */
@ClientModel
@ClientModelAlias("IReport")
public interface Report extends View
{
	/**
	 * Returns a collection of the criteria column names.
	 */
	List<NameDescr> getCriteriaColumnNames();

	/**
	 * Returns a collection of name/description pairs representing the views within the report.
	 */
	List<NameDescr> getViewNames();

	/**
	 * The views directly inside the report.
	 */
	List<View> getViews();

	boolean hasView();

	/**
	 * deep presumably extends the check to nested views; hasView() takes no such flag.
	 */
	boolean hasView(boolean deep);

	Criteria getCriteria();

	/**
	 * Returns whether the report has any view components that are associated with a hierarchical column.
	 */
	boolean hasHierarchicalColumn();

	/**
	 * Determines if the report's presentation metadata information has been loaded.
	 */
	boolean isPresentationMetadataLoaded();

	/**
	 * Returns the default view of the given type.
	 */
	View getDefaultViewOfType(MetadataObjDefn.Type viewType);

	/**
	 * Returns the view on the report with the given view name.
	 */
	View findViewDefnByName(String viewName);

}
