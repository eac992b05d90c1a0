package oracle.bi.nanserver.fwk.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.util.XMLUtils;

/**
 * What {@link AbstractXMLizable} and {@link AbstractXMLizable2} share: reading from a document,
 * attribute handling, equality and the Externalizable methods.
 *
 * @param <T> the type that fromXML returns
 */
abstract class XMLizableSupport<T> implements XMLizable<T>
{
    /**
     * Reads this object from an XML document. The reader is handed on at the document start, not
     * moved to the first element, so fromXML(XMLStreamReader) finds it before its start tag.
     */
    @Override
    public T fromXML(String xml) throws XMLStreamException
    {
        // The reader comes from the XMLUtils factory, so that factory's parser settings apply to
        // every document read here.
        XMLStreamReader reader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xml));
        try
        {
            return fromXML(reader);
        }
        finally
        {
            // The reader is closed even when reading throws.
            reader.close();
        }
    }

    /**
     * Default for classes without their own reader: reads the attributes of the start tag and skips
     * the element's content up to its end tag.
     */
    @SuppressWarnings("unchecked")
    T readAttributesOnly(XMLStreamReader reader) throws XMLStreamException
    {
        // Attributes can be read only while the reader sits on the start tag, so this must come
        // before skipElement moves past it.
        toStartElement(reader);
        fromXMLAttributes(reader);
        // After this call the reader sits on the element's end tag.
        skipElement(reader);
        // This unchecked cast holds only if T is this class or one of its supertypes.
        return (T) this;
    }

    @Override
    public String toXMLNS() throws XMLStreamException
    {
        // Unless a subclass overrides this, no namespace declarations are added.
        return toXML();
    }

    /**
     * Reads the attributes of the start tag the reader sits on, keyed by their name as written
     * ("xsi:type" for a prefixed one), and hands them to {@link #fromXMLAttributes(Map)}. The reader
     * is not moved.
     */
    protected void fromXMLAttributes(XMLStreamReader reader) throws XMLStreamException
    {
        fromXMLAttributes(attributes(reader));
    }

    /**
     * Receives the attributes the subclasses left unconsumed and reports each as unhandled.
     */
    protected abstract void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException;

    /**
     * Removes the attribute from the map.
     *
     * @return its value, or null if absent
     */
    protected String consumeAttribute(Map<String, String> attributes, String name)
    {
        // Removing the attribute makes sure it does not reach the base fromXMLAttributes(Map) and
        // get reported as unhandled.
        return attributes.remove(name);
    }

    /**
     * Reports an element that the class does not read. The reader is not touched, so the element's
     * children still arrive as their own events.
     */
    protected void addUnhandledElement(String elementName, Logger log, String className)
    {
        unhandled("element", elementName, log, className);
    }

    /**
     * Appends the attributes of this object's start tag; writes nothing unless overridden.
     */
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
    }

    /**
     * Equal to another instance of the same class; subclasses compare their fields after this.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Runtime classes are compared exactly, which keeps equals symmetric when a subclass
        // instance is compared with a base instance.
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode()
    {
        // The hash comes from the class name alone, which is consistent with equals comparing only
        // classes.
        return getClass().getName().hashCode();
    }

    /**
     * Moves a reader that is before an element (at the document start, on white space or a comment)
     * to that element's start tag; a reader already on a start tag stays.
     */
    private static void toStartElement(XMLStreamReader reader) throws XMLStreamException
    {
        // This stops at the first start tag. A reader sitting on an end tag or on text moves
        // forward to the next element, which may be a sibling.
        while (reader.getEventType() != XMLStreamConstants.START_ELEMENT)
        {
            if (!reader.hasNext())
            {
                // Reached when the rest of the stream holds no element, for example a document of
                // only comments.
                throw new XMLStreamException("No start element found");
            }
            reader.next();
        }
    }

    /**
     * Skips from the start tag the reader sits on to its matching end tag.
     */
    private static void skipElement(XMLStreamReader reader) throws XMLStreamException
    {
        // depth counts the start tag the reader is on. For <a><b/><c></c></a>, b and c each add
        // one and then remove one, and the </a> takes depth from 1 to 0.
        int depth = 1;
        // hasNext makes the loop stop at the end of the stream even if depth has not returned to
        // 0.
        while (depth > 0 && reader.hasNext())
        {
            int event = reader.next();
            if (event == XMLStreamConstants.START_ELEMENT)
            {
                depth++;
            }
            else if (event == XMLStreamConstants.END_ELEMENT)
            {
                depth--;
            }
        }
    }

    /**
     * @return the attributes of the current start tag keyed by their name as written
     */
    private static Map<String, String> attributes(XMLStreamReader reader)
    {
        // A LinkedHashMap keeps document order, so unhandled attributes are reported in the order
        // they were written.
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        // When the reader is not on a start tag, the result is an empty map; getAttributeCount is
        // never called there.
        if (reader.getEventType() != XMLStreamConstants.START_ELEMENT)
        {
            return attributes;
        }
        for (int i = 0; i < reader.getAttributeCount(); i++)
        {
            String prefix = reader.getAttributePrefix(i);
            String localName = reader.getAttributeLocalName(i);
            // The key is the name as written, such as "xsi:type". The namespace URI is not used,
            // so two prefixes bound to the same URI give different keys.
            String name = (prefix == null || prefix.isEmpty()) ? localName : prefix + ":" + localName;
            attributes.put(name, reader.getAttributeValue(i));
        }
        return attributes;
    }

    static void unhandled(String kind, String name, Logger log, String className)
    {
        // A null log falls back to AbstractXMLizable.logger.
        Logger target = (log != null) ? log : AbstractXMLizable.logger;
        // The message string is built only when FINE is enabled.
        if (target.isLoggable(Level.FINE))
        {
            target.fine("Unhandled " + kind + " '" + name + "' in " + className);
        }
    }
}
