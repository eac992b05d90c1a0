package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.awt.Color;
import java.awt.Dimension;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.MicroChartDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.GraphConstants;
import oracle.dss.sparkChart.CommonSparkChart;
import oracle.dss.sparkChart.ReferenceArea;
import oracle.dss.sparkChart.ReferenceLine;

/**
 * Composes a spark-style micro chart from the cube data: data first, then canvas size, plot fill,
 * markers, chart type and scale markers, in that order.
 */
public class MicroChartComposer
{
  private static final int CHART_CANVAS_WIDTH = 150;
  private static final int CHART_CANVAS_HEIGHT = 150;
  
  private static final java.awt.Color GREEN = new java.awt.Color(0x58AE70);
  private static final java.awt.Color RED = new java.awt.Color(0xCD3000);
  private static final java.awt.Color DEFAULT_COLOR = new java.awt.Color(0x305150);
  
  private static final String FIRST_MARKER = "first";
  private static final String LAST_MARKER = "last";
  private static final String HIGH_MARKER = "high";
  private static final String LOW_MARKER = "low";
  private static final String ALL_MARKER = "riser";

  /**
   * This set is never read here; the markers actually applied are AUTO, set in
   * _setDefaultMarkerColors.
   */
  EnumSet<GraphConstants.Markers> m_defaultMarkers = EnumSet.of(GraphConstants.Markers.HIGH, GraphConstants.Markers.LOW);

  /**
   * The View Definition
   */
  protected ChartViewDefn m_cvDefn;

  /**
   * The cube datamodel (real or filtering)
   */
  protected CubeDataModel m_cubeDataModel;

  /**
   * The DVT common cube data model adapter
   */
  protected MicroChartDataModelAdapter m_dataSource;

  /**
   * The chart that this composer will be applied to
   */
  protected CommonSparkChart m_microChart;

  /**
   * The type of chart
   */
  protected ChartDisplay.ChartType m_chartType;

  /**
   * This Propery will hold the width of the base canvas to succeed in blue prints. Default width is 150.
   */
  private int m_canvasWidth   = CHART_CANVAS_WIDTH;
  /**
   * This Propery will hold the height of the base canvas to succeed in blue prints. Default height is 150.
   */
  private int m_canvasHeight  = CHART_CANVAS_HEIGHT;


  /**
   * Starts true and is cleared only by _setData when the chart has nothing to draw; callers should
   * read it after compose.
   */
  private boolean m_isMicroChartDrawn = true;

  private String m_noDataErrorText;
  
  public MicroChartComposer(CommonSparkChart microChart,
                            ChartViewDefn cvDefn,
                            CubeDataModel cubeDataModel)
    throws BISvsException
  {
    super();
    m_microChart = microChart;
    m_cubeDataModel = cubeDataModel;
    m_cvDefn = cvDefn;
    // The chart type is read once here, so later changes to the definition do not affect this
    // composer.
    m_chartType = cvDefn.getChartDisplay().getType();
    m_dataSource = new MicroChartDataModelAdapter(m_cubeDataModel);
  }
  

  /**
   * Compose the DVT Chart component with properties and data from the datasource
   * @throws oracle.bi.nanserver.fwk.exception.BISvsException if something fails
   */
  public void compose() throws BISvsException {
    _setDataAndProperties();
  }
  
  /**
   * Returns the CubeDataModelAdapter
   * @return DataModelAdapter
   */
  public MicroChartDataModelAdapter getDataSource() {
    return m_dataSource;
  }


  /**
  * Returns the Status of "Is a Micro Chart Drawn"
  * @return boolean
  */
  public boolean isMicroChartDrawn() throws BISvsException {
    return m_isMicroChartDrawn;
  }

  /**
   * Sets the data and properties to the Common Graph obtained from the
   * DataSource
   * @throws oracle.bi.nanserver.fwk.exception.BISvsException
   */
  private void _setDataAndProperties() throws BISvsException {

    // Data goes in before properties because the drawn flag and the values must exist before the
    // chart type and markers are applied.
    _setData();
    _setProperties();
  }

