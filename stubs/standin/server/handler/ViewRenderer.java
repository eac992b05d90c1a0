// Stand-in presentation server: a plain rendering of one report view (a table of the result rows, or bars for a chart view) in each export output format.
package standin.server.handler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A table view is drawn as its column headings and result rows; a chart view as one bar per
 * result row, labelled by the row's category and series values and as long as its (first)
 * measure value. Raster images draw shapes only (cells and bars), so they need no fonts.
 */
final class ViewRenderer
{
   private final String title;
   private final List<String> headings;
   private final List<List<String>> rows;
   private final List<String> labels = new ArrayList<>();
   private final List<Double> values = new ArrayList<>();
   private final boolean chart;

   ViewRenderer(ReportSource report, LogicalSql.Result data)
   {
      ReportSource.View view = report.currentView();
      this.title = report.name + (view == null ? "" : " - " + view.name);
      this.headings = new ArrayList<>();
      for (ReportSource.Column c : report.columns)
         headings.add(c.heading());
      this.rows = data.rows;
      int measure = view == null || view.measureIds.isEmpty() ? -1 : report.indexOf(view.measureIds.get(0));
      this.chart = view != null && view.isChart() && measure >= 0;
      if (chart)
         for (List<String> row : rows)
         {
            StringBuilder label = new StringBuilder();
            for (String id : view.categoryIds)
            {
               int i = report.indexOf(id);
               if (i >= 0 && row.get(i) != null)
                  label.append(label.length() == 0 ? "" : " ").append(row.get(i));
            }
            BigDecimal v = LogicalSql.number(row.get(measure));
            labels.add(label.toString());
            values.add(v == null ? 0 : v.doubleValue());
         }
   }

   /** The lines of text the view shows: the title, then the headings and rows, or "label: value" per bar. */
   private List<String> lines()
   {
      List<String> lines = new ArrayList<>();
      lines.add(title);
      if (chart)
         for (int i = 0; i < labels.size(); i++)
            lines.add(labels.get(i) + ": " + LogicalSql.format(BigDecimal.valueOf(values.get(i))));
      else
      {
         lines.add(String.join("\t", headings));
         for (List<String> row : rows)
         {
            List<String> cells = new ArrayList<>();
            for (String v : row)
               cells.add(v == null ? "" : v);
            lines.add(String.join("\t", cells));
         }
      }
      return lines;
   }

   private double maxValue()
   {
      double max = 0;
      for (double v : values)
         max = Math.max(max, Math.abs(v));
      return max == 0 ? 1 : max;
   }

   // ---- MHT (HTML in a MIME multipart/related message) --------------------------------------

   byte[] mht()
   {
      StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(xml(title))
            .append("</title></head><body><h1>").append(xml(title)).append("</h1><table border=\"1\">");
      if (chart)
      {
         double max = maxValue();
         for (int i = 0; i < labels.size(); i++)
            html.append("<tr><th>").append(xml(labels.get(i))).append("</th><td><div style=\"background:#4477aa;width:")
                  .append(Math.round(200 * Math.abs(values.get(i)) / max)).append("px\">&nbsp;</div></td><td>")
                  .append(LogicalSql.format(BigDecimal.valueOf(values.get(i)))).append("</td></tr>");
      }
      else
      {
         html.append("<tr>");
         for (String h : headings)
            html.append("<th>").append(xml(h)).append("</th>");
         html.append("</tr>");
         for (List<String> row : rows)
         {
            html.append("<tr>");
            for (String v : row)
               html.append("<td>").append(v == null ? "" : xml(v)).append("</td>");
            html.append("</tr>");
         }
      }
      html.append("</table></body></html>");
      String boundary = "----=_NextPart_view";
      String mime = "MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=\"" + boundary + "\"; type=\"text/html\"\r\n\r\n--"
            + boundary + "\r\nContent-Type: text/html; charset=\"utf-8\"\r\nContent-Transfer-Encoding: 8bit\r\nContent-Location: view.htm\r\n\r\n"
            + html + "\r\n--" + boundary + "--\r\n";
      return mime.getBytes(StandardCharsets.UTF_8);
   }

   // ---- SVG and VML -----------------------------------------------------------------------

