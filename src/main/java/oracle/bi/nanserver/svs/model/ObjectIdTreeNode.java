/*
 * Holds a tree node's object key, a duid string, a type string, optional SvsOpts and a list of
 * child nodes that is created on first use. The node only records children and walks down through
 * them: parent links, hidden flags, associated objects, key setting, labels and prefixed toString
 * all throw UnsupportedOperationException. Children are added through addChild, and isLeaf,
 * getLeaf, getLeafNodes and getAllPathsFromRoot then recurse down the children lists. The same
 * five fields drive equals, hashCode, toXML and the Externalizable read/write pair, and that pair
 * must keep one field order.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

@ClientModel
public class ObjectIdTreeNode extends AbstractXMLizable<ObjectIdTreeNode> implements TreeNode<ObjectIdTreeNode>, Externalizable
{
    /**
     * Set only by the key constructor or setObjectId, because setKey always throws.
     */
    private Object nodeKey;
    private String duid;
    /**
     * Stays null until the first addChild. Readers treat null as no children (getChildCount 0,
     * getChildIndex -1, isLeaf true, getChildAt null), except getChildren, which hands back the
     * null itself.
     */
    private List<ObjectIdTreeNode> children;
    private SvsOpts svsOpts;
    private String type;

    /**
     * A public no-argument constructor is what Externalizable needs to rebuild the node before
     * readExternal fills every field.
     */
    public ObjectIdTreeNode()
    {
    }

    public ObjectIdTreeNode(Object key)
    {
        super();
        nodeKey = key;
    }

    @Override
    public boolean addChild(TreeNode<ObjectIdTreeNode> child)
    {
        if (children == null)
        {
            children = new ArrayList<ObjectIdTreeNode>();
        }

        // The cast means the child must really be an ObjectIdTreeNode; any other TreeNode
        // implementation fails with ClassCastException. ArrayList.add always returns true.
        return children.add((ObjectIdTreeNode) child);
    }

    @Override
    public void addChild(int index, TreeNode<ObjectIdTreeNode> child)
    {
        if (children == null)
        {
            children = new ArrayList<ObjectIdTreeNode>();
        }

        // The index must lie between 0 and the current size, so on a newly created list only 0 is
        // accepted; anything else throws IndexOutOfBoundsException.
        children.add(index, (ObjectIdTreeNode) child);
    }

    @Override
    public Object getAssociatedObject()
    {
        throw new UnsupportedOperationException("getAssociatedObject");
    }

    @Override
    public TreeNode<ObjectIdTreeNode> getChildAt(int index)
    {
        return children == null ? null : children.get(index);
    }

    @Override
    public int getChildCount()
    {
        return children == null ? 0 : children.size();
    }

    @Override
    public int getChildIndex(TreeNode<ObjectIdTreeNode> child)
    {
        // indexOf matches by equals, which compares content and whole subtrees, so an equal but
        // distinct node can be found at the first matching position.
        return children == null ? -1 : children.indexOf(child);
    }

    @Override
    public List<ObjectIdTreeNode> getChildren()
    {
        // Returns the live list, so callers can change this node's children through it, or null
        // when none were ever added.
        return this.children;
    }

    @Override
    public List<? extends TreeNode<ObjectIdTreeNode>> getChildren(BISvs svs, SvsOpts opts) throws BISvsException
    {
        throw new UnsupportedOperationException("getChildren");
    }

    @Override
    public Object getKey()
    {
        return this.nodeKey;
    }

    @Override
    public TreeNode<ObjectIdTreeNode> getParent()
    {
        throw new UnsupportedOperationException("ObjectIdTreeNode::getParent() not supported");
    }

    @Override
    public boolean isHidden()
    {
        throw new UnsupportedOperationException("ObjectIdTreeNod::isHidden() not supported");
    }

    @Override
    public boolean isLeaf()
    {
        // A node is a leaf when its list is absent or empty; an emptied list counts the same as no
        // list.
        if (children == null || children.size() == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean isLeaf(SvsOpts opts)
    {
        return isLeaf();
    }

    @Override
    public boolean isContainer()
    {
        // Always false, whatever the children, as is isRoot below; the opts overloads just
        // delegate.
        return false;
    }

    @Override
    public boolean isContainer(SvsOpts opts)
    {
        return isContainer();
    }

    @Override
    public boolean isRoot()
    {
        return false;
    }

    @Override
    public void setAssociatedObject(Object object)
    {
        throw new UnsupportedOperationException("setAssociatedObject");
    }

    @Override
    public void setHidden(boolean hidden)
    {
        throw new UnsupportedOperationException("ObjectIdTreeNod::setHidden not supported");
    }

    @Override
    public void setKey(Object key)
    {
        throw new UnsupportedOperationException("setKey");
    }

    @Override
    public void setParent(TreeNode<ObjectIdTreeNode> parent)
    {
        throw new UnsupportedOperationException("setParent");
    }

    @Override
    public void toString(String prefix, StringBuilder sb)
    {
        throw new UnsupportedOperationException("ObjectIdTreeNod::toString() not supported");
    }

    public String getNodeLabel()
    {
        return null;
    }

    public void setNodeLabel(String nodeLabel)
    {
        throw new UnsupportedOperationException("setLabel");
    }

    /**
     * The only way to change the key after construction, since setKey throws.
     */
    public void setObjectId(Object objectId)
    {
        this.nodeKey = objectId;
    }

    public SvsOpts getSvsOpts()
    {
        return svsOpts;
    }

    public void setSvsOpts(SvsOpts svsOpts)
    {
        this.svsOpts = svsOpts;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getDuid()
    {
        return duid;
    }

    public void setDuid(String duid)
    {
        this.duid = duid;
    }

    public ObjectIdTreeNode getLeaf()
    {
        // Follows only the first child at each level. For a root with children A (child B) and C,
        // the result is B, not every leaf.
        if (this.children != null && this.children.size() != 0)
        {
            return this.children.get(0).getLeaf();
        }
        else
        {
            return this;
        }
    }

    public List<ObjectIdTreeNode> getLeafNodes()
    {
        // Collects leaves into one shared list by recursion, so the result order is left to right.
        List<ObjectIdTreeNode> leafNodes = new ArrayList<ObjectIdTreeNode>();
        this.addLeafNodes(leafNodes);
        return leafNodes;
    }

    private void addLeafNodes(List<ObjectIdTreeNode> nodes)
    {
        // Depth-first: for root with children A (children B, C) and D, the list becomes [B, C, D].
        // The else branch runs only when isLeaf is false, so children is non-null there.
        if (this.isLeaf())
        {
            nodes.add(this);
        }
        else
        {
            for (ObjectIdTreeNode child : this.children)
            {
                child.addLeafNodes(nodes);
            }
        }
    }

    @Override
    public String toString()
    {
        return "nodeKey: " + nodeKey + " duid: " + duid + " type: " + type;
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        // Built by plain string appending. Each null field becomes an empty element such as
        // <duid></duid>, and non-null keys are written through their toString.
        StringBuilder xml = new StringBuilder();
        xml.append("<treeNode>");

        xml.append("<nodeKey>");
        if (nodeKey != null)
        {
            xml.append(nodeKey);
        }
        xml.append("</nodeKey>");

        xml.append("<duid>");
        if (duid != null)
        {
            xml.append(duid);
        }
        xml.append("</duid>");

        xml.append("<type>");
        if (type != null)
        {
            xml.append(type);
        }
        xml.append("</type>");

        xml.append("<children>");
        if (children != null)
        {
            for (ObjectIdTreeNode child : children)
            {
                // Each child's complete treeNode element is nested here in list order, so the XML
                // mirrors the whole subtree.
                xml.append(child.toXML());
            }
        }
        xml.append("</children>");

        // The svsOpts XML, when set, is appended after the children.
        if (svsOpts != null)
        {
            // svsOpts XML, if any, is written after the children and before the closing tag.
            xml.append(svsOpts.toXML());
        }
        xml.append("</treeNode>");

        return xml.toString();
    }

    public List<List<ObjectIdTreeNode>> getAllPathsFromRoot()
    {
        // Produces one list per leaf, each running from this node down to that leaf. For R with
        // children A (children B, C) and D the result is [[R,A,B],[R,A,C],[R,D]].
        List<List<ObjectIdTreeNode>> pathList = new ArrayList<List<ObjectIdTreeNode>>();
        if (this.children != null && this.children.size() > 0)
        {
            for (ObjectIdTreeNode child : this.children)
            {
                // Every list returned by the child's own call is new, so changing it in place
                // below does not affect any other path.
                List<List<ObjectIdTreeNode>> childPaths = child.getAllPathsFromRoot();
                for (List<ObjectIdTreeNode> childPath : childPaths)
                {
                    // Prepend with current node
                    childPath.add(0, this);
                    pathList.add(childPath);
                }
            }
        }
        else
        {
            List<ObjectIdTreeNode> soloPath = new ArrayList<ObjectIdTreeNode>();
            soloPath.add(this);
            pathList.add(soloPath);
        }

        return pathList;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and folds in the whole children subtree, so the cost
        // grows with tree size. A node's hash changes whenever its descendants change.
        int result = super.hashCode();
        result = prime * result + ((children == null) ? 0 : children.hashCode());
        result = prime * result + ((duid == null) ? 0 : duid.hashCode());
        result = prime * result + ((nodeKey == null) ? 0 : nodeKey.hashCode());
        result = prime * result + ((svsOpts == null) ? 0 : svsOpts.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // The superclass equality must hold first; then every field is compared, including the
        // full child subtree through List.equals.
        if (!super.equals(obj))
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        ObjectIdTreeNode other = (ObjectIdTreeNode) obj;
        if (children == null)
        {
            if (other.children != null)
            {
                return false;
            }
        }
        else if (!children.equals(other.children))
        {
            return false;
        }
        if (duid == null)
        {
            if (other.duid != null)
            {
                return false;
            }
        }
        else if (!duid.equals(other.duid))
        {
            return false;
        }
        if (nodeKey == null)
        {
            if (other.nodeKey != null)
            {
                return false;
            }
        }
        else if (!nodeKey.equals(other.nodeKey))
        {
            return false;
        }
        if (svsOpts == null)
        {
            if (other.svsOpts != null)
            {
                return false;
            }
        }
        else if (!svsOpts.equals(other.svsOpts))
        {
            return false;
        }
        if (type == null)
        {
            if (other.type != null)
            {
                return false;
            }
        }
        else if (!type.equals(other.type))
        {
            return false;
        }
        return true;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Reads children, duid, nodeKey, svsOpts, type and then superclass state; this must match
        // writeExternal's order exactly or fields get mixed up.
        this.children =
               Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.model.ObjectIdTreeNode", "children", false, new double[] {});
        this.duid = Serializer.readObject(in, false, new double[] {});
        this.nodeKey = Serializer.readObject(in, false, new double[] {});
        this.svsOpts = Serializer.readObject(in, false, new double[] {});
        this.type = Serializer.readObject(in, false, new double[] {});
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the fields in the same order readExternal reads them, with superclass state last.
        Serializer.writeObject(out, this.children, false, new double[] {});
        Serializer.writeObject(out, this.duid, false, new double[] {});
        Serializer.writeObject(out, this.nodeKey, false, new double[] {});
        Serializer.writeObject(out, this.svsOpts, false, new double[] {});
        Serializer.writeObject(out, this.type, false, new double[] {});
        super.writeExternal(out);
    }
}