  /**
   * Sets the data to the Common Graph
   */
  private void _setData() {
    // no data check
    if (  m_dataSource.getDataItems().size() == 0 ||
         (m_dataSource.getDataItems().size() == 1 && m_chartType.equals(ChartDisplay.ChartType.AREA)) )
    {
      // No items means no chart, and an area chart needs at least two points to enclose an area,
      // so one item also counts as not drawn. The values are still set below either way.
      m_isMicroChartDrawn = false;
    }

    // set the data on the micro chart
    m_microChart.setValue(m_dataSource.getDataItems());
  }
  
  /**
   * Sets the graph level properties to the Common Graph.
   * @throws oracle.bi.nanserver.fwk.exception.BISvsException
   */
  private void _setProperties() throws BISvsException {
    // Passed through even when null, which leaves the chart's own no-data text in place if
    // setNoDataErrorText was never called.
    m_microChart.setNoDataErrorText(m_noDataErrorText);
    _setBaseChartProperties();
    setChartSpecificProperties();
    setBaseChartLayoutAwareProperties(); 
  }
  
  private void _setBaseChartProperties() throws BISvsException {

    //Setting Canvas Properties
    _setChartImageSizeAndBackground();
      
    // set the plot area fill color 
    _setPlotAreaFormatProperties();
    
    // set the markers
    _setMarkerProperties();
    
  }

  
    /**
     * Applies the plot-area fill color if the definition carries one; a missing format, plot area
     * or color leaves the chart background as it is.
     */
    private void _setPlotAreaFormatProperties() {
  
      // code expects that default view elements will be 
      // present in ChartViewDefn i.e. succumbs to blue prints.
      if (! ChartUtils.isNull(m_cvDefn.getFormat()) ) {
         ChartFormatSpec.PlotAreaFormat pAreaFormat = m_cvDefn.getFormat().getPlotAreaFormat();
        
        // set the plot area color
        if (! ChartUtils.isNull(pAreaFormat) && 
               ! ChartUtils.isNull(pAreaFormat.fillColor) && 
               ! ChartUtils.isNull(pAreaFormat.fillColor.value))
        {
          // fill color
          String areaColor = pAreaFormat.fillColor.value;
          // The value is expected to start with a one-character prefix such as "#"; that prefix is
          // dropped and "0x" put in front for Color.decode. A one-character value is skipped, and
          // a value that is not hex throws NumberFormatException.
          if ( areaColor.length() > 1) 
          {
            m_microChart.setBackgroundColor(java.awt.Color.decode("0x" + areaColor.substring(1)));
          }
        }
      }     
    }
    
