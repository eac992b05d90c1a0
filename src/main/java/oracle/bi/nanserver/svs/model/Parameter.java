/*
 * Describes one parameter as a name, a metadata object path held in an ObjectIdTreeNode, a kind
 * from the Type enum, a data type and a list of values. All fields are public and mutable, with no
 * checks on what callers assign. equals and hashCode use all five fields, and writeExternal and
 * readExternal store them in one fixed order with no superclass state.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class Parameter implements Externalizable
{
    @ClientModel
    public static enum Type
    {
        GENERIC,
        PROMPT,
        VARIABLE
    };

    public NameDescr            name;
    /**
     * Equality on this field uses ObjectIdTreeNode's deep equals, so two parameters differ if any
     * node in their path trees differs.
     */
    public ObjectIdTreeNode     mdObjPath;
    public Type                 type;
    public TypeUtil.DataType    dataType;
    /**
     * Compared with List.equals, so the order of values matters and a null list is not equal to an
     * empty one.
     */
    public List<Object>         values;

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dataType == null) ? 0 : dataType.hashCode());
        result = prime * result + ((mdObjPath == null) ? 0 : mdObjPath.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + ((values == null) ? 0 : values.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Parameter other = (Parameter) obj;
        // Enum constants are singletons, so comparing them by identity is correct; the same holds
        // for type below.
        if (dataType != other.dataType)
        {
            return false;
        }
        if (mdObjPath == null)
        {
            if (other.mdObjPath != null)
            {
                return false;
            }
        }
        else if (!mdObjPath.equals(other.mdObjPath))
        {
            return false;
        }
        if (name == null)
        {
            if (other.name != null)
            {
                return false;
            }
        }
        else if (!name.equals(other.name))
        {
            return false;
        }
        if (type != other.type)
        {
            return false;
        }
        if (values == null)
        {
            if (other.values != null)
            {
                return false;
            }
        }
        else if (!values.equals(other.values))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString() 
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Reads dataType, mdObjPath, name, type and values; the order must match writeExternal
        // field for field.
        dataType = Serializer.readObject(in, false, new double[] {});
        mdObjPath = Serializer.readObject(in, false, new double[] {});
        name = Serializer.readObject(in, false, new double[] {});
        type = Serializer.readObject(in, false, new double[] {});
        values = Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.model.Parameter", "values", false, new double[] {});
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the fields in the order readExternal expects them; adding a field means changing
        // both methods the same way.
        Serializer.writeObject(out, dataType, false, new double[] {});
        Serializer.writeObject(out, mdObjPath, false, new double[] {});
        Serializer.writeObject(out, name, false, new double[] {});
        Serializer.writeObject(out, type, false, new double[] {});
        Serializer.writeObject(out, values, false, new double[] {});
    }
}
