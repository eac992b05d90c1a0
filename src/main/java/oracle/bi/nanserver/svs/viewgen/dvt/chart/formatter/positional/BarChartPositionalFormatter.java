package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;

/**
 * Layout and formatting of bar charts
 */
public class BarChartPositionalFormatter extends BaseChartPositionalFormatter
{
  public BarChartPositionalFormatter( CommonGraph graph
                                    , ChartDisplay.ChartSubType subType
                                    , CubeDataModel cdm
                                    , BaseDVTCubeDataModelAdapter cubeDataModelAdaptor )
  {
    super(graph, subType, cdm, cubeDataModelAdaptor);
  }

  @Override
  protected int getSeriesPosition(ChartFormatSpec.SeriesFormat.SeriesFormatGroup group, int position)
  {

    // Only stacked and 100% stacked bars are mirrored; any other bar subtype keeps the rule
    // position unchanged.
    if (ChartUtils.isChartStacked(ChartDisplay.ChartType.BAR, m_subType) || ChartUtils.isChartHundredPctStacked(m_subType))
    {
      // Stacked Bar Series Positional formatting rule is from the front.
      // Like in column positioned formatting. So reverse it here 
      position = getSeriesCount() - position + 1;
    }
    return position;
  }

}
