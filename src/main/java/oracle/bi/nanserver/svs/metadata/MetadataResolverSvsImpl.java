/*
 * Answers metadata questions by calling the SAW metadata SOAP service over the current JBIPS
 * connection, each call carrying a session id that the context service validates first. Caption,
 * time zone and report requests each map onto one service call, with the single-caption and
 * Report-object methods built on the list and XML forms; the locale is a constant and needs no
 * call. Column format patterns start from each column's RPD pattern and are replaced by patterns
 * parsed from the display-format XML the service returns. Failures in the service-calling methods
 * go through handleException, which hands them to BISvsException.throwException with this class's
 * logger.
 */
package oracle.bi.nanserver.svs.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.FormatSpec;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.metadata.rpd.SubjectArea;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.CaptionType;
import oracle.bi.web.soap.internal.MetadataServiceSoap;
import oracle.bi.web.soap.internal.ReportRef;

/**
 * Implementation of {@link MetadataResolverSvs}
 */
@Service(MetadataResolverSvs.class)
@Singleton
public class MetadataResolverSvsImpl extends BISvsImpl
implements MetadataResolverSvs
{
    /**
     * Logger
     **/
    protected static final Logger logger = Logger.getLogger(MetadataResolverSvsImpl.class.getPackage().getName());

    /**
     * Wraps the id in a one-element list, delegates to getCaptionTexts and returns the first text.
     * Only a null id short-circuits; an empty answer from the service is turned into the generic
     * framework error.
     */
    @Override
    public String getCaptionText(String captionId)
    throws BISvsException
    {
      try
      {
        if ( captionId == null )
            // null/empty input is OK (in client-side model)
            return captionId;

        List<String> captionIds = new ArrayList<String>(1);

        captionIds.add(captionId);

        List<String> captionTexts = getCaptionTexts(captionIds);

        if ( captionTexts == null || captionTexts.size() == 0 )
        {
            logger.severe("Unable to get Text for Caption Id: " + captionId);

            FwkMessage.throwGenericFwkError();
        }

        return captionTexts.get(0);
      }
      catch ( Exception e )
      {
        // The exception is passed on unconverted, because anything raised inside getCaptionTexts
        // has already been run through SAWServicesHelper.getException there.
        handleException(e);
      }

      // NB: following statement would never be executed
      return null;
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#getCaptionTexts(java.util.List)
     */
    @Override
    public List<String> getCaptionTexts(List<String> captionIds)
    throws BISvsException
    {
      // A null or empty id list returns null rather than an empty list, without contacting the
      // service.
      try
      {
        if ( captionIds == null || captionIds.size() == 0 )
            // null/empty input is OK (in client-side model)
            return null;

        // One round trip fetches all captions; the session id is validated on the same connection
        // the service client uses.
        List<CaptionType> captions =
            SAWServicesHelper.getSAWMetadataService(getJBIPSConnection()).getCaptions(
                                                    captionIds,
                                                    BISvsManager.getContextSvs().validateSession(getJBIPSConnection()));

        if ( captions == null || captions.size() == 0 )
        {
            logger.severe("Unable to get Text for Caption Ids: " + captionIds);

            FwkMessage.throwGenericFwkError();
        }

        // Texts are collected in the order the service returns the captions, one per returned
        // caption.
        List<String> captionTexts = new ArrayList<String>(captions.size());

        for ( CaptionType caption : captions )
        {
            captionTexts.add(caption.getCaption());
        }

        return captionTexts;
      }
      catch ( Exception e )
      {
        handleException(SAWServicesHelper.getException(e));
      }

      // NB: following statement would never be executed
      return null;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#getMetadataTimeZone()
     */
    @Override
    @Remotable(false)
    public TimeZone getMetadataTimeZone()
    throws BISvsException
    {
        // Asks getTimezoneDataOffset for a single entry, passing a ReportRef with empty path and
        // XML, and takes the first returned string as a Java time zone id.
        try
        {
            MetadataServiceSoap svc = SAWServicesHelper.getSAWMetadataService(getJBIPSConnection());

            String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

            ReportRef reportRef = new ReportRef();

            reportRef.setReportPath("");

            reportRef.setReportXml("");

            List<String> timezoneNames = new ArrayList<String>();

            timezoneNames.add("");

            List<String> timezoneList =
                svc.getTimezoneDataOffset(reportRef, timezoneNames, sessionId);

            String timeZoneStr = null;

            if ( timezoneList != null && timezoneList.size() > 0 )
                timeZoneStr = timezoneList.get(0);

            TimeZone timeZone;

            // When the service returns no list, an empty list or a null first entry, the zone
            // falls back to GMT; a non-null string that Java does not recognize also yields GMT,
            // because TimeZone.getTimeZone returns GMT for unknown ids.
            if ( timeZoneStr != null )
            {
                timeZone = TimeZone.getTimeZone(timeZoneStr);

                logger.info("Metadata timezone from SAW: " + timeZone);
            }
            else
            {
                timeZone = TimeZone.getTimeZone("GMT");

                logger.info("Using default Metadata timezone: " + timeZone);
            }

            return timeZone;
        }
        catch (Exception e)
        {
            handleException(SAWServicesHelper.getException(e));
        }

        // NB: following statement would never be executed
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#getMetadataLocale()
     */
    @Override
    @Remotable(false)
    public Locale getMetadataLocale()
    throws BISvsException
    {
        return Locale.US;
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#resolveReport(oracle.bi.nanserver.svs.metadata.Report, oracle.bi.nanserver.svs.metadata.MetadataResolverSvsOpts)
     */
    @Override
    public Report resolveReport(Report report,
                                MetadataResolverSvsOpts opts)
    throws BISvsException
    {
        // Round-trips the report through XML: serializes it with namespaces, resolves it with the
        // string overload, then parses the result into a freshly created report, so the caller's
        // Report object is not modified and a new instance is returned.
        try
        {
            if ( report == null )
                return null;

            String resolvedReportXml = resolveReport(report.toXMLNS(), opts);

            if ( resolvedReportXml == null )
            {
                logger.warning("Resolved report XML null");

                return null;
            }

            // A null here means the object-definition factory did not build a REPORT instance; the
            // method logs and returns null instead of throwing.
            Report resolvedReport = (Report)MetadataSvsHelper.getMetadataObjDefn(
                                                              MetadataObjDefn.Type.REPORT.toExtensibleType());

            if ( resolvedReport == null )
            {
                logger.severe("Unable to create MetadataObjDefn of type: " + MetadataObjDefn.Type.REPORT);

                return null;
            }

            resolvedReport.fromXML(resolvedReportXml);

            // A null opts means presentation metadata is not populated, matching the field default
            // in MetadataResolverSvsOpts; the RPDMetadataSvs is obtained for this service's own
            // version, connection and page id.
            if ( opts == null ? false : opts.populatePresentationMetadata )
            {
                RPDMetadataSvs rpdMetadataSvs = BISvsManagerBase.getService(RPDMetadataSvs.class,
                                                                                            getVersion(),
                                                                                            getJBIPSConnection(),
                                                                                            getPageId());

                resolvedReport.populatePresentationMetadata(rpdMetadataSvs);
            }

            return resolvedReport;
        }
        catch (Exception e)
        {
            handleException(SAWServicesHelper.getException(e));
        }

        // NB: following statement would never be executed
        return null;
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#resolveReport(java.lang.String, oracle.bi.nanserver.svs.metadata.MetadataResolverSvsOpts)
     */
    @Override
    public String resolveReport(String reportXml,
                                MetadataResolverSvsOpts opts)
    throws BISvsException
    {
      // A null reportXml returns null without a service call.
      try
      {
          if ( reportXml == null )
              return null;

          MetadataServiceSoap svc = SAWServicesHelper.getSAWMetadataService(getJBIPSConnection());

          String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());

          ReportRef inReportRef = new ReportRef();

          inReportRef.setReportXml(reportXml);

          // A null opts resolves views, matching the resolveViews default in
          // MetadataResolverSvsOpts.
          ReportRef reportRef = svc.fillInDefaultFormats(inReportRef,
              (opts == null ? true : opts.resolveViews),
              new ArrayList<String>(), sessionId);

          // A null ReportRef from the service is logged and returned as null rather than raised as
          // an error.
          if ( reportRef == null )
          {
              logger.severe("fillInDefaultFormats() returns null ReportRef");

              return null;
          }

          String resolvedReport = reportRef.getReportXml();

          return resolvedReport;
        }
        catch ( Exception e )
        {
            handleException(SAWServicesHelper.getException(e));
        }

        // NB: following statement would never be executed
        return null;
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#getColumnFormatPatternsFilter(java.util.List, java.util.List)
     */
    public List<String> getColumnFormatPatternsFilter(List<SubjectArea> subjectAreas,
                                                      List<Column> columns)
    throws BISvsException
    {
        throw new UnsupportedOperationException("getColumnFormatPatternsFilter with multiple SAs");
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#getColumnFormatPatternsFilter(oracle.bi.nanserver.svs.metadata.rpd.SubjectArea, java.util.List)
     */
    public List<String> getColumnFormatPatternsFilter(SubjectArea subjectArea,
                                                      List<Column> columns)
    throws BISvsException
    {
      // A null column list or subject area returns null; an empty column list returns an empty
      // list, since the loops run zero times and no service call is made.
      try
      {
        if ( columns == null || subjectArea == null )
            // NB: Not throwing exception for input column list is null
            return null;

        // Initialize result with RPD format patterns
        List<String> curFormatPatterns = new ArrayList<String>(columns.size());

        // The result starts as each column's RPD pattern, so any column that is skipped below or
        // gets no usable pattern from the service keeps its RPD pattern, as the interface
        // promises.
        for ( Column column : columns )
        {
            curFormatPatterns.add(column.getRpdDataType().getFormatPattern());
        }

        MetadataServiceSoap svc = SAWServicesHelper.getSAWMetadataService(getJBIPSConnection());

        ContextSvs contextSvs = BISvsManager.getContextSvs();

        String sessionId = contextSvs.validateSession(getJBIPSConnection());

        List<String> columnFmls = new ArrayList<String>(columns.size());

        // NB: Need to map original indices to new indices (based on columnFmls size);
        //     since some columns might not need column format set
        List<Integer> formatIndexMap = new ArrayList<Integer>();

        // Only RegularColumnDefn columns have a formula to send. formatIndexMap records each sent
        // column's original index: for columns [A regular, B other, C regular] the formulas are
        // [A, C] and the map is [0, 2], so the service's second answer is written back to index 2.
        for ( int i = 0; i < columns.size(); ++i )
        {
            Column column = columns.get(i);

            if ( !( column instanceof RegularColumnDefn ) )
            {
                logger.warning("Unhandled column type for format pattern: " + column.getClass());

                continue;
            }

            formatIndexMap.add(i);

            columnFmls.add(((RegularColumnDefn)column).getFormulaString());
        }

        // With no regular columns the RPD patterns are returned without calling the service.
        if ( columnFmls.size() == 0 )
            return curFormatPatterns;

        // Get the display formats as List of XMLs, one per formula
        List<String> displayFormatXmls = svc.getColumnFormat(subjectArea.getName(), columnFmls, sessionId);

        // Answers are matched to formulas by position, so a count mismatch cannot be mapped back
        // and becomes the generic framework error.
        if ( displayFormatXmls == null || displayFormatXmls.size() != columnFmls.size() )
        {
            logger.severe("DisplayFormat-Formula mismatch; Formulas: " + columnFmls +
                          " DispFormat: " + displayFormatXmls);

            FwkMessage.throwGenericFwkError();
        }

        // Parse each XML as Display Format; get data-format component out
        for ( int i = 0; i < displayFormatXmls.size(); ++i )
        {
            DisplayFormat dfm = new DisplayFormat();

            String displayFormatXml = displayFormatXmls.get(i);

            try
            {
                dfm.fromXML(displayFormatXml);
            }
            catch (XMLStreamException e)
            {
                logger.log(Level.SEVERE, "Invalid display format XML: " + LINE_SEP + displayFormatXml, e);

                FwkMessage.throwGenericFwkError();
            }

            // A display format without a format spec, data format or filter pattern leaves that
            // column's RPD pattern in place.
            FormatSpec formatSpec = dfm.getFormatSpec();

            if ( formatSpec == null )
                continue;

            DataFormat dataFormat = formatSpec.getDataFormat();

            if ( dataFormat == null )
                continue;

            // The filter pattern is chosen for the current user's locale, not the locale returned
            // by getMetadataLocale.
            String formatPattern = dataFormat.getFormatPatternFilter(contextSvs.getCurUserLocale());

            if ( formatPattern == null )
                continue;

            if ( logger.isLoggable(Level.FINE) )
            {
                logger.fine("SAW Data Format Pattern for Column: " + columnFmls.get(i) +
                            " Pattern: " + formatPattern);
            }

            curFormatPatterns.set(formatIndexMap.get(i), formatPattern);
        }

        return curFormatPatterns;
      }
      catch (Exception e)
      {
        handleException(SAWServicesHelper.getException(e));
      }

      // NB: following statement would never be executed
      return null;
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#getColumnFormatPatterns(java.util.List, java.util.List)
     */
    public List<String> getColumnFormatPatterns(List<SubjectArea> subjectAreas,
                                                List<Column> columns)
    throws BISvsException
    {
        return getColumnFormatPatternsFilter(subjectAreas, columns);
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#getColumnFormatPatterns(oracle.bi.nanserver.svs.metadata.rpd.SubjectArea, java.util.List)
     */
    public List<String> getColumnFormatPatterns(SubjectArea subjectArea,
                                                List<Column> columns)
    throws BISvsException
    {
        // Result patterns for a single subject area are computed exactly like the filter patterns.
        return getColumnFormatPatternsFilter(subjectArea, columns);
    }

    /*
     * @see oracle.bi.nanserver.svs.metadata.MetadataResolverSvs#addDefaultViews(oracle.bi.nanserver.svs.metadata.Report)
     */
    public void addDefaultViews(Report report)
    throws BISvsException
    {
        // Does nothing when the report is null or already has a view, when its criteria are
        // missing or not simple, or when the criteria have no columns; otherwise a default view is
        // created and, if one is returned, all criteria columns are added to it.
        try
        {
            if ( report == null || report.hasView() )
                return;

            // NB: Currently the logic only works for simple-criteria
            Criteria criteria = report.getCriteria();

            if ( criteria == null || !criteria.isSimple() )
                return;

            List<Column> columns = ((SimpleCriteriaDefn)criteria).getColumns();

            if ( columns == null || columns.size() == 0 )
                return;

            boolean createSimpleView = true;

            TableViewDefn tableView = null;

            // A report with any hierarchical column gets a pivot view and any other report a plain
            // table view; a report that is not a ReportDefn fails the cast and ends in
            // handleException.
            if ( report.hasHierarchicalColumn() )
                // NB: reports with hierarchical columns get a default pivot-table
                tableView = ((ReportDefn)report).createDefaultPivotView(createSimpleView);
            else
                tableView = ((ReportDefn)report).createDefaultTableView(createSimpleView);

            if ( tableView != null )
            {
                tableView.addColumnsToView(columns, false, false);
            }
        }
        catch ( Exception e )
        {
            handleException(e);
        }
    }

    /**
     * Handle exception hit by methods in this class. It logs and throws BISvsException.
     * @param e the exception encountered
     * @throws BISvsException the wrapper exception
     */
    protected void handleException(Exception e) throws BISvsException
    {
        // An exception that already is a BISvsException with a code goes to throwException without
        // a new code; any other exception, including a BISvsException without a code, is given the
        // METADATA_RESOLVER_SVS_ERROR code and message.
        if ( ( e instanceof BISvsException ) )
        {
            if (((BISvsException)e).hasCode())
                BISvsException.throwException(e, logger);
            else
                BISvsException.throwException(e,
                        SvsMessage.METADATA_RESOLVER_SVS_ERROR.getCodeAndMessage(), logger);
        }
        else
            BISvsException.throwException(e,
                                          SvsMessage.METADATA_RESOLVER_SVS_ERROR.getCodeAndMessage(),
                                          logger);
    }
}
