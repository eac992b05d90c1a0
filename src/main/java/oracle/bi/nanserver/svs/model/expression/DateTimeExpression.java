package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.res.JBIPSFwkBundle;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Date time expression.
 */
@ClientModel
public class DateTimeExpression extends ValueExpression implements Externalizable
{
  private static final String DATE_PRECICATE_PREFIX      = "date";
  private static final String TIME_PRECICATE_PREFIX      = "time";
  private static final String TIMESTAMP_PRECICATE_PREFIX = "timestamp";

  /**
   * Constructor
   */
  public DateTimeExpression()
  {
    super(null);
    // With no type given this defaults to DATETIME, which is written out as a timestamp literal.
    dataType = TypeUtil.DataType.DATETIME;
  }
  /**
   * Constructor
   * @param value
   */
  public DateTimeExpression(XMLGregorianCalendar value)
  {
    super(value);
    dataType = TypeUtil.DataType.DATETIME;
  }
  /**
   * Constructor
   * @param dataType
   * @param value
   */
  public DateTimeExpression(TypeUtil.DataType dataType, XMLGregorianCalendar value)
  {
    // The given type is kept as is and decides the SQL literal form, and for DATE also the XML
    // form.
    super(dataType, value);
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.ValueExpression#fromXML(javax.xml.stream.XMLStreamReader)
   */
  @Override
  public DateTimeExpression fromXML(XMLStreamReader cursor) throws XMLStreamException
  {
    super.fromXML(cursor);

    // Change the value attribute of dateTime ValueExpression, from a String to
    // XMLGregorianCalendar if the value is non null.  Update the value with
    // the metadata timezone where no timezone offset is present.
    if (value != null)
    {
      // If the value is not null, it will always come in as a String.
      String dateStr = (String) value;
      // XML values are read as strings by the superclass and turned into a calendar here so the
      // SQL and XML writers can work on it.
      XMLGregorianCalendar calendar = XMLUtils.getXMLCalendarFromXMLDateTime(dateStr);
      // If no timezone offset is set, use the metadata timezone, or UTC
      // when none is configured.
      int timezone = calendar.getTimezone();
      if (timezone == DatatypeConstants.FIELD_UNDEFINED)
      {
        // Only the raw offset is used, so daylight saving is ignored; for example a raw offset of
        // 3,600,000 ms gives 60 minutes.
        TimeZone tz = (TimeZone) BISvsManager.getContextSvs().getValue(
            "nanserver.svs.saw.metadataTimeZone");
        if (tz == null)
          timezone = 0;
        else
          timezone = tz.getRawOffset() / (60 * 1000);
      }

      // Adjust the timezone of the XMLGregorianCalendar if required timezone is non-Z.
      if (timezone != 0)
        calendar.setTimezone(timezone);
      this.value = calendar;
    }

    return this;
  }

  /**
   * Check if value can be casted to XMLGregorianCalendar.
   *
   * @return If true, value is cast to XMLGregorianCalendar and returned.
   *         If false, null is returned.
   */
  @SuppressWarnings("restriction")
  private XMLGregorianCalendar getXMLGregorianCalendarFromValue()
  {
    if (value instanceof XMLGregorianCalendar)
    {
      return (XMLGregorianCalendar)value;
    }
    else if (value instanceof Date)
    {
      XMLGregorianCalendar calendarValue = null;
      try
      {
        // A failed conversion gives null, which makes the XML writer fall back to the superclass
        // and makes the SQL string helpers fail.
        calendarValue = XMLUtils.getXMLCalendarFromDate((Date)value);
      }
      catch (DatatypeConfigurationException ex)
      {
        // Ignore; null is returned.
      }
      return calendarValue;
    }

    return null;
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.ValueExpression#toXMLExprContent(
   *  StringBuilder)
   */
  @Override
  public void toXMLExprContent(StringBuilder sb) throws XMLStreamException
  {
    XMLGregorianCalendar calendarValue = getXMLGregorianCalendarFromValue();
    if (calendarValue != null)
    {
      // Output the dateTime value.  Create a clone of the XMLGregorianCalendar
      // object and set the timezone offset to UNDEFINED.  This way this tag is
      // output without a trailing 'Z' if the timezone offset is not specified.
      XMLGregorianCalendar cloneCalendar = XMLUtils.cloneXMLGregorianCalendar(
          calendarValue);
      // Only the clone is changed, so the stored value keeps its offset for later SQL formatting.
      cloneCalendar.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
      if (dataType == TypeUtil.DataType.DATE)
      {
        // DATE values are written as plain yyyy-MM-dd text, not as an XML dateTime.
        sb.append(getSQLDateString());
      }
      else
      {
        sb.append(XMLUtils.getXMLDateTimeString(cloneCalendar));
      }
    }
    else
    {
      super.toXMLExprContent(sb);
    }
  }

  /**
   * @see oracle.bi.nanserver.svs.model.expression.ValueExpression#getSQLPredicate(StringBuilder)
   */
  @SuppressWarnings("restriction")
  @Override
  public void getSQLPredicate(StringBuilder sqlBuffer) throws BISvsException
  {
    if (null != value)
    {
      String tokenPrefix = null;
      String formattedDateTime = null;
      if (dataType == TypeUtil.DataType.DATE)
      {
        tokenPrefix       = DATE_PRECICATE_PREFIX;
        formattedDateTime = getSQLDateString();
      }
      else if (dataType == TypeUtil.DataType.TIME)
      {
        tokenPrefix       = TIME_PRECICATE_PREFIX;
        formattedDateTime = getSQLTimeString();
      }
      else if (dataType == TypeUtil.DataType.TIMESTAMP ||
               dataType == TypeUtil.DataType.DATETIME)
      {
        tokenPrefix       = TIMESTAMP_PRECICATE_PREFIX;
        formattedDateTime = getSQLTimestampString();
      }
      else
      {
        String msg = JBIPSFwkBundle.format("INVALID_VALUE", new Object[]{dataType});
        // Log before throwing so the unexpected type is recorded even if the caller swallows the
        // exception.
        logger.severe("Unhandled datetime type: "+dataType);
        BISvsException.throwException(msg, logger);
      }

      if (null != tokenPrefix)
      {
        sqlBuffer.append(tokenPrefix).append(' ');
      }
      // Gives literals such as date '2020-01-31' or timestamp '2020-01-31 13:05:00'.
      sqlBuffer.append("'").append(formattedDateTime).append("'");
    }
  }

  /**
   * @return the value formatted as yyyy-MM-dd
   */
  @SuppressWarnings("restriction")
  private String getSQLDateString()
  {
    XMLGregorianCalendar cal = getXMLGregorianCalendarFromValue();
    // Converting to a Date uses the calendar's offset, and formatting uses the JVM default zone,
    // so the text shown reflects the default zone.
    GregorianCalendar gc = cal.toGregorianCalendar();
    Date dt = gc.getTime();
    // Use the default locale for formatting dates.
    DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    // Format date to yyyy-mm-dd format.
    if (formatter instanceof SimpleDateFormat)
    {
      SimpleDateFormat sdf = (SimpleDateFormat) formatter;
      // The fixed pattern overrides the locale's format so the SQL text has the same layout in
      // every locale; the locale only matters when the formatter is not a SimpleDateFormat.
      sdf.applyPattern("yyyy-MM-dd");
    }
    return formatter.format(dt);
  }

  /**
   * @return the value formatted as HH:mm:ss
   */
  @SuppressWarnings("restriction")
  private String getSQLTimeString()
  {
    XMLGregorianCalendar cal = getXMLGregorianCalendarFromValue();
    GregorianCalendar gc = cal.toGregorianCalendar();
    Date dt = gc.getTime();
    // Use the default locale for formatting dates.
    DateFormat formatter = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.getDefault());
    // Format date to HH:mm:ss format.
    if (formatter instanceof SimpleDateFormat)
    {
      SimpleDateFormat sdf = (SimpleDateFormat) formatter;
      // HH is the 24-hour clock, so 1 pm becomes 13:00:00.
      sdf.applyPattern("HH:mm:ss");
    }
    return formatter.format(dt);
  }

