package oracle.bi.nanserver.svs.metadata.pivot;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class TrellisViewDefn extends PivotViewDefn implements TrellisView, Externalizable
{
	/**
	 * Default constructor to meet Externalizable contract - for deserialization.
	 */
	public TrellisViewDefn()
	{
	}

	/**
	 * TrellisViewType is Enum consisting of the view types
	 * that this class handles.
	 */
	@ClientModel
	public enum TrellisViewType
	{
		/**
		 * The string values are what the XML type attribute holds and what find accepts.
		 */
		SINGLEVIS("singleviz"), MULTIVIS("multiviz");

		private final String value;

		private static Map<String, TrellisViewType> valueMap;

		private TrellisViewType(final String value)
		{
			this.value = value;
			// Each constant registers itself while the constants are being built. The map is
			// created lazily here because static initializers run only after all constants exist.
			addToValueMap();
		}

		private void addToValueMap()
		{
			if (valueMap == null)
			{
				valueMap = new HashMap<String, TrellisViewType>(1);
			}
			valueMap.put(value, this);
		}

		public String getValue()
		{
			return value;
		}

		/**
		 * Utility method used to find the Enum corresponding
		 * to the type attribute value.
		 * 
		 * @param typeValue
		 * @return The TrellisViewType instance representing
		 * the supplied type value.
		 */
		public static TrellisViewType find(final String typeValue)
		{
			// Lookup is exact and case-sensitive. Null or unknown values throw rather than
			// returning null.
			final TrellisViewType viewType = valueMap.get(typeValue);
			if (viewType != null)
			{
				return viewType;
			}
			throw new IllegalArgumentException("Invalid TrellisView Type: " + typeValue);
		}
	}

	//
	// instance fields
	//

	/**
	 * The type of the view.
	 * If set, this is written as the type attribute of the view.
	 */
	private TrellisViewType viewType;

	//
	// public methods
	//

	/**
	 * Returns the type of the view.
	 * 
	 * @return The type.
	 */
	public TrellisViewType getTrellisViewType()
	{
		return viewType;
	}

	//
	// protected methods
	//

	@Override
	protected void fromXMLAttributes(final Map<String, String> attributes) throws XMLStreamException
	{
		// The attribute is consumed before the parent parses the rest, so the parent never sees
		// the type attribute.
		String xsiType = super.consumeAttribute(attributes, "type");
		if (xsiType != null)
		{
			// An unknown type value throws IllegalArgumentException and aborts the XML read.
			viewType = TrellisViewType.find(xsiType);
		}
		else
		{
			// if no type is present, assume a single viz.
			viewType = TrellisViewType.SINGLEVIS;
		}
		super.fromXMLAttributes(attributes);
	}

	@Override
	protected void toXMLViewAttributes(final StringBuilder sb)
	throws XMLStreamException
	{
		if (viewType != null)
		{
			// A view built without XML has a null type, so no attribute is written. When read
			// back, such a view becomes SINGLEVIS.
			sb.append(" type=\"").append(viewType.getValue()).append("\"");
		}
		super.toXMLViewAttributes(sb);
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(final ObjectInput input) throws IOException, ClassNotFoundException
	{
		// This must read in the same order writeExternal writes: the type first, then the parent's
		// state.
		this.viewType = (TrellisViewType) Serializer.readObject(input, false);
		super.readExternal(input);
	}

	@Override
	public void writeExternal(final ObjectOutput output) throws IOException
	{
		Serializer.writeObject(output, viewType, false);
		super.writeExternal(output);
	}

}
