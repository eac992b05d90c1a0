package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import com.siebel.analytics.utils.AbstractConfigException;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardPageDefn;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.ListExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;

/**
 * 
 * <p>
 * Title:
 * SAWDataModelService
 * </p>
 * <p>
 * Description:
 * A service for retrieving data models
 * of dashboards and reports in SAW. 
 * </p>
 */
public class SAWDataModelService extends BISvsImpl {

  private static Logger logger = Logger.getLogger(SAWDataModelService.class.getPackage().getName());

  private RpcBridge _bridge;

  /**
   * Constructor.
   * 
   * @param connection The JBIPSConnection required.
   * @throws BISvsException
   */
  public SAWDataModelService(JBIPSConnection connection) throws BISvsException {

    super();

    try {

      _bridge = RpcBridge.getRpcBridge();
      this.connection = connection;

    } catch (AbstractConfigException e) {

      String[] message = SvsMessage.SAW_SVS_DATAMODEL_ERROR.getCodeAndMessage();
      BISvsException.throwException(SAWServicesHelper.getException(e), message, logger);

    }
  }

  /**
   * 
   * Get a list of data models for the specified <code>sourceNode</code>.
   * 
   * @param sourceNode the sourceNode for which to retrieve dataModels. The
   *          sourceNode's type must be one of Dashboard, DashboardPage,
   *          Briefingbook or Report. The key of the node is used as the
   *          document path of the document.
   * 
   * @param targetNode optional node whose paths are sent as the reload targets.
   *          If <code>null</code>, the children of the sourceNode are used.
   * 
   * @param action if not <code>null</code> indicates the action which is being
   *          carried out. This can be, but is not limited to
   *          <code>PromptFinish</code>, <code>applyFilter</code> and
   *          <code>Scroll</code>.
   * 
   * @param opts Application Specific options.
   * 
   * @return A list of DataModels.
   * 
   * @throws BISvsException
   */
  public DataModelList getDataModels(ObjectIdTreeNode sourceNode, ObjectIdTreeNode targetNode,
                                     String action, DataModelSvsOpts opts) throws BISvsException {

    try {

      if (sourceNode == null) {

        String[] message = SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeAndMessage();
        BISvsException.throwException(SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeMessage(),
                                      message, logger);
      }

      // A fresh call is built for each request, so parameters never carry over between
      // invocations.
      DataModelRpcCall rpcCall = new DataModelRpcCall(getJBIPSConnection());
      String sourceId = (String)sourceNode.getKey();
      String sourceType = sourceNode.getType();
      List targetNodes = sourceNode.getChildren();
      boolean isTargetList = false;
      boolean isSingleTarget = false;

      // The source type decides which request parameters describe the document. Any type outside
      // the four handled here is rejected below.
      if (MetadataObjDefn.Type.DASHBOARD.name().equals(sourceType)) {

        rpcCall.setRequestParamValue("PortalPath", DashboardDefn.stripDashboardSuffix(sourceId));

        // A dashboard with no child nodes reloads only itself. With exactly one child it names
        // that page, and with two or more it sends each child path as a reload target.
        if (targetNodes == null || targetNodes.size() == 0) {

          isSingleTarget = true;

        } else {
          int childCount = targetNodes.size();

          if (childCount == 1) {

            // The page key is passed as it stands, unlike a dashboard-page source, whose key is
            // split into a dashboard path and a page id.
            rpcCall.setRequestParamValue("Page", ((ObjectIdTreeNode)targetNodes.get(0)).getKey());

          } else {

            isTargetList = true;

          }
        }

      } else if (MetadataObjDefn.Type.DASHBOARD_PAGE.name().equals(sourceType)) {

        // A dashboard-page key holds both the dashboard path and the page id, and each part
        // becomes its own parameter.
        rpcCall.setRequestParamValue("PortalPath",
                                     DashboardPageDefn.stripDashboardPath(sourceId));
        rpcCall.setRequestParamValue("Page",
                                     DashboardPageDefn.stripDashboardPageId(sourceId));

        if (targetNodes != null && targetNodes.size() > 0) {

          isTargetList = true;
        }

      } else if (MetadataObjDefn.Type.REPORT.name().equals(sourceType)) {

        rpcCall.setRequestParamValue("PortalPath", sourceId);

        if (targetNodes != null && targetNodes.size() > 0) {

          isTargetList = true;
        }

      } else if (MetadataObjDefn.Type.BRIEFING_BOOK.name().equals(sourceType)) {

        rpcCall.setRequestParamValue("PortalPath", sourceId);

        if (targetNodes != null && targetNodes.size() > 0) {

          isTargetList = true;
        }

      } else {

        BISvsException.throwException(JBIPSSvsBundle.format("OBI_SAW_SVS_TREE_NODE_UNKNOWN_ERROR", sourceType),
                                      SvsMessage.SAW_SVS_TREE_NODE_UNKNOWN_ERROR.getCodeAndMessage(),
                                      logger);
      }

      // Action-specific ViewID values are set after any opts.viewId, so for these actions the path
      // of the source node replaces the caller's view id.
      if (action != null) {
    	  
        rpcCall.setRequestParamValue("Action", action);
        if((opts!=null)&&(opts.viewId!=null)&&!opts.viewId.isEmpty())
            rpcCall.setRequestParamValue("ViewID", opts.viewId);

        if (action.equals("applyFilter")) {

          // Only the first path from the root is used. When the node has no paths, ViewID keeps
          // whatever was set before it.
          List allPaths = sourceNode.getAllPathsFromRoot();

          if (allPaths != null && allPaths.size() > 0) {

            // applyFilter is the only action that builds the path with the flags reversed (false,
            // true) and that also sends a Caller parameter.
            String pathStr = SAWServicesHelper.getNodePathString((List)allPaths.get(0), false, true);

            rpcCall.setRequestParamValue("ViewID", pathStr);
          }

          rpcCall.setRequestParamValue("Caller", SAWServicesHelper.getCallerType(sourceNode));

        } else if (action.equals("drillSvr")) {

          List allPaths = sourceNode.getAllPathsFromRoot();

          if (allPaths != null && allPaths.size() > 0) {

            String pathStr = SAWServicesHelper.getNodePathString((List)allPaths.get(0), true, false);

            rpcCall.setRequestParamValue("ViewID", pathStr);
          }

        } else if (action.equals("ViewSelChanged")) {

          List allPaths = sourceNode.getAllPathsFromRoot();

          if (allPaths != null && allPaths.size() > 0) {

            String pathStr = SAWServicesHelper.getNodePathString((List)allPaths.get(0), true, false);

            rpcCall.setRequestParamValue("ViewID", pathStr);
          }

        } else if (action.equals("Scroll")) {

          List allPaths = sourceNode.getAllPathsFromRoot();

          if (allPaths != null && allPaths.size() > 0) {

            String pathStr = SAWServicesHelper.getNodePathString((List)allPaths.get(0), true, false);

            rpcCall.setRequestParamValue("ViewID", pathStr);
          }

        } else if (action.equals("drill")) {

          List allPaths = sourceNode.getAllPathsFromRoot();

          if (allPaths != null && allPaths.size() > 0) {

            String pathStr = SAWServicesHelper.getNodePathString((List)allPaths.get(0), true, false);

            rpcCall.setRequestParamValue("ViewID", pathStr);
          }

        }
      }

      // An explicit targetNode wins over the source's children. With neither, the request falls
      // back to "d:dashboard" for a dashboard without pages, or to "all" otherwise.
      if (targetNode != null || isTargetList) {

        List allPaths = null;

        if (targetNode != null) {

          allPaths = targetNode.getAllPathsFromRoot();

        } else {

          allPaths = sourceNode.getAllPathsFromRoot();
        }

        StringBuffer sb = new StringBuffer();

        // allPaths is not checked for null here, unlike the ViewID branches above.
        Iterator it = allPaths.iterator();

        while (it.hasNext()) {
          List path = (List)it.next();

          // add a comma between children
          if (sb.length() != 0) {

            sb.append(",");
          }

          // Report targets are built with the flags (true, false), and every other source type
          // with (true, true).
          if (MetadataObjDefn.Type.REPORT.name().equals(sourceType)) {

            sb.append(SAWServicesHelper.getNodePathString(path, true, false));

          } else {

            sb.append(SAWServicesHelper.getNodePathString(path, true, true));
          }
        }

        rpcCall.setRequestParamValue("reloadTargets", sb.toString());

      } else if (isSingleTarget) {

        // A dashboard without pages reloads only the dashboard itself.
        rpcCall.setRequestParamValue("reloadTargets", "d:dashboard");

      } else {

        rpcCall.setRequestParamValue("reloadTargets", "all");
      }

      // Options default here, so the RowsPerPage, ViewState and P5 values below come from a
      // default SAWDataModelSvsOpts when the caller passed none.
      if(opts==null)
    	  opts = new SAWDataModelSvsOpts();
      
      rpcCall.setRequestParamValue("RowsPerPage", opts.batchSize);
      rpcCall.setRequestParamValue("ViewState", opts.stateId);
      rpcCall.setRequestParamValue("StateAction", "samePageState");

      if (MetadataObjDefn.Type.DASHBOARD.name().equals(sourceType)
          || MetadataObjDefn.Type.DASHBOARD_PAGE.name().equals(sourceType)) {

        rpcCall.setRequestParamValue("Done", "ReloadDashboard");
      }

      // P5 is always sent with startRow. populatePParams sets it again for Scroll.
      rpcCall.setRequestParamValue("P5", opts.startRow);

      // A waitDuration of zero or less leaves searching off, and no WaitDuration parameter is
      // sent.
      if (opts.waitDuration > 0) {
        rpcCall.setRequestParamValue("SearchingEnabled", "1");
        rpcCall.setRequestParamValue("WaitDuration", opts.waitDuration);
      }

      // The action parameters are added last so they can override earlier values with the same
      // names, such as P5 or P0/P1.
      populatePParams(rpcCall, action, opts);

      // Line below should always be after all the parameters have been added to the rpcCall request
      rpcCall.generateContent();

      return (DataModelList) _bridge.processRpcCall(rpcCall);

    } catch (Exception exc) {

      // handleException always throws, so the return null that follows is reached only if it does
      // not.
      handleException(exc);

    }

    return null;
  }

