// Stand-in presentation server: the catalog (a tree of items by path), seeded from a folder on disk.
package standin.server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import oracle.bi.web.soap.internal.ItemInfoType;

/**
 * Paths start with "/" and have no trailing "/"; the root is "/". All methods lock the catalog.
 *
 * <p>Seed folder layout: each directory is a folder; a file {@code NAME.xml} is the object NAME
 * with that XML; {@code NAME.properties} beside it (or {@code _folder.properties} inside a
 * directory) gives {@code signature}, {@code caption}, {@code owner}, {@code targetPath} (makes the
 * item a link) and any other key as an item property; {@code NAME.rows.csv} beside it gives the
 * object's result rows (first line: column names). Without a {@code signature} the signature
 * follows the XML's root element.</p>
 */
public class Catalog
{
   private static final Pattern ROOT_ELEMENT = Pattern.compile("<(?:[\\w.-]+:)?([\\w.-]+)[\\s/>]");
   private static final Map<String, String> SIGNATURE_BY_ROOT = Map.of(
         "report", "queryitem1",
         "dashboard", "dashboarditem1",
         "dashboardPage", "dashboardpageitem1",
         "filter", "filteritem1",
         "globalFilter", "globalfilteritem1");

   private final TreeMap<String, CatalogItem> items = new TreeMap<>();

   public Catalog(String rootOwner, long time)
   {
      items.put("/", new CatalogItem("/", ItemInfoType.FOLDER, rootOwner, time));
   }

   public static String normalize(String path)
   {
      if (path == null)
         throw StandInFault.notFound(null);
      String p = path.trim().replace('\\', '/').replaceAll("/+", "/");
      if (!p.startsWith("/"))
         p = "/" + p;
      if (p.length() > 1 && p.endsWith("/"))
         p = p.substring(0, p.length() - 1);
      return p;
   }

   public static String parentOf(String path)
   {
      int i = path.lastIndexOf('/');
      return i <= 0 ? "/" : path.substring(0, i);
   }

   public static String nameOf(String path)
   {
      return path.substring(path.lastIndexOf('/') + 1);
   }

   public static String child(String folder, String name)
   {
      return "/".equals(folder) ? "/" + name : folder + "/" + name;
   }

   private static boolean isUnder(String path, String folder)
   {
      return path.equals(folder) || path.startsWith("/".equals(folder) ? "/" : folder + "/");
   }

   public synchronized CatalogItem get(String path)
   {
      return items.get(normalize(path));
   }

   /** The item, or a path-not-found fault. */
   public synchronized CatalogItem require(String path)
   {
      CatalogItem item = items.get(normalize(path));
      if (item == null)
         throw StandInFault.notFound(path);
      return item;
   }

   /** The item a link points at (following chains), or the item itself. */
   public synchronized CatalogItem resolve(CatalogItem item)
   {
      for (int hops = 0; item != null && item.getType() == ItemInfoType.LINK; hops++)
      {
         if (hops > 16)
            throw StandInFault.notFound(item.getTargetPath());
         item = items.get(normalize(item.getTargetPath()));
      }
      return item;
   }

   public synchronized List<CatalogItem> children(String folder)
   {
      String f = normalize(folder);
      String prefix = "/".equals(f) ? "/" : f + "/";
      List<CatalogItem> result = new ArrayList<>();
      for (CatalogItem item : items.tailMap(prefix, true).values())
      {
         if (!item.getPath().startsWith(prefix))
            break;
         if (item.getPath().length() > prefix.length() && parentOf(item.getPath()).equals(f))
            result.add(item);
      }
      return result;
   }

   /** Adds or replaces an item; its parent folder must exist. */
   public synchronized void put(CatalogItem item)
   {
      CatalogItem parent = items.get(parentOf(item.getPath()));
      if (parent == null || parent.getType() != ItemInfoType.FOLDER)
         throw StandInFault.notFound(parentOf(item.getPath()));
      items.put(item.getPath(), item);
   }

   /** Creates the folder (and, if asked, the missing folders above it); returns the folder. */
   public synchronized CatalogItem createFolder(String path, boolean intermediate, String owner, long time)
   {
      String p = normalize(path);
      CatalogItem existing = items.get(p);
      if (existing != null)
      {
         if (existing.getType() != ItemInfoType.FOLDER)
            throw StandInFault.exists(p);
         return existing;
      }
      if (!items.containsKey(parentOf(p)))
      {
         if (!intermediate)
            throw StandInFault.notFound(parentOf(p));
         createFolder(parentOf(p), true, owner, time);
      }
      CatalogItem folder = new CatalogItem(p, ItemInfoType.FOLDER, owner, time);
      put(folder);
      return folder;
   }

