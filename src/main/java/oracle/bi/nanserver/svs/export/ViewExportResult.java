/*
 * Holds the result of one export: the output form and the content bytes. equals and hashCode
 * compare the bytes by content. Externalization writes the data and then the format, and reading
 * follows the same order.
 */
package oracle.bi.nanserver.svs.export;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Provides results information should an export be requested. 
 */
@ClientModel
public class ViewExportResult implements Externalizable
{
  /**
   * The output form.
   */
  public OutputForm         format;

  /**
   * The content encoded in the output form.
   */
  public byte[]             data;

  /**
   * Constructor for serialization (unmarshalling)
   */
  public ViewExportResult()
  {
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Arrays.hashCode hashes the bytes by content and returns 0 for a null array, so equal
    // contents give equal hashes, as equals requires.
    result = prime * result + Arrays.hashCode(data);
    result = prime * result + ((format == null) ? 0 : format.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    if(obj == null)
      return false;
    if(getClass() != obj.getClass())
      return false;
    ViewExportResult other = (ViewExportResult) obj;
    // Arrays.equals treats two null arrays as equal; the format is then compared by reference with
    // !=, not with equals.
    if(!Arrays.equals(data, other.data))
      return false;
    if(format != other.format)
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The byte array is read through readArrayObject with this class name and field name, and the
    // cast assumes the stream holds a byte array in that position.
    this.data = (byte[]) Serializer.readArrayObject(in, ViewExportResult.class.getName(), "data", false);
    this.format = (OutputForm) Serializer.readObject(in, false);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.data, false);
    Serializer.writeObject(out, this.format, false);
  }
}
