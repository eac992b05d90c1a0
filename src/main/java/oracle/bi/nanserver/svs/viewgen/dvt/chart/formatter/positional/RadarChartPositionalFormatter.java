/*
 * Formats radar chart series with the same line-and-symbol handling as the superclass. The only
 * difference is in construction, which sets the graph's default series marker color to transparent
 * before any per-series formatting runs.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Series;

public class RadarChartPositionalFormatter extends LineAndSymbolPositionalFormatter
{
    // ------------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------------
    public RadarChartPositionalFormatter(CommonGraph          graph,
                                         ChartDisplay.ChartSubType         chartSubType,
                                         CubeDataModel        cubeDataModel,
                                         BaseDVTCubeDataModelAdapter dvtCubeDataModelAdapter,
                                         boolean              bForDashboard)
    {
        super(graph, chartSubType, cubeDataModel, dvtCubeDataModelAdapter, bForDashboard);

        // m_graph is available here because the superclass constructor has already run; per-series
        // marker colors set later override this default.
        Series series = m_graph.getSeries();
        series.setDefaultMarkerColor(ChartUtils.COLOR_TRANSPARENT);
    }
}
