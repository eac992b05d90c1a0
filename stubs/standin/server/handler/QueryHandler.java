// Stand-in presentation server: query answers (SQL queries paged by query id, cancel, report writeback, report logical SQL).
package standin.server.handler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bi.web.soap.internal.ErrorInfo;
import oracle.bi.web.soap.internal.QueryResults;
import oracle.bi.web.soap.internal.ReportParams;
import oracle.bi.web.soap.internal.ReportRef;
import oracle.bi.web.soap.internal.XMLQueryExecutionOptions;
import oracle.bi.web.soap.internal.XMLQueryOutputFormat;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import standin.server.CatalogItem;
import standin.server.Session;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;

/**
 * A query's rows are computed when it is executed ({@link LogicalSql}) and handed out a page
 * ({@code maxRowsPerPage}, default 256) at a time as {@code <rowset><Row><Column0>..</Column0>..</Row>..</rowset>}
 * (a null is an empty element). An asynchronous execution answers with the query id only (no
 * rowset, not finished); the rows then come with fetchNext. A query is forgotten once its last
 * page is sent or it is cancelled.
 *
 * <p>Writeback XML: {@code <writeback><row><key columnID="c1">East</key><value columnID="c2">500</value></row>..</writeback>}.
 * Each row sets the value columns of the report's result rows whose key columns hold the key
 * values; a row that matches none, or names a column the report does not have, gives an ErrorInfo.</p>
 */
public class QueryHandler implements StandInHandler
{
   static final int DEFAULT_PAGE = 256;

   private StandInServer server;
   private final Map<String, Query> queries = new ConcurrentHashMap<>();
   private final AtomicLong nextId = new AtomicLong(1);

   private static final class Query
   {
      final String id;
      final String sessionId;
      final List<List<String>> rows;
      final int pageSize;
      int next;

