// Stand-in presentation server: the GoDataModels server method (the data models of a report's views, computed from its XML and the result rows the catalog holds for it).
package standin.server.datamodel;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import oracle.bi.web.soap.internal.ItemInfoType;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.server.Catalog;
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
 * which holds the view's model: a cube for a table, pivot table or treemap, a chart cube for a
 * chart, gauge, funnel or micro chart, a title for a title view, a no-rows model when the result is empty; other views get no model.
 * {@code RowsPerPage} and {@code P5} (first row) select the window of row slices. A dashboard
 * folder ({@code PortalPath}, {@code Page}) is answered by its page's reports (see {@link #dashboardPage}).
 * <p>
 * For {@code Action} Prompt, promptback or PromptConstrain on a report with prompts, the answer is
 * instead its first prompt step: a list holding a list "PromptStep1" of the values of each column
 * filter prompt. {@code GetDataLayoutAction=GetPromptColumnValues} answers the values of one
 * prompt again ({@code PromptRuntimeData} as written in the prompt step), searched and paged.
 */
public class DataModelHandler implements StandInHandler
{
   public static final String SERVER_METHOD = "GoDataModels";

   /** The number of prompt values in one page of a GetPromptColumnValues answer. */
   static final int PROMPT_PAGE_SIZE = 100;

   private static final Map<String, String> VIEW_TYPES = Map.of(
         "tableView", "TABLE_VIEW",
         "pivotTableView", "PIVOT_TABLE_VIEW",
         "dvtchart", "DVT_CHART_VIEW",
         "dvtgauge", "DVT_GAUGE_VIEW",
         "dvtfunnel", "DVT_FUNNEL_VIEW",
         "dvtmicrochart", "DVT_MICRO_CHART_VIEW",
         "treemapView", "TREEMAP_VIEW",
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
      if ("GetPromptColumnValues".equals(request.param("GetDataLayoutAction")))
         return promptValues(request, user);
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
         CatalogItem layout = server.getCatalog().get(Catalog.child(path, "dashboard layout"));
         if (layout != null && layout.getXml() != null)
            return dashboardPage(request, path, layout.getXml());
         if (item == null || item.getXml() == null)
            throw StandInFault.notFound(path);
         reportXml = item.getXml();
         reportName = item.getCaption();
         rows = item.getRows();
      }
      ReportViews report = new ReportViews(reportXml(request, reportXml), server.getSubjectAreas());
      List<String[]> result = rows(request, report, rows != null ? alignRows(report.columns, report, rows)
            : findRows(user, report.columns));

