// Stand-in presentation server: writes the serialized data-model answer (the model tree framing and the cube and title records the client's readers parse).
package standin.server.datamodel;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Writes the answer of the GoDataModels server method. Ints are 32-bit little-endian, shorts
 * 16-bit little-endian, doubles 8 bytes least significant first, strings (LS) an int byte length
 * then UTF-8 bytes.
 *
 * <pre>
 * I   message id (1507329)      I   framing version (1)
 * NODE                          the model tree
 * LS  data model XML            LS  view id            LS  state id
 *
 * NODE: I kind, LS model id, LS view id, LS view type, then by kind:
 *   LIST (0): I n, n NODEs;  CUBE (1) / CHART_CUBE (2): a cube record;  TITLE (4): a title record;
 *   PROMPT_LIST (5): a prompt values record;  NO_ROWS (7): nothing more.
 * </pre>
 * The cube record is the one the client's cube reader parses: version 1, view name, model id, five
 * edges with window height and width, page, section, column and row edges, the data cells, the
 * property specs (the view's format spec, when it has one) and action links (none here).
 */
public class ModelWriter
{
   public static final int MSG_ID = 1507329;
   public static final int FRAMING_VERSION = 1;

   public static final int KIND_LIST = 0;
   public static final int KIND_CUBE = 1;
   public static final int KIND_CHART_CUBE = 2;
   public static final int KIND_TITLE = 4;
   public static final int KIND_PROMPT_LIST = 5;
   public static final int KIND_NO_ROWS = 7;

   /** Edge ids. */
   static final int ROW_EDGE = 0, COLUMN_EDGE = 1, PAGE_EDGE = 2, SECTION_EDGE = 3;

   /** Value types of a metadata value (GD value). */
   private static final int GD_STRING = 0, GD_BOOLEAN = 1, GD_NUMBER = 2;

   /** Edge metadata keys. */
   private static final int EDGE_LAST_WINDOW = 3, EDGE_NUM_TOTAL_SLICES = 5, EDGE_WINDOW_START_RECORD = 9;

   /** Layer metadata keys. */
   private static final int LAYER_ID = 0, LAYER_DISPLAYNAME = 1, LAYER_ISMEASURE = 2;

   /** Item and data cell metadata keys. */
   private static final int ITEM_IS_MEASURE = 16, DATA_MEASURE_ID = 1;

   /** Value storages and SQL types. */
   private static final int STORAGE_NULL = -1, STORAGE_DOUBLE = 1, STORAGE_TIMESTAMP = 2, STORAGE_WCHAR = 3;
   private static final int SQL_VARCHAR = 6, SQL_DATE = 8, SQL_TIMESTAMP = 10, SQL_INTEGER = 13, SQL_BIGINT = 15,
         SQL_DOUBLE = 20;

   private final ByteArrayOutputStream out = new ByteArrayOutputStream();

   public byte[] toByteArray()
   {
      return out.toByteArray();
   }

   // ---- primitives -------------------------------------------------------------------------

   public void writeInt(int v)
   {
      out.write(v & 0xff);
      out.write((v >>> 8) & 0xff);
      out.write((v >>> 16) & 0xff);
      out.write((v >>> 24) & 0xff);
   }

   private void writeShort(int v)
   {
      out.write(v & 0xff);
      out.write((v >>> 8) & 0xff);
   }

   private void writeDouble(double d)
   {
      long bits = Double.doubleToLongBits(d);
      for (int i = 0; i < 8; i++)
         out.write((int) (bits >>> (8 * i)) & 0xff);
   }

   public void writeString(String s)
   {
      byte[] bytes = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
      writeInt(bytes.length);
      out.write(bytes, 0, bytes.length);
   }

   private void writeGDString(int key, String value)
   {
      writeInt(key);
      writeInt(GD_STRING);
      writeString(value);
   }

   private void writeGDBoolean(int key, boolean value)
   {
      writeInt(key);
      writeInt(GD_BOOLEAN);
      out.write(value ? 1 : 0);
   }

   private void writeGDNumber(int key, int value)
   {
      writeInt(key);
      writeInt(GD_NUMBER);
      writeInt(value);
   }

   /** A value of the given column type, written from its text; null or "" is the null value. */
   void writeValue(ColumnType type, String text)
   {
      if (text == null || text.isEmpty())
      {
         writeInt(STORAGE_NULL);
         return;
      }
      switch (type)
      {
         case INTEGER:
         case BIGINT:
         case DOUBLE:
            writeInt(STORAGE_DOUBLE);
            writeInt(type == ColumnType.INTEGER ? SQL_INTEGER : type == ColumnType.BIGINT ? SQL_BIGINT : SQL_DOUBLE);
            writeDouble(new BigDecimal(text.trim()).doubleValue());
            break;
         case DATE:
         case TIMESTAMP:
         {
            // yyyy-mm-dd[ hh:mi:ss]
            String[] p = text.trim().split("[-: T]");
            writeInt(STORAGE_TIMESTAMP);
            writeInt(type == ColumnType.DATE ? SQL_DATE : SQL_TIMESTAMP);
            int n = type == ColumnType.DATE ? 3 : 6;
            for (int i = 0; i < n; i++)
               writeShort(i < p.length ? Integer.parseInt(p[i]) : 0);
            if (type == ColumnType.TIMESTAMP)
            {
               writeShort(0);
               writeShort(0);
            }
            break;
         }
         default:
            writeText(text);
      }
   }

   private void writeText(String text)
   {
      if (text == null)
      {
         writeInt(STORAGE_NULL);
         return;
      }
      writeInt(STORAGE_WCHAR);
      writeInt(SQL_VARCHAR);
      writeString(text);
   }

   // ---- framing ----------------------------------------------------------------------------

   public void writeHeader()
   {
      writeInt(MSG_ID);
      writeInt(FRAMING_VERSION);
   }

   public void writeNodeHeader(int kind, String modelId, String viewId, String viewType)
   {
      writeInt(kind);
      writeString(modelId);
      writeString(viewId);
      writeString(viewType);
   }

   public void writeListHeader(String modelId, String viewId, String viewType, int children)
   {
      writeNodeHeader(KIND_LIST, modelId, viewId, viewType);
      writeInt(children);
   }

   public void writeTrailer(String dataModelXml, String viewId, String stateId)
   {
      writeString(dataModelXml);
      writeString(viewId);
      writeString(stateId);
   }

   // ---- records ----------------------------------------------------------------------------

   /** The title record: title, subtitle, logo URL (no file, no bytes), created time; null = absent. */
   public void writeTitle(String title, String subTitle, String logoUrl, String createdTime)
   {
      writeOptional(title);
      writeOptional(subTitle);
      writeOptional(logoUrl);
      if (logoUrl != null)
      {
         writeInt(0);
         writeInt(0);
      }
      writeOptional(createdTime);
   }

   /**
    * The prompt values record: prompt index, whether constrained and by which prompts (their
    * indices), the values (key and display text alike, flagged when selected), the runtime data
    * the values are asked for again with, and a JSON description of the prompt.
    */
   public void writePromptList(int promptIndex, ColumnType type, List<String> values, List<String> selected,
         List<Integer> constrainedBy, String runtimeData, String promptJson)
   {
      writeInt(promptIndex);
      out.write(constrainedBy.isEmpty() ? 0 : 1);
      if (!constrainedBy.isEmpty())
      {
         out.write(1);
         writeInt(constrainedBy.size());
         for (int i : constrainedBy)
            writeInt(i);
      }
      writeInt(values.size());
      writeInt(sqlType(type));
      for (String v : values)
      {
         writeOptional(v);
         writeOptional(v);
         writeInt(selected.contains(v) ? 1 : 0);
      }
      writeString(runtimeData);
      writeString(promptJson);
   }

   private static int sqlType(ColumnType type)
   {
      switch (type)
      {
         case INTEGER: return SQL_INTEGER;
         case BIGINT: return SQL_BIGINT;
         case DOUBLE: return SQL_DOUBLE;
         case DATE: return SQL_DATE;
         case TIMESTAMP: return SQL_TIMESTAMP;
         default: return SQL_VARCHAR;
      }
   }

   private void writeOptional(String s)
   {
      writeInt(s == null ? 0 : 1);
      if (s != null)
         writeString(s);
   }

   /** The cube record of a laid-out view. */
   public void writeCube(Cube cube)
   {
      writeInt(1);
      writeString(cube.viewName);
      writeString(cube.modelId);
      writeInt(5);
      writeInt(cube.rowKeys.size());
      writeInt(cube.columnKeys.size());
      writeEmptyEdge(PAGE_EDGE);
      writeEmptyEdge(SECTION_EDGE);
      writeEdge(COLUMN_EDGE, cube.columnLayers, cube.columnKeys, null);
      writeEdge(ROW_EDGE, cube.rowLayers, cube.rowKeys, cube);
      writeData(cube);
      writeInt(cube.formatSpec.isEmpty() ? 0 : 1); // property specs
      if (!cube.formatSpec.isEmpty())
      {
         writeString(cube.viewName);
         writeInt(cube.formatSpec.size());
         for (Map.Entry<String, String> p : cube.formatSpec.entrySet())
         {
            writeString(p.getKey());
            writeString(p.getValue());
         }
      }
      writeInt(0); // action link specs
      writeInt(0); // action link items
   }

   private void writeEmptyEdge(int edgeId)
   {
      writeInt(edgeId);
      writeInt(0); // no metadata
      writeInt(0); // layers
      writeInt(0); // pages
   }

   /**
    * An edge: per layer, one item per run of slices with equal values up to that layer, its depth
    * 1 (the tree goes on to the next layer). The row edge carries the window metadata.
    */
   private void writeEdge(int edgeId, List<Cube.Layer> layers, List<List<String>> keys, Cube window)
   {
      writeInt(edgeId);
      if (window != null)
      {
         writeInt(1);
         writeInt(3);
         writeGDBoolean(EDGE_LAST_WINDOW, window.lastWindow);
         writeGDNumber(EDGE_NUM_TOTAL_SLICES, window.totalRows);
         writeGDNumber(EDGE_WINDOW_START_RECORD, window.startRow);
      }
      else
         writeInt(0);
      writeInt(layers.size());
      writeInt(0); // pages
      for (int l = 0; l < layers.size(); l++)
      {
         Cube.Layer layer = layers.get(l);
         writeInt(3);
         writeGDString(LAYER_ID, layer.id);
         writeGDString(LAYER_DISPLAYNAME, layer.displayName);
         writeGDBoolean(LAYER_ISMEASURE, layer.isMeasure);
         writeString(""); // translated drill-on label
         int items = 0;
         for (int s = 0; s < keys.size(); s += extent(keys, l, s))
            items++;
         writeInt(items);
         for (int s = 0, extent; s < keys.size(); s += extent)
         {
            extent = extent(keys, l, s);
            writeInt(l); // start layer
            writeInt(s); // start slice
            writeInt(extent);
            writeInt(1); // depth
            String key = keys.get(s).get(l);
            // every item carries the is-measure flag: the chart adapters and formatters read it on each item
            writeInt(1);
            writeGDBoolean(ITEM_IS_MEASURE, layer.isMeasure);
            if (layer.isMeasure)
            {
               Column measure = layer.measure(key);
               writeText(measure.id);
               writeText(measure.displayName);
               writeText(measure.displayName);
            }
            else
            {
               writeValue(layer.type, key);
               writeValue(layer.type, key);
               writeText(key);
            }
            writeInt(0); // string pairs
         }
      }
   }

   /** The number of slices from start on whose values up to the layer equal those of start. */
   private static int extent(List<List<String>> keys, int layer, int start)
   {
      List<String> prefix = keys.get(start).subList(0, layer + 1);
      int end = start + 1;
      while (end < keys.size() && keys.get(end).subList(0, layer + 1).equals(prefix))
         end++;
      return end - start;
   }

   private void writeData(Cube cube)
   {
      writeInt(0);
      writeInt(1); // one block
      writeInt(cube.measures.isEmpty() ? 0 : cube.rowKeys.size() * cube.columnKeys.size());
      for (int r = 0; r < cube.rowKeys.size(); r++)
      {
         for (int c = 0; c < cube.columnKeys.size(); c++)
         {
            Column measure = cube.measureAt(r, c);
            if (measure == null)
               continue;
            String value = cube.value(r, c);
            writeInt(0); // section
            writeInt(r);
            writeInt(c);
            writeInt(1);
            writeGDString(DATA_MEASURE_ID, measure.id);
            writeValue(measure.type, value);
            writeText(value == null ? null : measure.format(value));
            writeInt(0); // mutators
            writeInt(cube.formatSpec.isEmpty() ? 0 : 1); // string pairs: the format spec the cell names
            if (!cube.formatSpec.isEmpty())
            {
               writeString("formatSpecId");
               writeString(cube.viewName);
            }
         }
      }
   }
}
