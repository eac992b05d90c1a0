/*
 * Converts little-endian integers, IEEE doubles and UTF-16LE strings between Java values and
 * either byte arrays or RandomAccessFile streams. Each file reader fills a small temporary array
 * with readFully and then decodes it with the matching array reader. Each file writer encodes into
 * a temporary array and writes that array in a single call. Signed readers leave the top byte
 * unmasked so its sign spreads into the result, while unsigned readers mask every byte and return
 * 32-bit values as long.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.export.common.io;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This class contains static class functions to read and write
 * LE data in memory buffers and files.
 * @ingroup io
 */
public class LE
{
    public static final String RCS_ID = "$Header: bifndn/analytics_web/main/java/projects/nansvs/src/oracle/bi/nanserver/svs/viewgen/dvt/chart/export/common/io/LE.java /main/1 2010/06/16 16:13:07 jdoe Exp $";

    /*
     * Basic type readers:
     */

    /**
     * Read 8bit int from a memory buffer.
     */
    public static int readInt8(byte[] buffer, int pos)
    {
        // The byte widens with its sign, so 0xFF reads as -1.
        return buffer[pos];
    }

    /**
     * Read 8bit int unsigned from a memory buffer.
     */
    public static int readUInt8(byte[] buffer, int pos)
    {
        // The mask gives 0 to 255, so 0xFF reads as 255.
        return buffer[pos] & 0xff;
    }

    /**
     * Read 8bit int from the file.
     */
    public static int readInt8(RandomAccessFile in) throws IOException
    {
        byte b[] = new byte[1];

        // readFully throws EOFException if the file ends before all requested bytes are available,
        // so partial values are never decoded.
        in.readFully(b);

        return readInt8(b, 0);
    }

    /**
     * Read 8bit int unsigned from a file.
     */
    public static int readUInt8(RandomAccessFile in) throws IOException
    {
        byte b[] = new byte[1];

        in.readFully(b);

        return readUInt8(b, 0);
    }

    /**
     * Read 16bit int from a memory buffer.
     */
    public static int readInt16(byte[] buffer, int pos)
    {
        // The low byte is masked and the high byte is not, so the result is sign-extended: bytes
        // 34 12 give 0x1234 = 4660, and bytes 00 FF give -256.
        return
            (
             (((int)buffer[pos])        & 0xff) +
             (((int)buffer[pos + 1]) << 8)
                );
    }

    /**
     * Read 16bit int unsigned from a memory buffer.
     */
    public static int readUInt16(byte[] buffer, int pos)
    {
        // Both bytes are masked, so the range is 0 to 65535; bytes 00 FF give 65280.
        return
            (
             (((int)buffer[pos])       & 0xff) +
             ((((int)buffer[pos + 1]) & 0xff) << 8)
                );

    }

    /**
     * Read 16bit int from a file.
     */
    public static int readInt16(RandomAccessFile in) throws IOException
    {
        byte b[] = new byte[2];

        in.readFully(b);

        return readInt16(b, 0);
    }

    /**
     * Read 16bit int unsigned from a file.
     */
    public static int readUInt16(RandomAccessFile in) throws IOException
    {
        byte b[] = new byte[2];

        in.readFully(b);

        return readUInt16(b, 0);
    }

    /**
     * Read 32bit int from a memory buffer.
     */
    public static int readInt32(byte[] buffer, int pos)
    {
        // Only the top byte keeps its sign, and it carries bit 31: bytes 01 00 00 80 give
        // 0x80000001 = -2147483647.
        return
            (
             ( (((int)buffer[pos])     & 0xff)) +
             ((((int)buffer[pos + 1]) & 0xff) << 8) +
             ((((int)buffer[pos + 2]) & 0xff) << 16) +
             (((int)buffer[pos + 3]) << 24)
                );
    }

    /**
     * Read 32bit int unsigned from a memory buffer.
     */
    public static long readUInt32(byte[] buffer, int pos)
    {
        // Uses long arithmetic with every byte masked so values above Integer.MAX_VALUE stay
        // positive; bytes FF FF FF FF give 4294967295.
        return
            (
             (((long)buffer[pos])     & 0xff) +
             ((((long)buffer[pos + 1]) & 0xff) << 8) +
             ((((long)buffer[pos + 2]) & 0xff) << 16) +
             ((((long)buffer[pos + 3]) & 0xff) << 24)
                );
    }

