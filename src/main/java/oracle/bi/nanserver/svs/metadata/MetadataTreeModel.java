package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.tree.AbstractTreeModelImpl;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

/**
 * DTO for a tree model of metadata objects.
 */
@ClientModel
public class MetadataTreeModel extends AbstractTreeModelImpl<MetadataObjDefn> implements Externalizable {
    
    /* Root tree node of the tree model */
    private MetadataObjDefn root = null;
    
    /*
     * Flag to indicate if the tree model data was loaded. This allows a
     * distinction between a filtered set that has zero nodes and not
     * having loaded data yet.
     */
    private boolean loaded = false;

    /**
     * Does not pass on to super implementation; the root is held here.
     * 
     * @return the root object definition
     */
    @Override
    public MetadataObjDefn getRoot() {
        return root;
    }

    /**
     * Sets the root; the node must be a MetadataObjDefn.
     * 
     * @param rootNode the root node
     */
    @Override
    public void setRoot(TreeNode<MetadataObjDefn> rootNode) {
        // Throws ClassCastException if rootNode is not a MetadataObjDefn.
        root = (MetadataObjDefn)rootNode;
    }

    /**
     * Method to be able to determine if this tree model was loaded with nodes,
     * or not
     * 
     * @return boolean
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Set loaded flag
     * 
     * @param loaded boolean
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
    
    /**
     * Sets the root. Does not pass on to super implementation.
     * 
     * @param objectDefinition The root object definition
     * 
     * @see MetadataTreeModel#getRoot()
     */
    public void setRoot(MetadataObjDefn objectDefinition) {
    	this.root = objectDefinition;
    }
    
    /**
     * Not supported by this model.
     * 
     * @param path - node object identifier
     * @throws UnsupportedOperationException always
     */
    @Override
    public MetadataObjDefn getNode(Object path) {
        // Callers must navigate with getNodeFromKeyPath or getNodeFromPath instead.
        throw new UnsupportedOperationException("MetadataTreeModel.getNode() Not Implemented");
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
    
    @Override
    public String toString(String indent) {
        return super.toString(indent);
    }

    @Override
    public void toString(String indent, StringBuilder sb) {
        super.toString(indent, sb);
    }
    
    /**
     * Walk down from the root; each path element is a list whose first entry is the child index.
     */
    @Override
    public TreeNode<MetadataObjDefn> getNodeFromKeyPath(List<Object> path, boolean includeRoot) {
        // A null or empty path returns null instead of the root.
        if (path == null || path.size() == 0)
            return null;
    
        int startIdx = 0;
        // With includeRoot the first element names the root itself and is skipped; e.g.
        // [[0],[2],[1]] with includeRoot visits child 2, then its child 1.
        if (includeRoot) {
            startIdx = 1;
        }
        TreeNode<MetadataObjDefn> pNode = getRoot();
        for (int i = startIdx, numNodes = path.size(); i < numNodes; ++i) {
            // No bounds or null checks: a bad index or an unloaded child fails inside getChildAt,
            // and a null root throws NullPointerException.
            pNode = pNode.getChildAt(((List<Integer>) path.get(i)).get(0));
        }
        return pNode;
    }

	/**
	 * Find node from path
	 *
	 * @param path - path to find. This should be in the root node's coordinates
	 *            space, meaning, it should always include the root node on top.
	 *            The path should be in "absolute path", or fully qualified,
	 *            format, which is component name followed by a slash ("/"). If
	 *            this path does not match the Meta Object definition's naming
	 *            coordinates (i.e. catalog name), this can return null
	 * @return found node or null if path could not be found
	 */
	public MetadataObjDefn getNodeFromPath(String path){

		List<String> pathComponents = ReportUtil.getCatalogPathHierarchy(path);

		if (pathComponents == null) {
			return null;
		}

		MetadataObjDefn curNode = getRoot();

		int numComponents = pathComponents.size();

		/*
		 * Only one component in the full path: this is requesting the root.
		 */
		if (numComponents == 1) {
			// With a single component the whole path string must equal the root name exactly; a
			// null root throws NullPointerException.
			if (path.equals(curNode.getName())) {
				return curNode;
			} else {
				return null;
			}
		}

		/*
		 * Walk down the tree. Components are ordered bottom up, so iterate
		 * backwards, skipping the last one (the root).
		 */
		for (int i = numComponents - 2; i >= 0; i--) {
			curNode = curNode.getChildWithName(pathComponents.get(i));
			if (curNode == null) {
				return null;
			}
		}
		return curNode;
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException,
                                                    ClassNotFoundException {
        // The order loaded, root, then super must match writeExternal.
        loaded = Serializer.readBoolean(in, false);
        root = (MetadataObjDefn)Serializer.readObject(in, false);

        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeBoolean(out, loaded, false);
        Serializer.writeObject(out, root, false);

        super.writeExternal(out);
    }
}
