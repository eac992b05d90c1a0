package oracle.bi.nanserver.fwk.common;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reader steps shared by {@link AbstractXMLizable} and {@link AbstractXMLizable2}.
 */
final class XMLizableSupport
{
    private XMLizableSupport()
    {
    }

    /**
     * Moves a reader that is before an element (at the document start, on white space or a comment)
     * to that element's start tag; a reader already on a start tag stays.
     */
    static void toStartElement(XMLStreamReader reader) throws XMLStreamException
    {
        while (reader.getEventType() != XMLStreamConstants.START_ELEMENT)
        {
            if (!reader.hasNext())
            {
                throw new XMLStreamException("No start element found");
            }
            reader.next();
        }
    }

    /**
     * Skips from the start tag the reader sits on to its matching end tag.
     */
    static void skipElement(XMLStreamReader reader) throws XMLStreamException
    {
        int depth = 1;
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
    static Map<String, String> attributes(XMLStreamReader reader)
    {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        if (reader.getEventType() != XMLStreamConstants.START_ELEMENT)
        {
            return attributes;
        }
        for (int i = 0; i < reader.getAttributeCount(); i++)
        {
            String prefix = reader.getAttributePrefix(i);
            String localName = reader.getAttributeLocalName(i);
            String name = (prefix == null || prefix.isEmpty()) ? localName : prefix + ":" + localName;
            attributes.put(name, reader.getAttributeValue(i));
        }
        return attributes;
    }

    static void unhandled(String kind, String name, Logger log, String className)
    {
        Logger target = (log != null) ? log : AbstractXMLizable.logger;
        if (target.isLoggable(Level.FINE))
        {
            target.fine("Unhandled " + kind + " '" + name + "' in " + className);
        }
    }
}