    private void _setMarkerProperties() {
      // A definition without a format gets the default markers, as one without marker formats does.
      ChartFormatSpec.MicroChartMarkerFormats microChartMarkerFormats =
        ChartUtils.isNull(m_cvDefn.getFormat()) ? null : m_cvDefn.getFormat().getMicroChartMarkerFormats();
      List<ChartFormatSpec.MicroChartMarkerFormat> markerFormats = null;
       
      if (! ChartUtils.isNull(microChartMarkerFormats) )
        markerFormats = microChartMarkerFormats.getMarkerFormats();
       
      //Setting the default markers
      _setDefaultMarkerColors();  
      
      // These flags record which marker kinds the format handled, either by color or by an empty
      // color, so the defaults below are not applied to them.
      boolean highMarkerSet = false;
      boolean lowMarkerSet = false;
      boolean riserMarkerSet = false;
        
      if (! ChartUtils.isNull(markerFormats) )
      {
        Iterator iter = markerFormats.iterator();
        while(iter.hasNext())
        {
          ChartFormatSpec.MicroChartMarkerFormat markerFormat = (ChartFormatSpec.MicroChartMarkerFormat)iter.next();
          String markerType = markerFormat.getMarkerType();
          String markerColor = markerFormat.getMarkerColor();
          // A null color means no setting at all, so the default color still applies to that kind.
          if(ChartUtils.isNull(markerColor))
            continue;
          // An empty color marks the kind as handled without setting a color, so the default color
          // is skipped and the chart keeps whatever it already had. First and last markers have no
          // flag, so for them an empty color does nothing.
          if(markerColor.equalsIgnoreCase("")) // if the color is set to "" then it is treated as hide
          {
            if(markerType.equalsIgnoreCase(HIGH_MARKER))
              highMarkerSet = true;
            else if(markerType.equalsIgnoreCase(LOW_MARKER))
              lowMarkerSet = true;
            else if(markerType.equalsIgnoreCase(ALL_MARKER))
              riserMarkerSet = true;
            continue;
          }
          // Color.decode accepts forms like "#RRGGBB" or "0xRRGGBB"; anything else throws
          // NumberFormatException and stops composing.
          java.awt.Color color = java.awt.Color.decode(markerColor);

          if (markerFormat.getMarkerType().equalsIgnoreCase(FIRST_MARKER))
          {
            m_microChart.setFirstMarkerColor(color);
          }
          else if (markerType.equalsIgnoreCase(LAST_MARKER))       
          {
            m_microChart.setLastMarkerColor(color);
          }
          else if (markerType.equalsIgnoreCase(HIGH_MARKER))       
          {
            highMarkerSet = true;
            m_microChart.setHighMarkerColor(color);
          }
          else if (markerType.equalsIgnoreCase(LOW_MARKER))       
          {
            lowMarkerSet = true;
            m_microChart.setLowMarkerColor(color);
          }
          else if (markerType.equalsIgnoreCase(ALL_MARKER))       
          {
            riserMarkerSet = true;
            // The "riser" kind colors the whole series, not a single marker.
            m_microChart.setColor(color);

          }
        }
      }
      // Defaults apply only to kinds the format did not handle: green for high, red for low, and
      // the default color for the series.
      if(!highMarkerSet)
        m_microChart.setHighMarkerColor(GREEN);//Green 
      if(!lowMarkerSet)
        m_microChart.setLowMarkerColor(RED); //Red
      if(!riserMarkerSet)
        m_microChart.setColor(DEFAULT_COLOR);
 }
  
    /**
    * Sets the markers to AUTO.
    * The marker colors can be overridden when they are specified in the format.
    */
    private void _setDefaultMarkerColors() {
      m_microChart.setMarkers(EnumSet.of(GraphConstants.Markers.AUTO));
    } 
    
  /**
   * Sets the Chart Image size and creates the blue print
   * for the microChart to succeed to.
   */
  private void _setChartImageSizeAndBackground() throws BISvsException {
    // Canvas size comes from the format when it has one, otherwise it stays at 150 by 150. The
    // values are used as given, with no check against zero or negative sizes.
    if (! ChartUtils.isNull(m_cvDefn.getFormat()) && ! ChartUtils.isNull(m_cvDefn.getFormat().getCanvasFormat()))
    {
      ChartFormatSpec.CanvasFormat canvasFormat = m_cvDefn.getFormat().getCanvasFormat();
      m_canvasWidth = canvasFormat.width;
      m_canvasHeight = canvasFormat.height;
    }

    Dimension chartSize = new Dimension(m_canvasWidth, m_canvasHeight);
    m_microChart.setImageSize(chartSize);
  }

  /**
   * Sets the layout aware properties, i.e. the scale markers of each axis.
   * @throws oracle.bi.nanserver.fwk.exception.BISvsException
   */
 protected void setBaseChartLayoutAwareProperties() throws BISvsException {

    // drop any reference lines and areas set before
    m_microChart.destroyReferenceObjects();

         // A definition without a format or axes format has no scale markers to set.
         ChartFormatSpec.AxesFormat chartTypeAxesFormat =
           ChartUtils.isNull(m_cvDefn.getFormat()) ? null : m_cvDefn.getFormat().getAxesFormat();
    if (ChartUtils.isNull(chartTypeAxesFormat))
      return;
    List<ChartFormatSpec.AxisFormat> axisFormats = chartTypeAxesFormat.getAxisFormats();
    for(int iAxisPos = 0; iAxisPos < axisFormats.size(); iAxisPos++)
    {
      ChartFormatSpec.AxisFormat axisFormat = axisFormats.get(iAxisPos);
        
      // Axes with no entry, no axis type or no scale markers are skipped.
      if (ChartUtils.isNull(axisFormat) || ChartUtils.isNull(axisFormat.axis) || ChartUtils.isNull(axisFormat.scaleMarkers))
        continue;
  
      _setScaleMarkers(axisFormat.scaleMarkers,axisFormat.axis);
      
    }

  }
  
