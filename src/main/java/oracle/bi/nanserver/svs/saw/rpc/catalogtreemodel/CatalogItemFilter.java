/*
 * Decides for each search-result JSON object whether it stays in the result list.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import org.json.JSONException;
import org.json.JSONObject;

public interface CatalogItemFilter {
	public boolean include(JSONObject jsonObject) throws JSONException;
}
