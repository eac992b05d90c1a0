// Stand-in for the presentation server client's subject area description.
package oracle.bi.web.soap.internal;

public class SASubjectArea extends SANamedItem
{
   private static final long serialVersionUID = 1L;

   private String businessModel;
   private java.util.List<SATable> tables = new java.util.ArrayList<>();

   public String getBusinessModel()
   {
      return businessModel;
   }

   public void setBusinessModel(String value)
   {
      this.businessModel = value;
   }

   public java.util.List<SATable> getTables()
   {
      return tables;
   }
}
