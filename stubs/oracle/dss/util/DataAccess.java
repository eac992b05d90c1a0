// Stand-in for the outside data-view library's DataAccess: the read interface a chart pulls its data through.
package oracle.dss.util;

public interface DataAccess
{
  int getEdgeCount();

  int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

  int getLayerCount(int edge) throws EdgeOutOfRangeException;

  Object getValue(int row, int column, String whichValue) throws RowOutOfRangeException, ColumnOutOfRangeException;

  Object getSliceLabel(int edge, int slice, String whichMetadataItem) throws EdgeOutOfRangeException, SliceOutOfRangeException;

  Object getMemberMetadata(int edge, int layer, int slice, String whichValue)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  Object getLayerMetadata(int edge, int layer, String whichValue) throws EdgeOutOfRangeException, LayerOutOfRangeException;

  int getMemberDepth(int edge, int layer, int slice) throws EdgeOutOfRangeException;

  int getMemberExtent(int edge, int layer, int slice);

  int getMemberStartSlice(int edge, int layer, int slice);
}
