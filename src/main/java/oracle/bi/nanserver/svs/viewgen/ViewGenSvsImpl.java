/*
 * Drives view generation for a report view. generateView(reportDefnId, viewDefnId, opts) looks up
 * the report metadata and the view's data model, picks a chart or treemap ViewGenSvs by the view
 * definition's class, fills opts from the request context, and calls that service's
 * generateView(View, DataModel, opts). That overload computes geometry and passes it to
 * renderGeometry, which picks renderXML, renderPNG or renderSVG by opts.outputForm.
 */
package oracle.bi.nanserver.svs.viewgen;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.DataModelSvs;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.ViewContainerDefn;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.treemap.TreemapViewDefn;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartViewGenSvsOpts;
import oracle.bi.nanserver.svs.viewgen.treemap.TreemapViewGenSvs;
import oracle.bi.nanserver.svs.viewgen.treemap.TreemapViewGenSvsOpts;

/**
 * Partial implementation of the ViewGen Svs abstracting the ADF DVT implementation of a View.
 * The driver <code>generateView()</code> method is implemented such that the first step in the
 * generation process is a call to <code>computeGeometry()</code>.
 * Subclasses finish the implementation with definitions of <code>computeGeometry()</code>
 * and <code>renderGeometry()</code>.
 *
 */
@Service(ViewGenSvs.class)
public class ViewGenSvsImpl extends BISvsImpl implements ViewGenSvs
{
    /**
     * Logger named after the package; generateView passes it to BISvsException.throwException when
     * reporting failures.
     */
    protected static Logger logger = Logger.getLogger(ViewGenSvsImpl.class.getPackage().getName());

    public ViewGenSvsImpl()
    {
        super();
    }

    public long genView(ViewContainerDefn viewDefn) throws BISvsException
    {
        return 0L;
    }

    public long genView(UUID viewDefnUuid) throws BISvsException
    {
        return 0L;
    }

    public long genView(String viewDefnId) throws BISvsException
    {
        return 0L;
    }

    public long genView(String reportDefnId, String viewDefnId) throws BISvsException
    {
        return 0L;
    }

    public long genView(UUID viewDefnUuid, UUID viewDataUuid) throws BISvsException
    {
        return 0L;
    }

    public long genView(ViewContainerDefn viewDefn, ViewDefn viewData) throws BISvsException
    {
        return 0L;
    }

