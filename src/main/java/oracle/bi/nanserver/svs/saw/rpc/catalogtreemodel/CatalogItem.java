/*
 * Holds one catalog entry: its raw JSON object together with a display name and a catalog path.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogItem {
	protected JSONObject jsonObject;
	protected String name;
	protected String path;
	
	public CatalogItem(String name, String path, JSONObject jsonObject) {
		this.name = name;
		this.path = path;
		this.jsonObject = jsonObject;
	}

	/**
	 * Reads the name from the caption field and the path from the path field; org.json throws
	 * JSONException if either key is absent.
	 */
	public CatalogItem(JSONObject jsonObject) throws JSONException {
		this.jsonObject = jsonObject;
		this.name = jsonObject.getString("caption");
		this.path = jsonObject.getString("path");
	}
	
	public JSONObject getJSON() {
		return jsonObject;
	}
	
	public String getPath() {
		return path;
	}
	public String getName() {
		return name;
	}
}
