/*
 * Carries a tag list and an int correlation id as a client model over the remoting layer.
 * Serializer writes correlationId first and tags second, and readExternal reads them back in that
 * same order. Equality and hashing both use the two fields.
 */
package oracle.bi.nanserver.svs.collaboration.tag;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Result object for tag operations.
 */
@ClientModel
public class TagResult implements Externalizable
{
  /**
   * All tags.
   */
  public List<String> tags;

  /**
   * CorrelationId.
   */
  public int correlationId;

  /**
   * Constructor with tags.
   * @param tags tags
   */
  public TagResult(List<String> tags)
  {
    super();
    // The tag constructor sets the id to -1, while the no-arg constructor leaves it at 0. Two
    // results with equal tags are therefore unequal if they were built by different constructors.
    correlationId = -1;
    this.tags = tags;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + correlationId;
    // A null list hashes as 0, which matches equals treating two null lists as equal.
    result = prime * result + ((tags == null) ? 0 : tags.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    // Comparing getClass() means a subclass instance never equals a plain TagResult.
    if (getClass() != obj.getClass())
    {
      return false;
    }
    TagResult other = (TagResult)obj;
    if (correlationId != other.correlationId)
    {
      return false;
    }
    if (tags == null)
    {
      if (other.tags != null)
      {
        return false;
      }
    }
    else if (!tags.equals(other.tags))
    {
      return false;
    }
    return true;
  }

  /**
   * Constructor.
   */
  public TagResult()
  {
    // Externalizable needs this public no-arg constructor; readExternal then fills both fields.
    super();
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    correlationId = Serializer.readInt(in, false, new double[0]);
    tags = (List<String>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.collaboration.tag.TagResult", "tags", false, new double[0]);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Keep this write order in step with readExternal.
    Serializer.writeInt(out, correlationId, false, new double[0]);
    Serializer.writeObject(out, tags, false, new double[0]);
  }
}