   /** Removes the item and, for a folder, everything under it. */
   public synchronized void delete(String path)
   {
      String p = normalize(path);
      if ("/".equals(p))
         throw StandInFault.accessDenied(p);
      require(p);
      items.keySet().removeIf(k -> isUnder(k, p));
   }

   /** Moves the item (and what is under it) to a new path whose parent folder exists. */
   public synchronized void move(String from, String to)
   {
      String src = normalize(from), dest = normalize(to);
      require(src);
      if (items.containsKey(dest))
         throw StandInFault.exists(dest);
      if (isUnder(dest, src))
         throw StandInFault.accessDenied(dest);
      CatalogItem parent = items.get(parentOf(dest));
      if (parent == null || parent.getType() != ItemInfoType.FOLDER)
         throw StandInFault.notFound(parentOf(dest));
      List<CatalogItem> moved = new ArrayList<>();
      items.entrySet().removeIf(e -> isUnder(e.getKey(), src) && moved.add(e.getValue()));
      for (CatalogItem item : moved)
      {
         item.setPath(dest + item.getPath().substring(src.length()));
         items.put(item.getPath(), item);
      }
   }

   /** Adds the seed folder's contents under the root. */
   public synchronized void load(Path seed, String defaultOwner) throws IOException
   {
      loadFolder(seed, "/", defaultOwner);
   }

   private void loadFolder(Path dir, String folderPath, String defaultOwner) throws IOException
   {
      List<Path> entries;
      try (Stream<Path> s = Files.list(dir))
      {
         entries = s.sorted().toList();
      }
      for (Path entry : entries)
      {
         String file = entry.getFileName().toString();
         long time = Files.getLastModifiedTime(entry).toMillis();
         if (Files.isDirectory(entry))
         {
            String path = child(folderPath, file);
            CatalogItem folder = createFolder(path, false, defaultOwner, time);
            Path props = entry.resolve("_folder.properties");
            if (Files.exists(props))
               applyProperties(folder, readProperties(props));
            loadFolder(entry, path, defaultOwner);
         }
         else if (file.endsWith(".xml") || (file.endsWith(".properties") && !file.equals("_folder.properties")
               && !Files.exists(entry.resolveSibling(file.replaceAll("\\.properties$", ".xml")))))
         {
            String name = file.substring(0, file.lastIndexOf('.'));
            Path propsFile = entry.resolveSibling(name + ".properties");
            Properties props = Files.exists(propsFile) ? readProperties(propsFile) : new Properties();
            boolean link = props.getProperty("targetPath") != null;
            CatalogItem item = new CatalogItem(child(folderPath, name), link ? ItemInfoType.LINK : ItemInfoType.OBJECT,
                  defaultOwner, time);
            if (file.endsWith(".xml"))
            {
               item.setXml(Files.readString(entry, StandardCharsets.UTF_8));
               item.setSignature(signatureOf(item.getXml()));
            }
            applyProperties(item, props);
            Path rows = entry.resolveSibling(name + ".rows.csv");
            if (Files.exists(rows))
               item.setRows(readCsv(rows));
            put(item);
         }
      }
   }

   private static Properties readProperties(Path file) throws IOException
   {
      Properties props = new Properties();
      try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8))
      {
         props.load(r);
      }
      return props;
   }

   private static void applyProperties(CatalogItem item, Properties props)
   {
      for (String key : props.stringPropertyNames())
      {
         String value = props.getProperty(key);
         switch (key)
         {
            case "signature": item.setSignature(value); break;
            case "caption": item.setCaption(value); break;
            case "owner": item.setOwner(value); break;
            case "targetPath": item.setTargetPath(value); break;
            default: item.getProperties().put(key, value);
         }
      }
   }

   static String signatureOf(String xml)
   {
      String body = xml.replaceAll("(?s)<\\?.*?\\?>|<!--.*?-->", "");
      Matcher m = ROOT_ELEMENT.matcher(body);
      return m.find() ? SIGNATURE_BY_ROOT.get(m.group(1)) : null;
   }

   /** Comma-separated values; a value in double quotes may hold commas and doubled quotes. */
   static List<List<String>> readCsv(Path file) throws IOException
   {
      List<List<String>> rows = new ArrayList<>();
      for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
      {
         if (line.isBlank())
            continue;
         List<String> row = new ArrayList<>();
         StringBuilder cell = new StringBuilder();
         boolean quoted = false;
         for (int i = 0; i < line.length(); i++)
         {
            char c = line.charAt(i);
            if (quoted)
            {
               if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"')
               {
                  cell.append('"');
                  i++;
               }
               else if (c == '"')
                  quoted = false;
               else
                  cell.append(c);
            }
            else if (c == '"')
               quoted = true;
            else if (c == ',')
            {
               row.add(cell.toString());
               cell.setLength(0);
            }
            else
               cell.append(c);
         }
         row.add(cell.toString());
         rows.add(row);
      }
      return rows;
   }
}
