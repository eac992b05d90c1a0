/*
 * Describes a date, time or timestamp display format chosen from a fixed set of named styles, plus
 * an optional display time zone. Each style in the nested enum carries a numeric code, an XML name
 * and a fallback pattern. Most styles ask java.text.DateFormat for the locale's own pattern and
 * use the fixed one only when the returned formatter is not a SimpleDateFormat. The outer class
 * reads the style by name from XML attributes or by code from a single stream byte, writes both
 * attributes back into the base dataFormat element, and exposes the pattern through
 * getFormatPatternFilter.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class DateFormat extends DataFormat implements Externalizable
{

  
  /**
   * Each constant registers itself by code and by name in two static lookup maps and sets its
   * fallback pattern while it is constructed. Styles that don't override getFormatPattern (the
   * ODBC, typed and timeHour ones) return their fixed pattern for every locale.
   */
  @ClientModel
  public static enum DateFormatEnum
  { 
    DATE_SHORT(0, "dateShort")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "MM/dd/yyyy";
      }

      @Override
      public String getFormatPattern(Locale locale)
      {
        // A null locale falls back to the JVM default locale; the same rule applies in every
        // locale-aware style below.
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale == null ? Locale.getDefault() : locale);
        if (dateFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) dateFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }     
    },
    DATE_LONG (1, "dateLong")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "EEEE, MMMM dd, yyyy";
      }     
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, locale == null ? Locale.getDefault() : locale);
        if (dateFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) dateFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }            
    },   
    /**
     * Uses the same SHORT date style and the same fallback as DATE_SHORT, so it yields the same
     * pattern.
     */
    DATE_INPUT (2, "dateInput")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "MM/dd/yyyy";
      }      
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale == null ? Locale.getDefault() : locale);
        if (dateFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) dateFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }     
    },   
    DATE_YEAR_MONTH (3, "dateYearMonth")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "MM/yyyy";
      }      
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        // The year-month format is the locale's SHORT date pattern without the day and the separator
        // beside it; the MM/yyyy fallback applies only when no SimpleDateFormat is available.
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale == null ? Locale.getDefault() : locale);
        if (dateFormat instanceof SimpleDateFormat)
        {
          // The first alternative removes a day run and whatever follows it up to the next M or y,
          // and the second removes the separator before a trailing day run. For example M/d/yy
          // becomes M/yy, and yy/MM/dd becomes yy/MM.
          return ((SimpleDateFormat) dateFormat).toPattern().replaceAll("d+[^My]*|[^My]*d+", "");
        }else{
          return defaultFormatPattern;
        }
      }      
    },   
    TIME (4, "time")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "HH:mm:ss";
      }      
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        // TIME_INPUT repeats this LONG time style, while the two hour-minute styles below use
        // SHORT instead.
        java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.LONG, locale == null ? Locale.getDefault() : locale);
        if (timeFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) timeFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }      
    },   
    TIME_HOUR_MIN (5, "timeHourMin")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "HH:mm";
      }      
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, locale == null ? Locale.getDefault() : locale);
        if (timeFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) timeFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }      
    },   
    TIME_INPUT (6, "timeInput")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "HH:mm:ss";
      }      
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.LONG, locale == null ? Locale.getDefault() : locale);
        if (timeFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) timeFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }      
    },   
    TIME_INPUT_HOUR_MIN (7, "timeInputHourMin")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "HH:mm";
      }      
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, locale == null ? Locale.getDefault() : locale);
        if (timeFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) timeFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }      
    },   
    TS_SHORT (8, "timeStampShort")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "MM/dd/yyyy hh:mm a";
      }
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        // Combines SHORT date and SHORT time into one pattern; TS_INPUT uses the same pair, and
        // TS_LONG uses LONG for both.
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, locale == null ? Locale.getDefault() : locale);
        if (dateFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) dateFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }      
    },   
    TS_LONG (9, "timeStampLong")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "EEEE, MMMM dd, yyyy hh:mm:ss a z";
      }            
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG, java.text.DateFormat.LONG, locale == null ? Locale.getDefault() : locale);
        if (dateFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) dateFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }          
    },   
    TS_INPUT (10, "timeStampInput")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "MM/dd/yyyy hh:mm a";
      }           
      
      @Override
      public String getFormatPattern(Locale locale)
      {
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, locale == null ? Locale.getDefault() : locale);
        if (dateFormat instanceof SimpleDateFormat)
        {
          return ((SimpleDateFormat) dateFormat).toPattern();
        }else{
          return defaultFormatPattern;
        }
      }            
    },
    DATE_ODBC (11, "dateODBC")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "yyyy-MM-dd";
      }            
    },   
    TIME_ODBC (12, "timeODBC")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "HH:mm:ss";
      }            
    },   
    TS_ODBC (13, "timeStampODBC")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "yyyy-MM-dd HH:mm:ss";
      }                  
    },
    DATE_TYPED (14, "dateTyped")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "yyyy-MM-dd";
      }            
    },   
    TIME_TYPED (15, "timeTyped")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "HH:mm:ss";
      }            
    },   
    TS_TYPED (16, "timeStampTyped")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "yyyy-MM-dd HH:mm:ss";
      }                  
    },
    TIME_HOUR (17, "timeHour")
    {
      @Override
      public void setDefaultFormatPattern()
      {
        defaultFormatPattern = "HH";
      }                  
    };

  private final int value;
  private final String displayValue;

  /**
   * Empty default that every constant overrides. It runs from the enum constructor, after the
   * instance field initializer below has set defaultFormatPattern to null, so the value it assigns
   * is kept.
   */
  protected void setDefaultFormatPattern()
  {
    
  }
  
  /**
   * Base behaviour for constants without their own override: return the fixed fallback pattern.
   */
  public String getFormatPattern(Locale locale)
  {
    return defaultFormatPattern;
  }
  
  protected String defaultFormatPattern = null;
   
  /**
   * Left without initializers because enum static initializers run only after every constant has
   * been built, so an initializer here would replace the maps the constructors filled. They are
   * created lazily in addToValueMap instead.
   */
  private static Map<Integer,DateFormatEnum> valueMap;
  private static Map<String,DateFormatEnum> displayValueMap;
  
  DateFormatEnum(int val, String displayVal)
  {
    value = val;
    displayValue = displayVal;
    addToValueMap();
    setDefaultFormatPattern();
  }

  /**
   * Called from the constructor through a method, since an enum constructor may not refer to these
   * non-constant static fields directly. A repeated code or name would overwrite the earlier
   * entry.
   */
  private void addToValueMap()
  {
    if(valueMap == null)
    {
      valueMap = new HashMap<Integer, DateFormatEnum>();
    }
    if(displayValueMap == null)
    {
      displayValueMap = new HashMap<String, DateFormatEnum>();
    }
    valueMap.put(value, this);
    displayValueMap.put(displayValue, this);
  }
  
  public int getValue()
  {
    return value;
  }

  public String getDisplayValue()
  {
    return displayValue;
  }

  /**
   * Returns null for an unknown code, so fromStream gets null for any byte outside 0 to 17,
   * including the -1 that InputStream.read returns at end of stream.
   */
  public static DateFormatEnum find(int val)
  {
    return valueMap.get(val);
  }
  
  /**
   * Looks up by XML name such as dateShort; an unknown or differently cased name gives null.
   */
  public static DateFormatEnum find(String val)
  {
    return displayValueMap.get(val);
  }  
  }
  
  /**
   * DATE_SHORT is the default that hasNonDefaultValue compares against.
   */
  private DateFormatEnum dateFormat = DateFormatEnum.DATE_SHORT;
  /**
   * Holds the zone ID extracted from the parenthesised part of the XML attribute, not the
   * attribute text itself.
   */
  private String displayTimeZone;
  
  
  @Override
  protected void fromXMLAttributes(final Map<String, String> attributes) throws XMLStreamException
  {
    super.fromXMLAttributes(attributes);
    String attrVal;
    // A missing attribute keeps the current value (DATE_SHORT for a new object), and an
    // unrecognised name sets it to null.
    if((attrVal = consumeAttribute(attributes, "dateFormat")) != null)
    {
      dateFormat = DateFormatEnum.find(attrVal);
    }
    if((attrVal = consumeAttribute(attributes, "displayTimeZone")) != null)
    {
      // Only the extracted ID is kept, so toXMLAttributes later writes that ID, not the original
      // text.
      displayTimeZone = getCustomTimeZoneID(attrVal);
    }    
  }

  @Override
  public void toXMLAttributes(final StringBuilder result) throws XMLStreamException
  {
    // Null fields are left out of the element, and the style name goes in unescaped because it
    // comes from the enum. Unlike CustomFormat, this does not call the base toXMLAttributes.
    if(dateFormat != null)
    {
      result.append(" dateFormat").append("=\"").append(dateFormat.getDisplayValue()).append("\"");
    }
    if(displayTimeZone != null)
    {
      result.append(" displayTimeZone").append("=\"").append(XMLUtils.escapeXML(displayTimeZone)).append("\"");
    }    

  }
  
  /**
   * Uses the first ( and the first ). The input () gives an empty string, and a ) that comes
   * before the first ( makes substring throw StringIndexOutOfBoundsException.
   */
  private String getCustomTimeZoneID(final String displayTimezone)
  {
    String customTimezone = null;
    if (displayTimezone.indexOf("(") != -1 && displayTimezone.indexOf(")") != -1)
    {
      // The result is the text between the parentheses. For example, "GMT
      // (UTC+5)" gives "UTC+5". Input without both parentheses gives null.
      customTimezone = displayTimezone.substring(displayTimezone.indexOf("(") + 1, displayTimezone.indexOf(")"));
    }
    return customTimezone;
  }

  public DateFormatEnum getDateFormat()
  {
    return dateFormat;
  }

  public void setDateFormat(DateFormatEnum dateFormat)
  {
    this.dateFormat = dateFormat;
  }

  public String getDisplayTimeZone()
  {
    return displayTimeZone;
  }

  public void setDisplayTimeZone(String displayTimeZone)
  {
    this.displayTimeZone = displayTimeZone;
  }

  @Override
  public boolean hasNonDefaultValue()
  {
    // A non-default style or any time zone counts as non-default, and a null style also returns
    // true here.
    if(dateFormat != DateFormatEnum.DATE_SHORT)
    {
      return true;
    }
    if(displayTimeZone != null)
    {
      return true;
    }    
    return false;
  }
  
  @Override
  public String getFormatPatternFilter(Locale locale)
  {
    // Delegates to the chosen style, so the locale matters only for the locale-aware styles.
    return dateFormat.getFormatPattern(locale);
  }  
  
  @Override
  public void fromStream(InputStream is) throws IOException
  {
      // Reads one byte as the style code; for example 9 selects TS_LONG.
      dateFormat = DateFormatEnum.find(is.read());
  }  
  
  /** Override toString */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void readExternal(final ObjectInput input) throws IOException, ClassNotFoundException
  {
    // Must read in the order writeExternal writes: style, then time zone, then base state.
    dateFormat = (DateFormatEnum) Serializer.readObject(input, false);
    displayTimeZone = (String) Serializer.readObject(input, false);
    super.readExternal(input);
  }

  @Override
  public void writeExternal(final ObjectOutput output) throws IOException
  {
    Serializer.writeObject(output, dateFormat, false);
    Serializer.writeObject(output, displayTimeZone, false);
    super.writeExternal(output);
  }    
}
