// Stand-in for the presentation server client's report reference (catalog path or report XML).
package oracle.bi.web.soap.internal;

public class ReportRef implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String reportPath;
   private String reportXml;

   public String getReportPath()
   {
      return reportPath;
   }

   public void setReportPath(String value)
   {
      this.reportPath = value;
   }

   public String getReportXml()
   {
      return reportXml;
   }

   public void setReportXml(String value)
   {
      this.reportXml = value;
   }
}
