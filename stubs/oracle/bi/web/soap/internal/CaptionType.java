// Stand-in for the presentation server client's caption of a caption id.
package oracle.bi.web.soap.internal;

public class CaptionType implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String caption;

   public String getCaption()
   {
      return caption;
   }

   public void setCaption(String value)
   {
      this.caption = value;
   }
}
