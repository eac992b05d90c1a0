/*
 * Marks a BPEL process invocation, which ImplementationType creates for the type name
 * "invokeBPELProcessActionType". It adds no fields, so its XML handling and externalized state are
 * those of InvokeWebServiceActionType.
 */
package oracle.bi.nanserver.svs.metadata.actions.impltype;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public class InvokeBPELProcessActionType extends InvokeWebServiceActionType implements Externalizable
{
  public InvokeBPELProcessActionType()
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
    // Pure delegation keeps the stream layout identical to that of InvokeWebServiceActionType.
    super.readExternal( in );
  }

  @Override
  public void writeExternal( ObjectOutput out ) throws IOException
  {
    super.writeExternal( out );
  }
}
