// Stand-in for the presentation server's query (XML view) service port.
package oracle.bi.web.soap.internal;

import java.util.List;

public interface XmlViewServiceSoap
{
   void cancelQuery(String queryID, String sessionID);

   QueryResults executeSQLQuery(String sql, XMLQueryOutputFormat outputFormat, XMLQueryExecutionOptions executionOptions, String sessionID);

   List<ErrorInfo> executeWriteback(ReportRef report, String writebackXML, String sessionID);

   QueryResults executeXMLQuery(ReportRef report, XMLQueryOutputFormat outputFormat, XMLQueryExecutionOptions executionOptions, ReportParams reportParams, String sessionID);

   QueryResults fetchNext(String queryID, String sessionID);

   String upgradeXML(String xml, String sessionID);
}
