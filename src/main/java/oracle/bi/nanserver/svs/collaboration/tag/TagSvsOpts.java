/*
 * Options for tag service calls. It serializes its own batchSize ahead of the inherited SvsOpts
 * fields, and reads them back in the same order.
 */
package oracle.bi.nanserver.svs.collaboration.tag;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Tag service options.
 */
@ClientModel
public class TagSvsOpts extends SvsOpts implements Externalizable
{
  /**
   * Defaults to 100; addRemoveTags in TagSvsImpl raises it to 100000 when it fetches existing
   * tags.
   */
  public int batchSize = 100;

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    batchSize = Serializer.readInt(in, false, new double[0]);
    // Reads the superclass fields after batchSize, matching writeExternal; swapping them would
    // misalign the stream.
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeInt(out, batchSize, false, new double[0]);
    super.writeExternal(out);
  }
}
