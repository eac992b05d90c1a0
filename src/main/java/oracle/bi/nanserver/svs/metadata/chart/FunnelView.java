/*
 * Type marker for funnel views, adding nothing to BaseGraphView.
 */
package oracle.bi.nanserver.svs.metadata.chart;

public interface FunnelView extends BaseGraphView
{
}
