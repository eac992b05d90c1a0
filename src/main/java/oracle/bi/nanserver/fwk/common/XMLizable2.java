package oracle.bi.nanserver.fwk.common;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An {@link XMLizable} whose element name is given by the caller, so one type can be read from and
 * written to differently named elements of the same shape.
 *
 * @param <T> the type that fromXML returns
 */
public interface XMLizable2<T> extends XMLizable<T>
{
    /**
     * Reads this object from the element named elementName; null means the type's own element name.
     */
    T fromXML(XMLStreamReader reader, String elementName) throws XMLStreamException;
}
