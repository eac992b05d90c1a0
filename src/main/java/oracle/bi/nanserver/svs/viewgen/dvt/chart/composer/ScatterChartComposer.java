/*
 * Composes an XY scatter chart. The data source is a scatter adapter built from the view's measure
 * columns. Chart-specific setup runs the inherited XY setup first, then sets the graph type and
 * switches to line-joined points when the view style asks for scatter-line. By default the legend
 * appears only for more than two series or more than one group. Ordinal label skipping is turned
 * off, and tooltips use the generic callback.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.ScatterDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartStyle;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphConstants;

/**
 * The class that composes xy charts with scatter and scatter line types.
 * 
 */
public class ScatterChartComposer extends XYChartComposer
{
  public ScatterChartComposer()
  {
    super();
  }

  /**
   * @param graph
   * @param cvDefn
   * @param cubeDataModel
   */
  public ScatterChartComposer(CommonGraph graph, BaseGraphViewDefn cvDefn,
      CubeDataModel cubeDataModel) throws BISvsException
  {
    super(graph, cvDefn, cubeDataModel);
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
    // Built from the cube data and the selected measure columns, replacing the base adapter.
    m_dataSource = new ScatterDataModelAdapter(m_cubeDataModel, m_cvDefn.getSelections()
        .getMeasureColumns());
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
    // The inherited setup runs first, so the graph type set next wins over any type it may set.
    super.setChartSpecificProperties();
    m_graph.setGraphType(61);

    ChartDisplay cDisplay = m_cvDefn.getChartDisplay();
    // Style and scatterStyle are both null-checked; if either is missing, the line type is left
    // unchanged.
    if (!ChartUtils.isNull(cDisplay.getStyle()) && !ChartUtils.isNull(cDisplay.getStyle().scatterStyle)
        && cDisplay.getStyle().scatterStyle == ChartStyle.ScatterStyle.SCATTER_LINE)
    {
      m_graph.setScatterLineType(GraphConstants.ScatterLineType.LINE);
    }
  }

  /**
   * Decision making factor for the legend visibility
   */
  @Override
  protected boolean isLegendVisibleByDefault(int numSeries, int numGroups)
  {
    // Example: two series and one group keep the legend hidden; a third series or a second group
    // shows it.
    if (numSeries > 2 || numGroups > 1)
    {
      return true;
    }
    return false;
  }

  /**
   * The empty override replaces the inherited label-skipping logic for this chart.
   */
  @Override
  protected void setSkipLabelsForOrdinalAxis(boolean showAll)
  {
    // scatter does not skip labels on the ordinal axis
  }  
  

  /**
   * Sets the Tooltip
   */
  @Override
  protected CustomDVTToolTipCallback getTooltipCallBack()
  {
    // Uses the generic callback with this composer's scatter adapter and locale.
    return new CustomDVTToolTipCallback(this.m_dataSource, this.m_locale);
  }
}
