package oracle.bi.nanserver.svs.viewgen.dvt.chart.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.format.NumberConverter;

/**
 * A {@code NumberConverter} defines a common interface for number
 * to string conversions. A {@code NumberConverter} is used to fully
 * control number to string translations.
 *
 */
public class SimpleNumberConverter implements NumberConverter
{
  /** {@code true} to format values as percentages. */
  private boolean m_showAsPercent = false;

  /** The currently set abbreviation. */
  private ChartFormatSpec.Abbreviation m_abbreviation = null;

  /** The numeric value of the last converted non-string object. */
  double thValue = 0.0 ;

  /**
   * When this is null, getAsString returns obj.toString() unchanged.
   */
  private ViewFormat m_viewFormat;

  /**
   * Type indicating whether the minus sign or parentheses should be shown to indicate a negative value.
   */
  private NumberFormat.NegativeType m_negativeType = null;

  /**
   * @param showAsPercent {@code true} to format values as percentages.
   */
  public void showAsPercent(boolean showAsPercent)
  {
    m_showAsPercent = showAsPercent;
  }

  /**
   * Set the abbreviation value.
   * @param abbreviation The abbreviation, e.g. THOUSANDS, MILLIONS, BILLIONS, TRILLIONS or PERCENTAGE.
   */
  public void setAbbreviation(ChartFormatSpec.Abbreviation abbreviation)
  {
    m_abbreviation = abbreviation;
  }

  /**
   * Set the negative number formatting type, e.g. Parenthesis, Minus, Red, RedParenthesis or RedMinus.
   * @param type The negative number formatting type.
   */
  public void setNegNumFmt(NumberFormat.NegativeType type)
  {
    m_negativeType = type;
  }

  /**
   * Set the view format used for the conversion
   * @param format The view format.
   */
  public void setViewFormat(ViewFormat format)
  {
    m_viewFormat = format;
  }

  /**
   * Gets a string representation for the given number.
   * The string is formatted based on the abbreviation, negative type and format pattern.
   *
   * @param obj   the object to convert to a string.
   * @return  the converted string representation of the number,
   * or {@code obj.toString()} if no format is available.
   */
  public String getAsString(Object obj)
  {
    // A null obj throws NullPointerException here, before any check.
    String value = obj.toString();   // Convert the object to string as default
    /// If the view format is null, just return the value
    if(ChartUtils.isNull( m_viewFormat)) {
      return value;
    }

    java.text.NumberFormat nf = null;

    /// Use percent format when either showAsPercent or m_abbreviation is percentage
    if (m_showAsPercent || (m_abbreviation == ChartFormatSpec.Abbreviation.PERCENTAGE)) {
      nf = ChartUtils.getPercentFormatter(m_viewFormat.getLocale(), null);
      if(!ChartUtils.isNull(nf)) {
        nf.setMinimumFractionDigits(m_viewFormat.getDecimalDigit());
      }
    }
    else {
      nf = m_viewFormat.getNumberFormat();
    }

    if(ChartUtils.isNull(nf)) {
      return value;
    }

    // Grouping is turned off on the formatter itself, which changes the shared object if the view
    // format hands back its own instance.
    nf.setGroupingUsed(false);
    // The cast assumes both formatter sources return a DecimalFormat; any other NumberFormat
    // throws ClassCastException.
    String pattern = ((DecimalFormat)nf).toPattern();

    /// Format the string according to the Format string, Abbreviation and Negative type
    if(m_showAsPercent || m_abbreviation == ChartFormatSpec.Abbreviation.PERCENTAGE) {
      if(m_negativeType == NumberFormat.NegativeType.MINUS || m_negativeType == NumberFormat.NegativeType.RED ||
          m_negativeType == NumberFormat.NegativeType.RED_MINUS){
        // The negative subpattern is appended to the percent pattern, so a pattern that already
        // holds a ';' section would end up with three sections.
        pattern = pattern + ";-" + pattern;
      }
      else if(m_negativeType == NumberFormat.NegativeType.PARENTHESIS || m_negativeType == NumberFormat.NegativeType.RED_PARANTHESIS){
        pattern = pattern + ";(" + pattern + ")";
      }
    }
    else {
      // The positive and negative sections are split apart so each one gets its own abbreviation
      // suffix.
      String[] patternArray = pattern.split(";");
      String posPattern = patternArray[0];
      String negPattern = null;
      if(patternArray.length > 1) {
        negPattern = patternArray[1];
      }

      // Add the abbreviation to the pattern string
      pattern = _modifyFormatStringBasedOnAbbrevaiation(posPattern);
      if(!ChartUtils.isNull(negPattern)) {
        pattern = pattern + ";" + _modifyFormatStringBasedOnAbbrevaiation(negPattern);
      }
    }

    if (ChartUtils.isNull(pattern)) {
      return value;
    }

    if (!(obj instanceof String)) {
      // Only non-string input is parsed here; string input is returned as given and skips the
      // abbreviation step below.
      thValue = Double.parseDouble(value);
    }

    /// Override data separator;
    DecimalFormatSymbols symboles = new DecimalFormatSymbols();
    symboles.setDecimalSeparator(m_viewFormat.getDecimalSeparator());
    DecimalFormat format = new DecimalFormat(pattern);
    format.setDecimalFormatSymbols(symboles);

    if (obj instanceof Integer) {
      value = format.format(((Integer)obj).longValue());
    }
    else if (obj instanceof Float) {
      value = format.format(((Float)obj).doubleValue());
    }
    else if (obj instanceof Double) {
      value = format.format(((Double)obj).doubleValue());
    }
    else if (obj instanceof String) {
      value = (String)obj;
    }

    // This step replaces whatever the type branches above produced whenever an abbreviation is
    // set, except for String input. Example: 2500000 with MILLIONS and pattern "0.0M" gives "2.5M".
    if (m_abbreviation != null && !(obj instanceof String)) {
      switch (m_abbreviation) {
      case THOUSANDS:
        value = format.format(thValue / 1000);
        break;
      case MILLIONS:
        value = format.format(thValue / 1000000);
        break;
      case BILLIONS:
        value = format.format(thValue / 1000000000);
        break;
      case TRILLIONS:
        // Long literal, since 10^12 exceeds the int range.
        value = format.format(thValue / 1000000000000L);
        break;
      case PERCENTAGE: /// The percent pattern scales the value itself.
        value = format.format(thValue);
        break;
      }
    }

    return value;
  }

