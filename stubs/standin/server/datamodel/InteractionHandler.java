// Stand-in presentation server: the interaction actions of GoDataModels (prompts, filters, filter controls, scroll, view selector, drill, page edge, multi-report lists of values).
package standin.server.datamodel;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;
import oracle.bi.web.soap.internal.SATable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import standin.server.CatalogItem;
import standin.server.RpcReply;
import standin.server.RpcRequest;
import standin.server.StandInFault;
import standin.server.StandInServer;
import standin.server.User;

/**
 * Answers GoDataModels like {@link DataModelHandler}, with the report and its rows as the
 * request's {@code Action} leaves them:
 * <ul>
 * <li>PromptFinish, applyFilter, Prompt, PromptConstrain, filterControlApply: the rows are those
 * the selections in {@code P0} (a sawx expression: comparison, list, logical) hold for; a
 * condition on a column the report lacks does not narrow them.</li>
 * <li>updateReport: each view's page edge state (QDR member groups) narrows the rows.</li>
 * <li>ViewSelChanged: a view selector in a compound view shows the view {@code P6} names (a view
 * name or the index of the selector's item), else its first item.</li>
 * <li>drillSvr: {@code ParamList} names edge (0 column, 1 row), layer, slice and drill type of a
 * table or pivot table view ({@code ViewID}); "down"/"insert" add the next hierarchy level of the
 * layer's column after it, "replace" puts it in its place, and these keep the rows of the
 * member drilled on; "up" puts the previous level in its place.</li>
 * <li>filterControlDataModel: the filter controls of the canvas asked for, each with its current
 * values (its default values) as runtime data.</li>
 * <li>{@code GetDataLayoutAction=GetMultiReports}: one answer per report of {@code MultiReportXml},
 * each for the view its {@code reportView} names.</li>
 * </ul>
 * Prompt and promptback step through the report's prompt steps (see {@link #promptStep}); the
 * step itself is written as the data-model answer writes a report's first step.
 * Scroll needs nothing more than the window ({@code P5}) the data-model answer already takes. A
 * canvas view stands for the views of its layout; without selections in {@code P0}, the chosen
 * values of its filter controls narrow the rows.
 */
public class InteractionHandler extends DataModelHandler
{
   private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
   private static final String SAW = "com.siebel.analytics.web/report/v1.1";
   private static final String SAWX = "com.siebel.analytics.web/expression/v1.1";
   /** The model kind of a filter control record in the answer's framing. */
   private static final int KIND_FILTER_CONTROL = 6;

   /** The drill asked for by a request, between the report XML and the rows it is answered from. */
   private final Map<RpcRequest, Drill> drills = Collections.synchronizedMap(new WeakHashMap<>());
   /** The prompt step each session is at, per report (path or XML). */
   private final Map<String, Integer> promptSteps = new ConcurrentHashMap<>();
   private StandInServer server;

   private static final class Drill
   {
      String view;
      boolean rowEdge;
      int layer;
      int slice;
      String type;
      List<String> rowDims = new ArrayList<>();
      List<String> columnDims = new ArrayList<>();
      String columnId;
   }

   @Override
   public void register(StandInServer server)
   {
      super.register(server);
      this.server = server;
      server.addRpcMethod(SERVER_METHOD, this::answer);
   }

   RpcReply answer(RpcRequest request)
   {
      if ("GetMultiReports".equals(request.param("GetDataLayoutAction")))
         return multiReports(request);
      if ("filterControlDataModel".equals(request.param("Action")))
         return filterControls(request);
      return dataModels(request);
   }

   // ---- the report as the action leaves it ---------------------------------------------------

   @Override
   String reportXml(RpcRequest request, String reportXml)
   {
      Element root = ReportViews.parse(reportXml);
      Element views = ReportViews.child(root, "views");
      canvasesAsCompoundViews(request, root, views);
      if (request.param("ReportXML") != null)
         askControlColumns(root, views);
      selectViews(request.param("P6"), views);
      if ("drillSvr".equals(request.param("Action")))
         drill(request, root, views);
      if ("Prompt".equals(request.param("Action")) || "promptback".equals(request.param("Action")))
         promptStep(request, root);
      return serialize(root);
   }

