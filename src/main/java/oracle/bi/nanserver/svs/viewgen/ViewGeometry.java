package oracle.bi.nanserver.svs.viewgen;

import oracle.bi.nanserver.fwk.common.AbstractXMLizable;

/**
 * ViewGenSvs's serialize the computed final geometry for each View to this parent class before rendering.
 * 
 *
 */
public abstract class ViewGeometry extends AbstractXMLizable<ViewGeometry>
{
}
