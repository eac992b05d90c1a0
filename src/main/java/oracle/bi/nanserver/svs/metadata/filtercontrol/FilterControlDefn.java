package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.model.ModelHelper;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Defn class for Filter Control
 * 
 *
 */
@ClientModel
@ClientVersion(2.0)
public abstract class FilterControlDefn extends MetadataObjDefnImpl implements Externalizable
{
    protected static final Logger logger = Logger.getLogger(FilterControlDefn.class.getPackage().getName());

    protected Caption label;
    protected Caption description;
    // static maps from filterControl XML element names to FilterControlDefn classes.
    private static Map<String, Class<? extends FilterControlDefn>> filterControlClassNamesMap = new HashMap<String, Class<? extends FilterControlDefn>>();
    static {
        filterControlClassNamesMap.put("columnFilterControl", ColumnFilterControlDefn.class);
    }

    /**
     * The reverse lookup used by toXMLAttributes; a subclass missing from it is written as the
     * literal text null.
     */
    private static Map<Class<? extends FilterControlDefn>, String> filterControlNamesClassMap;
    static {
        filterControlNamesClassMap = new HashMap<Class<? extends FilterControlDefn>, String>();
        filterControlNamesClassMap.put(ColumnFilterControlDefn.class, "columnFilterControl");
    }
    private String subjectArea;
    // if the FilterControl is required
    private boolean required = false;
    // Read-only flag.
    private boolean readOnly = false;
    

    public FilterControlDefn() 
    {
        super(null,null);
    }

    /**
     * Returns null for a null or unknown name. Instantiation goes through the versioned subclass
     * and needs a public no-argument constructor; failures are rethrown as BISvsException.
     */
    public static FilterControlDefn getFilterControlDefn(String name) throws BISvsException
    {
        if (name == null) { return null; }
        // Transform the name into the class
        Class<? extends FilterControlDefn> fcdClass = filterControlClassNamesMap.get(name);
        if (fcdClass == null) { return null; }
        // Versionize the property classes
        Class<?> versionedClass = ModelHelper.getVersionedClass(fcdClass);
        // Create the new instance
        FilterControlDefn fcd = null;
        try
        {
            fcd = (FilterControlDefn) versionedClass.newInstance();
        }
        catch (Exception e)
        {
            BISvsException.throwException(e, logger);
        }
        return fcd;
    }
    
    
    /**
     * parse off FilterAttributes
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException {
        // Parse off the hidden setting
        String hidden = super.consumeAttribute(map,"hidden");
        if (hidden != null)
        {
            setHidden(Boolean.valueOf(hidden));
        }
        // Parse off the ReadOnly setting
        String readonly =  super.consumeAttribute(map,"readonly");
        if (readonly != null)
        {
            readOnly = Boolean.valueOf(readonly);
        }
    }
    
    /**
     * Same parsing as fromXMLAttributes, but it reads straight from the reader and does not
     * consume the attributes from a map.
     */
    protected void populateFilterAttributes(XMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        // Parse off the hidden setting
        String hidden = xmlStreamReader.getAttributeValue(null,"hidden");
        if (hidden != null) {
            setHidden(Boolean.valueOf(hidden));
        }
        // Parse off the ReadOnly setting
        String readonly = xmlStreamReader.getAttributeValue(null,"readonly");
        if (readonly != null) {
            readOnly = Boolean.valueOf(readonly);
        }
    }

    /**
     * Generate XMl from attributes.
     * @throws XMLStreamException 
     */
    protected void toXMLAttributes(StringBuilder builder) throws XMLStreamException
    {
        builder.append(" xsi:type=\"saw:");
        builder.append(filterControlNamesClassMap.get(this.getClass())).append("\"");
        // subjectArea is always emitted; a null value passes through escapeXml.
        builder.append(" subjectArea=\"").append(
                StringEscapeUtils.escapeXml(this.getSubjectArea())).append("\"");
    }

    protected void toXMLFilterControlContent(StringBuilder builder) throws XMLStreamException {
        // No content at the moment
    }

    /**
     * Subclasses add attributes by overriding toXMLAttributes and calling super, so the xsi:type
     * attribute always comes first.
     */
    protected void toXMLFilterControlRoot(StringBuilder builder) throws XMLStreamException {
        // Open the filterControl tag
        builder.append("<saw:filterControl");
        // Process the attributes
        toXMLAttributes(builder);
        // Close off the parent tag
        builder.append(">");
    }
    
    /**
     * Generate XML for this filter control.
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder xml = new StringBuilder();

        // attributes
        toXMLFilterControlRoot(xml);
        
        // Process the filter control content
        toXMLFilterControlContent(xml);
        
        xml.append("</saw:filterControl>");

        return xml.toString();

    }

    /**
     * @return the required
     */
    public boolean isRequired()
    {
        return required;
    }

    /**
     * @param required
     *            the required to set
     */
    public void setRequired(boolean required)
    {
        this.required = required;
    }
    
    /**
     * @return the subjectArea
     */
    public String getSubjectArea()
    {
        return subjectArea;
    }

    /**
     * @param subjectArea the subjectArea to set
     */
    public void setSubjectArea(String subjectArea)
    {
        this.subjectArea = subjectArea;
    }

    /**
     * @return the label
     */
    public Caption getLabel()
    {
        return label;
    }

    /**
     * @param label
     *            the label to set
     */
    public void setLabel(Caption label)
    {
        this.label = label;
    }

    /**
     * @return the readOnly
     */
    public boolean isReadOnly()
    {
        return readOnly;
    }

    /**
     * @param readOnly
     *            the readOnly to set
     */
    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }
    
    /**
     * The string representation of this information object.
     * 
     * @return The string representation of this information object.
     */
    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }


    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException
    {

        // The read order must match writeExternal: description, label, readOnly, required,
        // subjectArea, then the superclass state.
        description = (Caption) Serializer.readObject(objectInput, false);
        label = (Caption) Serializer.readObject(objectInput, false);
        readOnly = Serializer.readBoolean(objectInput, false);
        required = Serializer.readBoolean(objectInput, false);
        subjectArea = (String) Serializer.readObject(objectInput, false);

        super.readExternal(objectInput);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException
    {
        // These fields are written only for version 2.0 clients, while readExternal always expects
        // them.
        if (VersionUtil.isSupportedByClient(null, 2.0))
        {

            Serializer.writeObject(objectOutput, description, false);
            Serializer.writeObject(objectOutput, label, false);
            Serializer.writeBoolean(objectOutput, readOnly, false);
            Serializer.writeBoolean(objectOutput, required, false);
            Serializer.writeObject(objectOutput, subjectArea, false);
        }
        super.writeExternal(objectOutput);
    }
}