   byte[] svg()
   {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
      int width = chart ? 520 : 40 + 120 * headings.size(), height = 60 + 24 * (chart ? labels.size() : rows.size() + 1);
      sb.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(width).append("\" height=\"").append(height)
            .append("\"><title>").append(xml(title)).append("</title>\n");
      sb.append("<text x=\"20\" y=\"30\" font-size=\"16\">").append(xml(title)).append("</text>\n");
      if (chart)
      {
         double max = maxValue();
         for (int i = 0; i < labels.size(); i++)
         {
            int y = 50 + 24 * i;
            sb.append("<text x=\"20\" y=\"").append(y + 15).append("\">").append(xml(labels.get(i))).append("</text>");
            sb.append("<rect x=\"160\" y=\"").append(y).append("\" width=\"").append(Math.round(300 * Math.abs(values.get(i)) / max))
                  .append("\" height=\"18\" fill=\"#4477aa\"><title>").append(LogicalSql.format(BigDecimal.valueOf(values.get(i))))
                  .append("</title></rect>\n");
         }
      }
      else
      {
         List<List<String>> all = new ArrayList<>();
         all.add(headings);
         all.addAll(rows);
         for (int r = 0; r < all.size(); r++)
         {
            for (int c = 0; c < all.get(r).size(); c++)
               sb.append("<text x=\"").append(20 + 120 * c).append("\" y=\"").append(65 + 24 * r).append('"')
                     .append(r == 0 ? " font-weight=\"bold\"" : "").append('>')
                     .append(all.get(r).get(c) == null ? "" : xml(all.get(r).get(c))).append("</text>");
            sb.append('\n');
         }
      }
      return sb.append("</svg>\n").toString().getBytes(StandardCharsets.UTF_8);
   }

   byte[] vml()
   {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
      sb.append("<xml xmlns:v=\"urn:schemas-microsoft-com:vml\"><v:group style=\"width:520px;height:")
            .append(60 + 24 * (chart ? labels.size() : rows.size() + 1)).append("px\" coordsize=\"520,")
            .append(60 + 24 * (chart ? labels.size() : rows.size() + 1)).append("\">\n");
      List<String> lines = lines();
      if (chart)
      {
         double max = maxValue();
         for (int i = 0; i < labels.size(); i++)
            sb.append("<v:rect style=\"left:160px;top:").append(50 + 24 * i).append("px;width:")
                  .append(Math.round(300 * Math.abs(values.get(i)) / max))
                  .append("px;height:18px\" fillcolor=\"#4477aa\"><v:textbox>").append(xml(lines.get(i + 1)))
                  .append("</v:textbox></v:rect>\n");
      }
      else
         for (int i = 1; i < lines.size(); i++)
            sb.append("<v:shape style=\"left:20px;top:").append(40 + 24 * i).append("px;width:480px;height:20px\"><v:textbox>")
                  .append(xml(lines.get(i).replace('\t', ' '))).append("</v:textbox></v:shape>\n");
      return sb.append("</v:group></xml>\n").toString().getBytes(StandardCharsets.UTF_8);
   }

   private static String xml(String s)
   {
      return QueryHandler.escape(s);
   }

   // ---- PDF -------------------------------------------------------------------------------

   byte[] pdf()
   {
      StringBuilder content = new StringBuilder();
      int y = 750;
      double max = maxValue();
      List<String> lines = lines();
      for (int i = 0; i < lines.size() && y > 40; i++, y -= 18)
      {
         if (chart && i > 0)
            content.append("0.27 0.47 0.67 rg 260 ").append(y - 2).append(' ')
                  .append(Math.round(280 * Math.abs(values.get(i - 1)) / max)).append(" 12 re f 0 g\n");
         String[] cells = lines.get(i).split("\t", -1);
         for (int c = 0; c < cells.length; c++)
            content.append("BT /F1 ").append(i == 0 ? 14 : 10).append(" Tf ").append(50 + 110 * c).append(' ').append(y)
                  .append(" Td (").append(pdfText(cells[c])).append(") Tj ET\n");
      }
      byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
      String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "\nendstream" };
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      List<Integer> offsets = new ArrayList<>();
      write(out, "%PDF-1.4\n");
      for (int i = 0; i < objects.length; i++)
      {
         offsets.add(out.size());
         write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
      }
      int xref = out.size();
      StringBuilder sb = new StringBuilder("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
      for (int off : offsets)
         sb.append(String.format("%010d 00000 n \n", off));
      sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
      write(out, sb.toString());
      return out.toByteArray();
   }

   private static String pdfText(String s)
   {
      StringBuilder sb = new StringBuilder();
      for (char c : s.toCharArray())
      {
         if (c == '\\' || c == '(' || c == ')')
            sb.append('\\').append(c);
         else
            sb.append(c < 256 ? c : '?');
      }
      return sb.toString();
   }

   private static void write(ByteArrayOutputStream out, String s)
   {
      out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
   }

   // ---- PNG and JPEG ----------------------------------------------------------------------

