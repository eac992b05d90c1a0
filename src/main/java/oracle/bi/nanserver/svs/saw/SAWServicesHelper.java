package oracle.bi.nanserver.svs.saw;

import com.siebel.analytics.utils.AbstractConfig;
import com.siebel.analytics.web.sawconnect.IHttpInteraction;
import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.ws.ProtocolException;
import javax.xml.ws.soap.SOAPFaultException;

import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.exception.BISvsConnectionException;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.svs.datamodel.filter.FilterConstants;
import oracle.bi.nanserver.svs.exception.BISvsRPDException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn.ExtensibleType;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn.Type;
import oracle.bi.nanserver.svs.metadata.MetadataObjProperties;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.Parameter;
import oracle.bi.nanserver.svs.saw.rpc.RpcConfigFactory;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.SAWDataModelService;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.AnalysisExportOutputFormat;
import oracle.bi.web.soap.internal.AnalysisExportViewsServiceSoap;
import oracle.bi.web.soap.internal.ErrorInfo;
import oracle.bi.web.soap.internal.HtmlViewServiceSoap;
import oracle.bi.web.soap.internal.ItemInfo;
import oracle.bi.web.soap.internal.ItemInfoType;
import oracle.bi.web.soap.internal.MetadataServiceSoap;
import oracle.bi.web.soap.internal.MsgdbServiceSoap;
import oracle.bi.web.soap.internal.NameValuePair;
import oracle.bi.web.soap.internal.ReportEditingServiceSoap;
import oracle.bi.web.soap.internal.ReportParams;
import oracle.bi.web.soap.internal.SAWAdministrationServiceSoap;
import oracle.bi.web.soap.internal.SAWSessionServiceSoap;
import oracle.bi.web.soap.internal.SecurityServiceSoap;
import oracle.bi.web.soap.internal.UserPersonalizationServiceSoap;
import oracle.bi.web.soap.internal.WebCatalogServiceSoap;
import oracle.bi.web.soap.internal.XmlViewServiceSoap;

import org.w3c.dom.Node;

public class SAWServicesHelper 
{
	private static Logger logger = Logger.getLogger(SAWServicesHelper.class.getPackage().getName());

    // Constants for mapping between item signature and metadata object type as returned by SAW.
    // A SAW catalog item has a non-hierarchical type and a separate signature (stored as a property/attribute
    // of the item, see below). Items with a common signature have a common set of properties.  
    // Note: There is no guaranteed use of  signature/type combination within SAW.  Catalog item signature
    // may or may not be a guaranteed identifier of the type. 

	private static Map<String, Type> itemSigMap = new HashMap<String, Type>(13);
	private static Map<Type, String> itemSigReverseMap = new HashMap<Type, String>(13);
	private static Map<String, Type> viewSigMap = new HashMap<String, Type>(16);

    /**
     * This keeps the forward and reverse maps in step. When several signatures share a type, the
     * reverse map keeps the last signature registered for that type.
     */
    private static void itemSigMapPut(String sig, Type type)
    {
		itemSigMap.put(sig, type);
    	itemSigReverseMap.put(type, sig);
    }
	
	static
	{
		itemSigMapPut("queryitem1", Type.REPORT);
		itemSigMapPut("project1", Type.PROJECT);
		itemSigMapPut("projectinternal1", Type.PROJECT_INTERNAL);		
		itemSigMapPut("dashboarditem1", Type.DASHBOARD);
		itemSigMapPut("dashboardpageitem1", Type.DASHBOARD_PAGE);
		itemSigMapPut("globalfilteritem1", Type.GLOBAL_FILTER_VIEW);
		itemSigMapPut("cobriefingbook1", Type.BRIEFING_BOOK);
		itemSigMapPut("filteritem1", Type.FILTER);
		// Several BIP signatures all map to BIP_OBJECT, so a reverse lookup for BIP_OBJECT returns
		// only the last of them.
		itemSigMapPut("bipxdometadata", Type.BIP_OBJECT);
		itemSigMapPut("bipxdmmetadata", Type.BIP_OBJECT);
        itemSigMapPut("bipxrsmetadata", Type.BIP_OBJECT);
        itemSigMapPut("bipxsmetadata", Type.BIP_OBJECT); 
        itemSigMapPut("bipxsmetadata", Type.BIP_OBJECT); 
        
        itemSigMapPut("bisearch1", Type.BISEARCH_OBJECT);		
        
        // view signatures and their corresponding metadata object types
        viewSigMap.put("report", Type.REPORT);
        viewSigMap.put("dashboard", Type.DASHBOARD);
        viewSigMap.put("dashboardPage", Type.DASHBOARD_PAGE);
        viewSigMap.put("dashboardSection", Type.DASHBOARD_SECTION);
        viewSigMap.put("globalFilterView", Type.GLOBAL_FILTER_VIEW);
        viewSigMap.put("promptCollectionView", Type.GLOBAL_FILTER_PROMPT);
        viewSigMap.put("dashboardSection", Type.DASHBOARD_SECTION);		
        viewSigMap.put("compoundView", Type.COMPOUND_VIEW);
		viewSigMap.put("tableView", Type.TABLE_VIEW);
		viewSigMap.put("pivotTableView", Type.PIVOT_TABLE_VIEW);
		viewSigMap.put("dvtchart", Type.DVT_CHART_VIEW);
		viewSigMap.put("dvtfunnel", Type.DVT_FUNNEL_VIEW);
		// Gauges share the chart type, so the type alone cannot tell a gauge view from a chart
		// view.
		viewSigMap.put("dvtgauge", Type.DVT_CHART_VIEW);
		viewSigMap.put("htmlView", Type.HTML_VIEW);
		viewSigMap.put("titleView", Type.TITLE_VIEW);
		viewSigMap.put("filtersView", Type.FILTERS_VIEW);
		viewSigMap.put("tickerview", Type.TICKER_VIEW);
		viewSigMap.put("viewSelector", Type.VIEW_SELECTOR_VIEW);
		viewSigMap.put("filterControlCollectionView", Type.FILTER_CONTROL_COLLECTION_VIEW);
	}

	public static Type getMetadataObjType(String itemSig)
	{
		return itemSigMap.get(itemSig);
	}
	
