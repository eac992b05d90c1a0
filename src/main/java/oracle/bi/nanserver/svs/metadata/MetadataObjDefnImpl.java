/*
 * Base tree node for metadata object definitions. It holds the name, display name and description
 * in one shared NameDescr, plus uuid, version, hidden and loaded flags, a tree key, a parent link
 * and properties. It also embeds an AsyncInvocResult, and all the status and error accessors
 * delegate to it, so the object can be returned as its own service result: getResult returns this.
 * In the base class getChildren returns null, so isLeaf, getChildAt, getChildCount, getChildIndex
 * and the indented toString all treat the node as a leaf until a subclass overrides getChildren.
 * Externalization writes a fixed sequence of fields and then the superclass state, and
 * readExternal must read them back in exactly that order.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.common.Version;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.AsyncInvocResult;
import oracle.bi.nanserver.fwk.service.AsyncInvocResultImpl;
import oracle.bi.nanserver.fwk.service.AsyncInvocResultStatus;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.InvocError;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.Parameter;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

/**
* A base class from which all Metadata object definitions objects
* are derived. All metadata definitions objects are tree structures.
*/
@ClientModel
@ClientModelAlias("MetadataObjDefn")
@XmlRootElement
@XmlType
@XmlAccessorType(XmlAccessType.NONE)
public class MetadataObjDefnImpl extends AbstractXMLizable<MetadataObjDefn> implements MetadataObjDefn, Externalizable
{
   /**
    * The nameDescr field initializer runs before any constructor body, so these assignments always
    * write into a non-null NameDescr created for this instance.
    */
   protected MetadataObjDefnImpl(String name, String displayName, String descr)
   {
      this.nameDescr.name = name;
      this.nameDescr.displayName = displayName;
      this.nameDescr.descr = descr;
   }

   /**
    * The description is not set here, so it keeps whatever default a fresh NameDescr has.
    */
   protected MetadataObjDefnImpl(String name, String displayName)
   {
      this.nameDescr.name = name;
      this.nameDescr.displayName = displayName;
   }

   /**
    * The name doubles as the display name, so toStringSimple and getNodeLabel show the name.
    */
   protected MetadataObjDefnImpl(String name)
   {
      this(name, name);
   }

   /**
    * Externalizable deserialization needs a public no-arg constructor; readExternal then
    * overwrites the fields.
    */
   public MetadataObjDefnImpl()
   {
   }

   /**
    * This is a shallow copy. The NameDescr object itself is shared, so setName on the copy also
    * renames the original. The copy gets its own fresh invocResult and properties from the field
    * initializers, and key and parent start as null.
    */
   protected MetadataObjDefnImpl(MetadataObjDefnImpl other)
   {
      this.uuid = other.uuid;
      this.uuidStr = other.uuidStr;
      this.nameDescr = other.nameDescr;
      this.version = other.version;
      this.hidden = other.hidden;
      this.loaded = other.loaded;
   }

   /**
    * Returns an Object type, which is basically different kind of possible
    * Metadata Object Definitions.
    *
    * @return a Metadata Object Definition type.
    */
   public Type getType()
   {
      // Resolves the extensible type of this instance and narrows it to the plain Type, so both
      // getters always agree.
      return MetadataObjDefnImpl.getExtensibleMetadataObjDefnType(this).toType();
   }

   @Override
   public ExtensibleType getExtensibleType()
   {
      return MetadataObjDefnImpl.getExtensibleMetadataObjDefnType(this);
   }

   /**
    * Utility method to find a corresponding MetadataObjDefn Class for an
    * MetadataObjDefn.Type.
    *
    * @return Class returns a Object Definition Class corresponding to the requested MetadataObjDefn.Type instance
    * @param type  Object Definition type
    */
   static Class<? extends MetadataObjDefn> getMetadataObjDefnClass(Type type)
   {
      // Maps in two steps: first Type to ExtensibleType, then ExtensibleType to the implementing
      // class.
      ExtensibleType ext = ExtensibleType.typeToExtensibleType(type);
      return ExtensibleType.getMetadataObjDefnClass(ext);
   }
    
   /**
    * Utility method to find a corresponding MetadataObjDefn.Type type for a java class
    * implementing the <code>MetadataObjDefn</code> interface.
    *
    * @param objDefn an instance of a java class implementing <code>MetadataObjDefn</code>
    * @return type instance of <code>MetadataObjDefn.Type</code>
    */
   static Type getMetadataObjDefnType(MetadataObjDefn objDefn)
   {
      return MetadataObjDefn.ExtensibleType.getMetadataObjDefnType(objDefn);
   }

