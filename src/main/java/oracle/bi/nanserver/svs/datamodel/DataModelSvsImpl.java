package oracle.bi.nanserver.svs.datamodel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.Criteria;
import oracle.bi.nanserver.svs.metadata.DerivedCriteriaDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.metadata.MetadataSvsOpts;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.SimpleCriteriaDefn;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.query.QuerySvs;
import oracle.bi.nanserver.svs.query.QuerySvsOpts;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWDataModelService;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWDataModelSvsOpts;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Declares no instance fields of its own; each call fetches its SAW, query or metadata service
 * from the inherited connection, so calls depend on each other only through the user-session
 * entries used for column value paging.
 */
@Service(DataModelSvs.class)
@Singleton
public class DataModelSvsImpl extends BISvsImpl implements DataModelSvs 
{
    /**
     * logging support
     */
    private static Logger logger = Logger.getLogger(DataModelSvsImpl.class.getPackage().getName());
    
    public DataModelSvsImpl()
    {
        super();
    }

    /*-------------------------------------------------------------------------
     * getDataModel Methods
     *-------------------------------------------------------------------------*/    

    public DataModelList getDataModels(String srPath, MetadataObjDefn.Type objType, DataModelSvsOpts dataModelOpts)
    throws BISvsException
    {
        try
        {
            // Sends no column expression list, so the request falls through the four-argument
            // overload and reaches the SAW service with both the column list and the prompt mode
            // null.
            return getDataModels(srPath, null, objType, dataModelOpts);
        }
        catch (Exception ex)
        {
            handleException(ex);
            return null;
        }
    }    

    public DataModelList getDataModels(String srPath, DataModelSvsOpts dataModelOpts) throws BISvsException
    {
        try
        {
            // Without an explicit type the path is requested as MetadataObjDefn.Type.DASHBOARD; a
            // report path must go through an overload that takes a type.
            return getDataModels(srPath, null, MetadataObjDefn.Type.DASHBOARD, dataModelOpts);
        }
        catch (Exception ex)
        {
            handleException(ex);
            return null;
        }
    }    

    public DataModelList getDataModels(String srPath, List<String> colExprList, MetadataObjDefn.Type objType, 
                                       DataModelSvsOpts dataModelOpts)
    throws BISvsException
    {
        try
        {
            // A null prompt mode asks for the plain data models; the prompt methods further down
            // pass "Prompt" or "PromptConstrain" instead.
            return getDataModels(srPath, colExprList, objType, null, dataModelOpts);
        }
        catch (Exception ex)
        {
            handleException(ex);
            return null;
        }
    }    

    public DataModelList getDataModels(String srPath, List<String> colExprList, MetadataObjDefn.Type objType,
                                       String promptMode, DataModelSvsOpts dataModelOpts)
    throws BISvsException
    {
        try
        {
            // The SAW service is looked up from getJBIPSConnection() on every call and not kept in
            // a field, so each request uses whatever connection is current at that moment.
            SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            // Caller options are wrapped in SAWDataModelSvsOpts before the RPC; every SAW call in
            // this class does the same except the one in getReportPromptValues.
            return sawDataModelService.getDataModels(srPath, colExprList, objType, promptMode, 
                                                      new SAWDataModelSvsOpts(dataModelOpts));
        }
        catch (Exception ex)
        {
            // handleException then decides, by whether the converted exception is a BISvsException
            // that already has a code, which error code the caller sees.
            handleException(SAWServicesHelper.getException(ex));
            return null;
        }
    }
    
    public DataModelList getDataModels(ObjectIdTreeNode treeNode, DataModelSvsOpts dataModelOpts) throws BISvsException
    {
        try
        {
            SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            // The second tree node and the prompt mode are sent as null; the casts select the SAW
            // overload that takes tree nodes.
            return sawDataModelService.getDataModels(treeNode, (ObjectIdTreeNode)null, (String)null, 
                                                      new SAWDataModelSvsOpts(dataModelOpts));
        }
        catch (Exception ex)
        {
            handleException(SAWServicesHelper.getException(ex));
            return null;
        }
    }

    public DataModelList getDataModels(List<ObjectIdTreeNode> treeNodes, DataModelSvsOpts dataModelOpts) throws BISvsException
    {
        try
        {
            // A null list yields null, while an empty list yields an empty DataModelList built
            // from zero results.
            if (treeNodes == null)
            {
                return null;
            }
            // Each node costs its own RPC through the single-node overload, and results keep input
            // order: nodes [a, b] give a list whose element 0 holds a's models and element 1 holds
            // b's.
            List<DataModelList> dataModels = new ArrayList<DataModelList>(treeNodes.size());
            for (ObjectIdTreeNode treeNode : treeNodes)
            {
                dataModels.add(getDataModels(treeNode, dataModelOpts));
            }
            return new DataModelList(dataModels);
        }
        catch (Exception ex)
        {
            handleException(SAWServicesHelper.getException(ex));
            return null;
        }
    }
    
