package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.AxisChartComposer;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.BaseChartComposer;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.ChartComposerFactory;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphConstants;
import oracle.dss.graph.GraphEventHandler;
import oracle.dss.graph.O1Axis;
import oracle.dss.graph.X1Axis;
import oracle.dss.graph.Y1Axis;
import oracle.dss.graph.Y2Axis;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 * Builds DVT chart output (PNG, SWF, SVG, XML) from a view definition and cube model; setupChart
 * must run before any export, because every export reads _graph and m_chartComposer.
 */
public class DVTChartProcessor extends ChartProcessorBase
{
  protected CommonGraph  _graph;        // dvt flash/html5 chart object

  /**
   * Concatenated per-page data states, each wrapped in a biDataState tag; written first by
   * generateChartState.
   */
  private String         _dataState;
  private BaseChartComposer   m_chartComposer;
  private String[]  _waterfallStrings;


  private static String PROPID_OVERALL_MAX_Y1 = "overAllMaxY1";
  private static String PROPID_OVERALL_MAX_Y2 = "overAllMaxY2";
  private static String PROPID_OVERALL_MAX_X1 = "overAllMaxX";
  private static String PROPID_OVERALL_MIN_Y1 = "overAllMinY1";
  private static String PROPID_OVERALL_MIN_Y2 = "overAllMinY2";
  private static String PROPID_OVERALL_MIN_X1 = "overAllMinX";
  
  /**
   * Overall scale limits for slider charts; null when the data edge has no value for the property
   * or the slider path is not taken.
   */
  private Double m_maxY1;
  private Double m_maxY2;
  private Double m_maxX1;
  private Double m_minY1;
  private Double m_minY2;
  private Double m_minX1;
  

  //------------------------------------------------------------------------------

  public DVTChartProcessor(BaseGraphViewDefn chartViewDefn, CubeDataModel cubeDataModel, ChartViewGenSvsOpts.ChartClientID chartClientID, 
                           String  chartState,
                           String  chartEvent,
                           String  chartMode,
                           boolean bCompressXMLData,
                           boolean bMobileContext,
                           boolean bTestAutomation,
                           int     sliderTicks,
                           String  locale,
                           ChartViewGenSvsOpts.ChartSkinXML skinXML,
                           String  errorMessageOne,
                           String  errorMessageTwo,
                           String  errorMessageThree,
                           String  errorMessageTimeSeriesIncompatibleData,
                           String[] waterfallStrings,
                           String  exportType
                         ) throws BISvsException
  {
    super(chartViewDefn,cubeDataModel,chartClientID,chartState,chartEvent,chartMode,bCompressXMLData,bMobileContext,bTestAutomation,sliderTicks,locale,skinXML,
          errorMessageOne, errorMessageTwo, errorMessageThree, exportType);
  
    
    _waterfallStrings = waterfallStrings;
    
    _dataState = "";
    
    // Limits are read only for an HTML5 slider with more than one tick, which matches the
    // condition in compose() that passes them to the composer.
    if(isExportTypeHTML5() && _isSliderEnabled() && getSliderTicks() > 1)
    {
      m_maxY1 = _getScaleLimit(PROPID_OVERALL_MAX_Y1);
      m_maxY2 = _getScaleLimit(PROPID_OVERALL_MAX_Y2);
      m_maxX1 = _getScaleLimit(PROPID_OVERALL_MAX_X1);

      
      m_minY1 = _getScaleLimit(PROPID_OVERALL_MIN_Y1);
      m_minY2 = _getScaleLimit(PROPID_OVERALL_MIN_Y2);
      m_minX1 = _getScaleLimit(PROPID_OVERALL_MIN_X1);
    }
  }
  

  public CommonGraph setupChart() throws BISvsException
  {

    // create a new graph object
    _graph = new CommonGraph();
    
    // set the locale of the graph
    _graph.setLocale(getLocale());
    
    // IOException from the skin stream is wrapped so callers only see BISvsException.
    try
    {
      // apply style for flash/html5
      _applyChartStyle();
    }
    catch(IOException e)
    {
      throw new BISvsException(e);
    }

    // create chart composer from ChartViewDefn
    createComposer();
    
    // Needs the composer, so createComposer must come first.
    m_chartComposer.getDataSource().setTestAutomationMode(isTestAutomation());

    // Pass along expected locale information to datasource.
    m_chartComposer.getDataSource().setLocaleAndExportType(getLocale(), getExportType());
    
    // Compose the graph
    compose();
    
    // Must come after compose so the selection and cursor settings are applied to the composed
    // graph.
    _setupSelectionFeedbackDataCursor();

    // apply chart state to graph
    applyChartState();
    
    return _graph;
  }

