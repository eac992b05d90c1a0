package oracle.bi.nanserver.svs.metadata.actions.mappingtype;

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
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Base for all mapping kinds; the xsi:type attribute of a mapping element selects the concrete
 * subclass through the name registry below.
 */
@ClientModel
public abstract class MappingType
    extends AbstractXMLizable<MappingType>
    implements Externalizable
{

    protected static final Logger logger = Logger.getLogger(MappingType.class.getPackage().getName());

    /**
     * Keys are xsi:type local names; a new subclass is not recognised by fromXMLMappingType until
     * it is added here.
     */
    private static Map<String, Class<? extends MappingType>> mappingClassNamesMap;

    static {
        mappingClassNamesMap = new HashMap<String, Class<? extends MappingType>>();
        // Add all new mapping types here
        mappingClassNamesMap.put("exprMappingType", ExprMappingType.class);
        mappingClassNamesMap.put("valueMappingType", ValueMappingType.class);
        mappingClassNamesMap.put("requestMappingType", RequestMappingType.class);
        mappingClassNamesMap.put("requestColumnMappingType", RequestColumnMappingType.class);
        mappingClassNamesMap.put("variableMappingType", VariableMappingType.class);
        mappingClassNamesMap.put("contextColumnMappingType", ContextColumnMappingType.class);
    }


    /* Returns a mapping Type object (empty, just the type) using the type name
     * @param A mapping type name. Can be one of "exprMappingType", "valueMappingType", "requestMappingType", "requestColumnMappingType", "variableMappingType", "contextColumnMappingType"
     * @return null if the name is null or unknown
     * @throws BISvsException if the mapping type class cannot be instantiated
     */
    public static MappingType getMappingTypeDefn(final String pMappingTypeName) throws BISvsException {
        
        // Null and unregistered names both yield null rather than an exception; callers must
        // check.
        if (pMappingTypeName == null) {
            return null;
        }

        final Class<? extends MappingType> mappingTypeClass = mappingClassNamesMap.get(pMappingTypeName);
        if (mappingTypeClass == null) {
            return null;
        }
        
        // Get the correct version of the mapping type class.
        final Class<? extends MappingType> mappingVersClass = (Class<? extends MappingType>) ModelHelper.getVersionedClass(mappingTypeClass);
        
        MappingType mappings = null;
        try {
            // Needs a public no-argument constructor on the versioned class; any reflective
            // failure is rethrown as BISvsException.
            mappings = mappingVersClass.newInstance();
        } catch (final Exception e) {
            BISvsException.throwException(e, logger);
        }

        return mappings;
    }


    /**
     * Only creates an empty instance of the right subclass; the reader is not advanced and the
     * caller must still call fromXML on the result.
     */
    public static MappingType fromXMLMappingType(final XMLStreamReader    xmlReader)
        throws XMLStreamException
    {
        final String elementType =
            xmlReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");

        if (elementType == null)
        {
            // Not specifying the mapping type will cause an exception
            throw new XMLStreamException("Invalid MappingType XML; type not specified");
        }


        // Get an empty mapping type instance for the type name.
        MappingType mappings = null;
        try
        {
            // The namespace prefix is stripped, so "ns:exprMappingType" and "exprMappingType"
            // resolve to the same class.
            mappings = getMappingTypeDefn(XMLUtils.stripNamespace(elementType));
        }
        catch (final BISvsException cnfe)
        {
            // Instantiation failures are surfaced as XML parse errors to keep one exception type
            // for callers.
            throw new XMLStreamException(cnfe);
        }

        if (mappings == null)
        {
            // An unregistered type name is rejected here instead of returning null.
            throw new XMLStreamException("Invalid MappingType type: " + elementType);
        }

        return mappings;
    }


    /** 
     * Queries and deletes any MappingType-relevant attributes from the given attribute
     * map.
     * 
     * @param   attributes   A map with the attributes encountered in the document.
     *                       It never equals {@code null}.
     * 
     * @throws  XMLStreamException   If there is an error while parsing the MappingType data structure.
     */
    @Override
    protected void fromXMLAttributes(final Map<String,String> attributes)
        throws XMLStreamException
    {
        // Removes xsi:type so it is not reported as an unexpected attribute; subclasses overriding
        // this method skip that removal.
        super.consumeAttribute(attributes, "xsi:type");
    }
    
    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }
    
    @Override
    public void readExternal(final ObjectInput  in)
        throws IOException, ClassNotFoundException
    {
        super.readExternal(in);
    }
    
    @Override
    public void writeExternal(final ObjectOutput  out) throws IOException
    {
        super.writeExternal(out);
    }
}