   /**
    * The prompt step the session is at in the report becomes its first: Prompt without values
    * starts at the first step, Prompt with values ({@code P0}) goes on to the next, promptback
    * goes back to the previous one.
    */
   private void promptStep(RpcRequest request, Element root)
   {
      Element prompts = ReportViews.child(root, "prompts");
      List<Element> steps = ReportViews.children(prompts, "promptStep");
      if (steps.size() < 2)
         return;
      String report = request.param("ReportXML");
      String key = request.getSessionId() + "|" + (report == null || report.isEmpty() ? request.param("PortalPath") : report);
      int at = promptSteps.getOrDefault(key, 0);
      if ("promptback".equals(request.param("Action")))
         at = Math.max(0, at - 1);
      else if (request.param("P0") == null || request.param("P0").isEmpty())
         at = 0;
      else
         at = Math.min(steps.size() - 1, at + 1);
      promptSteps.put(key, at);
      if (at > 0)
         prompts.insertBefore(steps.get(at), steps.get(0));
   }

   /**
    * A canvas becomes a compound view of its layout's views; a reload target naming a canvas
    * stands for those views, and the first canvas named becomes the report's first compound view.
    */
   private static void canvasesAsCompoundViews(RpcRequest request, Element root, Element views)
   {
      Element layouts = ReportViews.child(root, "layouts");
      Map<String, List<String>> canvases = new LinkedHashMap<>();
      for (Element v : ReportViews.children(views, "view"))
      {
         if (!"canvas".equals(localType(v)))
            continue;
         List<String> cells = new ArrayList<>();
         Element ref = ReportViews.child(v, "layoutRef");
         for (Element layout : ReportViews.children(layouts, "layout"))
            if (ref != null && layout.getAttribute("name").equals(ref.getAttribute("name")))
            {
               NodeList contents = layout.getElementsByTagNameNS("*", "cellContent");
               for (int i = 0; i < contents.getLength(); i++)
                  cells.add(((Element) contents.item(i)).getAttribute("viewName"));
            }
         v.setAttributeNS(XSI, "xsi:type", "saw:compoundView");
         for (String cell : cells)
         {
            Element c = v.getOwnerDocument().createElementNS(SAW, "saw:cvCell");
            c.setAttribute("viewName", cell);
            v.appendChild(c);
         }
         canvases.put(v.getAttribute("name"), cells);
      }
      String targets = request.param("reloadTargets");
      if (canvases.isEmpty() || targets == null || targets.isEmpty() || "all".equals(targets))
         return;
      List<String> expanded = new ArrayList<>();
      String first = null;
      for (String path : targets.split(","))
      {
         String name = viewName(path);
         List<String> cells = canvases.get(name);
         if (cells == null)
            expanded.add(path);
         else
         {
            if (first == null)
               first = name;
            for (String cell : cells)
               expanded.add("o:go~r:report~v:" + cell);
         }
      }
      if (first == null)
         return;
      for (Element v : ReportViews.children(views, "view"))
         if (v.getAttribute("name").equals(first))
            views.insertBefore(v, views.getFirstChild());
      request.getParams().put("reloadTargets", String.join(",", expanded));
   }

   /**
    * The columns of the filter controls of the canvas shown (the first compound view) that the
    * criteria lack become criteria columns: a report given as XML takes its rows from a catalog
    * report holding all its columns, and the controls' chosen values narrow them.
    */
   private static void askControlColumns(Element root, Element views)
   {
      List<String> held = new ArrayList<>();
      for (Element c : ReportViews.children(ReportViews.child(ReportViews.child(root, "criteria"), "columns"), "column"))
         held.add(ReportViews.text(ReportViews.descendant(c, "expr")));
      for (Element v : ReportViews.children(views, "view"))
         if ("compoundView".equals(localType(v)))
         {
            for (Element control : controls(v))
            {
               String formula = ReportViews.text(ReportViews.descendant(ReportViews.child(control, "formula"), "expr"));
               if (!held.contains(formula))
                  addColumn(root, "control" + held.size(), formula);
               held.add(formula);
            }
            return;
         }
   }

