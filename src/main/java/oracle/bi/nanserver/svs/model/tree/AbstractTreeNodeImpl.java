/*
 * A mutable tree node kept in plain fields: key, label, hidden flag, associated object, parent
 * link, and a child list that stays null until the first addChild. Both addChild methods set the
 * child's parent to this node before inserting it, and the read-only child queries treat a null
 * list as having no children. toString(String, StringBuilder) walks the subtree depth first.
 * writeExternal and readExternal move the six fields in one fixed order.
 */
package oracle.bi.nanserver.svs.model.tree;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Provides a convenience implementation of the main TreeNode interface.
 *
 * @param <T>
 *            type of the associated object
 */
@ClientModel
@ClientModelAlias( "AbstractTreeNode" )
public abstract class AbstractTreeNodeImpl<T> implements TreeNode<T>, Externalizable
{
  /** list of child TreeNodes */
  protected List<TreeNode<T>> children;

  /** the parent TreeNode */
  protected TreeNode<T>       parent;

  /** the node's key */
  protected Object            key;

  /** node's display label */
  protected String            label;

  /** container to store an associated object associated with the TreeNode */
  protected Object            associatedItem;

  /** whether this node is hidden */
  protected boolean           hidden;

  @Override
  public boolean addChild(TreeNode<T> pChild)
  {
    List<TreeNode<T>> children = getChildrenList();
    // Only the child's parent link is set; the child is not removed from the list of any node it
    // belonged to before.
    pChild.setParent( this );
    return children.add( pChild );
  }

  @Override
  public void addChild(int pIndex, TreeNode<T> pChild)
  {
    List<TreeNode<T>> children = getChildrenList();
    pChild.setParent( this );
    // pIndex may range from 0 to getChildCount(), so it must be 0 for a node without children;
    // outside that range the list's add throws IndexOutOfBoundsException.
    children.add( pIndex, pChild );
  }

  @Override
  public Object getAssociatedObject()
  {
    return associatedItem;
  }

  @Override
  public TreeNode<T> getChildAt(int pIndex)
  {
    // With no list, any index yields null; once children exist, an index outside 0 to size-1
    // throws IndexOutOfBoundsException from List.get.
    return children == null ? null : children.get( pIndex );
  }

  @Override
  public int getChildCount()
  {
    return children == null ? 0 : children.size();
  }

  @Override
  public int getChildIndex(TreeNode<T> pChild)
  {
    // indexOf compares with equals, so -1 means either that there is no list yet or that no child
    // is equal.
    return children == null ? -1 : children.indexOf( pChild );
  }

  @Override
  public List<? extends TreeNode<T>> getChildren()
  {
    // Returns the field itself, which is null until the first addChild, so callers must check for
    // null.
    return children;
  }

  @Override
  public List<? extends TreeNode<T>> getChildren(BISvs pSvs, SvsOpts pOpts) throws BISvsException
  {
    throw new UnsupportedOperationException( "getChildren" );
  }

  @Override
  public Object getKey()
  {
    return key;
  }

  @Override
  public String getNodeLabel()
  {
    return label;
  }

  @Override
  public TreeNode<T> getParent()
  {
    return parent;
  }

  @Override
  public boolean isHidden()
  {
    return hidden;
  }

  @Override
  public boolean isLeaf()
  {
    return children == null || children.size() == 0 ? true : false;
  }

  @Override
  public boolean isLeaf(SvsOpts pOpts)
  {
    return isLeaf();
  }

  @Override
  public boolean isContainer()
  {
    return false;
  }

  @Override
  public boolean isContainer(SvsOpts pOpts)
  {
    return isContainer();
  }

  @Override
  public boolean isRoot()
  {
    return false;
  }

  @Override
  public void setAssociatedObject(Object pObj)
  {
    associatedItem = pObj;
  }

  @Override
  public void setHidden(boolean pHidden)
  {
    hidden = pHidden;
  }

  @Override
  public void setKey(Object pKey)
  {
    key = pKey;
  }

  @Override
  public void setNodeLabel(String pLabel)
  {
    label = pLabel;
  }

  @Override
  public void setParent(TreeNode<T> pParent)
  {
    parent = pParent;
  }

  /**
   * Converts a TreeNode to a string representation.
   *
   * @param pIndentation
   *            indentation
   * @param pStrBld
   *            the string builder to build the string into
   */
  public void toString(String pIndentation, StringBuilder pStrBld)
  {
    // Each node writes one line: a node labelled Sales with key 7 gives "Lbl:Sales Key:7
    // Hidden:false" and a newline, and a null label or key prints as null.
    pStrBld.append( pIndentation ).append( "Lbl:" ).append( label );
    pStrBld.append( " Key:" ).append( key );
    pStrBld.append( " Hidden:" ).append( isHidden() );
    pStrBld.append( "\n" );

    // Each level adds one tab, so a grandchild of the starting node is printed with pIndentation
    // plus two tabs.
    String children_indent = pIndentation + "\t";
    // getChildren() is called rather than reading the field, so a subclass override of it decides
    // which children are printed.
    List<? extends TreeNode<T>> children = getChildren();
    if( children == null )
      return;
    for( TreeNode<T> child : children )
    {
      child.toString( children_indent, pStrBld );
    }
  }

  // Utility methods for managing children list

  private List<TreeNode<T>> getChildrenList()
  {
    if( children == null )
      children = new ArrayList<TreeNode<T>>();
    return children;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr( this );
  }

  @Override
  public void readExternal(ObjectInput pSource) throws IOException, ClassNotFoundException
  {
    // Fields must be read in the order writeExternal writes them: associated object, children,
    // hidden, key, label, parent; changing one side without the other misreads every later field.
    associatedItem = Serializer.readObject( pSource, false );
    children = (List<TreeNode<T>>)Serializer.readGenericObject( pSource, "oracle.bi.nanserver.svs.model.tree.AbstractTreeNodeImpl", "children", false );
    hidden = Serializer.readBoolean( pSource, false );
    key = Serializer.readObject( pSource, false );
    label = (String)Serializer.readObject( pSource, false );
    parent = (TreeNode<T>)Serializer.readObject( pSource, false );
  }

  @Override
  public void writeExternal(ObjectOutput pOutput) throws IOException
  {
    Serializer.writeObject( pOutput, associatedItem, false );
    Serializer.writeObject( pOutput, children, false );
    Serializer.writeBoolean( pOutput, hidden, false );
    Serializer.writeObject( pOutput, key, false );
    Serializer.writeObject( pOutput, label, false );
    Serializer.writeObject( pOutput, parent, false );
  }
}
