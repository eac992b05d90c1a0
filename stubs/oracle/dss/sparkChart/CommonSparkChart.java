// Stand-in for the outside spark-chart library's spark chart: keeps what is set and hands it back, and draws it as PNG or SVG.
package oracle.dss.sparkChart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Polygon;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import oracle.dss.graph.GraphConstants;
import oracle.dss.util.ChartCanvas;
import oracle.dss.util.PropertyBag;

/**
 * A small line, area or bar chart of a list of values, with reference lines and areas and markers
 * on chosen points (first, last, high, low, all; AUTO marks the high and low points).
 */
public class CommonSparkChart extends PropertyBag
{
  public enum Type { LINE, AREA, BAR }

  private List<SparkItem> m_items = new ArrayList<SparkItem>();
  private EnumSet<GraphConstants.Markers> m_markers = EnumSet.noneOf(GraphConstants.Markers.class);
  private final List<ReferenceLine> m_lines = new ArrayList<ReferenceLine>();
  private final List<ReferenceArea> m_areas = new ArrayList<ReferenceArea>();
  private Locale m_locale = Locale.getDefault();

  public CommonSparkChart()
  {
  }

  public void setValue(List<SparkItem> items)
  {
    m_items = items == null ? new ArrayList<SparkItem>() : new ArrayList<SparkItem>(items);
  }

  public void setType(Type type) { setProperty("type", type); }

  public Type getType()
  {
    String s = getString("type", null);
    return s == null ? Type.LINE : Type.valueOf(s);
  }

  public void setMarkers(EnumSet<GraphConstants.Markers> markers)
  {
    m_markers = markers == null ? EnumSet.noneOf(GraphConstants.Markers.class) : EnumSet.copyOf(markers);
  }

  public void setBackgroundColor(Color c) { setProperty("backgroundColor", c); }
  public Color getBackgroundColor() { return getColor("backgroundColor", null); }
  public void setColor(Color c) { setProperty("color", c); }
  public Color getColor() { return getColor("color", new Color(0x33, 0x66, 0x99)); }
  public void setFirstMarkerColor(Color c) { setProperty("firstMarkerColor", c); }
  public void setLastMarkerColor(Color c) { setProperty("lastMarkerColor", c); }
  public void setHighMarkerColor(Color c) { setProperty("highMarkerColor", c); }
  public void setLowMarkerColor(Color c) { setProperty("lowMarkerColor", c); }
  public void setImageSize(Dimension d) { setProperty("imageSize", d == null ? null : new Dimension(d)); }
  public Dimension getImageSize() { return getDimension("imageSize", new Dimension(100, 20)); }
  public void setNoDataErrorText(String text) { setProperty("noDataErrorText", text); }
  public String getNoDataErrorText() { return getString("noDataErrorText", ""); }

  public void setLocale(Locale locale)
  {
    m_locale = locale == null ? Locale.getDefault() : locale;
  }

  public ReferenceLine createReferenceLine()
  {
    ReferenceLine line = new ReferenceLine();
    m_lines.add(line);
    return line;
  }

  public ReferenceArea createReferenceArea()
  {
    ReferenceArea area = new ReferenceArea();
    m_areas.add(area);
    return area;
  }

  public void destroyReferenceObjects()
  {
    m_lines.clear();
    m_areas.clear();
  }

  //--------------------------------------------------------------------------------------------

  public void exportToPNG(OutputStream out) throws IOException
  {
    draw().writePNG(out);
  }

  public void exportToSVG(OutputStream out) throws IOException
  {
    draw().writeSVG(out, "UTF-8");
  }