   /** Adds a regular column of the formula to the report's criteria. */
   private static void addColumn(Element root, String id, String sql)
   {
      Element columns = ReportViews.child(ReportViews.child(root, "criteria"), "columns");
      Element column = root.getOwnerDocument().createElementNS(SAW, "saw:column");
      column.setAttributeNS(XSI, "xsi:type", "saw:regularColumn");
      column.setAttribute("columnID", id);
      Element formula = root.getOwnerDocument().createElementNS(SAW, "saw:columnFormula");
      Element expr = root.getOwnerDocument().createElementNS(SAWX, "sawx:expr");
      expr.setAttributeNS(XSI, "xsi:type", "sawx:sqlExpression");
      expr.setTextContent(sql);
      formula.appendChild(expr);
      column.appendChild(formula);
      columns.appendChild(column);
   }

   /** Each view selector's cells in compound views show the view it selects. */
   private static void selectViews(String selected, Element views)
   {
      Map<String, String> chosen = new LinkedHashMap<>();
      for (Element v : ReportViews.children(views, "view"))
      {
         if (!"viewSelector".equals(localType(v)))
            continue;
         List<String> items = new ArrayList<>();
         NodeList l = v.getElementsByTagNameNS("*", "viewItem");
         for (int i = 0; i < l.getLength(); i++)
            items.add(((Element) l.item(i)).getAttribute("viewName"));
         String pick = items.isEmpty() ? null : items.get(0);
         if (selected != null && items.contains(selected))
            pick = selected;
         else if (selected != null && selected.matches("\\d+") && Integer.parseInt(selected) < items.size())
            pick = items.get(Integer.parseInt(selected));
         if (pick != null)
            chosen.put(v.getAttribute("name"), pick);
      }
      if (chosen.isEmpty())
         return;
      NodeList all = views.getElementsByTagNameNS("*", "*");
      for (int i = 0; i < all.getLength(); i++)
      {
         Element e = (Element) all.item(i);
         String pick = chosen.get(e.getAttribute("viewName"));
         if (pick != null)
            e.setAttribute("viewName", pick);
      }
   }

   /** Lays out the drilled view anew; the member drilled on is kept for the rows. */
   private void drill(RpcRequest request, Element root, Element views)
   {
      String list = request.param("ParamList");
      if (list == null)
         return;
      JSONObject p;
      try
      {
         p = new JSONObject(list).getJSONArray("params").getJSONObject(0);
      }
      catch (JSONException e)
      {
         throw new StandInFault(null, "Invalid drill parameters: " + e.getMessage());
      }
      Drill d = new Drill();
      d.view = viewName(request.param("ViewID") != null ? request.param("ViewID") : request.param("reloadTargets"));
      d.rowEdge = p.optInt("edge") == 1;
      d.layer = p.optInt("layer");
      d.slice = p.optInt("slice");
      d.type = p.optString("drillType", "down");
      Element view = null;
      for (Element v : ReportViews.children(views, "view"))
         if (v.getAttribute("name").equals(d.view))
            view = v;
      if (view == null)
         throw new StandInFault(null, "No view " + d.view + " to drill in");

      ReportViews report = new ReportViews(serialize(root), server.getSubjectAreas());
      List<Element> layers = new ArrayList<>();
      for (Element edge : ReportViews.children(ReportViews.child(view, "edges"), "edge"))
      {
         boolean onColumns = "column".equals(edge.getAttribute("axis"));
         for (Element layer : ReportViews.children(ReportViews.child(edge, "edgeLayers"), "edgeLayer"))
         {
            Column c = report.column(layer.getAttribute("columnID"));
            if (c == null || c.isMeasure())
               continue;
            (onColumns ? d.columnDims : d.rowDims).add(c.id);
            if (onColumns != d.rowEdge)
               layers.add(layer);
         }
      }
      if (d.layer < 0 || d.layer >= layers.size())
         throw new StandInFault(null, "No layer " + d.layer + " to drill on in " + d.view);
      Element layer = layers.get(d.layer);
      Column drilled = report.column(layer.getAttribute("columnID"));
      d.columnId = drilled.id;
      String target = level(report.subjectArea, drilled.formula, "up".equals(d.type) ? -1 : 1);
      if (target == null)
         throw new StandInFault(null, "No level to drill " + d.type + " to from " + drilled.formula);

      String id = drilled.id + ("up".equals(d.type) ? "_up" : "_down");
      addColumn(root, id, target);
      if ("down".equals(d.type) || "insert".equals(d.type))
      {
         Element added = (Element) layer.cloneNode(false);
         added.setAttribute("columnID", id);
         layer.getParentNode().insertBefore(added, layer.getNextSibling());
      }
      else
         layer.setAttribute("columnID", id);
      if (!"up".equals(d.type))
         drills.put(request, d);
   }

