// Stand-in for the outside chart library's graph object: keeps what is set and hands it back, and writes what it holds as XML, PNG or SVG.
package oracle.dss.graph;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import oracle.dss.dataView.UIParetoLine;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.ChartCanvas;
import oracle.dss.util.ChartComponent;
import oracle.dss.util.CustomStyle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.PropertyBag;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 * The graph: every part is a {@link PropertyBag} child made once, so a getter always hands back the
 * same object. Data is read through the {@link DataAccess}: edge 0 holds the groups (columns), edge
 * 1 the series (rows). The rectangles of the plot and legend areas are in virtual units, 32000
 * across the image from -16000 (left, bottom) to 16000 (right, top); a rectangle's y is its top.
 *
 * Graph types the drawing tells apart: 57 pie; 61 scatter and 89 bubble (x, y[, size] column
 * sets); 41 line; 67 radar (drawn as lines); 32 and 35 area; the rest bars, of which
 * 18, 20, 23, 25 and 30 are stacked, 23, 30 and 35 stacked to 100%, 24, 25 and 30 horizontal;
 * areas (32, 35) are stacked too.
 */
public class CommonGraph extends ChartComponent
{
  /** Object ids handed to the XML writer callback for the elements it is asked about. */
  static final int OBJ_DATA_ITEM = 1;
  static final int OBJ_SERIES_LABEL = 2;
  static final int OBJ_GROUP_LABEL = 3;

  private static final String GRAPH_TAG = "Graph";

  private DataAccess m_dataAccess;
  private CustomStyle m_style;
  private CustomToolTipCallback m_toolTipCallback;
  private CustomMarkerTextCallback m_markerTextCallback;
  private GraphXMLWriterCallback m_xmlWriterCallback;
  private Vector<RuleBundle> m_ruleBundles = new Vector<RuleBundle>();
  private List<ImagemapComponent> m_imagemap;
  private int m_nextReferenceObject;

  private final GraphTitle m_title;
  private final O1Title m_o1Title;
  private final BaseAxisTitle m_x1Title, m_y1Title, m_y2Title;
  private final O1Axis m_o1Axis;
  private final X1Axis m_x1Axis;
  private final Y1Axis m_y1Axis;
  private final Y2Axis m_y2Axis;
  private final BaseMajorTick m_o1MajorTick, m_x1MajorTick, m_y1MajorTick, m_y2MajorTick;
  private final BaseMinorTick m_x1MinorTick, m_y1MinorTick, m_y2MinorTick;
  private final BaseTickLabel m_o1TickLabel, m_x1TickLabel, m_y1TickLabel, m_y2TickLabel;
  private final PlotArea m_plotArea;
  private final LegendArea m_legendArea;
  private final LegendText m_legendText;
  private final MarkerText m_markerText;
  private final ToolTips m_toolTips;
  private final GraphBackground m_background;
  private final PieFrame m_pieFrame;
  private final PieLabel m_pieLabel;
  private final SliceLabel m_sliceLabel;
  private final QuadrantLine m_quadrantLine;
  private final FunnelFrame m_funnelFrame;
  private final UIParetoLine m_paretoLine;
  private final ParetoMarker m_paretoMarker;
  private final Threshold m_threshold;
  private final Series m_series;
  private final PFJ m_pfj = new PFJ(this);