    public DataModelList getDataModels(String[] srPaths, DataModelSvsOpts dataModelOpts) throws BISvsException
    {
        try
        {
            SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            // All paths go out in one request and no object types are sent, unlike the overload
            // below that also sends an array of types.
            return sawDataModelService.getDataModels(srPaths, new SAWDataModelSvsOpts(dataModelOpts));
        }
        catch (Exception ex)
        {
            handleException(SAWServicesHelper.getException(ex));
            return null;
        }
    }

    public DataModelList getDataModels(String[] srPaths, MetadataObjDefn.Type[] objTypes, DataModelSvsOpts dataModelOpts) 
    throws BISvsException
    {
        try
        {
            SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
            // The objTypes array is sent alongside srPaths as given; their lengths are not
            // compared here.
            return sawDataModelService.getDataModels(srPaths, objTypes, new SAWDataModelSvsOpts(dataModelOpts));
        }
        catch (Exception ex)
        {
            handleException(SAWServicesHelper.getException(ex));
            return null;
        }
    }
    @Override
    public boolean shutdown() throws BISvsException
    {
    	try 
    	{
			// If the base class declines to shut down, false is returned at once and the SAW
			// helper's connections are left as they are.
			boolean shutdown = super.shutdown();
			if (!shutdown)
				return shutdown;
			
			// clean up any old connections held by data model svs's
			SAWServicesHelper.shutdown();
			
			// Reached only after both the base shutdown and the SAW helper cleanup have completed.
			logger.info("DataModel Service shutdown");
			return true;
    	} 
    	catch (Exception ex) 
    	{
    		// Failures during shutdown bypass handleException, so no data model error code is
    		// added to them.
    		BISvsException.throwException(ex, logger);
    		return false;
    	}
    }


    /*-------------------------------------------------------------------------
     * hierarchyMemberTreeNode data model methods
     *-------------------------------------------------------------------------*/

    public TreeModel<Object> getHierarchyMembersTreeModel(String expression, String predefinedFilterId, 
                                                          String memberId, DataModelSvsOpts dataModelOpts) 
    throws BISvsException
    {
        // does nothing for now
        return null;
    }

    public ListDataModel getHierarchyMemberChildren(TreeNode<Object> parentNode, String expression,
                                                    String predefinedFilterId, String selectedMemberId,
                                                    String independentMemberId, DataModelSvsOpts dataModelOpts)
    throws BISvsException
    {
        // does nothing for now
        return null;
    }
    
	/**
	 * Turns a presentation column into the subject area name and formula that the string overload
	 * needs, and passes no derived expression.
	 */
	public ListDataModel getColumnValidValues(PresentationColumn presColumn, DataModelSvsOpts dataModelOpts)
    throws BISvsException
	{
    	// Hierarchical columns are refused along with a null column or one without a parent,
    	// because the subject area is read through getParent() below.
    	if (presColumn == null || presColumn.getParent() == null || presColumn.isHierarchical())
		{
	    	String[] messages = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(); 
	        BISvsException.throwException(new IllegalArgumentException(JBIPSSvsBundle.get("DM_INVALID_COLUMN")), 
                                          messages, logger);
		}

    	ListDataModel listDataModel = null;
    	
    	// The subject area id is the name of the root subject area above the column's parent, not
    	// the name of the parent itself.
    	String subjectAreaId = presColumn.getParent().getRootSubjectArea().getName();
    	String columnFormula = presColumn.getFormulaString();
    	
    	listDataModel = getColumnValidValues(columnFormula, subjectAreaId, null, dataModelOpts);
    	
    	return listDataModel;
	}
    
