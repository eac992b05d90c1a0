package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.DataLabels.DataLabelsDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.LegendFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.LegendFormat.LegendPosition;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections.MeasureColumn;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections.Section;
import oracle.bi.nanserver.svs.metadata.chart.ChartTitle;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.Font;
import oracle.bi.nanserver.svs.metadata.format.FormatSpec;
import oracle.bi.nanserver.svs.metadata.format.Title;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.Composer;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.SeriesFormattingEngine;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.datalabels.CustomDVTMarkerTextCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphFont;
import oracle.dss.graph.GraphTitle;
import oracle.dss.graph.LegendArea;
import oracle.dss.graph.SFX;
import oracle.dss.graph.Series;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.CustomStyle;
import oracle.dss.util.SeriesOutOfRangeException;

public abstract class BaseChartComposer implements Composer
{
  private static final int CHART_CANVAS_WIDTH = 640;
  private static final int CHART_CANVAS_HEIGHT = 330;
  private static final int SLIDER_HEIGHT = 50;
  // offset subtracted from the image height unless a section slider takes its place.
  private static final int CHART_HEIGHT_OFFSET = 10;

  private int m_canvasWidth = CHART_CANVAS_WIDTH;
  private int m_canvasHeight = CHART_CANVAS_HEIGHT;

  private String m_noDataErrorText;
  private String m_graphXML;

  private String m_borderColor;
  private String m_borderUpdated;

  protected boolean m_bMobileContext;
  protected Locale m_locale;
  private String m_exportType;

  protected SeriesFormattingEngine m_seriesFormattingEngine;

  protected boolean m_bSparseData = false;

  protected boolean m_bDataLabelsVisible = false;

  protected CommonGraph m_graph;
  protected BaseGraphViewDefn m_cvDefn;
  protected CubeDataModel m_cubeDataModel;
  protected BaseDVTCubeDataModelAdapter m_dataSource;

  protected ChartDisplay.ChartType m_type;
  protected ChartDisplay.ChartSubType m_subType;
  protected boolean bTestAutomation = false;

  protected boolean m_bGraphXMLSeriesUsed;
  protected boolean m_bBorderColorUsed;
  protected boolean m_bBorderTransparentUsed;
  protected Color[] m_defaultSeriesColors;
  protected int m_graphXMLSeriesCount;

  // Localize scale abbreviations for BI components
  protected boolean m_bLocaleBasedScaleAbbreviation = false;

  /**
   * Default constructor.
   */
  public BaseChartComposer()
  {

  }

  /**
   * If the graphXML is specified, then check if series tags were used and if any of the tags include border attributes.
   * 
   * @param graph
   * @param cvDefn
   * @param cubeDataModel
   * @throws BISvsException
   */
  public BaseChartComposer(final CommonGraph graph, final BaseGraphViewDefn cvDefn,
                           final CubeDataModel cubeDataModel) throws BISvsException
  {
    this.m_graph = graph;
    this.m_cvDefn = cvDefn;
    this.m_cubeDataModel = cubeDataModel;
    // The chart display must not be null; the constructor dereferences it with no check.
    this.m_type = m_cvDefn.getChartDisplay().getType();
    this.m_subType = m_cvDefn.getChartDisplay().getSubType();

    CustomStyle style = m_graph.getStyle();

    if (style != null)
    {

      // get the graphXML. If graphXML exists, then process through it.
      m_graphXML = style.getXMLAsString();

      // check whether series tag exists in graphXML and if there
      // are border attributes in any of them.
      if (m_graphXML != null)
      {
        try
        {
          _processGraphXML();
        }
        catch (XMLStreamException e)
        {
          // Malformed graphXML fails the whole construction instead of being skipped.
          throw new BISvsException(e);
        }
      }
    }

    // The data source is built last, after the graphXML scan, so a subclass overriding
    // initDataSource can rely on the fields set above it.
    _init();
  }

  /*
   * Processes the graphXML to determine if series tags were used and if border attributes exist
   */
  private void _processGraphXML() throws XMLStreamException
  {
    StringReader str = new StringReader(m_graphXML);
    XMLInputFactory xmlfac = XMLUtils.getXMLInputFactory();
    XMLStreamReader xmlr = xmlfac.createXMLStreamReader(str);

    // Only START_ELEMENT events matter. Each Series element counts once, and the border flags
    // become true if any Series carries the attribute, whatever its value.
    while (xmlr.hasNext())
    {
      switch (xmlr.next())
      {
        case XMLStreamReader.START_ELEMENT :
          if ("Series".equals(xmlr.getLocalName()))
          {
            m_graphXMLSeriesCount++;
            m_bGraphXMLSeriesUsed = true;

            // Check for border color
            if (xmlr.getAttributeValue(null, "borderColor") != null)
            {
              m_bBorderColorUsed = true;
            }

            // check if the border is transparent or not
            if (xmlr.getAttributeValue(null, "borderTransparent") != null)
            {
              m_bBorderTransparentUsed = true;
            }
          }

          break;

        default :
          break;
      }
    }
  }

  private void _init() throws BISvsException
  {
    initDataSource();
  }

  /**
   * 
   * @throws BISvsException
   */
  protected void initDataSource() throws BISvsException
  {
    m_dataSource = new DVTCubeDataModelAdapter(m_cubeDataModel);
  }