  public void streamJSONReportDataModels(OutputStream out, String ssePayload, String reportXML, List<String> viewIds, DataModelSvsOpts opts) throws BISvsException {
    try {
      // When opts is null this check is skipped, even if reportXML is empty. In that case the
      // request goes ahead with neither ReportXML nor searchID.
      if(((reportXML==null) || reportXML.isEmpty()) && (opts!=null) && ((opts.searchID == null)||opts.searchID.isEmpty()) ) {
        String[] message = SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeAndMessage();
        BISvsException.throwException(SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeMessage(), message, logger);
      }

      JSONDataRpcCall rpcCall = new JSONDataRpcCall(getJBIPSConnection());

      if((reportXML!=null) && !reportXML.isEmpty())
        rpcCall.setRequestParamValue("ReportXML", reportXML);
      
      // A payload of two characters or fewer is not sent. This covers short values such as "{}".
      if((ssePayload!=null) && (ssePayload.length()>2))
        rpcCall.setRequestParamValue("jsonSSEPayload", ssePayload);

      // The same comma-separated view paths are sent both as the reload targets and as the ViewID.
      if (viewIds != null && viewIds.size() > 0) {

        String allPaths = getPathsFromViewNames(viewIds);

        rpcCall.setRequestParamValue("reloadTargets", allPaths);
        rpcCall.setRequestParamValue("ViewID", allPaths);

      } else {

        rpcCall.setRequestParamValue("reloadTargets", "all");
      }

      if(opts==null)
        opts = new SAWDataModelSvsOpts();

      if (opts.waitDuration > 0) {
        rpcCall.setRequestParamValue("SearchingEnabled", "1");
        rpcCall.setRequestParamValue("WaitDuration", opts.waitDuration);
      }

      if ((opts.apiVersion != null) && (opts.apiVersion.trim().length() > 0))
        rpcCall.setRequestParamValue("JSONVersion", opts.apiVersion);

      if ((opts.usageTrackingQuerySrc != null) && (opts.usageTrackingQuerySrc.trim().length() > 0))
        rpcCall.setRequestParamValue("UsageTrackingQuerySource", opts.usageTrackingQuerySrc);
        
      if (opts.bypassCache)
        rpcCall.setRequestParamValue("BypassCache", "true");

      rpcCall.setRequestParamValue("JSDataLayoutOutputFormattedData", opts.includeFormattedJSONData?"true":"false");
      
      if ((opts.usageTrackingPathInfo != null) && (!opts.usageTrackingPathInfo.isEmpty()))
        rpcCall.setRequestParamValue("UsageTrackingPathInfo", opts.usageTrackingPathInfo);
      
      if ((opts.searchID != null) && (!opts.searchID.isEmpty()))
        rpcCall.setRequestParamValue("searchID", opts.searchID);
      
      if ((opts.xsaRoles != null) && (!opts.xsaRoles.isEmpty()))
        rpcCall.setRequestParamValue("XSARoles", opts.xsaRoles);

      // Line below should always be after all the parameters have been added to the rpcCall request
      rpcCall.generateContent();

      // The response is written to out, not returned, and the caller owns the stream.
      _bridge.processRpcCall(out, rpcCall);
    } catch (Exception exc) {
      handleException(exc);
    }
  }


