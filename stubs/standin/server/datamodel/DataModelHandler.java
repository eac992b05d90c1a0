// Stand-in presentation server: the GoDataModels server method (the data models of a report's views, computed from its XML and the result rows the catalog holds for it).
package standin.server.datamodel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import oracle.bi.web.soap.internal.ItemInfoType;

import org.w3c.dom.Element;

import standin.server.CatalogItem;
import standin.server.RpcReply;
import standin.server.RpcRequest;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;
import standin.server.User;

/**
 * Answers GoDataModels for a report, named by {@code PortalPath} (a catalog report, whose
 * {@code NAME.rows.csv} holds its result rows) or given as {@code ReportXML} (its rows are taken
 * from a catalog report whose criteria hold every column it asks for). The answer (see
 * {@link ModelWriter}) is a list holding one list for the report's compound view, which holds one
 * list per view asked for ({@code reloadTargets}: "all" or paths ending in {@code v:VIEWNAME}),
 * which holds the view's model: a cube for a table or pivot table, a chart cube for a chart, a
 * title for a title view, a no-rows model when the result is empty; other views get no model.
 * {@code RowsPerPage} and {@code P5} (first row) select the window of row slices.
 */
public class DataModelHandler implements StandInHandler
{
   public static final String SERVER_METHOD = "GoDataModels";

   private static final Map<String, String> VIEW_TYPES = Map.of(
         "tableView", "TABLE_VIEW",
         "pivotTableView", "PIVOT_TABLE_VIEW",
         "dvtchart", "DVT_CHART_VIEW",
         "titleView", "TITLE_VIEW",
         "compoundView", "COMPOUND_VIEW");

