/*
 * Holds no state: its externalized form is empty, both read and write do nothing, and toString
 * passes it to ClassUtil.toStr.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
public class DrillTarget implements Externalizable {

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    /**
     * Nothing to read, which matches the empty writeExternal.
     */
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    }

    public void writeExternal(ObjectOutput output) throws IOException {
    }
}
