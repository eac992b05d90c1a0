/*
 * Represents a folder node in the metadata tree that owns an ordered list of child definitions.
 * The first getChildren call that takes a service fills the list from a MetadataSvs lookup by this
 * folder's name, then marks the folder loaded so later calls reuse that list. Both addChild forms
 * give the child a key from its position and name and make this folder its parent. Externalization
 * writes the children before the base-class state.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

@ClientModel
public class FolderDefn 
  extends MetadataObjDefnImpl    
  implements Externalizable
{  
  /**
   * The named constructors create an empty list. The no-argument constructor leaves it null until
   * readExternal assigns it.
   */
  private List<MetadataObjDefn> children;
  
  public FolderDefn(String id)
  {
    // The id also serves as the name.
    super(id, id);
    children = new ArrayList<MetadataObjDefn>();
  }
  
  public FolderDefn(String id, String name)
  {
    super(id, name);
    children = new ArrayList<MetadataObjDefn>();
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<MetadataObjDefn> getChildren() {
    return children;
  }
  
  @Override
  public List<MetadataObjDefn> getChildren(BISvs svs, SvsOpts opts) throws BISvsException
  {
    // Only the first call queries the service. Later calls return the cached list even if they
    // pass other options.
    if (!isLoaded())
    {
      // The casts require the metadata service and its option types; any other implementation
      // fails with ClassCastException.
      MetadataSvs svsImpl = (MetadataSvs)svs;
      MetadataSvsOpts mdOpts = (MetadataSvsOpts)opts;
      @SuppressWarnings("unchecked")
      List<MetadataObjDefn> _children = svsImpl.getChildren(getName(), mdOpts);
      // Clearing first drops children added earlier through addChild. A null result leaves the
      // folder empty but still marked as loaded.
      children.clear();
      if (_children != null)
      {
        for (MetadataObjDefn child : _children) addChild(child);
      }
      setLoaded(true);
    }
    return children;
  }

  @Override
  public boolean addChild(TreeNode<MetadataObjDefn> child) {

    MetadataObjDefn child2 = (MetadataObjDefn)child;
    boolean result = this.children.add(child2);
    // The index is the new last position; for example, the third child added gets index 2.
    child2.setKey(generateTreeNodeKey(this.children.size() - 1, child2.getName()));
    child2.setParent(this);
    return result;
  }

  @Override
  public void addChild(int index, TreeNode<MetadataObjDefn> child) {
    
    MetadataObjDefn child2 = (MetadataObjDefn)child;
    this.children.add(index, child2);
    // Only the inserted child gets a key. Children after the index keep the keys made from their
    // earlier positions.
    child2.setKey(generateTreeNodeKey(index, child2.getName()));
    child2.setParent(this);
  }
  
  @Override
  public boolean isContainer() {
    return true;
  }
  
  /**
   * Should only be used for deserialization purposes
   */
  public FolderDefn()
  {
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() 
  {
    return ClassUtil.toStr(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException
  {
    // This mirrors writeExternal: children first, then base state.
    this.children = (List<MetadataObjDefn>)Serializer.readGenericObject(arg0, FolderDefn.class.getName(), "children", false);
    super.readExternal(arg0);
  }

  @Override
  public void writeExternal(ObjectOutput arg0) throws IOException
  {
    Serializer.writeObject(arg0, children, false);
    super.writeExternal(arg0);
  }
}