   /** The formula of the level before (-1) or after (1) the column's in a hierarchy of its table, or null. */
   private String level(String subjectArea, String formula, int step)
   {
      List<String> name = Arrays.asList(formula.trim().replaceAll("^\"|\"$", "").split("\"\\s*\\.\\s*\""));
      if (name.size() != 2)
         return null;
      SATable table = server.getSubjectAreas().findTable(subjectArea, name.get(0));
      if (table == null)
         return null;
      for (SAHierarchy h : table.getHierarchies())
      {
         List<SAHierarchyLevel> levels = h.getLevels();
         for (int i = 0; levels != null && i < levels.size(); i++)
            if (levels.get(i).getId().equals(name.get(1)) && i + step >= 0 && i + step < levels.size()
                  && server.getSubjectAreas().findColumn(subjectArea, name.get(0), levels.get(i + step).getId()) != null)
               return "\"" + name.get(0) + "\".\"" + levels.get(i + step).getId() + "\"";
      }
      return null;
   }

   // ---- the rows as the action leaves them ----------------------------------------------------

   @Override
   List<String[]> rows(RpcRequest request, ReportViews report, List<String[]> rows)
   {
      String action = request.param("Action");
      List<String[]> kept = new ArrayList<>();
      String compound = report.compoundViewName();
      List<Element> controls = selections(request) != null || compound == null ? List.of() : controls(report.views.get(compound).element);
      Drill drill = drills.remove(request);
      String member = drill == null ? null : drilledMember(drill, report, rows);
      int drilled = drill == null ? -1 : report.columns.indexOf(report.column(drill.columnId));
      for (String[] row : selected(request, report.columns, rows))
      {
         if (!chosen(controls, report.columns, row))
            continue;
         if ("updateReport".equals(action) && !onPage(report, row))
            continue;
         if (drilled >= 0 && !String.valueOf(member).equals(row[drilled]))
            continue;
         kept.add(row);
      }
      return kept;
   }

   @Override
   List<String[]> selected(RpcRequest request, List<Column> columns, List<String[]> rows)
   {
      Element selections = selections(request);
      List<String[]> kept = new ArrayList<>();
      for (String[] row : rows)
         if (selections == null || holds(selections, columns, row))
            kept.add(row);
      return kept;
   }

   /** The selections in P0 of an action that applies them, or null. */
   private static Element selections(RpcRequest request)
   {
      String action = request.param("Action");
      if (request.param("P0") != null && !request.param("P0").isEmpty() && action != null
            && Arrays.asList("PromptFinish", "applyFilter", "Prompt", "PromptConstrain", "filterControlApply").contains(action))
         return ReportViews.parse(request.param("P0"));
      return null;
   }

