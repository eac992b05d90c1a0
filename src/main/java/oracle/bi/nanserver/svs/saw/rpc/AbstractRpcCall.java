/*
 * Supplies the shared plumbing for RPC calls to the presentation server. It wraps the subclass's
 * request body as a UTF-8 payload with a Content-Length header, builds form-encoded request bodies
 * that end with the session id, and parses the delimited JSON responses the server returns.
 * getRequestBody is called once for the headers and again for the payload stream, so subclasses
 * must return the same string both times. getScID caches its value in the user session and, on a
 * miss, runs a ScIDRpcCall through RpcBridge to fetch it.
 */
package oracle.bi.nanserver.svs.saw.rpc;

import com.siebel.analytics.utils.IWriteToStream;
import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.soap.MimeHeaders;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.context.Scope;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.ScIDRpcCall;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Base implementation of the {@link RpcCall} interface. Subclasses supply the
 * request body, the server method and the processing of the response.
 */
public abstract class AbstractRpcCall<T> implements StreamingRpcCall<T>  
{
    /**
     * Key under which getScID caches the fetched value in USER_SESSION scope, so one fetch serves
     * the whole session.
     */
    public static final String SCID_SESSION_PARAM  = "oracle.bi.nanserver.svs.saw.rpc.scid";

    public static final String CONTENT_LENGTH_HEADER = "Content-Length";

    /**
     * The response header's "t" property must equal this value, or getJSONString rejects the
     * response.
     */
    private static final int TYPE_JSON = 4;

    private static final String TYPE_PROPERTY = "t";

    /**
     * Adapts a String body to IWriteToStream, writing its UTF-8 bytes; a null body writes zero
     * bytes rather than failing.
     */
    private static class JBIPSPayload implements IWriteToStream
    {
        private String content = null;

        public JBIPSPayload(String content)
        {
            this.content = content;
        }

        public void writeTo(OutputStream stream) throws IOException
        {
            if (content != null)
                stream.write(content.getBytes("UTF-8"));
        }
    }

    /**
     * Named after the package, so every class in the package that does the same shares this
     * logger.
     */
    private static Logger            logger = Logger.getLogger(AbstractRpcCall.class
                                                                .getPackage().getName());

    private JBIPSConnection  conn;

    private static final String OBIPS11         = "OBIPS11";

