package oracle.bi.nanserver.svs.export;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.metadata.Report;

/**
 * A service that provides methods to export the data and visual representation
 * of a defined report in a various formats (e.g., PDF, Excel).
 * <p> 
 * A report is typically referenced using a report path, which is the path down
 * a catalog hierarchy to the unique report. The catalog path format is as follows:
 * <code>/shared/Marketing/Campaigns Report</code>.
 * 
 */
@Service
@Remotable
public interface ExportSvs extends BISvs
{
  /**
   * Exports the report view, with inlining of user preferences such as language and locale. 
   * Access is required either to the specified report object or to a linked 
   * original object of the report.
   * 
   * @param path the specified report object, the path to the specified report object, or one of the report's linked original objects  
   * @param localeString the locale string identifier
   * @param format the export format form of the report result
   * @param options options to apply to the export or <code>null</code> to use default options. 
   * 
   * @return an export result containing the content data and output-form or <code>null</code>
   * 
   * @throws BISvsException if an error occurs
   */
  public ViewExportResult exportReportView(String path, String localeString, OutputForm format, ExportSvsOpts options) throws BISvsException;

  /**
   * Exports the report view defined by the specified XML string, with inlining 
   * of user preferences such as language and locale. Access is required either 
   * to the specified report XML definition or to a linked original object of the report.
   * 
   * @param reportXML the XML string that defines a report object
   * @param localeString the locale string identifier
   * @param format the export format form of the report result 
   * @param options options to apply to the export or <code>null</code> to use default options. 
   * 
   * @return an export result containing the content data and output-form or <code>null</code>
   * 
   * @throws BISvsException if an error occurs
   */
  public ViewExportResult exportReportViewXML(String reportXML, String localeString, OutputForm format, ExportSvsOpts options) throws BISvsException;

  /**
   * Exports the report view defined by the specified report, with inlining 
   * of user preferences such as language and locale. Access is required either 
   * to the specified report XML definition or to a linked original object of the report.
   * 
   * @param report the report definition
   * @param localeString the locale string identifier
   * @param format the export format form of the report result 
   * @param options options to apply to the export or <code>null</code> to use default options. 
   * 
   * @return an export result containing the content data and output-form or <code>null</code>
   * 
   * @throws BISvsException if an error occurs
   */
  public ViewExportResult exportReportView(Report report, String localeString, OutputForm format, ExportSvsOpts options) throws BISvsException;
}
