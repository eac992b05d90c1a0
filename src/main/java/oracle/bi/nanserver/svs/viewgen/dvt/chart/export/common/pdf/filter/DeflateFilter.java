package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.pdf.filter;

import java.io.ByteArrayOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class DeflateFilter
{
    public static final String RCS_ID = "$Header: bifndn/analytics_web/main/java/projects/nansvs/src/oracle/bi/nanserver/svs/viewgen/dvt/chart/export/common/pdf/filter/DeflateFilter.java /main/1 2010/06/16 16:13:07 jdoe Exp $";

    private static Logger logger = Logger.getLogger(DeflateFilter.class.getPackage().getName());
    /**
     * Filters a byte array to compress it using Deflate and return byte array result
     * @param in input byte array
     * @return filtered byte array
     */
    public static byte[] deflate(byte[] in)
    {
        try
        {
            // initial output buffer size: the input size, at least 128 bytes
            int sz = in.length;
            if (sz < 128)
                sz = 128;

            ByteArrayOutputStream bo = new ByteArrayOutputStream(sz);

            int compressionLevel = Deflater.DEFAULT_COMPRESSION;
            // With nowrap false the output keeps the zlib header and Adler-32 trailer. This is the
            // format that PDF FlateDecode and the default Inflater in InflateFilter expect.
            boolean nowrap = false;
            Deflater deflater = new Deflater(compressionLevel, nowrap);

            // write the filtered data:
            DeflaterOutputStream deflate = new DeflaterOutputStream(bo, deflater);
            deflate.write(in);
            // finish flushes the remaining compressed data and the trailer. Without it,
            // toByteArray would return truncated output.
            deflate.finish();
            deflate.close();

            return bo.toByteArray();
        }
        catch (Exception ex)
        {
            // Any failure is logged and returns null rather than throwing, so callers must check
            // for null.
            logger.log(Level.SEVERE,"",ex);
        }

        return null;
    }

    /**
     * Filters a string
     * @param str input string
     * @return filtered string
     */
    public static String deflate(String str)
    {
        try
        {
            // ISO-8859-1 maps chars 0..255 one-to-one onto bytes, so compressed binary survives as
            // one char per byte. Chars above 255 become '?'.
            byte[] stringBytes = str.getBytes("iso-8859-1");
            byte[] filteredBytes = DeflateFilter.deflate(stringBytes);
            return new String(filteredBytes, "iso-8859-1");
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE,"",ex);
        }
        return null;
    }
}

// EOF
