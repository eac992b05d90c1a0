/*
 * Base class for chart component composers that set up a CommonGraph from a chart view definition
 * and cube data. The constructor reads overall min and max values for the Y1, Y2 and X axes from
 * data-edge cell properties. It also records the outer extent of each axis's scale markers and
 * which axes have a custom scale. compose() then runs a fixed sequence: canvas size, common
 * settings, the subclass hook, synced axis limits, tick steps, the subclass plot area, and the
 * synced limits again. Synced limits come from a scratch graph given the overall min and max,
 * widened to keep scale markers in view, and are written to a real axis only when its format has
 * no custom scale.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay.ChartSubType;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay.ChartType;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.AxisFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.AxisFormat.AxisType;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.AxisScale;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.CanvasFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualLineMarker;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualRangeMarker;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts.ComponentType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.Composer;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.BaseAxisTitle;
import oracle.dss.graph.BaseBorderLine;
import oracle.dss.graph.BaseDataAxis;
import oracle.dss.graph.BaseMajorTick;
import oracle.dss.graph.BaseMinorTick;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphConstants.MinorGridStepType;

public abstract class BaseComponentComposer implements Composer
{
  /**
   * Property names looked up on data-edge cells by _getScaleLimit. A value found there becomes the
   * overall min or max that setAxisLimitsForSync applies to that axis.
   */
  protected static String PROPID_OVERALL_MIN_Y1 = "overAllMinY1";
  protected static String PROPID_OVERALL_MAX_Y1 = "overAllMaxY1";
  protected static String PROPID_OVERALL_MIN_Y2 = "overAllMinY2";
  protected static String PROPID_OVERALL_MAX_Y2 = "overAllMaxY2";
  protected static String PROPID_OVERALL_MIN_X1 = "overAllMinX";
  protected static String PROPID_OVERALL_MAX_X1 = "overAllMaxX";

  /**
   * Bounds of the virtual coordinate space used for plot-area rectangles, so DVT_CHART_VC_WIDTH
   * and DVT_CHART_VC_HEIGHT both come to 32000.
   */
  protected static final double DVT_CHART_VC_MIN_X = -16000.0d;
  protected static final double DVT_CHART_VC_MAX_X = 16000.0d;
  protected static final double DVT_CHART_VC_MIN_Y = -16000.0d;
  protected static final double DVT_CHART_VC_MAX_Y = 16000.0d;

  protected static final double DVT_CHART_VC_WIDTH = DVT_CHART_VC_MAX_X - DVT_CHART_VC_MIN_X;
  protected static final double DVT_CHART_VC_HEIGHT = DVT_CHART_VC_MAX_Y - DVT_CHART_VC_MIN_Y;

  static final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);
  /**
   * Pixel padding that _adjustOptimizedRectWidth converts to virtual units by multiplying by
   * DVT_CHART_VC_WIDTH divided by the image width.
   */
  static final double VC_X_PIXEL_OFFSET = 4.0d;
  static final double VC_X_PIXEL_WIDTH = 9.0d;

  static final double VC_Y_PIXEL_OFFSET = 3.0d;
  static final double VC_Y_PIXEL_HEIGHT = 6.0d;

  static final double CUSTOM_CHART_WIDTH = 2000.0d;
  static final double CUSTOM_CHART_HEIGHT = 2000.0d;

  /**
   * The default plot area starts at the origin and is as large as the whole virtual coordinate
   * space.
   */
  protected static final double DVT_CHART_PA_X = 0.0d;
  protected static final double DVT_CHART_PA_Y = 0.0d;
  protected static final double DVT_CHART_PA_WIDTH = DVT_CHART_VC_WIDTH;
  protected static final double DVT_CHART_PA_HEIGHT = DVT_CHART_VC_HEIGHT;
  
  /**
   * Default canvas size in pixels; compose replaces it when the format carries a canvas format.
   */
  protected static final int CHART_CANVAS_WIDTH = 640;
  protected static final int CHART_CANVAS_HEIGHT = 330;

  /**
   * Pixels taken off the canvas height by setAxisComponentSize when sections are shown as a
   * slider.
   */
  protected static final int SLIDER_HEIGHT = 50;

  protected static final int CHART_HEIGHT_OFFSET = 0;

  /**
   * Canvas size used for the image. Its height may shrink by SLIDER_HEIGHT once, as guarded by
   * bAlreadyAdjustedCanvasSizeForSections.
   */
  protected int m_canvasWidth = CHART_CANVAS_WIDTH;
  protected int m_canvasHeight = CHART_CANVAS_HEIGHT;
  
  protected static final int OFFSET = 500;

  protected CommonGraph m_graph;
  protected ChartViewDefn m_cvDefn;
  protected CubeDataModel m_cubeDataModel;
  protected ChartType m_type;
  protected ChartSubType m_subType;

  /**
   * Overall limits read in the constructor. A limit is null when no data cell carries its
   * property, and setAxisLimitsForSync then leaves that axis unchanged unless both its min and max
   * are present.
   */
  private Double m_minY1;
  private Double m_maxY1;

  private Double m_minY2;
  private Double m_maxY2;

  private Double m_minX1;
  private Double m_maxX1;

  /**
   * Max trackers start at -Double.MAX_VALUE and min trackers at Double.MAX_VALUE. The first marker
   * found on an axis therefore replaces the start value, and later markers only widen it.
   */
  private double m_xScaleMarkerMax = -Double.MAX_VALUE;
  private double m_y1ScaleMarkerMax = -Double.MAX_VALUE;
  private double m_y2ScaleMarkerMax = -Double.MAX_VALUE;

  private double m_xScaleMarkerMin = Double.MAX_VALUE;
  private double m_y1ScaleMarkerMin = Double.MAX_VALUE;
  private double m_y2ScaleMarkerMin = Double.MAX_VALUE;

  /**
   * Set when an axis format's scale values are CUSTOM. A set flag stops _setAxisLimits from
   * writing computed limits onto that axis.
   */
  private boolean m_isXScaleSpecified = false;
  private boolean m_isY1ScaleSpecified = false;
  private boolean m_isY2ScaleSpecified = false;

  /**
   * One-time guard shared by setAxisComponentSize and resetAxisComponentSize. Whichever of them
   * first runs with selections present sets it, and after that neither one changes the height
   * again.
   */
  private boolean bAlreadyAdjustedCanvasSizeForSections = false;

  public BaseComponentComposer()
  {
  }

  /**
   * The fields are assigned before the limit lookups because _getScaleLimit reads m_cubeDataModel
   * and _initializeScaleProperties reads m_cvDefn. cvDefn must carry a chart display and a format
   * with an axes format, since these are dereferenced with no null check.
   */
  public BaseComponentComposer(CommonGraph graph, ChartViewDefn cvDefn, CubeDataModel cubeDataModel) 
  throws BISvsException
  {
    m_graph = graph;
    m_cvDefn = cvDefn;
    m_cubeDataModel = cubeDataModel;
    m_type = cvDefn.getChartDisplay().getType();
    m_subType = cvDefn.getChartDisplay().getSubType();
    
    m_minY1 = _getScaleLimit(PROPID_OVERALL_MIN_Y1);
    m_maxY1 = _getScaleLimit(PROPID_OVERALL_MAX_Y1);
    m_minY2 = _getScaleLimit(PROPID_OVERALL_MIN_Y2);
    m_maxY2 = _getScaleLimit(PROPID_OVERALL_MAX_Y2);
    m_minX1 = _getScaleLimit(PROPID_OVERALL_MIN_X1);
    m_maxX1 = _getScaleLimit(PROPID_OVERALL_MAX_X1);
    
    
    _initializeScaleProperties();
  }

  /**
   * Order matters: the subclass hook runs after the common settings, the limits must be on the
   * axes before tick steps are derived from their range, and the plot area is set before the
   * limits are applied again.
   */
  public void compose() throws BISvsException
  {
      if (!ChartUtils.isNull(m_cvDefn.getFormat()))
      {
        if (!ChartUtils.isNull(m_cvDefn.getFormat().getCanvasFormat()))
        {
          ChartFormatSpec.CanvasFormat canvasFormat = m_cvDefn.getFormat().getCanvasFormat();

          // For example, a canvas format of 800 by 400 replaces the 640 by 330 default before any
          // size-dependent step runs.
          this.m_canvasWidth = canvasFormat.width;
          this.m_canvasHeight = canvasFormat.height;
        }
      }
    setCommonProperties(m_graph);
    setCompSpecificProperties();
    // Tick steps below are computed from the axis min and max, so the synced limits have to be
    // applied first.
    setAxisLimitsForSync(m_graph);
    setTickProperties(m_graph);
    setPlotAreaRectangle(m_type,m_subType);
      // Applies the synced limits again after the subclass has set the plot area, so the real axes
      // end up with them.
      setAxisLimitsForSync(m_graph);
  }

  protected void setTickProperties(CommonGraph graph)
  {
    // Null entries in the axis format list are skipped, but the format and its axes format
    // themselves must be non-null.
    List<AxisFormat> axisFormats  = m_cvDefn.getFormat().getAxesFormat().getAxisFormats();
    for (int i = 0; i < axisFormats.size(); ++i)
    {
      AxisFormat axisFormat = axisFormats.get(i);
      if (!ChartUtils.isNull(axisFormat))
        _setTickPropertiesForAxis(graph, axisFormat);
    }
  }

  /**
   * Maps the format's axis type to the graph's axis and its tick objects. A null or unmatched type
   * leaves the axis null, and then no tick setting is applied.
   */
  private void _setTickPropertiesForAxis(CommonGraph graph, AxisFormat axisFormat)
  {
    BaseDataAxis axis = null;
    BaseMajorTick majorTick = null;
    BaseMinorTick minorTick = null;
    if (!ChartUtils.isNull(axisFormat.axis))
    {
      switch (axisFormat.axis)
      {
        case X:
         axis = graph.getX1Axis();
         majorTick = graph.getX1MajorTick();
         minorTick = graph.getX1MinorTick();
         break;
        case Y1:
         axis = graph.getY1Axis();
         majorTick = graph.getY1MajorTick();
         minorTick = graph.getY1MinorTick();
         break;
        case Y2:
         axis = graph.getY2Axis();
         majorTick = graph.getY2MajorTick();
         minorTick = graph.getY2MinorTick();
         break;
        default:
         break;
      }
    }
    CanvasFormat canvasFmt = m_cvDefn.getFormat().getCanvasFormat();
    // Explicit tick steps are only computed when the scale does not ask for default ticks and an
    // axis was resolved.
    if (!ChartUtils.isNull(axisFormat.scale) && !axisFormat.scale.defaultTicks && !ChartUtils.isNull(axis))
    {
      int numMajorTicks = axisFormat.scale.majorTicks;
      double range = axis.getAxisMaxValue() - axis.getAxisMinValue();
      // Spreads the ticks evenly with both ends included. For example, a range of 0 to 100 with 5
      // major ticks gives a step of 100 / 4 = 25.
      if (axisFormat.scale.showMajorTicks && numMajorTicks > 0)
      {
       double majorTickStep = 0.0;
       if (numMajorTicks > 1)
         majorTickStep = range / (numMajorTicks - 1);
       else
       {
         // a single tick: step past the whole range and hide the max label
         majorTickStep = range +1;
         axis.setAxisMaxLabelVisible(false);
       }
         axis.setMajorTickStep(majorTickStep);
       axis.setMajorTickStepAutomatic(false);
       // A single major tick gets style 6. Style 3 is used when grid lines are configured as
       // non-default and the horizontal major grid line is missing or not visible; in every other
       // case style 1 is used.
       if (numMajorTicks == 1)
         majorTick.setTickStyle(6);
       else if (!ChartUtils.isNull(canvasFmt) && !ChartUtils.isNull(canvasFmt.gridLines) &&
               (ChartUtils.isNull(canvasFmt.gridLines) || (!canvasFmt.gridLines.isDefault &&
                ((ChartUtils.isNull(canvasFmt.gridLines.horizontal) || ChartUtils.isNull(canvasFmt.gridLines.horizontal.major)|| 
                !canvasFmt.gridLines.horizontal.major.visible)))))
         majorTick.setTickStyle(3);
       else
         majorTick.setTickStyle(1);
      }
      if (axisFormat.scale.showMinorTicks && axisFormat.scale.minorTicks > 0)
      {
        // Minor steps are skipped when exactly one major tick is shown, because that major step is
        // range + 1 and has no interval to subdivide.
        if (!axisFormat.scale.showMajorTicks || axisFormat.scale.majorTicks > 1)
        {
          // Counts major intervals, using the axis's current major step, which is the step set
          // above when major ticks are shown. For example, range 100 with step 25 gives 4, and 4
          // minor ticks give 100 / (5 * 4) = 5, that is, four minor marks inside each major
          // interval.
          double numMinorSteps = range / axis.getMajorTickStep();
          double minorStep = range / ((axisFormat.scale.minorTicks + 1) * numMinorSteps);
          axis.setMinorTickStep(minorStep);
          axis.setMinorTickStepType(MinorGridStepType.RELATIVE);
          // Chooses the minor tick style by the same rule as for major ticks, but checks the
          // horizontal minor grid line instead.
          if (!ChartUtils.isNull(canvasFmt) && !ChartUtils.isNull(canvasFmt.gridLines) &&
               (ChartUtils.isNull(canvasFmt.gridLines) || (!canvasFmt.gridLines.isDefault &&
                ((ChartUtils.isNull(canvasFmt.gridLines.horizontal) || ChartUtils.isNull(canvasFmt.gridLines.horizontal.minor)|| 
                !canvasFmt.gridLines.horizontal.minor.visible)))))
         minorTick.setTickStyle(3);
       else
         minorTick.setTickStyle(1);
          
        }
      }
    }
  }

  protected void setCommonProperties(CommonGraph graph)
  {
    // Shows only the plot area by default. Title, legend and axis titles start hidden, and O1 tick
    // labels do not wrap.
    graph.getPlotArea().setVisible(true);
    graph.getTitle().setVisible(false);    
    graph.getLegendArea().setVisible(false);
    graph.setMaxBarWidth(-1);
    graph.getO1TickLabel().setWordWrapEnabled(false);
    setAxesTitleDefaultVisibility(graph);
  }

  protected abstract void setCompSpecificProperties() throws BISvsException;
  protected abstract void setPlotAreaRectangle(ChartType type, ChartSubType subType);


  public boolean hasO1Axis(CommonGraph graph)
  {
    // Treats a continuous time axis as having an O1 axis even when the graph type's axis
    // descriptor reports none.
    return (graph.getPFJ().getJGraphType().getAxisDescriptor().hasO1() || graph.getPFJ().isContinuousTimeAxis());
  }

  public boolean hasX1Axis(CommonGraph graph)
  {
    // The hasX1Axis, hasY1Axis and hasY2Axis checks ask the graph type's axis descriptor and gate
    // every axis-specific default below.
    return graph.getPFJ().getJGraphType().getAxisDescriptor().hasX1();
  }

  public boolean hasY1Axis(CommonGraph graph)
  {
    return graph.getPFJ().getJGraphType().getAxisDescriptor().hasY1();
  }

  public boolean hasY2Axis(CommonGraph graph)
  {
    return graph.getPFJ().getJGraphType().getAxisDescriptor().hasY2();
  }

  protected void setAxisComponentSize()
  {
    // For example, a height of 330 with sections shown as a slider becomes 280. A height of 50 or
    // less is left as it is.
    if (bAlreadyAdjustedCanvasSizeForSections == false)
    {
      if (ChartUtils.isNull(m_cvDefn.getSelections()) == false)
      {
        ChartSelections.Section sectionSpec = m_cvDefn.getSelections().getSections();
        if (ChartUtils.isNull(sectionSpec) == false && sectionSpec.getCategories().size() > 0)
        {
          if (sectionSpec.shouldDisplaySectionsAsSlider() == true && m_canvasHeight > SLIDER_HEIGHT)
            m_canvasHeight -= SLIDER_HEIGHT;
          else
            m_canvasHeight -= 0;
        }
        else
          m_canvasHeight -= 0;

        // The flag is set even when no sections are present, so a later call with changed
        // selections makes no adjustment.
        bAlreadyAdjustedCanvasSizeForSections = true;
      }
    }
    // The image size is set on every call, whether or not the height was adjusted.
    m_graph.setImageSize(new Dimension(m_canvasWidth, m_canvasHeight));
  }

  /**
   * Adds the slider height back under the same conditions that setAxisComponentSize uses to take
   * it off, and sets the same one-time flag. Unlike setAxisComponentSize, it does not set the
   * image size.
   */
  protected void resetAxisComponentSize()
  {
    if (bAlreadyAdjustedCanvasSizeForSections == false)
    {
      if (ChartUtils.isNull(m_cvDefn.getSelections()) == false)
      {
        ChartSelections.Section sectionSpec = m_cvDefn.getSelections().getSections();
        if (ChartUtils.isNull(sectionSpec) == false && sectionSpec.getCategories().size() > 0)
        {
          if (sectionSpec.shouldDisplaySectionsAsSlider() == true && m_canvasHeight > SLIDER_HEIGHT)
            m_canvasHeight += SLIDER_HEIGHT;
          else
            m_canvasHeight += 0;
        }
        else
          m_canvasHeight += 0;

        bAlreadyAdjustedCanvasSizeForSections = true;
      }
    }
  }

  protected void setAxisLimitsForSync(CommonGraph graph)
  {
    // Each axis is synced only when the chart type has that axis and both its overall min and max
    // were found in the data.
    if (hasY1Axis(graph) && ! ChartUtils.isNull(m_minY1) && !ChartUtils.isNull(m_maxY1))
      _setAxisLimits(graph, ComponentType.Y1_AXIS_LEFT, m_minY1, m_maxY1);

    if (hasY2Axis(graph) && !ChartUtils.isNull(m_minY2) && !ChartUtils.isNull(m_maxY2))
      _setAxisLimits(graph, ComponentType.Y2_AXIS_LEFT, m_minY2, m_maxY2);

    if (hasX1Axis(graph) && !ChartUtils.isNull(m_minX1) && !ChartUtils.isNull(m_maxX1))
      _setAxisLimits(graph, ComponentType.X1_AXIS, m_minX1, m_maxX1);
  }

  /**
   * Finds a rounded axis range by letting a scratch graph auto-scale a single row holding min and
   * max. It then stretches that range past the outermost scale marker and writes the result to the
   * real axis unless that axis has a custom scale.
   */
  private void _setAxisLimits(CommonGraph graph, ComponentType type, double min, double max)
  {
    double minAuto = Double.MIN_VALUE;
    double maxAuto = Double.MAX_VALUE;
    //1.get the axis reference from actual graph
    BaseDataAxis axis = graph.getY1Axis();
    
    double scaleMarkerMax = m_y1ScaleMarkerMax;
    double scaleMarkerMin = m_y1ScaleMarkerMin;
    
    // Create test Graph
    CommonGraph gTemp = new CommonGraph();
    // When the real Y1 axis is logarithmic, a min of zero or below is raised to 1 before the
    // scratch graph scales it.
    if (axis.isScaledLogarithmic() && min <= 0) {
     min = 1;
    }
    
    // One row with the two values as separate columns, so the scratch Y1 axis auto-scales to cover
    // both.
    Object[][] data = new Object[][] { { min, max } };
    String[] rowLabels = new String[] { "Measure" };
    String[] columnLabels = new String[] { "One", "Two" };
    
    gTemp.setGridData(rowLabels, columnLabels, data);

    gTemp.calculatePlacement();

    //2.Get the auto computed min/max values for the axis
    
    BaseDataAxis tempAxis = gTemp.getY1Axis();
    // Selects the real axis and marker extremes for the requested type, keeping the Y1 axis and Y1
    // markers as the default. The scratch graph's Y1 axis is used to scale every type.
    switch (type)
    {
     case Y2_AXIS_LEFT:
     case Y2_AXIS_RIGHT:
      axis = graph.getY2Axis();
      scaleMarkerMax = m_y2ScaleMarkerMax;
      scaleMarkerMin = m_y2ScaleMarkerMin;
      break;
     case X1_AXIS:
      axis = graph.getX1Axis();
      scaleMarkerMax = m_xScaleMarkerMax;
      scaleMarkerMin = m_xScaleMarkerMin;
      break;
     default:
      break;
    }
    double tAxisMax = tempAxis.getAxisMaxValue();
    double tAxisMin = tempAxis.getAxisMinValue();
    //2.1 check for scale markers
    double tempMajorStep = 0.0d;
    // With no markers the max tracker is still -Double.MAX_VALUE, so nothing changes. For a marker
    // at 120 above an auto max of 100, max becomes 120, and if the axis then reports a step of 20
    // it is pushed to 140, leaving one step of room past the marker.
    if (tAxisMax < scaleMarkerMax)
    {
      _setMinMaxOnAxis(tempAxis, tAxisMin, scaleMarkerMax);
      tempMajorStep = tempAxis.getMajorTickStep();
      _setMinMaxOnAxis(tempAxis, tAxisMin, (scaleMarkerMax+tempMajorStep));
    }
    tAxisMax = tempAxis.getAxisMaxValue();
    // Mirrors the max case: the min moves to the lowest marker and then one major step further
    // down. A min tracker still at Double.MAX_VALUE never triggers this.
    if (tAxisMin > scaleMarkerMin)
    {
      _setMinMaxOnAxis(tempAxis, scaleMarkerMin, tAxisMax);
      tempMajorStep = tempAxis.getMajorTickStep();
      _setMinMaxOnAxis(tempAxis, (scaleMarkerMin - tempMajorStep), tAxisMax);
    }
    tAxisMin = tempAxis.getAxisMinValue();
    tAxisMax = tempAxis.getAxisMaxValue();
    minAuto = tAxisMin;
    maxAuto = tAxisMax;

    //3.set min/max explicitly on real graph
    switch (type)
    {
      case Y2_AXIS_LEFT:
      case Y2_AXIS_RIGHT:
        // An axis flagged as having a custom scale keeps the limits from its format, so the
        // computed range is dropped.
        if (m_isY2ScaleSpecified == false)
          _setMinMaxOnAxis(axis, minAuto, maxAuto);
        break;
      case X1_AXIS:
        if (m_isXScaleSpecified == false)
          _setMinMaxOnAxis(axis, minAuto, maxAuto);
        break;
      default:
        if (m_isY1ScaleSpecified == false)
          _setMinMaxOnAxis(axis, minAuto, maxAuto);
      break;
    }
  }

  /**
   * Auto scaling is turned off at both ends first, so the explicit values are kept instead of
   * being recomputed.
   */
  private void _setMinMaxOnAxis(BaseDataAxis axis, double min, double max)
  {
    axis.setAxisMinAutoScaled(false);
    axis.setAxisMaxAutoScaled(false);
    axis.setAxisMinValue(min);
    axis.setAxisMaxValue(max);
  }

  /**
   * Returns the first non-null value of the property, scanning row by row across the data edge. An
   * edge extent of 0 is treated as 1, so cell (0,0) is still read when the model reports no rows
   * or columns.
   */
  private Double _getScaleLimit(String propID)
  {
    Object val = null;
    int maxColumns = m_cubeDataModel.getEdgeExtent(EdgeType.COLUMN_EDGE);
    maxColumns = (maxColumns == 0) ? 1 : maxColumns;
    int maxRows = m_cubeDataModel.getEdgeExtent(EdgeType.ROW_EDGE);
    maxRows = (maxRows == 0) ? 1 : maxRows;
    
    for (int r = 0; r < maxRows ; r++)
    {
      for (int c = 0; c < maxColumns ; c++)
      {
        val = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, r, c, propID);
        if (val != null)
          break;
      }
      if (val != null)
        break;
    }
    if(! ChartUtils.isNull(val))
        return Double.parseDouble(val +"");
    else
        return null;
  }

  /**
   * Makes major tick lines transparent on Y1 and Y2 when present, and on the O1 axis if there is
   * one, otherwise on X1.
   */
  protected void setMajorTickDefaultLineColor(CommonGraph graph)
  {
    if (hasY1Axis(graph))
      setMajorTickDefaultLineColor(graph.getY1MajorTick());

    if (hasY2Axis(graph))
      setMajorTickDefaultLineColor(graph.getY2MajorTick());

    if (hasO1Axis(graph))
      setMajorTickDefaultLineColor(graph.getO1MajorTick());
    else
      setMajorTickDefaultLineColor(graph.getX1MajorTick());
  }

  private void setMajorTickDefaultLineColor(BaseMajorTick majorTick)
  {
      majorTick.setLineColor(TRANSPARENT_COLOR);
  }

  protected void setMinorTickDefaultLineColor(CommonGraph graph)
  {
    if (hasY1Axis(graph))
      setMinorTickDefaultLineColor(graph.getY1MinorTick());

    if (hasY2Axis(graph))
      setMinorTickDefaultLineColor(graph.getY2MinorTick());

    // Graphs with an O1 axis have no minor tick colour applied to their category axis, while X1
    // minor ticks are made transparent.
    if (hasO1Axis(graph))
      ;
    else
      setMinorTickDefaultLineColor(graph.getX1MinorTick());
  }

  private void setMinorTickDefaultLineColor(BaseMinorTick minorTick)
  {
      minorTick.setLineColor(TRANSPARENT_COLOR);
  }

  /**
   * The axis line is made transparent whatever visibility is requested, so only tick labels and
   * other parts can show.
   */
  protected void setAxisVisiblity(BaseDataAxis axis, boolean visibility)
  {
      axis.setLineColor(TRANSPARENT_COLOR);
    axis.setVisible(visibility);
  }

  protected void setO1AxisVisiblity(BaseBorderLine border, boolean visibility)
  {
      border.setLineColor(TRANSPARENT_COLOR);
    border.setVisible(visibility);
  }

  protected void setAxisTitleDefaultVisiblity(BaseAxisTitle axisTitle)
  {
    axisTitle.setVisible(false);
  }

  protected void setAxisDefaultVisiblity(BaseDataAxis axis)
  {
    setAxisVisiblity(axis, false);
  }

  protected void setO1AxisDefaultVisiblity(BaseBorderLine border)
  {
    setO1AxisVisiblity(border, false);
  }

  /**
   * Hides the Y1 and Y2 titles when those axes exist, and the O1 title when there is an O1 axis,
   * otherwise the X1 title.
   */
  protected void setAxesTitleDefaultVisibility(CommonGraph graph)
  {
    if (hasY1Axis(graph))
      setAxisTitleDefaultVisiblity(graph.getY1Title());

    if (hasY2Axis(graph))
      setAxisTitleDefaultVisiblity(graph.getY2Title());

    if (hasO1Axis(graph))
      setAxisTitleDefaultVisiblity(graph.getO1Title());
    else
      setAxisTitleDefaultVisiblity(graph.getX1Title());
  }

  /**
   * The same axis selection as for titles, but it hides the axes themselves, using the border-line
   * form for O1.
   */
  protected void setAxesDefaultVisibility(CommonGraph graph)
  {
    if (hasY1Axis(graph))
      setAxisDefaultVisiblity(graph.getY1Axis());

    if (hasY2Axis(graph))
      setAxisDefaultVisiblity(graph.getY2Axis());

    if (hasO1Axis(graph))
      setO1AxisDefaultVisiblity(graph.getO1Axis());
    else
      setAxisDefaultVisiblity(graph.getX1Axis());
  }

  /**
  *
  * This method accepts the Rectangle which define the optimized inner PlotArea rect. 
  * depending upon various attributes it adds offset to width and height.
  * If graph is vertical then offset different to its transposed one (horizontal graph)
  * If Graph has o1 axis then also adds offset differently
  * @param graph CommonGraph
  * @param imageSize Dimension
  * @param optimizedRect Rectangle
  * @return optimizedRect Rectangle
  * 
  */