   /**
    * Whether a row holds the chosen values (the default values) of each filter control; a control
    * on a column not among the given ones, or with no value chosen, holds.
    */
   private static boolean chosen(List<Element> controls, List<Column> columns, String[] row)
   {
      for (Element control : controls)
      {
         int k = columns.indexOf(column(ReportViews.descendant(ReportViews.child(control, "formula"), "expr"), columns));
         List<String> values = new ArrayList<>();
         for (Element v : ReportViews.children(ReportViews.child(control, "filterControlDefaultValues"), "filterControlDefaultValue"))
            values.add(v.getTextContent().trim());
         if (k >= 0 && !values.isEmpty() && values.stream().noneMatch(v -> row[k] != null && compare(row[k], v) == 0))
            return false;
      }
      return true;
   }

   private static String drilledMember(Drill d, ReportViews report, List<String[]> rows)
   {
      List<Column> rowDims = new ArrayList<>(), colDims = new ArrayList<>();
      for (String id : d.rowDims)
         rowDims.add(report.column(id));
      for (String id : d.columnDims)
         colDims.add(report.column(id));
      Cube cube = new Cube(d.view, d.view, rowDims, colDims, new ArrayList<>(), report.columns, rows, 0, 0);
      List<List<String>> keys = d.rowEdge ? cube.rowKeys : cube.columnKeys;
      if (d.slice < 0 || d.slice >= keys.size())
         throw new StandInFault(null, "No slice " + d.slice + " to drill on in " + d.view);
      return keys.get(d.slice).get(d.layer);
   }

   /** Whether a row is on the page each view's page edge state selects. */
   private static boolean onPage(ReportViews report, String[] row)
   {
      for (ReportViews.View v : report.views.values())
      {
         NodeList groups = v.element.getElementsByTagNameNS("*", "staticMemberGroup");
         for (int g = 0; g < groups.getLength(); g++)
         {
            Element group = (Element) groups.item(g);
            Element type = ReportViews.child(group, "groupType");
            NodeList refs = type == null ? null : type.getElementsByTagNameNS("*", "*");
            Column c = null;
            for (int i = 0; refs != null && i < refs.getLength() && c == null; i++)
               c = report.column(((Element) refs.item(i)).getAttribute("columnID"));
            int k = report.columns.indexOf(c);
            if (k < 0)
               continue;
            List<String> values = new ArrayList<>();
            for (Element members : ReportViews.children(group, "members"))
               for (Element value : ReportViews.children(members, "value"))
                  values.add(value.getTextContent().trim());
            if (!values.isEmpty() && !values.contains(row[k]))
               return false;
         }
      }
      return true;
   }

   /** Whether a sawx condition holds for a row of the given columns; a condition on another column holds. */
   static boolean holds(Element expr, List<Column> columns, String[] row)
   {
      String type = localType(expr);
      String op = expr.getAttribute("op");
      List<Element> operands = new ArrayList<>();
      for (Node n = expr.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element)
            operands.add((Element) n);
      if ("logical".equals(type))
      {
         if ("not".equals(op))
            return operands.isEmpty() || !holds(operands.get(0), columns, row);
         boolean and = !"or".equals(op);
         for (Element e : operands)
            if (holds(e, columns, row) != and)
               return !and;
         return and;
      }
      if (!"comparison".equals(type) && !"list".equals(type) || operands.isEmpty())
         return true;
      int k = columns.indexOf(column(operands.get(0), columns));
      if (k < 0)
         return true;
      String value = k < row.length ? row[k] : null;
      List<String> values = new ArrayList<>();
      for (Element e : operands.subList(1, operands.size()))
         values.add(e.getTextContent().trim());
      if ("null".equals(op))
         return value == null || value.isEmpty();
      if ("notNull".equals(op))
         return value != null && !value.isEmpty();
      if (value == null || value.isEmpty() || values.isEmpty())
         return false;
      switch (op)
      {
         case "equal": case "in": return values.stream().anyMatch(v -> compare(value, v) == 0);
         case "notEqual": case "notIn": return values.stream().noneMatch(v -> compare(value, v) == 0);
         case "less": return compare(value, values.get(0)) < 0;
         case "greater": return compare(value, values.get(0)) > 0;
         case "lessOrEqual": return compare(value, values.get(0)) <= 0;
         case "greaterOrEqual": return compare(value, values.get(0)) >= 0;
         case "between": return compare(value, values.get(0)) >= 0 && (values.size() < 2 || compare(value, values.get(1)) <= 0);
         // The stub matches a like value as a plain substring, so % and _ match only themselves;
         // the server it imitates reads like as an SQL LIKE pattern, where % and _ are wildcards.
         case "containsAny": case "like": return values.stream().anyMatch(value::contains);
         case "containsAll": return values.stream().allMatch(value::contains);
         case "notContains": case "notLike": return values.stream().noneMatch(value::contains);
         case "beginsWith": return values.stream().anyMatch(value::startsWith);
         case "endsWith": return values.stream().anyMatch(value::endsWith);
         default: return true;
      }
   }

