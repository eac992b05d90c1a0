/*
 * Stores dense cube cell data as two-dimensional arrays of per-cell property maps, filed under the
 * composite key built from the row edge's pinning edges. Two parallel stores exist: one holds cell
 * maps keyed by property-name strings, the other holds cell maps keyed by CellProperty values.
 * sizeRowColumn must run for the current pinning key before any setter, because the setters only
 * log a warning and return null when no array exists for that key. Externalization writes and
 * reads both stores before the superclass state, so the two methods must keep the same order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.EdgeType;

@ClientModel
@ClientModelAlias("CubeDataModelDense")
public class CubeDataModelDenseImpl
  extends CubeDataModelImpl
  implements Externalizable
{
  /**
   * Maps a pinning key to an Object[rows][cols]; each non-null cell is a map from property name to
   * value.
   */
  private Map<CompositeKey, Object> centerData = new HashMap<CompositeKey, Object>();
  /**
   * Same layout as centerData, but its cell maps are EnumMaps keyed by CellProperty, so values set
   * by name are never visible here.
   */
  private Map<CompositeKey, Object> centerDataPropEnum =
    new HashMap<CompositeKey, Object>();

  /**
   * Returns null when the current key was never sized or the cell was never written; indices
   * outside the sized range throw from the array access.
   */
  public Object getValueDataEdge(int row, int col, String propName)
  {
    // for now assume cell based on ROW edge
    CompositeKey ck = getPinningEdgesKey(getEdge(EdgeType.ROW_EDGE));
    Object[][] data = (Object[][]) this.centerData.get(ck);
    if (data == null)
    {
      return null;
    }

    Map cellMap = (Map)data[row][col];
    if (cellMap == null)
    {
      return null;
    }

    return cellMap.get(propName);
  }

  public Object getValueDataEdge(int row, int col, CellProperty property)
  {
    // for now assume cell based on ROW edge
    CompositeKey ck = getPinningEdgesKey(getEdge(EdgeType.ROW_EDGE));
    Object[][] data = (Object[][]) this.centerDataPropEnum.get(ck);
    if (data == null)
    {
      return null;
    }

    Map cellMap = (Map)data[row][col];
    if (cellMap == null)
    {
      return null;
    }

    return cellMap.get(property);
  }

  @Override
  protected Map<CellProperty, Object> getValuesDataEdgePropEnum(int row,
    int col)
  {
    CompositeKey ck = getPinningEdgesKey(getEdge(EdgeType.ROW_EDGE));
    Object[][] data = (Object[][]) this.centerDataPropEnum.get(ck);
    if (data == null)
    {
      return null;
    }

    // Returns the stored cell map itself, or null for an unwritten cell, so a caller that changes
    // the map changes the cube data.
    return (Map<CellProperty, Object>) data[row][col];
  }

  @Override
  protected Map<String, Object> getValuesDataEdgePropStr(int row, int col)
  {
    CompositeKey ck = getPinningEdgesKey(getEdge(EdgeType.ROW_EDGE));
    Object[][] data = (Object[][]) this.centerData.get(ck);
    if (data == null)
    {
      return null;
    }

    return (Map<String, Object>) data[row][col];
  }

  public Object setDataCellValue(int row, int col, String propName,
    Object value)
  {
    Map<String, Object> cellMap = null;
    // for now assume cell based on ROW edge
    CompositeKey ck = getPinningEdgesKey(getEdge(EdgeType.ROW_EDGE));
    Object[][] data = (Object[][]) this.centerData.get(ck);
    if (data == null)
    {
      logger.warning("Cell Data may not have been sized");
      return null;
    }

    try
    {
      // An ArrayIndexOutOfBoundsException is an IndexOutOfBoundsException, so it is caught here
      // and rethrown with the row and column in the message.
      cellMap = (Map<String, Object>) data[row][col];
    }
    catch (IndexOutOfBoundsException ex)
    {
      throw new IndexOutOfBoundsException("Invalid index; Row: " + row +
                                          " Col: " + col);
    }

    // The cell map is created on first write; e.g. after sizeRowColumn(2, 3), setDataCellValue(1,
    // 2, "x", v) creates the map at [1][2] and returns null.
    if (cellMap == null)
    {
      // create the map
      cellMap = new HashMap<String, Object>();
      data[row][col] = cellMap;
    }

    // Returns the value previously stored under this name, or null if there was none.
    return cellMap.put(propName, value);
  }

  public Object setDataCellValue(int row, int col, CellProperty property,
    Object value)
  {
    Map<CellProperty, Object> cellMap = null;
    // for now assume cell based on ROW edge
    CompositeKey ck = getPinningEdgesKey(getEdge(EdgeType.ROW_EDGE));
    Object[][] data = (Object[][]) this.centerDataPropEnum.get(ck);
    if (data == null)
    {
      logger.warning("Cell Data may not have been sized");
      return null;
    }

    try
    {
      cellMap = (Map<CellProperty, Object>) data[row][col];
    }
    catch (IndexOutOfBoundsException ex)
    {
      throw new IndexOutOfBoundsException("Invalid index; Row: " + row +
                                          " Col: " + col);
    }

    if (cellMap == null)
    {
      // create the map
      cellMap = new EnumMap<CellProperty, Object>(CellProperty.class);
      data[row][col] = cellMap;
    }

    return cellMap.put(property, value);
  }

  // currently only size for ROW edge and hard code at this time
  public void sizeRowColumn(int rows, int cols)
  {
    // two dimentional array: [row][cols]; Focus on Row
    if ((rows <= 0) || (cols <= 0))
    {
      // Zero or negative sizes are rejected, e.g. (0, 5) throws before either store is touched.
      throw new IllegalArgumentException("Invalid sizing; Rows: " + rows +
                                         " Cols: " + cols);
    }

    // grab pinning edge key
    CompositeKey row = getPinningEdgesKey(getEdge(EdgeType.ROW_EDGE));

    // Sizing replaces both arrays for the current key, discarding any cell values already stored
    // under it; arrays under other keys stay as they are.
    Object[][] data = new Object[rows][cols];
    this.centerData.put(row, data);

    Object[][] pData = new Object[rows][cols];
    this.centerDataPropEnum.put(row, pData);
  }

  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  public void readExternal(ObjectInput input)
    throws IOException, ClassNotFoundException
  {
    // Reads in the order writeExternal writes: the string-keyed store, then the enum-keyed store,
    // then the superclass fields.
    this.centerData =
        (Map)Serializer.readGenericObject(input, CubeDataModelDenseImpl.class.getName(),
                                          "centerData", false, new double[0]);
    this.centerDataPropEnum =
        (Map)Serializer.readGenericObject(input, CubeDataModelDenseImpl.class.getName(),
                                          "centerDataPropEnum", false, new double[0]);
    super.readExternal(input);

  }

  public void writeExternal(ObjectOutput output) throws IOException
  {
    Serializer.writeObject(output, this.centerData, false, new double[0]);
    Serializer.writeObject(output, this.centerDataPropEnum, false, new double[0]);
    super.writeExternal(output);
  }

}