	/**
	 * Fetches the first page of values for a column formula and records the column's data type in
	 * the user session for later pages.
	 */
	public ListDataModel getColumnValidValues(String colExprStr, String subjectAreaId, 
	                                          Expression derivedExpression, DataModelSvsOpts opts)
    throws BISvsException
	{
		try
		{
        	// The subject area is checked before the formula, so when both are empty the caller
        	// gets the DM_INVALID_SA message.
        	if (subjectAreaId == null || subjectAreaId.isEmpty())
        	{
    	    	String[] messages = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(); 
    	        BISvsException.throwException(new IllegalArgumentException(JBIPSSvsBundle.get("DM_INVALID_SA")), messages, logger);
        	}
    		if (colExprStr == null || colExprStr.isEmpty())
    		{
    	    	String[] messages = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(); 
    	        BISvsException.throwException(new IllegalArgumentException(JBIPSSvsBundle.get("DM_INVALID_COLUMN_FORMULA")), messages, logger);
    		}

        	// Both services come from this.connection, while the SAW calls elsewhere use
        	// getJBIPSConnection().
        	QuerySvs querySvs = BISvsManager.getServiceInternal(QuerySvs.class, this.connection);
        	RPDMetadataSvs metadataService = BISvsManager.getServiceInternal(RPDMetadataSvs.class, this.connection);
        	// The data type is looked up before the query because the query needs it and the list
        	// model records it; getColumnValidValuesNext later reuses this same DataType from the
        	// session instead of looking it up again.
        	DataType columnDataType = metadataService.getColumnDataType(subjectAreaId, colExprStr);
        	List<Object> valueList = querySvs.getColumnValidValues(colExprStr, columnDataType, subjectAreaId, 
        	                                                       derivedExpression, new QuerySvsOpts());
        	ListDataModel listDataModel = null;
        	// A null list from the query gives a null result, while an empty list gives an empty
        	// model that still carries the data type.
        	if (valueList != null)
        	{
        		listDataModel = new ListDataModelImpl();
        		listDataModel.setDataType(columnDataType.getDataType());
        		for (Object obj : valueList)
        		{
    				// Each value is passed as both constructor arguments of ListItem.
    				listDataModel.addItem(new ListItem(obj, obj));
        		}

        		// pull down first value, and determine if more coming from server
        		if (!valueList.isEmpty() && valueList.get(0) != null)
        		{
            		// save datatype to session for pulling next item in set
            		ContextSvs contextSvs = BISvsManager.getContextSvs();
            		// The key is the prefix plus the first value's string form: a first value
            		// "East" gives "nanserver.svs.columnDataType.East", and the caller must pass
            		// that same value as the correlation id to getColumnValidValuesNext. Nothing
            		// is stored when the list is empty or starts with null, so no next page can be
            		// asked for then.
            		contextSvs.setValue("nanserver.svs.columnDataType." + valueList.get(0), 
            		                    Scope.USER_SESSION, columnDataType);
        		}
        	}
        	return listDataModel;
		}
		catch (Exception ex)
		{
			handleException(SAWServicesHelper.getException(ex));
			return null;
		}
	}
	
	/**
	 * Fetches a further page for a correlation id that getColumnValidValues stored in the user
	 * session.
	 */
	public ListDataModel getColumnValidValuesNext(String correlationId) throws BISvsException
	{
		ListDataModel listDataModel = null;
		// A null id is refused before any session read; the message is formatted with the null id
		// itself.
		if (correlationId == null)
		{
	    	String messages = JBIPSSvsBundle.format("DM_INVALID_CORRELATION_ID", correlationId);
	    	String[] msgCode = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
	        BISvsException.throwException(new IllegalArgumentException(messages), msgCode, logger);
		}
   		ContextSvs contextSvs = BISvsManager.getContextSvs();
    	// The key must be built exactly as in getColumnValidValues, prefix plus id, or the stored
    	// DataType is not found.
    	DataType columnDataType = (DataType)contextSvs.getValue("nanserver.svs.columnDataType." + correlationId, 
    		                                                     Scope.USER_SESSION);
    	// A missing entry means the id was never stored in this user session or its final page
    	// already cleared it, and is reported as an illegal state rather than an illegal argument.
    	if (columnDataType == null)
    	{
	    	String messages = JBIPSSvsBundle.format("DM_INVALID_CORRELATION_ID", correlationId);
	    	String[] msgCode = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
	        BISvsException.throwException(new IllegalStateException(messages), msgCode, logger);
    	}
    	
    	QuerySvs querySvs = BISvsManager.getServiceInternal(QuerySvs.class, this.connection);
    	// Only the correlation id and the stored type are passed; this class keeps no page
    	// position of its own.
    	List<Object> valueList = querySvs.getColumnValidValuesNext(correlationId, columnDataType);
    	
    	// A null page returns null and leaves the session entry in place, so the same id can still
    	// be used afterwards.
    	if (valueList != null)
    	{
    		listDataModel = new ListDataModelImpl();
    		listDataModel.setDataType(columnDataType.getDataType());
    		for (Object obj : valueList)
    		{
				listDataModel.addItem(new ListItem(obj, obj));
    		}
    		
    		// An empty page or a null first element marks the final page. The session entry is
    		// removed so that any later call with this id fails the check above.
    		if (valueList.isEmpty() || valueList.get(0) == null)
    		{
    			contextSvs.clearValue("nanserver.svs.columnDataType." + correlationId, Scope.USER_SESSION);
    		}
    	}
    	return listDataModel;
	}

