package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter.ColumnNameValuePair;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTWaterfallChartCubeDataModelAdapter;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;

/**
 * Tooltip callback implementor for the waterfall chart component.
 */
public class WaterfallTooltipCallback extends CustomDVTToolTipCallback
{
  /**
   * Constructs the WaterfallTooltipCallback.
   * @param dvtDataSource
   *        The data source the tooltip values are read from.
   * @param locale
   */
  public WaterfallTooltipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource,
    Locale locale)
  {
    super(dvtDataSource, locale);
  }

  @Override
  public String getToolTipText(
    String tooltipText,
    ComponentHandle dataComponentHandle)
  {
    StringBuilder tooltipVal = new StringBuilder();
    
    // If it is not a data component handle, we display the original tooltip
    if (!(dataComponentHandle instanceof DataComponentHandle))
    {
      return tooltipText;
    }
    
    // create property filtering for only the labels associated
    // with data values
    setDVTValueTitle(tooltipText);
    
    DataComponentHandle dataTooltipHandle = (DataComponentHandle)dataComponentHandle;
    
    int rowIdx = dataTooltipHandle.getRow();
    int colIdx = dataTooltipHandle.getColumn();
    
    try
    {
      // Code to display Total Label on mouse over.      
      DVTWaterfallChartCubeDataModelAdapter dvtDataSource = ((DVTWaterfallChartCubeDataModelAdapter) m_dvtDataSource);
      // A running-sum column shows a single line, "column label: absolute value", with no edge or
      // measure pairs.
      if (dvtDataSource.isRunningSum(colIdx)) // Show only the column label 
      {
        String strToolTip = dvtDataSource.getColumnLabel(colIdx).toString();
        // Now get the formatted value for the label.
        Object dSum = dvtDataSource.getCurrentColAbsoluteVal(colIdx, rowIdx);
        List<ColumnNameValuePair> nameValuePairs = new ArrayList<ColumnNameValuePair>();
        ColumnNameValuePair columnNameValuePair = new ColumnNameValuePair(strToolTip,dSum.toString());
       nameValuePairs.add(columnNameValuePair);
       List<ColumnNameValuePair> valuePairs = nameValuePairs;
        tooltipVal.append(addMeasurePairsToTooltip(valuePairs));
      }      
      // Code to display Subtotal Label on mouse over.
      else
      {
        // Pairs come first and the "subtotal" line is appended after them.
        tooltipVal.append(processTooltipContents(rowIdx, colIdx));
        
        String strToolTip = dvtDataSource.getTotalLabel("subtotal").toString(); 
        
        // Now get the formatted value for the label.
        Object dSum = dvtDataSource.getCurrentColAbsoluteVal(colIdx, rowIdx);
        List<ColumnNameValuePair> nameValuePairs = new ArrayList<ColumnNameValuePair>();
        ColumnNameValuePair columnNameValuePair = new ColumnNameValuePair(strToolTip,dSum.toString());
       nameValuePairs.add(columnNameValuePair);
       List<ColumnNameValuePair> valuePairs = nameValuePairs;
        tooltipVal.append(addMeasurePairsToTooltip(valuePairs));
      }
    }
    catch (ColumnOutOfRangeException e)
    {
      e.printStackTrace();
    }
    catch (RowOutOfRangeException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return tooltipVal.toString();
  }
  
  /**
   * Processes tooltip contents via calling base class functionality in the
   * DVTWaterfallChartCubeDataModelAdapter.
   * @param rowIdx
   * @param colIdx 
   * @return
   * @throws BISvsException 
   */
  @Override
  protected String processTooltipContents(int rowIdx, int colIdx) throws BISvsException
  {
    StringBuilder tooltipVal = new StringBuilder();
    
    // Get the column edge related -> category, series, page names
    List<ColumnNameValuePair> colEdgePairs = ((DVTWaterfallChartCubeDataModelAdapter)m_dvtDataSource).getEdgeColumnNameValuePairs(
                                                        EdgeType.COLUMN_EDGE, ((DVTWaterfallChartCubeDataModelAdapter)m_dvtDataSource).getMappedColumnSlice(colIdx));   
    
    // Get the associated measure name and values
    List<ColumnNameValuePair> measureNameValuePairs = ((DVTWaterfallChartCubeDataModelAdapter)m_dvtDataSource).getMeasureNameValuePairs(rowIdx, colIdx);
    
    // The row edge is not shown here, unlike the base class.
    if (colEdgePairs != null)
    {
      tooltipVal.append(addPairsToTooltip(colEdgePairs));
    }       
    
    if (measureNameValuePairs != null)
    {
      // This goes through addPairsToTooltip rather than addMeasurePairsToTooltip, so
      // processMeasurePairs is skipped and a measure with no name prints as "null".
      tooltipVal.append(addPairsToTooltip(measureNameValuePairs));
    }
        
    return tooltipVal.toString();
  }

  
}
