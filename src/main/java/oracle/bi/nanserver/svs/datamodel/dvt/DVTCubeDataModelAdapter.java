package oracle.bi.nanserver.svs.datamodel.dvt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Serves a cube data model to the chart as it is: chart rows are the model's row slices, chart
 * columns its column slices, and labels come from the edge members. Subclasses that reorder slices
 * override the slice mappings and getValueFromCubeDataModel.
 */
public class DVTCubeDataModelAdapter extends BaseDVTCubeDataModelAdapter
{
  public DVTCubeDataModelAdapter(CubeDataModel mdl)
  {
    super(mdl);
  }

  /**
   * The slice count of the edge; an edge without layers counts as one slice, the way the data
   * edge is read when the view has nothing on that edge.
   */
  public int getEdgeExtent(int edge)
  {
    EdgeType edgeType = translateEdgeType(edge);
    // An edge without layers reports 1 whatever extent the model gives for it.
    if (mdl.getLayerCount(edgeType) == 0)
      return 1;
    return mdl.getEdgeExtent(edgeType);
  }

  /**
   * Goes through getEdgeExtent(int), so a subclass that changes the chart's extent changes this too.
   */
  public int getEdgeExtent(EdgeType edgeType)
  {
    // Converting back to the int edge makes an override of getEdgeExtent(int) apply here too.
    return getEdgeExtent(translateEdgeTypeToEdge(edgeType));
  }

  /**
   * "formattedValue" gives the formatted cell text; any other value type the raw cell value.
   */
  public Object getValue(int row, int column, String valueType)
      throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    try
    {
      // With the constant first, a null valueType gives the raw value instead of throwing.
      if ("formattedValue".equals(valueType))
        return mdl.getValue(EdgeType.DATA_EDGE, row, column, CellProperty.FORMATTED_VALUE);
      return mdl.getValue(EdgeType.DATA_EDGE, row, column);
    }
    catch (IndexOutOfBoundsException ioobe)
    {
      // A bad row and a bad column are both reported as ColumnOutOfRangeException.
      throw new ColumnOutOfRangeException("Invalid row, col : " + row + "," + column);
    }
  }

  /**
   * "keyValue" gives the member's key, "rawValue", "value" and "date" its raw value, anything else
   * its formatted value. Hidden layers give null.
   */
  public Object getMemberMetadata(int edge, int layer, int slice, String property)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    EdgeType edgeType = translateEdgeType(edge);
    // A hidden layer returns before the model is read, so its slice index is not checked.
    if (isLayerHidden(edgeType, layer))
      return null;
    try
    {
      return getValueFromCubeDataModel(edgeType, layer, slice, toCellProperty(property));
    }
    catch (IndexOutOfBoundsException ioobe)
    {
      throw new SliceOutOfRangeException(ioobe.getMessage());
    }
  }

  /**
   * The values of the slice's visible layers joined with ", ", or null when the edge has no layers.
   */
  public Object getSliceLabel(int edge, int slice, String labelName)
      throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    EdgeType edgeType = translateEdgeType(edge);
    int nLayers = mdl.getLayerCount(edgeType);
    if (nLayers <= 0)
      return null;
    // The property is mapped once and used for every layer.
    CellProperty cellProp = toCellProperty(labelName);
    StringBuilder label = new StringBuilder();
    try
    {
      for (int nLayer = 0; nLayer < nLayers; nLayer++)
      {
        if (isLayerHidden(edgeType, nLayer))
          continue;
        Object value = getValueFromCubeDataModel(edgeType, nLayer, slice, cellProp);
        // Null members add no separator: layers "East", null and "Q1" give "East, Q1". If every
        // layer is hidden or null, the result is "" rather than null.
        if (value == null)
          continue;
        if (label.length() > 0)
          label.append(", ");
        label.append(value);
      }
    }
    catch (IndexOutOfBoundsException ioobe)
    {
      throw new SliceOutOfRangeException(ioobe.getMessage());
    }
    return label.toString();
  }

  /**
   * One pair: the measure's name (null when no edge holds measures) and the formatted cell value.
   * Null when the cell has no value.
   */
  public List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> getMeasureNameValuePairs(int row, int column)
      throws BISvsException
  {
    // Chart coordinates are mapped to model slices first, so a subclass that reorders slices reads
    // the right cell and the matching measure.
    int mappedRow = getMappedRowSlice(row);
    int mappedColumn = getMappedColumnSlice(column);
    Object value = mdl.getValue(EdgeType.DATA_EDGE, mappedRow, mappedColumn, CellProperty.FORMATTED_VALUE);
    if (value == null)
      return null;

    Object name = null;
    int measureEdge = getMeasureEdge();
    if (measureEdge != -1)
    {
      EdgeType measureEdgeType = translateEdgeType(measureEdge);
      // The measure name comes from the slice this cell uses on the measure edge: the column slice
      // on the column edge, the row slice otherwise.
      int measureSlice = (measureEdgeType == EdgeType.COLUMN_EDGE) ? mappedColumn : mappedRow;
      name = mdl.getValue(measureEdgeType, getMeasureLayer(measureEdge), measureSlice, CellProperty.FORMATTED_VALUE);
    }

    List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> pairs =
      new ArrayList<BaseDVTCubeDataModelAdapter.ColumnNameValuePair>();
    pairs.add(new BaseDVTCubeDataModelAdapter.ColumnNameValuePair((name != null) ? name.toString() : null,
                                                                 value.toString()));
    return pairs;
  }

  /**
   * Reads an edge member; subclasses that reorder an edge's slices override this.
   */
  protected Object getValueFromCubeDataModel(EdgeType edge, int layer, int slice, CellProperty cellProp)
  {
    return mdl.getValue(edge, layer, slice, cellProp);
  }

  /**
   * The same day at midnight, so test automation output does not depend on the time of day.
   */
  protected Date truncateTimeFromDate(Date date)
  {
    // Calendar.getInstance uses the default time zone, so the result is local midnight.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return new Date(cal.getTimeInMillis());
  }

  private CellProperty toCellProperty(String property)
  {
    if (KEY_VALUE.equals(property))
      return CellProperty.KEY_VALUE;
    // "value" and "date" read the raw value, the same as METADATA_RAW_VALUE.
    if (METADATA_RAW_VALUE.equals(property) || "value".equals(property) || "date".equals(property))
      return CellProperty.DEFAULT_VALUE;
    return CellProperty.FORMATTED_VALUE;
  }
}