  public DataModelList getReportDataModels(String reportXML, List<String> viewIds, String action, DataModelSvsOpts opts) throws BISvsException {
    try {
      if((reportXML==null) || reportXML.isEmpty()) {
        String[] message = SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeAndMessage();
        BISvsException.throwException(SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeMessage(), message, logger);
      }

      DataModelRpcCall rpcCall = new DataModelRpcCall(getJBIPSConnection());

      rpcCall.setRequestParamValue("ReportXML", reportXML);

      if (viewIds != null && viewIds.size() > 0) {

        String allPaths = getPathsFromViewNames(viewIds);

        rpcCall.setRequestParamValue("reloadTargets", allPaths);
        rpcCall.setRequestParamValue("ViewID", allPaths);

      } else {

        rpcCall.setRequestParamValue("reloadTargets", "all");
      }

      if(opts==null)
        opts = new SAWDataModelSvsOpts();
      
      if (action != null) {

        rpcCall.setRequestParamValue("Action", action);

      }

      rpcCall.setRequestParamValue("RowsPerPage", opts.batchSize);

      rpcCall.setRequestParamValue("ViewState", opts.stateId);
      rpcCall.setRequestParamValue("StateAction", "samePageState");
      rpcCall.setRequestParamValue("Done", "ReloadDashboard");

      // Here populatePParams runs before the WaitDuration parameters, unlike the tree-node
      // overload, where they come first.
      populatePParams(rpcCall, action, opts);

      if (opts.waitDuration > 0) {
        rpcCall.setRequestParamValue("SearchingEnabled", "1");
        rpcCall.setRequestParamValue("WaitDuration", opts.waitDuration);
      }

      // Line below should always be after all the parameters have been added to the rpcCall request
      rpcCall.generateContent();

      return (DataModelList) _bridge.processRpcCall(rpcCall);

    } catch (Exception exc) {

      handleException(exc);

    }

    return null;
  }

