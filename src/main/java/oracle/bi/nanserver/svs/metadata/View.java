/*
 * Read-only contract for a report view, covering its criteria, layout, display format, caption and
 * parent-view naming, exposed to the client model under the alias IView.
 */
package oracle.bi.nanserver.svs.metadata;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.model.NameDescr;

@ClientModel
@ClientModelAlias("IView")
public interface View extends MetadataObjDefn
{
	//----------------- define attributes ----------------------
	Criteria getReportCriteria();

	boolean isAutoPreview();

	ViewLayoutDefn getViewLayout();

	DisplayFormat getDisplayFormat();

	//----------------- define parent view attributes ----------------------
	NameDescr getParentViewNameDescr();

	String getParentViewName();

	/**
	 * The format type comes from ViewDefn.ViewFormat.
	 */
	ViewDefn.ViewFormat getViewFormat();

	String getDuid();

	Caption getViewCaption();
}
