// Stand-in presentation server: a logged-on session (user, locale, language, time zone, state of the service areas).
package standin.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Session
{
   private final String id;
   private final User user;
   private final String scid;
   private volatile String locale;
   private volatile String language;
   private volatile String timeZone;
   private final Map<String, Object> attributes = new ConcurrentHashMap<>();

   Session(String id, String scid, User user)
   {
      this.id = id;
      this.scid = scid;
      this.user = user;
   }

   public String getId()
   {
      return id;
   }

   /** The id the RPC calls that change user state must carry. */
   public String getScid()
   {
      return scid;
   }

   public User getUser()
   {
      return user;
   }

   public String getLocale()
   {
      return locale;
   }

   public void setLocale(String locale)
   {
      this.locale = locale;
   }

   public String getLanguage()
   {
      return language;
   }

   public void setLanguage(String language)
   {
      this.language = language;
   }

   public String getTimeZone()
   {
      return timeZone;
   }

   public void setTimeZone(String timeZone)
   {
      this.timeZone = timeZone;
   }

   /** Per-session state kept by the handlers (for example running queries), by a name of their choice. */
   public Map<String, Object> getAttributes()
   {
      return attributes;
   }
}
