/*
 * Presents a logical view of a master cube model obtained from getMasterModel(). It translates
 * logical layer and slice coordinates to master coordinates and back through forward and reverse
 * index maps, then forwards reads to the master. Subclasses supply the master and fill the maps
 * through index(), indexLayer() and indexSliceList(). When both numMeasSplice and measureCount are
 * set, measure splicing gives the target row or column edge one extra layer and scales slice
 * counts on both edges. Ids, status, result and timestamps live only in the master, hiding and
 * tree operations throw, and externalization writes the maps and splice fields in a fixed order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.AsyncInvocResultStatus;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.QDR;
import oracle.bi.nanserver.svs.model.tree.TreeLsnr;
import oracle.bi.nanserver.svs.model.tree.TreeModel;

/**
 * Data model types that are used by the client must be annotated with a {@link ClientModel}
 * annotation.
 */
@ClientModel
@ClientModelAlias("LogicalCubeDataModelBase")
public abstract class LogicalCubeDataModelBaseImpl extends DataModelImpl implements
    LogicalCubeDataModel, Externalizable
{
  protected static final transient Logger logger = Logger.getLogger(LogicalCubeDataModelBaseImpl.class.getPackage().getName());

  /**
   * Per edge and pinning key, maps master slice indices to logical slice indices.
   */
  protected Map<EdgeType, Map<CompositeKey, List<Integer>>> sliceIndex = new EnumMap<EdgeType, Map<CompositeKey, List<Integer>>>(EdgeType.class);

  /**
   * Per edge and pinning key, a list whose position is the logical slice and whose value is the
   * master slice; its presence marks the edge as indexed, and the list size is the logical extent.
   */
  protected Map<EdgeType, Map<CompositeKey, List<Integer>>> reverseSliceIndex = new EnumMap<EdgeType, Map<CompositeKey, List<Integer>>>(EdgeType.class);

  /**
   * Per edge, a list indexed by master layer that gives the logical layer; when an edge has no
   * entry, layer numbers map to themselves.
   */
  protected Map<EdgeType, List<Integer>> layerIndex = new EnumMap<EdgeType, List<Integer>>(EdgeType.class);

  /**
   * Per edge, a list indexed by logical layer that gives the master layer; its size is the logical
   * layer count, and an empty list makes hasEdge report false.
   */
  protected Map<EdgeType, List<Integer>> reverseLayerIndex = new EnumMap<EdgeType, List<Integer>>(EdgeType.class);

  /**
   * -1 means splicing is off; 0 leaves every factor helper returning its input unchanged; a
   * positive value multiplies target-edge slices and is subtracted from measureCount on the source
   * edge.
   */
  protected int numMeasSplice = -1;

  /**
   * Only ROW_EDGE or COLUMN_EDGE make splicing apply; the other of the two becomes the source
   * edge.
   */
  protected EdgeType measSpliceTargetEdge = EdgeType.ROW_EDGE;

  /**
   * -1 means unset; splicing applies only when this and numMeasSplice are both not -1.
   */
  protected int measureCount = -1;

  /**
   * Every forwarded read and write goes through this, so it must return the same master for the
   * whole life of the model.
   */
  protected abstract CubeDataModelImpl getMasterModel();

  /**
   * Only row and column edges can be spliced, so DATA_EDGE and any other edge fall back to the
   * ordinary index checks.
   */
  protected boolean isMeasuresSpliced(EdgeType et)
  {
    return numMeasSplice != -1 && measureCount != -1 && (et == EdgeType.COLUMN_EDGE || et == EdgeType.ROW_EDGE);
  }

  /**
   * Checking ROW_EDGE is enough because row and column give the same answer for the same splice
   * fields.
   */
  protected boolean isMeasuresSpliced()
  {
    return isMeasuresSpliced(EdgeType.ROW_EDGE);
  }

  /**
   * The source edge is whichever of row or column is not the target; any other edge, or disabled
   * splicing, yields false.
   */
  protected boolean isMeasuresSpliceSource(EdgeType et)
  {
    if (numMeasSplice != -1 && measureCount != -1)
    {
      return (et == EdgeType.COLUMN_EDGE && measSpliceTargetEdge == EdgeType.ROW_EDGE) || (et == EdgeType.ROW_EDGE && measSpliceTargetEdge == EdgeType.COLUMN_EDGE);
    }
    return false;
  }

  protected boolean isMeasuresSpliceTarget(EdgeType et)
  {
    if (numMeasSplice != -1 && measureCount != -1)
    {
      return et == measSpliceTargetEdge;
    }
    return false;
  }

  /**
   * Unlike isMeasuresSpliceTarget, this also needs a positive numMeasSplice, so a value of 0 adds
   * no extra layer to the target edge.
   */
  protected boolean isMeasuresSpliceTargetTrue(EdgeType et)
  {
    return isMeasuresSpliceTarget(et) && numMeasSplice > 0;
  }

  /**
   * The last layer is taken from this model's getLayerCount, so it is a logical layer number.
   */
  protected boolean isMeasuresSpliceSourceLayer(EdgeType et, int layer)
  {
    if (!isMeasuresSpliceSource(et))
    {
      return false;
    }
    if (layer == (getLayerCount(et) - 1))
    {
      return true;
    }
    return false;
  }

  /**
   * On the target edge the last logical layer is the extra one that getLayerCount adds when
   * splicing is on.
   */
  protected boolean isMeasuresSpliceTargetLayer(EdgeType et, int layer)
  {
    if (!isMeasuresSpliceTargetTrue(et))
    {
      return false;
    }
    if (layer == (getLayerCount(et) - 1))
    {
      return true;
    }
    return false;
  }

  /**
   * Example: 4 master slices with numMeasSplice 2 give 8 logical slices.
   */
  protected int factorMeasureSpliceTargetSlices(int slices)
  {
    if (numMeasSplice == 0)
    {
      return slices;
    }
    return slices * numMeasSplice;
  }

  /**
   * Multiplies before dividing. Example: 6 slices with measureCount 3 and numMeasSplice 1 give 6 *
   * 2 / 3 = 4; a slice count that is not a multiple of measureCount is truncated.
   */
  protected int factorMeasureSpliceSourceSlices(int slices)
  {
    if (numMeasSplice == 0)
    {
      return slices;
    }
    return slices * (measureCount - numMeasSplice) / measureCount;
  }

  /**
   * Inverse of factorMeasureSpliceSourceSlices, dividing first. Example: 4 / (3 - 1) * 3 = 6.
   */
  protected int refactorMeasureSpliceSourceSlices(int slices)
  {
    if (numMeasSplice == 0)
    {
      return slices;
    }
    return slices / (measureCount - numMeasSplice) * measureCount;
  }

  /**
   * Each group of measureCount master slices keeps measureCount - numMeasSplice logical slices.
   * Example: measureCount 3, numMeasSplice 1, logical slice 3 gives group 1, offset 1, master 1 *
   * 3 + 1 = 4.
   */
  protected int getMeasureSpliceSourceRefactoredSlice(int slice)
  {
    if (numMeasSplice == 0)
    {
      return slice;
    }
    int subIndex = slice / (measureCount - numMeasSplice);
    int factoredSubIndex = slice % (measureCount - numMeasSplice);
    return subIndex * measureCount + factoredSubIndex;
  }

  /**
   * Every numMeasSplice consecutive logical slices share one master slice. Example: with
   * numMeasSplice 2, logical slices 4 and 5 both map to 2.
   */
  protected int getMeasureSpliceTargetRefactoredSlice(int slice)
  {
    if (numMeasSplice == 0)
    {
      return slice;
    }
    return slice / numMeasSplice;
  }

  /**
   * Master slices at the spliced positions of a group collapse onto the group's last kept
   * position. Example: measureCount 3, numMeasSplice 1, master slice 5 gives group 1, offset 2,
   * clamped to 1, logical 1 * 2 + 1 = 3.
   */
  protected int getMeasureSpliceSourceFactoredSlice(int slice)
  {
    if (numMeasSplice == 0)
    {
      return slice;
    }
    int subIndex = slice / measureCount;
    int factoredSubIndex = slice % measureCount;
    if (factoredSubIndex >= (measureCount - numMeasSplice))
    {
      factoredSubIndex = (measureCount - numMeasSplice) - 1;
    }
    return subIndex * (measureCount - numMeasSplice) + factoredSubIndex;
  }

  /**
   * Returns the first of the numMeasSplice logical slices that come from this master slice, e.g. 3
   * becomes 6 when numMeasSplice is 2.
   */
  protected int getMeasureSpliceTargetFactoredSlice(int slice)
  {
    if (numMeasSplice == 0)
    {
      return slice;
    }
    return slice * numMeasSplice;
  }

  /**
   * Test if an edge is indexed.  DATA_EDGE always refers to row + column!
   */
  protected boolean isIndexed(EdgeType a_edgeType)
  {
    if (a_edgeType == EdgeType.DATA_EDGE)
    {
      return isIndexed(EdgeType.ROW_EDGE) || isIndexed(EdgeType.COLUMN_EDGE);
    }
    // A spliced edge counts as indexed even without a reverse slice map, so lookups on it still
    // pass through the splice arithmetic.
    if (reverseSliceIndex.get(a_edgeType) != null || this.isMeasuresSpliced(a_edgeType))
    {
      return true;
    }

    return false;
  }

  protected boolean isLayerIndexed(EdgeType edgeType)
  {
    if (reverseLayerIndex.get(edgeType) != null)
    {
      return true;
    }

    return false;
  }

  // translate a master layer index to a logical layer index
  protected int getLogicalLayer(EdgeType et, int layer)
  {
    // No list for the edge means the master and logical layer numbers are the same.
    List<Integer> layerIndices = layerIndex.get(et);
    if (layerIndices == null)
    {
      return layer;
    }
    Integer res = layerIndices.get(layer);
    return res;
  }

  // translate a master slice index to a logical slice index
  protected int getLogicalSlice(EdgeType edgeType, int slice)
  {
    // The pinning key of the master edge picks which slice list of the index applies to the
    // current pinned state.
    Edge masterEdge = getMasterModel().getEdge(edgeType);
    return getLogicalSlice(edgeType, getMasterModel().getPinningEdgesKey(masterEdge), slice);
  }

  // translate a master slice index to a logical slice index
  protected int getLogicalSlice(EdgeType edgeType, CompositeKey subindex, int slice)
  {
    List<Integer> sliceIndices;
    Map<CompositeKey, List<Integer>> indexForEdgeType;
    final int val;
    int res;
    // The index lookup comes first and the splice factor second, the opposite order to
    // getMasterSlice, so the two stay inverses.
    indexForEdgeType = sliceIndex.get(edgeType);
    if (indexForEdgeType == null)
    {
      res = slice;
    }
    else
    {
      // The pinning key must have a list in the map, and slice must be a valid master position in
      // that list.
      sliceIndices = indexForEdgeType.get(subindex);
      val = sliceIndices.get(slice);
      res = val;
    }
    if (isMeasuresSpliceTarget(edgeType))
    {
      return getMeasureSpliceTargetFactoredSlice(res);
    }
    else if (isMeasuresSpliceSource(edgeType))
    {
      return getMeasureSpliceSourceFactoredSlice(res);
    }
    return res;
  }

  // translate a logical layer index (in sliced model) to a master layer index
  protected int getMasterLayer(EdgeType et, int layer)
  {
    // The extra spliced layer has no master layer of its own, so it maps to the last master layer
    // of the source edge.
    if (isMeasuresSpliceTargetLayer(et, layer))
    {
      EdgeType masterEdge = getMeasureSpliceSourceEdgeType();
      return getMasterModel().getLayerCount(masterEdge) - 1;    
    }

    List<Integer> layerIndices = reverseLayerIndex.get(et);
    if (layerIndices != null)
    {
      return layerIndices.get(layer);
    }
    return layer;
  }

  // translate a logical slice index (in sliced model) to a master slice index
  protected int getMasterSlice(EdgeType edgeType, int logicalSlice)
  {
    Edge masterEdge = getMasterModel().getEdge(edgeType);
    return getMasterSlice(edgeType, getMasterModel().getPinningEdgesKey(masterEdge), logicalSlice);
  }
  
  // translate a logical slice index (in sliced model) to a master slice index
  protected int getMasterSlice(EdgeType edgeType, CompositeKey subindex, int logicalSlice)
  {    
    // Splice arithmetic is undone first, turning the logical slice into an unspliced logical
    // slice, before the reverse index gives the master slice.
    if(isMeasuresSpliceTarget(edgeType))
    {
      logicalSlice = this.getMeasureSpliceTargetRefactoredSlice(logicalSlice);
    }
    else if (isMeasuresSpliceSource(edgeType))
    {
      logicalSlice = this.getMeasureSpliceSourceRefactoredSlice(logicalSlice);
    }
    
    List<Integer> sliceIndices;
    Map<CompositeKey, List<Integer>> indexForEdgeType;
    
    // With no reverse map, the unspliced slice is already the master slice.
    indexForEdgeType = reverseSliceIndex.get(edgeType);
    if (indexForEdgeType == null)
    {
      return logicalSlice;
    }
    else
    {
      // The pinning key must have a list, and logicalSlice must be within its size.
      sliceIndices = indexForEdgeType.get(subindex);
      return sliceIndices.get(logicalSlice);
    }
  }

  /**
   * Translate a logical edge type to a master edge type.  For most models, this is just
   * the same edge type.  Override this to specialize the behavior for a particular model.
   */
  protected EdgeType getMasterEdgeType(EdgeType edgeType, int logicalDepth)
  {
    return edgeType;
  }

  /**
   * Get the measure splice source edge, null if there is none.
   */
  protected EdgeType getMeasureSpliceSourceEdgeType()
  {
    // The assert runs only with assertions enabled; otherwise a null target reaches the final
    // return.
    assert measSpliceTargetEdge != null;
    
    if (measSpliceTargetEdge == EdgeType.ROW_EDGE)
    {
      return EdgeType.COLUMN_EDGE;     
    }
    else if (measSpliceTargetEdge == EdgeType.COLUMN_EDGE)
    {
      return EdgeType.ROW_EDGE;
    }
    // Reached when the target is neither row nor column, so there is no source edge.
    return null;
  }
  
  /**
   * Build the index maps for this model.
   * 
   * @return true upon success
   */
  protected abstract boolean index() throws BISvsException;

  /**
   * Build the layer index for an edge.
   * 
   * @param edge the edge to index layers for
   * @return true upon success
   */
  protected abstract boolean indexLayer(Edge edge) throws BISvsException;

  /**
   * Build the slice index for a list of slices.
   * 
   * @param edge the edge that these slices come from
   * @param subindex the key specifying which list of slices from the specified edge
   * @param slices the slices to index
   * @return true upon success
   */
  protected abstract boolean indexSliceList(Edge edge, CompositeKey subindex, List<Slice> slices) throws BISvsException;

  @Override
  public boolean isLogicalModel()
  {
      return true;
  }

  @Override
  public int getEdgeCount()
  {
    return getMasterModel().getEdgeCount();
  }
  
  /**
   * The current slice is kept in the master and is passed through without index translation.
   */
  @Override
  public int getEdgeCurrentSlice(EdgeType edgeType)
  {
    return getMasterModel().getEdgeCurrentSlice(edgeType);
  }
  
  /**
   * Example: a reverse list of 4 slices on a target edge with numMeasSplice 2 reports 8; on a
   * source edge with measureCount 3 and numMeasSplice 1, a count of 6 reports 4.
   */
  @Override
  public int getEdgeExtent(EdgeType edgeType)
  {
    // An edge that is neither indexed nor spliced has the master's extent unchanged.
    if (!isIndexed(edgeType))
    {
      int res = getMasterModel().getEdgeExtent(edgeType);
      if (!isMeasuresSpliced(edgeType))
      {
        return res;
      }
    }
    int result;
    // A spliced edge without a reverse map starts from the master extent and only gets the splice
    // factor below.
    Map<CompositeKey, List<Integer>> tmp1 = reverseSliceIndex.get(edgeType);
    if (tmp1 == null)
    {
      result = getMasterModel().getEdgeExtent(edgeType);
    }
    else
    {
      Edge edge = getMasterModel().getEdge(edgeType);
      List<Integer> tmp2 = tmp1.get(getMasterModel().getPinningEdgesKey(edge));
      // Returns -1 when the index has no slice list for the current pinning key.
      if (tmp2 == null)
      {
        return -1;
      }
      else
      {
        result = tmp2.size();
      }
    }
    if (isMeasuresSpliceSource(edgeType))
    {
      return factorMeasureSpliceSourceSlices(result);
    }
    else if (isMeasuresSpliceTarget(edgeType))
    {
      return factorMeasureSpliceTargetSlices(result);
    }
    return result;
  }
  
  /**
   * Always throws, whatever the arguments.
   */
  public int getItemCount(EdgeType edgeType, int layer)
  {
    throw new UnsupportedOperationException("Who is using this? VG wants to get rid of this");
  }
  
  @Override
  public int getItemDepth(EdgeType edgeType, int layer, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getItemDepth(edgeType, layer, slice);
    }
    // Layers added or kept for splicing hold single-layer items, so the master is not consulted.
    if (isMeasuresSpliceSourceLayer(edgeType, layer) || isMeasuresSpliceTargetLayer(edgeType, layer))
    {
      return 1;
    }
    final Edge edge;
    final CompositeKey pinningKey;
    final Item itemBegin;
    int retVal;
    edge = getMasterModel().getEdge(edgeType);
    pinningKey = getMasterModel().getPinningEdgesKey(edge);
    // The item is looked up in the master under the current pinning key, using both coordinates
    // translated to master.
    itemBegin = edge.getItem(getMasterLayer(edgeType, layer), getMasterSlice(edgeType, pinningKey, slice), pinningKey);
    retVal = itemBegin.getStartLayer();
    // Depth becomes the logical span of the item's first and last master layers. Example: an item
    // at master layers 1 to 3, with layerIndex mapping 1 to 0 and 3 to 1, has logical depth 2.
    retVal = getLogicalLayer(edgeType, retVal + itemBegin.getDepth() - 1) - getLogicalLayer(edgeType, itemBegin.getStartLayer()) + 1;
    return retVal;
  }
  
  @Override
  public int getItemExtent(EdgeType edgeType, int layer, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getItemExtent(edgeType, layer, slice);
    }
    // Splice layers hold one-slice items, so the extent is 1 without consulting the master.
    if (isMeasuresSpliceSourceLayer(edgeType, layer) || isMeasuresSpliceTargetLayer(edgeType, layer))
    {
      return 1;
    }
    final Item itemBegin;
    final int beginIdx;
    final int logicalBegin;
    final int logicalEnd;
    final Edge edge;
    final CompositeKey pinningKey;

    edge = getMasterModel().getEdge(edgeType);
    pinningKey = getMasterModel().getPinningEdgesKey(edge);
    itemBegin = edge.getItem(getMasterLayer(edgeType, layer), getMasterSlice(edgeType, pinningKey, slice), pinningKey);
    beginIdx = itemBegin.getStartSlice();
    // Both ends of the master item are translated separately, so hidden slices inside it shrink
    // the extent. Example: master slices 10 to 13 mapped to logical 5 and 7 give an extent of 3.
    logicalBegin = getLogicalSlice(edgeType, pinningKey, beginIdx);
    logicalEnd = getLogicalSlice(edgeType, pinningKey, beginIdx + itemBegin.getExtent() - 1);
    return logicalEnd - logicalBegin + 1;
  }

  @Override
  public int getItemStartLayer(EdgeType edgeType, int layer, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getItemStartLayer(edgeType, layer, slice);
    }
    // A splice-layer item is one layer deep, so it starts at the requested layer.
    if (isMeasuresSpliceSourceLayer(edgeType, layer) || isMeasuresSpliceTargetLayer(edgeType, layer))
    {
      return layer;
    }
    // The two-argument getMasterSlice looks up the pinning key again before forwarding to the
    // master.
    return getLogicalLayer(edgeType, getMasterModel().getItemStartLayer(edgeType, getMasterLayer(edgeType, layer), getMasterSlice(edgeType, slice)));
  }
  
  @Override
  public int getItemStartSlice(EdgeType edgeType, int layer, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getItemStartSlice(edgeType, layer, slice);
    }
    // A splice-layer item is one slice wide, so it starts at the requested slice.
    if (isMeasuresSpliceSourceLayer(edgeType, layer) || isMeasuresSpliceTargetLayer(edgeType, layer))
    {
      return slice;
    }
    return getLogicalSlice(edgeType, getMasterModel().getItemStartSlice(edgeType, getMasterLayer(edgeType, layer), getMasterSlice(edgeType, slice)));
  }
  
  /**
   * Example: 2 layers in the reverse layer list on a target edge with numMeasSplice 1 give 3
   * logical layers.
   */
  @Override
  public int getLayerCount(EdgeType edgeType)
  {
    final int retVal;
    final List<Integer> layerList;

    layerList = reverseLayerIndex.get(edgeType);
    if (layerList != null)
    {
      retVal = layerList.size();
    }
    else
    {
      retVal = getMasterModel().getLayerCount(edgeType);
    }
    if (isMeasuresSpliceTargetTrue(edgeType))
    {
      return retVal + 1;
    }
    return retVal;
  }

  /**
   * Property ids and specs are model-wide and are not remapped.
   */
  @Override
  public String getPropertyId(String name)
  {
    return getMasterModel().getPropertyId(name);
  }

  @Override
  public PropertySpec getPropertySpec(String name)
  {
    return getMasterModel().getPropertySpec(name);
  }
  
  /**
   * Each branch below maps coordinates to master coordinates before calling the master.
   */
  @Override
  public QDR getQDR(EdgeType edgeType, int layer, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getQDR(edgeType, layer, slice);
    }
    
    // for now, don't allow this on spliced models
    if(this.isMeasuresSpliced())
    {
      return null;
    }
    
    if (edgeType == EdgeType.DATA_EDGE)
    {
      // On the data edge the layer argument is a row slice and the slice argument is a column
      // slice, so each is translated through its own edge.
      return getMasterModel().getQDR(edgeType, getMasterSlice(EdgeType.ROW_EDGE, layer), getMasterSlice(EdgeType.COLUMN_EDGE, slice));
    }
    return getMasterModel().getQDR(edgeType, getMasterLayer(edgeType, layer), getMasterSlice(edgeType, slice));
  }
  
  /**
   * Counts items by walking the layers of one slice and stepping by each item's logical depth.
   */
  @Override
  public int getSliceItemCount(EdgeType edgeType, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getSliceItemCount(edgeType, slice);
    }
    int count = 0;
    final int layerCount;
    // The walk covers only the indexed or master layers; the extra splice layer is counted
    // separately below.
    if (isLayerIndexed(edgeType))
    {
      layerCount = reverseLayerIndex.get(edgeType).size();
    }
    else
    {
      layerCount = getMasterModel().getLayerCount(edgeType);
    }
    // Example: 3 layers where the first item spans 2 and the next spans 1 give 2 items, and a
    // spliced target edge then reports 3.
    for(int i=0; i<layerCount; i += getItemDepth(edgeType, i, slice))
    {
      ++count;
    }
    
    if (isMeasuresSpliceTargetTrue(edgeType))
    {
      return count + 1;
    }
    return count;
  }
  
  /**
   * The data edge is handled like getQDR, but there is no early return for spliced models here.
   */
  @Override
  public Object getValue(EdgeType edgeType, int layer, int slice, String propertyId)
  {
    Object value;
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValue(edgeType, layer, slice, propertyId);
    }
    if (edgeType == EdgeType.DATA_EDGE)
    {
      value = getMasterModel().getValue(edgeType, getMasterSlice(EdgeType.ROW_EDGE, layer), getMasterSlice(EdgeType.COLUMN_EDGE, slice), propertyId);
    }
    else
    {
      // getMasterLayer sends the extra splice layer to the source edge's last master layer.
      value = getMasterModel().getValue(edgeType, getMasterLayer(edgeType, layer), getMasterSlice(edgeType, slice), propertyId);
    }
    return value;
  }
  
  @Override
  public Object getValue(EdgeType edgeType, int layer, int slice, CellProperty property)
  {
    Object value;
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValue(edgeType, layer, slice, property);
    }
    if (edgeType == EdgeType.DATA_EDGE)
    {
      value = getMasterModel().getValue(edgeType, getMasterSlice(EdgeType.ROW_EDGE, layer), getMasterSlice(EdgeType.COLUMN_EDGE, slice), property);
    }
    else
    {
      value = getMasterModel().getValue(edgeType, getMasterLayer(edgeType, layer), getMasterSlice(edgeType, slice), property);
    }
    return value;
  }
  
  /**
   * Same translation as getValue, but returns every property keyed by string.
   */
  @Override
  public Map<String, Object> getValuesPropStr(EdgeType edgeType, int layer, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValuesPropStr(edgeType, layer, slice);
    }
    if (edgeType == EdgeType.DATA_EDGE)
    {
      return getMasterModel().getValuesPropStr(edgeType, getMasterSlice(EdgeType.ROW_EDGE, layer), getMasterSlice(EdgeType.COLUMN_EDGE, slice));
    }
    return getMasterModel().getValuesPropStr(edgeType, getMasterLayer(edgeType, layer), getMasterSlice(edgeType, slice));
  }
  
  /**
   * Same translation as getValue, but returns every property keyed by the CellProperty enum.
   */
  @Override
  public Map<CellProperty, Object> getValuesPropEnum(EdgeType edgeType, int layer, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValuesPropEnum(edgeType, layer, slice);
    }
    if (edgeType == EdgeType.DATA_EDGE)
    {
      return getMasterModel().getValuesPropEnum(edgeType, getMasterSlice(EdgeType.ROW_EDGE, layer), getMasterSlice(EdgeType.COLUMN_EDGE, slice));
    }
    return getMasterModel().getValuesPropEnum(edgeType, getMasterLayer(edgeType, layer), getMasterSlice(edgeType, slice));
  }
  
  /**
   * Goes through the CellProperty overload, so indexing and the data-edge handling apply.
   */
  @Override
  public Object getValue(EdgeType edgeType, int layer, int slice)
  {
    return getValue(edgeType, layer, slice, CellProperty.DEFAULT_VALUE);
  }
  
  /**
   * Edge-level values have no layer or slice, so nothing is translated.
   */
  @Override
  public Object getValueEdge(EdgeType edgeType, String propertyId)
  {
    return getMasterModel().getValueEdge(edgeType, propertyId);
  }
  
  @Override
  public Object getValueEdge(EdgeType edgeType, Edge.EdgeProperty property)
  {
    return getMasterModel().getValueEdge(edgeType, property);
  }
  
  /**
   * Only the layer coordinate needs translating for layer-level values.
   */
  @Override
  public Object getValueLayer(EdgeType edgeType, int layer, String propertyId)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValueLayer(edgeType, layer, propertyId);
    }
    return getMasterModel().getValueLayer(edgeType, getMasterLayer(edgeType, layer), propertyId);
  }
  
  @Override
  public Object getValueLayer(EdgeType edgeType, int layer, Layer.LayerProperty property)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValueLayer(edgeType, layer, property);
    }
    return getMasterModel().getValueLayer(edgeType, getMasterLayer(edgeType, layer), property);
  }
  
  @Override
  public Object getValueModel(String propertyId)
  {
    return getMasterModel().getValueModel(propertyId);
  }
  
  @Override
  public Object getValueModel(CubeModelProperty property)
  {
    return getMasterModel().getValueModel(property);
  }
  
  /**
   * Only the slice coordinate is translated, under the current pinning key.
   */
  @Override
  public Object getValueSlice(EdgeType edgeType, int slice, String propertyId)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValueSlice(edgeType, slice, propertyId);
    }
    return getMasterModel().getValueSlice(edgeType, getMasterSlice(edgeType, slice), propertyId);
  }
  
  @Override
  public Object getValueSlice(EdgeType edgeType, int slice, Slice.SliceProperty property)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValueSlice(edgeType, slice, property);
    }
    return getMasterModel().getValueSlice(edgeType, getMasterSlice(edgeType, slice), property);
  }
  
  /**
   * Edge and model property maps are returned from the master without any mapping.
   */
  @Override
  public Map<Edge.EdgeProperty, Object> getValuesEdgePropEnum(EdgeType edgeType)
  {
    return getMasterModel().getValuesEdgePropEnum(edgeType);
  }
  
  @Override
  public Map<String, Object> getValuesEdgePropStr(EdgeType edgeType)
  {
    return getMasterModel().getValuesEdgePropStr(edgeType);
  }
  
  /**
   * Layer property maps are fetched for the translated master layer when the edge is indexed.
   */
  @Override
  public Map<Layer.LayerProperty, Object> getValuesLayerPropEnum(EdgeType edgeType, int layer)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValuesLayerPropEnum(edgeType, layer);
    }
    return getMasterModel().getValuesLayerPropEnum(edgeType, getMasterLayer(edgeType, layer));
  }

  @Override
  public Map<String, Object> getValuesLayerPropStr(EdgeType edgeType, int layer)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValuesLayerPropStr(edgeType, layer);
    }
    return getMasterModel().getValuesLayerPropStr(edgeType, getMasterLayer(edgeType, layer));
  }

  @Override
  public Map<CubeModelProperty, Object> getValuesModelPropEnum()
  {
    return getMasterModel().getValuesModelPropEnum();
  }
  
  @Override
  public Map<String, Object> getValuesModelPropStr()
  {
    return getMasterModel().getValuesModelPropStr();
  }
  
  /**
   * Slice property maps are fetched for the translated master slice when the edge is indexed.
   */
  @Override
  public Map<Slice.SliceProperty, Object> getValuesSlicePropEnum(EdgeType edgeType, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValuesSlicePropEnum(edgeType, slice);
    }
    return getMasterModel().getValuesSlicePropEnum(edgeType, getMasterSlice(edgeType, slice));
  }
  
  @Override
  public Map<String, Object> getValuesSlicePropStr(EdgeType edgeType, int slice)
  {
    if (!isIndexed(edgeType))
    {
      return getMasterModel().getValuesSlicePropStr(edgeType, slice);
    }
    return getMasterModel().getValuesSlicePropStr(edgeType, getMasterSlice(edgeType, slice));
  }

  /**
   * A reverse layer list decides whether the edge exists, so an edge whose layers are all left out
   * reports false even if the master has it.
   */
  @Override
  public boolean hasEdge(EdgeType edgeType)
  {
    final List<Integer> layerIndex;
    
    layerIndex = reverseLayerIndex.get(edgeType);
    if(layerIndex != null)
    {
        return layerIndex.size() > 0;
    }
    else
    {
        return getMasterModel().hasEdge(edgeType);
    }
  }

  /**
   * Writes straight to the master with no translation, so the change is shared by the master and
   * every view on it.
   */
  @Override
  public void setEdgeCurrentSlice(EdgeType edgeType, int slice)
  {
    getMasterModel().setEdgeCurrentSlice(edgeType, slice);
  }

  /**
   * The lifecycle getters and setters below all forward, so this model holds no id, status, result
   * or timestamp of its own.
   */
  @Override
  public String getModelId()
  {
    return getMasterModel().getModelId();
  }

  @Override
  public Object getResult()
  {
    return getMasterModel().getResult();
  }

  @Override
  public String getStateId()
  {
    return getMasterModel().getStateId();
  }

  @Override
  public AsyncInvocResultStatus getStatus()
  {
    return getMasterModel().getStatus();
  }

  @Override
  public long getTimeStamp()
  {
    return getMasterModel().getTimeStamp();
  }

  @Override
  public void setModelId(String a_id)
  {
    getMasterModel().setModelId(a_id);
  }

  @Override
  public void setResult(Object a_result)
  {
    getMasterModel().setResult(a_result);
  }

  @Override
  public void setStateId(String stateId)
  {
    getMasterModel().setStateId(stateId);
  }

  @Override
  public void setStatus(AsyncInvocResultStatus a_status)
  {
    getMasterModel().setStatus(a_status);
  }

  @Override
  public void setTimeStamp(long a_ts)
  {
    getMasterModel().setTimeStamp(a_ts);
  }

  /**
   * Clears only the four index maps; the splice fields are kept, so spliced edges still report as
   * indexed afterwards.
   */
  @Override
  public boolean reset()
  {
    layerIndex.clear();
    reverseLayerIndex.clear();
    sliceIndex.clear();
    reverseSliceIndex.clear();
    return true;
  }

  /**
   * Hiding and hidden-state queries on layers and slices are refused for logical models; each of
   * these throws.
   */
  @Override
  public void hideLayer(EdgeType edgeType, int layer, boolean val)
  {
    throw new UnsupportedOperationException("hideLayer() not supported for logical models");
  }

  @Override
  public void hideSlice(EdgeType edgeType, int slice, boolean val)
  {
    throw new UnsupportedOperationException("hideSlice() not supported for logical models");
  }

  @Override
  public boolean isLayerHidden(EdgeType edgeType, int layer)
  {
    throw new UnsupportedOperationException("isLayerHidden() not supported for logical models");
  }

  @Override
  public boolean isSliceHidden(EdgeType edgeType, int slice)
  {
    throw new UnsupportedOperationException("isSliceHidden() not supported for logical models");
  }

  /**
   * The measure-list, window, tree and property-map operations below all throw without consulting
   * the master.
   */
  @Override
  public boolean isMeasureListLayer(EdgeType edgeType, int layer)
  {
    throw new UnsupportedOperationException("isMeasureListLayer() not supported for logical models");
  }

  @Override
  public WindowInfo getWindowInfo()
  {
    throw new UnsupportedOperationException("getWindowInfo");
  }
  
  @Override
  public List<String> getMeasureList()
  {
    throw new UnsupportedOperationException("getMeasureList");
  }

  @Override
  public List<String> getMeasureDisplayList()
  {
    throw new UnsupportedOperationException("getMeasureDisplayList");
  }

  @Override
  public List<String> getMeasureList(EdgeType et, int layer)
  {
    throw new UnsupportedOperationException("getMeasureList");
  }

  @Override
  public boolean populateMeasureList()
  {
    throw new UnsupportedOperationException("populateMeasureList");
  }

  @Override
  public boolean buildEdgeTree(EdgeType edgeType, Class<?> treeNodeValueClass, Class<?> leafNodeValueClass, TreeLsnr treeLsnr)
  {
    throw new UnsupportedOperationException("buildEdgeTree");
  }

  @Override
  public boolean buildEdgeTree(EdgeType edgeType, Class<?> treeNodeValueClass, Class<?> leafNodeValueClass) throws BISvsException
  {
    throw new UnsupportedOperationException("buildEdgeTree");
  }

  @Override
  public TreeModel<?> getEdgeTree(EdgeType a_edgeType)
  {
    throw new UnsupportedOperationException("getEdgeTree");
  }

  @Override
  public Map<String, PropertySpec> getPropertySpecMap()
  {
    throw new UnsupportedOperationException("getPropertySpecMap");
  }

  /**
   * The string form comes from ClassUtil rather than from the master model.
   */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  // ----- Serialization related methods

  @SuppressWarnings("unchecked")
  @Override
  public void readExternal(ObjectInput a_objectInput) throws IOException, ClassNotFoundException
  {
    // Reads must follow the exact order of writeExternal: layerIndex, the target edge,
    // measureCount, numMeasSplice, reverseLayerIndex, reverseSliceIndex, sliceIndex, then the
    // superclass state; changing one side without the other corrupts the stream.
    layerIndex = (Map<EdgeType, List<Integer>>) Serializer.readGenericObject(a_objectInput, "oracle.bi.nanserver.svs.datamodel.LogicalCubeDataModelBaseImpl", "layerIndex", false, new double[0]);
    measSpliceTargetEdge = (EdgeType) Serializer.readObject(a_objectInput, false, new double[0]);
    measureCount = Serializer.readInt(a_objectInput, false, new double[0]);
    numMeasSplice = Serializer.readInt(a_objectInput, false, new double[0]);
    reverseLayerIndex = (Map<EdgeType, List<Integer>>) Serializer.readGenericObject(a_objectInput, "oracle.bi.nanserver.svs.datamodel.LogicalCubeDataModelBaseImpl", "reverseLayerIndex", false, new double[0]);
    reverseSliceIndex = (Map<EdgeType, Map<CompositeKey, List<Integer>>>) Serializer.readGenericObject(a_objectInput, "oracle.bi.nanserver.svs.datamodel.LogicalCubeDataModelBaseImpl", "reverseSliceIndex", false, new double[0]);
    sliceIndex = (Map<EdgeType, Map<CompositeKey, List<Integer>>>) Serializer.readGenericObject(a_objectInput, "oracle.bi.nanserver.svs.datamodel.LogicalCubeDataModelBaseImpl", "sliceIndex", false, new double[0]);
    super.readExternal(a_objectInput);
  }

  @Override
  public void writeExternal(ObjectOutput a_objectOutput) throws IOException
  {
    // Write order is the contract that readExternal mirrors; the superclass state goes last on
    // both sides.
    Serializer.writeObject(a_objectOutput, layerIndex, false, new double[0]);
    Serializer.writeObject(a_objectOutput, measSpliceTargetEdge, false, new double[0]);
    Serializer.writeInt(a_objectOutput, measureCount, false, new double[0]);
    Serializer.writeInt(a_objectOutput, numMeasSplice, false, new double[0]);
    Serializer.writeObject(a_objectOutput, reverseLayerIndex, false, new double[0]);
    Serializer.writeObject(a_objectOutput, reverseSliceIndex, false, new double[0]);
    Serializer.writeObject(a_objectOutput, sliceIndex, false, new double[0]);
    super.writeExternal(a_objectOutput);
  }
}
