package oracle.bi.nanserver.svs.metadata.chart.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Reads only the separators and locale. With two fields the first is the separator spec and the
 * second is the locale.
 */
@ClientModel
@ClientVersion(3.0)
public class DefaultNumberFormat extends SimpleNumericFormatBase implements Externalizable {
  public DefaultNumberFormat(String aFormattedString) {
    super(aFormattedString);
  }

  @Override
  public void parse() {
    if (this.m_bFormattedString == null) {
      return;
    }

    String[] formatStringArray = m_bFormattedString.split(";");
    // Needs at least the separator field and the locale field, or nothing is parsed.
    if (formatStringArray.length < 2) {
      return;
    }

    this.extractSeparators(formatStringArray[0]);
    this.lLocale = this.getLocaleFromFormatString(m_bFormattedString);
  }

  /**
   * For serialization only
   */
  public DefaultNumberFormat() {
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
    // Adds no fields of its own, so the stream layout is just the base class layout.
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
    super.writeExternal(out);
  }
}