protected Rectangle _adjustOptimizedRect(CommonGraph graph, Dimension imageSize, Rectangle optimizedRect)
{
  // Both steps change the passed rectangle in place and return that same object, so the caller's
  // rectangle is modified.
  optimizedRect = _adjustOptimizedRectWidth(graph, imageSize, optimizedRect);
  optimizedRect= _adjustOptimizedRectHeight(graph, imageSize, optimizedRect);

  return optimizedRect;

}
  
  protected Rectangle _adjustOptimizedRectWidth(CommonGraph graph, Dimension imageSize, Rectangle optimizedRect)
{
  double wConv = 0.0;
  boolean isHorizontal = graph.isHorizontal();
  boolean hasO1Axis = hasO1Axis(graph);
  // Converts pixels to virtual units. For an image 640 wide, wConv = 32000 / 640 = 50, so a
  // vertical graph moves x left by 200 and widens it by 450.
  wConv = DVT_CHART_VC_WIDTH / imageSize.width;
  //width
  if(!isHorizontal)
    {
      optimizedRect.x -= wConv * VC_X_PIXEL_OFFSET;
      optimizedRect.width += wConv * VC_X_PIXEL_WIDTH;
    }
    // Both blocks can apply: a vertical graph without an O1 axis gets both paddings, in the 640
    // example a further 150 left and 300 wider.
    if(!hasO1Axis || isHorizontal)
    {
      optimizedRect.x -= wConv * 3;
      optimizedRect.width += wConv * 6;
    }

    return optimizedRect;
      
}
  
  protected Rectangle _adjustOptimizedRectHeight(CommonGraph graph, Dimension imageSize, Rectangle optimizedRect)
{
    double hConv = 0.0;
    boolean isHorizontal = graph.isHorizontal();
    boolean hasO1Axis = hasO1Axis(graph);
    // For an image 330 high, hConv is about 96.97, so a vertical graph moves y by about 290 and
    // grows in height by about 581. Rectangle fields are int, so each compound assignment
    // truncates the result.
    hConv = DVT_CHART_VC_HEIGHT / imageSize.height;
    if(!isHorizontal)
    {
      optimizedRect.y += hConv * 3;
      optimizedRect.height += hConv * 6;
    }
    // Horizontal graphs and graphs without an O1 axis get this second, larger vertical padding,
    // which adds to the first when both conditions hold.
    if(!hasO1Axis || isHorizontal)
    {
      optimizedRect.y += hConv * 4;
       optimizedRect.height += hConv * 9;
    }
    return optimizedRect;
}

  /**
   * 
   * Sets the tick label rotation 270 as Y1 axis label style default value independent of Horizonatl, vertical
   * and transpose action on the graph, unless a Y1 label rotation is already specified in the format
   * @param graph CommonGraph
   * @param y1AxisMajorTickVisibile boolean
   * @return y1AxisMajorTickVisibile boolean
   * 
   */
  protected boolean setY1AxisDefaultRotation(CommonGraph graph, boolean y1AxisMajorTickVisibile)
  {
    ChartFormatSpec cfs = m_cvDefn.getFormat();
    if (!ChartUtils.isNull(cfs) && !ChartUtils.isNull(cfs.getAxesFormat())
        && !ChartUtils.isNull(cfs.getAxesFormat().getAxisFormats()))
    {
      List<AxisFormat> axisFormats  = m_cvDefn.getFormat().getAxesFormat().getAxisFormats();
      for (int i = 0; i < axisFormats.size(); ++i)
      {
        AxisFormat axisFmt = axisFormats.get(i);
        // Any Y1 axis format that carries a label rotation turns the default off, so a rotation
        // set by the user is not overwritten.
        if (axisFmt.axis == AxisFormat.AxisType.Y1)
        {
          if(!ChartUtils.isNull(axisFmt.label) && !ChartUtils.isNull(axisFmt.label.rotation))
                    y1AxisMajorTickVisibile = false;
        }
      }
    }
    // Returns the possibly cleared flag so the caller knows whether the default rotation was
    // applied.
    if(y1AxisMajorTickVisibile && !ChartUtils.isNull(graph.getY1TickLabel()))
       graph.getY1TickLabel().setTextRotation(270);
    return y1AxisMajorTickVisibile;
  }

  /**
   * 
   * Sets the tick label rotation 270 as X axis label style default value independent of Horizonatl, vertical
   * and transpose action on the graph, unless an X label rotation is already specified in the format
   * @param graph CommonGraph
   * @param x1AxisMajorTickVisibile boolean
   * @return x1AxisMajorTickVisibile boolean
   * 
   */
  protected boolean setXAxisDefaultRotation(CommonGraph graph, boolean x1AxisMajorTickVisibile)
  {
    ChartFormatSpec cfs = m_cvDefn.getFormat();
    if (!ChartUtils.isNull(cfs) && !ChartUtils.isNull(cfs.getAxesFormat())
        && !ChartUtils.isNull(cfs.getAxesFormat().getAxisFormats()))
    {
      List<AxisFormat> axisFormats  = m_cvDefn.getFormat().getAxesFormat().getAxisFormats();
      for (int i = 0; i < axisFormats.size(); ++i)
      {
        AxisFormat axisFmt = axisFormats.get(i);
        if (axisFmt.axis == AxisFormat.AxisType.X )
        {
                if(!ChartUtils.isNull(axisFmt.label) && !ChartUtils.isNull(axisFmt.label.rotation))
                  x1AxisMajorTickVisibile = false;
        }
      }
    }
    // Automatic rotation on the O1 labels is switched off first, so the fixed 270 rotation applies
    // to them.
    if (x1AxisMajorTickVisibile)
    {
      if(!ChartUtils.isNull(graph.getO1TickLabel()))
      {
        graph.getO1TickLabel().setAutomaticRotation(0);
        graph.getO1TickLabel().setTextRotation(270);
      }
      if(!ChartUtils.isNull(graph.getX1TickLabel()))
        graph.getX1TickLabel().setTextRotation(270);
    }

      return x1AxisMajorTickVisibile;
  }

  /**
   * Runs once from the constructor and must finish before compose, since _setAxisLimits reads the
   * marker extremes and the custom-scale flags gathered here.
   */
  private void _initializeScaleProperties()
  {
    List<AxisFormat> axisFormats  = m_cvDefn.getFormat().getAxesFormat().getAxisFormats();
    for (int i = 0; i < axisFormats.size(); ++i)
    {
      AxisFormat axisFormat = axisFormats.get(i);
      if (!ChartUtils.isNull(axisFormat))
      {
        if(!ChartUtils.isNull(axisFormat.axis) && !ChartUtils.isNull(axisFormat.scaleMarkers))
          _initializeScaleMarkerValues(axisFormat.scaleMarkers, axisFormat.axis);
        // A CUSTOM scale on an axis type other than X, Y1 or Y2 falls back to marking Y1 as
        // specified.
        if (axisFormat.scale != null && axisFormat.scale.scaleValues != null && axisFormat.scale.scaleValues == AxisScale.ScaleValues.CUSTOM)
        {
          switch (axisFormat.axis)
          {
            case X:
              m_isXScaleSpecified = true;
              break;
            case Y1:
              m_isY1ScaleSpecified = true;
              break;
            case Y2 :
              m_isY2ScaleSpecified = true;
              break;
            default :
              m_isY1ScaleSpecified = true;
          }
        }
      }
    }
  }

  /**
   * Widens this axis's marker trackers by each marker's position. Positions given as column or SQL
   * expressions are resolved from the data model's scale marker spec, and literal positions are
   * used as they stand.
   */
  private void _initializeScaleMarkerValues(List<ChartFormatSpec.VisualMarkerBase> scaleMarkers, ChartFormatSpec.AxisFormat.AxisType axis)
  {
    ScaleMarkersSpec scaleMarkersSpec = _getScaleMarkersSpec(axis);
    List<VisualRangeMarker> rangeLabels = null;
    List<VisualLineMarker> lineMarkers = null;
    List<Integer> lineMarkerIndexes = null;
    List<Integer> rangeMarkerIndexes = null;
    
    if(! ChartUtils.isNull(scaleMarkersSpec))
    {
        rangeLabels = scaleMarkersSpec.getScaleMarkerRanges();
        lineMarkers = scaleMarkersSpec.getScaleMarkerLinePositions();
        rangeMarkerIndexes = scaleMarkersSpec.getScaleMarkerRangeIndexes();
        lineMarkerIndexes = scaleMarkersSpec.getScaleMarkerLineIndexes();
        
    }
    
    // Running counters of expression-based line and range markers. The spec's index lists map each
    // counter value to a position in its resolved marker list.
    int lineMarkerIndex = 0;
    int rangeMarkerIndex = 0;
    
    for(int i =0; i < scaleMarkers.size(); i++)
    {
        boolean rangeMarkerIndexUsed = false;
        boolean useDefaultMinMax = true;
        ChartFormatSpec.VisualMarkerBase marker =  scaleMarkers.get(i);
        if(ChartUtils.isNull(marker))
            continue;
        else if(marker instanceof ChartFormatSpec.VisualLineMarker)
        {
            ChartFormatSpec.VisualLineMarker lineMarker = (ChartFormatSpec.VisualLineMarker)marker;
            double markerMin = 0.0;
            
            if(! ChartUtils.isNull(lineMarker.linePosition) && lineMarker.linePosition instanceof Expression)
            {
                // Only column-reference and SQL expressions are resolved. Other expression kinds
                // leave useDefaultMinMax true, so the marker is ignored and the counter does not
                // move.
                if((lineMarker.linePosition instanceof ColumnRefExpression) || (lineMarker.linePosition instanceof SQLExpression))
                {
                    if (! ChartUtils.isNull(lineMarkers))
                    {
                        // For example, if lineMarkerIndexes is [0, 2], the third expression-based
                        // line marker (counter 2) takes its resolved value from lineMarkers at
                        // position 1.
                        int index = lineMarkerIndexes.indexOf(lineMarkerIndex);
                        if(index != -1 && index < lineMarkers.size())
                        {
                            ChartFormatSpec.VisualLineMarker tmpMarker = lineMarkers.get(index);
                                                            if(! ChartUtils.isNull(tmpMarker))
                            {
                                markerMin = tmpMarker.linePos;
                                useDefaultMinMax = false;
                            }
                        }
                    }                    
                    // The counter advances whether or not a resolved value was found, so later
                    // markers stay aligned with their spec entries.
                    lineMarkerIndex++;
                 }

            }
            else
            {
                markerMin = lineMarker.linePos;
                useDefaultMinMax = false;
            }
            if (!useDefaultMinMax)
            {
                // A line marker is a single value, so it can widen both the min and the max
                // tracker.
                _adjustScaleMinValueOnBasisOfScaleMarker(markerMin, axis);
                _adjustScaleMaxValueOnBasisOfScaleMarker(markerMin, axis);
            }

        }
        else if(marker instanceof ChartFormatSpec.VisualRangeMarker)
        {
           ChartFormatSpec.VisualRangeMarker rangeMarker = ( ChartFormatSpec.VisualRangeMarker)marker;
           double rMin = 0.0;
           double rMax = 0.0;
           
           if(! ChartUtils.isNull(rangeMarker.rangeLow) && rangeMarker.rangeLow instanceof Expression)
           {
            if((rangeMarker.rangeLow instanceof ColumnRefExpression) || (rangeMarker.rangeLow instanceof SQLExpression))
            {
                if (! ChartUtils.isNull(rangeLabels))
                {
                    int index = rangeMarkerIndexes.indexOf(rangeMarkerIndex);
                    if(index != -1 && index < rangeLabels.size())
                    {
                        ChartFormatSpec.VisualRangeMarker tmpMarker = rangeLabels.get(index);
                        if(! ChartUtils.isNull(tmpMarker) && ! ChartUtils.isNull(tmpMarker.rLow))
                        {
                            rMin = tmpMarker.rLow;
                            useDefaultMinMax = false;
                        }
                    }
                }                    
                // The low and high ends of one range marker look up the same counter value. The
                // counter advances only once per marker, after both ends are handled.
                rangeMarkerIndexUsed=true;

            }
            else
            {
                if(! ChartUtils.isNull(rangeMarker.rLow))
                {
                    rMin = rangeMarker.rLow;
                    useDefaultMinMax = false;
                }
            }
            
           }
           else if(! ChartUtils.isNull(rangeMarker.rLow))
           {
                rMin = rangeMarker.rLow;
                useDefaultMinMax = false;
               
           }
           if(! ChartUtils.isNull(rangeMarker.rangeHigh) && rangeMarker.rangeHigh instanceof Expression)
           {
            if((rangeMarker.rangeHigh instanceof ColumnRefExpression) || (rangeMarker.rangeHigh instanceof SQLExpression))
            {
                if (! ChartUtils.isNull(rangeLabels))
                {
                    int index = rangeMarkerIndexes.indexOf(rangeMarkerIndex);
                    if(index != -1 && index < rangeLabels.size())
                    {
                        ChartFormatSpec.VisualRangeMarker tmpMarker = rangeLabels.get(index);
                        if(! ChartUtils.isNull(tmpMarker)&& ! ChartUtils.isNull(tmpMarker.rHigh))
                        {
                            rMax= tmpMarker.rHigh;
                            useDefaultMinMax = false;
                        }
                    }
                }                    
                rangeMarkerIndexUsed=true;
            }
            else
            {
                if(! ChartUtils.isNull(rangeMarker.rHigh))
                {
                    rMax = rangeMarker.rHigh;
                    useDefaultMinMax = false;
                }
            }
            
           }
           else if(! ChartUtils.isNull(rangeMarker.rHigh))
           {
               rMax = rangeMarker.rHigh;
                useDefaultMinMax = false;
           }
           
            if(rangeMarkerIndexUsed)
                rangeMarkerIndex++;
            // The range is applied only when low is below high. An end that was not resolved stays
            // 0, so, for example, a resolved high of -5 with no low is dropped.
            if (!useDefaultMinMax && (rMin < rMax))
            {
                _adjustScaleMinValueOnBasisOfScaleMarker(rMin, axis);
                _adjustScaleMaxValueOnBasisOfScaleMarker(rMax, axis);
            }
        }      
    }
  }
  /**
   * Keeps the smallest marker value per axis, and any unmatched axis type updates the Y1 tracker.
   * _adjustScaleMaxValueOnBasisOfScaleMarker does the same for the largest value.
   */
  private void _adjustScaleMinValueOnBasisOfScaleMarker(double scaleMarkerMin, ChartFormatSpec.AxisFormat.AxisType axis)
  {
    switch (axis)
    {
      case X:
        if (scaleMarkerMin < m_xScaleMarkerMin)
          m_xScaleMarkerMin = scaleMarkerMin;
        break;
      case Y1:
        if (scaleMarkerMin < m_y1ScaleMarkerMin)
          m_y1ScaleMarkerMin = scaleMarkerMin;
        break;
      case  Y2 :
        if (scaleMarkerMin < m_y2ScaleMarkerMin)
          m_y2ScaleMarkerMin = scaleMarkerMin;
        break;
      default :
        if (scaleMarkerMin < m_y1ScaleMarkerMin)
          m_y1ScaleMarkerMin = scaleMarkerMin;
    }
  }

  private void _adjustScaleMaxValueOnBasisOfScaleMarker(double scaleMarkerMax, ChartFormatSpec.AxisFormat.AxisType axis)
  {
    switch (axis)
    {
      case X:
        if (scaleMarkerMax > m_xScaleMarkerMax)
          m_xScaleMarkerMax = scaleMarkerMax;
        break;
      case Y1:
        if (scaleMarkerMax > m_y1ScaleMarkerMax)
          m_y1ScaleMarkerMax = scaleMarkerMax;
        break;
      case  Y2 :
        if (scaleMarkerMax > m_y2ScaleMarkerMax)
          m_y2ScaleMarkerMax = scaleMarkerMax;
        break;
      default :
        if (scaleMarkerMax > m_y1ScaleMarkerMax)
          m_y1ScaleMarkerMax = scaleMarkerMax;
    }
  }

  /**
   * The format spec id is read only from data cell (0,0). The method returns null when that id or
   * its spec is absent, and then expression-based markers cannot be resolved.
   */
  private ScaleMarkersSpec _getScaleMarkersSpec(AxisType axis)
  {

    Object formatSpecIdObj = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, 0, 0,"formatSpecId");
    if (ChartUtils.isNull(formatSpecIdObj))
    return null;

    SimpleChartFormatSpec simpleChartFormatSpec =
      (SimpleChartFormatSpec)m_cubeDataModel.getPropertySpec((String)formatSpecIdObj);

    if (ChartUtils.isNull(simpleChartFormatSpec))
    return null;

    switch (axis)
    {
    case X:
        return simpleChartFormatSpec.getXAxisScaleMarkers();
    case Y2:
        return simpleChartFormatSpec.getY2AxisScaleMarkers();
    // Y1 and any other axis type share the Y1 marker spec.
    default :
        return simpleChartFormatSpec.getY1AxisScaleMarkers();
    }
  }

}
