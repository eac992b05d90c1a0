// Stand-in for the presentation server client's common part of a name/value pair and a logon parameter.
package oracle.bi.web.soap.internal;

public abstract class NamedValue implements java.io.Serializable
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
