/*
 * Models one slice on an edge: its index, one Item per layer in the order added, and an enum-keyed
 * property map. getItem rethrows an out-of-range layer with the layer number in the message. The
 * nested SliceProperty enum registers each constant in a static map from its numeric value so find
 * can turn a number back into a constant. equals and hashCode cover the properties, index and
 * items on top of the superclass; externalization writes those three fields in a fixed order
 * before the superclass state.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class Slice extends DataModelElementImpl implements Externalizable
{


    private Map<SliceProperty, Object> enumPropValueMap;

    private int index;//slice index on edge

    /**
     * A list position is the layer number, so items must be added from layer 0 upward.
     */
    private List<Item> items;
    public Slice(int index)
    {
        this.enumPropValueMap = new EnumMap<SliceProperty, Object>(SliceProperty.class);
        this.items = new ArrayList<Item>();
        this.index = index;
    }

    public void addItem(Item item)
    {
        items.add(item);
    }

    /**
     * A negative or too-large layer raises IndexOutOfBoundsException whose message names the
     * layer.
     */
    public Item getItem(int layer)
    {
        try
        {
            return items.get(layer);
        }
        catch(IndexOutOfBoundsException aEx)
        {
            throw new IndexOutOfBoundsException("Invalid Slice Item Layer Number: " + layer);
        }
    }

    public int getIndex()
    {
        return index;
    }

    public List<Item> getItems()
    {
        return items;
    }

    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Returns the value previously stored for this property, or null if there was none.
     */
    public Object setPropValue(SliceProperty prop, Object value)
    {
        return enumPropValueMap.put(prop, value);
    }

    public Object getPropValue(SliceProperty prop)
    {
        return enumPropValueMap.get(prop);
    }
    
    /**
     * The no-argument form reads the SLICE_DEFAULT_VALUE entry.
     */
    @Override
    public Object getPropValue()
    {
        return getPropValue(SliceProperty.SLICE_DEFAULT_VALUE);
    }
    
    @ClientModel
    public enum SliceProperty
    {
        /**
         * The default value of the slice.
         */
        SLICE_DEFAULT_VALUE(21, CellProperty.DEFAULT_VALUE.getPropertyKey()),
        /**
         * Representing the formatting property of slice.
         */
        FORMAT_SPEC_ID(23,"formatSpecId");        
        
        private final int value;
        private final String strValue; 
        /**
         * Created lazily in addToValueMap because enum constants are constructed before static
         * fields are initialized; the field has no initializer, so the entries added during
         * construction are not overwritten afterwards.
         */
        private static Map<Integer, SliceProperty> valueMap;

        private SliceProperty(int v, String strVal)
        {
            value = v;
            strValue = strVal;
            addToValueMap();
        }

        private void addToValueMap()
        {
            if(valueMap == null){
                valueMap = new HashMap<Integer, SliceProperty>(2); // Currently we have only two Slice Properties
            }
            valueMap.put(value, this); 
        }
        
        public int getValue()
        {
            return value;
        }

        /**
         * For example, find(23) returns FORMAT_SPEC_ID; a number with no constant throws
         * IllegalArgumentException.
         */
        public static SliceProperty find(int value)
        {
            SliceProperty result = valueMap.get(value);
            if(result != null)
            {
                return result;
            }
            throw new IllegalArgumentException("Invalid slice property: " + value);
        }

        /**
         * Gives the numeric value as text, e.g. "21" for SLICE_DEFAULT_VALUE; getPropertyKeyStr
         * gives the second constructor argument instead.
         */
        public String getPropertyKey()
        {
            return Integer.toString(value);
        }
        
        public String getPropertyKeyStr()
        {
            return strValue;
        }
    }

    /**
     * Returns the map held by this slice, so changes made through it change the slice.
     */
    public Map<SliceProperty, Object> getPropEnumValues()
    {
        return enumPropValueMap;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((enumPropValueMap == null) ? 0 : enumPropValueMap.hashCode());
        result = prime * result + index;
        result = prime * result + ((items == null) ? 0 : items.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!super.equals(obj))
            return false;
        if(getClass() != obj.getClass())
            return false;
        Slice other = (Slice)obj;
        if(enumPropValueMap == null)
        {
            if(other.enumPropValueMap != null)
                return false;
        }
        else if(!enumPropValueMap.equals(other.enumPropValueMap))
            return false;
        if(index != other.index)
            return false;
        if(items == null)
        {
            if(other.items != null)
                return false;
        }
        else if(!items.equals(other.items))
            return false;
        return true;
    }
    /**
     * Leaves every field null until readExternal fills them; hashCode and equals allow for the
     * null case.
     */
    public Slice(){}
    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }
    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
       // Reads in the same order writeExternal writes: properties, index, items, then superclass
       // state.
       this.enumPropValueMap = (Map<Slice.SliceProperty,java.lang.Object>) Serializer.readGenericObject(input,"oracle.bi.nanserver.svs.datamodel.Slice","enumPropValueMap",false);
       this.index = Serializer.readInt(input,false);
       this.items = (java.util.List<oracle.bi.nanserver.svs.datamodel.Item>) Serializer.readGenericObject(input,"oracle.bi.nanserver.svs.datamodel.Slice","items",false);
       super.readExternal(input);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        Serializer.writeObject(output,enumPropValueMap,false);
        Serializer.writeInt(output,this.index,false);
        Serializer.writeObject(output,items,false);
        super.writeExternal(output);
    }

}
