/*
 * Wraps a version id string with value equality and a plain-text form.
 */
package oracle.bi.nanserver.fwk.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * The version of a stored metadata object.
 */
public class Version implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String versionId;

    public Version()
    {
    }

    public Version(String versionId)
    {
        this.versionId = versionId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // getClass rather than instanceof keeps a subclass from equaling a plain Version.
        if (obj == null || obj.getClass() != getClass())
        {
            return false;
        }
        return Objects.equals(versionId, ((Version) obj).versionId);
    }

    @Override
    public int hashCode()
    {
        // Matches equals: every Version with a null versionId hashes to 0.
        return Objects.hashCode(versionId);
    }

    @Override
    public String toString()
    {
        // String.valueOf gives the text "null" for a null versionId instead of throwing.
        return String.valueOf(versionId);
    }
}
