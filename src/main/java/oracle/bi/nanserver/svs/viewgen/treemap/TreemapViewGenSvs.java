/*
 * Service interface for treemap view generation, adding nothing to the general contract.
 */
package oracle.bi.nanserver.svs.viewgen.treemap;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvs;

@Service
@Remotable(false)
public interface TreemapViewGenSvs extends ViewGenSvs
{  
}