  /**
   * Gets a list of data models by using the specified prompt id and optional filter column search parameter. This 
   * used to get the data needed to display the list of values in a filter dialog.
   * 
   * @param promptID The id of the prompt for which to obtain values
   * 
   * @param filterColumnValue The expression for selecting prompt values.
   * 
   * @param startingPage The page of prompt values to start from, if greater than zero.
   * 
   * @param opts Application Specific options.
   * 
   * @return A list of DataModels.
   * 
   * @throws BISvsException
   */
  public DataModelList getDataModels(String promptID, Expression filterColumnValue, int startingPage,
                                             DataModelSvsOpts opts) throws BISvsException {
  
    try {

      if (promptID == null || promptID.isEmpty()) {

        String[] message = SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeAndMessage();
        BISvsException.throwException(SvsMessage.SAW_SVS_DATAMODEL_SOURCE_ERROR.getCodeMessage(),
                                      message, logger);
      }
  
      DataModelRpcCall rpcCall = new DataModelRpcCall(getJBIPSConnection());
  
        rpcCall.setRequestParamValue("GetDataLayoutAction", "GetPromptColumnValues");

      rpcCall.setRequestParamValue("PromptRuntimeData", promptID);
  
      if (filterColumnValue != null ) {
  
         // Only the first operand of the expression is sent. An empty operand list raises
         // IndexOutOfBoundsException, and handleException then wraps it. Other expression types
         // add no search parameters.
         if (filterColumnValue instanceof ListExpression) {
            ListExpression listVal = (ListExpression) filterColumnValue;
            rpcCall.setRequestParamValue("PromptSearchOperator", listVal.getOp().getSQLValue());
            ValueExpression expr = (ValueExpression)listVal.getExprList().get(0);  
            rpcCall.setRequestParamValue("PromptSearchString1", expr.getValue());

          } else if (filterColumnValue instanceof ComparisonExpression) {
            ComparisonExpression compVal = (ComparisonExpression) filterColumnValue;
            rpcCall.setRequestParamValue("PromptSearchOperator", compVal.getOp().getSQLValue());
            ValueExpression expr = (ValueExpression)compVal.getExprList().get(0);  
            rpcCall.setRequestParamValue("PromptSearchString1", expr.getValue());
          }
        }
  
      // Page zero or a negative page sends no starting page, so the service uses its default.
      if (startingPage > 0) {
        rpcCall.setRequestParamValue("PromptSearchDataStartingPage", startingPage+"");
      }
  
        rpcCall.setRequestParamValue("reloadTargets", "all");

      // This overload defaults to the base options type, not the SAW one.
      if (opts == null)
        opts = new DataModelSvsOpts();

      rpcCall.setRequestParamValue("ViewState", opts.stateId);
      rpcCall.setRequestParamValue("StateAction", "samePageState");
      
      if (opts.waitDuration > 0) {
        rpcCall.setRequestParamValue("SearchingEnabled", "1");
        rpcCall.setRequestParamValue("WaitDuration", opts.waitDuration);
      }

      // Line below should always be after all the parameters have been added to the rpcCall request
      rpcCall.generateContent();
      
      return (DataModelList) _bridge.processRpcCall(rpcCall);
      
    } catch (Exception exc) {

      handleException(exc);

    }

    return null;
  }

