// Stand-in for the presentation server client's logon result.
package oracle.bi.web.soap.internal;

public class AuthResult implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String sessionID;
   private boolean authCompleted;

   public String getSessionID()
   {
      return sessionID;
   }

   public void setSessionID(String value)
   {
      this.sessionID = value;
   }

   public boolean isAuthCompleted()
   {
      return authCompleted;
   }

   public void setAuthCompleted(boolean value)
   {
      this.authCompleted = value;
   }
}
