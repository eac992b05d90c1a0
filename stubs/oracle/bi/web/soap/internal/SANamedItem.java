// Stand-in for the presentation server client's common part of subject area, table and column descriptions: the name.
package oracle.bi.web.soap.internal;

public abstract class SANamedItem extends SAHideableItem
{
   private static final long serialVersionUID = 1L;

   private String name;

   public String getName()
   {
      return name;
   }

   public void setName(String value)
   {
      this.name = value;
   }
}