    /**
     * Sends serialized report XML with no column list and no prompt mode; both report criteria
     * methods feed their rewritten reports through here.
     */
    public DataModelList getDataModelsForReportXML(String reportXML, DataModelSvsOpts dataModelOpts)
    throws BISvsException
    {
		try
		{
			return SAWServicesHelper.getSAWDataModelService(getJBIPSConnection()).getReportDataModels(reportXML, null, null,
																								 new SAWDataModelSvsOpts(dataModelOpts));
		}
		catch (Exception ex)
		{
			handleException(SAWServicesHelper.getException(ex));
			return null;
		}
    }

	@Override
	public DataModelList getReportDataModels(MetadataObjRef objRef, List<String> colExprList,  DataModelSvsOpts dataModelOpts)
	throws BISvsException 
	{
		// A null reference returns null without contacting the SAW service.
		if(objRef == null)
		{
			return null;
		}
		
		try
		{
			SAWDataModelService service = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
			SAWDataModelSvsOpts opts = new SAWDataModelSvsOpts(dataModelOpts);
			
			// The path wins when both a path and XML are set; the XML is read only when the path
			// is null or empty.
			if(objRef.getObjPath() != null && !objRef.getObjPath().isEmpty())	
			{
				// we have a path
				if(objRef.getObjType() != null)
				{
					// with defined object type
					return service.getDataModels(objRef.getObjPath(), colExprList, objRef.getObjType(), null, opts);
				}
				else
				{
					// With no type on the reference, the three-argument SAW overload is used,
					// which takes neither a type nor a prompt mode.
					return service.getDataModels(objRef.getObjPath(), colExprList, opts);
				}
			}
			else
			{
				// get the object xml
				String objXML = objRef.getObjXml();
				
				if(objXML != null && !objXML.isEmpty())
				{
					// The XML route passes null as the prompt mode and sends no object type.
					return service.getReportDataModels(objXML, colExprList, null, opts);
				}
				else
				{
					// MetadataObjRef is not initiated properly.
					logger.warning("MetadataObjRef is not initiated properly");
					// An exception raised here is caught below and goes through handleException
					// like any other failure.
					throwInvalidMetadataObjDefnException();
				}	
				
			}
		}
		catch(Exception ex)
		{
			handleException(SAWServicesHelper.getException(ex));
		}
		
		return null;
	}

	@Override
	public DataModelList getReportDataModels(MetadataObjRef objRef, List<String> colExprList, MetadataObjDefn.Type objType,
												  DataModelSvsOpts dataModelOpts) throws BISvsException 
	{
		if(objRef == null)
		{
			return null;
		}
		
		try
		{
			SAWDataModelService service = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
			SAWDataModelSvsOpts opts = new SAWDataModelSvsOpts(dataModelOpts);
			
			// Here the objType argument is used for a path and the reference's own type is
			// ignored; the XML route sends no type at all.
			if(objRef.getObjPath() != null && !objRef.getObjPath().isEmpty())	
			{
				// we have a path
				return service.getDataModels(objRef.getObjPath(), colExprList, objType, null, opts);
			}
			else
			{
				// get the object xml
				String objXML = objRef.getObjXml();
				
				if(objXML != null && !objXML.isEmpty())
				{
					return service.getReportDataModels(objXML, colExprList, null, opts);
				}
				else
				{
					// MetadataObjRef is not initiated properly.
					logger.warning("MetadataObjRef is not initiated properly");
					throwInvalidMetadataObjDefnException();
				}	
				
			}
		}
		catch(Exception ex)
		{
			handleException(SAWServicesHelper.getException(ex));
		}
		
		return null;
	}

