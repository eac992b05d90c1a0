/*
 * Maps the component type held in the options to the composer that builds that piece of the chart.
 * Several types share one composer class: the full chart and both plot-area variants go to
 * ChartComposer, the two legend positions to LegendComposer, and each Y axis's left and right
 * variants to that axis's composer. A null type or any type not listed raises BISvsException with
 * the same message.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.dss.graph.CommonGraph;

/**
 * 
 * Accepts a specific {@link ChartCompGenSvsOpts.ComponentType} (see {@link ChartCompGenSvsOpts}) and
 * creates the component composer

 */
public abstract class DVTComponentFactory
{

    public static BaseComponentComposer getComponentComposer(
        ChartCompGenSvsOpts compGenOpts, CommonGraph graph, ChartViewDefn defn, CubeDataModel cdm, 
        String xAxisLabels, String yAxisLabels, String legendLabels) throws BISvsException
    {
        BaseComponentComposer ret = null;

        ChartCompGenSvsOpts.ComponentType compType = compGenOpts.compType;
        // Switching on a null enum throws NullPointerException in Java, so this check turns a
        // missing type into the same BISvsException as an unknown one.
        if (compType == null)
            throw new BISvsException("No such element present in the component factory");

        // Each case only constructs a composer. A constructor's own BISvsException propagates to
        // the caller unchanged.
        switch (compType)
        {
        case CHART_FULL:
        case CHART_PLOTAREA_ONLY:
        case CHART_PLOTAREA_WITH_AXIS:
            ret = new ChartComposer(graph, defn, cdm, compGenOpts);
            break;

        case LEGEND_TOP:
        case LEGEND_SIDE:
            ret = new LegendComposer(graph, defn, cdm, compGenOpts);
            break;

        case Y1_AXIS_LEFT:
        case Y1_AXIS_RIGHT:
            ret = new Y1AxisComposer(graph, defn, cdm, compGenOpts);
            break;
        case Y2_AXIS_LEFT:
        case Y2_AXIS_RIGHT:
            ret = new Y2AxisComposer(graph, defn, cdm, compGenOpts);
            break;

        case Y1_AXIS_MUTI_VIZ:
            ret = new Y1AxisMultiVizComposer(graph, defn, cdm, compGenOpts);
            break;
            
        case X1_AXIS:
            ret = new X1AxisComposer(graph, defn, cdm, compGenOpts);
            break;
        case X1_AXIS_MUTI_VIZ:
            ret = new X1AxisMultiVizComposer(graph, defn, cdm, compGenOpts);
            break;

        case X2_AXIS:
            ret = new X2AxisComposer(graph, defn, cdm, compGenOpts);
            break;
        case X2_AXIS_MUTI_VIZ:
            ret = new X2AxisMultiVizComposer(graph, defn, cdm, compGenOpts);
            break;

        default:
            throw new BISvsException("No such element present in the component factory");
        }

        return ret;
    }
}
