/*
 * Serves as the root of a treemap node tree and as the model over that tree at the same time.
 * getRoot returns the object itself and isRoot is always true, so the root carries the same fields
 * as any other node. Lookup of a node by key or key path throws UnsupportedOperationException, and
 * lookup by path returns null. Serialization adds nothing beyond the node fields.
 */
package oracle.bi.nanserver.svs.viewgen.treemap;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.svs.model.tree.TreeModelHelper;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapModel;
import oracle.bi.nanserver.svs.viewgen.treemap.algorithm.TreemapNode;

public class TreemapModelImpl extends TreemapNodeImpl implements TreemapModel, Externalizable
{
  public TreeNode<TreemapNode> getNode(Object key)
  {
    throw new UnsupportedOperationException("getNode() unsupported");
  }

  public TreeNode<TreemapNode> getRoot()
  {
    return this;
  }

  public void setRoot(TreeNode<TreemapNode> node)
  {
    throw new UnsupportedOperationException("setRoot() unsupported");
  }

  @Override
  public boolean isRoot()
  {
    return true;
  }

  @Override
  public String toString()
  {
    return TreeModelHelper.toString(this);
  }
  
  public String toString(String indent)
  {
    return TreeModelHelper.toString(this, indent);
  }
  
  /**
   * Delegates entirely, so a root is written and read in exactly the node format.
   */
  @Override
  public void readExternal(ObjectInput inp) throws IOException, ClassNotFoundException
  {
    super.readExternal(inp);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
  }

  public TreeNode<TreemapNode> getNodeFromKeyPath(List<Object> keyPath, boolean strictMatch)
  {    
    throw new UnsupportedOperationException("getNodeFromKeyPath");
  }

  /**
   * Returns null for every path, including an empty or null one.
   */
  public TreeNode<TreemapNode> getNodeFromPath(String path) {
    return null;
  }
}
