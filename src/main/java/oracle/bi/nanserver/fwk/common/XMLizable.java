package oracle.bi.nanserver.fwk.common;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A model object that is read from and written to its XML form.
 *
 * @param <T> the type that fromXML returns
 */
public interface XMLizable<T>
{
    /**
     * Reads this object from an XML document.
     */
    T fromXML(String xml) throws XMLStreamException;

    /**
     * Reads this object from the reader, which sits on or just before the object's start tag.
     */
    T fromXML(XMLStreamReader reader) throws XMLStreamException;

    /**
     * @return this object as an XML fragment
     */
    String toXML() throws XMLStreamException;

    /**
     * @return this object as XML with the namespace declarations on its root element
     */
    String toXMLNS() throws XMLStreamException;
}