      Query(String id, String sessionId, List<List<String>> rows, int pageSize)
      {
         this.id = id;
         this.sessionId = sessionId;
         this.rows = rows;
         this.pageSize = pageSize;
      }
   }

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addSoapHandler("XmlViewServiceSoap", this);
      server.addSoapHandler("ReportEditingServiceSoap", this);
   }

   public QueryResults executeSQLQuery(String sql, XMLQueryOutputFormat outputFormat,
         XMLQueryExecutionOptions executionOptions, String sessionID)
   {
      Session session = server.session(sessionID);
      // Unlike the Oracle BI XML view service, which answers SAW_ROWSET_SCHEMA with the rowset's
      // XML schema, this stub rejects that format. It treats any other format,
      // SAW_ROWSET_SCHEMA_AND_DATA included, as data only, so no inline schema is sent.
      if (outputFormat == XMLQueryOutputFormat.SAW_ROWSET_SCHEMA)
         throw new StandInFault(null, "executeSQLQuery answers rowset data only");
      LogicalSql.Result result = LogicalSql.execute(server, session.getUser(), sql);
      int pageSize = executionOptions == null || executionOptions.getMaxRowsPerPage() <= 0 ? DEFAULT_PAGE
            : executionOptions.getMaxRowsPerPage();
      Query q = new Query("q" + nextId.getAndIncrement(), sessionID, result.rows, pageSize);
      queries.put(q.id, q);
      if (executionOptions != null && executionOptions.isAsync())
      {
         QueryResults started = new QueryResults();
         started.setQueryID(q.id);
         return started;
      }
      return page(q);
   }

   public QueryResults fetchNext(String queryID, String sessionID)
   {
      server.session(sessionID);
      Query q = queryID == null ? null : queries.get(queryID);
      if (q == null || !q.sessionId.equals(sessionID))
         throw new StandInFault(null, "No such query: " + queryID + " (finished, cancelled or never started)");
      return page(q);
   }

   public void cancelQuery(String queryID, String sessionID)
   {
      server.session(sessionID);
      Query q = queryID == null ? null : queries.get(queryID);
      if (q != null && q.sessionId.equals(sessionID))
         queries.remove(queryID);
   }

   private QueryResults page(Query q)
   {
      // The Oracle BI rowset element carries the XML for Analysis rowset namespace. This stub
      // writes a bare rowset with no namespace and no schema.
      StringBuilder sb = new StringBuilder("<rowset>");
      synchronized (q)
      {
         int end = Math.min(q.rows.size(), q.next + q.pageSize);
         for (List<String> row : q.rows.subList(q.next, end))
         {
            sb.append("<Row>");
            for (int i = 0; i < row.size(); i++)
            {
               String tag = "Column" + i;
               if (row.get(i) == null)
                  sb.append('<').append(tag).append("/>");
               else
                  sb.append('<').append(tag).append('>').append(escape(row.get(i))).append("</").append(tag).append('>');
            }
            sb.append("</Row>");
         }
         q.next = end;
      }
      QueryResults r = new QueryResults();
      r.setQueryID(q.id);
      r.setRowset(sb.append("</rowset>").toString());
      r.setFinished(q.next >= q.rows.size());
      if (r.isFinished())
         queries.remove(q.id);
      return r;
   }

   static String escape(String s)
   {
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   public String generateReportSQL(ReportRef report, ReportParams reportParams, String sessionID)
   {
      Session session = server.session(sessionID);
      return ReportSource.load(server, session.getUser(), report).sql();
   }

   public List<ErrorInfo> executeWriteback(ReportRef report, String writebackXML, String sessionID)
   {
      Session session = server.session(sessionID);
      if (report == null || report.getReportPath() == null)
         throw new StandInFault(null, "Writeback needs a saved report");
      ReportSource source = ReportSource.load(server, session.getUser(), report);
      CatalogItem item = source.item;
      Element root = parse(writebackXML);
      List<ErrorInfo> errors = new ArrayList<>();
      synchronized (server.getCatalog())
      {
         List<List<String>> csv = item.getRows();
         if (csv == null)
            throw new StandInFault(StandInFault.ODBC_ERROR, "The report " + report.getReportPath() + " has no data to write back to");
         List<Integer> mapping = new ArrayList<>();
         LogicalSql.rowsOf(source, csv, mapping);
         List<List<String>> updated = new ArrayList<>();
         for (List<String> line : csv)
            updated.add(new ArrayList<>(line));
         int rowNo = 0;
         for (Element row : elements(root, "row"))
         {
            rowNo++;
            List<Integer> keys = new ArrayList<>();
            List<String> keyValues = new ArrayList<>();
            List<Integer> values = new ArrayList<>();
            List<String> newValues = new ArrayList<>();
            String unknown = null;
            for (Element cell : elements(row, null))
            {
               int index = source.indexOf(cell.getAttribute("columnID"));
               int csvIndex = index < 0 ? -1 : mapping.get(index);
               if (csvIndex < 0)
               {
                  unknown = cell.getAttribute("columnID");
                  break;
               }
               boolean key = "key".equals(cell.getLocalName());
               (key ? keys : values).add(csvIndex);
               (key ? keyValues : newValues).add(cell.getTextContent());
            }
            if (unknown != null)
            {
               errors.add(error("UnknownColumn", "Row " + rowNo + ": the report has no column " + unknown));
               continue;
            }
            int matched = 0;
            for (List<String> line : updated.subList(1, updated.size()))
            {
               boolean match = true;
               for (int k = 0; k < keys.size() && match; k++)
                  match = LogicalSql.compare(cell(line, keys.get(k)), keyValues.get(k)) == 0;
               if (!match)
                  continue;
               matched++;
               for (int v = 0; v < values.size(); v++)
               {
                  while (line.size() <= values.get(v))
                     line.add("");
                  line.set(values.get(v), newValues.get(v));
               }
            }
            if (matched == 0)
               errors.add(error("NoMatchingRow", "Row " + rowNo + ": no result row holds the key values " + keyValues));
         }
         item.setRows(updated);
         item.touch(session.getUser().getName(), System.currentTimeMillis());
      }
      return errors;
   }

   private static String cell(List<String> line, int index)
   {
      return index < line.size() && !line.get(index).isEmpty() ? line.get(index) : null;
   }

   private static ErrorInfo error(String code, String message)
   {
      ErrorInfo e = new ErrorInfo();
      e.setCode(code);
      e.setMessage(message);
      return e;
   }

   private static Element parse(String xml)
   {
      try
      {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         f.setNamespaceAware(true);
         f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml == null ? "" : xml)));
         return doc.getDocumentElement();
      }
      catch (Exception e)
      {
         throw new StandInFault(null, "Invalid writeback XML: " + e.getMessage());
      }
   }

   /** Child elements by local name (any name when null). */
   private static List<Element> elements(Element parent, String localName)
   {
      List<Element> result = new ArrayList<>();
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
            result.add((Element) n);
      return result;
   }
}