   /** The column an operand names: a column reference by id, an SQL expression by formula. */
   private static Column column(Element operand, List<Column> columns)
   {
      String formula = operand.getTextContent().replaceAll("\\s+", "");
      for (Column c : columns)
         if (operand.hasAttribute("columnID") ? c.id.equals(operand.getAttribute("columnID"))
               : c.formula != null && c.formula.replaceAll("\\s+", "").equals(formula))
            return c;
      return null;
   }

   private static int compare(String a, String b)
   {
      try
      {
         return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
      }
      catch (NumberFormatException e)
      {
         return a.compareTo(b);
      }
   }

   // ---- filter controls ---------------------------------------------------------------------

   /**
    * The report, then the canvas asked for (the first when all are), then its filter control
    * collection holding one filter control model per control.
    */
   private RpcReply filterControls(RpcRequest request)
   {
      String name = "report";
      String xml = request.param("ReportXML");
      if (xml == null || xml.isEmpty())
      {
         CatalogItem item = reportItem(request);
         xml = item.getXml();
         name = item.getCaption();
      }
      Element root = ReportViews.parse(xml);
      List<String> targets = new ArrayList<>();
      String reload = request.param("reloadTargets");
      if (reload != null && !"all".equals(reload))
         for (String path : reload.split(","))
            targets.add(viewName(path));
      Element canvas = null;
      for (Element v : ReportViews.children(ReportViews.child(root, "views"), "view"))
         if (canvas == null && "canvas".equals(localType(v)) && (targets.isEmpty() || targets.contains(v.getAttribute("name"))))
            canvas = v;
      if (canvas == null)
         throw new StandInFault(null, "No canvas " + targets + " in " + name);
      Element ref = ReportViews.child(canvas, "filterControlCollectionRef");
      String collectionName = ref == null ? "" : ref.getAttribute("name");
      List<Element> controls = controls(canvas);

      String canvasId = "o:go~r:report~v:" + canvas.getAttribute("name");
      ModelWriter w = new ModelWriter();
      w.writeHeader();
      w.writeListHeader(name, "", "REPORT", 1);
      w.writeListHeader(canvas.getAttribute("name"), canvasId, "COMPOUND_VIEW", 1);
      w.writeListHeader(collectionName, canvasId + "~f:" + collectionName, "FILTER_CONTROL_COLLECTION_VIEW", controls.size());
      for (int i = 0; i < controls.size(); i++)
      {
         w.writeNodeHeader(KIND_FILTER_CONTROL, "", canvasId, "");
         w.writeString(withRuntimeData(root, controls.get(i), i));
      }
      w.writeTrailer("", request.param("ViewID") == null ? "" : request.param("ViewID"),
            request.param("ViewState") == null ? "" : request.param("ViewState"));
      return RpcReply.binary(w.toByteArray());
   }

