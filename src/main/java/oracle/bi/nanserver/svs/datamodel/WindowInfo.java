/*
 * Compares, hashes and serializes two public int fields, the start slice and the total number of
 * slices. equals and hashCode both use the pair, so instances with the same two values match in
 * hash-based collections, and the stream form is just the two ints in declaration order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Describes the range of the master's slices: the start slice and the total number of slices.
 */
@ClientModel
public class WindowInfo implements Externalizable {
    /**
     * Public and mutable; changing either field while the object is a HashMap key or in a HashSet
     * changes its hash.
     */
    public int masterStartSlice;
    public int masterTotalSlices;

    public WindowInfo(int masterStartSlice, int masterTotalSlices) {
        this.masterStartSlice = -1;
        this.masterTotalSlices = -1;
        this.masterStartSlice = masterStartSlice;
        this.masterTotalSlices = masterTotalSlices;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: start 2, total 5 gives 31*(31*1+2)+5 = 31*33+5 = 1028.
        result = prime * result + masterStartSlice;
        result = prime * result + masterTotalSlices;
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        // Exact class match, so an instance of a subclass is never equal to a plain WindowInfo.
        if (getClass() != obj.getClass())
            return false;

        WindowInfo other = (WindowInfo)obj;
        if (masterStartSlice != other.masterStartSlice)
            return false;

        if (masterTotalSlices != other.masterTotalSlices)
            return false;

        return true;
    }

    // empty constructor required by Externalizable
    public WindowInfo() {}

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    // interface Externalizable
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads the start slice then the total, the same order writeExternal writes them.
        masterStartSlice = Serializer.readInt(in, false);
        masterTotalSlices = Serializer.readInt(in, false);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeInt(out, masterStartSlice, false);
        Serializer.writeInt(out, masterTotalSlices, false);
    }
}
