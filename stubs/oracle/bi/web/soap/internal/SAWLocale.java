// Stand-in for the presentation server client's locale (language, country).
package oracle.bi.web.soap.internal;

public class SAWLocale implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String language;
   private String country;

   public String getLanguage()
   {
      return language;
   }

   public void setLanguage(String value)
   {
      this.language = value;
   }

   public String getCountry()
   {
      return country;
   }

   public void setCountry(String value)
   {
      this.country = value;
   }
}
