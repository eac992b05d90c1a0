package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.awt.Color;
import java.util.ArrayList;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTWaterfallChartCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.datalabels.CustomDVTMarkerTextCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.WaterfallTooltipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.BaseDataAxis;
import oracle.dss.graph.BaseMinorTick;
import oracle.dss.graph.CommonGraph;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Certain points have to be noted for Waterfall chart:
 * 
 * 1. In case of multiple measures, the measures are placed on rows and accessed using ROW_EDGE while in case of
 * multiple group by's (including attributes), the group by dimension are placed on columns and accessed using
 * COLUMN_EDGE. 2. Stacked waterfall: In stacked waterfall it pulls up the row edge i.e. multiple trend lines as stacked
 * bars. 3. Logarithmic axis is not applicable for Waterfall.
 */
public class WaterfallChartComposer extends BLAChartComposer
{
  public static final String INC_DEC_BAL = "incdecbal"; //$NON-NLS-1$
  public static final String FIR_INC_DEC_BAL = "firincdecbal"; //$NON-NLS-1$
  public static final String SINGLE_COLOR = "singlecolor"; //$NON-NLS-1$
  public static final String DUAL_COLOR = "dualcolor"; //$NON-NLS-1$
  public static final String CUSTOM = "custom"; //$NON-NLS-1$
  public static final String FIRST = "first"; //$NON-NLS-1$
  public static final String INCREASE = "increase"; //$NON-NLS-1$
  public static final String DECREASE = "decrease"; //$NON-NLS-1$
  public static final String TOTAL = "total"; //$NON-NLS-1$
  public static final String SUBTOTAL = "subtotal"; //$NON-NLS-1$
  public static final Color GREEN = new Color(0x669933);
  public static final Color RED = new Color(0xCC3300);
  public static final Color BLUE_DEFAULT = new Color(0x006699);
  public static final Color BLUE_DUAL_COLOR = new Color(0x69ABDC);

  /**
   * The color of the first waterfall bar.
   */
  private Color firstBarColor;
  /**
   * The color of the increase class of waterfall bars.
   */
  private Color increasingBarColor;
  /**
   * The color of the decrease class of waterfall bars.
   */
  private Color decreasingBarColor;
  /**
   * The color of the running balance class of waterfall bars.
   */
  private Color runningBalanceColor;

  /**
   * By default "Use Increase/Decrease Colors" property is true. In that case, only three colors are required to
   * differentiate 4 different categories of Bars in waterfall chart. Separate color for first bar is not required. If
   * this property is false, then it is required to pick the colors for 4 different categories of bars. This property
   * is set from ChartDisplay.
   */
  private boolean m_bIsUseIncDecColor = true;

  public WaterfallChartComposer()
  {

  }

  /**
   * @param graph
   * @param cvDefn
   * @param cubeDataModel
   */
  public WaterfallChartComposer(CommonGraph graph, BaseGraphViewDefn cvDefn,
      CubeDataModel cubeDataModel, String[] waterfallTooltip) throws BISvsException
  {
    // The base constructor builds the waterfall adapter through initDataSource, so the cast holds
    // and the data is populated only once it exists.
    super(graph, cvDefn, cubeDataModel);
    ((DVTWaterfallChartCubeDataModelAdapter) m_dataSource).populateWaterfallData(waterfallTooltip,
        (ChartViewDefn) m_cvDefn);
  }

  /**
   * In case of waterfalls, the row edge represents the series and column edge represents the category.
   * 
   * @return the no. of series to be displayed in the waterfall chart.
   */
  @Override
  protected int getSeriesCount()
  {
    // With no row edge the chart has zero series rather than failing.
    int seriesCount = 0;
    EdgeType edgeType = EdgeType.ROW_EDGE;
    if (m_cubeDataModel.hasEdge(edgeType))
    {
      seriesCount = m_cubeDataModel.getEdgeExtent(edgeType);
    }
    return seriesCount;
  }

