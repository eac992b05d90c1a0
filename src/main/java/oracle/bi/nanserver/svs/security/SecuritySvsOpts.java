/*
 * Security service options that add one flag, useREST (true unless changed), to SvsOpts. The
 * externalized form writes and reads this flag first, then the base options. Both sides pass the
 * array {4.2}, the same number as the field's ClientVersion annotation.
 */
package oracle.bi.nanserver.svs.security;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Options for the Security service
 * 
 *
 */

@ClientModel
public class SecuritySvsOpts extends SvsOpts implements Externalizable
{
  /**
	 * use REST for BI calls.
   */
  @ClientVersion(4.2)
  public boolean useREST = true;
  
  public String toString()
  {
    return ClassUtil.toStr(this);
  }
  
  @Override
	public void readExternal (ObjectInput in)
			 throws IOException, ClassNotFoundException
	{
		// Must mirror writeExternal: the flag comes before the base state, with the same
		// arguments.
		this.useREST = Serializer.readBoolean(in, false, new double[]{4.2});
		super.readExternal (in);
	}
	
  @Override
	public void writeExternal (ObjectOutput out) throws IOException
	{
		Serializer.writeBoolean(out, this.useREST, false, new double[]{4.2});
		super.writeExternal (out);
	}
}
