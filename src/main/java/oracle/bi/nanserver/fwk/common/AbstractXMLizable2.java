package oracle.bi.nanserver.fwk.common;

import java.io.Externalizable;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Base of the model classes whose element name is chosen by the caller: reading and writing take
 * an element name, and null stands for the class's own name. The forms without a name delegate to
 * those with one, so a subclass overrides only the named forms.
 * <p>
 * Attribute handling, equality and the Externalizable methods are shared with
 * {@link AbstractXMLizable}.
 *
 * @param <T> the type that fromXML returns
 */
public abstract class AbstractXMLizable2<T> extends XMLizableSupport<T> implements XMLizable2<T>, Externalizable
{
    /**
     * This logger is separate from AbstractXMLizable.logger. Unhandled attributes of these classes
     * are logged here.
     */
    protected static final Logger logger = Logger.getLogger(AbstractXMLizable2.class.getName());

    /**
     * Same as fromXML(reader, null).
     */
    @Override
    public T fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        // A subclass that overrides only the named form still serves calls made through the plain
        // XMLizable interface.
        return fromXML(reader, null);
    }

    /**
     * Default for classes without their own reader: reads the attributes of the start tag and skips
     * the element's content up to its end tag.
     */
    @Override
    public T fromXML(XMLStreamReader reader, String elementName) throws XMLStreamException
    {
        // elementName is ignored here, and the first start tag found is read whatever its name.
        return readAttributesOnly(reader);
    }

    /**
     * Same as toXML((String) null).
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        // Null selects the class's own element name.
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

    /**
     * Receives the attributes the subclasses left unconsumed and reports each as unhandled.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
    {
        for (String name : attributes.keySet())
        {
            // This reports directly instead of going through an overridable hook like
            // AbstractXMLizable.addUnhandledAttribute does, so a subclass cannot redirect it.
            XMLizableSupport.unhandled("attribute", name, logger, getClass().getName());
        }
    }
}
