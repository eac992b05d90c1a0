/*
 * Defines the framework's value types as an enum and converts values between text and Java objects
 * for them. A type is looked up by its xsd local name through a map built once when the enum
 * loads. getObject turns request text into a typed value: booleans by fixed spellings, numbers
 * parsed to a BigDecimal in the locale and then narrowed exactly, date-time kinds into an
 * XMLGregorianCalendar. formatValue goes the other way, writing a value as text with a number or
 * date pattern.
 */
package oracle.bi.nanserver.fwk.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The framework's value types.
 */
public final class TypeUtil
{
    private TypeUtil()
    {
    }

    /**
     * A value type. Each type that has an xsd counterpart is found by the local name of that xsd
     * type ("decimal", "dateTime", "untypedLiteral" ...).
     */
    public static enum DataType
    {
        /**
         * The argument is the xsd local name that find matches; INVALID, CHAR and TIMESTAMP pass
         * null, so find never returns them.
         */
        UNKNOWN("untypedLiteral"),
        INVALID(null),
        STRING("string"),
        CHAR(null),
        BOOLEAN("boolean"),
        BYTE("byte"),
        SHORT("short"),
        INT("int"),
        LONG("long"),
        BIGINT("integer"),
        FLOAT("float"),
        DOUBLE("double"),
        DECIMAL("decimal"),
        DATE("date"),
        TIME("time"),
        DATETIME("dateTime"),
        /**
         * Has no xsd name but counts as a date-time kind in isDateTime, so getObject parses it
         * like DATETIME.
         */
        TIMESTAMP(null),
        BINARY("base64Binary"),
        OBJECT("anyType");

        /**
         * Filled by the static block below; an enum's static initializers run after all constants
         * are built, which is why values() can be read there.
         */
        private static final Map<String, DataType> BY_XSD_NAME = new HashMap<String, DataType>();
        static
        {
            for (DataType type : values())
            {
                if (type.xsdName != null)
                {
                    // The non-null names are all distinct, so no entry overwrites another.
                    BY_XSD_NAME.put(type.xsdName, type);
                }
            }
        }

        private final String xsdName;

        private DataType(String xsdName)
        {
            this.xsdName = xsdName;
        }

        /**
         * @return the type of an xsd type name without prefix, or null for a name of no type
         */
        public static DataType find(String xsdName)
        {
            // Lookup is exact and case-sensitive: "decimal" gives DECIMAL, while "Decimal" or a
            // prefixed "xsd:decimal" gives null.
            return xsdName == null ? null : BY_XSD_NAME.get(xsdName);
        }

