/*
 * Marks an action that fires an ADF event. It has no fields of its own, so its XML reading and
 * externalized state come wholly from ImplementationType, which creates it for the type name
 * "fireADFEventActionType".
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public class FireADFEventActionType extends ImplementationType implements Externalizable
{
  public FireADFEventActionType()
  {
    super();
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /************************************************
   * Implementation of Externalizable interface
   ************************************************/

  @Override
  public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
  {
    // Nothing of its own is written, so reading defers entirely to the superclass and stays in
    // step with writeExternal.
    super.readExternal( in );
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    super.writeExternal( out );
  }
}
