// Stand-in presentation server: favorites, catalog search and recent items (RPC CatalogTreeModel actions getfavorites/addfavoritesitem/deletefavoritesitem/search, RPC getMRLists).
package standin.server.handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.bi.web.soap.internal.ItemInfoType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.server.Catalog;
import standin.server.CatalogItem;
import standin.server.RpcReply;
import standin.server.RpcRequest;
import standin.server.Session;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;
import standin.server.User;

/**
 * Favorites are kept per user as a tree of categories whose root has the path {@value #ROOT}; a
 * favorite's own path is its category's path plus its name. The recent list of a user holds the
 * objects the user's sessions read, newest first. Settings: {@code search.maxResults} (default
 * 100), the most items a search answers before it says it was truncated; {@code recentItems}
 * (default 20), the length of a recent list.
 */
public class CatalogTreeModelHandler implements StandInHandler
{
   private static final String FAVORITES = "favorites";
   private static final String RECENT = "recent";
   private static final String ROOT = "/root";
   private static final int ITEM = 0;
   private static final int CATEGORY = 1;

   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addRpcMethod("CatalogTreeModel", this::catalogTreeModel);
      server.addRpcMethod("getMRLists", this::mrLists);
   }

   /** A favorite (type 0) or a category of favorites (type 1). */
   private static final class Favorite
   {
      final int type;
      final String name;
      final String path;
      final String catalogPath;
      final List<Favorite> children = new ArrayList<>();

      Favorite(int type, String name, String path, String catalogPath)
      {
         this.type = type;
         this.name = name;
         this.path = path;
         this.catalogPath = catalogPath;
      }

      JSONObject toJSON() throws JSONException
      {
         JSONObject o = new JSONObject();
         o.put("type", type);
         o.put("name", name);
         o.put("path", path);
         if (type == ITEM)
            o.put("catalogPath", catalogPath);
         else
            o.put("children", childrenJSON());
         return o;
      }

      JSONArray childrenJSON() throws JSONException
      {
         JSONArray a = new JSONArray();
         for (Favorite f : children)
            a.put(f.toJSON());
         return a;
      }

      Favorite find(String favoritePath)
      {
         if (path.equals(favoritePath))
            return this;
         for (Favorite f : children)
         {
            Favorite found = f.find(favoritePath);
            if (found != null)
               return found;
         }
         return null;
      }

      void catalogPaths(Set<String> into)
      {
         for (Favorite f : children)
         {
            if (f.type == ITEM)
               into.add(f.catalogPath);
            else
               f.catalogPaths(into);
         }
      }

      /** Removes the favorites of the catalog path (or with that favorite path) here and below; true if any. */
      boolean removeItems(String path, boolean recursive)
      {
         boolean removed = children.removeIf(f -> f.type == ITEM && (f.path.equals(path) || f.catalogPath.equals(path)));
         if (recursive)
            for (Favorite f : children)
               if (f.type == CATEGORY)
                  removed |= f.removeItems(path, true);
         return removed;
      }

      /** A child path for a new entry named name, made unique among the children. */
      String childPath(String name)
      {
         String p = path + "/" + name;
         for (int n = 2; find(p) != null; n++)
            p = path + "/" + name + " (" + n + ")";
         return p;
      }
   }

   private Favorite favorites(User user)
   {
      return (Favorite) server.getUserState(user).computeIfAbsent(FAVORITES,
            k -> new Favorite(CATEGORY, "root", ROOT, null));
   }

   /** The session of a call that reads or changes user state: it must carry the session's _scid. */
   private Session session(RpcRequest request)
   {
      Session session = server.session(request.getSessionId());
      if (!session.getScid().equals(request.param("_scid")))
         throw StandInFault.accessDenied(request.getMethod() + " without the session's scid");
      return session;
   }

   private RpcReply catalogTreeModel(RpcRequest request) throws JSONException
   {
      Session session = session(request);
      String action = request.param("action");
      if ("getfavorites".equals(action))
         return getFavorites(session.getUser());
      if ("addfavoritesitem".equals(action))
         return addFavorite(session.getUser(), request);
      if ("deletefavoritesitem".equals(action))
         return deleteFavorite(session.getUser(), request);
      if ("search".equals(action))
         return search(session.getUser(), request);
      throw new StandInFault(null, "Unknown CatalogTreeModel action " + action);
   }

   // ---- favorites ------------------------------------------------------------------------------

   private RpcReply getFavorites(User user) throws JSONException
   {
      Favorite root = favorites(user);
      synchronized (root)
      {
         return RpcReply.framed(4, root.childrenJSON().toString());
      }
   }

   /** The framed answer of a favorites change that did not happen: a fatal one fails the call. */
   private static RpcReply message(boolean fatal, String msg) throws JSONException
   {
      JSONObject flag = new JSONObject();
      flag.put("t", 6);
      flag.put("fatal", fatal);
      JSONObject text = new JSONObject();
      text.put("msg", msg);
      return RpcReply.framed(4, flag.toString(), text.toString());
   }

   private RpcReply addFavorite(User user, RpcRequest request) throws JSONException
   {
      Favorite root = favorites(user);
      synchronized (root)
      {
         Favorite category = request.param("categoryPath") == null ? root : root.find(request.param("categoryPath"));
         if (category == null || category.type != CATEGORY)
            return message(true, "No favorites category " + request.param("categoryPath"));
         if (String.valueOf(CATEGORY).equals(request.param("type")))
         {
            String name = request.param("categoryName");
            if (name == null || name.isBlank())
               return message(true, "A favorites category needs a name");
            for (Favorite f : category.children)
               if (f.type == CATEGORY && f.name.equals(name))
                  return message(false, "Favorites category " + name + " already exists");
            category.children.add(new Favorite(CATEGORY, name, category.childPath(name), null));
            return RpcReply.framed(4);
         }
         CatalogItem item;
         try
         {
            server.checkAccess(user, request.param("path"));
            item = server.getCatalog().require(request.param("path"));
         }
         catch (StandInFault f)
         {
            return message(true, f.getMessage());
         }
         for (Favorite f : category.children)
            if (f.type == ITEM && f.catalogPath.equals(item.getPath()))
               return message(false, item.getPath() + " is already a favorite");
         String name = item.getCaption() != null ? item.getCaption() : item.getName();
         category.children.add(new Favorite(ITEM, name, category.childPath(name), item.getPath()));
         return RpcReply.framed(4);
      }
   }

   /**
    * Removes a category (type 1, by categoryPath), or a favorite (type 0) given by its own path or
    * by its catalog path: in the category of categoryPath if given, else anywhere; a categoryPath
    * that names a favorite itself removes that favorite.
    */
   private RpcReply deleteFavorite(User user, RpcRequest request) throws JSONException
   {
      Favorite root = favorites(user);
      synchronized (root)
      {
         String categoryPath = request.param("categoryPath");
         Favorite target = categoryPath == null ? root : root.find(categoryPath);
         boolean category = String.valueOf(CATEGORY).equals(request.param("type"));
         if (target == null || (category && target.type != CATEGORY))
            return message(true, "No favorites category " + categoryPath);
         String path = request.param("path");
         if (category || target.type == ITEM)
         {
            if (target == root)
               return message(true, "The favorites root cannot be removed");
            if (!category && !target.catalogPath.equals(path) && !target.path.equals(path))
               return message(false, path + " is not the favorite " + categoryPath);
            root.find(categoryPath.substring(0, categoryPath.lastIndexOf('/'))).children.remove(target);
            return RpcReply.framed(4);
         }
         if (path == null || !target.removeItems(path, categoryPath == null))
            return message(false, path + " is not a favorite");
         return RpcReply.framed(4);
      }
   }

   // ---- search ---------------------------------------------------------------------------------

   /**
    * The items under the folder (recursively if asked) that the user may see and whose name or
    * caption matches the mask (* and ? wildcards; a mask without them matches anywhere in the
    * text; case is ignored). Folders are left out unless includeFolders is true or they have a
    * composite signature. With sig and/or compositeSig (comma lists) an item must have one of
    * those signatures or composite signatures.
    */
   private RpcReply search(User user, RpcRequest request) throws JSONException
   {
      String folderPath = request.param("path") == null || request.param("path").isEmpty() ? "/" : request.param("path");
      server.checkAccess(user, folderPath);
      CatalogItem folder = server.getCatalog().require(folderPath);
      if (folder.getType() != ItemInfoType.FOLDER)
         throw StandInFault.notFound(folderPath);
      Pattern mask = maskPattern(request.param("mask"));
      boolean recurse = !"false".equalsIgnoreCase(request.param("recurse"));
      boolean includeFolders = "true".equalsIgnoreCase(request.param("includeFolders"));
      Set<String> sigs = commaSet(request.param("sig"));
      Set<String> compositeSigs = commaSet(request.param("compositeSig"));
      int max = Integer.parseInt(server.setting("search.maxResults", "100").trim());

      Set<String> favoritePaths = new HashSet<>();
      Favorite root = favorites(user);
      synchronized (root)
      {
         root.catalogPaths(favoritePaths);
      }
      List<CatalogItem> found = new ArrayList<>();
      collect(user, folder.getPath(), recurse, found);
      JSONArray items = new JSONArray();
      boolean truncated = false;
      synchronized (server.getCatalog())
      {
         for (CatalogItem item : found)
         {
            String compositeSig = item.getProperties().get("compositeSignature");
            if (item.getType() == ItemInfoType.FOLDER && !includeFolders && compositeSig == null)
               continue;
            if (!mask.matcher(item.getName()).matches()
                  && (item.getCaption() == null || !mask.matcher(item.getCaption()).matches()))
               continue;
            if ((!sigs.isEmpty() || !compositeSigs.isEmpty()) && !sigs.contains(item.getSignature())
                  && !compositeSigs.contains(compositeSig))
               continue;
            if (items.length() == max)
            {
               truncated = true;
               break;
            }
            items.put(itemJSON(item, favoritePaths.contains(item.getPath())));
         }
      }
      JSONObject result = new JSONObject();
      result.put("itemsinfos", items);
      result.put("truncated", truncated);
      return RpcReply.framed(4, result.toString());
   }

   /** The items under the folder, depth first in path order; others' home folders left out. */
   private void collect(User user, String folder, boolean recurse, List<CatalogItem> into)
   {
      for (CatalogItem child : server.getCatalog().children(folder))
      {
         try
         {
            server.checkAccess(user, child.getPath());
         }
         catch (StandInFault f)
         {
            continue;
         }
         into.add(child);
         if (recurse && child.getType() == ItemInfoType.FOLDER)
            collect(user, child.getPath(), true, into);
      }
   }

   private static Pattern maskPattern(String mask)
   {
      String m = mask == null ? "" : mask.trim();
      if (m.indexOf('*') < 0 && m.indexOf('?') < 0)
         m = "*" + m + "*";
      StringBuilder re = new StringBuilder();
      for (char c : m.toCharArray())
      {
         if (c == '*')
            re.append(".*");
         else if (c == '?')
            re.append('.');
         else
            re.append(Pattern.quote(String.valueOf(c)));
      }
      return Pattern.compile(re.toString(), Pattern.DOTALL | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
   }

   private static Set<String> commaSet(String list)
   {
      Set<String> set = new HashSet<>();
      if (list != null)
         for (String s : Arrays.asList(list.split(",")))
            if (!s.isBlank())
               set.add(s.trim());
      return set;
   }

   private static JSONObject itemJSON(CatalogItem item, boolean favorite) throws JSONException
   {
      JSONObject props = new JSONObject();
      for (java.util.Map.Entry<String, String> e : item.getProperties().entrySet())
         if (!"RaaS Tags".equals(e.getKey()) && !"Desc".equals(e.getKey()))
            props.put(e.getKey(), e.getValue());
      JSONObject o = new JSONObject();
      o.put("path", item.getPath());
      o.put("caption", item.getCaption() != null ? item.getCaption() : item.getName());
      o.put("description", item.getProperties().getOrDefault("Desc", ""));
      o.put("signature", item.getSignature() != null ? item.getSignature() : "");
      o.put("owner", item.getOwner());
      o.put("lastModified", item.getLastModified());
      o.put("accessed", item.getAccessed());
      o.put("properties", props);
      if (item.getProperties().containsKey("RaaS Tags"))
         o.put("RaaS Tags", item.getProperties().get("RaaS Tags"));
      o.put("isFavorite", favorite);
      return o;
   }

   // ---- recent items ---------------------------------------------------------------------------

   /**
    * Called when a session of the user reads the item: an object or a composite folder (not the
    * parts inside a composite folder) goes to the head of the user's recent list.
    */
   @SuppressWarnings("unchecked")
   public static void opened(StandInServer server, User user, CatalogItem item)
   {
      if (item.getType() == ItemInfoType.FOLDER && !item.getProperties().containsKey("compositeSignature"))
         return;
      CatalogItem parent = server.getCatalog().get(Catalog.parentOf(item.getPath()));
      if (parent != null && parent.getProperties().containsKey("compositeSignature"))
         return;
      int max = Integer.parseInt(server.setting("recentItems", "20").trim());
      LinkedList<String> recent = (LinkedList<String>) server.getUserState(user).computeIfAbsent(RECENT,
            k -> new LinkedList<String>());
      synchronized (recent)
      {
         recent.remove(item.getPath());
         recent.addFirst(item.getPath());
         while (recent.size() > max)
            recent.removeLast();
      }
   }

   /** The lists named in mrlists (comma list): "recent" gives the user's recent items still in the catalog. */
   @SuppressWarnings("unchecked")
   private RpcReply mrLists(RpcRequest request) throws JSONException
   {
      User user = server.session(request.getSessionId()).getUser();
      JSONObject result = new JSONObject();
      for (String name : commaSet(request.param("mrlists")))
      {
         JSONArray list = new JSONArray();
         if (RECENT.equals(name))
         {
            LinkedList<String> recent = (LinkedList<String>) server.getUserState(user).computeIfAbsent(RECENT,
                  k -> new LinkedList<String>());
            List<String> paths;
            synchronized (recent)
            {
               paths = new ArrayList<>(recent);
            }
            for (String path : paths)
            {
               CatalogItem item = server.getCatalog().get(path);
               if (item == null)
                  continue;
               JSONObject o = new JSONObject();
               o.put("path", item.getPath());
               o.put("caption", item.getCaption() != null ? item.getCaption() : item.getName());
               list.put(o);
            }
         }
         result.put(name, list);
      }
      return RpcReply.framed(4, result.toString());
   }
}
