// Stand-in for the presentation server client's catalog item description (path, type, signature, owner, dates, properties).
package oracle.bi.web.soap.internal;

public class ItemInfo implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String path;
   private String caption;
   private ItemInfoType type;
   private String signature;
   private String targetPath;
   private Account owner;
   private Account creator;
   private Account lastModifier;
   private javax.xml.datatype.XMLGregorianCalendar created;
   private javax.xml.datatype.XMLGregorianCalendar lastModified;
   private javax.xml.datatype.XMLGregorianCalendar accessed;
   private int attributes;
   private String description;
   private java.util.List<NameValuePair> itemProperties = new java.util.ArrayList<>();

   public String getPath()
   {
      return path;
   }

   public void setPath(String value)
   {
      this.path = value;
   }

   public String getCaption()
   {
      return caption;
   }

   public void setCaption(String value)
   {
      this.caption = value;
   }

   public ItemInfoType getType()
   {
      return type;
   }

   public void setType(ItemInfoType value)
   {
      this.type = value;
   }

   public String getSignature()
   {
      return signature;
   }

   public void setSignature(String value)
   {
      this.signature = value;
   }

   public String getTargetPath()
   {
      return targetPath;
   }

   public void setTargetPath(String value)
   {
      this.targetPath = value;
   }

   public Account getOwner()
   {
      return owner;
   }

   public void setOwner(Account value)
   {
      this.owner = value;
   }

   public Account getCreator()
   {
      return creator;
   }

   public void setCreator(Account value)
   {
      this.creator = value;
   }

   public Account getLastModifier()
   {
      return lastModifier;
   }

   public void setLastModifier(Account value)
   {
      this.lastModifier = value;
   }

   public javax.xml.datatype.XMLGregorianCalendar getCreated()
   {
      return created;
   }

   public void setCreated(javax.xml.datatype.XMLGregorianCalendar value)
   {
      this.created = value;
   }

   public javax.xml.datatype.XMLGregorianCalendar getLastModified()
   {
      return lastModified;
   }

   public void setLastModified(javax.xml.datatype.XMLGregorianCalendar value)
   {
      this.lastModified = value;
   }

   public javax.xml.datatype.XMLGregorianCalendar getAccessed()
   {
      return accessed;
   }

   public void setAccessed(javax.xml.datatype.XMLGregorianCalendar value)
   {
      this.accessed = value;
   }

   public void setAttributes(int value)
   {
      this.attributes = value;
   }

   public void setDescription(String value)
   {
      this.description = value;
   }

   public java.util.List<NameValuePair> getItemProperties()
   {
      return itemProperties;
   }
}
