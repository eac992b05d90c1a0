// Stand-in presentation server: catalog answers (read/write/move/delete objects, folders, item info, sub-items, item properties).
package standin.server.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import oracle.bi.web.soap.internal.CatalogObject;
import oracle.bi.web.soap.internal.ErrorDetailsLevel;
import oracle.bi.web.soap.internal.ErrorInfo;
import oracle.bi.web.soap.internal.GetSubItemsParams;
import oracle.bi.web.soap.internal.ItemInfo;
import oracle.bi.web.soap.internal.ItemInfoType;
import oracle.bi.web.soap.internal.NameValuePair;

import standin.server.Catalog;
import standin.server.CatalogItem;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;
import standin.server.User;

public class CatalogHandler implements StandInHandler
{
   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addSoapHandler("WebCatalogServiceSoap", this);
      server.addSoapHandler("XmlViewServiceSoap", new XmlUpgrade());
   }

   private Catalog catalog()
   {
      return server.getCatalog();
   }

   /** The item the user may see, its link followed if asked. */
   private CatalogItem find(User user, String path, boolean resolveLinks)
   {
      server.checkAccess(user, path);
      CatalogItem item = catalog().require(path);
      if (resolveLinks && item.getType() == ItemInfoType.LINK)
      {
         CatalogItem target = catalog().resolve(item);
         if (target == null)
            throw StandInFault.notFound(item.getTargetPath());
         server.checkAccess(user, target.getPath());
         item = target;
      }
      return item;
   }

   /**
    * Every ErrorInfo here carries the fault's code, its message, and the message again as details,
    * whatever ErrorDetailsLevel the caller passed, unlike the Oracle BI web catalog service, which
    * shapes the error detail it returns by that level.
    */
   private static ErrorInfo error(StandInFault f)
   {
      ErrorInfo e = new ErrorInfo();
      e.setCode(f.getCode());
      e.setMessage(f.getMessage());
      e.setDetails(f.getMessage());
      return e;
   }

   public List<CatalogObject> readObjects(List<String> paths, boolean resolveLinks, ErrorDetailsLevel errorMode,
         List<String> returnOptions, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      List<CatalogObject> result = new ArrayList<>();
      for (String path : paths)
      {
         CatalogObject co = new CatalogObject();
         try
         {
            CatalogItem item = find(user, path, resolveLinks);
            item.accessed(System.currentTimeMillis());
            CatalogTreeModelHandler.opened(server, user, item);
            co.setItemInfo(server.itemInfo(item));
            co.setCatalogObject(item.getXml());
         }
         catch (StandInFault f)
         {
            ItemInfo missing = new ItemInfo();
            missing.setPath(path);
            missing.setCaption(path == null ? null : Catalog.nameOf(path));
            missing.setType(ItemInfoType.MISSING);
            co.setItemInfo(missing);
            co.setErrorInfo(error(f));
         }
         result.add(co);
      }
      return result;
   }

   public ItemInfo getItemInfo(String path, boolean resolveLinks, String sessionID)
   {
      return server.itemInfo(find(server.session(sessionID).getUser(), path, resolveLinks));
   }

   /** The items in the folder whose names match the mask (* and ? wildcards); others' home folders left out. */
   public List<ItemInfo> getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options,
         String sessionID)
   {
      User user = server.session(sessionID).getUser();
      CatalogItem folder = find(user, path, true);
      if (folder.getType() != ItemInfoType.FOLDER)
         throw StandInFault.notFound(path);
      Pattern pattern = globPattern(mask);
      List<ItemInfo> result = new ArrayList<>();
      for (CatalogItem child : catalog().children(folder.getPath()))
      {
         if (!pattern.matcher(child.getName()).matches())
            continue;
         try
         {
            result.add(server.itemInfo(find(user, child.getPath(), resolveLinks)));
         }
         catch (StandInFault f)
         {
            // a closed or broken item is left out of the listing
         }
      }
      return result;
   }

   private static Pattern globPattern(String mask)
   {
      if (mask == null || mask.isEmpty())
         return Pattern.compile(".*", Pattern.DOTALL);
      StringBuilder re = new StringBuilder();
      for (char c : mask.toCharArray())
      {
         if (c == '*')
            re.append(".*");
         else if (c == '?')
            re.append('.');
         else
            re.append(Pattern.quote(String.valueOf(c)));
      }
      return Pattern.compile(re.toString(), Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
   }

   /** Returns the errors of the objects that could not be written (an empty list when all were). */
   public List<ErrorInfo> writeObjects(List<CatalogObject> objects, boolean allowOverwrite,
         boolean createIntermediateDirs, ErrorDetailsLevel errorMode, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      List<ErrorInfo> errors = new ArrayList<>();
      for (CatalogObject co : objects)
      {
         try
         {
            write(user, co, allowOverwrite, createIntermediateDirs);
         }
         catch (StandInFault f)
         {
            errors.add(error(f));
         }
      }
      return errors;
   }

   private void write(User user, CatalogObject co, boolean allowOverwrite, boolean createIntermediateDirs)
   {
      ItemInfo info = co.getItemInfo();
      if (info == null || info.getPath() == null)
         throw StandInFault.notFound(null);
      String path = Catalog.normalize(info.getPath());
      server.checkAccess(user, path);
      long now = System.currentTimeMillis();
      CatalogItem existing = catalog().get(path);
      if (existing != null && (!allowOverwrite || existing.getType() == ItemInfoType.FOLDER))
         throw StandInFault.exists(path);
      String parent = Catalog.parentOf(path);
      if (catalog().get(parent) == null)
      {
         if (!createIntermediateDirs)
            throw StandInFault.notFound(parent);
         catalog().createFolder(parent, true, user.getName(), now);
      }
      ItemInfoType type = info.getType() == null ? ItemInfoType.OBJECT : info.getType();
      CatalogItem item = new CatalogItem(path, type, existing != null ? existing.getOwner() : user.getName(), now);
      item.touch(user.getName(), now);
      item.setSignature(info.getSignature());
      item.setCaption(info.getCaption());
      item.setTargetPath(info.getTargetPath());
      item.setXml(co.getCatalogObject());
      for (NameValuePair p : info.getItemProperties())
         item.getProperties().put(p.getName(), p.getValue());
      if (existing != null)
         item.setRows(existing.getRows());
      catalog().put(item);
   }

   public void deleteItem(String path, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      CatalogItem item = find(user, path, false);
      if (item.getType() == ItemInfoType.FOLDER)
         throw new StandInFault(null, "Not an object, a folder: " + path);
      catalog().delete(item.getPath());
   }

   public void moveItem(String pathSrc, String pathDest, int flagACL, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      CatalogItem item = find(user, pathSrc, false);
      server.checkAccess(user, pathDest);
      synchronized (catalog())
      {
         catalog().move(item.getPath(), pathDest);
         item.touch(user.getName(), System.currentTimeMillis());
      }
   }

   public void removeFolder(String path, boolean recursive, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      CatalogItem folder = find(user, path, false);
      if (folder.getType() != ItemInfoType.FOLDER)
         throw new StandInFault(null, "Not a folder: " + path);
      if (!recursive && !catalog().children(folder.getPath()).isEmpty())
         throw new StandInFault(null, "Folder not empty: " + path);
      catalog().delete(folder.getPath());
   }

   public void createFolder(String path, boolean createIfNotExists, boolean createIntermediateDirs, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      server.checkAccess(user, path);
      CatalogItem existing = catalog().get(path);
      if (existing != null && !(createIfNotExists && existing.getType() == ItemInfoType.FOLDER))
         throw StandInFault.exists(path);
      catalog().createFolder(path, createIntermediateDirs, user.getName(), System.currentTimeMillis());
   }

   /** Sets (or, for a null value, removes) the named properties of each item, and of what is under it if recursive. */
   public void setItemProperty(List<String> paths, List<String> expectedValues, List<String> propertyNames,
         List<String> values, boolean recursive, String sessionID)
   {
      User user = server.session(sessionID).getUser();
      long now = System.currentTimeMillis();
      synchronized (catalog())
      {
         for (String path : paths)
            setProperties(user, find(user, path, false), propertyNames, values, recursive, now);
      }
   }

   private void setProperties(User user, CatalogItem item, List<String> propertyNames, List<String> values,
         boolean recursive, long now)
   {
      List<CatalogItem> targets = new ArrayList<>();
      targets.add(item);
      for (int i = 0; recursive && i < targets.size(); i++)
         if (targets.get(i).getType() == ItemInfoType.FOLDER)
            targets.addAll(catalog().children(targets.get(i).getPath()));
      for (CatalogItem target : targets)
      {
         for (int i = 0; i < propertyNames.size(); i++)
         {
            String value = values == null || i >= values.size() ? null : values.get(i);
            if (value == null)
               target.getProperties().remove(propertyNames.get(i));
            else
               target.getProperties().put(propertyNames.get(i), value);
         }
         target.touch(user.getName(), now);
      }
   }

   /** The catalog's XML is already current: upgrading gives it back unchanged. */
   public class XmlUpgrade
   {
      /**
       * Oracle BI's XmlViewService upgrades the given analysis XML to the current format; this
       * stub only looks up the session and hands the XML back as it came.
       */
      public String upgradeXML(String xml, String sessionID)
      {
         server.session(sessionID);
         return xml;
      }
   }
}
