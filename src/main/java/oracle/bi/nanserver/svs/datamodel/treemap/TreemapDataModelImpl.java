/*
 * Adapts a backing cube model into a treemap model by acting as the tree listener while the cube
 * builds an edge tree. buildEdgeTree hands this object to the cube, which then calls modelCreated
 * for the tree and nodeCreated for each node. modelCreated pins the page section and labels the
 * root. nodeCreated copies each item's key and label, reads the sizing and colouring values from
 * the data edge using the measure indices, and passes hidden status down from the parent.
 * setMeasIndices must therefore be called with at least two indices before a build, because
 * nodeCreated reads entries 0 and 1.
 */
package oracle.bi.nanserver.svs.datamodel.treemap;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelImpl;
import oracle.bi.nanserver.svs.datamodel.DataModelImpl;
import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.tree.TreeLsnr;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapModel;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapNode;

@ClientModel
@ClientModelAlias("TreemapDataModel")
public class TreemapDataModelImpl extends DataModelImpl implements TreemapDataModel, TreeLsnr, Externalizable
{
  /*
   * The backing cube model
   */
  protected CubeDataModel                 cubeModel;
  
  /*
   * The measure indices (usually measure expressions)
   */
  @ClientModel(false)
  protected int[]                         measIndices;

  /**
   * Constructor for serialization (unmarshalling)
   */
  public TreemapDataModelImpl()
  {
  }  
  
  /**
   * The cube model may be null here, but buildEdgeTree then throws, and nodeCreated and
   * modelCreated would fail on the null cube.
   */
  public TreemapDataModelImpl(CubeDataModel cubeModel)
  {
    this.cubeModel = cubeModel;
  }
  
  @Override
  public CubeDataModel getCubeDataModel()
  {
    return cubeModel;
  }
  
  @Override
  public boolean buildEdgeTree(EdgeType edgeType, Class<?> nodeClass, Class<?> modelClass) throws BISvsException
  {
    // Failing early gives a BISvsException instead of a NullPointerException from inside the
    // cube's tree build.
    if(cubeModel == null)
      throw new BISvsException("Unable to build Edge Tree; Invalid Cube Model");
    
    // Passes this model as the listener, so nodeCreated and modelCreated run against this cube
    // during the build. The edge takes the model class first, then the node class.
    return cubeModel.buildEdgeTree(edgeType, modelClass, nodeClass, this);
  }

  @Override
  public int[] getMeasIndices()
  {
    return measIndices;
  }

  @Override
  public void setMeasIndices(int[] measIndices)
  {
    this.measIndices = measIndices;
  }

  @Override
  public void nodeCreated(TreeNode<?> treeNode, Object[] args)
  {
    // The cast assumes the node class passed to buildEdgeTree creates TreemapNode instances; args
    // must hold an Integer data-edge position at index 0 and a Boolean dummy flag at index 1,
    // since unboxing a null throws.
    TreemapNode treemapNode = (TreemapNode) treeNode;
    int pos = (Integer) args[0];
    boolean isDummyNode = (Boolean) args[1];
     
    // Determine node key and label
    Item item = (Item) treeNode.getAssociatedObject();
    // A node with no associated item keeps its default key and label but still gets size, colour
    // and hidden status.
    if(item != null)
    {
      Object key = item.getPropValue(CellProperty.KEY_VALUE);
      Object label = item.getPropValue(CellProperty.DEFAULT_VALUE);
      treemapNode.setKey(key);
      if(label != null)
        treemapNode.setNodeLabel(label.toString());
    }
    
    // Determine size and color by values
    treemapNode.setSizeByValue((Number) cubeModel.getValue(EdgeType.DATA_EDGE, pos, measIndices[0]));
    // Index 0 of measIndices supplies the size value and index 1 the colour value, both read at
    // the same data-edge position; each value is cast to Number.
    treemapNode.setColorByValue((Number) cubeModel.getValue(EdgeType.DATA_EDGE, pos, measIndices[1]));
    
    // Set node status
    TreeNode<?> parent = treeNode.getParent();
    // Hidden status is inherited top-down: for example, a non-dummy node under a hidden parent
    // gives false | true = true, and a node with no parent depends only on its dummy flag.
    treemapNode.setHidden(isDummyNode | (parent == null ? false : parent.isHidden()));
  }
  
  @Override
  public void modelCreated(TreeModel<?> treeModel, Object[] args)
  {
    // Apply the page section for this visualization
    CompositeKey pageSectionPin = (CompositeKey) args[0];
    ((CubeDataModelImpl) cubeModel).applyPageSectionPin(pageSectionPin);
    
    // Set the root node label and key
    TreemapModel treemapModel = (TreemapModel) treeModel;
    treemapModel.setNodeLabel(TreemapDataModel.ROOT_LABEL);
    treemapModel.setKey(TreemapDataModel.ROOT_KEY);  
  }
  
  @Override
  public boolean isAddOutline()
  {
    return false;
  }
  
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Reads must follow the order of writeExternal: the cube model first, then the superclass
    // fields; measIndices is not part of this stream.
    this.cubeModel = (CubeDataModel) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    Serializer.writeObject(out, cubeModel, false);
    super.writeExternal(out);
  }

}
