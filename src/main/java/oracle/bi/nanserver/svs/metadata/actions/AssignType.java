package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.actions.mappingtype.MappingType;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Base class for one assign element. The concrete subclass is chosen from xsi:type, and each
 * subclass decides how it reads and writes the value.
 */
@ClientModel
public abstract class AssignType extends AbstractXMLizable<AssignType> implements Externalizable
{

    protected static final Logger logger = Logger.getLogger(AssignType.class.getPackage().getName());

    //Mapping read from the assign's <mapping> element.
    private MappingType mapping;

    //The name of the assignment; required.
    private String name;

    //Read from the 'fixed' attribute. The default is false.
    private boolean fixed;

    //Read from the 'parentFixed' attribute. The default is false.
    private boolean parentFixed;

    //Read from the 'hidden' attribute. The default is false.
    private boolean hidden;

    //Read from the 'parentHidden' attribute. The default is false.
    private boolean parentHidden;


    /**
     * Maps an xsi:type simple name to its subclass. A type missing from this map is rejected while
     * parsing.
     */
    private static Map<String, Class<? extends AssignType>> assignTypeClassNamesMap = new HashMap<String, Class<? extends AssignType>>();
    static
    {
        assignTypeClassNamesMap.put("intAssign", IntAssignType.class);
        assignTypeClassNamesMap.put("stringAssign", StringAssignType.class);
        assignTypeClassNamesMap.put("anyTypeAssign", AnyTypeAssignType.class);
    }

    /**
     * Map an assign type string to a new instance of the corresponding AssignType.
     *
     * @param impType assign type string to look up.  Valid choices: intAssign, stringAssign, anyTypeAssign
     * @return the corresponding AssignType object, or null if the type is not supported
     * @throws BISvsException
     */
    public static AssignType getAssignTypeDefn(String impType) throws BISvsException
    {
        if (null == impType)
        {
            // A null or unknown type gives null instead of an exception, and callers must check
            // for it.
            return null;
        }

        /* map the assigntype string to the corresponding AssignType object */
        Class<? extends AssignType> clazz = assignTypeClassNamesMap.get(impType);

        if (null == clazz)
        {
            return null; // catch the error if the model has an unsupported AssignType
        }

        /* get a pointer to the versioned class implementation based on the current version */
        clazz = ModelHelper.getVersionedClass(clazz);

        AssignType at = null;
        try
        {
            /* create a new instance of the actual AssignType */
            at = clazz.newInstance();
        }
        catch (Exception e)
        {
            // An instantiation failure is rethrown as a BISvsException. The null return after it
            // is reached only if throwException does not throw.
            BISvsException.throwException(e, logger);
        }
        return at;
    }

    /**
     * Create AssignType object from specified AssignTypeDefinition XML.
     *
     *
     * @param reader - contains XML input
     * @return an AssignType object
     * @throws XMLStreamException if there is a problem parsing the XML
     */
    public static AssignType fromXMLAssignType(XMLStreamReader reader) throws XMLStreamException
    {

        /*
         * assignName will be xsi:type="intAssign", "stringAssign" or "anyTypeAssign" based on the
         * AssignTypeDefinition handled
         */
        String assignName = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance",
                "type");

        if (null == assignName)
        {
            throw new XMLStreamException("Invalid AssignType XML; type not specified");
        }

        AssignType assignType = null;
        try
        {
            /* strip the namespace off the assigning type to get the simple name */
            assignType = getAssignTypeDefn(XMLUtils.stripNamespace(assignName));
        }
        catch (BISvsException e)
        {
            // Lookup failures become XMLStreamException, so callers deal with a single exception
            // type.
            throw new XMLStreamException(e);
        }

        if (null == assignType)
        {
            throw new XMLStreamException("Invalid AssignType type: "
                    + assignName);
        }

