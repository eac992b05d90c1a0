// Stand-in for the presentation server client's named logon parameter.
package oracle.bi.web.soap.internal;

public class LogonParameter implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String name;
   private String value;

   public String getName()
   {
      return name;
   }

   public void setName(String value)
   {
      this.name = value;
   }

   public String getValue()
   {
      return value;
   }

   public void setValue(String value)
   {
      this.value = value;
   }
}
