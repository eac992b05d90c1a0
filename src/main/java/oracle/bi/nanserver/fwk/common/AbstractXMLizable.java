package oracle.bi.nanserver.fwk.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.util.XMLUtils;

/**
 * Base of the model classes that are read from and written to XML and sent to the client through
 * {@link Externalizable}.
 * <p>
 * Subclasses override {@link #fromXML(XMLStreamReader)} and {@link #toXML()} (or
 * {@link #toXML(StringBuilder)}). Attributes of the start tag are read with
 * {@link #fromXMLAttributes(XMLStreamReader)}, which hands them as a map to
 * {@link #fromXMLAttributes(Map)}; each override consumes the attributes it knows and passes the
 * rest on, and what reaches this class is reported as unhandled.
 * <p>
 * This class holds no state of its own: two instances of the same class are equal here, and
 * subclasses add their fields to equals, hashCode and the Externalizable methods.
 *
 * @param <T> the type that fromXML returns
 */
public abstract class AbstractXMLizable<T> implements XMLizable<T>, Externalizable, XMLStreamConstants
{
    protected static final Logger logger = Logger.getLogger(AbstractXMLizable.class.getName());

    /**
     * Reads this object from an XML document. The reader is handed on at the document start, not
     * moved to the first element, so fromXML(XMLStreamReader) finds it before its start tag.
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
     * Default for classes without their own reader: reads the attributes of the start tag and skips
     * the element's content up to its end tag.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        XMLizableSupport.toStartElement(reader);
        fromXMLAttributes(reader);
        XMLizableSupport.skipElement(reader);
        return (T) this;
    }

    /**
     * @return what {@link #toXML(StringBuilder)} writes
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
        toXML(sb);
        return sb.toString();
    }

    /**
     * Appends this object's XML; writes nothing unless overridden.
     */
    public void toXML(StringBuilder sb) throws XMLStreamException
    {
    }

    @Override
    public String toXMLNS() throws XMLStreamException
    {
        return toXML();
    }

    /**
     * Reads the attributes of the start tag the reader sits on, keyed by their name as written
     * ("xsi:type" for a prefixed one), and hands them to {@link #fromXMLAttributes(Map)}. The reader
     * is not moved.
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
            addUnhandledAttribute(name, logger, getClass().getName());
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
     * Reports an element that the class does not read. The reader is not touched, so the element's
     * children still arrive as their own events.
     */
    protected void addUnhandledElement(String elementName, Logger log, String className)
    {
        XMLizableSupport.unhandled("element", elementName, log, className);
    }

    /**
     * Reports an attribute that the class does not read.
     */
    protected void addUnhandledAttribute(String attributeName, Logger log, String className)
    {
        XMLizableSupport.unhandled("attribute", attributeName, log, className);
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
