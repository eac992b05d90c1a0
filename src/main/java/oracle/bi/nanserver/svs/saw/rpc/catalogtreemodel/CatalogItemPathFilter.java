/*
 * Keeps a search result only when its path field exactly matches one of the given paths.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogItemPathFilter implements CatalogItemFilter {

	/**
	 * Held by reference, so later changes to the caller's set change what is kept.
	 */
	private Set<String> filterPaths;
	
	public CatalogItemPathFilter(Set<String> filterPaths) {
		this.filterPaths = filterPaths;
	}

	public boolean include(JSONObject jsonObject) throws JSONException {
		String path = jsonObject.getString("path");
		return filterPaths.contains(path);
	}

}
