package oracle.bi.nanserver.svs.saw.rpc.mrlists;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a single item in the MRLists response.
 *
 */
public class MRItem {

  /** The source JSONObject. */
  private JSONObject jsonObject;
  /** The path. */
  private String path;
  /** The caption. */
  private String caption;

  /**
   * Constructor builds a new MRItem from a JSONObject.
   * @param jsonObject source JSONObject
   * @throws JSONException 
   */
  public MRItem(JSONObject jsonObject)
    throws JSONException
  {
    // Both "path" and "caption" must be present in the JSON, otherwise construction throws
    // JSONException.
    this.jsonObject = jsonObject;
    path = jsonObject.getString("path");
    caption = jsonObject.getString("caption");
  }

  /**
   * Gets the source JSONObject.
   * @return the JSONObject used to construct this MRItem.
   */
  public JSONObject getJSON() {
    return jsonObject;
  }
  /**
   * Gets the path from the json.
   * @return the path
   */
  public String getPath() {
    return path;
  }

  /**
   * Gets the caption from the json.
   * @return the caption
   */
  public String getCaption() {
    return caption;
  }

}
