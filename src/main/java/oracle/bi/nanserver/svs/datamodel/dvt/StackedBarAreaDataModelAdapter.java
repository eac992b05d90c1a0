/*
 * Serves a cube data model with the row edge in reverse order. getValue, getMappedRowSlice and
 * getValueFromCubeDataModel map slice s to rowCount - 1 - s. Because all three use this one
 * mapping, row labels and data cells read through this class stay in step.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;

public class StackedBarAreaDataModelAdapter extends DVTCubeDataModelAdapter
{
  public StackedBarAreaDataModelAdapter(CubeDataModel mdl)
  {
    super(mdl);
  }

  /**
   * Reads slice as the data row and layer as the column; with 4 rows, slice 0 reads row 3. Only
   * the exact string formattedValue selects formatted cells.
   */
  public Object getValue(int slice, int layer, String valueType) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    Object value = null;

    try
    {
      // Reverse the mapping for the row edge
      int numRows = mdl.getEdgeExtent(EdgeType.ROW_EDGE);
      if (valueType != null && valueType.length() > 0 && valueType.equals("formattedValue"))
      {
      value =  mdl.getValue(EdgeType.DATA_EDGE, numRows-1-slice, layer, CellProperty.FORMATTED_VALUE);
      }
      else
      value =  mdl.getValue(EdgeType.DATA_EDGE, numRows-1-slice, layer);
    }
    catch (IndexOutOfBoundsException ioobe)
    {
      // An index out of range on either axis is reported as a column error, with layer listed
      // before slice.
      throw new ColumnOutOfRangeException("Invalid row, col : " + layer + "," + slice);
    }

    return value;
  }

  public int getMappedRowSliceForXML(int slice)
  {
    return getMappedRowSlice(slice);
  }

  public int getMappedRowSlice(int slice)
  {
    //to handle -1 slice
    if (slice < 0)
      return slice;
    // Same reversal as getValue: with 5 rows, slice 1 maps to 3.
    int result = mdl.getEdgeExtent(EdgeType.ROW_EDGE)-1-slice;
    return result;
  }

  protected Object getValueFromCubeDataModel(EdgeType edge, int layer, int slice, CellProperty cellProp)
  {
    Object value = null;
    // Reverse the mapping for the row edge
    int numRows = mdl.getEdgeExtent(EdgeType.ROW_EDGE);
    // Only row-edge lookups are reversed; other edges use the slice unchanged.
    if (edge == EdgeType.ROW_EDGE)
      value =  mdl.getValue(edge, layer, numRows-slice-1, cellProp);
    else
      value =  mdl.getValue(edge, layer, slice, cellProp);
    
    return value;

  }
}
