// Stand-in for the presentation server client's catalog object: item description plus object XML, or a per-path error.
package oracle.bi.web.soap.internal;

public class CatalogObject implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String catalogObject;
   private ItemInfo itemInfo;
   private ErrorInfo errorInfo;

   public String getCatalogObject()
   {
      return catalogObject;
   }

   public void setCatalogObject(String value)
   {
      this.catalogObject = value;
   }

   public ItemInfo getItemInfo()
   {
      return itemInfo;
   }

   public void setItemInfo(ItemInfo value)
   {
      this.itemInfo = value;
   }

   public ErrorInfo getErrorInfo()
   {
      return errorInfo;
   }

   public void setErrorInfo(ErrorInfo value)
   {
      this.errorInfo = value;
   }
}
