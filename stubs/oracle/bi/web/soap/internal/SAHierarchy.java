// Stand-in for the presentation server client's hierarchy description.
package oracle.bi.web.soap.internal;

public class SAHierarchy implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String id;
   private String dimensionID;
   private String displayName;
   private String description;
   private boolean hidden;
   private java.util.List<SAHierarchyLevel> levels;

   public String getId()
   {
      return id;
   }

   public void setId(String value)
   {
      this.id = value;
   }

   public String getDimensionID()
   {
      return dimensionID;
   }

   public void setDimensionID(String value)
   {
      this.dimensionID = value;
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

   public boolean isHidden()
   {
      return hidden;
   }

   public void setHidden(boolean value)
   {
      this.hidden = value;
   }

   public java.util.List<SAHierarchyLevel> getLevels()
   {
      return levels;
   }

   public void setLevels(java.util.List<SAHierarchyLevel> value)
   {
      this.levels = value;
   }
}
