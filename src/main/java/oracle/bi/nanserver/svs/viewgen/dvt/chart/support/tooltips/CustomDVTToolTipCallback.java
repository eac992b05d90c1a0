package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips;

import java.util.List;
import java.util.Locale;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter.ColumnNameValuePair;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.graph.CustomToolTipCallback;

/**
 * Implements the CustomToolTipCallback that modifies the default DVT tool tips.
 */
public class CustomDVTToolTipCallback implements CustomToolTipCallback {
  /**
   * This is the string that is used by other sub-classes implementing getToolTipText()
   * of CustomDVTToolTipCallback.
   */
  protected static final String COLON       = ":";
  /**
   * DVT separates tooltip properties with this token; DVT_CR_REGEXP is the same token escaped for
   * String.split, which takes a regular expression.
   */
  protected static final String DVT_CR      = "[R]";
  protected static final String DVT_DBL_CR  = "[R][R]";
  protected static final String DVT_YV      = "[YV]";
  /**
   * Brackets are escaped because an unescaped "[R]" would be a character class matching any single
   * "R".
   */
  protected static final String DVT_CR_REGEXP = "\\[R\\]";
   
  // Delimiters used for % values
  protected static final String PERCENT_VAL_DISPLAY_STR_START = " (";
  protected static final String PERCENT_VAL_DISPLAY_STR_END   = ")"; 
  
  /**
   * Used by subclasses when formatting percentages; the base class itself never reads it.
   */
  protected Locale m_locale;
  
  // The data source the tooltip values are read from
  protected BaseDVTCubeDataModelAdapter m_dvtDataSource;
  
  /**
   * Stays empty until setDVTValueTitle finds a "[YV]" property, so unnamed measures get an empty
   * label until then.
   */
  protected String m_dvtValueTitle = "";
 
  /**
   * Data labels associated with the chart.
   */
  protected ChartFormatSpec.DataLabels m_dataLabels;
 
