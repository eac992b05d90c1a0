/*
 * Parses a custom number format string whose ";"-separated parts are positive pattern, negative
 * pattern, separator spec and locale. From these it derives the separator flags and characters,
 * the prefix and postfix text around the digit placeholders, the negative style and the decimal
 * digit count. Unlike its siblings, parse does not call the base parse; it keeps the patterns in
 * m_positiveFormat and m_negativeFormat and sets the shared base fields itself. writeExternal
 * sends this class's fields before the base fields, and readExternal reads them back in that same
 * order.
 */
package oracle.bi.nanserver.svs.metadata.chart.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;

@ClientModel
public class CustomFormat extends SimpleNumericFormatBase implements Externalizable {
  public String m_positiveFormat = null;

  public String m_negativeFormat = null;

  /**
   * Text before the first '#', for example "$" in "$#,##0.00%"; stays null when the pattern has no
   * '#' or starts with one.
   */
  public String prefixSymbolString = null;

  /**
   * Text after the last digit placeholder, for example "%" in "$#,##0.00%"; null when nothing
   * follows it.
   */
  public String postfixSymbolString = null;

  public boolean hasSymbolsInFormatStr = false;

  public CustomFormat(String aFormattedString) {
    super(aFormattedString);
  }

  @Override
  public void parse() {
    if (this.m_bFormattedString == null) {
      return;
    }

    String[] formatStringArray = m_bFormattedString.split(";");
    // With fewer than four parts nothing is parsed and every field keeps its previous value.
    if (formatStringArray.length < 4) {
      return;
    }

    this.m_positiveFormat = formatStringArray[0];
    final int NumFormatLen = this.m_positiveFormat.length();

    // parse for thousand/decimal separators
    this.bUseThousandSeparator = false;
    this.bUseDecimalSeparator = false;

    // The > 0 tests below ignore index 0, so a leading ',' or '.' does not set either flag.
    int nFirstThousandSep = this.m_positiveFormat.indexOf(",");
    int nDecimalSep = this.m_positiveFormat.indexOf(".");

    if (nFirstThousandSep > 0)
      this.bUseThousandSeparator = true;
    if (nDecimalSep > 0)
      this.bUseDecimalSeparator = true;

    if (this.bUseThousandSeparator || this.bUseDecimalSeparator) {
      // Separator characters are read from part 2 only when the pattern itself shows ',' or '.';
      // otherwise they may be inferred from the pattern further down.
      this.extractSeparators(formatStringArray[2]);
    }

    this.lLocale = this.getLocaleFromFormatString(m_bFormattedString);

    // parse for symbol strings of positive number
    int nFirstHashAfterSep = 0;
    int nLastHashAfterSep = 0;
    int nFirstZeroAfterSep = 0;
    int nLastZeroAfterSep = 0;

    // Without any '#', both hash indexes stay 0, so no prefix is taken and, when the pattern has a
    // '0', the postfix is measured from the last '0'.
    if (this.m_positiveFormat.indexOf("#") >= 0) {
      // check if # exists in num sub format string
      nFirstHashAfterSep = this.m_positiveFormat.indexOf("#");
      nLastHashAfterSep = this.m_positiveFormat.lastIndexOf("#");
    }

    nFirstZeroAfterSep = this.m_positiveFormat.indexOf("0");
    nLastZeroAfterSep = this.m_positiveFormat.lastIndexOf("0");

    if (nFirstHashAfterSep > 0) {
      this.prefixSymbolString = this.m_positiveFormat.substring(0, nFirstHashAfterSep);
    }

    // The postfix starts after whichever placeholder comes last. For "$#,##0.00%", the first '#'
    // is at 1, giving prefix "$"; the last '#' is at 4 and the last '0' at 8, so the postfix is
    // substring(9, 10) = "%".
    if (nLastZeroAfterSep >= nLastHashAfterSep) {
      if (NumFormatLen > nLastZeroAfterSep + 1) {
        this.postfixSymbolString = this.m_positiveFormat.substring(nLastZeroAfterSep + 1, NumFormatLen);
      }
    }
    else if (nLastZeroAfterSep < nLastHashAfterSep) {
      if (NumFormatLen > nLastHashAfterSep + 1) {
        this.postfixSymbolString = this.m_positiveFormat.substring(nLastHashAfterSep + 1, NumFormatLen);
      }
    }

    if ((this.prefixSymbolString != null) || (this.postfixSymbolString != null))
      this.hasSymbolsInFormatStr = true;

    int nFirstZero;
    int nLastZero;

    int nPostfixSymbolStringLen = 0;
    if (this.postfixSymbolString != null) {
      nPostfixSymbolStringLen = this.postfixSymbolString.length();
    }

    // With no ',' or '.' in the pattern, the first character between the first and last '#' that
    // is neither '#' nor '0' becomes the thousand separator. For "# ##0" the scan checks indexes 1
    // and 2 and picks the space at 1.
    if (!this.bUseThousandSeparator && !this.bUseDecimalSeparator) {
      nFirstZero = nFirstHashAfterSep + 1;
      nLastZero = nLastHashAfterSep;
      for (int i = nFirstZero; i < nLastZero; i++) {
        char c = this.m_positiveFormat.charAt(i);
        if ((c != '#') && (c != '0')) {
          this.bUseThousandSeparator = true;
          nFirstThousandSep = i;
          this.m_thousandSeparator = Character.toString(c);
          break;
        }
      }
    }

    // find the end of digits
    int nEndofDigits = nFirstThousandSep;
    // The decimal scan below must stop before the integer part: at the thousand separator when
    // there is one, else at the end of the prefix.
    if (nEndofDigits == -1) {          // no thousand separator
      if (this.prefixSymbolString != null) {
        nEndofDigits = this.prefixSymbolString.length();
      }
      else {
        nEndofDigits = 0;
      }
    }

    // Scans backward from the character before the postfix down to, but not including,
    // nEndofDigits; the first non-placeholder found is the decimal separator. For "# ##0" it
    // checks indexes 4, 3 and 2, finds only placeholders and infers none.
    if (!this.bUseDecimalSeparator) {
      nFirstZero = nEndofDigits;  // skip the begining of format string
      nLastZero = NumFormatLen - nPostfixSymbolStringLen - 1;
      for (int i = nLastZero; i > nFirstZero; i--) {
        char c = this.m_positiveFormat.charAt(i);
        if ((c != '#') && (c != '0')) {
          this.bUseDecimalSeparator = true;
          this.m_decimalSeparator = Character.toString(c);
          break;
        }
      }
    }

    this.m_negativeFormat = null;
    if (formatStringArray.length >= 2) {
      this.m_negativeFormat = formatStringArray[1];
    }

    if (this.m_negativeFormat != null) {
      // '(' takes precedence over '-' when both occur; with neither, negativeType keeps its
      // previous value.
      if (this.m_negativeFormat.indexOf("(") >= 0) {
        this.negativeType = NumberFormat.NegativeType.PARENTHESIS;
      }
      else if (this.m_negativeFormat.indexOf("-") >= 0) {
        this.negativeType = NumberFormat.NegativeType.MINUS;
      }
    }

    // sep1 and sep2 are the characters to look for in the pattern: the literal '.' and ',' when
    // they appear there, else the configured or inferred separators.
    char sep1 = '.';
    if (this.bUseDecimalSeparator == true) {
      if (nDecimalSep == -1) {
        sep1 = this.getDecimalSeparator();
      }
    }
    char sep2 = ',';
    if (this.bUseThousandSeparator == true) {
      if (this.m_positiveFormat.indexOf(",") == -1) {
        sep2 = this.getThousandSeparator();
      }
    }

    // parse for decimal digits
    this.nMaxDecimalDigits = 0;
    int nLastSepIndex = this.m_positiveFormat.indexOf(sep1);
    // When both resolve to the same character, the decimal position cannot be told apart, so
    // nMaxDecimalDigits stays 0.
    if ((nLastSepIndex >= 0) && (sep1 == sep2)) { // this is not number format
      return;
    }
    // Counts consecutive '0' and '#' after the first decimal separator and stops before the
    // postfix. For "$#,##0.00%", the loop checks indexes 7 and 8 (below 10 - 1) and yields 2.
    if ((nLastSepIndex >= 0)) {
      int nFormatStrLen = this.m_positiveFormat.length();
      for (int i = nLastSepIndex + 1; i < nFormatStrLen - nPostfixSymbolStringLen; i++) {
        char c = this.m_positiveFormat.charAt(i);
        if ((c == '0') || c == '#') {
          this.nMaxDecimalDigits = this.nMaxDecimalDigits + 1;
        }
        else {
          break;
        }
      }
    }
  }