   /**
    * Utility method to find a corresponding MetadataObjDefn.ExtensibleType type for a java
    * class implementing the <code>MetadataObjDefn</code> interface.
    *
    * @param objDefn an instance of a java class implementing <code>MetadataObjDefn</code>
    */
   static ExtensibleType getExtensibleMetadataObjDefnType(MetadataObjDefn objDefn)
   {
      return MetadataObjDefn.ExtensibleType.getExtensibleMetadataObjDefnType(objDefn);
   }

   /**
    * Validates the properties of this object against some object specific
    * constraints.
    * @return true if validation passed. If validation failed this method return false
    * and adds any validation error messages to the list parameter.
    */
   public boolean validate(List<String> errMessages)
   {
      // The base returns false and leaves errMessages untouched, so any definition that needs to
      // pass validation must override this.
      return false;
   }

   /**
    * Get the uuid for this object
    */
   public UUID getUUID()
   {
      return this.uuid;
   }

   /**
    * Get the version for this object
    */
   public Version getVersion()
   {
      return this.version;
   }

   public Object getKey()
   {
      return this.key;
   }
   /**
    * Get the children. If no children exist or if the children do not exist yet,
    * then this method returns null. Use {@link #getChildAt(int)} and * {@link #getChildCount()} to retrieve the children
    * and check how many children exist, respectively.
    */
   public List<? extends TreeNode<MetadataObjDefn>> getChildren()
   {
      // Returning null, rather than an empty list, is the base signal for "no children". Every
      // child accessor below checks for null before using the list.
      return null;
   }

   /**
    * Retrieves the children of this tree node. Not supported by this base class.
    * @param svs the service used to retrieve the children
    * @param opts service operation options
    * @return the children
    */
   public List<? extends TreeNode<MetadataObjDefn>> getChildren(BISvs svs, SvsOpts opts) throws BISvsException
   {
      // Always throws. Callers of the service-aware getChildWithName therefore need a subclass
      // that overrides this method.
      throw new UnsupportedOperationException("getChildren");
   }

   public MetadataObjDefn getParent()
   {
      // parent is stored as a TreeNode, so a parent that is not a MetadataObjDefn fails here with
      // ClassCastException.
      return (MetadataObjDefn)parent;
   }

   public boolean isLeaf()
   {
      List<? extends TreeNode<MetadataObjDefn>> children = getChildren();
      // A null list and an empty list both count as a leaf.
      return children == null || children.size() == 0;
   }

   public boolean isLeaf(SvsOpts options)
   {
      // The options are ignored at this level. Only subclasses that override this method can use
      // them.
      return isLeaf();
   }

   public boolean isContainer()
   {
      return false;
   }

   public boolean isContainer(SvsOpts opts)
   {
      return isContainer();
   }

   public MetadataObjDefn getChildAt(int idx)
   {
      List<? extends TreeNode<MetadataObjDefn>> children = getChildren();
      if (children == null)
         return null;
      
      // A null list gives null, but an index outside the list still throws
      // IndexOutOfBoundsException from List.get.
      return (MetadataObjDefn)children.get(idx);
   }

   public int getChildCount()
   {
      List<? extends TreeNode<MetadataObjDefn>> children = getChildren();
      if (children == null)
         return 0;
      
      return children.size();
   }

   public int getChildIndex(TreeNode<MetadataObjDefn> child)
   {
      List<? extends TreeNode<MetadataObjDefn>> children = getChildren();
      if (children == null)
         return -1;
      
      // indexOf matches with equals, which here compares name, key, parent and the other fields.
      // The result is -1 when there is no list or no match.
      return children.indexOf(child);
   }

   public boolean addChild(TreeNode<MetadataObjDefn> newChild)
   {
      // The base refuses children. This overload returns false, while the indexed overload throws.
      return false;
   }

   public void addChild(int childIndex, TreeNode<MetadataObjDefn> newChild)
   {
      throw new UnsupportedOperationException("addChild");
   }

   public boolean isHidden()
   {
      return hidden;
   }

   public void setHidden(boolean hidden)
   {
      this.hidden = hidden;
   }

   public String getNodeLabel()
   {
      // The node label is the display name, so setNodeLabel and setDisplayName write the same
      // value.
      return getDisplayName();
   }

   public void setNodeLabel(String label)
   {
      setDisplayName(label);
   }

   public boolean isRoot()
   {
      return false;
   }

   public void setNameDescr(NameDescr nameDescr)
   {
      // Replaces the shared holder. Setting null makes every name, display-name and description
      // accessor, and toStringSimple, throw NullPointerException.
      this.nameDescr = nameDescr;
   }

