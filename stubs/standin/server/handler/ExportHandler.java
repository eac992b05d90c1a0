// Stand-in presentation server: analysis export answers (the report's current view rendered from its result rows in the asked output format).
package standin.server.handler;

import oracle.bi.web.soap.internal.AnalysisExportExecutionOptions;
import oracle.bi.web.soap.internal.AnalysisExportOutputFormat;
import oracle.bi.web.soap.internal.AnalysisExportResult;
import oracle.bi.web.soap.internal.ReportParams;
import oracle.bi.web.soap.internal.ReportRef;

import standin.server.Session;
import standin.server.StandInHandler;
import standin.server.StandInServer;

/**
 * The report (a catalog path or report XML) is run through its logical SQL ({@link LogicalSql})
 * and its current view is drawn by {@link ViewRenderer}: MHT (HTML), PDF, PNG, JPEG, SVG, VML
 * (XML) or FLASH (SWF). A null format is MHT.
 */
public class ExportHandler implements StandInHandler
{
   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addSoapHandler("AnalysisExportViewsServiceSoap", this);
   }

   public AnalysisExportResult initiateAnalysisExport(ReportRef report, AnalysisExportOutputFormat outputFormat,
         AnalysisExportExecutionOptions executionOptions, ReportParams reportParams, String locale, String sessionID)
   {
      Session session = server.session(sessionID);
      ReportSource source = ReportSource.load(server, session.getUser(), report);
      // This stub ignores report parameters, execution options and locale; the web service applies
      // the report parameters to the run.
      ViewRenderer view = new ViewRenderer(source, LogicalSql.execute(server, session.getUser(), source.sql()));
      AnalysisExportResult result = new AnalysisExportResult();
      switch (outputFormat == null ? AnalysisExportOutputFormat.MHT : outputFormat)
      {
         case PDF:
            result.setViewBytes(view.pdf(), "application/pdf");
            break;
         case PNG:
            result.setViewBytes(view.image("png"), "image/png");
            break;
         case JPEG:
            result.setViewBytes(view.image("jpeg"), "image/jpeg");
            break;
         case SVG:
            result.setViewBytes(view.svg(), "image/svg+xml");
            break;
         case VML:
            result.setViewBytes(view.vml(), "text/xml");
            break;
         case FLASH:
            result.setViewBytes(view.swf(), "application/x-shockwave-flash");
            break;
         default:
            result.setViewBytes(view.mht(), "multipart/related");
      }
      return result;
   }
}
