// Stand-in for the presentation server's analysis export service port.
package oracle.bi.web.soap.internal;

public interface AnalysisExportViewsServiceSoap
{
   AnalysisExportResult initiateAnalysisExport(ReportRef report, AnalysisExportOutputFormat outputFormat, AnalysisExportExecutionOptions executionOptions, ReportParams reportParams, String locale, String sessionID);
}
