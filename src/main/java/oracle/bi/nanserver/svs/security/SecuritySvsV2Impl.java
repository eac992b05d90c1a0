package oracle.bi.nanserver.svs.security;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.saw.rpc.RpcBridge;
import oracle.bi.nanserver.svs.saw.rpc.catalogtreemodel.ScIDRpcCall;

/**
 * V2 service - just extends the security svs impl
 *
 */
@Service(SecuritySvsV2.class)
@Singleton
public class SecuritySvsV2Impl extends SecuritySvsImpl implements SecuritySvsV2
{
	
	/**
	 * Get scid of this cluster
	 * return String as well-formed JSON
	 */
	public String getSCID() throws BISvsException
	{
		// The call content is generated before it is dispatched, so the request is complete by the
		// time processRpcCall sends it.
		ScIDRpcCall call = new ScIDRpcCall(getJBIPSConnection());
		call.generateContent();
		
		String result = null;
		try
		{
			result = RpcBridge.getRpcBridge().processRpcCall(call);
		}
		// throw exceptions as bisvs
		catch (BISvsException e)
		{
			// Rethrown unchanged so that service errors keep their original code. Only other
			// exception types are wrapped below.
			throw e;
		}
		catch (Exception e)
		{
			BISvsException.throwException(e, logger);
		}
		// Stays null if throwException returns without throwing.
		return result;
	}
	
}
