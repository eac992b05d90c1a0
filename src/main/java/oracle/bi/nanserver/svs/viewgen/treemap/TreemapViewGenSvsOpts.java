/*
 * Treemap option type adding nothing to the general view options.
 */
package oracle.bi.nanserver.svs.viewgen.treemap;

import oracle.bi.nanserver.svs.viewgen.ViewGenSvsOpts;

public class TreemapViewGenSvsOpts extends ViewGenSvsOpts 
{
}
