/*
 * Carries a logon's outcome between processes: the two public fields travel through Serializer in
 * a fixed order, and equality compares both of them.
 */
package oracle.bi.nanserver.fwk.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

import oracle.bi.nanserver.fwk.connection.JBIPSConnection;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * What every login returns: the connection the client passes on later calls, and a status code
 * (set, for example, when the client's version is outdated).
 */
public class LoginResultBase implements Externalizable
{
    public JBIPSConnection connection;
    public String statusCode;

    /**
     * Reads in the same order writeExternal writes, connection first and then statusCode; swapping
     * either side would shift the values read.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        this.connection = Serializer.readObject(in, false, new double[0]);
        this.statusCode = Serializer.readObject(in, false, new double[0]);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeObject(out, this.connection, false, new double[0]);
        Serializer.writeObject(out, this.statusCode, false, new double[0]);
    }

    /**
     * The getClass check means a subclass instance never equals a plain LoginResultBase.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || obj.getClass() != getClass())
        {
            return false;
        }
        LoginResultBase other = (LoginResultBase) obj;
        // The connection comparison goes through JBIPSConnection.equals, which looks only at the
        // connection id, so differing session ids do not break equality.
        return Objects.equals(connection, other.connection) && Objects.equals(statusCode, other.statusCode);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(connection, statusCode);
    }
}