   public NameDescr getNameDescr()
   {
      return this.nameDescr;
   }

   public void setName(String name)
   {
      this.nameDescr.name = name;
   }

   public String getName()
   {
      return this.nameDescr.name;
   }

   public void setDisplayName(String displayName)
   {
      this.nameDescr.displayName = displayName;
   }

   public String getDisplayName()
   {
      return this.nameDescr.displayName;
   }

   public void setDescr(String descr)
   {
      this.nameDescr.descr = descr;
   }

   public String getDescr()
   {
      return this.nameDescr.descr;
   }

   public boolean isLoaded()
   {
      return this.loaded;
   }

   public void setLoaded(boolean loaded)
   {
      this.loaded = loaded;
   }

   public List<? extends MetadataObjDefn> getExportableChildren() throws BISvsException
   {
      return null;
   }

   @Override
   public List<MetadataObjDefn> getSubObjects(List<ObjectIdTreeNode> inObjIds) throws BISvsException
   {
      // With no ids, the result is a one-element list holding this object. With any ids, the base
      // returns null.
      if (inObjIds == null || inObjIds.size() == 0)
      {
         List<MetadataObjDefn> objects = new ArrayList<MetadataObjDefn>(1);
         objects.add(this);
         return objects;
      }
      else
      {
         return null;
      }
   }

   /**
    * Upgrades this object from one version to another.
    */
   public MetadataObjDefn upgrade(Version requestedVersion)
   {
      // The base offers no upgrade path and returns null for every requested version.
      return null;
   }

   public void toString(String indent, StringBuilder s)
   {
      // Each level of recursion adds one tab. For example, a root printed with "" puts its child
      // at "\t" and its grandchild at "\t\t", one line per node. A null child list stops the
      // recursion.
      String newIndent = indent + "\t";
      s.append(indent).append(toStringSimple()).append("\n");
      List<? extends TreeNode<MetadataObjDefn>> children = getChildren();
      if (children == null)
         return;
      
      for (TreeNode<MetadataObjDefn> child : children)
      {
         child.toString(newIndent, s);
      }
   }

   @Override
   public String toString()
   {
      return toStringSimple();
   }

   protected String toStringSimple()
   {
      // The fallback order is display name, then name, then the superclass toString when both are
      // null.
      if (this.nameDescr.displayName != null)
         return this.nameDescr.displayName;
      if (this.nameDescr.name != null)
         return this.nameDescr.name;
      return super.toString();
   }

   public String getErrorCode()
   {
      // Every status and error accessor from here on forwards to the embedded invocResult that
      // this object carries.
      return invocResult.getErrorCode();
   }

   public String getErrorCodeMessage()
   {
      return invocResult.getErrorCodeMessage();
   }

   public String getErrorDetails()
   {
      return invocResult.getErrorDetails();
   }

   public String getMessage()
   {
      return invocResult.getMessage();
   }

   public Object getResult()
   {
      // The definition is its own result payload, which is why setResult below rejects any
      // replacement.
      return this;
   }

   public AsyncInvocResultStatus getStatus()
   {
      return invocResult.getStatus();
   }

   public void setErrorCodeAndMessage(String errorCode, String errorCodeMessage)
   {
      invocResult.setErrorCodeAndMessage(errorCode, errorCodeMessage);
   }

   public void setErrorDetails(String errorDetails)
   {
      invocResult.setErrorDetails(errorDetails);
   }

   public void setMessage(String message)
   {
      invocResult.setMessage(message);
   }

   public void setResult(Object result)
   {
      throw new UnsupportedOperationException("MetadataObjDefn::setResult() invalid");
   }

   public void setStatus(AsyncInvocResultStatus status)
   {
      invocResult.setStatus(status);
   }

   public boolean isError()
   {
      return invocResult.isError();
   }

   public Object getAssociatedObject()
   {
      throw new UnsupportedOperationException("getAssociatedObject");
   }

   public void setAssociatedObject(Object associatedObject)
   {
      throw new UnsupportedOperationException("setAssociatedObject");
   }

   public void setKey(Object key)
   {
      // Usually set by the parent's addChild with a list built by generateTreeNodeKey.
      this.key = key;
   }

   public void setParent(TreeNode<MetadataObjDefn> newParent)
   {
      this.parent = newParent;
   }

   @Override
   public boolean isFirstClassObject()
   {
      return false;
   }

   public InvocError getInvocError()
   {
      return invocResult.getInvocError();
   }

   public List<InvocError> getInvocErrorList()
   {
      return invocResult.getInvocErrorList();
   }

