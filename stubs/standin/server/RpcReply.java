// Stand-in presentation server: one RPC answer (status, content type, body).
package standin.server;

import java.nio.charset.StandardCharsets;

public class RpcReply
{
   /** Delimiter of the framed text answers. */
   public static final String FRAME_DELIMITER = "|~|";

   private final int status;
   private final String contentType;
   private final byte[] body;

   public RpcReply(int status, String contentType, byte[] body)
   {
      this.status = status;
      this.contentType = contentType;
      this.body = body;
   }

   public static RpcReply text(int status, String contentType, String text)
   {
      return new RpcReply(status, contentType + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
   }

   public static RpcReply json(String json)
   {
      return text(200, "application/json", json);
   }

   public static RpcReply binary(byte[] bytes)
   {
      return new RpcReply(200, "application/octet-stream", bytes);
   }

   /**
    * The framed text answer: a first line "OBIPS11" + delimiter, then the header {"t":type} and
    * each part, joined by the delimiter. With no part at all the answer is the bare first line.
    */
   public static RpcReply framed(int type, String... parts)
   {
      if (parts.length == 0)
         return text(200, "text/plain", "OBIPS11\n");
      StringBuilder sb = new StringBuilder("OBIPS11").append(FRAME_DELIMITER).append('\n');
      sb.append("{\"t\":").append(type).append('}');
      for (String part : parts)
         sb.append(FRAME_DELIMITER).append(part);
      return text(200, "text/plain", sb.toString());
   }

   public int getStatus()
   {
      return status;
   }

   public String getContentType()
   {
      return contentType;
   }

   public byte[] getBody()
   {
      return body;
   }
}
