package oracle.bi.nanserver.svs.saw.rpc.userprefs;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

/**
 * Rpc call to save user preferences.
 *
 */
public class ModifyUserPrefsRpcCall extends AbstractRpcCall<Void> {
  /** The logger. */
  private Logger logger = Logger.getLogger(ModifyUserPrefsRpcCall.class.getName());
  /** The server method. */
  private static final String MODIFY_USER_PREFS_METHOD = "ModifyUserPrefs";
  /** Map containing the paramValues. */
  private Map<String, Object> paramValues = new HashMap<String, Object>();
  /** The request body. */
  private String _requestString;

  /**
   * Constructor.
   * @param connection - JBIPSConnection
   * @param prefToSaveMap - Map of user preferences to save.
   */
  public ModifyUserPrefsRpcCall(JBIPSConnection connection, Map<String, String> prefToSaveMap)
    throws BISvsException
  {
    super(connection);

    // create a new JSONObject and add the prefToSaveMap to it
    // this creates a JSON 'prefs' object to pass to the server.
    JSONObject jsonObject = new JSONObject();
    // Each preference becomes one property of a single JSON object, sent as the string value of
    // the "prefs" parameter.
    Iterator<Map.Entry<String, String>> pref_it = prefToSaveMap.entrySet().iterator();
    while (pref_it.hasNext()) {
      Map.Entry<String, String> pref = pref_it.next();   
      try {
      jsonObject.put(pref.getKey(), pref.getValue());
      }  
      catch (JSONException  e) {
        // A failure to add any entry aborts construction, so no partial preferences are sent.
        BISvsException.throwException(e, logger);
      }
    }

    // add the pref parameters
    paramValues.put("prefs", jsonObject.toString());
    // The parameters are fixed at construction; generateContent still has to be called before the
    // body is available.
    String scid = this.getScID();
    paramValues.put("_scid", scid);
    paramValues.put("icharset", "utf-8");
    paramValues.put("urlGenerator", "qualified");
  }

  /**
   * Process the response from the save user preferences call.
   * @param response - Response
   */
  public Void processResponse(IHttpInteraction.Response response)
    throws Exception 
  {
    // no response is required
    return null;
  }

  /**
   * Get the request content for this call.
   * @return String containing the request body.
   */
  public String getRequestBody() {
    return _requestString;
  }

  /**
   * Return the RPC method for this request.
   * @return String containing the RPC server method for this request
   */
  public String getRequestServerMethod() {
    return MODIFY_USER_PREFS_METHOD;
  }

  /**
   * Generate the request content based on the defined parameter values.
   */
  public void generateContent()
    throws BISvsException 
  {
   _requestString = generateContent(paramValues);
  }
}
