// Stand-in for the outside chart library's graph drawing: lays out and draws what a graph holds onto a plain canvas, with its image map.
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.dss.dataView.BubbleDataComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.ScatterDataComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.PositionDiscriminator;
import oracle.dss.util.ChartCanvas;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.PropertyBag;

/**
 * Plain drawing, not a faithful renderer: bars, lines, areas, pie slices and scatter or bubble
 * markers on a plot area with value and group labels, reference lines and areas, data labels,
 * title and legend. Each data item and legend entry drawn adds an image-map entry (group labels
 * add none: an image-map entry is always tied to a series).
 */
class GraphRenderer
{
  private static final int MARGIN = 6;

  private final CommonGraph m_g;
  private final int m_w;
  private final int m_h;
  private final List<ImagemapComponent> m_map = new ArrayList<ImagemapComponent>();
  private final Map<Long, Color> m_ruleColors = new HashMap<Long, Color>();
  private ChartCanvas m_canvas;

  GraphRenderer(CommonGraph graph)
  {
    m_g = graph;
    Dimension d = graph.getImageSize();
    m_w = Math.max(1, d.width);
    m_h = Math.max(1, d.height);
  }

  List<ImagemapComponent> getImagemap()
  {
    return m_map;
  }

  //--------------------------------------------------------------------------------------------
  // virtual units <-> pixels

  private int px(int vx)
  {
    return (int)Math.round((vx + 16000L) * (double)m_w / 32000);
  }

  private int py(int vy)
  {
    return (int)Math.round((16000L - vy) * (double)m_h / 32000);
  }

  private int vx(int px)
  {
    return (int)Math.round(px * 32000.0 / m_w) - 16000;
  }

  private int vy(int py)
  {
    return 16000 - (int)Math.round(py * 32000.0 / m_h);
  }

  /** A virtual rectangle (y its top) as a pixel rectangle. */
  private Rectangle toPixels(Rectangle v)
  {
    int x0 = px(v.x), x1 = px(v.x + v.width), y0 = py(v.y), y1 = py(v.y - v.height);
    return new Rectangle(x0, y0, Math.max(0, x1 - x0), Math.max(0, y1 - y0));
  }

  private Rectangle toVirtual(Rectangle p)
  {
    int x0 = vx(p.x), x1 = vx(p.x + p.width), y0 = vy(p.y), y1 = vy(p.y + p.height);
    return new Rectangle(x0, y0, x1 - x0, y0 - y1);
  }

  private static int lineHeight(Font f)
  {
    return (int)Math.ceil(f.getSize() * 1.3);
  }

  //--------------------------------------------------------------------------------------------
  // layout

  private boolean titleShown()
  {
    return m_g.getTitle().isVisible() && !m_g.getTitle().getText().isEmpty();
  }

  private List<String> legendEntries()
  {
    List<String> entries = new ArrayList<String>();
    int rows = m_g.getRowCount();
    for (int r = 0; r < rows; r++)
      entries.add(m_g.getLabel(1, r));
    for (ReferenceObject ro : m_g.getAllReferenceObjects())
      if (ro.isDisplayedInLegend())
        entries.add(ro.getText());
    return entries;
  }

  private AxisDescriptor axes()
  {
    return m_g.getPFJ().getJGraphType().getAxisDescriptor();
  }

  private String axisLabel(BaseDataAxis axis, double v)
  {
    return axis.getViewFormat().format(v);
  }

  private int valueLabelWidth(BaseDataAxis axis, BaseTickLabel label)
  {
    if (!axis.isVisible() || !label.isVisible())
      return 0;
    double[] s = axis.scale();
    Font f = label.getGraphFont().getFont();
    return Math.max(ChartCanvas.textWidth(axisLabel(axis, s[0]), f), ChartCanvas.textWidth(axisLabel(axis, s[1]), f)) + 6;
  }

