// Stand-in for the presentation server client's hierarchy description.
package oracle.bi.web.soap.internal;

public class SAHierarchy extends SAHideableItem
{
   private static final long serialVersionUID = 1L;

   private String id;
   private String dimensionID;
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

   public java.util.List<SAHierarchyLevel> getLevels()
   {
      return levels;
   }

   public void setLevels(java.util.List<SAHierarchyLevel> value)
   {
      this.levels = value;
   }
}
