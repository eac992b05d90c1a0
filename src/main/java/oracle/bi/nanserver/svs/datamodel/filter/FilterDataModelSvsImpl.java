/*
 * Serves filter-control data models and applies filter selections to reports. Each request becomes
 * either report XML or an object-id tree, and is passed with its options wrapped in
 * SAWFiltersSvsOpts to the SAW data model service for the current connection. List-of-values
 * lookups build one query per filter path with FilterControlUtils.createReportForLOV, then unwrap
 * the nested DataModelList result down to its first leaf. The applyFilter overloads copy the
 * selections and filter level into the options and request the "filterControlApply" model.
 * Failures are rethrown as BISvsException carrying the data model error code, either through
 * handleException or through SAWServicesHelper.getException.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.DataModelSvs;
import oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.analysis.AnalysisQuery;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWDataModelService;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWFiltersSvsOpts;
import oracle.bi.nanserver.svs.service.BISvsManager;

@Service(FilterDataModelSvs.class)
@ClientVersion(2.00)
@Singleton
public class FilterDataModelSvsImpl extends BISvsImpl implements FilterDataModelSvs {

	private static Logger logger = Logger.getLogger(FilterDataModelSvsImpl.class.getPackage().getName());

	public FilterDataModelSvsImpl() {
	}

	@Override
	protected void handleException(Exception e) throws BISvsException {
		// An exception that already carries a code is rethrown with that code. Any other
		// exception, whether a BISvsException without a code or a different type, is rethrown with
		// the DATAMODEL_SVS_ERROR code and message attached.
		if (e instanceof BISvsException) {
			BISvsException be = (BISvsException)e;
			if (be.hasCode()) {
				BISvsException.throwException(e, logger);
			} else {
				BISvsException.throwException(e, SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(), logger);
			}
		} else {
			BISvsException.throwException(e, SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(), logger);
		}
	}

	@Override
	public DataModelList getFilterControlDataModels(MetadataObjRef obj, DataModelSvsOpts opts) throws BISvsException {
		return null;
	}

	@Override
	public DataModelList getFilterControlDataModels(String viewId, FilterControlSelections filterSelections, Expression layoutExpr, DataModelSvsOpts opts) throws BISvsException {
		return null;
	}

	@Override
	public DataModelList getFilterControlDataModels(ObjectIdTreeNode node, List<FilterControlSelections.FilterControlId> filterIds, FilterControlSelections filterSelections,
		DataModelSvsOpts opts) throws BISvsException {
		return null;
	}

	@Override
	public DataModelList getReportFilterControlDataModels(MetadataObjRef report, FilterControlSelections filterSelections, Expression layoutExpr, DataModelSvsOpts opts)
			throws BISvsException {
		return null;
	}

	@Override
	public FilterControlDataModel getFilterControlColumnValidValues(String filterPath, Expression currentSelection, AnalysisQuery baseQuery, ObjectIdTreeNode parentNode, FilterSvsOpts opts)
			throws BISvsException {

		// Valid values for a single filter column are found by building a query for the path,
		// narrowed by the current selection. That query runs through the internal DataModelSvs as
		// an inline report, and the first leaf of the result is stored as the valid values.
		FilterControlDataModelImpl returnModel = new FilterControlDataModelImpl();
		AnalysisQuery lovQuery = FilterControlUtils.createReportForLOV(filterPath, currentSelection, baseQuery, parentNode, opts);

		try {
			// A failure to serialize the query here is only printed and does not stop the request;
			// the same call inside the main try would still surface it as a BISvsException.
			logger.finest(lovQuery.getXmlAsString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}


		try {
			DataModelSvs dmSvs = BISvsManager.getServiceInternal(DataModelSvs.class, this.connection);

			// The report reference carries the query XML instead of a path, so the data model
			// service reads the report inline.
			MetadataObjRef report = new MetadataObjRef(MetadataObjDefn.Type.REPORT);
			report.setObjXml(lovQuery.getXmlAsString());

			// Exactly one canvas id is requested.
			List<String> canvasId = new ArrayList(1);
			canvasId.add("canvas!1");

			DataModelList dmList = dmSvs.getReportDataModels(report, canvasId, opts);
			// The result is nested three levels deep, and the first child is taken at each level;
			// any exception thrown while unwrapping is caught below and rethrown with the data
			// model error code.
			DataModelList list = (DataModelList)dmList.get(0);
			DataModelList resultModel = (DataModelList)list.get(0);
			returnModel.setValidValues(resultModel.get(0));
		} catch (Exception ex) {
			String[] msg = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
			BISvsException.throwException(SAWServicesHelper.getException(ex), msg, logger);
		}

		return returnModel;
	}

	@Override
	public DataModelList getFilterControlColumnValidValues(List<String> filterPaths, AnalysisQuery baseQuery, ObjectIdTreeNode parentNode, FilterSvsOpts opts)
			throws BISvsException {

		// A null or empty path list yields null rather than an empty DataModelList.
		if (filterPaths == null || filterPaths.isEmpty()) {
			return null;
		}

		int colCount = filterPaths.size();
		List<AnalysisQuery> queries = new ArrayList(colCount);

		for(int i = 0; i < colCount; i++) {
			// Queries are added in the same order as filterPaths and built without a current
			// selection, so result index i belongs to filterPaths.get(i).
			AnalysisQuery lovQuery = FilterControlUtils.createReportForLOV(filterPaths.get(i), null, baseQuery, parentNode, opts);
			queries.add(lovQuery);

			try {
				String xml = lovQuery.getXmlAsString();
				logger.log(Level.FINE, xml);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// All queries are merged into one multi-report view, so the SAW service is called once for
		// every column together.
		FilterControlUtils.MultiReportView mr = new FilterControlUtils.MultiReportView(queries);
		SAWDataModelService dmService = SAWServicesHelper.getSAWDataModelService(this.getJBIPSConnection());
		SAWFiltersSvsOpts o = new SAWFiltersSvsOpts(opts);

		try
		{
			String multiReportXml = mr.toXML();
			// A null canvas list is passed, so no canvas is singled out.
			DataModelList dmList = dmService.getMultiReportDataModels(multiReportXml, null, o);
			if (dmList == null) {
				return null;
			}
			assert ((dmList.getChildren().size() == colCount));
			DataModelList dmList2 = new DataModelList();
			// Each top-level child is unwrapped two more levels, taking the first entry each time.
			// For paths [A, B], dmList has two children, and the first grandchild's first entry
			// under child 1 becomes B's valid values.
			for(int i = 0; i < colCount; i++) {
				DataModelList currDmList = (DataModelList)dmList.get(i);
				DataModelList currDmList2 = (DataModelList)currDmList.get(0);
				DataModelList currDmList3 = (DataModelList)currDmList2.get(0);

				FilterControlDataModelImpl returnModel = new FilterControlDataModelImpl();
				returnModel.setValidValues(currDmList3.get(0));
				dmList2.addChild(returnModel);
			}

			return dmList2;
		} catch(Exception ex) {
			String[] msg = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
			BISvsException.throwException(SAWServicesHelper.getException(ex), msg, logger);
		}

		return null;
	}

	@Override
	public DataModelList getFilterControlDataModels(String reportRef, String canvasId, DataModelSvsOpts opts) throws BISvsException {

		try {
			SAWDataModelService dmService  = SAWServicesHelper.getSAWDataModelService(this.getJBIPSConnection());
			SAWFiltersSvsOpts o  = new SAWFiltersSvsOpts(opts);

			DataModelList modelList = null;

			// A reportRef beginning with "<saw:report" is treated as inline report XML; anything
			// else is treated as an object id.
			if (reportRef.startsWith("<saw:report")) {
				List<String> canvasIdList = null;
				// The canvas id is wrapped in a one-element list, while a null canvas id sends a
				// null list.
				if (canvasId != null) {
					canvasIdList = new ArrayList(1);
					canvasIdList.add(canvasId);
				}

				modelList = dmService.getReportDataModels(reportRef, canvasIdList, "filterControlDataModel", o);
			} else {
				// For an object id, the report is a single REPORT node. A canvas, when given, is a
				// separate tree whose root repeats the report node and holds one "canvas" child
				// with the canvas id.
				ObjectIdTreeNode report = new ObjectIdTreeNode();
				report.setType(MetadataObjDefn.Type.REPORT.name());
				report.setObjectId(reportRef);
				ObjectIdTreeNode canvas = null;

				if (canvasId != null) {
					canvas = new ObjectIdTreeNode();
					canvas.setType(MetadataObjDefn.Type.REPORT.name());
					canvas.setObjectId(reportRef);

					ObjectIdTreeNode canvasChild = new ObjectIdTreeNode();
					canvasChild.setType("canvas");
					canvasChild.setObjectId(canvasId);
					canvas.addChild(canvasChild);
				}
				modelList = dmService.getDataModels(report, canvas, "filterControlDataModel", o);

			}

			// The first element of the response is unwrapped, and its last child is returned. For
			// example, with three children, index 2 is returned. Null or empty children give null.
			modelList = (DataModelList) modelList.get(0);
			if (modelList != null && modelList.getChildren() != null && modelList.getChildren().size() > 0) {
				modelList = (DataModelList) modelList.getChildren().get(modelList.getChildren().size() - 1);
			} else {
				modelList = null;
			}

			return modelList;
		} catch (Exception ex) {
			String[] msg = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
			BISvsException.throwException(SAWServicesHelper.getException(ex), msg, logger);
		}

		return null;
	}

	@Override
	public DataModelList getFilterControlDataModels(AnalysisQuery query, String canvasId, DataModelSvsOpts opts) throws BISvsException {

		try {
			SAWDataModelService dmService  = SAWServicesHelper.getSAWDataModelService(this.getJBIPSConnection());
			SAWFiltersSvsOpts o  = new SAWFiltersSvsOpts(opts);

			DataModelList modelList = null;

			// The query is serialized and sent inline as report XML, and the answer is unwrapped
			// the same way as in the string overload.
			String reportXml = query.getXmlAsString();
			if (reportXml != null && !reportXml.isEmpty()) {
				List<String> canvasIdList = null;
				if (canvasId != null) {
					canvasIdList = new ArrayList(1);
					canvasIdList.add(canvasId);
				}
				modelList = dmService.getReportDataModels(reportXml, canvasIdList, "filterControlDataModel", o);
			}
			modelList = (DataModelList) modelList.get(0);
			if (modelList != null && modelList.getChildren() != null && modelList.getChildren().size() > 0) {
				modelList = (DataModelList) modelList.getChildren().get(modelList.getChildren().size() - 1);
			} else {
				modelList = null;
			}

			return modelList;
		} catch (Exception ex) {
			String[] msg = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
			BISvsException.throwException(SAWServicesHelper.getException(ex), msg, logger);
		}

		return null;
	}

	@Override
	public DataModelList applyFilter(ObjectIdTreeNode reportRef, ObjectIdTreeNode canvasRef, FilterControlSelections filterSelections, FilterSvsOpts opts) throws BISvsException {

		try {
			SAWDataModelService dmService  = SAWServicesHelper.getSAWDataModelService(this.getJBIPSConnection());
			SAWFiltersSvsOpts o  = new SAWFiltersSvsOpts(opts);
			// Filter selections travel to the SAW service inside the options, not as a separate
			// argument.
			o.filterValues = filterSelections;

			// Only the first path from the root is used, and a node with no path returns null
			// before any service call.
			List<List<ObjectIdTreeNode>> path = reportRef.getAllPathsFromRoot();
			if (path.isEmpty()) {
				return null;
			}

			List<ObjectIdTreeNode> rootPath = path.get(0);
			ObjectIdTreeNode lastNode = rootPath.get(rootPath.size() - 1);
			// When the last node on that path is a filter control collection view, its key names
			// the filter level and the node path string becomes the view id.
			if (MetadataObjDefn.Type.FILTER_CONTROL_COLLECTION_VIEW.name().equals(lastNode.getType())) {
				o.level = FilterConstants.FilterLevels.find((String)lastNode.getKey());
				o.viewId = SAWServicesHelper.getNodePathString(rootPath, true, false);
			}

			// Only REPORT-typed nodes are sent; any other type returns null after the options have
			// been filled in.
			if (!MetadataObjDefn.Type.REPORT.name().equals(reportRef.getType())) {
				return null;
			}

			DataModelList modelList = dmService.getDataModels(reportRef, canvasRef, "filterControlApply", o);
			return modelList;
		} catch (Exception ex) {
			// handleException keeps an existing error code and otherwise attaches the data model
			// error code.
			handleException(ex);
		}

		return null;
	}

	@Override
	public DataModelList applyFilter(String reportRef, FilterControlSelections filterSelections, FilterConstants.FilterLevels filterLevel, FilterSvsOpts opts) throws BISvsException {
		// Delegates with a null canvas list, so no canvas is singled out.
		return applyFilter(reportRef, null, filterSelections, filterLevel, opts);
	}

	@Override
	public DataModelList applyFilter(String reportRef, List<String> canvasId, FilterControlSelections filterSelections,
		FilterConstants.FilterLevels filterLevel, FilterSvsOpts opts) throws BISvsException {

		try {
			// A null or empty path returns null without contacting the service.
			if (reportRef == null || reportRef.isEmpty()) {
				return null;
			}

			SAWDataModelService dmService  = SAWServicesHelper.getSAWDataModelService(this.getJBIPSConnection());
			SAWFiltersSvsOpts o  = new SAWFiltersSvsOpts(opts);
			o.filterValues = filterSelections;
			o.level = filterLevel;;

			// The path is sent with the REPORT type so the service resolves it as a saved report.
			DataModelList modelList = dmService.getDataModels(reportRef, canvasId, MetadataObjDefn.Type.REPORT, "filterControlApply", o);
			return modelList;
		} catch (Exception ex) {
			handleException(ex);
		}

		return null;
	}

	@Override
	public DataModelList applyFilter(MetadataObjRef reportRef, FilterControlSelections filterSelections, FilterConstants.FilterLevels filterLevel, FilterSvsOpts opts) throws BISvsException {
		// Delegates with a null canvas list.
		return applyFilter(reportRef, null, filterSelections, filterLevel, opts);
	}

	@Override
	public DataModelList applyFilter(MetadataObjRef reportRef, List<String> canvasId, FilterControlSelections filterSelections,
		FilterConstants.FilterLevels filterLevel, FilterSvsOpts opts) throws BISvsException {

		try {
			if (reportRef == null) {
				return null;
			}

			// A non-empty object path takes precedence, and the XML is then ignored even if it is
			// also set.
			if (reportRef.getObjPath() != null && !reportRef.getObjPath().isEmpty()) {
				return applyFilter(reportRef.getObjPath(), canvasId, filterSelections, filterLevel, opts);
			}

			// A reference with neither a path nor XML returns null.
			if (reportRef.getObjXml() == null || reportRef.getObjXml().isEmpty()) {
				return null;
			}

			SAWDataModelService dmService  = SAWServicesHelper.getSAWDataModelService(this.getJBIPSConnection());
			SAWFiltersSvsOpts o  = new SAWFiltersSvsOpts(opts);

			o.filterValues = filterSelections;
			o.level = filterLevel;

			DataModelList modelList = dmService.getReportDataModels(reportRef.getObjXml(), canvasId, "filterControlApply", o);
			return modelList;
		} catch (Exception ex) {
			handleException(ex);
		}

		return null;
	}

	@Override
	public DataModelList applyFilter(AnalysisQuery query, List<String> canvasId, FilterControlSelections filterSelections,
		FilterConstants.FilterLevels filterLevel, FilterSvsOpts opts) throws BISvsException {

		// A null query returns null before any service lookup.
		if (query == null) {
			return null;
		}

		try {
			// The query is serialized and sent inline; null or empty XML returns null.
			String reportXml = query.getXmlAsString();
			if (reportXml == null || reportXml.isEmpty()) {
				return null;
			}

			SAWDataModelService dmService  = SAWServicesHelper.getSAWDataModelService(this.getJBIPSConnection());
			SAWFiltersSvsOpts o  = new SAWFiltersSvsOpts(opts);

			o.filterValues = filterSelections;
			o.level = filterLevel;

			DataModelList modelList = dmService.getReportDataModels(reportXml, canvasId, "filterControlApply", o);
			return modelList;
		} catch (Exception ex) {
			handleException(ex);
		}

		return null;
	}
}