  /**
   * {@inheritDoc}
   */
  public void compose(boolean withProperties) throws BISvsException
  {
    _setDataAndProperties(withProperties);
  }

  /**
   * {@inheritDoc}
   */
  public void setTestAutomation(boolean in_bTestAutomation)
  {
    bTestAutomation = in_bTestAutomation;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void compose() throws BISvsException
  {
    compose(true);
  }

  private void _setDataAndProperties(boolean withProperties) throws BISvsException
  {
    _setData();

    if (withProperties)
    {
      _setProperties();
    }
    else
    {
      // Any properties that should be set on the resultant chart image should be set here.
      _setDataLabelsProperties();
    }
  }

  private void _setData()
  {
    m_graph.setDataAccess(m_dataSource);
  }

  /*
   * Method added to assign correct colors to the series based on graphXML
   */
  private void _modifySeriesColor() throws SeriesOutOfRangeException
  {
    final Series series = m_graph.getSeries();
    // Colors are read from the graph before any are reassigned, so every series takes its color
    // from the original palette rather than from a series already recolored in the loop below.
    m_defaultSeriesColors = new Color[m_graphXMLSeriesCount];
    for (int i = 0; i < m_graphXMLSeriesCount; i++)
    {
      m_defaultSeriesColors[i] = series.getColor(i);
    }
    for (int i = 0; i < getSeriesCount(); i++)
    {
      // Reuses the colors captured from the first m_graphXMLSeriesCount series in a cycle: with 3
      // captured colors and 7 row-edge members, series 0..6 get colors 0,1,2,0,1,2,0. The divisor
      // cannot be zero here because this method only runs when the count exceeds the graph's
      // series object count.
      int seriesIndex = i % m_graphXMLSeriesCount;
      series.setColor(m_defaultSeriesColors[seriesIndex], i);
    }
  }

  /**
   * Sets chart properties, delegates chart type specific properties to subclasses
   * 
   * @throws BISvsException
   */
  private void _setProperties() throws BISvsException
  {
    // add the no data error text
    m_graph.setNoDataErrorText(m_noDataErrorText);

    m_graph.setTimeAxisType(0);

    // If graphXML defines more series tags than the graph has series objects, process it here
    // to assign colors to the appropriate chart series; else ignore graphXML.
    if (m_bGraphXMLSeriesUsed && m_graphXMLSeriesCount > m_graph.getSeriesObjectCount())
    {
      try
      {
        _modifySeriesColor();
      }
      catch (SeriesOutOfRangeException e)
      {
        throw new BISvsException(e);
      }
    }

    // Order matters: chart-specific properties run first, then the ALWAYS flag is raised, then
    // defaults are overridden, and only after that are the base canvas, legend and series formats
    // applied on top.
    setChartSpecificProperties();
    _setDataLabelsVisibilityFlag();

    overrideChartDefaults();

    _setBaseChartProperties();
    setBaseChartLayoutAwareProperties();

    // Mobile images always get the tooltip callback, even when data labels are ALWAYS or NONE,
    // matching _disableTooltips, which returns early in a mobile context.
    if (m_bMobileContext)
    {
      _setTooltipCallback();
    }
  }

  private void _setBaseChartProperties() throws BISvsException
  {

    _setChartImageSizeAndBackground();
    setCanvasFormatProperties();
    setAnimationAndEffects();

    // Disable zoom and scroll.
    m_graph.setZoomAndScroll(0);

    // Disable legend scrolling.
    m_graph.setLegendScrolling(1);

    // Disable animation indicators set in DVT Layer.
    m_graph.setAnimationIndicators(0);

    setPlotAreaFormatProperties();
    _handleChartAutoLayout();
  }

  private void _handleChartAutoLayout()
  {

    // With auto layout off, the stored canvas size from _setChartImageSizeAndBackground, or
    // 640x330 if no canvas format was given, replaces the image size set earlier, and the plot
    // area fills the whole image from the origin.
    if (!m_cvDefn.getChartDisplay().shouldUseAutoLayout())
    {
      Dimension dim = new Dimension(m_canvasWidth, m_canvasHeight);
      m_graph.setImageSize(dim);

      m_graph.getPlotArea().setRect(new Rectangle(dim));
      m_graph.setAutoLayout(0);
    }
  }

  protected void setBaseChartLayoutAwareProperties() throws BISvsException
  {
    setLegendFormatProperties();
    setSeriesFormatPropertiesAndRuleBundle();
  }

  /**
   * Calls processSeriesFormatProperties() and setupGraphRuleBundle().
   * 
   * @throws BISvsException
   */
  protected void setSeriesFormatPropertiesAndRuleBundle() throws BISvsException
  {
    processSeriesFormatProperties();
    setupGraphRuleBundle();
  }

  /**
   * Creates a RuleBundle based on the conditional formatting rules from the ChartViewDefn and associates it with the
   * GraphRuleStyles engine.
   */
  protected void setupGraphRuleBundle()
  {
    // The double cast goes through Object because the style manager's declared type is not
    // assignable to GraphRuleStyles. The manager receives an empty bundle list when no conditional
    // formatting rules exist, which presumably clears any earlier bundles.
    GraphRuleStyles graphStyleManager = (GraphRuleStyles)(Object)m_graph.getGraphStyleManager();
    Vector<RuleBundle> ruleBundles = new Vector<RuleBundle>();
    RuleBundle ruleBundle = m_seriesFormattingEngine.getConditionalFormattingRuleBundle();
    if (!ChartUtils.isNull(ruleBundle))
    {
      ruleBundles.add(ruleBundle);
    }
    graphStyleManager.setBundles(m_graph, ruleBundles);
  }

  /**
   * Method sets the Chart Image Size and background properties
   */
  private void _setChartImageSizeAndBackground()
  {
    if (!ChartUtils.isNull(m_cvDefn.getFormat()) && !ChartUtils.isNull(m_cvDefn.getFormat().getCanvasFormat()))
    {
      ChartFormatSpec.CanvasFormat canvasFormat = m_cvDefn.getFormat().getCanvasFormat();
      int width = canvasFormat.width;
      int height = canvasFormat.height;

      // store the canvas dimensions.
      m_canvasWidth = width;
      m_canvasHeight = height;

      // if is section slider is displayed adjust image height to not cut off slider
      if (!ChartUtils.isNull(m_cvDefn.getSelections()))
      {
        Section sections = m_cvDefn.getSelections().getSections();

        if (!ChartUtils.isNull(sections)
            && (sections.getCategories().size() > 0 || sections.getHasMeasureLabels()))
        {
          // A slider takes 50 pixels from the height, but only when the height is over 50;
          // otherwise the smaller 10-pixel offset is used so the height cannot drop to zero or
          // below. For example, 330 becomes 280 with a slider and 320 without one.
          if (sections.shouldDisplaySectionsAsSlider() && height > SLIDER_HEIGHT)
          {
            height = height - SLIDER_HEIGHT;
          }
          else
          {
            height = height - CHART_HEIGHT_OFFSET;
          }
        }
        else
        {
          height = height - CHART_HEIGHT_OFFSET;
        }
      }

      // The image is drawn 2 pixels smaller on each axis than the adjusted canvas size; a 640x320
      // canvas gives a 638x318 image. The stored canvas fields keep the values before this
      // reduction.
      Dimension imageDimension = new Dimension(width - 2, height - 2);
      m_graph.setImageSize(imageDimension);

      if (!ChartUtils.isNull(canvasFormat.bgColor)
          && !ChartUtils.isNull(canvasFormat.bgColor.value) && canvasFormat.bgColor.value.length() > 0)
      {
        // Color.decode needs a number string such as "#RRGGBB" or "0xRRGGBB"; any other text
        // throws NumberFormatException.
        Color canvasColor = Color.decode(canvasFormat.bgColor.value);

        // Set gradient settings on the background
        SFX graphSFX = m_graph.getGraphBackground().getSFX();
        if (canvasFormat.showGradient)
        {

          // Set the fill type on the SFX which determines whether a gradient, solid color, texture
          // is used on the background.
          graphSFX.setFillType(2);

          // Set the direction and colors to the SFX
          _setGradientForBackground(graphSFX, canvasColor);
        }

        m_graph.getGraphBackground().setFillColor(canvasColor);
        m_graph.getGraphBackground().setFillTransparent(false);
      }
    }
    else
    {
      // default chart size is (640,330)
      Dimension imageDimension = new Dimension(640, 330);
      m_graph.setImageSize(imageDimension);
    }
  }

  private void _setGradientForBackground(SFX graphSFX, Color canvasColor)
  {
    // The existing direction, stop count and stop positions are written back unchanged; only the
    // stop colors are replaced.
    int numGradSteps = graphSFX.getGradientNumStops();
    graphSFX.setGradientDirection(graphSFX.getGradientDirection());
    graphSFX.setGradientNumStops(numGradSteps);

    // Set the colors needed for the gradient fill
    for (int i = 0; i < numGradSteps; i++)
    {
      graphSFX.setGradientStopColor(Color.WHITE, i);
      graphSFX.setGradientStopPosition(graphSFX.getGradientStopPosition(i), i);
    }
    // Stops 0 and 1 are then overwritten with the canvas color and a brighter version, and any
    // further stops stay white. This assumes at least two stops, otherwise the index is out of
    // range.
    graphSFX.setGradientStopColor(canvasColor, 0);
    graphSFX.setGradientStopColor(canvasColor.brighter(), 1);
  }

  /**
   * Method to set the common chart formatting properties of the base chart canvas
   * 
   * @throws BISvsException
   */
  protected void setCanvasFormatProperties() throws BISvsException
  {
    // With no format at all, tooltips are enabled and data labels are hidden; the title is not set
    // in this case.
    if (ChartUtils.isNull(m_cvDefn.getFormat()))
    {
      _setDefaultDataLabelsDisplay();
      return;
    }
    if (!ChartUtils.isNull(m_cvDefn.getFormat().getCanvasFormat()))
    {
      _setChartTitle();
      _setBorderColor();
      _setDataLabelsProperties();
    }
    else
    {

      _setDefaultTitle(null, (GraphTitle)m_graph.getTitle());
      m_graph.getTitle().setVisible(true);
    }
  }

  /**
   * Method will set the chart title and its properties.
   * 
   * @throws BISvsException
   */
  private void _setChartTitle() throws BISvsException
  {
    // set the title
    ChartTitle title = m_cvDefn.getFormat().getCanvasFormat().title;
    if (!ChartUtils.isNull(title))
    {
      // A custom title is set only when a caption display name exists; otherwise the graph title
      // is left untouched.
      if (title.mode == Title.TitleMode.CUSTOM)
      {
        if (!ChartUtils.isNull(title.caption) && !ChartUtils.isNull(title.caption.displayName))
        {
          String chartTitle = getCaptionText(title.caption);
          chartTitle = ChartUtils.appendHintChar(chartTitle, m_locale, getExportType());
          m_graph.getTitle().setText(chartTitle);
          m_graph.getTitle().setVisible(true);
        }
      }
      else
      {
        _setDefaultTitle(title.caption, (GraphTitle)m_graph.getTitle());
      }
      DisplayFormat displayFormat = title.displayFormat;

      GraphFont graphFont = ((GraphTitle)m_graph.getTitle()).getGraphFont();
      Font font = new Font();
      if (!ChartUtils.isNull(displayFormat))
      {
        FormatSpec formatSpec = displayFormat.getFormatSpec();

        if (!ChartUtils.isNull(formatSpec))
          font = formatSpec.getFont();
      }
      else
      {
        // The Title in the compact format (no displayFormat) is just a container of the Caption and Font.
        if (!ChartUtils.isNull(title.format))
        {
          // If the Font from title is not null and its style is null then make it bold
          font = title.format.getFont();
          // A caller-supplied font object is changed in place here, so the bold default stays on
          // the title format itself.
          if (!ChartUtils.isNull(font) && ChartUtils.isNull(font.style))
          {
            font.style = Font.FontStyle.BOLD;
          }
        }
        else
          // Just set the title to be bold by default
          font.style = Font.FontStyle.BOLD;
      }
      // The title font can be null when the format spec or title format returns none, so font
      // attributes are applied only if one exists.
      if (font != null)
      {
        ChartUtils.setGraphFontAttributes(graphFont, font);
      }
    }
    else
    {
      _setDefaultTitle(null, (GraphTitle)m_graph.getTitle());
    }
  }

  /**
   * Returns the full or truncated caption text.
   * @param in_caption      The caption object.
   * @return the full or truncated caption text.
   */
  protected String getCaptionText(Caption in_caption)
  {
    String captionText = in_caption.displayName;
    // Truncation happens only when the length is positive and shorter than the text; a length of
    // 0, or one at or beyond the text length, keeps the whole caption.
    if (!ChartUtils.isNull(captionText)
        && in_caption.isTruncate()
        && in_caption.getTruncateLength() > 0
        && in_caption.getTruncateLength() < captionText.length())
    {
      captionText = captionText.substring(0, in_caption.getTruncateLength());
    }
    return captionText;
  }

  /**
   * Defaults chart title caption to be based on the names of the measure columns.
   * 
   * @param caption The caption object.
   * @param graphTitle The GraphTitle object.
   * @throws BISvsException
   */
  private void _setDefaultTitle(Caption caption, GraphTitle graphTitle) throws BISvsException
  {
    // A null caption means the measure-name title is used untruncated, but the hint character is
    // still appended.
    graphTitle.setText(_getDefaultCaptionText(caption, getDefaultTitle()));
    graphTitle.setVisible(true);
  }

  /**
   * When Data labels are shown for series items.
   */
  private void _disableTooltips()
  {
    // Disable the tooltips
    if (m_bMobileContext)
    {
      // Keep tooltips enabled for mobile images
      return;
    }

    // Type 0 turns off marker, series and group tooltips, so data labels shown always or not at
    // all do not also show hover text.
    m_graph.setMarkerTooltipType(0);
    m_graph.setSeriesTooltipLabelType(0);
    m_graph.setGroupTooltipLabelType(0);
  }

  private void _setDefaultDataLabelsDisplay()
  {
    // Tooltips need to be turned on by default.
    _setTooltipCallback();

    // Default is not to dislay the data labels
    m_bDataLabelsVisible = false;
    setDataLabelsVisibility();
  }

  /*
   * Sets the tooltip callback on the graph.
   */
  private void _setTooltipCallback()
  {
    m_graph.setCustomToolTipCallback(getTooltipCallBack());
  }

  /**
   * Gets the default caption text. If caption.truncate is set, use truncated display text.
   * 
   * @param caption The caption.
   * @param text The default caption text.
   * @return The default caption text.
   */
  private String _getDefaultCaptionText(Caption caption, String text)
  {
    // truncate only when the caption is defined and caption text needs truncating.
    if (!ChartUtils.isNull(text) && !ChartUtils.isNull(caption)
        && caption.isTruncate() && caption.getTruncateLength() > 0
        && caption.getTruncateLength() < text.length())
    {
      text = text.substring(0, caption.getTruncateLength());
    }
    return ChartUtils.appendHintChar(text, m_locale, getExportType());
  }

  /**
   * Gets the tooltip callback
   *
   * @return CustomDVTToolTipCallback The tooltip callback.
   */
  protected CustomDVTToolTipCallback getTooltipCallBack()
  {
    return new CustomDVTToolTipCallback(m_dataSource, m_locale);
  }
  
  /**
   * This method returns the title of the chart built from the measure names on the measure edge.
   * 
   * @return The default title of the chart.
   * @throws BISvsException
   */
  protected String getDefaultTitle() throws BISvsException
  {
    StringBuilder measureNames = new StringBuilder();
    // Unused counters.
    int measureCount = 1;
    int memberCount = 1;

    // Maps measure keys to their names
    Map<Object, Object> keyValuePairsMap = new HashMap<Object, Object>();

    EdgeType measureEdgeType = m_dataSource.getMeasureEdgeType();
    boolean isMeasureEdgeDefined = m_cubeDataModel.hasEdge(measureEdgeType);

    if (isMeasureEdgeDefined)
    {
      int memberCnt = m_cubeDataModel.getEdgeExtent(measureEdgeType);
      int layerCount = m_cubeDataModel.getLayerCount(measureEdgeType);

      for (int edgeLayerIndex = 0; edgeLayerIndex < layerCount; edgeLayerIndex++)
      {
        // Only measure-list layers add entries, keyed by each member's KEY_VALUE and mapped to its
        // display value; members with a null name or key are skipped.
        if (m_cubeDataModel.isMeasureListLayer(measureEdgeType, edgeLayerIndex))
        {
          for (int edgeMemberIndex = 0; edgeMemberIndex < memberCnt; edgeMemberIndex++)
          {
            Object nameObj = m_cubeDataModel.getValue(measureEdgeType, edgeLayerIndex, edgeMemberIndex);
            Object keyObj = m_cubeDataModel.getValue(measureEdgeType, edgeLayerIndex, edgeMemberIndex,
                                                     CellProperty.KEY_VALUE);
            if (!ChartUtils.isNull(nameObj) && !ChartUtils.isNull(keyObj))
            {
              keyValuePairsMap.put(keyObj, nameObj);
            }
          }
        }
      }

      ChartFormatSpec chartFormat = m_cvDefn.getFormat();
      ChartSelections chartSelections = m_cvDefn.getSelections();
      /*
       * If format spec or Chart Selections missing there's no point going any further
       */
      if (ChartUtils.isNull(chartFormat) || ChartUtils.isNull(chartSelections))
        return measureNames.toString();

      if (ChartUtils.isNull(chartSelections.getMeasureColumns()))
        return measureNames.toString();

      List<MeasureColumn> measureColumnList = chartSelections.getMeasureColumns();
      int measureColumnListSize = measureColumnList.size();

      // Names are joined with ", " in measure-column order. Each matched map entry is removed, so
      // a measure named by two columns appears only once.
      for (int artIndex = 0; artIndex < measureColumnListSize; artIndex++)
      {
        MeasureColumn measureColumn = measureColumnList.get(artIndex);
        if (!ChartUtils.isNull(measureColumn) && !ChartUtils.isNull(measureColumn.getColumnId()))
        {
          String columnID = measureColumn.getColumnId();
          Object measureColumnName = null;

          // If qualified try quick look up
          if (columnID != null)
          {
            // An exact key match is tried first; if it fails, every remaining key whose string
            // form contains the column id is taken, so one column id can add several names.
            measureColumnName = keyValuePairsMap.get(columnID);
          }

          if (!ChartUtils.isNull(measureColumnName))
          {
            if (measureNames.length() > 0)
            {
              measureNames.append(", ");

            }
            measureNames.append(measureColumnName);

            keyValuePairsMap.remove(columnID);
          }
          else
          {
            if (!ChartUtils.isNull(columnID))
            {
              Iterator<Map.Entry<Object, Object>> it = keyValuePairsMap.entrySet().iterator();

              // WHILE
              while (it.hasNext())
              {
                Map.Entry<Object, Object> pair = it.next();

                String key = pair.getKey().toString();

                if (key.contains(columnID.toString()))
                {
                  Object nameObj = pair.getValue();

                  if (measureNames.length() > 0)
                  {
                    measureNames.append(", ");

                  }
                  measureNames.append(nameObj);
                  it.remove(); // this removes the current position from the map
                }
              } // END WHILE
            }
          }
        }
      }
    }

    return measureNames.toString();

  }

  /**
   * Method to set the border color
   */
  private void _setBorderColor()
  {
    // Stored as the strings "true" or "false" for getBorderUpdated. It is only reset when a canvas
    // format exists, and otherwise stays null.
    m_borderUpdated = "false";
    Border border = m_cvDefn.getFormat().getCanvasFormat().border;
    if (!ChartUtils.isNull(border))
    {
      // set the border color
      if (!ChartUtils.isNull(border.color) && !ChartUtils.isNull(border.color.value)
          && border.color.value.length() > 0)
      {
        m_borderColor = border.color.value;
        m_borderUpdated = "true";
      }
    }
  }

  /**
   * Method that sets the defaults and/or user specified DataLabels properties.
   *
   * @throws oracle.bi.nanserver.fwk.exception.BISvsException
   */
  private void _setDataLabelsProperties() throws BISvsException
  {
    ChartFormatSpec.CanvasFormat canvasFormat = ChartUtils.isNull(m_cvDefn.getFormat()) ? null : m_cvDefn.getFormat().getCanvasFormat();
    ChartFormatSpec.DataLabels dataLabels = ChartUtils.isNull(canvasFormat) ? null : canvasFormat.dataLabels;
    if (!ChartUtils.isNull(dataLabels))
    {
      if (!ChartUtils.isNull(dataLabels.display))
      {
        // ALWAYS shows labels and hides tooltips, NONE hides both, and ROLLOVER or DEFAULT shows
        // tooltips in the tooltip font; any other value only reapplies the current visibility
        // flag.
        if (dataLabels.display == DataLabelsDisplay.ALWAYS)
        {
          // show the data labels
          setMarkerTextCallbackForDataLabels();
          m_bDataLabelsVisible = true;

          if (!ChartUtils.isNull(dataLabels.textFormat))
          {
            Font font = dataLabels.textFormat.getFont();
            // Set the font attributes of the data labels.
            if (font != null)
            {
              ChartUtils.setGraphFontAttributes(this.getMarkerTextGraphFont(), font);
            }
          }

          // Disable the tooltips
          _disableTooltips();
        }
        else if (dataLabels.display == DataLabelsDisplay.NONE)
        {
          // Disable the tooltips
          _disableTooltips();
        }
        else if (dataLabels.display == DataLabelsDisplay.ROLLOVER
                 || dataLabels.display == DataLabelsDisplay.DEFAULT)
        {
          _setTooltipCallback();

          if (!ChartUtils.isNull(dataLabels.textFormat))
          {
            Font font = dataLabels.textFormat.getFont();
            // Set the font attributes of the tooltip.
            if (font != null)
            {
              ChartUtils.setGraphFontAttributes(m_graph.getToolTips().getGraphFont(), font);
            }
          }
        }

        // For NONE or ROLLOVER this still uses m_bDataLabelsVisible as earlier steps left it;
        // _setDataLabelsVisibilityFlag only ever sets it to true.
        setDataLabelsVisibility();
      }
      else
      {
        _setDefaultDataLabelsDisplay();
      }
      // Runs for every data-label display mode, including a null mode, as long as a DataLabels
      // block exists.
      setAdvDataLabelsOptions();
    }
    else
    {
      // Data lables not specified. Handle default
      _setDefaultDataLabelsDisplay();
    }
  }

  /**
   * This method should be implemented to modify DVT Style Node properties.
   */
  protected void setAdvDataLabelsOptions()
  {

  }

  protected void setMarkerTextCallbackForDataLabels() throws BISvsException
  {
    m_graph.setCustomMarkerTextCallback(new CustomDVTMarkerTextCallback(m_type, m_dataSource));
  }

  /**
   * Method that displays the data labels.
   */
  protected void setDataLabelsVisibility()
  {
    m_graph.getMarkerText().setVisible(m_bDataLabelsVisible);
  }

  /**
   * Method to apply any additional animation and/or effects to the chart
   */
  protected void setAnimationAndEffects()
  {
    ChartDisplay chartDisplay = m_cvDefn.getChartDisplay();
    if (chartDisplay.shouldAnimateOnDisplay())
    {
      m_graph.setAnimationOnDisplay(1);
    }

    // With no style, the 3D effect setting of the graph is left untouched; any effect other than
    // 3D falls back to 2D.
    if (!ChartUtils.isNull(chartDisplay.getStyle()))
    {
      if (!ChartUtils.isNull(chartDisplay.getStyle().effect))
      {
        switch (chartDisplay.getStyle().effect)
        {
          case EFFECT_2D :
            m_graph.set3DEffect(false);
            break;
          case EFFECT_3D :
            m_graph.set3DEffect(true);
            break;
          default :

            m_graph.set3DEffect(false);
        }
      }
      else
      {
        m_graph.set3DEffect(false);
      }
    }

  }

  /**
   * Method that sets legend formatting properties including position
   */
  protected void setLegendFormatProperties()
  {
    ChartFormatSpec format = m_cvDefn.getFormat();
    ChartSelections chartSelections = m_cvDefn.getSelections();

    if (ChartUtils.isNull(format) || ChartUtils.isNull(chartSelections)
        || ChartUtils.isNull(chartSelections.getMeasureColumns()))
      return;

    int groupCount = 0;
    int seriesCount = 0;
    
    // The row edge is treated as the series edge for the legend checks.
    final EdgeType seriesEdge = EdgeType.ROW_EDGE;
    int seriesMemberCount = m_cubeDataModel.getEdgeExtent(seriesEdge);
    int rowEdgeLayerCount = m_cubeDataModel.getLayerCount(seriesEdge);

    LegendFormat legendFormat = format.getLegendFormat();
    LegendArea legendArea = m_graph.getLegendArea();
    if (!ChartUtils.isNull(legendFormat))
    {
      // show the Legend
      if (!ChartUtils.isNull(legendFormat.position))
      {
        switch (legendFormat.position)
        {
          case DEFAULT :
            _setDefaultLegendPosition(seriesMemberCount, rowEdgeLayerCount);
            break;
          case TOP :
          case BOTTOM :
          case LEFT :
          case RIGHT :
            _setLegendPosition(m_graph, legendFormat.position, seriesMemberCount);
            break;
          case NONE :
            // NONE only hides the legend. The border, fill and font below are still applied to it.
            legendArea.setVisible(false);
            break;
          default :
            break;
        }
      }
      else
      {
        _setDefaultLegendPosition(seriesMemberCount, rowEdgeLayerCount);
      }

      // Set border transparent of the legend to false
      legendArea.setBorderTransparent(false);

      // set border color. Default is transparent if not set.
      if (legendFormat.border != null
          && legendFormat.border.color != null
          && legendFormat.border.color.toString().length() > 0)
      {
        String strColor = legendFormat.border.color.toString();
        // The color string is assumed to start with one prefix character, such as '#', that is
        // replaced with "0x"; "#FF0000" becomes "0xFF0000".
        Color color = Color.decode("0x" + strColor.substring(1));
        legendArea.setBorderColor(color);
      }
      else
      {
        legendArea.setBorderColor(ChartUtils.COLOR_TRANSPARENT);
      }

      // The fill is made opaque only when transparentFill is explicitly false and a fill color is
      // given; if transparentFill is null the legend is transparent.
      if (!ChartUtils.isNull(legendFormat.transparentFill) && legendFormat.transparentFill == false)
      {

        if (!ChartUtils.isNull(legendFormat.fillColor) && legendFormat.fillColor.toString().length() > 0)
        {
          String strColor = legendFormat.fillColor.toString();
          Color color = Color.decode("0x" + strColor.substring(1));

          legendArea.setFillColor(color);
          legendArea.setFillTransparent(false);
        }
      }
      else
      {
        legendArea.setFillTransparent(true);
      }

      // Set the font attributes of the legend.
      GraphFont graphFont = m_graph.getLegendText().getGraphFont();
      if (!ChartUtils.isNull(legendFormat.textFormat))
      {
        Font font = legendFormat.textFormat.getFont();
        if (font != null)
        {
          ChartUtils.setGraphFontAttributes(graphFont, font);
        }
      }
    }
    else
    {
      // Legend format is not defined - apply defaults
      _setDefaultLegendPosition(seriesMemberCount, rowEdgeLayerCount);
    }
  }

  private void _setLegendPosition(CommonGraph graph, LegendPosition pos, int seriesCount)
  {
    // legend positions: 0 top, 1 bottom, 2 right, 3 left
    int newPos = 2;

    // Visibility for explicit positions depends only on the row-edge layer count, not on the
    // series count, so a single series with at least one row layer still shows its legend.
    boolean isVisible = isLegendVisible(seriesCount, m_cubeDataModel.getLayerCount(EdgeType.ROW_EDGE));
    graph.getLegendArea().setVisible(isVisible);
    if (!isVisible)
      return;

    switch (pos)
    {
      case TOP :
        newPos = 0;
        break;
      case BOTTOM :
        newPos = 1;
        break;
      case RIGHT :
        newPos = 2;
        break;
      case LEFT :
        newPos = 3;
        break;
    }

    graph.getLegendArea().setPosition(newPos);
  }
  
  /**
   * The arguments are the row-edge member count and layer count; the parameter names do not match
   * them.
   */
  private void _setDefaultLegendPosition(int groupCount, int seriesCount)
  {
    if (isLegendVisibleByDefault(groupCount, seriesCount))
    {
      if(ChartUtils.isBidiLocale(m_locale))
      {
        // Default legend position must be on left for bidi locales
        m_graph.getLegendArea().setPosition(3);
      }
      else
      {
        m_graph.getLegendArea().setPosition(2);
      }
    }
    else
    {
      m_graph.getLegendArea().setVisible(false);
    }
  }

  /**
   * Method used to determine whether the legend should be displayed by default. Default is to not display the legend if there is only 1 group/series.
   * 
   * @param seriesMemberCount
   * @param layerCount
   * 
   * @return boolean
   */
  protected boolean isLegendVisibleByDefault(int seriesMemberCount, int layerCount)
  {
    // The legend is shown by default only when there is more than one series member or more than
    // one row layer.
    if (seriesMemberCount > 1 || layerCount > 1)
    {
      return true;
    }
    return false;
  }

  /**
   * Method used to determine whether the legend should be displayed.
   *
   * @param seriesCount
   * @param layerCount
   * @return boolean
   */
  protected boolean isLegendVisible(int seriesCount, int layerCount)
  {
    boolean visible = false;

    // Any row layer makes the legend visible; the series count is ignored here.
    if (layerCount > 0)
    {
      visible = true;
    }

    return visible;
  }

  /**
   * Method that applies the series formatting using the defined Conditional, Sequential and Positional formatting options.
   */
  protected void processSeriesFormatProperties() throws BISvsException
  {
    ChartFormatSpec chartFormat = m_cvDefn.getFormat();
    if (ChartUtils.isNull(chartFormat))
    {
      m_seriesFormattingEngine = getSeriesFormattingEngine(new SeriesFormat());
      return;
    }

    SeriesFormat seriesFormat = chartFormat.getSeriesFormat();
    // With no series format or format groups the engine is built with no groups: it applies no
    // rules, but setupGraphRuleBundle and the subclasses still read it.
    if (ChartUtils.isNull(seriesFormat) || ChartUtils.isNull(seriesFormat.getFormatGroups()))
    {
      m_seriesFormattingEngine = getSeriesFormattingEngine(new SeriesFormat());
      return;
    }

    m_seriesFormattingEngine = getSeriesFormattingEngine(seriesFormat);

    // If graphXML series were used and more are used in graphXML than series, pass this along to formatting engine here
    if (m_bGraphXMLSeriesUsed && m_graphXMLSeriesCount > m_graph.getSeriesObjectCount())
    {
      m_seriesFormattingEngine.setGraphXMLSeriesUsed(true);
      m_seriesFormattingEngine.getPositionalFormatter().setGraphXMLSeriesUsed(true);
      // The positional formatter is told the graphXML series count, not the graph's series object
      // count, so its cycle matches the one used in _modifySeriesColor.
      m_seriesFormattingEngine.getPositionalFormatter().setSeriesObjectCount(m_graphXMLSeriesCount);
    }

    m_seriesFormattingEngine.start();
  }

  protected SeriesFormattingEngine getSeriesFormattingEngine(SeriesFormat seriesFormat)
  {
    return new SeriesFormattingEngine(m_graph, m_type, m_subType, m_cubeDataModel, m_dataSource, m_bSparseData,
                                      seriesFormat.getFormatGroups(), m_cvDefn.getSelections());
  }

  /**
   * Method to apply the PlotArea format properties first on all charts
   */
  protected void setPlotAreaFormatProperties()
  {
    if (!ChartUtils.isNull(m_cvDefn.getFormat()))
    {
      ChartFormatSpec.PlotAreaFormat plotArea = m_cvDefn.getFormat().getPlotAreaFormat();
      if (!ChartUtils.isNull(plotArea))
      {
        // The length test is greater than 1, so a lone prefix character such as "#" is skipped
        // before substring(1) runs; a longer value must start with one prefix character.
        if (!ChartUtils.isNull(plotArea.fillColor)
            && !ChartUtils.isNull(plotArea.fillColor.value) && plotArea.fillColor.value.length() > 1)
        {
          String fillColor = plotArea.fillColor.value;
          m_graph.getPlotArea().setFillColor(Color.decode("0x" + fillColor.substring(1)));
          m_graph.getPlotArea().setFillTransparent(false);
        }
      }
    }
  }

  private void _setDataLabelsVisibilityFlag()
  {
    ChartFormatSpec.CanvasFormat canvasFormat = ChartUtils.isNull(m_cvDefn.getFormat()) ? null : m_cvDefn.getFormat().getCanvasFormat();
    ChartFormatSpec.DataLabels dataLabels = ChartUtils.isNull(canvasFormat) ? null : canvasFormat.dataLabels;

    // Check if data labels is always on
    if (!ChartUtils.isNull(dataLabels) && !ChartUtils.isNull(dataLabels.display)
        && dataLabels.display == DataLabelsDisplay.ALWAYS)
    {
      m_bDataLabelsVisible = true;
    }
  }

  // Localize scale abbreviations for BI components
  public boolean isLocaleBasedScaleAbbreviation()
  {
    return m_bLocaleBasedScaleAbbreviation;
  }

  public void setLocaleBasedScaleAbbreviation(boolean in_value)
  {
    m_bLocaleBasedScaleAbbreviation = in_value;
  }

  protected int getSeriesCount()
  {
    return getCount(EdgeType.ROW_EDGE);
  }

  protected int getGroupCount()
  {
    return getCount(EdgeType.COLUMN_EDGE);
  }

  /**
   * Returns 0 when the edge is absent instead of asking the model for its extent.
   */
  protected int getCount(EdgeType edgeType)
  {
    int edgeCount = 0;
    boolean isEdgeDefined = m_cubeDataModel.hasEdge(edgeType);
    if (isEdgeDefined)
    {
      edgeCount = m_cubeDataModel.getEdgeExtent(edgeType);
    }

    return edgeCount;
  }

  /**
   * 
   * @return the width of the canvas area.
   */
  public int getCanvasWidth()
  {
    return m_canvasWidth;
  }

  /**
   * 
   * @return the height of the canvas area.
   */
  public int getCanvasHeight()
  {
    return m_canvasHeight;
  }

  /**
   * 
   * @param in_bMobileContext whether the ViewObject is being composed to render for a mobile context.
   */
  public void setMobileContext(boolean in_bMobileContext)
  {
    m_bMobileContext = in_bMobileContext;
  }

  /**
   * 
   * @param locale
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Set the exporttype
   */
  public void setExportType(String in_ExportType)
  {
    m_exportType = in_ExportType;
  }

  /**
   * 
   * @return the export type the ViewObject is being composed for.
   */
  public String getExportType()
  {
    return m_exportType;
  }

  /**
   * Sets error text for no data
   * @param in_text
   */
  public void setNoDataErrorText(String in_text)
  {
    m_noDataErrorText = in_text;
  }

  /**
   * Get the GraphFont used for the Data Labels Text
   */
  protected GraphFont getMarkerTextGraphFont()
  {
    return m_graph.getMarkerText().getGraphFont();
  }

  /**
   * Complex method that sets chart specific properties including DataLabels and Axis formatting.
   *
   * @throws oracle.bi.nanserver.fwk.exception.BISvsException
   */
  protected abstract void setChartSpecificProperties() throws BISvsException;

  /**
   * Default overrides for default DVT chart properties. Added to this method on an as needed basis and the logic should be consistent across all
   * chart types
   */
  protected void overrideChartDefaults()
  {
  }

  public BaseDVTCubeDataModelAdapter getDataSource()
  {
    return m_dataSource;
  }

  public String getBorderColor()
  {
    return m_borderColor;
  }

  public String getBorderUpdated()
  {
    return m_borderUpdated;
  }
}
