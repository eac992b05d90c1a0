package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.awt.Polygon;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.instrumentation.chart.InstrumentationHelper;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.FlashProcessor;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.graph.ImagemapComponent;

import org.apache.commons.lang.StringEscapeUtils;

public abstract class ChartProcessorBase
{
  /** Logger. */
  static protected Logger logger = Logger.getLogger(
    ChartProcessorBase.class.getPackage().getName());


  /** Height of the slider area. */
  static protected final int SLIDER_HEIGHT = 50;

  /** Chart height offset. */
  static protected final int CHART_HEIGHT_OFFSET = 10;

  /** Image map buffer. */
  static protected final int IMAGE_MAP_BUFFER = 1000;

  /** Tooltip separator. */
  static final protected String TOOLTIP_TOKEN = "~###~";

  protected enum CursorShape { HAND, POINTER, OTHER };

  // SAWXML output specific
  private boolean _bCompressXMLData = true;

  private String _chartEvent;
  private String _chartState;
  private ChartViewGenSvsOpts.ChartClientID _chartClientID;
  private boolean _bMobileContext;
  private boolean _bTestAutomation;
  private java.util.Locale _locale;
  private int _nSectionSlices;
  private int _nSliderTicks;

  private CubeDataModel _cubeModel;
  private BaseGraphViewDefn _chartViewDefn;
  private ChartDisplay.Mode _chartMode;
  private ChartViewGenSvsOpts.ChartSkinXML _skinXML;
  /** Flag to indicate if scale should be localized. */
  private boolean _bLocaleBasedScaleAbbreviation = false;

  protected String _errorMessageOne;
  protected String _errorMessageTwo;
  protected String _errorMessageThree;
  private String _exportType;

  /** Tracker of information for area element id. */

  private AreaID _areaID;

  // ---------------------------------------------------------------------------
  // Constructor

