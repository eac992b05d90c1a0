/*
 * Implements the query service by forwarding each call to the SOAP XML view or report editing
 * service, using a session validated from the caller's connection. Report queries first ask the
 * report service for the report's logical SQL and then run it; executeLogicalSQL drains every page
 * through executeSQLQuery and fetchNext into an in-memory CachedRowSet of string columns. Row
 * counts wrap that SQL in a count query and clamp the result to maxRows. Remote failures pass
 * through handleException, which rethrows them as BISvsException carrying either their own code or
 * the generic query error code.
 */
package oracle.bi.nanserver.svs.query;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;
import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.web.soap.internal.ErrorInfo;
import oracle.bi.web.soap.internal.QueryResults;
import oracle.bi.web.soap.internal.ReportEditingServiceSoap;
import oracle.bi.web.soap.internal.ReportParams;
import oracle.bi.web.soap.internal.ReportRef;
import oracle.bi.web.soap.internal.XMLQueryExecutionOptions;
import oracle.bi.web.soap.internal.XMLQueryOutputFormat;
import oracle.bi.web.soap.internal.XmlViewServiceSoap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Service(QuerySvs.class)
public class QuerySvsImpl extends BISvsImpl implements QuerySvs {
    
    private static Logger logger = Logger.getLogger(QuerySvsImpl.class.getPackage().getName());
    
    /**
     * Element name the valid-values lookup reads from each row of the rowset.
     */
    private static final String COLUMN_0 = "Column0";

    /**
     * Rowset column elements are named with this prefix plus a zero-based index, such as Column2
     * for the third column.
     */
    private static final String COLUMN_PREFIX = "Column";

    public QuerySvsImpl() throws BISvsException {
    }