   byte[] image(String format)
   {
      int columns = Math.max(1, headings.size());
      int width = chart ? 400 : 20 + 100 * columns, height = 20 + 20 * Math.max(1, chart ? labels.size() : rows.size() + 1);
      BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      try
      {
         g.setColor(Color.WHITE);
         g.fillRect(0, 0, width, height);
         if (chart)
         {
            double max = maxValue();
            g.setColor(new Color(0x44, 0x77, 0xaa));
            for (int i = 0; i < values.size(); i++)
               g.fillRect(10, 10 + 20 * i, (int) Math.round((width - 20) * Math.abs(values.get(i)) / max), 14);
         }
         else
         {
            // a grid of the heading row and the result rows; a numeric cell is filled in proportion to its value
            List<Double> colMax = new ArrayList<>();
            for (int c = 0; c < columns; c++)
            {
               double m = 0;
               for (List<String> row : rows)
               {
                  BigDecimal v = c < row.size() ? LogicalSql.number(row.get(c)) : null;
                  m = Math.max(m, v == null ? 0 : Math.abs(v.doubleValue()));
               }
               colMax.add(m == 0 ? 1 : m);
            }
            g.setColor(new Color(0xdd, 0xdd, 0xdd));
            g.fillRect(10, 10, 100 * columns, 20);
            for (int r = 0; r < rows.size(); r++)
               for (int c = 0; c < columns && c < rows.get(r).size(); c++)
               {
                  BigDecimal v = LogicalSql.number(rows.get(r).get(c));
                  g.setColor(v == null ? new Color(0xaa, 0xcc, 0x88) : new Color(0x44, 0x77, 0xaa));
                  int w = v == null ? (rows.get(r).get(c) == null ? 0 : 96) : (int) Math.round(96 * Math.abs(v.doubleValue()) / colMax.get(c));
                  g.fillRect(12 + 100 * c, 32 + 20 * r, w, 16);
               }
            g.setColor(Color.GRAY);
            for (int r = 0; r <= rows.size() + 1; r++)
               g.drawLine(10, 10 + 20 * r, 10 + 100 * columns, 10 + 20 * r);
            for (int c = 0; c <= columns; c++)
               g.drawLine(10 + 100 * c, 10, 10 + 100 * c, 10 + 20 * (rows.size() + 1));
         }
      }
      finally
      {
         g.dispose();
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try
      {
         if (!ImageIO.write(img, format, out))
            throw new IOException("No image writer for " + format);
      }
      catch (IOException e)
      {
         throw new UncheckedIOException(e);
      }
      return out.toByteArray();
   }

   // ---- SWF (uncompressed; the view's text in one read-only text field) -------------------

   byte[] swf()
   {
      int widthTwips = 520 * 20, heightTwips = (40 + 18 * lines().size()) * 20;
      ByteArrayOutputStream tags = new ByteArrayOutputStream();
      tag(tags, 9, new byte[] { (byte) 0xff, (byte) 0xff, (byte) 0xff }); // SetBackgroundColor
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      le16(text, 1); // character id
      text.writeBytes(rect(0, widthTwips, 0, heightTwips));
      text.write(0x80 | 0x20 | 0x08 | 0x04); // HasText, Multiline, ReadOnly, HasTextColor
      text.write(0x10); // NoSelect
      text.writeBytes(new byte[] { 0, 0, 0, (byte) 0xff }); // text color RGBA
      text.write(0); // variable name ""
      text.writeBytes(String.join("\n", lines()).replace('\t', ' ').getBytes(StandardCharsets.UTF_8));
      text.write(0);
      tag(tags, 37, text.toByteArray()); // DefineEditText
      tag(tags, 26, new byte[] { 0x02, 1, 0, 1, 0 }); // PlaceObject2: has character, depth 1, character 1
      tag(tags, 1, new byte[0]); // ShowFrame
      tag(tags, 0, new byte[0]); // End
      byte[] frame = rect(0, widthTwips, 0, heightTwips);
      int length = 8 + frame.length + 4 + tags.size();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      out.writeBytes(new byte[] { 'F', 'W', 'S', 8 });
      le32(out, length);
      out.writeBytes(frame);
      le16(out, 12 << 8); // frame rate 12.0
      le16(out, 1); // frame count
      out.writeBytes(tags.toByteArray());
      return out.toByteArray();
   }

   private static void tag(ByteArrayOutputStream out, int code, byte[] body)
   {
      if (body.length < 0x3f)
         le16(out, (code << 6) | body.length);
      else
      {
         le16(out, (code << 6) | 0x3f);
         le32(out, body.length);
      }
      out.writeBytes(body);
   }

   /** An SWF RECT: 5 bits of field size, then four signed fields of that size, padded to a byte. */
   private static byte[] rect(int xMin, int xMax, int yMin, int yMax)
   {
      int bits = 1;
      for (int v : new int[] { xMin, xMax, yMin, yMax })
         bits = Math.max(bits, 33 - Integer.numberOfLeadingZeros(Math.abs(v)));
      long acc = 0;
      int n = 0;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int[] fields = { bits, xMin, xMax, yMin, yMax };
      for (int f = 0; f < fields.length; f++)
      {
         int size = f == 0 ? 5 : bits;
         for (int b = size - 1; b >= 0; b--)
         {
            acc = (acc << 1) | ((fields[f] >> b) & 1);
            if (++n == 8)
            {
               out.write((int) acc);
               acc = 0;
               n = 0;
            }
         }
      }
      if (n > 0)
         out.write((int) (acc << (8 - n)));
      return out.toByteArray();
   }

   private static void le16(ByteArrayOutputStream out, int v)
   {
      out.write(v & 0xff);
      out.write((v >> 8) & 0xff);
   }

   private static void le32(ByteArrayOutputStream out, int v)
   {
      le16(out, v & 0xffff);
      le16(out, (v >>> 16) & 0xffff);
   }
}
