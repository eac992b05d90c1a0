/*
 * Exercises the query service on the Sales rows served through StandInFixture. It covers SQL
 * queries paged with fetchNext, cancellation, writeback, a saved report's logical SQL, report
 * results read through a ResultSet, row counts, column valid values and error codes. The class
 * setup logs on once, fetches the service and loads the Revenue report XML, so every test shares
 * the same session, service and report text. Cell values are pulled from the rowset XML with a
 * regular expression rather than a parser.
 */
package oracle.bi.nanserver.svs.query;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.ErrorInfo;
import oracle.bi.web.soap.internal.QueryResults;
import oracle.bi.web.soap.internal.XMLQueryOutputFormat;

import org.junit.BeforeClass;
import org.junit.Test;

public class QuerySvsTest
{
  private static final String REVENUE = "/shared/Sales/Revenue";
  /**
   * The logical SQL the Revenue report must produce. Report SQL is compared to it exactly, and it
   * is also run as a query, with an ORDER BY added where order matters.
   */
  private static final String REVENUE_SQL = "SELECT \"Products\".\"Category\" saw_0, \"Time\".\"Year\" saw_1, "
      + "\"Facts\".\"Revenue\" saw_2 FROM \"Sales\"";

  private static QuerySvs svs;
  private static String revenueXml;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    svs = BISvsManager.getServiceInternal(QuerySvs.class, null);
    revenueXml = new String(Files.readAllBytes(Paths.get(QuerySvsTest.class
        .getResource("/standin/catalog/shared/Sales/Revenue.xml").toURI())), StandardCharsets.UTF_8);
  }

  /**
   * Output format is the SAW rowset data form, whose ColumnN elements column() reads.
   */
  private static QuerySvsOpts opts(int pageSize, boolean async)
  {
    QuerySvsOpts opts = new QuerySvsOpts();
    opts.maxRowsPerPage = pageSize;
    opts.async = async;
    opts.outputFormat = XMLQueryOutputFormat.SAW_ROWSET_DATA.value();
    return opts;
  }

  private static List<String> column(QueryResults page, int col)
  {
    List<String> values = new ArrayList<String>();
    // Collects the text of every ColumnN element in page order. [^<]* matches only values without
    // child markup, and an empty cell gives an empty string. For example, <Column2>1340</Column2>
    // adds 1340 when col is 2.
    Matcher m = Pattern.compile("<Column" + col + ">([^<]*)</Column" + col + ">").matcher(page.getRowset());
    while (m.find())
      values.add(m.group(1));
    return values;
  }

  @Test
  public void executeSQLQueryPagesThroughFetchNext() throws Exception
  {
    // Four rows in descending revenue order with a page size of 3. The first page is not finished
    // and holds 3 values; fetchNext with its query id returns the last one and finishes.
    QueryResults page = svs.executeSQLQuery(REVENUE_SQL + " ORDER BY saw_2 DESC", opts(3, false));
    assertFalse(page.isFinished());
    List<String> revenue = new ArrayList<String>(column(page, 2));
    assertEquals(3, revenue.size());
    page = svs.fetchNext(page.getQueryID());
    assertTrue(page.isFinished());
    revenue.addAll(column(page, 2));
    // Values are compared as the strings in the rowset, so 1200.5 and 980.25 keep their written
    // form.
    assertEquals(Arrays.asList("1340", "1200.5", "1105", "980.25"), revenue);
  }

  @Test
  public void cancelQueryEndsTheQuery() throws Exception
  {
    // An async run with a one-row page must still return a query id, which cancelQuery then ends.
    QueryResults started = svs.executeSQLQuery(REVENUE_SQL, opts(1, true));
    assertNotNull(started.getQueryID());
    svs.cancelQuery(started.getQueryID());
    try
    {
      // After cancelQuery, fetchNext with the same id throws with the QUERY_SVS_ERROR code.
      svs.fetchNext(started.getQueryID());
      fail("a cancelled query has no next page");
    }
    catch (BISvsException expected)
    {
      assertEquals(SvsMessage.QUERY_SVS_ERROR.getCode(), expected.getCode());
    }
  }

  @Test
  public void executeReportWritebackChangesTheReportRows() throws Exception
  {
    // Both rows are keyed on c1. East is written, while North is returned as one ErrorInfo naming
    // it, so a failing row is reported in the list rather than thrown.
    List<ErrorInfo> errors = svs.executeReportWriteback("/shared/Writeback/Targets",
        "<writeback><row><key columnID=\"c1\">East</key><value columnID=\"c2\">650</value></row>"
            + "<row><key columnID=\"c1\">North</key><value columnID=\"c2\">1</value></row></writeback>");
    assertEquals(1, errors.size());
    assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().contains("North"));
    QueryResults east = svs.executeSQLQuery(
        "SELECT \"Plan\".\"Target\" saw_0 FROM \"Writeback Plan\" WHERE \"Plan\".\"Region\" = 'East'", opts(10, false));
    // Querying the East row again shows the written target, 650.
    assertEquals(Arrays.asList("650"), column(east, 0));
  }

  @Test
  public void reportLogicalSQLByPathAndXml() throws Exception
  {
    assertEquals(REVENUE_SQL, svs.getReportLogicalSQL(REVENUE, null));
    // The report by path and the report by XML must give the same SQL.
    assertEquals(REVENUE_SQL, svs.getReportXMLLogicalSQL(revenueXml, null));
  }

  @Test
  public void executeReportQueryReadsEveryRow() throws Exception
  {
    // The same checks run on the report by path and by its XML, and each QueryResultSet is closed
    // once read.
    for (QueryResultSet qrs : new QueryResultSet[] { svs.executeReportQuery(REVENUE, null),
        svs.executeReportXMLQuery(revenueXml, null) })
    {
      assertFalse(qrs.getErrorStr(), qrs.isError());
      ResultSet rs = qrs.getResultSet();
      List<String> rows = new ArrayList<String>();
      while (rs.next())
        rows.add(rs.getString(1) + "/" + rs.getInt(2) + "/" + rs.getString(3));
      qrs.close();
      assertEquals(Arrays.asList("Audio/2024/1200.5", "Audio/2025/1340", "Video/2024/980.25", "Video/2025/1105"), rows);
    }
  }

  @Test
  public void reportRowCountInEachForm() throws Exception
  {
    // A limit of 0 counts all 4 rows and a limit of 3 caps the count at 3. A limit of 10, above
    // the row count, still gives 4.
    assertEquals(4, svs.getReportRowCount(REVENUE, 0, null));
    assertEquals(3, svs.getReportRowCount(REVENUE, 3, null));
    assertEquals(4, svs.getReportXMLRowCount(revenueXml, 10, null));
    // This overload takes the ReportDefn fetched from the metadata service instead of a path.
    ReportDefn report = (ReportDefn) BISvsManager.getMetadataSvs().getMetadataObjDefn(REVENUE, null);
    assertEquals(4, svs.getReportRowCount(report, 0, null));
  }

  @Test
  public void columnValidValuesPageByPage() throws Exception
  {
    QuerySvsOpts opts = opts(1, true);
    opts.outputFormat = null;
    List<Object> first = svs.getColumnValidValues("\"Products\".\"Category\"", DataType.VARCHAR, "\"Sales\"", null, opts);
    // The call must leave a null output format in the caller's options untouched.
    assertNull(opts.outputFormat);
    assertEquals("Audio", first.get(1));
    // Index 0 holds a continuation token and the values follow it. With a page size of 1, the
    // first page has Audio and a non-null token.
    String more = (String) first.get(0);
    assertNotNull(more);
    List<Object> next = svs.getColumnValidValuesNext(more, DataType.VARCHAR);
    // The next page holds Video and a null token, meaning no more pages. With null options, all
    // values come in one list with a null token.
    assertEquals(Arrays.asList(null, "Video"), next);
    assertEquals(Arrays.asList(null, "Audio", "Video"),
        svs.getColumnValidValues("\"Products\".\"Category\"", DataType.VARCHAR, "\"Sales\"", null, null));

    // a filter expression becomes the statement's where clause
    ComparisonExpression filter = new ComparisonExpression();
    filter.setOp(ComparisonExpression.Operator.GREATER);
    filter.getExprList().add(new SQLExpression("\"Facts\".\"Revenue\""));
    // Revenue > 1200 keeps only the Audio rows, 1200.5 and 1340; the Video rows, 980.25 and 1105,
    // drop out, so the list holds Audio alone.
    filter.getExprList().add(new ValueExpression(1200));
    assertEquals(Arrays.asList(null, "Audio"),
        svs.getColumnValidValues("\"Products\".\"Category\"", DataType.VARCHAR, "\"Sales\"", filter, opts(10, false)));
  }

  @Test
  public void errorsGiveTheServiceException() throws Exception
  {
    try
    {
      svs.getReportLogicalSQL("/shared/Sales/No Such Report", null);
      fail("unknown report path");
    }
    catch (BISvsException expected)
    {
      assertEquals(SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING.getCode(), expected.getCode());
    }
    try
    {
      // A blank statement is refused with the ODBC error code, not with QUERY_SVS_ERROR.
      svs.executeSQLQuery("  ", opts(10, false));
      fail("empty SQL");
    }
    catch (BISvsException expected)
    {
      assertEquals(SvsMessage.RPDMETADATA_SVS_ODBC_ERROR.getCode(), expected.getCode());
    }
    // Margin is not a model column, so the report XML still parses but its query fails.
    String badXml = revenueXml.replace("\"Facts\".\"Revenue\"", "\"Facts\".\"Margin\"");
    // executeReportXMLQuery reports the failure inside the result: isError is true and there is no
    // ResultSet. getReportXMLRowCount on the same XML throws instead.
    QueryResultSet failed = svs.executeReportXMLQuery(badXml, null);
    assertTrue(failed.isError());
    assertNull(failed.getResultSet());
    try
    {
      svs.getReportXMLRowCount(badXml, 0, null);
      fail("failed query");
    }
    catch (BISvsException expected)
    {
      assertEquals(SvsMessage.QUERY_SVS_ERROR.getCode(), expected.getCode());
    }
  }
}
