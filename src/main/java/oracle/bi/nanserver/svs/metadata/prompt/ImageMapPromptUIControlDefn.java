package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Class to model metadata like the following. The beginning and ending "promptUIControl" tag
 * is handled by the super class.
 *
 * @example
 * <pre>
 * {@code
 * <promptUIControl type="ImageMapPromptUIControl"/>
 * }
 * </pre>
 */
@ClientModel
public class ImageMapPromptUIControlDefn extends PromptUIControlDefn implements Externalizable
{
    @Override
    public String toString(){
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
        // Adds no fields of its own, so the stream holds only what the superclass writes.
        super.readExternal( input );
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        super.writeExternal( output );
    }
}