    /**
     * Resolves the inputs for the two-argument generateView from ids. The report is fetched
     * through MetadataSvs, the view is looked up by name inside it, and its data model is fetched
     * through DataModelSvs, keyed by the report's name and the view id.
     */
    public boolean generateView(String reportDefnId, String viewDefnId, ViewGenSvsOpts opts) throws BISvsException
    {
        boolean result = false;
        try
        {
            // Get the ReportDefnContainer
            MetadataSvs mdataSvs = BISvsManager.getServiceInternal(MetadataSvs.class, getVersion(), getJBIPSConnection(), getPageId());
            // Both a null result and a definition flagged as an error stop the run with a
            // BISvsException, carrying the id or the error details.
            MetadataObjDefn reportObjDefn = mdataSvs.getMetadataObjDefn(reportDefnId, null);
            if (reportObjDefn == null)
                throw new BISvsException("Unable to get metadata for Report: " + reportDefnId);
            if (reportObjDefn.isError())
                throw new BISvsException("Metadata Error: " + reportObjDefn.getErrorDetails());

            // The cast assumes the id names a report; any other MetadataObjDefn subtype raises
            // ClassCastException, which the catch below routes through throwException. If no view
            // has that name, viewDefn is null and falls to the unsupported-type branch.
            ReportDefn report = (ReportDefn)reportObjDefn;
            View viewDefn = report.findViewDefnByName(viewDefnId);

            DataModelSvs datamodelSvs = BISvsManager.getServiceInternal(DataModelSvs.class, getVersion(), getJBIPSConnection(), getPageId());
            List<String> contentIds = new ArrayList<String>();
            contentIds.add(viewDefnId);
            // Only the view id is requested as content, and only the first model in the returned
            // list is used as the view data.
            DataModelList dmlist = (DataModelList)datamodelSvs.getDataModels(report.getName(), contentIds, MetadataObjDefn.Type.REPORT, null).findDataModelById(viewDefnId);
            DataModel viewData = dmlist.get(0);

            DataOutputStream ostream = null;
            ContextSvs contextSvs = BISvsManager.getContextSvs();
            // The stream from the request context is fetched only when the caller supplied none; a
            // caller's opts.ostream is kept as is.
            if (opts == null || (opts != null && opts.ostream == null))
                ostream = (DataOutputStream)contextSvs.getValue("nanserver.fwk.OutputStream", Scope.REQUEST);
            // The request's output form is read every time and, when present, overrides whatever
            // opts.outputForm the caller set.
            OutputForm outputForm = (OutputForm)contextSvs.getValue("nanserver.fwk.OutputForm", Scope.REQUEST);

            ViewGenSvs svs = null;
            // The generator is chosen by the view definition's class; when opts is null, an
            // options object of the matching subclass is created for the chosen service.
            if (viewDefn instanceof ChartViewDefn)
            {
                svs = BISvsManager.getChartViewGenSvsInternal();
                if (opts == null)
                    opts = new ChartViewGenSvsOpts();
            }
            else if (viewDefn instanceof TreemapViewDefn)
            {
                svs = (ViewGenSvs)BISvsManager.getServiceInternal(TreemapViewGenSvs.class, getJBIPSConnection());
                if (opts == null)
                    opts = new TreemapViewGenSvsOpts();
            }
            else
            {
                // Any view that is neither a chart nor a treemap ends here, including a name with
                // no match.
                throw new BISvsException("Unsupported view type for viewgen; Report: " + reportDefnId + " View: " + viewDefnId);
            }
            
            // Example: a caller whose opts has a stream and outputForm PNG, in a request whose
            // context holds OutputForm SVG, keeps its stream but has SVG as the output form.
            if (opts.ostream == null)
                opts.ostream = ostream;
            if (outputForm != null)
                opts.outputForm = outputForm;

            result = svs.generateView(viewDefn, viewData, opts);
        }
        catch (Exception e)
        {
            // Every failure above, including the explicit BISvsExceptions and a failed cast, goes
            // to throwException with the logger; false is returned only if that call comes back
            // without throwing.
            BISvsException.throwException(e, logger);
            return false;
        }
        
        return result;
    }

    /**
     * Generate an complete view, for the specified data, and write the view to the program-provided output stream.
     * 
     * @param viewDefinition the definition of view.
     * @param viewData value for the view that is to be overlaid onto viewDefinition provided for transforming.
     * @param opts other configuration options, such as output format.
     * 
     * @return true on success, false if no geometry could be computed
     * 
     * @exception BISvsException
     */
    public boolean generateView(View viewDefinition, DataModel viewData, ViewGenSvsOpts opts) throws BISvsException
    {
        // A null geometry returns false and skips rendering; computeGeometry in this class returns
        // null, so this overload yields false when called on the base class.
        ViewGeometry viewGeom = computeGeometry(viewDefinition, viewData, opts);
        if (viewGeom == null)
            return false;

        return renderGeometry(viewGeom, opts);
    }

    public ViewGeometry computeGeometry(View viewDefn, DataModel viewData, ViewGenSvsOpts opts) throws BISvsException
    {
        return null;
    }

    public boolean renderGeometry(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException
    {
        boolean result = false;

        // opts must not be null here, since its outputForm is read directly. The ViewGenSvsOpts
        // default of XML picks renderXML, and a null or any other form throws.
        if (opts.outputForm == OutputForm.XML)
        {
            result = renderXML(geometry, opts);
        }
        else if (opts.outputForm == OutputForm.PNG)
        {
            result = renderPNG(geometry, opts);
        }
        else if (opts.outputForm == OutputForm.SVG)
        {
            result = renderSVG(geometry, opts);
        }
        else
        {
            throw new BISvsException("Unhandled output form: " + opts.outputForm);
        }

        return result;
    }

    public boolean renderXML(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException
    {
        return false;
    }

    public boolean renderSVG(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException
    {
        return false;
    }

    public boolean renderPNG(ViewGeometry geometry, ViewGenSvsOpts opts) throws BISvsException
    {
        return false;
    }
}
