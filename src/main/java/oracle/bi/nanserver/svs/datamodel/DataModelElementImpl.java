/*
 * Implements the element property store with a HashMap and a hidden flag; the no-argument getter
 * reads the entry under the null key, which a HashMap allows. Equality and hash code both come
 * from the flag and the map, and the two externalization methods must keep one field order: the
 * flag first, then the map.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public abstract class DataModelElementImpl implements DataModelElement, Externalizable
{

	protected static final Logger logger = Logger.getLogger(DataModelElementImpl.class.getPackage().getName());
	private boolean hidden = false;
	/**
	 * Keys may be null, since put and get pass them straight to HashMap, so setPropValue(null, v)
	 * sets what getPropValue() returns.
	 */
	private Map<String, Object> propValueMap = new HashMap<String, Object>();

	@Override
	public Object setPropValue(final String key, final Object value)
	{
		// Returns the value the key held before, or null when it had none or held null.
		return propValueMap.put(key, value);

	}

	@Override
	public Object getPropValue(final String key)
	{
		return propValueMap.get(key);
	}

	/**
	 * @return the value stored under the null key
	 */
	@Override
	public Object getPropValue()
	{
		return getPropValue(null);
	}

	public Map<String, Object> getPropStrValues()
	{
		// Hands out the live map, so a caller's changes show up in this element's properties,
		// equality and hash.
		return propValueMap;
	}

	@Override
	public boolean isHidden()
	{
		return hidden;
	}

	/**
	 * @param hidden
	 */
	public void setHidden(final boolean hidden)
	{
		this.hidden = hidden;
	}

	/**
	 * @return the hash code for this object.
	 */

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (hidden ? 1231 : 1237);
		result = prime * result + ((propValueMap == null) ? 0 : propValueMap.hashCode());
		return result;
	}

	/**
	 * @param o
	 * @return true if that object equals this within its implementation.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (o == null)
		{
			return false;
		}

		// Needs an exact class match, so instances of two different subclasses with equal fields
		// are still unequal; this keeps equals symmetric.
		if (getClass() != o.getClass())
		{
			return false;
		}

		DataModelElementImpl other = (DataModelElementImpl) o;
		if (this.hidden != other.hidden)
		{
			return false;
		}
		if (this.propValueMap == null)
		{
			if (other.propValueMap != null)
			{
				return false;
			}
		}
		else if (!this.propValueMap.equals(other.propValueMap))
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns a string representation of the object.
	 *
	 * @return string representation of the object
	 */
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	/**
	 * User defined deserialization method.
	 */
	public void readExternal(final ObjectInput input) throws IOException, ClassNotFoundException {
		// Reads the flag before the map to match writeExternal; swapping the order on either side
		// would misread the stream.
		this.hidden = Serializer.readBoolean(input, false, new double[0]);
		propValueMap = (Map<String, Object>) Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.datamodel.DataModelElementImpl", "propValueMap", false, new double[0]);
	}

	/**
	 * User defined serialization method.
	 */
	public void writeExternal(final ObjectOutput output) throws IOException {
		Serializer.writeBoolean(output, this.hidden, false, new double[0]);
		Serializer.writeObject(output, propValueMap, false, new double[0]);
	}

}
