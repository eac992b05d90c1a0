package oracle.bi.nanserver.svs.datamodel;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 *
 *  CubeModelProperty is an enumeration of cube model property.
 *
 */
@ClientModel
public enum CubeModelProperty
{
	/**
	 * The view name.
	 */
	VIEW_NAME(0,"ViewName"),
	/**
	 * The default value of the cube model.
	 */
	DEFAULT_VALUE(21, CellProperty.DEFAULT_VALUE.getPropertyKey()),
	/**
	 * formatSpecId property key for CellProperty enumeration.
	 */
	FORMAT_SPEC_ID(23,"formatSpecId");

	/**
	 * Numeric id used by find and getPropertyKey; it must be unique across constants, or a later
	 * constant replaces an earlier one in valueMap.
	 */
	private final int value;
	private final String strValue;
	// Map to store value and enum mapping
	private static Map<Integer, CubeModelProperty> valueMap;

	/**
	 * Constructor
	 * @param value for CubeModelProperty
	 * @param strValue cellProperty enum value
	 */
	private CubeModelProperty(final int value, final String strValue)
	{
		this.value = value;
		this.strValue = strValue;
		// Enum constructors cannot touch a static field initializer, which would run after the
		// constants, so the map is created lazily here.
		addToValueMap();

	}

	/**
	 * Add value to enum map
	 */

	private void addToValueMap()
	{
		if (valueMap == null)
		{
			valueMap = new HashMap<>(3);
		}
		valueMap.put(this.value, this);
	}

	/**
	 * Get Cube Model Property value
	 * @return the numeric value
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * Find Cube Model Property using a value
	 * @param value cubeModel value
	 * @return the matching property
	 */
	public static CubeModelProperty find(final int value)
	{
		// Throws IllegalArgumentException for an unknown id and never returns null; find(21)
		// returns DEFAULT_VALUE.
		CubeModelProperty p = valueMap.get(value);
		if (p != null)
		{
			return p;
		}
		throw new IllegalArgumentException("Invalid cube model property: " + value);
	}

	/**
	 * Get Property key description
	 * @return  Integer.toString(value) property key value
	 */
	public String getPropertyKey()
	{
		// The key is the numeric id as text, for example "23" for FORMAT_SPEC_ID, not strValue.
		return Integer.toString(value);
	}

	/**
	 * Gets the string property key value for cubeModel enum
	 * @return strValue string property key value
	 */
	public String getPropertyKeyStr()
	{
		return strValue;
	}

}
