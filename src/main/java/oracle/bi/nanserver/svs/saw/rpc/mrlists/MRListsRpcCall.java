package oracle.bi.nanserver.svs.saw.rpc.mrlists;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

/**
 * RpcCall implementation. The response is an array of objects holding the most 
 * recently used lists for reports, dashboards, etc.
 *
 */
public class MRListsRpcCall extends AbstractRpcCall<MRItem[]> {

  /** The logger. */
  private static Logger logger = Logger.getLogger(MRListsRpcCall.class.getPackage().getName());

  /** Generated request body. */
  private String _requestContent;
  /** Map of request params to values. */
  private Map<String, Object> paramValues = new HashMap<String, Object>();
  /** MRList request param name. */
  public static final String MRLISTS_PARAM = "mrlists";
  /** Recent request param value. */
  public static final String MRLISTS_RECENT_PARAM_VALUE = "recent";

  /**
   * Constructor.
   * @param connection connection context
   */
  public MRListsRpcCall(JBIPSConnection connection) {
    super(connection);
  }

  /**
   * Gets the request body.
   * @return the request content string
   */
  public String getRequestBody() {
    return _requestContent;
  }

  /**
   * Gets the server method to be executed.
   * @return the server method name
   */
  public String getRequestServerMethod() {
    // The method name is fixed, unlike the calls that take it in their constructor.
    return "getMRLists";
  }

  /**
   * Handle the response received from the remote service.
   * @param response the response returned to sendRequest in the interaction interface
   * @return MRLists objects returned as json from the server.
   * @throws Exception on error.
   */
  public MRItem[] processResponse(IHttpInteraction.Response response)
    throws Exception 
  {
    // The body must be a JSON object holding a "recent" array; a missing array or an entry without
    // "path" or "caption" throws.
    String responseString = getJSONString(response.is);
    // convert the json to json object
    JSONObject jsonObject = new JSONObject(new JSONTokener(responseString));
    // get the recent array of mr items
    JSONArray jsonArray = jsonObject.getJSONArray("recent");
    // set a size appropriate array in the output
    MRItem[] mruItems = new MRItem[jsonArray.length()];
    // iterate over each entry and create a new MRItem
    for (int i=0; i<mruItems.length; i++) {
      JSONObject mruItem = jsonArray.getJSONObject(i);
      mruItems[i] = new MRItem(mruItem);
    }
    
    return mruItems;
  }

  /**
   * Sets a value to be used for this request.
   * @param  key   parameter name
   * @param  value value to set
   * @return The previous value associated with key, or null if there was no mapping for key.
   */  
  public Object setRequestParamValue(String key, Object value) {
    // Parameters must be set before generateContent, which snapshots them into the request body.
    return paramValues.put(key, value);
  }


  /**
   * Get the request value for a parameter.
   * @param  key parameter name
   * @return The value associated with key, or null if there is no mapping for key.
   */  
  public Object getRequestParamValue(String key) {
    return paramValues.get(key);
  }


  /**
   * Generate the MRLists request.
   */
  public void generateContent()
    throws BISvsException
  {
    // Must run after the parameters are set; until then getRequestBody returns null.
    _requestContent = generateContent(paramValues);
  }
}
