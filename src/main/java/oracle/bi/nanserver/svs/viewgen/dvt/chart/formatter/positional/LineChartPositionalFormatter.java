/*
 * Formats line charts with the shared line and symbol rules. The graph's default marker color is
 * made transparent as soon as the formatter is constructed, so markers stay invisible unless a
 * rule gives a series its own marker color.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;

/**
 * Layout and formatting of line charts
 */
public class LineChartPositionalFormatter extends LineAndSymbolPositionalFormatter
{
  public LineChartPositionalFormatter( CommonGraph graph
                                     , ChartDisplay.ChartSubType subType
                                     , CubeDataModel cdm
                                     , BaseDVTCubeDataModelAdapter cubeDataModelAdaptor
                                     , boolean sparseData )
  {
    super(graph, subType, cdm, cubeDataModelAdaptor, sparseData);
    m_graph.getSeries().setDefaultMarkerColor(ChartUtils.COLOR_TRANSPARENT);
  }
}
