// Stand-in presentation server: a small logical SQL engine over the result rows kept beside the catalog's reports (NAME.rows.csv).
package standin.server.handler;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.bi.web.soap.internal.ItemInfoType;
import oracle.bi.web.soap.internal.SAColumn;

import standin.server.Catalog;
import standin.server.CatalogItem;
import standin.server.StandInFault;
import standin.server.StandInServer;
import standin.server.User;

/**
 * Answers statements of the form
 * <pre>
 * SELECT [DISTINCT] item [[AS] alias], ...
 *   FROM "Subject Area" | (statement) [[AS] alias]
 *   [WHERE condition] [ORDER BY position|alias|column [ASC|DESC], ...]
 * </pre>
 * An item is a column ({@code "Table"."Column"}), a string or number literal, {@code COUNT(*)} or
 * {@code COUNT|SUM|AVG|MIN|MAX([DISTINCT] column)}. As in logical SQL, rows are grouped by the
 * items that are not aggregated, and a measure column (a column whose aggregation rule in the
 * subject-area model is sum, avg, min, max, count or countdistinct) is aggregated by its rule, so
 * a statement naming only attribute columns gives their distinct values. Conditions: {@code = <>
 * != < > <= >=}, {@code [NOT] BETWEEN}, {@code IS [NOT] NULL}, {@code [NOT] IN (...)},
 * {@code [NOT] LIKE}, {@code AND}, {@code OR}, {@code NOT} and parentheses.
 *
 * <p>The rows of a subject area are those of the first report in the catalog (in path order) that
 * the user may read, whose criteria name the subject area, that has result rows, and whose columns
 * include every column the statement names. A rows file column is matched to a criteria column by
 * the column's last name (or its id), else by position. An empty cell is a null.</p>
 *
 * <p>Errors (syntax, unknown columns, no data) are ODBC-error faults.</p>
 */
final class LogicalSql
{
   /** A result: column names and rows of values (null for a null). */
   static final class Result
   {
      final List<String> columns;
      final List<List<String>> rows;

      Result(List<String> columns, List<List<String>> rows)
      {
         this.columns = columns;
         this.rows = rows;
      }
   }

   private static final Set<String> AGGREGATES = Set.of("count", "sum", "avg", "min", "max", "countdistinct");

   private final StandInServer server;
   private final User user;
   private final List<String> tokens = new ArrayList<>();
   private final List<Character> kinds = new ArrayList<>();
   private int pos;

   private LogicalSql(StandInServer server, User user, String sql)
   {
      this.server = server;
      this.user = user;
      tokenize(sql);
   }

   static Result execute(StandInServer server, User user, String sql)
   {
      if (sql == null || sql.isBlank())
         throw error("Empty SQL statement");
      LogicalSql parser = new LogicalSql(server, user, sql);
      Select select = parser.select();
      // Any tokens left after the statement end in this error. Clauses that the real logical SQL
      // accepts after FROM or ORDER BY, such as FETCH FIRST n ROWS ONLY, therefore fail here as
      // unexpected tokens.
      if (parser.pos < parser.tokens.size())
         throw error("Unexpected '" + parser.tokens.get(parser.pos) + "' in: " + sql);
      return select.run();
   }

   static StandInFault error(String message)
   {
      return new StandInFault(StandInFault.ODBC_ERROR, message);
   }

   // ---- names ------------------------------------------------------------------------------

   static String quote(String name)
   {
      return "\"" + name.replace("\"", "\"\"") + "\"";
   }

   /** The names of a dotted, possibly quoted name: "Facts"."Revenue" gives [Facts, Revenue]. */
   static List<String> splitName(String formula)
   {
      List<String> parts = new ArrayList<>();
      StringBuilder sb = new StringBuilder();
      boolean quoted = false;
      for (int i = 0; i < formula.length(); i++)
      {
         char c = formula.charAt(i);
         if (c == '"')
         {
            if (quoted && i + 1 < formula.length() && formula.charAt(i + 1) == '"')
            {
               sb.append('"');
               i++;
            }
            else
               quoted = !quoted;
         }
         else if (c == '.' && !quoted)
         {
            parts.add(sb.toString().trim());
            sb.setLength(0);
         }
         else
            sb.append(c);
      }
      parts.add(sb.toString().trim());
      return parts;
   }

