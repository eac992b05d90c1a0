// Stand-in for the presentation server client's common part of subject area, table, column and hierarchy descriptions: the hidden flag.
package oracle.bi.web.soap.internal;

public abstract class SAHideableItem extends SAItem
{
   private static final long serialVersionUID = 1L;

   private boolean hidden;

   public boolean isHidden()
   {
      return hidden;
   }

   public void setHidden(boolean value)
   {
      this.hidden = value;
   }
}
