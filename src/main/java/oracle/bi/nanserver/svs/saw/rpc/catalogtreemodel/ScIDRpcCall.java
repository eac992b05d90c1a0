/*
 * Sends a fixed smartphone request with the NQID obtained by validating the connection's session,
 * then scans the reply line by line for the first scid attribute.
 */
package oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.saw.rpc.AbstractRpcCall;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Retrieves the ScID value for the session of the given connection by reading the
 * scid attribute from the server response.
 */
public class ScIDRpcCall extends AbstractRpcCall<String> {
	
	/**
	 * Fixed form-encoded parameters; generateContent appends only NQID to them.
	 */
	private static final String REQUEST_CONTENT = "command=1&action=1&version=v2&syncOperation=1&updateSessionProps=false";
	private static final String SCID_ATTR_START = "scid=\"";
    private String _requestString;
    
	public ScIDRpcCall(
			JBIPSConnection jbpc) {
		super(jbpc);
	}
	
	@Override    
    public String getRequestBody() {
        return _requestString;
    }

	@Override    
    public String getRequestServerMethod() {
    	return "smartphone";
    }
    
	/**
	 * Returns the text between scid=" and the next quote on the same line; for example, a line <r
	 * scid="abc"/> gives abc. Returns null when no line contains the attribute.
	 */
	@Override
	public String processResponse(IHttpInteraction.Response response) throws Exception {
		BufferedReader br = new BufferedReader(new InputStreamReader(response.is));
		String line;
		while ((line = br.readLine()) != null) {
			int idx = line.indexOf(SCID_ATTR_START);
			if (idx >= 0) {
				int startIdx = idx + SCID_ATTR_START.length();
				return line.substring(startIdx, line.indexOf("\"", startIdx));
			}
		}
		return null;
	}
	
    /**
     * Must run before the request body is used, because the body is null until then;
     * validateSession supplies the NQID for this connection.
     */
    @Override
    public void generateContent() throws BISvsException {
		StringBuilder sb = new StringBuilder(REQUEST_CONTENT);
		String NQID = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
		sb.append("&NQID=").append(NQID);
		_requestString = sb.toString();
    }

}
