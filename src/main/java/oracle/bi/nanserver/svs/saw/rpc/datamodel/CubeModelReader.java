/*
 * Rebuilds a CubeDataModel from a binary stream by reading fields in a fixed order and handing
 * each value to a CubeDataModelBuilder created at construction. readSerializedModel drives the
 * sequence: header and window size, then the page, section, column and row edges through readEdge,
 * readLayer and readItem, then the data cells through readData, then property specs and action
 * links. Every typed value comes through readGDValue (metadata) or readValue (storage code plus
 * SQL data type), so each reader must consume exactly the bytes its part holds or every later read
 * is misaligned. Subclasses can hook extra per-cell data and custom property specs into the same
 * flow.
 */
package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.CubeModelProperty;
import oracle.bi.nanserver.svs.datamodel.DataModelFactory;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.Layer.LayerProperty;
import oracle.bi.nanserver.svs.datamodel.Slice;
import oracle.bi.nanserver.svs.datamodel.WindowInfo;
import oracle.bi.nanserver.svs.metadata.actions.ActionLinkMenuItem;
import oracle.bi.nanserver.svs.metadata.actions.ActionLinksSpec;
import oracle.bi.nanserver.svs.metadata.format.FormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.saw.DeserializerTypes.PrimitiveType;
import oracle.bi.nanserver.svs.saw.DeserializerTypes.SQLDataType;
import oracle.bi.nanserver.svs.saw.DeserializerTypes.SQLStorageType;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;

/**
 * Holds one builder per instance, so an instance builds the model for one stream; a fresh reader
 * is needed for another model.
 */
public class CubeModelReader
{
  /**
   * The first int of the stream must equal this, or readSerializedModel throws before anything
   * else is read.
   */
  private static final int SERIALIZED_DL_VERSION = 1;
  /**
   * Significant digits kept by roundToMaxSigDigits when test automation rounding is on.
   */
  private static final int MAX_SIG_DIGITS = 10;

  private static final Logger logger = Logger.getLogger(CubeModelReader.class.getName());

  /**
   * Upper bound checked by checkPropNum on the per-cell mutator and string-pair counts; counts up
   * to and including 1024 pass.
   */
  private static final int MAX_PROPS = 1024;
  /**
   * Stays false with the no-argument constructor, so floating values are returned unrounded unless
   * the other constructor sets it.
   */
  private boolean bTestAutomation;

  /**
   * Creates a reader that builds a CubeDataModel from a serialized stream.
   */
  public CubeModelReader()
  {
    // The builder must exist before any read method runs, since every reader writes into it.
    cubeBuilder = DataModelFactory.getCubeDataModelBuilder();
  }

  /**
   * A deserialized value together with its primitive type.
   */
  static class GDValue<T>
  {
    /**
     * Type of the value as read from the stream; an unknown type code can leave this null, since
     * it comes straight from PrimitiveType.find.
     */
    private PrimitiveType type;
    private T value;

    public GDValue(PrimitiveType type, T value)
    {
      this.type = type;
      this.value = value;
    }

    public PrimitiveType getType()
    {
      return type;
    }

    public void setType(PrimitiveType type)
    {
      this.type = type;
    }

    public T getValue()
    {
      return value;
    }

    public void setValue(T value)
    {
      this.value = value;
    }
  }

  /**
   * builder used to build the model
   */
  protected CubeDataModelBuilder cubeBuilder;

  /**
   * customization inside readData() between the formatted value and the property additions, allowing extended classes to read their
   * extended data while maintaining the base model building flow
   *
   * @param row row of the data cell
   * @param column column of the data cell
   * @param stream the serialized stream
   */
  protected void readCustomData(int row, int column, InputStream stream) throws IOException, Exception
  {

  }

  /**
   * Chains to the no-argument constructor so the builder is created before the flag is stored.
   */
  public CubeModelReader(boolean bTestAutomation)
  {
    this();
    this.bTestAutomation = bTestAutomation;
  }

