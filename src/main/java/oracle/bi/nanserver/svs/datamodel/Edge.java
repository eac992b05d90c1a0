/*
 * Models one edge of a data view as an ordered list of layers plus, per grouping key, a list of
 * slices whose items line up with those layers. Callers pick slices by key and index, and the item
 * of each layer turns into a static member group added to a QDR, with hierarchical layers wrapped
 * in hierarchy level members. buildEdgeTree walks each key's slices layer by layer into one
 * TreeModel per key, stored in itemTrees, and reports every model and node to a listener. Edge
 * settings sit in an EnumMap keyed by EdgeProperty, and writeExternal and readExternal must keep
 * one shared field order.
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
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.HierarchyLevel;
import oracle.bi.nanserver.svs.model.HierarchyLevelMembers;
import oracle.bi.nanserver.svs.model.HierarchyMembers;
import oracle.bi.nanserver.svs.model.MemberValue;
import oracle.bi.nanserver.svs.model.Members;
import oracle.bi.nanserver.svs.model.QDR;
import oracle.bi.nanserver.svs.model.StaticMemberGroup;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.HierarchicalColumnExpr;
import oracle.bi.nanserver.svs.model.tree.TreeLsnr;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

@ClientModel
public class Edge extends DataModelElementImpl implements Externalizable
{

  /**
   * Settings of this edge keyed by EdgeProperty; an EnumMap from the typed constructor, replaced
   * by the deserialized map in readExternal.
   */
  private Map<EdgeProperty,Object> enumPropValueMap;
  
  /**
   * Keys for edge settings, each with a numeric id and a string key; find maps an id back to its
   * constant. Ids skip 12 to 20 and 22, so find returns null for those.
   */
  @ClientModel
  public enum EdgeProperty
  {
    EDGE_ID(0, "edgeId"),
    EDGE_SHOW_OUTLINE_TOTALS(1, "edgeShowOutlineTotals"),
    EDGE_SHOW_COLUMN_HEADER(2,"edgeShowColumnHeader"), 
    EDGE_LAST_WINDOW(3,"edgeLastWindow"), 
    EDGE_IS_SECTION_LIMITED(4,"edgeIsSectionLimited"), 
    EDGE_NUM_TOTAL_SLICES(5,"edgeNumTotalSlice"), 
    EDGE_FETCH_SLICES_COUNT(6,"edgeFetchSlicesCount"),    
    EDGE_WINDOW_ID(7, "edgeWindowId"),
    EDGE_HIERARCHICAL_PARENTS_AFTER(8, "edgeHierarchicalParentsAfter"),
    EDGE_WINDOW_START_RECORD(9,"edgeWindowStartRecord"), 
    @ClientVersion(3.0f)
    EDGE_HAS_TOTAL(10,"edgeHasTotal"),
    @ClientVersion(3.0f)
    EDGE_HAS_SUBTOTAL(11,"edgeHasSubTotal"),
    /**
     * Shares its string key with CellProperty.DEFAULT_VALUE; the no-argument getPropValue reads
     * this entry.
     */
    EDGE_DEFAULT_VALUE(21, CellProperty.DEFAULT_VALUE.getPropertyKey()),
    /**
     * If the edge has a format spec id - used to reference a formatspec. 
     */
    FORMAT_SPEC_ID(23, "formatSpecId");
    
    /**
     * Created by the first constant's constructor through addMapValue; an initializer here would
     * run only after all constants exist and would replace the filled map.
     */
    private static Map<Integer, EdgeProperty> valueMap;

    private int id;
    private String  propertyKey;
    
    EdgeProperty(int id, String propKey)
    {
      this.id = id;
      this.propertyKey = propKey;
      addMapValue();
    }
    
    private void addMapValue()
    {
      if(valueMap == null)
      {
        valueMap = new HashMap<Integer,EdgeProperty>(7);
      }
      valueMap.put(id, this);
    }
    public int getId()
    {
      return id;
    }
   
    public String getPropertyKey()
    {
      return propertyKey;
    }
    
    /**
     * Returns null for an id no constant carries, for example find(12).
     */
    public static EdgeProperty find(int id)
    {
      return valueMap.get(id);
      
    }
  }

  private EdgeType type;
  private List<Layer> layers;
  /**
   * Slices per grouping key in slice index order; each slice is expected to hold one item per
   * layer, as the assert in addCurrentSliceGroups checks.
   */
  private Map<CompositeKey, List<Slice>> slices;
  /**
   * Index into a key's slice list; -1 means no current slice, as set by the typed constructor and
   * by reset.
   */
  private int currentSlice;
  private List<Edge> pinningEdges;
  /**
   * One tree per grouping key filled by buildEdgeTree; stays null until setItemTrees or the first
   * addItemTree.
   */
  private Map<CompositeKey, TreeModel<?>> itemTrees; 
  
  public List<Edge> getPinningEdges()
  {
    return pinningEdges;
  }

  public void setPinningEdges(List<Edge> pinningEdges)
  {
    this.pinningEdges = pinningEdges;
  }
  
  
  public Map<CompositeKey, TreeModel<?>> getItemTrees()
  {
    return itemTrees;
  }

  public void setItemTrees(Map<CompositeKey, TreeModel<?>> itemTrees)
  {
    this.itemTrees = itemTrees;
  }

  public TreeModel<?> getItemTree(CompositeKey groupingKey)
  {
    if (itemTrees == null)
    {
      return null;
    }
    return itemTrees.get(groupingKey);
  }

  /**
   * Creates the map on first use and returns the tree previously stored under the key, or null.
   */
  public TreeModel<?> addItemTree(TreeModel<?> root, CompositeKey groupingKey)
  {
    if (itemTrees == null)
    {
      itemTrees = new HashMap<CompositeKey, TreeModel<?>>();
    }
    return itemTrees.put(groupingKey, root);
  }

  public int getCurrentSlice()
  {
    return currentSlice;
  }

  public void setCurrentSlice(int currentSlice)
  {
    this.currentSlice = currentSlice;
  }

  /**
   * Starts with no current slice, no layers and no slices; itemTrees and pinningEdges stay null
   * until set.
   */
  public Edge(EdgeType type)
  {
    enumPropValueMap =
      new EnumMap<EdgeProperty, Object>(EdgeProperty.class);
    layers = new ArrayList<Layer>();
    slices = new HashMap<CompositeKey, List<Slice>>();
    currentSlice = -1;
    this.type = type;
  }

  public EdgeType getType()
  {
    return type;
  }

  public void addLayer(Layer layer)
  {
    layers.add(layer);
  }

  /**
   * An out-of-range index is rethrown with a message naming it.
   */
  public Layer getLayer(int layerIndex)
  {
    try
    {
      return layers.get(layerIndex);
    }
    catch (IndexOutOfBoundsException exp)
    {
      throw new IndexOutOfBoundsException("Invalid Layer Index: " + layerIndex);
    }
  }

  public int getLayerCount()
  {
    return layers.size();
  }

  /**
   * Counts the slices stored under the key, 0 when the key has none.
   */
  public int getExtent(CompositeKey groupingKey)
  {
    List<Slice> list = slices.get(groupingKey);
    if (list == null)
    {
      return 0;
    }
    else
    {
      return list.size();
    }
  }

  void addSlice(Slice slice, CompositeKey groupingKey)
  {
    List<Slice> list = slices.get(groupingKey);
    if (list == null)
    {
      list = new ArrayList<Slice>();
      slices.put(groupingKey, list);
    }
    list.add(slice);
  }

  /**
   * Stores the given list itself under the key, replacing any list already there.
   */
  void addSlices(List<Slice> sliceList, CompositeKey groupingKey)
  {
    slices.put(groupingKey, sliceList);
  }

  /**
   * Unlike getSlice, yields null for an unknown key or an index at or past the end; a negative
   * index still throws from List.get.
   */
  Slice findSlice(int index, CompositeKey groupingKey)
  {
    List<Slice> list = slices.get(groupingKey);
    if (list == null)
    {
      return null;
    }
    else if (index < list.size())
    {
      return list.get(index);
    }
    else
    {
      return null;
    }
  }

  /**
   * Throws IllegalArgumentException for an unknown key and IndexOutOfBoundsException for a bad
   * index.
   */
  Slice getSlice(int index, CompositeKey groupingKey)
  {
    List<Slice> list = slices.get(groupingKey);
    if (list == null)
    {
      throw new IllegalArgumentException("Invalid key: " + groupingKey);
    }
    try
    {
      return list.get(index);
    }
    catch (IndexOutOfBoundsException exp)
    {
      throw new IndexOutOfBoundsException("Invalid Slice Index: " + index);
    }
  }

  /**
   * Applies the same key and index checks as getSlice, then leaves the layer lookup to the slice.
   */
  Item getItem(int layerIndex, int sliceIndex, CompositeKey groupingKey)
  {
    List<Slice> list = slices.get(groupingKey);
    if (list == null)
    {
      throw new IllegalArgumentException("Invalid key: " + groupingKey);
    }
    Slice slice = null;
    try
    {
      slice = list.get(sliceIndex);
    }
    catch (IndexOutOfBoundsException exp)
    {
      throw new IndexOutOfBoundsException("Invalid Slice Index: " + sliceIndex);
    }
    return slice.getItem(layerIndex);
  }

  /**
   * Null while currentSlice is -1; otherwise the current slice must exist under the key or
   * getSlice throws.
   */
  List<Item> getCurrentSliceItems(CompositeKey groupingKey)
  {
    return currentSlice == -1 
           ? null 
           : getSlice(currentSlice, groupingKey).getItems();
  }

  /**
   * Adds one member group per layer to the QDR from the current slice's items; does nothing
   * without a current slice.
   */
  void addCurrentSliceGroups(CompositeKey groupingKey, QDR qdr)
  {
    List<Item> cslice = getCurrentSliceItems(groupingKey);
    if (cslice == null)
    {
      return;
    }
    int layerCount = getLayerCount();
    assert (cslice.size() == layerCount) : "Invalid slice item count";
    for (int i = 0; i < layerCount; i++)
    {
      Item item = cslice.get(i);
      addGroup(qdr, getLayer(i), item);
    }
  }

  /**
   * Covers layers 0 through lastLayerIdx inclusive of one slice, so lastLayerIdx 1 adds groups for
   * layers 0 and 1.
   */
  void addGroup(CompositeKey groupingKey, QDR qdr, int lastLayerIdx, 
                int sliceIdx)
  {
    for (int i = 0; i <= lastLayerIdx; i++)
    {
      Item item = getItem(i, sliceIdx, groupingKey);
      addGroup(qdr, getLayer(i), item);
    }
  }

  /**
   * Builds one StaticMemberGroup holding the item's value as its single member. A missing
   * hierarchical or measure flag counts as false. Measure layers give a measure-dimension group
   * keyed by the item's ITEM_ID; other layers give a column reference to the layer id and use the
   * item's KEY_VALUE. A null item adds a null member value.
   */
  private void addGroup(QDR qdr, Layer layer, Item item)
  {
    Boolean isHier =
      (Boolean)layer.getPropValue(Layer.LayerProperty.LAYER_ISHIERARCHICAL);
    if(isHier == null)
      isHier = false;
    if (isHier)
    {
      addGroupHier(qdr, layer, item);
      return;
    }
    ColumnRefExpression crExpr = null;
    // Assuming column expression
    StaticMemberGroup smg = null;
    // pull the member as a static group.
    Boolean isMeasure = (Boolean) layer.getPropValue(Layer.LayerProperty.LAYER_ISMEASURE);
    if(isMeasure != null && isMeasure)
    {
      smg = new StaticMemberGroup();
      smg.setMeasureDimension(true);
    }
    else
    {
      crExpr = new ColumnRefExpression(
            (String) layer.getPropValue(Layer.LayerProperty.LAYER_ID));
      smg = new StaticMemberGroup(crExpr);
    }

    Members members = new Members();
    if (item != null)
    {
      if( isMeasure != null && isMeasure)
      {
        members.addMemberValue(new MemberValue(item
                                               .getPropValue(CellProperty.ITEM_ID)));
      }
      else
      {
        members.addMemberValue(new MemberValue(item
                                               .getPropValue(CellProperty.KEY_VALUE)));
      }
    }
    else
      members.addMemberValue(new MemberValue(null));
    smg.setMembers(members);
    qdr.addMemberGroup(smg);     
  }

  /**
   * Wraps the item's KEY_VALUE in members of the level named by the item's ITEM_LEVEL_ID; with a
   * null item both the value and the level id stay null.
   */
  private void addGroupHier(QDR qdr, Layer layer, Item item)
  {
    HierarchicalColumnExpr hcrExpr = new HierarchicalColumnExpr();
    String columnId = (String)layer.getPropValue(Layer.LayerProperty.LAYER_ID);
    hcrExpr.setColumnId(columnId);
    StaticMemberGroup smg = new StaticMemberGroup(hcrExpr);
    String levelId = null;
    Members members = new Members();
    if (item != null)
    {
      members.addMemberValue(new MemberValue(item
                                             .getPropValue(CellProperty.KEY_VALUE)));
      levelId =
        (String)item.getPropValue(CellProperty.ITEM_LEVEL_ID);
    }
    else
      members.addMemberValue(new MemberValue(null));
    HierarchyMembers hMembers = new HierarchyMembers();
    HierarchyLevelMembers hlMembers =
      new HierarchyLevelMembers(new HierarchyLevel(levelId));
    hlMembers.setMembers(members);
    hMembers.addHierarchyLevelMembers(hlMembers);
    smg.setMembers(hMembers);
    qdr.addMemberGroup(smg);  
  }

  /**
   * Returns the value previously stored for the property, or null.
   */
  public Object setPropValue(EdgeProperty propId, Object value)
  {
    return enumPropValueMap.put(propId, value);
  }

  public Object getPropValue(EdgeProperty propId)
  {
    return enumPropValueMap.get(propId);
  }
  
  @Override
  public Object getPropValue()
  {
    return getPropValue(EdgeProperty.EDGE_DEFAULT_VALUE);
  }

  /**
   * Hands out the live map, so changes through it change this edge.
   */
  public Map<EdgeProperty, Object> getPropEnumValues()
  {
    return enumPropValueMap;
  }

  public Map<CompositeKey, List<Slice>> getSlices()
  {
    return slices;
  }

  /**
   * False when there are no layers.
   */
  public boolean hasHiddenLayer()
  {
    for(Layer layer : layers)
    {
      if(layer.isHidden())
      {
        return true;
      }
    }
    return false;
  }
  
  public boolean isLayerHidden(int clIndex)
  {
    return getLayer(clIndex).isHidden();
  }

  /**
   * False for an unknown key or when no slice under it is hidden.
   */
  public boolean hasHiddenSlice(CompositeKey groupingKey)
  {
    List<Slice> list = slices.get(groupingKey);
    if(list == null)
    {
      return false;
    }
    for(Slice slice : list)
    {
      if(slice.isHidden())
      {
        return true;
      }
    }
    return false;
  }
  
  public boolean isSliceHidden(CompositeKey groupingKey, int slIndex)
  {
    return getSlice(slIndex, groupingKey).isHidden();
  }
  
  public void hideLayer(int clIndex, boolean hide)
  {
    getLayer(clIndex).setHidden(hide);
  }
  
  public void hideSlice(CompositeKey groupingKey, int slIndex, boolean hide)
  {
    getSlice(slIndex, groupingKey).setHidden(hide);
  }
  
  /**
   * Clears only the current slice and the pinning edges; layers, slices, settings and item trees
   * are kept. Always returns true.
   */
  public boolean reset()
  {
    currentSlice = -1;
    pinningEdges = null;
    return true;
  }
  
  /**
   * For each grouping key, instantiates modelClass, tells the listener, fills the model through
   * buildTreeBranch over all the key's slices from layer 0, then stores it with addItemTree. Keys
   * with a null slice list are logged and skipped. A false branch result stops at once, and trees
   * stored for earlier keys stay. Exceptions go to BISvsException.throwException.
   */
  public boolean buildEdgeTree(EdgeType type, Class modelClass, Class nodeClass,
                               TreeLsnr lsnr) throws BISvsException
  {
    try
    {
      int layerCount = getLayerCount();
      for(Map.Entry<CompositeKey, List<Slice>> entry : 
        this.getSlices().entrySet())
      {
        CompositeKey cKey = entry.getKey();
        List<Slice> slices = entry.getValue();
        TreeModel<?> treeModel = null;
        if(slices == null)
        {
          logger.warning("No slices for key: " + cKey);
          continue;
        }
        treeModel = (TreeModel<?>)modelClass.newInstance();
        lsnr.modelCreated(treeModel, new Object[] { cKey });
        // The -1 values for beginIndex and layerIndex mean slice 0 and layer 0; the whole slice
        // list is the range.
        if(!buildTreeBranch(treeModel, layerCount, slices, -1, slices.size(), -1,
                            false, nodeClass, lsnr))
        {
          return false;
        }
        addItemTree(treeModel, cKey);
      }
      return true;
    }
    catch(Exception e)
    {
      BISvsException.throwException(e, logger);
      return true;
    }
  }

  /**
   * Adds one child of parentNode for each run of slices in [beginIndex, endIndex) at this layer.
   * An item's extent is the number of slices it spans here and its depth the number of layers it
   * covers. A drilled hierarchical item's descendants take the next ITEM_LEVEL_EXTENT slices after
   * its extent and become its children on the same layer. The next layer is built inside the
   * item's own extent. Example at i=0 with extent 2 and level extent 3: drilled children cover
   * slices 2 to 4, the next layer covers slices 0 and 1, and the loop resumes at 5.
   */
  private boolean buildTreeBranch(TreeNode<?> parentNode, int layerCount,
                                 List<Slice> slices, int beginIndex,
                                 int endIndex, int layerIndex, boolean isOutline,
                                 Class nodeClass, TreeLsnr lsnr)
                                 throws BISvsException
 {
    try
    {
      TreeNode currentNode = null;
      if (layerIndex == -1)
      {
        layerIndex = 0;
      }
      boolean isHier =
        DataModelSvsHelper.getBoolean(getLayer(layerIndex)
          .getPropValue(Layer.LayerProperty.LAYER_ISHIERARCHICAL), false);
      if (beginIndex == -1)
      {
        beginIndex = 0;
      }
      for (int i = beginIndex; i < endIndex; )
      {
        // The step hierExtent plus subHierExtent must be positive for the loop to advance.
        Item item = slices.get(i).getItem(layerIndex);
        int hierExtent = item.getExtent();
        int depth = item.getDepth();
        int subHierExtent = 0;

        currentNode = (TreeNode<?>) nodeClass.newInstance();
        currentNode.setAssociatedObject(item);
       
        parentNode.addChild(currentNode);
        currentNode.setParent(parentNode);
        lsnr.nodeCreated(currentNode, new Object[] { i, isOutline });
        boolean isDrilled = false;
        if (isHier)
        {
          isDrilled =
            DataModelSvsHelper.getBoolean(item
              .getPropValue(CellProperty.ITEM_IS_DRILLED), false);
          // Read for every item of a hierarchical layer, drilled or not, and added to the step, so
          // undrilled descendants are skipped over.
          subHierExtent =
            ((Integer)item.getPropValue(CellProperty.ITEM_LEVEL_EXTENT))
              .intValue();
          if(isDrilled)
          {
            if(!buildTreeBranch(currentNode, layerCount, slices, i + hierExtent,
                                i + hierExtent + subHierExtent,
                                layerIndex, isOutline, nodeClass, lsnr))
            {
              return false;
            }
          }
        }
        // Goes on only while a layer remains past this item's depth; with 3 layers, layerIndex 0
        // and depth 1, the next call builds layer 1.
        if (layerCount > (layerIndex + depth))
        {
          // Under a drilled hierarchical item, the next-layer branch is flagged as outline and
          // built only when the listener's isAddOutline returns true.
          boolean addOutline = (isHier && isDrilled);
          if(!addOutline || (addOutline && lsnr.isAddOutline()))
          {
            if(!buildTreeBranch(currentNode, layerCount, slices, i, i + hierExtent,
                                layerIndex + depth, addOutline, nodeClass, lsnr))
            {
              return false;
            }
          } 
        }
        i += (hierExtent + subHierExtent);
      }
      return true;
    }
    catch(Exception e)
    {
      BISvsException.throwException(e, logger);
      return true;
    }
  }

  /**
   * Externalizable needs a public no-argument constructor; fields stay null and currentSlice 0
   * until readExternal fills them.
   */
  public Edge()
  {
    
  }
  

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  /**
   * Reads fields in exactly the order writeExternal writes them, then the superclass state last;
   * change both together.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void readExternal(final ObjectInput in) throws java.io. IOException, ClassNotFoundException 
  {
    currentSlice = Serializer.readInt(in, false); 
    enumPropValueMap = (Map<EdgeProperty, Object>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.Edge", "enumPropValueMap", false); 
    itemTrees = (Map<oracle.bi.nanserver.fwk.common.CompositeKey,oracle.bi.nanserver.svs.model.tree.TreeModel<?>>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.Edge", "itemTrees", false); 
    layers = (List<oracle.bi.nanserver.svs.datamodel.Layer>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.Edge", "layers", false); 
    pinningEdges = (List<oracle.bi.nanserver.svs.datamodel.Edge>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.Edge", "pinningEdges", false); 
    slices = (Map<oracle.bi.nanserver.fwk.common.CompositeKey,List<Slice>>) 
    			Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.Edge", "slices", false); 
    type = (EdgeType) Serializer.readObject(in, false);
    super.readExternal(in);
  }
  
  /**
   * This order is the stream format that readExternal expects; the superclass state comes last.
   */
  @Override
  public void writeExternal(final ObjectOutput out) throws IOException
  {
    Serializer.writeInt(out, currentSlice, false); 
    Serializer.writeObject(out, enumPropValueMap, false); 
    Serializer.writeObject(out, itemTrees, false); 
    Serializer.writeObject(out, layers, false); 
    Serializer.writeObject(out, pinningEdges, false); 
    Serializer.writeObject(out, slices, false); 
    Serializer.writeObject(out, type, false); 
    super.writeExternal(out);
  }
}
