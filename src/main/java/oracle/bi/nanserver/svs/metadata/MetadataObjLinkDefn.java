/*
 * Link definition that points at another catalog object by path and type. When the target is a
 * folder and the link is not broken, the link acts as a container: getChildren with a service
 * first resolves the target folder, then fetches the children under the target path, attaches them
 * with [index, name] keys, and caches them until loaded is reset. Marking the link broken clears
 * the cache and makes it report no children and no container role. Type and ExtensibleType are
 * kept in step by both target-type setters.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

@ClientModel
public class MetadataObjLinkDefn extends MetadataObjDefnImpl implements Externalizable
{
   public MetadataObjLinkDefn()
   {
      super();
   }

   /**
    * The name is reused as the display name.
    */
   public MetadataObjLinkDefn(String name)
   {
      super(name, name);
   }

   public MetadataObjLinkDefn(String name, String displayName)
   {
      super(name, displayName);
   }

   public String getTargetPath()
   {
      return targetPath;
   }

   public void setTargetPath(String targetPath)
   {
      this.targetPath = targetPath;
   }
   
   public Type getTargetObjType()
   {
      return this.targetObjType;
   }
   
   public void setTargetObjExtensibleType(ExtensibleType targetObjType)
   {
      // Both type fields are set together so getTargetObjType and getTargetObjExtensibleType
      // agree. A null argument throws NullPointerException on toType.
      this.targetObjType = targetObjType.toType();
      this.extensibleTargetObjType = targetObjType;
   }
   
   public ExtensibleType getTargetObjExtensibleType()
   {
      return this.extensibleTargetObjType;
   }

   public void setTargetObjType(Type targetObjType)
   {
      this.targetObjType = targetObjType;
      // Derives the extensible type from the plain Type, the mirror of setTargetObjExtensibleType.
      this.extensibleTargetObjType = ExtensibleType.typeToExtensibleType(targetObjType);

   }

   public FolderDefn getTargetFolder()
   {
      return targetFolder;
   }

   public void setTargetFolder(FolderDefn targetFolder)
   {
      this.targetFolder = targetFolder;
   }

   /**
    * @return the broken
    */
   public boolean isBroken()
   {
      return broken;
   }

   /**
    * @param broken the broken to set
    */
   public void setBroken(boolean broken)
   {
      // Clearing empties the cached list in place but leaves the loaded flag as it was.
      this.broken = broken;
      if (children != null)
         children.clear();
   }

   @Override
   public boolean isContainer()
   {
      // Without options, only a link to a folder counts as a container.
      if (isBroken())
         return false;
      if (targetObjType == Type.FOLDER)
         return true;
      return false;
   }

   @Override
   public boolean isContainer(SvsOpts opts)
   {
      if (isBroken())
         return false;
      // The options must be MetadataSvsOpts or the cast throws. Besides folders, a link to a
      // report counts as a container when the caller's leaf level is TABLE_VIEW.
      MetadataSvsOpts svsOpts = (MetadataSvsOpts) opts;
      if (targetObjType == Type.FOLDER)
         return true;
      if (targetObjType == Type.REPORT && svsOpts.leafLevelType == Type.TABLE_VIEW)
         return true;
      return false;
   }
   @Override
   public List<MetadataObjDefn> getChildren()
   {
      // Returns only the cached list and never fetches. It is null until the service overload has
      // loaded children.
      if (isBroken())
         return null;
      return children;
   }

   @Override
   public List<MetadataObjDefn> getChildren(BISvs svs, SvsOpts options) throws BISvsException
   {
      // Only folder targets are expanded through the service; any other target type gives null.
      if (isBroken())
         return null;
      if (targetObjType != Type.FOLDER)
         return null;
      MetadataSvs mdSvs = (MetadataSvs)svs;
      MetadataSvsOpts mdSvsOpts = (MetadataSvsOpts)options;

      // The caller's options object is changed in place below, so its resolveLinks value is saved
      // here and restored in the finally block.
      boolean preResolveLinksOpt = mdSvsOpts.resolveLinks;
      try
      {
         // The target folder is resolved once, with links resolved, so a link to a link reaches
         // the real folder. An error result marks this link broken instead of throwing.
         if (targetFolder == null)
         {
            mdSvsOpts.resolveLinks = true;
            MetadataObjDefn targetDefn = mdSvs.getMetadataObjDefn(getTargetPath(), mdSvsOpts);
            if (targetDefn.isError())
            {
               logger.warning("Invalid target object for link: " + getName() + " " + targetDefn.getErrorDetails());
               setBroken(true);
            }
            else
            {
               targetFolder = (FolderDefn)targetDefn;
            }
         }
         // Once loaded, the cached list is returned without another service call.
         if (isLoaded())
            return children;
         try
         {
            mdSvsOpts.resolveLinks = false;
            // Children are fetched by this link's target path, with links not resolved. addChild adds
            // nothing while targetFolder is null.
            List<? extends MetadataObjDefn> targetChildren = mdSvs.getChildren(getTargetPath(), mdSvsOpts);
            // The existing list is emptied and refilled so a reload does not duplicate children.
            if (children != null)
               children.clear();
            if (targetChildren != null)
            {
               if (children == null)
                  children = new ArrayList<MetadataObjDefn>();
               for (MetadataObjDefn child : targetChildren)
               {
                  addChild(child);
               }
            }
            setLoaded(true);
         }
         catch (BISvsException e)
         {
            // Only the catalog-object-missing error marks the link broken. Other BISvsException
            // codes are swallowed and leave loaded false, so the next call tries the fetch again.
            if (SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING.getCode().equals(e.getCode()))
            {
               setBroken(true);
            }
         }
      }
      finally {
         mdSvsOpts.resolveLinks = preResolveLinksOpt;
      }

      // May be null when nothing was fetched or the fetch failed.
      return children;
   }

   @Override
   public boolean addChild(TreeNode<MetadataObjDefn> newChild)
   {
      // Children are accepted only for a folder target that has already been resolved; otherwise
      // this returns false and nothing is changed.
      if (targetObjType != Type.FOLDER || targetFolder == null)
         return false;

      if (children == null)
         children = new ArrayList<MetadataObjDefn>();

      MetadataObjDefn child = (MetadataObjDefn)newChild;
      boolean success = children.add(child);
      // Keys come from the position after appending. For example, adding a third child gives [2,
      // name].
      child.setKey(generateTreeNodeKey(children.size() - 1, child.getName()));
      child.setParent(this);
      return success;
   }

   @Override
   public void addChild(int childIndex, TreeNode<MetadataObjDefn> newChild)
   {
      if (targetObjType != Type.FOLDER || targetFolder == null)
         return;

      if (children == null)
         children = new ArrayList<MetadataObjDefn>();

      MetadataObjDefn child = (MetadataObjDefn)newChild;
      // List.add throws IndexOutOfBoundsException when childIndex is greater than the size. Only
      // the inserted child's key is set; the keys of siblings after it keep their old index.
      children.add(childIndex, child);
      child.setKey(generateTreeNodeKey(childIndex, child.getName()));
      child.setParent(this);
   }


   @Override
   public String toString()
   {
      return ClassUtil.toStr(this);
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
   {
      // Must mirror writeExternal's order exactly. The extensible type is read with the same 2.0
      // argument it is written with, matching its @ClientVersion(2.0).
      broken = Serializer.readBoolean(in, false);
      children = (List)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.MetadataObjLinkDefn", "children", false);
      extensibleTargetObjType = (ExtensibleType)Serializer.readObject(in, false, 2.0);
      targetFolder = (FolderDefn)Serializer.readObject(in, false);
      targetObjType = (Type)Serializer.readObject(in, false);
      targetPath = (String)Serializer.readObject(in, false);
      super.readExternal(in);
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException
   {
      // The subclass fields are written first, then the MetadataObjDefnImpl state. readExternal
      // consumes them in the same order.
      Serializer.writeBoolean(out, broken, false);
      Serializer.writeObject(out, children, false);
      Serializer.writeObject(out, extensibleTargetObjType, false, 2.0);
      Serializer.writeObject(out, targetFolder, false);
      Serializer.writeObject(out, targetObjType, false);
      Serializer.writeObject(out, targetPath, false);
      super.writeExternal(out);
   }

   /**
    * The same path is used both to resolve the target folder and to fetch its children.
    */
   private String targetPath;
   private Type targetObjType;
   private @ClientVersion(2.0) ExtensibleType extensibleTargetObjType;
   /**
    * Resolved lazily by getChildren with a service, and required to be non-null before addChild
    * accepts any child.
    */
   private FolderDefn targetFolder;
   /**
    * The cache of fetched children. It is null until the first load.
    */
   private List<MetadataObjDefn> children;
   private boolean broken = false;
}
