// Stand-in presentation server: the parts of a report's XML the data-model answer is computed from (criteria columns, views, the compound view's layout).
package standin.server.datamodel;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bi.web.soap.internal.SAColumn;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import standin.server.StandInFault;
import standin.server.SubjectAreaModel;

class ReportViews
{
   private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
   private static final Pattern TABLE_COLUMN = Pattern.compile("^\\s*\"((?:[^\"]|\"\")*)\"\\s*\\.\\s*\"((?:[^\"]|\"\")*)\"\\s*$");

   /** One view of the report: its name, its type (the xsi:type without prefix) and its element. */
   static class View
   {
      final String name;
      final String type;
      final Element element;

      View(String name, String type, Element element)
      {
         this.name = name;
         this.type = type;
         this.element = element;
      }
   }

   final String subjectArea;
   final List<Column> columns = new ArrayList<>();
   final Map<String, View> views = new LinkedHashMap<>();
   private final Element prompts;

   ReportViews(String reportXml, SubjectAreaModel model)
   {
      Element root = parse(reportXml);
      Element criteria = child(root, "criteria");
      subjectArea = criteria == null ? null : SubjectAreaModel.unquote(criteria.getAttribute("subjectArea"));
      Element cols = criteria == null ? null : child(criteria, "columns");
      prompts = child(root, "prompts");
      for (Element c : children(cols, "column"))
         columns.add(column(c.getAttribute("columnID"), text(descendant(child(c, "columnFormula"), "expr")),
               text(descendant(child(c, "columnHeading"), "text")), model));
      for (Element v : children(child(root, "views"), "view"))
      {
         String type = v.getAttributeNS(XSI, "type");
         views.put(v.getAttribute("name"), new View(v.getAttribute("name"), type.substring(type.indexOf(':') + 1), v));
      }
   }

   /** A column of the formula, typed (and made a measure) by the subject-area model's column. */
   Column column(String id, String formula, String heading, SubjectAreaModel model)
   {
      String table = null, name = formula;
      Matcher m = TABLE_COLUMN.matcher(formula == null ? "" : formula);
      if (m.matches())
      {
         table = m.group(1).replace("\"\"", "\"");
         name = m.group(2).replace("\"\"", "\"");
      }
      SAColumn sa = table == null || subjectArea == null ? null : model.findColumn(subjectArea, table, name);
      String aggr = sa == null || sa.getAggrRule() == null || "none".equalsIgnoreCase(sa.getAggrRule()) ? null
            : sa.getAggrRule();
      return new Column(id, formula, heading != null && !heading.isEmpty() ? heading : name,
            ColumnType.of(sa == null ? null : sa.getDataType()), aggr);
   }

   /**
    * The prompt steps of the report's prompts: per step, its column filter prompts, each
    * constrained by the prompts of the step that its constrainPrompt names (all others for
    * allPrompts).
    */
   List<List<Prompt>> promptSteps(SubjectAreaModel model)
   {
      List<List<Prompt>> steps = new ArrayList<>();
      for (Element step : children(prompts, "promptStep"))
      {
         List<Prompt> list = new ArrayList<>();
         List<Element> constraints = new ArrayList<>();
         for (Element p : children(child(step, "individualPrompts"), "prompt"))
         {
            String type = p.getAttributeNS(XSI, "type");
            if (!type.endsWith("columnFilterPrompt"))
               continue;
            Column c = column("prompt" + list.size(), text(descendant(child(p, "formula"), "expr")),
                  text(descendant(child(p, "label"), "text")), model);
            List<String> defaults = new ArrayList<>();
            for (Element d : children(child(p, "promptDefaultValues"), "promptDefaultValue"))
               defaults.add(text(d));
            Element op = child(p, "promptOperator");
            list.add(new Prompt(c, defaults, op == null ? "in" : op.getAttribute("op")));
            constraints.add(child(p, "constrainPrompt"));
         }
         for (int i = 0; i < list.size(); i++)
         {
            boolean all = constraints.get(i) != null && "allPrompts".equals(constraints.get(i).getAttribute("type"));
            List<String> by = new ArrayList<>();
            for (Element f : children(constraints.get(i), "constrainedByFormula"))
               by.add(text(descendant(f, "expr")));
            for (int j = 0; j < list.size(); j++)
               if (j != i && (all || by.contains(list.get(j).column.formula)))
                  list.get(i).constrainedBy.add(j);
         }
         steps.add(list);
      }
      return steps;
   }

