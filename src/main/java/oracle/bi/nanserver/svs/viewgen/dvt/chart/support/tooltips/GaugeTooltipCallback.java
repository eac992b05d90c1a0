package oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips;

import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.gauge.CustomToolTipCallback;

public class GaugeTooltipCallback implements CustomToolTipCallback
{
  //Constants
  private final char COLON = ':';
  private final char OPEN_PARENTHESES = '(';
  private final char CLOSED_PARENTHESES = ')';
  
  private boolean m_bDisableTooltips = false;
   
  public GaugeTooltipCallback(boolean bDisableTooltips)
  {
    m_bDisableTooltips = bDisableTooltips;
  }
  // Overrides
  public String getToolTipText(String  tooltipText,
                               ComponentHandle  dataComponentHandle)
  {
    if (ChartUtils.isNull(tooltipText) || m_bDisableTooltips)
    {
      // If we dont get the tooltip text, return null to eliminate the possibility
      // of setting an empty tooltip.
      return null;
    }
    
    // Process the tooltip string line by line to remove the excess colon if any
    // as well as the trailing metric percentage of the gauge, and return the
    // new tooltip
       
    return _processTooltipContents(tooltipText);
  }
   /**
   * Processes the tooltip contents by removing the extra colon if any and the trailing metric percentage 
   * of the gauge. 
   * 
   * @param localizedTooltipString - localized top level level property of the DVT tooltip.
   */
  private String _processTooltipContents(String localizedTooltipString)
  {
    StringBuilder result = new StringBuilder();
    // Lines are split on the platform separator, so text using a different line ending stays as
    // one line.
    String delim = System.getProperty("line.separator");
    String [] contents = localizedTooltipString.split(delim);
    
    int len = contents.length;
    
    for (String content: contents)
    {
      // A line shorter than two characters fails the range check and throws
      // IndexOutOfBoundsException out of getToolTipText.
      int idx = 1;
      _rangeCheck(idx,content.length());
      
      if (content.charAt(idx) == COLON)
      {
        // First strip off the leading ":" and the character after it
        // from the beginning of the DVT string
        _rangeCheck(3, content.length());
        // For example, "a: Value" becomes "Value"; the line must be at least four characters long
        // or the range check throws.
        content = content.substring(3);
      }
      
      // A line ending in a short parenthesised suffix gets that suffix,
      // together with the space before it, stripped off.
      
      int endIndex = content. length();
      // Any line shorter than three characters after the colon strip throws here.
      _rangeCheck(endIndex - 3, endIndex);
     
      
      boolean strippMetricValue =
        content.charAt(endIndex - 3) == OPEN_PARENTHESES &&
                 content.charAt(endIndex - 1) == CLOSED_PARENTHESES;
      
      if (strippMetricValue)
      {
        // Strip off the trailing metric percentage 
        _rangeCheck(endIndex - 4, endIndex);
        // For example, "Speed 50 (5)" ends in "(5)", so the last four characters " (5)"
        // go, leaving "Speed 50"; a shorter line throws instead.
        result.append(content.substring(0, endIndex - 4));
      }
      else
      {
         result.append(content);
      }
      
      // Counts down the remaining lines so that no separator follows the last one.
      len--;
      
      if (len != 0) {
        result.append(delim);
      }  
    }
     
     return result.toString();
  }
  private void _rangeCheck(int from, int to)
  {
   // This is valid only when 0 <= from < to; otherwise it throws.
   if(( from<to) && (from >= 0 ))
     return;
   else
     throw new IndexOutOfBoundsException("While processing paranthesis, colon for gauge tooltips requested for an invalid index - "+from+" length - "+to);
  }
}
