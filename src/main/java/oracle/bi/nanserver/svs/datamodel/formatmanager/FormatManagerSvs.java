/*
 * Declares the format manager as a service with no operations of its own that is not remotely
 * callable.
 */
package oracle.bi.nanserver.svs.datamodel.formatmanager;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.service.BISvs;

@Service
@Remotable(false)
public interface FormatManagerSvs extends BISvs
{
}
