package oracle.bi.nanserver.svs.model.tree;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;

/**
 * A common interface for any node in a tree structure.
 *
 * @param <T>
 *            type of the associated object
 */
@ClientModel
@ClientModelAlias( "ITreeNode" )
public interface TreeNode<T>
{
  /**
   * Gets the node key.
   * 
   * @return the node key
   */
  Object getKey();

  /**
   * Sets the node key.
   * 
   * @param key
   *            the node key
   */
  void setKey(Object key);

  /**
   * Get the node's default label. This is the label that should be presented to the end
   * user.
   *
   * @return the default label string.
   */
  String getNodeLabel();

  /**
   * Sets the node's default label.
   *
   * @param label
   */
  void setNodeLabel(String label);

  /**
   * Gets a collection of all child nodes.
   *
   * @return a list containing the child nodes
   */
  List<? extends TreeNode<T>> getChildren();

  /**
   * Get the collection of children. Is not known at the time of the initial row set
   * whether a parent node has children, and if so, how many children it has. This helper
   * method would be implemented to make a backend call and return the children. An option
   * could be specified to override this behaviour by requesting the backend to check for
   * the existence of a child rather than to page through and update and model structure.
   *
   * @return collection of children
   * @throws BISvsException
   */
  List<? extends TreeNode<T>> getChildren(BISvs svs, SvsOpts svsOpts) throws BISvsException;

  /**
   * Gets the parent TreeNode node for this TreeNode node. If retrieved from the
   * TreeModel, rather than constructed, it is required that any scoped filters are
   * automatically pushed down to the (descendent) children.
   *
   * @return the parent
   */
  TreeNode<T> getParent();

  /**
   * Set the Parent property
   *
   * @param parent
   *            the parent
   */
  void setParent(TreeNode<T> parent);

  /**
   * Returns true if this node should be treated as a leaf node. A node can be treated as
   * a leaf if, for example, it is of some type/category that cannot be dug into further.
   * <p>
   * An implementation containing a collection of children but not marked as a leaf node
   * is considered a non-leaf node. An implementation containing subtotals would would
   * typically not be marked as a leaf and would be used to define the node's collection
   * of children.
   * <p>
   * This property is read only.
   *
   * @return boolean leaf node state
   */
  boolean isLeaf();

  /**
   * Returns true if this node should be treated as a leaf node. A node can be treated as
   * a leaf if, for example, it is of some type/category that cannot be dug into further.
   * <p>
   * An implementation containing a collection of children but not marked as a leaf node
   * is considered a non-leaf node. An implementation containing subtotals would would
   * typically not be marked as a leaf and would be used to define the node's collection
   * of children.
   * <p>
   * This property is read only.
   *
   * @param opts
   *            the sv opts from the service call.
   * @return boolean leaf node state
   */
  boolean isLeaf(SvsOpts opts);

  /**
   * Returns true if this node should be treated as a container leaf node. This is a leaf
   * node that "is expandable" and drilling into it would visually expand the row to
   * contained leaf nodes.
   *
   * @return boolean leaf node state
   */
  boolean isContainer();

  /**
   * Returns true if this node should be treated as a container leaf node. This is a leaf
   * node that "is expandable" and drilling into it would visually expand the row to
   * contained leaf nodes.
   *
   * @param opts
   *            the sv opts from the service call.
   * @return boolean leaf node state
   */
  boolean isContainer(SvsOpts opts);

  /**
   * Returns true if this is the root node of a model.
   * <p>
   * This property is read only.
   *
   * @return the result isRoot
   */
  boolean isRoot();

  /**
   * Gets the indexed TreeNode child.
   *
   * @param childIndex
   *            the child index
   * @return the child at index
   */
  TreeNode<T> getChildAt(int childIndex);

  /**
   * Gets the number of children the TreeNode object has.
   * <p>
   * This property is read only.
   *
   * @return the number of children for this node
   */
  int getChildCount();

  /**
   * Gets the index of a node within this node's list of child nodes.
   *
   * @param child
   *            the child
   * @return the int
   */
  int getChildIndex(TreeNode<T> child);

  /**
   * adds a child to the node.
   *
   * @param child
   *            the child
   * @return true if the child has been added
   */
  boolean addChild(TreeNode<T> child);

  /**
   * adds a child to the node at a specific index.
   * 
   * @param index
   *            the child index
   * @param child
   *            the child
   */
  void addChild(int index, TreeNode<T> child);

  /**
   * Determines whether this node has been hidden from the end user. What this means for
   * rendering the node is client implementation specific.
   *
   * @return boolean visibility
   */
  boolean isHidden();

  /**
   * Determines whether this node has been hidden from the end user. What this means for
   * rendering the node is client implementation specific.
   *
   * @param bHidden
   *            boolean visibility
   */
  void setHidden(boolean bHidden);

  /**
   * To string.
   *
   * @param indentation
   *            the indentation
   * @param strBld
   *            the string builder
   */
  void toString(String indentation, StringBuilder strBld);

  /**
   * Implementations are free to associate the TreeNode's with another data construct for
   * their own use.
   *
   * @return the associatedObject
   */
  Object getAssociatedObject();

  /**
   * Set the associatedObject property
   *
   * @param pAssociatedObject
   */
  void setAssociatedObject(Object pAssociatedObject);

}
