/*
 * Declares cursor-based read, write, seek and length operations with the method names and
 * parameters of java.io.RandomAccessFile, so parsing code can work on a file or on an in-memory
 * byte array through one type. Positions are byte offsets, read with getFilePointer and set with
 * seek.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.io;

import java.io.IOException;

/**
 * This is an abstract interface allowing to access RandomAccessFile or byte array
 * in a transparent way.
 * @ingroup io
 */
public interface RandomAccessFileOrMemory
{
    public static final String RCS_ID = "$Header: bifndn/analytics_web/main/java/projects/nansvs/src/oracle/bi/nanserver/svs/viewgen/dvt/chart/export/common/io/RandomAccessFileOrMemory.java /main/1 2010/06/16 16:13:07 jdoe Exp $";

    /**
     * ByteArray returns one byte as 0 to 255, or -1 at end of data.
     */
    int read() throws IOException;

    int read(byte b[]) throws IOException;

    int read(byte b[], int off, int len) throws IOException;

    int skipBytes(int n) throws IOException;

    void write(int value) throws IOException;

    void write(byte[] value) throws IOException;

    void write(byte[] buffer, int off, int len) throws IOException;

    long getFilePointer();

    void seek(long pos) throws IOException;

    long length() throws IOException;

    void setLength(long len) throws IOException;

    void close() throws IOException;
}
