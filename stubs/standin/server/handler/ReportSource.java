// Stand-in presentation server: what the query, writeback and export answers read from a report (criteria columns, subject area, views) and the report's logical SQL.
package standin.server.handler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bi.web.soap.internal.ItemInfoType;
import oracle.bi.web.soap.internal.ReportRef;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import standin.server.CatalogItem;
import standin.server.StandInFault;
import standin.server.StandInServer;
import standin.server.SubjectAreaModel;
import standin.server.User;

/**
 * A report as the answers need it: the criteria's subject area and regular columns (id and
 * formula, in criteria order) and its views (name, type, the chart's column ids). Column i of the
 * report's logical SQL ({@link #sql()}) is criteria column i, named {@code saw_i}.
 */
final class ReportSource
{
   private static final String XSI = XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI;

   static final class Column
   {
      final String id;
      final String formula;

      Column(String id, String formula)
      {
         this.id = id;
         this.formula = formula;
      }

      /** The last name of the formula, unquoted ("Revenue" for "Facts"."Revenue"). */
      String heading()
      {
         List<String> parts = LogicalSql.splitName(formula);
         return parts.isEmpty() ? formula : parts.get(parts.size() - 1);
      }
   }

   static final class View
   {
      final String name;
      final String type;
      final List<String> categoryIds = new ArrayList<>();
      final List<String> measureIds = new ArrayList<>();

      View(String name, String type)
      {
         this.name = name;
         this.type = type;
      }

      boolean isChart()
      {
         return type != null && type.toLowerCase().contains("chart");
      }
   }

   final String name;
   final CatalogItem item;
   String subjectArea;
   final List<Column> columns = new ArrayList<>();
   final List<View> views = new ArrayList<>();
   int currentView;

   private ReportSource(String name, CatalogItem item)
   {
      this.name = name;
      this.item = item;
   }

   /** The report a reference names: a catalog path the user may read, or report XML. */
   static ReportSource load(StandInServer server, User user, ReportRef ref)
   {
      if (ref != null && ref.getReportPath() != null && !ref.getReportPath().isEmpty())
      {
         server.checkAccess(user, ref.getReportPath());
         CatalogItem item = server.getCatalog().require(ref.getReportPath());
         CatalogItem target = server.getCatalog().resolve(item);
         if (target == null)
            throw StandInFault.notFound(item.getTargetPath());
         server.checkAccess(user, target.getPath());
         if (target.getType() != ItemInfoType.OBJECT || target.getXml() == null)
            throw new StandInFault(null, "Not a report: " + ref.getReportPath());
         return parse(target.getCaption(), target, target.getXml());
      }
      if (ref != null && ref.getReportXml() != null && !ref.getReportXml().isBlank())
         return parse("Analysis", null, ref.getReportXml());
      throw new StandInFault(null, "No report path or report XML given");
   }

   static ReportSource parse(String name, CatalogItem item, String xml)
   {
      Document doc;
      try
      {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         f.setNamespaceAware(true);
         f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
      }
      catch (Exception e)
      {
         throw new StandInFault(null, "Invalid report XML: " + e.getMessage());
      }
      ReportSource r = new ReportSource(name, item);
      Element root = doc.getDocumentElement();
      Element criteria = child(root, "criteria");
      if (criteria != null)
      {
         r.subjectArea = SubjectAreaModel.unquote(criteria.getAttribute("subjectArea"));
         Element cols = child(criteria, "columns");
         if (cols != null)
            for (Element c : children(cols, "column"))
            {
               Element formula = child(c, "columnFormula");
               Element expr = formula == null ? null : child(formula, "expr");
               if (expr != null && !expr.getTextContent().isBlank())
                  r.columns.add(new Column(c.getAttribute("columnID"), expr.getTextContent().trim()));
            }
      }
      Element views = child(root, "views");
      if (views != null)
      {
         for (Element v : children(views, "view"))
         {
            View view = new View(v.getAttribute("name"), v.getAttributeNS(XSI, "type"));
            Element sel = child(v, "selections");
            if (sel != null)
            {
               for (String group : new String[] { "categories", "seriesGenerators" })
                  collectRefs(child(sel, group), view.categoryIds);
               collectRefs(child(sel, "measures"), view.measureIds);
            }
            r.views.add(view);
         }
         String current = views.getAttribute("currentView");
         if (current.matches("\\d+") && Integer.parseInt(current) < r.views.size())
            r.currentView = Integer.parseInt(current);
      }
      return r;
   }

   private static void collectRefs(Element parent, List<String> into)
   {
      if (parent == null)
         return;
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element)
         {
            if ("columnRef".equals(n.getLocalName()))
               into.add(((Element) n).getAttribute("columnID"));
            else
               collectRefs((Element) n, into);
         }
   }

   private static Element child(Element parent, String localName)
   {
      if (parent == null)
         return null;
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element && localName.equals(n.getLocalName()))
            return (Element) n;
      return null;
   }

   private static List<Element> children(Element parent, String localName)
   {
      List<Element> result = new ArrayList<>();
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element && localName.equals(n.getLocalName()))
            result.add((Element) n);
      return result;
   }

   /** The index of the criteria column with this id, or -1. */
   int indexOf(String columnId)
   {
      for (int i = 0; i < columns.size(); i++)
         if (columns.get(i).id.equals(columnId))
            return i;
      return -1;
   }

   /** The view the report shows first (its current view), or null when it has none. */
   View currentView()
   {
      return views.isEmpty() ? null : views.get(currentView);
   }

   /** The logical SQL of the report's criteria: each column as saw_i, from the subject area. */
   String sql()
   {
      if (columns.isEmpty() || subjectArea == null || subjectArea.isEmpty())
         throw new StandInFault(StandInFault.ODBC_ERROR, "The report " + name + " has no criteria columns");
      // Only the criteria columns and the subject area go into this query. The criteria's filters,
      // sorts and other clauses are not read by parse, so they never reach it. The presentation
      // server's logical SQL for an analysis also carries them.
      StringBuilder sb = new StringBuilder("SELECT ");
      for (int i = 0; i < columns.size(); i++)
         sb.append(i == 0 ? "" : ", ").append(columns.get(i).formula).append(" saw_").append(i);
      return sb.append(" FROM ").append(LogicalSql.quote(subjectArea)).toString();
   }
}