  /**
   * Use Column edge for measure/series
   * 
   * @return getGroupByEdge used to retrieve the measures in the group by, by the axis name.
   */
  @Override
  protected EdgeType getGroupByEdge()
  {
    return EdgeType.COLUMN_EDGE;
  }

  /**
   * {@inheritDoc}
   * 
   * @throws BISvsException
   * 
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.BaseChartComposer#initDataSource()
   */
  @Override
  protected void initDataSource() throws BISvsException
  {
    m_dataSource = new DVTWaterfallChartCubeDataModelAdapter(m_cubeDataModel);
  }

  /**
   * {@inheritDoc}
   * 
   * @throws BISvsException
   * 
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.BaseChartComposer#setChartSpecificProperties()
   */
  @Override
  protected void setChartSpecificProperties() throws BISvsException
  {
    // Without a subtype nothing is set, including graph type, colors and bar style.
    if (ChartUtils.isNull(m_subType))
    {
      return;
    }

    // Both branches choose the same graph type; stacked differs only in the color reversal below.
    switch (m_subType)
    {
      case STACKED:
        m_graph.setGraphType(95);
        break;
      default:
        m_graph.setGraphType(95);
    }

    if (!ChartUtils.isNull(m_cvDefn.getChartDisplay())
        && !ChartUtils.isNull(m_cvDefn.getChartDisplay()
            .getWaterfallFormat()) && !ChartUtils.isNull(m_cvDefn.getChartDisplay()
        .getWaterfallFormat()))
    {
      // Must be read before the format is applied, because the custom format depends on it for the
      // first bar color.
      m_bIsUseIncDecColor = m_cvDefn.getChartDisplay().getWaterfallFormat().useIncDecColor;
    }
    ChartUtils.setBarStyleProperties(m_graph, m_cvDefn);
    _setWaterfallFormat();

    // Trend lines are stacked as bars when
    // there are multiple trend lines, in order
    // to avoid that, we make it inverted.
    if (m_subType == ChartDisplay.ChartSubType.STACKED)
    {
      // Reverses series 0 up to the series count so multiple trend lines spread over the bars.
      _reverseSeriesColors();
    }
  }

  private void _reverseSeriesColors() throws BISvsException
  {
    // Reverse the colors of all series so that the trend lines are
    // stacked(distributed) over the bars rather than being bunched up.
    reverseDVTSeriesColors(0, getSeriesCount());
  }

  /**
   * In case of waterfall chart, the group by labels are shown as category axis name. If more than one group by labels
   * are there then comma separated group by labels are set as the category axis name. For hidden measure labels just
   * return blank which is almost the case with the waterfall.
   * 
   * @return
   * @throws BISvsException
   */
  @Override
  protected String getCategoryAxisName() throws BISvsException
  {
    StringBuilder grpByLabel = new StringBuilder();
    EdgeType grpByType = getGroupByEdge();
    if (!m_cubeDataModel.hasEdge(grpByType))
    {
      return grpByLabel.toString();
    }
    Edge rEdge = ((CubeDataModelBuilder) m_cubeDataModel).getEdge(grpByType);
    int lCount = rEdge.getLayerCount();
    // The loop stops before the last layer, so the innermost group-by layer is never part of the
    // axis name.
    for (int i = 0; i < lCount - 1; i++)
    {
      boolean isLayerHidden = m_dataSource.isLayerHidden(grpByType, i);
      if (!isLayerHidden)
      {
        Layer layer = rEdge.getLayer(i);
        Object dispName = layer.getPropValue(Layer.LayerProperty.LAYER_DISPLAYNAME);
        if (!ChartUtils.isNull(dispName))
        {
          // Hidden layers and layers without a display name are skipped, giving names joined by
          // comma and space, for example "Region, Year".
          if (grpByLabel.length() > 0)
          {
            grpByLabel.append(", ");
          }
          grpByLabel.append(dispName);
        }
      }
    }
    return grpByLabel.toString();
  }

