// Stand-in for the presentation server client's catalog account (owner, creator, last modifier of an item).
package oracle.bi.web.soap.internal;

public class Account implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String name;
   private String displayName;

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
}
