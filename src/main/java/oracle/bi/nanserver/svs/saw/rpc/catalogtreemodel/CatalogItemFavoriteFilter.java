/*
 * Keeps only search results whose isFavorite field is true; a missing or non-boolean field raises
 * JSONException.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogItemFavoriteFilter implements CatalogItemFilter {

	public boolean include(JSONObject jsonObject) throws JSONException {
		return jsonObject.getBoolean("isFavorite");
	}

}