	public static ExtensibleType getMetadataObjExtensibleType(String itemSig)
	{
	    Type t = itemSigMap.get(itemSig); 
	    // An unknown signature gives null rather than an exception, so callers must check for it.
	    if (null == t) return null;
	    return t.toExtensibleType();
	}
	
	public static String getMetadataObjItemSignature(Type type)
	{
	    return itemSigReverseMap.get(type);
	}
	public static String getMetadataObjItemSignature(ExtensibleType type)
	{
		// type must not be null, since toType is called on it directly.
		return itemSigReverseMap.get(type.toType());
	}

	public static Type getViewMetadataObjType(String viewSig)
	{
		return viewSigMap.get(viewSig);
	}
	
	public static ExtensibleType getViewMetadataObjExtensibleType(String viewSig)
	{
	    Type t = viewSigMap.get(viewSig); 
	    // An unknown view signature gives null, as with item signatures.
	    if (null == t) return null;
	    return t.toExtensibleType();
	}

	// Common signature stored as a catalog item property for common catalog item types	
	public static final String ITEM_SIG_QUERY = "queryitem1";
	public static final String ITEM_SIG_PROJECT = "project1";  
	public static final String ITEM_SIG_PROJECT_INTERNAL = "projectinternal1";
	public static final String ITEM_SIG_DASHBOARD = "dashboarditem1";
	public static final String ITEM_SIG_DASHBOARD_PAGE = "dashboardpageitem1";
	public static final String ITEM_SIG_GLOBAL_FILTER = "globalfilteritem1";
	public static final String ITEM_SIG_FILTER = "filteritem1";
	public static final String ITEM_SIG_BRIEFING_BOOK = "cobriefingbook1";
	public static final String ITEM_SIG_SAVED_FILTER = "filteritem1";
	public static final String ITEM_SIG_XML = "COXmlDocument1";
    public static final String ITEM_SIG_BIP_REPORT = "bipxdometadata";
    public static final String ITEM_SIG_BIP_DATA_MODEL = "bipxdmmetadata";
    public static final String ITEM_SIG_BIP_REPORT_SET = "bipxrsmetadata";
    public static final String ITEM_SIG_BIP_STYLE_TEMPLATE = "bipxsmetadata";
    public static final String ITEM_SIG_BIP_SUB_TEMPLATE = "bipxsmetadata";

	public static final String ITEM_SIG_BISEARCH = "bisearch1";
    
	// property for composite item (having two signatures)
    public static final String ITEM_COMP_SIG_PROP = "compositeSignature";
    public static final String ITEM_COMP_SIG_PROJECT_FOLDER = "projectfolder1";      
    public static final String ITEM_COMP_SIG_DASHBOARD_FOLDER = "dashboardfolder1";
    public static final String ITEM_COMP_SIG_DASHBOARD_GRP_FOLDER = "dashboardgroupfolder1";
	    
	// view names	
    public static final String VIEW_SIG_REPORT = "report";
    public static final String VIEW_SIG_DASHBOARD = "dashboard";
    public static final String VIEW_SIG_DASHBOARDPAGE = "dashboardPage";
    public static final String VIEW_SIG_DASHBOARDSECTION = "dashboardSection";
    public static final String VIEW_SIG_COMPOUND = "compoundView";
    public static final String VIEW_SIG_GLOBAL_FILTER_VIEW = "globalFilterView";
    public static final String VIEW_SIG_GLOBAL_FILTER_PROMPT = "promptCollectionView";
	public static final String VIEW_SIG_TABLE = "tableView";
	public static final String VIEW_SIG_PIVOT = "pivotTableView";
	public static final String VIEW_SIG_DVTCHART = "dvtchart";
	public static final String VIEW_SIG_DVTFUNNEL = "dvtfunnel";
	public static final String VIEW_SIG_DVTGAUGE = "dvtgauge";
	public static final String VIEW_SIG_TITLE = "titleView"; 	
	public static final String VIEW_SIG_STATICTEXT = "htmlView";
	public static final String VIEW_SIG_FILTER = "filtersView";	
	public static final String VIEW_SIG_TICKER = "tickerview";	
	public static final String VIEW_SIG_VIEWSELECTOR = "viewSelector";
	public static final String VIEW_SIG_FILTER_CONTROL_COLLECTION = "filterControlCollectionView";	
	    
	// Java property for use of SAW TCP (vs HTTP) protocol    
    public static final String USE_SAW_TCP = "oracle.bi.presentation.usesoaptcptransport";
	public static final String USE_EMBEDDED_WSDL = "oracle.bi.presentation.soap.useembeddedwsdl";
	public static final String USE_PUBLIC_STUBS = "oracle.bi.presentation.soap.usepublicstubs";
	public static final String ENABLE_HTTP_CHUNKING = "oracle.bi.presentation.soap.EnableHTTPChunking";
	

	public static final String SAW_DLL = "/saw.dll";
	public static final String SAW_REQUEST_VARS_ATTRIBUTE = "oracle.bi.ps.RequestVariablesAttributeName";
		
	// key for the remote user
    public static final String SAW_REMOTE_USER_KEY  = "HSS_REMOTE_USER";	
		
	//ItemInfo attributes which have this bit set are read-only.
	public static final int ITEM_INFO_ATTRIB_READ_ONLY     = 0x0001;

	//ItemInfo attributes which have this bit set are archived.
	public static final int ITEM_INFO_ATTRIB_ARCHIVE       = 0x0002;

	//ItemInfo attributes which have this bit set are hidden.
	public static final int ITEM_INFO_ATTRIB_HIDDEN        = 0x0004;

	//ItemInfo attributes which have this bit set are system.
	public static final int ITEM_INFO_ATTRIB_SYSTEM        = 0x0008;

	//This is the join of ITEM_INFO_ATTRIB_HIDDEN and ITEM_INFO_ATTRIB_SYSTEM
	public static final int ITEM_INFO_ATTRIB_HIDDEN_SYSTEM = 0x000C;

	//ItemInfo attributes which have this bit set are not indexed for search.
	public static final int ITEM_INFO_ATTRIB_DONT_INDEX    = 0x0010;
	
	// catalog item property key for descr
	public static final String ITEM_PROP_DESC = "Desc";
	
    // catalog item property key for tags
    public static final String ITEM_PROP_TAG = "RaaS Tags";
    
