// Stand-in for the presentation server client's session environment (user, home and shared folders, locale, time zone).
package oracle.bi.web.soap.internal;

public class SessionEnvironment implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String userName;
   private ItemInfo homeDirectory;
   private java.util.List<ItemInfo> sharedDirectories;
   private SAWLocale locale;
   private SAWLocale language;
   private String timezoneid;

   public String getUserName()
   {
      return userName;
   }

   public void setUserName(String value)
   {
      this.userName = value;
   }

   public ItemInfo getHomeDirectory()
   {
      return homeDirectory;
   }

   public void setHomeDirectory(ItemInfo value)
   {
      this.homeDirectory = value;
   }

   public java.util.List<ItemInfo> getSharedDirectories()
   {
      return sharedDirectories;
   }

   public void setSharedDirectories(java.util.List<ItemInfo> value)
   {
      this.sharedDirectories = value;
   }

   public SAWLocale getLocale()
   {
      return locale;
   }

   public void setLocale(SAWLocale value)
   {
      this.locale = value;
   }

   public SAWLocale getLanguage()
   {
      return language;
   }

   public void setLanguage(SAWLocale value)
   {
      this.language = value;
   }

   public String getTimezoneid()
   {
      return timezoneid;
   }

   public void setTimezoneid(String value)
   {
      this.timezoneid = value;
   }
}
