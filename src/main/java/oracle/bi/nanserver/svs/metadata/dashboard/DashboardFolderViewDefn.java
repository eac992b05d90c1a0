/*
 * Models a dashboard folder view and converts it between three forms: StAX attribute parsing, a
 * hand-built self-closing sawd:folderView element, and Externalizable serialization through
 * Serializer. fromXML reads only attributes, so the element carries no child content, and it marks
 * the object loaded once they are applied. The type attribute is resolved through the nested
 * FolderViewType enum, whose value lookup map is filled as the enum constants are built.
 * readExternal and writeExternal handle the four local fields in the same fixed order and then
 * defer to the parent, so the two must change together.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class DashboardFolderViewDefn extends DashboardViewDefn implements Externalizable {

    /**
     * Produces a single empty element, so toXMLDashboardFolderAttributes supplies every attribute,
     * and each fragment it returns starts with its own leading space.
     */
    public String  toXML() throws XMLStreamException {
        StringBuilder buf = new StringBuilder();
        buf.append("<sawd:folderView ");
        
        buf.append(toXMLDashboardFolderAttributes());
        
        // end string
        buf.append("/>");
        
        return buf.toString();
    }
    
    /**
     * Attribute order is name, duid, path, expand, rss, type. name is skipped when the display
     * name is null, duid when it is empty, and type when no folder view type is set. path, expand
     * and rss are always written, with the booleans as the literals true or false.
     */
    private String toXMLDashboardFolderAttributes() throws XMLStreamException {
        StringBuilder buf = new StringBuilder();
        
        if (null != this.getDisplayName()) {
            buf.append(" name=\"" + this.getDisplayName() + "\"");
        }
        
        if (!this.getDuid().isEmpty()) {
            buf.append(" duid=\"" + this.getDuid() + "\"");
        }
        
        buf.append(" path=\"" + this.getPath() + "\"");
        
        buf.append(" expand=\"" + (this.expand? "true" : "false") + "\"");
        buf.append(" rss=\"" + (this.rss? "true" : "false") + "\"");
        if (this.getFolderViewType() != null) {
            buf.append(" type=\"" + this.getFolderViewType().getValue() + "\"");
        }
        
        return buf.toString();
    }

    @Override
    public DashboardFolderViewDefn fromXML(XMLStreamReader reader)
            throws XMLStreamException {
        fromXMLAttributes(reader);

        // No child elements are read, so the object counts as loaded as soon as its attributes are
        // applied.
        setLoaded(true);
        return this;
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
        // The parent's attributes are applied before this class's own.
        super.fromXMLAttributes(attrs);
        
        setPath(super.consumeAttribute(attrs, "path"));
        
        // expand and rss change only when the attribute is present. Boolean.parseBoolean makes
        // "true" or "TRUE" true and any other text, such as "yes", false. An absent attribute
        // leaves the earlier value, which is false on a new object.
        String expandPrompts = super.consumeAttribute(attrs, "expand");
        if (expandPrompts != null) {
            setExpand(Boolean.parseBoolean(expandPrompts));
        }
        
        String expandHierarchy = super.consumeAttribute(attrs, "rss");
        if (expandHierarchy !=  null) {
            setRss(Boolean.parseBoolean(expandHierarchy));
        }
        
        // A blank or whitespace-only type is ignored. A non-blank one must match a FolderViewType
        // value exactly, so "catalog" gives CATALOG and "Catalog" makes find throw
        // IllegalArgumentException.
        String folderViewType = super.consumeAttribute(attrs, "type");
        if (folderViewType != null && folderViewType.trim().length() > 0) {
            setFolderViewType(FolderViewType.find(folderViewType));
        }
        
        // The name attribute sets only the display name.
        String viewNameAttr = super.consumeAttribute(attrs, "name");
        if (viewNameAttr != null) {
            this.setDisplayName(viewNameAttr);
        }
    }
    
    @ClientModel
    public static enum FolderViewType {
        CATALOG("catalog"); 
        
        private final String value;
        /**
         * Each constant registers itself in valueMap while it is being constructed. Enum constants
         * are built before the rest of the static initialization, so addToValueMap creates the map
         * lazily. Because valueMap has no initializer, nothing resets it afterwards.
         */
        private FolderViewType(String value) {
            this.value = value;
            addToValueMap();
        }
        
        private void addToValueMap() {
            if (valueMap == null) {
                valueMap = new HashMap<String, FolderViewType>(1);
            }
            valueMap.put(this.value, this);
        }
        
        public String getValue() {
            return this.value;
        }
        
        /**
         * Does an exact, case-sensitive lookup of a serialized value. An unknown value raises
         * IllegalArgumentException instead of returning null.
         */
        public static FolderViewType find(String value) {
            FolderViewType enumValue = valueMap.get(value);
            if (enumValue != null) {
                return enumValue;
            }
            throw new IllegalArgumentException("Invalid FolderViewType: " + value);
        }
        
        /** maps valid 'value' to FolderViewType enum */
        private static Map<String, FolderViewType> valueMap;
    };
   

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isRss() {
        return rss;
    }

    public void setRss(boolean rss) {
        this.rss = rss;
    }

    public FolderViewType getFolderViewType() {
        return folderViewType;
    }

    public void setFolderViewType(FolderViewType folderViewType) {
        this.folderViewType = folderViewType;
    }
    
    private boolean expand, rss;
    private FolderViewType folderViewType;
    private String path;
       
    public DashboardFolderViewDefn() {
        super();
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }


    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads the fields in the order writeExternal wrote them: expand, folderViewType, path,
        // rss, then the parent's state.
        expand = Serializer.readBoolean(in, false, new double[]{});
        folderViewType = (FolderViewType) Serializer.readObject(in, false, new double[]{});
        path = (String) Serializer.readObject(in, false, new double[]{});
        rss = Serializer.readBoolean(in, false, new double[]{});
        super.readExternal(in);
    }


    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // This order must match readExternal, because reordering either side assigns the wrong
        // values to fields when reading.
        Serializer.writeBoolean(out, expand, false, new double[]{});
        Serializer.writeObject(out, folderViewType, false, new double[]{});
        Serializer.writeObject(out, path, false, new double[]{});
        Serializer.writeBoolean(out, rss, false, new double[]{});
        super.writeExternal(out);
    }

}
