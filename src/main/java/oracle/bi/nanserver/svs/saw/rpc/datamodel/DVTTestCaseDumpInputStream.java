package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * Debug tee for the serialized data-model stream: every byte read through it is also written to a
 * dump file, so that the binary a chart test case was built from can be kept beside the view XML.
 * <p>
 * Dumping is on when the system property {@link #DUMP_DIR_PROPERTY} names a directory; the dump
 * files are written there. {@link #close()} closes the dump file only: the wrapped stream belongs
 * to the caller, who may go on reading further models from it.
 */
public class DVTTestCaseDumpInputStream extends FilterInputStream
{
  private static final Logger logger = Logger.getLogger(DVTTestCaseDumpInputStream.class.getName());

  /**
   * System property naming the directory the dump files are written to.
   */
  public static final String DUMP_DIR_PROPERTY = "oracle.bi.nanserver.dvt.testcase.dumpdir";

  private OutputStream dump;

  /**
   * @param src the stream to read from
   * @param dumpFileName the name of the dump file in the dump directory
   */
  public DVTTestCaseDumpInputStream(InputStream src, String dumpFileName) throws IOException
  {
    super(src);
    // With no dump directory set, the name is used as given, relative to the working directory.
    File file = new File(getDumpFilePathName(dumpFileName));
    logger.fine("Dumping serialized stream to " + file.getPath());
    // An existing file of that name is overwritten. If the file cannot be opened, the constructor
    // throws.
    dump = new FileOutputStream(file);
  }

  /**
   * @return true when a dump directory is set
   */
  public static boolean isDumpRequested()
  {
    String dir = System.getProperty(DUMP_DIR_PROPERTY);
    // An empty property value counts as unset.
    return dir != null && dir.length() > 0;
  }

  /**
   * @param fileName a file name
   * @return the path of the file of that name in the dump directory
   */
  public static String getDumpFilePathName(String fileName)
  {
    String dir = System.getProperty(DUMP_DIR_PROPERTY);
    if (dir == null || dir.length() == 0)
    {
      return fileName;
    }
    return new File(dir, fileName).getPath();
  }

  @Override
  public int read() throws IOException
  {
    int b = super.read();
    // -1 at end of stream is returned but not written to the dump.
    if (b >= 0 && dump != null)
    {
      dump.write(b);
    }
    return b;
  }

  @Override
  public int read(byte[] buf, int off, int len) throws IOException
  {
    // Only the n bytes actually read are dumped. n may be less than len, and 0 or -1 writes
    // nothing.
    int n = super.read(buf, off, len);
    if (n > 0 && dump != null)
    {
      dump.write(buf, off, n);
    }
    return n;
  }

  @Override
  public long skip(long n) throws IOException
  {
    // Skipped bytes are read so that they reach the dump too.
    long done = 0;
    // Stops early at end of stream and returns the count actually skipped. A negative n skips
    // nothing.
    while (done < n && read() >= 0)
    {
      done++;
    }
    return done;
  }

  @Override
  public boolean markSupported()
  {
    // mark and reset would re-read bytes and write them to the dump a second time.
    return false;
  }

  /**
   * Closes the dump file; the wrapped stream is left open.
   */
  @Override
  public void close() throws IOException
  {
    if (dump != null)
    {
      dump.close();
      // Nulled so that a second close does nothing and later reads still pass through without
      // dumping.
      dump = null;
    }
  }
}
