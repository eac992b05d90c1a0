// Stand-in for the outside gauge library's gauge set: keeps what is set and hands it back, and writes what it holds as XML, PNG or SVG.
package oracle.dss.gauge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.graph.ImagemapComponent;
import oracle.dss.util.ChartCanvas;
import oracle.dss.util.ChartComponent;

/**
 * A set of gauges laid out in a grid, one per row label of the grid data. Each data row has a role
 * named by the spec list: "DST_METRIC" (the value a gauge shows; the first one drives the
 * indicator), "DST_MINIMUM", "DST_MAXIMUM" and "DST_THRESHOLD" (the upper ends of the bands
 * coloured by {@link Threshold}). Gauge types drawn: 0 dial, 1 horizontal meter, 2 vertical meter,
 * 4 a single lamp in the colour of its band.
 */
public class CommonGauge extends ChartComponent
{
  /** Component type handed to the XML writer callback for a gauge's value. */
  static final int COMP_METRIC = 11;
  /** Component type handed to the XML writer callback for a gauge's labels. */
  static final int COMP_LABEL = 1;

  private static final String GAUGE_TAG = "Gauge";

  private CustomToolTipCallback m_toolTipCallback;
  private GaugeXMLWriterCallback m_xmlWriterCallback;
  private String[] m_specs = new String[0];
  private Object[] m_colLabels = new Object[0];
  private Object[] m_rowLabels = new Object[0];
  private Object[][] m_data = new Object[0][];
  private List<ImagemapComponent> m_imagemap;

  private final TopLabel m_topLabel;
  private final BottomLabel m_bottomLabel;
  private final MetricLabel m_metricLabel;
  private final TickLabel m_tickLabel;
  private final TickMark m_tickMark;
  private final GaugeSetTitle m_title;
  private final LegendArea m_legendArea;
  private final LegendText m_legendText;
  private final ToolTips m_toolTips;
  private final GaugeFrame m_frame;
  private final GaugeSetBackground m_background;
  private final PlotArea m_plotArea;
  private final Indicator m_indicator;
  private final Threshold m_threshold;

  public CommonGauge()
  {
    super(GAUGE_TAG, "gauge");
    setGaugeType(0);
    m_title = child("GaugeSetTitle", new GaugeSetTitle());
    m_topLabel = child("TopLabel", new TopLabel());
    m_bottomLabel = child("BottomLabel", new BottomLabel());
    m_metricLabel = child("MetricLabel", new MetricLabel());
    m_tickLabel = child("TickLabel", new TickLabel());
    m_tickMark = child("TickMark", new TickMark());
    m_legendArea = child("LegendArea", new LegendArea());
    m_legendText = child("LegendText", new LegendText());
    m_toolTips = child("ToolTips", new ToolTips());
    m_frame = child("GaugeFrame", new GaugeFrame());
    m_background = child("GaugeSetBackground", new GaugeSetBackground());
    m_plotArea = child("PlotArea", new PlotArea());
    m_indicator = child("Indicator", new Indicator());
    m_threshold = child("Threshold", new Threshold());
  }

  //--------------------------------------------------------------------------------------------
  // parts and settings

  public TopLabel getTopLabel() { return m_topLabel; }
  public BottomLabel getBottomLabel() { return m_bottomLabel; }
  public MetricLabel getMetricLabel() { return m_metricLabel; }
  public TickLabel getTickLabel() { return m_tickLabel; }
  public TickMark getTickMark() { return m_tickMark; }
  public GaugeSetTitle getGaugeSetTitle() { return m_title; }
  public LegendArea getLegendArea() { return m_legendArea; }
  public LegendText getLegendText() { return m_legendText; }
  public ToolTips getToolTips() { return m_toolTips; }
  public GaugeFrame getGaugeFrame() { return m_frame; }
  public GaugeSetBackground getGaugeSetBackground() { return m_background; }
  public PlotArea getPlotArea() { return m_plotArea; }
  public Indicator getIndicator() { return m_indicator; }
  public Threshold getThreshold() { return m_threshold; }