	/**
	 * Builds data models for just the criteria columns of the report at reportPath, by rewriting
	 * the report into a single table view and asking the SAW service for that view's models.
	 */
	public DataModelList getDataModelsForReportCriteria(String reportPath, DataModelSvsOpts options) throws BISvsException
	{
		try
		{
			// The metadata service is fetched with the page's version and id as well as the
			// connection, unlike the services in getColumnValidValues.
			MetadataSvs metadataService = BISvsManager.getServiceInternal(MetadataSvs.class, getVersion(), getJBIPSConnection(), getPageId());
			MetadataObjDefn objDefnFromPath = metadataService.getMetadataObjDefn(reportPath, null);
			
			// An error definition is rejected before the type check, so a failed load reports
			// MD_ERROR with its details rather than MD_INVALID_TYPE.
			if (objDefnFromPath.isError())
    		{
    			BISvsException.throwException(JBIPSSvsBundle.format("MD_ERROR", objDefnFromPath.getErrorDetails()), 
											  SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage(), logger);    		
    		}

    		if (!(objDefnFromPath instanceof ReportDefn))
    		{
    			BISvsException.throwException(JBIPSSvsBundle.format("MD_INVALID_TYPE", objDefnFromPath.getExtensibleType()), 
    										  SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE.getCodeAndMessage(), logger);    		    			
    		}

    		ReportDefn reportObj = (ReportDefn) objDefnFromPath;
    		
			Criteria reportCriteria = reportObj.getCriteria();
			
			// Criteria that are neither simple nor derived return null with no error; both
			// accepted kinds are then read as SimpleCriteriaDefn.
			if (!reportCriteria.isSimple() && !(reportCriteria instanceof DerivedCriteriaDefn))
			{
				// only simple and derived criteria carry columns
				return null;
			}
				
			SimpleCriteriaDefn simpleCriteriaDefn = (SimpleCriteriaDefn) reportCriteria;
			List<Column> columns = simpleCriteriaDefn.getColumns();
			
			// Criteria without columns also return null, before any view is removed, so the
			// definition is left unchanged in that case.
			if (columns == null || columns.size() == 0)
			{
				return null;
			}

			// modify report DOM to fake up data models for report criteria 
			reportObj.removeAllViews();
			// Views are cleared before the default compound view and table view are created, so
			// the serialized report carries the views made here, which the get(0) unwrapping below
			// relies on.
			reportObj.createDefaultCompoundView();
			TableViewDefn tableViewDefn = reportObj.createDefaultTableView(true);
			if (tableViewDefn != null)
			{
				tableViewDefn.addColumnsToView(columns, false, false);
			}
			else
			{
				// i don't think this should ever happen because
				// we just created a brand new compound view and de-referenced
				// the FIRST table view
				return null;
			}
			
			// The rewritten definition is serialized with toXMLNS and sent through
			// getDataModelsForReportXML, so the SAW service sees the new views and not the
			// report's stored ones.
			DataModelList dataModelsForReport = getDataModelsForReportXML(reportObj.toXMLNS(), options);
			// The top-level list must have at least one child; an empty result is reported as
			// DM_INVALID_MODEL through throwEmptyModelException.
			if (dataModelsForReport.isEmpty() || 
				dataModelsForReport.getChildren() == null || 
				dataModelsForReport.getChildren().isEmpty())
			{
				// we shouldn't get an empty model for report criteria
				logger.warning("Empty data models for report criteria: " + reportPath);
				throwEmptyModelException();
			}
			
			// get the compound view (should probably be index 0)
			DataModelList compViewDataModels = (DataModelList) dataModelsForReport.get(0);
			
			// The result nests a list, then the compound view, then the table view; each level is
			// checked for children before its get(0) is taken.
			if (compViewDataModels.isEmpty() || 
				compViewDataModels.getChildren() == null || 
				compViewDataModels.getChildren().isEmpty())
			{
				// we shouldn't get an empty model for this view
				logger.warning("Empty data models for comp view for report criteria: " + reportPath);
				throwEmptyModelException();
			}
			
			// there should be only one view (our faked up view for report criteria)
			DataModelList viewDataModel = (DataModelList) compViewDataModels.get(0);
			
			// Only the first view's model is returned; any further children of the compound view
			// are ignored.
			return viewDataModel;
		}
		catch (Exception ex)
		{
			handleException(SAWServicesHelper.getException(ex));
			return null;
		}
	}

	@Override
	public DataModelList getDataModelsForReportCriteria(MetadataObjRef objRef, DataModelSvsOpts options)
	throws BISvsException
	{
		// Delegates with no excluded columns, so every criteria column is modeled.
		return getDataModelsForReportCriteria(objRef, null, options);
	}