  /**
   * Constructs the CustomDVTToolTipCallback.
   * @param dvtDataSource
   *        The data source the tooltip values are read from.
   * @param locale
   */
  public CustomDVTToolTipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource,
    Locale locale)
  {
    m_dvtDataSource = dvtDataSource;
    m_locale = locale;
  }

  /**
   * Only this constructor sets m_dataLabels; with the other one it stays null.
   */
  public CustomDVTToolTipCallback(
    BaseDVTCubeDataModelAdapter dvtDataSource,
    Locale locale,
    ChartFormatSpec.DataLabels dataLabels)
  {
    m_dvtDataSource = dvtDataSource;
    m_locale = locale;
    m_dataLabels = dataLabels;
  }
  // From CustomToolTipCallback
  public String getToolTipText(String  tooltipText,
                               ComponentHandle handle)
  {
    // An exception inside processTooltipContents is only printed, so the tooltip then comes back
    // empty rather than falling back to the original text.
    StringBuilder tooltipVal = new StringBuilder();
        
    // If it is not a data component handle, we display the original tooltip 
    if (!(handle instanceof DataComponentHandle))
    {
      return tooltipText;
    }
   
    // create property filtering for only the labels associated
    // with data values     
    setDVTValueTitle(tooltipText);
    
    DataComponentHandle dataTooltipHandle = (DataComponentHandle)handle;
    
    int rowIdx = dataTooltipHandle.getRow();
    int colIdx = dataTooltipHandle.getColumn();
    
    try
    {
      tooltipVal.append(processTooltipContents(rowIdx, colIdx));  
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return tooltipVal.toString();
  }

  /**
   * Sets the Data Views title used for the DV comprising of the measures
   * @param tooltipText
   */
  protected void setDVTValueTitle(String tooltipText)
  {    
    // For example, "Sales:[YV][R]Year:[X]" yields the title "Sales", taken from the first property
    // containing "[YV]" that splits into exactly two parts on the colon.
    String[] properties = tooltipText.split(DVT_CR_REGEXP);
    
    for (String prop: properties)
    {
      if (prop.indexOf(DVT_YV) != -1)
      {
        String[] nameVal = prop.split(COLON);
        
        // A property with no colon, or with more than one, is skipped, so the title can come from
        // a later property or stay unchanged.
        if (nameVal.length == 2)
        {
          m_dvtValueTitle = nameVal[0]; // name
          break;
        }
      }
    }    
  }
  
  /**
   * Processes tooltip contents via calling base class functionality in the
   * BaseDVTCubeDataModelAdapter.
   * 
   * @param rowIdx
   * @param colIdx 
   * @return
   * @throws BISvsException 
   */
  protected String processTooltipContents(int rowIdx, int colIdx) throws BISvsException
  {
    // Output order is column edge pairs, then row edge pairs, then measures, each line ending in
    // "[R]".
    StringBuilder tooltipVal = new StringBuilder();
    
    // Get the column edge related -> category, series, page names
    List<ColumnNameValuePair> colEdgePairs = m_dvtDataSource.getEdgeColumnNameValuePairs(EdgeType.COLUMN_EDGE, colIdx);
    
    // Get the row edge related -> category, series, page names
    List<ColumnNameValuePair> rowEdgePairs = m_dvtDataSource.getEdgeColumnNameValuePairs(EdgeType.ROW_EDGE, rowIdx);
    
    // Get the associated measure name and values
    List<ColumnNameValuePair> measureNameValuePairs = m_dvtDataSource.getMeasureNameValuePairs(rowIdx, colIdx);
    
    if (colEdgePairs != null)
    {
      tooltipVal.append(addPairsToTooltip(colEdgePairs));
    }
    
    if (rowEdgePairs != null)
    {
      tooltipVal.append(addPairsToTooltip(rowEdgePairs));
    }
    
    if (measureNameValuePairs != null)
    {
      // Subclasses may rewrite the pair values here, so this must run before the measures are
      // appended.
      processMeasurePairs(measureNameValuePairs, rowIdx, colIdx);
      tooltipVal.append(addMeasurePairsToTooltip(measureNameValuePairs));
    }
        
    return tooltipVal.toString();
  }  

  /**
   * Method that is called to perform additional processing order measures
   * in the tooltip measure pair. The default behavior is no operation.
   * 
   * @param measurePairs
   * @param rowIdx
   * @param colIdx
   * @throws BISvsException 
   */
  protected void processMeasurePairs(
    List<ColumnNameValuePair> measurePairs,
    int rowIdx, int colIdx) throws BISvsException
  { 
    return;
  }
  
  /**
   * Adds other dimensions and their values to the tooltip.
   * 
   * @param dimPairs
   */
  protected String addPairsToTooltip(List<ColumnNameValuePair> dimPairs)
  {
    return addPairsToTooltip(dimPairs, false);
  }

  /**
   * Each pair becomes "name: value[R]"; a null name on a dimension pair prints as "null".
   */
  protected String addPairsToTooltip (
    List<ColumnNameValuePair> dimPairs,
    boolean isMeasurePair)
  {
    StringBuilder tooltipVal = new StringBuilder();
    
    // we want to process the dimensions
    for (ColumnNameValuePair colNameVal : dimPairs)
    {    
      String rowName = colNameVal.name;
      
      if ((rowName == null) && isMeasurePair)
      {
        // A measure without a name is labelled with the data value title
        // taken from the original tooltip.
        rowName = m_dvtValueTitle;
      }
      
      tooltipVal.append(rowName + COLON + " " + colNameVal.value + DVT_CR);
    }
    
    return tooltipVal.toString();
  }
  
  protected String addMeasurePairsToTooltip(
    List<ColumnNameValuePair> measurePairs)
  {
    return addPairsToTooltip(measurePairs, true);
  }
}
