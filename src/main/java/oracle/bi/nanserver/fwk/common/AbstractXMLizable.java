package oracle.bi.nanserver.fwk.common;

import java.io.Externalizable;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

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
public abstract class AbstractXMLizable<T> extends XMLizableSupport<T>
    implements XMLizable<T>, Externalizable, XMLStreamConstants
{
    /**
     * XMLizableSupport.unhandled also falls back to this logger when it is given a null log,
     * including for AbstractXMLizable2 classes.
     */
    protected static final Logger logger = Logger.getLogger(AbstractXMLizable.class.getName());

    /**
     * Default for classes without their own reader: reads the attributes of the start tag and skips
     * the element's content up to its end tag.
     */
    @Override
    public T fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        // This instance fills itself and returns itself; no new object is created.
        return readAttributesOnly(reader);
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

    /**
     * Receives the attributes the subclasses left unconsumed and reports each as unhandled.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
    {
        // Only attributes that no override consumed arrive here. Each one gives one FINE log
        // entry, so a subclass must remove what it reads, for example with consumeAttribute.
        for (String name : attributes.keySet())
        {
            addUnhandledAttribute(name, logger, getClass().getName());
        }
    }

    /**
     * Reports an attribute that the class does not read.
     */
    protected void addUnhandledAttribute(String attributeName, Logger log, String className)
    {
        // This is an overridable hook, so a subclass can redirect or silence the report. Nothing
        // is written unless FINE logging is enabled.
        XMLizableSupport.unhandled("attribute", attributeName, log, className);
    }
}
