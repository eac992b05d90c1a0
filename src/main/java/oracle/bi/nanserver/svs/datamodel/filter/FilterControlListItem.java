/*
 * A list entry for filter control values that adds a value-type tag to the key and display values
 * inherited from ListItem. The tag is one of the ECurrentValueType constants; it is set through
 * the one-argument constructor or setValueType and read back with getVauleType. When externalized,
 * the tag is written before the inherited state, and only for clients that support version 2.0.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.ListItem;

@ClientModel
@ClientVersion(value=2.0)
public class FilterControlListItem extends ListItem implements Externalizable
{
	// ******************************************************************************************
	// Nested classes
	// ******************************************************************************************
	@ClientModel
	@ClientVersion(2.0)
	public static enum ECurrentValueType
	{
		DoubleValueCT ,
		CustomGroupCT, 
		HierachicalValueCT, 
		SQLStatementCT
	}

	// ******************************************************************************************
	// Constructors
	// ******************************************************************************************
	public FilterControlListItem(Object keyValue, Object displayValue)
	{
		super();
		this.setKeyValue(keyValue);
		this.setDisplayValue(displayValue);
	}
	
	/**
	 * Sets only the value type; the key and display values keep whatever the ListItem no-argument
	 * constructor gives them.
	 */
	public FilterControlListItem(ECurrentValueType val)
	{
		this.currentValueType = val;
	}
	
	/*******************************************************************************************
	 * Fields 
	 *******************************************************************************************/
	ECurrentValueType currentValueType;
	
	/*******************************************************************************************
	 * Methods 
	 *******************************************************************************************/
	public ECurrentValueType getVauleType()
	{
		return this.currentValueType;
	}
	
	public void setValueType(ECurrentValueType valueType)
	{
		this.currentValueType = valueType;
	}
	

	/*******************************************************************************************
	 * Constructors 
	 *******************************************************************************************/
	public FilterControlListItem()
	{
		super();
	}

	/**
	 * @see Object#toString()
	 */
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Reads the tag first to mirror writeExternal, then the inherited state.
		this.currentValueType = Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
        // Older clients get no tag at all, only the inherited state.
        if (VersionUtil.isSupportedByClient(null, 2.0))
        {
			Serializer.writeObject(out, this.currentValueType, false); 
        }
		super.writeExternal(out);
	}
}
