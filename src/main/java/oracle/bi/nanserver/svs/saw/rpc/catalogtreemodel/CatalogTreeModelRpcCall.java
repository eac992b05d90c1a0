/*
 * Shared base for requests to the CatalogTreeModel server method. Subclasses put the action and
 * parameters into a per-instance map through setRequestParamValue and then call generateContent,
 * which turns the map into the body returned by getRequestBody. The constants name the actions,
 * the parameter keys and the favorite type codes that the subclasses use.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

public abstract class CatalogTreeModelRpcCall<T> extends AbstractRpcCall<T> {

	/**
	 * Protected and static, so subclasses without their own logger, such as the item-operation
	 * call, log through this one.
	 */
	protected static Logger logger = Logger.getLogger(CatalogTreeModelRpcCall.class.getPackage().getName());

	/**
	 * Stays null until generateContent runs, and afterwards reflects only the parameters set
	 * before the most recent call to it.
	 */
	private String _requestContent;
	/**
	 * Keys are unique: setting a key again replaces its value, and the previous value is returned.
	 */
	private Map<String, Object> paramValues = new HashMap<String, Object>();

	public CatalogTreeModelRpcCall(JBIPSConnection jbpc) {
		super(jbpc);
	}

	@Override
	public String getRequestBody() {
		return _requestContent;
	}

	@Override
	public String getRequestServerMethod() {
		return "CatalogTreeModel";
	}

	public static final String GET_FAVORITES_ACTION = "getfavorites";
	public static final String ADD_FAVORITES_ITEM_ACTION = "addfavoritesitem";
	public static final String DELETE_FAVORITES_ITEM_ACTION = "deletefavoritesitem";
	public static final String SEARCH_ACTION = "search";
	public static final String ACTION_PARAM = "action";
	public static final String RECURSE_PARAM = "recurse";
	public static final String RECURSIVE_PARAM = "recursive";
	public static final String CATEGORY_NAME_PARAM = "categoryName";
	public static final String PATH_PARAM = "path";
	public static final String CATEGORY_PATH_PARAM = "categoryPath";
	public static final String CATEGORY_PATH_PREFIX = "/root";
	public static final String MASK_PARAM = "mask";
	public static final String INCLUDE_FOLDERS_PARAM = "includeFolders";
	public static final String SIG_PARAM = "sig";
	public static final String COMPOSITE_SIG_PARAM = "compositeSig";
	public static final String TYPE_PARAM = "type";

	/**
	 * Type codes used in favorites JSON: 0 marks an item and 1 a category; the _STR forms are what
	 * is sent as request parameters.
	 */
	public static final int FAVORITE_ITEM_TYPE = 0;
	public static final String FAVORITE_ITEM_TYPE_STR = String.valueOf(FAVORITE_ITEM_TYPE);
	public static final int FAVORITE_CATEGORY_TYPE = 1;
	public static final String FAVORITE_CATEGORY_TYPE_STR = String.valueOf(FAVORITE_CATEGORY_TYPE);

	public Object setRequestParamValue(String key, Object value) {
		return paramValues.put(key, value);
	}
	
	public void setRequestAction(String action) {
		setRequestParamValue(ACTION_PARAM, action);
	}
	
	public Object getRequestParamValue(String key) {
		return paramValues.get(key);
	}
	
	public void generateContent() throws BISvsException {
		_requestContent = generateContent(paramValues);
	}

	/**
	 * Throws rather than leaving _scid out of the request when getScID, inherited from the parent,
	 * yields null.
	 */
	protected void addScId() throws BISvsException {
		String scId = getScID();
		if (scId != null) {
			setRequestParamValue("_scid",scId);
		} else {
			throw new BISvsException("scid not found");
		}
	}

}