  public CubeDataModel readSerializedModel(InputStream isStream) throws Exception
  {
    // Replaced by the dump wrapper when a dump is requested, so all later reads go through the
    // wrapper and it is closed at the end.
    InputStream stream = isStream;
    // debug trace - wraps the bin input stream and traces the contents
    if (DVTTestCaseDumpInputStream.isDumpRequested())
    {
      stream = new DVTTestCaseDumpInputStream(isStream, "CubeModel.bin");
    }

    // The header is version, view name, model id, edge count, then window height and width, read
    // in exactly that order.
    int cubeModelVer = SAWProtocol.readInt(stream);
    if (cubeModelVer != SERIALIZED_DL_VERSION)
    {
      throw new Exception("Serialized version does not match.");
    }

    String viewName = SAWServicesHelper.readLongStringUTF8(stream);
    cubeBuilder.setModelValue(CubeModelProperty.VIEW_NAME, viewName);

    String modelUid = SAWServicesHelper.readLongStringUTF8(stream);
    int edgeCount = SAWProtocol.readInt(stream);
    // Exactly five edges are required; any other count aborts the read.
    if (edgeCount != 5)
    {
      throw new Exception("Number of edges does not match.");
    }

    int windowHeight = SAWProtocol.readInt(stream);
    // Height comes first in the stream, while WindowInfo takes width first, so the two reads are
    // swapped when passed on.
    int windowWidth  = SAWProtocol.readInt(stream);
    cubeBuilder.setWindowInfo(new WindowInfo(windowWidth, windowHeight));

    readEdge(stream, cubeBuilder.getEdge(EdgeType.PAGE_EDGE));

    // Only bit 0x1 of the returned flags is used; it is set when the section edge carried metadata
    // pairs.
    int nFlags = readEdge(stream, cubeBuilder.getEdge(EdgeType.SECTION_EDGE));
    if ((nFlags & 0x1) == 0x1)
    {
      // If the section edge has metadata, the column and row edge data is read
      // separately for each section slice.
      int nExtent = cubeBuilder.getCubeDataModel().getEdgeExtent(EdgeType.SECTION_EDGE);
      // With a section extent of 3, the stream holds three column-then-row edge pairs, each stored
      // while its section slice is current; an extent of 0 reads none.
      for (int i = 0; i < nExtent; i++)
      {
        cubeBuilder.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, i);

        readEdge(stream, cubeBuilder.getEdge(EdgeType.COLUMN_EDGE));
        readEdge(stream, cubeBuilder.getEdge(EdgeType.ROW_EDGE));
      }
    }
    else
    {
      // Otherwise the column and row edge data is read once.
      readEdge(stream, cubeBuilder.getEdge(EdgeType.COLUMN_EDGE));
      readEdge(stream, cubeBuilder.getEdge(EdgeType.ROW_EDGE));
    }

    // Data cells come after all edges, so the layers, items and slices are already in place when
    // cell values are stored.
    readData(stream);

    // set all model values
    CubeDataModel toRet = cubeBuilder.getCubeDataModel();
    // The model id read in the header is applied only after the data is built.
    toRet.setModelId(modelUid);

    // fill the property specs
    readPropertySpecs(stream);

    // read action models
    readActionLinks(stream);

    // Closed only when it is the dump wrapper; a stream passed in by the caller is left open for
    // the caller to close.
    if (DVTTestCaseDumpInputStream.isDumpRequested())
    {
      stream.close();
    }