    // SAW codes (<Error> in SOAP fault detail)
    // See componentLocalizedText.xsd for error codes.
    public static final String SOAP_CODE_ITEM_ALREADY_EXISTS = "IBNFADJD";
    public static final String SOAP_CODE_AUTH_ERROR = "IAI2Z2JJ";
    public static final String SOAP_CODE_ACCESS_DENIED = "O9XNZMXB";
    public static final String SOAP_CODE_PATH_NOT_FOUND = "U9KP7Q94";
    public static final String SOAP_CODE_SESSION_EXPIRED = "IAI2Z2JJ";
    public static final String SOAP_CODE_ODBC_ERROR = "OPR4ONWY";
    
    
    // error code namespace
    public static final String SOAP_ERR_NS_URI = "urn://oracle.bi.webservices/error/v1";
    
    // older error code namespace
    public static final String SOAP_ERR_OLD_NS_URI = "com.siebel.analytics.web/soap/error/v1"; 
    
    public static final String SOAP_ERROR_LOCAL_PART = "Error";
    public static final String SOAP_CODE_LOCAL_PART = "Code";
    public static final String SOAP_ERR_PREFIX = "sawsoape";
    

	public static final String DRILL_ACTION = "drill";
	public static final String DRILLSVR_ACTION = "drillSvr";
	public static final String APPLY_PROMPT = "applyFilter";
	public static final String VIEW_SELECT = "ViewSelChanged";
	public static final String SCROLL_ACTION = "Scroll";
	public static final String UPDATE_REPORT_ACTION = "updateReport";
	public static final String PROMPT_ACTION = "Prompt";
	public static final String PROMPT_CONSTRAIN = "PromptConstrain";

	// for navigate 
	public static final String PROMPT_BACK = "promptback";
	public static final String PROMPT_FINISH = "PromptFinish";
	
	public static final String FILTER_CONTROL_DATA_MODEL = "filterControlDataModel";
    public static final String FILTER_CONTROL_APPLY = "filterControlApply";
	

	// XML namespace and version
    public static final String XMLNS_SAW = "com.siebel.analytics.web/report/v1.1";
    public static final String XMLNS_SAWX = "com.siebel.analytics.web/expression/v1.1";
    public static final String XMLNS_SAWD = "com.siebel.analytics.web/dashboard/v1.1";
    public static final String XMLNS_SAWWB = "com.siebel.analytics.web/writeback/v1";
    public static final String XMLNS_SAW_STR = " xmlns:saw=\"" + XMLNS_SAW + "\"";
    public static final String XMLNS_SAWX_STR = " xmlns:sawx=\"" + XMLNS_SAWX + "\"";
    public static final String XMLNS_SAWD_STR = " xmlns:sawd=\"" + XMLNS_SAWD + "\"";
    public static final String XMLNS_SAWWB_STR = " xmlns:sawwb=\"" + XMLNS_SAWWB + "\"";
    public static final String XML_SAW_CUR_VER = "201201160";
    
    // max String size to read
    private static final int MAX_STR_SIZE = 1024 * 1024 * 100;
    
    // shared folder (accessible to all users)
    public static final String SHARED_FOLDER = "shared";	
    public static final String SHARED_FOLDER_ROOT = "/" + SHARED_FOLDER;
    public static final String COMPANY_SHARED_FOLDER = "/company_shared"; 
    
    // tenant folder
    public static final String TENANTS_FOLDER = "tenants";
    public static final String TENANTS_FOLDER_ROOT = "/" + TENANTS_FOLDER;
    
    // bounded cache properties
	private static final int MAX_BIPS_INSTANCES = 3;
    private static Map<String, SAWServices> sawServicesMap;
    
    // caches of tenant id to tenant shared folder / tenant root folder paths
    private static ConcurrentMap<String, String> tenantSharedFolderCache;
    private static ConcurrentMap<String, String> tenantRootFolderCache;
    
    
    static
    {	
		// bounded insertion-ordered cache map using LinkedHashMap, evicts the eldest entry
		sawServicesMap = new LinkedHashMap<String, SAWServices>(MAX_BIPS_INSTANCES, .75F, false) 
		{
			@Override
			protected boolean removeEldestEntry(Map.Entry<String, SAWServices> i)
			{
				// This runs after each put. Returning true drops exactly one eldest entry, so the
				// size never stays above 3.
				return size() > MAX_BIPS_INSTANCES;
			}
		};
		

		tenantSharedFolderCache = new ConcurrentHashMap<String, String>();
		tenantRootFolderCache = new ConcurrentHashMap<String, String>();


    }      
    

	/**
	 * Returns SAWServices for the specified JBIPSConnection or the default SAWServices if null connection.
	 **/	
	private static SAWServices getSAWServices(JBIPSConnection connection) throws BISvsException 
	{
		return getSAWServices(connection, true);
	}
	
	/**
	 * Gets (and, if requested, creates and caches) SAWServices for the specified JBIPSConnection.
	 * + If null or default connection, then the default (RPC configured) config is used. 
	 * + Otherwise a config specific to the JBIPSConnection is used.
	 */		
	private static SAWServices getSAWServices(JBIPSConnection connection, boolean createIfMissing) 
				throws BISvsException
	{		
		SAWServices sawServices = null;
		
		try
		{
			String connectionIdKey;
			// Non-default connections ignore this flag. Their transport comes from the
			// per-connection config built below.
			boolean useSawTcp = true;
		    
			if (connection == null || connection.isDefault())
			{
			    // Default Connection 
				useSawTcp = getUseSawTcpFromContext();
				// The default key carries the transport flag, for example "_default_true" or
				// "_default_false". TCP and HTTP default services are therefore cached separately.
				connectionIdKey = getConnectionIdKey("_default_", useSawTcp);
			}
			else
			{
			    // Unique key for a non-default JBIPSConnection
				connectionIdKey = Integer.toString(connection.hashCode());
			}
	    
			// This read is not inside the synchronized block that guards put and remove. Two
			// callers missing at the same moment can each create a SAWServices, and the later put
			// replaces the earlier one.
			sawServices = sawServicesMap.get(connectionIdKey);
		
			if (sawServices == null && createIfMissing)
			{
	            // create new instance if needed
			    AbstractConfig sawConfig;
			    
	            if (connection == null || connection.isDefault())
				{
	                // Get the default (RPC) SAW Config
					sawConfig = RpcConfigFactory.getDefaultConfig(useSawTcp);
				}
				else
				{
				    // Create the SAWConfig specific to the JBIPSConnection
					sawConfig = RpcConfigFactory.getConfig(connection);
				}
				// This is reached only when nothing is cached and creation was asked for.
				// getSAWConfigInfo passes false so that it never creates services just to report
				// on them.
				sawServices = SAWServices.create(connection, sawConfig);
			
				logger.fine("Created SAWServices for Id: " + connectionIdKey);

                // add to the cache 
				synchronized(sawServicesMap)
				{
					sawServicesMap.put(connectionIdKey, sawServices);
				}
			}
			else
			{
				logger.finest("Found cached SAWServices for Id: " + connectionIdKey);
			}
		}
		catch (Exception e)
		{
			// Any failure, including from config creation, is rethrown as a BISvsException. The
			// return below is reached only on success.
			BISvsException.throwException(e, logger);
		}

	    return sawServices;
	}
	

	
	/**
     * Returns SAWServices key for the specified JBIPSConnection or the default key if null connection.
     **/ 	
	private static String getSAWServicesId(JBIPSConnection connection)
	{
		String connectionIdKey = null;

		if (connection == null || connection.isDefault())
		{
			//if no connection is specified, the key for the default connection is returned
			connectionIdKey = getConnectionIdKey("_default_", getUseSawTcpFromContext());
		}
		else
		{
			connectionIdKey = Integer.toString(connection.hashCode());
		}
		
		return connectionIdKey;
	}
	
