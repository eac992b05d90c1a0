package oracle.bi.nanserver.fwk.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML helpers for the StAX readers of the model classes, escaping, DOM parsing and xsd date-times.
 */
public final class XMLUtils
{
    /**
     * One factory is configured once when the class loads; every reader from getXMLInputFactory
     * shares these settings.
     */
    private static final XMLInputFactory INPUT_FACTORY = createInputFactory();

    private static DatatypeFactory datatypeFactory;

    private XMLUtils()
    {
    }

    private static XMLInputFactory createInputFactory()
    {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
        // Coalescing delivers adjacent text and CDATA as one event, so a value usually arrives in
        // a single getText call.
        factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        // With DTDs and external entities off, a document cannot declare or pull in entity content
        // through these readers.
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        return factory;
    }

    /**
     * @return the shared namespace-aware StAX input factory
     */
    public static XMLInputFactory getXMLInputFactory()
    {
        return INPUT_FACTORY;
    }

    /**
     * Puts the value of the current start tag's attribute into the map under its name, if the tag
     * has it.
     */
    public static void addXMLAttributeValue(XMLStreamReader reader, Map<String, String> values, String name)
    {
        String value = reader.getAttributeValue(null, name);
        if (value != null)
        {
            values.put(name, value);
        }
    }

    /**
     * Reads the text of an element, from its start tag (or inside it) to the end tag named endTag,
     * and leaves the reader on that end tag. Text inside child elements is included.
     *
     * @return the text, "" for an element without any
     */
    public static String fromXMLString(XMLStreamReader reader, String endTag) throws XMLStreamException
    {
        StringBuilder text = new StringBuilder();
        // depth counts open child elements. Only an end tag at depth 0 with the matching name ends
        // the read, so a nested child that has the same name does not stop it early.
        int depth = 0;
        while (reader.hasNext())
        {
            // When the reader is on the element's start tag, next steps inside it. For example,
            // "<a>x<b>y</b>z</a>" with endTag "a" gives "xyz".
            int event = reader.next();
            switch (event)
            {
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                case XMLStreamConstants.SPACE:
                case XMLStreamConstants.ENTITY_REFERENCE:
                    text.append(reader.getText());
                    break;
                case XMLStreamConstants.START_ELEMENT:
                    depth++;
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    if (depth == 0 && reader.getLocalName().equals(endTag))
                    {
                        return text.toString();
                    }
                    depth--;
                    break;
                default:
                    break;
            }
        }
        // If the stream ends before the end tag, this throws rather than returning partial text.
        throw new XMLStreamException("End tag " + endTag + " not found");
    }

    /**
     * Skips everything up to the end tag named endTag and leaves the reader on it.
     */
    public static void consumeXML(XMLStreamReader reader, String endTag) throws XMLStreamException
    {
        // The text is read and discarded; nested children are skipped by the same depth counting.
        fromXMLString(reader, endTag);
    }

    /**
     * @return the name without its namespace prefix ("saw:x" gives "x")
     */
    public static String stripNamespace(String name)
    {
        if (name == null)
        {
            return null;
        }
        // Only the first colon splits, so "a:b:c" gives "b:c".
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /**
     * @return the text with &amp;, &lt;, &gt;, &quot; and &apos; escaped, so that it can stand in
     *         element content or an attribute value; null gives ""
     */
    public static String escapeXML(String text)
    {
        if (text == null)
        {
            return "";
        }
        // The extra 16 chars leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Parses a document into a namespace-aware DOM.
     */
    public static Document toDocFromXMLString(String xml) throws XMLStreamException
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            // This rejects any document with a DOCTYPE. A parser that does not know this feature
            // throws ParserConfigurationException, which is reported below as XMLStreamException.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            // Setup and parse failures all surface as one exception type for the callers.
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    /**
     * The factory is created lazily once; synchronized makes concurrent first calls share a single
     * instance.
     */
    private static synchronized DatatypeFactory getDatatypeFactory() throws DatatypeConfigurationException
    {
        if (datatypeFactory == null)
        {
            datatypeFactory = DatatypeFactory.newInstance();
        }
        return datatypeFactory;
    }

    /**
     * @return the date as a calendar in the default time zone
     */
    public static XMLGregorianCalendar getXMLCalendarFromDate(Date date) throws DatatypeConfigurationException
    {
        // The calendar carries the default time zone, so the result's lexical form has that zone's
        // offset.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return getDatatypeFactory().newXMLGregorianCalendar(calendar);
    }

    /**
     * @return the calendar of an xsd lexical date, time or dateTime ("2024-01-31T10:00:00")
     */
    public static XMLGregorianCalendar getXMLCalendarFromXMLDateTime(String lexical) throws XMLStreamException
    {
        try
        {
            // trim accepts element text with surrounding whitespace. A malformed string raises
            // IllegalArgumentException, which is rewrapped with the input in the message.
            return getDatatypeFactory().newXMLGregorianCalendar(lexical.trim());
        }
        catch (DatatypeConfigurationException | IllegalArgumentException e)
        {
            throw new XMLStreamException("Invalid date-time: " + lexical, e);
        }
    }

    /**
     * @return the xsd lexical form of the calendar; without a time zone there is no zone suffix
     */
    public static String getXMLDateTimeString(XMLGregorianCalendar calendar)
    {
        return calendar == null ? null : calendar.toXMLFormat();
    }

    /**
     * @return a copy of the calendar, or null for null
     */
    public static XMLGregorianCalendar cloneXMLGregorianCalendar(XMLGregorianCalendar calendar)
    {
        return calendar == null ? null : (XMLGregorianCalendar) calendar.clone();
    }
}
