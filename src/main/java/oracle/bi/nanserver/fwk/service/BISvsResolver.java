package oracle.bi.nanserver.fwk.service;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 * Finds the service object that serves a service name and version for one call.
 */
public interface BISvsResolver
{
  /**
   * All arguments besides svsName and version describe the one call that the service is resolved
   * for.
   */
  BISvs resolve(String svsName, String version, JBIPSConnection conn, String reqId, String userId,
                String uiChannel, String pageId) throws BISvsException;
}