  /**
   * @return the value formatted as yyyy-MM-dd HH:mm:ss
   */
  @SuppressWarnings("restriction")
  private String getSQLTimestampString()
  {
    XMLGregorianCalendar cal = getXMLGregorianCalendarFromValue();
    GregorianCalendar gc = cal.toGregorianCalendar();
    Date dt = gc.getTime();
    // Use the default locale for formatting dates.
    DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
    // Format timestamp to yyyy-MM-dd HH:mm:ss format.
    if (formatter instanceof SimpleDateFormat)
    {
      SimpleDateFormat sdf = (SimpleDateFormat) formatter;
      sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
    }
    return formatter.format(dt);
  }

  /**
   * Checks the type of the value and converts the value to the
   * specified datatype.
   *
   * @param value value to be converted
   * @param dataType datatype to convert to
   * @param locale Locale to use in case the method need to lookup language aware
   *               information for the specified object (e.g. localized month name).
   * @param userTimezone user timezone is the time Zone of the end user.
   * @param systemTimezone system timezone.
   * @param pattern pattern describing the string value (optional). If null the
   *                default behaviour will apply.
   * @return Expression instance of given data type.
   * @throws BISvsException
   */
  @SuppressWarnings("restriction")
  public static DateTimeExpression getDateTimeExpression(Object value, DataType dataType,
      java.util.Locale locale, TimeZone userTimezone, TimeZone systemTimezone,
      String pattern)
    throws BISvsException
  {
    if (dataType == null)
    {
      logger.log(Level.SEVERE, "DataType unspecified");
      // Throws, so the lookup below never runs on a null type.
      FwkMessage.throwGenericFwkError();
    }

    // The data type decides the conversion; the result must be an XMLGregorianCalendar or the cast
    // fails.
    XMLGregorianCalendar calValue = (XMLGregorianCalendar)dataType.getConvertedValue(value, locale,
        userTimezone, systemTimezone, pattern);
    return new DateTimeExpression(dataType.getDataType(), calValue);
  }

  /** @see java.lang.Object#toString() */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException
  {
    // No fields of its own; all state, including the converted value, goes through the superclass
    // stream.
    super.readExternal(oi);
  }

  @Override
  public void writeExternal(ObjectOutput oo) throws IOException
  {
    super.writeExternal(oo);
  }
}
