// Stand-in for the presentation server client's export result (the exported view bytes).
package oracle.bi.web.soap.internal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataHandler;
import javax.activation.DataSource;

public class AnalysisExportResult implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private byte[] viewBytes = new byte[0];
   private String contentType = "application/octet-stream";

   public void setViewBytes(byte[] bytes, String type)
   {
      this.viewBytes = bytes;
      this.contentType = type;
   }

   public DataHandler getViewData()
   {
      final byte[] bytes = viewBytes;
      final String type = contentType;
      return new DataHandler(new DataSource()
      {
         public InputStream getInputStream()
         {
            return new ByteArrayInputStream(bytes);
         }

         public OutputStream getOutputStream()
         {
            throw new UnsupportedOperationException("read only");
         }

         public String getContentType()
         {
            return type;
         }

         public String getName()
         {
            return "viewData";
         }
      });
   }
}
