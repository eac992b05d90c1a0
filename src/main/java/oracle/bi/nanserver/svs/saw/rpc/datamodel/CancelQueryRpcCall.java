package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 * JSON data RPC call that issues a cancel request for a query.
 */
public class CancelQueryRpcCall extends JSONDataRpcCall
{
  @SuppressWarnings("unused")
  private static Logger logger = Logger.getLogger(CancelQueryRpcCall.class.getPackage().getName());

  /**
   * Create a new <code>CancelQueryRpcCall</code> on the given connection.
   */
  public CancelQueryRpcCall(JBIPSConnection jbipsConnection)
  {
    super(jbipsConnection);
  }

  @Override
  public void generateContent() throws BISvsException
  {
    // Initialize the query specific request parameters.
    setRequestParamValue("action", "cancel");

    // The action parameter is set before the superclass builds the content, so the generated
    // request already carries the cancel action.
    super.generateContent();
  }

}