  /**
   * Options that are not SAW-specific fill in their own parameters, for example SAWFiltersSvsOpts.
   * A null opts raises NullPointerException, which callers wrap through handleException.
   */
  private void populatePParams(DataModelRpcCall call, String action, DataModelSvsOpts opts) throws XMLStreamException {

    if(!(opts instanceof SAWDataModelSvsOpts)) {
      opts.populateParams(call, action);
      return;
    }
    SAWDataModelSvsOpts sawOpts = (SAWDataModelSvsOpts)opts;
    
    // P0, P1, P2, P5 and P6 are positional parameters whose meaning depends on the action. Actions
    // not listed here add nothing.
    if ("applyFilter".equals(action)) {

      if (sawOpts.promptValues != null) {

        call.setRequestParamValue("P0", sawOpts.promptValues.toXML());

      }

      call.setRequestParamValue("P1", "dashboard");

    } else if ("ViewSelChanged".equals(action)) {

      call.setRequestParamValue("P6", sawOpts.viewSelectorValue);

    } else if ("Scroll".equals(action)) {

      call.setRequestParamValue("P5", sawOpts.startRow);

    } else if ("drillSvr".equals(action)) {

      // Pass every non-empty event parameter through as a request parameter.
      if (sawOpts.eventParams != null && sawOpts.eventParams.size() > 0) {

        Iterator paramIt = sawOpts.eventParams.keySet().iterator();

        while (paramIt.hasNext()) {

          String key = (String)paramIt.next();
          String value = sawOpts.eventParams.get(key);

          // Entries with an empty key, or with a null or empty value, are skipped. A null key
          // would raise NullPointerException.
          if (key.length() > 0 && value != null && value.length() > 0) {

            call.setRequestParamValue(key, value);

          }
        }
      }
      
    } else if ("drill".equals(action))  {

      call.setRequestParamValue("P0", sawOpts.drillColumns);
      call.setRequestParamValue("P1", sawOpts.queryColumns);
      call.setRequestParamValue("P2", sawOpts.columnValues);
      
    } else if ("PromptFinish".equals(action) || 
        "PromptConstrain".equals(action) ||
        "Prompt".equals(action)) {

      if (sawOpts.promptValues != null) {
    	call.setRequestParamValue("P0", sawOpts.promptValues.toXML());
      }

      call.setRequestParamValue("P1", "Report");

    } 
  }
  

  /**
   * Gets a list of data models for the specified dashboard <code>viewId</code>.
   * 
   * @param viewId the id of the view for which to retrieve dataModels.
   * 
   * @param subViewIds the ids of the sub-views, or <code>null</code> for all.
   * 
   * @param opts Application Specific options. 
   * 
   * @return A list of DataModels.
   * 
   * @throws BISvsException
   */
  public DataModelList getDataModels(String viewId, List<String> subViewIds, DataModelSvsOpts opts) throws BISvsException {

    DataModelList collection = null;
    
    try {
      
      // The view type defaults to DASHBOARD and no action is sent.
      collection = getDataModels(viewId, subViewIds, MetadataObjDefn.Type.DASHBOARD, null, opts);
    
    } catch (Exception exc) {
    
      handleException(exc);
    }
    
    return collection;
    
  }
  
