package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips;

import java.util.List;
import java.util.Locale;

import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter.ColumnNameValuePair;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;

/**
 * Tooltip callback implementor for the Funnel chart component.
 */
public class FunnelTooltipCallback extends CustomDVTToolTipCallback
{    
  // delimiters specific only to the funnel charts
  private static final String DVT_AVAL      = "[AV]";
  private static final String DVT_TVAL      = "[TV]";
      
  /**
   * Constructs the FunnelTooltipCallback
   */
  public FunnelTooltipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource,
    Locale locale)
  {
    super(dvtDataSource, locale);
  }

  /**
   * The value replacing "[AV]" is read from rowIdx and the value replacing "[TV]" from rowIdx + 1,
   * so the row below must exist or a range exception is printed and the tokens are left in place.
   */
  @Override
  public String getToolTipText
  (
    String  tooltipText, 
    ComponentHandle  handle
  )
  {
    // If it is not a data component handle, we display the original tooltip 
    if (!(handle instanceof DataComponentHandle))
    {
      return tooltipText;
    }
    
    DataComponentHandle tooltipHandle = (DataComponentHandle)handle;
    
    int rowIdx = tooltipHandle.getRow();
    int colIdx = tooltipHandle.getColumn();
    
    // Negative indexes can occur; the unchanged DVT text is shown then.
    if ((rowIdx < 0) || (colIdx < 0))
    {
      // indexes are out of bounds
      return tooltipText; // we will display default tooltip
    }
    
    StringBuilder tooltipVal = new StringBuilder();
    
    // Since the Labels for ActualValue and TargetValue measures need to be set
    // to the names associated with this particular chart and data point, we get the 
    // non-decoded and non-formatted tooltip of each ActualValue & TargetValue.
    
    // Strip out the ActualValue and TargetValue names
    // 1st, access the tooltip properties as delimited by the <CR>(DBL Line Feed)
    int startIdx = tooltipText.indexOf(DVT_DBL_CR); 
    // The double "[R][R]" is tried first so that a single "[R]" inside it is not matched on its
    // own and leave a stray delimiter at the start.
    int delimLen = DVT_DBL_CR.length();
    
    if (startIdx == -1)
    {
      // if we have not found the <CR><CR> in the tooltip string
      startIdx = tooltipText.indexOf(DVT_CR);
      delimLen = DVT_CR.length();
    }
      
    if (startIdx != -1)
    {
      // We found the start position of the properties in the 
      // decoded non-formatted tooltip of the target and actual value 
      // measure references.
      // The start index should move to delimLen after the position
      startIdx += delimLen;
      
      // Get the position of the last TargetValue string
      int endIdx = tooltipText.lastIndexOf(DVT_TVAL);
      
      // Without any "[TV]" the edge pairs are also dropped, and the tooltip holds only what the
      // replacements below can act on, which is an empty string.
      if (endIdx != -1)
      {      
        // get the original TargetValue and ActualValue strings
        String tooltipTitle = tooltipText.substring(startIdx, endIdx + DVT_TVAL.length());
        
        // Now we add the Actual and Target series data filtering for 
        // those series associated with the current data point data
        // -only those labels associated with the actual and target values
        tooltipVal.append(_processTooltipContents(rowIdx, colIdx));
        
        tooltipVal.append(tooltipTitle);
      }
    }
    
    String tooltipResult = tooltipVal.toString();
    
    // Now we need to set the values of Actual and Target series
    try
    {
      // The variable names are swapped relative to the tokens they replace; the row offsets are
      // what decide the mapping.
      Object targetValue = (m_dvtDataSource).getValue(rowIdx, colIdx, "formattedValue");

      if (targetValue != null)
      {
        tooltipResult = tooltipResult.replace(DVT_AVAL, targetValue.toString());
      }

      Object actualValue = 
        (m_dvtDataSource).getValue((rowIdx+1), colIdx, "formattedValue");
      
      if (actualValue != null)
      {
        tooltipResult = tooltipResult.replace(DVT_TVAL, actualValue.toString());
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
    
    return tooltipResult;
  }
  
  /**
   * Processes tooltip contents via calling base class functionality in the
   * BaseDVTCubeDataModelAdapter.
   * @param rowIdx
   * @param colIdx
   * @return
   */
  private String _processTooltipContents(int rowIdx, int colIdx)
  {
    StringBuilder tooltipVal = new StringBuilder();
    
    // Get the column edge related -> category, series, page names
    List<ColumnNameValuePair> colEdgePairs = m_dvtDataSource.getEdgeColumnNameValuePairs(EdgeType.COLUMN_EDGE, colIdx);
    
    // Get the row edge related -> category, series, page names
    List<ColumnNameValuePair> rowEdgePairs = m_dvtDataSource.getEdgeColumnNameValuePairs(EdgeType.ROW_EDGE, rowIdx);
    
    if (colEdgePairs != null)
    {
      tooltipVal.append(addPairsToTooltip(colEdgePairs));
    }
    
    if (rowEdgePairs != null)
    {
      tooltipVal.append(addPairsToTooltip(rowEdgePairs));
    }
    
    return tooltipVal.toString();
  }
}
