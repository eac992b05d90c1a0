/*
 * Classifies a currency format string into one of the fixed positive and negative currency
 * layouts. parse first runs the base parse, which fills positiveFormat and negativeFormat. It then
 * takes the text of the "[$:...]" token as currencySymbol and reduces both patterns with regular
 * expressions to short layouts such as "$#" or "($#)", which it looks up in the two enums.
 * Serialization writes the four currency fields before the base fields and reads them back in the
 * same order.
 */
package oracle.bi.nanserver.svs.metadata.chart.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class SimpleCurrencyFormat extends SimpleNumericFormatBase implements Externalizable {
  /**
   * Text between "[$:" and the next "]" in the positive pattern; null if that token is absent.
   */
  public String currencySymbol;

  public Locale locale;

  /**
   * Null when the reduced positive pattern matches none of the display values.
   */
  public PositiveCurrencyFormatType posCurFmtType;

  public NegativeCurrencyFormatType negCurFmtType;

  public SimpleCurrencyFormat(String aFormattedString) {
    super(aFormattedString);
  }

  @Override
  public void parse() {
    // Null or empty input leaves every field unchanged.
    if ((m_bFormattedString == null) || (m_bFormattedString.isEmpty())) {
      return;
    }

    super.parse();
    String[] formatStringArray = m_bFormattedString.split(";");
    // The base parse applies the same four-part check, so past this point positiveFormat and
    // negativeFormat are both set.
    if (formatStringArray.length < 4) {
      return;
    }

    //get the currency symbol and remove it  
    //    e.g. [$:-C09]#,##0[R][SEP][.][SEP][.][SEP]
    int start = positiveFormat.indexOf("[$:");
    int end = 0;
    if (start != -1) {
      // If no "]" follows the token, indexOf returns -1 and substring throws
      // StringIndexOutOfBoundsException. For "[$:USD]#,##0", start is 0 and end is 6, so the
      // symbol is substring(3, 6) = "USD".
      end = positiveFormat.indexOf("]", start);
      currencySymbol = positiveFormat.substring(start + 3, end);
    }

    // reduce the formats to the display values of the format types
    /*  e.g. [$:-C09]#.00 ==> $#   */
    positiveFormat = Pattern.compile("#.*0").matcher(positiveFormat).replaceAll("#");
    // Both patterns are greedy. The previous step collapsed everything from the first '#' to the
    // last '0' into one '#'; this step replaces everything from "[$:" to the last "]" with "$".
    // The replacement is written "\\$" because a bare "$" in replaceAll starts a group reference.
    // "[$:USD]#,##0.00" becomes "[$:USD]#" and then "$#".
    positiveFormat = Pattern.compile("\\[\\$\\:.*\\$*.*\\]").matcher(positiveFormat).replaceAll("\\$");
    this.posCurFmtType = PositiveCurrencyFormatType.find(positiveFormat);

    /*  e.g. ([$:-C09]#.00) ==> ($#)   */
    negativeFormat = Pattern.compile("#.*0").matcher(negativeFormat).replaceAll("#");
    // Unlike the positive case, this pattern stops at the first "]", so a later "[red]" survives
    // to be removed in the next step; "([$:USD]#,##0.00)" reduces to "($#)".
    negativeFormat = Pattern.compile("\\[\\$\\:[^\\]]*\\]").matcher(negativeFormat).replaceAll("\\$");
    // Only the lowercase "[red]" is removed.
    negativeFormat = Pattern.compile("\\[red\\]").matcher(negativeFormat).replaceAll("");

    this.negCurFmtType = NegativeCurrencyFormatType.find(negativeFormat);
  }

  @ClientModel
  public enum PositiveCurrencyFormatType {
    //$#
    POS_CURFMT_CUR_NUM("$#"),

    //#$
    POS_CURFMT_NUM_CUR("#$"),

    //# $
    POS_CURFMT_NUM_SPAC_CUR("# $"),

    //$ #
    POS_CURFMT_CUR_SPAC_NUM("$ #");

    private final String displayValue;

    PositiveCurrencyFormatType(String aDisplayValue) {
      displayValue = aDisplayValue;
      addToDisplayValueMap();
    }

    /**
     * Must stay without an initializer: enum constants are constructed before the other static
     * fields are initialized, and each constructor adds itself here, so an initializer would run
     * afterwards and replace the filled map.
     */
    private static Map<String, PositiveCurrencyFormatType> displayValueMap;

    private void addToDisplayValueMap() {
      if (displayValueMap == null)
        displayValueMap = new HashMap<String, PositiveCurrencyFormatType>(10);
      displayValueMap.put(this.displayValue, this);
    }

    public String getDisplayValue() {
      return this.displayValue;
    }

    /**
     * Exact, case-sensitive lookup by display value; returns null for unknown keys.
     */
    public static PositiveCurrencyFormatType find(String aKey) {
      return displayValueMap.get(aKey);
    }

    @Override
    public String toString() {
      return this.displayValue;
    }
  }

  @ClientModel
  public enum NegativeCurrencyFormatType {
    //($#)
    NEG_CURFMT_OP_CUR_NUM_CP("($#)"),

    //-$#
    NEG_CURFMT_NEG_CUR_NUM("-$#"),

    //$-#
    NEG_CURFMT_CUR_NEG_NUM("$-#"),

    //$#-
    NEG_CURFMT_CUR_NUM_NEG("$#-"),

    //(#$)
    NEG_CURFMT_OP_NUM_CUR_CP("(#$)"),

    //-#$
    NEG_CURFMT_NEG_NUM_CUR("-#$"),

    //#-$
    NEG_CURFMT_NUM_NEG_CUR("#-$"),

    //#$-
    NEG_CURFMT_NUM_CUR_NEG("#$-"),

    //-# $
    NEG_CURFMT_NEG_NUM_SPAC_CUR("-# $"),

    //-$ #
    NEG_CURFMT_NEG_CUR_SPAC_NUM("-$ #"),

    //# $-
    NEG_CURFMT_NUM_SPAC_CUR_NEG("# $-"),

    //$ #-
    NEG_CURFMT_CUR_SPAC_NUM_NEG("$ #-"),

    //$ -#
    NEG_CURFMT_CUR_SPAC_NEG_NUM("$ -#"),

    //#- $
    NEG_CURFMT_NUM_NEG_SPAC_CUR("#- $"),

    //($ #)
    NEG_CURFMT_OP_CUR_SPAC_NUM_CP("($ #)"),

    //(# $)
    NEG_CURFMT_OP_NUM_SPAC_CUR_CP("(# $)");

    private final String displayValue;

    NegativeCurrencyFormatType(String aDisplayValue) {
      displayValue = aDisplayValue;
      addToDisplayValueMap();
    }

    /**
     * Filled by the constructors as the constants are built; as with the positive enum, an
     * initializer here would replace the filled map.
     */
    private static Map<String, NegativeCurrencyFormatType> displayValueMap;

    private void addToDisplayValueMap() {
      if (displayValueMap == null)
        displayValueMap = new HashMap<String, NegativeCurrencyFormatType>(10);
      displayValueMap.put(this.displayValue, this);
    }

    public String getDisplayValue() {
      return this.displayValue;
    }

    public static NegativeCurrencyFormatType find(String aKey) {
      return displayValueMap.get(aKey);
    }

    @Override
    public String toString() {
      return this.displayValue;
    }
  }

  /**
   * For serialization only
   */
  public SimpleCurrencyFormat() {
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
    // Mirrors writeExternal: the four currency fields first, then the base fields.
    this.currencySymbol = (String) Serializer.readObject(in, false);
    this.locale = (Locale) Serializer.readObject(in, false);
    this.negCurFmtType = (NegativeCurrencyFormatType) Serializer.readObject(in, false);
    this.posCurFmtType = (PositiveCurrencyFormatType) Serializer.readObject(in, false);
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
    Serializer.writeObject(out, this.currencySymbol, false);
    Serializer.writeObject(out, this.locale, false);
    Serializer.writeObject(out, this.negCurFmtType, false);
    Serializer.writeObject(out, this.posCurFmtType, false);
    super.writeExternal(out);
  }
}
