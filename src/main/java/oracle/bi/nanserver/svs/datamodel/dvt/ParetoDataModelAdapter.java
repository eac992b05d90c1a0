/*
 * Orders the column slices by the first row's data value, largest first, so a chart can lay out
 * columns in descending order. The order is computed once in the constructor and then read through
 * getMappedColumnSliceForXML. Columns whose first-row value is null go last, in their original
 * order.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.model.EdgeType;

public class ParetoDataModelAdapter extends DVTCubeDataModelAdapter
{

  private List<Integer> m_columnMap = new ArrayList<Integer>();

  public ParetoDataModelAdapter(CubeDataModel model)
  {
    super(model);
    mapColSlices();
  }

  private void mapColSlices()
  {
    int colExtent = mdl.getEdgeExtent(EdgeType.COLUMN_EDGE);
    // A TreeMap uses natural ordering, so the first-row values must be comparable with each other.
    // Columns with equal values share one list, in ascending column order. For example, values 5,
    // null, 9, 5 give the order 2, 0, 3, 1.
    TreeMap<Object, List<Integer>> datamap = new TreeMap<Object, List<Integer>>();
    List<Integer> unused = new ArrayList<Integer>();
    if (colExtent > 0)
    {
      int val_row_index = 0;
      for (int colIdx = 0; colIdx < colExtent; colIdx++)
      {
        Object colVal = mdl.getValue(EdgeType.DATA_EDGE, val_row_index, colIdx);
        if (colVal == null)
        {
          unused.add(colIdx);
        }
        else
        {
          List<Integer> colList = datamap.get(colVal);
          if (colList == null)
          {
            colList = new ArrayList<Integer>();
            datamap.put(colVal, colList);
          }
          colList.add(colIdx);
        }

      }
    }
    else
    {
      // With no column edge, the single position 0 maps to model column 0.
      datamap.put(0, Arrays.asList(0));
    }
    NavigableMap<Object, List<Integer>> reverseDescMap = datamap.descendingMap();
    for (Map.Entry<Object, List<Integer>> entry : reverseDescMap.entrySet())
    {
      List<Integer> positions = entry.getValue();
      for (Integer index : positions)
      {
        m_columnMap.add(index);
      }
    }
    if (unused.size() > 0)
    {
      m_columnMap.addAll(unused);
    }
  }

  /**
   * We reorder the column slices during XML creation based on the values corresponding to each slice in the first row.
   */
  public int getMappedColumnSliceForXML(int sliceIndex)
  {
    int slice = sliceIndex;
    // Maps a chart position to a model column; a negative index, or an empty map, passes through
    // unchanged.
    if (slice >= 0 && m_columnMap.size() > 0)
    {
      slice = m_columnMap.get(slice);
    }
    return slice;
  }
}