    /**
     * Read 32bit int from a file.
     */
    public static int readInt32(RandomAccessFile in) throws IOException
    {
        byte b[] = new byte[4];

        in.readFully(b);

        return readInt32(b, 0);
    }

    /**
     * Read 32bit int unsigned from a file.
     */
    public static long readUInt32(RandomAccessFile in) throws IOException
    {
        byte b[] = new byte[4];

        in.readFully(b);

        return readUInt32(b, 0);
    }

    /**
     * Read 64bit int from a memory buffer.
     */
    public static long readInt64(byte[] buffer, int pos)
    {
        // Seven masked bytes plus a sign-carrying top byte: eight FF bytes sum 0x00FFFFFFFFFFFFFF
        // and 0xFF00000000000000, giving -1.
        return
            (
             (((long)buffer[pos])     & 0xff) +
             ((((long)buffer[pos + 1]) & 0xff) << 8) +
             ((((long)buffer[pos + 2]) & 0xff) << 16) +
             ((((long)buffer[pos + 3]) & 0xff) << 24) +
             ((((long)buffer[pos + 4]) & 0xff) << 32) +
             ((((long)buffer[pos + 5]) & 0xff) << 40) +
             ((((long)buffer[pos + 6]) & 0xff) << 48) +
             (((long)buffer[pos + 7]) << 56)
                );
    }

    /**
     * Read 64bit int from a file.
     */
    public static long readInt64(RandomAccessFile in) throws IOException
    {
        byte b[] = new byte[8];

        in.readFully(b);

        return readInt64(b, 0);
    }

    /**
     * Read an IEEE double (64bit floating point)
     */
    public static double readIEEEDouble(byte[] buf, int pos)
    {
        // Reinterprets the eight little-endian bytes as IEEE 754 bits; writeIEEEDouble produces
        // the same layout.
        return Double.longBitsToDouble(readInt64(buf,pos));
    }

    /*
     * Basic write operations:
     */
    public static void memset(int ch, byte[] buf, int st, int end)
    {
        // Both st and end are inclusive, so st 2 and end 4 set three bytes.
        for( int i=st; i<=end; i++ )
            buf[i] = (byte)ch;
    }
    public static void memset(int ch, byte[] buf)
    {
        // The end is buf.length-1 because memset's end is inclusive; an empty array gives -1 and
        // the loop does not run.
        memset( ch, buf, 0, buf.length-1 );
    }
    public static void writeInt8(int val, byte[] buf, int pos)
    {
        // The cast keeps the low 8 bits, so 300 stores 44; the signed and unsigned writers give
        // the same bytes.
        buf[pos] = (byte)val;
    }
    public static void writeUInt8(int val, byte[] buf, int pos)
    {
        buf[pos] = (byte)val;
    }
    public static void writeInt8(int val, RandomAccessFile out) throws IOException
    {
        // RandomAccessFile.write(int) writes only the low 8 bits of val.
        out.write( val );
    }
    public static void writeUInt8(int val, RandomAccessFile out) throws IOException
    {
        out.write( val );
    }

    public static void writeInt16(int val, byte[] buf, int pos)
    {
        // The low byte goes first: 0x1234 is stored as 34 then 12, and bits above 16 are dropped.
        buf[pos    ] = (byte)val;
        buf[pos + 1] = (byte)(val >> 8);
    }
    public static void writeUInt16(int val, byte[] buf, int pos)
    {
        buf[pos    ] = (byte)val;
        buf[pos + 1] = (byte)(val >> 8);
    }
    public static void writeInt16(int val, RandomAccessFile out) throws IOException
    {
        byte[] b = new byte[2];

        writeInt16(val, b, 0);
        out.write(b);
    }
    public static void writeUInt16(int val, RandomAccessFile out) throws IOException
    {
        byte[] b = new byte[2];

        writeUInt16(val, b, 0);
        out.write(b);
    }