   public void setInvocError(InvocError invocError)
   {
      invocResult.setInvocError(invocError);
   }

   public void setInvocErrorList(List<InvocError> invocErrors)
   {
      invocResult.setInvocErrorList(invocErrors);
   }

   protected Object generateTreeNodeKey(int childIdx, String objectId)
   {
      // The key is a mutable two-element list [index, objectId]; for example, child 3 named
      // "Sales" gets [3, "Sales"]. Because the list is mutable, incrementTreeNodeKeyIndex can
      // change the index in place.
      List<Object> key = new ArrayList<Object>();
      key.add(childIdx);
      key.add(objectId);
      return key;
   }

   protected boolean incrementTreeNodeKeyIndex()
   {
      // Shifts the index part of a key built by generateTreeNodeKey up by one, so [3, "Sales"]
      // becomes [4, "Sales"]. It returns false and logs a warning when the key is null, is an
      // empty list, is not a List, or its first element is not a non-null Integer.
      boolean success = true;
      if (this.key == null)
      {
         logger.warning("Tree node Key empty for Obj: " + getName());
         success = false;
      }
      else
      {   // Swallow possible key exceptions if the value is not an integer
         // A ClassCastException from the casts, or a NullPointerException from unboxing a null
         // first element, is caught below and reported as an invalid key instead of being thrown.
         try
         {
            @SuppressWarnings("unchecked")
            List<Object> key = (List<Object>)this.key;
            if (key == null || key.size() == 0)
            {
               logger.warning("Empty Tree node Key for Obj: " + getName());
               success = false;
            }
            else
               key.set(0, (Integer)key.get(0) + 1);
         }
         catch (Exception ex)
         {
	         logger.warning("Invalid Tree node Key: " + this.key + " for Obj: " + getName());
	         success = false;
         }
      }
      return success;
   }

   public MetadataObjDefn getChildWithName(String objectId, MetadataSvs svs, MetadataSvsOpts opts) throws BISvsException {
      if (objectId == null)
         return null;

      // Children come from the service-aware getChildren, which throws in the base class. The scan
      // compares each name with equals, so matching is exact and case-sensitive, and with
      // duplicate names the first one wins.
      List<? extends TreeNode<MetadataObjDefn>> children = getChildren(svs, opts);
      if (children == null || children.size() == 0)
         return null;

      for (int i = 0; i < children.size(); i++)
      {
         MetadataObjDefn child = (MetadataObjDefn) children.get(i);
         if(objectId.equals(child.getName()))
            return child;
      }
      return null;
   }

   @Override
   public MetadataObjDefn getChildWithName(String objectId)
   {
      if (objectId == null)
         return null;

      // This overload only looks at the children already held, with no service lookup, so an
      // unloaded subclass may return null here even though a matching child exists.
      List<? extends TreeNode<MetadataObjDefn>> children = getChildren();
      if (children == null || children.size() == 0)
         return null;

      int count = children.size();
      for (int i = 0; i < count; i++)
      {
         MetadataObjDefn child = (MetadataObjDefn) children.get(i);
         if(objectId.equals(child.getName()))
            return child;
      }
      return null;
   }

   /**
    * Populates the metadata defn related to presentation server.
    * @param rpdSvs 
    */
   public void populatePresentationMetadata(RPDMetadataSvs rpdSvs) throws BISvsException
   {
       
   }

   /**
    * Populates the translated RPDObjID corresponding to the LID of the Metadata Object Definition 
    * @param metadataSvs 
    */
   public void populateMetadataRefs(MetadataSvs metadataSvs, MetadataSvsOpts opts) throws BISvsException
   {
       
   }

   public MetadataObjProperties getProperties()
   {
      // Never null after construction because of the field initializer, though readExternal can
      // replace it with whatever was written.
      return properties;
   }

   public List<Parameter> getParameterList()
   {
      // The base has no parameters and returns null, not an empty list.
      return null;
   }

