package oracle.bi.nanserver.svs.saw.rpc;

import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.OutputStream;

/**
 * The interface representing the protocol for Streaming RpcCalls. This is
 * an extension of <code>RpcCall</code>.
 */
public interface StreamingRpcCall<T> extends RpcCall<T>
{
    /**
     * A variant of processResponse that writes the response to output instead of returning a
     * value.
     */
    public void processResponse(OutputStream output, IHttpInteraction.Response resp) throws Exception;
}
