/*
 * Sends single changes to the favorites tree: adding or deleting an item or a category. Each
 * operation method sets the action and its parameters, adds the session id and builds the request
 * body; processResponse then reads the server's reply. The parameter map is never cleared, so if
 * one instance is reused for a second operation, parameters from the first stay in the body unless
 * they are overwritten.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CatalogTreeModelItemOperationRpcCall extends
		CatalogTreeModelRpcCall<Boolean> {

	public CatalogTreeModelItemOperationRpcCall(JBIPSConnection jbpc) {
		super(jbpc);
	}

	/**
	 * Returns TRUE only when the reply holds no message segments. Otherwise the non-empty segments
	 * are parsed as JSON objects. The first object sets the fatal flag, but only when its t field
	 * is 6, and the second object supplies the msg text. A fatal message is passed to
	 * BISvsException.throwException, and a non-fatal one is logged as a warning before FALSE is
	 * returned.
	 */
	public Boolean processResponse(IHttpInteraction.Response response) throws Exception {
		String[] msgs = getJSONString(response.is,0);
		if (msgs.length == 0) {
			return Boolean.TRUE;
		} else {
			List<JSONObject> msgObjs = new ArrayList<JSONObject>();
			for (String msg : msgs) {
				// Empty segments are skipped, so "first" and "second" refer to positions among the
				// non-empty segments only.
				if (msg.length() != 0) {
					JSONObject jsonObj = new JSONObject(new JSONTokener(msg));
					msgObjs.add(jsonObj);
				}
			}
			// first jsonObj is indicator of fatal message, second is message
			boolean isFatal = false;
			String msg = null;
			if (msgObjs.size() > 0) {
				JSONObject jsonObj = msgObjs.get(0);
				if (jsonObj.has("t")) {
					int t = jsonObj.getInt("t");
					if (t == 6) {
						isFatal = jsonObj.getBoolean("fatal");
					}
				}
			}
			if (msgObjs.size() > 1) {
				JSONObject jsonObj = msgObjs.get(1);
				if (jsonObj.has("msg")) {
					msg = jsonObj.getString("msg");
				}
			}
			if (isFatal) {
				BISvsException.throwException(msg, logger);
			} else if (msg != null) {
				logger.warning(msg);
			}
		}
		return Boolean.FALSE;
	}

	/**
	 * categoryPath is optional; when it is null the categoryPath parameter is left out of the
	 * request.
	 */
	public void addFavoriteItem(String path, String categoryPath) throws BISvsException {
		setRequestAction(ADD_FAVORITES_ITEM_ACTION);
		setRequestParamValue(PATH_PARAM, path);
		setRequestParamValue(TYPE_PARAM, FAVORITE_ITEM_TYPE_STR);
		if (categoryPath != null) {
			setRequestParamValue(CATEGORY_PATH_PARAM, categoryPath);
		}
		addScId();
		generateContent();
	}
	
	/**
	 * Identifies the category by name rather than by path, with type 1; categoryPath is again
	 * optional.
	 */
	public void addFavoriteCategory(String categoryName, String categoryPath) throws BISvsException {
		setRequestAction(ADD_FAVORITES_ITEM_ACTION);
		setRequestParamValue(CATEGORY_NAME_PARAM, categoryName);
		setRequestParamValue(TYPE_PARAM, FAVORITE_CATEGORY_TYPE_STR);
		if (categoryPath != null) {
			setRequestParamValue(CATEGORY_PATH_PARAM, categoryPath);
		}
		addScId();
		generateContent();
	}

	public void deleteFavoriteItem(String favoritePath, String categoryPath) throws BISvsException {
		setRequestAction(DELETE_FAVORITES_ITEM_ACTION);
		setRequestParamValue(PATH_PARAM, favoritePath);
		setRequestParamValue(TYPE_PARAM, FAVORITE_ITEM_TYPE_STR);
		if (categoryPath != null) {
			setRequestParamValue(CATEGORY_PATH_PARAM, categoryPath);
		}
		addScId();
		generateContent();
	}
	
	/**
	 * Unlike the other operations, this one sets categoryPath unconditionally and sets no path or
	 * name parameter.
	 */
	public void deleteFavoriteCategory(String categoryPath) throws BISvsException {
		setRequestAction(DELETE_FAVORITES_ITEM_ACTION);
		setRequestParamValue(TYPE_PARAM, FAVORITE_CATEGORY_TYPE_STR);
		setRequestParamValue(CATEGORY_PATH_PARAM, categoryPath);
		addScId();
		generateContent();
	}

}
