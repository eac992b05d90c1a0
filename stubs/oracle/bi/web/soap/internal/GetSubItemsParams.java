// Stand-in for the presentation server client's sub-item listing options.
package oracle.bi.web.soap.internal;

public class GetSubItemsParams implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private boolean includeACL;
   private int withAttributes;
   private int withAttributesMask;
   private int withPermission;
   private int withPermissionMask;

   public boolean isIncludeACL()
   {
      return includeACL;
   }

   public void setIncludeACL(boolean value)
   {
      this.includeACL = value;
   }

   public int getWithAttributes()
   {
      return withAttributes;
   }

   public void setWithAttributes(int value)
   {
      this.withAttributes = value;
   }

   public int getWithAttributesMask()
   {
      return withAttributesMask;
   }

   public void setWithAttributesMask(int value)
   {
      this.withAttributesMask = value;
   }

   public int getWithPermission()
   {
      return withPermission;
   }

   public void setWithPermission(int value)
   {
      this.withPermission = value;
   }

   public int getWithPermissionMask()
   {
      return withPermissionMask;
   }

   public void setWithPermissionMask(int value)
   {
      this.withPermissionMask = value;
   }
}
