// Stand-in for the presentation server client's export execution options.
package oracle.bi.web.soap.internal;

public class AnalysisExportExecutionOptions implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private boolean refresh;
   private boolean useMtom;

   public void setRefresh(boolean value)
   {
      this.refresh = value;
   }

   public void setUseMtom(boolean value)
   {
      this.useMtom = value;
   }
}
