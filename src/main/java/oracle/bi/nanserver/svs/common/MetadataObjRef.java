/*
 * Serializable reference to a metadata catalog object for use as a client model. It holds an
 * optional parsed definition, an optional XML text, a path, and the object's type in both a plain
 * and an extensible form. The constructors and both setObjType overloads set the two type fields
 * together, deriving one from the other through ExtensibleType's conversion methods. getObjXml
 * prefers explicit XML and otherwise renders the definition on demand. Equality and hashing cover
 * all five data fields, and readExternal and writeExternal move the same fields through the
 * framework Serializer in one fixed order.
 */
package oracle.bi.nanserver.svs.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn.ExtensibleType;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn.Type;

@ClientModel
public class MetadataObjRef implements Externalizable {
    /**
     * Logger named after the package; it is passed to BISvsException.throwException when rendering
     * the definition to XML fails.
     */
    private static Logger logger = Logger.getLogger(MetadataObjRef.class.getPackage().getName());

    /**
     * Starts null, so a ref built from a type alone has no definition until setObjDefn is called;
     * getObjXml then returns only whatever objXml holds.
     */
    private MetadataObjDefn objDefn = null;
    private String objXml;
    private String objPath;
    private Type objType;

    /**
     * The field is marked with client version 2.0, and readExternal and writeExternal pass the
     * same 2.0 marker to Serializer for it. The annotation and both markers must be changed
     * together.
     */
    @ClientVersion(2.0)
    private ExtensibleType extensibleObjType;

    /**
     * The extensible type is derived from objType, so callers supply one type and cannot pass a
     * mismatched pair.
     */
    public MetadataObjRef(Type objType) {
        this.objType = objType;
        this.extensibleObjType = ExtensibleType.typeToExtensibleType(objType);
    }

    public MetadataObjRef(MetadataObjDefn objDefn, Type objType) {
        this.objDefn = objDefn;
        this.objType = objType;
        this.extensibleObjType = ExtensibleType.typeToExtensibleType(objType);
    }

    /**
     * Works in the reverse direction from the Type constructors: objType is derived through
     * toType(). A null argument throws a NullPointerException here, unlike
     * setObjType(ExtensibleType), which checks for null.
     */
    public MetadataObjRef(ExtensibleType extensibleObjType) {
        this.objType = extensibleObjType.toType();
        this.extensibleObjType = extensibleObjType;
    }

    public MetadataObjRef(MetadataObjDefn objDefn, ExtensibleType extensibleObjType) {
        this.objDefn = objDefn;
        this.objType = extensibleObjType.toType();
        this.extensibleObjType = extensibleObjType;
    }

    public void setObjXml(String objXml) {
        this.objXml = objXml;
    }
    
    public void setObjPath(String objPath) {
        this.objPath = objPath;
    }
    
    public void setObjDefn(MetadataObjDefn objDefn) {
        this.objDefn = objDefn;
    }
    
    /**
     * Overwrites both type fields, so an extensible type set earlier is replaced by the one
     * derived from this Type.
     */
    public void setObjType(Type objType) {
        this.objType = objType;
        this.extensibleObjType = ExtensibleType.typeToExtensibleType(objType);
    }

    public void setObjType(ExtensibleType extensibleObjType) {
        // Like the constructors, the plain type is derived from the extensible type.
        this.objType = (extensibleObjType == null) ? null : extensibleObjType.toType();
        this.extensibleObjType = extensibleObjType;
    }

    public MetadataObjDefn getObjDefn() {
        return objDefn;
    }

    /**
     * Returns objXml when it is set. Only when it is null and a definition exists is XML generated
     * from objDefn through toXMLNS. That result is not stored back, so each call renders the XML
     * again. With neither set, the method returns null.
     */
    public String getObjXml() throws BISvsException {

        try {
            if (objXml == null && objDefn != null) {
                return objDefn.toXMLNS();
            }
        } catch (XMLStreamException e) {
            // A rendering failure is reported as a BISvsException carrying the INVALID_XML code
            // and the catalog invalid-XML message, with this class's logger passed along.
            BISvsException.throwException("INVALID_XML", SvsMessage.METADATA_SVS_CATALOG_OBJ_INVALID_XML.getCodeAndMessage(), logger);
        }
        return objXml;
    }
    
    public String getObjPath() {
        return objPath;
    }
    
    public Type getObjType() {
        return objType;
    }

    public ExtensibleType getExtensibleObjType() {
        return extensibleObjType;
    }

    /**
     * Uses the usual 31-multiplier hash over the same five fields that equals compares, so equal
     * refs hash alike. Because objXml is included, a ref whose XML was set differs from one that
     * carries only the definition, even when the definition would render the same text.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((objDefn == null) ? 0 : objDefn.hashCode());
        result = prime * result
                + ((objPath == null) ? 0 : objPath.hashCode());
        result = prime * result + ((objType == null) ? 0 : objType.hashCode());
        result =
                prime * result
                        + ((extensibleObjType == null) ? 0 : extensibleObjType
                                .hashCode());
        result = prime * result + ((objXml == null) ? 0 : objXml.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MetadataObjRef other = (MetadataObjRef)obj;
        if (objDefn == null) {
            if (other.objDefn != null)
                return false;
        } else if (!objDefn.equals(other.objDefn))
            return false;
        if (objPath == null) {
            if (other.objPath != null)
                return false;
        } else if (!objPath.equals(other.objPath))
            return false;
        // objType is compared by reference, while the other fields are compared with equals.
        if (objType != other.objType)
            return false;
        if (extensibleObjType == null) {
            if (other.extensibleObjType != null)
                return false;
        } else if (!extensibleObjType.equals(other.extensibleObjType))
            return false;
        if (objXml == null) {
            if (other.objXml != null)
                return false;
        } else if (!objXml.equals(other.objXml))
            return false;
        return true;
    }

    /**
     * Public no-argument constructor that Externalizable deserialization uses to create the
     * instance before readExternal fills it; every field is left null.
     */
    public MetadataObjRef() {
    }

    public String toString() {
        return ClassUtil.toStr(this);
    }
    
    /**
     * Reads the fields in exactly the order writeExternal writes them: extensible type,
     * definition, path, type, then XML. Reordering either method on its own would give each field
     * the value written for another. objType and extensibleObjType are restored as written, not
     * re-derived from each other.
     */
    public void readExternal(ObjectInput in) throws IOException,
                                                    ClassNotFoundException {

        extensibleObjType =
                (ExtensibleType)Serializer.readObject(in, false,
                                                      new double[] { 2.0 });

        objDefn = (MetadataObjDefn)Serializer.readObject(in, false);
        objPath = (String)Serializer.readObject(in, false);
        objType = (Type)Serializer.readObject(in, false);
        objXml = (String)Serializer.readObject(in, false);
    }

    public void writeExternal(ObjectOutput out) throws IOException {

        Serializer.writeObject(out, extensibleObjType, false,
                               new double[] { 2.0 });

        Serializer.writeObject(out, objDefn, false);
        Serializer.writeObject(out, objPath, false);
        Serializer.writeObject(out, objType, false);
        Serializer.writeObject(out, objXml, false);
    }
    
}
