/*
 * A tree model that is also its own root node: getRoot returns this object, isRoot answers true,
 * and the nodes it inherits from AbstractTreeNodeImpl make up the tree. Key lookups, key-path
 * lookups and setRoot throw UnsupportedOperationException, so a subclass that needs them must
 * override them. Serialization adds no fields beyond the inherited ones.
 */
package oracle.bi.nanserver.svs.model.tree;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

/**
 * Contains the root node of the TreeModel.
 *
 * @param <T>
 *            type of the associated object
 */
@ClientModel
@ClientModelAlias( "AbstractTreeModel" )
public abstract class AbstractTreeModelImpl<T> extends AbstractTreeNodeImpl<T> implements TreeModel<T>, Externalizable
{

  @Override
  public TreeNode<T> getNode(Object pNodeKey)
  {
    throw new UnsupportedOperationException( "getNode() unsupported" );
  }

  @Override
  public TreeNode<T> getNodeFromKeyPath(List<Object> pKeyPath, boolean pSkipHidden)
  {
    throw new UnsupportedOperationException( "getNodeFromKeyPath" );
  }

  @Override
  public TreeNode<T> getRoot()
  {
    // Top-level nodes are this object's own children, added through the inherited addChild.
    return this;
  }

  @Override
  public void setRoot(TreeNode<T> pRoot)
  {
    // The root cannot be replaced, because it is fixed to this object.
    throw new UnsupportedOperationException( "setRoot() unsupported" );
  }

  @Override
  public boolean isRoot()
  {
    return true;
  }

  @Override
  public String toString()
  {
    return TreeModelHelper.toString( this );
  }

  @Override
  public String toString(String pIndent)
  {
    return TreeModelHelper.toString( this, pIndent );
  }

  @Override
  public void toString(String pIndent, StringBuilder pStrBld)
  {
    pStrBld.append( toString( pIndent ) );
  }

  @Override
  public void readExternal(ObjectInput pSource) throws IOException, ClassNotFoundException
  {
    super.readExternal( pSource );
  }

  @Override
  public void writeExternal(ObjectOutput pOutput) throws IOException
  {
    super.writeExternal( pOutput );
  }
}
