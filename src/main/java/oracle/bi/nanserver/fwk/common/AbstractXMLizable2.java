package oracle.bi.nanserver.fwk.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.util.XMLUtils;

/**
 * Base of the model classes whose element name is chosen by the caller: reading and writing take
 * an element name, and null stands for the class's own name. The forms without a name delegate to
 * those with one, so a subclass overrides only the named forms.
 * <p>
 * Attribute handling, equality and the Externalizable methods are as in {@link AbstractXMLizable}.
 *
 * @param <T> the type that fromXML returns
 */
public abstract class AbstractXMLizable2<T> implements XMLizable2<T>, Externalizable
{
    protected static final Logger logger = Logger.getLogger(AbstractXMLizable2.class.getName());

    /**
     * Reads this object from an XML document; the reader is handed on at the document start.
     */
    @Override
    public T fromXML(String xml) throws XMLStreamException
    {
        XMLStreamReader reader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xml));
        try
        {
            return fromXML(reader);
        }
        finally
        {
            reader.close();
        }
    }

    /**
     * Same as fromXML(reader, null).
     */
    @Override
    public T fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        return fromXML(reader, null);
    }

    /**
     * Default for classes without their own reader: reads the attributes of the start tag and skips
     * the element's content up to its end tag.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T fromXML(XMLStreamReader reader, String elementName) throws XMLStreamException
    {
        XMLizableSupport.toStartElement(reader);
        fromXMLAttributes(reader);
        XMLizableSupport.skipElement(reader);
        return (T) this;
    }

    /**
     * Same as toXML((String) null).
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        return toXML((String) null);
    }

    /**
     * @return what {@link #toXML(StringBuilder, String)} writes under the given element name (null:
     *         the class's own)
     */
    public String toXML(String elementName) throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
        toXML(sb, elementName);
        return sb.toString();
    }

    /**
     * Appends this object's XML under the given element name; writes nothing unless overridden.
     */
    public void toXML(StringBuilder sb, String elementName) throws XMLStreamException
    {
    }

    @Override
    public String toXMLNS() throws XMLStreamException
    {
        return toXML();
    }

    /**
     * Reads the attributes of the current start tag and hands them to {@link #fromXMLAttributes(Map)}.
     */
    protected void fromXMLAttributes(XMLStreamReader reader) throws XMLStreamException
    {
        fromXMLAttributes(XMLizableSupport.attributes(reader));
    }

    /**
     * Receives the attributes the subclasses left unconsumed and reports each as unhandled.
     */
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
    {
        for (String name : attributes.keySet())
        {
            XMLizableSupport.unhandled("attribute", name, logger, getClass().getName());
        }
    }

    /**
     * Removes the attribute from the map.
     *
     * @return its value, or null if absent
     */
    protected String consumeAttribute(Map<String, String> attributes, String name)
    {
        return attributes.remove(name);
    }

    /**
     * Reports an element that the class does not read; the reader is not touched.
     */
    protected void addUnhandledElement(String elementName, Logger log, String className)
    {
        XMLizableSupport.unhandled("element", elementName, log, className);
    }

    /**
     * Appends the attributes of this object's start tag; writes nothing unless overridden.
     */
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
    }

    /**
     * Equal to another instance of the same class; subclasses compare their fields after this.
     */
    @Override
    public boolean equals(Object obj)
    {
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode()
    {
        return getClass().getName().hashCode();
    }
}
