/*
 * A favorite entry: its name and path come from the name and catalogPath fields, while the JSON
 * path field is kept separately as favoritePath.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteItem extends CatalogItem {
	protected String favoritePath;

	public FavoriteItem(JSONObject jsonObject) throws JSONException {
		super(jsonObject.getString("name"), jsonObject.getString("catalogPath"), jsonObject);
		this.favoritePath = jsonObject.getString("path");
	}

	public String getFavoritePath() {
		return favoritePath;
	}

	/**
	 * Returns the same value as getPath, which is the catalogPath field.
	 */
	public String getCatalogPath() {
		return path;
	}
	
}
