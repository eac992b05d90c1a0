// Stand-in presentation server: security answers (global privileges and their ACLs, permissions, tenant, user preferences; RPC ModifyUserPrefs).
package standin.server.handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.bi.web.soap.internal.ACL;
import oracle.bi.web.soap.internal.Privilege;

import org.json.JSONException;
import org.json.JSONObject;

import standin.server.RpcReply;
import standin.server.RpcRequest;
import standin.server.Session;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;
import standin.server.User;

/**
 * Settings: {@code privileges} (comma list of privilege names), {@code privilege.NAME.groups}
 * (comma list of the groups and users granted; "*" for everyone; the "admin" group always is),
 * {@code privilege.NAME.description}; {@code user.NAME.tenant} (default ""),
 * {@code user.NAME.pref.KEY} (initial preferences).
 */
public class SecurityHandler implements StandInHandler
{
   private static final String PREFERENCES = "preferences";

   private StandInServer server;
   private final Map<String, Privilege> privileges = new LinkedHashMap<>();
   private final Map<String, ACL> acls = new LinkedHashMap<>();

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      for (String name : server.setting("privileges", "").split(","))
      {
         if (name.isBlank())
            continue;
         String n = name.trim();
         Privilege p = new Privilege();
         p.setName(n);
         p.setDescription(server.setting("privilege." + n + ".description", n));
         privileges.put(n, p);
         ACL acl = new ACL();
         acl.getAccounts().add("admin");
         for (String g : server.setting("privilege." + n + ".groups", "").split(","))
            if (!g.isBlank())
               acl.getAccounts().add(g.trim());
         acls.put(n, acl);
      }
      server.addSoapHandler("SecurityServiceSoap", this);
      server.addRpcMethod("ModifyUserPrefs", this::rpcModifyUserPrefs);
   }

   private static boolean granted(User user, ACL acl)
   {
      if (acl.getAccounts().contains("*") || acl.getAccounts().contains(user.getName()))
         return true;
      for (String group : user.getGroups())
         if (acl.getAccounts().contains(group))
            return true;
      return false;
   }

   public List<Privilege> getGlobalPrivileges(String sessionID)
   {
      server.session(sessionID);
      return new ArrayList<>(privileges.values());
   }

   /** One flag per name, in order; an unknown privilege is not held. */
   public List<Boolean> getPrivilegesStatus(List<String> privilegeNames, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      List<Boolean> result = new ArrayList<>();
      for (String name : privilegeNames)
      {
         ACL acl = acls.get(name);
         result.add(acl != null && granted(user, acl));
      }
      return result;
   }

   public ACL getGlobalPrivilegeACL(String privilegeName, String sessionID)
   {
      server.session(sessionID);
      ACL acl = acls.get(privilegeName);
      if (acl == null)
         throw new StandInFault(null, "Unknown privilege " + privilegeName);
      return acl;
   }

   /** For each ACL, 1 if the session's user is granted, else 0. */
   public List<Integer> getPermissions(List<ACL> aclList, List<Integer> accounts, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      List<Integer> result = new ArrayList<>();
      // The accounts argument is ignored, and each entry is 1 or 0 for whether the session's user
      // is granted; the presentation server instead gives the permissions that the given accounts
      // hold on each ACL.
      for (ACL acl : aclList)
         result.add(acl != null && granted(user, acl) ? 1 : 0);
      return result;
   }

   /** The tenant of the session's user, or (given a user name instead of a session id) of that user. */
   public String getAccountTenantID(Object account, String sessionOrUser)
   {
      User user = server.getUser(sessionOrUser);
      if (user == null)
         user = server.session(sessionOrUser).getUser();
      return server.setting("user." + user.getName() + ".tenant", "");
   }

   @SuppressWarnings("unchecked")
   private Map<String, String> preferences(User user)
   {
      return (Map<String, String>) server.getUserState(user).computeIfAbsent(PREFERENCES, k -> {
         Map<String, String> prefs = new TreeMap<>();
         String prefix = "user." + user.getName() + ".pref.";
         for (String key : server.getSettings().stringPropertyNames())
            if (key.startsWith(prefix))
               prefs.put(key.substring(prefix.length()), server.setting(key, ""));
         return prefs;
      });
   }

   /** The preferences as XML: one userPreference element (key in prefKey, value as text) each. */
   public String getUserPreferences(String sessionID)
   {
      User user = server.session(sessionID).getUser();
      StringBuilder xml = new StringBuilder("<userPreferences>");
      synchronized (user)
      {
         for (Map.Entry<String, String> e : preferences(user).entrySet())
            xml.append("<userPreference prefKey=\"").append(escape(e.getKey())).append("\">")
                  .append(escape(e.getValue())).append("</userPreference>");
      }
      return xml.append("</userPreferences>").toString();
   }

   private static String escape(String s)
   {
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   /** Stores the preferences of the JSON object in "prefs"; the request must carry the session's _scid. */
   private RpcReply rpcModifyUserPrefs(RpcRequest request) throws JSONException
   {
      Session session = server.session(request.getSessionId());
      if (!session.getScid().equals(request.param("_scid")))
         throw StandInFault.accessDenied("ModifyUserPrefs without the session's scid");
      JSONObject prefs = new JSONObject(request.param("prefs") == null ? "{}" : request.param("prefs"));
      User user = session.getUser();
      synchronized (user)
      {
         Map<String, String> stored = preferences(user);
         for (Iterator<?> it = prefs.keys(); it.hasNext();)
         {
            String key = (String) it.next();
            if (prefs.isNull(key))
               stored.remove(key);
            else
               stored.put(key, prefs.get(key).toString());
         }
      }
      return RpcReply.framed(4, "{}");
   }
}
