package oracle.bi.nanserver.svs.datamodel.treemap;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.model.EdgeType;

/**
 * A type of {@link DataModel} used to model treemap visualizations.  
 * <p> 
 * <b>Internal use only.</b>
 * 
 */
@ClientModel
@ClientModelAlias("ITreemapDataModel")
public interface TreemapDataModel extends DataModel
{
  /**
   * The treemap root node label
   */
  public static final String ROOT_LABEL = "Root";
  
  /**
   * The treemap root node key 
   */
  public static final String ROOT_KEY = "_Root_";
  
  /**
   * Gets the {@link CubeDataModel} that supports this treemap model.  
   */
  public CubeDataModel getCubeDataModel();

  /**
   * Gets the set of measure indices.  
   * <p>
   * The 1st measure index is the treemap sizing expression.  The 2nd measure
   * index is the treemap coloring expression.
   */
  public int[] getMeasIndices();

  /**
   * Sets the set of measure indices.  
   * <p> 
   * The 1st measure index must be the measure index that corresponds to the
   * sizing expression.  The 2nd measure index is the measure index that
   * corresponds to the coloring expression.
   */
  public void setMeasIndices(int[] measIndices);

  /**
   * Builds an edge tree.  A tree structure models the aggregation hierarchy of an 
   * edge.  An edge tree is contained by the treemap data model ({@link TreemapDataModel}).  
   *
   * @param edgeType The edge type to build the tree.  It can be one of the 
   * following:  {@link EdgeType#ROW_EDGE}, {@link EdgeType#COL_EDGE}
   * or {@link EdgeType#PAGE_EDGE}. 
   * @param nodeClass The {@link TreeNode} extension class to be used for the
   * tree node creation.
   * @param modelClass The {@link TreeModel} extension class to be 
   * used for the tree model creation.
   * 
   * @return <code>true</code> if the edge tree was created; <code>false</code>
   * if an edge tree already exists.
   */
  public boolean buildEdgeTree(EdgeType edgeType, Class<?> nodeClass, Class<?> modelClass) throws BISvsException;
  
}
