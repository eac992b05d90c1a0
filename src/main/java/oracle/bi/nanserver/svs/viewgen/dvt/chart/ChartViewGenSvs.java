package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvs;

/**
 * Chart View Generation Service interface.
 */
@Service
@Remotable(false)
public interface ChartViewGenSvs extends ViewGenSvs
{  
}
