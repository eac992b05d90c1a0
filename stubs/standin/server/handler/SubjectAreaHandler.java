// Stand-in presentation server: subject-area model answers (subject areas, related ones, describe subject area/table/column/hierarchy/level).
package standin.server.handler;

import java.util.ArrayList;
import java.util.List;

import oracle.bi.web.soap.internal.SAColumn;
import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;
import oracle.bi.web.soap.internal.SASubjectArea;
import oracle.bi.web.soap.internal.SASubjectAreaDetails;
import oracle.bi.web.soap.internal.SATable;
import oracle.bi.web.soap.internal.SATableDetails;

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
   }

   private SubjectAreaModel model(String sessionID)
   {
      server.session(sessionID);
      return server.getSubjectAreas();
   }

   private static StandInFault unknown(String what)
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

   public List<SASubjectArea> getRelatedSubjectAreas(String subjectAreaName, boolean includeSelf, String sessionID)
   {
      SubjectAreaModel model = model(sessionID);
      SASubjectArea self = model.find(subjectAreaName);
      if (self == null)
         throw unknown(subjectAreaName);
      List<SASubjectArea> result = new ArrayList<>();
      for (SASubjectArea sa : model.related(subjectAreaName))
         if (includeSelf || sa != self)
            result.add(copy(sa, SASubjectAreaDetails.MINIMUM));
      return result;
   }

   public SASubjectArea describeSubjectArea(String subjectAreaName, SASubjectAreaDetails detailsLevel, String sessionID)
   {
      SASubjectArea sa = model(sessionID).find(subjectAreaName);
      if (sa == null)
         throw unknown(subjectAreaName);
      return copy(sa, detailsLevel == null ? SASubjectAreaDetails.MINIMUM : detailsLevel);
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
}
