/*
 * Exercises the metadata resolver service for a logged-on session: a class-wide setup fetches the
 * service once, and the tests then resolve, format or extend one criteria XML with three columns.
 * The column helper builds each column element inside that XML. criteriaOnly parses the XML into a
 * new ReportDefn on every call, and columns unwraps its simple criteria into a column list.
 * Resolution is checked on both XML strings and report objects. Caption lookup, metadata locale
 * and time zone, per-column format patterns and default view creation are checked alongside it.
 */
package oracle.bi.nanserver.svs.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.metadata.format.DateFormat;
import oracle.bi.nanserver.svs.metadata.rpd.SubjectArea;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.BeforeClass;
import org.junit.Test;

/** The MetadataResolverSvs jobs, from the start against the stand-in server and its subject-area model. */
public class MetadataResolverSvsTest
{
  /** Criteria only: a text, an integer and a double column of the Sales subject area. */
  private static final String CRITERIA_ONLY =
    "<saw:report xmlns:saw=\"com.siebel.analytics.web/report/v1.1\" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\""
    + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlVersion=\"201201160\">"
    + "<saw:criteria xsi:type=\"saw:simpleCriteria\" subjectArea=\"&quot;Sales&quot;\"><saw:columns>"
    + column("c1", "Products", "Category") + column("c2", "Time", "Year") + column("c3", "Facts", "Revenue")
    + "</saw:columns></saw:criteria></saw:report>";

  private static MetadataResolverSvs svs;

  private static String column(String id, String table, String name)
  {
    // Wraps the table and column names in &quot; entities, so after XML unescaping the formula
    // reads "Table"."Column"; the id becomes the columnID that later assertions search for, such
    // as c3 in the default table view.
    return "<saw:column xsi:type=\"saw:regularColumn\" columnID=\"" + id + "\"><saw:columnFormula>"
      + "<sawx:expr xsi:type=\"sawx:sqlExpression\">&quot;" + table + "&quot;.&quot;" + name + "&quot;</sawx:expr>"
      + "</saw:columnFormula></saw:column>";
  }

  @BeforeClass
  public static void logon() throws Exception
  {
    // Runs once before any test; the logon comes before the service is fetched, and every test
    // uses the service it yields.
    StandInFixture.logon();
    svs = BISvsManager.getMetadataResolverSvs();
  }

  private static ReportDefn criteriaOnly() throws Exception
  {
    // Parses the constant anew on each call, so a test that adds views or formats changes only its
    // own copy.
    return (ReportDefn) new ReportDefn().fromXML(CRITERIA_ONLY);
  }

  private static List<Column> columns(Report report)
  {
    // Assumes simple criteria; a report with any other criteria type fails here with a
    // ClassCastException.
    return ((SimpleCriteriaDefn) report.getCriteria()).getColumns();
  }

  @Test
  public void captionTexts() throws Exception
  {
    assertEquals("Revenue by year", svs.getCaptionText("kmsgRevenueTitle"));
    // A known key gives its text, while an unknown key comes back unchanged in its slot, so the
    // output list keeps the input's length and order.
    assertEquals(Arrays.asList("Revenue by year", "kmsgNoSuchCaption"),
                 svs.getCaptionTexts(Arrays.asList("kmsgRevenueTitle", "kmsgNoSuchCaption")));
    // A null key list gives null rather than an empty list.
    assertNull(svs.getCaptionTexts(null));
  }

  @Test
  public void resolveReportXmlFillsFormatsAndViews() throws Exception
  {
    // With null options the resolved XML gains default views, a compound view first and a table
    // view second, which the next assertion checks by name.
    String resolved = svs.resolveReport(CRITERIA_ONLY, null);
    ReportDefn report = (ReportDefn) new ReportDefn().fromXML(resolved);
    assertEquals(Arrays.asList("compoundView!1", "tableView!1"), Arrays.asList(
      report.getViews().get(0).getName(), report.getViews().get(1).getName()));
    // Index 2 is the Revenue column: its resolved display format has the US pattern #,###.00.
    assertEquals("#,###.00", ((RegularColumnDefn) columns(report).get(2)).getDisplayFormat()
                 .getFormatSpec().getDataFormat().getFormatPatternFilter(Locale.US));
    // Index 0, the Category text column, gets no display format from resolution.
    assertNull(((RegularColumnDefn) columns(report).get(0)).getDisplayFormat());
  }

  @Test
  public void resolveReportObjectWithoutViews() throws Exception
  {
    MetadataResolverSvsOpts opts = new MetadataResolverSvsOpts();
    // Views are switched off, but presentation metadata is still filled, so the returned report
    // has no view while Revenue's RPD data type reads DOUBLE.
    opts.resolveViews = false;
    opts.populatePresentationMetadata = true;
    Report resolved = svs.resolveReport(criteriaOnly(), opts);
    assertFalse(resolved.hasView());
    assertEquals("DOUBLE", String.valueOf(((RegularColumnDefn) columns(resolved).get(2)).getRpdDataType()));
    try
    {
      // Renaming the subject area inside the XML makes resolution fail; the test only requires
      // that the exception carries a code.
      svs.resolveReport(CRITERIA_ONLY.replace("&quot;Sales&quot;", "&quot;No Such Area&quot;"), null);
      fail();
    }
    catch (BISvsException e)
    {
      assertTrue(e.hasCode());
    }
  }

  @Test
  public void metadataTimeZoneAndLocale() throws Exception
  {
    // The format pattern assertions in this class use Locale.US, which is the metadata locale
    // asserted here.
    assertEquals(TimeZone.getTimeZone("UTC"), svs.getMetadataTimeZone());
    assertEquals(Locale.US, svs.getMetadataLocale());
  }

  @Test
  public void columnFormatPatternsFromSubjectArea() throws Exception
  {
    // Built locally rather than read from the server, with Sales as both name and display name.
    SubjectArea sales = new SubjectArea("Sales", "Sales", null);
    List<Column> columns = columns(criteriaOnly());
    // the text column keeps its RPD pattern
    List<String> expected = Arrays.asList(((RegularColumnDefn) columns.get(0)).getRpdDataType().getFormatPattern(),
                                          "#,###", "#,###.00");
    assertEquals(expected, svs.getColumnFormatPatterns(sales, columns));
    // The filter variant must give the same list as the plain variant for these three columns.
    assertEquals(expected, svs.getColumnFormatPatternsFilter(sales, columns));
    // Without a subject area no patterns are produced, and the result is null.
    assertNull(svs.getColumnFormatPatterns((SubjectArea) null, columns));
  }

  /** A year-month date format's pattern for a US user. */
  @Test
  public void yearMonthDatePatternHasNoDay()
  {
    DateFormat format = new DateFormat();
    format.setDateFormat(DateFormat.DateFormatEnum.DATE_YEAR_MONTH);
    // For a US user, year-month gives M/yy: the month without padding, a two-digit year and no day
    // field.
    assertEquals("M/yy", format.getFormatPatternFilter(Locale.US));
  }

  @Test
  public void addDefaultViewsOnlyToReportWithoutViews() throws Exception
  {
    ReportDefn report = criteriaOnly();
    // The report has criteria only, so a compound view and a table view are added, the table
    // listing every criteria column, c3 included.
    svs.addDefaultViews(report);
    assertEquals(2, report.getViews().size());  // a compound view holding the table
    TableViewDefn table = (TableViewDefn) report.getViews().get(1);
    assertTrue(table.toXML().contains("columnID=\"c3\""));

    // A second call finds views already present and adds nothing, so the count stays 2.
    svs.addDefaultViews(report);
    assertEquals(2, report.getViews().size());
  }
}
