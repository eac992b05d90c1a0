/*
 * Type marker for gauge views, adding nothing to BaseGraphView.
 */
package oracle.bi.nanserver.svs.metadata.chart;

public interface GaugeView extends BaseGraphView
{   
}