  public CommonGraph()
  {
    super(GRAPH_TAG, "graph");
    setGraphType(17);
    m_title = child("Title", new GraphTitle());
    m_o1Title = child("O1Title", new O1Title());
    m_x1Title = child("X1Title", new BaseAxisTitle());
    m_y1Title = child("Y1Title", new BaseAxisTitle());
    m_y2Title = child("Y2Title", new BaseAxisTitle());
    m_o1Axis = child("O1Axis", new O1Axis());
    m_x1Axis = child("X1Axis", new X1Axis(this));
    m_y1Axis = child("Y1Axis", new Y1Axis(this));
    m_y2Axis = child("Y2Axis", new Y2Axis(this));
    m_o1MajorTick = child("O1MajorTick", new BaseMajorTick());
    m_x1MajorTick = child("X1MajorTick", new BaseMajorTick());
    m_y1MajorTick = child("Y1MajorTick", new BaseMajorTick());
    m_y2MajorTick = child("Y2MajorTick", new BaseMajorTick());
    m_x1MinorTick = child("X1MinorTick", new BaseMinorTick());
    m_y1MinorTick = child("Y1MinorTick", new BaseMinorTick());
    m_y2MinorTick = child("Y2MinorTick", new BaseMinorTick());
    m_o1TickLabel = child("O1TickLabel", new BaseTickLabel());
    m_x1TickLabel = child("X1TickLabel", new BaseTickLabel());
    m_y1TickLabel = child("Y1TickLabel", new BaseTickLabel());
    m_y2TickLabel = child("Y2TickLabel", new BaseTickLabel());
    m_plotArea = child("PlotArea", new PlotArea());
    m_legendArea = child("LegendArea", new LegendArea());
    m_legendText = child("LegendText", new LegendText());
    m_markerText = child("MarkerText", new MarkerText());
    m_toolTips = child("ToolTips", new ToolTips());
    m_background = child("GraphBackground", new GraphBackground());
    m_pieFrame = child("PieFrame", new PieFrame());
    m_pieLabel = child("PieLabel", new PieLabel());
    m_sliceLabel = child("SliceLabel", new SliceLabel());
    m_quadrantLine = child("QuadrantLine", new QuadrantLine());
    m_funnelFrame = child("FunnelFrame", new FunnelFrame());
    m_paretoLine = child("ParetoLine", new UIParetoLine());
    m_paretoMarker = child("ParetoMarker", new ParetoMarker());
    m_threshold = child("Threshold", new Threshold());
    m_series = child("SeriesList", new Series(this));
  }

  @Override
  protected PropertyBag createChild(String key)
  {
    if (key.startsWith("ReferenceObject#"))
    {
      try
      {
        m_nextReferenceObject = Math.max(m_nextReferenceObject, Integer.parseInt(key.substring(16)) + 1);
      }
      catch (NumberFormatException e)
      {
        return null;
      }
      return new ReferenceObject();
    }
    return super.createChild(key);
  }

  //--------------------------------------------------------------------------------------------
  // graph type

  static boolean isPieType(int type)
  {
    return type == 57;
  }

  static boolean isXYType(int type)
  {
    return type == 61 || type == 89;
  }

  static boolean isDualYType(int type)
  {
    return type == 97 || type == 98;
  }

  static boolean isStackedType(int type)
  {
    return type == 18 || type == 20 || type == 23 || type == 25 || type == 30 || type == 32 || type == 35 || type == 95;
  }

  static boolean isPercentType(int type)
  {
    return type == 23 || type == 30 || type == 35;
  }

  public int getGraphType()
  {
    return getInt("graphType", 17);
  }

  public void setGraphType(int type)
  {
    setProperty("graphType", type);
  }

  public boolean isHorizontal()
  {
    int t = getGraphType();
    return t == 24 || t == 25 || t == 30;
  }

  public boolean isO1AxisSupported()
  {
    return getPFJ().getJGraphType().getAxisDescriptor().hasO1();
  }

  public PFJ getPFJ()
  {
    return m_pfj;
  }

  //--------------------------------------------------------------------------------------------
  // parts

