package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.model.tree.AbstractTreeNodeImpl;

/**
 * Implementation of a node in the tree of Items forming an axis 
 * (for one/several level(s) hierarchy).
 *
 */
@ClientModel
@SuppressWarnings( "serial")
public class ItemTreeNode extends AbstractTreeNodeImpl< ItemTreeNode> implements Externalizable
{

	public ItemTreeNode()
	{
		super();
	}


	
	/**
	 * @see oracle.bi.nanserver.fwk.util.ClassUtil#toStr(Object)
	 * @return string form of the object.
	 */
	@Override
	public String toString()
	{
		return ClassUtil.toStr( this);
	}
	
	// readExternal
	
	/**
	 * Class de-serialization method.
	 * 
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Adds no fields, so serialization is handled entirely by AbstractTreeNodeImpl.
		super.readExternal(in);
	}

	// writeExternal
	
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