  private ChartCanvas draw()
  {
    Dimension size = getImageSize();
    ChartCanvas c = new ChartCanvas(size.width, size.height, getBackgroundColor());
    int n = m_items.size();
    double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
    int first = -1, last = -1, high = -1, low = -1;
    for (int i = 0; i < n; i++)
    {
      Double v = m_items.get(i).getValue();
      if (v == null)
        continue;
      if (first < 0)
        first = i;
      last = i;
      if (high < 0 || v > m_items.get(high).getValue())
        high = i;
      if (low < 0 || v < m_items.get(low).getValue())
        low = i;
      lo = Math.min(lo, v);
      hi = Math.max(hi, v);
    }
    if (first < 0)
    {
      c.text(getNoDataErrorText(), 2, c.getHeight() - 4, ChartCanvas.DEFAULT_FONT, Color.GRAY);
      return c;
    }
    for (ReferenceLine l : m_lines)
      if (l.getValue() != null)
      {
        lo = Math.min(lo, l.getValue());
        hi = Math.max(hi, l.getValue());
      }
    for (ReferenceArea a : m_areas)
    {
      lo = Math.min(lo, Math.min(a.getLowValue(), a.getHighValue()));
      hi = Math.max(hi, Math.max(a.getLowValue(), a.getHighValue()));
    }
    Type type = getType();
    if (type == Type.BAR || type == Type.AREA)
    {
      lo = Math.min(lo, 0);
      hi = Math.max(hi, 0);
    }
    if (hi == lo)
    {
      hi += 1;
      lo -= 1;
    }
    int pad = 2;
    int w = c.getWidth() - 2 * pad, h = c.getHeight() - 2 * pad;

    for (ReferenceArea a : m_areas)
    {
      int y0 = y(a.getHighValue(), lo, hi, pad, h), y1 = y(a.getLowValue(), lo, hi, pad, h);
      c.rect(pad, Math.min(y0, y1), w, Math.abs(y1 - y0), a.getColor(), null);
    }

    int[] xs = new int[n];
    for (int i = 0; i < n; i++)
      xs[i] = n == 1 ? pad + w / 2 : pad + (int)Math.round(i * (double)w / (n - 1));
    int base = y(Math.max(lo, Math.min(hi, 0)), lo, hi, pad, h);
    Color color = getColor();
    if (type == Type.BAR)
    {
      int bw = Math.max(1, w / Math.max(1, n) - 1);
      for (int i = 0; i < n; i++)
      {
        Double v = m_items.get(i).getValue();
        if (v == null)
          continue;
        int y = y(v, lo, hi, pad, h);
        int x = pad + (int)Math.round(i * (double)w / n);
        c.rect(x, Math.min(y, base), bw, Math.max(1, Math.abs(base - y)), markerColor(i, first, last, high, low, color), null);
      }
    }
    else
    {
      List<int[]> run = new ArrayList<int[]>();
      for (int i = 0; i <= n; i++)
      {
        Double v = i < n ? m_items.get(i).getValue() : null;
        if (v != null)
        {
          run.add(new int[] {xs[i], y(v, lo, hi, pad, h)});
          continue;
        }
        if (!run.isEmpty())
        {
          int[] px = new int[run.size()], py = new int[run.size()];
          for (int k = 0; k < run.size(); k++)
          {
            px[k] = run.get(k)[0];
            py[k] = run.get(k)[1];
          }
          if (type == Type.AREA)
          {
            Polygon p = new Polygon(px, py, px.length);
            p.addPoint(px[px.length - 1], base);
            p.addPoint(px[0], base);
            c.polygon(p, new Color(color.getRed(), color.getGreen(), color.getBlue(), 128), null);
          }
          c.polyline(px, py, color, 1);
          run.clear();
        }
      }
      for (int i = 0; i < n; i++)
      {
        Double v = m_items.get(i).getValue();
        Color mc = markerColor(i, first, last, high, low, null);
        if (v != null && mc != null)
        {
          int y = y(v, lo, hi, pad, h);
          c.rect(xs[i] - 2, y - 2, 4, 4, mc, null);
        }
      }
    }

    for (ReferenceLine l : m_lines)
      if (l.getValue() != null)
      {
        int y = y(l.getValue(), lo, hi, pad, h);
        c.line(pad, y, pad + w, y, l.getColor(), l.getLineWidth());
      }
    return c;
  }

  /** The colour a point is marked with, or def when the markers asked for do not include it. */
  private Color markerColor(int i, int first, int last, int high, int low, Color def)
  {
    boolean all = m_markers.contains(GraphConstants.Markers.ALL);
    boolean auto = m_markers.contains(GraphConstants.Markers.AUTO);
    Color base = def != null ? def : getColor();
    if (i == high && (all || auto || m_markers.contains(GraphConstants.Markers.HIGH)))
      return getColor("highMarkerColor", base);
    if (i == low && (all || auto || m_markers.contains(GraphConstants.Markers.LOW)))
      return getColor("lowMarkerColor", base);
    if (i == first && (all || m_markers.contains(GraphConstants.Markers.FIRST)))
      return getColor("firstMarkerColor", base);
    if (i == last && (all || m_markers.contains(GraphConstants.Markers.LAST)))
      return getColor("lastMarkerColor", base);
    return all ? base : def;
  }

  private static int y(double v, double lo, double hi, int pad, int h)
  {
    return pad + (int)Math.round((hi - v) / (hi - lo) * h);
  }
}
