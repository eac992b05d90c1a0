/*
 * Exposes a grid of chart values and labels through the DVT data interfaces, with this one object
 * acting as data source, director and data access, so each create or get method hands back itself.
 * Subclasses fill the value grid and the column and row label arrays in initDataGridAndLabels,
 * which the constructor calls; because it runs inside this constructor, subclass field
 * initializers have not yet run at that point. Value and label lookups answer from these arrays.
 * Key values go back to the underlying model, translated through the row and column slice maps
 * from chart slice order to model slice order.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public abstract class DVTXYChartCubeDataModelAdapter extends BaseDVTCubeDataModelAdapter implements CubeDataDirector,
    CubeDataAccess, RelationalDataDirector, RelationalDataAccess, DataSource
{
  /**
   * Stays 0 when initialization leaves the row labels null, so every row lookup then returns null.
   */
  private int m_rowCount;
  /**
   * Indexed as [row][column], matching getValue; a cell may be null.
   */
  protected Double[][] m_xyDataGrid;
  protected String[][] m_xyFormattedDataGrid;
  protected Label[] m_columnLabels;
  protected Label[] m_rowLabels;
  protected Label[] m_cf_rowLabels;
  protected List<ChartSelections.MeasureColumn> m_measureColumns;
  /**
   * Keys are chart slice indexes written as decimal strings, and values are model slice indexes.
   * The row map works the same way.
   */
  protected Map<String, Integer> m_columnSliceMap;
  protected Map<String, Integer> m_rowSliceMap;

  protected boolean m_bCombinationsUnique;
  
  /**
   * Holds one measure's column id, series (slice) index and names. toString prints all of them
   * except parentName.
   */
  protected class MeasureMetadata
  {
    public String columnId;
    public int seriesIndex; 
    public String name;
    public String parentName;
    
    @Override
    public String toString()
    {
       StringBuilder result = new StringBuilder();
       result.append("\n\tcolumnId : " + this.columnId);
       result.append("\n\tseries (slice) index : " + this.seriesIndex);
       result.append("\n\tname:" + this.name);
       return result.toString();
    }
  }
  
  /**
   * Pairs the display text of a slice with its raw value; the label lookups pick one of the two by
   * the requested item name.
   */
  protected class Label
  {
    public String formattedValue;
    public Object rawValue;
  }


  public DVTXYChartCubeDataModelAdapter(CubeDataModel model, List<ChartSelections.MeasureColumn> measureColumns) throws BISvsException
  {
    super(model);
    this.m_measureColumns = measureColumns;
    _init();
  }

  private void _init() throws BISvsException
  {
    this.initDataGridAndLabels();

    // The row count comes from the row labels, so initDataGridAndLabels must set them before this
    // check.
    if (!isNull(this.m_rowLabels))
    {
      this.m_rowCount = this.m_rowLabels.length;
    }
  }

  protected abstract void initDataGridAndLabels() throws BISvsException;

  // implementation of DataSource
  public RelationalDataDirector createRelationalDataDirector()
  {
    return this;
  }

  public DataDirector createDataDirector()
  {
    return this;
  }

  public CubeDataDirector createCubeDataDirector()
  {
    return this;
  }

  // implementation of DataDirector
  public DataAccess getDataAccess() throws DataDirectorException
  {
    return this;
  }

  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    // Edge 0 is the column edge and edge 1 the row edge; any other edge reports an extent of 0.
    switch (edge)
    {
    case 0: // column edge
      return this.m_columnLabels.length;

    case 1: // row edge
      return this.m_rowCount;

    default:
      return 0;
    }
  }

  public Object getValue(int row, int column, String whichValue) throws RowOutOfRangeException,
      ColumnOutOfRangeException
  {
    // whichValue is not used. Out-of-range indexes return null instead of throwing the declared
    // exceptions.
    if (row < 0 || row >= this.m_rowCount)
    {
      return null;
    }

    if (column < 0 || column >= this.m_columnLabels.length)
    {
      return null;
    }

    return this.m_xyDataGrid[row][column];
  }
  
  public abstract String[] getFormattedValues(int row, int column);

  public Object getSliceLabel(int edge, int sliceIndex, String whichMetadataItem) throws EdgeOutOfRangeException,
      SliceOutOfRangeException
  {
    // Any item name other than "rawValue" gives the formatted text.
    boolean preferFormattedValue = true;

    if (whichMetadataItem.equals("rawValue"))
    {
      preferFormattedValue = false;
    }

    Object value = null;

    switch (edge)
    {
    case 1: // row edge
    {
      if (sliceIndex < 0 || sliceIndex >= this.m_rowCount)
      {
        return null;
      }
      if (preferFormattedValue)
      {
        value = this.m_rowLabels[sliceIndex].formattedValue;
      }
      else
      {
        value = this.m_rowLabels[sliceIndex].rawValue;
      }
      break;
    }

    case 0: // column edge
    {
      if (sliceIndex < 0 || sliceIndex >= this.m_columnLabels.length)
      {
        return null;
      }

      if (preferFormattedValue)
      {
        value = this.m_columnLabels[sliceIndex].formattedValue;
      }
      else
      {
        value = this.m_columnLabels[sliceIndex].rawValue;
      }
      break;
    }
    default:
      break;
    }
    // The result is always a String: a missing label, a null value or an unsupported edge gives
    // "".
    return ((value != null) ? value.toString() : "");
  }

  public Object getMemberMetadata(int edge, int layer, int slice, String whichValue) throws EdgeOutOfRangeException,
      LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Layers hidden on the edge return null for every item.
    if (isLayerHidden(translateEdgeType(edge), layer))
    {
      return null;
    }
    boolean preferFormattedValue = true;
    Object value = null;// keyValue/uniqueKey

    if (whichValue.equals("rawValue"))
    {
      preferFormattedValue = false;
    }

    switch (edge)
    {
    case 1: // row edge
    {
      // "keyValue" is read from the model at the mapped slice, because chart slice order can
      // differ from model order. Every other item is answered only for layer 0 from the labels;
      // other layers give null.
      if (whichValue.equals("keyValue"))
      {
        value = this.mdl.getValue(EdgeType.ROW_EDGE, layer, getMappedRowSlice(slice), CellProperty.KEY_VALUE);
      }
      else
      {
        if (layer == 0)
        {
          if (preferFormattedValue)
          {
            value = this.m_rowLabels[slice].formattedValue;
          }
          else
          {
            value = this.m_rowLabels[slice].rawValue;
          }
        }
      }
      break;
    }
    case 0: // column edge
    {
      if (whichValue.equals("keyValue"))
      {
        value = this.mdl.getValue(EdgeType.COLUMN_EDGE, layer, getMappedColumnSlice(slice), CellProperty.KEY_VALUE);
      }
      else
      {
        if (layer == 0)
        {
          if (preferFormattedValue)
          {
            value = this.m_columnLabels[slice].formattedValue;
          }
          else
          {
            value = this.m_columnLabels[slice].rawValue;
          }
        }
      }
      break;
    }
    default:
    {
      break;
    }
    }
    return value;
  }

  /**
   * The supported data, metadata and layer metadata maps each declare a fixed list of item names.
   */
  public DataMap getSupportedDataMap()
  {
    String[] suppItems = { "dataValue" };
    DataMap dataMap = new DataMap(suppItems);

    return dataMap;
  }

  public MetadataMap getSupportedMetadataMap()
  {
    String[] suppItems = { "label", "mediumName", "shortName", "date", "viewStyle", "value" };

    MetadataMap metaDataMap = new MetadataMap(suppItems);
    return metaDataMap;
  }

  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    String[] suppItems2 =
    { "layerLabel", "dimMediumName", "dimShortName" };

    LayerMetadataMap layerMetadataMap = new LayerMetadataMap(suppItems2);
    return layerMetadataMap;
  }

  /**
   * A slice missing from the map, or a null map, passes through unchanged. For example, with {"2"
   * -> 5}, slice 2 maps to 5 and slice 3 stays 3.
   */
  public int getMappedRowSlice(int sliceIndex)
  {
    if (!isNull(this.m_rowSliceMap) && this.m_rowSliceMap.containsKey(Integer.toString(sliceIndex)))
    {
      return this.m_rowSliceMap.get(Integer.toString(sliceIndex));
    }
    else
    {
      return sliceIndex;
    }
  }
  public int getMappedRowSliceForXML(int sliceIndex) 
  {
    int slice = getMappedRowSlice(sliceIndex);
    return slice;
  }
  /**
   * Works the same way as getMappedRowSlice, using the column map.
   */
  public int getMappedColumnSlice(int sliceIndex)
  {
    if (!isNull(m_columnSliceMap))
    {
      if (m_columnSliceMap.containsKey(Integer.toString(sliceIndex)))
      {
        return m_columnSliceMap.get(Integer.toString(sliceIndex));

      }
      return sliceIndex;

    }
    else
    {
      return sliceIndex;
    }

  }
  
  protected Double getValFromModel(int rowIndex, int columnIndex)
  {
    Double dVal = null;
    Object dataVal = this.mdl.getValue(EdgeType.DATA_EDGE, rowIndex, columnIndex);
    //Note : if the value is not a number, then ClassCastException will be correctly thrown 
    if (dataVal != null)
    {
      // Any Number is widened to double; a null cell stays null.
      dVal = ((Number) dataVal).doubleValue();
    }
    return dVal;
  }
  
  protected String getFormattedValFromModel(int rowIndex, int columnIndex)
  {
    // An empty string is returned when the model has no formatted value for the cell.
    String retStr = "";
    Object formattedValue = this.mdl.getValue(EdgeType.DATA_EDGE, rowIndex, columnIndex, CellProperty.FORMATTED_VALUE);
    if (!ChartUtils.isNull(formattedValue))
    {
      retStr = formattedValue.toString();
    }
    return retStr;
  }

  /**
   * Builds one label per model column by joining the column-layer values with ", ". The array
   * holds getNumAdjColumns() times the column count, and the subclass decides where each label
   * goes through populateColumnLabelAtPos; slots it does not fill stay null.
   */
  protected Label[] fetchGroupLabels()
  {
    // Get the count of layers along the column edge
    final int colLayerCount = this.mdl.getLayerCount(EdgeType.COLUMN_EDGE);
    // Get the count of adjusted columns along the column edge
    // If there is no column edge, set the column edge extent to 1
    int colEdgeExtent = this.mdl.getEdgeExtent(EdgeType.COLUMN_EDGE);
    // A missing column edge is treated as one column. Layers exist with no columns, the loop below
    // is skipped and every slot stays null.
    int numCols = (colEdgeExtent != 0) ? colEdgeExtent : 1;
    int numColLabels = getNumAdjColumns() * numCols;
    Label[] labels = new Label[numColLabels];
    if (colEdgeExtent > 0 || colLayerCount <= 0)
    {
      for (int colidx = 0; colidx < numCols; colidx++)
      {
        StringBuilder delAppendedVal = new StringBuilder();
        StringBuilder delAppendedFormattedVal = new StringBuilder();

        for (int colLayer = 0; colLayer < colLayerCount; colLayer++)
        {
          //Column label should not consider hidden layers
          if(isLayerHidden(EdgeType.COLUMN_EDGE,colLayer))
          {
            continue;
          }
          Object formattedValue = this.mdl.getValue(EdgeType.COLUMN_EDGE, colLayer, colidx,
              CellProperty.FORMATTED_VALUE);
          Object rawValue = this.mdl.getValue(EdgeType.COLUMN_EDGE, colLayer, colidx, CellProperty.DEFAULT_VALUE);

          // A separator goes before each layer after the first, in both the raw and the formatted
          // text.
          if (colLayer > 0)
          {
            delAppendedVal.append(", ");
            delAppendedFormattedVal.append(", ");
          }
          if (!ChartUtils.isNull(formattedValue))
          {
            delAppendedFormattedVal.append(formattedValue);
          }

          if (!ChartUtils.isNull(rawValue))
          {
            delAppendedVal.append(rawValue);
          }
        }
        Label label = new Label();
        label.formattedValue = delAppendedFormattedVal.toString();
        // The raw value is the StringBuilder itself, not a String; getSliceLabel calls toString on
        // it.
        label.rawValue = delAppendedVal;
        populateColumnLabelAtPos(labels, label, colidx);
      }

    }
    return labels;
  }

  protected abstract int getNumAdjColumns();

  protected abstract void populateColumnLabelAtPos(Label[] labels, Label label, int pos);

  /**
   * Concatenates the formatted values of the visible layers up to and including the given layer.
   */
  protected String getParentName(EdgeType edgeType, int colidx, int rowidx)
  {
    String parentName = "";
    for(int layerIndx = 0; layerIndx <= colidx;layerIndx++)
    {
      if(!isLayerHidden(edgeType, layerIndx))
      {
        Object val = mdl.getValue(edgeType, layerIndx, rowidx, CellProperty.FORMATTED_VALUE);
        if (!isNull(val))
        {
          parentName += val.toString();
        }
      }
    }
    return parentName;
  }
  
  protected boolean isNull(Object obj)
  {
    return obj == null;
  }

  /**
   * At least 1, so callers can loop over sections even when the model has no section edge.
   */
  protected int getNumSectionSlices()
  {
    int result = 1;
    if (this.mdl.getEdgeExtent(EdgeType.SECTION_EDGE) > 0)
    {
      result = this.mdl.getEdgeExtent(EdgeType.SECTION_EDGE);
    }
    return result;
  }
  protected int getCurrentSectionSlice()
  {
    // Slice 0 is used when there is no section edge.
    int result = 0;
    if (this.mdl.getEdgeExtent(EdgeType.SECTION_EDGE) > 0)
    {
      result = this.mdl.getEdgeCurrentSlice(EdgeType.SECTION_EDGE);
    }
    return result;
  }
  public static final String METADATA_FULL_VALUE = "FullValue";
}
