package oracle.bi.nanserver.svs.metadata.rpd;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.res.JBIPSFwkBundle;
import oracle.bi.nanserver.fwk.util.TypeUtil;

/**
 * Representation of a rpd type
 *
 */
@ClientModel
public enum DataType
{
	/**
	 * Each constant registers its value string in valueMap during construction, so value strings
	 * must stay unique; a duplicate would replace the earlier constant in find().
	 */
	INVALID("invalid", TypeUtil.DataType.INVALID),

	/**
	 * UNKNOWN maps to the same framework type as INVALID, so formatting and conversion treat both
	 * alike.
	 */
	UNKNOWN("unknown", TypeUtil.DataType.INVALID),

	VARBINARY("varbinary", TypeUtil.DataType.BINARY),

	LONGVARBINARY("longvarbinary", TypeUtil.DataType.BINARY),

	BINARY("binary", TypeUtil.DataType.BINARY),

	NUMERIC("numeric", TypeUtil.DataType.DECIMAL)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###.##";
		}
	},

	DECIMAL("decimal", TypeUtil.DataType.DECIMAL)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###.##";
		}
	},

	INTEGER("integer", TypeUtil.DataType.INT)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###";
		}
		
		@Override
		public boolean isIntegral() 
		{
			return true;
		}
	},

	SMALLINTEGER("smallint", TypeUtil.DataType.SHORT)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###";
		}
		
		@Override
		public boolean isIntegral() 
		{
			return true;
		}
	},

	BIGINTEGER("bigint", TypeUtil.DataType.BIGINT)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###";
		}
		
		@Override
		public boolean isIntegral() 
		{
			return true;
		}
	},

	TINYINTEGER("tinyint", TypeUtil.DataType.BYTE)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###";
		}
		
		@Override
		public boolean isIntegral() 
		{
			return true;
		}
	},

	BIT("bit", TypeUtil.DataType.BOOLEAN),

	FLOAT("float", TypeUtil.DataType.FLOAT)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###.##";
		}
	},

	/**
	 * REAL maps to the framework DECIMAL type, not FLOAT, unlike the FLOAT constant.
	 */
	REAL("real", TypeUtil.DataType.DECIMAL)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###.##";
		}
	},

	DOUBLE("double", TypeUtil.DataType.DOUBLE)
	{
		@Override
		public String getFormatPattern()
		{
			return "#,###.##";
		}
	},

	DATE("date", TypeUtil.DataType.DATE)
	{
		@Override
		public String getFormatPattern()
		{
			return "MM/dd/yyyy";
		}
	},

	TIME("time", TypeUtil.DataType.TIME)
	{
		@Override
		public String getFormatPattern()
		{
			return "HH:mm:ss";
		}
	},

	TIMESTAMP("timestamp", TypeUtil.DataType.DATETIME)
	{
		@Override
		public String getFormatPattern()
		{
			// Twelve-hour clock with an AM/PM marker, unlike TIME, which uses 24-hour HH.
			return "MM/dd/yyyy hh:mm:ss a";
		}
	},

	CHAR("char", TypeUtil.DataType.STRING),

	VARCHAR("varchar", TypeUtil.DataType.STRING),

	LONGVARCHAR("longvarchar", TypeUtil.DataType.STRING);

	private String value;
	private oracle.bi.nanserver.fwk.util.TypeUtil.DataType nanDataType;
	/**
	 * Filled from the constructors, because enum constants are built before any static initializer
	 * could create the map; addToMap therefore creates it lazily.
	 */
	private static Map<String, DataType> valueMap;


	/**
	 * Returns the default format pattern for a rpd type. This is for displaying a column with a particular type, containing this format pattern,
	 * by default in reports.
	 */
	public String getFormatPattern()
	{
		// Null means there is no default display pattern; binary, bit, and character types keep
		// this default.
		return null;
	}

	/**
	 * Returns {@code true} if this rpd type is any of the integral rpd types {@link #INTEGER}, {@link #SMALLINTEGER}, {@link #BIGINTEGER} or 
	 * {@link #TINYINTEGER}
	 * @return Returns {@code true} if this rpd type is any of the integral rpd types {@link #INTEGER}, {@link #SMALLINTEGER}, {@link #BIGINTEGER} or 
	 * {@link #TINYINTEGER}
	 */
	public boolean isIntegral() 
	{
		return false;
	}
	
	/**
	 * Formats a {@code value} of this rpd type as a string based on the {@code formatString}, {@code locale} and
	 * {@code timeZone}
	 * 
	 * @param value			the value to format
	 * @param formatString	the format string that defines how the value should be rendered
	 * @param locale		the locale of the client
	 * @param timeZone		the timezone of the client
	 * @return Returns the representation of {@code value} as a string
	 */
	public String formatValue(Object value, String formatString, Locale locale, TimeZone timeZone)
	{
		return this.nanDataType.formatValue(value, formatString, locale, timeZone);
	}
	
	DataType(String value, oracle.bi.nanserver.fwk.util.TypeUtil.DataType nanDataType)
	{
		this.value = value;
		this.nanDataType = nanDataType;
		addToMap();
	}

	private void addToMap()
	{
		if (valueMap == null)
		{
			// The capacity is only an initial size; the map grows to hold all constants.
			valueMap = new HashMap<>(6);
		}
		valueMap.put(value, this);
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Looks up by the lower-case value string, such as "smallint" for SMALLINTEGER, not by the
	 * constant name; an unknown or null value throws IllegalArgumentException.
	 */
	public static DataType find(String value)
	{
		DataType rt = valueMap.get(value);
		if (rt == null)
		{
			throw new IllegalArgumentException("Invalid rpd type: " + value);
		}
		return rt;
	}
	
	/**
	 * Returns the NaN data type corresponding to this rpd type
	 * @return the NaN data type corresponding to this rpd type
	 */
	public oracle.bi.nanserver.fwk.util.TypeUtil.DataType getDataType() 
	{
		return this.nanDataType;
	}
	
	/**
	 * Returns the {@code value} for this rpd type, using the {@code locale} to parse an input String {@code value}, and the {@code timeZoneClient}
	 * and {@code timeZoneServer} for the date/time portion of a datetime, assuming a String {@code value}.
	 * @return the {@code value} for this rpd type, using the {@code locale} to parse an input String {@code value}, and the {@code timeZoneClient}
	 * and {@code timeZoneServer} for the date/time portion of a datetime, assuming a String {@code value}.
	 * @throws BISvsException if there is a parsing error
	 */
	public Object getConvertedValue(Object value, Locale locale, TimeZone timeZoneClient, TimeZone timeZoneServer, String metadataPath)
		throws BISvsException
	{
		Object convertedValue = null;
		try 
		{
			// The value field is set for every constant, so this branch never returns null;
			// conversion is delegated to the mapped framework type.
			if (this.value == null)
			{
				return null;
			}
			convertedValue = this.getDataType().getObject(value, locale, timeZoneClient, timeZoneServer, metadataPath);
		}
		catch (ParseException p)
		{
			String invalidValueStr = JBIPSFwkBundle.format("INVALID_VALUE", new Object[] { value });
			throw new BISvsException(invalidValueStr);
		}
		return convertedValue;
	}
	

	/**
	 * @return Returns a list of converted objects with the same size as the list of values given.
	 * @throws BISvsException if any value cannot be parsed
	 */
	public List<Object> getConvertedValues(List<Object> stringValues, Locale locale, TimeZone timeZoneClient, TimeZone timeZoneServer, String metadataPath)
		throws BISvsException
	{
		// Null input yields null, not an empty list; otherwise the output keeps input order and
		// size, and the first unparsable element aborts the whole call.
		if (stringValues == null)
		{
			return null;
		}
		
		List<Object> objectValues = new ArrayList<Object>(stringValues.size());
				
		for (Object stringValue : stringValues)
		{
			Object v = this.getConvertedValue(stringValue, locale, timeZoneClient, timeZoneServer, metadataPath);
			objectValues.add(v);			
		}				
		
		return objectValues;
	}
}
