package oracle.bi.nanserver.svs.metadata.rpd;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Options for the RPDMetadataSvs methods.
 * 
 *
 */
@ClientModel()
public class RPDMetadataSvsOpts extends SvsOpts implements Externalizable
{
  /** Whether methods which return tree models should be lazily loaded. */
  public boolean lazy = true;

  /** Depth to which methods which return tree models load their children when not lazy. */
  public int nonLazyDepth = 0;

  /** Exclude hierarchical columns. */
  public boolean excludeHierarchicalColumns = false;

  /** Include hidden objects. */
  public boolean includeHidden = false;

  /** Include XSA subject areas */
  @ClientVersion(4.2)
  public boolean includeXSAs = false;

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#clone()
   */
  @Override
  public RPDMetadataSvsOpts clone() throws CloneNotSupportedException
  {
    // The clone is shallow; all fields here are primitives.
    return (RPDMetadataSvsOpts) super.clone();
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // 1231 and 1237 are the usual Boolean hash values. includeXSAs is left out, which is allowed
    // because equal objects still get equal hashes.
    result = prime * result + (excludeHierarchicalColumns ? 1231 : 1237);
    result = prime * result + (includeHidden ? 1231 : 1237);
    result = prime * result + (lazy ? 1231 : 1237);
    result = prime * result + nonLazyDepth;
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    // The superclass equals is checked first; it must handle a null obj before getClass is called.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    RPDMetadataSvsOpts other = (RPDMetadataSvsOpts) obj;
    if (excludeHierarchicalColumns != other.excludeHierarchicalColumns)
      return false;
    if (includeHidden != other.includeHidden)
      return false;
    if (includeXSAs != other.includeXSAs)
      return false;
    if (lazy != other.lazy)
      return false;
    if (nonLazyDepth != other.nonLazyDepth)
      return false;
    return true;
  }

  /**
   * A convenient return a human readable String. This method is not guaranteed to return the same String.
   */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * @see Externalizable#readExternal(ObjectInput)
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The field order must match writeExternal; the superclass state comes last.
    excludeHierarchicalColumns = Serializer.readBoolean(in, false);
    includeHidden = Serializer.readBoolean(in, false);
    // includeXSAs is read only for client version 4.2 or later, matching the versioned write
    // below.
    includeXSAs = Serializer.readBoolean(in, false, 4.2);
    lazy = Serializer.readBoolean(in, false);
    nonLazyDepth = Serializer.readInt(in, false);

    super.readExternal(in);
  }

  /**
   * @see Externalizable#writeExternal(ObjectOutput)
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeBoolean(out, excludeHierarchicalColumns, false);
    Serializer.writeBoolean(out, includeHidden, false);
    Serializer.writeBoolean(out, includeXSAs, false, 4.2);
    Serializer.writeBoolean(out, lazy, false);
    Serializer.writeInt(out, nonLazyDepth, false);

    super.writeExternal(out);
  }
}
