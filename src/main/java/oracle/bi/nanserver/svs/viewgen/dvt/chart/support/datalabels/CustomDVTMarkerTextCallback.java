/*
 * Builds the data label text for chart markers. The graph passes getMarkerText the default text
 * and a handle for the marker, and the callback replaces the text with values from the data
 * adapter, chosen by the handle type and then by chart type. The setters fill the state that
 * getMarkerText reads, so they must be called before labels are requested: sub type for stacked
 * row reversal, pie label settings, waterfall delta or subtotal choice, and pareto sum, locale and
 * digits. Pareto labels keep a running sum across calls that is reset only when row 0 is
 * requested, so these labels depend on markers being asked for in row order.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.datalabels;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.BubbleDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTWaterfallChartCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.ScatterDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.dataView.BubbleDataComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.ScatterDataComponentHandle;
import oracle.dss.graph.CustomMarkerTextCallback;

public class CustomDVTMarkerTextCallback implements CustomMarkerTextCallback
{
  // ------------------------------------------------------------------------------
  //  Public methods
  // ------------------------------------------------------------------------------
  public CustomDVTMarkerTextCallback(ChartDisplay.ChartType chartType,
                                     BaseDVTCubeDataModelAdapter dvtDataSource)
  {
    super();

    m_chartType = chartType;
    m_dvtDataSource = dvtDataSource;
  }

  /**
   * Called only when m_label is non-null. For NAME_VALUE with VALUE, every ", "-separated part but
   * the last is kept and the last is replaced by the formatted value: "East, 1234.5" with
   * "$1,234.50" gives "East, $1,234.50". A text without ", " becomes just the formatted value. Any
   * other label or value-as setting returns the text unchanged.
   */
  private String _getFormatedMarkerText(String markerText, String formattedValueOfMarkerText)
  {
    String formattedMarkerText = markerText;

    switch (m_label)
    {
      case NAME_VALUE:
      {
          if (m_valueAs == ChartFormatSpec.DataLabels.DataLabelsValueAs.VALUE)
          {
            String[] rawPieMarkerText = markerText.split(", ");
            StringBuilder currentFormattedMarkerText = new StringBuilder();

            for (int ii = 0; ii < rawPieMarkerText.length - 1; ii++)
                currentFormattedMarkerText.append(rawPieMarkerText[ii] + ", ");

            currentFormattedMarkerText.append(formattedValueOfMarkerText);
            formattedMarkerText = currentFormattedMarkerText.toString();
          }

          break;
      }

      case VALUE:
      case DEFAULT:
      {
          if (m_valueAs == ChartFormatSpec.DataLabels.DataLabelsValueAs.VALUE)
              formattedMarkerText = formattedValueOfMarkerText;

          break;
      }
    }

    return formattedMarkerText;
  }

  public void setChartSubType(ChartDisplay.ChartSubType chartSubType)
  {
      m_subType = chartSubType;
  }

  // Sets the label and value-as settings used to build the pie marker text.
  public void setPieProperties(ChartFormatSpec.DataLabels.DataLabelsLabel label, ChartFormatSpec.DataLabels.DataLabelsValueAs valueAs)
  {
    m_label = label;
    m_valueAs = valueAs;
  }

  /**
   * Starting pattern for rounding pareto sums; setParetoProperties appends the decimal places. For
   * example, 2 digits give "##.00", so 12.3456 rounds to 12.35, and 0 digits round to a whole
   * number.
   */
  private final static String NUMBER_FORMAT_PREFIX = "##";

  public void setParetoProperties(double paretoSum, Locale locale, int decimalDigits)
  {
      m_paretoFinalSum = paretoSum;
      m_locale = locale;
      m_paretoDecimalDigits = decimalDigits;

      // Extend the number pattern by the requested decimal digits; the pareto
      // final and running sums are rounded with this pattern.
      if (decimalDigits > 0)
      {
        m_paretoSumFmtString = m_paretoSumFmtString + ".";

        while (decimalDigits-- > 0)
          m_paretoSumFmtString = m_paretoSumFmtString + "0";
      }

      // The final sum is rounded with the same pattern as the running sum, so the last row's ratio
      // compares two values rounded the same way.
      m_paretoFinalSum = _getParetoSumWithNDecimalDigits(m_paretoFinalSum);
  }

  private double _getParetoSumWithNDecimalDigits(double num)
  {
      // Locale.ROOT symbols keep "." as the decimal separator and the pattern has no grouping, so
      // Double.valueOf can parse the formatted string back.
      final DecimalFormat df = new DecimalFormat(m_paretoSumFmtString, DecimalFormatSymbols.getInstance(Locale.ROOT));
      return Double.valueOf(df.format(num));
  }

  public void setWaterfallProperties(ChartFormatSpec.DataLabels.DataLabelsWaterfallValueAs waterfallValueAs)
  {
      m_waterfallValueAs = waterfallValueAs;
  }

  public String getMarkerText(String origMarkerText, ComponentHandle dataComponentHandle)
  {
    String markerText = origMarkerText;

    // Bubble labels join the adapter's first three formatted values with ", "; the data source
    // must be a BubbleDataModelAdapter or the cast fails.
    if (dataComponentHandle instanceof BubbleDataComponentHandle)
    {
        BubbleDataComponentHandle bubbleDataComponentHandle = (BubbleDataComponentHandle)dataComponentHandle;

        int iRow    = bubbleDataComponentHandle.getRow();
        int iColumn = bubbleDataComponentHandle.getColumn();

        BubbleDataModelAdapter bubbleDataModelAdapter = (BubbleDataModelAdapter)m_dvtDataSource;
        String formattedValues[] =  bubbleDataModelAdapter.getFormattedValues(iRow, iColumn);

        StringBuilder currentMarkerText = new StringBuilder();

        currentMarkerText.append(formattedValues[0]).append(", ");
        currentMarkerText.append(formattedValues[1]).append(", ");
        currentMarkerText.append(formattedValues[2]);
        markerText = currentMarkerText.toString();
    }
    else if (dataComponentHandle instanceof ScatterDataComponentHandle)
    {
        // Scatter labels join the first two formatted values with ", "; the data source must be a
        // ScatterDataModelAdapter.
        ScatterDataComponentHandle scatterDataComponentHandle = (ScatterDataComponentHandle)dataComponentHandle;

        int iRow    = scatterDataComponentHandle.getRow();
        int iColumn = scatterDataComponentHandle.getColumn();

        ScatterDataModelAdapter bubbleDataModelAdapter = (ScatterDataModelAdapter)m_dvtDataSource;
        String formattedValues[] =  bubbleDataModelAdapter.getFormattedValues(iRow, iColumn);

        StringBuilder currentMarkerText = new StringBuilder();

        currentMarkerText.append(formattedValues[0]).append(", ");
        currentMarkerText.append(formattedValues[1]);
        markerText = currentMarkerText.toString();
    }
    else if (dataComponentHandle instanceof DataComponentHandle)
    {
      DataComponentHandle dch = (DataComponentHandle)dataComponentHandle;
      int iRow = dch.getRow();
      int iColumn = dch.getColumn();

      // formattedMarkerText stays empty if the lookup fails or yields null, and the branches below
      // treat an empty string as "keep the default text".
      Object valueObj = null;
      String formattedMarkerText = "";
      try
      {      
          int iValueRow = iRow;

          // For stacked charts, we have to reverse the marker position since the order is reversed.
          if (ChartUtils.isChartStacked(m_chartType, m_subType) ||
              ChartUtils.isChartHundredPctStacked(m_subType))
          {
              // Edge 1's extent is used as the series count. With 3 series, row 0 reads row 2 and
              // row 2 reads row 0.
              int iSeriesCount = m_dvtDataSource.getEdgeExtent(1);
              iValueRow = (iSeriesCount - 1) - iRow;
          }
          valueObj = m_dvtDataSource.getValue(iValueRow, iColumn, "formattedValue");
          
          if (valueObj != null)
              formattedMarkerText = valueObj.toString();
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }

      switch (m_chartType)
      {
        // The text is cleared first, so a waterfall marker with no delta or subtotal value shows
        // no label rather than the graph's default. These lookups use iRow directly, not the
        // reversed row.
        case WATERFALL:
        {
          markerText = "";

          try
          {
              Object deltaValAtCol;

              if (m_waterfallValueAs == ChartFormatSpec.DataLabels.DataLabelsWaterfallValueAs.SUBTOTAL)
              {
                  DVTWaterfallChartCubeDataModelAdapter wfDataModelAdapter = (DVTWaterfallChartCubeDataModelAdapter)m_dvtDataSource;
                  deltaValAtCol = wfDataModelAdapter.getCurrentColAbsoluteVal(iColumn, iRow);
                  if (deltaValAtCol != null)
                      formattedMarkerText = deltaValAtCol.toString();
              }
              else
              {
                  DVTWaterfallChartCubeDataModelAdapter wfDataModelAdapter = (DVTWaterfallChartCubeDataModelAdapter)m_dvtDataSource;
                  deltaValAtCol = wfDataModelAdapter.getCurrentColDeltaVal(iColumn, iRow);
                  if (deltaValAtCol != null)
                      formattedMarkerText = deltaValAtCol.toString();
              }
          }
          catch (Exception e)
          {
              e.printStackTrace();
          }

          if (formattedMarkerText.length() > 0)
              markerText = formattedMarkerText;

          break;
        }

        case PARETO:
        {
          try
          {
              // Row 0 shows its own formatted value and restarts the running sum. Every later row
              // shows the running sum as a percentage of the final sum.
              if (iRow == 0)
              {
                  if (formattedMarkerText.length() > 0)
                      markerText = formattedMarkerText;
                 
                  m_paretoRunningSum = 0;

              }
              else
              {
                 double rawValue = 0;
                 // The raw value is read from row 0 of this column, whatever the marker's row, and
                 // its absolute value is added to the running sum.
                 valueObj = m_dvtDataSource.getValue(0, iColumn, "rawValue");

                 if (valueObj != null && valueObj  instanceof Number)
                    rawValue = ((Number)valueObj).doubleValue();

                 double absValue = Math.abs(rawValue);

                 m_paretoRunningSum += absValue; // running sum of absolute values.

                 // Round the running sum with the pareto decimal digits pattern.
                 m_paretoRunningSum = _getParetoSumWithNDecimalDigits(m_paretoRunningSum);

                 // Worked case: final sum 200, one decimal digit, and a raw value of -50 give a
                 // running sum of 50 and a ratio of 0.25, which formats as "25%" in an English
                 // locale. A zero final sum skips the division and keeps the default text.
                 if (m_paretoFinalSum != 0)
                 {
                    double percentage = (m_paretoRunningSum / m_paretoFinalSum);
                    NumberFormat numberPercentFormat = NumberFormat.getPercentInstance(m_locale);
                    numberPercentFormat.setMaximumFractionDigits(m_paretoDecimalDigits);
                    formattedMarkerText = numberPercentFormat.format(percentage);
                    markerText = formattedMarkerText;
                 }
              }
          }
          catch (Exception e)
          {
              // leave the marker text as it is
          }

          break;
        }

        case PIE:
        {
          // Pie labels are composed by _getFormatedMarkerText only after setPieProperties has
          // supplied a label; otherwise the formatted value replaces the text.
          if (m_label != null)
          {
              markerText = _getFormatedMarkerText(markerText, formattedMarkerText);
          }
          else
          {
              if (formattedMarkerText.length() > 0)
                  markerText = formattedMarkerText;
          }

          break;
        }

        case BAR:
        case AREA:
        {
          // 100% stacked bar and area charts keep the graph's own marker text; other bar and area
          // subtypes fall through to the default branch.
          if (m_subType == ChartDisplay.ChartSubType.HUNDRED_PCT_STACKED ||
              m_subType == ChartDisplay.ChartSubType.HORIZONTAL_HUNDRED_PCT_STACKED)
              break;
          // else fall through
        }

        default:
        {
            if (formattedMarkerText.length() > 0)
                markerText = formattedMarkerText;
            break;
        }
      }
    }

    return markerText;
  }
  
  // ------------------------------------------------------------------------------
  //  Private member variables
  // ------------------------------------------------------------------------------
  private ChartDisplay.ChartType m_chartType;
  /**
   * Stays null until setChartSubType is called, and the stacked checks above then see no sub type.
   */
  private ChartDisplay.ChartSubType m_subType = null;
  private BaseDVTCubeDataModelAdapter m_dvtDataSource;
  private ChartFormatSpec.DataLabels.DataLabelsLabel m_label;
  private ChartFormatSpec.DataLabels.DataLabelsValueAs m_valueAs;
  /**
   * Accumulated across getMarkerText calls for pareto charts; it is set back to 0 only by a row 0
   * request.
   */
  private double m_paretoRunningSum = 0;
  /**
   * Already rounded by setParetoProperties; a value of 0 disables the percentage labels.
   */
  private double m_paretoFinalSum;
  private ChartFormatSpec.DataLabels.DataLabelsWaterfallValueAs m_waterfallValueAs;
  private Locale m_locale;
  private int m_paretoDecimalDigits;
  /**
   * setParetoProperties extends this pattern with "." and one "0" per decimal digit.
   */
  private String m_paretoSumFmtString = NUMBER_FORMAT_PREFIX;
}