	@Override
	public DataModelList getDataModelsForReportCriteria(MetadataObjRef objRef, List<String> excludeCols, 
	                                                    DataModelSvsOpts options)
	throws BISvsException
	{
		// A null reference returns null before any metadata service is fetched.
		if(objRef == null)
		{
			return null;
		}

		try
		{
			MetadataSvs metadataService = BISvsManager.getServiceInternal(MetadataSvs.class, getVersion(), 
			                                                                            getJBIPSConnection(), getPageId());
			// Metadata options stay null for every lookup below.
			MetadataSvsOpts mdSVSOpts = null;
			MetadataObjDefn objDefnFromPath = null;
			// The reference is resolved in a fixed order: a non-empty path is loaded through the
			// metadata service, else a ready definition is used as given, else the XML is parsed
			// as a REPORT; a path that names some other object type is caught by the type check
			// below.
			if(objRef.getObjPath() != null && !objRef.getObjPath().isEmpty())	
			{
				// we have a path
				objDefnFromPath = metadataService.getMetadataObjDefn(objRef.getObjPath(), mdSVSOpts);
			}
			else if(objRef.getObjDefn() != null)
			{
				objDefnFromPath = objRef.getObjDefn();
			}
			else
			{
				String objXML = objRef.getObjXml();
				
				if(objXML != null && !objXML.isEmpty())
				{
					objDefnFromPath = metadataService.getMetadataObjDefnXML(MetadataObjDefn.Type.REPORT, objXML, mdSVSOpts);
				}
				else
				{
					// MetadataObjRef is not initiated properly.
					logger.warning("MetadataObjRef is not initiated properly");
					throwInvalidMetadataObjDefnException();
				}				
			}
			
			// A null definition from any branch returns null without an error.
			if(objDefnFromPath == null)
			{
				return null;
			}
			
			if (objDefnFromPath.isError())
    		{
    			BISvsException.throwException(JBIPSSvsBundle.format("MD_ERROR", objDefnFromPath.getErrorDetails()), 
											  SvsMessage.METADATA_SVS_ERROR.getCodeAndMessage(), logger);    		
    		}

    		if (!(objDefnFromPath instanceof ReportDefn))
    		{
    			BISvsException.throwException(JBIPSSvsBundle.format("MD_INVALID_TYPE", objDefnFromPath.getExtensibleType()), 
    										  SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_TYPE.getCodeAndMessage(), logger);    		    			
    		}

    		ReportDefn reportObj = (ReportDefn) objDefnFromPath;

    		Criteria reportCriteria = reportObj.getCriteria();

			// Unlike the path-only overload, the early null returns here are logged as warnings.
			if (!reportCriteria.isSimple() && !(reportCriteria instanceof DerivedCriteriaDefn))
			{
				logger.warning("criteria is not an instance of SimpleCriteriaDefn");
				return null;
			}

			SimpleCriteriaDefn simpleCriteriaDefn = (SimpleCriteriaDefn) reportCriteria;
			List<Column> columns = simpleCriteriaDefn.getColumns();

			if (columns == null || columns.size() == 0)
			{
				logger.warning("criteria does not contain any columns");
				return null;
			}

			// modify report DOM to fake up data models for report criteria 
			reportObj.removeAllViews();
			reportObj.createDefaultCompoundView();
			TableViewDefn tableViewDefn = reportObj.createDefaultTableView(true);
			// filteredCols stays empty unless excludeCols has entries.
			List<Column> filteredCols = new ArrayList<Column>();
			
			if (tableViewDefn != null)
			{
				// Columns are excluded by id: with criteria ids [c1, c2, c3] and excludeCols [c2],
				// only c1 and c3 go into the view. A null or empty exclude list adds every column.
				if ((excludeCols != null) && (!excludeCols.isEmpty())){
					// remove those columns in excludeCols from report columns
					for (Column col : columns){
					      if (excludeCols.contains (col.getId())){
					    	  continue;
					      }
					      filteredCols.add(col);
					}
					// When every column is excluded, none are added and the table view is
					// serialized without criteria columns.
					if (!filteredCols.isEmpty()){
				    	  tableViewDefn.addColumnsToView (filteredCols, false, false);
					}
				}else{
					tableViewDefn.addColumnsToView(columns, false, false);
				}
			}
			else
			{
				// i don't think this should ever happen because
				// we just created a brand new compound view and de-referenced
				// the FIRST table view
				return null;
			}
			
			// From here the steps match the path-only overload: serialize, fetch, then unwrap the
			// compound view's first view.
			DataModelList dataModelsForReport = getDataModelsForReportXML(reportObj.toXMLNS(), options);
			if (dataModelsForReport.isEmpty() || 
				dataModelsForReport.getChildren() == null || 
				dataModelsForReport.getChildren().isEmpty())
			{
				// we shouldn't get an empty model for report criteria
				logger.warning("Empty data models for this report");
				throwEmptyModelException();
			}
			
			// get the compound view (should probably be index 0)
			DataModelList compViewDataModels = (DataModelList) dataModelsForReport.get(0);
			
			if (compViewDataModels.isEmpty() || 
				compViewDataModels.getChildren() == null || 
				compViewDataModels.getChildren().isEmpty())
			{
				// we shouldn't get an empty model for this view
				logger.warning("Empty data models for comp view for this report");
				throwEmptyModelException();
			}
			
			// there should be only one view (our faked up view for report criteria)
			DataModelList viewDataModel = (DataModelList) compViewDataModels.get(0);
			
			return viewDataModel;
		}
		catch(Exception e)
		{
			handleException(SAWServicesHelper.getException(e));
			return null;
		}
	}


