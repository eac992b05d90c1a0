package oracle.bi.nanserver.svs.saw.rpc;

import com.siebel.analytics.utils.IWriteToStream;
import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import javax.xml.soap.MimeHeaders;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 * The interface representing the protocol for RpcCalls.
 * <p>Any RPC call that needs to be made should implement this interface.
 * Implementations may extend the {@link AbstractRpcCall} class.
 * This interface, besides providing what is required for a request takes the output of
 * the request and transforms the same into a specific format.</p>
 * 
 * This is a generic interface - The type T represents the type to which the output of the
 * RPC call is transformed. 
 *
 */
public interface RpcCall<T>
{
    /**
     * A method that is used to obtain an instance of type T from the <b>Response</b>
     * that needs to be returned 
     * 
     * @param                resp            The response from which the output can be obtained
     * @return                An instance of type T
     * @throws                Exception                    
     */
    public T processResponse(IHttpInteraction.Response resp) throws Exception;
   
   
    /**
     * 
     * @return                The mime headers of the request
     */
    public MimeHeaders getMimeHeaders();
    
    /**
     * 
     * @return                The stringified form of a request body 
     */
    public String getRequestBody();

    /**
     * 
     * @return                The IWriteToStream object
     */
    public IWriteToStream getRequestStream();

    /**
     * 
     * @return                The server method of the request
     */
    public String getRequestServerMethod();
    
    /**
     * 
     * @return                The JBIPSConnection used by the RPC call
     */
    public JBIPSConnection getJBIPSConnection();

    /**
     * 
     * @throws                BISvsException
     */
    public void generateContent() throws BISvsException;
}