  public void setGaugeType(int type) { setProperty("gaugeType", type); }
  public int getGaugeType() { return getInt("gaugeType", 0); }
  /** The number of gauges in a row of the set; -1 until set. */
  public void setGaugeSetColumnCount(int count) { setProperty("gaugeSetColumnCount", count); }
  public int getGaugeSetColumnCount() { return getInt("gaugeSetColumnCount", -1); }
  public void setImageSize(Dimension size) { setProperty("imageSize", size == null ? null : new Dimension(size)); }
  public Dimension getImageSize() { return getDimension("imageSize", new Dimension(300, 200)); }
  public void setSpecularHighlight(int v) { setProperty("specularHighlight", v); }
  public void setThresholdDialStyle(int v) { setProperty("thresholdDialStyle", v); }
  public void setVisualEffects(int v) { setProperty("visualEffects", v); }

  /** A named setting, e.g. "AngleExtent" (the sweep of a dial, in degrees). */
  public void setAttribute(String name, Object value)
  {
    setProperty(name, value);
  }

  public void setCustomToolTipCallback(CustomToolTipCallback cb) { m_toolTipCallback = cb; }
  public void setXMLWriterCallback(GaugeXMLWriterCallback cb) { m_xmlWriterCallback = cb; }

  //--------------------------------------------------------------------------------------------
  // data

  /** Sets the data: one data row per spec, one column per gauge (row label). */
  public void setGridData(String[] specList, Object[] colLabels, Object[] rowLabels, Object[][] data)
  {
    m_specs = specList == null ? new String[0] : specList.clone();
    m_colLabels = colLabels == null ? new Object[0] : colLabels.clone();
    m_rowLabels = rowLabels == null ? new Object[0] : rowLabels.clone();
    m_data = data == null ? new Object[0][] : data.clone();
  }

  private int gaugeCount()
  {
    return m_rowLabels.length;
  }

