// Stand-in presentation server: an error answer, sent back as a SOAP fault with an error code or as an RPC error status.
package standin.server;

public class StandInFault extends RuntimeException
{
   private static final long serialVersionUID = 1L;

   /** Error codes the client side decodes. */
   public static final String ITEM_EXISTS = "IBNFADJD";
   public static final String AUTH_ERROR = "IAI2Z2JJ";
   public static final String ACCESS_DENIED = "O9XNZMXB";
   public static final String PATH_NOT_FOUND = "U9KP7Q94";
   public static final String ODBC_ERROR = "OPR4ONWY";

   private final String code;

   public StandInFault(String code, String message)
   {
      super(message);
      this.code = code;
   }

   public String getCode()
   {
      return code;
   }

   public static StandInFault notFound(String path)
   {
      return new StandInFault(PATH_NOT_FOUND, "Path not found (" + path + ")");
   }

   public static StandInFault exists(String path)
   {
      return new StandInFault(ITEM_EXISTS, "Item already exists (" + path + ")");
   }

   public static StandInFault accessDenied(String path)
   {
      return new StandInFault(ACCESS_DENIED, "Access denied (" + path + ")");
   }

   public static StandInFault badSession(String sessionId)
   {
      return new StandInFault(AUTH_ERROR, "Authentication error: invalid or expired session " + sessionId);
   }
}