  //------------------------------------------------------------------------------
  @Override
  protected void generatePNG(OutputStream stream) throws BISvsException
  {

    // Rebuilds the graph on every export; the writer callback below reads the composer made here.
    setupChart();

    // set callback for xml writer before calling exporter
    _setXMLWriterCallback();

    // export to png
    try
    {
      _graph.exportToPNGWithException(stream);
    }
    catch(Exception e)
    {
      throw new BISvsException(e);
    }
  }
  
  public CommonGraph getComposedGraph()
  {
    return _graph;
  }
  
  @Override
  protected Enumeration<?> getPNGImageMapEnumeration()
  {
    // support for map areas
    return _graph.getImagemapEnumeration(-1);
  }

  //------------------------------------------------------------------------------
  @Override
  protected void generateSWF(OutputStream stream) throws BISvsException
  {

    setupChart();

    // set callback for xml writer before calling exporter
    _setXMLWriterCallback();

    // export to swf
    try
    {
      // Width and height come from the graph image size set during setupChart.
      exportToSWFWithException(stream, -1, "UTF-8", _graph.getImageSize().getWidth(), _graph.getImageSize().getHeight());
    }
    catch(Exception e)
    {
      throw new BISvsException(e);
    }
  }

  //------------------------------------------------------------------------------
  /**
   * Convenience method to write graph data to supplied outputstream in XML format.
   */
  protected void exportToXML(OutputStream stream) throws BISvsException
  {
    try
    {
      // Uses 0 and a null encoding, unlike the SWF export, which passes -1 and UTF-8.
      _graph.exportToXMLWithException(stream, 0, null);
    }
    catch(Exception e)
    {
      throw new BISvsException(e);
    }
  }

//------------------------------------------------------------------------------
  /**
   * Convenience method to write graph data to supplied StringWriter in XML format.
   */
  @Override
  protected void exportToXMLWithExceptionForExportingSWF(StringWriter stream) throws BISvsException
  {
    try
    {
      _graph.exportToXMLWithException(stream, -1, "UTF-8");
    }
    catch(Exception e)
    {
      throw new BISvsException(e);
    }
  }

//------------------------------------------------------------------------------
  @Override
  protected void generateSVG(OutputStream stream) throws BISvsException
  {
    // compose a graph for SVG
    setupChart();
    _setXMLWriterCallback();
    try
    {
      _graph.exportToSVGWithException(stream, 1, "UTF-8");
    }
    catch(Exception e)
    {
      throw new BISvsException(e);
    }
  }

  /**
   * Constructs XML from DVT graph
   *
   * @param stream the output stream
   * @throws BISvsException
   */
  @Override
  protected void generateXML(OutputStream stream) throws BISvsException
  {
    // Counts rendered sections only; skipped sections do not use up slider ticks.
    int pageCount = 0;
    boolean bHasAtLeastOneSection = false;

    CubeDataModel cubeDataModel = this.getCubeModel();
    
    // Stops at the slider tick count. For example, with 10 slices and 3 ticks, at most 3 rendered
    // pages are written.
    for (int i = 0; i < getSectionSlices() && pageCount < getSliderTicks(); i++)
    {
      // The slice must be set before setupChart so the composer reads this section's data.
      cubeDataModel.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, i);
      setupChart();
      if(shouldRenderSection(cubeDataModel))
      {
        pageCount++;
        // Pages after the first are preceded by a split marker, and _exportGraphToXML also adds a
        // ppr tag for them.
        if(bHasAtLeastOneSection)
          writeToStream("~~~~~!splithere!~~~~~", stream);
        // Appends this page's wrapped state; the page index is the slice index, not the rendered
        // count.
        _dataState += _exportGraphToXML(stream, i, bHasAtLeastOneSection);
        bHasAtLeastOneSection = true;
      }
    }