  public BaseTitle getTitle() { return m_title; }
  public O1Title getO1Title() { return m_o1Title; }
  public BaseAxisTitle getX1Title() { return m_x1Title; }
  public BaseAxisTitle getY1Title() { return m_y1Title; }
  public BaseAxisTitle getY2Title() { return m_y2Title; }
  public O1Axis getO1Axis() { return m_o1Axis; }
  public X1Axis getX1Axis() { return m_x1Axis; }
  public Y1Axis getY1Axis() { return m_y1Axis; }
  public Y2Axis getY2Axis() { return m_y2Axis; }
  public BaseMajorTick getO1MajorTick() { return m_o1MajorTick; }
  public BaseMajorTick getX1MajorTick() { return m_x1MajorTick; }
  public BaseMajorTick getY1MajorTick() { return m_y1MajorTick; }
  public BaseMajorTick getY2MajorTick() { return m_y2MajorTick; }
  public BaseMinorTick getX1MinorTick() { return m_x1MinorTick; }
  public BaseMinorTick getY1MinorTick() { return m_y1MinorTick; }
  public BaseMinorTick getY2MinorTick() { return m_y2MinorTick; }
  public BaseTickLabel getO1TickLabel() { return m_o1TickLabel; }
  public BaseTickLabel getX1TickLabel() { return m_x1TickLabel; }
  public BaseTickLabel getY1TickLabel() { return m_y1TickLabel; }
  public BaseTickLabel getY2TickLabel() { return m_y2TickLabel; }
  public PlotArea getPlotArea() { return m_plotArea; }
  public LegendArea getLegendArea() { return m_legendArea; }
  public LegendText getLegendText() { return m_legendText; }
  public MarkerText getMarkerText() { return m_markerText; }
  public ToolTips getToolTips() { return m_toolTips; }
  public GraphBackground getGraphBackground() { return m_background; }
  public PieFrame getPieFrame() { return m_pieFrame; }
  public PieLabel getPieLabel() { return m_pieLabel; }
  public SliceLabel getSliceLabel() { return m_sliceLabel; }
  public QuadrantLine getQuadrantLine() { return m_quadrantLine; }
  public FunnelFrame getFunnelFrame() { return m_funnelFrame; }
  public UIParetoLine getParetoLine() { return m_paretoLine; }
  public ParetoMarker getParetoMarker() { return m_paretoMarker; }
  public Threshold getThreshold() { return m_threshold; }
  public Series getSeries() { return m_series; }

  /** The manager that hands rule bundles to this graph; a {@link GraphRuleStyles}. */
  public Object getGraphStyleManager()
  {
    return new GraphRuleStyles();
  }

  public void setRuleBundles(Vector<RuleBundle> bundles)
  {
    m_ruleBundles = bundles == null ? new Vector<RuleBundle>() : bundles;
  }

  public Vector<RuleBundle> getRuleBundles()
  {
    return m_ruleBundles;
  }

  public CustomStyle getStyle()
  {
    return m_style;
  }

  //--------------------------------------------------------------------------------------------
  // reference objects

  public ReferenceObject createReferenceObject()
  {
    return child("ReferenceObject#" + (m_nextReferenceObject++), new ReferenceObject());
  }

  /** The reference objects of an association (41 X1 axis, 46 Y1 axis, 51 Y2 axis). */
  public List<ReferenceObject> getReferenceObjects(int association)
  {
    List<ReferenceObject> list = new ArrayList<ReferenceObject>();
    for (PropertyBag b : getChildren("ReferenceObject"))
    {
      ReferenceObject r = (ReferenceObject)b;
      if (r.getAssociation() == association)
        list.add(r);
    }
    return list;
  }

  List<ReferenceObject> getAllReferenceObjects()
  {
    List<ReferenceObject> list = new ArrayList<ReferenceObject>();
    for (PropertyBag b : getChildren("ReferenceObject"))
      list.add((ReferenceObject)b);
    return list;
  }

  /**
   * Removes the reference objects of an association (41, 46, 51); any other value (the reference
   * object id, 87) removes them all.
   */
  public void destroyReferenceObjects(int which)
  {
    boolean all = which != 41 && which != 46 && which != 51;
    List<String> keys = new ArrayList<String>();
    for (int i = 0; i < m_nextReferenceObject; i++)
    {
      PropertyBag b = getChild("ReferenceObject#" + i);
      if (b != null && (all || ((ReferenceObject)b).getAssociation() == which))
        keys.add("ReferenceObject#" + i);
    }
    for (String k : keys)
      removeChild(k);
  }

  //--------------------------------------------------------------------------------------------
  // plain settings

  public void setImageSize(Dimension size) { setProperty("imageSize", size == null ? null : new Dimension(size)); }
  public Dimension getImageSize() { return getDimension("imageSize", new Dimension(400, 300)); }

