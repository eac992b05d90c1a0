package oracle.bi.nanserver.svs.viewgen.treemap;

import oracle.bi.nanserver.svs.viewgen.ViewGeometry;

/**
 * Adds no members to ViewGeometry.
 */
public class TreemapGeometry extends ViewGeometry
{
}
