package oracle.bi.nanserver.svs.metadata.chart.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Uses the base parse unchanged. It adds no state, so serialization just passes through to the
 * base class.
 */
@ClientModel
public class SimpleNumberFormat extends SimpleNumericFormatBase implements Externalizable {
  public SimpleNumberFormat(String aFormattedString) {
    super(aFormattedString);
  }

  @Override
  public void parse() {
    super.parse();
  }

  /**
   * For serialization only
   */
  public SimpleNumberFormat() {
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