  public void setStartGroup(int group) { setProperty("startGroup", group); }
  public int getStartGroup() { return getInt("startGroup", 0); }
  /** The number of groups shown from the start group on; 0 shows all. */
  public void setDisplayGroups(int count) { setProperty("displayGroups", count); }
  public int getDisplayGroups() { return getInt("displayGroups", 0); }

  public void setSeriesObjectCount(int count) { setProperty("seriesObjectCount", count); }
  /** The number of series objects: the count set, or the number of data series when that is larger. */
  public int getSeriesObjectCount() { return Math.max(getInt("seriesObjectCount", 0), getRowCount()); }

  public void setTimeAxisType(int type) { setProperty("timeAxisType", type); }
  public int getTimeAxisType() { return getInt("timeAxisType", 0); }
  public void setTimeAxisDateFormat(int level, String format) { setProperty("timeAxisDateFormat" + level, format); }

  public void setNoDataErrorText(String text) { setProperty("noDataErrorText", text); }
  public String getNoDataErrorText() { return getString("noDataErrorText", "No data"); }

  public void set3DEffect(boolean on) { setProperty("threeDEffect", on); }
  public void setAnimationIndicators(int v) { setProperty("animationIndicators", v); }
  public void setAnimationOnDisplay(int v) { setProperty("animationOnDisplay", v); }
  public void setAutoLayout(int v) { setProperty("autoLayout", v); }
  public int getAutoLayout() { return getInt("autoLayout", 1); }
  public void setBarShape(int v) { setProperty("barShape", v); }
  public void setBubbleMarkerSizing(GraphConstants.BubbleMarkerSizing v) { setProperty("bubbleMarkerSizing", v); }
  public void setCustomLayout(int v) { setProperty("customLayout", v); }
  public void setDataCursor(GraphConstants.DataCursor v) { setProperty("dataCursor", v); }
  public void setDataSelection(GraphConstants.DataSelection v) { setProperty("dataSelection", v); }
  public void setFunnelPercentMeasure(boolean v) { setProperty("funnelPercentMeasure", v); }
  public void setGroupTooltipLabelType(int v) { setProperty("groupTooltipLabelType", v); }
  public void setLastStageOnly(boolean v) { setProperty("lastStageOnly", v); }
  public void setLegendScrolling(int v) { setProperty("legendScrolling", v); }
  public void setLegendSeriesCount(int v) { setProperty("legendSeriesCount", v); }
  public void setLegendSeriesStart(int v) { setProperty("legendSeriesStart", v); }
  public void setMarkerDisplayed(boolean v) { setProperty("markerDisplayed", v); }
  public void setMarkerShapeInLegend(int v) { setProperty("markerShapeInLegend", v); }
  public void setMarkerTooltipType(int v) { setProperty("markerTooltipType", v); }
  public void setMaxBarWidth(int v) { setProperty("maxBarWidth", v); }
  public void setMetadataDateSupported(boolean v) { setProperty("metadataDateSupported", v); }
  public void setScatterLineType(GraphConstants.ScatterLineType v) { setProperty("scatterLineType", v); }
  public void setScrollbarPresenceGroups(int v) { setProperty("scrollbarPresenceGroups", v); }
  public void setScrollbarPresenceX1(int v) { setProperty("scrollbarPresenceX1", v); }
  public void setScrollbarPresenceY1(int v) { setProperty("scrollbarPresenceY1", v); }
  public void setSeriesEffect(int v) { setProperty("seriesEffect", v); }
  public void setSeriesTooltipLabelType(int v) { setProperty("seriesTooltipLabelType", v); }
  public void setStackedMarkerTypes(int v) { setProperty("stackedMarkerTypes", v); }
  public void setStandardShapeAndWidth(boolean v) { setProperty("standardShapeAndWidth", v); }
  public void setTargetFactor(int v) { setProperty("targetFactor", v); }
  public void setThresholdObjectCount(int v) { setProperty("thresholdObjectCount", v); }
  public void setVisualEffects(int v) { setProperty("visualEffects", v); }
  public void setZoomAndScroll(int v) { setProperty("zoomAndScroll", v); }