  /**
   * Before a successful parse both patterns are null, and string concatenation then gives
   * "null;null".
   */
  public String getFormattedString() {
    return this.m_positiveFormat + ";" + this.m_negativeFormat;
  }

  /**
   * For serialization only
   */
  public CustomFormat() {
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
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    // Must mirror writeExternal exactly: these subclass fields first, then the base fields;
    // changing either order breaks round trips.
    this.hasSymbolsInFormatStr = Serializer.readBoolean(in, false);
    this.m_negativeFormat = (String) Serializer.readObject(in, false);
    this.m_positiveFormat = (String) Serializer.readObject(in, false);
    this.postfixSymbolString = (String) Serializer.readObject(in, false);
    this.prefixSymbolString = (String) Serializer.readObject(in, false);
    super.readExternal(in);

  }

  /**
   * Writes the current format instance to the ObjectOutput
   * 
   * @param out
   *          the ObjectOutput to write to
   * @throws IOException
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    Serializer.writeBoolean(out, this.hasSymbolsInFormatStr, false);
    Serializer.writeObject(out, this.m_negativeFormat, false);
    Serializer.writeObject(out, this.m_positiveFormat, false);
    Serializer.writeObject(out, this.postfixSymbolString, false);
    Serializer.writeObject(out, this.prefixSymbolString, false);
    super.writeExternal(out);
  }
}
