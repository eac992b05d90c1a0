// Stand-in for the presentation server client's logon session parameters.
package oracle.bi.web.soap.internal;

public class SAWSessionParameters implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private java.util.List<LogonParameter> logonParams = new java.util.ArrayList<>();
   private String userAgent;
   private boolean asyncLogon;
   private SAWLocale language;
   private SAWLocale locale;
   private String sessionID;
   private Boolean soapSudoMode;
   private String syndicate;
   private URLGeneratorParams urlGeneratorParams;
   private String userAgentLanguage;

   public java.util.List<LogonParameter> getLogonParams()
   {
      return logonParams;
   }

   public String getUserAgent()
   {
      return userAgent;
   }

   public void setUserAgent(String value)
   {
      this.userAgent = value;
   }

   public void setAsyncLogon(boolean value)
   {
      this.asyncLogon = value;
   }

   public SAWLocale getLanguage()
   {
      return language;
   }

   public void setLanguage(SAWLocale value)
   {
      this.language = value;
   }

   public SAWLocale getLocale()
   {
      return locale;
   }

   public void setLocale(SAWLocale value)
   {
      this.locale = value;
   }

   public void setSessionID(String value)
   {
      this.sessionID = value;
   }

   public void setSoapSudoMode(Boolean value)
   {
      this.soapSudoMode = value;
   }

   public void setSyndicate(String value)
   {
      this.syndicate = value;
   }

   public void setURLGeneratorParams(URLGeneratorParams value)
   {
      this.urlGeneratorParams = value;
   }

   public void setUserAgentLanguage(String value)
   {
      this.userAgentLanguage = value;
   }
}
