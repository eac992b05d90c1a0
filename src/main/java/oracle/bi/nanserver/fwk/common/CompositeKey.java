package oracle.bi.nanserver.fwk.common;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A map key made of several components, equal to another key with the same components in the same order.
 */
public class CompositeKey implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Object[] keys;

    public CompositeKey(Object... keys)
    {
        // The array is kept as passed, not copied. Changing it after the key is in a map changes
        // the key's hash, and the map can no longer find the entry.
        this.keys = keys;
    }

    public Object[] getKeys()
    {
        return keys;
    }

    /**
     * @return true if the key has no components
     */
    public boolean isNull()
    {
        // new CompositeKey() and new CompositeKey((Object[]) null) both count as null keys.
        return keys == null || keys.length == 0;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof CompositeKey))
        {
            return false;
        }
        // Components are compared with equals. A component that is itself an array matches only
        // the same array instance.
        return Arrays.equals(keys, ((CompositeKey) obj).keys);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(keys);
    }

    @Override
    public String toString()
    {
        return Arrays.toString(keys);
    }
}
