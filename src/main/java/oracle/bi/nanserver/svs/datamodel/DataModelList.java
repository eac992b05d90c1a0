package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Data model holding a list of child data models.
 *
 * Note, DataModelList itself extends DataModel.
 *
 * <b>NOTE: For internal use only</b>
 */
@ClientModel
public class DataModelList
  extends DataModelImpl
  implements DataModel, Externalizable
{

  /**
   * List of data models (can be a list of lists pointing to other objects
   * other than lists).
   */
  public List<DataModel> dmList;

  /**
   * Constructor
   */
  public DataModelList()
  {
    super();
  }

  /**
   * Constructor
   *
   * @param dmList List of data models
   */
  @SuppressWarnings("unchecked")
  public DataModelList(List<? extends DataModel> dmList)
  {
    // Keeps the given list itself rather than a copy; later changes to either are seen by both.
    this.dmList = (List<DataModel>) dmList;
  }

  /**
   * Get the data model at index
   *
   * @param index requested index of the dmlist
   * @return DataModel at index
   */
  public DataModel get(int index)
  {
    if (dmList == null)
    {
      // A null list is treated like an empty one, so every index is out of range.
      throw new IndexOutOfBoundsException("Invalid index: " + index);
    }
    return dmList.get(index);
  }

  /**
   * Returns the list of children
   * @return list of children
   */
  public List<DataModel> getChildren()
  {
    return dmList;
  }

  /**
   * Add a child to this DataModelList
   *
   * @param dm child data model
   */
  public void addChild(DataModel dm)
  {
    if (dmList == null)
    {
      dmList = new ArrayList<DataModel>();
    }
    dmList.add(dm);
  }

  /**
   * Find a DataModel by Id, searching nested lists recursively.
   *
   * @param modelId Data Model Id
   * @return DataModel
   */
  public DataModel findDataModelById(String modelId)
  {
    if (dmList == null)
    {
      return null;
    }
    for (DataModel dm : dmList)
    {
      // modelId must not be null, or this throws once the list is non-empty. The search is
      // depth-first: a direct match wins before a nested list's contents are searched.
      if (modelId.equals(dm.getModelId()))
      {
        return dm;
      }
      if (dm instanceof DataModelList)
      {
        DataModel model = ((DataModelList)dm).findDataModelById(modelId);
        // If null continue looping through the remaining entries
        if (model != null)
        {
          return model;
        }
      }
    }
    return null;
  }

  /**
   * For debugging, print the data model tree
   *
   * @param sb StringBuffer to hold string
   * @param dm DataModel to print
   * @param level the level of the tree
   */
  public void printTree(StringBuffer sb, DataModel dm, int level)
  {
    // Each level adds two spaces and children are passed level + 2, so a child line is indented
    // four spaces more than its parent.
    for (int i = 0; i < level; i++)
    {
      sb.append("  ");
    }
    sb.append("[").append(dm.getModelId()).append("]").append("\n");
    if (dm instanceof DataModelList && ((DataModelList)dm).getChildren() != null)
    {
      for (DataModel d : ((DataModelList)dm).getChildren())
      {
        printTree(sb, d, level + 2);
      }
    }
  }

  // ****************
  // * View/State Methods *
  // ****************

  // SETTERS
  /**
   * setState sets the stateId and applies it to any list entries.
   * @param stateId state to set
   */
  @Override
  public void setStateId(String stateId)
  {
    // The new stateId is pushed to every direct child; DataModelList children pass it on in turn,
    // so the whole tree gets it.
    this.stateId = stateId;
    if (dmList == null || dmList.isEmpty())
    {
      return;
    }
    for (DataModel dm : dmList)
    {
      dm.setStateId(stateId);
    }
    return;
  }

  /**
   * setViewId sets the viewId and applies it to any list entries.
   * @param viewId view to set
   */
  @Override
  public void setViewId(String viewId)
  {
    // Same propagation as setStateId, but for viewId.
    this.viewId = viewId;
    if (dmList == null || dmList.isEmpty())
    {
      return;
    }
    for (DataModel dm : dmList)
    {
      dm.setViewId(viewId);
    }
    return;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result =
        prime * result + ((this.dmList == null) ? 0 : this.dmList.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    DataModelList other = (DataModelList)obj;
    if (this.dmList == null)
    {
      if (other.dmList != null)
        return false;
    }
    else if (!this.dmList.equals(other.dmList))
      return false;
    return true;
  }

  /**
   * Return the XMLs that make up this DM, associated by the model id.
   * 
   * @return XMLs that make up this DM keyed by the model id.
   */
  @ClientVersion(2.0)
  public Map<String, String> getDataModelsXml()
  {
    Map<String, String> result = new HashMap<String, String>();
    getDataModelsXml(result, getDataModel());    
    return result;
  }
  
  /**
   * Recursively get the Data Models XML
   */
  private void getDataModelsXml(Map<String, String> result, DataModel dm)
  {
    // Only leaf models with non-null XML are added; list nodes add nothing themselves. A duplicate
    // model id later in the walk overwrites the earlier entry.
    String dataModelId = dm.getDataModel().getModelId();
    if (dm instanceof DataModelList)
    {
      // Structural node, recurse into its nested DMs
      DataModelList dml = (DataModelList) dm;
      if (dml.getChildren() == null)
        return;
      for (DataModel nestedDm : dml.getChildren())
      {
        getDataModelsXml(result, nestedDm);
      }
    }
    else
    {
      String xml = dm.getDataModelXml(); 
      if (xml != null)
        result.put(dataModelId, xml);
    }    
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
      // The list is read before the superclass fields, matching writeExternal, which writes dmList
      // first.
      this.dmList = (java.util.List<oracle.bi.nanserver.svs.datamodel.DataModel>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.DataModelList", "dmList", false);
      super.readExternal(in);
  }


  @Override
  public void writeExternal(ObjectOutput out)
      throws IOException
  {
      Serializer.writeObject(out, this.dmList, false);
      super.writeExternal(out);
  }


}
