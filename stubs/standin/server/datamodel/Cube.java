// Stand-in presentation server: a view's result laid out on row and column edges (grouped and aggregated from the result rows, one window of rows).
package standin.server.datamodel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Row slices are the distinct value combinations of the row-edge columns, in the order of the
 * result rows; column slices are those of the column-edge columns. Those of one edge are repeated
 * for every measure: the measure layer is the last layer of the column edge, or of the row edge
 * when the measures go with the rows (and there are column-edge columns). A data cell holds the
 * measure aggregated over the result rows of its row and column slice.
 */
class Cube
{
   static class Layer
   {
      final String id;
      final String displayName;
      final boolean isMeasure;
      final ColumnType type;
      final List<Column> measures;

      Layer(Column column)
      {
         this.id = column.id;
         this.displayName = column.displayName;
         this.isMeasure = false;
         this.type = column.type;
         this.measures = null;
      }

      Layer(List<Column> measures)
      {
         this.id = "measures";
         this.displayName = "Measures";
         this.isMeasure = true;
         this.type = ColumnType.VARCHAR;
         this.measures = measures;
      }

      Column measure(String id)
      {
         for (Column m : measures)
            if (m.id.equals(id))
               return m;
         return null;
      }
   }

   final String viewName;
   final String modelId;
   final List<Layer> rowLayers = new ArrayList<>();
   final List<Layer> columnLayers = new ArrayList<>();
   final List<Column> measures;
   /** The row slices of the window: one value per row layer. */
   final List<List<String>> rowKeys = new ArrayList<>();
   /** The column slices: one value per column layer (the measure id last). */
   final List<List<String>> columnKeys = new ArrayList<>();
   final int totalRows;
   final int startRow;
   final boolean lastWindow;
   /** Whether the measure layer is the last layer of the row edge. */
   final boolean measuresOnRows;
   /** The properties of the format spec that every data cell names (by the view name); none when empty. */
   final Map<String, String> formatSpec = new LinkedHashMap<>();
   private final Map<List<String>, String[]> cells = new HashMap<>();
   private final int rowDims;
   private final int columnDims;

   /**
    * @param rows the result rows, each with one value per report column, in report column order
    * @param columns the report columns
    * @param start the first row slice of the window
    * @param windowSize the number of row slices in the window, 0 or less for all
    */
   Cube(String viewName, String modelId, List<Column> rowDims, List<Column> columnDims, List<Column> measures,
         List<Column> columns, List<String[]> rows, int start, int windowSize)
   {
      this(viewName, modelId, rowDims, columnDims, measures, columns, rows, start, windowSize, false);
   }

   /**
    * @param measuresOnRows whether the measure layer goes to the row edge (kept on the column edge
    *          when there are no column-edge columns)
    */
   Cube(String viewName, String modelId, List<Column> rowDims, List<Column> columnDims, List<Column> measures,
         List<Column> columns, List<String[]> rows, int start, int windowSize, boolean measuresOnRows)
   {
      this.viewName = viewName;
      this.modelId = modelId;
      this.measures = measures;
      this.measuresOnRows = measuresOnRows && !measures.isEmpty() && !columnDims.isEmpty();
      this.rowDims = rowDims.size();
      this.columnDims = columnDims.size();
      for (Column c : rowDims)
         rowLayers.add(new Layer(c));
      for (Column c : columnDims)
         columnLayers.add(new Layer(c));
      if (!measures.isEmpty())
         (this.measuresOnRows ? rowLayers : columnLayers).add(new Layer(measures));

      LinkedHashMap<List<String>, Boolean> allRowKeys = new LinkedHashMap<>();
      LinkedHashMap<List<String>, Boolean> colKeys = new LinkedHashMap<>();
      Map<List<String>, List<List<String>>> groups = new HashMap<>();
      for (String[] row : rows)
      {
         List<String> rk = values(row, rowDims, columns);
         List<String> ck = values(row, columnDims, columns);
         allRowKeys.put(rk, Boolean.TRUE);
         colKeys.put(ck, Boolean.TRUE);
         List<String> key = new ArrayList<>(rk);
         key.addAll(ck);
         List<List<String>> group = groups.computeIfAbsent(key, k -> new ArrayList<>());
         group.add(values(row, measures, columns));
      }
      for (Map.Entry<List<String>, List<List<String>>> g : groups.entrySet())
      {
         String[] agg = new String[measures.size()];
         for (int m = 0; m < measures.size(); m++)
         {
            List<String> vs = new ArrayList<>();
            for (List<String> r : g.getValue())
               vs.add(r.get(m));
            agg[m] = aggregate(measures.get(m), vs);
         }
         cells.put(g.getKey(), agg);
      }

      List<List<String>> all = new ArrayList<>();
      for (List<String> rk : allRowKeys.keySet())
         all.addAll(this.measuresOnRows ? withMeasures(rk) : List.of(rk));
      this.totalRows = all.size();
      this.startRow = Math.max(0, Math.min(start, totalRows));
      int end = windowSize > 0 ? Math.min(totalRows, startRow + windowSize) : totalRows;
      this.lastWindow = end >= totalRows;
      rowKeys.addAll(all.subList(startRow, end));
      for (List<String> ck : colKeys.keySet())
      {
         if (measures.isEmpty() || this.measuresOnRows)
         {
            if (!ck.isEmpty())
               columnKeys.add(ck);
            continue;
         }
         columnKeys.addAll(withMeasures(ck));
      }
   }

