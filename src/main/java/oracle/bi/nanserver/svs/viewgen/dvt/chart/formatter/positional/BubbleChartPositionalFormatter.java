/*
 * Formats bubble chart series by position, adding bubble color and bubble type to the base color
 * handling. getVisualPropertySet builds a BubbleVisualPropertySet, and the base apply passes that
 * object on to setSeriesProperties. setSeriesProperties casts it back, so these two overrides must
 * stay paired.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import static oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils.isNull;

import java.awt.Color;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartStyle;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Series;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Layout and formatting of bubble charts
 */
public class BubbleChartPositionalFormatter  extends BaseChartPositionalFormatter
{
  public BubbleChartPositionalFormatter( CommonGraph graph
                                       , ChartDisplay.ChartSubType subType
                                       , CubeDataModel cdm
                                       , BaseDVTCubeDataModelAdapter cubeDataModelAdaptor )
  {
    super(graph, subType, cdm, cubeDataModelAdaptor);
  }

  @Override
  protected VisualPropertySetBase getVisualPropertySet(ChartFormatSpec.VisualFormat visualProperties)
  {
    VisualPropertySetBase vps = super.getVisualPropertySet(visualProperties);

    ChartStyle.BubbleType bubbleType = null;
    if (!isNull(visualProperties.bubbleVisual))
    {
      if (!isNull(visualProperties.bubbleVisual.bubbleColor))
      {
        // A bubble color, when given, replaces the plain color already decoded by the base class.
        vps.color = Color.decode(visualProperties.bubbleVisual.bubbleColor.toString());
      }
      bubbleType = visualProperties.bubbleVisual.bubbleType;
    }

    // The result is always a bubble-specific set, because setSeriesProperties casts its argument
    // to BubbleVisualPropertySet.
    BubbleVisualPropertySet bvps = new BubbleVisualPropertySet();
    bvps.color = vps.color;
    bvps.bubbleType  = bubbleType;

    return bvps;
  }

  @Override
  protected void setSeriesProperties(VisualPropertySetBase props, int series) throws SeriesOutOfRangeException
  {
    super.setSeriesProperties(props, series);

    Series gSeries = m_graph.getSeries();
    BubbleVisualPropertySet bvps = (BubbleVisualPropertySet)props;
    if (!isNull(bvps.bubbleType))
    {
      // BUBBLE_3D and BUBBLE_2D set the series effect of the whole graph, so the last rule naming
      // one of them decides it for every bubble. BUBBLE_OFF affects only the given series.
      if (bvps.bubbleType == ChartStyle.BubbleType.BUBBLE_3D)
      {
        // 3D bubble effect
        m_graph.setSeriesEffect(1);
      }
      else if (bvps.bubbleType == ChartStyle.BubbleType.BUBBLE_2D)
      {
        // no series effect
        m_graph.setSeriesEffect(0);
      }
      else if (bvps.bubbleType == ChartStyle.BubbleType.BUBBLE_OFF)
      {
        // leave the series out of the chart
        gSeries.setVisibility(1, series);
      }
    }
  }

  /**
   * Carries the bubble type next to the inherited color. A null type leaves the graph effect and
   * series visibility unchanged.
   */
  static class BubbleVisualPropertySet extends VisualPropertySetBase
  {
    public ChartStyle.BubbleType  bubbleType;
  }
}
