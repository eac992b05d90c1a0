package oracle.bi.nanserver.svs.saw.rpc.viewsuggest;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

/**
 * RpcCall implementation. The response is a String holding the raw response JSON returned from
 * the RPC suggestView* call. 
 *
 */
public class ViewSuggestRpcCall extends AbstractRpcCall<String> {

  /** The suggest view raw RPC method name */
  public final static String SUGGEST_VIEW_RAW_METHOD = "suggestViewRaw";
  /** The suggest view list RPC method name */
  public final static String SUGGEST_VIEW_LIST_METHOD = "suggestViewList";
  /** The view suggest rules configuration RPC method name */
  public final static String SUGGEST_VIEW_CONFIG_METHOD = "setViewSuggestRules";

  /**
   * Set by the constructor and replaceable, so one class serves any of the suggest-view method
   * names above.
   */
  private String requestServerMethod;
  private String _requestContent;
  private Map<String, Object> paramValues = new HashMap<String, Object>();


  /**
   * Constructor.
   * @param connection connection context
   * @param requestServerMethod details of the server method to be executed
   */
  public ViewSuggestRpcCall(JBIPSConnection connection, String requestServerMethod) {
    super(connection);
    setRequestServerMethod(requestServerMethod);  
  }
  
  
  /**
   * Handle the response received from the remote service.
   * @param response the response returned to sendRequest in the interaction interface
   * @return string holding the raw JSON as returned from the service
   * @throws Exception on error
   */
  public String processResponse(IHttpInteraction.Response response)
    throws Exception 
  {
    // The JSON text is passed back unparsed; callers interpret it.
    String jsonStr = getJSONString(response.is);
    return jsonStr;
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
    return requestServerMethod;
  }


  /**
   * Sets the server method to be executed.
   * @param serverMethod the server method name
   */
  public void setRequestServerMethod(String serverMethod) {
    this.requestServerMethod = serverMethod;
  }


  /**
   * Sets a value to be used for this request.
   * @param  key   parameter name
   * @param  value value to set
   * @return The previous value associated with key, or null if there was no mapping for key.
   */  
  public Object setRequestParamValue(String key, Object value) {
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
   * Generate the request content from the parameter values set with
   * {@link #setRequestParamValue}.
   */
  public void generateContent()
    throws BISvsException
  {
    // Must run after all parameters are set; until then getRequestBody returns null.
    _requestContent = generateContent(paramValues);
  }
}
