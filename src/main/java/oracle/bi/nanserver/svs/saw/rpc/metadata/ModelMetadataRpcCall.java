package oracle.bi.nanserver.svs.saw.rpc.metadata;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONObject;
import org.json.JSONTokener;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

/**
 * RpcCall implementation. The response is a String holding the raw response XML returned from
 * the RPC get*Metadata call.
 *
 */
public class ModelMetadataRpcCall extends AbstractRpcCall<String> {
  /** Get-Report-Metadata RPC method name */
  public final static String GET_REPORT_METADATA_METHOD = "GetReportMetadata";
  /** Get-Column-Metadata RPC method name */
  public final static String GET_COLUMN_METADATA_METHOD = "GetColumnMetadata";
  /** Get-Deep-Metadata RPC method name */
  public final static String GET_MODEL_METADATA_METHOD = "GetModelMetadata";
  /** Reload RPC method name */
  public final static String RELOAD_METADATA_METHOD = "ReloadBitechMetadata";
  /** Http header name for content length of a response */
  public final static String CONTENT_LENGTH_HEADER = "Content-Length";
  /** XML type code */
  private final static int TYPE_XML = 2;
  /** type property name */
  private final static String TYPE_PROPERTY = "t";
  /** OBIPS11 header string */
  private final static String OBIPS11 = "OBIPS11";
  /** logger */
  private static Logger logger = Logger.getLogger(AbstractRpcCall.class.getPackage().getName());

  /**
   * Set by the constructor and replaceable, so one class serves any of the metadata method names
   * above.
   */
  private String requestServerMethod;
  private String _requestContent;
  private Map<String, Object> paramValues = new HashMap<String, Object>();


  /**
   * Constructor.
   * @param connection connection context
   * @param requestServerMethod details of the server method to be executed
   */
  public ModelMetadataRpcCall(JBIPSConnection connection, String requestServerMethod) {
    super(connection);
    setRequestServerMethod(requestServerMethod);  
  }
  
  
  /**
   * Handle the response received from the remote service.
   * @param response the response returned to sendRequest in the interaction interface
   * @return string holding the raw XML as returned from the service
   * @throws Exception on error
   */
  public String processResponse(IHttpInteraction.Response response)
    throws Exception 
  {
    // The body is read before the status is checked, so on a non-200 status the parsed body
    // becomes the text of the thrown exception.
    String xmlContents = getXmlString(response.is);
    if (response.statusCode != 200)
    {
      BISvsException.throwException( xmlContents, SvsMessage.MODEL_METADATA_SVS_ERROR.getCodeAndMessage(),logger );
    }
    return xmlContents;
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
    // Must be called after all parameters are set; getRequestBody returns null until then, and
    // later parameter changes are not reflected until it is called again.
    _requestContent = generateContent(paramValues);
  }

  /**
   * Examine the body of the metadata response and retrieve the xml response string from the
   * possibly enveloped response.  An empty string response is a valid xml response.
   * @param inputStream raw body of the HTTP response.
   * @return the metadata response.
   * @throws Exception
   */
  private String getXmlString(InputStream inputStream)
    throws Exception 
  {  
    // create buffered reader to read the metadata response
    BufferedReader responseReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
    // get the first line of the response, if unrecognized don't interpret
    String responseData = responseReader.readLine();
    // An empty body has no first line, which is reported as an unexpected end of data instead of
    // an empty result.
    if (responseData == null)
    {
      BISvsException.throwException( "OBI_SAW_SVS_UNEXPECTED_EOF", SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger );
    }
    //
    // if OBIPS11 header
    //
    if (responseData.startsWith(OBIPS11))
    {
      // retrieve the delimiter
      String delim = responseData.substring(OBIPS11.length());
      
      // A header line of just OBIPS11 carries no delimiter, and the response is taken as an empty
      // XML string without reading further.
      if (delim.length() == 0)
        return new String();
      
      // get the second line (json type and headers)
      String headers = responseReader.readLine();
      if (headers == null)
      {
        BISvsException.throwException( "OBI_SAW_SVS_UNEXPECTED_EOF", SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger );         
      }
      //
      // the json line should contain the delim and type header
      //
      int delIndex = headers.indexOf(delim);
      // Without the delimiter on the second line the JSON header cannot be separated from the
      // first chunk of data.
      if (delIndex == -1)
      {
        BISvsException.throwException( JBIPSSvsBundle.format("OBI_SAW_SVS_EXPECTING_DELIM", delim, headers), SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger );
      }
      // the json header should always start the line so substring
      String jsonMetaData = headers.substring(0, delIndex);
      // only interested in the type in this response
      JSONObject jsonHeader = new JSONObject(new JSONTokener(jsonMetaData));
      // get the type
      int type = jsonHeader.getInt(TYPE_PROPERTY);
      // only want type 2 at this point
      if (type != TYPE_XML)
      {
        // Only type 2 (XML) is accepted; any other type code in the "t" property fails the call.
        BISvsException.throwException( JBIPSSvsBundle.format("OBI_SAW_SVS_UNSUPPORTED_TYPE", type), SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger );
      }
      // init the response and strip out the header that we received
      String firstChunk = headers.substring(delIndex + delim.length());     
      // The text after the delimiter on the header line is the start of the first chunk, so it
      // seeds the buffer.
      StringBuilder buf = new StringBuilder(firstChunk);
      String line = null;
      
      // read the rest of the response
      while((line = responseReader.readLine()) != null) 
        buf.append(line);

      // quote the delimiter so it is matched literally, not as a regular expression
      String[] xmlData = buf.toString().split("\\Q" + delim + "\\E");
      // make sure at least the expected number of chunks is present
      // only looking at the first one
      int expectedChunks = 1;
      // String.split drops trailing empty strings but still returns at least one element for
      // non-empty input, so this guards only an unusual split result; with expectedChunks fixed at
      // 1 the first test is always true.
      if (expectedChunks > 0 && xmlData.length < expectedChunks)
      {
        BISvsException.throwException( "OBI_SAW_SVS_UNEXPECTED_EOF", SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger );         
      }
      
      // Only the first chunk is returned; anything after the next delimiter is discarded. Lines
      // are joined without line breaks, so for "A" and "B|x" with delimiter "|" the result is
      // "AB".
      return xmlData[0];
    }
    else
    {
      // just return the first line
      StringBuilder buf = new StringBuilder();
      // Without the OBIPS11 header the whole body is returned as is, with line breaks removed.
      buf.append(responseData);
      // read the whole response
      String line = null;
      while((line = responseReader.readLine()) != null) 
        buf.append(line);
      return buf.toString();
    }
  }  

}
