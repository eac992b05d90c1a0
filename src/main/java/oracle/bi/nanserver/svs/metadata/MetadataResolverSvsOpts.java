/*
 * Carries the two switches for MetadataResolverSvs report resolution; their defaults, views
 * resolved and presentation metadata not populated, are also what the resolver uses when no
 * options object is passed. Both are streamed ahead of the SvsOpts base fields, so readExternal
 * must read them in the same order writeExternal writes them.
 */
package oracle.bi.nanserver.svs.metadata;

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
 * A class to represent options for {@link MetadataResolverSvs} methods.
 */
@ClientModel
public class MetadataResolverSvsOpts extends SvsOpts
implements Externalizable
{
    /**
     * Default: "true"; if "true", default views are also resolved
     */
    public boolean resolveViews = true;

    /**
     * Default: "false"; if "true", presentation metadata is also populated
     */
    @ClientVersion(1.2)
    public boolean populatePresentationMetadata = false;

    // Default constructor
    public MetadataResolverSvsOpts()
    {}

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Read with the same 1.2 version value that its @ClientVersion carries and that
        // writeExternal passes when writing it.
        populatePresentationMetadata = Serializer.readBoolean(in, false, 1.2d);
        resolveViews = Serializer.readBoolean(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeBoolean(out, populatePresentationMetadata, false, 1.2d);
        Serializer.writeBoolean(out, resolveViews, false);
        super.writeExternal(out);
    }
}