    // Without sections the loop never runs, so a single page 0 is exported and its state replaces
    // any earlier one.
    if(getSectionSlices()==0)
    {
      // no sections: a single graph is exported
      setupChart();
      _dataState = _exportGraphToXML(stream, 0, false);
    }
  }

  /**
   * write out dataState and XML.
   * @param stream
   */
  private String _exportGraphToXML(OutputStream stream, int iPage, boolean bHasAtLeastOneSection) throws BISvsException
  {
    try
    {
      String  chartEvent = getChartEvent();
      String  chartState = getChartState();

      // Before exporting xml make sure that XMLWriterCallBack is set for it.
      _setXMLWriterCallback();

      // the data state of each page is wrapped in <biDataState page="..."> and </biDataState>
      String startTag = "<biDataState page=\"" + iPage + "\">";
      String endTag   = "</biDataState>";

      // The end tag is searched from the start tag's position, so a later page's end tag is never
      // matched. If the start tag is missing, the index is -1, and the search starts from 0.
      int indexOfDataState = chartState.indexOf(startTag);
      int indexOfDataStateEnd = chartState.indexOf(endTag, indexOfDataState);

      if(indexOfDataState >= 0 && indexOfDataStateEnd >=0)
      {
        // The saved state must be applied before the event, because the event may change the same
        // ranges.
        _setDataState(chartState.substring(indexOfDataState + startTag.length(), indexOfDataStateEnd));
      }

      // apply chart event after applying dataState
      if(chartEvent != null && chartEvent.length() > 0)
      {
        // apply chart event
        decodeAndProcessEvent(chartEvent, iPage);
      }

      if(bHasAtLeastOneSection)
      {
        writeToStream("<ppr/>", stream);
      }

      exportToXML(stream);

      // Read after export, so it reflects the event and the composed axes.
      return startTag + _getDataState() + endTag;
    }
    catch(Exception e)
    {
      throw new BISvsException(e);
    }
  }

  private void _setXMLWriterCallback()
  {
    // A new callback is made per call, bound to the current composer's data source.
    _graph.setXMLWriterCallback(new BIGraphXMLWriterCallback(getChartClientID(), m_chartComposer.getDataSource(), getViewDefn().getChartType()));
  }


  /**
   * set data cursor and setDataSelection feedback depending on target device/resolution of end user.
   * Call it just before exporting.
   */
  private void  _setupSelectionFeedbackDataCursor()
  {
    // Selection and cursor settings apply only to HTML5 output.
    if(!isExportTypeHTML5())
    {
      return;
    }

    _graph.setDataSelection(GraphConstants.DataSelection.single);

    if(isMobileContext())
    {
      _graph.setDataCursor(GraphConstants.DataCursor.OFF);
    }
  }

  /**
   * Applies the base style/skin to be used by this chart.
   * @throws IOException
   */
  private void _applyChartStyle() throws IOException, BISvsException
  {
    // Closed in finally on every path, including a null stream.
    InputStream is = null;
    try
    {
      // set base style
      is = getSkinXMLStyleStream();
      if(is != null)
      {
        _graph.setStyleStream(null, is);
      }
    }
    catch (BIParseException e)
    {
      throw new BISvsException(e);
    }
    catch (BISAXException se)
    {
      throw new BISvsException(se);
    }
    catch(BIIOException ioe)
    {
      throw new BISvsException(ioe);
    }
    catch(FileNotFoundException ffie)
    {
      // Ignore: a missing skin file leaves the default style in place.
    }
    catch(IOException ioe)
    {
      throw new BISvsException(ioe);
    }
    finally
    {
      safeCloseInputSteam(is);
    }
  }

  /**
   * this will reset the o1 group range and the x1, y2 and y1 axis ranges as given in dataState.
   *
   * @param dataState
   */
  private void _setDataState(String dataState)
  {
    String[] tokens = dataState.split(";");
    int startIndex = 0;

    O1Axis o1Axis = _graph.getO1Axis();

    // The two group tokens are always consumed, even without an O1 axis, so later indexes stay
    // aligned.
    int startGroup = Integer.valueOf(tokens[startIndex++]);
    int displayGroups = Integer.valueOf(tokens[startIndex++]);
    
    // group range only when there is an o1 axis
    if(o1Axis != null)
    {
      _graph.setStartGroup(startGroup);
      _graph.setDisplayGroups(displayGroups);
    }
    
    X1Axis x1Axis = _graph.getX1Axis();
    
    // Each axis always has two tokens, as written by _getDataState; they are applied only when
    // that axis exists.
    if(x1Axis!=null)
    {
      double min = Double.valueOf(tokens[startIndex++]);
      double max = Double.valueOf(tokens[startIndex++]);

      // Auto-scaling is turned off so the restored min and max are kept.
      x1Axis.setAxisMaxAutoScaled(false);
      x1Axis.setAxisMinAutoScaled(false);
      x1Axis.setAxisMinValue(min);
      x1Axis.setAxisMaxValue(max);
    }
    else
    {
      startIndex += 2;
    }
    
    Y2Axis y2Axis = _graph.getY2Axis();
    
    if(y2Axis!=null)
    {
      double min = Double.valueOf(tokens[startIndex++]);
      double max = Double.valueOf(tokens[startIndex++]);
      y2Axis.setAxisMaxAutoScaled(false);
      y2Axis.setAxisMinAutoScaled(false);
      y2Axis.setAxisMinValue(min);
      y2Axis.setAxisMaxValue(max);
    }
    else
    {
      startIndex += 2;
    }

    //apply axis scaling
    Y1Axis y1Axis = _graph.getY1Axis();

    if(y1Axis!=null)
    {
      double min = Double.valueOf(tokens[startIndex++]);
      double max = Double.valueOf(tokens[startIndex++]);
      y1Axis.setAxisMaxAutoScaled(false);
      y1Axis.setAxisMinAutoScaled(false);
      y1Axis.setAxisMinValue(min);
      y1Axis.setAxisMaxValue(max);
    }
    
  }

  /**
   * this returns dataState of a graph. dataState stores following properties.
   * Start group and display groups of the o1 axis
   * X1 axis min and max
   * Y2 axis min and max
   * Y1 axis min and max
   *
   * @return
   */
  private String _getDataState()
  {
    int startGroup = 0;
    int displayGroups = 0;

    // group range only when there is an o1 axis
    if(_graph.getO1Axis() != null)
    {
      startGroup = _graph.getStartGroup();
      displayGroups = _graph.getDisplayGroups();
    }

    // axes info
    double axisMinValueX1 = 0 ;
    double axisMaxValueX1 = 0;
    double axisMinValueY2 = 0;
    double axisMaxValueY2 = 0;
    double axisMinValueY1 = 0;
    double axisMaxValueY1 = 0;


    X1Axis x1Axis = _graph.getX1Axis();

    if(x1Axis!=null)
    {
      axisMinValueX1 = x1Axis.getAxisMinValue();
      axisMaxValueX1 = x1Axis.getAxisMaxValue();
    }
    
    Y2Axis y2Axis = _graph.getY2Axis();
    
    if(y2Axis!=null)
    {
        axisMinValueY2 = y2Axis.getAxisMinValue();
        axisMaxValueY2 = y2Axis.getAxisMaxValue();
    }

    Y1Axis y1Axis = _graph.getY1Axis();

    if(y1Axis!=null)
    {
        axisMinValueY1 = y1Axis.getAxisMinValue();
        axisMaxValueY1 = y1Axis.getAxisMaxValue();
    }

    StringBuilder sb = new StringBuilder();
    sb.append(startGroup).append(";");
    sb.append(displayGroups).append(";");
    sb.append(axisMinValueX1).append(";");
    sb.append(axisMaxValueX1).append(";");
    sb.append(axisMinValueY2).append(";");
    sb.append(axisMaxValueY2).append(";");
    sb.append(axisMinValueY1).append(";");
    sb.append(axisMaxValueY1);

    return sb.toString();
  }

  /**
   * This method decodes and process chart events passed but it does not reset event in chartState.
   * So this method should be used to apply event after applying chartState.
   *
   */
  private void decodeAndProcessEvent(String event, int iPage) throws BISvsException
  {
    try
    {
      JSONObject jsonObj = new JSONObject(event);
      if(jsonObj.getInt("page") != iPage)
      {
        // events should not be applied on wrong child chart
        return;
      }

      Iterator<?> iterator = jsonObj.keys();
      HashMap<String, String> originEventObject = new HashMap<String, String>();

      while(iterator.hasNext())
      {
        String key = (String)iterator.next();
        String value = jsonObj.getString(key);
        
        // Page is the routing key, not an event property, so it is not passed to the handler.
        if(key.equals("page"))
          continue; 
        
        originEventObject.put(key, value);
      }
      
      GraphEventHandler.handleEvent(_graph, originEventObject);
    }
    catch (JSONException e)
    {
      throw new BISvsException(e);
    }

    // set the graph name again after handling the event
    String chartName = getChartClientID().getId();
    _graph.setName(chartName);

  }

  /**
   * Generates the section of ppr-chart response that describes the state of the chart.  The state of
   * the chart is composed of two parts: the data-state, followed by the graph state, which is the
   * XML of the graph itself.
   *
   * @param stream where the section will be written
   * @throws BISvsException if this could not be written to the stream
   */
  @Override
  public void generateChartState(OutputStream stream) throws BISvsException
  {
    // The data state is written before the graph XML, which is the order applyChartState and
    // _exportGraphToXML parse it in.
    String xml = _graph.getXMLAsString();
    
    writeToStream(_dataState, stream);
    writeToStream("<biGraphState>", stream );
    writeToStream(xml, stream);
    writeToStream("</biGraphState>", stream);
  }
  
  /**
   * Generates the section of ppr-chart response that describes current size of canvas and <br>
   * whether the border was updated and its color.
   * @param stream where the section will be written
   * @throws BISvsException if this could not be written to the stream
   */
  @Override
  public void generateCanvasSize(OutputStream stream) throws BISvsException
  {
    String xmlOutput = "<canvasSize update=\"" + m_chartComposer.getBorderUpdated() +
                       "\" width=\"" + m_chartComposer.getCanvasWidth() +
                       "\" height=\"" + m_chartComposer.getCanvasHeight() +
                       "\"  borderColor=\"" + m_chartComposer.getBorderColor() +
                       "\"  />";  
    
    writeToStream(xmlOutput, stream );
  }

  /**
   * Generates the chart specific section of ppr-chart response, the slider labels.
   *
   * @param stream where the section will be written
   * @throws BISvsException if this could not be written to the stream
   */
  @Override
  public void generateChartSpecificProperties(OutputStream stream) throws BISvsException
  {
    generateSliderLabelsXML(stream, getCubeModel());
  }


  /**
   * this will apply chart state to chart
   * state is serialized complete graph object.
   */
  private void applyChartState() throws BISvsException
  {
    try
    {
      String chartState = getChartState();
      
      int startTagIndex = chartState.indexOf("<biGraphState>");
      int endTagIndex   = chartState.indexOf("</biGraphState>");
      
      if(startTagIndex>=0 && endTagIndex>=0)
      {
        String graphState = chartState.substring(startTagIndex + "<biGraphState>".length(), endTagIndex);
        
        _graph.setXML(graphState, 0);
      }
    }
    catch (BIParseException e)
    {
      throw new BISvsException(e);
    }
    catch (BISAXException se)
    {
      throw new BISvsException(se);
    }
    catch (BIIOException ioe)
    {
      throw new BISvsException(ioe);
    }
  }
  
  protected void createComposer() throws BISvsException
  {
    // The graph is named before the composer is built from it.
    String chartName = getChartClientID().getId();
    _graph.setName(chartName);

    m_chartComposer = ChartComposerFactory.getChartComposer(_graph, getViewDefn(), getCubeModel(), _errorMessageOne, _errorMessageTwo, _errorMessageThree, _waterfallStrings);
    m_chartComposer.setTestAutomation(isTestAutomation());
    m_chartComposer.setLocaleBasedScaleAbbreviation(isLocaleBasedScaleAbbreviation());
  }
  
  protected void compose() throws BISvsException
  {
    // pass mobile context, locale and export type to chart composer
    m_chartComposer.setMobileContext(isMobileContext());
    m_chartComposer.setLocale(getLocale());
    m_chartComposer.setExportType(getExportType());

    String chartEvent = getChartEvent();
    // True when no event is present, meaning the chart is being composed for the first time.
    boolean appliedOnInitialChart = chartEvent == null || chartEvent.length() <= 0;
    
    if(this._isSliderEnabled() && isExportTypeHTML5() && getSliderTicks() > 1)
    {
      // Animation is turned off for slider pages, and the shared limits are passed to axis charts
      // so every slider page uses the same scale.
      this.getViewDefn().getChartDisplay().setAnimateOnDisplay(false);
     

      if(m_chartComposer instanceof AxisChartComposer)
      {
        ((AxisChartComposer)m_chartComposer).setMinMaxValueForAxisSync(m_maxX1, m_maxY1, m_maxY2, m_minX1, m_minY1, m_minY2);
      }
    }

    // compose the dvt graph
    m_chartComposer.compose(appliedOnInitialChart);   
  }
  
  //------------------------------------------------------------------------------
    /**
   * Returns the first non-null value of the given property on the data edge as a Double.
   *
   * @param para
   * @return the value, or null if none is found
   */
  private Double _getScaleLimit(String para)
  {
    Object value = null;
    boolean isNullCell = true;
    
    CubeDataModel  cubeDataModel = getCubeModel();
    
    int colEdgeExtent = cubeDataModel.getEdgeExtent(EdgeType.COLUMN_EDGE);
    if(colEdgeExtent == 0) colEdgeExtent = 1;
    int rowEdgeExtent = cubeDataModel.getEdgeExtent(EdgeType.ROW_EDGE);
    if(rowEdgeExtent == 0) rowEdgeExtent = 1; 
    
    for(int i = 0; i < rowEdgeExtent; i++)
    {
      for(int j = 0; j < colEdgeExtent; j++)
      {
        value = cubeDataModel.getValue(EdgeType.DATA_EDGE, i, j,  para);
        if(value != null)
        {
          isNullCell = false;
          break;
        }
      }
      if(!isNullCell)
        break;
    }
    

    // The last value read is parsed as text; the outcome for a non-numeric value depends on
    // ChartUtils.isNull and Double.parseDouble.
    if(!ChartUtils.isNull(value))
    {
      return Double.parseDouble(value + "");
    }
    else
    {
      return null;
    }
  }
  private boolean _isSliderEnabled()
  {
    ChartSelections chartSelection = getViewDefn().getSelections();

    return  !ChartUtils.isNull(chartSelection)
            && !ChartUtils.isNull(chartSelection.getSections())
            && chartSelection.getSections().shouldDisplaySectionsAsSlider();
  }
  
  /**
   * Maps a column slice in the unpivoted graph to a column slice in the pivoted graph
   * @param columnSliceInUnpivotedGraph the column slice in unpivoted graph
   * @param rowSliceInUnpivotedGraph the row slice in unpivoted graph
   * @param skipRowAndColumnMappingWhileComposing this flag controls whether mapping is done or not, 
   *        while composing a chart ROW and COLUMN edges are mapped.
   * @return the column slice in the pivoted graph.
   */
  @Override
  protected int getColumnSlice(int columnSliceInUnpivotedGraph, int rowSliceInUnpivotedGraph, boolean skipRowAndColumnMappingWhileComposing)
  {
    /*
     * if ROW and COLUMN edges are mapped while compsing, then the slices retrieved directly from DATA model
     * would already be mapped. So there is no need to call the method getMappedColumnSliceForXML() in that case.
     */
    if(skipRowAndColumnMappingWhileComposing)
    {
      return m_chartComposer.getDataSource().getMappedColumnSliceForXML(columnSliceInUnpivotedGraph);
    }
    
    return columnSliceInUnpivotedGraph;
  }
  
  /**
   * Maps a row slice in the unpivoted graph to a row slice in the pivoted graph
   * @param columnSliceInUnpivotedGraph the column slice in unpivoted graph
   * @param rowSliceInUnpivotedGraph the row slice in unpivoted graph
   * @param skipRowAndColumnMappingWhileComposing this flag controls whether mapping is done or not, 
   *        while composing a chart ROW and COLUMN edges are mapped.
   * @return the row slice in the pivoted graph.
   */
  @Override
  protected int getRowSlice(int columnSliceInUnpivotedGraph, int rowSliceInUnpivotedGraph, boolean skipRowAndColumnMappingWhileComposing)
  {
    /*
     * if ROW and COLUMN edges are mapped while compsing, then the slices retrieved directly from DATA model
     * would already be mapped. So there is no need to call the method getMappedRowSliceForXML() in that case.
     */
    if(skipRowAndColumnMappingWhileComposing)
    {
      return m_chartComposer.getDataSource().getMappedRowSliceForXML(rowSliceInUnpivotedGraph);
    }
    
    return rowSliceInUnpivotedGraph;
  }
  
  @Override
  protected String getSeriesColor(int currentColCount) throws BISvsException
  {
    // for html5 chart, color is got from chart series.
    try
    {
      // Alpha is masked off. Example: 0xFF0000FF gives "ff", which is padded to "#0000ff".
      String colorStr = Integer.toHexString(_graph.getSeries().getColor(currentColCount).getRGB() & 0x00FFFFFF);
    
      // adjust color string length to be only 6 digits
         while(colorStr.length() < 6) colorStr = "0" + colorStr;
    
         return "#" + colorStr; 
    }
    catch (SeriesOutOfRangeException e)
    {
      throw new BISvsException(e);
    }
  }
}