  /**
   * Use the new DVTMarkerTextCallback to set the callback for markers if the types are available.
   * 
   * @throws BISvsException
   *           if there is a problem getting the data type of the measures
   */
  @Override
  protected void setMarkerTextCallbackForDataLabels() throws BISvsException
  {
    ChartFormatSpec.DataLabels dataLbl = m_cvDefn.getFormat().getCanvasFormat().dataLabels;
    CustomDVTMarkerTextCallback callback = new CustomDVTMarkerTextCallback(m_type, m_dataSource);
    // Waterfall labels use their own value-as setting instead of the pie settings.
    callback.setWaterfallProperties(dataLbl.waterfallValueAs);
    m_graph.setCustomMarkerTextCallback(callback);
  }
  
  /**
   * Sets the legend colors from the waterfall legend items.
   */
  @Override
  protected void setLegendFormatProperties()
  {
    // if user has not set the legend format then show the legends for
    // trend/series only if there is more than one record.
    super.setLegendFormatProperties();
    try
    {
      ArrayList<DVTWaterfallChartCubeDataModelAdapter.LegendLabelColorPair> legendPairs = ((DVTWaterfallChartCubeDataModelAdapter) m_dataSource)
        .getLegendItemPairs();
      for (int i = 0; i < legendPairs.size(); i++)
      {
        DVTWaterfallChartCubeDataModelAdapter.LegendLabelColorPair entry = legendPairs.get(i);
        // Legend colors start at series index 1, matching the legend start set below, so series 0
        // is not used.
        m_graph.getSeries().setColor(entry.getColor(), i + 1);
      }
      // Legend count equals the number of label and color pairs from the adapter.
      m_graph.setLegendSeriesCount(legendPairs.size());
      m_graph.setLegendSeriesStart(1);
    }
    catch (SeriesOutOfRangeException e)
    {
      // A failure to color a series is printed and the rest of legend setup still runs.
      System.err.println(e.getMessage());
    }
    // Hide the legend when its position is set to none.
    if (!isLegendVisible(1, 1))
    {
      // The counts passed are not used; only a legend position of NONE hides the legend here.
      m_graph.getLegendArea().setVisible(false);
    }
  }

  @Override
  protected void setBaseChartLayoutAwareProperties() throws BISvsException
  {
    super.setBaseChartLayoutAwareProperties();
    /*
     * legend will have only one child in case of Increase/Decrease waterfalls plus legend will not contain trend line
     * legend item in case of ref lines. So if we have only one entry in legend and also we do not have any trend line
     * it means we do not have trend legend item in case of Inc/dec reports. If that is the case set legend as
     * invisible.
     */

    if (((DVTWaterfallChartCubeDataModelAdapter) m_dataSource).getLegendItemsSize() == 1 && m_graph.getReferenceObjects(
        46).isEmpty())
    {
      // make invisible.
      m_graph.getLegendArea().setVisible(false);
    }
  }

  /**
   * Decision making factor for the legend visibility
   */
  // Need to override because we are overriding setLegendFormatProperties also.
  @Override
  protected boolean isLegendVisible(int numSeries, int numGroups)
  {
    ChartFormatSpec chartFormat = m_cvDefn.getFormat();
    boolean isLegendVisible = true;
    if (!ChartUtils.isNull(chartFormat))
    {
      ChartFormatSpec.LegendFormat legendFormat = chartFormat.getLegendFormat();
      if (!ChartUtils.isNull(legendFormat) && !ChartUtils.isNull(legendFormat.position))
      {
        // Only NONE hides the legend; every other position, or no format, keeps it visible.
        switch (legendFormat.position)
        {
          case NONE:
          {
            isLegendVisible = false;
            break;
          }
        }
      }
    }
    return isLegendVisible;
  }

  /**
   * Decision making factor for the legend visibility. We have already put our own default check for the defaults.
   */
  @Override
  protected boolean isLegendVisibleByDefault(int numSeries, int numGroups)
  {
    // Always show the legend area by default.
    m_graph.getLegendArea().setVisible(true);
    return true;
  }

