// Stand-in for the presentation server client's URL generator parameters of a logon.
package oracle.bi.web.soap.internal;

public class URLGeneratorParams implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String commandAndPageURL;
   private String staticResourcesURL;

   public void setCommandAndPageURL(String value)
   {
      this.commandAndPageURL = value;
   }

   public void setStaticResourcesURL(String value)
   {
      this.staticResourcesURL = value;
   }
}
