// Stand-in for the presentation server client's hierarchy level description.
package oracle.bi.web.soap.internal;

public class SAHierarchyLevel implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String id;
   private String displayName;
   private String description;

   public String getId()
   {
      return id;
   }

   public void setId(String value)
   {
      this.id = value;
   }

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
