// Stand-in presentation server: subject-area model answers (subject areas, related ones, describe subject area/table/column/hierarchy/level,
// the column schema of a report's query).
package standin.server.handler;

import java.util.ArrayList;
import java.util.List;

import oracle.bi.web.soap.internal.QueryResults;
import oracle.bi.web.soap.internal.ReportParams;
import oracle.bi.web.soap.internal.ReportRef;
import oracle.bi.web.soap.internal.SAColumn;
import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;
import oracle.bi.web.soap.internal.SASubjectArea;
import oracle.bi.web.soap.internal.SASubjectAreaDetails;
import oracle.bi.web.soap.internal.SATable;
import oracle.bi.web.soap.internal.SATableDetails;
import oracle.bi.web.soap.internal.XMLQueryExecutionOptions;
import oracle.bi.web.soap.internal.XMLQueryOutputFormat;

import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;
import standin.server.SubjectAreaModel;

public class SubjectAreaHandler implements StandInHandler
{
   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addSoapHandler("MetadataServiceSoap", this);
      server.addSoapHandler("XmlViewServiceSoap", new ReportSchema());
   }

   private SubjectAreaModel model(String sessionID)
   {
      server.session(sessionID);
      return server.getSubjectAreas();
   }

   static StandInFault unknown(String what)
   {
      return new StandInFault(StandInFault.ODBC_ERROR, "Unknown object in the subject-area model: " + what);
   }

   public List<SASubjectArea> getSubjectAreas(String sessionID)
   {
      List<SASubjectArea> result = new ArrayList<>();
      for (SASubjectArea sa : model(sessionID).getSubjectAreas())
         result.add(copy(sa, SASubjectAreaDetails.MINIMUM));
      return result;
   }

   /** The other subject areas of the same business model; with includeXSAs also the model's XSA subject areas (named "XSA(..."). */
   public List<SASubjectArea> getRelatedSubjectAreas(String subjectAreaName, boolean includeXSAs, String sessionID)
   {
      SubjectAreaModel model = model(sessionID);
      SASubjectArea self = model.find(subjectAreaName);
      if (self == null)
         throw unknown(subjectAreaName);
      List<SASubjectArea> related = model.related(subjectAreaName);
      List<SASubjectArea> result = new ArrayList<>();
      for (SASubjectArea sa : model.getSubjectAreas())
         if (sa != self && (sa.getName().startsWith("XSA(") ? includeXSAs : related.contains(sa)))
            result.add(copy(sa, SASubjectAreaDetails.MINIMUM));
      return result;
   }

   public SASubjectArea describeSubjectArea(String subjectAreaName, SASubjectAreaDetails detailsLevel, String sessionID)
   {
      SASubjectArea sa = model(sessionID).find(subjectAreaName);
      if (sa == null)
         throw unknown(subjectAreaName);
      return copy(sa, detailsLevel == null ? SASubjectAreaDetails.INCLUDE_TABLES : detailsLevel);
   }

   public SATable describeTable(String subjectAreaName, String tableName, SATableDetails detailsLevel, String sessionID)
   {
      SATable t = model(sessionID).findTable(subjectAreaName, tableName);
      if (t == null)
         throw unknown(subjectAreaName + "." + tableName);
      return copy(t, detailsLevel == SATableDetails.INCLUDE_COLUMNS);
   }

   public SAColumn describeColumn(String subjectAreaName, String tableName, String columnName, String sessionID)
   {
      SAColumn c = model(sessionID).findColumn(subjectAreaName, tableName, columnName);
      if (c == null)
         throw unknown(subjectAreaName + "." + tableName + "." + columnName);
      return c;
   }

   public SAHierarchy describeHierarchy(String subjectAreaName, String tableName, String hierarchyID, String sessionID)
   {
      SAHierarchy h = model(sessionID).findHierarchy(subjectAreaName, tableName, hierarchyID);
      if (h == null)
         throw unknown(subjectAreaName + "." + tableName + "." + hierarchyID);
      return h;
   }

   public SAHierarchyLevel describeLevel(String subjectAreaName, String tableName, String hierarchyID, String levelID,
         String sessionID)
   {
      SAHierarchy h = describeHierarchy(subjectAreaName, tableName, hierarchyID, sessionID);
      String id = SubjectAreaModel.unquote(levelID);
      if (h.getLevels() != null)
         for (SAHierarchyLevel level : h.getLevels())
            if (level.getId().equals(id))
               return level;
      throw unknown(subjectAreaName + "." + tableName + "." + hierarchyID + "." + levelID);
   }

   private static SASubjectArea copy(SASubjectArea sa, SASubjectAreaDetails details)
   {
      SASubjectArea c = new SASubjectArea();
      c.setName(sa.getName());
      c.setDisplayName(sa.getDisplayName());
      c.setDescription(sa.getDescription());
      c.setBusinessModel(sa.getBusinessModel());
      c.setHidden(sa.isHidden());
      if (details != SASubjectAreaDetails.MINIMUM)
         for (SATable t : sa.getTables())
            c.getTables().add(copy(t, details == SASubjectAreaDetails.INCLUDE_TABLES_AND_COLUMNS));
      return c;
   }

   private static SATable copy(SATable t, boolean withColumns)
   {
      SATable c = new SATable();
      c.setName(t.getName());
      c.setDisplayName(t.getDisplayName());
      c.setDescription(t.getDescription());
      c.setParentTableName(t.getParentTableName());
      c.setHidden(t.isHidden());
      if (withColumns)
      {
         c.getColumns().addAll(t.getColumns());
         c.getHierarchies().addAll(t.getHierarchies());
      }
      return c;
   }

   /** The report query's column schema (the rowset schema format only): one element per criteria column. */
   public class ReportSchema
   {
      public QueryResults executeXMLQuery(ReportRef report, XMLQueryOutputFormat outputFormat,
            XMLQueryExecutionOptions executionOptions, ReportParams reportParams, String sessionID)
      {
         SubjectAreaModel model = model(sessionID);
         // Any other output format is refused here. The real XML view service also accepts the
         // data formats and returns the query's rows with or without the schema.
         if (outputFormat != XMLQueryOutputFormat.SAW_ROWSET_SCHEMA)
            throw new StandInFault(null, "The stand-in server answers XML queries in the rowset schema format only");
         ReportSource source = ReportSource.load(server, server.session(sessionID).getUser(), report);
         StringBuilder sb = new StringBuilder();
         sb.append("<rowset xmlns=\"" + ROWSET_NS + "\"><xsd:schema xmlns:xsd=\"" + XSD_NS + "\" xmlns:saw-sql=\"")
               .append(SAW_SQL_NS).append("\" targetNamespace=\"" + ROWSET_NS + "\">")
               .append("<xsd:complexType name=\"Row\"><xsd:sequence>");
         for (int i = 0; i < source.columns.size(); i++)
         {
            ColumnRef ref = resolveColumn(model, source.subjectArea, source.columns.get(i).formula);
            SAColumn c = ref.column;
            sb.append("<xsd:element");
            attr(sb, "name", "Column" + i);
            attr(sb, "type", xsdType(c.getDataType()));
            attr(sb, "minOccurs", "0");
            attr(sb, "maxOccurs", "1");
            attr(sb, "saw-sql:type", c.getDataType());
            attr(sb, "saw-sql:sqlFormula", ref.formula());
            attr(sb, "saw-sql:displayFormula", ref.displayFormula());
            attr(sb, "saw-sql:aggregationRule", c.getAggrRule());
            attr(sb, "saw-sql:tableHeading", ref.table.getDisplayName());
            attr(sb, "saw-sql:columnHeading", c.getDisplayName());
            attr(sb, "saw-sql:isDoubleColumn", String.valueOf(c.isIsDoubleColumn()));
            attr(sb, "saw-sql:columnID", source.columns.get(i).id);
            sb.append("/>");
         }
         sb.append("</xsd:sequence></xsd:complexType></xsd:schema></rowset>");
         // The schema is returned whole and marked finished, with no query ID. So a client can
         // never page through further results, as it can with the real service.
         QueryResults results = new QueryResults();
         results.setRowset(sb.toString());
         results.setFinished(true);
         return results;
      }
   }

   static final String ROWSET_NS = "urn:standin:rowset";
   static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";
   static final String SAW_SQL_NS = "urn:standin:saw-sql";

   /** A model column named by a formula. */
   static final class ColumnRef
   {
      final SASubjectArea subjectArea;
      final SATable table;
      final SAColumn column;

      ColumnRef(SASubjectArea subjectArea, SATable table, SAColumn column)
      {
         this.subjectArea = subjectArea;
         this.table = table;
         this.column = column;
      }

      String formula()
      {
         return LogicalSql.quote(subjectArea.getName()) + "." + displayFormula();
      }

      String displayFormula()
      {
         return LogicalSql.quote(table.getName()) + "." + LogicalSql.quote(column.getName());
      }
   }

   /** The column a formula names: "T"."C" in the given subject area, or "SA"."T"."C"; else an unknown-object fault. */
   static ColumnRef resolveColumn(SubjectAreaModel model, String subjectArea, String formula)
   {
      List<String> parts = formula == null ? List.of() : LogicalSql.splitName(formula);
      if (parts.size() < 2 || parts.size() > 3 || (parts.size() == 2 && subjectArea == null))
         throw unknown(formula);
      String sa = parts.size() == 3 ? parts.get(0) : SubjectAreaModel.unquote(subjectArea);
      String table = parts.get(parts.size() - 2);
      SAColumn column = model.findColumn(sa, table, parts.get(parts.size() - 1));
      if (column == null)
         throw unknown(formula);
      return new ColumnRef(model.find(sa), model.findTable(sa, table), column);
   }

   static String xsdType(String dataType)
   {
      switch (dataType)
      {
         case "integer": case "smallint": case "tinyint": return "xsd:int";
         case "bigint": return "xsd:long";
         case "double": case "float": case "real": return "xsd:double";
         case "numeric": case "decimal": return "xsd:decimal";
         case "date": return "xsd:date";
         case "time": return "xsd:time";
         case "timestamp": return "xsd:dateTime";
         case "bit": return "xsd:boolean";
         default: return "xsd:string";
      }
   }

   static void attr(StringBuilder sb, String name, String value)
   {
      if (value == null)
         return;
      sb.append(' ').append(name).append("=\"");
      for (char c : value.toCharArray())
      {
         switch (c)
         {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '"': sb.append("&quot;"); break;
            default: sb.append(c);
         }
      }
      sb.append('"');
   }
}
