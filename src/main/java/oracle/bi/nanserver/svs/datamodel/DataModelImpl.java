/*
 * Holds the identity and outcome of one data model: model, du, state and view ids, a view type
 * kept in step with its extensible form, a metadata timestamp, a DataModelType and optional XML.
 * Status, messages and invocation errors are not stored here but delegated to an owned
 * AsyncInvocResult, which the constructor marks COMPLETE. getResult returns the model itself, and
 * printDataModel walks nested DataModelList children recursively into one shared buffer.
 * Externalization writes this class's fields in a fixed order and then the superclass state, and
 * readExternal must consume them in exactly that order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.AsyncInvocResult;
import oracle.bi.nanserver.fwk.service.AsyncInvocResultImpl;
import oracle.bi.nanserver.fwk.service.AsyncInvocResultStatus;
import oracle.bi.nanserver.fwk.service.InvocError;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

/**
 * Implementation of <code>DataModel</code>.<br>
 * <b>NOTE: For internal use only</b>
 */
@ClientModel
@ClientModelAlias("DataModel")
public class DataModelImpl
  extends AbstractXMLizable<DataModel>
  implements DataModel, Externalizable
{
  /**
   * One logger per package name, shared by every instance and subclass.
   */
  protected static final Logger logger = Logger.getLogger(DataModelImpl.class.getPackage().getName());

  protected String modelId;
  /**
   * Kept consistent with viewExtensibleType: each of the two setters updates both fields.
   */
  private MetadataObjDefn.Type viewType;

  @ClientVersion(2.0)
  private MetadataObjDefn.ExtensibleType viewExtensibleType;

  protected String duId;
  protected String stateId;
  protected String viewId;
  /**
   * Backs every status, error and message accessor below; it is created eagerly so those delegates
   * have a target before any setter runs.
   */
  protected AsyncInvocResult invocResult = new AsyncInvocResultImpl();

  protected long metadataTimeStamp;

  /**
   * Starts as DEFAULT, so a new instance reports isEmpty() as false.
   */
  protected DataModelType type = DataModelType.DEFAULT;

  @ClientVersion(2.0)
  protected String dataModelXml;

  /**
   * Constructor.
   */
  protected DataModelImpl()
  {
    super();
    // A freshly built model is treated as finished until a caller sets another status.
    this.invocResult.setStatus(AsyncInvocResultStatus.COMPLETE);
  }

  /**
   * Emptiness is judged only by the type marker, not by any row content: true exactly when type is
   * NOROWS.
   */
  @Override
  public boolean isEmpty()
  {
    // for now
    return (type == DataModelType.NOROWS);
  }

  @Override
  public void setStatus(AsyncInvocResultStatus status)
  {
    this.invocResult.setStatus(status);
  }

  // ********************
  // * AsyncInvoc Methods *
  // ********************

  @Override
  public AsyncInvocResultStatus getStatus()
  {
    return this.invocResult.getStatus();
  }

  // GETTERS
  @Override
  public String getModelId()
  {
    return modelId;
  }

  // ****************
  // * View/State Methods *
  // ****************

  // SETTERS
  @Override
  public void setModelId(String value)
  {
    modelId = value;
  }

  @Override
  public String getDuId()
  {
    return duId;
  }

  @Override
  public void setDuId(String param)
  {
    this.duId = param;
  }

  @Override
  public String getStateId()
  {
    return stateId;
  }

  @Override
  public String getViewId()
  {
    return viewId;
  }

  @Override
  public void setStateId(String value)
  {
    stateId = value;
  }

  @Override
  public void setViewId(String value)
  {
    viewId = value;
  }

  @Override
  public Object getResult()
  {
    // The model is its own asynchronous result, so callers of the AsyncInvocResult contract
    // receive this instance.
    return this;
  }

  @Override
  public void setResult(Object param)
  {
    // The result is fixed to this object, so replacing it is rejected outright.
    throw new UnsupportedOperationException("DataModel::setResult() invalid");
  }

  // ***************
  // * OTHER Methods *
  // ***************

  @Override
  public MetadataObjDefn.Type getViewType()
  {
    return viewType;
  }

  @Override
  public void setViewType(MetadataObjDefn.Type param)
  {
    // A null argument is ignored, leaving both view type fields unchanged rather than clearing
    // only one of them.
    if (param == null)
      return;

    this.viewType = param;
    // Deriving the extensible form here keeps getViewExtensibleType in agreement with the plain
    // type.
    this.viewExtensibleType = MetadataObjDefn.ExtensibleType.typeToExtensibleType(param);
  }

  @Override
  public MetadataObjDefn.ExtensibleType getViewExtensibleType()
  {
    return this.viewExtensibleType;
  }

  @Override
  public void setViewExtensibleType(MetadataObjDefn.ExtensibleType param)
  {
    // As in setViewType, null is ignored so the two fields never disagree.
    if (param == null)
      return;
    
    this.viewExtensibleType = param;
    this.viewType = param.toType();
  }

  @Override
  public void setTimeStamp(long metadataTimeStamp)
  {
    this.metadataTimeStamp = metadataTimeStamp;
  }

  @Override
  public long getTimeStamp()
  {
    return metadataTimeStamp;
  }

  @Override
  public DataModelType getType()
  {
    return type;
  }

  @Override
  public void setType(DataModelType type)
  {
    this.type = type;
  }

  @Override
  public String getErrorCode()
  {
    return this.invocResult.getErrorCode();
  }

  @Override
  public String getErrorCodeMessage()
  {
    return this.invocResult.getErrorCodeMessage();
  }

  @Override
  public String getErrorDetails()
  {
    return this.invocResult.getErrorDetails();
  }

  @Override
  public String getMessage()
  {
    return this.invocResult.getMessage();
  }

  @Override
  public void setErrorCodeAndMessage(String errorCode,
                                     String errorCodeMsg)
  {
    this.invocResult.setErrorCodeAndMessage(errorCode, errorCodeMsg);
  }

  @Override
  public void setErrorDetails(String message)
  {
    this.invocResult.setErrorDetails(message);
  }

  @Override
  public void setMessage(String message)
  {
    this.invocResult.setMessage(message);
  }

  @Override
  public boolean isError()
  {
    return this.invocResult.isError();
  }

  /**
   * Copy all attributes except params to the argument
   * @param dm target DataModel
   */
  @Override
  public void copyAttributes(DataModel dm)
  {
    // Copies ids, status, messages, error code, timestamp and type; viewId, both view types, the
    // XML and the invocation error list are not part of this copy.
    dm.setDuId(getDuId());
    dm.setErrorCodeAndMessage(getErrorCode(), getErrorCodeMessage());
    dm.setErrorDetails(getErrorDetails());
    dm.setMessage(getMessage());
    dm.setModelId(getModelId());
    dm.setStateId(getStateId());
    dm.setStatus(getStatus());
    dm.setTimeStamp(getTimeStamp()); 
    dm.setType(getType());
  }

  /**
   * For Data Model consistency, invocResult should never have an initial value
   * of null. This is avoided by initializing it with an AsyncInvocResultImpl.
   */
  @Override
  public InvocError getInvocError()
  {
    return this.invocResult.getInvocError();
  }

  @Override
  public List<InvocError> getInvocErrorList()
  {
    return this.invocResult.getInvocErrorList();
  }

  @Override
  public void setInvocError(InvocError param)
  {
    this.invocResult.setInvocError(param);
  }

  @Override
  public void setInvocErrorList(List<InvocError> paramList)
  {
    this.invocResult.setInvocErrorList(paramList);
  }

  /**
   * Calls isLastWindow
   *
   * @deprecated Use {@link #isLastWindow()}
   */
  @Override
  @Deprecated
  public boolean isLastDataPage()
  {
    // Delegates to isLastWindow, which throws here, so this also throws unless a subclass
    // overrides isLastWindow.
    return this.isLastWindow();
  }


  @Override
  public boolean isLastWindow()
  {
    throw new UnsupportedOperationException("isLastWindow");
  }

  @Override
  public boolean isCubeDataModel()
  {
    // Decided by the runtime class, so any subclass that implements CubeDataModel answers true
    // without overriding.
    if (this instanceof CubeDataModel)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  @Override
  public boolean isListDataModel()
  {
    if (this instanceof ListDataModel)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Print DataModel, optionally including the Model Walk
   * @return String
   */
  @Override
  public String printDataModel(boolean modelWalk) throws BISvsException
  {
    // One buffer is shared by the whole recursive walk so nested entries append in tree order.
    StringBuffer strBuf = new StringBuffer();
    printDataModel(this, "", strBuf, modelWalk);
    return strBuf.toString();
  }

  /**
   * Print the Data Models ids.
   */
  void printDataModel(DataModel dm, String indent,
                             StringBuffer strBuf, boolean modelWalk) throws BISvsException 
  {
    // Null entries, including null children inside a list, are skipped silently.
    if (dm == null)
    {
      return;
    }

    if (dm instanceof DataModelList)
    {
      // A list prints a header line for itself and then each child two spaces deeper; for example
      // a list holding a list holding a plain model prints with indents of zero, two and four
      // spaces.
      strBuf.append(indent).append("Model List Id: ").append(dm.getModelId());
      strBuf.append(" Guid: " + dm.getDuId());
      strBuf.append(" Status: ").append(dm.getStatus()).append(" Msg: ");
      // The platform line separator is used, so the text differs between operating systems.
      strBuf.append(dm.getMessage()).append(System.getProperty("line.separator"));
      DataModelList dml = (DataModelList)dm;
      // A list with no child list stops after its own header line.
      if (dml.dmList == null)
      {
        return;
      }
      for (DataModel list : dml.dmList)
      {
        printDataModel(list, indent + "  ", strBuf, modelWalk);
      }
    }
    else
    {
      strBuf.append(indent).append("Model Id: ").append(dm.getModelId());
      strBuf.append(" Guid: " + dm.getDuId());
      strBuf.append(" Status: ").append(dm.getStatus()).append(" Msg: ");
      strBuf.append(dm.getMessage()).append(System.getProperty("line.separator"));
      // The model walk is appended only for non-list models; lists pass the flag down to their
      // children instead.
      if (modelWalk)
      {
        strBuf.append(indent).append("** Model Walk: ").append(System.getProperty("line.separator"));
        DataModelWalker.walkDataModel(dm, strBuf);
      }
    }
  }

  /**
   * @return this DataModel
   */
  public DataModel getDataModel()
  {
    return this;
  }

  @Override
  public int hashCode()
  {
    // The usual 31-multiplier scheme; each field contributes zero when null, and this sum must
    // stay in step with the fields compared in equals.
    final int prime = 31;
    int result = super.hashCode();
    result =
        prime * result + ((this.duId == null) ? 0 : this.duId.hashCode());
    result =
        prime * result +
        ((this.invocResult == null) ? 0 : this.invocResult.hashCode());
    // Folds the 64-bit timestamp into an int by XOR-ing its high and low 32-bit halves.
    result =
        prime * result +
        (int)(metadataTimeStamp ^ (metadataTimeStamp >>> 32));
    result =
        prime * result + ((this.modelId == null) ? 0 : this.modelId.hashCode());
    result =
        prime * result + ((this.stateId == null) ? 0 : this.stateId.hashCode());
    result =
        prime * result + ((this.type == null) ? 0 : this.type.hashCode());
    result =
        prime * result + ((this.viewId == null) ? 0 : this.viewId.hashCode());
    result =
        prime * result +
        ((this.viewType == null) ? 0 : this.viewType.hashCode());
    
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    // Superclass state is compared first, so two models differing only in inherited data are
    // unequal.
    if (!super.equals(obj))
      return false;
    // Exact class match, so a subclass instance is never equal to a plain DataModelImpl even with
    // identical fields.
    if (getClass() != obj.getClass())
      return false;
    DataModelImpl other = (DataModelImpl)obj;
    if (this.duId == null)
    {
      if (other.duId != null)
        return false;
    }
    else if (!this.duId.equals(other.duId))
      return false;
    if (this.invocResult == null)
    {
      if (other.invocResult != null)
        return false;
    }
    else if (!this.invocResult.equals(other.invocResult))
      return false;
    if (metadataTimeStamp != other.metadataTimeStamp)
      return false;
    if (this.modelId == null)
    {
      if (other.modelId != null)
        return false;
    }
    else if (!this.modelId.equals(other.modelId))
      return false;
    if (this.stateId == null)
    {
      if (other.stateId != null)
        return false;
    }
    else if (!this.stateId.equals(other.stateId))
      return false;
    // Enum values are compared by identity, which also handles null on either side.
    if (this.type != other.type)
      return false;
    if (this.viewId == null)
    {
      if (other.viewId != null)
        return false;
    }
    else if (!this.viewId.equals(other.viewId))
      return false;
    if (this.viewType != other.viewType)
      return false;
    
    return true;
  }

/** Get the DataModel XML
   * 
   * @return dataModelXml
   * @see DataModel#getDataModelXml()
   */
  @ClientVersion(2.0)
  public String getDataModelXml()
  {
    return dataModelXml;
  }

  /** Set the DataModel XML
   * 
   * @param dataModelXml
   */
  @ClientVersion(2.0)
  public void setDataModelXml(String dataModelXml)
  {
    this.dataModelXml = dataModelXml;
  }
      
  @Override
  public String toString() 
  {
      return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in)
      throws IOException, ClassNotFoundException
  {
      // Fields are read in the same order writeExternal writes them; the 2.0 argument matches the
      // @ClientVersion(2.0) marking on the field, as does the one on viewExtensibleType.
      this.dataModelXml = (java.lang.String)Serializer.readObject(in, false, 2.0d);
      this.duId = (java.lang.String)Serializer.readObject(in, false);
      // The deserialized result replaces the one created by the constructor.
      this.invocResult = (oracle.bi.nanserver.fwk.service.AsyncInvocResult)Serializer.readObject(in, false);
      this.metadataTimeStamp = Serializer.readLong(in, false);
      this.modelId = (java.lang.String)Serializer.readObject(in, false);
      this.stateId = (java.lang.String)Serializer.readObject(in, false);
      this.type = (oracle.bi.nanserver.svs.datamodel.DataModelType)Serializer.readObject(in, false);
      this.viewExtensibleType = (oracle.bi.nanserver.svs.metadata.MetadataObjDefn.ExtensibleType)Serializer.readObject(in, false, 2.0d);
      this.viewId = (java.lang.String)Serializer.readObject(in, false);
      this.viewType = (oracle.bi.nanserver.svs.metadata.MetadataObjDefn.Type)Serializer.readObject(in, false);
     
      // Inherited state comes last, mirroring writeExternal; reordering either side would misalign
      // the stream.
      super.readExternal(in);
  }


  @Override
  public void writeExternal(ObjectOutput out)
      throws IOException
  {
      // Write order is alphabetical by field name, and any added field needs the same position in
      // readExternal.
      Serializer.writeObject(out, this.dataModelXml, false, 2.0d);
      Serializer.writeObject(out, this.duId, false);
      Serializer.writeObject(out, this.invocResult, false);
      Serializer.writeLong(out, this.metadataTimeStamp, false);
      Serializer.writeObject(out, this.modelId, false);
      Serializer.writeObject(out, this.stateId, false);
      Serializer.writeObject(out, this.type, false);
      Serializer.writeObject(out, this.viewExtensibleType, false, 2.0d);
      Serializer.writeObject(out, this.viewId, false);
      Serializer.writeObject(out, this.viewType, false);

      super.writeExternal(out);
  }

  
}
