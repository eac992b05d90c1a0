/*
 * Implements the view-suggestion service by forwarding each request as an RPC call over the
 * connection from getJBIPSConnection. Each public method builds a ViewSuggestRpcCall naming a
 * remote operation, then callViewSuggestRpc turns the payload's top-level JSON keys into request
 * parameters, generates the call content, sends it through the shared RpcBridge and logs the
 * output. Any failure while sending is converted by SAWServicesHelper and passed to
 * handleException.
 */
package oracle.bi.nanserver.svs.viewsuggest;

import java.util.Iterator;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;
import oracle.bi.nanserver.svs.saw.rpc.viewsuggest.ViewSuggestRpcCall;

@Service(ViewSuggestSvs.class)
@Singleton
public class ViewSuggestSvsImpl extends BISvsImpl implements ViewSuggestSvs
{
  /**
   * Logging utility.
   **/
  private static Logger logger = Logger.getLogger(ViewSuggestSvsImpl.class.getPackage().getName());

  public String suggestView(String payload) throws BISvsException
  {
    return callViewSuggestRpc(new ViewSuggestRpcCall(getJBIPSConnection(), "suggestViewRaw"), payload);
  }
  
  public String suggestViewList(String payload) throws BISvsException
  {
    return callViewSuggestRpc(new ViewSuggestRpcCall(getJBIPSConnection(), "suggestViewList"), payload);
  }

  @Override
  public String configure(String rules) throws BISvsException, JSONException
  {
    ViewSuggestRpcCall call = new ViewSuggestRpcCall(getJBIPSConnection(),"setViewSuggestRules");
    // The rules text is wrapped as a one-key JSON object, so callViewSuggestRpc turns it into a
    // single request parameter named "rules".
    JSONObject obj = new JSONObject();
    obj.put("rules", rules);
    return callViewSuggestRpc(call, obj.toString());    
  }
  
  private String callViewSuggestRpc(ViewSuggestRpcCall call, String payload) throws BISvsException
  {
    // A null or empty payload skips parameter copying, but the call is still generated and sent
    // with no parameters.
    if (payload != null && !payload.isEmpty())
    {
      // Each top-level key of the JSON payload becomes a request parameter
      JSONObject jsonObj;
      try
      {
        jsonObj = new JSONObject(new JSONTokener(payload));
        Iterator<?> iter = jsonObj.keys();
        while(iter.hasNext())
        {
          String key = iter.next().toString();
          call.setRequestParamValue(key, jsonObj.get(key));
        }
      }
      catch (JSONException e)
      {
        // Malformed JSON is only printed here, so any keys copied before the failure stay set and
        // the call is still sent.
        e.printStackTrace();
      }
    }

    call.generateContent();
    
    String result = null;   
    try
    {
      result = RpcBridge.getRpcBridge().processRpcCall(call);
    }
    catch (Exception e)
    {
      handleException(SAWServicesHelper.getException(e));
    }
    logger.info("JBIPS ViewSuggest service output: " + result);
    return result;
  }
  
  protected void handleException(Exception e) throws BISvsException
  {
    if (e instanceof BISvsException)
    {
      // An exception that already carries a code is rethrown with that code, while one without a
      // code gets the generic VIEWSUGGEST_SVS_ERROR code and message.
      if (((BISvsException)e).hasCode())
      {
        BISvsException.throwException(e, logger);
      }
      else
      {
        BISvsException.throwException(e, SvsMessage.VIEWSUGGEST_SVS_ERROR.getCodeAndMessage(), logger);
      }
    }
    else
    {
      BISvsException.throwException(e, SvsMessage.VIEWSUGGEST_SVS_ERROR.getCodeAndMessage(), logger);
    }
  } 

  
}