	/**
	 * Throw DM_INVALID_MODEL error
	 * @throws BISvsException
	 */
	private void throwEmptyModelException() throws BISvsException {
		// Used by both report criteria methods when a level of the returned model has no children.
		BISvsException.throwException("DM_INVALID_MODEL",
				SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(), logger);
	}

	/**
	 * Throw MD_UNHANDLED_OBJ_OF_TYPE error
	 * @throws BISvsException
	 */
	
	private void throwInvalidMetadataObjDefnException() throws BISvsException {
		// Used when a MetadataObjRef has neither a usable path nor XML, or in the criteria method
		// no definition either; it carries the data model error code, not a metadata one.
		BISvsException.throwException("MD_UNHANDLED_OBJ_OF_TYPE",
				SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(), logger);
	}

	public DataModelList getPromptDataModels(ObjectIdTreeNode treeNode, List<GFPSelections.PromptId> promptIdList,
	                                         GFPSelections promptValues, DataModelSvsOpts dataModelOpts)
	throws BISvsException
    {
	    // does nothing for now
	    return null;
    }

	/**
	 * Fetches the prompt step model of a report given either its catalog path or its XML text.
	 */
	public DataModelList getReportPromptDataModels(String reportPathOrReportDefn, DataModelSvsOpts dataModelOpts)
	throws BISvsException
	{
		try
		{
			SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
			SAWDataModelSvsOpts opts = new SAWDataModelSvsOpts(dataModelOpts);
			DataModelList dataModelList = null;
			
			// The argument counts as report XML only when it begins exactly with "<saw:report";
			// leading whitespace or any other prefix sends it down the path route with type
			// REPORT.
			if (reportPathOrReportDefn.startsWith("<saw:report")) 
				dataModelList = sawDataModelService.getReportDataModels(reportPathOrReportDefn, null, "Prompt", opts);
			else
				dataModelList = sawDataModelService.getDataModels (reportPathOrReportDefn, null, MetadataObjDefn.Type.REPORT, 
		                "Prompt", opts);
			
			// The prompt model is the first child of the first view; when its id lacks
			// "PromptStep", null is returned rather than an error.
			DataModelList viewModel = (DataModelList) dataModelList.get (0);
			DataModelList promptModel = (DataModelList) viewModel.get (0);
			if (!(promptModel.getModelId().contains("PromptStep")))
			{
				return null;
			}
			
			return promptModel;
		}	
		catch (Exception ex) 
		{
			// Rethrows through BISvsException.throwException with the data model code directly
			// instead of handleException, so whether a BISvsException already has a code is not
			// checked first.
			String[] msgCode = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
			BISvsException.throwException(SAWServicesHelper.getException(ex), msgCode, logger);
			return null;
		}
	}

	@Override
	public DataModelList getReportPromptDataModels(MetadataObjRef objRef, DataModelSvsOpts dataModelOpts)
			throws BISvsException {
		try
		{
			SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
			SAWDataModelSvsOpts opts = new SAWDataModelSvsOpts(dataModelOpts);
			DataModelList dataModel = null;
			DataModelList viewModel = null;
			DataModelList promptModel = null;

			// The path again takes precedence over XML, and both routes request "Prompt" mode with
			// no column list.
			if (objRef.getObjPath() != null && !objRef.getObjPath().isEmpty()){
				dataModel = sawDataModelService.getDataModels(objRef.getObjPath(), null, MetadataObjDefn.Type.REPORT, "Prompt", opts);
			}else{
				String objXML = objRef.getObjXml();
				if(objXML != null && !objXML.isEmpty()){
					dataModel = sawDataModelService.getReportDataModels(objXML, null, "Prompt", opts);
				}else{
					// MetadataObjRef is not initiated properly.
					logger.warning("MetadataObjRef is not initiated properly.");
					throwInvalidMetadataObjDefnException();
				}
			}
			
			viewModel = (DataModelList) dataModel.get (0);
			promptModel = (DataModelList) viewModel.get (0);
			if (!(promptModel.getModelId().contains("PromptStep")))
			{
				return null;
			}
			
			return promptModel;
		}	
		catch (Exception ex) 
		{
			handleException(SAWServicesHelper.getException(ex));
			return null;
		}
	}
	
