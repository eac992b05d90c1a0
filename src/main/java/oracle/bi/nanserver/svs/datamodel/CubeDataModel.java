/*
 * Declares the read side of a multi-dimensional data model. Cell values are addressed by an edge
 * (an EdgeType), a layer index and a slice index. Each level of the model (cell, edge, layer,
 * slice and whole model) exposes its values by string property ID, by a property enum, or as a map
 * keyed either way. Alongside value access, the interface declares counting and navigation over
 * layers, slices and items, per-layer and per-slice hidden flags, measure lists, window
 * information, and edge trees built from caller-supplied classes. CubeDataModelBuilder is the
 * write side, and its getCubeDataModel returns an instance of this interface.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.Edge.EdgeProperty;
import oracle.bi.nanserver.svs.datamodel.Layer.LayerProperty;
import oracle.bi.nanserver.svs.datamodel.Slice.SliceProperty;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.QDR;
import oracle.bi.nanserver.svs.model.tree.TreeLsnr;
import oracle.bi.nanserver.svs.model.tree.TreeModel;

/**
 * Exposed to clients as a model under the alias ICubeDataModel.
 */
@ClientModel
@ClientModelAlias("ICubeDataModel")
public interface CubeDataModel extends DataModel {
    public int getEdgeCount();

    public boolean hasEdge(EdgeType edgeType);

    public int getLayerCount(EdgeType edgeType);

    /**
     * Item counts are taken per layer of an edge, while getSliceItemCount counts per slice; the
     * methods below locate an item's starting layer and starting slice from either direction.
     */
    public int getItemCount(EdgeType edgeType, int layerIndex);

    /**
     * Paired with setEdgeCurrentSlice, which is the only method in this interface that sets a
     * per-edge position.
     */
    public int getEdgeCurrentSlice(EdgeType edgeType);

    public void setEdgeCurrentSlice(EdgeType edgeType, int sliceIndex);

    public int getEdgeExtent(EdgeType edgeType);

    public int getSliceItemCount(EdgeType edgeType, int sliceIndex);

    /**
     * Find the layer index for an item.
     * 
     * @param edgeType Edge
     * @param layerIndex The index of the layer in which to start searching for the item
     * @param itemIndex The index of the item to search for
     * @return The layer index of the found item, -1 if not found
     */
    public int getItemStartLayer(EdgeType edgeType, int layerIndex,
                                 int itemIndex);

    /**
     * Find the slice index for an item.
     * 
     * @param edgeType Edge
     * @param sliceIndex The index of the slice in which to start searching for the item
     * @param itemIndex The index of the item to search for
     * @return The slice index of the found item, -1 if not found
     */
    public int getItemStartSlice(EdgeType edgeType, int sliceIndex,
                                 int itemIndex);

    public int getItemExtent(EdgeType edgeType, int startLayer, int itemIndex);

    public int getItemDepth(EdgeType edgeType, int layerIndex, int itemIndex);

    /**
     * The cell-value overloads share the edge, layer and slice coordinates and differ only in how
     * the property is named: a string ID, a CellProperty constant, or no property at all.
     */
    public Object getValue(EdgeType edgeType, int layerIndex, int sliceIndex,
                           String propertyID);

    public Object getValue(EdgeType edgeType, int layerIndex, int sliceIndex,
                           CellProperty property);

    public Object getValue(EdgeType edgeType, int layerIndex, int sliceIndex);

    /**
     * The PropStr and PropEnum variants return all of a cell's values at once, keyed by string ID
     * or by CellProperty; the same naming pattern repeats below for edge, layer, slice and model
     * values.
     */
    public Map<String, Object> getValuesPropStr(EdgeType edgeType,
                                                int layerIndex, int sliceIndex);

    public Map<CellProperty, Object> getValuesPropEnum(EdgeType edgeType,
                                                       int layerIndex,
                                                       int sliceIndex);

    public Object getValueEdge(EdgeType edgeType, String propertyID);

    public Object getValueEdge(EdgeType edgeType, EdgeProperty property);

    public Map<String, Object> getValuesEdgePropStr(EdgeType edgeType);

    public Map<EdgeProperty, Object> getValuesEdgePropEnum(EdgeType edgeType);

    public Object getValueLayer(EdgeType edgeType, int layerIndex,
                                String propertyID);

    public Object getValueLayer(EdgeType edgeType, int layerIndex,
                                LayerProperty property);

    public Map<String, Object> getValuesLayerPropStr(EdgeType edgeType,
                                                     int layerIndex);

    public Map<LayerProperty, Object> getValuesLayerPropEnum(EdgeType edgeType,
                                                             int layerIndex);

    public Object getValueSlice(EdgeType edgeType, int sliceIndex,
                                String propertyID);

    public Object getValueSlice(EdgeType edgeType, int sliceIndex,
                                SliceProperty property);

    public Map<String, Object> getValuesSlicePropStr(EdgeType edgeType,
                                                     int sliceIndex);

    public Map<SliceProperty, Object> getValuesSlicePropEnum(EdgeType edgeType,
                                                             int sliceIndex);

    public Object getValueModel(String propertyID);

    public Object getValueModel(CubeModelProperty property);

    public Map<String, Object> getValuesModelPropStr();

    public Map<CubeModelProperty, Object> getValuesModelPropEnum();

    /**
     * Takes a property name and returns a String ID, the same type that the propertyID parameters
     * of the getters above take.
     */
    public String getPropertyId(String propertyName);

    public QDR getQDR(EdgeType edgeType, int layer, int slice);

    public PropertySpec getPropertySpec(String propertyName);

    public boolean isLogicalModel();
    
    /**
     * Reports its outcome as a boolean rather than through an exception, so callers need to check
     * the result.
     */
    public boolean reset();
    
    /**
     * Hidden flags are set and queried per edge and index; CubeDataModelBuilder declares hideLayer
     * and hideSlice with identical signatures.
     */
    public void hideLayer(EdgeType edgeType, int layer, boolean hidden);
    public boolean isLayerHidden(EdgeType edgeType, int layer);
    public void hideSlice(EdgeType edgeType, int slice, boolean hidden);
    public boolean isSliceHidden(EdgeType edgeType, int slice);
    
    public boolean isMeasureListLayer(EdgeType edgeType, int layerIndex);
    public WindowInfo getWindowInfo();
    public List<String> getMeasureList();
    public List<String> getMeasureDisplayList();
    public List<String> getMeasureList(EdgeType edgeType, int layerIndex);
    public boolean populateMeasureList();
    /**
     * The two buildEdgeTree overloads differ only in the optional TreeLsnr. Both take the
     * layer-item and slice classes as Class<?> values and can throw BISvsException, and
     * getEdgeTree returns a TreeModel for a given edge.
     */
    public boolean buildEdgeTree(EdgeType edgeType, Class<?> layerItemClass, 
            Class<?> sliceClass, TreeLsnr treeLsnr) throws BISvsException;
    public boolean buildEdgeTree(EdgeType edgeType, Class<?> layerItemClass, 
            Class<?> sliceClass) throws BISvsException;
    public TreeModel<?> getEdgeTree(EdgeType edgeType);
    public Map<String, PropertySpec> getPropertySpecMap();
}
