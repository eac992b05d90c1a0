package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Abstract class to model an object property that is readable or writable
 * An object property is a piece of META data on an object. Examples include 
 * version or name. A property spec defines the read-and-write entry points for any 
 * property on an object. They also define the following optional metadata for 
 * property specs
 *  UI Field Input Type
 *  Source of information to UI
 *  Validation of input  
 *  Other formatting information
 * 
 */


@ClientModel
public abstract class PropertySpec extends AbstractXMLizable2<PropertySpec> implements Externalizable
{
    /**
     * Logger named after this package, shared by all subclasses.
     */
    protected static final Logger logger = Logger.getLogger(PropertySpec.class.getPackage().getName());
       
    protected String id;
    
    protected PropertySpec()
    {
    }

    protected PropertySpec(String id)
    {
        this.id = id;
    }    
       
    /**
     * getId - The unique identifier for this property spec
     * @return unique identifier for the property
     */
    public String getId()
    {
       return id;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // The superclass state is included, so two specs with the same id but different inherited
        // state hash differently.
        int result = super.hashCode();
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Relies on the superclass equality to reject null before getClass is called.
        if (!super.equals(obj))
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        PropertySpec other = (PropertySpec) obj;
        if (id == null)
        {
            if (other.id != null)
            {
                return false;
            }
        }
        else if (!id.equals(other.id))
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
        // The id is read before the superclass state, matching writeExternal; subclasses that add
        // fields must keep a consistent order on both sides.
        id = Serializer.readObject(in, false, new double[] {});
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeObject(out, this.id, false, new double[] {});
        super.writeExternal(out);
    }
}
