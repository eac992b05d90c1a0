/*
 * Holds the per-call query settings that a client sends to the query service, and serializes them
 * field by field with the framework Serializer before the inherited options.
 */
package oracle.bi.nanserver.svs.query;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class QuerySvsOpts extends SvsOpts implements Externalizable {

    /**
     * Default page size; the service accepts values up to 100000, and -1 asks for that cap.
     */
    public static final int BATCH_SIZE = 128;


    public boolean async = true;
    public int maxRowsPerPage = BATCH_SIZE;
    /**
     * Sent to the server inverted, as the refresh option: true here means refresh false.
     */
    public boolean useCache = true;
    public boolean presentationInfo = false;
    public String type;
    public String outputFormat;
    /**
     * When set, a valid-values request continues the earlier query with this ID instead of running
     * a new one.
     */
    public String correlationId;

    /**
     * Externalizable needs a public no-argument constructor to rebuild the object before
     * readExternal fills it.
     */
    public QuerySvsOpts() {
        super();
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput oi) throws IOException,
            ClassNotFoundException {
        // The read order must mirror writeExternal exactly, with the superclass state last on both
        // sides.
        async = Serializer.readBoolean(oi, false, new double[0]);
        correlationId = (String) Serializer.readObject(oi, false, new double[0]);
        maxRowsPerPage = Serializer.readInt(oi, false, new double[0]);
        outputFormat = (String) Serializer.readObject(oi, false, new double[0]);
        presentationInfo = Serializer.readBoolean(oi, false, new double[0]);
        type = (String) Serializer.readObject(oi, false, new double[0]);
        useCache = Serializer.readBoolean(oi, false, new double[0]);
        super.readExternal(oi);        
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException {
        Serializer.writeBoolean(oo, async, false, new double[0]);
        Serializer.writeObject(oo, correlationId, false, new double[0]);
        Serializer.writeInt(oo, maxRowsPerPage, false, new double[0]);
        Serializer.writeObject(oo, outputFormat, false, new double[0]);
        Serializer.writeBoolean(oo, presentationInfo, false, new double[0]);
        Serializer.writeObject(oo, type, false, new double[0]);
        Serializer.writeBoolean(oo, useCache, false, new double[0]);
        super.writeExternal(oo);        
    }
}
