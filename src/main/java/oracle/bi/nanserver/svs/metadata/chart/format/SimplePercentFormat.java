/*
 * Turns a server percent format string into one positive and one negative layout pattern plus a
 * scale flag, and carries them across the client boundary. The constructor hands the string to the
 * base class. parse() then runs the base parse, collapses each digit mask to a single '#', and
 * looks the result up in the reverse map of each enum. The three results are serialized ahead of
 * the base class state.
 */
package oracle.bi.nanserver.svs.metadata.chart.format;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class SimplePercentFormat extends SimpleNumericFormatBase implements Externalizable
{

  ///////////////////////////////////////////////////////
  //  Datatypes
  ///////////////////////////////////////////////////////

  @ClientModel
  @ClientVersion(4.0)
  public enum PositivePercentFormatType
  {
    /**
     * In each display value '#' stands for the whole number and '%' for the percent sign, so
     * parse() can match a collapsed format exactly; toString() returns this pattern rather than
     * the constant name.
     */
    POS_PCTFMT_PCT_NUM("%#"),
    POS_PCTFMT_NUM_CUR("#%"),
    POS_PCTFMT_NUM_SPAC_CUR("# %"),
    POS_PCTFMT_PCT_SPAC_NUM("% #");

    private final String displayValue_;
    /**
     * Reverse lookup from pattern to constant, filled from the constructor. It must keep no
     * initializer: enum constants are built before the other static initializers run, so an
     * initializer here would replace the filled map with an empty one.
     */
    private static Map<String, PositivePercentFormatType> displayValueMap;
    PositivePercentFormatType(String dispValue)
    {
      displayValue_ = dispValue;
      addToDisplayValueMap();
    }
    private void addToDisplayValueMap()
    {
      if (displayValueMap == null)
      {
        int initialCapacity = 10;
        displayValueMap = new HashMap<String, PositivePercentFormatType>(initialCapacity);
      }
      displayValueMap.put(displayValue_, this);
    }
    public String getDisplayValue()
    {
      return displayValue_;
    }
    /**
     * Exact string match; an unknown pattern or null yields null, which parse() stores as is.
     */
    public static PositivePercentFormatType find(String id)
    {
      return displayValueMap.get(id);
    }
    public String toString()
    {
      return displayValue_;
    }
  }

  @ClientModel
  @ClientVersion(4.0)
  public enum NegativePercentFormatType
  {
    NEG_PCTFMT_OP_PCT_NUM_CP("(%#)"),
    NEG_PCTFMT_NEG_PCT_NUM("-%#"),
    NEG_PCTFMT_PCT_NEG_NUM("%-#"),
    NEG_PCTFMT_PCT_NUM_NEG("%#-"),
    NEG_PCTFMT_OP_NUM_PCT_CP("(#%)"),
    NEG_PCTFMT_NEG_NUM_CUR("-#%"),
    NEG_PCTFMT_NUM_NEG_CUR("#-%"),
    NEG_PCTFMT_NUM_PCT_NEG("#%-"),
    NEG_PCTFMT_NEG_NUM_SPAC_CUR("-# %"),
    NEG_PCTFMT_NEG_PCT_SPAC_NUM("-% #"),
    NEG_PCTFMT_NUM_SPAC_PCT_NEG("# %-"),
    NEG_PCTFMT_PCT_SPAC_NUM_NEG("% #-"),
    NEG_PCTFMT_PCT_SPAC_NEG_NUM("% -#"),
    NEG_PCTFMT_NUM_NEG_SPAC_CUR("#- %"),
    NEG_PCTFMT_OP_PCT_SPAC_NUM_CP("(% #)"),
    NEG_PCTFMT_OP_NUM_SPAC_PCT_CP("(# %)");

    private final String displayValue_;
    private static Map<String, NegativePercentFormatType> displayValueMap;
    NegativePercentFormatType(String dispValue)
    {
      displayValue_ = dispValue;
      addToDisplayValueMap();
    }
    private void addToDisplayValueMap()
    {
      if (displayValueMap == null)
      {
        int initialCapacity = 10;
        displayValueMap = new HashMap<String, NegativePercentFormatType>(initialCapacity);
      }
      displayValueMap.put(displayValue_, this);
    }
    public String getDisplayValue()
    {
      return displayValue_;
    }
    public static NegativePercentFormatType find(String id)
    {
      return displayValueMap.get(id);
    }
    public String toString()
    {
      return displayValue_;
    }
  }
 
  ///////////////////////////////////////////////////////
  //  Instance data members
  ///////////////////////////////////////////////////////
  
  @ClientVersion(4.0)
  public PositivePercentFormatType posPctFmtType;

  @ClientVersion(4.0)
  public NegativePercentFormatType negPctFmtType;

  @ClientVersion(4.0)
  public boolean bAdjustScale;
  
  ///////////////////////////////////////////////////////
  //  Constructors
  ///////////////////////////////////////////////////////

  public SimplePercentFormat(String serverFormatStr)
  {
    super(serverFormatStr);
  }
  ///////////////////////////////////////////////////////
  //  Instance methods
  ///////////////////////////////////////////////////////

  /**
   * Parses the positive and negative formatting for the percent format string
   */
  public void parse()
  {
    // With no string, the base parse is skipped as well and all three fields keep their earlier
    // values.
    if (m_bFormattedString == null || m_bFormattedString.isEmpty())
    {
      return;  // nothing to parse
    }
        
    super.parse();

    // The split only counts segments; fewer than four leaves the flag and both types untouched,
    // although the base parse has already run.
    String[] fmtItems = m_bFormattedString.split(";");
    if (fmtItems.length < 4)
    {
      return;
    }

    if (m_bFormattedString.contains("[scale]"))
      bAdjustScale = true;
    else
      bAdjustScale = false;

    // The greedy pattern replaces everything from the first '#' to the last '0' with one '#':
    // "#,##0.00%" becomes "#%", which find() maps to POS_PCTFMT_NUM_CUR. Text before the first '#'
    // or after the last '0' is kept.
    positiveFormat = positiveFormat.replaceAll("#.*0", "#");
    posPctFmtType = PositivePercentFormatType.find(positiveFormat);
    // "-#,##0.00%" collapses to "-#%" (NEG_PCTFMT_NEG_NUM_CUR); a [red] token is stripped just
    // before the lookup, so the pattern it sees has no colour marker.
    negativeFormat = negativeFormat.replaceAll("#.*0", "#");

    // red formatting *could* be used to indicate negative number; We don't need it
    negativeFormat = negativeFormat.replaceAll("\\[red\\]", "");
    negPctFmtType = NegativePercentFormatType.find(negativeFormat);
  }
  
  /**
   * Public no-argument constructor, which Externalizable needs to create the object before
   * readExternal() fills it.
   */
  public SimplePercentFormat()
  {
    super();
  }
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  ///////////////////////////////////////////////////////
  //  Externalizable implementation
  ///////////////////////////////////////////////////////

  public void readExternal(ObjectInput input)
                      throws java.io.IOException,
                             java.lang.ClassNotFoundException
  {
    // Reads in the order writeExternal() writes: flag, negative type, positive type, then base
    // state. Each call passes the same 4.0 value as the @ClientVersion annotations, and the two
    // sides must change together.
    bAdjustScale = Serializer.readBoolean(input, false, new double[]{4.0});
    negPctFmtType = (NegativePercentFormatType) Serializer.readObject(input, false, new double[]{4.0});
    posPctFmtType = (PositivePercentFormatType) Serializer.readObject(input, false, new double[]{4.0});
      super.readExternal(input);
  }

  public void writeExternal(ObjectOutput output) 
                       throws java.io.IOException
  {
    Serializer.writeBoolean(output, bAdjustScale, false, new double[]{4.0});
    Serializer.writeObject(output, negPctFmtType, false, new double[]{4.0});
    Serializer.writeObject(output, posPctFmtType, false, new double[]{4.0});
    super.writeExternal(output);
  }
}
