package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

/**
 * Makes the GoJSONData call: the report's data as JSON, which is copied unparsed to the caller's
 * stream ({@link #processResponse(OutputStream, IHttpInteraction.Response)}) or returned as text.
 */
public class JSONDataRpcCall extends AbstractRpcCall<String>
{
  private static Logger logger = Logger.getLogger(JSONDataRpcCall.class.getPackage().getName());

  private Map<String, Object> paramValues = new LinkedHashMap<String, Object>();

  private String _requestContent;

  public JSONDataRpcCall(JBIPSConnection jbipsConnection)
  {
    super(jbipsConnection);
  }

  /**
   * Returns the previous value for the key, or null if none was set.
   */
  public Object setRequestParamValue(String key, Object value)
  {
    // Parameters are sent in the order they were first set. Setting a key again keeps its place.
    return paramValues.put(key, value);
  }

  @Override
  public String getRequestServerMethod()
  {
    return "GoJSONData";
  }

  /**
   * Creates the request body from the parameters set so far; subclasses add their own parameters
   * before calling this.
   */
  @Override
  public void generateContent() throws BISvsException
  {
    StringBuilder result = new StringBuilder();
    // Format=json comes first, and the parameters are appended after it.
    result.append("Format=json");
    super.generateContent(result, paramValues);
    this._requestContent = result.toString();
  }

  @Override
  public String getRequestBody()
  {
    // This is null until generateContent has run.
    return _requestContent;
  }

  @Override
  public String processResponse(IHttpInteraction.Response response) throws Exception
  {
    // The whole body is read before the status check, so that on an error it becomes the exception
    // message.
    String text = IOUtils.toString(response.is, "UTF-8");
    checkStatus(response, text);
    return text;
  }

  /**
   * Copies the JSON answer to output. An answer with a status other than 200 is thrown instead.
   */
  @Override
  public void processResponse(OutputStream output, IHttpInteraction.Response response) throws Exception
  {
    // The body is held in memory only on an error. A successful answer is streamed without
    // buffering.
    if (response.statusCode != 200)
    {
      checkStatus(response, IOUtils.toString(response.is, "UTF-8"));
    }
    IOUtils.copy(response.is, output);
    // The stream is flushed but not closed, because it belongs to the caller.
    output.flush();
  }

  private void checkStatus(IHttpInteraction.Response response, String text) throws BISvsException
  {
    if (response.statusCode != 200)
    {
      BISvsException.throwException(text, SvsMessage.SAW_SVS_DATAMODEL_ERROR.getCodeAndMessage(), logger);
    }
  }
}
