/*
 * Holds the parsed state shared by the numeric chart formats, plus a default parse of a format
 * string split on ";" into positive pattern, negative pattern, separator spec and locale. A
 * subclass is built with the raw string, and parse is then called to fill the separator flags and
 * characters, locale, negative style and decimal digit count. Subclasses extend or replace that
 * parse and use extractSeparators and getLocaleFromFormatString as helpers. readExternal and
 * writeExternal move the same fields in one fixed order.
 */
package oracle.bi.nanserver.svs.metadata.chart.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;

@ClientModel
public abstract class SimpleNumericFormatBase implements Externalizable {
  @ClientModel
  public enum DefType {
    NUMBER("number"),
    PERCENT("percent"),
    CURRENCY("currency"),
    CUSTOM("custom"),
    DEFAULT("default");

    private final String displayValue;

    DefType(String aDisplayValue) {
      displayValue = aDisplayValue;
      addToDisplayValueMap();
    }

    /**
     * Must stay without an initializer: enum constants are constructed before the other static
     * fields, and each constructor adds itself here, so an initializer would replace the filled
     * map.
     */
    private static Map<String, DefType> displayValueMap;
    private void addToDisplayValueMap() {
      if (displayValueMap == null) displayValueMap = new HashMap<String, DefType>(10);
      displayValueMap.put(this.displayValue, this);
    }

    public String getDisplayValue() {
      return this.displayValue;
    }

    /**
     * Returns null for a key that is no display value.
     */
    public static DefType find(String aKey) {
      return displayValueMap.get(aKey);
    }

    @Override
    public String toString() {
      return this.displayValue;
    }
  }

  /**
   * Defaults kept until extractSeparators replaces them.
   */
  protected String m_thousandSeparator = ",";

  protected String m_decimalSeparator = ".";

  /**
   * Raw ";"-separated string; set only by the String constructor or by readExternal.
   */
  protected String m_bFormattedString = null;

  @ClientVersion(1.1)
  public boolean bUseDecimalSeparator;

  public boolean bUseThousandSeparator;

  public int nMaxDecimalDigits;

  public NumberFormat.NegativeType negativeType;

  @ClientVersion(4.0)
  public Locale lLocale = null;

  @ClientVersion(4.0)
  protected String positiveFormat = null;

  @ClientVersion(4.0)
  protected String negativeFormat = null;

  public SimpleNumericFormatBase() {
  }

  public SimpleNumericFormatBase(String aFormattedString) {
    this.m_bFormattedString = aFormattedString;
  }

  /**
   * A null string, or one with fewer than four parts, leaves all fields unchanged.
   */
  public void parse() {
    if (this.m_bFormattedString == null) {
        return;
    }

    String[] formatStringArray = m_bFormattedString.split(";");
    if (formatStringArray.length < 4) {
        return;
    }

    this.positiveFormat = formatStringArray[0];
    this.negativeFormat = formatStringArray[1];

    // parse for thousand/decimal separators
    if (this.positiveFormat.indexOf(",") > 0)
      this.bUseThousandSeparator = true;
    // These flags are only set here, never cleared, and a ',' or '.' at index 0 does not count.
    if (this.positiveFormat.indexOf(".") > 0)
        this.bUseDecimalSeparator = true;    

    this.extractSeparators(formatStringArray[2]);

    this.lLocale = this.getLocaleFromFormatString(m_bFormattedString);

    // '(' takes precedence over '-'; with neither, negativeType keeps its previous value.
    if (this.negativeFormat.indexOf("(") >= 0) {
        this.negativeType = NumberFormat.NegativeType.PARENTHESIS;
    }
    else if (this.negativeFormat.indexOf("-") >= 0) {
        this.negativeType = NumberFormat.NegativeType.MINUS;
    }

    // parse for decimal digits
    int nLastSepIndex = this.positiveFormat.lastIndexOf(".");
    // The count is the distance from the last '.' to the last '0'; for "#,##0.00" it is 7 - 5 = 2,
    // and '#' after the point is not counted.
    if(nLastSepIndex < 0)
        this.nMaxDecimalDigits = 0;          
    else
        this.nMaxDecimalDigits = this.positiveFormat.lastIndexOf("0") - nLastSepIndex;    
  }