   /** The slice repeated for every measure, the measure id last. */
   private List<List<String>> withMeasures(List<String> slice)
   {
      List<List<String>> result = new ArrayList<>();
      for (Column m : measures)
      {
         List<String> k = new ArrayList<>(slice);
         k.add(m.id);
         result.add(k);
      }
      return result;
   }

   private static List<String> values(String[] row, List<Column> which, List<Column> columns)
   {
      List<String> vs = new ArrayList<>(which.size());
      for (Column c : which)
      {
         int i = columns.indexOf(c);
         vs.add(i < row.length ? row[i] : null);
      }
      return vs;
   }

   /** The measure's value over the rows of a group (empty values left out); null when none. */
   static String aggregate(Column measure, List<String> values)
   {
      List<String> present = new ArrayList<>();
      for (String v : values)
         if (v != null && !v.isEmpty())
            present.add(v.trim());
      String rule = measure.aggrRule == null ? "sum" : measure.aggrRule.toLowerCase();
      if (rule.equals("count"))
         return String.valueOf(present.size());
      if (present.isEmpty())
         return null;
      if (!measure.type.isNumeric())
         return rule.equals("min") ? present.stream().min(String::compareTo).get()
               : rule.equals("max") ? present.stream().max(String::compareTo).get() : present.get(0);
      BigDecimal result = null;
      BigDecimal sum = BigDecimal.ZERO;
      for (String v : present)
      {
         BigDecimal d = new BigDecimal(v);
         sum = sum.add(d);
         if (result == null || (rule.equals("min") && d.compareTo(result) < 0) || (rule.equals("max") && d.compareTo(result) > 0))
            result = d;
      }
      if (rule.equals("avg"))
         result = sum.divide(BigDecimal.valueOf(present.size()), MathContext.DECIMAL64);
      else if (!rule.equals("min") && !rule.equals("max"))
         result = sum;
      return result.toPlainString();
   }

   /** The measure of a data cell (window-relative row), or null when the cube has no measures. */
   Column measureAt(int rowSlice, int columnSlice)
   {
      if (measures.isEmpty())
         return null;
      List<String> k = measuresOnRows ? rowKeys.get(rowSlice) : columnKeys.get(columnSlice);
      return rowLayerMeasure(k.get(k.size() - 1));
   }

   private Column rowLayerMeasure(String id)
   {
      for (Column m : measures)
         if (m.id.equals(id))
            return m;
      return null;
   }

   /** The aggregated value of a data cell (window-relative row), or null when no row holds it. */
   String value(int rowSlice, int columnSlice)
   {
      List<String> key = new ArrayList<>(rowKeys.get(rowSlice).subList(0, rowDims));
      key.addAll(columnKeys.get(columnSlice).subList(0, columnDims));
      String[] agg = cells.get(key);
      if (agg == null)
         return null;
      return agg[measures.indexOf(measureAt(rowSlice, columnSlice))];
   }
}