   /** A column filter prompt: its column, its default values, its operator and the indices of the prompts constraining it. */
   static class Prompt
   {
      final Column column;
      final List<String> defaults;
      final String operator;
      final List<Integer> constrainedBy = new ArrayList<>();

      Prompt(Column column, List<String> defaults, String operator)
      {
         this.column = column;
         this.defaults = defaults;
         this.operator = operator;
      }
   }

   /** The name a result-row header gives a column: the column name of a "table"."column" formula. */
   static String columnName(Column c)
   {
      Matcher m = TABLE_COLUMN.matcher(c.formula == null ? "" : c.formula);
      return m.matches() ? m.group(2).replace("\"\"", "\"") : c.formula;
   }

   Column column(String id)
   {
      for (Column c : columns)
         if (c.id.equals(id))
            return c;
      return null;
   }

   /** The views shown, in order: the cells of the first compound view, else every view. */
   List<View> shownViews()
   {
      for (View v : views.values())
      {
         if (!"compoundView".equals(v.type))
            continue;
         List<View> shown = new ArrayList<>();
         NodeList all = v.element.getElementsByTagNameNS("*", "*");
         for (int i = 0; i < all.getLength(); i++)
         {
            View cell = views.get(((Element) all.item(i)).getAttribute("viewName"));
            if (cell != null && !shown.contains(cell))
               shown.add(cell);
         }
         return shown;
      }
      List<View> shown = new ArrayList<>();
      for (View v : views.values())
         if (!"compoundView".equals(v.type))
            shown.add(v);
      return shown;
   }

   /** The name of the first compound view, or null. */
   String compoundViewName()
   {
      for (View v : views.values())
         if ("compoundView".equals(v.type))
            return v.name;
      return null;
   }

   // ---- DOM helpers (elements by local name) ----------------------------------------------

   static Element parse(String xml)
   {
      try
      {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         f.setNamespaceAware(true);
         f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         DocumentBuilder b = f.newDocumentBuilder();
         return b.parse(new InputSource(new StringReader(xml))).getDocumentElement();
      }
      catch (Exception e)
      {
         throw new StandInFault(null, "Invalid report XML: " + e.getMessage());
      }
   }

   static Element child(Element parent, String localName)
   {
      List<Element> l = children(parent, localName);
      return l.isEmpty() ? null : l.get(0);
   }

   static List<Element> children(Element parent, String localName)
   {
      List<Element> result = new ArrayList<>();
      if (parent == null)
         return result;
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element && localName.equals(n.getLocalName()))
            result.add((Element) n);
      return result;
   }

   static Element descendant(Element parent, String localName)
   {
      if (parent == null)
         return null;
      NodeList l = parent.getElementsByTagNameNS("*", localName);
      return l.getLength() == 0 ? null : (Element) l.item(0);
   }

   /** The columnID of every columnRef under the element, in document order. */
   static List<String> columnRefs(Element parent)
   {
      return columnIds(parent, "columnRef");
   }

   /** The columnID of every element of the local name under the element, in document order. */
   static List<String> columnIds(Element parent, String localName)
   {
      List<String> ids = new ArrayList<>();
      if (parent != null)
      {
         NodeList l = parent.getElementsByTagNameNS("*", localName);
         for (int i = 0; i < l.getLength(); i++)
            ids.add(((Element) l.item(i)).getAttribute("columnID"));
      }
      return ids;
   }

   static String text(Element e)
   {
      return e == null ? null : e.getTextContent().trim();
   }
}