        public boolean isNumeric()
        {
            switch (this)
            {
                case BYTE:
                case SHORT:
                case INT:
                case LONG:
                case BIGINT:
                case FLOAT:
                case DOUBLE:
                case DECIMAL:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Covers the four kinds that formatValue formats with a date pattern and getObject parses
         * into an XMLGregorianCalendar.
         */
        private boolean isDateTime()
        {
            return this == DATE || this == TIME || this == DATETIME || this == TIMESTAMP;
        }

        /**
         * Formats a value of this type: numbers with a DecimalFormat pattern, dates and times with a
         * SimpleDateFormat pattern in the given time zone. Without a pattern, or for a value of
         * another kind, the value's own text is returned.
         *
         * @return the formatted value, or null for null
         */
        public String formatValue(Object value, String formatString, Locale locale, TimeZone timeZone)
        {
            if (value == null)
            {
                return null;
            }
            // A null locale falls back to the JVM default for both number symbols and date names.
            Locale loc = (locale != null) ? locale : Locale.getDefault();
            // Only a Number value of a numeric type takes the pattern; "#,##0.00" on 1234.5 in
            // Locale.US gives "1,234.50". Numeric text held in a String falls through to toString
            // unformatted.
            if (formatString != null && isNumeric() && value instanceof Number)
            {
                return new DecimalFormat(formatString, DecimalFormatSymbols.getInstance(loc)).format(value);
            }
            if (formatString != null && isDateTime())
            {
                // A value of another class makes toDate return null, so it falls through to the
                // plain text below.
                Date date = toDate(value);
                if (date != null)
                {
                    SimpleDateFormat format = new SimpleDateFormat(formatString, loc);
                    // Without a zone the formatter keeps the JVM default zone.
                    if (timeZone != null)
                    {
                        format.setTimeZone(timeZone);
                    }
                    return format.format(date);
                }
            }
            // Reached when no pattern was given or the type is not a date-time kind; the value is
            // written in xsd lexical form.
            if (value instanceof XMLGregorianCalendar)
            {
                return ((XMLGregorianCalendar) value).toXMLFormat();
            }
            return value.toString();
        }

        private static Date toDate(Object value)
        {
            if (value instanceof Date)
            {
                return (Date) value;
            }
            if (value instanceof Calendar)
            {
                return ((Calendar) value).getTime();
            }
            if (value instanceof XMLGregorianCalendar)
            {
                return ((XMLGregorianCalendar) value).toGregorianCalendar().getTime();
            }
            return null;
        }

        /**
         * Converts a value given as text into the Java value of this type: Boolean, Byte, Short,
         * Integer, Long, BigInteger, Float, Double or BigDecimal, numbers parsed in the given locale;
         * dates and times become an XMLGregorianCalendar. A date-time text is read with the pattern
         * in the client's time zone and returned in the server's; without a pattern it must be in
         * xsd form. A value that is not text is returned as it is.
         *
         * @throws ParseException if the text is not a value of this type
         */
        public Object getObject(Object value, Locale locale, TimeZone timeZoneClient, TimeZone timeZoneServer,
                                String pattern) throws ParseException
        {
            // Values already converted, and null, pass through, so a second call returns the first
            // result unchanged.
            if (!(value instanceof String))
            {
                return value;
            }
            // Trimming lets " 42 " parse as 42, since the parsers below reject any text left after
            // the value.
            String text = ((String) value).trim();
            Locale loc = (locale != null) ? locale : Locale.getDefault();
            if (this == BOOLEAN)
            {
                // Accepts true or false in any case, and 1 or 0; anything else, such as "yes",
                // throws.
                if ("true".equalsIgnoreCase(text) || "1".equals(text))
                {
                    return Boolean.TRUE;
                }
                if ("false".equalsIgnoreCase(text) || "0".equals(text))
                {
                    return Boolean.FALSE;
                }
                throw new ParseException("Invalid boolean: " + text, 0);
            }
            if (isNumeric())
            {
                // Parsing to BigDecimal first keeps every digit, and toNumber then narrows to the
                // requested class, so "300" for BYTE fails instead of wrapping.
                return toNumber(parseNumber(text, loc));
            }
            if (isDateTime())
            {
                return parseDateTime(text, loc, timeZoneClient, timeZoneServer, pattern);
            }
            // STRING, OBJECT and the other kinds get back the original, untrimmed text.
            return value;
        }

        private static BigDecimal parseNumber(String text, Locale locale) throws ParseException
        {
            NumberFormat format = NumberFormat.getNumberInstance(locale);
            // BigDecimal parsing avoids the rounding a double would bring to long digit strings.
            if (format instanceof DecimalFormat)
            {
                ((DecimalFormat) format).setParseBigDecimal(true);
            }
            ParsePosition position = new ParsePosition(0);
            Number number = format.parse(text, position);
            // parse stops at the first character it cannot use, so a partial match is caught by
            // comparing the stop index with the length: "12abc" stops at 2 and throws with offset
            // 2.
            if (number == null || position.getIndex() != text.length())
            {
                throw new ParseException("Invalid number: " + text, position.getErrorIndex() < 0
                    ? position.getIndex() : position.getErrorIndex());
            }
            // A result from a format that is not a DecimalFormat is converted through its text.
            return (number instanceof BigDecimal) ? (BigDecimal) number : new BigDecimal(number.toString());
        }

        /**
         * The exact conversions throw ArithmeticException on overflow or on a nonzero fraction:
         * INT accepts "1.0" as 1 but rejects "1.5" and "3000000000".
         */
        private Number toNumber(BigDecimal number) throws ParseException
        {
            try
            {
                switch (this)
                {
                    case BYTE:
                        return number.byteValueExact();
                    case SHORT:
                        return number.shortValueExact();
                    case INT:
                        return number.intValueExact();
                    case LONG:
                        return number.longValueExact();
                    case BIGINT:
                        return number.toBigIntegerExact();
                    case FLOAT:
                        // FLOAT and DOUBLE round rather than fail; a value beyond their range
                        // becomes infinity.
                        return number.floatValue();
                    case DOUBLE:
                        return number.doubleValue();
                    default:
                        return number;
                }
            }
            catch (ArithmeticException e)
            {
                // The message uses the constant's name, as in "Invalid BYTE: 300".
                throw new ParseException("Invalid " + this + ": " + number, 0);
            }
        }

        private XMLGregorianCalendar parseDateTime(String text, Locale locale, TimeZone timeZoneClient,
                                                   TimeZone timeZoneServer, String pattern) throws ParseException
        {
            DatatypeFactory factory;
            try
            {
                // A missing factory is a platform configuration fault rather than bad input, so it
                // becomes an unchecked exception.
                factory = DatatypeFactory.newInstance();
            }
            catch (DatatypeConfigurationException e)
            {
                throw new IllegalStateException(e);
            }
            if (pattern == null)
            {
                try
                {
                    // Without a pattern the text must be in xsd lexical form; the factory's
                    // IllegalArgumentException becomes a ParseException so callers see one failure
                    // type.
                    return factory.newXMLGregorianCalendar(text);
                }
                catch (IllegalArgumentException e)
                {
                    throw new ParseException("Invalid " + this + ": " + text, 0);
                }
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
            // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
            // them over into the next year.
            format.setLenient(false);
            if (timeZoneClient != null)
            {
                format.setTimeZone(timeZoneClient);
            }
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // As for numbers, trailing text after a valid date fails here.
            if (date == null || position.getIndex() != text.length())
            {
                throw new ParseException("Invalid " + this + ": " + text, Math.max(0, position.getErrorIndex()));
            }
            // The parsed instant is restated in the server zone: with the client at UTC+02:00 and
            // the server at UTC, "10:00" read with "HH:mm" becomes 08:00 with a zero offset.
            // Without a server zone, the client zone (or the default) is kept.
            GregorianCalendar calendar = new GregorianCalendar(timeZoneServer != null ? timeZoneServer
                : format.getTimeZone());
            calendar.setTime(date);
            XMLGregorianCalendar result = factory.newXMLGregorianCalendar(calendar);
            // Milliseconds are dropped, so the xsd text carries no fraction of a second.
            result.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
            if (this == DATE)
            {
                // DATE keeps year, month, day and the zone offset; TIME below keeps the time of
                // day and the offset.
                result.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED,
                    DatatypeConstants.FIELD_UNDEFINED);
            }
            else if (this == TIME)
            {
                result.setYear(DatatypeConstants.FIELD_UNDEFINED);
                result.setMonth(DatatypeConstants.FIELD_UNDEFINED);
                result.setDay(DatatypeConstants.FIELD_UNDEFINED);
            }
            return result;
        }
    }
}
