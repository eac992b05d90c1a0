package oracle.bi.nanserver.svs.saw.rpc;

import com.siebel.analytics.utils.AbstractConfigException;
import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.IOException;
import java.io.OutputStream;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * This {@link RpcBridge} is responsible for making the requested RPC call, and  
 * processes the response.
 * 
 * <p>A single instance of {@link RpcBridge} is shared and can
 * be fetched by using {@link #getRpcBridge()}.</p>
 * 
 * <h3>Internal Class Details</h3>
 * <b>Design Patterns: </b><br>
 * This class uses the <b><i>Singleton</i></b> pattern.
 */
public class RpcBridge 
{
    /**
     * Singleton Instance
     */
    private static RpcBridge     _instance = null;
    
    /**
     * 
     * @return                The RpcBridge Instance
     * @throws                AbstractConfigException 
     */
    public static synchronized RpcBridge getRpcBridge() throws AbstractConfigException
    {
        // Creation is lazy and guarded by the synchronized method, so concurrent first callers
        // share one instance.
        if (_instance == null)
        {
            _instance = new RpcBridge();
        }
        return _instance;
    }

    /**
     * Private constructor
     * 
     * @throws                AbstractConfigException 
     */
    private RpcBridge() throws AbstractConfigException
    {
    }
    
    /**
     * 
     * @param                rpcCall                The {@link RpcCall} object
     * @return                The transformed result
     * @throws                IOException
     * @throws                Exception 
     * @see oracle.bi.nanserver.svs.saw.rpc.RpcCall
     */
    public <T> T processRpcCall(RpcCall<T> rpcCall) throws IOException, Exception    
    {
        JBIPSConnection conn = rpcCall.getJBIPSConnection();

        // This overload validates the session itself. The overload that takes a sessionId trusts
        // the id it is given.
        String sessionId = BISvsManager.getContextSvs().validateSession(conn);
        
        return processRpcCall(rpcCall, sessionId);
    }

    /**
     * 
     * @param                rpcCall                The {@link RpcCall} object
     * @param                sessionId            The sessionID
     * @return                The transformed result
     * @throws                IOException
     * @throws                Exception 
     * @see oracle.bi.nanserver.svs.saw.rpc.RpcCall
     */
    public <T> T processRpcCall(RpcCall<T> rpcCall, String sessionId) throws IOException, Exception    
    {
        IHttpInteraction.Response resp = null;
        try 
        {
            JBIPSConnection conn = rpcCall.getJBIPSConnection();

            IHttpInteraction.Request req = new IHttpInteraction.Request(rpcCall.getMimeHeaders(),
                                                                        rpcCall.getRequestStream(),
                                                                        rpcCall.getRequestServerMethod(),
                                                                        IHttpInteraction.ReturnStreamOptions.kNeedIt_And_Will_CLOSE_IT);

            IHttpInteraction httpInteraction = SAWServicesHelper.getHttpInteraction(conn);

           resp = httpInteraction.sendHttpRequest(req, sessionId);
           
           // processResponse must read everything it needs from resp.is before it returns, because
           // the stream is closed right after.
           return rpcCall.processResponse(resp);
            
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            // resp stays null if sending fails, so the close runs only once a response exists.
            if (resp != null)
            {
                // An IOException from close replaces any result or exception from the try block.
                resp.is.close();
            }
        }
    }


    /**
     * 
     * @param                os                    The stream the response is written to
     * @param                rpcCall                The {@link StreamingRpcCall} object
     * @throws                IOException
     * @throws                Exception
     * @see oracle.bi.nanserver.svs.saw.rpc.RpcCall
     */
    public <T> void processRpcCall(OutputStream os, StreamingRpcCall<T> rpcCall) throws IOException, Exception  
    {
        IHttpInteraction.Response resp = null;
        try 
        {
            JBIPSConnection conn = rpcCall.getJBIPSConnection();

            String sessionId = BISvsManager.getContextSvs().validateSession(conn);

            IHttpInteraction.Request req = new IHttpInteraction.Request(rpcCall.getMimeHeaders(),
                                                                        rpcCall.getRequestStream(),
                                                                        rpcCall.getRequestServerMethod(),
                                                                        IHttpInteraction.ReturnStreamOptions.kNeedIt_And_Will_CLOSE_IT);

            IHttpInteraction httpInteraction = SAWServicesHelper.getHttpInteraction(conn);

           resp = httpInteraction.sendHttpRequest(req, sessionId);

           // The response is copied into os by the call. os itself is never closed here.
           rpcCall.processResponse(os, resp);
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            if (resp != null)
            {
                resp.is.close();
            }
        }
    }
}
