/*
 * Remotable service contract through which callers ask the server for its supported feature list
 * and its version string.
 */
package oracle.bi.nanserver.svs.common;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.service.BISvs;

@Service
@Remotable
public interface DiscoverySvs extends BISvs {

    public String getSupportedFeatures();

    public String getServerVersion();
}
