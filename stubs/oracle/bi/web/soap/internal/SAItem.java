// Stand-in for the presentation server client's common part of subject area, table, column, hierarchy and level descriptions.
package oracle.bi.web.soap.internal;

public abstract class SAItem implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String displayName;
   private String description;

   public String getDisplayName()
   {
      return displayName;
   }

   public void setDisplayName(String value)
   {
      this.displayName = value;
   }

   public String getDescription()
   {
      return description;
   }

   public void setDescription(String value)
   {
      this.description = value;
   }
}