    /**
     * Constructor
     * 
     * @param                conn                The {@link JBIPSConnection}
     */
    protected AbstractRpcCall(JBIPSConnection conn)
    {
        this.conn = conn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JBIPSConnection getJBIPSConnection()
    {
        return conn;
    }

    /**
     * Default for streaming: a subclass passed to RpcBridge's OutputStream overload must override
     * this. Otherwise the call ends in this RuntimeException, which is thrown only after the
     * request has already been sent.
     */
    public void processResponse(OutputStream stream, IHttpInteraction.Response response) throws Exception
    {
        throw new RuntimeException("Streaming response not implemented");
    }

    @Override
    public IWriteToStream getRequestStream()
    {
        return new JBIPSPayload(getRequestBody());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MimeHeaders getMimeHeaders()
    {
        MimeHeaders headers = new MimeHeaders();

        headers.addHeader(CONTENT_LENGTH_HEADER, Integer
                .toString(getRequestBody().length()));

        return headers;
    }

    /**
     * 
     * @param                stream                The response inputstream
     * @return                The first JSON string of the response
     * @throws                IOException 
     */
    protected String getJSONString(InputStream stream) throws IOException, BISvsException, JSONException
    {
        // Passes a count of one, so a response with no parts after the header fails the count
        // check instead of returning nothing.
        return getJSONString(stream, 1)[0];
    }

    /**
     * Expects a first line of "OBIPS11" plus a delimiter, then a JSON header, the delimiter, and
     * the delimited parts. For example, the lines "OBIPS11|#|" and {"t":4}|#|{"a":1}|#|{"b":2}
     * give the delimiter "|#|", the header {"t":4} and the parts {"a":1} and {"b":2}. An
     * expectedCount of zero or less turns off the minimum-count check.
     */
    protected String[] getJSONString(InputStream stream, int expectedCount) throws IOException, BISvsException, JSONException
    {
        // The reader decodes UTF-8, the same charset in which request bodies are written.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

        String line = reader.readLine();
        if (line == null)
        {
            BISvsException.throwException("OBI_SAW_SVS_UNEXPECTED_EOF",
                SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger);
        }
        if (!line.startsWith(OBIPS11))
        {
            BISvsException.throwException(
                JBIPSSvsBundle.format("OBI_SAW_SVS_EXPECTING_START_STRING", OBIPS11),
                 SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger);
        }
        // Everything after the marker on the first line is the delimiter. A bare "OBIPS11" line
        // means there are no parts, and an empty array is returned without reading any further.
        String delim = line.substring(OBIPS11.length());
        if (delim.length() == 0)
            return new String[]{};
        line = reader.readLine();
        if (line == null)
        {
            BISvsException.throwException("OBI_SAW_SVS_UNEXPECTED_EOF",
                SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger);
        }

        int ix = line.indexOf(delim);
        if (ix == -1)
        {
            BISvsException.throwException(
                JBIPSSvsBundle.format("OBI_SAW_SVS_EXPECTING_DELIM", delim, line),
                SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger);
        }

        // The JSON header is the text before the first delimiter on the second line; the check
        // above ensures the delimiter exists before this substring runs.
        String header = line.substring(0, ix);

        int t = new JSONObject(new JSONTokener(header)).getInt(TYPE_PROPERTY);
        if (t != TYPE_JSON)
        {
            BISvsException.throwException(
                JBIPSSvsBundle.format("OBI_SAW_SVS_UNSUPPORTED_TYPE", t),
                    SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger);
        }
        // Later lines are joined with no separator, because readLine strips line breaks, so a part
        // that spans lines is rejoined without its newlines.
        line = line.substring(ix + delim.length());
        StringBuilder builder = new StringBuilder(line);
        for(; (line = reader.readLine()) != null; )
            builder.append(line);

        // \Q...\E makes the delimiter a literal rather than a regex. split also drops trailing
        // empty strings, so a trailing delimiter adds no empty part.
        String[] strings = builder.toString().split("\\Q" + delim + "\\E");
        if (expectedCount > 0 && strings.length < expectedCount)
        {
            BISvsException.throwException("OBI_SAW_SVS_UNEXPECTED_EOF",
                SvsMessage.SAW_SVS_RPC_ERROR.getCodeAndMessage(), logger);
        }
        return strings;
    }

    /**
     * Subclasses return false to leave the NQID session parameter out of generated bodies.
     */
    protected boolean appendSessionId()
    {
        return true;
    }

    /**
     * 
     * @param                requestMap            the parameter values containing a key-value map
     * @return                the generated content string
     * @throws                BISvsException 
     */
    protected String generateContent(Map<String, Object> requestMap) throws BISvsException
    {
        StringBuilder buffer = new StringBuilder();

        generateContent(buffer, requestMap);

        return buffer.toString();
    }
    
    /**
     * 
     * @param                buffer                The {@link StringBuilder}
     * @param                requestMap            the parameter values containing a key-value map
     * @throws                BISvsException
     */
    protected void generateContent(StringBuilder buffer, Map<String, Object> requestMap) throws BISvsException
    {
        try
        {
            // For these calls we need to add the values of the entries
            // in the requestMap to the string. We also need to append the
            // session id

            for (Map.Entry<String, Object> entry : requestMap.entrySet())
            {
                String k = entry.getKey();
                Object v = entry.getValue();

                // A separator is added only when the buffer already holds text. A caller's
                // non-empty buffer is therefore continued, and the first entry in an empty buffer
                // gets no leading "&".
                if (buffer.length() != 0)
                    buffer.append("&");

                buffer.append(k).append("=");

                if (v != null)
                {
                    // Keys go in raw, values are URL-encoded as UTF-8, and a null value leaves
                    // just "key=". Entries a="x y" and b=null give "a=x+y&b=", in the map's
                    // iteration order.
                    buffer.append(URLEncoder.encode(v.toString(), "UTF-8"));
                }
            }

            if (appendSessionId())
            {
                // The session is validated each time a body is generated, and the returned id is
                // appended as the last parameter.
                String sessId = BISvsManager.getContextSvs().validateSession(
                    getJBIPSConnection());
                if (buffer.length() != 0)
                    buffer.append("&");
                buffer.append("NQID=").append(sessId);
            }

        }

        catch (UnsupportedEncodingException e)
        {
            // UTF-8 support is guaranteed by Java, but the checked exception still has to be
            // caught, and it is wrapped into a BISvsException.
            BISvsException.throwException(e, logger);
        }
    }

    /**
     * 
     * @return                The scid string retrieved
     * @throws                BISvsException
     */
    protected String getScID() throws BISvsException
    {
        ContextSvs contextSvs = BISvsManager.getContextSvsInternal();
        
        // A cached value from an earlier call in the same user session short-circuits the RPC.
        String scid = (String)contextSvs.getValue(SCID_SESSION_PARAM, Scope.USER_SESSION);
        
        if (scid != null)
        {
            return scid;
        }
        
        // The call's content is generated before it is handed to RpcBridge, which validates the
        // session again and sends it.
        ScIDRpcCall gscidCall = new ScIDRpcCall(getJBIPSConnection());
        gscidCall.generateContent();
        
        try
        {
            scid = RpcBridge.getRpcBridge().processRpcCall(gscidCall);
            // The value is stored only after a successful call, so a failure leaves nothing cached
            // and the next call tries again.
            contextSvs.setValue(SCID_SESSION_PARAM, Scope.USER_SESSION, scid);
            return scid;
        }
        catch (BISvsException ex)
        {
            // A BISvsException passes through unchanged; any other exception is wrapped and logged
            // with this class's logger.
            throw ex;
        }
        catch (Exception ex)
        {
            BISvsException.throwException(ex, logger);
        }

        return null;
    }

}