        return assignType;
    }

    @Override
    public AssignType fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        fromXMLAttributes(reader);

        //////// <assignments>
        ////////     <assign name="a 1 var" fixed="false" hidden="false" parentFixed="false" parentHidden="false">
        ////////         <mapping type=“variable" name=“Xxx Guest First Name”/>
        ////////          <value>100</value>
        ////////     </assign>
        //////// </assignments>
        while(reader.hasNext())
        {
            switch(reader.next())
            {
            case XMLStreamReader.START_ELEMENT:
                QName qname = reader.getName();
                String localName = qname.getLocalPart();

                if ("mapping".equals(localName))
                {
                    mapping = MappingType.fromXMLMappingType(reader);
                    mapping.fromXML(reader);
                }
                else if ("value".equals(localName))
                {
                    // Each value element is passed to the subclass, and a repeated value element
                    // is added again.
                    readValue(reader, localName);
                }
                else
                {
                    super.addUnhandledElement(localName, logger, this.getClass().getName());
                }
                break;

            case XMLStreamReader.END_ELEMENT:
                qname = reader.getName();
                localName = qname.getLocalPart();

                if ("assign".equals(localName))
                {
                    return this;
                }
                break;
            }
        }

        throw new XMLStreamException("Invalid assignType XML element");
    }

    /**
     *  Populate the instance values from the attributes of the xml
     *
     * @param attributeMap contains the attribute Map.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
    {
        // The name attribute is required. Each boolean attribute is changed only when present, and
        // a value other than "true" (ignoring case) gives false.
        name = super.consumeAttribute(attributeMap, "name");
        if (null == name)
        {
            throw new XMLStreamException("Missing required 'name' attribute.");
        }

        String fixedAttr = super.consumeAttribute(attributeMap, "fixed");
        if (null != fixedAttr)
        {
            fixed = Boolean.valueOf(fixedAttr);
        }
        String parentFixedAttr = super.consumeAttribute(attributeMap, "parentFixed");
        if (null != parentFixedAttr)
        {
            parentFixed = Boolean.valueOf(parentFixedAttr);
        }
        String hiddenAttr = super.consumeAttribute(attributeMap, "hidden");
        if (null != hiddenAttr)
        {
            hidden = Boolean.valueOf(hiddenAttr);
        }
        String parentHiddenAttr = super.consumeAttribute(attributeMap, "parentHidden");
        if (null != parentHiddenAttr)
        {
            parentHidden = Boolean.valueOf(parentHiddenAttr);
        }
    }

    public MappingType getMapping()
    {
        return mapping;
    }

    public void setMapping(MappingType mapping)
    {
        this.mapping = mapping;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isFixed()
    {
        return fixed;
    }

    public void setFixed(boolean fixed)
    {
        this.fixed = fixed;
    }

    public boolean isParentFixed()
    {
        return parentFixed;
    }

    public void setParentFixed(boolean parentFixed)
    {
        this.parentFixed = parentFixed;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public boolean isParentHidden()
    {
        return parentHidden;
    }

    public void setParentHidden(boolean parentHidden)
    {
        this.parentHidden = parentHidden;
    }


    /**
     * Subclasses of AssignType override this method to read the specified XML element
     * and handle the assignment's value.
     * @param reader reader containing the assignment's content
     * @param localName local name of the current xml element containing the assignment's content
     * @throws XMLStreamException
     */
    protected abstract void readValue(XMLStreamReader reader, String localName) throws XMLStreamException;

    /**
     * @return the assignType's value(s) as a string
     */
    protected abstract String getValueString();

    /**
     * Assignment holding integer values
     */
    @ClientModel
    public static class IntAssignType extends AssignType implements Externalizable
    {
        private List<Integer> values = new ArrayList<Integer>();

        @Override
        protected void readValue(XMLStreamReader reader, String localName) throws XMLStreamException
        {
            // A non-numeric value throws NumberFormatException; it is not wrapped in an
            // XMLStreamException.
            values.add(Integer.parseInt(XMLUtils.fromXMLString(reader, localName)));
        }

        @Override
        protected String getValueString()
        {
            // integer values are not written back to XML
            StringBuilder sb = new StringBuilder();
            return sb.toString();
        }

        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            values = (List<Integer>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.actions.AssignType$IntAssignType", "values",false);

            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            Serializer.writeObject(out, values, false);

            super.writeExternal(out);
        }

    }

    @ClientModel
    @ClientVersion(1.2)
    public static class AnyTypeAssignType extends AssignType implements Externalizable
    {
        @Override
        protected void readValue(XMLStreamReader reader, String localName) throws XMLStreamException
        {
            /* The value has no specific type, so it is not turned into a model element. */

            /* consume the XML as we won't be using the value */
            XMLUtils.consumeXML(reader, "value");
        }

        @Override
        protected String getValueString()
        {
         // the value is not kept, so there is nothing to write
            return null;
        }

        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            super.writeExternal(out);
        }

    }

    /**
     * Assignment holding string values
     */
    @ClientModel
    public static class StringAssignType extends AssignType implements Externalizable
    {
        private List<String> values = new ArrayList<String>();

        @Override
        protected void readValue(XMLStreamReader reader, String localName) throws XMLStreamException
        {
            values.add(XMLUtils.fromXMLString(reader, localName));
        }

        @Override
        protected String getValueString()
        {
            StringBuilder sb = new StringBuilder();
            // The values are joined with no separator, e.g. ["a","b"] gives "ab", so multiple
            // values cannot be split apart again.
            for (String val:values)
            {
                sb.append(val);
            }
            return sb.toString();
        }

        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            values = (List<String>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.actions.AssignType$StringAssignType", "values",false);

            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            Serializer.writeObject(out, values, false);

            super.writeExternal(out);
        }
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<saw:assign");
        sb.append(this.toXMLAttributes());
        sb.append(">");

        //convert the assignTypes value(stored in a list) to a text string
        String valueTxt = this.getValueString();
        // A null or empty value string means no value element is written.
        if (null != valueTxt && !valueTxt.isEmpty())
        {
            sb.append("<saw:value>");
            sb.append(valueTxt);
            sb.append("</saw:value>");
        }

        if (null != mapping)
        {
            sb.append(mapping.toXML());
        }

        sb.append("</saw:assign>");
        return sb.toString();
    }

    /**
     * @return all of the assign's attributes as a string
     * @throws XMLStreamException
     */
    public String toXMLAttributes() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();

        // The xsi:type is written so that fromXMLAssignType can parse the XML back.
        if (this instanceof StringAssignType)
        {
            sb.append(" xsi:type=\"saw:stringAssign\"");
        }
        else if (this instanceof IntAssignType)
        {
            sb.append(" xsi:type=\"saw:intAssign\"");
        }
        else if (this instanceof AnyTypeAssignType)
        {
            sb.append(" xsi:type=\"saw:anyTypeAssign\"");
        }

        // The name is escaped for the attribute; a null name would come out as "null".
        sb.append(" name=\"" + escapeAttr(this.name) + "\"");

        String fixedStr = fixed ? "\"true\"" : "\"false\"";
        sb.append(" fixed=" + fixedStr);

        String hiddenStr = hidden ? "\"true\"" : "\"false\"";
        sb.append(" hidden=" + hiddenStr);

        String parentFixedStr = parentFixed ? "\"true\"" : "\"false\"";
        sb.append(" parentFixed=" + parentFixedStr);

        String parentHiddenStr = parentHidden ? "\"true\"" : "\"false\"";
        sb.append(" parentHidden=" + parentHiddenStr);

        return sb.toString();
    }

    private static String escapeAttr(String s)
    {
        if (null == s)
        {
            return s;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // 1231 and 1237 are the hash codes that Boolean.hashCode uses for true and false.
        result = prime * result + (fixed ? 1231 : 1237);
        result = prime * result + (hidden ? 1231 : 1237);
        result = prime * result + ((mapping == null) ? 0 : mapping.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + (parentFixed ? 1231 : 1237);
        result = prime * result + (parentHidden ? 1231 : 1237);
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // The values lists of the subclasses are not compared, so two assigns that differ only in
        // their values are equal.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        AssignType other = (AssignType)obj;
        if (fixed != other.fixed)
            return false;
        if (hidden != other.hidden)
            return false;
        if (mapping == null)
        {
            if (other.mapping != null)
                return false;
        }
        else if (!mapping.equals(other.mapping))
            return false;
        if (name == null)
        {
            if (other.name != null)
                return false;
        }
        else if (!name.equals(other.name))
            return false;
        if (parentFixed != other.parentFixed)
            return false;
        if (parentHidden != other.parentHidden)
            return false;

        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // The read order must match writeExternal exactly: fixed, hidden, mapping, name,
        // parentFixed, parentHidden, then the superclass. Subclasses write their own values before
        // this.
        fixed = Serializer.readBoolean(in, false);
        hidden = Serializer.readBoolean(in, false);
        mapping = (MappingType) Serializer.readObject(in,false);
        name = (String) Serializer.readObject(in, false);
        parentFixed = Serializer.readBoolean(in, false);
        parentHidden = Serializer.readBoolean(in, false);

        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeBoolean(out, fixed, false);
        Serializer.writeBoolean(out, hidden, false);
        Serializer.writeObject(out, mapping, false);
        Serializer.writeObject(out, name, false);
        Serializer.writeBoolean(out, parentFixed, false);
        Serializer.writeBoolean(out, parentHidden, false);

        super.writeExternal(out);
    }

}
