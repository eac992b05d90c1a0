/*
 * Serves the RandomAccessFileOrMemory operations from a byte array held in memory, with one cursor
 * that every read advances. The single-byte read is the base: both bulk reads loop over it and
 * stop early at the end of the data. skipBytes works through seek and getFilePointer, so the
 * cursor is the only state the methods share. The write and setLength methods only log a message
 * and leave the array and cursor unchanged.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.io;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * This class implements RandomAccessFileOrMemory around a byte array.
 * @ingroup io
 */
public class ByteArray implements RandomAccessFileOrMemory
{
    public static final String RCS_ID = "$Header: bifndn/analytics_web/main/java/projects/nansvs/src/oracle/bi/nanserver/svs/viewgen/dvt/chart/export/common/io/ByteArray.java /main/1 2010/06/16 16:13:07 jdoe Exp $";

    private byte[] mBuf = null;
    /**
     * Index of the next byte to read, kept between 0 and mBuf.length; a value equal to the length
     * means end of data.
     */
    private int mCurPos = -1;

    private static Logger logger = Logger.getLogger(ByteArray.class.getPackage().getName());
    /**
     *Construct from an byte array.
     */
    public ByteArray( byte[] buf )
    {
        // Stores the given array reference itself, so later changes the caller makes to that array
        // show up in reads.
        this.mBuf = buf;
        this.mCurPos = 0;
    }

    /*
     * Implementation member functions.
     */
    @Override
    public int read() throws IOException
    {
        if( mCurPos >= mBuf.length )
        {
            return -1;
        }

        // The 0xff mask returns bytes 0x80 to 0xFF as 128 to 255 rather than as negatives, which
        // keeps -1 free to signal end of data; a stored byte of -1 comes back as 255.
        return (mBuf[mCurPos++] & 0xff);
    }

    @Override
    public int read(byte b[]) throws IOException
    {
        // Returns the number of bytes actually copied, which is 0, not -1, when the cursor is
        // already at the end.
        int len = b.length;
        int i;
        int cnt = 0;

        for( i = 0; i < len; ++i )
        {
            int ch;

            ch = read();

            if( ch == -1 )
            {
                break;
            }

            b[i] = (byte)ch;
            ++cnt;
        }

        return cnt;
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException
    {
        int i;
        int cnt = 0;

        for( i = 0; i < len; ++i )
        {
            int ch;

            ch = read();

            if( ch == -1 )
            {
                break;
            }

            b[off + i] = (byte)ch;
            ++cnt;
        }

        return cnt;
    }

    @Override
    public void seek(long pos) throws IOException
    {
        // Positions past the end are clamped to the length, so the next read returns -1; with 10
        // bytes, seek(25) leaves the cursor at 10.
        if( (int)pos >= mBuf.length )
        {
            mCurPos = mBuf.length;
        }
        else
        {
            mCurPos = (int)pos;
        }
    }

    @Override
    public long getFilePointer()
    {
        return mCurPos;
    }

    @Override
    public int skipBytes(int n) throws IOException
    {
        long orig = getFilePointer();

        seek(orig + n);

        // Returns the distance actually moved after clamping: with 10 bytes and the cursor at 8,
        // skipBytes(5) seeks to 13, lands on 10 and returns 2.
        return (int)(getFilePointer() - orig);
    }

    @Override
    public long length() throws IOException
    {
        return mBuf.length;
    }

    @Override
    public void close() throws IOException
    {
        mBuf = null;
    }

    @Override
    public void write(int value) throws IOException
    {
        logger.severe("Not yet implemented method - ByteArray.write()");
    }

    @Override
    public void write(byte[] value) throws IOException
    {
        logger.severe("Not yet implemented method - ByteArray.write()");
    }

    @Override
    public void write(byte[] buffer, int off, int len) throws IOException
    {
        logger.severe("Not yet implemented method - ByteArray.write()");
    }

    @Override
    public void setLength(long length) throws IOException
    {
        logger.severe("Not yet implemented method - ByteArray.write()");
    }
}
