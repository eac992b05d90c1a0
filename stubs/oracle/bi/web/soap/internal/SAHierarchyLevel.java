// Stand-in for the presentation server client's hierarchy level description.
package oracle.bi.web.soap.internal;

public class SAHierarchyLevel extends SAItem
{
   private static final long serialVersionUID = 1L;

   private String id;

   public String getId()
   {
      return id;
   }

   public void setId(String value)
   {
      this.id = value;
   }
}
