package oracle.bi.nanserver.svs.viewgen.dvt.chart.export;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.io.LE;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash.FlashProcessorProps;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash.RECT;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash.SWFReader;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.export.flash.Tag;

/**
 * Builds a SWF movie from a SWF template and the chart XML: the template's frame size is
 * rewritten when "flash-update-framesize" is set, and the payload of the template's first
 * DefineBinaryData tag is replaced by the chart XML, keeping the tag's character id.
 */
public class FlashProcessor
{
  /** Output format that writes an uncompressed ("FWS") movie; any other value writes a compressed ("CWS") one. */
  public static final int OUTPUT_SWF = 1;

  private static final int TAG_END = 0;
  private static final int TAG_DEFINE_BINARY_DATA = 87;
  private static final int TWIPS_PER_PIXEL = 20;

  private InputStream m_template;
  private InputStream m_data;
  private OutputStream m_output;
  private int m_outputFormat = OUTPUT_SWF;
  private final FlashProcessorProps m_props = new FlashProcessorProps();

  public void setTemplate(InputStream swfTemplate)
  {
    m_template = swfTemplate;
  }

  public void setData(InputStream chartXml)
  {
    m_data = chartXml;
  }

  public void setOutput(OutputStream out)
  {
    m_output = out;
  }

  public void setOutputFormat(int outputFormat)
  {
    m_outputFormat = outputFormat;
  }

  public void setConfig(Properties config)
  {
    m_props.setProperties(config);
  }

  /**
   * Reads the template and the data, and writes the movie to the output. Nothing is closed.
   */
  public void process() throws IOException
  {
    byte[] swf = m_template.readAllBytes();
    // The length check comes first, so the signature bytes are never read past the end of a short
    // template.
    if (swf.length < 8 || swf[1] != 'W' || swf[2] != 'S' || (swf[0] != 'F' && swf[0] != 'C'))
    {
      throw new IOException("The flash template is not a SWF file");
    }
    // The template's version byte is written unchanged into the output header.
    int version = swf[3] & 0xFF;
    // The 8-byte header (signature, version, length) is never compressed; for "CWS" the rest is zlib.
    byte[] body = new byte[swf.length - 8];
    System.arraycopy(swf, 8, body, 0, body.length);
    if (swf[0] == 'C')
    {
      body = new InflaterInputStream(new ByteArrayInputStream(body)).readAllBytes();
    }

    // body: frame RECT, frame rate (UI16), frame count (UI16), then tags.
    SWFReader reader = new SWFReader(body, 0);
    // The whole body is rebuilt rather than patched in place. The RECT can change size, and the
    // data tag changes length, so every later byte moves.
    RECT frame = reader.readRECT();
    // rectEnd is where the frame rate starts.
    int rectEnd = reader.skipBytes(0);
    if (m_props.mUpdateFrameSize)
    {
      // Pixels become twips, keeping the template's origin. For example, a width of 400 px and
      // xMin 0 give xMax 8000.
      frame.mXmax = frame.mXmin + Math.round(m_props.mFrameWidth * TWIPS_PER_PIXEL);
      frame.mYmax = frame.mYmin + Math.round(m_props.mFrameHeight * TWIPS_PER_PIXEL);
    }

    ByteArrayOutputStream newBody = new ByteArrayOutputStream(body.length);
    newBody.write(frame.getBytes());
    // The frame rate and frame count (4 bytes) are copied unchanged.
    newBody.write(body, rectEnd, 4);

    byte[] chartXml = m_data.readAllBytes();
    boolean dataWritten = false;
    int pos = rectEnd + 4;
    while (pos < body.length)
    {
      Tag tag = new Tag(body, pos);
      int tagLen = tag.getHeaderSize() + tag.getLength();
      // Only the first DefineBinaryData is replaced; any later one is copied as it stands.
      if (!dataWritten && tag.getType() == TAG_DEFINE_BINARY_DATA)
      {
        // DefineBinaryData: character id (UI16), reserved (UI32), then the data.
        int contentPos = pos + tag.getHeaderSize();
        // The new tag length is 6 plus the XML length. For example, 1000 bytes of XML give 1006.
        newBody.write(Tag.generateHeaderBytes(TAG_DEFINE_BINARY_DATA, 6 + chartXml.length));
        // The character id and reserved field come from the template, so references to this id in
        // other tags still hold.
        newBody.write(body, contentPos, 6);
        newBody.write(chartXml);
        dataWritten = true;
      }
      else
      {
        newBody.write(body, pos, tagLen);
      }
      pos += tagLen;
      // The End tag is copied before the loop stops; any bytes after it are dropped.
      if (tag.getType() == TAG_END)
      {
        break;
      }
    }
    // Nothing has been written to the output yet, so a failing template leaves it untouched.
    if (!dataWritten)
    {
      throw new IOException("The flash template has no data tag for the chart XML");
    }

    byte[] out = newBody.toByteArray();
    byte[] header = new byte[8];
    header[0] = (byte) (m_outputFormat == OUTPUT_SWF ? 'F' : 'C');
    header[1] = 'W';
    header[2] = 'S';
    header[3] = (byte) version;
    // The length field holds the uncompressed size, 8 plus the body, for both signatures.
    LE.writeUInt32(8L + out.length, header, 4);
    m_output.write(header);
    if (m_outputFormat == OUTPUT_SWF)
    {
      m_output.write(out);
    }
    else
    {
      // finish() rather than close() flushes the compressed data but leaves m_output open.
      DeflaterOutputStream deflater = new DeflaterOutputStream(m_output);
      deflater.write(out);
      deflater.finish();
    }
    m_output.flush();
  }
}