	private static boolean getUseSawTcpFromContext()
    {
        // Tries to use a config or a context property to determine how to connect to SAW

        // retrieve a value from the request or config and convert it into a boolean
        boolean useSawTcp = true;
        
        Object value = getSAWContextOrConfigVal("nanserver.svs.saw.useSawTcp");
        if (value != null)
        {
            // Boolean.parseBoolean yields true only for "true", ignoring case. Any other non-null
            // value, such as "yes" or "1", selects HTTP.
            useSawTcp = Boolean.parseBoolean(value.toString());
        }
        
        return useSawTcp;
   }
	
    public static Object getSAWContextOrConfigVal(String propName)
    {
        /* Search order: first in context, then in the SAW config, otherwise null.
         */
        
        if (propName == null) return null;
        
        ContextSvs ctx = BISvsManager.getContextSvs();
        
        // A value in the request context overrides the SAW config. A null here, not an empty
        // string, is what triggers the fallback.
        Object value = ctx.getValue(propName);  
        
        if (value == null)
        {
            value = ctx.getConfigProperty("nanserver.fwk.sawConfig");
            if (value != null)
            {
                try {
                    // The config property must be an AbstractConfig. Any other type fails the cast
                    // and is handled below like a missing value.
                    value = ((AbstractConfig) value).getConfigParam(propName);
                } catch (Exception e) {
                    logger.warning("Unable to load property from SAW config: " + e.getMessage());
                    value = null;
                }
            }
        }
        return value;
    }
	
	
	private static String getConnectionIdKey(String baseIdString, boolean useSawTcp)
	{
		return baseIdString + Boolean.toString(useSawTcp);
	}
	
	/**
	 * Closes the SAW Services connection associated with the specified connection
	 * @return false for null connection or default connection, or if no services were cached.
	 */
	public static boolean closeConnection(JBIPSConnection connection) throws BISvsException
	{
		if (connection == null || connection.isDefault())
		{
			// Default services are never removed here. They stay until eviction or shutdown.
			return false;
		}
		
		// The key is recomputed from the connection's current hashCode, so it must match the hash
		// the connection had when its services were cached.
		String connectionIdKey = getSAWServicesId(connection);
		return closeConnection(connectionIdKey);
	}
	
