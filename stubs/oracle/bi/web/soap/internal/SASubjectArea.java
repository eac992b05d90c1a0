// Stand-in for the presentation server client's subject area description.
package oracle.bi.web.soap.internal;

public class SASubjectArea implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String name;
   private String displayName;
   private String description;
   private String businessModel;
   private boolean hidden;
   private java.util.List<SATable> tables = new java.util.ArrayList<>();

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

   public String getDescription()
   {
      return description;
   }

   public void setDescription(String value)
   {
      this.description = value;
   }

   public String getBusinessModel()
   {
      return businessModel;
   }

   public void setBusinessModel(String value)
   {
      this.businessModel = value;
   }

   public boolean isHidden()
   {
      return hidden;
   }

   public void setHidden(boolean value)
   {
      this.hidden = value;
   }

   public java.util.List<SATable> getTables()
   {
      return tables;
   }
}