  /**
   * Removes every "[SEP]" marker and splits the rest on "[R]": the text before the first "[R]"
   * becomes the thousand separator and the text after it the decimal separator.
   * "[SEP],[SEP][R][SEP].[SEP]" yields "," and "."; null input keeps the current values.
   */
  protected void extractSeparators(String aSeparator) {
    if (aSeparator==null)
      return;

    String sep = aSeparator.replaceAll("\\[SEP\\]", "");

    String seps[] = sep.split("\\[R\\]");  // separated by [R]

    // split never returns null, but it returns an empty array when the text is only "[R]" markers,
    // since trailing empty strings are dropped.
    if ((seps == null) || (seps.length < 1)) {
      return;
    }

    this.m_thousandSeparator = seps[0];

    if (seps.length > 1) {
      this.m_decimalSeparator = seps[1];
    }    
  }
  
  /**
   * Throws StringIndexOutOfBoundsException when the stored separator is empty, as happens when the
   * spec begins with "[R]".
   */
  public char getThousandSeparator() {
      return this.m_thousandSeparator.charAt(0);
  }

  public char getDecimalSeparator() {
      return this.m_decimalSeparator.charAt(0);
  }

  /**
   * Takes the locale from the last part of a four-part or two-part string. It falls back to
   * Locale.getDefault() for other part counts or when that text has at most one character. "en-us"
   * gives language "en" and country "US", and "fr" gives language "fr"; a null argument throws
   * NullPointerException.
   */
  public Locale getLocaleFromFormatString(String aFormattedString) {
    Locale localeObject = Locale.getDefault();

    String localeStr = null;

    String formatStringArray[] = aFormattedString.split(";");

    if (formatStringArray.length == 4) {

      localeStr = formatStringArray[3];
    }
    else if (formatStringArray.length == 2) {

      localeStr = formatStringArray[1];
    }

    if ((localeStr != null) && (localeStr.length() > 1)) {

      String []locales = null;

      locales = localeStr.split("-");

      if (locales.length > 1) {
        localeObject = new Locale(locales[0].toLowerCase(),locales[1].toUpperCase());
      }
      else {
        localeObject = new Locale(locales[0].toLowerCase());
      }
    }
    return localeObject;
  }

  @Override
  public String toString() {
    return ClassUtil.toStr(this);
  }

  /**
   * Reads the Current format instance from the ObjectInput
   * 
   * @param in
   *          the ObjectInput to read from
   * @throws IOException
   * @throws ClassNotFoundException
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      // Reads fields in exactly the order writeExternal writes them; the 1.1 and 4.0 arguments
      // match the @ClientVersion values on those fields and must stay paired with them.
      this.bUseDecimalSeparator = Serializer.readBoolean(in, false, 1.1);
      this.bUseThousandSeparator = Serializer.readBoolean(in, false);
      this.lLocale = (Locale)Serializer.readObject(in, false, 4.0);
      this.m_bFormattedString = (String)Serializer.readObject(in, false);
      this.m_decimalSeparator = (String)Serializer.readObject(in, false);
      this.m_thousandSeparator = (String)Serializer.readObject(in, false);
      this.nMaxDecimalDigits = Serializer.readInt(in, false);
      this.negativeFormat = (String)Serializer.readObject(in, false, 4.0);
      this.negativeType = (NumberFormat.NegativeType)Serializer.readObject(in, false);
      this.positiveFormat = (String)Serializer.readObject(in, false, 4.0);
  }

  /**
   * Writes the current format instance to the ObjectOutput
   * 
   * @param out
   *          the ObjectOutput to write to
   * @throws IOException
   */
  public void writeExternal(ObjectOutput out) throws IOException {
      Serializer.writeBoolean(out, this.bUseDecimalSeparator, false, 1.1);
      Serializer.writeBoolean(out, this.bUseThousandSeparator, false);
      Serializer.writeObject(out, this.lLocale, false, 4.0);
      Serializer.writeObject(out, this.m_bFormattedString, false);
      Serializer.writeObject(out, this.m_decimalSeparator, false);
      Serializer.writeObject(out, this.m_thousandSeparator, false);
      Serializer.writeInt(out, this.nMaxDecimalDigits, false);
      Serializer.writeObject(out, this.negativeFormat, false, 4.0);
      Serializer.writeObject(out, this.negativeType, false);
      Serializer.writeObject(out, this.positiveFormat, false, 4.0);
  }
}
