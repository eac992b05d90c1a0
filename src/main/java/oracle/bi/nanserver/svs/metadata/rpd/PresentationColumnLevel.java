/*
 * Wraps one hierarchy level from the web service layer as a metadata object that carries a name,
 * display name and description and adds no state of its own. The static factory maps a level onto
 * the three-argument constructor, while printing and serialization are handed entirely to the
 * superclass and a utility.
 */
package oracle.bi.nanserver.svs.metadata.rpd;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.web.soap.internal.SAHierarchyLevel;

/**
 * Contains a subset of <code>PresentationColumn</code>.
 */
@ClientModel()
public class PresentationColumnLevel extends MetadataObjDefnImpl implements Externalizable
{
  public PresentationColumnLevel(String name, String displayName, String description)
  {
    super(name, displayName, description);
  }

  /**
   * Obtain this PresentationColumnLevel from the underlying SAHierarchyLevel.
   * 
   * @param presentationColumnLevel
   * @return
   */
  static PresentationColumnLevel getPresentationColumnLevel(SAHierarchyLevel presentationColumnLevel)
  {
    // The level's id, not a separate name field, becomes this object's name.
    return new PresentationColumnLevel(presentationColumnLevel.getId(), presentationColumnLevel.getDisplayName(), presentationColumnLevel.getDescription());
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * For Externalizable only.
   */
  public PresentationColumnLevel()
  {
    // Externalizable needs this public no-argument constructor to rebuild the object before
    // readExternal runs.
    super();
  }

  /**
   * @see Externalizable#readExternal(ObjectInput)
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // No fields are added here, so reading and writing each delegate to the superclass and stay
    // symmetric.
    super.readExternal(in);
  }

  /**
   * @see Externalizable#writeExternal(ObjectOutput)
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    super.writeExternal(out);
  }
}