  /**
   * Helper method to modify the Format string based on the abbreviation
   * Inserts the abbreviation character after the last digit placeholder
   * @param formatString to be modified
   * @return abbreviation is applied format string
   */
  private String _modifyFormatStringBasedOnAbbrevaiation(String formatString){
    if(ChartUtils.isNull(formatString)) {
      return null;
    }
    String abbreviationChar = _getAbbreviationCharacter();
    StringBuilder formatStringToModify = new StringBuilder(formatString);

    if(!ChartUtils.isNull(m_abbreviation)) {
      // The suffix goes after the last digit placeholder, so anything after it, such as literal
      // text, stays at the end. Example: "#,##0.00" with THOUSANDS becomes "#,##0.00K".
      int index = formatString.lastIndexOf("#");
      int zeroIndex = formatString.lastIndexOf("0");
      // If the pattern holds neither '#' nor '0', index stays -1 and the suffix is inserted at the
      // front.
      if(zeroIndex > index) {
        index = zeroIndex;
      }
      if(!ChartUtils.isNull(abbreviationChar)) {
        formatStringToModify.insert(index + 1, abbreviationChar);
      }
    }

    return formatStringToModify.toString();
  }

  /**
   * Helper method to get abbreviation string based on the abbreviation
   * @return abbreviation string
   */
  private String _getAbbreviationCharacter() {
    // Stays null for PERCENTAGE and for no abbreviation, and then no character is inserted.
    String abbreviationChar = null;
    if(!ChartUtils.isNull(m_abbreviation)) {
      switch (m_abbreviation) {
        case PERCENTAGE:
          break;
        case THOUSANDS:
          abbreviationChar = "K";
          break;
        case MILLIONS:
          abbreviationChar = "M";
          break;
        case BILLIONS:
          abbreviationChar = "B";
          break;
        case TRILLIONS:
          abbreviationChar = "T";
          break;
      }
    }
    return abbreviationChar;
  }
}
