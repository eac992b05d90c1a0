/*
 * Wraps a LogonEx reply as either a parsed JSON object or an auth-failure flag. Session id, user,
 * locale and folder details are read lazily from the JSON by key, and any absent key yields null.
 */
package oracle.bi.nanserver.svs.saw.rpc.logon;

import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.web.soap.internal.ItemInfo;

/**
 * Abstraction of result of LogonEx RPC
 * 
 */

public class LogonExResult {
	
	private JSONObject jsonObject;
	private boolean authFailed;
	
	public LogonExResult(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}
	
	/**
	 * This constructor leaves jsonObject null, so the JSON getters should be used only with the
	 * other constructor.
	 */
	public LogonExResult(boolean authFailed) {
		this.authFailed = authFailed;
	}
	
	public boolean isAuthFailed() {
		return authFailed;
	}
		
	public JSONObject getJsonObject() {
		return jsonObject;
	}
	
	private String getString(JSONObject jo, String key) throws JSONException {
		// Returns null instead of throwing when the key is missing; JSONException can still come
		// from a value of the wrong type.
		return jo.has(key) ? jo.getString(key) : null;
	}
	
	private String getString(String key) throws JSONException {
		return getString(jsonObject, key);
	}
	
	private JSONObject getJSONObject(JSONObject jo, String key) throws JSONException {
		return jo.has(key) ? jo.getJSONObject(key) : null;
	}
	
	private JSONObject getJSONObject(String key) throws JSONException {
		return getJSONObject(jsonObject, key);
	}
	
	public String getSessionID() throws JSONException {
		return getString("sessionID");
	}
	
	public String getSCID() throws JSONException {
		return getString("scid");
	}
	
	public String getUserName() throws JSONException {
		return getString("username");
	}

	public String getDisplayName() throws JSONException {
		return getString("displayName");
	}
	
	public String getLocale() throws JSONException {
		return getString("locale");
	}
	
	public String getLanguage() throws JSONException {
		return getString("language");
	}
	
	public String getTimezoneID() throws JSONException {
		return getString("timezoneID");
	}
	
	/**
	 * Looks up dirInfos and then the named entry; returns null when either is missing. Otherwise
	 * it copies path, caption and desc, any of which may be null.
	 */
	public ItemInfo getFolder(String name) throws JSONException {
		JSONObject dirInfos = getJSONObject("dirInfos");
		if (dirInfos != null) {
			JSONObject dirInfo = getJSONObject(dirInfos, name);
			if (dirInfo != null) {
				ItemInfo item = new ItemInfo();
				item.setPath(getString(dirInfo, "path"));
				item.setCaption(getString(dirInfo, "caption"));
				item.setDescription(getString(dirInfo, "desc"));
				return item;
			}
		}
		return null;
	}

	public ItemInfo getHomeDirectory() throws JSONException {
		return getFolder("home");
	}
}
