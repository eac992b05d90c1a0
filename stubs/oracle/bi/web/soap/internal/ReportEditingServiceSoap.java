// Stand-in for the presentation server's report editing service port.
package oracle.bi.web.soap.internal;

public interface ReportEditingServiceSoap
{
   String generateReportSQL(ReportRef report, ReportParams reportParams, String sessionID);
}
