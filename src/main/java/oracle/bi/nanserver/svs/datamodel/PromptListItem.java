/*
 * A prompt list entry: key and display values held through the inherited setters, plus an optional
 * current-value type from the nested enum. The key/display constructor leaves the type null, and
 * the type constructor leaves key and display unset. Externalization writes the type first and
 * then the superclass state, and readExternal reads them back in that same order.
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
 * Convenience class to hold the Data-Model for Filter Prompt Dropdowns
 */
@ClientModel
public class PromptListItem extends ListItem implements Externalizable
{

    ECurrentValueType currentValueType;

    @ClientModel
    public enum ECurrentValueType {
        DoubleValueCT,
        CustomGroupCT,
        HierachicalValueCT,
        SQLStatementCT
    };

    public PromptListItem(Object keyValue, Object displayValue)
    {
        setKeyValue(keyValue);
        setDisplayValue(displayValue);
    }

    public PromptListItem(ECurrentValueType aCurrentValueType)
    {
        currentValueType = aCurrentValueType;
    }

    /**
     * Returns null for items built from a key and display value unless setValueType was called.
     */
    public ECurrentValueType getVauleType()
    {
        return currentValueType;
    }

    public void setValueType(ECurrentValueType aCurrentValueType)
    {
        currentValueType = aCurrentValueType;
    }
    public PromptListItem(){}

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
      currentValueType =(ECurrentValueType) Serializer.readObject(input,false);
      super.readExternal(input);
    }

    @Override
    public void writeExternal(ObjectOutput o) throws IOException
    {
        Serializer.writeObject(o,currentValueType,false);
        super.writeExternal(o);
    }
}