    public void cancelQuery(String queryId) throws BISvsException {
        try {
            // Each call looks up the service and validates the session again; no connection or
            // session is kept in fields.
            XmlViewServiceSoap sawxmlViewSvcSoap = SAWServicesHelper.getSAWXMLViewService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
            sawxmlViewSvcSoap.cancelQuery(queryId, sessionId);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
    }

    public QueryResults executeSQLQuery(String sql, QuerySvsOpts opts) throws BISvsException {
        try {
            XmlViewServiceSoap sawxmlViewSvcSoap = SAWServicesHelper.getSAWXMLViewService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
            // Both are null when opts is null and are passed on to the service as null.
            XMLQueryOutputFormat outputFormat = getOutputFormat(opts);
            XMLQueryExecutionOptions executionOptions = getExecutionOptions(opts);
            logger.fine("Executing SQL:" + sql);
            QueryResults queryResult = sawxmlViewSvcSoap.executeSQLQuery(sql, outputFormat, executionOptions, sessionId);
            logger.fine("SQL execution complete");
            return queryResult;
        } catch (Exception ex) {
            logger.severe("Error executing SQL:" + LINE_SEP + sql);
            handleException(SAWServicesHelper.getException(ex));
            // This null return is reached only if handleException returns without throwing.
            return null;
        }
    }
    
    private XMLQueryExecutionOptions getExecutionOptions(QuerySvsOpts opts) throws BISvsException {
        
        if (opts == null)
            return null;
            
        XMLQueryExecutionOptions execOptions = new XMLQueryExecutionOptions();
        execOptions.setAsync(opts.async);
        // -1 means no caller limit and is replaced by the 100000 cap, and anything above the cap
        // is rejected. So 250000 throws, while 500 passes through unchanged, as do 0 and other
        // negatives.
        if (opts.maxRowsPerPage == -1) {
            logger.info("Limiting batch size to: " + 100000);
            execOptions.setMaxRowsPerPage(100000);
        } else if (opts.maxRowsPerPage > 100000) {
            throw new BISvsException("Invalid Batch size: " + opts.maxRowsPerPage);
        } else {
            execOptions.setMaxRowsPerPage(opts.maxRowsPerPage);
        }
        execOptions.setPresentationInfo(opts.presentationInfo);
        // The service takes a refresh flag, the inverse of useCache: useCache true sends refresh
        // false.
        execOptions.setRefresh(!opts.useCache);
        execOptions.setType(opts.type);
        
        return execOptions;
    }
    
    private XMLQueryOutputFormat getOutputFormat(QuerySvsOpts opts) {
        
        if (opts == null)
            return null;
            
        if (opts.outputFormat == null) {
            return null;
        } else {
            return XMLQueryOutputFormat.fromValue(opts.outputFormat);
        }
    }

    public QueryResults fetchNext(String queryId) throws BISvsException {
        try {
            XmlViewServiceSoap sawxmlViewSvcSoap = SAWServicesHelper.getSAWXMLViewService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
            return sawxmlViewSvcSoap.fetchNext(queryId, sessionId);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        return null;
    }

    public List<ErrorInfo> executeReportWriteback(String reportPath, String writebackData) throws BISvsException {
        
        List<ErrorInfo> errors = null;
        
        try {
            XmlViewServiceSoap sawxmlViewSvcSoap = SAWServicesHelper.getSAWXMLViewService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
            // Writeback addresses a saved report by its path only.
            ReportRef reportRef = new ReportRef();
            reportRef.setReportPath(reportPath);
            errors = sawxmlViewSvcSoap.executeWriteback(reportRef, writebackData, sessionId);
         } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        
        return errors;
    }
    
    public String getReportLogicalSQL(String reportPath, ReportParams reportParams) throws BISvsException {
        
        String reportSql = null;
        
        try {
            ReportEditingServiceSoap editingSvcSoap = SAWServicesHelper.getSAWReportService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
            ReportRef reportRef = new ReportRef();
            // The report is referenced by path here and by inline XML in getReportXMLLogicalSQL;
            // both reach the same generateReportSQL call.
            reportRef.setReportPath(reportPath);
            reportSql = editingSvcSoap.generateReportSQL(reportRef, reportParams, sessionId);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        
        return reportSql;
    }
    
    public String getReportXMLLogicalSQL(String reportXml, ReportParams reportParams) throws BISvsException {

        String reportSql = null;
        
        try {
            ReportEditingServiceSoap editingSvcSoap = SAWServicesHelper.getSAWReportService(this.getJBIPSConnection());
            String sessionId = BISvsManager.getContextSvs().validateSession(getJBIPSConnection());
            ReportRef reportRef = new ReportRef();
            reportRef.setReportXml(reportXml);
            reportSql = editingSvcSoap.generateReportSQL(reportRef, reportParams, sessionId);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        
        return reportSql;
    }
    
    public QueryResultSet executeReportQuery(String reportPath, QuerySvsOpts opts) throws BISvsException {
        
        QueryResultSet qrs = null;
        
        try {
            ReportParams reportParams = null;
            String logicalSQL = getReportLogicalSQL(reportPath, reportParams);
            // A failed query does not throw from executeLogicalSQL; it comes back as a
            // QueryResultSet whose error fields are set, so callers must check isError.
            qrs = executeLogicalSQL(logicalSQL);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        
        return qrs;
    }
    

    public QueryResultSet executeReportXMLQuery(String reportXml, QuerySvsOpts opts) throws BISvsException {

        QueryResultSet qrs = null;
        
        try {
            ReportParams reportParams = null;
            String logicalSQL = getReportXMLLogicalSQL(reportXml, reportParams);
            qrs = executeLogicalSQL(logicalSQL);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        
        return qrs;
    }
    
    private QueryResultSet executeLogicalSQL(String logicalSQL) throws BISvsException {

        // runs the statement through the SOAP query path and reads every page of the rowset into a
        // cached result set; a failed query comes back as the result set's error, with no rows
        QueryResultSet qrs = new QueryResultSet();
        try {
            // Fresh options carry the defaults (async, 128 rows per page, cache allowed) plus the
            // rowset output format that the parser below expects.
            QuerySvsOpts opts = new QuerySvsOpts();
            opts.outputFormat = XMLQueryOutputFormat.SAW_ROWSET_DATA.value();
            List<List<String>> rows = new ArrayList<List<String>>();
            int columnCount = 0;
            QueryResults results = executeSQLQuery(logicalSQL, opts);
            while (true) {
                String rowset = results.getRowset();
                // An empty or blank page adds no rows but does not end the loop; only the finished
                // flag or a missing query ID does.
                if (rowset != null && rowset.trim().length() > 0) {
                    NodeList rowNodes = XMLUtils.toDocFromXMLString(rowset).getElementsByTagName("Row");
                    for (int i = 0; i < rowNodes.getLength(); i++) {
                        List<String> row = new ArrayList<String>();
                        for (Node nd = rowNodes.item(i).getFirstChild(); nd != null; nd = nd.getNextSibling()) {
                            // Non-element children, such as whitespace text, and elements not
                            // named with the column prefix are ignored.
                            if (nd.getNodeType() != Node.ELEMENT_NODE || !nd.getNodeName().startsWith(COLUMN_PREFIX))
                                continue;
                            // The suffix is the zero-based column index. For a row with only
                            // Column0 and Column2, the row is padded to three entries, giving [v0,
                            // null, v2].
                            int col = Integer.parseInt(nd.getNodeName().substring(COLUMN_PREFIX.length()));
                            while (row.size() <= col)
                                row.add(null);
                            // An empty element becomes null rather than an empty string, so it
                            // turns into an SQL NULL below.
                            row.set(col, nd.hasChildNodes() ? nd.getTextContent() : null);
                        }
                        // Rows may differ in width; the widest row sets the column count, and
                        // shorter rows are padded with nulls when copied.
                        columnCount = Math.max(columnCount, row.size());
                        rows.add(row);
                    }
                }
                // The check runs after the page is consumed, so the rows of the first page are
                // kept even when it is also the last page.
                if (results.isFinished() || results.getQueryID() == null)
                    break;
                results = fetchNext(results.getQueryID());
            }
            CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
            // When no columns are found, the rowset has no metadata or rows, yet it is still
            // returned as a successful result.
            if (columnCount > 0) {
                RowSetMetaDataImpl md = new RowSetMetaDataImpl();
                md.setColumnCount(columnCount);
                for (int c = 1; c <= columnCount; c++) {
                    // Metadata is 1-based while element names are 0-based, so column 1 is named
                    // Column0.
                    md.setColumnName(c, COLUMN_PREFIX + (c - 1));
                    // Every column is typed VARCHAR because values arrive as text;
                    // getReportRowCountSQL reads its count from such a column with getInt.
                    md.setColumnType(c, Types.VARCHAR);
                    md.setNullable(c, ResultSetMetaData.columnNullable);
                }
                crs.setMetaData(md);
                for (List<String> row : rows) {
                    // an inserted row goes after the current one; after the last keeps the rows in order
                    crs.afterLast();
                    crs.moveToInsertRow();
                    for (int c = 1; c <= columnCount; c++) {
                        String value = (c <= row.size()) ? row.get(c - 1) : null;
                        if (value == null)
                            crs.updateNull(c);
                        else
                            crs.updateString(c, value);
                    }
                    crs.insertRow();
                    crs.moveToCurrentRow();
                }
                // Leaves the cursor before the first row, so the caller's first next() lands on
                // row one.
                crs.beforeFirst();
            }
            qrs.setResultSet(crs);
        } catch (BISvsException ex) {
            logger.severe("Logical SQL failed: " + ex.getMessage());
            qrs.setErrorCode(ex.hasCode() ? ex.getCode() : SvsMessage.QUERY_SVS_ERROR.getCode());
            qrs.setErrorMsg(ex.getMessage());
            qrs.setErrorDetail(logicalSQL);
        } catch (SQLException ex) {
            // SQL and XML parsing errors are not captured but rethrown through the framework
            // helper.
            BISvsException.throwException(ex, logger);
        } catch (XMLStreamException ex) {
            BISvsException.throwException(ex, logger);
        }
        return qrs;
    }

    public int getReportRowCount(String reportPath, int maxRows, QuerySvsOpts opts) throws BISvsException {
        
        int rowCnt = -1;
        
        try {
            ReportParams reportParams = null;
            String logicalSQL = getReportLogicalSQL(reportPath, reportParams);
            rowCnt = getReportRowCountSQL(logicalSQL, maxRows, opts);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        
        return rowCnt;
    }

    private int getReportRowCountSQL(String sql, int maxRows, QuerySvsOpts opts) throws BISvsException {
        int rowCount = 0;
        QueryResultSet queryResultSet = null;
        try {
            StringBuilder rowCountSQL = new StringBuilder();
            // The report SQL becomes a derived table, as in select count(*) from (select ...) as
            // num, so the count comes from the same logical SQL.
            rowCountSQL.append("select count(*) from (").append(sql).append(") as num");
            String newSQL = rowCountSQL.toString();
            queryResultSet = executeLogicalSQL(newSQL);
            ResultSet rs = queryResultSet.getResultSet();
            if (rs == null) {
                BISvsException.throwException("Query Failed: " + newSQL, logger);
            }
            // An empty result returns 0; otherwise the count is read from the first column.
            if (rs.next() == false)
                return rowCount;
            rowCount = rs.getInt(1);
            // A maxRows of 0 or less means no cap; otherwise the count is clamped, so 250 rows
            // with maxRows 100 gives 100, and 40 rows gives 40.
            if (maxRows <= 0)
                return rowCount;
            return (rowCount > maxRows) ? maxRows : rowCount;
        } catch (SQLException ex) {
            BISvsException.throwException(ex, logger);
        } finally {
            // Closes the result set whatever the outcome, including the early returns above.
            if (queryResultSet != null)
                queryResultSet.close();
        }
        return -1;
    }

    public int getReportRowCount(ReportDefn reportDefn, int maxRows, QuerySvsOpts opts) throws BISvsException {
        
        int rowCnt = -1;
        
        try {
            
            // A null definition is rejected; a non-null one is turned into report XML and counted
            // through getReportXMLRowCount.
            if (reportDefn == null) {
                BISvsException.throwException("Report Object not specified", logger);
            }
            
            try {
                rowCnt = getReportXMLRowCount(reportDefn.toXMLNS(), maxRows, opts);
            } catch (XMLStreamException wex) {
                BISvsException.throwException(wex, logger);
            }
            
        } catch (Exception ex) {
            // Unlike the other entry points, the exception goes to handleException without
            // SAWServicesHelper.getException.
            handleException(ex);
        }
        
        return rowCnt;
    }

    public int getReportXMLRowCount(String reportXml, int maxRows, QuerySvsOpts opts) throws BISvsException {
        int rowCount = -1;
        
        try {
            ReportParams reportParams = null;
            String logicalSQL = getReportXMLLogicalSQL(reportXml, reportParams);
            rowCount = getReportRowCountSQL(logicalSQL, maxRows, opts);
        } catch (Exception ex) {
            handleException(SAWServicesHelper.getException(ex));
        }
        
        return rowCount;
    }
    
    @Deprecated
    public List<Object> getColumnValidValues(String column, DataType dataType, String sa, Expression expn, QuerySvsOpts opts) throws BISvsException {

        List<Object> values = null;
        // A correlation ID means the caller is paging an earlier listing, so no new query is
        // built.
        String correlationId = (opts != null) ? opts.correlationId : null;

        if (correlationId != null)
        {
            values = getColumnValidValuesNext(correlationId, dataType);
        }
        else
        {
            // The caller's outputFormat is saved here because it is overwritten below and restored
            // in the finally block, which leaves the caller's opts as it was.
            String outputFormat = (opts != null) ? opts.outputFormat : null;
            opts = (opts != null) ? opts : new QuerySvsOpts();
            try {
                if (column == null || sa == null) {
                    throw new BISvsException("Invalid column/SA");
                }
                
                
                StringBuilder sql = new StringBuilder();
                // Builds select <column> saw_0 from <sa>, then an optional where clause, then
                // order by saw_0.
                sql.append("select ").append(column).append(" saw_0 from ").append(sa);
                addWhereClause(sql, expn);
                sql.append(" order by saw_0");
    
                opts.outputFormat = XMLQueryOutputFormat.SAW_ROWSET_DATA.value();
                QueryResults queryResult = executeSQLQuery(sql.toString(), opts);
                // The result list starts with the next query ID, or null when done, and
                // getColumnValidValuesNext takes that ID to continue.
                values = getQueryResultsColumnValues(queryResult, dataType, COLUMN_0);
                logger.fine("Num Valid Values: " + ((values == null) ? 0 : values.size()));
            }
            finally
            {
                if (opts != null)
                    opts.outputFormat = outputFormat;
            }
        }
        return values;
    }

    private void addWhereClause(StringBuilder sb, Expression expn) throws BISvsException {
        if (expn == null)
            return;

        String predicate = expn.getSQLPredicate();
        // A null, empty or blank predicate leaves the statement without a where clause.
        if (predicate == null || predicate.trim().length() <= 0)
            return;

        sb.append(" where ");
        sb.append(predicate);
    }

    private List<Object> getQueryResultsColumnValues(QueryResults results, DataType dataType, String colName)
    throws BISvsException {

        try {

            String rowset = results.getRowset();
            // An empty page is not returned as an empty list. The next page is fetched recursively
            // until one has data, and null is returned once the query is finished or has no ID.
            if (rowset == null || rowset.trim().length() == 0) {
                String queryId = results.getQueryID();
                if (results.isFinished() || queryId == null) {
                    return null;
                }
                return getQueryResultsColumnValues(fetchNext(queryId), dataType, colName);
            }

            List<Object> entries = null; 
            Document doc = XMLUtils.toDocFromXMLString(rowset);
            NodeList nds = doc.getElementsByTagName(colName);
            int cnt = nds.getLength();
            // A page with no matching column element yields null rather than an empty list.
            if (cnt <= 0) {
                return null;
            }

            String moreQueryId = results.getQueryID();
            // A finished query reports no continuation ID, even if the service sent one.
            if (results.isFinished()) {
                moreQueryId = null;
            }

            // first entry is the query id for fetching more rows, or null when finished
            entries = new ArrayList<Object>(cnt);
            entries.add(moreQueryId);
            for (int i = 0; i < cnt; i++) {
                Node nd = nds.item(i);
                // Elements with no text are skipped, so the list can hold fewer values than there
                // are rows.
                if (!nd.hasChildNodes())
                    continue;
                String rowValue = nd.getFirstChild().getNodeValue();
                ContextSvs ctxSvs = BISvsManager.getContextSvs();
                // Values are converted with the locale and time zone stored in the context
                // service, and the metadata time zone is passed for both zone arguments.
                TimeZone metaTZ = (TimeZone) ctxSvs.getValue("nanserver.svs.saw.metadataTimeZone");
                entries.add(dataType.getConvertedValue(rowValue, (Locale) ctxSvs.getValue("nanserver.svs.saw.metadataLocale"), metaTZ, metaTZ, null));
            }
            return entries;
        } catch (XMLStreamException mex) {
            BISvsException.throwException(mex, logger);
        }
        return null;        
    }

    @Deprecated
    public List<Object> getColumnValidValuesNext(String correlationId, DataType dataType) throws BISvsException {
        // Continues a listing from its query ID; the first entry of the result is again the next
        // ID, or null.
        return getQueryResultsColumnValues(fetchNext(correlationId), dataType, COLUMN_0);
    }

    protected void handleException(Exception ex) throws BISvsException{
        // An exception that already carries a code is rethrown with it; any other is rethrown with
        // the generic query error code and message.
        if (ex instanceof BISvsException) {
            if (((BISvsException) ex).hasCode()) {
                BISvsException.throwException(ex, logger);
            } else {
                BISvsException.throwException(ex, SvsMessage.QUERY_SVS_ERROR.getCodeAndMessage(), logger);
            }
        } else {
            BISvsException.throwException(ex, SvsMessage.QUERY_SVS_ERROR.getCodeAndMessage(), logger);
        }
    }

}
