// Stand-in presentation server: one catalog item (folder, object or link) with its properties, XML and result rows.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bi.web.soap.internal.ItemInfoType;

public class CatalogItem
{
   private String path;
   private final ItemInfoType type;
   private String signature;
   private String caption;
   private String owner;
   private String creator;
   private String lastModifier;
   private long created;
   private long lastModified;
   private long accessed;
   private String targetPath;
   private String xml;
   private final Map<String, String> properties = new LinkedHashMap<>();
   private List<List<String>> rows;

   public CatalogItem(String path, ItemInfoType type, String owner, long time)
   {
      this.path = path;
      this.type = type;
      this.owner = owner;
      this.creator = owner;
      this.lastModifier = owner;
      this.created = time;
      this.lastModified = time;
      this.accessed = time;
   }

   public String getPath()
   {
      return path;
   }

   void setPath(String path)
   {
      this.path = path;
   }

   public String getName()
   {
      return Catalog.nameOf(path);
   }

   public ItemInfoType getType()
   {
      return type;
   }

   public String getSignature()
   {
      return signature;
   }

   public void setSignature(String signature)
   {
      this.signature = signature;
   }

   /** The caption, or the name when none is set. */
   public String getCaption()
   {
      return caption != null ? caption : getName();
   }

   public void setCaption(String caption)
   {
      this.caption = caption;
   }

   public String getOwner()
   {
      return owner;
   }

   public void setOwner(String owner)
   {
      this.owner = owner;
   }

   public String getCreator()
   {
      return creator;
   }

   public String getLastModifier()
   {
      return lastModifier;
   }

   public long getCreated()
   {
      return created;
   }

   public long getLastModified()
   {
      return lastModified;
   }

   public long getAccessed()
   {
      return accessed;
   }

   public void touch(String user, long time)
   {
      this.lastModifier = user;
      this.lastModified = time;
      this.accessed = time;
   }

   public void accessed(long time)
   {
      this.accessed = time;
   }

   public String getTargetPath()
   {
      return targetPath;
   }

   public void setTargetPath(String targetPath)
   {
      this.targetPath = targetPath;
   }

   public String getXml()
   {
      return xml;
   }

   public void setXml(String xml)
   {
      this.xml = xml;
   }

   /** Item properties by name, in insertion order; live. */
   public Map<String, String> getProperties()
   {
      return properties;
   }

   /** Result rows of the object (first row: column names), or null when it has none. */
   public List<List<String>> getRows()
   {
      return rows;
   }

   public void setRows(List<List<String>> rows)
   {
      this.rows = rows == null ? null : new ArrayList<>(rows);
   }
}
