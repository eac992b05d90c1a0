// Stand-in for the outside chart library's image writers: collects shapes and writes them as PNG (java.awt, headless) or SVG.
package oracle.dss.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A list of drawing operations in pixel coordinates. The same list is drawn onto a
 * {@link BufferedImage} for PNG and written as elements for SVG, so both show the same picture.
 */
public class ChartCanvas
{
  static
  {
    if (System.getProperty("java.awt.headless") == null)
      System.setProperty("java.awt.headless", "true");
  }

  private static final class Op
  {
    final char kind;            // 'p' polygon, 'l' polyline, 't' text
    final int[] xs;
    final int[] ys;
    final Color fill;
    final Color stroke;
    final int width;
    final String text;
    final Font font;

    Op(char kind, int[] xs, int[] ys, Color fill, Color stroke, int width, String text, Font font)
    {
      this.kind = kind;
      this.xs = xs;
      this.ys = ys;
      this.fill = fill;
      this.stroke = stroke;
      this.width = width;
      this.text = text;
      this.font = font;
    }
  }

  public static final Font DEFAULT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 11);

  private final int m_width;
  private final int m_height;
  private final Color m_background;
  private final List<Op> m_ops = new ArrayList<Op>();

  public ChartCanvas(int width, int height, Color background)
  {
    m_width = Math.max(1, width);
    m_height = Math.max(1, height);
    m_background = background;
  }

  public int getWidth()
  {
    return m_width;
  }

  public int getHeight()
  {
    return m_height;
  }

  public Polygon rect(int x, int y, int w, int h, Color fill, Color border)
  {
    Polygon p = new Polygon(new int[] {x, x + w, x + w, x}, new int[] {y, y, y + h, y + h}, 4);
    polygon(p, fill, border);
    return p;
  }

  public void polygon(Polygon p, Color fill, Color border)
  {
    m_ops.add(new Op('p', Arrays.copyOf(p.xpoints, p.npoints), Arrays.copyOf(p.ypoints, p.npoints), fill, border, 1,
                     null, null));
  }

  public void line(int x1, int y1, int x2, int y2, Color color, int width)
  {
    polyline(new int[] {x1, x2}, new int[] {y1, y2}, color, width);
  }

  public void polyline(int[] xs, int[] ys, Color color, int width)
  {
    if (color != null && xs.length > 1)
      m_ops.add(new Op('l', xs.clone(), ys.clone(), null, color, Math.max(1, width), null, null));
  }

  /** Text with its left end of the baseline at (x, y). */
  public void text(String text, int x, int y, Font font, Color color)
  {
    if (text != null && text.length() > 0)
      m_ops.add(new Op('t', new int[] {x}, new int[] {y}, color == null ? Color.BLACK : color, null, 1, text,
                       font == null ? DEFAULT_FONT : font));
  }

  /** A width estimate for laying out text without a graphics context. */
  public static int textWidth(String text, Font font)
  {
    int size = font == null ? DEFAULT_FONT.getSize() : font.getSize();
    return text == null ? 0 : (int)Math.ceil(text.length() * size * 0.6);
  }

  //--------------------------------------------------------------------------------------------

  public void writePNG(OutputStream out) throws IOException
  {
    BufferedImage img = new BufferedImage(m_width, m_height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    try
    {
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      if (m_background != null)
      {
        g.setColor(m_background);
        g.fillRect(0, 0, m_width, m_height);
      }
      for (Op op : m_ops)
      {
        switch (op.kind)
        {
          case 'p':
            if (op.fill != null)
            {
              g.setColor(op.fill);
              g.fillPolygon(op.xs, op.ys, op.xs.length);
            }
            if (op.stroke != null)
            {
              g.setColor(op.stroke);
              g.setStroke(new BasicStroke(op.width));
              g.drawPolygon(op.xs, op.ys, op.xs.length);
            }
            break;
          case 'l':
            g.setColor(op.stroke);
            g.setStroke(new BasicStroke(op.width));
            g.drawPolyline(op.xs, op.ys, op.xs.length);
            break;
          default:
            g.setColor(op.fill);
            g.setFont(op.font);
            g.drawString(op.text, op.xs[0], op.ys[0]);
        }
      }
    }
    finally
    {
      g.dispose();
    }
    ImageIO.write(img, "png", out);
    out.flush();
  }

  public void writeSVG(OutputStream out, String encoding) throws IOException
  {
    Charset cs = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
    Writer w = new OutputStreamWriter(out, cs);
    writeSVG(w, cs.name());
    w.flush();
  }

  public void writeSVG(Writer w, String encoding) throws IOException
  {
    w.write("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n");
    w.write("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + m_width + "\" height=\"" + m_height
            + "\" viewBox=\"0 0 " + m_width + " " + m_height + "\">\n");
    if (m_background != null)
      w.write("<rect x=\"0\" y=\"0\" width=\"" + m_width + "\" height=\"" + m_height + "\"" + paint("fill", m_background) + "/>\n");
    for (Op op : m_ops)
    {
      switch (op.kind)
      {
        case 'p':
          w.write("<polygon points=\"" + points(op) + "\"" + (op.fill == null ? " fill=\"none\"" : paint("fill", op.fill))
                  + (op.stroke == null ? "" : paint("stroke", op.stroke)) + "/>\n");
          break;
        case 'l':
          w.write("<polyline points=\"" + points(op) + "\" fill=\"none\"" + paint("stroke", op.stroke)
                  + " stroke-width=\"" + op.width + "\"/>\n");
          break;
        default:
          w.write("<text x=\"" + op.xs[0] + "\" y=\"" + op.ys[0] + "\" font-family=\"" + escape(op.font.getFamily())
                  + "\" font-size=\"" + op.font.getSize() + "\"" + (op.font.isBold() ? " font-weight=\"bold\"" : "")
                  + (op.font.isItalic() ? " font-style=\"italic\"" : "") + paint("fill", op.fill) + ">"
                  + escape(op.text) + "</text>\n");
      }
    }
    w.write("</svg>\n");
  }

  private static String points(Op op)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < op.xs.length; i++)
    {
      if (i > 0)
        sb.append(' ');
      sb.append(op.xs[i]).append(',').append(op.ys[i]);
    }
    return sb.toString();
  }

  private static String paint(String attr, Color c)
  {
    String s = " " + attr + "=\"" + String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue()) + "\"";
    if (c.getAlpha() < 255)
      s += " " + attr + "-opacity=\"" + Math.round(c.getAlpha() / 2.55) / 100.0 + "\"";
    return s;
  }

  public static String escape(String s)
  {
    StringBuilder sb = new StringBuilder(s.length());
    for (char ch : s.toCharArray())
    {
      switch (ch)
      {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }
}