  /** Places the legend and plot areas from the current settings. */
  void layout()
  {
    int top = MARGIN, bottom = m_h - MARGIN, left = MARGIN, right = m_w - MARGIN;
    if (titleShown())
      top += lineHeight(m_g.getTitle().getGraphFont().getFont()) + 4;

    LegendArea legend = m_g.getLegendArea();
    List<String> entries = legendEntries();
    if (legend.isVisible() && !entries.isEmpty())
    {
      Font f = m_g.getLegendText().getGraphFont().getFont();
      int lh = lineHeight(f);
      int widest = 0;
      for (String s : entries)
        widest = Math.max(widest, ChartCanvas.textWidth(s, f) + lh + 8);
      Rectangle lr;
      switch (legend.getPosition())
      {
        case 2:
        case 3:
        {
          int width = Math.min(widest + 8, (right - left) / 2);
          int height = Math.min(entries.size() * lh + 8, bottom - top);
          int x = legend.getPosition() == 3 ? left : right - width;
          lr = new Rectangle(x, top + (bottom - top - height) / 2, width, height);
          if (legend.getPosition() == 3)
            left += width + 4;
          else
            right -= width + 4;
          break;
        }
        default:
        {
          int perRow = Math.max(1, (right - left) / Math.max(1, widest));
          int height = ((entries.size() + perRow - 1) / perRow) * lh + 8;
          height = Math.min(height, (bottom - top) / 2);
          int y = legend.getPosition() == 0 ? top : bottom - height;
          lr = new Rectangle(left, y, right - left, height);
          if (legend.getPosition() == 0)
            top += height + 4;
          else
            bottom -= height + 4;
        }
      }
      legend.setRect(toVirtual(lr));
    }

    AxisDescriptor ad = axes();
    if (ad.hasO1() || ad.hasX1())
    {
      BaseTickLabel tl = ad.hasO1() ? m_g.getO1TickLabel() : m_g.getX1TickLabel();
      if (tl.isVisible())
        bottom -= lineHeight(tl.getGraphFont().getFont()) + 4;
      BaseTitle t = ad.hasO1() ? m_g.getO1Title() : m_g.getX1Title();
      if (t.isVisible() && !t.getText().isEmpty())
        bottom -= lineHeight(t.getGraphFont().getFont()) + 4;
    }
    if (ad.hasY1())
    {
      left += valueLabelWidth(m_g.getY1Axis(), m_g.getY1TickLabel());
      if (m_g.getY1Title().isVisible() && !m_g.getY1Title().getText().isEmpty())
        top = Math.max(top, MARGIN + (titleShown() ? lineHeight(m_g.getTitle().getGraphFont().getFont()) + 4 : 0)
                            + lineHeight(m_g.getY1Title().getGraphFont().getFont()) + 4);
    }
    if (ad.hasY2())
      right -= valueLabelWidth(m_g.getY2Axis(), m_g.getY2TickLabel());
    if (ad.hasX1() && m_g.getY1TickLabel().isVisible())
      right -= 12;

    Rectangle plot = new Rectangle(left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    m_g.getPlotArea().setRect(toVirtual(plot));
  }

  //--------------------------------------------------------------------------------------------
  // drawing

  ChartCanvas draw()
  {
    if (m_g.getAutoLayout() != 0)
      layout();
    GraphBackground bg = m_g.getGraphBackground();
    m_canvas = new ChartCanvas(m_w, m_h, bg.isFillTransparent() ? null : bg.getFillColor());
    collectRuleColors();

    if (titleShown())
    {
      GraphFont gf = m_g.getTitle().getGraphFont();
      String text = m_g.getTitle().getText();
      int tw = ChartCanvas.textWidth(text, gf.getFont());
      m_canvas.text(text, Math.max(MARGIN, (m_w - tw) / 2), MARGIN + gf.getFont().getSize(), gf.getFont(),
                    gf.getGraphFontColor());
    }

    if (!m_g.hasData())
    {
      String text = m_g.getNoDataErrorText();
      int tw = ChartCanvas.textWidth(text, ChartCanvas.DEFAULT_FONT);
      m_canvas.text(text, Math.max(MARGIN, (m_w - tw) / 2), m_h / 2, ChartCanvas.DEFAULT_FONT, Color.DARK_GRAY);
      return m_canvas;
    }

    PlotArea pa = m_g.getPlotArea();
    Rectangle plot = toPixels(pa.getRect());
    if (pa.isVisible())
      m_canvas.rect(plot.x, plot.y, plot.width, plot.height, pa.isFillTransparent() ? null : pa.getFillColor(),
                    pa.isBorderTransparent() ? null : Color.LIGHT_GRAY);

    int type = m_g.getGraphType();
    if (CommonGraph.isPieType(type))
      drawPie(plot);
    else if (CommonGraph.isXYType(type))
    {
      drawValueAxis(m_g.getY1Axis(), m_g.getY1TickLabel(), m_g.getY1Title(), plot, false, true);
      drawValueAxis(m_g.getX1Axis(), m_g.getX1TickLabel(), m_g.getX1Title(), plot, true, true);
      drawReferenceObjects(plot, false);
      drawPoints(plot);
    }
    else
    {
      boolean horizontal = m_g.isHorizontal();
      drawValueAxis(m_g.getY1Axis(), m_g.getY1TickLabel(), m_g.getY1Title(), plot, horizontal, true);
      if (axes().hasY2())
        drawValueAxis(m_g.getY2Axis(), m_g.getY2TickLabel(), m_g.getY2Title(), plot, horizontal, false);
      drawGroupAxis(plot, horizontal);
      drawReferenceObjects(plot, horizontal);
      drawCategoryData(plot, horizontal);
    }
    drawLegend();
    return m_canvas;
  }

  private void collectRuleColors()
  {
    for (RuleBundle bundle : m_g.getRuleBundles())
      for (DiscriminatorRule rule : bundle.getRules())
      {
        GraphStyle style = rule.getFixedMergeable();
        if (rule.getDiscriminator() instanceof PositionDiscriminator && style != null && style.getFillColor() != null)
        {
          DataComponentInfo info = ((PositionDiscriminator)rule.getDiscriminator()).getDataComponentInfo();
          if (info != null)
            m_ruleColors.put(key(info.getRow(), info.getColumn()), style.getFillColor());
        }
      }
  }

  private static long key(int row, int col)
  {
    return ((long)row << 32) | (col & 0xffffffffL);
  }

  private Color itemColor(int row, int col)
  {
    Color c = m_ruleColors.get(key(row, col));
    return c != null ? c : m_g.getSeries().colorOf(row);
  }

  /** Position along a value axis, in pixels, between from (value min) and to (value max). */
  private static int along(double v, double[] scale, int from, int to)
  {
    double span = scale[1] - scale[0];
    double f = span == 0 ? 0 : (v - scale[0]) / span;
    return (int)Math.round(from + f * (to - from));
  }

  private void drawValueAxis(BaseDataAxis axis, BaseTickLabel label, BaseTitle title, Rectangle plot,
                             boolean horizontal, boolean first)
  {
    if (!axis.isVisible())
      return;
    double[] s = axis.scale();
    Font f = label.getGraphFont().getFont();
    Color fc = label.getGraphFont().getGraphFontColor();
    int steps = s[2] > 0 ? (int)Math.min(100, Math.round((s[1] - s[0]) / s[2])) : 0;
    for (int i = 0; i <= steps; i++)
    {
      double v = s[0] + i * s[2];
      if (i == steps && !axis.isAxisMaxLabelVisible())
        break;
      String text = axisLabel(axis, v);
      if (horizontal)
      {
        int x = along(v, s, plot.x, plot.x + plot.width);
        if (first)
          m_canvas.line(x, plot.y, x, plot.y + plot.height, new Color(0xe0, 0xe0, 0xe0), 1);
        if (label.isVisible())
          m_canvas.text(text, x - ChartCanvas.textWidth(text, f) / 2,
                        first ? plot.y + plot.height + f.getSize() + 3 : plot.y - 3, f, fc);
      }
      else
      {
        int y = along(v, s, plot.y + plot.height, plot.y);
        if (first)
          m_canvas.line(plot.x, y, plot.x + plot.width, y, new Color(0xe0, 0xe0, 0xe0), 1);
        if (label.isVisible())
        {
          int tx = first ? plot.x - ChartCanvas.textWidth(text, f) - 4 : plot.x + plot.width + 4;
          m_canvas.text(text, tx, y + f.getSize() / 2, f, fc);
        }
      }
    }
    if (horizontal)
      m_canvas.line(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height, axis.getLineColor(), 1);
    else
    {
      int x = first ? plot.x : plot.x + plot.width;
      m_canvas.line(x, plot.y, x, plot.y + plot.height, axis.getLineColor(), 1);
    }
    if (title.isVisible() && !title.getText().isEmpty())
    {
      Font tf = title.getGraphFont().getFont();
      String t = title.getText();
      if (horizontal)
        m_canvas.text(t, plot.x + (plot.width - ChartCanvas.textWidth(t, tf)) / 2, m_h - MARGIN - 2, tf,
                      title.getGraphFont().getGraphFontColor());
      else
        m_canvas.text(t, first ? MARGIN : Math.max(MARGIN, m_w - MARGIN - ChartCanvas.textWidth(t, tf)),
                      plot.y - 6, tf, title.getGraphFont().getGraphFontColor());
    }
  }

  private void drawGroupAxis(Rectangle plot, boolean horizontal)
  {
    if (!m_g.getO1Axis().isVisible())
      return;
    int[] win = m_g.getGroupWindow();
    int n = Math.max(1, win[1] - win[0]);
    BaseTickLabel label = m_g.getO1TickLabel();
    Font f = label.getGraphFont().getFont();
    for (int g = win[0]; g < win[1]; g++)
    {
      String text = m_g.getLabel(0, g);
      int tw = ChartCanvas.textWidth(text, f);
      int x, y;
      if (horizontal)
      {
        int slot = plot.height / n;
        x = Math.max(0, plot.x - tw - 4);
        y = plot.y + (g - win[0]) * slot + slot / 2 + f.getSize() / 2;
      }
      else
      {
        int slot = plot.width / n;
        x = plot.x + (g - win[0]) * slot + (slot - tw) / 2;
        y = plot.y + plot.height + f.getSize() + 3;
      }
      if (label.isVisible())
        m_canvas.text(text, x, y, f, label.getGraphFont().getGraphFontColor());
    }
    BaseTitle title = m_g.getO1Title();
    if (title.isVisible() && !title.getText().isEmpty())
    {
      Font tf = title.getGraphFont().getFont();
      m_canvas.text(title.getText(), plot.x + (plot.width - ChartCanvas.textWidth(title.getText(), tf)) / 2,
                    m_h - MARGIN - 2, tf, title.getGraphFont().getGraphFontColor());
    }
    if (horizontal)
      m_canvas.line(plot.x, plot.y, plot.x, plot.y + plot.height, m_g.getO1Axis().getLineColor(), 1);
    else
      m_canvas.line(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height,
                    m_g.getO1Axis().getLineColor(), 1);
  }

  private static Polygon box(int x, int y, int w, int h)
  {
    return new Polygon(new int[] {x, x + w, x + w, x}, new int[] {y, y, y + h, y + h}, 4);
  }

  private void drawReferenceObjects(Rectangle plot, boolean horizontal)
  {
    for (ReferenceObject ro : m_g.getAllReferenceObjects())
    {
      BaseDataAxis axis = ro.getAssociation() == 41 ? m_g.getX1Axis()
                        : ro.getAssociation() == 51 ? m_g.getY2Axis() : m_g.getY1Axis();
      boolean alongX = axis == m_g.getX1Axis() || horizontal;
      double[] s = axis.scale();
      Color c = ro.getColor();
      if (ro.getType() == 1)
      {
        Color fill = new Color(c.getRed(), c.getGreen(), c.getBlue(), 80);
        if (alongX)
        {
          int a = along(ro.getLowValue(), s, plot.x, plot.x + plot.width);
          int b = along(ro.getHighValue(), s, plot.x, plot.x + plot.width);
          m_canvas.rect(Math.min(a, b), plot.y, Math.abs(b - a), plot.height, fill, null);
        }
        else
        {
          int a = along(ro.getLowValue(), s, plot.y + plot.height, plot.y);
          int b = along(ro.getHighValue(), s, plot.y + plot.height, plot.y);
          m_canvas.rect(plot.x, Math.min(a, b), plot.width, Math.abs(b - a), fill, null);
        }
      }
      else if (alongX)
      {
        int x = along(ro.getLineValue(), s, plot.x, plot.x + plot.width);
        m_canvas.line(x, plot.y, x, plot.y + plot.height, c, ro.getLineWidth());
      }
      else
      {
        int y = along(ro.getLineValue(), s, plot.y + plot.height, plot.y);
        m_canvas.line(plot.x, y, plot.x + plot.width, y, c, ro.getLineWidth());
      }
    }
  }

  /** The text of a data label, through the marker-text callback when one is set; null when hidden. */
  private String markerText(double value, DataComponentHandle handle, BaseDataAxis axis)
  {
    if (!m_g.getMarkerText().isVisible())
      return null;
    ViewFormat vf = m_g.getMarkerText().getViewFormat(0);
    String text = vf.getProperties().isEmpty() && vf.getNumberConverter() == null ? axis.getViewFormat().format(value)
                                                                                   : vf.format(value);
    CustomMarkerTextCallback cb = m_g.getCustomMarkerTextCallback();
    return cb == null ? text : cb.getMarkerText(text, handle);
  }

  /** The tooltip of a data item: "series:[YV][R]group:[X]" resolved, or what the tooltip callback makes of it. */
  private String[] tooltip(int row, int col, double value, ComponentHandle handle, BaseDataAxis axis)
  {
    String series = m_g.getLabel(1, row);
    String group = m_g.getLabel(0, col);
    String template = series + ":[YV][R]" + group + ":[X]";
    CustomToolTipCallback cb = m_g.getCustomToolTipCallback();
    String text = cb != null ? cb.getToolTipText(template, handle)
                             : series + ": " + axis.getViewFormat().format(value) + "\n" + group;
    return new String[] {text == null ? "" : text.replace("[R]", "\n")};
  }

  private void drawMarkerText(String text, int x, int y)
  {
    if (text == null || text.isEmpty())
      return;
    GraphFont gf = m_g.getMarkerText().getGraphFont();
    m_canvas.text(text, x - ChartCanvas.textWidth(text, gf.getFont()) / 2, y, gf.getFont(), gf.getGraphFontColor());
  }

  private void drawCategoryData(Rectangle plot, boolean horizontal)
  {
    int type = m_g.getGraphType();
    int rows = m_g.getRowCount();
    int[] win = m_g.getGroupWindow();
    int n = Math.max(1, win[1] - win[0]);
    boolean stacked = CommonGraph.isStackedType(type);
    boolean percent = CommonGraph.isPercentType(type);
    boolean area = type == 32 || type == 35;
    boolean line = type == 41 || type == 67;
    int slotLen = (horizontal ? plot.height : plot.width) / n;

    List<Integer> barRows = new ArrayList<Integer>();
    List<Integer> lineRows = new ArrayList<Integer>();
    for (int r = 0; r < rows; r++)
    {
      if (!m_g.isSeriesShown(r))
        continue;
      int markerType = m_g.getSeries().peek(r).getInt("markerType", 0);
      if (line || area || markerType == 2 || markerType == 4)
        lineRows.add(r);
      else
        barRows.add(r);
    }

    double[] pos = new double[n], neg = new double[n], total = new double[n];
    if (percent)
      for (int g = win[0]; g < win[1]; g++)
        for (int r = 0; r < rows; r++)
        {
          Double v = m_g.getNumber(r, g);
          if (v != null && m_g.isSeriesShown(r))
            total[g - win[0]] += Math.abs(v);
        }

    // bars
    for (int g = win[0]; g < win[1]; g++)
    {
      int gi = g - win[0];
      int slotStart = (horizontal ? plot.y : plot.x) + gi * slotLen;
      int count = stacked ? 1 : Math.max(1, barRows.size());
      int barLen = Math.max(1, (int)(slotLen * 0.7) / count);
      int maxBar = m_g.getInt("maxBarWidth", -1);
      if (maxBar > 0)
        barLen = Math.min(barLen, maxBar);
      int offset = slotStart + (slotLen - barLen * count) / 2;
      for (int i = 0; i < barRows.size(); i++)
      {
        int r = barRows.get(i);
        Double v = m_g.getNumber(r, g);
        if (v == null)
          continue;
        BaseDataAxis axis = m_g.isAssignedToY2(r) ? m_g.getY2Axis() : m_g.getY1Axis();
        double[] s = axis.scale();
        double value = percent && total[gi] != 0 ? v * 100 / total[gi] : v;
        double base = 0, end = value;
        if (stacked)
        {
          base = value >= 0 ? pos[gi] : neg[gi];
          end = base + value;
          if (value >= 0)
            pos[gi] = end;
          else
            neg[gi] = end;
        }
        // a waterfall's first row is the invisible base that lifts each bar to the running total
        if (type == 95 && r == 0)
          continue;
        base = Math.max(s[0], Math.min(s[1], base));
        int along0, along1;
        if (horizontal)
        {
          along0 = along(base, s, plot.x, plot.x + plot.width);
          along1 = along(end, s, plot.x, plot.x + plot.width);
        }
        else
        {
          along0 = along(base, s, plot.y + plot.height, plot.y);
          along1 = along(end, s, plot.y + plot.height, plot.y);
        }
        int across = offset + (stacked ? 0 : i * barLen);
        Polygon p = horizontal ? box(Math.min(along0, along1), across, Math.abs(along1 - along0), barLen)
                               : box(across, Math.min(along0, along1), barLen, Math.abs(along1 - along0));
        PropertyBag sp = m_g.getSeries().peek(r);
        Color border = sp.getBoolean("borderTransparent", false) ? null : sp.getColor("borderColor", null);
        m_canvas.polygon(p, itemColor(r, g), border);
        DataComponentHandle h = new DataComponentHandle("DataItem", r, g);
        m_map.add(new ImagemapComponent(h, p, tooltip(r, g, v, h, axis)));
        String mt = markerText(v, h, axis);
        if (horizontal)
          drawMarkerText(mt, Math.max(along0, along1) + 14, across + barLen / 2 + 4);
        else
          drawMarkerText(mt, across + barLen / 2, Math.min(along0, along1) - 3);
      }
    }

    // lines and areas
    double[] areaBase = new double[n];
    for (int r : lineRows)
    {
      BaseDataAxis axis = m_g.isAssignedToY2(r) ? m_g.getY2Axis() : m_g.getY1Axis();
      double[] s = axis.scale();
      List<int[]> pts = new ArrayList<int[]>();
      List<Integer> bases = new ArrayList<Integer>();
      for (int g = win[0]; g < win[1]; g++)
      {
        int gi = g - win[0];
        Double v = m_g.getNumber(r, g);
        if (v == null)
          continue;
        double value = percent && total[gi] != 0 ? v * 100 / total[gi] : v;
        double base = area && stacked ? areaBase[gi] : 0;
        double end = area && stacked ? base + value : value;
        if (area && stacked)
          areaBase[gi] = end;
        int center = (horizontal ? plot.y : plot.x) + gi * slotLen + slotLen / 2;
        int a = horizontal ? along(end, s, plot.x, plot.x + plot.width) : along(end, s, plot.y + plot.height, plot.y);
        int b = horizontal ? along(Math.max(s[0], base), s, plot.x, plot.x + plot.width)
                           : along(Math.max(s[0], base), s, plot.y + plot.height, plot.y);
        pts.add(horizontal ? new int[] {a, center, g} : new int[] {center, a, g});
        bases.add(b);
        DataComponentHandle h = new DataComponentHandle("DataMarker", r, g);
        int mx = horizontal ? a : center, my = horizontal ? center : a;
        Polygon mp = box(mx - 3, my - 3, 7, 7);
        m_map.add(new ImagemapComponent(h, mp, tooltip(r, g, v, h, axis)));
        drawMarkerText(markerText(v, h, axis), mx, my - 5);
      }
      if (pts.isEmpty())
        continue;
      Color c = m_g.getSeries().colorOf(r);
      int[] xs = new int[pts.size()], ys = new int[pts.size()];
      for (int i = 0; i < pts.size(); i++)
      {
        xs[i] = pts.get(i)[0];
        ys[i] = pts.get(i)[1];
      }
      if (area)
      {
        Polygon p = new Polygon();
        for (int i = 0; i < xs.length; i++)
          p.addPoint(xs[i], ys[i]);
        for (int i = xs.length - 1; i >= 0; i--)
          p.addPoint(horizontal ? bases.get(i) : xs[i], horizontal ? ys[i] : bases.get(i));
        m_canvas.polygon(p, c, null);
        m_map.add(new ImagemapComponent(new SeriesComponentHandle("AreaMarker", r), p, null));
      }
      else
      {
        int width = m_g.getSeries().peek(r).getInt("lineWidth", 2);
        m_canvas.polyline(xs, ys, c, width);
        if (m_g.getBoolean("markerDisplayed", true))
          for (int i = 0; i < xs.length; i++)
            m_canvas.polygon(box(xs[i] - 2, ys[i] - 2, 5, 5), itemColor(r, pts.get(i)[2]), null);
      }
    }
  }

  private void drawPoints(Rectangle plot)
  {
    int rows = m_g.getRowCount();
    int[] win = m_g.getGroupWindow();
    int width = m_g.getPointWidth();
    boolean bubble = m_g.getGraphType() == 89;
    double[] xs = m_g.getX1Axis().scale(), ys = m_g.getY1Axis().scale();
    double maxSize = 0;
    if (bubble)
      for (int r = 0; r < rows; r++)
        for (int g = win[0]; g < win[1]; g++)
        {
          Double z = m_g.getNumber(r, g * width + 2);
          if (z != null)
            maxSize = Math.max(maxSize, Math.abs(z));
        }
    for (int r = 0; r < rows; r++)
    {
      if (!m_g.isSeriesShown(r))
        continue;
      List<int[]> line = new ArrayList<int[]>();
      for (int g = win[0]; g < win[1]; g++)
      {
        Double x = m_g.getNumber(r, g * width), y = m_g.getNumber(r, g * width + 1);
        if (x == null || y == null)
          continue;
        int px = along(x, xs, plot.x, plot.x + plot.width), py = along(y, ys, plot.y + plot.height, plot.y);
        line.add(new int[] {px, py});
        int radius = 4;
        DataComponentHandle h;
        if (bubble)
        {
          Double z = m_g.getNumber(r, g * width + 2);
          radius = maxSize > 0 && z != null ? (int)Math.max(3, Math.sqrt(Math.abs(z) / maxSize)
                                                                  * Math.min(plot.width, plot.height) / 8) : 3;
          h = new BubbleDataComponentHandle("DataMarker", r, g);
        }
        else
          h = new ScatterDataComponentHandle("DataMarker", r, g);
        Polygon p = new Polygon();
        for (int k = 0; k < 16; k++)
        {
          double a = Math.PI * 2 * k / 16;
          p.addPoint(px + (int)Math.round(radius * Math.cos(a)), py + (int)Math.round(radius * Math.sin(a)));
        }
        Color c = itemColor(r, g);
        m_canvas.polygon(p, bubble ? new Color(c.getRed(), c.getGreen(), c.getBlue(), 160) : c, c.darker());
        m_map.add(new ImagemapComponent(h, p, tooltip(r, g, y, h, m_g.getY1Axis())));
        drawMarkerText(markerText(y, h, m_g.getY1Axis()), px, py - radius - 3);
      }
      if ("LINE".equals(m_g.getString("scatterLineType", null)) && line.size() > 1)
      {
        int[] lx = new int[line.size()], ly = new int[line.size()];
        for (int i = 0; i < line.size(); i++)
        {
          lx[i] = line.get(i)[0];
          ly[i] = line.get(i)[1];
        }
        m_canvas.polyline(lx, ly, m_g.getSeries().colorOf(r), 1);
      }
    }
  }

  private void drawPie(Rectangle plot)
  {
    int rows = m_g.getRowCount();
    int g = m_g.getGroupWindow()[0];
    double total = 0;
    for (int r = 0; r < rows; r++)
    {
      Double v = m_g.getNumber(r, g);
      if (v != null && m_g.isSeriesShown(r))
        total += Math.abs(v);
    }
    if (total == 0)
      return;
    int radius = Math.max(1, Math.min(plot.width, plot.height) / 2 - 16);
    int cx = plot.x + plot.width / 2, cy = plot.y + plot.height / 2;
    double start = -Math.PI / 2;
    SliceLabel sl = m_g.getSliceLabel();
    for (int r = 0; r < rows; r++)
    {
      Double v = m_g.getNumber(r, g);
      if (v == null || !m_g.isSeriesShown(r))
        continue;
      double sweep = Math.PI * 2 * Math.abs(v) / total;
      double mid = start + sweep / 2;
      int explode = m_g.getSeries().peek(r).getInt("pieSliceExplode", 0);
      int ox = cx + (int)Math.round(Math.cos(mid) * explode * radius / 100.0);
      int oy = cy + (int)Math.round(Math.sin(mid) * explode * radius / 100.0);
      Polygon p = new Polygon();
      p.addPoint(ox, oy);
      int steps = Math.max(2, (int)Math.ceil(sweep / (Math.PI / 60)));
      for (int k = 0; k <= steps; k++)
      {
        double a = start + sweep * k / steps;
        p.addPoint(ox + (int)Math.round(radius * Math.cos(a)), oy + (int)Math.round(radius * Math.sin(a)));
      }
      m_canvas.polygon(p, itemColor(r, g), Color.WHITE);
      DataComponentHandle h = new DataComponentHandle("Slice", r, g);
      m_map.add(new ImagemapComponent(h, p, tooltip(r, g, v, h, m_g.getY1Axis())));
      if (sl.isVisible() && m_g.getPieLabel().isVisible())
      {
        String value = sl.getViewFormat().format(v);
        String pct = Math.round(Math.abs(v) * 1000 / total) / 10.0 + "%";
        String label = m_g.getLabel(1, r);
        String text;
        switch (sl.getTextType())
        {
          case 0: text = value; break;
          case 2: text = label; break;
          case 3: text = label + " " + pct; break;
          case 4: text = label + " " + value; break;
          default: text = pct;
        }
        String mt = m_g.getCustomMarkerTextCallback() == null ? text : m_g.getCustomMarkerTextCallback().getMarkerText(text, h);
        GraphFont gf = sl.getGraphFont();
        int tx = ox + (int)Math.round(Math.cos(mid) * (radius + 8));
        int ty = oy + (int)Math.round(Math.sin(mid) * (radius + 8));
        if (mt != null)
          m_canvas.text(mt, Math.cos(mid) < 0 ? tx - ChartCanvas.textWidth(mt, gf.getFont()) : tx,
                        ty + gf.getFont().getSize() / 2, gf.getFont(), gf.getGraphFontColor());
      }
      start += sweep;
    }
  }

  private void drawLegend()
  {
    LegendArea legend = m_g.getLegendArea();
    List<String> entries = legendEntries();
    if (!legend.isVisible() || entries.isEmpty())
      return;
    Rectangle lr = toPixels(legend.getRect());
    m_canvas.rect(lr.x, lr.y, lr.width, lr.height, legend.isFillTransparent() ? null : legend.getFillColor(),
                  legend.isBorderTransparent() ? null : legend.getBorderColor());
    GraphFont gf = m_g.getLegendText().getGraphFont();
    Font f = gf.getFont();
    int lh = lineHeight(f);
    int widest = 0;
    for (String s : entries)
      widest = Math.max(widest, ChartCanvas.textWidth(s, f) + lh + 8);
    boolean vertical = legend.getPosition() == 2 || legend.getPosition() == 3;
    int perRow = vertical ? 1 : Math.max(1, lr.width / Math.max(1, widest));
    int rows = m_g.getRowCount();
    List<ReferenceObject> refs = new ArrayList<ReferenceObject>();
    for (ReferenceObject ro : m_g.getAllReferenceObjects())
      if (ro.isDisplayedInLegend())
        refs.add(ro);
    for (int i = 0; i < entries.size(); i++)
    {
      int x = lr.x + 4 + (i % perRow) * widest;
      int y = lr.y + 4 + (i / perRow) * lh;
      if (y + lh > lr.y + lr.height + 1)
        break;
      Color c = i < rows ? m_g.getSeries().colorOf(i) : refs.get(i - rows).getColor();
      Polygon swatch = box(x, y + 2, lh - 4, lh - 4);
      m_canvas.polygon(swatch, c, null);
      m_canvas.text(entries.get(i), x + lh, y + f.getSize(), f, gf.getGraphFontColor());
      if (i < rows)
        m_map.add(new ImagemapComponent(new SeriesComponentHandle("LegendMarker", i),
                                        box(x, y, widest - 4, lh), new String[] {entries.get(i)}));
    }
  }
}
