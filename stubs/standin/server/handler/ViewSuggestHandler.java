// Stand-in presentation server: view suggestion (RPC suggestViewRaw, suggestViewList, setViewSuggestRules).
package standin.server.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.server.RpcReply;
import standin.server.RpcRequest;
import standin.server.Session;
import standin.server.StandInFault;
import standin.server.StandInHandler;
import standin.server.StandInServer;

/**
 * The visualization spec comes as the request parameter {@code columns}: a JSON array of
 * {@code {"name":..,"dataType":..}} (data type names as the subject areas give them: varchar,
 * integer, double, date, timestamp, ...), each with an optional {@code "measure"} flag. A column
 * of a numeric type is a measure unless the flag says otherwise; a date or time column is a time
 * attribute; any other column is a category. The counts of measures, categories and time
 * attributes pick the views from the rules: the first rule whose conditions hold gives them, best
 * first. A rule is a JSON object with the list {@code "views"} and any of the conditions
 * {@code "measures"}, {@code "categories"}, {@code "time"}: a number (exactly that many) or a
 * string "N+" (at least N). setViewSuggestRules sets the session's rules from the JSON array in
 * {@code rules}; an empty array restores the defaults.
 */
public class ViewSuggestHandler implements StandInHandler
{
   private static final String RULES = "viewSuggestRules";

   private static final Set<String> NUMERIC = Set.of("integer", "int", "smallint", "bigint", "tinyint", "double",
         "float", "real", "numeric", "decimal", "number");
   private static final Set<String> TIME = Set.of("date", "time", "timestamp", "datetime");

   private static final String DEFAULT_RULES = "["
         + "{\"measures\":0,\"views\":[\"table\"]},"
         + "{\"time\":\"1+\",\"measures\":\"1+\",\"views\":[\"line\",\"area\",\"bar\",\"table\"]},"
         + "{\"measures\":1,\"categories\":0,\"views\":[\"tile\",\"table\"]},"
         + "{\"measures\":1,\"categories\":1,\"views\":[\"bar\",\"pie\",\"table\"]},"
         + "{\"measures\":2,\"views\":[\"scatter\",\"bar\",\"table\"]},"
         + "{\"categories\":\"2+\",\"views\":[\"pivot\",\"bar\",\"table\"]},"
         + "{\"views\":[\"table\",\"pivot\"]}]";

   private StandInServer server;

   @Override
   public void register(StandInServer server)
   {
      this.server = server;
      server.addRpcMethod("suggestViewRaw", this::suggestView);
      server.addRpcMethod("suggestViewList", this::suggestViewList);
      server.addRpcMethod("setViewSuggestRules", this::setRules);
   }

   /** The measures, categories and time attributes of the spec, by column name. */
   private static final class Spec
   {
      final List<String> measures = new ArrayList<>();
      final List<String> categories = new ArrayList<>();
      final List<String> time = new ArrayList<>();
   }

   private static Spec spec(RpcRequest request) throws JSONException
   {
      String columns = request.param("columns");
      if (columns == null || columns.isBlank())
         throw new StandInFault(null, "The visualization spec has no columns");
      JSONArray array = new JSONArray(columns);
      if (array.length() == 0)
         throw new StandInFault(null, "The visualization spec has no columns");
      Spec spec = new Spec();
      for (int i = 0; i < array.length(); i++)
      {
         JSONObject column = array.getJSONObject(i);
         String name = column.getString("name");
         String type = column.optString("dataType", "varchar").toLowerCase(Locale.ROOT);
         boolean measure = column.has("measure") ? column.getBoolean("measure") : NUMERIC.contains(type);
         if (measure)
            spec.measures.add(name);
         else if (TIME.contains(type))
            spec.time.add(name);
         else
            spec.categories.add(name);
      }
      return spec;
   }

   private JSONArray rules(Session session) throws JSONException
   {
      Object rules = session.getAttributes().get(RULES);
      return new JSONArray(rules != null ? (String) rules : DEFAULT_RULES);
   }

   private static boolean holds(JSONObject rule, String key, int count) throws JSONException
   {
      if (!rule.has(key))
         return true;
      String condition = rule.getString(key).trim();
      if (condition.endsWith("+"))
         return count >= Integer.parseInt(condition.substring(0, condition.length() - 1).trim());
      return count == Integer.parseInt(condition);
   }

   /** The views of the first rule that holds for the spec, best first. */
   private List<String> views(Session session, Spec spec) throws JSONException
   {
      JSONArray rules = rules(session);
      for (int i = 0; i < rules.length(); i++)
      {
         JSONObject rule = rules.getJSONObject(i);
         if (holds(rule, "measures", spec.measures.size()) && holds(rule, "categories", spec.categories.size())
               && holds(rule, "time", spec.time.size()))
         {
            List<String> views = new ArrayList<>();
            JSONArray a = rule.getJSONArray("views");
            for (int j = 0; j < a.length(); j++)
               views.add(a.getString(j));
            return views;
         }
      }
      List<String> views = new ArrayList<>();
      views.add("table");
      return views;
   }

   private RpcReply suggestView(RpcRequest request) throws JSONException
   {
      Session session = server.session(request.getSessionId());
      Spec spec = spec(request);
      JSONObject result = new JSONObject();
      result.put("view", views(session, spec).get(0));
      result.put("measures", new JSONArray(spec.measures));
      result.put("categories", new JSONArray(spec.categories));
      result.put("time", new JSONArray(spec.time));
      return RpcReply.framed(4, result.toString());
   }

   private RpcReply suggestViewList(RpcRequest request) throws JSONException
   {
      Session session = server.session(request.getSessionId());
      JSONObject result = new JSONObject();
      result.put("views", new JSONArray(views(session, spec(request))));
      return RpcReply.framed(4, result.toString());
   }

   private RpcReply setRules(RpcRequest request) throws JSONException
   {
      Session session = server.session(request.getSessionId());
      String text = request.param("rules");
      JSONArray rules;
      try
      {
         rules = new JSONArray(text == null ? "" : text);
         for (int i = 0; i < rules.length(); i++)
         {
            JSONObject rule = rules.getJSONObject(i);
            if (rule.getJSONArray("views").length() == 0)
               throw new JSONException("rule " + i + " has no views");
            for (String key : new String[] { "measures", "categories", "time" })
               holds(rule, key, 0);
         }
      }
      catch (JSONException | NumberFormatException e)
      {
         throw new StandInFault(null, "Invalid view suggestion rules: " + e.getMessage());
      }
      if (rules.length() == 0)
         session.getAttributes().remove(RULES);
      else
         session.getAttributes().put(RULES, rules.toString());
      JSONObject result = new JSONObject();
      result.put("rules", rules(session).length());
      return RpcReply.framed(4, result.toString());
   }
}
