// Stand-in presentation server: session answers (SOAP logonex/impersonateex/logoff/session environment/variables, RPC logonex and smartphone, data time zone); a session keeps the user's locale and time zone and its logon parameters.
package standin.server.handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bi.web.soap.internal.AuthResult;
import oracle.bi.web.soap.internal.ItemInfo;
import oracle.bi.web.soap.internal.ItemInfoType;
import oracle.bi.web.soap.internal.LogonParameter;
import oracle.bi.web.soap.internal.ReportRef;
import oracle.bi.web.soap.internal.SAWLocale;
import oracle.bi.web.soap.internal.SAWSessionParameters;
import oracle.bi.web.soap.internal.SessionEnvironment;

import org.json.JSONException;
import org.json.JSONObject;

import standin.server.CatalogItem;
import standin.server.RpcReply;
import standin.server.RpcRequest;
import standin.server.Session;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;
import standin.server.User;

public class SessionHandler implements StandInHandler
{
   private static final String LOGON_PARAMS = "logonParams";

   /** RPC logonex parameters that are not logon parameters of the session. */
   private static final Set<String> RPC_LOGON_FIELDS = Set.of("NQUser", "NQPassword", "Impersonate", "syncOperation", "locale", "lang");

   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addSoapHandler("SAWSessionServiceSoap", this);
      server.addSoapHandler("MetadataServiceSoap", new TimeZoneOperations());
      server.addRpcMethod("logonex", this::rpcLogonex);
      server.addRpcMethod("smartphone", this::rpcSmartphone);
   }

   private User authenticate(String name, String password)
   {
      User user = server.getUser(name);
      if (user == null || !user.checkPassword(password))
         throw new StandInFault(StandInFault.AUTH_ERROR, "Authentication failed for user " + name);
      return user;
   }

   /** An administrator may open a session as another user. */
   private User impersonate(User admin, String otherName)
   {
      // Here only the admin flag decides who may impersonate. The presentation server grants
      // impersonation through a permission that can be given to non-administrators.
      if (!admin.isAdmin())
         throw StandInFault.accessDenied("impersonate " + otherName);
      User other = server.getUser(otherName);
      if (other == null)
         throw new StandInFault(StandInFault.AUTH_ERROR, "Unknown user " + otherName);
      return other;
   }

   /**
    * Opens a session with the user's locale and time zone (settings {@code user.NAME.locale},
    * {@code user.NAME.timeZone}; else {@code locale} and the data time zone), then applies the
    * locales and logon parameters the client sent.
    */
   private Session open(User user, SAWSessionParameters params)
   {
      Session session = server.openSession(user);
      String defaultLocale = server.setting("user." + user.getName() + ".locale", server.setting("locale", "en_US"));
      session.setLocale(defaultLocale);
      session.setLanguage(defaultLocale.split("_")[0]);
      session.setTimeZone(server.setting("user." + user.getName() + ".timeZone", session.getTimeZone()));
      if (params != null)
      {
         if (params.getLocale() != null && params.getLocale().getLanguage() != null)
            session.setLocale(toString(params.getLocale()));
         if (params.getLanguage() != null && params.getLanguage().getLanguage() != null)
            session.setLanguage(toString(params.getLanguage()));
         for (LogonParameter p : params.getLogonParams())
            logonParams(session).put(p.getName(), p.getValue());
      }
      return session;
   }

   /** The logon parameters of the session, which it answers as session variables. */
   @SuppressWarnings("unchecked")
   private static Map<String, String> logonParams(Session session)
   {
      return (Map<String, String>) session.getAttributes().computeIfAbsent(LOGON_PARAMS, k -> new ConcurrentHashMap<>());
   }

   private static String toString(SAWLocale l)
   {
      return l.getCountry() == null || l.getCountry().isEmpty() ? l.getLanguage() : l.getLanguage() + "_" + l.getCountry();
   }

   private static SAWLocale toLocale(String s)
   {
      if (s == null)
         return null;
      String[] parts = s.split("[_-]");
      SAWLocale l = new SAWLocale();
      l.setLanguage(parts[0]);
      l.setCountry(parts.length > 1 ? parts[1] : "");
      return l;
   }

   // ---- SAWSessionServiceSoap ----------------------------------------------------------------

   public AuthResult logonex(String name, String password, SAWSessionParameters params)
   {
      return authResult(open(authenticate(name, password), params));
   }

   public AuthResult impersonateex(String name, String password, String impersonateID, SAWSessionParameters params)
   {
      return authResult(open(impersonate(authenticate(name, password), impersonateID), params));
   }

   private static AuthResult authResult(Session session)
   {
      AuthResult result = new AuthResult();
      result.setSessionID(session.getId());
      result.setAuthCompleted(true);
      return result;
   }

   public void logoff(String sessionID)
   {
      server.closeSession(sessionID);
   }

   public SessionEnvironment getSessionEnvironment(String sessionID)
   {
      Session session = server.session(sessionID);
      User user = session.getUser();
      SessionEnvironment env = new SessionEnvironment();
      env.setUserName(user.getName());
      env.setHomeDirectory(server.itemInfo(server.getCatalog().require(StandInServer.homePath(user))));
      env.setSharedDirectories(sharedDirectories(user));
      env.setLocale(toLocale(session.getLocale()));
      env.setLanguage(toLocale(session.getLanguage()));
      env.setTimezoneid(session.getTimeZone());
      return env;
   }

   /** The folders right under /shared. */
   private List<ItemInfo> sharedDirectories(User user)
   {
      List<ItemInfo> dirs = new ArrayList<>();
      for (CatalogItem item : server.getCatalog().children("/shared"))
         if (item.getType() == ItemInfoType.FOLDER)
            dirs.add(server.itemInfo(item));
      return dirs;
   }

   /** USER, DISPLAYNAME and GROUP, then the user's own variables, then the session's logon parameters; null for an unknown name. */
   public List<String> getSessionVariables(List<String> names, String sessionID)
   {
      Session session = server.session(sessionID);
      User user = session.getUser();
      List<String> values = new ArrayList<>();
      for (String name : names)
      {
         String n = name.startsWith("NQ_SESSION.") ? name.substring(11) : name;
         switch (n.toUpperCase())
         {
            case "USER": values.add(user.getName()); break;
            case "DISPLAYNAME": values.add(user.getDisplayName()); break;
            case "GROUP": values.add(String.join(";", user.getGroups())); break;
            default: values.add(user.getVariables().containsKey(n) ? user.getVariables().get(n) : logonParams(session).get(n));
         }
      }
      return values;
   }

   // ---- RPC ------------------------------------------------------------------------------------

   private RpcReply rpcLogonex(RpcRequest request) throws JSONException
   {
      User user;
      try
      {
         user = authenticate(request.param("NQUser"), request.param("NQPassword"));
         if (request.param("Impersonate") != null && !request.param("Impersonate").isEmpty())
            user = impersonate(user, request.param("Impersonate"));
      }
      catch (StandInFault f)
      {
         return RpcReply.text(401, "text/plain", f.getMessage());
      }
      Session session = open(user, null);
      String acceptLanguage = request.header("Accept-Language");
      if (acceptLanguage != null && !acceptLanguage.isBlank())
      {
         String lang = acceptLanguage.split("[,;]")[0].trim().replace('-', '_');
         session.setLocale(lang);
         session.setLanguage(lang.split("_")[0]);
      }
      // locale and lang come as COUNTRY_LANGUAGE, the order the client joins them in
      if (request.param("locale") != null)
         session.setLocale(fromCountryFirst(request.param("locale")));
      if (request.param("lang") != null)
         session.setLanguage(fromCountryFirst(request.param("lang")));
      for (Map.Entry<String, String> p : request.getParams().entrySet())
         if (!RPC_LOGON_FIELDS.contains(p.getKey()))
            logonParams(session).put(p.getKey().equals("NQServiceInstanceKey") ? "serviceinstancekey" : p.getKey(), p.getValue());
      JSONObject dirs = new JSONObject();
      dirs.put("home", dirInfo(server.getCatalog().require(StandInServer.homePath(user))));
      dirs.put("/shared", dirInfo(server.getCatalog().require("/shared")));
      JSONObject json = new JSONObject();
      json.put("sessionID", session.getId());
      json.put("scid", session.getScid());
      json.put("username", user.getName());
      json.put("displayName", user.getDisplayName());
      json.put("locale", session.getLocale().split("_")[0]);
      json.put("language", session.getLanguage().split("_")[0]);
      json.put("timezoneID", session.getTimeZone());
      json.put("dirInfos", dirs);
      return RpcReply.json(json.toString());
   }

   private static String fromCountryFirst(String countryAndLanguage)
   {
      String[] parts = countryAndLanguage.split("_");
      String language = parts.length > 1 && !parts[1].equals("null") ? parts[1] : "";
      String country = parts[0].equals("null") ? "" : parts[0];
      return country.isEmpty() ? language : language + "_" + country;
   }

   private static JSONObject dirInfo(CatalogItem folder) throws JSONException
   {
      JSONObject o = new JSONObject();
      o.put("path", folder.getPath());
      o.put("caption", folder.getCaption());
      o.put("desc", folder.getProperties().getOrDefault("Desc", ""));
      return o;
   }

   private RpcReply rpcSmartphone(RpcRequest request)
   {
      Session session = server.session(request.getSessionId());
      return RpcReply.text(200, "text/xml", "<r scid=\"" + session.getScid() + "\"/>\n");
   }

   /** The data time zone the session logs on with, once for each time zone name asked about. */
   public class TimeZoneOperations
   {
      public List<String> getTimezoneDataOffset(ReportRef report, List<String> timezoneNames, String sessionID)
      {
         server.session(sessionID);
         return new ArrayList<>(Collections.nCopies(timezoneNames == null ? 0 : timezoneNames.size(), server.getDataTimeZone()));
      }
   }
}
