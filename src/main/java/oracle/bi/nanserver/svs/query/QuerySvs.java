/*
 * Declares the remotable query service: running logical SQL or saved and inline reports, paging
 * through results, cancelling, counting rows, writing back report data and listing a column's
 * valid values. Paged calls hand back a query ID that fetchNext or cancelQuery takes to continue
 * or stop the same query.
 */
package oracle.bi.nanserver.svs.query;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.web.soap.internal.ErrorInfo;
import oracle.bi.web.soap.internal.QueryResults;
import oracle.bi.web.soap.internal.ReportParams;

@Service
@Remotable(true)
public interface QuerySvs extends BISvs {

    public void cancelQuery(String queryId) throws BISvsException;

    public QueryResults executeSQLQuery(String SQL, QuerySvsOpts opts) throws BISvsException;

    /**
     * Takes the query ID from an earlier page and returns the next page of that query.
     */
    public QueryResults fetchNext(String queryId) throws BISvsException;
    
    public List<ErrorInfo> executeReportWriteback(String reportPath, String writebackData) throws BISvsException;
    
    public String getReportLogicalSQL(String reportPath, ReportParams params) throws BISvsException;

    public String getReportXMLLogicalSQL(String reportXml, ReportParams params) throws BISvsException;
    
    public QueryResultSet executeReportQuery(String reportPath, QuerySvsOpts opts) throws BISvsException;

    public QueryResultSet executeReportXMLQuery(String reportXml, QuerySvsOpts opts) throws BISvsException;
    
    public int getReportRowCount(String reportPath, int maxRows, QuerySvsOpts opts) throws BISvsException;

    public int getReportXMLRowCount(String reportXml, int maxRows, QuerySvsOpts opts) throws BISvsException;
    
    public int getReportRowCount(ReportDefn reportDefn, int maxRows, QuerySvsOpts opts) throws BISvsException;

    /**
     * When opts carries a correlationId, the implementation continues that earlier listing instead
     * of starting a new query.
     */
    public List<Object> getColumnValidValues(String column, DataType dataType, String sa, Expression expression, QuerySvsOpts opts) throws BISvsException;

    public List<Object> getColumnValidValuesNext(String correlationId, DataType dataType) throws BISvsException;
}