    public static void writeInt32(int val, byte[] buf, int pos)
    {
        buf[pos    ] = (byte)val;
        buf[pos + 1] = (byte)(val >> 8);
        buf[pos + 2] = (byte)(val >> 16);
        buf[pos + 3] = (byte)(val >> 24);
    }
    /**
     * Takes a long so unsigned values up to 4294967295 can be passed; only the low 32 bits are
     * stored.
     */
    public static void writeUInt32(long val, byte[] buf, int pos)
    {
        buf[pos    ] = (byte)(val);
        buf[pos + 1] = (byte)(val >> 8);
        buf[pos + 2] = (byte)(val >> 16);
        buf[pos + 3] = (byte)(val >> 24);
    }
    public static void writeInt32(int val, RandomAccessFile out) throws IOException
    {
        byte[] b = new byte[4];

        writeInt32(val, b, 0);
        out.write(b);
    }
    public static void writeUInt32(long val, RandomAccessFile out) throws IOException
    {
        byte[] b = new byte[4];

        writeUInt32(val, b, 0);
        out.write(b);
    }

    public static void writeInt64(long val, byte[] buf, int pos)
    {
        // Same little-endian order over eight bytes, lowest byte at pos.
        buf[pos    ] = (byte)(val);
        buf[pos + 1] = (byte)(val >> 8);
        buf[pos + 2] = (byte)(val >> 16);
        buf[pos + 3] = (byte)(val >> 24);
        buf[pos + 4] = (byte)(val >> 32);
        buf[pos + 5] = (byte)(val >> 40);
        buf[pos + 6] = (byte)(val >> 48);
        buf[pos + 7] = (byte)(val >> 56);
    }

    public static void writeUInt64(long val, byte[] buf, int pos)
    {
        buf[pos    ] = (byte)(val);
        buf[pos + 1] = (byte)(val >> 8);
        buf[pos + 2] = (byte)(val >> 16);
        buf[pos + 3] = (byte)(val >> 24);
        buf[pos + 4] = (byte)(val >> 32);
        buf[pos + 5] = (byte)(val >> 40);
        buf[pos + 6] = (byte)(val >> 48);
        buf[pos + 7] = (byte)(val >> 56);
    }

    public static void writeIEEEDouble(double val, byte[] buf, int pos)
    {
        // doubleToLongBits maps every NaN to one canonical bit pattern, so NaN payloads are not
        // kept.
        writeUInt64(Double.doubleToLongBits(val), buf, pos );
    }

    /*
     * UTF16LE support
     */
    public static String UTF16LEToString(byte[] buf, int pos, int len)
    {
        // len counts characters, not bytes, so 2*len bytes starting at pos are read; each 16-bit
        // unit becomes one char, and surrogate pairs stay as two chars.
        StringBuffer buffer = new StringBuffer();

        for (int i=0; i<len; i++)
        {
            char ch = (char)readUInt16(buf,pos + i*2);
            buffer.append(ch);
        }

        return buffer.toString();
    }
    public static String UTF16LEToString(byte[] buf, int pos)
    {
        StringBuffer buffer = new StringBuffer();

        // Scans until the first zero unit, which must lie at an even offset from pos inside the
        // buffer; otherwise readUInt16 reads past the array and throws.
        for (int i=0; ; i++)
        {
            char ch = (char)readUInt16(buf,pos + i*2);
            if (ch==0)
                break;
            buffer.append(ch);
        }

        return buffer.toString();
    }

    public static byte[] StringToUTF16LE(String str, boolean nullTerminated)
    {
        byte res[];
        final int len = str.length();

        if (nullTerminated)
        {
            // Two bytes per character plus two for the terminator: "ab" needs 6 bytes.
            res = new byte[(len+1)*2];
        }
        else
        {
            res = new byte[len*2];
        }

        for (int i=0; i<len; i++)
        {
            // charAt gives one UTF-16 code unit, which fits the two bytes written.
            int cc = str.charAt(i);
            writeUInt16(cc,res,i*2);
        }

        // null terminate
        if (nullTerminated)
        {
            writeUInt16(0,res,len*2);
        }

        return res;
    }
}
