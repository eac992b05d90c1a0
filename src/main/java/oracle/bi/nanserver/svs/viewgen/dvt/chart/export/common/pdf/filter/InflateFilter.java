/*
 * Decompresses zlib-wrapped Deflate data held in a byte array and returns the whole result as a
 * new array. It reads through an InflaterInputStream in 1024-byte chunks and appends each chunk to
 * a growing output buffer until the stream ends. Malformed input raises ZipException, a kind of
 * IOException, so it is logged and null is returned.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.pdf.filter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class InflateFilter
{
    public static final String RCS_ID = "$Header: bifndn/analytics_web/main/java/projects/nansvs/src/oracle/bi/nanserver/svs/viewgen/dvt/chart/export/common/pdf/filter/InflateFilter.java /main/1 2010/06/16 16:13:07 jdoe Exp $";

    private static Logger logger = Logger.getLogger(InflateFilter.class.getPackage().getName());

    public InflateFilter()
    {
    }

    public static byte[] inflate(byte[] buf)
    {
        try
        {
            ByteArrayInputStream bi = new ByteArrayInputStream(buf);

            Inflater inflater = new Inflater();
            // Despite its name, this buffer receives the decompressed bytes of each chunk.
            byte[] compressedData = new byte[1024];

            InflaterInputStream inflate = new java.util.zip.InflaterInputStream(bi, inflater);

            ByteArrayOutputStream out = new ByteArrayOutputStream();


            int bytesRead = 0;
            // Only bytesRead bytes are copied because the last chunk usually fills the buffer only
            // in part.
            while ((bytesRead = inflate.read(compressedData)) != -1)
            {
                out.write(compressedData, 0, bytesRead);
            }

            bi.close();

            return out.toByteArray();
        }
        catch (IOException ex)
        {
            logger.log(Level.SEVERE,"",ex);
        }
        return null;
    }
}

// EOF
