/*
 * Builds and sends the logonex request, then turns its reply into a LogonExResult. The constructor
 * puts the credentials, optional impersonation, session properties and a sync flag into one
 * parameter map. generateContent serializes that map, and caller-supplied headers are added to the
 * base MIME headers. Any status other than 200 counts as an auth failure; otherwise the body is
 * parsed as JSON.
 */
package oracle.bi.nanserver.svs.saw.rpc.logon;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.soap.MimeHeaders;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONObject;
import org.json.JSONTokener;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;

import org.apache.commons.io.IOUtils;

/**
 * Call implementation for the LogonEx RPC
 * 
 */
public class LogonExRpcCall extends AbstractRpcCall<LogonExResult> {
	private static Logger logger = Logger.getLogger(LogonExRpcCall.class.getName());
	private String _requestContent;
	private Map<String, Object> paramValues = new HashMap<String,Object>();
	private Map<String, String> headers;

	public LogonExRpcCall(JBIPSConnection conn, String user, String pwd, String impersonateUser, Map<String, String> sessionProperties, Map<String, String> headers) {
		super(conn);
		paramValues.put("NQUser", user);
		paramValues.put("NQPassword", pwd);
		if(impersonateUser != null){
			paramValues.put("Impersonate", impersonateUser);
		}	
		// sessionProperties must not be null (HashMap.putAll). Entries added here replace
		// credentials that have the same key, and the later syncOperation put wins over any
		// session property of that name.
		setSessionProperties(sessionProperties);
		paramValues.put("syncOperation", "1");		
		this.headers = headers;
	}

	@Override
	public LogonExResult processResponse(IHttpInteraction.Response response) throws Exception {
		// The body is read in full before the status check, so the stream is used up whatever the
		// outcome.
		String responseStr = IOUtils.toString(response.is);
		if (response.statusCode != 200)	{
			return new LogonExResult(true);
		}
		JSONObject jsonObject = new JSONObject(new JSONTokener(responseStr));
		LogonExResult result = new LogonExResult(jsonObject);
		return result;
	}
	
	/**
	 * Sets session property with provided name and value;
	 * @param name
	 * @param value
	 */
	public void setSessionProperty(String name, Object value) {
		// Takes effect in the request body only if generateContent runs after this call.
		paramValues.put(name, value);
	}
	
	/**
	 * Sets session properties with provided map
	 * @param sessionProperties
	 */
	public void setSessionProperties(Map<String, String> sessionProperties) {
		paramValues.putAll(sessionProperties);
	}
	
	@Override
	public String getRequestBody() {
		return _requestContent;
	}

	@Override
	public String getRequestServerMethod() {
		return "logonex";
	}
	
	@Override
	public MimeHeaders getMimeHeaders() {
		// Extra headers are added on top of the base headers; with a null map, only the base
		// headers are sent.
		MimeHeaders mimeHeaders = super.getMimeHeaders();
		if (headers != null) {
			for(Map.Entry<String, String> entry : headers.entrySet()) {
				mimeHeaders.addHeader(entry.getKey(), entry.getValue());
			}
		}
		return mimeHeaders;
	}
	
	@Override
	protected boolean appendSessionId() {
		return false;
	}

	@Override
	public void generateContent() throws BISvsException {
		_requestContent = generateContent(paramValues);		
	}
}
