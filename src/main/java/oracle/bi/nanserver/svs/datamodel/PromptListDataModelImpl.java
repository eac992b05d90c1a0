/*
 * Holds the data that a list or dropdown prompt needs: its index, whether it is constrained and by
 * which indices, its items with their selection, the runtime query data and a JSON string.
 * readFromStream fills these from a binary server stream in a fixed field order, adding items
 * through the inherited addItem and recording the positions of selected ones. readExternal and
 * writeExternal move the same fields in matching order before handing off to the superclass, so
 * the two methods must change together. isLastWindow starts true until a caller sets it.
 */
package oracle.bi.nanserver.svs.datamodel;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.saw.DeserializerTypes;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;

/**
 * PromptListDataModelImpl represents the list data model of a prompt.
 * The PromptListItems are read from the server stream in readFromStream.
 */
@ClientModel
@ClientModelAlias("PromptListDataModel")
public class PromptListDataModelImpl extends ListDataModelImpl implements PromptListDataModel, Externalizable
{

    private String runtimeData;
    private boolean isLastWindow = true;
    private int promptIndexID;
    private boolean isConstrained = false;
    /**
     * Filled only by readFromStream; while empty, getConstrainedByIndex reports null instead of
     * the list.
     */
    private List<Integer> constrainedByIndices = new ArrayList<Integer>();

    /**
     * Serialized with a 4.0 version argument in writeExternal and readExternal, matching this tag.
     */
    @ClientVersion(4.0)
    private String promptJSONString;

    public String getRuntimeData()
    {
        return runtimeData;
    }

    private void setRuntimeData(String runtimeData)
    {
        this.runtimeData = runtimeData;
    }

    /**
     * Forwards to setIsLastWindow, so both setter names update the same flag.
     */
    @Deprecated
    public void setIsLastPage(boolean isLastPage)
    {
        setIsLastWindow(isLastPage);
    }

    public void setIsLastWindow(boolean isLast)
    {
        isLastWindow = isLast;
    }

    @Deprecated
    @Override
    public boolean isLastDataPage()
    {
        return isLastWindow();
    }

    @Override
    public boolean isLastWindow()
    {
        return isLastWindow;
    }

    public int getPromptIndexID()
    {
        return promptIndexID;
    }

    public void setPromptIndexID(int promptIndex)
    {
        promptIndexID = promptIndex;
    }
    private void setIsConstrained(boolean isConstrained)
    {
        this.isConstrained = isConstrained;

    }

    public boolean isConstrained()
    {
        return this.isConstrained;
    }

    public List<Integer> getConstrainedByIndex()
    {
        // Callers get null both before any read and when the stream carried no constraining
        // indices.
        if(constrainedByIndices == null || constrainedByIndices.size() == 0)
            return null;
        else
            return this.constrainedByIndices;
    }

    public String getPromptJSON()
    {
        return this.promptJSONString;
    }

    public void setPromptJSON(String jsonString)
    {
        this.promptJSONString = jsonString;
    }

    /**
     * Fields must be read in exactly the order the stream sends them, since every read advances
     * the shared stream. constrainedByIndices is appended to and never cleared, so a second call
     * keeps the indices from the first.
     */
    public void readFromStream(InputStream in) throws Exception
    {

        int intPromptIdx = SAWProtocol.readInt(in);
        promptIndexID = intPromptIdx;
        // A single byte where only 1 means constrained; any other value, including -1 at end of
        // stream, leaves the prompt unconstrained. The count and indices follow only when a second
        // byte is also 1.
        int intIsConstrained = in.read();
        this.setIsConstrained(intIsConstrained == 1);
        if(intIsConstrained == 1)
        {
            int isConstrainedByIndex = in.read();
            if(isConstrainedByIndex == 1)
            {
                int size = SAWProtocol.readInt(in);
                for(int j = 0; j < size; j++)
                {
                    int temp = SAWProtocol.readInt(in);
                    Integer constIndex = temp;
                    constrainedByIndices.add(constIndex);
                }
            }
        }
        int numItems = SAWProtocol.readInt(in);
        List<Integer> selectedIndices = new ArrayList<Integer>();
        // When find returns null for an SQL type code, the data type stays UNKNOWN instead of
        // failing.
        int sqlType = SAWProtocol.readInt(in);
        // adapt the dataType to the  SQLtype!
        DeserializerTypes.SQLDataType sqlDataType = DeserializerTypes.SQLDataType.find(sqlType);
        //Converting the SQLTypes returned by the server to the one used by Presentation tier.
        TypeUtil.DataType dataType = TypeUtil.DataType.UNKNOWN;
        if(sqlDataType != null)
            dataType = sqlDataType.getDataType();

        setDataType(dataType);
        // Each item is a key flag, an optional key, a value flag, an optional value and a selected
        // flag; an absent key or value becomes an empty string. For example, a selected flag of 1
        // on the third item adds 2 to selectedIndices.
        for(int i = 0; i < numItems; i++)
        {
            int hasNextKey = SAWProtocol.readInt(in);
            String innerKey = "";

            if(hasNextKey == 1)
            {
                innerKey = SAWServicesHelper.readLongStringUTF8(in);
            }
            int hasNextVal = SAWProtocol.readInt(in);
            String innerValue = "";
            if(hasNextVal == 1)
            {
                innerValue = SAWServicesHelper.readLongStringUTF8(in);
            }
            // Creating a ListItem here!
            PromptListItem prItm = new PromptListItem(innerKey, innerValue);
            addItem(prItm);
            // Check if the index is in selected Info!
            int itmInSelectedInfo = SAWProtocol.readInt(in);
            if(itmInSelectedInfo == 1)
            {
                selectedIndices.add(i); // Make a note of the item.

            }

        }
        // Indices are item positions in this read, counted from 0.
        setSelectedIndices(selectedIndices);
        // The runtime data and then the JSON string close the record, both as long UTF-8 strings.
        String runtimeQueryParam = SAWProtocol.readLongStringUTF8(in);
        setRuntimeData(runtimeQueryParam);

        // Set the JSON String also.
        promptJSONString = SAWProtocol.readLongStringUTF8(in);

    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput i) throws IOException, ClassNotFoundException
    {
      // This order (constraints, the two flags, index, JSON, runtime data, then superclass state)
      // must match writeExternal exactly.
      constrainedByIndices = (java.util.List<java.lang.Integer>) Serializer.readGenericObject(i, "oracle.bi.nanserver.svs.datamodel.PromptListDataModelImpl","constrainedByIndices",false);
      isConstrained = Serializer.readBoolean(i,false);
      isLastWindow = Serializer.readBoolean(i,false);
      promptIndexID = Serializer.readInt(i,false);
      promptJSONString = (String) Serializer.readObject(i,false,4.0);
      runtimeData = (String) Serializer.readObject(i,false);
      super.readExternal(i);
    }

    @Override
    public void writeExternal(ObjectOutput o) throws IOException
    {
        Serializer.writeObject(o,constrainedByIndices,false);
        Serializer.writeBoolean(o,isConstrained,false);
        Serializer.writeBoolean(o,isLastWindow,false);
        Serializer.writeInt(o,promptIndexID,false);
        Serializer.writeObject(o,promptJSONString,false,4.0);
        Serializer.writeObject(o,runtimeData,false);
        super.writeExternal(o);
    }
}