  /**
  * Override tasks specific to a DVT chart type. 
  * @throws oracle.bi.nanserver.fwk.exception.BISvsException
  */
 protected void setChartSpecificProperties() throws BISvsException {
     
 if (! ChartUtils.isNull(m_chartType) ) {   
   // Only AREA and LINE have their own spark types; every other chart type is drawn as a bar.
   switch (m_chartType) {    
     case AREA: 
       m_microChart.setType(CommonSparkChart.Type.AREA);
       break;
     case LINE:
       m_microChart.setType(CommonSparkChart.Type.LINE);
       break; 
     default:
       m_microChart.setType(CommonSparkChart.Type.BAR);
       break; 
           }
    }
 }
  

/**
 * A function to return the scale markers
 * @param axisType : the type of axis (X, Y1, Y2)
 * @return scale markers on the axis
 */

  private ScaleMarkersSpec _getScaleMarkersSpec(ChartFormatSpec.AxisFormat.AxisType axisType) {
    // get the property spec id first
    Object formatSpecId = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, 0, 0, 
                                                   "formatSpecId");

    if (ChartUtils.isNull(formatSpecId))
      return null;

    //get the property spec
    SimpleChartFormatSpec chartFormatSpec =
      (SimpleChartFormatSpec)m_cubeDataModel.getPropertySpec((String)formatSpecId);

    if (ChartUtils.isNull(chartFormatSpec)) {
      return null;
    }