  private Double value(int spec, int gauge)
  {
    if (spec < 0 || spec >= m_data.length || m_data[spec] == null || gauge >= m_data[spec].length)
      return null;
    Object v = m_data[spec][gauge];
    if (v instanceof Number)
      return ((Number)v).doubleValue();
    try
    {
      return v == null ? null : Double.valueOf(v.toString());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  private int specIndex(String role, int nth)
  {
    for (int i = 0; i < m_specs.length; i++)
      if (role.equals(m_specs[i]) && nth-- == 0)
        return i;
    return -1;
  }

  private List<Double> thresholds(int gauge)
  {
    List<Double> list = new ArrayList<Double>();
    for (int i = 0; i < m_specs.length; i++)
      if ("DST_THRESHOLD".equals(m_specs[i]) && value(i, gauge) != null)
        list.add(value(i, gauge));
    return list;
  }

  /** {minimum, maximum} of a gauge: from the spec rows, else from its metric and thresholds. */
  private double[] range(int gauge)
  {
    Double min = value(specIndex("DST_MINIMUM", 0), gauge);
    Double max = value(specIndex("DST_MAXIMUM", 0), gauge);
    Double metric = value(specIndex("DST_METRIC", 0), gauge);
    double lo = min != null ? min : Math.min(0, metric == null ? 0 : metric);
    double hi;
    if (max != null)
      hi = max;
    else
    {
      hi = metric == null ? 0 : metric;
      for (double t : thresholds(gauge))
        hi = Math.max(hi, t);
      hi = hi == lo ? lo + 1 : hi;
    }
    return new double[] {lo, hi};
  }

  private int bandOf(int gauge, double v)
  {
    List<Double> t = thresholds(gauge);
    for (int i = 0; i < t.size(); i++)
      if (v <= t.get(i))
        return i;
    return t.size();
  }

  /** The size one gauge needs when offered the given size. */
  public Dimension getOptimalGaugeSize(Dimension offered)
  {
    int w = offered == null ? 150 : Math.max(60, offered.width);
    int h = offered == null ? 150 : Math.max(60, offered.height);
    int labels = labelHeight(m_topLabel) + labelHeight(m_bottomLabel) + labelHeight(m_metricLabel);
    switch (getGaugeType())
    {
      case 1:
        return new Dimension(Math.max(w, 120), 40 + labels);
      case 2:
        return new Dimension(Math.max(60, Math.min(w, 100)), Math.max(h, 120) + labels);
      case 4:
      {
        int s = Math.min(w, h);
        return new Dimension(s, s + labels);
      }
      default:
      {
        int s = Math.max(80, Math.min(w, h));
        return new Dimension(s, s * 2 / 3 + labels);
      }
    }
  }

  private static int labelHeight(BaseText t)
  {
    return t.isVisible() ? (int)Math.ceil(t.getFont().getSize() * 1.4) : 0;
  }

  //--------------------------------------------------------------------------------------------
  // drawing

  private ChartCanvas draw()
  {
    Dimension size = getImageSize();
    List<ImagemapComponent> map = new ArrayList<ImagemapComponent>();
    ChartCanvas c = new ChartCanvas(size.width, size.height, m_background.getFillColor());
    if (m_background.getBorderColor() != null)
      c.rect(0, 0, c.getWidth() - 1, c.getHeight() - 1, null, m_background.getBorderColor());
    int top = 4;
    if (!m_title.getText().isEmpty() && m_title.isVisible())
    {
      Font f = m_title.getFont();
      c.text(m_title.getText(), Math.max(4, (c.getWidth() - ChartCanvas.textWidth(m_title.getText(), f)) / 2),
             top + f.getSize(), f, m_title.getFontColor());
      top += labelHeight(m_title) + 2;
    }
    int bottom = c.getHeight() - 4;
    if (m_legendArea.isVisible())
      bottom = drawLegend(c, top, bottom);

    int n = gaugeCount();
    if (n == 0)
    {
      m_imagemap = map;
      return c;
    }
    int cols = getGaugeSetColumnCount() > 0 ? Math.min(getGaugeSetColumnCount(), n) : n;
    int rows = (n + cols - 1) / cols;
    int cw = Math.max(1, (c.getWidth() - 8) / cols);
    int ch = Math.max(1, (bottom - top) / rows);
    for (int g = 0; g < n; g++)
    {
      Rectangle cell = new Rectangle(4 + (g % cols) * cw, top + (g / cols) * ch, cw, ch);
      drawGauge(c, map, g, cell);
    }
    m_imagemap = map;
    return c;
  }

  private int drawLegend(ChartCanvas c, int top, int bottom)
  {
    List<Integer> bands = new ArrayList<Integer>();
    int count = gaugeCount() > 0 ? thresholds(0).size() + 1 : 0;
    for (int i = 0; i < count; i++)
      if (m_threshold.getText(i) != null)
        bands.add(i);
    if (bands.isEmpty())
      return bottom;
    Font f = m_legendText.getFont();
    int lh = (int)Math.ceil(f.getSize() * 1.4);
    int y = m_legendArea.getPosition() == 3 ? top : bottom - lh - 4;
    c.rect(2, y, c.getWidth() - 5, lh + 2, m_legendArea.getFillColor(), m_legendArea.getBorderColor());
    int x = 6;
    for (int i : bands)
    {
      c.rect(x, y + 3, lh - 5, lh - 5, m_threshold.getFillColor(i), null);
      c.text(m_threshold.getText(i), x + lh, y + f.getSize() + 1, f, m_legendText.getFontColor());
      x += lh + ChartCanvas.textWidth(m_threshold.getText(i), f) + 10;
    }
    return m_legendArea.getPosition() == 3 ? bottom : y - 2;
  }

  private void drawGauge(ChartCanvas c, List<ImagemapComponent> map, int g, Rectangle cell)
  {
    int y = cell.y;
    String topText = m_topLabel.getText(g);
    if (m_topLabel.isVisible() && topText != null)
    {
      Font f = m_topLabel.getFont();
      c.text(topText, cell.x + (cell.width - ChartCanvas.textWidth(topText, f)) / 2, y + f.getSize(), f,
             m_topLabel.getFontColor());
      y += labelHeight(m_topLabel);
    }
    int bottomY = cell.y + cell.height;
    String bottomText = m_bottomLabel.getText(g);
    if (m_bottomLabel.isVisible() && bottomText != null)
    {
      Font f = m_bottomLabel.getFont();
      c.text(bottomText, cell.x + (cell.width - ChartCanvas.textWidth(bottomText, f)) / 2, bottomY - 3, f,
             m_bottomLabel.getFontColor());
      bottomY -= labelHeight(m_bottomLabel);
    }
    Double metric = value(specIndex("DST_METRIC", 0), g);
    String metricText = metric == null ? "" : m_metricLabel.getViewFormat().format(metric);
    if (m_metricLabel.isVisible() && !metricText.isEmpty())
    {
      Font f = m_metricLabel.getFont();
      c.text(metricText, cell.x + (cell.width - ChartCanvas.textWidth(metricText, f)) / 2, bottomY - 3, f,
             m_metricLabel.getFontColor());
      bottomY -= labelHeight(m_metricLabel);
    }
    Rectangle body = new Rectangle(cell.x + 4, y + 2, Math.max(1, cell.width - 8), Math.max(1, bottomY - y - 4));
    if (m_frame.isVisible())
      c.rect(body.x, body.y, body.width, body.height, m_frame.getFillColor(), m_frame.getBorderColor());

    double[] r = range(g);
    List<Double> t = thresholds(g);
    Polygon hit;
    switch (getGaugeType())
    {
      case 1:
      case 2:
      {
        boolean horizontal = getGaugeType() == 1;
        Rectangle bar = horizontal ? new Rectangle(body.x + 6, body.y + body.height / 3, body.width - 12, body.height / 3)
                                   : new Rectangle(body.x + body.width / 3, body.y + 6, body.width / 3, body.height - 12);
        c.rect(bar.x, bar.y, bar.width, bar.height, m_plotArea.getFillColor(), Color.GRAY);
        double v = metric == null ? r[0] : Math.max(r[0], Math.min(r[1], metric));
        double f = (v - r[0]) / (r[1] - r[0]);
        Color fill = t.isEmpty() ? m_indicator.getFillColor(0) : m_threshold.getFillColor(bandOf(g, v));
        hit = horizontal ? c.rect(bar.x, bar.y, (int)Math.round(bar.width * f), bar.height, fill, null)
                         : c.rect(bar.x, bar.y + bar.height - (int)Math.round(bar.height * f), bar.width,
                                  (int)Math.round(bar.height * f), fill, null);
        break;
      }
      case 4:
      {
        int d = Math.max(4, Math.min(body.width, body.height) - 8);
        int cx = body.x + body.width / 2, cy = body.y + body.height / 2;
        hit = circle(cx, cy, d / 2, 0, 360);
        c.polygon(hit, metric == null ? Color.LIGHT_GRAY : m_threshold.getFillColor(bandOf(g, metric)), Color.GRAY);
        break;
      }
      default:
      {
        int extent = Math.max(10, Math.min(360, getInt("AngleExtent", 180)));
        int radius = Math.max(4, (extent <= 180 ? Math.min(body.width / 2, body.height)
                                                : Math.min(body.width, body.height) / 2) - 6);
        int cx = body.x + body.width / 2;
        int cy = extent <= 180 ? body.y + body.height - 6 : body.y + body.height / 2;
        double start = 90 + extent / 2.0;
        double lo = r[0];
        for (int b = 0; b <= t.size(); b++)
        {
          double hi = b < t.size() ? Math.min(r[1], t.get(b)) : r[1];
          if (hi > lo)
          {
            double a0 = start - extent * (lo - r[0]) / (r[1] - r[0]);
            double a1 = start - extent * (hi - r[0]) / (r[1] - r[0]);
            c.polygon(ring(cx, cy, radius, radius * 3 / 4, a0, a1), m_threshold.getFillColor(b), null);
          }
          lo = Math.max(lo, hi);
        }
        int ticks = Math.max(0, m_tickMark.getMajorTickCount());
        for (int k = 0; k <= ticks && ticks > 0; k++)
        {
          double a = Math.toRadians(start - extent * k / (double)ticks);
          c.line(cx + (int)(Math.cos(a) * radius * 3 / 4), cy - (int)(Math.sin(a) * radius * 3 / 4),
                 cx + (int)(Math.cos(a) * radius), cy - (int)(Math.sin(a) * radius), Color.DARK_GRAY, 1);
        }
        double v = metric == null ? r[0] : Math.max(r[0], Math.min(r[1], metric));
        double a = Math.toRadians(start - extent * (v - r[0]) / (r[1] - r[0]));
        int nx = cx + (int)Math.round(Math.cos(a) * radius * 0.9), ny = cy - (int)Math.round(Math.sin(a) * radius * 0.9);
        c.line(cx, cy, nx, ny, m_indicator.getFillColor(0), 3);
        hit = circle(cx, cy, radius, start - extent, start);
      }
    }
    String colLabel = m_colLabels.length > 0 && m_colLabels[0] != null ? m_colLabels[0].toString() : "";
    String rowLabel = m_rowLabels[g] == null ? "" : m_rowLabels[g].toString().trim();
    String sep = System.getProperty("line.separator");
    StringBuilder tip = new StringBuilder();
    if (!rowLabel.isEmpty())
      tip.append(rowLabel).append(sep);
    tip.append(colLabel.trim().isEmpty() ? "Value" : colLabel.trim()).append(": ").append(metricText);
    DataComponentHandle h = new DataComponentHandle("Gauge", g, 0);
    String text = m_toolTipCallback == null ? tip.toString() : m_toolTipCallback.getToolTipText(tip.toString(), h);
    map.add(new ImagemapComponent(h, hit, text == null ? null : new String[] {text}));
  }

  private static Polygon circle(int cx, int cy, int radius, double fromDeg, double toDeg)
  {
    Polygon p = new Polygon();
    if (toDeg - fromDeg < 360)
      p.addPoint(cx, cy);
    for (int k = 0; k <= 36; k++)
    {
      double a = Math.toRadians(fromDeg + (toDeg - fromDeg) * k / 36);
      p.addPoint(cx + (int)Math.round(Math.cos(a) * radius), cy - (int)Math.round(Math.sin(a) * radius));
    }
    return p;
  }

  private static Polygon ring(int cx, int cy, int outer, int inner, double fromDeg, double toDeg)
  {
    Polygon p = new Polygon();
    int steps = Math.max(2, (int)Math.ceil(Math.abs(toDeg - fromDeg) / 3));
    for (int k = 0; k <= steps; k++)
    {
      double a = Math.toRadians(fromDeg + (toDeg - fromDeg) * k / steps);
      p.addPoint(cx + (int)Math.round(Math.cos(a) * outer), cy - (int)Math.round(Math.sin(a) * outer));
    }
    for (int k = steps; k >= 0; k--)
    {
      double a = Math.toRadians(fromDeg + (toDeg - fromDeg) * k / steps);
      p.addPoint(cx + (int)Math.round(Math.cos(a) * inner), cy - (int)Math.round(Math.sin(a) * inner));
    }
    return p;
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

  /** The image-map entries of the last image written (drawn now if none was): one per gauge. */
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
    GaugeXMLWriterCallback cb = withData ? m_xmlWriterCallback : null;
    w.writeStartElement(GAUGE_TAG);
    writeAttributes(w);
    if (cb != null && cb.getId() != null)
      w.writeAttribute("id", cb.getId());
    writeContent(w);
    if (withData)
    {
      w.writeStartElement("GridData");
      for (int s = 0; s < m_specs.length; s++)
      {
        w.writeStartElement("Row");
        w.writeAttribute("index", String.valueOf(s));
        w.writeAttribute("spec", String.valueOf(m_specs[s]));
        if (s < m_colLabels.length && m_colLabels[s] != null)
          w.writeAttribute("label", m_colLabels[s].toString());
        for (int g = 0; g < gaugeCount(); g++)
        {
          w.writeStartElement("Cell");
          w.writeAttribute("gauge", String.valueOf(g));
          callbackAttributes(w, cb, "DST_METRIC".equals(m_specs[s]) ? COMP_METRIC : COMP_LABEL, g, s);
          Double v = value(s, g);
          if (v != null)
            w.writeCharacters(String.valueOf(v));
          w.writeEndElement();
        }
        w.writeEndElement();
      }
      for (int g = 0; g < gaugeCount(); g++)
      {
        w.writeStartElement("GaugeLabel");
        w.writeAttribute("index", String.valueOf(g));
        callbackAttributes(w, cb, COMP_LABEL, g, -1);
        w.writeCharacters(m_rowLabels[g] == null ? "" : m_rowLabels[g].toString());
        w.writeEndElement();
      }
      w.writeEndElement();
    }
    w.writeEndElement();
    w.flush();
  }

  private static void callbackAttributes(XMLStreamWriter w, GaugeXMLWriterCallback cb, int compType, int row,
                                         int column) throws XMLStreamException
  {
    if (cb == null)
      return;
    cb.setRowIndex(row);
    cb.setColumnIndex(column);
    cb.setCompType(compType);
    attribute(w, "customProperty", cb.getCustomProperty());
    attribute(w, "onClick", cb.getOnClickJavaScript());
  }
}
