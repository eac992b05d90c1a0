/*
 * Runs report exports as a singleton service that turns each request into a remote analysis export
 * and returns the bytes. All three public entry points lead to exportReportRefView: a catalog path
 * or an XML string is wrapped in a ReportRef, and a Report object is first turned into XML. That
 * method builds the execution options, output format and optional parameters, starts the export on
 * the remote export service and copies the returned stream into a byte array. Failures pass
 * through handleException, which keeps an existing error code or else attaches the generic export
 * error code. shutdown also disconnects the shared helper.
 */
package oracle.bi.nanserver.svs.export;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.Report;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.AnalysisExportExecutionOptions;
import oracle.bi.web.soap.internal.AnalysisExportOutputFormat;
import oracle.bi.web.soap.internal.ReportParams;
import oracle.bi.web.soap.internal.ReportRef;

/**
 * A shared, stateless service that provides methods to export the data and
 * visual representation of a defined report in a various formats (e.g., PDF,
 * Excel).
 */
@Service(ExportSvs.class)
@Singleton
public class ExportSvsImpl extends BISvsImpl implements ExportSvs
{
  /*
   * The logger.
   */
  private static Logger        logger = Logger.getLogger(ExportSvsImpl.class.getPackage().getName());

  /*
   * The OS File separator
   */
  protected static final String FILE_SEP = System.getProperty("file.separator");
  
  @Override
  public boolean shutdown() throws BISvsException
  {
    try
    {
      // If the base shutdown reports false, the method returns at once, so the helper is not shut
      // down and nothing is logged.
      boolean result = super.shutdown();
      if(!result)
      {
        return result;
      }
      
      // Disconnect from the SAW jbips service 
      SAWServicesHelper.shutdown();
      
      logger.info("Export Service shutdown");
      
      return true;
    }
    catch (Exception ex)
    {
      // Any failure is passed to throwException with the logger; the return after it covers the
      // case where that call returns normally.
      BISvsException.throwException(ex, logger);
      return false;
    }
  }

  @Override
  public ViewExportResult exportReportView(String path, String locale, OutputForm format, ExportSvsOpts options) throws BISvsException
  {
    try
    {
      // Only the report path is set on the reference; the XML variant sets only the XML instead.
      ReportRef reportRef = new ReportRef();
      reportRef.setReportPath(path);
      return exportReportRefView(reportRef, locale, format, options);    
    }
    catch (Exception ex)
    {
      handleException(ex);
      return null;
    }
  }
  
  @Override
  public ViewExportResult exportReportViewXML(String reportXML, String locale, OutputForm format, ExportSvsOpts options) throws BISvsException
  {
    try
    {
      ReportRef reportRef = new ReportRef();
      reportRef.setReportXml(reportXML);
      return exportReportRefView(reportRef, locale, format, options);    
    }
    catch (Exception ex)
    {
      handleException(ex);
      return null;
    }
  }

  @Override
  public ViewExportResult exportReportView(Report report, String locale, OutputForm format, ExportSvsOpts options) throws BISvsException
  {
    // A null report returns null without touching the remote service.
    if(report == null)
      return null;
    
    try
    {
      // The XML variant already converts its own failures, so an exception reaching this catch
      // usually carries a code, and handleException rethrows it unchanged.
      return exportReportViewXML(report.toXMLNS(), locale, format, options);    
    }
    catch (Exception ex)
    {
      handleException(ex);
      return null;
    }
  }
  
  private ViewExportResult exportReportRefView(ReportRef reportRef, String locale, OutputForm format, ExportSvsOpts options) throws BISvsException
  {  
    InputStream results = null;
    
    try
    {      
    	AnalysisExportExecutionOptions analysisExportExecutionOptions = new AnalysisExportExecutionOptions();
      // Both flags are set on every export: MTOM transfer and refresh are always requested,
      // whatever the caller's options say.
      analysisExportExecutionOptions.setUseMtom(true);
      analysisExportExecutionOptions.setRefresh(true);
    	AnalysisExportOutputFormat analysisExportOutputFormat = SAWServicesHelper.getAnalysisExportOutputFormat(format);
    	// With null options no report parameters are sent; otherwise options.parameters is
    	// converted, and it may itself be null.
    	ReportParams reportParams = options == null ? null : SAWServicesHelper.getReportParams(options.parameters);
    	// The session is validated on the same connection just before the export is started, and
    	// the response's view data is read as a stream.
    	results = SAWServicesHelper.getExportService(getJBIPSConnection()).initiateAnalysisExport(reportRef, analysisExportOutputFormat, analysisExportExecutionOptions, reportParams, locale, BISvsManager.getContextSvs().validateSession(getJBIPSConnection())).getViewData().getInputStream();
      
      // Put the SAW jbips result in the data stream 
      ByteArrayOutputStream buffStream = new ByteArrayOutputStream(1024);
      
      // input stream write buffer
      byte[] buffer = new byte[1024 * 1024];
      
      // The copy reads up to 1 MiB per call until read returns -1; for example, a 2.5 MiB response
      // might arrive as 1 MiB, 1 MiB and 0.5 MiB chunks before the end marker.
      for (int count; (count = results.read(buffer, 0, buffer.length)) != -1;)
        buffStream.write(buffer, 0, count);     
      
      ViewExportResult exportResult = new ViewExportResult();
      // The format comes from the output format that was actually sent, converted back, not
      // directly from the caller's format argument.
      exportResult.format = SAWServicesHelper.getOutputForm(analysisExportOutputFormat);
      exportResult.data = buffStream.toByteArray();
      
      return exportResult;   
    }
    catch (Exception ex)
    {
      // The raw exception is first mapped through SAWServicesHelper.getException, so a remote
      // fault can turn into a BISvsException before the code check.
      handleException(SAWServicesHelper.getException(ex));
      return null;
    } 
    finally 
    {
      // The stream is always closed here, even after a failure; an error while closing is only
      // logged, so it never hides the result or the original exception.
      try 
      {
        if(results != null)
          results.close();
      } 
      catch (IOException e) 
      {
      	logger.log(Level.SEVERE, null, e);
      }    
    }
  }
  
  /**
   * Handles an exception.
   * 
   * @param th the throwable error or exception
   * 
   * @throws BISvsException while handling an exception
   */
  protected void handleException(Exception th) throws BISvsException
  {
    // A BISvsException that has a code is rethrown as is, while any other exception, or one with
    // no code, is wrapped with the generic export error code and message.
    if(th instanceof BISvsException)
    {
      if(((BISvsException) th).hasCode())
      {
        BISvsException.throwException(th, logger);
      }
      else
      {
        BISvsException.throwException(th, SvsMessage.EXPORT_SVS_ERROR.getCodeAndMessage(), logger);
      }
    }
    else
    {
      BISvsException.throwException(th, SvsMessage.EXPORT_SVS_ERROR.getCodeAndMessage(), logger);
    }
  }
}
