/*
 * Service contract for chart generation, marked not remotable, adding no operations beyond the
 * view generation service.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvs;

@Service
@Remotable(false)
public interface ChartCompGenSvs extends ViewGenSvs
{
    // no new operations
}