   private final AtomicLong states = new AtomicLong();
   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addRpcMethod(SERVER_METHOD, this::dataModels);
   }

   RpcReply dataModels(RpcRequest request)
   {
      User user = server.session(request.getSessionId()).getUser();
      String reportXml = request.param("ReportXML");
      String reportName;
      List<List<String>> rows;
      if (reportXml != null && !reportXml.isEmpty())
      {
         reportName = "report";
         rows = null;
      }
      else
      {
         String path = request.param("PortalPath");
         if (path == null || path.isEmpty())
            throw new StandInFault(null, "No report given");
         server.checkAccess(user, path);
         CatalogItem item = server.getCatalog().resolve(server.getCatalog().require(path));
         if (item == null || item.getXml() == null)
            throw StandInFault.notFound(path);
         reportXml = item.getXml();
         reportName = item.getCaption();
         rows = item.getRows();
      }
      ReportViews report = new ReportViews(reportXml, server.getSubjectAreas());
      List<String[]> result = rows != null ? alignRows(report, report, rows) : findRows(user, report);

      Set<String> targets = targets(request.param("reloadTargets"));
      List<ReportViews.View> shown = new ArrayList<>();
      for (ReportViews.View v : report.shownViews())
         if (targets == null || targets.contains(v.name))
            shown.add(v);

      int windowSize = intParam(request, "RowsPerPage", 0);
      int start = intParam(request, "P5", 0);
      ModelWriter w = new ModelWriter();
      w.writeHeader();
      w.writeListHeader(reportName, "", "REPORT", 1);
      String compound = report.compoundViewName();
      w.writeListHeader(compound == null ? "compoundView!1" : compound, "", "COMPOUND_VIEW", shown.size());
      for (ReportViews.View v : shown)
         writeView(w, report, reportName, v, result, start, windowSize);
      String state = request.param("ViewState");
      w.writeTrailer("", request.param("ViewID") == null ? "" : request.param("ViewID"),
            state == null || state.isEmpty() ? "state" + states.incrementAndGet() : state);
      return RpcReply.binary(w.toByteArray());
   }

   private void writeView(ModelWriter w, ReportViews report, String reportName, ReportViews.View v, List<String[]> rows,
         int start, int windowSize)
   {
      String viewId = "o:go~r:report~v:" + v.name;
      String viewType = VIEW_TYPES.getOrDefault(v.type, "");
      Cube cube = null;
      boolean chart = false;
      if ("tableView".equals(v.type) || "pivotTableView".equals(v.type))
         cube = tableCube(report, v, rows, start, windowSize);
      else if ("dvtchart".equals(v.type))
      {
         cube = chartCube(report, v, rows, start, windowSize);
         chart = true;
      }
      else if ("titleView".equals(v.type))
      {
         w.writeListHeader(v.name, viewId, viewType, 1);
         w.writeNodeHeader(ModelWriter.KIND_TITLE, "", viewId, viewType);
         writeTitle(w, reportName, v.element);
         return;
      }
      if (cube == null)
      {
         w.writeListHeader(v.name, viewId, viewType, 0);
         return;
      }
      w.writeListHeader(v.name, viewId, viewType, 1);
      if (cube.totalRows == 0)
      {
         w.writeNodeHeader(ModelWriter.KIND_NO_ROWS, v.name, viewId, viewType);
         return;
      }
      w.writeNodeHeader(chart ? ModelWriter.KIND_CHART_CUBE : ModelWriter.KIND_CUBE, "", viewId, viewType);
      w.writeCube(cube);
   }

   /**
    * A table or pivot table: the columns of the column edge go to the column edge, those of the
    * other edges to the row edge, measures to the measure layer; with no edge layers, every
    * criteria column.
    */
   private static Cube tableCube(ReportViews report, ReportViews.View v, List<String[]> rows, int start, int windowSize)
   {
      List<Column> rowDims = new ArrayList<>(), colDims = new ArrayList<>(), measures = new ArrayList<>();
      boolean any = false;
      for (Element edge : ReportViews.children(ReportViews.child(v.element, "edges"), "edge"))
      {
         boolean onColumns = "column".equals(edge.getAttribute("axis"));
         for (Element layer : ReportViews.children(ReportViews.child(edge, "edgeLayers"), "edgeLayer"))
         {
            Column c = report.column(layer.getAttribute("columnID"));
            if (c == null)
               continue;
            any = true;
            (c.isMeasure() ? measures : onColumns ? colDims : rowDims).add(c);
         }
      }
      if (!any)
         for (Column c : report.columns)
            (c.isMeasure() ? measures : rowDims).add(c);
      return new Cube(v.name, v.name, rowDims, colDims, measures, report.columns, rows, start, windowSize);
   }

   /** A chart: categories on the row edge, series generators on the column edge, then the measures. */
   private static Cube chartCube(ReportViews report, ReportViews.View v, List<String[]> rows, int start, int windowSize)
   {
      Element selections = ReportViews.child(v.element, "selections");
      List<Column> rowDims = columns(report, ReportViews.columnRefs(ReportViews.child(selections, "categories")));
      List<Column> colDims = columns(report, ReportViews.columnRefs(ReportViews.child(selections, "seriesGenerators")));
      List<Column> measures = columns(report, ReportViews.columnRefs(ReportViews.child(selections, "measures")));
      return new Cube(v.name, v.name, rowDims, colDims, measures, report.columns, rows, start, windowSize);
   }

   private static List<Column> columns(ReportViews report, List<String> ids)
   {
      List<Column> result = new ArrayList<>();
      for (String id : ids)
      {
         Column c = report.column(id);
         if (c != null && !result.contains(c))
            result.add(c);
      }
      return result;
   }

   /**
    * The title (the title element's text, else the report name unless includeName is false), the
    * subtitle, the logo URL and, when startedDisplay asks for it, the time of the answer.
    */
   private void writeTitle(ModelWriter w, String reportName, Element view)
   {
      String title = ReportViews.text(ReportViews.child(view, "title"));
      if (title == null || title.isEmpty())
         title = "false".equals(view.getAttribute("includeName")) ? null : reportName;
      String subTitle = ReportViews.text(ReportViews.child(view, "subTitle"));
      String logo = view.getAttribute("logoUrl");
      String started = view.getAttribute("startedDisplay");
      String created = null;
      if (!started.isEmpty() && !"none".equals(started))
      {
         String pattern = "time".equals(started) ? "HH:mm:ss" : "date".equals(started) ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
         SimpleDateFormat f = new SimpleDateFormat(pattern);
         f.setTimeZone(TimeZone.getTimeZone(server.getDataTimeZone()));
         created = f.format(new Date());
      }
      w.writeTitle(title, subTitle == null || subTitle.isEmpty() ? null : subTitle, logo.isEmpty() ? null : logo, created);
   }

   /** The view names of the reload targets, or null for all. */
   private static Set<String> targets(String reloadTargets)
   {
      if (reloadTargets == null || reloadTargets.isEmpty() || "all".equals(reloadTargets))
         return null;
      Set<String> names = new LinkedHashSet<>();
      for (String path : reloadTargets.split(","))
      {
         int v = path.lastIndexOf("v:");
         if (v >= 0)
            names.add(path.substring(v + 2));
      }
      return names.isEmpty() ? null : names;
   }

   private static int intParam(RpcRequest request, String name, int defaultValue)
   {
      String v = request.param(name);
      try
      {
         return v == null || v.trim().isEmpty() || "null".equals(v) ? defaultValue : Integer.parseInt(v.trim());
      }
      catch (NumberFormatException e)
      {
         return defaultValue;
      }
   }

   /**
    * The rows of a catalog report, one value per column of the asking report. A header names a
    * column by its id, its column name or its heading; a header that names none stands for the
    * column at its position. Null when a column of the asking report is not among them.
    */
   private static List<String[]> alignRows(ReportViews asking, ReportViews holder, List<List<String>> rows)
   {
      if (rows.isEmpty())
         return new ArrayList<>();
      List<String> header = rows.get(0);
      int[] index = new int[asking.columns.size()];
      for (int k = 0; k < index.length; k++)
      {
         Column want = asking.columns.get(k);
         index[k] = -1;
         for (int h = 0; h < holder.columns.size() && index[k] < 0; h++)
         {
            Column held = holder.columns.get(h);
            if (held.formula != null && same(held.formula, want.formula))
               index[k] = headerIndex(header, held, h, holder.columns.size());
         }
         if (index[k] < 0)
            return null;
      }
      List<String[]> result = new ArrayList<>();
      for (List<String> row : rows.subList(1, rows.size()))
      {
         String[] r = new String[index.length];
         for (int k = 0; k < index.length; k++)
            r[k] = index[k] < row.size() ? row.get(index[k]) : null;
         result.add(r);
      }
      return result;
   }

   private static int headerIndex(List<String> header, Column c, int position, int columnCount)
   {
      String name = ReportViews.columnName(c);
      for (int i = 0; i < header.size(); i++)
      {
         String h = header.get(i).trim();
         if (h.equals(c.id) || h.equals(name) || h.equals(c.displayName) || h.equals(c.formula))
            return i;
      }
      return header.size() == columnCount ? position : -1;
   }

   private static boolean same(String f1, String f2)
   {
      return f2 != null && f1.replaceAll("\\s+", "").equals(f2.replaceAll("\\s+", ""));
   }

   /** The rows for a report given as XML: those of the first catalog report that holds all its columns. */
   private List<String[]> findRows(User user, ReportViews asking)
   {
      List<CatalogItem> pending = new ArrayList<>(server.getCatalog().children("/"));
      while (!pending.isEmpty())
      {
         CatalogItem item = pending.remove(0);
         try
         {
            server.checkAccess(user, item.getPath());
         }
         catch (StandInFault f)
         {
            continue;
         }
         if (item.getType() == ItemInfoType.FOLDER)
            pending.addAll(server.getCatalog().children(item.getPath()));
         else if (item.getRows() != null && item.getXml() != null)
         {
            ReportViews holder;
            try
            {
               holder = new ReportViews(item.getXml(), server.getSubjectAreas());
            }
            catch (StandInFault f)
            {
               continue;
            }
            List<String[]> rows = alignRows(asking, holder, item.getRows());
            if (rows != null)
               return rows;
         }
      }
      return new ArrayList<>();
   }
}