   /** The lookup key of a name: its parts, quoted, joined by dots, in lower case. */
   static String key(List<String> parts)
   {
      StringBuilder sb = new StringBuilder();
      for (String p : parts)
         sb.append(sb.length() == 0 ? "" : ".").append(quote(p));
      return sb.toString().toLowerCase(Locale.ROOT);
   }

   // ---- tokens -----------------------------------------------------------------------------

   private void tokenize(String sql)
   {
      int i = 0, n = sql.length();
      while (i < n)
      {
         char c = sql.charAt(i);
         if (Character.isWhitespace(c))
         {
            i++;
            continue;
         }
         int start = i;
         if (c == '"' || c == '\'')
         {
            StringBuilder sb = new StringBuilder();
            for (i++;; i++)
            {
               if (i >= n)
                  throw error("Unterminated " + (c == '"' ? "name" : "string") + " in: " + sql);
               if (sql.charAt(i) == c)
               {
                  if (i + 1 < n && sql.charAt(i + 1) == c)
                     i++;
                  else
                     break;
               }
               sb.append(sql.charAt(i));
            }
            i++;
            add(c == '"' ? 'q' : 's', sb.toString());
         }
         else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(sql.charAt(i + 1))))
         {
            while (i < n && (Character.isDigit(sql.charAt(i)) || sql.charAt(i) == '.'))
               i++;
            add('n', sql.substring(start, i));
         }
         else if (Character.isLetter(c) || c == '_')
         {
            while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '_' || sql.charAt(i) == '$'))
               i++;
            add('w', sql.substring(start, i));
         }
         else
         {
            String two = i + 1 < n ? sql.substring(i, i + 2) : "";
            if (two.equals("<>") || two.equals("<=") || two.equals(">=") || two.equals("!="))
            {
               add('p', two);
               i += 2;
            }
            else if ("(),.*=<>-".indexOf(c) >= 0)
            {
               add('p', String.valueOf(c));
               i++;
            }
            else
               throw error("Unexpected character '" + c + "' in: " + sql);
         }
      }
   }

   private void add(char kind, String text)
   {
      kinds.add(kind);
      tokens.add(text);
   }

   private boolean atWord(String word)
   {
      return pos < tokens.size() && kinds.get(pos) == 'w' && tokens.get(pos).equalsIgnoreCase(word);
   }

   private boolean atPunct(String p)
   {
      return pos < tokens.size() && kinds.get(pos) == 'p' && tokens.get(pos).equals(p);
   }

   private boolean acceptWord(String word)
   {
      if (!atWord(word))
         return false;
      pos++;
      return true;
   }

   private boolean acceptPunct(String p)
   {
      if (!atPunct(p))
         return false;
      pos++;
      return true;
   }

   private void expectWord(String word)
   {
      if (!acceptWord(word))
         throw error("Expected " + word.toUpperCase(Locale.ROOT) + " at " + here());
   }

   private void expectPunct(String p)
   {
      if (!acceptPunct(p))
         throw error("Expected '" + p + "' at " + here());
   }

   private String here()
   {
      return pos < tokens.size() ? "'" + tokens.get(pos) + "'" : "the end";
   }

   private static final Set<String> RESERVED = Set.of("select", "distinct", "from", "where", "order", "by", "as", "and",
         "or", "not", "between", "is", "null", "in", "like", "asc", "desc");

   private boolean atName()
   {
      return pos < tokens.size()
            && (kinds.get(pos) == 'q' || (kinds.get(pos) == 'w' && !RESERVED.contains(tokens.get(pos).toLowerCase(Locale.ROOT))));
   }

   // ---- syntax -----------------------------------------------------------------------------

   /** A value of a row: a column, a literal or an aggregate. */
   private abstract static class Expr
   {
      boolean aggregate;

      abstract String value(Table table, List<String> row);
   }

   private static final class ColumnRef extends Expr
   {
      final List<String> parts;

      ColumnRef(List<String> parts)
      {
         this.parts = parts;
      }

      @Override
      String value(Table table, List<String> row)
      {
         return row.get(table.index(this));
      }

      @Override
      public String toString()
      {
         StringBuilder sb = new StringBuilder();
         for (String p : parts)
            sb.append(sb.length() == 0 ? "" : ".").append(quote(p));
         return sb.toString();
      }
   }

   private static final class Literal extends Expr
   {
      final String text;

      Literal(String text)
      {
         this.text = text;
      }

      @Override
      String value(Table table, List<String> row)
      {
         return text;
      }
   }

   private static final class Aggregate extends Expr
   {
      final String function;
      final boolean distinct;
      final ColumnRef arg;

      Aggregate(String function, boolean distinct, ColumnRef arg)
      {
         this.function = function;
         this.distinct = distinct;
         this.arg = arg;
         this.aggregate = true;
      }

      @Override
      String value(Table table, List<String> row)
      {
         throw error(function + " is not allowed here");
      }

      String over(Table table, List<List<String>> rows)
      {
         if (arg == null)
            return String.valueOf(rows.size());
         List<String> values = new ArrayList<>();
         Set<String> seen = new HashSet<>();
         for (List<String> row : rows)
         {
            String v = arg.value(table, row);
            if (v != null && (!distinct || seen.add(v)))
               values.add(v);
         }
         switch (function)
         {
            case "count":
               return String.valueOf(values.size());
            case "countdistinct":
               return String.valueOf(new HashSet<>(values).size());
            case "min":
            case "max":
            {
               String best = null;
               for (String v : values)
                  if (best == null || (compare(v, best) < 0) == function.equals("min"))
                     best = v;
               return best;
            }
            default:
            {
               if (values.isEmpty())
                  return null;
               BigDecimal sum = BigDecimal.ZERO;
               for (String v : values)
               {
                  BigDecimal d = number(v);
                  if (d == null)
                     throw error("Not a number in " + function + "(" + arg + "): " + v);
                  sum = sum.add(d);
               }
               if (function.equals("avg"))
                  sum = sum.divide(BigDecimal.valueOf(values.size()), MathContext.DECIMAL64);
               return format(sum);
            }
         }
      }
   }

   private interface Condition
   {
      boolean test(Table table, List<String> row);
   }

   private static final class Item
   {
      final Expr expr;
      final String alias;

      Item(Expr expr, String alias)
      {
         this.expr = expr;
         this.alias = alias;
      }
   }

   private static final class Order
   {
      final Object target;
      final boolean descending;

      Order(Object target, boolean descending)
      {
         this.target = target;
         this.descending = descending;
      }
   }

   private final class Select
   {
      final List<Item> items = new ArrayList<>();
      String subjectArea;
      Select inner;
      Condition where;
      final List<Order> orderBy = new ArrayList<>();
      final List<ColumnRef> refs = new ArrayList<>();

      Result run()
      {
         // a column may be named with its subject area first ("area"."table"."column")
         for (ColumnRef ref : refs)
            if (inner == null && ref.parts.size() == 3 && ref.parts.get(0).equalsIgnoreCase(subjectArea))
               ref.parts.remove(0);
         Table table = inner != null ? Table.of(inner.run()) : dataOf(subjectArea, refs);
         List<List<String>> rows = new ArrayList<>();
         for (List<String> row : table.rows)
            if (where == null || where.test(table, row))
               rows.add(row);
         for (int i = 0; i < items.size(); i++)
         {
            Item item = items.get(i);
            String rule = inner == null && item.expr instanceof ColumnRef ? measureRule(subjectArea, (ColumnRef) item.expr) : null;
            if (rule != null)
               items.set(i, new Item(new Aggregate(rule, false, (ColumnRef) item.expr), item.alias));
         }
         boolean aggregated = false;
         for (Item item : items)
            aggregated |= item.expr.aggregate;
         // group by the items that are not aggregated; with no aggregate this gives distinct rows
         Map<List<String>, List<List<String>>> groups = new LinkedHashMap<>();
         for (List<String> row : rows)
         {
            List<String> k = new ArrayList<>();
            for (Item item : items)
               if (!item.expr.aggregate)
                  k.add(item.expr.value(table, row));
            groups.computeIfAbsent(k, x -> new ArrayList<>()).add(row);
         }
         if (groups.isEmpty() && aggregated && keyCount() == 0)
            groups.put(new ArrayList<>(), new ArrayList<>());
         List<List<String>> out = new ArrayList<>();
         for (Map.Entry<List<String>, List<List<String>>> g : groups.entrySet())
         {
            List<String> row = new ArrayList<>();
            int k = 0;
            for (Item item : items)
               row.add(item.expr.aggregate ? ((Aggregate) item.expr).over(table, g.getValue()) : g.getKey().get(k++));
            out.add(row);
         }
         List<String> names = new ArrayList<>();
         for (int i = 0; i < items.size(); i++)
            names.add(items.get(i).alias != null ? items.get(i).alias : "saw_" + i);
         if (!orderBy.isEmpty())
            out.sort(comparator(names));
         return new Result(names, out);
      }

      private int keyCount()
      {
         int n = 0;
         for (Item item : items)
            if (!item.expr.aggregate)
               n++;
         return n;
      }

      private Comparator<List<String>> comparator(List<String> names)
      {
         Comparator<List<String>> result = null;
         for (Order o : orderBy)
         {
            int index = -1;
            if (o.target instanceof Integer)
               index = (Integer) o.target - 1;
            else
            {
               ColumnRef ref = (ColumnRef) o.target;
               for (int i = 0; i < items.size() && index < 0; i++)
               {
                  Item item = items.get(i);
                  Expr e = item.expr;
                  if ((ref.parts.size() == 1 && ref.parts.get(0).equalsIgnoreCase(names.get(i)))
                        || (e instanceof ColumnRef && key(((ColumnRef) e).parts).equals(key(ref.parts)))
                        || (e instanceof Aggregate && ((Aggregate) e).arg != null
                              && key(((Aggregate) e).arg.parts).equals(key(ref.parts))))
                     index = i;
               }
            }
            if (index < 0 || index >= items.size())
               throw error("ORDER BY names no selected column: " + o.target);
            final int col = index;
            Comparator<List<String>> c = (a, b) -> compare(a.get(col), b.get(col));
            if (o.descending)
               c = c.reversed();
            result = result == null ? c : result.thenComparing(c);
         }
         return result;
      }
   }

   private Select select()
   {
      Select s = new Select();
      expectWord("select");
      acceptWord("distinct"); // the rows are grouped by the selected columns anyway
      do
      {
         Expr e = operand(s, true);
         String alias = null;
         if (acceptWord("as") || atName())
         {
            if (!atName())
               throw error("Expected an alias at " + here());
            alias = tokens.get(pos++);
         }
         s.items.add(new Item(e, alias));
      }
      while (acceptPunct(","));
      expectWord("from");
      if (acceptPunct("("))
      {
         s.inner = select();
         expectPunct(")");
         if (acceptWord("as") || atName())
         {
            if (!atName())
               throw error("Expected an alias at " + here());
            pos++; // the alias names the derived table; its columns are found by name
         }
      }
      else if (atName())
         s.subjectArea = tokens.get(pos++);
      else
         throw error("Expected a subject area at " + here());
      if (acceptWord("where"))
         s.where = or(s);
      if (acceptWord("order"))
      {
         expectWord("by");
         do
         {
            Object target;
            if (pos < tokens.size() && kinds.get(pos) == 'n')
               target = Integer.valueOf(tokens.get(pos++));
            else if (atName())
               target = column(null);
            else
               throw error("Expected an ORDER BY column at " + here());
            boolean desc = acceptWord("desc");
            if (!desc)
               acceptWord("asc");
            s.orderBy.add(new Order(target, desc));
         }
         while (acceptPunct(","));
      }
      return s;
   }

   private ColumnRef column(Select s)
   {
      List<String> parts = new ArrayList<>();
      do
      {
         if (!atName())
            throw error("Expected a column name at " + here());
         parts.add(tokens.get(pos++));
      }
      while (acceptPunct("."));
      ColumnRef ref = new ColumnRef(parts);
      if (s != null)
         s.refs.add(ref);
      return ref;
   }

   private Expr operand(Select s, boolean allowAggregate)
   {
      if (pos >= tokens.size())
         throw error("Unexpected end of statement");
      char kind = kinds.get(pos);
      String text = tokens.get(pos);
      if (kind == 's')
      {
         pos++;
         return new Literal(text);
      }
      if (kind == 'n')
      {
         pos++;
         return new Literal(text);
      }
      if (atPunct("-") && pos + 1 < tokens.size() && kinds.get(pos + 1) == 'n')
      {
         pos += 2;
         return new Literal("-" + tokens.get(pos - 1));
      }
      if (kind == 'w' && AGGREGATES.contains(text.toLowerCase(Locale.ROOT)) && pos + 1 < tokens.size()
            && "(".equals(tokens.get(pos + 1)))
      {
         if (!allowAggregate)
            throw error(text + " is not allowed here");
         pos += 2;
         String fn = text.toLowerCase(Locale.ROOT);
         Aggregate a;
         if (fn.equals("count") && acceptPunct("*"))
            a = new Aggregate(fn, false, null);
         else
         {
            boolean distinct = acceptWord("distinct");
            a = new Aggregate(fn, distinct, column(s));
         }
         expectPunct(")");
         return a;
      }
      return column(s);
   }

   private Condition or(Select s)
   {
      Condition left = and(s);
      while (acceptWord("or"))
      {
         Condition l = left, r = and(s);
         left = (t, row) -> l.test(t, row) || r.test(t, row);
      }
      return left;
   }

   private Condition and(Select s)
   {
      Condition left = not(s);
      while (acceptWord("and"))
      {
         Condition l = left, r = not(s);
         left = (t, row) -> l.test(t, row) && r.test(t, row);
      }
      return left;
   }

   private Condition not(Select s)
   {
      if (acceptWord("not"))
      {
         Condition c = not(s);
         return (t, row) -> !c.test(t, row);
      }
      if (acceptPunct("("))
      {
         Condition c = or(s);
         expectPunct(")");
         return c;
      }
      return predicate(s);
   }

   private Condition predicate(Select s)
   {
      Expr left = operand(s, false);
      if (acceptWord("is"))
      {
         boolean negate = acceptWord("not");
         expectWord("null");
         return (t, row) -> (left.value(t, row) == null) != negate;
      }
      boolean negate = acceptWord("not");
      if (acceptWord("between"))
      {
         Expr low = operand(s, false);
         expectWord("and");
         Expr high = operand(s, false);
         return (t, row) -> {
            String v = left.value(t, row), lo = low.value(t, row), hi = high.value(t, row);
            return v != null && lo != null && hi != null && (compare(v, lo) >= 0 && compare(v, hi) <= 0) != negate;
         };
      }
      if (acceptWord("in"))
      {
         expectPunct("(");
         List<Expr> list = new ArrayList<>();
         do
            list.add(operand(s, false));
         while (acceptPunct(","));
         expectPunct(")");
         return (t, row) -> {
            String v = left.value(t, row);
            if (v == null)
               return false;
            boolean found = false;
            for (Expr e : list)
               found |= e.value(t, row) != null && compare(v, e.value(t, row)) == 0;
            return found != negate;
         };
      }
      if (acceptWord("like"))
      {
         Expr pattern = operand(s, false);
         return (t, row) -> {
            String v = left.value(t, row), p = pattern.value(t, row);
            return v != null && p != null && like(p).matcher(v).matches() != negate;
         };
      }
      if (negate)
         throw error("Expected BETWEEN, IN or LIKE at " + here());
      if (pos >= tokens.size() || kinds.get(pos) != 'p')
         throw error("Expected a comparison at " + here());
      String op = tokens.get(pos++);
      if (!Set.of("=", "<>", "!=", "<", ">", "<=", ">=").contains(op))
         throw error("Unknown operator " + op);
      Expr right = operand(s, false);
      return (t, row) -> {
         String a = left.value(t, row), b = right.value(t, row);
         if (a == null || b == null)
            return false;
         int c = compare(a, b);
         switch (op)
         {
            case "=": return c == 0;
            case "<": return c < 0;
            case ">": return c > 0;
            case "<=": return c <= 0;
            case ">=": return c >= 0;
            default: return c != 0;
         }
      };
   }

   private static Pattern like(String pattern)
   {
      StringBuilder sb = new StringBuilder();
      for (char c : pattern.toCharArray())
         sb.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
      return Pattern.compile(sb.toString(), Pattern.DOTALL);
   }

   // ---- values -----------------------------------------------------------------------------

   static BigDecimal number(String v)
   {
      if (v == null)
         return null;
      try
      {
         return new BigDecimal(v.trim());
      }
      catch (NumberFormatException e)
      {
         return null;
      }
   }

   static String format(BigDecimal d)
   {
      BigDecimal s = d.stripTrailingZeros();
      return (s.scale() < 0 ? s.setScale(0) : s).toPlainString();
   }

   /** Nulls first; numbers by value; anything else as text. */
   static int compare(String a, String b)
   {
      if (a == null || b == null)
         return a == null ? (b == null ? 0 : -1) : 1;
      BigDecimal x = number(a), y = number(b);
      return x != null && y != null ? x.compareTo(y) : a.compareTo(b);
   }

   // ---- data -------------------------------------------------------------------------------

   /** Rows with named columns; a column reference finds its column by key. */
   private static final class Table
   {
      final List<String> keys = new ArrayList<>();
      final List<List<String>> rows = new ArrayList<>();
      boolean byLastName;

      static Table of(Result r)
      {
         Table t = new Table();
         for (String c : r.columns)
            t.keys.add(key(List.of(c)));
         t.rows.addAll(r.rows);
         t.byLastName = true;
         return t;
      }

      int index(ColumnRef ref)
      {
         String k = byLastName ? key(List.of(ref.parts.get(ref.parts.size() - 1))) : key(ref.parts);
         int i = keys.indexOf(k);
         if (i < 0)
            throw error("Unknown column " + ref);
         return i;
      }
   }

   private String measureRule(String subjectArea, ColumnRef ref)
   {
      if (ref.parts.size() != 2)
         return null;
      SAColumn c = server.getSubjectAreas().findColumn(subjectArea, ref.parts.get(0), ref.parts.get(1));
      String rule = c == null || c.getAggrRule() == null ? null : c.getAggrRule().toLowerCase(Locale.ROOT);
      return rule != null && AGGREGATES.contains(rule) ? rule : null;
   }

   /**
    * The real server answers from the data sources its model maps. This stub only finds rows
    * already stored beside a readable report, so a set of columns that no single stored report
    * holds fails even when the subject area defines every one of them.
    */
   private Table dataOf(String subjectArea, List<ColumnRef> refs)
   {
      boolean sawSubjectArea = false;
      for (CatalogItem item : reports(Catalog.normalize("/")))
      {
         ReportSource report;
         try
         {
            report = ReportSource.parse(item.getCaption(), item, item.getXml());
         }
         catch (StandInFault f)
         {
            continue;
         }
         if (report.subjectArea == null || !report.subjectArea.equalsIgnoreCase(subjectArea))
            continue;
         sawSubjectArea = true;
         Table t = table(report, item.getRows());
         boolean covers = true;
         for (ColumnRef ref : refs)
            covers &= t.keys.contains(key(ref.parts));
         if (covers)
            return t;
      }
      throw error(sawSubjectArea ? "No data in subject area " + quote(subjectArea) + " holds the columns " + refs
            : "Unknown subject area " + quote(subjectArea));
   }

   /** The readable reports with result rows under a folder, in path order. */
   private List<CatalogItem> reports(String folder)
   {
      List<CatalogItem> result = new ArrayList<>();
      for (CatalogItem item : server.getCatalog().children(folder))
      {
         try
         {
            server.checkAccess(user, item.getPath());
         }
         catch (StandInFault f)
         {
            continue;
         }
         if (item.getType() == ItemInfoType.FOLDER)
            result.addAll(reports(item.getPath()));
         else if (item.getType() == ItemInfoType.OBJECT && item.getRows() != null && item.getXml() != null)
            result.add(item);
      }
      return result;
   }

   /** The rows file's rows in criteria column order; mapping gets each criteria column's rows-file index (-1: none). */
   static List<List<String>> rowsOf(ReportSource report, List<List<String>> csv, List<Integer> mapping)
   {
      List<String> header = csv.isEmpty() ? List.of() : csv.get(0);
      for (int i = 0; i < report.columns.size(); i++)
      {
         ReportSource.Column c = report.columns.get(i);
         int index = -1;
         for (int h = 0; h < header.size() && index < 0; h++)
            if (header.get(h).trim().equalsIgnoreCase(c.heading()) || header.get(h).trim().equals(c.id))
               index = h;
         mapping.add(index >= 0 ? index : i < header.size() ? i : -1);
      }
      List<List<String>> rows = new ArrayList<>();
      for (List<String> line : csv.subList(Math.min(1, csv.size()), csv.size()))
      {
         List<String> row = new ArrayList<>();
         for (int index : mapping)
         {
            String v = index >= 0 && index < line.size() ? line.get(index) : null;
            row.add(v == null || v.isEmpty() ? null : v);
         }
         rows.add(row);
      }
      return rows;
   }

   private static Table table(ReportSource report, List<List<String>> csv)
   {
      Table t = new Table();
      for (ReportSource.Column c : report.columns)
         t.keys.add(key(splitName(c.formula)));
      t.rows.addAll(rowsOf(report, csv, new ArrayList<>()));
      return t;
   }
}
