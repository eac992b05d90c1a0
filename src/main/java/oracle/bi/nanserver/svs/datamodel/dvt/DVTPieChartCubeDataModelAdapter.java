/*
 * Sums the positive data values of each column of a cube model and turns single cells into
 * percentage strings of their column's sum. populatePiePercentageValues must run first, because it
 * creates the list of column totals that getColTotal and getPercentage read.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;

public class DVTPieChartCubeDataModelAdapter extends DVTCubeDataModelAdapter
{
  private CubeDataModel m_cubeDataModel;
  
  private ArrayList<Double> m_Total;

  private static final int DECIMAL_DIGITS = 2; // default decimal format digits for percentage numbers

  public DVTPieChartCubeDataModelAdapter(CubeDataModel model)
  {
    super(model);
    m_cubeDataModel = model;
  }

  public void populatePiePercentageValues(ChartViewDefn vDefn) throws BISvsException
  {
    // An empty column or row edge is counted as one slice, so a model without that edge still gets
    // one total, read from index 0.
    int colCount = (m_cubeDataModel.getEdgeExtent(EdgeType.COLUMN_EDGE) > 0) ? m_cubeDataModel
        .getEdgeExtent(EdgeType.COLUMN_EDGE) : 1;
    int rowCount = (m_cubeDataModel.getEdgeExtent(EdgeType.ROW_EDGE) > 0) ? m_cubeDataModel
        .getEdgeExtent(EdgeType.ROW_EDGE) : 1;
    // Each call replaces the previous totals, so the list always has one entry per column, in
    // column order.
    m_Total = new ArrayList<Double>();
    Double total;
    Double currentValue;
    try
    {
      for (int c = 0; c < colCount; c++)
      {
        total = 0.0d;
        for (int r = 0; r < rowCount; r++)
        {
          Object dataVal = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, r, c);
          currentValue = 0.0d;
          try
          {
            // Values are parsed from their string form; a value that fails to parse stays 0 and so
            // adds nothing.
            currentValue = (dataVal != null) ? Double.valueOf(dataVal.toString()) : 0.0d;
          }
          catch (NumberFormatException nfe)
          {
            // silently trap
          }
          // Only positive values count toward the sum. For example, column values 3, -1 and 5 give
          // a total of 8.
          if (currentValue > 0.0d)
            total += currentValue;
        }
        m_Total.add(total);
      }
    }
    catch (Exception ex)
    {
      throw new BISvsException(ex);
    }

  }

  public Double getColTotal(int col)
  {
    return m_Total.get(col);
  }

  /**
   * 
   * @param row
   * @param col
   * @param locale
   * 
   * @return the String representation of the percentage value for the data value of this pie
   */
  public String getPercentage(int row, int col, Locale locale, ChartFormatSpec.DataLabels labelSpec, DecimalFormat df)
  {
    // Stays "0.0" when the column total is 0 (all values non-positive or unparseable) or when no
    // formatter is given.
    String value = "0.0";
    Double total = getColTotal(col);
    Object dataVal = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, row, col);
    Double current = 0.0d;
    try
    {
      if (dataVal != null)
        current = Double.valueOf(dataVal.toString());
    }
    catch (NumberFormatException nfe)
    {
      // silently trap
    }
    if (total != 0)
    {
      // The plain fraction is formatted, not a value times 100. For example, 2 out of a total of 8
      // gives 0.25, and any percent scaling comes from the pattern of df.
      Double pctVal = current / total;
      if (df != null)
      {
        DataFormat dataFormat = null;
        NumberFormat numberFormat = null;
        if (!ChartUtils.isNull(labelSpec))
        {
          dataFormat = labelSpec.dataFormat;
          if (!ChartUtils.isNull(dataFormat) && dataFormat instanceof NumberFormat)
          {
            numberFormat = (NumberFormat) dataFormat;
          }
        }
        // The number format of the data labels, when set, decides the fraction digits; otherwise
        // two digits are used.
        int maxDigits = DECIMAL_DIGITS;
        if (!ChartUtils.isNull(numberFormat))
        {
          maxDigits = numberFormat.getMaxDigits();
        }
        // This changes the caller's formatter, so the setting stays on df after the call.
        df.setMaximumFractionDigits(maxDigits);
        value = df.format(pctVal);
      }

    }
    return value;
  }
}
