package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * End point of the data result set edge
 *
 */
@ClientModel
@SuppressWarnings("serial")
public class Item extends DataModelElementImpl implements Externalizable
{
    
    /**
     * value collected at the extremity of the edge
     */
    private Map<CellProperty, Object> enumPropValueMap;
    private int extent;
    private int depth;
    private int startLayer;
    private int startSlice;
    private int index;

    /**
     * no-args constructor
     */
    public Item()
    {
        super();
        // EnumMap keeps the properties in CellProperty declaration order, so iteration and
        // serialization order are predictable.
        enumPropValueMap = new EnumMap<CellProperty, Object>( CellProperty.class);
    }

    /**
     * Constructor sets extent, depth, startLayer and startSlice.
     *  
     * @param extent
     * @param depth
     * @param sl
     * @param ss
     */
    public Item( int extent, int depth, int sl, int ss)
    {
        // Delegates to the no-args constructor so the property map is always created before the
        // fields are set.
        this();
        this.extent = extent;
        this.depth = depth;
        this.startLayer = sl;
        this.startSlice = ss;
    }
    
    public int getDepth()
    {
        return depth;
    }

    public void setDepth( int depth)
    {
        this.depth = depth;
    }

    public int getExtent()
    {
        return extent;
    }

    public void setExtent( int extent)
    {
        this.extent = extent;
    }

    public int getStartLayer()
    {
        return startLayer;
    }

    public void setStartLayer( int startLayer)
    {
        this.startLayer = startLayer;
    }

    public int getStartSlice()
    {
        return startSlice;
    }

    public void setStartSlice( int startSlice)
    {
        this.startSlice = startSlice;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex( int index)
    {
        this.index = index;
    }

    /**
     * Sets a {@link CellProperty} value into the property map and returns the previous value.
     *  
     * @param enumProperty
     * @param value
     * @return previous value or null
     */
    public Object setPropValue( CellProperty enumProperty, Object value)
    {
        return enumPropValueMap.put( enumProperty, value);
    }

    /**
     * The {@link CellProperty} property set on this Item.
     * 
     * @param enumProperty
     * @return value or null
     */
    public Object getPropValue( CellProperty enumProperty)
    {
        return enumPropValueMap.get( enumProperty);
    }

    /**
     * Obtains the {@link CellProperty#DEFAULT_VALUE} item.
     * 
     * @return value or null
     */
    @Override
    public Object getPropValue()
    {
        return getPropValue( CellProperty.DEFAULT_VALUE);   // convenience method
    }

    /**
     * All of the properties set on this Item.
     * 
     * @return mutable map.
     */
    public Map<CellProperty, Object> getPropEnumValues()
    {
        return enumPropValueMap;
    }
    
    /**
     * Hash code made up of properties in this class and in {@link oracle.bi.nanserver.svs.datamodel.DataModelElementImpl}).
     * 
     * @return code
     */
    @Override
    public int hashCode()
    {
        int prime = 31;

        // Includes the superclass hash to stay consistent with equals(), which also checks
        // super.equals first.
        int hash_code = super.hashCode();
        hash_code = prime * hash_code + depth;
        hash_code = prime * hash_code + (enumPropValueMap == null ? 0 : enumPropValueMap.hashCode());
        hash_code = prime * hash_code + extent;
        hash_code = prime * hash_code + index;
        hash_code = prime * hash_code + startLayer;
        hash_code = prime * hash_code + startSlice;
        
        return hash_code;
    }

    /**
     * Compares two Items with the properties from this class and from {@link oracle.bi.nanserver.svs.datamodel.DataModelElementImpl}.
     */
    @Override
    public boolean equals(Object obj)
    {
        if( this == obj)
        {
            return true;
        }

        // super.equals runs before the class check, so it must itself handle null and foreign
        // types, because obj.getClass() below would throw on null.
        if( ! super.equals(obj))
        {
            return false;
        }
        
        if( getClass() != obj.getClass())
        {
            return false;
        }

        Item other = (Item) obj;
        
        if( depth != other.depth)
        {
            return false;
        }

        if( enumPropValueMap == null)
        {
            if( other.enumPropValueMap != null)
            {
                return false;
            }
        }
        else if( ! enumPropValueMap.equals( other.enumPropValueMap))
        {
            return false;
        }

        if( extent != other.extent)
        {
            return false;
        }

        if( index != other.index)
        {
            return false;
        }

        if( startLayer != other.startLayer)
        {
            return false;
        }

        if( startSlice != other.startSlice)
        {
            return false;
        }

        return true;
    }

    /**
     * @see oracle.bi.nanserver.fwk.util.ClassUtil#toStr(Object)
     * @return string form of the object.
     */
    @Override
    public String toString()
    {
        return ClassUtil.toStr( this);
    }

    /**
     * Class de-serialization method.
     * 
     * @see Externalizable#readExternal(ObjectInput)
     */
    @Override
    @SuppressWarnings( {"unchecked", "hiding"})
    public void readExternal( ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Fields are read in the exact order writeExternal writes them: depth, map, extent, index,
        // startLayer, startSlice, then the superclass state. Reordering either side corrupts the
        // stream.
        depth = Serializer.readInt( in, false, new double[0]);
        enumPropValueMap = (Map<CellProperty, Object>) Serializer.readGenericObject( in, "oracle.bi.nanserver.svs.datamodel.Item", "enumPropValueMap", false, new double[0]);
        extent = Serializer.readInt( in, false, new double[0]);
        index = Serializer.readInt( in, false, new double[0]);
        startLayer = Serializer.readInt( in, false, new double[0]);
        startSlice = Serializer.readInt( in, false, new double[0]);

        super.readExternal( in);
    }

    /**
     * Class serialization method.
     * 
     * @see Externalizable#writeExternal(ObjectOutput)
     */
    @Override
    @SuppressWarnings( "hiding")
    public void writeExternal( ObjectOutput out) throws IOException
    {
        Serializer.writeInt( out, depth, false, new double[0]);
        Serializer.writeObject( out, enumPropValueMap, false, new double[0]);
        Serializer.writeInt( out, extent, false, new double[0]);
        Serializer.writeInt( out, index, false, new double[0]);
        Serializer.writeInt( out, startLayer, false, new double[0]);
        Serializer.writeInt( out, startSlice, false, new double[0]);

        super.writeExternal( out);
    }

}
