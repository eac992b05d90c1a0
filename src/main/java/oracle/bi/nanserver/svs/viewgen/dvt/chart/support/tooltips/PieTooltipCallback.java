package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips;

import java.util.List;
import java.util.Locale;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter.ColumnNameValuePair;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTPieChartCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;

/**
 * Tooltip callback implementor for the PIE chart component.
 */

public class PieTooltipCallback extends CustomDVTToolTipCallback
{    
  /**
   * Constructs the PieTooltipCallback.
   */
  public PieTooltipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource, 
    Locale locale,
    ChartFormatSpec.DataLabels dataLabels)
  {
    super(dvtDataSource, locale, dataLabels);
  }

  /**
   * Method that is called to perform additional processing order measures
   * in the tooltip measure pair. We append the formatted percentage of the
   * slice to the first measure value in braces.
   * 
   * @param measurePairs
   * @param rowIdx
   * @param colIdx
   */
  protected void processMeasurePairs(
    List<ColumnNameValuePair> measurePairs,
    int rowIdx, int colIdx)
    throws BISvsException
  {
    // Only the first measure gets a percentage; an empty list is left as it is.
    int measureCount = measurePairs.size();

    if (measureCount > 0)
    {
      // get the first measure and append the percentage to it
      ColumnNameValuePair nameValPair = measurePairs.get(0);
      
      // The cast assumes a pie adapter; any other adapter throws ClassCastException.
      String measurePercentStr =
          ((DVTPieChartCubeDataModelAdapter)m_dvtDataSource).getPercentage(rowIdx, colIdx, m_locale, m_dataLabels, 
             ChartUtils.getPercentFormatter(m_locale, ChartUtils.getDataLabelFormat(m_dvtDataSource.getCubeDataModel())));
      
      nameValPair.value = new StringBuilder()
             .append(nameValPair.value)
             .append(PERCENT_VAL_DISPLAY_STR_START)
             .append(measurePercentStr)
             .append(PERCENT_VAL_DISPLAY_STR_END).toString();        
    }
  }
}
