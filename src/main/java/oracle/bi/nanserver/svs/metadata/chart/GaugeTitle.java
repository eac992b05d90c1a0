/*
 * Chart title used for gauges. It adds no fields to ChartTitle, so toString comes from
 * ClassUtil.toStr and both externalization methods just pass through to the superclass.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public class GaugeTitle extends ChartTitle implements Externalizable
{
  public GaugeTitle ()
  {
  }

  @Override
  public String toString () {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal (in);
  }

  @Override
  public void writeExternal (ObjectOutput out) throws IOException {
    super.writeExternal (out);
  }
}
