/*
 * Holds the server-side state of one filter control. readFromStream reads the control's XML
 * definition from a SAW protocol stream, keeps the raw text and parses it into a
 * ColumnFilterControlDefn. The label, runtime data and range getters read from that parsed
 * definition and return null until it exists. setValidValues attaches the listing of values and
 * derives the last-window flag from it. The five fields feed equals and hashCode, and the
 * Externalizable methods write and read them in one fixed order before the superclass state.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.datamodel.DataModelImpl;
import oracle.bi.nanserver.svs.datamodel.DataModelType;
import oracle.bi.nanserver.svs.metadata.filtercontrol.ColumnFilterControlDefn;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterControlRuntimeDataDefn;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterControlSourceDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
@ClientModelAlias("FilterControlListDataModel")
@ClientVersion(value = 2.0)
public class FilterControlDataModelImpl extends DataModelImpl implements FilterControlDataModel,
                                                                         Externalizable
{
    /*******************************************************************************************
     * Fields 
     *******************************************************************************************/

    private static final long                 serialVersionUID    = -1740793002291023607L;
    private static Logger                     logger              = 
        Logger.getLogger(FilterControlDataModelImpl.class.getPackage().getName());
    /**
     * Raw XML text last read by readFromStream; it is kept next to the parsed definition and
     * counts in equality and serialization.
     */
    private String                            runtimeData;
    /**
     * Starts true, and in the code here it changes only when readExternal restores it.
     */
    private boolean                           isConstrained       = true;
    /**
     * True means no further window of valid values is available; every call to setValidValues
     * overwrites it.
     */
    private boolean                           isLastWindow        = true;
    /**
     * Parsed form of runtimeData. It is null until readFromStream or readExternal sets it, and
     * every getter backed by the definition returns null while it is null.
     */
    private ColumnFilterControlDefn           runtimeFilterControlDefn     = null;
    private CubeDataModel                     validValues         = null;


    /*******************************************************************************************
     * Methods
     *******************************************************************************************/
    public Caption getLabel()
    {
        if (this.runtimeFilterControlDefn != null)
        {
            return this.runtimeFilterControlDefn.getLabel();
        } else
            return null;
    }

    /**
     * Returns the runtime data object held inside the parsed definition, not the raw runtimeData
     * string.
     */
    @Override
    public FilterControlRuntimeDataDefn getRuntimeData()
    {
        if (this.runtimeFilterControlDefn != null)
        {
            return this.runtimeFilterControlDefn.getRuntimeData();
        } else
        {
            return null;
        }
    }

    private void setRuntimeData(String runtimeData)
    {
        this.runtimeData = runtimeData;
    }

    @Override
    public void setIsLastWindow(boolean isLastWindow)
    {
        this.isLastWindow = isLastWindow;
    }

    @Override
    public boolean isLastWindow()
    {
        return isLastWindow;
    }
    
    @Override
    public boolean isConstrained()
    {
        return isConstrained;
    }

    public void readFromStream(InputStream stream) throws Exception
    {
        // The text must be stored before parsing, because fromXML is passed the field rather than
        // the value just read. A failure in the read or the parse propagates as an exception; if
        // fromXML is what failed, the new unparsed definition is already assigned.
        this.setRuntimeData(SAWProtocol.readLongStringUTF8(stream));
        this.runtimeFilterControlDefn= new ColumnFilterControlDefn();
        this.runtimeFilterControlDefn.fromXML(runtimeData);
    }

    @Override
    public CubeDataModel getValidValues()
    {
        return validValues;
    }

    /**
     * A CubeDataModel replaces the current values, and a model of type NOROWS clears them; null or
     * any other model type leaves the earlier values in place. The last-window flag then follows
     * whatever is held: a cube reporting isLastWindow() false leaves the flag false, while holding
     * no values forces it true.
     */
    public void setValidValues(DataModel model)
    {
        if (model instanceof CubeDataModel)
        {
            validValues = (CubeDataModel)model;
        }
        else if (model != null && model.getType() == DataModelType.NOROWS)
        {
            validValues = null;
            logger.info("Filter control has no valid values!");
        }
        
        if (validValues != null)
        {
            setIsLastWindow(validValues.isLastWindow());
        }
        else
        {
            // without valid values there is nothing more to fetch
            setIsLastWindow(true);
        }
    }


    @Override
    public String getRangeLowLimit()
    {
        // Goes through the parsed definition to its filter control source; a missing definition or
        // a missing source yields null instead of an exception.
        FilterControlSourceDefn filterControlSource= (this.runtimeFilterControlDefn!= null ? this.runtimeFilterControlDefn.getFilterControlSource() : null);
        return (filterControlSource!= null ? filterControlSource.getRangeLowLimit() : null);
    }

    @Override
    public String getRangeHighLimit()
    {
        // Takes the same null-tolerant path as getRangeLowLimit, ending at the high limit.
        FilterControlSourceDefn filterControlSource= (this.runtimeFilterControlDefn!= null ? this.runtimeFilterControlDefn.getFilterControlSource() : null);
        return (filterControlSource!= null ? filterControlSource.getRangeHighLimit() : null);
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and folds in the same fields that equals compares; 1231
        // and 1237 are the values Boolean.hashCode gives for true and false.
        int result = super.hashCode();
        result = prime * result + (this.isConstrained ? 1231 : 1237);
        result = prime * result + (this.isLastWindow ? 1231 : 1237);
        result = prime * result + ((this.runtimeData == null) ? 0 : this.runtimeData.hashCode());
        result = prime * result + ((this.runtimeFilterControlDefn == null) ? 0 : this.runtimeFilterControlDefn.hashCode());
        result = prime * result + ((this.validValues == null) ? 0 : this.validValues.hashCode());
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // The superclass state must match before the fields here are compared. The getClass test
        // below keeps subclass instances from ever equalling this class.
        if (!super.equals(other))
        {
            return false;
        }
        if (getClass() != other.getClass())
        {
            return false;
        }
        FilterControlDataModelImpl castedOther = (FilterControlDataModelImpl) other;		
        
        if  (this.isConstrained!= castedOther.isConstrained)
        {
            return false;
        }		

        if  (this.isLastWindow!= castedOther.isLastWindow)
        {
            return false;
        }		
        
        if (this.runtimeData == null)
        {
            if (castedOther.runtimeData != null)
            {
                return false;
            }
        } else if (!this.runtimeData.equals(castedOther.runtimeData))
        {
            return false;
        }
        
        if (this.runtimeFilterControlDefn == null)
        {
            if ( castedOther.runtimeFilterControlDefn != null)
            {
                return false;
            }
        } else if (!this.runtimeFilterControlDefn.equals(castedOther.runtimeFilterControlDefn))
        {
            return false;
        }
        
        if (this.validValues == null)
        {
            if ( castedOther.validValues != null)
            {
                return false;
            }
        } else if (!this.validValues.equals(castedOther.validValues))
        {
            return false;
        }
        return true;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }
    
    /**
     * @see Externalizable#readExternal(ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Fields must be read in exactly the order writeExternal writes them, with the superclass
        // state last.
        this.isConstrained= Serializer.readBoolean(in, false);
        this.isLastWindow= Serializer.readBoolean(in, false);
        this.runtimeData= Serializer.readObject(in, false);
        this.runtimeFilterControlDefn= Serializer.readObject(in, false);
        this.validValues= Serializer.readObject(in, false);
        super.readExternal(in);
    }

    /**
     * @see Externalizable#writeExternal(ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // For clients below version 2.0 the fields here are skipped and only the superclass state
        // is written, whereas readExternal always reads these fields first.
        if (VersionUtil.isSupportedByClient(null, 2.0))
        {
            Serializer.writeBoolean(out, this.isConstrained, false);
            Serializer.writeBoolean(out, this.isLastWindow, false);
            Serializer.writeObject(out, this.runtimeData, false);
            Serializer.writeObject(out, this.runtimeFilterControlDefn, false);
            Serializer.writeObject(out, this.validValues, false);
        }
        super.writeExternal(out);
    }

}
