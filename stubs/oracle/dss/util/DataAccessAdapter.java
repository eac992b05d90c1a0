// Stand-in for the outside data-view library's DataAccessAdapter: a DataAccess with empty default answers.
package oracle.dss.util;

public class DataAccessAdapter implements DataAccess
{
  public DataAccessAdapter()
  {
  }

  public int getEdgeCount()
  {
    return 0;
  }

  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public int getLayerCount(int edge) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public Object getValue(int row, int column, String whichValue) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    return null;
  }

  public Object getSliceLabel(int edge, int slice, String whichMetadataItem) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public Object getMemberMetadata(int edge, int layer, int slice, String whichValue)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public Object getLayerMetadata(int edge, int layer, String whichValue) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public int getMemberDepth(int edge, int layer, int slice) throws EdgeOutOfRangeException
  {
    return 1;
  }

  public int getMemberExtent(int edge, int layer, int slice)
  {
    return 1;
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
  {
    return slice;
  }
}