  public ChartProcessorBase(
    BaseGraphViewDefn chartViewDefn,
    CubeDataModel cubeModel,
    ChartViewGenSvsOpts.ChartClientID clientID, 
    String chartState,
    String chartEvent,
    String chartMode,
    boolean bCompressXMLData,
    boolean bMobileContext,
    boolean bTestAutomation,
    int nSliderTicks,
    String sLocale,
    ChartViewGenSvsOpts.ChartSkinXML skinXML,
    // Error messages
    String errorMessageOne,
    String errorMessageTwo,
    String errorMessageThree,
    String exportType)
  {
    _chartViewDefn = chartViewDefn;
    _cubeModel = cubeModel;
    _chartClientID = clientID;
    _chartState = chartState;
    _chartEvent = chartEvent;
    // The chart mode is looked up from its string form. Online/offline behaviour in generateChart
    // depends on this value.
    _chartMode = ChartDisplay.Mode.find(chartMode);

    // SAWXML specific
    _bCompressXMLData = bCompressXMLData;

    _bMobileContext = bMobileContext;
    _bTestAutomation = bTestAutomation;

    _setLocale(sLocale);

    // Error Messages
    _errorMessageOne = errorMessageOne;
    _errorMessageTwo = errorMessageTwo;
    _errorMessageThree = errorMessageThree;

    // Slider section specific
    _nSectionSlices = cubeModel.getEdgeExtent(EdgeType.SECTION_EDGE);
    // Slider ticks are capped at the number of section slices. For example, 10 requested ticks
    // with 4 sections gives 4.
    _nSliderTicks = Math.min(nSliderTicks, _nSectionSlices);

    // Skin file metadata
    _skinXML = skinXML;

    // Area element id tracker.
    _areaID = this.new AreaID("",0,0,0,0);

    // Export related
    _exportType = exportType;

    // All charts with sections start off at slice 0
    cubeModel.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, 0);
  }

  protected InputStream getSkinXMLStyleStream()
    throws FileNotFoundException
  {
    File file = new File(_skinXML.getPath());
    return new BufferedInputStream(new FileInputStream(file));
  }

  /**
   * @return ChartMode indicating online/offline processing
   */
  final public ChartDisplay.Mode getChartMode()
  {
    return _chartMode;
  }

  /**
   * @return ChartViewDefn
   */
  final public ChartViewDefn getChartViewDefn()
  {
    return (ChartViewDefn)getViewDefn();
  }

  /**
   * @return BaseGraphViewDefn
   */
  final public BaseGraphViewDefn getViewDefn()
  {
    return _chartViewDefn;
  }

  /**
   * @return ChartClientID
   */
  final public ChartViewGenSvsOpts.ChartClientID getChartClientID()
  {
    return _chartClientID;
  }

  /**
   * @return String that represents the chart's last event
   */
  final public String getChartEvent()
  {
    return _chartEvent;
  }

  /**
   * @return String that represents the chart's last state
   */
  final public String getChartState()
  {
    return _chartState;
  }

  /**
   * @return the cube data model
   */
  final public CubeDataModel getCubeModel()
  {
    return _cubeModel;
  }

  /**
   * Generate the chart in the given output form and write it to the stream.
   */
  final public void generateChart(OutputForm oForm, OutputStream oStream)
    throws BISvsException, IOException
  {
    switch(oForm)
    {
      case PNG:
      case PNGAPI:
      {
        // In ONLINE mode the PNG is buffered so it can be sent along with the
        // interactivity data; otherwise it is written straight to the stream.
        boolean isOnline = (_chartMode == ChartDisplay.Mode.ONLINE);
        OutputStream renderOS = isOnline ? new ByteArrayOutputStream() : oStream;
        // Render chart as PNG.
        generatePNG(renderOS);

        if (isOnline)
        {
          byte [] binDataToSend = ((ByteArrayOutputStream)renderOS).toByteArray();

          // Create the PNG image interactivity XML data.
          StringBuilder sb = generatePNGImageInteractivityData();
          String interactivityDataToSend = (sb == null) ? null : sb.toString();

          // If the imagemap XML is null or empty, stuff in an empty AREA, so the
          // client always receives imagemap data.
          if (interactivityDataToSend == null || interactivityDataToSend.trim().length() == 0)
          {
            // Determine if there is an error message.
            String sErrorMessage = getErrorMessage();
            // If there is no error message, send along an <area> element with zero sized points.
            // Otherwise, send along an <area> element with the error message as an attribute
            // named "err".
            if (sErrorMessage == null || sErrorMessage.length() <= 0)
                interactivityDataToSend = "<area shape=\"rect\" coords=\"0,0,0,0\"/>";
            else
                interactivityDataToSend = "<area shape=\"rect\" coords=\"0,0,0,0\" err=\"" +
                                            sErrorMessage + "\"/>";
          }

          // The API form does not write the image and interactivity data.
          if (oForm == OutputForm.PNGAPI)
            break;

          // The interactivity data is sent UTF-8 encoded.
          byte [] binInteractiveDataToSend = (interactivityDataToSend != null) ?
                                              interactivityDataToSend.getBytes("UTF-8") : null;

          // Send the length of the PNG, length of the interactivity data, followed by the PNG and
          // interactivity data itself.
          int nPNGImageLen = binDataToSend.length;
          int nPNGInteractivityDataLen = (binInteractiveDataToSend != null) ? binInteractiveDataToSend.length : 0;

          // Write data.
          SAWProtocol.writeInt(nPNGImageLen, oStream);
          SAWProtocol.writeInt(nPNGInteractivityDataLen, oStream);
          oStream.write(binDataToSend);

          if (binInteractiveDataToSend != null)
            oStream.write(binInteractiveDataToSend);
        }
        break;
      }
      case SWF:
      {
        // For SWF stream the contents into the destination stream provided.
        generateSWF(oStream);
        break;
      }
      case XML:
      case XMLAPI:
      {
        // If XML data compression is enabled or it is the XML API form, buffer
        // the chart data; otherwise write it straight to the stream.
        java.io.OutputStream oTempStream =
          (_bCompressXMLData || oForm == OutputForm.XMLAPI)
            ? new java.io.ByteArrayOutputStream() : oStream;

        // The element order is graphXML, graphStateXML, graphProperties, biGraphSize, all inside
        // biDVTGraph.
        writeToStream("<biDVTGraph>", oTempStream);

        // graphXML -- chart specific data.
        writeToStream("<graphXML>", oTempStream);
        generateXML(oTempStream);
        writeToStream("</graphXML>", oTempStream);

        // Collect the chart state info.
        writeToStream("<graphStateXML>", oTempStream);
        generateChartState(oTempStream);
        writeToStream("</graphStateXML>", oTempStream);

        writeToStream("<graphProperties>", oTempStream);
        generateChartSpecificProperties(oTempStream);
        writeToStream("</graphProperties>", oTempStream);

        // Now the <biGraphSize> tag that was after the </graphProperties>
        writeToStream("<biGraphSize>", oTempStream);
        generateCanvasSize(oTempStream);
        writeToStream("</biGraphSize>", oTempStream);

        writeToStream("</biDVTGraph>", oTempStream);

        if (_bCompressXMLData == true)
        {
          // deflate and Base64 encode the data, then write it to the outer stream.
          byte [] compressedData = ChartUtils.deflateCompress(((ByteArrayOutputStream)oTempStream).toByteArray());
          String sCompressed = ChartUtils.encodeBase64(compressedData);
          // Base64 output is ASCII, so encoding with the platform charset yields the same bytes.
          oStream.write(sCompressed.getBytes());
        }
        break;
      }
      case SVG:
      case SVGAPI:
      {
        OutputStream oTempStream = oForm == OutputForm.SVGAPI ?
                                     new java.io.ByteArrayOutputStream() : oStream;
        generateSVG(new DVTSVGOutputStream(oTempStream));
        break;
      }
      default:
      {
        throw new BISvsException
          ("Unhandled Chart output form: " + oForm);
      }
    }

    // The thread name and preamble are built for every form. Only the API forms below write the
    // instrumentation dump.
    String sThreadID = "Thread name" + Thread.currentThread().getName();
    // Push instrumentation data only for the API forms.
    String sPreamble = sThreadID + "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$type:" + oForm;
    if (oForm == OutputForm.XMLAPI ||
        oForm == OutputForm.PNGAPI ||
        oForm == OutputForm.SVGAPI)
    {
      try
      {
        // Each dump is written as its length prefix first, then its bytes. Both ints come before
        // both byte blocks, in the same order as the writes that follow.
        byte[] bDVT = InstrumentationHelper.getBIDumpString().getBytes("UTF-8");
        byte[] bBI = InstrumentationHelper.getDVTDumpString().getBytes("UTF-8");
        SAWProtocol.writeInt(bDVT.length, oStream);
        SAWProtocol.writeInt(bBI.length,oStream);
        oStream.write(bDVT);
        oStream.write(bBI);
      }
      catch(Exception e)
      {
        throw new BISvsException(e);
      }
    }
  }

  /**
   * Create imagemap tag and write AREA elements for each polygon/bucket.
   */
  protected StringBuilder generatePNGImageInteractivityData()
    throws BISvsException
  {
    Enumeration pngImageMapEnumeration = getPNGImageMapEnumeration();
    if (pngImageMapEnumeration == null)
    {
      return null;
    }

    StringBuilder sb = new StringBuilder();
    ImagemapComponent imagemapComponent;

    // Collect AREA data for all the members of the image map enumeration.
    for (; pngImageMapEnumeration != null && pngImageMapEnumeration.hasMoreElements();)
    {
      imagemapComponent = (ImagemapComponent) pngImageMapEnumeration.nextElement();  
      CursorShape shape = _getInteractiveComponentInfo(imagemapComponent);
      // POINTER areas produce no AREA element at all, so lines and markers are left out of the
      // image map. OTHER areas are still emitted, with cursor='p'.
      if (shape == CursorShape.POINTER)
      {
        continue;
      }

      sb.append("<area shape=\"POLY\" coords=\"");

      Polygon polygon = imagemapComponent.getPlacement();
      StringBuilder sbTemp = new StringBuilder();
      // Coordinates are written as a flat "x, y, x, y" list. For example, the points (1,2) and
      // (3,4) become "1, 2, 3, 4".
      for (int i = 0; i < polygon.npoints; i++)
      {
        if (i != 0)
          sbTemp.append(", ");
        sbTemp.append(polygon.xpoints[i]);
        sbTemp.append(", ");
        sbTemp.append(polygon.ypoints[i]);
      }

      sb.append(sbTemp.toString());

      // Close the coords attribute.
      sb.append("\" ");

      // Add the id and color attributes.
      AreaID areaID = _getAreaID(imagemapComponent);
      if (areaID != null)
      {
        sb.append("id=\"");
        sb.append(areaID.getId() + "\" ");

        if (isTestAutomation())
        {
          sb.append("alt=\"");
          sb.append(areaID.getId() + "\" ");
        }

        // add the color attribute
        String sColor = getSeriesColor(areaID.getDVTRowSlice()); 
        sb.append("c=\"");
        sb.append(sColor + "\" ");
      }

      // add the "tt" tooltip attribute with tooltips joined with '~###~' sequence.
      String[] tooltips = imagemapComponent.getTooltips();
      if (tooltips != null && tooltips.length > 0)
      {
        StringBuilder sbTooltips = new StringBuilder();

        for (int i = 0; i < tooltips.length; i++)
        {
          String tt = tooltips[i];
          if (tt != null && tt.length() > 0)
          {
            // Each tooltip is HTML-escaped because it is placed inside a double-quoted attribute
            // value. Null and empty entries are skipped.
            sbTooltips.append(StringEscapeUtils.escapeHtml(tt));

            // The separator depends on the index, not on whether a later entry is non-empty. If
            // the last entries are empty, the string can end with the token.
            if (i < tooltips.length-1)
            {
              // tooltip for sub-strip, not last
              sbTooltips.append(TOOLTIP_TOKEN);
            }
          }
        }

        if (sbTooltips.length() > 0)
        {
          sb.append("tt=\"");
          sb.append(sbTooltips.toString() + "\" ");          
        }
      }
      // Non-interactive areas are marked with cursor='p' (pointer).
      if (shape == CursorShape.OTHER)
        sb.append("cursor='p'");

      // close it off.
      sb.append("/>");
    }
    return sb;
  }

  /**
   * For a given ImageMapComponent, return an indicator for whether interactive "hand" cursor
   * or non-interactive "pointer" cursor should be shown.  Non-interactive items cannot be
   * mouse handled.
   *
   * @param  component - ImageMapComponent 
   * @return cursorType
   *           e.g. CursorShape.HAND, 
   *                CursorShape.POINTER,
   *                CursorShape.OTHER; need further definition by consumer.
   */
  private CursorShape _getInteractiveComponentInfo(ImagemapComponent component)
  {
    // -3 marks a row or column that this handle kind never resolves. Only the branches below
    // overwrite it.
    int nRow = -3;
    int nCol = -3;

    ComponentHandle componentHandle = component.getComponentHandle();
    String sName = componentHandle.getName();

    // If Line or Area marker, set cursor as a pointer.
    if (sName.equalsIgnoreCase("DataLine") ||
        sName.equalsIgnoreCase("ParetoLine") || 
        sName.equalsIgnoreCase("AreaMarker"))
    {
      return CursorShape.POINTER;
    }
    else if (sName.equalsIgnoreCase("Threshold"))
    {
      return CursorShape.HAND;
    }

    boolean bInteractive = false;

    if (componentHandle instanceof SeriesComponentHandle)
    {
      int nSeries = ((SeriesComponentHandle)componentHandle).getSeries();
      nRow = getRowSlice(-1, nSeries, true);
      // Series of funnel and pareto charts are not interactive.
      if (!_chartViewDefn.getChartType().equals(ChartDisplay.ChartType.FUNNEL)
     &&  !_chartViewDefn.getChartType().equals(ChartDisplay.ChartType.PARETO))
      {
        bInteractive = BIGraphXMLWriterCallback.isInteractiveItem(EdgeType.ROW_EDGE, nRow, _cubeModel);
      }
    }
    else if (componentHandle instanceof GroupComponentHandle)
    {
      int nGroup = ((GroupComponentHandle)componentHandle).getGroup();
      nCol = getColumnSlice(nGroup, -1, true);
      bInteractive = BIGraphXMLWriterCallback.isInteractiveItem(EdgeType.COLUMN_EDGE, nCol, _cubeModel);
    }
    else if (componentHandle instanceof DataComponentHandle)
    {
      DataComponentHandle dth = (DataComponentHandle)componentHandle;
      nRow = getRowSlice(-1, dth.getSeries(), true);
      nCol = getColumnSlice(dth.getGroup(), -1, true);

      // A data item counts as interactive first by its own row/column cell. If that fails, it
      // counts when either its row or its column member is interactive.
      bInteractive = BIGraphXMLWriterCallback.isInteractiveDataItem(nRow, nCol, _cubeModel);
      if (bInteractive == false)
      {
        if (_chartViewDefn.getChartType().equals(ChartDisplay.ChartType.FUNNEL)
       ||   _chartViewDefn.getChartType().equals(ChartDisplay.ChartType.PARETO))
        {
          bInteractive = BIGraphXMLWriterCallback.isInteractiveItem(EdgeType.COLUMN_EDGE, nCol, _cubeModel);
        }
        else
        {
          bInteractive = BIGraphXMLWriterCallback.isInteractiveItem(EdgeType.ROW_EDGE, nRow, _cubeModel) ||
                         BIGraphXMLWriterCallback.isInteractiveItem(EdgeType.COLUMN_EDGE, nCol, _cubeModel);
        }
      }
    }

    if (bInteractive)
      return CursorShape.HAND;

    // Otherwise, use the pointer cursor to indicate 'this is not interactive'.
    //
    return CursorShape.OTHER;
  }

  /**
   * For a given ImageMapComponent, return area ID.
   *
   * @param  component - ImageMapComponent 
   * @return the area ID, or null if no id could be built.
   */
  private AreaID _getAreaID(ImagemapComponent component)
  {
    // -3 marks "not supplied by this handle". A series handle leaves the group at -3 and a group
    // handle leaves the series at -3. Both values are passed to the slice lookups as they are.
    int nSeries = -3;
    int nGroup = -3;

    ComponentHandle componentHandle = component.getComponentHandle();

    if (componentHandle instanceof SeriesComponentHandle)
    {
      nSeries = ((SeriesComponentHandle)componentHandle).getSeries();
    }
    else if (componentHandle instanceof GroupComponentHandle)
    {
      nGroup = ((GroupComponentHandle)componentHandle).getGroup();
    }
    else if (componentHandle instanceof DataComponentHandle)
    {
      nSeries = ((DataComponentHandle)componentHandle).getSeries(); 
      nGroup = ((DataComponentHandle)componentHandle).getGroup();
    }

    // Create id based on row/column pair from the cube model
    StringBuilder sbTemp = new StringBuilder();
    // The BI slices (true) go into the id string. The DVT-side indices (false) are only kept on
    // the AreaID, where the row one later picks the series colour.
    int nRow = getRowSlice(nGroup, nSeries, true);
    int nCol = getColumnSlice(nGroup, nSeries, true);
    int snRow = getRowSlice(nGroup, nSeries, false);
    int snCol = getColumnSlice(nGroup, nSeries, false);

    // The id is made of the client id, the BI row and column slices and the
    // component handle name.
    sbTemp.append(_chartClientID.getId());
    sbTemp.append("__");
    sbTemp.append(nRow);
    sbTemp.append("_");
    sbTemp.append(nCol);
    sbTemp.append("_");
    sbTemp.append(component.getComponentHandle().getName());

    if (sbTemp.length() > 0)
    {
      // The single shared AreaID is reinitialised and returned on every call, so a caller must
      // read its values before asking for the next component's id.
      _areaID.init(sbTemp.toString(), nRow, nCol, snRow, snCol);
      return _areaID;
    }

    return null;
  }

  /**
   * Default colour for every series. Subclasses supply the real colour for a DVT row index.
   */
  protected String getSeriesColor(int nRowIdx) throws BISvsException
  {
    String sColor = "#000000";
    return sColor;
  }

  /**
   * Update cube to the correct slices and get information from it to 
   * make legend item for this group/series pair.
   *
   * @param nGroup      index specified by DVT
   * @param nSeries     index specified by DVT
   * @param bSliceIndex get slice (true) or metric column index (false)
   * @return int metric column index if bSliceIndex is false; otherwise, the
   *             slice index.
   */
  protected int getRowSlice(int nGroup, int nSeries, boolean bSliceIndex)
  {
      // The default implementation reports -1 for every lookup. Subclasses map DVT group/series
      // indices to cube slices.
      return -1;
  }

  /**
   * Get the column slice associated with the given group and series. 
   *
   * @param nGroup      index specified by DVT
   * @param nSeries     index specified by DVT
   * @param bSliceIndex get slice (true) or metric column index (false)
   * @return int metric column index if bSliceIndex is false; otherwise, 
   *             the slice index.
   */
  protected int getColumnSlice(int nGroup, int nSeries, boolean bSliceIndex)
  {
    return -1;
  }

  /**
   * This method takes the passed text, encodes it as UTF-8 and writes it to the given stream.
   * @param textToWrite - String to be written.
   * @param outputStream - the stream to write to.
   * 
   * @throws BISvsException - if an error occurs.
   */
  public void writeToStream(String textToWrite, OutputStream outputStream) throws BISvsException
  {
    try
    {
      // Every text fragment is written as UTF-8. IOExceptions are rethrown wrapped in
      // BISvsException.
      outputStream.write(textToWrite.getBytes("UTF-8"));
    }
    catch (IOException ex)
    {
      throw new BISvsException(ex);
    }
  }

  /**
   * Null here makes generatePNGImageInteractivityData return null, which in turn leads to the
   * empty-area fallback.
   */
  protected Enumeration<?> getPNGImageMapEnumeration()
  {
    return null;
  }

  /**
   * Generate XML slider labels.  That is to say, generate XML that contains all the
   * slider labels for all the slider items in sections.<br>
   * The labels are enclosed within a "sliderLabelsXML" tag and separated by
   * "~~!slider!~~".<br>
   *
   * @param oStream     - output stream to write to.
   * @param cube        - cube data model.
   */
  protected void generateSliderLabelsXML(OutputStream oStream, CubeDataModel cube)
    throws BISvsException
  {

    writeToStream("<sliderLabelsXML>", oStream);
    int numLayers = cube.getLayerCount(EdgeType.SECTION_EDGE);

    StringBuilder sbSlice2SectionIndexMap = new StringBuilder();  // [slice index -> section index] map
    int sliceIndex = 0;
    // Generate XML for the section edge only.
    for (int section = 0; section < getSectionSlices() && sliceIndex < getSliderTicks(); section++)
    {
      // The current section slice is set before shouldRenderSection, so the check reads the values
      // for this section.
      cube.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, section);
      // Only render the section if there's a valid measure value to be located
      boolean bShowSection = shouldRenderSection(cube);

      if (bShowSection)
      {
        // Label groups are separated by "~~!slider!~~". Map entries are separated by commas.
        // Neither gets a leading separator.
        if (sliceIndex > 0)
        {
          writeToStream("~~!slider!~~", oStream);
          sbSlice2SectionIndexMap.append(",");
        }

        Boolean bFirst = false;
        // Within one section, the visible layers' formatted values are joined with ", ". For
        // example, layers "2020" and "Q1" give "2020, Q1".
        for (int layer = 0;layer < numLayers; layer++)
        {
          Boolean isVisible = (Boolean)cube.getValueLayer(EdgeType.SECTION_EDGE, layer, Layer.LayerProperty.LAYER_ISVISIBLE);
          if (isVisible)
          {
            if (bFirst)
            {
              writeToStream(", ", oStream);
            }
            writeToStream(String.valueOf(cube.getValue(EdgeType.SECTION_EDGE, layer, section,
                CellProperty.FORMATTED_VALUE)), oStream);
            bFirst = true;
          }
        }

        // Each entry maps a slider tick to its real section. For example, "1:5" means the second
        // tick shows section 5.
        sbSlice2SectionIndexMap.append(Integer.toString(sliceIndex) + ":" + Integer.toString(section));

        sliceIndex++;
      }
    }
    writeToStream("</sliderLabelsXML>", oStream);

    // Slice2 section index (for sliding slider) map example:
    // <sliderSliceIndexMapXML>0:0,1:5,2:7,3:9,4:11</sliderSliceIndexMapXML>
    if (sbSlice2SectionIndexMap.length() > 0)
    {
      final String INDEX_MAP_PAYLOAD_TYLEHEADER = "<sliderSliceIndexMapXML>";
      final String INDEX_MAP_PAYLOAD_TYLETRAILER = "</sliderSliceIndexMapXML>";

      StringBuilder sbMapPayload = new StringBuilder();
      sbMapPayload.append(INDEX_MAP_PAYLOAD_TYLEHEADER);
      sbMapPayload.append(sbSlice2SectionIndexMap.toString());
      sbMapPayload.append(INDEX_MAP_PAYLOAD_TYLETRAILER);

      // Write the slice index map.
      writeToStream(sbMapPayload.toString(), oStream);
    }
  }

  protected boolean shouldRenderSection(CubeDataModel cube) 
  {
    boolean bShowSection = false;
    int colCount = cube.getEdgeExtent(EdgeType.COLUMN_EDGE);
    int rowCount = cube.getEdgeExtent(EdgeType.ROW_EDGE);    

    // A section renders when the column and row extents are both non-zero, or when there are no
    // column layers and at least one row layer has members.
    int moreColsThanRows = colCount > 0 && rowCount > 0 ? 1 : 0; // If have cols and rows axes

    boolean bJustRows = (cube.getLayerCount(EdgeType.COLUMN_EDGE) == 0) && 
                            (cube.getLayerCount(EdgeType.ROW_EDGE) > 0) && 
                            (rowCount > 0);

    bShowSection = moreColsThanRows == 1 || bJustRows == true;
    return bShowSection;
  }

  protected abstract void generateChartState(OutputStream oStream) throws BISvsException;

  protected abstract void generateChartSpecificProperties(OutputStream oStream) throws BISvsException;

  protected abstract void generateSVG(OutputStream oTempStream) throws BISvsException;

  protected abstract void generatePNG(OutputStream oTempStream) throws BISvsException;

  protected abstract void generateSWF(OutputStream oStream) throws BISvsException;

  protected abstract void generateXML(OutputStream oTempStream) throws BISvsException;

  protected abstract void exportToXMLWithExceptionForExportingSWF(StringWriter sw) throws BISvsException;

  protected abstract void generateCanvasSize(OutputStream oStream) throws BISvsException;

  /**
   * @return mobileContext
   */
  protected boolean isMobileContext()
  {
    return _bMobileContext;
  }

  protected boolean isTestAutomation()
  {
    return _bTestAutomation;
  }

  protected java.util.Locale getLocale()
  {
    return _locale;
  }

  protected int getSectionSlices()
  {
    return _nSectionSlices;
  }

  protected int getSliderTicks()
  {
    return _nSliderTicks;
  }

  private void _setLocale(String sLocale)
  {
    _locale = java.util.Locale.getDefault();

    // Locale strings shorter than two characters keep the JVM default locale. For example, "en-us"
    // becomes language "en" and country "US", and "fr" becomes French with no country.
    if (sLocale != null && sLocale.length() > 1)
    {
      // The locale string uses "-" (dash) as a separator between the language and country.

      // Split the string apart.
      String[] delimString = null;
      delimString = sLocale.split("-");
      if (delimString.length > 1)
      {
          // Language and country.
          _locale = new Locale(
                          delimString[0].toLowerCase(),   // Language
                          delimString[1].toUpperCase());  // Country
      }
      else
      {
          // Use the language and no Country.
          _locale = new Locale(delimString[0].toLowerCase());
      }
    }
  }

  // Check if the truncateText property of Caption & the truncateLength is defined
  // Return the truncated displayName of Caption 
  protected String getCaptionText(Caption caption)
  {
    String textCpt = caption.displayName;
    // Truncation only applies when the flag is set and the length is positive and shorter than the
    // text. For example, length 5 turns "Revenue" into "Reven".
    if (!ChartUtils.isNull(textCpt) && 
       caption.isTruncate() && 
       caption.getTruncateLength() > 0 &&
        caption.getTruncateLength() < textCpt.length())
    {
      textCpt = textCpt.substring(0, caption.getTruncateLength());
    }
    return textCpt;
  }

  // Check if the truncateText property of Caption & the truncateLength is defined
  // Return the truncated text
  protected String getDefaultCaptionText(Caption caption, String text)
  {
    String textCpt = text;
    // Unlike getCaptionText, this variant accepts a null caption and returns the text unchanged in
    // that case.
    if (!ChartUtils.isNull(textCpt) && 
        !ChartUtils.isNull(caption) && 
        caption.isTruncate() && 
        caption.getTruncateLength() > 0 &&
        caption.getTruncateLength() < textCpt.length())
    {
      textCpt = textCpt.substring(0, caption.getTruncateLength());
    }
    return textCpt;
  }

  /**
   * Append unique measure axis names.
   * 
   * @param cube - cube to build axis names from.
   * @param edge - edge to collect unique names for measure axis name.
   * @param measureType - measure type to match with.
   * @return String containing unique axis names.
   *
   * @throws BISvsException 
   */
  protected String getMeasureAxisName(CubeDataModel cube, EdgeType edge, String measureType) throws BISvsException
  {
    StringBuilder sbAxisName = new StringBuilder();

    try
    {
      if (cube.hasEdge(edge))
      {
        int nCols = cube.getEdgeExtent(edge);
        int nLayers = cube.getLayerCount(edge);
        // For each column, only the first layer whose key matches measureType is considered. Names
        // already present anywhere in the result are not appended again.
        for (int col = 0;col < nCols; col++)
        {
          for (int layer = 0; layer < nLayers; layer++)
          {
            Object oValue = cube.getValue(edge, layer, col);
            Object oKeyValue = cube.getValue(edge, layer, col, CellProperty.KEY_VALUE);
            if (!ChartUtils.isNull(oKeyValue))
            {
              String sKeyValue = oKeyValue.toString();

              // values in cube data model that match key - append value to axis name
              if (measureType.equals(sKeyValue))
              {
                if (!ChartUtils.isNull(oValue) && sbAxisName.indexOf(oValue.toString()) == -1)
                {
                  sbAxisName.append(oValue);

                  // The comma depends on the layer position. A match on the last layer adds no
                  // separator after itself.
                  if ((nLayers > 0) && (layer < (nLayers - 1)))
                  {
                    sbAxisName.append(", ");
                  }
                }

                // break from loop - done with this measure
                break;
              }
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      throw new BISvsException(ex);
    }

    return sbAxisName.toString();
  }

  protected String getErrorMessage()
  {
    // An empty message means the fallback area is written without an err attribute.
    String sErrorMessage = "";
    return sErrorMessage;
  }

  protected boolean isExportTypeHTML5()
  {
    // This method needs a non-null export type. The check is a case-sensitive substring match, so
    // "html5" anywhere in the value counts.
    if(_exportType.contains("html5"))
      return true;
    else 
      return false;
  } 

  protected String getExportType()
  {
    return _exportType;
  }

  /**
   * Export the chart as SWF, using the standalone engine if it is available,
   * otherwise the full engine.
   *
   * @param oStream - OutputStream
   * @param nSWFVersion - major version designation
   * @param sGUID - identifier
   * @param dWidth - frame width.
   * @param dHeight - frame height.
   */
  protected void exportToSWFWithException(OutputStream oStream, int nSWFVersion,
                                       String sGUID, double dWidth, double dHeight)
    throws java.io.IOException, BISvsException, Exception
  {
    String FLASHRESRC_STANDALONE = "/META-INF/bi/jsLibs/engineStandalone.swf";
    String FLASHRESRC_FULLENGINE = "/oracle/dss/graph/engine.swf";
    InputStream is = null;
    try
    {
      is = getClass().getResourceAsStream(FLASHRESRC_STANDALONE);

      if(is != null)
      {
        // build the swf with only the standalone framework and chart data
        exportToSWFWithException(FLASHRESRC_STANDALONE, oStream, nSWFVersion, sGUID, dWidth, dHeight);
      }
      else
      {
        // Fall back to exporting full dvt framework with chart data
        exportToSWFWithException(FLASHRESRC_FULLENGINE, oStream, nSWFVersion, sGUID, dWidth, dHeight);
      }
    }
    finally
    {
      safeCloseInputSteam(is);
    }
  }

  // Close the stream if it is not null.
  protected void safeCloseInputSteam(InputStream is) throws IOException
  {
    if(is != null)
    {
      try
      {
        is.close();
      }
      catch(IOException e)
      {
        // The close failure is rethrown wrapped in a new IOException, so a failure while closing
        // is not swallowed.
        throw new IOException(e);
      }
    }
  }

  protected void exportToSWFWithException(String sResource, OutputStream oStream, int nSWFVersion,
                                       String sGUID, double dWidth, double dHeight)
    throws java.io.IOException, BISvsException, Exception
  {
    InputStream is = null;
    try
    {
      is = getClass().getResourceAsStream(sResource);
      // A missing resource makes the export a silent no-op, with nothing written to oStream.
      if(is == null)
        return;

      Properties config = new Properties();
      // The frame size is passed as the decimal string form of a double. For example, 400.0
      // becomes "400.0".
      config.put("flash-update-framesize", "true");
      config.put("flash-frame-width", String.valueOf(dWidth));
      config.put("flash-frame-height", String.valueOf(dHeight));

      StringWriter oSW = null;

      try
      {
        // Create the StringWriter to hold the chart XML.
        oSW = new StringWriter();
  
        // Use the ChartProcessor subclass methods to write XML in the SW
        exportToXMLWithExceptionForExportingSWF(oSW);
  
        String chartData = oSW.toString();

        FlashProcessor fp = new FlashProcessor();
        fp.setTemplate(is);

        ByteArrayInputStream data = null;
        try
        {
          // The chart XML is converted to bytes with the platform default charset.
          data = new ByteArrayInputStream(chartData.getBytes());
          fp.setData(data);
    
          fp.setOutput(oStream);
          fp.setOutputFormat(1);
    
          fp.setConfig(config);
    
          fp.process();
          // The data stream is closed here and again in finally. Closing a ByteArrayInputStream a
          // second time has no effect.
          data.close();
        }
        finally
        {
          safeCloseInputSteam(data);
        }
      }
      finally
      {
        try
        {
          if (oSW != null)
          {
            oSW.close();
          }
        }
        catch(Exception e)
        {
          throw new BISvsException(e);
        }
      }
    }
    finally
    {
      safeCloseInputSteam(is);
    }
  }

  /**
   * Set the flag indicating if scale properties are localized based on the locale.
   * 
   * @param bLocaleBasedScaleAbbreviation Value of the flag.
   */
  public void setLocaleBasedScaleAbbreviation(boolean bLocaleBasedScaleAbbreviation)
  {
    this._bLocaleBasedScaleAbbreviation = bLocaleBasedScaleAbbreviation;
  }

  /**
   * Indicates if scale properties are localized based on the locale.
   * 
   * @return True if scale properties are localized based on the locale.
   */
  public boolean isLocaleBasedScaleAbbreviation()
  {
    return this._bLocaleBasedScaleAbbreviation;
  }

  /**
   * This holds information needed for area elements id.
   * Note: An area element id string is built as:
   *       clientId + "__" + biRowSlice + "_" + biColSlice + "_" + componentName
   */
  class AreaID
  {
    private int _biRowSlice;
    private int _biColSlice;
    private String _id;
    private int _dvtRowSlice;
    private int _dvtColSlice;

    public AreaID(String id, int biRowSlice, int biColSlice, int dvtRowSlice, int dvtColSlice)
    { 
      init(id, biRowSlice, biColSlice, dvtRowSlice, dvtColSlice);
    }

    public void init(String id, int biRowSlice, int biColSlice, int dvtRowSlice, int dvtColSlice)
    {
      this._biRowSlice = biRowSlice;
      this._biColSlice = biColSlice;
      this._dvtRowSlice = dvtRowSlice;
      this._dvtColSlice = dvtColSlice;
      this._id = id;
    }

    public String getId()
    {
      return this._id;
    }

    public int getBIRowSlice()
    {
      return this._biRowSlice;
    }

    public int getBIColSlice()
    {
      return this._biColSlice;
    }

    public int getDVTRowSlice()
    {
      return this._dvtRowSlice;
    }

    public int getDVTColSlice()
    {
      return this._dvtColSlice;
    }
  }
}