  /**
   * Gets a list of data models for the specified <code>viewId</code>.
   * 
   * @param viewId the id of the view for which to retrieve dataModels.
   * 
   * @param subViewIds the ids of the sub-views, or <code>null</code> for all.
   * 
   * @param objectType The type of the view (DASHBOARD, DASHBOARD_PAGE, REPORT, etc). Defaults to DASHBOARD.
   * 
   * @param action if not <code>null</code> indicates the action which is being
   *          carried out. This can be, but is not limited to
   *          <code>PromptFinish</code>, <code>applyFilter</code> and
   *          <code>Scroll</code>.
   * 
   * @param opts Application Specific options. 
   *           
   * @return A list of DataModels.
   * 
   * @throws BISvsException
   */
  public DataModelList getDataModels(String viewId, List<String> subViewIds, MetadataObjDefn.Type objectType, String action, DataModelSvsOpts opts) throws BISvsException {

    DataModelList collection = null;
    
    try {
      
      if (viewId == null) {
        String[] message = SvsMessage.SAW_SVS_DATAMODEL_VIEW_ERROR.getCodeAndMessage();
        BISvsException.throwException(SvsMessage.SAW_SVS_DATAMODEL_VIEW_ERROR.getCodeMessage(), message, logger);
      }
      
      if (subViewIds == null) {
        logger.fine("Retrieving data models for View: " + viewId + " Sub-Views: All");
      } else {
        logger.fine("Retrieving data models for View: " + viewId + " Sub-Views: " + Arrays.toString(subViewIds.toArray()));
      }

      ObjectIdTreeNode viewNode = new ObjectIdTreeNode();
      
      viewNode.setObjectId(viewId);
      
      // A null type is treated as DASHBOARD.
      if (objectType == null) {
        objectType = MetadataObjDefn.Type.DASHBOARD; 
      }
      
      viewNode.setType(objectType.name());
      
      // Each sub-view becomes a child node, and the tree-node overload turns the children into the
      // reload targets.
      if ((subViewIds != null) && (subViewIds.size() > 0)) {
        
        for (String subViewId : subViewIds) {
          
          ObjectIdTreeNode subView = new ObjectIdTreeNode();
          
          subView.setObjectId(subViewId);
          
          viewNode.addChild(subView);
          
        }
      }
      
      collection = getDataModels(viewNode, null, action, opts);
      
    } catch (Exception exc) {
      
      handleException(exc);
      
    }
    
    return collection;
  }
  
  /**
   * Get a list of data models for the specified dashboard <code>viewIds</code>.
   * 
   * @param viewIds the ids of the views for which to retrieve dataModels.
   * 
   * @param opts Application Specific options. 
   * 
   * @return A list of DataModels, or <code>null</code> if <code>viewIds</code> is <code>null</code>.
   * 
   * @throws BISvsException
   */
  public DataModelList getDataModels(String[] viewIds, DataModelSvsOpts opts) throws BISvsException {
    
    DataModelList collection = null;
    
    try {
      
      if (viewIds != null) {
        
        List<DataModelList> collections = new ArrayList<DataModelList>(viewIds.length);
        
        // A view that fails raises an exception, and the whole batch is abandoned.
        for (String viewId : viewIds) {
          
          DataModelList dmcoll = getDataModels(viewId, null, opts);
          
          collections.add(dmcoll);
          
        }
        
        collection = new DataModelList(collections);
      }
      
    } catch (Exception exc) {
      
      handleException(exc);
      
    }
    
    return collection;
  }
  
