/*
 * Bundles the result of an export: identifiers, a display name, the metadata definition, the data
 * model and a map of linked results keyed by string. Because the map values are ExportResult
 * instances, externalizing a result also writes its linked results in turn. Both externalization
 * methods list the fields in alphabetical order and must stay in step.
 */
package oracle.bi.nanserver.svs.export;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

/**
 * A data structure for returning the results of an export; used for internal
 * purposes.
 * <p>
 * <b>Internal use only.</b>
 * <p>
 * <b>Deprecated</b>  
 * 
 * Use the {@link ViewExportResult} class instead for API invocations.
 */
@Deprecated
@ClientModel
public class ExportResult implements Externalizable
{
  public String                                          uuid;

  public String                                          id;

  public String                                          displayName;

  public MetadataObjDefn                                 metadataModel;

  public DataModel                                       dataModel;

  /**
   * Each value is another ExportResult, so linked results can nest to any depth; null is written
   * and read back like any other field.
   */
  public Map<String, ExportResult>                       linkedResults;

  /**
   * Constructor for serialization (unmarshalling)
   */
  public ExportResult()
  {
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The read order is dataModel, displayName, id, linkedResults, metadataModel, uuid, which is
    // the same sequence as writeExternal.
    dataModel = (DataModel) Serializer.readObject(in, false);
    displayName = (String) Serializer.readObject(in, false);
    id = (String) Serializer.readObject(in, false);
    // The map is read through readGenericObject, which is given this class's name and the field
    // name, and the result is stored as a raw Map.
    linkedResults = (Map) Serializer.readGenericObject(in, ExportResult.class.getName(), "linkedResults", false);
    metadataModel = (MetadataObjDefn) Serializer.readObject(in, false);
    uuid = (String) Serializer.readObject(in, false);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, dataModel, false);
    Serializer.writeObject(out, displayName, false);
    Serializer.writeObject(out, id, false);
    Serializer.writeObject(out, linkedResults, false);
    Serializer.writeObject(out, metadataModel, false);
    Serializer.writeObject(out, uuid, false);
  }

}
