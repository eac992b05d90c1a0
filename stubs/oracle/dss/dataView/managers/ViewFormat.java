// Stand-in for the outside data-view library's ViewFormat: keeps the number-format settings that are set and formats numbers with them.
package oracle.dss.dataView.managers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import oracle.dss.util.PropertyBag;
import oracle.dss.util.format.NumberConverter;

/**
 * Number type: 0 number, 1 currency, 2 percent. Scale factor: 0 none, 1 thousands, 2 millions,
 * 3 billions, 4 trillions.
 */
public class ViewFormat extends PropertyBag
{
  private NumberConverter m_converter;

  public ViewFormat()
  {
  }

  @Override
  public ViewFormat clone()
  {
    return (ViewFormat)super.clone();
  }

  public void setNumberConverter(NumberConverter converter)
  {
    m_converter = converter;
  }

  public NumberConverter getNumberConverter()
  {
    return m_converter;
  }

  public void setLocale(Locale locale)
  {
    setProperty("locale", locale == null ? null : locale.toLanguageTag());
  }

  public Locale getLocale()
  {
    String tag = getString("locale", null);
    return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag.replace('_', '-'));
  }

  public void setNumberType(int type)
  {
    setProperty("numberType", type);
  }

  public int getNumberType()
  {
    return getInt("numberType", 0);
  }

  public void setScaleFactor(int factor)
  {
    setProperty("scaleFactor", factor);
  }

  public int getScaleFactor()
  {
    return getInt("scaleFactor", 0);
  }

  public void setDecimalDigit(int digits)
  {
    setProperty("decimalDigit", digits);
  }

  public int getDecimalDigit()
  {
    return getInt("decimalDigit", 0);
  }

  public void setDecimalDigitUsed(boolean used)
  {
    setProperty("decimalDigitUsed", used);
  }

  public boolean isDecimalDigitUsed()
  {
    return getBoolean("decimalDigitUsed", true);
  }

  public void setDecimalSeparator(char separator)
  {
    setProperty("decimalSeparator", String.valueOf(separator));
  }

  public char getDecimalSeparator()
  {
    String s = getString("decimalSeparator", null);
    return s == null || s.isEmpty() ? DecimalFormatSymbols.getInstance(getLocale()).getDecimalSeparator() : s.charAt(0);
  }

  public void setThousandSeparator(char separator)
  {
    setProperty("thousandSeparator", String.valueOf(separator));
  }

  public char getThousandSeparator()
  {
    String s = getString("thousandSeparator", null);
    return s == null || s.isEmpty() ? DecimalFormatSymbols.getInstance(getLocale()).getGroupingSeparator() : s.charAt(0);
  }

  public void setThousandSeparatorUsed(boolean used)
  {
    setProperty("thousandSeparatorUsed", used);
  }

  public boolean isThousandSeparatorUsed()
  {
    return getBoolean("thousandSeparatorUsed", true);
  }

  public void setCurrencySymbol(String symbol)
  {
    setProperty("currencySymbol", symbol);
  }

  public String getCurrencySymbol()
  {
    return getString("currencySymbol", DecimalFormatSymbols.getInstance(getLocale()).getCurrencySymbol());
  }

  public void setPosCurFmt(int fmt)
  {
    setProperty("posCurFmt", fmt);
  }

  public void setNegCurFmt(int fmt)
  {
    setProperty("negCurFmt", fmt);
  }

  public void setNegNumFmt(int fmt)
  {
    setProperty("negNumFmt", fmt);
  }

  public void setNegPctFmt(int fmt)
  {
    setProperty("negPctFmt", fmt);
  }

  public void setScaleDownThousands(String label)
  {
    setProperty("scaleDownThousands", label);
  }

  public void setScaleDownMillions(String label)
  {
    setProperty("scaleDownMillions", label);
  }

  public void setScaleDownBillions(String label)
  {
    setProperty("scaleDownBillions", label);
  }

  public void setScaleDownTrillions(String label)
  {
    setProperty("scaleDownTrillions", label);
  }

  /** The label put after a number scaled down by the current scale factor. */
  public String getScaleLabel()
  {
    switch (getScaleFactor())
    {
      case 1: return getString("scaleDownThousands", "K");
      case 2: return getString("scaleDownMillions", "M");
      case 3: return getString("scaleDownBillions", "B");
      case 4: return getString("scaleDownTrillions", "T");
      default: return "";
    }
  }

  /** A fresh formatter for the settings held; a percent type multiplies by 100. */
  public NumberFormat getNumberFormat()
  {
    int digits = isDecimalDigitUsed() ? Math.max(0, getDecimalDigit()) : 0;
    StringBuilder pattern = new StringBuilder(isThousandSeparatorUsed() ? "#,##0" : "0");
    if (digits > 0)
    {
      pattern.append('.');
      for (int i = 0; i < digits; i++)
        pattern.append('0');
    }
    if (getNumberType() == 2)
      pattern.append('%');
    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getLocale());
    symbols.setDecimalSeparator(getDecimalSeparator());
    symbols.setGroupingSeparator(getThousandSeparator());
    String p = pattern.toString();
    if (getNumberType() == 1)
      p = "'" + getCurrencySymbol().replace("'", "''") + "'" + p;
    return new DecimalFormat(p, symbols);
  }

  /** Formats a value as a chart label: through the number converter when one is set. */
  public String format(Object value)
  {
    if (value == null)
      return "";
    if (m_converter != null)
      return m_converter.getAsString(value);
    if (!(value instanceof Number))
      return value.toString();
    double d = ((Number)value).doubleValue();
    int scale = getScaleFactor();
    if (scale > 0 && scale <= 4 && getNumberType() != 2)
      d = d / Math.pow(1000, scale);
    return getNumberFormat().format(d) + (getNumberType() == 2 ? "" : getScaleLabel());
  }
}
