/*
 * A ProjectDefn subclass that adds no state: its constructors and Externalizable methods all
 * delegate to ProjectDefn, so its XML and stream form are exactly those of ProjectDefn.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
@ClientVersion(4.0)
public class ProjectDefnInternal extends ProjectDefn implements Externalizable
{

    public ProjectDefnInternal(){}
    
    public ProjectDefnInternal(String name, String descr)
    {
        super(name, descr);
    }

          
    public ProjectDefnInternal(String name)
    {
        super(name);
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }
    
    // ------------------------ Externalizable interface ------------------------

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Delegates entirely, so the stream layout is ProjectDefn's: the raw XML when written,
        // then the report state.
        super.readExternal(in);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        super.writeExternal(out);
    }

}
