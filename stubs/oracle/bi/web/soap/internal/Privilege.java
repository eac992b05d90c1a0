// Stand-in for the presentation server client's global privilege description.
package oracle.bi.web.soap.internal;

public class Privilege implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String name;
   private String description;

   public String getName()
   {
      return name;
   }

   public void setName(String value)
   {
      this.name = value;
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
