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

   public void setIncludeACL(boolean value)
   {
      this.includeACL = value;
   }

   public void setWithAttributes(int value)
   {
      this.withAttributes = value;
   }

   public void setWithAttributesMask(int value)
   {
      this.withAttributesMask = value;
   }

   public void setWithPermission(int value)
   {
      this.withPermission = value;
   }

   public void setWithPermissionMask(int value)
   {
      this.withPermissionMask = value;
   }
}
