package oracle.bi.nanserver.svs.security;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;

/**
 *  V2 service - just extends the latest of the service
 *
 */
@Service
@Remotable
public interface SecuritySvsV2 extends SecuritySvs
{
	
	/**
   * Returns Super-Cluster Identifier (scid). 
   * 
   * @return String representation of scid json
   */
  public String getSCID() throws BISvsException;
	
}
