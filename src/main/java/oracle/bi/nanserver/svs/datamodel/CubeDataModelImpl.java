/*
 * Holds a cube-shaped result as five edges (row, column, data, page and section) plus model-level
 * properties, and answers read, build and hide requests for any edge. Most per-slice and per-item
 * calls first find the edge's pinning edges and fold their current slice indexes into a composite
 * key. The same edge therefore stores and serves a separate set of slices for each page/section
 * position, and for the data edge also for each row/column position. Moving a pinning edge with
 * setEdgeCurrentSlice or applyPageSectionPin changes what later reads and adds on the pinned edges
 * see. Data-edge values come from abstract subclass methods, and externalization writes this
 * class's fields in a fixed order before the superclass state.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.QDR;
import oracle.bi.nanserver.svs.model.tree.TreeLsnr;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

/**
 * This class provides cube-specific data model functionality and implementation.
 */
@ClientModel
@ClientModelAlias(value="CubeDataModel")
public abstract class CubeDataModelImpl
extends DataModelImpl
implements CubeDataModel,CubeDataModelBuilder,TreeLsnr,Externalizable
{
	/**
	 * One Edge per EdgeType, filled by the constructor. An edge with no layers still has an entry
	 * here, so hasEdge, not the map, tells a present edge from an empty one.
	 */
	protected Map<EdgeType,Edge> edgesMap = new EnumMap<EdgeType,Edge>(EdgeType.class);
	protected Map<String,PropertySpec>	propSpecMap = new HashMap<String, PropertySpec>();
	/**
	 * Maps a property id as seen by the client to its expression string; filled by mapPropIdExpr
	 * and read by getPropertyId.
	 */
	protected Map<String,String> propIdExprMap = new HashMap<String, String>();
	/**
	 * Model-level properties keyed by free string ids. This map and enumPropValueMap are
	 * independent, so a value set under one kind of key is not visible through the other.
	 */
	protected Map<String,Object>	propValueMap = new HashMap<String,Object>();
	protected Map<CubeModelProperty,Object> enumPropValueMap = new EnumMap<CubeModelProperty,Object>(CubeModelProperty.class);
	protected WindowInfo windowIndo;
	/**
	 * Parallel to measureDisplayList, both filled by populateMeasureList: entry n of the display
	 * list is the display value for key n here.
	 */
	protected List<String> measureList = new ArrayList<String>();
	protected List<String> measureDisplayList = new ArrayList<String>();

	/**
	 * Creates all five edges up front, so getEdge finds an entry for each of these types after
	 * construction and getEdgeCount reports five even when some edges have no layers.
	 */
	protected CubeDataModelImpl () {
		edgesMap.put(EdgeType.ROW_EDGE, new Edge(EdgeType.ROW_EDGE));
		edgesMap.put(EdgeType.COLUMN_EDGE, new Edge(EdgeType.COLUMN_EDGE));
		edgesMap.put(EdgeType.DATA_EDGE, new Edge(EdgeType.DATA_EDGE));
		edgesMap.put(EdgeType.PAGE_EDGE, new Edge(EdgeType.PAGE_EDGE));
		edgesMap.put(EdgeType.SECTION_EDGE, new Edge(EdgeType.SECTION_EDGE));
	}

	@Override
	public PropertySpec getPropertySpec ( String id ) {
		return this.propSpecMap.get(id);
	}

	@Override
	public int getEdgeCount () {
		return this.edgesMap.size();
	}

	@Override
	public int getEdgeCurrentSlice ( EdgeType edgeType ) {
		return this.getEdge(edgeType).getCurrentSlice();
	}

	@Override
	public int getEdgeExtent ( EdgeType edgeType ) {
		// Example: a model with only column layers asks for the row extent and gets 1, so callers
		// can still loop over a single row.
		if ( edgeType == EdgeType.ROW_EDGE && !this.hasEdge(edgeType) && this.hasEdge(EdgeType.COLUMN_EDGE) ) {
			/*
			 * Without a row edge the columns are treated as a pseudo row
			 * with only one item.
			 */
			return 1;
		}
		Edge edge = this.getEdge(edgeType);
		// Extent is kept per pinning position, so the key built from the current page/section
		// slices decides which set of slices is counted.
		return edge.getExtent(this.getPinningEdgesKey(edge));
	}

	@Override
	public int getItemCount ( EdgeType edgeType, int layerIndex ) {
		Edge edge = this.getEdge(edgeType);
		return edge.getLayer(layerIndex).getItemCount(this.getPinningEdgesKey(edge));
	}

	@Override
	public int getLayerCount ( EdgeType edgeType ) {
		return this.getEdge(edgeType).getLayerCount();
	}

	public String getPropertyId ( String name ) {
		return this.propIdExprMap.get(name);
	}

	@Override
	public QDR getQDR ( EdgeType edgeType, int window, int windowExt ) {
		// Builds the data reference for the current position. It first adds groups from the
		// current slice of each pinning edge, each looked up under that pinning edge's own key,
		// then, for a non-data edge, the group covering the requested window.
		QDR qdr = new QDR();
		/*
		 *	add any pinning edges
		 */
		Edge edge = this.getEdge(edgeType);
		List<Edge> pinningEdges = this.getPinningEdges(edge);
		if ( pinningEdges != null && pinningEdges.size() > 0 ) {
			for (Edge pe : pinningEdges) {
				pe.addCurrentSliceGroups(this.getPinningEdgesKey(pe), qdr);
			}
		}
		/*
		 *	add based on requested edge
		 */
		if ( edgeType != EdgeType.DATA_EDGE ) {
			// The data edge gets no group of its own: row and column are among its pinning edges,
			// so their current slices have already placed the cell.
			edge.addGroup(this.getPinningEdgesKey(edge), qdr, window, windowExt);

		}
		return qdr;
	}

	@Override
	public int getSliceItemCount ( EdgeType edgeType, int sliceIndex ) {
		Edge edge = this.getEdge(edgeType);
		return edge.getSlice(sliceIndex,this.getPinningEdgesKey(edge)).getItemCount();
	}

	@Override
	public Object getValue ( EdgeType edgeType, int itemIndex, int sliceIndex, String propertyId ) {
		Edge edge = this.getEdge(edgeType);
		// Data-edge values are supplied by the subclass; the edge fetched above is used only by
		// the non-data branch.
		if ( edgeType == EdgeType.DATA_EDGE ) {
			return this.getValueDataEdge(itemIndex, sliceIndex, propertyId);
		}
		return this.getValueNonDataEdge(edge, itemIndex, sliceIndex, propertyId);
	}

	@Override
	public Object getValue ( EdgeType edgeType, int layerIndex, int sliceIndex ) {
		// Passes its second argument in the item-index position and asks for DEFAULT_VALUE.
		return this.getValue(edgeType, layerIndex, sliceIndex, CellProperty.DEFAULT_VALUE);
	}

	@Override
	public Object getValue ( EdgeType edgeType, int itemIndex, int sliceIndex, CellProperty propertyId ) {
		// A null enum property falls back to DEFAULT_VALUE; the String overload above has no such
		// fallback.
		if ( propertyId == null ) {
			propertyId = CellProperty.DEFAULT_VALUE;
		}
		Edge edge = this.getEdge(edgeType);
		if ( edgeType == EdgeType.DATA_EDGE ) {
			return this.getValueDataEdge(itemIndex, sliceIndex, propertyId);
		}
		return this.getValueNonDataEdge(edge, itemIndex, sliceIndex, propertyId);
	}

	@Override
	public Map<String,Object> getValuesPropStr ( EdgeType edgeType, int itemIndex, int sliceIndex ) {
		Edge edge = this.getEdge(edgeType);
		if ( edgeType == EdgeType.DATA_EDGE ) {
			return this.getValuesDataEdgePropStr(itemIndex, sliceIndex);
		}
		return this.getValuesNonDataEdgePropStr(edge, itemIndex, sliceIndex);
	}

	@Override
	public Map<CellProperty,Object> getValuesPropEnum(EdgeType edgeType, int itemIndex, int sliceIndex) {
		Edge edge = this.getEdge(edgeType);
		if ( edgeType == EdgeType.DATA_EDGE ) {
			return this.getValuesDataEdgePropEnum(itemIndex, sliceIndex);
		}
		return this.getValuesNonDataEdgePropEnum(edge, itemIndex, sliceIndex);
	}

	protected abstract Object getValueDataEdge( int itemIndex, int sliceIndex, String propertyId );
	protected Object getValueNonDataEdge ( Edge edge, int itemIndex, int sliceIndex, String propertyId ) {
		// Resolves the slice under the current pinning key, then the item within that slice, then
		// the property. The result therefore depends on which page/section slice is current.
		return edge.getSlice(sliceIndex,this.getPinningEdgesKey(edge)).getItem(itemIndex).getPropValue(propertyId);
	}

	protected abstract Object getValueDataEdge( int itemIndex, int sliceIndex, CellProperty propertyId );
	protected Object getValueNonDataEdge ( Edge edge, int itemIndex, int sliceIndex, CellProperty propertyId ) {
		return edge.getSlice(sliceIndex, this.getPinningEdgesKey(edge)).getItem(itemIndex).getPropValue(propertyId);
	}

	protected abstract Map<String,Object> getValuesDataEdgePropStr ( int itemIndex, int sliceIndex );
	protected abstract Map<CellProperty,Object> getValuesDataEdgePropEnum ( int itemIndex, int sliceIndex );

	protected Map<String,Object> getValuesNonDataEdgePropStr ( Edge edge, int itemIndex, int sliceIndex ) {
		return edge.getSlice(sliceIndex, this.getPinningEdgesKey(edge)).getItem(itemIndex).getPropStrValues();
	}

	protected Map<CellProperty,Object> getValuesNonDataEdgePropEnum ( Edge edge, int itemIndex, int sliceIndex ) {
		return edge.getSlice(sliceIndex, this.getPinningEdgesKey(edge)).getItem(itemIndex).getPropEnumValues();
	}

	@Override
	public Object getValueEdge ( EdgeType edgeType, String propertyId ) {
		return this.getEdge(edgeType).getPropValue(propertyId);
	}

	@Override
	public Object getValueEdge ( EdgeType edgeType, Edge.EdgeProperty propId ) {
		if ( propId == null ) {
			propId = Edge.EdgeProperty.EDGE_DEFAULT_VALUE;
		}
		return this.getEdge(edgeType).getPropValue(propId);
	}

	@Override
	public Map<String,Object> getValuesEdgePropStr ( EdgeType edgeType ) {
		return this.getEdge(edgeType).getPropStrValues();
	}

	@Override
	public Map<Edge.EdgeProperty,Object> getValuesEdgePropEnum ( EdgeType edgeType ) {
		return this.getEdge(edgeType).getPropEnumValues();
	}

	@Override
	public Object getValueLayer(EdgeType edgeType, int layerIndex, String propertyId) {
		return this.getEdge(edgeType).getLayer(layerIndex).getPropValue(propertyId);
	}

	@Override
	public Object getValueLayer(EdgeType edgeType, int layerIndex, Layer.LayerProperty propId) {
		if ( propId == null ) {
			propId = Layer.LayerProperty.LAYER_DEFAULT_VALUE;
		}
		return this.getEdge(edgeType).getLayer(layerIndex).getPropValue(propId);
	}

	@Override
	public Map<String,Object> getValuesLayerPropStr(EdgeType edgeType, int layerIndex) {
		return this.getEdge(edgeType).getLayer(layerIndex).getPropStrValues();
	}

	@Override
	public Map<Layer.LayerProperty,Object> getValuesLayerPropEnum(EdgeType edgeType, int layerIndex) {
		return this.getEdge(edgeType).getLayer(layerIndex).getPropEnumValues();
	}

	@Override
	public Object getValueSlice(EdgeType edgeType, int sliceIndex, String propertyId) {
		Edge e = this.getEdge(edgeType);
		return e.getSlice(sliceIndex,this.getPinningEdgesKey(e)).getPropValue(propertyId);
	}

	@Override
	public Object getValueSlice(EdgeType edgeType, int sliceIndex, Slice.SliceProperty propId) {
		if ( propId == null ) {
			propId = Slice.SliceProperty.SLICE_DEFAULT_VALUE;
		}
		Edge e = this.getEdge(edgeType);
		return e.getSlice(sliceIndex, this.getPinningEdgesKey(e)).getPropValue(propId);
	}

	@Override
	public Map<String,Object> getValuesSlicePropStr(EdgeType edgeType, int sliceIndex) {
		Edge e = this.getEdge(edgeType);
		return e.getSlice(sliceIndex, this.getPinningEdgesKey(e)).getPropStrValues();
	}

	@Override
	public Map<Slice.SliceProperty,Object> getValuesSlicePropEnum(EdgeType edgeType, int sliceIndex) {
		Edge e = this.getEdge(edgeType);
		return e.getSlice(sliceIndex, this.getPinningEdgesKey(e)).getPropEnumValues();
	}

	@Override
	public Object getValueModel(String propertyId) {
		return this.propValueMap.get(propertyId);
	}

	@Override
	public Object getValueModel(CubeModelProperty propId) {
		if ( propId == null ) {
			propId = CubeModelProperty.DEFAULT_VALUE;
		}
		return this.enumPropValueMap.get(propId);
	}

	@Override
	public Map<String,Object> getValuesModelPropStr() {
		// Returns the live map, so a caller's changes alter the model's properties directly; the
		// same holds for getValuesModelPropEnum.
		return this.propValueMap;
	}

	@Override
	public Map<CubeModelProperty,Object> getValuesModelPropEnum() {
		return this.enumPropValueMap;
	}

	@Override
	public void setEdgeCurrentSlice ( EdgeType edgeType, int currentLead ) {
		// Changing the current slice of a page or section edge changes the pinning key, and with
		// it the slices seen by every edge it pins.
		this.getEdge(edgeType).setCurrentSlice(currentLead);
	}

	@Override
	public Edge getEdge(EdgeType edgeType) {
		return this.edgesMap.get(edgeType);
	}

	@Override
	public boolean hasEdge(EdgeType edgeType) {
		Edge e = this.getEdge(edgeType);
		// An edge counts as present only when it has at least one layer. The lookup requires that
		// edgeType has an entry in edgesMap.
		return e.getLayerCount() > 0;
	}

	@Override
	public int getItemStartLayer(EdgeType edgeType, int itemIndex, int sliceIndex) {
		Edge edge = this.getEdge(edgeType);
		// The item is located by slice and index under the current pinning key; the three methods
		// below do the same.
		return edge.getItem(itemIndex, sliceIndex, getPinningEdgesKey(edge)).getStartLayer();
	}

	@Override
	public int getItemStartSlice(EdgeType edgeType, int itemIndex, int sliceIndex) {
		Edge edge = this.getEdge(edgeType);
		return edge.getItem(itemIndex, sliceIndex, getPinningEdgesKey(edge)).getStartSlice();
	}

	@Override
	public int getItemExtent(EdgeType edgeType, int itemIndex, int sliceIndex) {
		Edge edge = this.getEdge(edgeType);
		return edge.getItem(itemIndex, sliceIndex, getPinningEdgesKey(edge)).getExtent();
	}

	@Override
	public int getItemDepth(EdgeType edgeType, int itemIndex, int sliceIndex) {
		Edge edge = this.getEdge(edgeType);
		return edge.getItem(itemIndex, sliceIndex, getPinningEdgesKey(edge)).getDepth();
	}

	/**
	 * Get any page/section edges which pin the edge passed in.
	 * @param edge The edge to use.
	 * @return A List of Edges representing any pinning edges set at the time the method is called.
	 */
	protected List<Edge> getPinningEdges(Edge edge) {
		// The computed list is stored on the edge and returned unchanged on later calls. An edge
		// that gains layers afterwards is not added to a list that is already cached.
		List<Edge> pinningEdges = edge.getPinningEdges();
		if ( pinningEdges != null ) {
			return pinningEdges;
		}
		EdgeType edgeType = edge.getType();
		// Page comes before section here. getPinningEdgesKey builds its keys in this order, and
		// applyPageSectionPin reads them in the same order.
		if ( edgeType == EdgeType.COLUMN_EDGE || edgeType == EdgeType.ROW_EDGE ) {
			/*	Page/Section
			 * if page/section then data/row/column is pinned
			 */
			pinningEdges = new ArrayList<Edge>();
			if ( this.hasEdge(EdgeType.PAGE_EDGE) ) {
				pinningEdges.add(this.getEdge(EdgeType.PAGE_EDGE));
			}
			if ( this.hasEdge(EdgeType.SECTION_EDGE) ) {
				pinningEdges.add(this.getEdge(EdgeType.SECTION_EDGE));
			}
			edge.setPinningEdges(pinningEdges);
			return pinningEdges;
		}

		// Example: with page, row and column present but no section, the data edge is pinned by
		// page, row and column, giving a three-part key.
		if ( edgeType == EdgeType.DATA_EDGE ) {
			/*	Page/Section/Row/Column
			 * if page/section then data/row/column is pinned
			 */
			pinningEdges = new ArrayList<Edge>();
			if ( this.hasEdge(EdgeType.PAGE_EDGE) ) {
				pinningEdges.add(this.getEdge(EdgeType.PAGE_EDGE));
			}
			if ( this.hasEdge(EdgeType.SECTION_EDGE) ) {
				pinningEdges.add(this.getEdge(EdgeType.SECTION_EDGE));
			}
			if ( this.hasEdge(EdgeType.ROW_EDGE) ) {
				pinningEdges.add(this.getEdge(EdgeType.ROW_EDGE));
			}
			if ( this.hasEdge(EdgeType.COLUMN_EDGE) ) {
				pinningEdges.add(this.getEdge(EdgeType.COLUMN_EDGE));
			}
			edge.setPinningEdges(pinningEdges);
			return pinningEdges;
		}

		// The page edge is pinned by nothing. Null is returned without caching, and
		// getPinningEdgesKey maps it to the sentinel key.
		if ( edgeType == EdgeType.PAGE_EDGE ) {
			/*	If page then nothing pinned.
			 * 
			 */
			return null;
		}

		if ( edgeType == EdgeType.SECTION_EDGE ) {
			/*
			 * section is pinned by page
			 */
			pinningEdges = new ArrayList<Edge>();
			if ( this.hasEdge(EdgeType.PAGE_EDGE) ) {
				pinningEdges.add(this.getEdge(EdgeType.PAGE_EDGE));
			}
			edge.setPinningEdges(pinningEdges);
			return pinningEdges;
		}

		/*
		 * unknown edge type
		 */
		throw new IllegalArgumentException("Invalid EdgeType: "+edgeType);
	}

	@SuppressWarnings("boxing")
	protected CompositeKey getPinningEdgesKey (  Edge edge ) {
		List<Edge> pinningEdges = getPinningEdges(edge);
		// With no pinning edges, the fixed single-element key -999 is used, so unpinned edges
		// still store and find their slices under one consistent key.
		if ( pinningEdges == null || pinningEdges.size() == 0) {
			return new CompositeKey(new Integer[]{-999});
		}
		// Example: a row edge pinned by page at slice 2 and section at slice 0 gets key (2, 0).
		// Moving the page to 3 gives (3, 0) and selects a different slice set.
		Integer keys[] = new Integer[pinningEdges.size()];
		for ( int k=0; k<pinningEdges.size(); k++ ) {
			Edge e = pinningEdges.get(k);
			keys[k] = e.getCurrentSlice();
		}
		CompositeKey compositeKey = new CompositeKey(keys);
		return compositeKey;
	}

	/**
	 * Sets the page and section current slices from a key laid out as getPinningEdgesKey builds it
	 * for a row or column edge: page first, then section, with absent edges skipped. A null or
	 * null-valued key leaves the pins unchanged. Example: key (3, 1) with both edges present sets
	 * page to 3 and section to 1; with only a section edge, keys[0] goes to the section.
	 */
	public void applyPageSectionPin(CompositeKey key) {
		if ( key == null || key.isNull() ) {
			return;
		}
		Object keys[] = key.getKeys();
		if ( this.hasEdge(EdgeType.PAGE_EDGE) ) {
			this.getEdge(EdgeType.PAGE_EDGE).setCurrentSlice(((Integer)keys[0]).intValue());
			if ( this.hasEdge(EdgeType.SECTION_EDGE) ) {
				this.getEdge(EdgeType.SECTION_EDGE).setCurrentSlice(((Integer)keys[1]).intValue());
			}
		} else if ( this.hasEdge(EdgeType.SECTION_EDGE) ) {
			this.getEdge(EdgeType.SECTION_EDGE).setCurrentSlice(((Integer)keys[0]).intValue());
		}
	}

    @Override
	public boolean isLogicalModel() {
		return false;
	}

    @Override
	public boolean reset(){
		boolean ret = false;
		for ( Edge edge : this.edgesMap.values() ) {
			// edge.reset() is evaluated first so that every edge is reset even after an earlier
			// one returned true. The result is true if any edge did.
			ret = edge.reset() || ret;		// do not want shortcut
		}
		return ret;
	}

    @Override
	public boolean isLayerHidden(EdgeType edgeType, int layerIndex) {
		return this.getEdge(edgeType).isLayerHidden(layerIndex);
	}

    @Override
	public boolean isSliceHidden(EdgeType edgeType, int sliceIndex) {
		Edge edge = this.getEdge(edgeType);
		// Slice hidden state is kept per pinning key. Layer hiding, by contrast, is not keyed.
		return edge.isSliceHidden(this.getPinningEdgesKey(edge), sliceIndex);
	}

    @Override
	public boolean isMeasureListLayer ( EdgeType edgeType, int layerIndex ) {
		// A missing flag counts as not being a measure layer.
		Boolean ret = (Boolean) this.getValueLayer ( edgeType, layerIndex, Layer.LayerProperty.LAYER_ISMEASURE );
		if ( ret != null ) {
			return ret.booleanValue();
		}
		return false;
	}

    @Override
	public WindowInfo getWindowInfo () {
		return this.windowIndo;
	}

	@Override
	public List<String> getMeasureList (  ) {
		return this.measureList;
	}

	@Override
	public List<String> getMeasureDisplayList (  ) {
		return this.measureDisplayList;
	}

	/**
	 * This returns a list of all the unique Measure values in a layer in an Edge .
	 */
	@Override
	public List<String> getMeasureList ( EdgeType edgeType, int layerIndex ) {
		// Walks slice indexes 0 to extent-1, taking the default value at item index layerIndex and
		// skipping nulls and values already collected. Any exception is printed, and the values
		// gathered so far are returned. The list is empty when the layer is not a measure layer.
		int i = 0;
		Object val = null;
		List<String> measureList = new ArrayList<String>();

		try {
			if (isMeasureListLayer(edgeType, layerIndex)) {
				int extent = this.getEdgeExtent(edgeType);
				for (i = 0; i < (extent); i++) {
					val = this.getValue(edgeType, layerIndex, i);
					if (val != null && !measureList.contains(val))
						measureList.add(val.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return measureList;
	}

	@Override
	public boolean populateMeasureList () {
		boolean retVal = true;

		// The column edge is tried before the row edge. The first edge that holds a measure layer
		// wins, and the other edge is not scanned.
		if (this.populateMeasureList(EdgeType.COLUMN_EDGE) == true) {
			return retVal;
		}
		if (this.populateMeasureList(EdgeType.ROW_EDGE) == true) {
			return retVal;
		}
		return false;
	}

	/**
	 * populate measureList attribute with unique values from Measure layer 
	 */
	protected boolean populateMeasureList (EdgeType edgetype) {
		// Only the first measure layer of the edge is used. Its values are appended to the
		// existing lists without clearing them first.
		boolean retVal = true;
		int numLayers = this.getLayerCount(edgetype);
		for (int i=0; i<numLayers; i++) {
			retVal = this.isMeasureListLayer(edgetype, i);
			if (retVal) {
				List<String> oMeasureList = this.getMeasureList ();
				List<String> oMeasureDisplayList = this.getMeasureDisplayList();
				String sVal = null;
				String sDisplayVal = null;
				// Reads the key of item i in each slice and stops at the first key already in the
				// list. Example: keys A, B, A, B give measureList [A, B] and two display values.
				for (int ii=0; ii<this.getEdgeExtent(edgetype); ii++ ) {
					sVal = (String)this.getValue(edgetype, i, ii, CellProperty.KEY_VALUE);
					if (!oMeasureList.contains(sVal)) {
						oMeasureList.add(sVal);
						sDisplayVal = (String)this.getValue(edgetype, i, ii);
						oMeasureDisplayList.add(sDisplayVal);
					} else {
						break;
					}
				}
				// Returns true once a measure layer is found, even if no new keys were added.
				retVal = true;
				return retVal;
			}
		}
		return false;
	}

	public boolean buildEdgeTree ( EdgeType edgeType, Class<?> columnNodeClass, Class<?> columnLeafClass, TreeLsnr treeLsnr ) throws BISvsException {
		Edge edge = this.getEdge(edgeType);
		// While the edge builds its tree, the listener receives nodeCreated and modelCreated
		// callbacks.
		return edge.buildEdgeTree(edgeType, columnNodeClass, columnLeafClass, treeLsnr);
	}

	@Override
	public boolean buildEdgeTree ( EdgeType edgeType, Class<?> columnNodeClass, Class<?> columnLeafClass ) throws BISvsException {
		// Passes this model as the listener, so the callbacks below label the nodes and apply the
		// pin.
		return this.buildEdgeTree(edgeType, columnNodeClass, columnLeafClass, this);
	}

	@Override
	public TreeModel<?> getEdgeTree ( EdgeType edgeType ) {
		Edge edge = this.getEdge(edgeType);
		// The tree is read for the current pinning position, so it reflects whichever page/section
		// slice is current.
		return edge.getItemTree(this.getPinningEdgesKey(edge));
	}

	@Override
    public PropertySpec addPropertySpec(PropertySpec ps ) {
		// Keyed by the spec's id. Returns the spec it replaced, or null for a new id;
		// setModelValue likewise returns the previous value.
		return this.propSpecMap.put(ps.getId(),ps);
	}

	/**
	 * Maps a property id, the name of the property as seen by the client,
	 * to its expression string.
	 */
	public void mapPropIdExpr ( String id, String str ) {
		this.propIdExprMap.put(id,str);
	}


	@Override
	public CubeDataModel getCubeDataModel() {
		return this;
	}

	@Override
	public Object setModelValue(String id, Object val) {
		return this.propValueMap.put(id, val);
	}

	@Override
	public Object setModelValue(CubeModelProperty id, Object val) {
		return this.enumPropValueMap.put(id, val);
	}

	@Override
	public void addSlice ( Edge edge, Slice slice) {
		// New slices are filed under the current pinning key, so the page/section current slices
		// must be set to the target position before adding.
		edge.addSlice(slice, this.getPinningEdgesKey(edge));
	}

	@Override
	public void addSlices(Edge edge, List<Slice> slices) {
		edge.addSlices(slices, this.getPinningEdgesKey(edge));
	}

	@Override
	public void addLayerItem ( Layer layer, Item item ) {
		// The item is keyed by the pinning edges of the layer's own edge.
		layer.addItem(item, this.getPinningEdgesKey(layer.getEdge()));
	}

	@Override
	public Slice findSlice(Edge edge, int firstLevelOffset) {
		return edge.findSlice(firstLevelOffset,this.getPinningEdgesKey(edge));
	}

	@Override
	public Slice getSlice(Edge edge, int index) {
		return edge.getSlice(index,this.getPinningEdgesKey(edge));
	}

	@Override
	public void hideLayer(EdgeType edgeType, int layerIndex, boolean hide) {
		// Layer hiding is not keyed by pinning position, so it applies across every page/section
		// slice.
		this.getEdge(edgeType).hideLayer(layerIndex, hide);
	}

	@Override
	public void hideSlice(EdgeType edgeType, int sliceIndex, boolean hide) {
		Edge edge = this.getEdge(edgeType);
		edge.hideSlice(this.getPinningEdgesKey(edge),sliceIndex, hide);
	}

	@Override
	public void setWindowInfo(WindowInfo wi) {
		this.windowIndo = wi;
	}

	/**
	 * Sets key, label and hidden state of a tree node.  This method is called back from 
	 * the buildEdgeTree method.
	 *   
	 * @param treeNode The created node.
	 *  
	 * @param ac Additional Context:<ol start="0">
	 *           <li>Pinning Edge composite Key.</li>
	 *           <li>Boolean representing whether to hide the node or not.</li>
	 *           </ol>
	 */
	@Override
	public void nodeCreated(TreeNode<?> treeNode, Object ac[]) {
		// ac[1] must be a non-null Boolean; unboxing null throws NullPointerException.
		boolean parentHidesNode = (boolean) ac[1]; // Additional Context
		Item item = (Item)treeNode.getAssociatedObject();
		if ( item != null ) {
			Object key = item.getPropValue(CellProperty.KEY_VALUE);
			Object label = item.getPropValue(CellProperty.DEFAULT_VALUE);
			treeNode.setKey(key);
			if ( label != null ) {
				treeNode.setNodeLabel(label.toString());
			}
		}
		TreeNode<?> parent = treeNode.getParent();	// find parent
		boolean pHidden = ((parent == null) ? false : parent.isHidden());
		// A node is hidden when the context asks for it or when its parent is already hidden at
		// the time of this call. A node with no parent is hidden only by the context flag.
		boolean hidden =  parentHidesNode | pHidden;
		treeNode.setHidden(hidden);
	}

	/**
	 * Applies the page/section pin from the context and labels the root.
	 */
	@Override
	public void modelCreated(TreeModel<?> treeModel, Object ac[]) {
		// Restoring the pin the tree was built for makes later keyed reads during the build use
		// that same key.
		CompositeKey pinningEdgesKey = (CompositeKey)ac[0]; // Additional Context
		this.applyPageSectionPin(pinningEdgesKey);
		treeModel.setNodeLabel("Root");
		treeModel.setKey("_Root_");
	}

	@Override
	public boolean isAddOutline() {
		return true;
	}

	@Override
	public Map<String,PropertySpec> getPropertySpecMap() {
		return this.propSpecMap;
	}

	@Override
	@Deprecated
	public boolean isLastDataPage() {
		return isLastWindow();
	}

	@Override
	public boolean isLastWindow() {
		// A missing flag on the row edge counts as the last window, so a model without this flag
		// reports itself complete.
		Boolean isLast = (Boolean) this.edgesMap.get(EdgeType.ROW_EDGE).getPropValue(Edge.EdgeProperty.EDGE_LAST_WINDOW);
		if ( isLast == null ) {
			return true;
		}
		return isLast.booleanValue();
	}

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}

    // object externalization, own fields first, then the superclass
    @Override
    public void readExternal( ObjectInput oi )  throws IOException, ClassNotFoundException {
        // Fields are read in exactly the order writeExternal writes them, followed by the
        // superclass state. This replaces edgesMap and the other collections created at
        // construction.
        final String cn = "oracle.bi.nanserver.svs.datamodel.CubeDataModelImpl";
        edgesMap = (java.util.Map)Serializer.readGenericObject ( oi, cn, "edgesMap", false ,  new double[0]);
        enumPropValueMap = (java.util.Map)Serializer.readGenericObject ( oi, cn, "enumPropValueMap", false ,  new double[0]);
        measureDisplayList = (java.util.List)Serializer.readGenericObject ( oi, cn, "measureDisplayList", false ,  new double[0]);
        measureList = (java.util.List)Serializer.readGenericObject ( oi, cn, "measureList", false ,  new double[0]);
        propIdExprMap = (java.util.Map)Serializer.readGenericObject ( oi, cn, "propIdExprMap", false ,  new double[0]);
        propSpecMap = (java.util.Map)Serializer.readGenericObject ( oi, cn, "propSpecMap", false ,  new double[0]);
        propValueMap = (java.util.Map)Serializer.readGenericObject ( oi, cn, "propValueMap", false ,  new double[0]);
        windowIndo = (WindowInfo)Serializer.readObject ( oi, false ,  new double[0]);
        super.readExternal ( oi );
    }

    @Override
    public void writeExternal( ObjectOutput oo ) throws IOException {
        // Written in the order readExternal reads. Any added field must go at the same position in
        // both methods.
        Serializer.writeObject ( oo, edgesMap, false ,  new double[0]);
        Serializer.writeObject ( oo, enumPropValueMap, false ,  new double[0]);
        Serializer.writeObject ( oo, measureDisplayList, false ,  new double[0]);
        Serializer.writeObject ( oo, measureList, false ,  new double[0]);
        Serializer.writeObject ( oo, propIdExprMap, false ,  new double[0]);
        Serializer.writeObject ( oo, propSpecMap, false ,  new double[0]);
        Serializer.writeObject ( oo, propValueMap, false ,  new double[0]);
        Serializer.writeObject ( oo, windowIndo, false ,  new double[0]);
        super.writeExternal ( oo );
    }
}