    ScaleMarkersSpec scaleMarkersSpec = null;
    // get the markers
    switch (axisType) {
    case X: 
      scaleMarkersSpec = chartFormatSpec.getXAxisScaleMarkers();
      break;
    case Y2:
      scaleMarkersSpec = chartFormatSpec.getY2AxisScaleMarkers();
      break;
    case Y1:
    // Any axis other than X and Y2 uses the Y1 markers.
    default :
      scaleMarkersSpec = chartFormatSpec.getY1AxisScaleMarkers();
    }
    return scaleMarkersSpec;
  }

  /**
   * Sets the scale marker formats (ref line and ref area) to the chart
   * @param scaleMarkerRefs the marker format specifications
   * @param axisType the axis on which this marker spec is to be applied
   */
  private void _setScaleMarkers(List<ChartFormatSpec.VisualMarkerBase> scaleMarkerRefs, ChartFormatSpec.AxisFormat.AxisType axisType)
  {
    List<? extends ChartFormatSpec.VisualMarkerBase> scaleMarkerRanges = null;
    List<? extends ChartFormatSpec.VisualMarkerBase> scaleMarkerLines = null;
    List<Integer> scaleMarkerLineIndexes = null;
    List<Integer> scaleMarkerRangeIndexes = null;

    //The refer lines and areas in the DataModel has the data values for user expressions that could 
    //be used for creating scale markers.
    ScaleMarkersSpec scaleMarkersSpec = _getScaleMarkersSpec(axisType);

    if(!ChartUtils.isNull(scaleMarkersSpec)) 
    {
      scaleMarkerRanges = scaleMarkersSpec.getScaleMarkerRanges();
      scaleMarkerLines = scaleMarkersSpec.getScaleMarkerLinePositions();
      scaleMarkerRangeIndexes = scaleMarkersSpec.getScaleMarkerRangeIndexes();
      scaleMarkerLineIndexes = scaleMarkersSpec.getScaleMarkerLineIndexes();
    }

    // These counters count only the markers defined by a user expression, one for lines and one
    // for areas. Each is looked up in the spec's index list to find the resolved marker, so their
    // order must match the order in which the spec was built.
    int markerRefLineIndex = 0, markerRefAreaIndex = 0;
    // now iterate the marker definitions in the blue print
    for(int index = 0; index < scaleMarkerRefs.size(); index++)
    {
      boolean usesUserExp = false;
      boolean hasInvalidValue = true;
      ChartFormatSpec.VisualMarkerBase scaleMarker = scaleMarkerRefs.get(index);

      if (ChartUtils.isNull(scaleMarker))
        continue;

      // check if it is a ref line
      if (scaleMarker instanceof ChartFormatSpec.VisualLineMarker)
      {
        ChartFormatSpec.VisualLineMarker lineMarker = (ChartFormatSpec.VisualLineMarker)scaleMarker;
        int lineWidth = lineMarker.lineWidth;
        // Default position if nothing resolves; with hasInvalidValue still true, no line is drawn
        // for it.
        Double linePosValue = Double.valueOf("0.0");

        // get the expression used 
        if (ChartUtils.isNull(lineMarker.linePosition) || !(lineMarker.linePosition instanceof Expression))
        {
          //scale markers defined as sub sections in the blueprint
          linePosValue = lineMarker.linePos;
          hasInvalidValue = false;
        } 
        else if ((lineMarker.linePosition instanceof ColumnRefExpression ||
                  lineMarker.linePosition instanceof SQLExpression) &&
                 ! ChartUtils.isNull(scaleMarkerLines))
        {
          //linePosition can only be ColumnRef or SQl exp for scale markers defined for user exp
          // now using the refLineIndex it to get access to the marker def in the user exp              
          int indexLoc = scaleMarkerLineIndexes.indexOf(markerRefLineIndex);
          if (indexLoc != -1 && indexLoc < scaleMarkerLines.size()) {
            ChartFormatSpec.VisualLineMarker scaleMarkerFromDataModel =
              (ChartFormatSpec.VisualLineMarker)(scaleMarkerLines.get(indexLoc));
            if (!ChartUtils.isNull(scaleMarkerFromDataModel)) {
              linePosValue = scaleMarkerFromDataModel.linePos;
              hasInvalidValue = false;
            }
          }
          markerRefLineIndex++;
        }
        
        // Line width is capped at 7; smaller widths, including zero, are passed as given.
        if (lineWidth > 7) lineWidth = 7;

        if(!hasInvalidValue) {
          ReferenceLine refLine = m_microChart.createReferenceLine();
          refLine.setLineWidth(lineWidth);
          refLine.setValue(new Double(linePosValue));
          refLine.setLocation(0);

          int association = getScaleMarkerAssociation(axisType);
          refLine.setAssociation(association);
          
          // Color.decode throws on text that is not a number, so a bad color aborts composing. An
          // empty color leaves the chart's default color.
          if(!ChartUtils.isNull(scaleMarker.color) && !ChartUtils.isNull(scaleMarker.color.value) && scaleMarker.color.value.length() > 0) {
            java.awt.Color origColor = java.awt.Color.decode(scaleMarker.color.value);
            int alpha_value = 180;
            // set the alpha to 180 (about 70% opacity)
            java.awt.Color newColor = new java.awt.Color(origColor.getRed(), origColor.getGreen(), origColor.getBlue(), alpha_value);
            refLine.setColor(newColor);          
          }
        }
      } else if (scaleMarker instanceof ChartFormatSpec.VisualRangeMarker)
      {
        ChartFormatSpec.VisualRangeMarker rangeMarker = (ChartFormatSpec.VisualRangeMarker)scaleMarker;
        double lowValue = 0;
        double highValue = 0;
        
        // get the expressions used for low and high values
        if (ChartUtils.isNull(rangeMarker.rangeLow) || !(rangeMarker.rangeLow instanceof Expression))
        {
          //scale markers defined as sub sections in the blueprint
          if(!ChartUtils.isNull(rangeMarker.rLow)) {
            lowValue = rangeMarker.rLow;
            hasInvalidValue = false;
          }
        } else if ((rangeMarker.rangeLow instanceof ColumnRefExpression ||
                    rangeMarker.rangeLow instanceof SQLExpression) && !ChartUtils.isNull(scaleMarkerRanges))
        {
          // An area counts once toward markerRefAreaIndex even when both its ends use expressions,
          // because both ends are looked up with the same index.
          usesUserExp = true;
          //linelpositon can only be ColumnRef or SQl exp for scale markers defined for user exp
          // now using the refAreaIndex it to get access to the marker def in the user exp              
          int indexLoc = scaleMarkerRangeIndexes.indexOf(markerRefAreaIndex);
          if(indexLoc != -1 && indexLoc < scaleMarkerRanges.size()) {
            ChartFormatSpec.VisualRangeMarker scaleMarkerFromDataModel = (ChartFormatSpec.VisualRangeMarker)(scaleMarkerRanges.get(indexLoc));
            if (!ChartUtils.isNull(scaleMarkerFromDataModel) && ! ChartUtils.isNull(scaleMarkerFromDataModel.rLow)) {
              lowValue = scaleMarkerFromDataModel.rLow;
              hasInvalidValue = false;
            }
          }         
        }
        
        if (ChartUtils.isNull(rangeMarker.rangeHigh) || !(rangeMarker.rangeHigh instanceof Expression))
        {
          //scale markers defined as sub sections in the blueprint
          if(!ChartUtils.isNull(rangeMarker.rHigh)) {
            highValue = rangeMarker.rHigh;
            // The area is drawn if either end resolves. An end that does not resolve stays at 0.
            hasInvalidValue = false;
          }
        } else if ((rangeMarker.rangeHigh instanceof ColumnRefExpression ||
                    rangeMarker.rangeHigh instanceof SQLExpression) && !ChartUtils.isNull(scaleMarkerRanges))
        {
          usesUserExp = true;
          //linelpositon can only be ColumnRef or SQl exp for scale markers defined for user exp
          // now using the refAreaIndex it to get access to the marker def in the user exp              
          int indexLoc = scaleMarkerRangeIndexes.indexOf(markerRefAreaIndex);
          if(indexLoc != -1 && indexLoc < scaleMarkerRanges.size()) {
            ChartFormatSpec.VisualRangeMarker scaleMarkerFromDataModel = (ChartFormatSpec.VisualRangeMarker)(scaleMarkerRanges.get(indexLoc));
            if (!ChartUtils.isNull(scaleMarkerFromDataModel) && ! ChartUtils.isNull(scaleMarkerFromDataModel.rHigh)) {
              highValue = scaleMarkerFromDataModel.rHigh;
              hasInvalidValue = false;
            }
          }         
        }
        
        if (usesUserExp)
          markerRefAreaIndex++;
        
        if(!hasInvalidValue)
        {
          ReferenceArea refArea = m_microChart.createReferenceArea();

          //TODO: Do we need to do anything in case low value is more than high value ?
          if (lowValue < highValue) {
            refArea.setLowValue(lowValue);
            refArea.setHighValue(highValue);
          } else {
            refArea.setLowValue(0);
            refArea.setHighValue(0);
          }


          int association = getScaleMarkerAssociation(axisType);
          refArea.setAssociation(association);
                    
          if(!ChartUtils.isNull(scaleMarker.color) && !ChartUtils.isNull(scaleMarker.color.value) && scaleMarker.color.value.length() > 0) {
            java.awt.Color origColor = java.awt.Color.decode(scaleMarker.color.value);
            int alpha_value = 180;
            // set the alpha to 180 (about 70% opacity)
            java.awt.Color newColor = new java.awt.Color(origColor.getRed(), origColor.getGreen(), origColor.getBlue(), alpha_value);
            refArea.setColor(newColor);         
          }       
        }             
      }
    }    
  }

  protected int getScaleMarkerAssociation(ChartFormatSpec.AxisFormat.AxisType axisType) {
    int association;

    //We need to draw the line based on the value axis
    if(axisType == ChartFormatSpec.AxisFormat.AxisType.X) {
      // These association numbers are passed through to the chart as given, one for X, one for Y2,
      // and one for Y1 and every other axis.
      association = 41;
    } else if (axisType == ChartFormatSpec.AxisFormat.AxisType.Y2) {
      association = 51;
    } else {
      association = 46;
    }
    return association;
  }
  
  /** Sets the Custom No Data Item Text 
   * @param text
   */
  public void setNoDataErrorText(String text) {
    m_noDataErrorText = text;
  }  
  

}
