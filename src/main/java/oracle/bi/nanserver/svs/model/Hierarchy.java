/*
 * Holds a hierarchy's id, its dimension id and an ordered list of levels. Equality and hashing
 * cover all three fields, and level order counts. Externalization writes dimensionId, id and
 * levels in that order, with nothing from a parent type.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class Hierarchy implements Externalizable
{
  private String                  id;
  private String                  dimensionId;  
  private List<HierarchyLevel>    levels;

  /**
   * Only this constructor creates the level list, so addLevel works right after it.
   */
  public Hierarchy(String id, String dimensionId)
  {
    this.levels = new ArrayList<HierarchyLevel>();
    this.id = id;
    this.dimensionId = dimensionId;
  }
  
  public String getDimensionId() {
    return this.dimensionId;
  }
  
  public String getId() {
    return this.id;
  }
  
  public List<HierarchyLevel> getLevels() {
    return this.levels;
  }
  
  /**
   * Appends in call order. It needs a non-null list, which the no-argument constructor does not
   * create, so call it only after the two-argument constructor or after readExternal has read a
   * list.
   */
  public void addLevel(final HierarchyLevel level)
  {
    this.levels.add(level);
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((dimensionId == null) ? 0 : dimensionId.hashCode());
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    // List hashing depends on element order, so the same levels in another order give a different
    // hash.
    result = prime * result + ((levels == null) ? 0 : levels.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Hierarchy other = (Hierarchy)obj;
    if (dimensionId == null) {
      if (other.dimensionId != null)
        return false;
    }
    else if (!dimensionId.equals(other.dimensionId))
      return false;
    if (id == null) {
      if (other.id != null)
        return false;
    }
    else if (!id.equals(other.id))
      return false;
    if (levels == null) {
      if (other.levels != null)
        return false;
    }
    else if (!levels.equals(other.levels))
      return false;
    return true;
  }
  
  /**
   * Externalizable needs this public no-argument constructor; it leaves every field, levels
   * included, null until readExternal fills them.
   */
  public Hierarchy() {
  }
  
  

  @Override
  public String toString() {
    return ClassUtil.toStr(this);
  }

  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    // Must read in the order writeExternal writes: dimensionId, id, then levels.
    this.dimensionId = (String)Serializer.readObject(input, false, new double[] {  });
    this.id = (String)Serializer.readObject(input, false, new double[] {  });
    this.levels = (List<HierarchyLevel>)Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.model.Hierarchy", "levels", false, new double[] {  });
  }

  public void writeExternal(ObjectOutput output) throws IOException {
    Serializer.writeObject(output, this.dimensionId, false, new double[] {  });
    Serializer.writeObject(output, this.id, false, new double[] {  });
    Serializer.writeObject(output, this.levels, false, new double[] {  });
  }
};
