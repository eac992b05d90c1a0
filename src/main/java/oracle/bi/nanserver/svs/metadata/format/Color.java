package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * A colour as given in the report XML (usually "#RRGGBB", sometimes "default" or empty).
 * The attribute text is kept as it is; readers decode it where they need the components.
 */
@ClientModel
public class Color implements Externalizable {
    public String value;

    public Color() {
    }

    public Color(String value) {
        this.value = value;
    }

    /**
     * The raw value, so writers can append a Color straight into an XML attribute.
     */
    @Override
    public String toString() {
        // May return null when no value was given.
        return value;
    }

    @Override
    public int hashCode() {
        // Hash and equality use the raw text, so "#ffffff" and "#FFFFFF" are different colours
        // here.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Color other = (Color) obj;
        return value == null ? other.value == null : value.equals(other.value);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.value = (String) Serializer.readObject(in, false);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.value, false);
    }
}
