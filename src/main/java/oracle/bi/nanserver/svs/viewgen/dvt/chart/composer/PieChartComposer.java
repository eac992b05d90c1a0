/*
 * Composes a pie chart on top of the base composer. It installs a pie cube data adapter and, once
 * the base constructor returns, asks that adapter to fill in slice percentages from the view
 * definition. Canvas data-label settings then drive the slice labels. A VALUE value-as gets a
 * custom marker-text callback, any other value-as gets a percentage view format, and the advanced
 * options pick a slice text type from the label and value-as pair. The legend shows for more than
 * one series or for any group.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTPieChartCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.datalabels.CustomDVTMarkerTextCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.PieTooltipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphFont;
import oracle.dss.graph.SliceLabel;

/**
 * This class holds Pie specific informaiton.
 * 
 */
public class PieChartComposer extends BaseChartComposer
{

  public PieChartComposer()
  {
    super();
  }

  /**
   * @param graph
   * @param cvDefn
   * @param cubeDataModel
   */
  public PieChartComposer(CommonGraph graph, BaseGraphViewDefn cvDefn,
      CubeDataModel cubeDataModel) throws BISvsException
  {
    // The cast below needs m_dataSource to be the pie adapter built in initDataSource; any other
    // data source fails with ClassCastException.
    super(graph, cvDefn, cubeDataModel);
    ((DVTPieChartCubeDataModelAdapter) m_dataSource)
        .populatePiePercentageValues((ChartViewDefn) m_cvDefn);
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
    // Replaces the base data source with the pie adapter that the constructor's cast depends on.
    m_dataSource = new DVTPieChartCubeDataModelAdapter(m_cubeDataModel);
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

    m_graph.setGraphType(57);
    m_graph.setDisplayGroups(0);
    ChartUtils.setFillStyleProperties(m_graph, m_cvDefn);
  }

  /**
   * {@inheritDoc}
   * 
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.BaseChartComposer#setDataLabelsVisibility()
   */
  @Override
  protected void setDataLabelsVisibility()
  {

    // Pie data labels are drawn by the slice label object, so the shared visibility flag is
    // applied there.
    m_graph.getSliceLabel().setVisible(m_bDataLabelsVisible);

  }

  @Override
  protected void setMarkerTextCallbackForDataLabels() throws BISvsException
  {
    ChartFormatSpec.DataLabels dataLbl = m_cvDefn.getFormat().getCanvasFormat().dataLabels;
    // The check compares enum references, so a null value-as also takes the percentage branch.
    if (dataLbl.valueAs != ChartFormatSpec.DataLabels.DataLabelsValueAs.VALUE)
    {
      // Percentage or None
      _setDataFormatForPercentageDataLabels();
    }
    else
    {
      // Only the VALUE case installs a custom marker-text callback; the other branch leaves text
      // to the slice label's own view format.
      CustomDVTMarkerTextCallback callback = new CustomDVTMarkerTextCallback(m_type, m_dataSource);
      callback.setPieProperties(dataLbl.label, dataLbl.valueAs);
      m_graph.setCustomMarkerTextCallback(callback);
    }
  }

  /**
   * Sets the data format of the slice labels for percentage data labels.
   */
  private void _setDataFormatForPercentageDataLabels() throws BISvsException
  {
    // With no slice label, nothing is formatted and the method returns quietly.
    if (!ChartUtils.isNull(m_graph.getSliceLabel()))
    {
      ChartUtils.setDataFormatForPercentageDataLabels(m_cubeDataModel, m_graph.getSliceLabel().getViewFormat());
    }
  }

  @Override
  protected GraphFont getMarkerTextGraphFont()
  {
    // Font settings for data labels are pointed at the slice label font.
    return m_graph.getSliceLabel().getGraphFont();
  }

  @Override
  protected void setAdvDataLabelsOptions()
  {
    ChartFormatSpec.DataLabels dataLbl = m_cvDefn.getFormat().getCanvasFormat().dataLabels;
    // A null label leaves the slice label text type as it was.
    if (!ChartUtils.isNull(dataLbl.label))
    {
      switch (dataLbl.label)
      {
        // NAME ignores value-as and always uses text type 2, name text.
        case NAME:
        {
          m_graph.getSliceLabel().setTextType(2);
          break;
        }
        // The other listed labels defer to _setAdvDataLabels; a constant not listed in this switch
        // changes nothing.
        case VALUE:
        case NAME_VALUE:
        case DEFAULT:
        {
          _setAdvDataLabels(dataLbl.label, dataLbl.valueAs, m_graph.getSliceLabel());
          break;
        }
      }
    }
  }

  @Override
  protected CustomDVTToolTipCallback getTooltipCallBack()
  {
    // Format and canvas format may each be null; the tooltip callback then receives null data
    // labels rather than throwing.
    ChartFormatSpec.CanvasFormat canvasFormat = ChartUtils.isNull(m_cvDefn.getFormat()) ? null : m_cvDefn.getFormat().getCanvasFormat();
    return new PieTooltipCallback(this.m_dataSource, this.m_locale, 
        ChartUtils.isNull(canvasFormat) ? null : canvasFormat.dataLabels);
  }

  /**
   * Maps label and value-as to a slice text type, with a null value-as treated as PERCENTAGE. For
   * example, NAME_VALUE with PERCENTAGE gives 3 (percent name text), and DEFAULT with VALUE gives
   * 0 (value text). A label matching neither test keeps its text type, but in the percentage cases
   * decimal digits are still switched on.
   */
  private void _setAdvDataLabels(ChartFormatSpec.DataLabels.DataLabelsLabel label,
      ChartFormatSpec.DataLabels.DataLabelsValueAs dataLabelsValueAs, SliceLabel sliceLabel)
  {
    if (dataLabelsValueAs == null)
    {
      dataLabelsValueAs = ChartFormatSpec.DataLabels.DataLabelsValueAs.PERCENTAGE;
    }

    // # 0 - value text
    // # 1 - percent text
    // # 2 - name text
    // # 3 - percent name text
    // # 4 - value name text
    switch (dataLabelsValueAs)
    {
      case VALUE:
      {
        if (label == ChartFormatSpec.DataLabels.DataLabelsLabel.VALUE
            || label == ChartFormatSpec.DataLabels.DataLabelsLabel.DEFAULT)
        {
          sliceLabel.setTextType(0);
        }
        else if (label == ChartFormatSpec.DataLabels.DataLabelsLabel.NAME_VALUE)
        {
          sliceLabel.setTextType(4);
        }
        // The VALUE branch never enables decimal digits on the view format.
        break;
      }
      case PERCENTAGE:
      case DEFAULT:
      {
        if (label == ChartFormatSpec.DataLabels.DataLabelsLabel.VALUE
            || label == ChartFormatSpec.DataLabels.DataLabelsLabel.DEFAULT)
        {
          sliceLabel.setTextType(1);
        }
        else if (label == ChartFormatSpec.DataLabels.DataLabelsLabel.NAME_VALUE)
        {
          sliceLabel.setTextType(3);
        }
        // Use decimal digits for percentage
        sliceLabel.getViewFormat().setDecimalDigitUsed(true);
        break;
      }
    }
  }

  /**
   * Descision making factor for the legend visibility
   */
  @Override
  protected boolean isLegendVisible(int numSeries, int numGroups)
  {
    // Example: one series and zero groups hide the legend; two series, or one series with one
    // group, show it.
    boolean isLegendVisible = false;
    if (numSeries > 1 || numGroups > 0)
    {
      isLegendVisible = true;
    }
    return isLegendVisible;
  }

}