      String action = request.param("Action");
      if ("Prompt".equals(action) || "promptback".equals(action) || "PromptConstrain".equals(action))
      {
         List<List<ReportViews.Prompt>> steps = report.promptSteps(server.getSubjectAreas());
         if (!steps.isEmpty())
            return promptStep(request, reportName, rows != null ? request.param("PortalPath") : null, steps.get(0), user);
      }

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
      writeTrailer(w, request);
      return RpcReply.binary(w.toByteArray());
   }

   /**
    * A dashboard's page ({@code Page}, else its first): a list holding the answer for each report
    * the page's layout references, in layout order, each answered as a report is.
    */
   private RpcReply dashboardPage(RpcRequest request, String dashboard, String layoutXml)
   {
      String page = request.param("Page");
      if (page == null || page.isEmpty())
      {
         Element ref = ReportViews.descendant(ReportViews.parse(layoutXml), "dashboardPageRef");
         if (ref == null)
            throw StandInFault.notFound(dashboard);
         page = ref.getAttribute("path");
      }
      NodeList refs = ReportViews.parse(server.getCatalog().require(Catalog.child(dashboard, page)).getXml())
            .getElementsByTagNameNS("*", "reportRef");
      List<Map<String, String>> reports = new ArrayList<>();
      for (int i = 0; i < refs.getLength(); i++)
      {
         Map<String, String> params = new LinkedHashMap<>(request.getParams());
         params.put("PortalPath", ((Element) refs.item(i)).getAttribute("path"));
         params.put("reloadTargets", "all");
         reports.add(params);
      }
      return answers(request, page, reports);
   }

   /**
    * A list holding the answer to a request of each of the given parameters, in order: their
    * model trees, each without its message header and trailer.
    */
   RpcReply answers(RpcRequest request, String modelId, List<Map<String, String>> requests)
   {
      String state = "multi";
      ModelWriter trailer = new ModelWriter();
      trailer.writeTrailer("", "", state);
      int trailerLength = trailer.toByteArray().length;
      ModelWriter w = new ModelWriter();
      w.writeHeader();
      w.writeListHeader(modelId, "", "", requests.size());
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      body.writeBytes(w.toByteArray());
      for (Map<String, String> params : requests)
      {
         params.put("ViewState", state);
         params.remove("ViewID");
         byte[] one = dataModels(new RpcRequest(request.getMethod(), params, Map.of(), request.getSessionId())).getBody();
         // the model tree, without the message header (two ints) and the trailer
         body.write(one, 8, one.length - 8 - trailerLength);
      }
      ModelWriter end = new ModelWriter();
      end.writeTrailer("", "", "");
      body.writeBytes(end.toByteArray());
      return RpcReply.binary(body.toByteArray());
   }

   /** The report XML the answer is computed from, as the request's action leaves it (here unchanged). */
   String reportXml(RpcRequest request, String reportXml)
   {
      return reportXml;
   }

   /** The result rows the answer is computed from, as the request's action leaves them (here all). */
   List<String[]> rows(RpcRequest request, ReportViews report, List<String[]> rows)
   {
      return rows;
   }

   /** The rows (values of the given columns first) that the request's selections of those columns hold for (here all). */
   List<String[]> selected(RpcRequest request, List<Column> columns, List<String[]> rows)
   {
      return rows;
   }

   /**
    * The first prompt step of the report: a list "PromptStep1" holding the values of each column
    * filter prompt, the default values selected; a constrained prompt lists the values on the rows
    * that the request's selections of the prompts constraining it hold for.
    */
   private RpcReply promptStep(RpcRequest request, String reportName, String path, List<ReportViews.Prompt> prompts, User user)
   {
      ModelWriter w = new ModelWriter();
      w.writeHeader();
      w.writeListHeader(reportName, "", "REPORT", 1);
      w.writeListHeader(reportName, "", "", 1);
      w.writeListHeader("PromptStep1", "", "", prompts.size());
      for (int i = 0; i < prompts.size(); i++)
      {
         ReportViews.Prompt p = prompts.get(i);
         JSONObject runtime = new JSONObject();
         JSONObject json = new JSONObject();
         try
         {
            runtime.put("path", path == null ? "" : path);
            runtime.put("formula", p.column.formula);
            json.put("label", p.column.displayName);
            json.put("formula", p.column.formula);
            json.put("operator", p.operator);
         }
         catch (JSONException e)
         {
            throw new IllegalStateException(e);
         }
         List<Column> asking = new ArrayList<>();
         for (int j : p.constrainedBy)
            asking.add(prompts.get(j).column);
         asking.add(p.column);
         w.writeNodeHeader(ModelWriter.KIND_PROMPT_LIST, "prompt" + i, "", "");
         w.writePromptList(i, p.column.type, columnValues(request, user, path, asking), p.defaults, p.constrainedBy,
               runtime.toString(), json.toString());
      }
      writeTrailer(w, request);
      return RpcReply.binary(w.toByteArray());
   }

   /**
    * The values of a prompt (PromptRuntimeData as written in the prompt step) that match the search
    * (PromptSearchOperator, PromptSearchString1), the page PromptSearchDataStartingPage (from 0) of
    * PROMPT_PAGE_SIZE values.
    */
   private RpcReply promptValues(RpcRequest request, User user)
   {
      String path, formula;
      try
      {
         JSONObject runtime = new JSONObject(request.param("PromptRuntimeData"));
         path = runtime.optString("path", "");
         formula = runtime.getString("formula");
      }
      catch (JSONException | NullPointerException e)
      {
         throw new StandInFault(null, "Invalid prompt runtime data: " + request.param("PromptRuntimeData"));
      }
      ReportViews report = null;
      if (!path.isEmpty())
      {
         server.checkAccess(user, path);
         report = new ReportViews(server.getCatalog().require(path).getXml(), server.getSubjectAreas());
      }
      Column column = report != null ? report.column("prompt", formula, null, server.getSubjectAreas())
            : new Column("prompt", formula, formula, ColumnType.VARCHAR, null);
      List<String> values = new ArrayList<>();
      String op = request.param("PromptSearchOperator");
      String search = request.param("PromptSearchString1");
      for (String v : columnValues(request, user, path.isEmpty() ? null : path, List.of(column)))
         if (op == null || search == null || matches(v, op.trim().toLowerCase(), search, column.type))
            values.add(v);
      int page = intParam(request, "PromptSearchDataStartingPage", 0);
      int from = Math.min(values.size(), page * PROMPT_PAGE_SIZE);
      List<String> shown = values.subList(from, Math.min(values.size(), from + PROMPT_PAGE_SIZE));
      ModelWriter w = new ModelWriter();
      w.writeHeader();
      w.writeListHeader("prompt", "", "", 1);
      w.writeNodeHeader(ModelWriter.KIND_PROMPT_LIST, "prompt", "", "");
      w.writePromptList(0, column.type, shown, new ArrayList<>(), List.of(), request.param("PromptRuntimeData"), "{}");
      writeTrailer(w, request);
      return RpcReply.binary(w.toByteArray());
   }

   private static boolean matches(String value, String op, String search, ColumnType type)
   {
      switch (op)
      {
         case "=": case "in": return value.equals(search);
         case "<>": case "not in": return !value.equals(search);
         case "like": return like(value, search);
         case "not like": return !like(value, search);
         case "is null": return value.isEmpty();
         case "is not null": return !value.isEmpty();
         default:
         {
            int c = type.isNumeric() ? new BigDecimal(value.trim()).compareTo(new BigDecimal(search.trim())) : value.compareTo(search);
            return op.equals("<") ? c < 0 : op.equals(">") ? c > 0 : op.equals("<=") ? c <= 0 : op.equals(">=") ? c >= 0 : true;
         }
      }
   }

   /** A like pattern: % any text, _ one character; a pattern without % matches anywhere in the value. */
   private static boolean like(String value, String pattern)
   {
      String p = pattern.contains("%") ? pattern : "%" + pattern + "%";
      StringBuilder re = new StringBuilder("(?i)");
      for (char ch : p.toCharArray())
         re.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
      return value.matches(re.toString());
   }

   /**
    * The distinct values of the last column asked for, in row order, on the rows that the request's
    * selections of the other columns hold for: from the report's rows, else from a catalog report
    * holding them.
    */
   private List<String> columnValues(RpcRequest request, User user, String path, List<Column> asking)
   {
      int last = asking.size() - 1;
      List<String[]> rows = null;
      if (path != null)
      {
         CatalogItem item = server.getCatalog().resolve(server.getCatalog().require(path));
         if (item.getRows() != null)
            rows = alignRows(asking, new ReportViews(item.getXml(), server.getSubjectAreas()), item.getRows());
      }
      if (rows == null)
         rows = findRows(user, asking);
      LinkedHashSet<String> values = new LinkedHashSet<>();
      for (String[] r : selected(request, asking.subList(0, last), rows))
         if (r[last] != null && !r[last].isEmpty())
            values.add(r[last]);
      return new ArrayList<>(values);
   }

   private void writeTrailer(ModelWriter w, RpcRequest request)
   {
      String state = request.param("ViewState");
      w.writeTrailer("", request.param("ViewID") == null ? "" : request.param("ViewID"),
            state == null || state.isEmpty() || "null".equals(state) ? "state" + states.incrementAndGet() : state);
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
      else if (v.type.startsWith("dvt"))
      {
         cube = chartCube(report, v, rows, start, windowSize);
         gaugeRanges(v.element, cube.formatSpec);
         chart = true;
      }
      else if ("treemapView".equals(v.type))
         cube = treemapCube(report, v, rows, start, windowSize);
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

   /**
    * A chart, laid out as the chart composers read it: the series generators on the row edge (the
    * series edge), the categories on the column edge (the group edge); the measure layer goes with
    * the edge whose selection holds the measure labels (the series when none does).
    */
   private static Cube chartCube(ReportViews report, ReportViews.View v, List<String[]> rows, int start, int windowSize)
   {
      Element selections = ReportViews.child(v.element, "selections");
      Element categories = ReportViews.child(selections, "categories");
      List<Column> colDims = columns(report, ReportViews.columnRefs(categories));
      List<Column> rowDims = columns(report, ReportViews.columnRefs(ReportViews.child(selections, "seriesGenerators")));
      List<Column> measures = columns(report, ReportViews.columnRefs(ReportViews.child(selections, "measures")));
      boolean labelsOnCategories = categories != null && ReportViews.child(categories, "measureLabels") != null;
      return new Cube(v.name, v.name, rowDims, colDims, measures, report.columns, rows, start, windowSize,
            !labelsOnCategories);
   }

   /** The color, low and high of each gauge range of the view's format, as format spec properties gaugeRange[i]... */
   private static void gaugeRanges(Element view, Map<String, String> spec)
   {
      Element properties = ReportViews.child(view, "gaugeProperties");
      NodeList ranges = properties == null ? null : properties.getElementsByTagNameNS("*", "colorRange");
      for (int i = 0; ranges != null && i < ranges.getLength(); i++)
      {
         Element range = (Element) ranges.item(i);
         String key = "gaugeRange[" + i + "]";
         spec.put(key + "color", range.getAttribute("color"));
         spec.put(key + "rangeLow", ReportViews.text(ReportViews.descendant(ReportViews.child(range, "rangeLow"), "expr")));
         spec.put(key + "rangeHigh", ReportViews.text(ReportViews.descendant(ReportViews.child(range, "rangeHigh"), "expr")));
      }
   }

   /** A treemap: its group-by layers on the row edge, the measures its definition names on the column edge. */
   private static Cube treemapCube(ReportViews report, ReportViews.View v, List<String[]> rows, int start, int windowSize)
   {
      return new Cube(v.name, v.name, columns(report, ReportViews.columnIds(ReportViews.child(v.element, "edges"), "edgeLayer")),
            new ArrayList<>(), columns(report, ReportViews.columnIds(ReportViews.child(v.element, "measuresList"), "measure")),
            report.columns, rows, start, windowSize);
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
         if (path.contains("v:"))
            names.add(viewName(path));
      return names.isEmpty() ? null : names;
   }

   /** The view name of a path ("...~v:NAME", up to the next "~"), else the path itself. */
   static String viewName(String path)
   {
      if (path == null)
         return null;
      int v = path.lastIndexOf("v:");
      return v >= 0 ? path.substring(v + 2).split("~")[0] : path;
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
   private static List<String[]> alignRows(List<Column> asking, ReportViews holder, List<List<String>> rows)
   {
      if (rows.isEmpty())
         return new ArrayList<>();
      List<String> header = rows.get(0);
      int[] index = new int[asking.size()];
      for (int k = 0; k < index.length; k++)
      {
         Column want = asking.get(k);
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
   private List<String[]> findRows(User user, List<Column> asking)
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
