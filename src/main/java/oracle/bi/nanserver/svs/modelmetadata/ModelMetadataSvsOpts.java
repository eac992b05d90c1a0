package oracle.bi.nanserver.svs.modelmetadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
@ClientVersion( 3.0 )
public class ModelMetadataSvsOpts extends SvsOpts implements Externalizable
{
  /** whether metadata is loaded lazily */
  public boolean lazy                      = true;

  /** depth loaded eagerly when not lazy */
  public int     nonLazyDepth              = 0;

  /** exclude hierarchical columns from subjectArea meta data payload */
  public boolean excludeHierarchicalColumns = false;

  /** include hidden objects in subjectArea meta data payload */
  public boolean includeHidden             = false;

  /**
   * Clones this object
   * 
   * @return object cloned object
   */
  @Override
  public ModelMetadataSvsOpts clone() throws CloneNotSupportedException
  {
    // A shallow copy is enough because all the fields added here are primitives.
    ModelMetadataSvsOpts rpdMetadataSvsOpts = (ModelMetadataSvsOpts)super.clone();
    return rpdMetadataSvsOpts;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this matches
    // the usual boolean hash.
    result = prime * result + (excludeHierarchicalColumns ? 1231 : 1237);
    result = prime * result + (includeHidden ? 1231 : 1237);
    result = prime * result + (lazy ? 1231 : 1237);
    result = prime * result + nonLazyDepth;
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if( this == obj )
      return true;
    if( !super.equals( obj ) )
      return false;
    // An exact class check is used, so a subclass instance is never equal to a base instance, even
    // with the same field values.
    if( getClass() != obj.getClass() )
      return false;
    ModelMetadataSvsOpts other = (ModelMetadataSvsOpts)obj;
    if( excludeHierarchicalColumns != other.excludeHierarchicalColumns )
      return false;
    if( includeHidden != other.includeHidden )
      return false;
    if( lazy != other.lazy )
      return false;
    if( nonLazyDepth != other.nonLazyDepth )
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr( this );
  }

  @Override
  public void readExternal(ObjectInput pSource) throws IOException, ClassNotFoundException
  {
    // The four fields are read only when the client supports 3.0, matching writeExternal. Both
    // sides must agree on the version, or the super fields are read from the wrong offset.
    if( VersionUtil.isSupportedByClient( null, 3.0 ) )
    {
      excludeHierarchicalColumns = Serializer.readBoolean( pSource, false );
      includeHidden = Serializer.readBoolean( pSource, false );
      lazy = Serializer.readBoolean( pSource, false );
      nonLazyDepth = Serializer.readInt( pSource, false );
    }
    super.readExternal( pSource );
  }

  @Override
  public void writeExternal(ObjectOutput pOutput) throws IOException
  {
    // Older clients do not expect these fields, so they are left out and only the SvsOpts portion
    // is written.
    if( VersionUtil.isSupportedByClient( null, 3.0 ) )
    {
      Serializer.writeBoolean( pOutput, excludeHierarchicalColumns, false );
      Serializer.writeBoolean( pOutput, includeHidden, false );
      Serializer.writeBoolean( pOutput, lazy, false );
      Serializer.writeInt( pOutput, nonLazyDepth, false );
    }
    // Subclass fields come before the superclass data, which is the reverse of the usual order;
    // readExternal matches it.
    super.writeExternal( pOutput );
  }

}
