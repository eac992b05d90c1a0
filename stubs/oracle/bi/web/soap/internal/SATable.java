// Stand-in for the presentation server client's presentation table description.
package oracle.bi.web.soap.internal;

public class SATable extends SANamedItem
{
   private static final long serialVersionUID = 1L;

   private String parentTableName;
   private java.util.List<SAColumn> columns = new java.util.ArrayList<>();
   private java.util.List<SAHierarchy> hierarchies = new java.util.ArrayList<>();

   public String getParentTableName()
   {
      return parentTableName;
   }

   public void setParentTableName(String value)
   {
      this.parentTableName = value;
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
