// Stand-in for the presentation server client's presentation table description.
package oracle.bi.web.soap.internal;

public class SATable implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String name;
   private String displayName;
   private String description;
   private String parentTableName;
   private boolean hidden;
   private java.util.List<SAColumn> columns = new java.util.ArrayList<>();
   private java.util.List<SAHierarchy> hierarchies = new java.util.ArrayList<>();

   public String getName()
   {
      return name;
   }

   public void setName(String value)
   {
      this.name = value;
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

   public String getParentTableName()
   {
      return parentTableName;
   }

   public void setParentTableName(String value)
   {
      this.parentTableName = value;
   }

   public boolean isHidden()
   {
      return hidden;
   }

   public void setHidden(boolean value)
   {
      this.hidden = value;
   }

   public java.util.List<SAColumn> getColumns()
   {
      return columns;
   }

   public java.util.List<SAHierarchy> getHierarchies()
   {
      return hierarchies;
   }
}
