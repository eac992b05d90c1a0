package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import java.awt.Color;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartStyle;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Bubble color comes from bubbleVisual when present, overriding the color from the base visual
 * format.
 */
public class BubbleChartConditionalFormatter extends XYChartConditionalFormatter
{
  /**
   * constructor.
   *
   * @param graph Common Graph associated with this.
   * @param dataSource the CubeDataModel to work with.
   * @param dvtDataModelAdapter the data model to work on. It provides positions
   * of column headers etc.
   */
  public BubbleChartConditionalFormatter(CommonGraph graph, CubeDataModel dataSource,
                                          BaseDVTCubeDataModelAdapter dvtDataModelAdapter)
  {
    super(graph, dataSource, dvtDataModelAdapter);
  }
  
  @Override
  protected BaseSeriesFormatter.VisualPropertySetBase getVisualPropertySet(final ChartFormatSpec.VisualFormat visualFormat)
  {
    // first handle color processing, based on base class.
    BaseSeriesFormatter.VisualPropertySetBase vps = super.getVisualPropertySet(visualFormat);
    //now work on other properties that are customized for Bubble charts. And 
    //create the Customized visualPropertySet.
    ChartStyle.BubbleType bubbleType = null;
    if (!ChartUtils.isNull(visualFormat.bubbleVisual))
    {
    	if (!ChartUtils.isNull(visualFormat.bubbleVisual.bubbleColor))
    	{
  	    // Color.decode takes a string such as "#FF0000" or "0xFF0000" and throws
  	    // NumberFormatException if the text is not in that form.
  	    vps.color = Color.decode(visualFormat.bubbleVisual.bubbleColor.toString());
    	}
      bubbleType = visualFormat.bubbleVisual.bubbleType;
      // BUBBLE_OFF is forcibly set to Transparent.
      if (bubbleType == ChartStyle.BubbleType.BUBBLE_OFF)
      {
        // BUBBLE_OFF wins over any bubbleColor set just above.
        vps.color = ChartUtils.COLOR_TRANSPARENT;
      }
    }
    
    // A new set is returned, so only color and bubbleType survive; other fields the base set held
    // are not carried over.
    BubbleVisualPropertySet bvps = new BubbleVisualPropertySet();
    bvps.color = vps.color;
    bvps.bubbleType = bubbleType;
    
    return bvps;
  }
  
  static class BubbleVisualPropertySet extends BaseSeriesFormatter.VisualPropertySetBase
  {
    public ChartStyle.BubbleType bubbleType;
  }

  @Override
  protected Object createMeasureName(Object measureName)
  {
    Object displayName = null;
    // Splits on a comma followed by any spaces; for "a, b, c, d" the result is "b, c, d", keeping
    // the last three tokens.
    String []measureNameTokens = measureName.toString().split(",(\\s)*");
    int size = measureNameTokens.length;
    if (size > 3)
    {
      // keep only the last 3 tokens in the display name.
      displayName = measureNameTokens[size-3] + ", " +
      measureNameTokens[size-2] + ", " + measureNameTokens[size-1];
    }
    else
    {
      displayName = measureName;
    }    
    return displayName;
  }
  
  /**
   * Bubble charts apply no extra XY style; only the color handled elsewhere takes effect.
   */
  @Override
  protected void setXYGraphStyleFromVisualPropertySet(GraphStyle graphStyle,
                                                      BaseSeriesFormatter.VisualPropertySetBase visualPropertySet)
  {
    //Do nothing - nothing to process here presently.
  }

  
  @Override
  protected void setPositionalFormatForCalcFormula(int seriesId, BaseSeriesFormatter.VisualPropertySetBase visualPropertySet) throws SeriesOutOfRangeException
  {
    // only the marker color is set; line color and other properties are not handled.
    BubbleVisualPropertySet bps = (BubbleVisualPropertySet)visualPropertySet;
    // Throws ClassCastException if the set did not come from getVisualPropertySet of this class.
    m_graph.getSeries().setMarkerColor(bps.color, seriesId);
  }


}