  /**
   * Get a list of data models for the specified <code>viewIds</code>.
   * 
   * @param viewIds the ids of the views for which to retrieve dataModels.
   * 
   * @param types An array of object types, one for each viewId.
   * 
   * @param opts Application Specific options. 
   * 
   * @return A list of DataModels, or <code>null</code> if both arrays are <code>null</code>.
   * 
   * @throws BISvsException
   */
  public DataModelList getDataModels(String[] viewIds, MetadataObjDefn.Type[] types, DataModelSvsOpts opts) throws BISvsException {
    
    DataModelList collection = null;
    
    try {
      
      if (viewIds == null && types == null) {
        
        return null;
        
      } else if (viewIds != null && types != null && viewIds.length == types.length) {
        
        List<DataModelList> collections = new ArrayList<DataModelList>(viewIds.length);
        
        for (int j = 0; j < viewIds.length; j++) {
          
          DataModelList dmcoll = getDataModels(viewIds[j], null, types[j], null, opts);
          
          collections.add(dmcoll);
        }
        
        collection = new DataModelList(collections);
        
      } else {
        
        String[] message = SvsMessage.SAW_SVS_DATAMODEL_VIEW_ID_ERROR.getCodeAndMessage();
        BISvsException.throwException(SvsMessage.SAW_SVS_DATAMODEL_VIEW_ID_ERROR.getCodeMessage(), message, logger);
        
      }
      
    } catch (Exception exc) {
      
      handleException(exc);
      
    }
    
    return collection;
  }

  /**
   * Get a list of data models for the specified <code>multiReportXML</code>.
   * 
   * @param multiReportXML This contains a list of reportXML's to invoke
   *                        for retrieving datamodels.
   * 
   * @param action if not <code>null</code> indicates the action which is being
   *          carried out. This can be, but is not limited to
   *          <code>PromptFinish</code>, <code>applyFilter</code> and
   *          <code>Scroll</code>.
   * 
   * @param opts Application Specific options. 
   * 
   * @return A list of DataModels.
   * 
   * @throws BISvsException
   */
  public DataModelList getMultiReportDataModels(String multiReportXML, String action, DataModelSvsOpts opts) throws BISvsException {

    try {

      DataModelRpcCall rpcCall = new DataModelRpcCall(getJBIPSConnection());

      rpcCall.setRequestParamValue("GetDataLayoutAction", "GetMultiReports");
      rpcCall.setRequestParamValue("MultiReportXml",multiReportXML);
      if(opts==null)
        opts = new SAWDataModelSvsOpts();
      populatePParams(rpcCall, action, opts);

      // Line below should always be after all the parameters have been added to the rpcCall request
      rpcCall.generateContent();
      
      return (DataModelList) _bridge.processRpcCall(rpcCall);

    } catch (Exception exc) {

      handleException(exc);

    }

    return null;
    
  }    
    
  /**
   * Build a comma separated String of paths for the specified views.
   * 
   * @param viewNames The names of the report views.
   * 
   * @return A String of paths for the specified views.
   */
  private String getPathsFromViewNames(List<String> viewNames) throws BISvsException {

    StringBuffer allPaths = new StringBuffer();

    try {

      ObjectIdTreeNode targetNode = new ObjectIdTreeNode();
      targetNode.setType(MetadataObjDefn.Type.REPORT.name());

      // When viewNames is null or empty the node has no children, and the paths come only from the
      // report node itself.
      if (viewNames != null && viewNames.size() > 0) {

        for (String viewName : viewNames) {
        
          ObjectIdTreeNode viewNode = new ObjectIdTreeNode();
          
          viewNode.setObjectId(viewName);
          
          targetNode.addChild(viewNode);
          
        }
      }

      List paths = targetNode.getAllPathsFromRoot();
      Iterator pathsIt = paths.iterator();

      while (pathsIt.hasNext()) {

        List nodePaths = (List)pathsIt.next();

        if (allPaths.length() != 0) {
          allPaths.append(",");
        }

        allPaths.append(SAWServicesHelper.getNodePathString(nodePaths, true, false));

      }

    } catch (Exception exc) {

      handleException(exc);

    }

    return allPaths.toString();
  }

  /**
   * Non-service exceptions, and service exceptions without a code, are rethrown under the generic
   * data-model error code. This method never returns normally.
   */
  protected void handleException(Exception exc) throws BISvsException {
    
    // Keep the code of an exception that already has one.
    if (exc instanceof BISvsException) {

      BISvsException ise = (BISvsException) exc;

      if (ise.hasCode()) {

        BISvsException.throwException(exc, logger);

      } else {

        BISvsException.throwException(exc, SvsMessage.SAW_SVS_DATAMODEL_ERROR.getCodeAndMessage(),
            logger);

      }

    } else {

      BISvsException.throwException(exc, SvsMessage.SAW_SVS_DATAMODEL_ERROR.getCodeAndMessage(),
          logger);

    }
  }
}