  /**
   * Overridden from the abstract class to handle measure and group labels. Returns true when the measure labels are
   * on the column edge.
   * 
   * @param axisLayerType
   * @return
   */
  @Override
  protected boolean isMeasureLabelsInGroupBy(EdgeType axisLayerType)
  {
    return axisLayerType == EdgeType.COLUMN_EDGE;
  }

  /**
   * Sets the Tooltip
   */
  @Override
  protected CustomDVTToolTipCallback getTooltipCallBack()
  {
    return new WaterfallTooltipCallback(this.m_dataSource, this.m_locale);
  }

  private void _setWaterfallFormat()
  {
    ChartDisplay.WaterfallChartFormat cFormat = ChartUtils.isNull(m_cvDefn.getChartDisplay()) ? null
        : m_cvDefn.getChartDisplay().getWaterfallFormat();
    String format = ""; //$NON-NLS-1$
    if (!ChartUtils.isNull(cFormat))
    {
      format = cFormat.getFormatValue();
    }
    // An empty or absent format falls back to increase, decrease and balance colors, where the
    // first bar shares the increase green.
    if (format.equals("") || format.equals(WaterfallChartComposer.INC_DEC_BAL)) //$NON-NLS-1$
    {
      this.firstBarColor = GREEN;
      this.increasingBarColor = GREEN;
      this.decreasingBarColor = RED;
      this.runningBalanceColor = BLUE_DEFAULT;
    }
    else if (format.equals(WaterfallChartComposer.FIR_INC_DEC_BAL)) //$NON-NLS-1$
    {
      this.firstBarColor = BLUE_DEFAULT;
      this.increasingBarColor = GREEN;
      this.decreasingBarColor = RED;
      this.runningBalanceColor = BLUE_DEFAULT;
    }
    else if (format.equals(WaterfallChartComposer.SINGLE_COLOR)) //$NON-NLS-1$
    {
      this.firstBarColor = BLUE_DEFAULT;
      this.increasingBarColor = BLUE_DEFAULT;
      this.decreasingBarColor = BLUE_DEFAULT;
      this.runningBalanceColor = BLUE_DEFAULT;
    }
    else if (format.equals(WaterfallChartComposer.DUAL_COLOR)) //$NON-NLS-1$
    {
      this.firstBarColor = BLUE_DEFAULT;
      this.increasingBarColor = BLUE_DUAL_COLOR;
      this.decreasingBarColor = BLUE_DUAL_COLOR;
      this.runningBalanceColor = BLUE_DEFAULT;
    }
    else if (format.equals(WaterfallChartComposer.CUSTOM)) //$NON-NLS-1$
    {
      // The first bar color comes from the custom formats only when increase and decrease colors
      // are not used; otherwise it keeps its earlier value.
      if (!m_bIsUseIncDecColor)
      {
        String firstBarColorCode = cFormat
            .getCustomBarFormats().get("first").value; //$NON-NLS-1$
        // Color codes are parsed with Color.decode, so each must be a decimal, hex or octal
        // integer string.
        this.firstBarColor = Color.decode(firstBarColorCode);
      }
      String increasingBarColorCode = cFormat
          .getCustomBarFormats().get("inc").value; //$NON-NLS-1$
      this.increasingBarColor = Color.decode(increasingBarColorCode);
      String decreasingBarColorCode = cFormat
          .getCustomBarFormats().get("dec").value; //$NON-NLS-1$
      this.decreasingBarColor = Color.decode(decreasingBarColorCode);
      String runningBalanceColorCode = cFormat
          .getCustomBarFormats().get("running").value; //$NON-NLS-1$
      this.runningBalanceColor = Color.decode(runningBalanceColorCode);
    }
  }

  /**
   * @inheritedDoc Notice that this is overriding empty base class version
   * 
   * @param axis
   *          the quantitative axis to set logarithmic scales on
   * @param tick
   *          the tick to use negative log check from
   */
  @Override
  protected void setLogScale(BaseDataAxis axis, BaseMinorTick tick)
  {
    // Log and NLog are not supported for Waterfall charts.
  }
}