   /** The filter controls of a canvas's filter control collection. */
   private static List<Element> controls(Element canvas)
   {
      Element ref = ReportViews.child(canvas, "filterControlCollectionRef");
      Element root = canvas.getOwnerDocument().getDocumentElement();
      List<Element> controls = new ArrayList<>();
      for (Element c : ReportViews.children(ReportViews.child(root, "filterControlCollections"), "filterControlCollection"))
         if (ref != null && c.getAttribute("name").equals(ref.getAttribute("name")))
            controls.addAll(ReportViews.children(ReportViews.child(c, "filterControls"), "filterControl"));
      return controls;
   }

   /** The control's XML with its runtime data: its id and its current values, the default values. */
   private static String withRuntimeData(Element root, Element control, int id)
   {
      Element copy = (Element) control.cloneNode(true);
      declareNamespaces(root, copy);
      Element runtime = copy.getOwnerDocument().createElementNS(SAW, "saw:runtimeData");
      runtime.setAttribute("filterControlID", String.valueOf(id));
      Element current = copy.getOwnerDocument().createElementNS(SAW, "saw:currentValues");
      runtime.appendChild(current);
      for (Element v : ReportViews.children(ReportViews.child(control, "filterControlDefaultValues"), "filterControlDefaultValue"))
      {
         Element value = copy.getOwnerDocument().createElementNS(SAW, "saw:value");
         Element caption = copy.getOwnerDocument().createElementNS(SAW, "saw:caption");
         caption.setTextContent(v.getTextContent().trim());
         Element code = copy.getOwnerDocument().createElementNS(SAW, "saw:codeValue");
         code.setTextContent(v.getTextContent().trim());
         value.appendChild(caption);
         value.appendChild(code);
         current.appendChild(value);
      }
      copy.appendChild(runtime);
      return serialize(copy);
   }

   // ---- several reports at once ------------------------------------------------------------------

   /** A list holding, per report of the multi-report XML, its answer for the view it names. */
   private RpcReply multiReports(RpcRequest request)
   {
      String multi = request.param("MultiReportXml");
      if (multi == null || multi.isEmpty())
         throw new StandInFault(null, "No multi-report XML given");
      List<Map<String, String>> requests = new ArrayList<>();
      for (Element r : ReportViews.children(ReportViews.parse(multi), "reportView"))
      {
         Element report = ReportViews.child(r, "report");
         if (report == null)
            throw new StandInFault(null, "A reportView holds no report");
         Map<String, String> params = new LinkedHashMap<>();
         params.put("ReportXML", serialize(report));
         params.put("reloadTargets", "o:go~r:report~v:" + r.getAttribute("viewName"));
         requests.add(params);
      }
      return answers(request, "multiReportView", requests);
   }

   // ---- helpers ------------------------------------------------------------------------------

   private CatalogItem reportItem(RpcRequest request)
   {
      User user = server.session(request.getSessionId()).getUser();
      String path = request.param("PortalPath");
      if (path == null || path.isEmpty())
         throw new StandInFault(null, "No report given");
      server.checkAccess(user, path);
      CatalogItem item = server.getCatalog().resolve(server.getCatalog().require(path));
      if (item == null || item.getXml() == null)
         throw StandInFault.notFound(path);
      return item;
   }

   private static String localType(Element e)
   {
      String type = e.getAttributeNS(XSI, "type");
      return type.substring(type.indexOf(':') + 1);
   }

   private static void declareNamespaces(Element root, Element copy)
   {
      NamedNodeMap attrs = root.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++)
      {
         Attr a = (Attr) attrs.item(i);
         if (a.getName().startsWith("xmlns:") && !copy.hasAttribute(a.getName()))
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
      }
   }

   private static String serialize(Element e)
   {
      try
      {
         Transformer t = TransformerFactory.newInstance().newTransformer();
         t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         StringWriter out = new StringWriter();
         t.transform(new DOMSource(e), new StreamResult(out));
         return out.toString();
      }
      catch (Exception ex)
      {
         throw new StandInFault(null, "Cannot write report XML: " + ex.getMessage());
      }
   }
}
