// Stand-in for the presentation server client's query execution options.
package oracle.bi.web.soap.internal;

public class XMLQueryExecutionOptions implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private boolean async;
   private int maxRowsPerPage;
   private boolean presentationInfo;
   private boolean refresh;
   private String type;
   private boolean useMDFormat;

   public boolean isAsync()
   {
      return async;
   }

   public void setAsync(boolean value)
   {
      this.async = value;
   }

   public int getMaxRowsPerPage()
   {
      return maxRowsPerPage;
   }

   public void setMaxRowsPerPage(int value)
   {
      this.maxRowsPerPage = value;
   }

   public void setPresentationInfo(boolean value)
   {
      this.presentationInfo = value;
   }

   public void setRefresh(boolean value)
   {
      this.refresh = value;
   }

   public void setType(String value)
   {
      this.type = value;
   }

   public void setUseMDFormat(boolean value)
   {
      this.useMDFormat = value;
   }
}
