// Stand-in for the presentation server's subject-area metadata service port.
package oracle.bi.web.soap.internal;

import java.util.List;

public interface MetadataServiceSoap
{
   SAColumn describeColumn(String subjectAreaName, String tableName, String columnName, String sessionID);

   SAHierarchy describeHierarchy(String subjectAreaName, String tableName, String hierarchyID, String sessionID);

   SAHierarchyLevel describeLevel(String subjectAreaName, String tableName, String hierarchyID, String levelID, String sessionID);

   SASubjectArea describeSubjectArea(String subjectAreaName, SASubjectAreaDetails detailsLevel, String sessionID);

   SATable describeTable(String subjectAreaName, String tableName, SATableDetails detailsLevel, String sessionID);

   ReportRef fillInDefaultFormats(ReportRef report, boolean resolveViews, List<String> options, String sessionID);

   List<CaptionType> getCaptions(List<String> captionIDs, String sessionID);

   List<String> getColumnFormat(String subjectAreaName, List<String> columnFormulas, String sessionID);

   List<SASubjectArea> getRelatedSubjectAreas(String subjectAreaName, boolean includeXSAs, String sessionID);

   List<SASubjectArea> getSubjectAreas(String sessionID);

   List<String> getTimezoneDataOffset(ReportRef report, List<String> timezoneNames, String sessionID);
}