    return toRet;
  }

  private void readData(InputStream stream) throws Exception
  {
    // The first int of the data section is read and discarded to keep the stream aligned.
    SAWProtocol.readInt(stream);
    int numBlocks = SAWProtocol.readInt(stream);
    // Layer count of the section edge, not its extent, decides whether each cell's section index
    // is applied.
    int sections = cubeBuilder.getCubeDataModel().getLayerCount(EdgeType.SECTION_EDGE);
    for (int i = 0; i < numBlocks; i++)
    {
      // Cells are grouped in blocks; the total cell count is the sum of all block sizes.
      int blockSize = SAWProtocol.readInt(stream);
      for (int j = 0; j < blockSize; j++)
      {
        int section = SAWProtocol.readInt(stream);
        int row = SAWProtocol.readInt(stream);
        int col = SAWProtocol.readInt(stream);
        if (sections > 0)
        {
          // Selects the cell's section on the model before the cell's values are stored; with no
          // section layers the section int is read but ignored.
          cubeBuilder.getCubeDataModel().setEdgeCurrentSlice(EdgeType.SECTION_EDGE, section);
        }

        // data metadata prop: isTotal, measure id
        int nDataPropEnumPairs = SAWProtocol.readInt(stream);
        for (int k = 0; k < nDataPropEnumPairs; k++)
        {
          int key = SAWProtocol.readInt(stream);
          // The value is read before the key is looked up, so an unknown key can be skipped
          // without misaligning the stream.
          GDValue<?> value = readGDValue(stream);

          // keys 0 and 1 are mapped onto the total and measure id properties
          int bwEnumValue = key;
          // Key 0 becomes the DATA_IS_TOTAL id and key 1 the DATA_MEASURE_ID id; any other key is
          // passed to CellProperty.find unchanged.
          if (key == 0)
          {
            bwEnumValue = CellProperty.DATA_IS_TOTAL.getId();
          }
          else if (key == 1)
          {
            bwEnumValue = CellProperty.DATA_MEASURE_ID.getId();
          }

          CellProperty eProp = CellProperty.find(bwEnumValue);
          if (eProp == null)
          {
            logger.log(Level.WARNING, "DataMetadata enum key (" + bwEnumValue + ") was not found.");
            continue;
          }

          cubeBuilder.setDataCellValue(row, col, eProp, value.getValue());
        }

        // default value
        int storage = SAWProtocol.readInt(stream);
        // A NULL_VALUE storage code has no data type code after it; any other storage code is
        // followed by the SQL data type int that readValue needs.
        if (storage == SQLStorageType.NULL_VALUE.getCode())
        {
          cubeBuilder.setDataCellValue(row, col, CellProperty.DEFAULT_VALUE, null); 
        }
        else
        {
          Object defaultValue = readValue(stream, storage, SAWProtocol.readInt(stream));
          cubeBuilder.setDataCellValue(row, col, CellProperty.DEFAULT_VALUE, defaultValue);
        }

        // formatted value
        storage = SAWProtocol.readInt(stream);
        Object formattedValue = null;
        if (storage == SQLStorageType.NULL_VALUE.getCode())
        {
          formattedValue = null;
          cubeBuilder.setDataCellValue(row, col, CellProperty.FORMATTED_VALUE, formattedValue);
        }
        else
        {
          formattedValue = readValue(stream, storage, SAWProtocol.readInt(stream));
          cubeBuilder.setDataCellValue(row, col, CellProperty.FORMATTED_VALUE, formattedValue);
        }

        // Subclass hook between the formatted value and the mutators; an override must read
        // exactly the bytes its extension wrote.
        readCustomData(row, col, stream);

        // set addition data prop
        readPropertyAdditions(row, col, stream);

        // num string pairs for metadata additions
        int numStringPairs = SAWProtocol.readInt(stream);
        // A count above MAX_PROPS throws, so a corrupt stream fails here instead of looping over a
        // huge count.
        checkPropNum(numStringPairs);

        for (int m = 0; m < numStringPairs; m++)
        {
          String key = SAWServicesHelper.readLongStringUTF8(stream);
          String value = SAWServicesHelper.readLongStringUTF8(stream);
          cubeBuilder.setDataCellValue(row, col, key, value);
        }
      }
    }
  }

  private void readNestedCubeModel(int row, int col, InputStream stream) throws Exception
  {
    CubeModelReader reader = new CubeModelReader();

    CubeDataModel cubeDataModel = reader.readSerializedModel(stream);

    cubeBuilder.setDataCellValue(row, col, CellProperty.NESTED_CUBE_MODEL, cubeDataModel);
  }

  private void readPropertyAdditions(int row, int col, InputStream stream) throws Exception
  {
    // num mutators
    int numMutators = SAWProtocol.readInt(stream);
    // A count above 1024 throws; zero or negative counts skip the loop.
    checkPropNum(numMutators);

    // Each mutator is a string key, a storage code and, unless the code is NULL_VALUE, a data type
    // code and value.
    for (int iMutator = 0; iMutator < numMutators; ++iMutator)
    {
      String key = SAWServicesHelper.readLongStringUTF8(stream);

      int storage = SAWProtocol.readInt(stream);
      if (storage == SQLStorageType.NULL_VALUE.getCode())
      {
        cubeBuilder.setDataCellValue(row, col, key, null);  
      }
      else
      {
        Object defaultValue = readValue(stream, storage, SAWProtocol.readInt(stream));
        cubeBuilder.setDataCellValue(row, col, key, defaultValue);
      }
    }
  }

  /**
   * Guards only against counts that are too large; for example 1025 throws while 1024 is accepted.
   */
  private void checkPropNum(int num) throws Exception
  {
    if (num > MAX_PROPS)
    {
      throw new Exception("Num props greater than MAX; Serialization mismatch likely");
    }
  }

  /**
   * Fills the given edge with optional metadata pairs, its layers and, for the page edge, the
   * current page; returns 0x1 when metadata pairs were present, else 0.
   */
  private int readEdge(InputStream stream, Edge edge) throws Exception
  {
    int flags = 0x0;
    // The edge id from the stream is used only for validation and the page check; values go into
    // the edge object passed in.
    int edgeId = SAWProtocol.readInt(stream);
    // A flag of 1 means metadata pairs follow; any other value means they are absent.
    if ((SAWProtocol.readInt(stream) == 1))
    {
      // num metadata pairs => ( eGDType, Value )
      int gdcount = SAWProtocol.readInt(stream);
      for (int i = 0; i < gdcount; i++)
      {
        int key = SAWProtocol.readInt(stream);
        // Read before the key lookup so unknown keys can be skipped with the stream still aligned.
        GDValue<?> value = readGDValue(stream);
        Edge.EdgeProperty eProp = Edge.EdgeProperty.find(key);

        if (eProp == null)
        {
          logger.log(Level.WARNING, "Edge.EdgeProperty enum key (" + key + ") was not found.");
          continue;
        }

        edge.setPropValue(eProp, value.getValue());
      }

      flags |= 0x1; // Bit field for indicating if the edge has metadata.
    }

    // num layers
    int nLayerCnt = SAWProtocol.readInt(stream);

    // num pages
    int nPageCnt = SAWProtocol.readInt(stream);

    for (int i = 0; i < nLayerCnt; i++)
    {
      // The id is checked only when at least one layer follows, so an edge with zero layers is not
      // validated.
      if (EdgeType.find(edgeId) == null)
      {
        throw new Exception("Unknown edge type received.");
      }

      // Layers are read by index, so reading the same edge again, as happens per section slice,
      // reuses the layers already present.
      readLayer(stream, edge, i);
    }

    // current page, applies to page edge in the case where there's more than a
    // single page
    if ((nPageCnt > 1) && (EdgeType.find(edgeId) == EdgeType.PAGE_EDGE))
    {
      // An extra int naming the current page is present only when the page edge has more than one
      // page.
      int page = SAWProtocol.readInt(stream);
      cubeBuilder.setEdgeCurrentSlice(EdgeType.PAGE_EDGE, page);
    }
    else if ((nPageCnt == 1) && (EdgeType.find(edgeId) == EdgeType.PAGE_EDGE))
    {
      // A single page is selected as slice 0 without reading anything; with zero pages no slice is
      // set.
      cubeBuilder.setEdgeCurrentSlice(EdgeType.PAGE_EDGE, 0);
    }

    return flags;
  }

  /**
   * Reads one metadata value; only boolean, number and string types consume bytes after the type
   * code.
   */
  private GDValue<?> readGDValue(InputStream stream) throws Exception
  {
    // the type decides how the value that follows is read
    int gdType = SAWProtocol.readInt(stream);
    PrimitiveType eType = PrimitiveType.find(gdType);

    if (PrimitiveType.TYPE_BOOLEAN.equals(eType))
    {
      // A single raw byte; 1 gives true, any other byte gives false.
      boolean b = (stream.read() == 1) ? true : false;
      return new GDValue<Boolean>(eType, b);
    }
    else if (PrimitiveType.TYPE_NUMBER.equals(eType))
    {
      int val = SAWProtocol.readInt(stream);
      return new GDValue<Integer>(eType, val);
    }
    else if (PrimitiveType.TYPE_STRING.equals(eType))
    {
      String val = SAWServicesHelper.readLongStringUTF8(stream);
      return new GDValue<String>(eType, val);
    }
    else if (PrimitiveType.TYPE_NON_PRIMITIVE.equals(eType))
    {
      // Non-primitive and null types carry no payload and yield a null value.
      return new GDValue<Object>(eType, null);
    }
    else if (PrimitiveType.TYPE_NULL.equals(eType))
    {
      return new GDValue<Object>(eType, null);
    }
    else if (PrimitiveType.TYPE_UNDEFINED.equals(eType))
    {
      // Undefined types, and any type code not handled above, carry no payload and get a
      // placeholder Object as their value.
      return new GDValue<Object>(eType, new Object());
    }

    //unexpected
    return new GDValue<Object>(eType, new Object());
  }

  private Layer readLayer(InputStream stream, Edge edge, int idx) throws Exception
  {
    Layer ret = null;

    try
    {
      // An index past the edge's layers throws IndexOutOfBoundsException, which is treated the
      // same as a missing layer.
      ret = edge.getLayer(idx);
    }
    catch (IndexOutOfBoundsException ioobe)
    {
      ret = null;
    }

    // reuse an existing layer, otherwise create and add a new one
    if (ret == null)
    {
      ret = new Layer(edge);
      edge.addLayer(ret);
    }

    // num layer props
    int clayerprops = SAWProtocol.readInt(stream);
    for (int i = 0; i < clayerprops; i++)
    {
      // eLayerDataMetadata
      int lidx = SAWProtocol.readInt(stream);

      // Read before the lookup so an unknown layer property key can be skipped without losing
      // alignment.
      GDValue<?> value = readGDValue(stream);
      Layer.LayerProperty eProp = Layer.LayerProperty.find(lidx);

      if (eProp == null)
      {
        logger.log(Level.WARNING, "Layer.LayerProperty enum key (" + lidx + ") was not found.");
        continue;
      }

      ret.setPropValue(eProp, value.getValue());
    }

    // The translated drill-on string is always present after the layer properties and is stored
    // even when empty.
    String translatedDrillOn = SAWServicesHelper.readLongStringUTF8(stream);
    ret.setPropValue(LayerProperty.LAYER_DRILL_ON_TRANSLATED, translatedDrillOn);

    int nLayerItems = SAWProtocol.readInt(stream);
    for (int i = 0; i < nLayerItems; i++)
    {
      // Each layer item is four ints (start layer, start slice, extent, depth) followed by the
      // item body read by readItem.
      int startLayer = SAWProtocol.readInt(stream);
      int startSlice = SAWProtocol.readInt(stream);
      int extent = SAWProtocol.readInt(stream);
      int depth = SAWProtocol.readInt(stream);

      Item item = readItem(stream);
      item.setExtent(extent);
      item.setDepth(depth);
      item.setStartSlice(startSlice);
      item.setStartLayer(startLayer);

      // add slices
      for (int sliceIdx = startSlice; sliceIdx < startSlice + extent; ++sliceIdx)
      {
        Slice slice = cubeBuilder.findSlice(edge, sliceIdx);
        if (slice == null)
        {
          slice = new Slice(sliceIdx);
          // if slice was newly created, it must be persisted as part of the edge
          cubeBuilder.addSlice(edge, slice);
        }
        slice.addItem(item);
        // copy the item's format spec ID onto the slice
        String formatSpecID = (String)item.getPropValue("formatSpecId");
        // A later item spanning the same slice overwrites the format spec id set by an earlier
        // one.
        if (formatSpecID != null)
        {
          slice.setPropValue("formatSpecId", formatSpecID);
        }
      }
      
      cubeBuilder.addLayerItem(ret, item);
    }

    return ret;
  }

  /**
   * With test automation on, the double's exact binary expansion is rounded to 10 significant
   * digits using HALF_EVEN; for example 1234.56789012 becomes 1234.567890 and so 1234.56789.
   */
  private double roundToMaxSigDigits(double toRound)
  {
    // rounding to MAX_SIG_DIGITS only happens for test automation;
    // otherwise the value is returned as is

    if (!bTestAutomation)
    {
      return toRound;
    }

    BigDecimal valToRound = new BigDecimal(toRound);
    valToRound = valToRound.round(new MathContext(MAX_SIG_DIGITS, RoundingMode.HALF_EVEN));

    return valToRound.doubleValue();
  }
  
  /**
   * Reads a value whose payload layout depends on the storage code and whose Java type depends on
   * the SQL data type; a storage code that matches no branch reads nothing more and returns null.
   */
  protected Object readValue(InputStream stream, int storage, int dataType) throws Exception
  {
    Object value = null;

    if (SQLStorageType.STORAGE_DOUBLE.getCode() == storage)
    {
      // numeric values are sent as doubles and converted according to their data type
      double val = readDouble(stream);
      // Integer-like data types truncate the double by casting; for example 3.7 with an integer
      // type becomes 3 and -3.7 becomes -3.
      if (SQLDataType.TYPE_NUMERIC.getCode() == dataType)
      {
        value = (int)val;
      }
      else if (SQLDataType.TYPE_DECIMAL.getCode() == dataType)
      {
        value = (int)val;
      }
      else if (SQLDataType.TYPE_INTEGER.getCode() == dataType)
      {
        value = (int)val;
      }
      else if (SQLDataType.TYPE_SMALL_INT.getCode() == dataType)
      {
        value = (short)val;
      }
      else if (SQLDataType.TYPE_BIG_INT.getCode() == dataType)
      {
        value = (long)val;
      }
      else if(SQLDataType.TYPE_TINY_INT.getCode() == dataType)
      {
        value = (byte)val;
      }
      else if (SQLDataType.TYPE_BIT.getCode() == dataType)
      {
        // Bit values are true only when the double is exactly 1.
        value = (val == 1);
      }
      else if (SQLDataType.TYPE_FLOAT.getCode() == dataType)
      {
        // Floats are rounded as doubles first, then narrowed to float.
        value = (float)roundToMaxSigDigits(val);
      }
      else if (SQLDataType.TYPE_REAL.getCode() == dataType)
      {
        value = roundToMaxSigDigits(val);
      }
      else if (SQLDataType.TYPE_DOUBLE.getCode() == dataType)
      {
        value = roundToMaxSigDigits(val);
      }
      else if (SQLDataType.TYPE_COORDINATE.getCode() == dataType)
      {
        value = (int)val;
      }
      else
      {
        // Any data type not listed above keeps the double, rounded only under test automation.
        value = roundToMaxSigDigits(val);
      }
    }
    else if (SQLStorageType.STORAGE_INT32.getCode() == storage)
    {
      // Plain 32-bit integers have no data type conversion; the data type code is ignored here.
      value = SAWProtocol.readInt(stream);
    }
    else if (SQLStorageType.STORAGE_UINT32.getCode() == storage)
    {
      value = SAWProtocol.readInt(stream); // read as a signed integer
    }
    else if (SQLStorageType.STORAGE_WCHAR.getCode() == storage)
    {
      value = SAWServicesHelper.readLongStringUTF8(stream);
    }
    else if (SQLStorageType.STORAGE_TIME_STAMP.getCode() == storage)
    {
      // Slots 0 to 5 hold year, month, day, hour, minute and second; fields not read for a data
      // type stay 0.
      short[] asShorts = new short[8];
      if (SQLDataType.TYPE_DATE.getCode() == dataType)
      {
        // extract the full day, month, and year
        asShorts[0] = SAWProtocol.readShort(stream); // year
        asShorts[1] = SAWProtocol.readShort(stream); // month
        // For example a stream month of 3 becomes 2, which is March for Calendar; a month of 0 is
        // left as is.
        if (asShorts[1] > 0)
        {
          // 1-based month => 0-based Calendar month
          asShorts[1]--;
        }
        asShorts[2] = SAWProtocol.readShort(stream); // day of month
      }
      else if (SQLDataType.TYPE_TIME_STAMP.getCode() == dataType)
      {
        asShorts[0] = SAWProtocol.readShort(stream); // year
        asShorts[1] = SAWProtocol.readShort(stream); // month
        if (asShorts[1] > 0)
        {
          // 1-based month => 0-based Calendar month
          asShorts[1]--;
        }
        asShorts[2] = SAWProtocol.readShort(stream); // day of month
        asShorts[3] = SAWProtocol.readShort(stream); // hour
        asShorts[4] = SAWProtocol.readShort(stream); // minute
        asShorts[5] = SAWProtocol.readShort(stream); // seconds

        // read but not applied to the calendar
        asShorts[6] = SAWProtocol.readShort(stream);
        // These two shorts must still be consumed so the next value starts at the right byte.
        asShorts[7] = SAWProtocol.readShort(stream);
      }
      else if (SQLDataType.TYPE_TIME.getCode() == dataType)
      {
        asShorts[3] = SAWProtocol.readShort(stream); // hour
        asShorts[4] = SAWProtocol.readShort(stream); // minute
        asShorts[5] = SAWProtocol.readShort(stream); // seconds
      }

      // Starts from the current time, so fields not set below keep their current values, including
      // milliseconds.
      Calendar calendar = Calendar.getInstance();

      if (SQLDataType.TYPE_DATE.getCode() == dataType || SQLDataType.TYPE_TIME_STAMP.getCode() == dataType)
      {
        // set the day, month, and year
        calendar.set(asShorts[0], asShorts[1], asShorts[2]);
      }

      if (SQLDataType.TYPE_TIME.getCode() == dataType || SQLDataType.TYPE_TIME_STAMP.getCode() == dataType)
      {
        // set date and time of day
        calendar.set(asShorts[0], asShorts[1], asShorts[2], asShorts[3], asShorts[4], asShorts[5]);
      }

      // A timestamp storage code with any other data type yields the current time.
      value = calendar.getTime();
    }
    return value;
  }

  /**
   * An item is its metadata properties, then key, default and formatted values each encoded as in
   * readValue, then string key/value pairs.
   */
  private Item readItem(InputStream stream) throws Exception
  {
    Item ret = new Item();

    // num item props
    int itemPropCount = SAWProtocol.readInt(stream);
    for (int i = 0; i < itemPropCount; i++)
    {
      // eItemMetadataType => Corresponds to eItemDataMetadata type
      int mKey = SAWProtocol.readInt(stream);

      // Read before the lookup so unknown item keys can be skipped without misaligning the stream.
      GDValue<?> value = readGDValue(stream);
      CellProperty eProp = CellProperty.find(mKey);

      if (eProp == null)
      {
        logger.log(Level.WARNING, "ItemMetadata enum key (" + mKey + ") was not found.");
        continue;
      }

      ret.setPropValue(eProp, value.getValue());
    }

    // "key value"
    int storage = SAWProtocol.readInt(stream);
    if (storage == SQLStorageType.NULL_VALUE.getCode())
    {
      ret.setPropValue(CellProperty.KEY_VALUE, null);  
    }
    else
    {
      Object keyValue = readValue(stream, storage, SAWProtocol.readInt(stream));
      ret.setPropValue(CellProperty.KEY_VALUE, keyValue);
    }

    // "default value"
    storage = SAWProtocol.readInt(stream);
    if (storage == SQLStorageType.NULL_VALUE.getCode())
    {
      ret.setPropValue(CellProperty.DEFAULT_VALUE, null);  
    }
    else
    {
      Object defaultValue = readValue(stream, storage, SAWProtocol.readInt(stream));
      ret.setPropValue(CellProperty.DEFAULT_VALUE, defaultValue);
    }

    // "formatted value"
    storage = SAWProtocol.readInt(stream);
    if (storage == SQLStorageType.NULL_VALUE.getCode())
    {
      ret.setPropValue(CellProperty.FORMATTED_VALUE, null);  
    }
    else
    {
      Object formattedValue = readValue(stream, storage, SAWProtocol.readInt(stream));
      ret.setPropValue(CellProperty.FORMATTED_VALUE, formattedValue);
    }

    // string props readout count
    int refHandleListsCount = SAWProtocol.readInt(stream);
    for (int i = 0; i < refHandleListsCount; ++i)
    {
      // Java evaluates arguments left to right, so the first string read is the key and the second
      // the value.
      ret.setPropValue(SAWServicesHelper.readLongStringUTF8(stream), SAWServicesHelper.readLongStringUTF8(stream));
    }

    return ret;
  }

  /**
   * Reads eight bytes least significant first and reinterprets them as an IEEE 754 double; for
   * example bytes 00 00 00 00 00 00 F0 3F give 0x3FF0000000000000, which is 1.0.
   */
  public double readDouble(InputStream in) throws IOException
  {
    final long bits = ((long)in.read()) + ((long)in.read() << 8) + ((long)in.read() << 16) + ((long)in.read() << 24) + ((long)in.read() << 32) + ((long)in.read() << 40)
        + ((long)in.read() << 48) + ((long)in.read() << 56);
    return Double.longBitsToDouble(bits);
  }

  /**
   * read the serialized property specs on the model
   *
   * @param stream
   * @throws IOException
   * @throws BISvsException
   */
  protected void readPropertySpecs(InputStream stream) throws IOException, BISvsException
  {
    // numProperties
    int numPropertySpecs = SAWProtocol.readInt(stream);
    // Each spec is a name, name/value string pairs, one color-spec flag byte and, when that byte
    // is 1, the FormatSpec's own serialized form.
    for (int i = 0; i < numPropertySpecs; i++)
    {
      // specName
      PropertySpec propSpec = getPropertySpec(SAWServicesHelper.readLongStringUTF8(stream));

      // prop pairs (specName)
      int numNameValuePairs = SAWProtocol.readInt(stream);
      // The pairs are always read even if setPropertyOnPropSpec ignores them, keeping the stream
      // aligned.
      for (int j = 0; j < numNameValuePairs; j++)
      {
        // name
        String name = SAWServicesHelper.readLongStringUTF8(stream);
        // value
        String value = SAWServicesHelper.readLongStringUTF8(stream);

        // set the properties
        setPropertyOnPropSpec(propSpec, name, value);
      }

      // Color Format Specs?
      boolean bColorSpecs = (stream.read() == 1) ? true : false;
      // The cast requires getPropertySpec to have returned a FormatSpec whenever the stream sets
      // this flag.
      if (bColorSpecs)
      {
        ((FormatSpec)propSpec).fromStream(stream);
      }


      // A null spec from an overriding getPropertySpec is skipped rather than added.
      if (propSpec != null)
      {
        cubeBuilder.addPropertySpec(propSpec);
      }
    }
  }

  /**
   * Subclass must create the correct PropertySpec and return it; default returns FormatSpec
   */
  protected PropertySpec getPropertySpec(String propSpecName)
  {
    // Default spec for each serialized name; an override decides the type that
    // setPropertyOnPropSpec and the color-spec cast receive.
    return new FormatSpec(propSpecName);
  }

  /**
   * Sets the property onto a PropertySpec; default is no-op
   *
   * @param propSpec
   *          Specification to modify with a new property value
   * @param key
   *          Name of the property
   * @param value
   *          The string value of the property to be set
   */
  protected void setPropertyOnPropSpec(PropertySpec propSpec, String key, String value)
  {
  }

  /**
   * Reads in two passes: first each spec with the ref handles it uses, then display name and URL
   * per handle; the map links the two passes.
   */
  private void readActionLinks(InputStream stream) throws IOException
  {
    // First, extract the data from the stream.
    Map<String, ActionLinkMenuItem> refHandleLinkMap = new HashMap<String, ActionLinkMenuItem>(10);
    int nActionSpecs = SAWProtocol.readInt(stream);

    for (int i = 0; i < nActionSpecs; i++)
    {
      // for each Action Spec
      final String specName = SAWServicesHelper.readLongStringUTF8(stream);

      ActionLinksSpec spec = new ActionLinksSpec(specName);

      // num action item handles
      int nActionHandlesCount = SAWProtocol.readInt(stream);
      for (int j = 0; j < nActionHandlesCount; j++)
      {
        // for each Action Item
        String refHandle1 = SAWServicesHelper.readLongStringUTF8(stream);
        // The same handle named by several specs shares one menu item, so the later update reaches
        // all of them.
        ActionLinkMenuItem menuItem = refHandleLinkMap.get(refHandle1);
        if (menuItem == null)
        {
          // Placeholder with an empty name and null handler until the second pass fills them in.
          menuItem = new ActionLinkMenuItem(refHandle1, "", null);
          refHandleLinkMap.put(refHandle1, menuItem);
        }
        spec.addActionItem(menuItem);
      }

      cubeBuilder.addPropertySpec(spec);
    }

    // Update PropertySpec Action Items with ActionOptions
    int nSubItems = SAWProtocol.readInt(stream);
    // Each entry is a handle, display name and URL; when a handle appears twice the last entry
    // wins.
    for (int j = 0; j < nSubItems; ++j)
    {
      String refHandle = SAWServicesHelper.readLongStringUTF8(stream);
      String displayName = SAWServicesHelper.readLongStringUTF8(stream);
      String openURL = SAWServicesHelper.readLongStringUTF8(stream);

      ActionLinkMenuItem item = refHandleLinkMap.get(refHandle);
      // Entries for handles no spec referenced are read and dropped.
      if (item != null)
      {
        item.setName(displayName);
        item.setHandler(openURL);
      }
    }
  }
}
