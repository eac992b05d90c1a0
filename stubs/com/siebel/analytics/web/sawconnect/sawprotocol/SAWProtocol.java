// Stand-in for the presentation server's binary protocol primitives (little-endian ints, shorts, long strings).
package com.siebel.analytics.web.sawconnect.sawprotocol;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class SAWProtocol
{
   private static final int MAX_STRING_BYTES = 100 * 1024 * 1024;

   private SAWProtocol()
   {
   }

   private static int readByte(InputStream is) throws IOException
   {
      int b = is.read();
      if (b < 0)
         throw new EOFException();
      return b;
   }

   public static int readInt(InputStream is) throws IOException
   {
      int b0 = readByte(is), b1 = readByte(is), b2 = readByte(is), b3 = readByte(is);
      return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
   }

   public static short readShort(InputStream is) throws IOException
   {
      int b0 = readByte(is), b1 = readByte(is);
      return (short) (b0 | (b1 << 8));
   }

   public static void writeInt(int value, OutputStream os) throws IOException
   {
      os.write(value & 0xff);
      os.write((value >>> 8) & 0xff);
      os.write((value >>> 16) & 0xff);
      os.write((value >>> 24) & 0xff);
   }

   /** A long string: its UTF-8 byte length as an int, then the bytes; length 0 is "". */
   public static String readLongStringUTF8(InputStream is) throws IOException
   {
      int len = readInt(is);
      if (len < 0 || len > MAX_STRING_BYTES)
         throw new IOException("Invalid string length " + len);
      byte[] bytes = is.readNBytes(len);
      if (bytes.length < len)
         throw new EOFException();
      return new String(bytes, StandardCharsets.UTF_8);
   }
}
