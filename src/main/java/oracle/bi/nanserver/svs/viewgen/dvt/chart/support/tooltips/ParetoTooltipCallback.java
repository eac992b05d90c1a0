package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips;

import java.util.List;
import java.util.Locale;

import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter.ColumnNameValuePair;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;

/**
 * Tooltip callback implementor for the Pareto chart component.
 */
public class ParetoTooltipCallback extends CustomDVTToolTipCallback
{
  private static final String DVT_CUM_VAL_STRING = "[CUMSTKV]";
  private static final String DVT_CUM_PCT_STRING = "[CUMPCTV]";
  
  /**
   * Constructs the ParetoTooltipCallback.
   * @param dvtDataSource
   * The data source the tooltip values are read from.
   * @param locale
   */
  public ParetoTooltipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource,
    Locale locale)
  {
    super(dvtDataSource, locale);
  }

  // Overrides
  public String getToolTipText(String  tooltipText,
                               ComponentHandle dataComponentHandle)
  {
    // If it is not a data component handle, we display the original tooltip 
    if (!(dataComponentHandle instanceof DataComponentHandle))
    {
      return tooltipText;
    }
    
    DataComponentHandle tooltipHandle = (DataComponentHandle)dataComponentHandle;
    
    int dataRowIdx = tooltipHandle.getRow();
    int dataColIdx = tooltipHandle.getColumn();
    
    StringBuilder tooltipVal = new StringBuilder();
    
    // When the tooltip carries both the [CUMPCTV] and [CUMSTKV] tokens, the
    // edge pairs are followed by the original text between the first
    // label delimiter and the last <CR>.
    
    if (tooltipText.indexOf(DVT_CUM_PCT_STRING) != -1 && 
        tooltipText.indexOf(DVT_CUM_VAL_STRING) != -1
       )
    {
        
      // 1st, access the tooltip properties as delimited by the <CR> (Line Feed)
      int startIdx = tooltipText.indexOf(DVT_DBL_CR); 
      // The double delimiter is checked first so that one "[R]" of a pair does not remain at the
      // start of the kept text.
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
        // decoded non-formatted tooltip of the cumulative pct and value 
        // measure references.
        // The start index should move to delimLen after the position
        startIdx += delimLen;
        
        // Get the position of the last <CR>
        int endIdx = tooltipText.lastIndexOf(DVT_CR);
        
        if (endIdx != -1)
        {      
          // get the original CUMPCTV and CUMSTKV strings
          String tooltipTitle = tooltipText.substring(startIdx, endIdx + DVT_CR.length());
          
          // Now we add the cumulative and stacked series data filtering for 
          // those series associated with the current data point data
          // -only those labels associated with the cumulative and stacked values
          tooltipVal.append(_processTooltipContents(dataRowIdx, dataColIdx));
          
          tooltipVal.append(tooltipTitle);
        }
      }
    }
    else
    {
      // No cumulative pct and value tooltip. We want to get all the pairs.
      try
      {
        // The title is needed only on this path, because only processTooltipContents appends
        // measure pairs.
        setDVTValueTitle(tooltipText);
        tooltipVal.append(processTooltipContents(dataRowIdx, dataColIdx));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    
    return tooltipVal.toString();
  }
  
  /**
   * Processes tooltip contents via calling base class functionality in the
   * BaseDVTCubeDataModelAdapter.
   * @param dataRowIdx
   * @param dataColIdx
   * @return
   */
  private String _processTooltipContents(int dataRowIdx, int dataColIdx)
  {
    StringBuilder tooltipVal = new StringBuilder();
    
    // Get the column edge related -> category, series, page names
    List<ColumnNameValuePair> colEdgePairs = m_dvtDataSource.getEdgeColumnNameValuePairs(EdgeType.COLUMN_EDGE, dataColIdx);
    
    // Get the row edge related -> category, series, page names
    List<ColumnNameValuePair> rowEdgePairs = m_dvtDataSource.getEdgeColumnNameValuePairs(EdgeType.ROW_EDGE, dataRowIdx);
    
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
