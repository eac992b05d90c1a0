/*
 * Fetches the favorites tree and flattens it into FavoriteItem objects. getFavorites fills the
 * request parameters (session id, recursive flag, charset, URL style), builds the body and hands
 * the call to RpcBridge. processResponse turns the reply, a JSON array, into a flat array by
 * walking it depth first: items are kept and categories are descended into. The static helpers
 * create a fresh call for each use and collect each favorite's catalog path into a list, a set or
 * a collection the caller supplies.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;

public class CatalogTreeModelGetFavoritesRpcCall extends CatalogTreeModelRpcCall<FavoriteItem[]> {

	private static final Logger logger = 
        Logger.getLogger(CatalogTreeModelGetFavoritesRpcCall.class.getPackage().getName());

	public CatalogTreeModelGetFavoritesRpcCall(
			JBIPSConnection jbpc) {
		super(jbpc);
		setRequestAction(GET_FAVORITES_ACTION);
	}

	public FavoriteItem[] processResponse(IHttpInteraction.Response response) throws Exception {
		String str = getJSONString(response.is);
		JSONArray resObj = new JSONArray(new JSONTokener(str));
		List<FavoriteItem> list = new ArrayList<FavoriteItem>();
		getFavoriteItems(resObj, list);
		return list.toArray(new FavoriteItem[] {});
	}
	
	/**
	 * Depth-first flatten: an entry whose type equals FAVORITE_ITEM_TYPE (0) is kept, and any
	 * other type is treated as a category whose children array is recursed into, so items come out
	 * in tree order. For example [item A, category{children:[item B]}, item C] yields A, B, C. A
	 * category without a children array throws JSONException.
	 */
	private void getFavoriteItems(JSONArray favArray, List<FavoriteItem> list) throws JSONException {
		for (int i = 0; i < favArray.length(); i++) {
			JSONObject favItemObj = favArray.getJSONObject(i);
			int type = favItemObj.getInt(TYPE_PARAM);
			if (type == FAVORITE_ITEM_TYPE) {
				list.add(new FavoriteItem(favItemObj));
			} else {
				// category, so collect its child items
				getFavoriteItems(favItemObj.getJSONArray("children"), list);
			}
		}
	}
	
	/**
	 * Every parameter must be set before generateContent, because the body is built from the
	 * parameter map at that moment; addScId throws BISvsException when no scid is available.
	 */
	public FavoriteItem[] getFavorites() throws BISvsException {
		addScId();
		setRequestParamValue(RECURSIVE_PARAM, "true");
		setRequestParamValue("icharset", "utf-8");
		setRequestParamValue("urlGenerator", "qualified");
		generateContent();
		try {
			return RpcBridge.getRpcBridge().processRpcCall(this);
		} catch (BISvsException e) {
			throw e;
		} catch (Exception e) {
			BISvsException.throwException(e, logger);
		}
		return null;
	}

	public static List<String> getFavoritesPaths(JBIPSConnection jbpc)
			throws BISvsException {
		List<String> paths = new ArrayList<String>();
		getFavoritesPaths(jbpc, paths);
		return paths;
	}

	public static Set<String> getFavoritesPathSet(JBIPSConnection jbpc)
		throws BISvsException {
		// The set drops duplicate paths, for example when the same catalog path is a favorite
		// under two categories.
		Set<String> paths = new HashSet<String>();
		getFavoritesPaths(jbpc, paths);
		return paths;
	}
	
	public static void getFavoritesPaths(JBIPSConnection jbpc, Collection<String> paths)
			throws BISvsException {
		// Creates a new call object for each invocation, because every call keeps its own
		// parameter map and request body.
		CatalogTreeModelGetFavoritesRpcCall context = new CatalogTreeModelGetFavoritesRpcCall(jbpc);
		try {
			FavoriteItem[] faves = context.getFavorites();
			for (int i = 0; i < faves.length; i++) {
				paths.add(faves[i].getCatalogPath());
			}
		} catch (BISvsException e) {
			throw e;
		} catch (Exception e) {
			BISvsException.throwException(e, logger);
		}
	}
}
