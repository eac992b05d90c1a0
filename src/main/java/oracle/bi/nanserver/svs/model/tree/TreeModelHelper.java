package oracle.bi.nanserver.svs.model.tree;

/**
 * TreeModelHelper is a helper class that contains TreeModel methods that can be shared
 * between multiple implementations
 */
public class TreeModelHelper
{

  /**
   * Returns the string representation of the TreeModel without indentation.
   * 
   * @param treeModel
   *            tree model
   * @return the string
   * 
   */
  public static <T> String toString(TreeModel<T> treeModel)
  {
    // An empty indentation means root lines start at column zero and each deeper level adds a tab.
    return toString( treeModel, "" );
  }

  /**
   * Returns the string representation of the TreeModel.
   * 
   * @param treeModel
   *            tree model
   * @param indentation
   *            the indentation
   * @return the string
   */
  public static <T> String toString(TreeModel<T> treeModel, String indentation)
  {
    StringBuilder tmpStrBld = new StringBuilder();
    TreeNode<T> root = treeModel.getRoot();
    // A model with no root gives an empty string rather than throwing.
    if( root != null )
      root.toString( indentation, tmpStrBld );
    return tmpStrBld.toString();
  }

}
