// Stand-in presentation server: metadata resolver answers (caption texts, default column formats, reports with default formats and views filled in).
package standin.server.handler;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bi.web.soap.internal.CaptionType;
import oracle.bi.web.soap.internal.ReportRef;
import oracle.bi.web.soap.internal.SAColumn;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;

/**
 * Caption texts come from the settings ({@code caption.ID=text}); an id without a text is its own
 * text. Default formats follow the data type of the subject-area column a formula names
 * ({@code "Table"."Column"} or {@code "Subject Area"."Table"."Column"}): double → number with
 * thousands separator and two decimals, integer → number with thousands separator, date and
 * timestamp → short date / timestamp; any other type or an expression gets no format.
 */
public class MetadataResolverHandler implements StandInHandler
{
   static final String SAW_NS = "com.siebel.analytics.web/report/v1.1";
   static final String XSI_NS = XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI;

   private static final Pattern QUOTED = Pattern.compile("\"((?:[^\"]|\"\")*)\"");
   private static final Pattern COLUMN_REFERENCE = Pattern.compile("\"(?:[^\"]|\"\")*\"(?:\\.\"(?:[^\"]|\"\")*\")*");

   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addSoapHandler("MetadataServiceSoap", this);
   }

   public List<CaptionType> getCaptions(List<String> captionIds, String sessionID)
   {
      server.session(sessionID);
      List<CaptionType> result = new ArrayList<>();
      for (String id : captionIds)
      {
         CaptionType caption = new CaptionType();
         caption.setCaption(server.setting("caption." + id, id));
         result.add(caption);
      }
      return result;
   }

   /** One display-format XML per formula. */
   public List<String> getColumnFormat(String subjectArea, List<String> formulas, String sessionID)
   {
      server.session(sessionID);
      requireSubjectArea(subjectArea);
      List<String> result = new ArrayList<>();
      for (String formula : formulas)
      {
         String dataFormat = defaultDataFormat(findColumn(subjectArea, formula));
         result.add("<saw:displayFormat xmlns:saw=\"" + SAW_NS + "\" xmlns:xsi=\"" + XSI_NS + "\">"
               + (dataFormat == null ? "" : "<saw:formatSpec>" + dataFormat + "</saw:formatSpec>") + "</saw:displayFormat>");
      }
      return result;
   }

   /**
    * The report XML with a default display format on each regular column that has none and, when
    * asked and the report has no views, a compound view holding a table view of all the columns.
    * The client sends an empty list as the third argument; it is not read.
    */
   public ReportRef fillInDefaultFormats(ReportRef report, boolean resolveViews, List<String> unused, String sessionID)
   {
      server.session(sessionID);
      String xml = report.getReportXml();
      if (xml == null || xml.isEmpty())
         throw new StandInFault(null, "No report XML to fill in");
      Document doc = parse(xml);
      Element criteria = first(doc.getDocumentElement(), "criteria");
      if (criteria == null)
         throw new StandInFault(null, "The report has no criteria");
      String subjectArea = criteria.getAttribute("subjectArea");
      if (!subjectArea.isEmpty())
         requireSubjectArea(subjectArea);
      List<String> columnIds = new ArrayList<>();
      for (Element column : children(first(criteria, "columns"), "column"))
      {
         columnIds.add(column.getAttribute("columnID"));
         Element formula = first(column, "columnFormula");
         if (subjectArea.isEmpty() || !column.getAttributeNS(XSI_NS, "type").endsWith("regularColumn")
               || formula == null || first(column, "displayFormat") != null)
            continue;
         String dataFormat = defaultDataFormat(findColumn(subjectArea, formula.getTextContent().trim()));
         if (dataFormat != null)
            column.insertBefore(parseFragment(doc, "<saw:displayFormat><saw:formatSpec>" + dataFormat
                  + "</saw:formatSpec></saw:displayFormat>"), column.getFirstChild());
      }
      Element views = first(doc.getDocumentElement(), "views");
      if (resolveViews && !columnIds.isEmpty() && (views == null || first(views, "view") == null))
      {
         if (views != null)
            doc.getDocumentElement().removeChild(views);
         StringBuilder sb = new StringBuilder("<saw:views currentView=\"0\">"
               + "<saw:view xsi:type=\"saw:compoundView\" name=\"compoundView!1\"><saw:cvTable><saw:cvRow>"
               + "<saw:cvCell viewName=\"tableView!1\"/></saw:cvRow></saw:cvTable></saw:view>"
               + "<saw:view xsi:type=\"saw:tableView\" name=\"tableView!1\"><saw:edges>"
               + "<saw:edge axis=\"row\" showColumnHeader=\"true\"><saw:edgeLayers>");
         for (String id : columnIds)
            sb.append("<saw:edgeLayer type=\"column\" columnID=\"").append(escape(id)).append("\"/>");
         sb.append("</saw:edgeLayers></saw:edge></saw:edges></saw:view></saw:views>");
         doc.getDocumentElement().insertBefore(parseFragment(doc, sb.toString()), criteria.getNextSibling());
      }
      ReportRef result = new ReportRef();
      result.setReportPath(report.getReportPath());
      result.setReportXml(serialize(doc));
      return result;
   }

   private void requireSubjectArea(String subjectArea)
   {
      if (server.getSubjectAreas().find(subjectArea) == null)
         throw new StandInFault(StandInFault.ODBC_ERROR, "Unknown subject area: " + subjectArea);
   }

   /** The column a formula names by its quoted parts, or null for any other expression. */
   private SAColumn findColumn(String subjectArea, String formula)
   {
      String f = formula.trim();
      if (!COLUMN_REFERENCE.matcher(f).matches())
         return null;
      List<String> parts = new ArrayList<>();
      Matcher m = QUOTED.matcher(f);
      while (m.find())
         parts.add(m.group(1).replace("\"\"", "\""));
      if (parts.size() == 2)
         return server.getSubjectAreas().findColumn(subjectArea, parts.get(0), parts.get(1));
      if (parts.size() == 3)
         return server.getSubjectAreas().findColumn(parts.get(0), parts.get(1), parts.get(2));
      return null;
   }

   private static String defaultDataFormat(SAColumn column)
   {
      if (column == null || column.getDataType() == null)
         return null;
      switch (column.getDataType().toLowerCase())
      {
         case "double":
         case "float":
         case "numeric":
         case "decimal":
            return "<saw:dataFormat xsi:type=\"saw:number\" commas=\"true\" minDigits=\"2\" maxDigits=\"2\"/>";
         case "integer":
         case "smallint":
         case "bigint":
            return "<saw:dataFormat xsi:type=\"saw:number\" commas=\"true\"/>";
         case "date":
            return "<saw:dataFormat xsi:type=\"saw:date\" dateFormat=\"dateShort\"/>";
         case "timestamp":
            return "<saw:dataFormat xsi:type=\"saw:date\" dateFormat=\"timeStampShort\"/>";
         default:
            return null;
      }
   }

   // ---- XML ----------------------------------------------------------------------------------

   private static Document parse(String xml)
   {
      try
      {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         f.setNamespaceAware(true);
         f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         DocumentBuilder b = f.newDocumentBuilder();
         return b.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
      }
      catch (Exception e)
      {
         throw new StandInFault(null, "Invalid report XML: " + e.getMessage());
      }
   }

   /** Parses saw/xsi-prefixed markup into a node of doc. */
   private static Node parseFragment(Document doc, String markup)
   {
      Document d = parse("<w xmlns:saw=\"" + SAW_NS + "\" xmlns:xsi=\"" + XSI_NS + "\">" + markup + "</w>");
      return doc.importNode(d.getDocumentElement().getFirstChild(), true);
   }

   private static String serialize(Document doc)
   {
      try
      {
         Transformer t = TransformerFactory.newInstance().newTransformer();
         t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         StringWriter w = new StringWriter();
         t.transform(new DOMSource(doc), new StreamResult(w));
         return w.toString();
      }
      catch (Exception e)
      {
         throw new StandInFault(null, "Cannot write report XML: " + e.getMessage());
      }
   }

   private static List<Element> children(Element parent, String localName)
   {
      List<Element> result = new ArrayList<>();
      if (parent != null)
      {
         NodeList nodes = parent.getChildNodes();
         for (int i = 0; i < nodes.getLength(); i++)
            if (nodes.item(i) instanceof Element && localName.equals(nodes.item(i).getLocalName())
                  && SAW_NS.equals(nodes.item(i).getNamespaceURI()))
               result.add((Element) nodes.item(i));
      }
      return result;
   }

   private static Element first(Element parent, String localName)
   {
      List<Element> c = children(parent, localName);
      return c.isEmpty() ? null : c.get(0);
   }

   private static String escape(String s)
   {
      return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
   }
}
