package oracle.bi.nanserver.svs.metadata;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.metadata.rpd.SubjectArea;

/**
 * {@link BISvs} interface for Metadata Resolution.
 */
@Service
@Remotable
public interface MetadataResolverSvs extends BISvs
{
    /**
     * Methods to get caption text from caption Ids.
     * @param captionIds the captions Ids
     * @return the text corresponding to each captionId
     * @throws BISvsException on error
     */
    List<String> getCaptionTexts(List<String> captionIds)
    throws BISvsException;

    /**
     * Methods to get caption text from caption Ids.
     * @param captionId the captions Id
     * @return the text corresponding to the captionId
     * @throws BISvsException on error
     */
    String getCaptionText(String captionId)
    throws BISvsException;

    /**
     * Resolve (partial) report objects
     * NB: report is resolved with the Web Metadata service (via fill-in-default-formats)
     * @param report the report to resolve
     * @param opts the MetadataResolverSvsOpts options
     * @return the resolved report if success
     * @throws BISvsException on error
     */
    Report resolveReport(Report report,
                         MetadataResolverSvsOpts opts)
    throws BISvsException;

    /**
     * Resolve report objects (as XML) through
     * {@link oracle.bi.web.soap.internal.MetadataServiceSoap#fillInDefaultFormats}.
     * @param reportXml the (partial) report XML to resolve
     * @param opts the MetadataResolverSvsOpts options
     * @return the resolved report XML if success
     * @throws BISvsException on error
     */
    String resolveReport(String reportXml,
                         MetadataResolverSvsOpts opts)
    throws BISvsException;

    /**
     * Get the server metadata time zone
     * @return the timezone
     * @throws BISvsException on error
     */
    TimeZone getMetadataTimeZone()
    throws BISvsException;

    /**
     * Get the server metadata locale
     * @return the locale
     * @throws BISvsException on error
     */
    Locale getMetadataLocale()
    throws BISvsException;

    /**
     * Gets the (first-level) display-format filter patterns for columns.
     * @param subjectAreas the SA for multiple columns; each column is identified by the SA index in the list and the column formula
     * @param columns the simple columns
     * @return the first level filter format patterns in List same-order as the columns; if a pattern cannot be
     *         determined, the RPD pattern is kept for that entry
     * @throws BISvsException on error
     */
    List<String> getColumnFormatPatternsFilter(List<SubjectArea> subjectAreas,
                                               List<Column> columns)
    throws BISvsException;

    /**
     * Gets the (first-level) display-format filter patterns for columns.
     * @param subjectArea the single SA for multiple columns; each column is identified by the column formula
     * @param columns the simple columns
     * @return the first level filter format patterns in List same-order as the columns; if a pattern cannot be
     *         determined, the RPD pattern is kept for that entry
     * @throws BISvsException on error
     */
    List<String> getColumnFormatPatternsFilter(SubjectArea subjectArea,
                                               List<Column> columns)
    throws BISvsException;

    /**
     * Gets the (first-level) display-format result patterns for columns.
     * @param subjectAreas the SA for multiple columns; each column is identified by the SA index in the list and the column formula
     * @param columns the simple columns
     * @return the first level format patterns in List same-order as the columns; if a pattern cannot be
     *         determined, the RPD pattern is kept for that entry
     * @throws BISvsException on error
     */
    List<String> getColumnFormatPatterns(List<SubjectArea> subjectAreas,
                                         List<Column> columns)
    throws BISvsException;

    /**
     * Gets the (first-level) result patterns for columns. The patterns would then be used to format the result.
     * @param subjectArea the subject-area hosting the columns
     * @param columns the simple columns
     * @return the first-level display patterns in List same-order as the columns; if a pattern cannot be
     *         determined, the RPD pattern is kept for that entry
     * @throws BISvsException on error
     */
    List<String> getColumnFormatPatterns(SubjectArea subjectArea,
                                         List<Column> columns)
    throws BISvsException;

    /**
     * Adds the server default views to the report
     * @param report the target report; updated in place with the default views
     * @throws BISvsException on error
     */
    void addDefaultViews(Report report)
    throws BISvsException;
}
