package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeModelHelper;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

/**
 * For hierarchichal layout of Items (layers) a hierarchy of {@link oracle.bi.nanserver.svs.datamodel.ItemTreeNode} objects forms a
 * hierarchical tree. The {@link ItemTreeModel} object is the root of the tree.
 * <p>
 * The tree is reached through 
 * {@link oracle.bi.nanserver.svs.model.tree.TreeModel#getRoot()}.
 */
@ClientModel
@SuppressWarnings( "serial")
public class ItemTreeModel extends ItemTreeNode implements TreeModel< ItemTreeNode>, Externalizable 
{


	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.model.tree.TreeModel#getNode(java.lang.Object)
	 */
	public TreeNode<ItemTreeNode> getNode(Object key)
	{
		// This node is the root of its own tree and offers no lookup by key; callers must walk the
		// tree from getRoot().
		throw new UnsupportedOperationException( "getNode() unsupported");
	}

	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.model.tree.TreeModel#getRoot()
	 */
	@Override
	public TreeNode<ItemTreeNode> getRoot()
	{
		// The model is its own root node, so setRoot is unsupported and isRoot is always true.
		return this;
	}

	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.model.tree.TreeModel#setRoot(oracle.bi.nanserver.svs.model.tree.TreeNode)
	 */
	public void setRoot(TreeNode<ItemTreeNode> root)
	{
		throw new UnsupportedOperationException( "setRoot() unsupported");
	}

	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.model.tree.AbstractTreeNodeImpl#isRoot()
	 */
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

	@Override
	public String toString(String xpath) 
	{
		return TreeModelHelper.toString(this, xpath);
	}

	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.model.tree.TreeModel#getNodeFromKeyPath(java.util.List, boolean)
	 */
	public TreeNode<ItemTreeNode> getNodeFromKeyPath(List<Object> path,
			boolean parentIfNotFound) 
	{
		throw new UnsupportedOperationException( "getNodeFromKeyPath");
	}
	
	/* (non-Javadoc)
	 * @see oracle.bi.nanserver.svs.model.tree.TreeModel#getNodeFromPath(java.lang.String)
	 */
	@Override
	public TreeNode<ItemTreeNode> getNodeFromPath(String pathStr) 
	{
		// Path lookup always returns null rather than throwing, unlike getNode and
		// getNodeFromKeyPath.
		return null;
	}
	


	/**
	 * Class de-serialization method.
	 * 
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Adds no state of its own; all serialized data belongs to ItemTreeNode and its
		// superclasses.
		super.readExternal(in);
	}

	/**
	 * Class serialization method.
	 * 
	 * @see Externalizable#writeExternal(ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
	}



}
