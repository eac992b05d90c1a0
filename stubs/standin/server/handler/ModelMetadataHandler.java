// Stand-in presentation server: model-metadata RPC answers (column, columns, report metadata as XML; reload of the subject-area model).
package standin.server.handler;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import standin.server.CatalogItem;
import standin.server.RpcReply;
import standin.server.RpcRequest;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;
import standin.server.SubjectAreaModel;

/**
 * Every answer is XML in the framed text form with type 2. A column's metadata is
 * {@code <columnMetadata subjectArea columnID?>} holding a {@code <column>} (regular or saved column:
 * formula, table, name, displayName, dataType, aggrRule, aggregatable, nullable, isDoubleColumn) or a
 * {@code <hierarchy>} (table, id, dimensionID, displayName, with one {@code <level id displayName>}
 * per level). GetModelMetadata takes a JSON array of objects with the GetColumnMetadata parameters
 * as keys and answers {@code <modelMetadata>} with one columnMetadata each; GetReportMetadata answers
 * {@code <reportMetadata subjectArea>} with one per criteria column; ReloadBitechMetadata reads the
 * subject-area model file again and answers {@code <reloadMetadata subjectAreas="N"/>}. An unknown
 * object is an error status.
 */
public class ModelMetadataHandler implements StandInHandler
{
   private static final int TYPE_XML = 2;

   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addRpcMethod("GetColumnMetadata", this::getColumnMetadata);
      server.addRpcMethod("GetModelMetadata", this::getModelMetadata);
      server.addRpcMethod("GetReportMetadata", this::getReportMetadata);
      server.addRpcMethod("ReloadBitechMetadata", this::reloadMetadata);
   }

   private RpcReply getColumnMetadata(RpcRequest request)
   {
      server.session(request.getSessionId());
      StringBuilder sb = new StringBuilder();
      columnMetadata(sb, request.getParams()::get, request.getSessionId());
      return RpcReply.framed(TYPE_XML, sb.toString());
   }

   private RpcReply getModelMetadata(RpcRequest request) throws JSONException
   {
      server.session(request.getSessionId());
      String columns = request.param("Columns");
      JSONArray array = new JSONArray(columns == null ? "[]" : columns);
      StringBuilder sb = new StringBuilder("<modelMetadata>");
      for (int i = 0; i < array.length(); i++)
      {
         JSONObject o = array.getJSONObject(i);
         columnMetadata(sb, key -> o.has(key) ? o.getString(key) : null, request.getSessionId());
      }
      return RpcReply.framed(TYPE_XML, sb.append("</modelMetadata>").toString());
   }

   private RpcReply getReportMetadata(RpcRequest request)
   {
      SubjectAreaModel model = model(request);
      String reportXml = request.param("ReportXML");
      if (reportXml == null || reportXml.isBlank())
         throw new StandInFault(null, "No report XML given");
      ReportSource report = ReportSource.parse("Analysis", null, reportXml);
      StringBuilder sb = new StringBuilder("<reportMetadata");
      SubjectAreaHandler.attr(sb, "subjectArea", report.subjectArea);
      sb.append('>');
      for (ReportSource.Column column : report.columns)
      {
         SubjectAreaHandler.ColumnRef ref = SubjectAreaHandler.resolveColumn(model, report.subjectArea, column.formula);
         open(sb, ref.subjectArea.getName(), column.id);
         column(sb, ref);
         sb.append("</columnMetadata>");
      }
      return RpcReply.framed(TYPE_XML, sb.append("</reportMetadata>").toString());
   }

   private RpcReply reloadMetadata(RpcRequest request) throws Exception
   {
      server.session(request.getSessionId());
      SubjectAreaModel model = server.reloadSubjectAreas();
      StringBuilder sb = new StringBuilder("<reloadMetadata");
      SubjectAreaHandler.attr(sb, "subjectAreas", String.valueOf(model.getSubjectAreas().size()));
      return RpcReply.framed(TYPE_XML, sb.append("/>").toString());
   }

   private SubjectAreaModel model(RpcRequest request)
   {
      server.session(request.getSessionId());
      return server.getSubjectAreas();
   }

   private interface Params
   {
      String get(String key) throws JSONException;
   }

   /** One column's metadata: a saved column (by catalog path), a hierarchy, or a regular column (by formula). */
   private void columnMetadata(StringBuilder sb, Params params, String sessionId)
   {
      try
      {
         SubjectAreaModel model = server.getSubjectAreas();
         String subjectArea = params.get("SubjectArea");
         String savedPath = params.get("savedColumnCatalogPath");
         String hierarchyId = params.get("HierarchyID");
         if (subjectArea == null || model.find(subjectArea) == null)
            throw SubjectAreaHandler.unknown(String.valueOf(subjectArea));
         open(sb, model.find(subjectArea).getName(), params.get("ColumnID"));
         if (savedPath != null)
         {
            column(sb, SubjectAreaHandler.resolveColumn(model, subjectArea, savedFormula(savedPath, sessionId)));
         }
         else if (hierarchyId != null)
            hierarchy(sb, model, subjectArea, params.get("TableName"), hierarchyId, params.get("DimensionID"));
         else
            column(sb, SubjectAreaHandler.resolveColumn(model, subjectArea, params.get("ColumnExpr")));
         sb.append("</columnMetadata>");
      }
      catch (JSONException e)
      {
         throw new StandInFault(null, "Invalid column: " + e.getMessage());
      }
   }

   /** The formula of the saved column at the catalog path: the text of its expr element. */
   private String savedFormula(String path, String sessionId)
   {
      server.checkAccess(server.session(sessionId).getUser(), path);
      CatalogItem item = server.getCatalog().resolve(server.getCatalog().require(path));
      String xml;
      synchronized (server.getCatalog())
      {
         xml = item == null ? null : item.getXml();
      }
      if (xml == null)
         throw StandInFault.notFound(path);
      try
      {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         f.setNamespaceAware(true);
         f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
         NodeList exprs = doc.getElementsByTagNameNS("*", "expr");
         if (exprs.getLength() == 0)
            throw SubjectAreaHandler.unknown(path);
         return exprs.item(0).getTextContent().trim();
      }
      catch (ParserConfigurationException | SAXException | IOException e)
      {
         throw new StandInFault(null, "Invalid saved column " + path + ": " + e.getMessage());
      }
   }

   private static void open(StringBuilder sb, String subjectArea, String columnId)
   {
      sb.append("<columnMetadata");
      SubjectAreaHandler.attr(sb, "subjectArea", subjectArea);
      SubjectAreaHandler.attr(sb, "columnID", columnId);
      sb.append('>');
   }

   private static void column(StringBuilder sb, SubjectAreaHandler.ColumnRef ref)
   {
      sb.append("<column");
      SubjectAreaHandler.attr(sb, "formula", ref.displayFormula());
      SubjectAreaHandler.attr(sb, "table", ref.table.getName());
      SubjectAreaHandler.attr(sb, "name", ref.column.getName());
      SubjectAreaHandler.attr(sb, "displayName", ref.column.getDisplayName());
      SubjectAreaHandler.attr(sb, "dataType", ref.column.getDataType());
      SubjectAreaHandler.attr(sb, "aggrRule", ref.column.getAggrRule());
      SubjectAreaHandler.attr(sb, "aggregatable", String.valueOf(ref.column.isAggregatable()));
      SubjectAreaHandler.attr(sb, "nullable", String.valueOf(ref.column.isNullable()));
      SubjectAreaHandler.attr(sb, "isDoubleColumn", String.valueOf(ref.column.isIsDoubleColumn()));
      sb.append("/>");
   }

   private static void hierarchy(StringBuilder sb, SubjectAreaModel model, String subjectArea, String table,
         String hierarchyId, String dimensionId)
   {
      SAHierarchy h = model.findHierarchy(subjectArea, table, hierarchyId);
      if (h == null || (dimensionId != null && !dimensionId.equals(h.getDimensionID())))
         throw SubjectAreaHandler.unknown(subjectArea + "." + table + "." + hierarchyId);
      sb.append("<hierarchy");
      SubjectAreaHandler.attr(sb, "table", model.findTable(subjectArea, table).getName());
      SubjectAreaHandler.attr(sb, "id", h.getId());
      SubjectAreaHandler.attr(sb, "dimensionID", h.getDimensionID());
      SubjectAreaHandler.attr(sb, "displayName", h.getDisplayName());
      sb.append('>');
      List<SAHierarchyLevel> levels = h.getLevels();
      for (int i = 0; levels != null && i < levels.size(); i++)
      {
         sb.append("<level");
         SubjectAreaHandler.attr(sb, "id", levels.get(i).getId());
         SubjectAreaHandler.attr(sb, "displayName", levels.get(i).getDisplayName());
         sb.append("/>");
      }
      sb.append("</hierarchy>");
   }
}
