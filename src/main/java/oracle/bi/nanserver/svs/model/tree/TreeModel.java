package oracle.bi.nanserver.svs.model.tree;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

/**
 * An interface for a tree's data model. Each node in the model implements the
 * TreeNode interface. A reference to the root node, and various utility methods are also
 * provided.
 *
 * @param <T>
 *            type of the associated object
 */
@ClientModel
@ClientModelAlias( "ITreeModel" )
public interface TreeModel<T> extends TreeNode<T>
{

  /**
   * Find a node by key. Implementations are free to maintain their own cache of nodes
   * created and indexed by key if that will improve performance.
   *
   * @param key
   *            the node key
   * @return the TreeNode with the provided key value
   */
  TreeNode<T> getNode(Object key);

  /**
   * Typically a TreeModel will implement the root interface on the ITreeModel rather than
   * returning an ITreeNode implemented by some simple element such as this node.
   * 
   * @return the root node
   */
  TreeNode<T> getRoot();

  /**
   * Typically a TreeModel will implement the root interface on the ITreeModel rather than
   * returning an ITreeNode implemented by some simple element such as this node.
   *
   * @param root
   *            the root
   */
  void setRoot(TreeNode<T> root);

  /**
   * Implementations must override this to provide a string representation of the tree
   * model for purposes of debugging.
   *
   * @param indentation
   *            the indentation
   * @return the string
   */
  String toString(String indentation);

  /**
   * Redeclared so that implementations are reminded to give a tree-shaped debug string; see
   * TreeModelHelper.
   */
  @Override
  String toString();

  /**
   * Gets a node by retrieves the TreeNode based on the key path provided. NOTE: an
   * "exclude hidden" boolean flag is primarily required where during addressing, the
   * provided path must traverse all valid nodes in the model as they are flattened by the
   * model.
   *
   * @param keyPath
   *            the key path
   * @param exclHiddenNodes
   *            whether to include or exclude hidden nodes when addressing
   * @return the TreeNode associated with the key path provided, or null if no matching
   *         node could be found
   */
  TreeNode<T> getNodeFromKeyPath(List<Object> keyPath, boolean exclHiddenNodes);

  /**
   * Gets a node by retrieves the TreeNode based on the key path provided. Implementations
   * are free to maintain their own cache of nodes created and indexed by key path if that
   * will improve performance.
   *
   * @param iPath
   *            string representation of the key path
   * @return the TreeNode associated with the key path provided, or null if no matching
   *         node could be found
   */
  TreeNode<T> getNodeFromPath(String iPath);

}
