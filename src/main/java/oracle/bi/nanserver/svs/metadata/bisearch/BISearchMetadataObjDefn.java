package oracle.bi.nanserver.svs.metadata.bisearch;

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
 * Base BI Search View Definition.
 */
@ClientModel
public class BISearchMetadataObjDefn extends MetadataObjDefnImpl implements Externalizable
{

    /**
     * BISearch View Definition XML
     */
    private String objXML;

    /**
     * Constructs a new BISearchMetadataObjDefn instance
     */
    public BISearchMetadataObjDefn()
    {
        super();
    }

    /**
     * Constructs a new BISearchMetadataObjDefn instance with an object name
     * @param objectName a non-null String
     */
    public BISearchMetadataObjDefn(String objectName)
    {
        super(objectName);
    }

    /**
     * Constructs a new BISearchMetadataObjDefn instance with an object name
     * and the full path,
     * @param objectName a non-null String
     * @param fullPath a non-null String
     */
    public BISearchMetadataObjDefn(String objectName, String fullPath)
    {
        super(objectName, fullPath);
    }

    /**
     * Returns the String Representation of the objXML
     * @return a String
     */
    public String getObjXML()
    {
        // Returns the last value given to fromXML or setObjXML, or null if neither was called.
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
    public BISearchMetadataObjDefn fromXML(String xml) throws XMLStreamException
    {
        // The XML is kept verbatim without parsing, so toXML hands back the same string, or null
        // if none was set.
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
        // The field is read ahead of the superclass state to match writeExternal; the two orders
        // must stay identical for streams to round-trip.
        this.objXML = (String) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The object XML goes first, then the superclass state; readExternal relies on this exact
        // sequence.
        Serializer.writeObject(out, this.objXML, false);
        super.writeExternal(out);
    }

}
