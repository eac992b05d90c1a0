// Stand-in presentation server: the subject-area model (subject areas, tables, columns, hierarchies, levels) read from a JSON file.
package standin.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bi.web.soap.internal.SAColumn;
import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;
import oracle.bi.web.soap.internal.SASubjectArea;
import oracle.bi.web.soap.internal.SATable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * File format: {"subjectAreas":[{"name", "displayName"?, "description"?, "businessModel"?,
 * "hidden"?, "tables":[{"name", "displayName"?, "description"?, "parentTableName"?, "hidden"?,
 * "columns":[{"name", "displayName"?, "description"?, "dataType", "aggrRule"?, "aggregatable"?,
 * "nullable"?, "hidden"?, "isDoubleColumn"?}], "hierarchies":[{"id", "dimensionID"?,
 * "displayName"?, "description"?, "hidden"?, "levels":[{"id", "displayName"?,
 * "description"?}]}]}]}]}. Display names default to the name; "aggrRule" to "none".
 * Subject areas with the same business model are related.
 */
public class SubjectAreaModel
{
   private final List<SASubjectArea> subjectAreas = new ArrayList<>();

   public static SubjectAreaModel load(Path file) throws IOException
   {
      SubjectAreaModel model = new SubjectAreaModel();
      try
      {
         JSONObject root = new JSONObject(Files.readString(file, StandardCharsets.UTF_8));
         JSONArray sas = root.getJSONArray("subjectAreas");
         for (int i = 0; i < sas.length(); i++)
            model.subjectAreas.add(subjectArea(sas.getJSONObject(i)));
      }
      catch (JSONException e)
      {
         throw new IOException("Invalid subject-area model " + file + ": " + e.getMessage(), e);
      }
      return model;
   }

   /** The subject areas; the objects are the model itself, so a handler copies before it trims. */
   public List<SASubjectArea> getSubjectAreas()
   {
      return Collections.unmodifiableList(subjectAreas);
   }

   public SASubjectArea find(String name)
   {
      String n = unquote(name);
      for (SASubjectArea sa : subjectAreas)
         if (sa.getName().equals(n))
            return sa;
      return null;
   }

   public SATable findTable(String subjectArea, String table)
   {
      SASubjectArea sa = find(subjectArea);
      if (sa != null)
      {
         String n = unquote(table);
         for (SATable t : sa.getTables())
            if (t.getName().equals(n))
               return t;
      }
      return null;
   }

   public SAColumn findColumn(String subjectArea, String table, String column)
   {
      SATable t = findTable(subjectArea, table);
      if (t != null)
      {
         String n = unquote(column);
         for (SAColumn c : t.getColumns())
            if (c.getName().equals(n))
               return c;
      }
      return null;
   }

   public SAHierarchy findHierarchy(String subjectArea, String table, String hierarchyId)
   {
      SATable t = findTable(subjectArea, table);
      if (t != null)
      {
         String n = unquote(hierarchyId);
         for (SAHierarchy h : t.getHierarchies())
            if (h.getId().equals(n))
               return h;
      }
      return null;
   }

   /** The subject areas with the same business model as the named one (itself included). */
   public List<SASubjectArea> related(String name)
   {
      List<SASubjectArea> result = new ArrayList<>();
      SASubjectArea sa = find(name);
      if (sa != null)
         for (SASubjectArea other : subjectAreas)
            if (other == sa || (sa.getBusinessModel() != null && sa.getBusinessModel().equals(other.getBusinessModel())))
               result.add(other);
      return result;
   }

   /** Names may come double-quoted, as in a column formula. */
   public static String unquote(String name)
   {
      if (name != null && name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
         return name.substring(1, name.length() - 1).replace("\"\"", "\"");
      return name;
   }

   private static SASubjectArea subjectArea(JSONObject o) throws JSONException
   {
      SASubjectArea sa = new SASubjectArea();
      sa.setName(o.getString("name"));
      sa.setDisplayName(o.optString("displayName", sa.getName()));
      sa.setDescription(o.optString("description", ""));
      sa.setBusinessModel(o.optString("businessModel", sa.getName()));
      sa.setHidden(o.optBoolean("hidden", false));
      JSONArray tables = o.optJSONArray("tables");
      for (int i = 0; tables != null && i < tables.length(); i++)
         sa.getTables().add(table(tables.getJSONObject(i)));
      return sa;
   }

   private static SATable table(JSONObject o) throws JSONException
   {
      SATable t = new SATable();
      t.setName(o.getString("name"));
      t.setDisplayName(o.optString("displayName", t.getName()));
      t.setDescription(o.optString("description", ""));
      t.setParentTableName(o.optString("parentTableName", ""));
      t.setHidden(o.optBoolean("hidden", false));
      JSONArray columns = o.optJSONArray("columns");
      for (int i = 0; columns != null && i < columns.length(); i++)
         t.getColumns().add(column(columns.getJSONObject(i)));
      JSONArray hierarchies = o.optJSONArray("hierarchies");
      for (int i = 0; hierarchies != null && i < hierarchies.length(); i++)
         t.getHierarchies().add(hierarchy(hierarchies.getJSONObject(i)));
      return t;
   }

   private static SAColumn column(JSONObject o) throws JSONException
   {
      SAColumn c = new SAColumn();
      c.setName(o.getString("name"));
      c.setDisplayName(o.optString("displayName", c.getName()));
      c.setDescription(o.optString("description", ""));
      c.setDataType(o.getString("dataType"));
      c.setAggrRule(o.optString("aggrRule", "none"));
      c.setAggregatable(o.optBoolean("aggregatable", !"none".equals(c.getAggrRule())));
      c.setNullable(o.optBoolean("nullable", true));
      c.setHidden(o.optBoolean("hidden", false));
      c.setIsDoubleColumn(o.optBoolean("isDoubleColumn", false));
      return c;
   }

   private static SAHierarchy hierarchy(JSONObject o) throws JSONException
   {
      SAHierarchy h = new SAHierarchy();
      h.setId(o.getString("id"));
      h.setDimensionID(o.optString("dimensionID", h.getId()));
      h.setDisplayName(o.optString("displayName", h.getId()));
      h.setDescription(o.optString("description", ""));
      h.setHidden(o.optBoolean("hidden", false));
      JSONArray levels = o.optJSONArray("levels");
      if (levels != null)
      {
         List<SAHierarchyLevel> list = new ArrayList<>();
         for (int i = 0; i < levels.length(); i++)
         {
            JSONObject l = levels.getJSONObject(i);
            SAHierarchyLevel level = new SAHierarchyLevel();
            level.setId(l.getString("id"));
            level.setDisplayName(l.optString("displayName", level.getId()));
            level.setDescription(l.optString("description", ""));
            list.add(level);
         }
         h.setLevels(list);
      }
      return h;
   }
}
