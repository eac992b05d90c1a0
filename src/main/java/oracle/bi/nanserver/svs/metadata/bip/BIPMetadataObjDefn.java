package oracle.bi.nanserver.svs.metadata.bip;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;

/**
 * Base BIP Driven View Definition.
 */
@ClientModel
public class BIPMetadataObjDefn extends MetadataObjDefnImpl implements Externalizable
{

    /**
     * BIP XML
     */
    private String objXML;

    /**
     * Constructs a new BIPMetadataObjDefn instance
     */
    public BIPMetadataObjDefn()
    {
        super();
    }

    /**
     * Constructs a new BIPMetadataObjDefn instance with an object name
     * @param objectName a non-null String
     */
    public BIPMetadataObjDefn(String objectName)
    {
        super(objectName);
    }

    /**
     * Constructs a new BIPMetadataObjDefn instance with an object name
     * and the full path,
     * @param objectName a non-null String
     * @param fullPath a non-null String
     */
    public BIPMetadataObjDefn(String objectName, String fullPath)
    {
        super(objectName, fullPath);
    }

    /**
     * Returns the String Representation of the objXML
     * @return a String
     */
    public String getObjXML()
    {
        // Holds whatever fromXML or setObjXML last stored; null until one of them is called.
        return this.objXML;
    }

    /**
     * Sets the objXML String Representation
     * @param objXML a String
     */
    public void setObjXML(String objXML)
    {
        this.objXML = objXML;
    }

    /**
     * Implementation of {@link VersionedXMLizable#fromXML(String)}
     */
    @Override
    public BIPMetadataObjDefn fromXML(String xml) throws XMLStreamException
    {
        // The XML is stored as given and never parsed, so toXML returns exactly this string,
        // including null.
        this.objXML = xml;
        return this;
    }

    /**
     * Implementation of {@link VersionedXMLizable#toXML()}
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        return this.objXML;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // The field is read before the superclass state, mirroring writeExternal; changing either
        // order breaks every stream written by the other.
        this.objXML = (String) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The object XML is written first and the superclass state after it; readExternal must
        // consume them in the same order.
        Serializer.writeObject(out, this.objXML, false);
        super.writeExternal(out);
    }

}
