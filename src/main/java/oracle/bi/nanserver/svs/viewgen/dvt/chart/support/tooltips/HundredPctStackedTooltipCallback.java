/*
 * Adds each measure's share of its column group to 100% stacked chart tooltips. The base class
 * builds the tooltip and calls processMeasurePairs once per data point, before the measure pairs
 * are rendered. This override appends a percentage in parentheses to every measure value. The
 * group totals come from setGroupSum, which must be called before any tooltip is built, because
 * the division indexes that array by column.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter.ColumnNameValuePair;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;

/**
 * Tooltip callback implementor for the 100% stacked chart components.
 */

public class HundredPctStackedTooltipCallback 
  extends CustomDVTToolTipCallback
{

  private double[] m_groupSum = null;
  
  // Default number of fraction digits for the percentage values.
  private static final int DECIMAL_DIGITS  = 2; 
        
  /**
   * Constructs the HundredPctStackedTooltipCallback.
   * @param dvtDataSource
   *        The data source the tooltip values are read from.
   * @param localeInfo
   * @param dataLabels
   */
  public HundredPctStackedTooltipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource,
    Locale localeInfo,
    ChartFormatSpec.DataLabels dataLabels)
  {
    super(dvtDataSource, localeInfo, dataLabels);
  }

  public HundredPctStackedTooltipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource,
    Locale localeInfo)
  {
    super(dvtDataSource, localeInfo);
  }
  
  /**
   * Stores the array as given. It is indexed by column, so it needs an entry for every column a
   * tooltip can hit.
   */
  public void setGroupSum(double[] groupSum)
  {
    m_groupSum = groupSum;
  }

  @Override
  protected void processMeasurePairs(
    List<ColumnNameValuePair> measurePairs,
    int rowIdx, int colIdx)
    throws BISvsException
  {
    try
    {
      NumberFormat numberFormat = null;
      
      // use the number format of the data labels, if any
      DataFormat dataFormatObj = m_dataLabels.dataFormat;

      if (!ChartUtils.isNull(dataFormatObj) &&
          dataFormatObj instanceof NumberFormat)
      {
        numberFormat = (NumberFormat)dataFormatObj;
      }

      // There is one key value per data point, shared by every measure pair below, so all pairs
      // get the same percentage. A null key leaves every value unchanged.
      Object keyValObj = m_dvtDataSource.getValue(rowIdx, colIdx, "keyValue");

      for (ColumnNameValuePair nameValPair : measurePairs)
      {
        if (keyValObj == null)
          continue;
        
        Double keyValue = Double.parseDouble(keyValObj.toString());
        
        // For example, a key value of 25 in a column whose group sum is 200 gives 0.125, which the
        // formatter then renders.
        double perc = keyValue / m_groupSum[colIdx];
        // Used only when no percent formatter is available.
        String percentageStr = "0.0";
        DecimalFormat percentFormatter = ChartUtils.getPercentFormatter(m_locale, 
          ChartUtils.getDataLabelFormat(m_dvtDataSource.getCubeDataModel()));
        
        if (percentFormatter != null)
        {
          int maxDigits = DECIMAL_DIGITS; // default
          if (!ChartUtils.isNull(numberFormat))
          {
            // The data label format's digit limit replaces the default of 2.
            maxDigits = numberFormat.getMaxDigits();
          }
                    
          // we respect the Data label format property if any
          percentFormatter.setMaximumFractionDigits(maxDigits);
          
          percentageStr = percentFormatter.format(perc);
        }
        
        nameValPair.value = nameValPair.value + 
          PERCENT_VAL_DISPLAY_STR_START + percentageStr + PERCENT_VAL_DISPLAY_STR_END;
      }
    }
    catch (RowOutOfRangeException e)
    {
      // Wrapped so that the base getToolTipText catches it, prints it and returns an empty
      // tooltip.
      throw new BISvsException(e);
    }
    catch (ColumnOutOfRangeException e)
    {
      throw new BISvsException(e);
    }
  }
}