  public void setCustomToolTipCallback(CustomToolTipCallback cb) { m_toolTipCallback = cb; }
  CustomToolTipCallback getCustomToolTipCallback() { return m_toolTipCallback; }
  public void setCustomMarkerTextCallback(CustomMarkerTextCallback cb) { m_markerTextCallback = cb; }
  CustomMarkerTextCallback getCustomMarkerTextCallback() { return m_markerTextCallback; }
  public void setXMLWriterCallback(GraphXMLWriterCallback cb) { m_xmlWriterCallback = cb; }

  //--------------------------------------------------------------------------------------------
  // data

  public void setDataAccess(DataAccess dataAccess)
  {
    m_dataAccess = dataAccess;
  }

  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  /** Makes the graph show the given table: one series per row label, one group per column label. */
  public void setGridData(final String[] rowLabels, final String[] colLabels, final Object[][] data)
  {
    m_dataAccess = new DataAccessAdapter()
    {
      @Override
      public int getEdgeCount()
      {
        return 2;
      }

      @Override
      public int getEdgeExtent(int edge)
      {
        return edge == 0 ? colLabels.length : edge == 1 ? rowLabels.length : 0;
      }

      @Override
      public Object getValue(int row, int column, String which)
      {
        return row < data.length && column < data[row].length ? data[row][column] : null;
      }

      @Override
      public Object getSliceLabel(int edge, int slice, String which)
      {
        String[] labels = edge == 0 ? colLabels : rowLabels;
        return slice >= 0 && slice < labels.length ? labels[slice] : null;
      }
    };
  }

