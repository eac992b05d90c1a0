// Stand-in for the outside chart library's common part of a graph and a gauge set: name, locale, and the XML form written and read back.
package oracle.dss.util;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 * A chart written as one element named by its root tag, with no XML declaration (the caller embeds
 * it in its own document): an export holds its settings and its data, {@link #getXMLAsString} its
 * settings alone, which {@link #setXML} reads back.
 */
public abstract class ChartComponent extends PropertyBag
{
  private final String m_rootTag;
  private final String m_kind;
  private Locale m_locale = Locale.getDefault();

  /** @param kind what the chart is called in error messages ("graph", "gauge") */
  protected ChartComponent(String rootTag, String kind)
  {
    m_rootTag = rootTag;
    m_kind = kind;
  }

  public void setName(String name) { setProperty("name", name); }

  public void setLocale(Locale locale)
  {
    m_locale = locale == null ? Locale.getDefault() : locale;
    setProperty("locale", m_locale.toLanguageTag());
  }

  /** Writes the chart as XML, with its data, in the given encoding (UTF-8 when none). */
  public void exportToXMLWithException(OutputStream out, int flags, String encoding) throws Exception
  {
    Charset cs = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
    Writer w = new OutputStreamWriter(out, cs);
    exportToXMLWithException(w, flags, encoding);
    w.flush();
  }

  public void exportToXMLWithException(Writer out, int flags, String encoding) throws Exception
  {
    writeXML(out, true);
  }

  /** The settings of the chart as XML, without its data; {@link #setXML} reads it back. */
  public String getXMLAsString()
  {
    StringWriter sw = new StringWriter();
    try
    {
      writeXML(sw, false);
    }
    catch (XMLStreamException e)
    {
      throw new IllegalStateException(e);
    }
    return sw.toString();
  }

  /** Writes the root element, with the chart's data when withData, else its settings alone. */
  protected abstract void writeXML(Writer out, boolean withData) throws XMLStreamException;

  /** Reads settings written by {@link #getXMLAsString} or an XML export back into this chart. */
  public void setXML(String xml, int flags) throws BIParseException, BISAXException, BIIOException
  {
    if (xml == null || xml.trim().isEmpty())
      throw new BIParseException("No " + m_kind + " XML to read");
    try
    {
      XMLStreamReader r = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml));
      toRootElement(r);
      if (!r.isStartElement() || !m_rootTag.equals(r.getLocalName()))
        throw new BIParseException("The XML is not a " + m_kind + ": its root is not <" + m_rootTag + ">");
      readXML(r);
      String locale = getString("locale", null);
      if (locale != null)
        m_locale = Locale.forLanguageTag(locale);
    }
    catch (XMLStreamException e)
    {
      throw new BISAXException(e.getMessage(), e);
    }
  }

  /** Moves the reader up to the root element (or to the end when there is none). */
  protected static void toRootElement(XMLStreamReader r) throws XMLStreamException
  {
    while (r.hasNext() && r.next() != XMLStreamConstants.START_ELEMENT)
    {
      // up to the root element
    }
  }

  /** Writes the attribute when the value is not null. */
  protected static void attribute(XMLStreamWriter w, String name, String value) throws XMLStreamException
  {
    if (value != null)
      w.writeAttribute(name, value);
  }
}