	public DataModelList getReportPromptDataModels(String reportPathOrReportDefn, GFPSelections theSelections, 
			Expression derivedExpression, DataModelSvsOpts dataModelOpts)
	throws BISvsException
	{
		try
		{
			SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
			SAWDataModelSvsOpts opts = new SAWDataModelSvsOpts(dataModelOpts);
	        
	        // The mode follows the selections: any non-null GFPSelections, even one with nothing
	        // chosen, gives "PromptConstrain", and null gives "Prompt".
	        String promptMode = "";
	        if (theSelections != null)
	        {
	        	promptMode = "PromptConstrain";
	        }
	        else
	        {
	        	promptMode = "Prompt";
	        }
	        // The selections travel inside the options object, not as an argument, and are set
	        // even when null.
	        opts.promptValues = theSelections;
			
	        // The string is always sent as a path with type REPORT here, unlike the two-argument
	        // overload that also accepts report XML.
	        DataModelList dataModelList = sawDataModelService.getDataModels(reportPathOrReportDefn, null, MetadataObjDefn.Type.REPORT, 
			                                                                              promptMode, opts);

			DataModelList viewModel = (DataModelList) dataModelList.get (0);
			DataModelList promptModel = (DataModelList) viewModel.get (0);
			if (!(promptModel.getModelId().contains("PromptStep")))
			{
				return null;
			}
			
			return promptModel;
		}	
		catch (Exception ex) 
		{
			handleException(SAWServicesHelper.getException(ex));
			return null;
		}
	}

	@Override
	public DataModelList getReportPromptDataModels(MetadataObjRef objRef, GFPSelections theSelections,
			Expression derivedExpression, DataModelSvsOpts dataModelOpts)throws BISvsException 
	{
		try
		{
			SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
			SAWDataModelSvsOpts opts = new SAWDataModelSvsOpts(dataModelOpts);
	        DataModelList dataModel = null, viewModel = null, promptModel = null;
	        
	        String promptMode = "";	        
	        if (theSelections != null)
	        {
	        	promptMode = "PromptConstrain";
	        }
	        else
	        {
	        	promptMode = "Prompt";
	        }
	        opts.promptValues = theSelections;
	        
			// The same mode choice as the string overload, but here the reference may route
			// through XML instead of a path.
			if (objRef.getObjPath() != null && !objRef.getObjPath().isEmpty()){
				dataModel = sawDataModelService.getDataModels(objRef.getObjPath(), null, MetadataObjDefn.Type.REPORT, promptMode, opts);
			}else{
				String objXML = objRef.getObjXml();
				if(objXML != null && !objXML.isEmpty()){
					dataModel = sawDataModelService.getReportDataModels(objXML, null, promptMode, opts);
				}else{
					// MetadataObjRef is not initiated properly.
					logger.warning("MetadataObjRef is not initiated properly.");
					throwInvalidMetadataObjDefnException();
				}
			}
			
			viewModel = (DataModelList) dataModel.get (0);
			promptModel = (DataModelList) viewModel.get (0);
			if (!(promptModel.getModelId().contains("PromptStep")))
			{
				return null;
			}
			
			return promptModel;
		}	
		catch (Exception ex) 
		{
			handleException(SAWServicesHelper.getException(ex));
			return null;
		}
	}

	/**
	 * Returns prompt values for a server path, with the runtime expression and integer prompt type
	 * passed straight to the SAW service.
	 */
	@Override
    public DataModelList getReportPromptValues(String serverPath, Expression runtimeExpression,
                                               int promptType, DataModelSvsOpts dataModelOpts)
    throws BISvsException 
	{
		try
		{
	        SAWDataModelService sawDataModelService = SAWServicesHelper.getSAWDataModelService(getJBIPSConnection());
			// The caller's DataModelSvsOpts go to the SAW service unwrapped, unlike every other
			// SAW call in this class.
			return sawDataModelService.getDataModels (serverPath, runtimeExpression, promptType, dataModelOpts);
		}	
		catch (Exception ex) 
		{
			String[] msgCode = SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage();
			BISvsException.throwException(SAWServicesHelper.getException(ex), msgCode, logger);
			return null;
		}
    }
   	
	/**
	 * Rethrows the exception as a BISvsException, adding the data model error
	 * code when the exception does not carry one.
	 * 
	 * @param ex
	 * @throws BISvsException
	 */
	protected void handleException(Exception ex)
	throws BISvsException
	{
		// Most callers first pass the raw exception through SAWServicesHelper.getException; an
		// uncoded BISvsException and a plain exception end up with the same DATAMODEL_SVS_ERROR
		// code.
		if (ex instanceof BISvsException)
		{
			if (((BISvsException) ex).hasCode())
			{
				BISvsException.throwException(ex, logger);
			}
			else
			{
				BISvsException.throwException(ex, SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(), logger);
			}
		}
		else
		{
			BISvsException.throwException(ex, SvsMessage.DATAMODEL_SVS_ERROR.getCodeAndMessage(), logger);
		}
	}
}