  int getRowCount()
  {
    try
    {
      return m_dataAccess == null ? 0 : m_dataAccess.getEdgeExtent(1);
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  int getColumnCount()
  {
    try
    {
      return m_dataAccess == null ? 0 : m_dataAccess.getEdgeExtent(0);
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  /** The number at a data cell, or null when the cell holds none. */
  Double getNumber(int row, int column)
  {
    try
    {
      Object v = m_dataAccess == null ? null : m_dataAccess.getValue(row, column, "dataValue");
      if (v instanceof Number)
        return ((Number)v).doubleValue();
      if (v != null)
        return Double.valueOf(v.toString().trim());
    }
    catch (Exception e)
    {
      // a cell that cannot be read or is not a number is drawn as missing
    }
    return null;
  }

  String getLabel(int edge, int slice)
  {
    try
    {
      Object v = m_dataAccess == null ? null : m_dataAccess.getSliceLabel(edge, slice, "label");
      return v == null ? "" : v.toString();
    }
    catch (Exception e)
    {
      return "";
    }
  }

  /**
   * The data columns in the order they are written: a pareto graph (96) shows its groups largest
   * first by the first row's values, groups without a value last; other graphs keep the data order.
   */
  int[] getColumnOrder()
  {
    int cols = getColumnCount();
    Integer[] order = new Integer[cols];
    for (int c = 0; c < cols; c++)
      order[c] = c;
    if (getGraphType() == 96)
      java.util.Arrays.sort(order, new java.util.Comparator<Integer>()
      {
        @Override
        public int compare(Integer a, Integer b)
        {
          Double va = getNumber(0, a), vb = getNumber(0, b);
          return va == null ? (vb == null ? 0 : 1) : vb == null ? -1 : Double.compare(vb, va);
        }
      });
    int[] result = new int[cols];
    for (int c = 0; c < cols; c++)
      result[c] = order[c];
    return result;
  }

  /** The groups: a scatter or bubble graph's columns hold one point (x, y[, size]) per group. */
  int getGroupCount()
  {
    return isXYType(getGraphType()) ? getColumnCount() / getPointWidth() : getColumnCount();
  }

  /** The columns of one point in a scatter (x, y) or bubble (x, y, size) graph. */
  int getPointWidth()
  {
    return getGraphType() == 89 ? 3 : 2;
  }

  boolean isAssignedToY2(int row)
  {
    try
    {
      return row < getSeriesObjectCount() && m_series.isAssignedToY2(row);
    }
    catch (SeriesOutOfRangeException e)
    {
      return false;
    }
  }

  boolean isSeriesShown(int row)
  {
    return m_series.peek(row).getInt("visibility", 1) != 0;
  }

  /** The first and last groups shown, from the start group and the number of groups shown. */
  int[] getGroupWindow()
  {
    int cols = getGroupCount();
    int start = Math.max(0, Math.min(getStartGroup(), Math.max(0, cols - 1)));
    int count = getDisplayGroups() > 0 ? getDisplayGroups() : cols;
    return new int[] {start, Math.min(cols, start + count)};
  }

  /** {lowest, highest} of the values an axis shows, or null when it shows none. */
  double[] dataRange(BaseDataAxis axis)
  {
    int type = getGraphType();
    int rows = getRowCount();
    int[] win = getGroupWindow();
    double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
    if (isXYType(type))
    {
      int offset = axis == m_x1Axis ? 0 : axis == m_y1Axis ? 1 : -1;
      if (offset < 0)
        return null;
      for (int r = 0; r < rows; r++)
        for (int g = win[0]; g < win[1]; g++)
        {
          Double v = getNumber(r, g * getPointWidth() + offset);
          if (v != null)
          {
            lo = Math.min(lo, v);
            hi = Math.max(hi, v);
          }
        }
    }
    else
    {
      if (axis == m_x1Axis || isPieType(type))
        return null;
      boolean y2 = axis == m_y2Axis;
      if (isPercentType(type))
        return y2 ? null : new double[] {0, 100};
      boolean stacked = isStackedType(type);
      for (int g = win[0]; g < win[1]; g++)
      {
        double pos = 0, neg = 0;
        for (int r = 0; r < rows; r++)
        {
          if (isAssignedToY2(r) != y2 || !isSeriesShown(r))
            continue;
          Double v = getNumber(r, g);
          if (v == null)
            continue;
          if (stacked)
          {
            if (v >= 0)
              pos += v;
            else
              neg += v;
            lo = Math.min(lo, neg);
            hi = Math.max(hi, pos);
          }
          else
          {
            lo = Math.min(lo, v);
            hi = Math.max(hi, v);
          }
        }
      }
    }
    return lo > hi ? null : new double[] {lo, hi};
  }

  //--------------------------------------------------------------------------------------------
  // layout

  /** Works out the axis scales and the places of the plot and legend areas. */
  public void calculatePlacement()
  {
    new GraphRenderer(this).layout();
  }

  /** Lays out the plot and legend areas again from the current settings. */
  public void doAutoLayout(int flags)
  {
    new GraphRenderer(this).layout();
  }

  //--------------------------------------------------------------------------------------------
  // export

  public void exportToPNGWithException(OutputStream out) throws Exception
  {
    draw().writePNG(out);
  }

  public void exportToSVGWithException(OutputStream out, int flags, String encoding) throws Exception
  {
    draw().writeSVG(out, encoding);
  }

  /** Draws the graph, keeping the image-map entries of the drawing. */
  private ChartCanvas draw()
  {
    GraphRenderer r = new GraphRenderer(this);
    ChartCanvas c = r.draw();
    m_imagemap = r.getImagemap();
    return c;
  }

  /**
   * The image-map entries of the last image written (drawn now if none was): data items and legend
   * entries, each with its outline and tooltip.
   */
  public Enumeration<ImagemapComponent> getImagemapEnumeration(int which)
  {
    if (m_imagemap == null)
      draw();
    return Collections.enumeration(m_imagemap);
  }

  @Override
  protected void writeXML(Writer out, boolean withData) throws XMLStreamException
  {
    XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    w.writeStartElement(GRAPH_TAG);
    writeAttributes(w);
    GraphXMLWriterCallback cb = withData ? m_xmlWriterCallback : null;
    if (cb != null)
    {
      attribute(w, "id", cb.getId());
      attribute(w, "marshallerFunction", cb.getMarshallerFunctionName());
    }
    writeContent(w);
    if (withData)
      writeData(w, cb);
    w.writeEndElement();
    w.flush();
  }

  private void writeData(XMLStreamWriter w, GraphXMLWriterCallback cb) throws XMLStreamException
  {
    int rows = getRowCount();
    int cols = getColumnCount();
    w.writeStartElement("LocalGridData");
    w.writeAttribute("rowCount", String.valueOf(rows));
    w.writeAttribute("colCount", String.valueOf(cols));
    w.writeStartElement("RowLabels");
    for (int r = 0; r < rows; r++)
    {
      w.writeStartElement("Label");
      w.writeAttribute("index", String.valueOf(r));
      callbackAttributes(w, cb, OBJ_SERIES_LABEL, r, -1);
      w.writeCharacters(getLabel(1, r));
      w.writeEndElement();
    }
    w.writeEndElement();
    w.writeStartElement("ColLabels");
    int pointWidth = isXYType(getGraphType()) ? getPointWidth() : 1;
    int[] order = getColumnOrder();
    for (int c = 0; c < getGroupCount(); c++)
    {
      w.writeStartElement("Label");
      w.writeAttribute("index", String.valueOf(c));
      callbackAttributes(w, cb, OBJ_GROUP_LABEL, -1, c);
      w.writeCharacters(getLabel(0, order[c * pointWidth]));
      w.writeEndElement();
    }
    w.writeEndElement();
    for (int r = 0; r < rows; r++)
    {
      w.writeStartElement("Row");
      w.writeAttribute("index", String.valueOf(r));
      for (int c = 0; c < cols; c++)
      {
        Double v = getNumber(r, order[c]);
        w.writeStartElement("Cell");
        w.writeAttribute("index", String.valueOf(c));
        callbackAttributes(w, cb, OBJ_DATA_ITEM, r, isXYType(getGraphType()) ? c / getPointWidth() : c);
        if (v != null)
          w.writeCharacters(String.valueOf(v));
        w.writeEndElement();
      }
      w.writeEndElement();
    }
    w.writeEndElement();
  }

  private static void callbackAttributes(XMLStreamWriter w, GraphXMLWriterCallback cb, int objectID, int series,
                                         int group) throws XMLStreamException
  {
    if (cb == null)
      return;
    cb.setObjectID(objectID);
    cb.setSeriesIndex(series);
    cb.setGroupIndex(group);
    attribute(w, "customProperty", cb.getCustomProperty());
    attribute(w, "onClick", cb.getOnClickJavaScript());
  }

  /**
   * Reads a style document. It is kept as the graph's {@link #getStyle() style}; when it is graph
   * XML, its settings are applied as by {@link #setXML}.
   */
  public void setStyleStream(String name, InputStream in) throws BIParseException, BISAXException, BIIOException
  {
    byte[] bytes;
    try
    {
      bytes = in.readAllBytes();
    }
    catch (IOException e)
    {
      throw new BIIOException(e.getMessage(), e);
    }
    String rootName;
    String xml;
    try
    {
      XMLStreamReader r = XMLInputFactory.newInstance().createXMLStreamReader(new ByteArrayInputStream(bytes));
      String enc = r.getCharacterEncodingScheme() != null ? r.getCharacterEncodingScheme() : r.getEncoding();
      xml = new String(bytes, enc == null ? "UTF-8" : enc);
      toRootElement(r);
      if (!r.isStartElement())
        throw new BIParseException("The style " + (name == null ? "" : name + " ") + "has no root element");
      rootName = r.getLocalName();
    }
    catch (XMLStreamException e)
    {
      throw new BISAXException(e.getMessage(), e);
    }
    catch (IOException e)
    {
      throw new BIIOException(e.getMessage(), e);
    }
    m_style = new CustomStyle(xml);
    if (GRAPH_TAG.equals(rootName))
      setXML(xml, 0);
  }

  /** Whether anything is drawn for the current data. */
  boolean hasData()
  {
    return getRowCount() > 0 && getColumnCount() > 0;
  }
}
