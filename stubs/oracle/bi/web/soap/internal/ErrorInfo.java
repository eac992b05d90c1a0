// Stand-in for the presentation server client's per-item error description.
package oracle.bi.web.soap.internal;

public class ErrorInfo implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String code;
   private String message;
   private String details;

   public String getCode()
   {
      return code;
   }

   public void setCode(String value)
   {
      this.code = value;
   }

   public String getMessage()
   {
      return message;
   }

   public void setMessage(String value)
   {
      this.message = value;
   }

   public String getDetails()
   {
      return details;
   }

   public void setDetails(String value)
   {
      this.details = value;
   }
}