   @Override
   public int hashCode()
   {
      // This uses the standard 31-multiplier mix, with 1231 and 1237 as the true and false hashes,
      // as Boolean.hashCode does. Because name, key, flags and the parent's hash all feed in,
      // changing any of them after inserting the object into a hash-based collection changes its
      // bucket.
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + (hidden ? 1231 : 1237);
      result = prime * result + ((invocResult == null) ? 0 : invocResult.hashCode());
      result = prime * result + ((key == null) ? 0 : key.hashCode());
      result = prime * result + (loaded ? 1231 : 1237);
      result = prime * result + ((nameDescr == null) ? 0 : nameDescr.hashCode());
      result = prime * result + ((parent == null) ? 0 : parent.hashCode());
      result = prime * result + ((properties == null) ? 0 : properties.hashCode());
      result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
      result = prime * result + ((uuidStr == null) ? 0 : uuidStr.hashCode());
      result = prime * result + ((version == null) ? 0 : version.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj)
   {
      // The getClass comparison means a base instance never equals a subclass instance, even when
      // every field matches. The parent comparison extends the check up the parent chain through
      // parent.equals.
      if (this == obj)
         return true;
      if (!super.equals(obj))
         return false;
      if (getClass() != obj.getClass())
         return false;
      MetadataObjDefnImpl other = (MetadataObjDefnImpl) obj;
      if (hidden != other.hidden)
         return false;
      if (invocResult == null)
      {
         if (other.invocResult != null)
            return false;
      }
      else if (!invocResult.equals(other.invocResult))
         return false;
      if (key == null)
      {
         if (other.key != null)
            return false;
      }
      else if (!key.equals(other.key))
         return false;
      if (loaded != other.loaded)
         return false;
      if (nameDescr == null)
      {
         if (other.nameDescr != null)
            return false;
      }
      else if (!nameDescr.equals(other.nameDescr))
         return false;
      if (parent == null)
      {
         if (other.parent != null)
            return false;
      }
      else if (!parent.equals(other.parent))
         return false;
      if (properties == null)
      {
         if (other.properties != null)
            return false;
      }
      else if (!properties.equals(other.properties))
         return false;
      if (uuid == null)
      {
         if (other.uuid != null)
            return false;
      }
      else if (!uuid.equals(other.uuid))
         return false;
      if (uuidStr == null)
      {
         if (other.uuidStr != null)
            return false;
      }
      else if (!uuidStr.equals(other.uuidStr))
         return false;
      if (version == null)
      {
         if (other.version != null)
            return false;
      }
      else if (!version.equals(other.version))
         return false;
      return true;
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
   {
      // Must read in the same order writeExternal writes: hidden, invocResult, loaded, nameDescr,
      // parent, properties, uuidStr, version, then the superclass. uuid and key are not part of
      // this stream, so a deserialized object keeps their no-arg-constructor value of null.
      hidden = Serializer.readBoolean(in, false);
      invocResult = (AsyncInvocResult)Serializer.readObject(in, false);
      loaded = Serializer.readBoolean(in, false);
      nameDescr = (NameDescr)Serializer.readObject(in, false);
      parent = (TreeNode)Serializer.readObject(in, false);
      properties = (MetadataObjProperties)Serializer.readObject(in, false);
      uuidStr = (String)Serializer.readObject(in, false);
      version = (Version)Serializer.readObject(in, false);
      super.readExternal(in);
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException
   {
      // The field order here is a contract shared with readExternal. Adding or reordering a field
      // means changing both methods together.
      Serializer.writeBoolean(out, hidden, false);
      Serializer.writeObject(out, invocResult, false);
      Serializer.writeBoolean(out, loaded, false);
      Serializer.writeObject(out, nameDescr, false);
      Serializer.writeObject(out, parent, false);
      Serializer.writeObject(out, properties, false);
      Serializer.writeObject(out, uuidStr, false);
      Serializer.writeObject(out, version, false);
      super.writeExternal(out);
   }

   /**
    * The logger is named after the package, so all classes in this package share the same log
    * configuration.
    */
   protected static final Logger logger = Logger.getLogger(MetadataObjDefnImpl.class.getPackage().getName());

   /**
    * Assigned by a container's addChild through setParent, and cast to MetadataObjDefn by
    * getParent.
    */
   protected TreeNode<MetadataObjDefn> parent;
   /**
    * Excluded from the client model and from externalization; only uuidStr travels in the stream.
    */
   protected @ClientModel(false) UUID uuid;
   protected String uuidStr;
   /**
    * Exposed in XML as the "info" element, and shared rather than copied by the copy constructor.
    */
   protected @XmlElement(name = "info") NameDescr nameDescr = new NameDescr();
   protected @XmlElement(required=false) Version version;
   private boolean hidden = false;
   private boolean loaded = false;
   /**
    * Backs every status and error accessor, letting this definition act as an asynchronous
    * invocation result.
    */
   private AsyncInvocResult invocResult = new AsyncInvocResultImpl();
   /**
    * Excluded from the client model. It normally holds the [index, name] list from
    * generateTreeNodeKey.
    */
   @ClientModel(false) private @XmlElement(required=false) Object key;
   protected @XmlElement(name = "properties", required=false) MetadataObjProperties properties = new MetadataObjProperties();
}
