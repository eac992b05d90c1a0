/*
 * Option type for the interaction service that adds no fields to DataModelSvsOpts. Externalization
 * only delegates to the superclass, so its serialized form is the parent's, and toString is
 * produced by ClassUtil.toStr. The implementation passes these options into SAWDataModelSvsOpts on
 * each request.
 */
package oracle.bi.nanserver.svs.interaction;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts;

/**
 * InteractionSvsOpts Model
 * 
 * Options for InteractionSvs Service.
 * 
 */
@ClientModel()
@SuppressWarnings("unchecked")
public class InteractionSvsOpts extends DataModelSvsOpts implements Externalizable
{

    public InteractionSvsOpts()
    {
        super();
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
        super.readExternal(input);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        super.writeExternal(output);
    }

}