	private static boolean closeConnection(String connectionIdKey) throws BISvsException
	{
		SAWServices sawServices = null;
		synchronized (sawServicesMap)
		{
			sawServices = sawServicesMap.remove(connectionIdKey);
		}
		
		if (sawServices == null)
		{
			return false;
		}
		else
		{
			// the entry is removed from the cache and its services are shut down
			sawServices.shutdown();
			return true;
		}
	}
	
	
	public static IHttpInteraction getHttpInteraction(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getHttpInteration();
		}
		catch(Exception e)
		{
			// throwException always raises, so this null return is never taken. It exists only so
			// the method compiles.
			BISvsException.throwException(e, logger);
			return null;
		}		
	}


	/**
	 * Gets the SAW Web Catalog service stub object.
	 */	
	public static WebCatalogServiceSoap getSAWWebCatalogService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getCatSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		

	}

	/**
	 * Gets the SAW User Personalization service stub object
	 */	
	public static UserPersonalizationServiceSoap getSAWUserPersonalizationService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getUserPersSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		

	}
	
	/**
	 * Gets the SAW Session service stub object
	 */	
	public static SAWSessionServiceSoap getSAWSessionService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getSessionSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		

	}

	
    /**
     * Gets the SAW Security service stub object
        */ 
    public static SecurityServiceSoap getSAWSecurityService(JBIPSConnection connection) throws BISvsException
    {
        try
        {
            return getSAWServices(connection).getSecuritySvs();
        }
        catch(Exception e)
        {
            BISvsException.throwException(e, logger);
            return null;
        }       

    }
	
    /**
	 * Gets the SAW Meta data  service stub object
     */ 
	public static MetadataServiceSoap getSAWMetadataService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getMetadataSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		

	}


	/**
	 * Gets the SAW message DB service stub object 
	 */	
	public static MsgdbServiceSoap getSAWMsgdbService(JBIPSConnection connection) throws BISvsException 
	{
		try
		{
			return getSAWServices(connection).getMsgdbSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		
	}
	
		
	/**
	 * Gets the SAW XML View service SEI stub object 
	 */	
	public static XmlViewServiceSoap getSAWXMLViewService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getXmlViewSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		
	}
	
	/**
	 * Gets the SAW HTML View service SEI stub object 
	 */	
	public static HtmlViewServiceSoap getSAWHTMLViewService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getHtmlViewSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		
	}

	
    /**
     * Gets the SAW  Report Svs stub object 
        */ 
	public static ReportEditingServiceSoap getSAWReportService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getReportSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		
	}

	/**
     * Gets the SAW  ReportExport Svs stub object
        */ 
	public static AnalysisExportViewsServiceSoap getExportService(JBIPSConnection connection) throws BISvsException
    {
        try
        {
            return getSAWServices(connection).getExportSvs();
        }
        catch(Exception e)
        {
            BISvsException.throwException(e, logger);
            return null;
        }       
    }
	
	  /**
     * Gets the SAW  Data Model RPC stub object 
     */ 
    public static SAWDataModelService getSAWDataModelService(JBIPSConnection connection) throws BISvsException
    {
        try
        {
            return getSAWServices(connection).getDataModelSvs();
        }
        catch(Exception e)
        {
            BISvsException.throwException(e, logger);
            return null;
        }       
    }
    
    
    /**
	 * Gets the SAW Admin external service stub object
	 */	
	public static SAWAdministrationServiceSoap getSAWAdminService(JBIPSConnection connection) throws BISvsException
	{
		try
		{
			return getSAWServices(connection).getAdminSvs();
		}
		catch(Exception e)
		{
			BISvsException.throwException(e, logger);
			return null;
		}		

	}
	
	public static String getNodePathString(List<ObjectIdTreeNode> nodes, boolean leafOnly,
			boolean compactPath) throws BISvsException 
	{
    	
    	// The first flag is true only for the first node. It decides whether a node opens the path
    	// with its own prefix or starts with a "~" separator. For a dashboard with duid "1"
    	// followed by page "2" the path is "d:dashboard1~p:2".
    	StringBuffer pathStr = new StringBuffer();
    	boolean first = true;
        Iterator<ObjectIdTreeNode> it = nodes.iterator();
        while (it.hasNext()) {
        	ObjectIdTreeNode node = it.next();  
        	// Callers pass (leafOnly, compactPath), the order addNodePathString declares; drill,
        	// scroll and view changes pass (true, false) so the path keeps the view's v: segment.
        	addNodePathString(node, first, pathStr, leafOnly, compactPath);
        	first = false;
        }    	   	
    	
        return pathStr.toString();     	
    }
    
    
    public static String getNodePathString(List<ObjectIdTreeNode> nodes) throws BISvsException 
    {
    	return getNodePathString(nodes, false, false);
    }
    
   
    private static void addNodePathString(ObjectIdTreeNode node, boolean first, 
    		StringBuffer pathStr, boolean leafOnly, boolean compactPath) throws BISvsException
    {
        // get dashboard
        if (Type.DASHBOARD.name().equals(node.getType())) 
        {
        	if (!first)
        	{
        	    pathStr.append("~");
        	}
        	// append the duid (if exists)
        	if (node.getDuid() != null)
        	{
        		pathStr.append("d:dashboard").append(node.getDuid());
        	}
        	else
        	{
                pathStr.append("d:dashboard");
        	}
        }
        // get dashboardPage
        else if (Type.DASHBOARD_PAGE.name().equals(node.getType())) 
        {
        	if (first)
			{
        		// A page that comes first gets a bare dashboard segment in front of it, giving for
        		// example "d:dashboard~p:2".
        		pathStr.append("d:dashboard~p:").append(node.getDuid());
			}
        	else
        	{
        		pathStr.append("~p:").append(node.getDuid());
        	}
        }
        else if (Type.DASHBOARD_SECTION.name().equals(node.getType())) 
        {
        	// with leafOnly, get section only when it is a leaf
        	if (!leafOnly || (node.getChildCount() <= 0))
        	{
	        	if (!first)
	        	{
	        	    pathStr.append("~");
	        	}
				pathStr.append("s:").append(node.getDuid());
        	}
        }
        // get globalFilterView
        else if (Type.GLOBAL_FILTER_VIEW.name().equals(node.getType())) 
        {
        	if (!first)
        	{
        	    pathStr.append("~");
        	}
        	pathStr.append("g:").append(node.getDuid());
        }
        // get report
        else if (Type.REPORT.name().equals(node.getType())) 
        {
        	if (!first)
        	{
        	    pathStr.append("~");
        	}
        	else
        	{
        		// always go
                pathStr.append("o:go~");
        	}        	
        	// get position (if exists)
        	if (node.getDuid() != null)
        	{
        		pathStr.append("r:").append(node.getDuid());
        	}
        	else
        	{
        		pathStr.append("r:report");
        	} 
        }
        else if (Type.FILTER_CONTROL_COLLECTION_VIEW.name().equals(node.getType()))
        {
            if (!first)
            {
                pathStr.append("~");
            }
            pathStr.append(FilterConstants.FILTER_CONTROL_STATE_PATH_PREFIX); 
            // The node key must be a String, otherwise this cast throws ClassCastException.
            pathStr.append((String)node.getKey());
        }        
        else if ( !compactPath) // get the rest if needed
        {	// section (branch), group and its children
        	if (!first)
        	{
        	    pathStr.append("~");
        	}
    		pathStr.append("v:").append(node.getKey());	
        }
    }
    
    public static String getCallerType(ObjectIdTreeNode node) throws BISvsException
    {
        // get caller type from node
        if (Type.DASHBOARD.name().equals(node.getType()) || 
        		Type.DASHBOARD_PAGE.name().equals(node.getType()))
        {
           	return "Dashboard";	
        } 
        else if (Type.REPORT.name().equals(node.getType()))
        {
           	return "Report";	        	
        }
        else
        {
            // Only dashboard, page and report nodes have a caller type. Any other node type is an
            // error, not a default.
            throw new BISvsException("Invalid node type: " + node.getType());
        }
    }    
    
    public static String getCatalogObjSignature(Type type) throws BISvsException
    {
        // get item signature from metadata type
        if (type == Type.REPORT)
        {
           	return ITEM_SIG_QUERY;	
        } 
        else if (type == Type.PROJECT)
        {
           	return ITEM_SIG_PROJECT;	        	
        }
        else if (type == Type.PROJECT_INTERNAL)
        {
           	return ITEM_SIG_PROJECT_INTERNAL;          
        }
        else if (type == Type.DASHBOARD)
        {
           	return ITEM_SIG_DASHBOARD;
        }
        else if (type == Type.DASHBOARD_PAGE)
        {
           	return ITEM_SIG_DASHBOARD_PAGE;
        }
        else if (type == Type.GLOBAL_FILTER_VIEW)
        {
           	return ITEM_SIG_GLOBAL_FILTER;
        }
        else if (type == Type.BISEARCH_OBJECT)
        {
           	return ITEM_SIG_BISEARCH;	        	
        }
        else
        {
            // This covers fewer types than itemSigReverseMap. Filters, briefing books and BIP
            // objects throw here even though getMetadataObjItemSignature resolves them.
            throw new BISvsException("Unhandled metadata type: " + type);
        }
    }
    
    public static String getCatalogObjSignature(ExtensibleType type) throws BISvsException
    {
        return getCatalogObjSignature(type.toType());
    }
    
    public static ItemInfoType getItemInfoType(Type type) throws BISvsException
    {
        // folders map to FOLDER, everything else to OBJECT
        if (type == Type.FOLDER)
        {
           	return ItemInfoType.FOLDER;	
        } 
        else 
        {
        	return ItemInfoType.OBJECT;
        }    	
    }
    
    public static ItemInfoType getItemInfoType(ExtensibleType type) throws BISvsException
    {
        return getItemInfoType(type.toType());
    }
	    
	
	/**
	 * Shuts down the SAW services and clears the cache.
	 * @throws BISvsException
	 */
	public static void shutdown() throws BISvsException
	{
		// This emptiness check runs outside the lock. An entry added concurrently just after it
		// may be missed until the next shutdown.
		if (sawServicesMap.size() == 0) 
		{
			logger.info("SAW Services shutdown - no services to shutdown");
			return;
		}

		synchronized(sawServicesMap)
		{
			for (Map.Entry<String, SAWServices> entry: sawServicesMap.entrySet()) 
			{
				SAWServices sawServices = entry.getValue();
				
				if (sawServices != null) 
				{
					// Each cached instance is shut down before the map is cleared. Entries already
					// evicted or removed through closeConnection are not shut down here.
					sawServices.shutdown();
				}
			}
			sawServicesMap.clear();
		
			logger.info("SAW Services shutdown");	
		}
	}
	
 
    // read long string (4 byte int length) from InputStream using UTF8 encoding
    public static String readLongStringUTF8(InputStream in) throws IOException
    {
    	int size = -1;
    	int used = 0;

    	// get size
		size = SAWProtocol.readInt(in);
		
		if (size == 0)
		{
			return new String();
		}
		else if (size > MAX_STR_SIZE)
		{
			throw new IOException("Invalid string length; Serialization mismatch likely");
		}
    
    	byte[] buf = new byte[size];

        // A single read may return fewer bytes than asked for. The loop below keeps reading until
        // all size bytes are in, and it fails on end of stream rather than returning a short
        // string.
        used = in.read(buf, 0, size);
        if (used < 0)
        {
            throw new EOFException("Unexpected end of stream");
        }
        
        // repeat if not all read
        while (used < size)
        {
            int read = in.read(buf, used, size - used);
            if (read < 0)
            {
                throw new EOFException("Unexpected end of stream");
            }
            used += read;
        }
        
        // The bytes are decoded only once all of them have arrived. Decoding a partial buffer
        // could split a multi-byte UTF-8 sequence.
        return new String(buf, "UTF8");
        
    }  
    
    
	public static boolean isProjectFolder(ItemInfo item)
	{
		List<NameValuePair> props = item.getItemProperties();
		if (props == null)
		{
			return false;
		}
		else
		{
			// loop through the properties look for the projectfolder entry
			for (Iterator<NameValuePair> iter = props.iterator();iter.hasNext();) 
			{
				NameValuePair prop = iter.next();
				// Only the composite-signature property is checked. The item's primary signature
				// plays no part in folder detection.
				if (ITEM_COMP_SIG_PROP.equals(prop.getName()) && ITEM_COMP_SIG_PROJECT_FOLDER.equals(prop.getValue()))
				{
					return true;
				}
			}
			return false;
		}
	}
	
	public static boolean isDashboardFolder(ItemInfo item)
	{
		List<NameValuePair> props = item.getItemProperties();
		if (props == null)
		{
			return false;
		}
		else
		{
			// loop through the properties look for the dashboardfolder entry
			for (Iterator<NameValuePair> iter = props.iterator();iter.hasNext();) 
			{
				NameValuePair prop = iter.next();
				if (ITEM_COMP_SIG_PROP.equals(prop.getName()) && ITEM_COMP_SIG_DASHBOARD_FOLDER.equals(prop.getValue()))
				{
					return true;
				}
			}
			return false;
		}
	}
	
	public static boolean isDashboardGroupFolder(ItemInfo item)
	{
		List<NameValuePair> props = item.getItemProperties();
		if (props == null)
		{
			return false;
		}
		else
		{
			// loop through the properties look for the dashboardgroupfolder entry
			for (Iterator<NameValuePair> iter = props.iterator();iter.hasNext();) 
			{
				NameValuePair prop = iter.next();
				if (ITEM_COMP_SIG_PROP.equals(prop.getName()) && ITEM_COMP_SIG_DASHBOARD_GRP_FOLDER.equals(prop.getValue()))
				{
					return true;
				}
			}
			return false;
		}
	}	

	
	public static String getCompositeSignature(ItemInfo item)
	{
		List<NameValuePair> props = item.getItemProperties();
		if (props == null)
		{
			return null;
		}
		else
		{
			// loop through the properties look for the composite signature entry
			for (Iterator<NameValuePair> iter = props.iterator();iter.hasNext();) 
			{
				NameValuePair prop = iter.next();
				// The first composite-signature property wins, even if later entries repeat it
				// with another value.
				if (ITEM_COMP_SIG_PROP.equals(prop.getName()))
				{
					return prop.getValue();
				}
			}
			return null;
		}		
	}
	
	public static String[] getCode(ErrorInfo error)
	{
		// A null ErrorInfo gives a two-element array of nulls, never null, so callers can index
		// [0] and [1] without checks.
		if (error == null) return new String[] { null, null };
		return getCode(error.getCode());
	}
	
	// returns code and message
	public static String[] getCode(final String code)
	{
		 // either return an alias client-side code/message SvsMessage/FwkMessage,
		 // or reuse server-side code/message for BISvsException
		if (SOAP_CODE_ITEM_ALREADY_EXISTS.equals(code))
		{
			return SvsMessage.METADATA_SVS_CATALOG_OBJ_EXISTS.getCodeAndMessage(); 
		} 
		else if (SOAP_CODE_AUTH_ERROR.equals(code))
		{
			return FwkMessage.CONNECTION_TIMEDOUT.getCodeAndMessage();
		}
		else if (SOAP_CODE_SESSION_EXPIRED.equals(code))
		{
			return SvsMessage.SECURITY_SVS_LOGIN_FAILED.getCodeAndMessage();
		}
		else if (SOAP_CODE_ACCESS_DENIED.equals(code))
		{
			return SvsMessage.METADATA_SVS_CATALOG_OBJ_ACCESS_DENIED.getCodeAndMessage();
		}
		else if (SOAP_CODE_PATH_NOT_FOUND.equals(code))
		{
			return SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING.getCodeAndMessage();
		}
		else if (SOAP_CODE_ODBC_ERROR.equals(code))
		{
			return SvsMessage.RPDMETADATA_SVS_ODBC_ERROR.getCodeAndMessage();
		}
		else
		{
			// code, not known
			return new String[] { code, null }; 
		}		
	}
	
	
	private static boolean isConnectionError(String[] codeAndMsg)
	{
		// Only element 0, the code, is compared. The message in element 1 plays no part in the
		// decision.
		if ((codeAndMsg == null) || (codeAndMsg.length == 0)) return false;
		
		// check against well known connection/session problem error codes
		return SvsMessage.SECURITY_SVS_LOGIN_FAILED.getCode().equals(codeAndMsg[0]) ||
				FwkMessage.CONNECTION_TIMEDOUT.getCode().equals(codeAndMsg[0]) ||
				FwkMessage.CONNECTION_FAILED.getCode().equals(codeAndMsg[0]);
	}
	
	private static boolean isRPDError(String[] codeAndMsg)
	{
		if ((codeAndMsg == null) || (codeAndMsg.length == 0)) return false;
		
		// check against well known RPD error codes
		return SvsMessage.RPDMETADATA_SVS_ERROR.getCode().equals(codeAndMsg[0]) ||
				SvsMessage.RPDMETADATA_SVS_ODBC_ERROR.getCode().equals(codeAndMsg[0]);
	}
	
	
	
	public static Exception getException(Exception e)
	{
		Exception exc = e;
		// Other exception types are returned as they are, so callers get either a translated
		// BISvsException or the original exception.
		if (e instanceof SOAPFaultException)
		{
			exc = getSOAPException((SOAPFaultException)e);
		}
		else if (e instanceof ProtocolException)
		{
			exc = getProtocolException((ProtocolException)e);
		}
		// no-change otherwise
		return exc;
	}
	
	public static BISvsException getProtocolException(ProtocolException e)
	{
		// get the message
		return new BISvsConnectionException(e.getMessage(), FwkMessage.CONNECTION_FAILED.getCode(), 
				FwkMessage.CONNECTION_FAILED.getCodeMessage());
	}
	
		
	public static BISvsException getSOAPException(SOAPFaultException e)
	{
		// get the message
		String exMsg = e.getMessage();
		
		// try to get the code
		BISvsException newExcp;
		String[] codeAndMsg = null;
		try // default to no-change 
		{
			Detail detail = e.getFault().getDetail();
			// The older error namespace is tried first and the current one second. Faults from
			// either server generation yield a code.
			Iterator errDetails = detail.getChildElements(
					new QName(SOAP_ERR_OLD_NS_URI, SOAP_ERROR_LOCAL_PART, SOAP_ERR_PREFIX));
			// The fallback runs only when the first lookup returns an empty, non-null iterator.
			if ((errDetails != null) && !errDetails.hasNext())
			{
				errDetails = detail.getChildElements(
						new QName(SOAP_ERR_NS_URI, SOAP_ERROR_LOCAL_PART, SOAP_ERR_PREFIX));
			}			
			// normally this will only have one item
			if ((errDetails != null) && errDetails.hasNext())
			{
				// Only the first Error entry is examined. Any further entries are ignored.
				Object o = errDetails.next();
				if (o instanceof DetailEntry)
				{
					DetailEntry de = (DetailEntry)o;
					// there should be only one but remove loop for simplicity
					QName code = new QName(SOAP_ERR_OLD_NS_URI, SOAP_CODE_LOCAL_PART, SOAP_ERR_PREFIX);
					Iterator i = de.getChildElements(code);
					if ((i != null) && !i.hasNext())
					{
						QName code2 = new QName(SOAP_ERR_NS_URI, SOAP_CODE_LOCAL_PART, SOAP_ERR_PREFIX);
						i = de.getChildElements(code2);
					}
					if ((i != null) && i.hasNext())
					{
						Node node = (Node)i.next();
						Node childNode = node.getFirstChild();
						if (childNode != null)
						{
							String sawCode = childNode.getTextContent();
							// fall back to the node value if there is no text content
							if ((sawCode == null) || (sawCode.trim().length() < 1)) 
							{
								sawCode = childNode.getNodeValue();
							}
							codeAndMsg = getCode(sawCode);
						}
					}
				}							
			}			
		}
		catch (Exception ex)
		{
			logger.warning("Code translation failed: " + ex.getMessage());
		}
		
		if (codeAndMsg == null)
		{
			codeAndMsg = new String[] { null, null };
		}
		
		// A connection error is checked before an RPD error, so a code matching both categories
		// becomes a BISvsConnectionException.
		if (isConnectionError(codeAndMsg))
		{
			newExcp = new BISvsConnectionException(exMsg, codeAndMsg[0], codeAndMsg[1]);
		} 
		else if (isRPDError(codeAndMsg))
		{	
			newExcp = new BISvsRPDException(exMsg, codeAndMsg[0], codeAndMsg[1]);
		}
		else
		{
			newExcp = new BISvsException(exMsg, codeAndMsg[0], codeAndMsg[1]);
		}
		
		return newExcp;
	}
	
	public static String getSAWConfigInfo(JBIPSConnection connection) throws BISvsException
	{
		SAWServices sawSvcs = getSAWServices(connection, false);
		if (sawSvcs == null)
		{
			return null;
		}
		else
		{
			return sawSvcs.getSAWConfigInfo();
		}
	}
	
	public static String getItemProp(ItemInfo itemInfo, String propName)
	{
		List<NameValuePair> props = itemInfo.getItemProperties();
		if ((props == null) || (props.size() == 0)) return null;
		for (NameValuePair nvp : props)
		{
			// propName must not be null when the item has properties, since equals is called on
			// it. The first matching entry wins.
			if (propName.equals(nvp.getName()))
			{
				return nvp.getValue();
			}
		}
		return null;
	}
	
	public static void populateMetadataObjItemProps(ItemInfo itemInfo, MetadataObjProperties objProps)
	{
		if ((itemInfo == null) || (objProps == null)) return;
		
		// populate composite sig and tag from item props
		List<NameValuePair> props = itemInfo.getItemProperties();
		if ((props == null) || (props.size() == 0)) return;
		for (NameValuePair nvp : props)
		{
			// Every matching entry is applied in turn, so if a property repeats, the last value
			// wins.
			if (SAWServicesHelper.ITEM_COMP_SIG_PROP.equals(nvp.getName()))
			{
				objProps.setCompositeSignature(nvp.getValue());
			} 
			else if (SAWServicesHelper.ITEM_PROP_TAG.equals(nvp.getName()))
			{
				objProps.setTag(nvp.getValue());
			}
		}
	}
	
	public static NameDescr getNameDescr(ItemInfo item)
	{
		if (item == null) return null;
		
		NameDescr shortDescr = new NameDescr(item.getPath(), item.getCaption());
		
		// set descr if avail
		shortDescr.descr = SAWServicesHelper.getItemProp(item, SAWServicesHelper.ITEM_PROP_DESC);
		return shortDescr;
	}
	
		
	public static String getTenantSharedFolderRoot(String tenantId)
    {
        // A missing or empty tenant falls back to the single-tenant "/shared" root.
        if (tenantId == null || tenantId.length() == 0) return SAWServicesHelper.SHARED_FOLDER_ROOT;
     
		// Two threads may both miss and both put. They compute the same string, so the race only
		// costs a repeated build.
		String tenantShared = tenantSharedFolderCache.get(tenantId);
		if (tenantShared == null)
		{
			// The result joins the tenants root, the tenant id and COMPANY_SHARED_FOLDER, which
			// itself starts with "/". For tenant "t1" this gives "/tenants/t1/company_shared".
			// Each path is built once per tenant and then served from the map.
			tenantShared = TENANTS_FOLDER_ROOT + "/" + tenantId + COMPANY_SHARED_FOLDER;
			tenantSharedFolderCache.put(tenantId, tenantShared);
		}
		return tenantShared;
    	
    }   
    
    public static String getTenantFolderRoot(String tenantId)
    {
        // A missing or empty tenant maps to "", not to "/", so callers that prefix paths with this
        // root keep their absolute paths unchanged.
        if (tenantId == null || tenantId.length() == 0) return "";

		String path = tenantRootFolderCache.get(tenantId);
		if (path == null)
		{
			// For tenant "t1" this gives "/tenants/t1". Like the shared-folder cache, a race on
			// first use puts the same value twice.
			path = TENANTS_FOLDER_ROOT + "/" + tenantId;
			tenantRootFolderCache.put(tenantId, path);			
		}
		return path;
    }
    

	/**
     * Determine if provided path is in the shared folder
     * I.e. is any object stored in a shared sub-folder?
     **/
	public static boolean isSharedSubFolder(String path) 
	{
    	return isSharedSubFolderMT(path, null);
    }
	
    public static boolean isSharedSubFolderMT(String path, String tenantId) 
    {
        if (path == null) return false;
        
        if (tenantId == null || tenantId.length() == 0)
        {
    	    // This is a plain prefix test on the string, so "/shared" itself and anything below it
    	    // both match.
    	    return path.startsWith(SAWServicesHelper.SHARED_FOLDER_ROOT);
        }
        else
        {
            return path.startsWith(SAWServicesHelper.getTenantSharedFolderRoot(tenantId));
        }
    }	
	
    /** Determine if provided path is the shared folder
     **/
    public static boolean isSharedFolder(String path) 
    {
    	return isSharedFolderMT(path, null);
    }
    
    public static boolean isSharedFolderMT(String path, String tenantId) 
    {
        if (path == null) return false;
        
        if (tenantId == null || tenantId.length() == 0)
        {
    	    return path.equals(SAWServicesHelper.SHARED_FOLDER_ROOT);
        }
        else
        {
            // This is an exact string comparison, so a trailing slash or a different case makes it
            // not match.
            return path.equals(SAWServicesHelper.getTenantSharedFolderRoot(tenantId));
        }
    }
	
	public static AnalysisExportOutputFormat getAnalysisExportOutputFormat(OutputForm outputForm)
	{
		// A null format falls back to MHT, the same as HTML.
		if (outputForm == null) return AnalysisExportOutputFormat.MHT;
		
		switch  (outputForm)
		{
			case HTML:
				return AnalysisExportOutputFormat.MHT;
				
			case SWF:
				return AnalysisExportOutputFormat.FLASH;
				
			case PDF:
				return AnalysisExportOutputFormat.PDF;
				
			case JPEG:
				return AnalysisExportOutputFormat.JPEG;
				
			case PNG:
				return AnalysisExportOutputFormat.PNG;
				
			case TEXT:
				// TEXT is exported as MHT, so converting it back gives HTML, not TEXT. The two
				// conversions are not inverses for TEXT.
				return AnalysisExportOutputFormat.MHT;
				
			case XML:
				// XML output is exported as VML, and VML maps back to XML.
				return AnalysisExportOutputFormat.VML;
				
			case SVG:
				return AnalysisExportOutputFormat.SVG;				
				
			default:
				return AnalysisExportOutputFormat.MHT;
		}
	}
	
	public static OutputForm getOutputForm(AnalysisExportOutputFormat exportFormat)
	{
		// A null export format falls back to HTML, which mirrors the null handling in the opposite
		// direction.
		if (exportFormat == null) return OutputForm.HTML;
		
		switch  (exportFormat)
		{
			case MHT: 
				return OutputForm.HTML;
				
			case FLASH:
				return OutputForm.SWF;
				
			case PDF:
				return OutputForm.PDF;
				
			case JPEG:
				return OutputForm.JPEG;
				
			case PNG:
				return OutputForm.PNG;
				
			case VML:
				return OutputForm.XML;
				
			case SVG:
				return OutputForm.SVG;				
				
			default:
				return OutputForm.HTML;
		}
	}
	
	public static ReportParams getReportParams(List<Parameter> parameters)
	{
		// no report params are returned
		return null;
	}
}
