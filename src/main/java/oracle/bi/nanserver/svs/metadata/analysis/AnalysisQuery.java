package oracle.bi.nanserver.svs.metadata.analysis;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An analysis (saw:report XML) held as a namespace-aware DOM, so that its criteria, views and
 * filter control collections can be read and edited in place. It travels to and from the client as
 * its XML text.
 */
@ClientModel
public class AnalysisQuery implements Externalizable
{
    /**
     * Null only between the no-arg constructor and readExternal, or after reading a null; every
     * accessor dereferences it without a check.
     */
    @ClientModel(false)
    private Document document;

    /**
     * No arg Constructor required for serialization
     */
    public AnalysisQuery()
    {
    }

    /**
     * @param reportXml - the saw:report XML of the analysis
     * @throws BISvsException - if the XML cannot be parsed
     */
    public AnalysisQuery(String reportXml) throws BISvsException
    {
        try
        {
            this.document = parse(reportXml);
        }
        catch (Exception e)
        {
            // Parser configuration errors, a rejected DOCTYPE and malformed XML all surface as the
            // same BISvsException.
            throw new BISvsException(e);
        }
    }

    private static Document parse(String xml) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Needed so prefixed elements such as saw:views get a local name; the lookups below match
        // on local name only.
        factory.setNamespaceAware(true);
        // Any input containing a DOCTYPE declaration is rejected, so DTD entities are never
        // expanded; such report XML fails to load.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /**
     * @return the saw:criteria element, or null
     */
    public Element getCriteria()
    {
        return getChildElementByTagName(document.getDocumentElement(), "criteria");
    }

    /**
     * @return the saw:views element, or null
     */
    public Element getViewsElement()
    {
        return getChildElementByTagName(document.getDocumentElement(), "views");
    }

    /**
     * @return the view elements of saw:views in document order; the currentView attribute of
     *         saw:views is an index into this list
     */
    public NodeList getAllViews()
    {
        Element views = getViewsElement();
        // A report without saw:views yields an empty list rather than null, so callers can loop
        // without a check.
        return new ElementList(views == null ? new ArrayList<Element>() : getChildElementsByTagName(views, "view"));
    }

    /**
     * @return the view element with the given name, or null
     */
    public Node getViewByName(String name)
    {
        NodeList views = getAllViews();
        for (int i = 0; i < views.getLength(); i++)
        {
            Element view = (Element) views.item(i);
            // A null name throws here. getAttribute gives an empty string for a missing attribute,
            // so an unnamed view never matches a non-empty name.
            if (name.equals(view.getAttribute("name")))
            {
                return view;
            }
        }
        return null;
    }

    /**
     * @return the saw:filterControlCollection element with the given name, or null
     */
    public Element getFilterControlCollectionByName(String name)
    {
        Element collections = getChildElementByTagName(document.getDocumentElement(), "filterControlCollections");
        if (collections != null)
        {
            for (Element collection : getChildElementsByTagName(collections, "filterControlCollection"))
            {
                if (name.equals(collection.getAttribute("name")))
                {
                    return collection;
                }
            }
        }
        return null;
    }

    /**
     * @return the current XML of the analysis, without an XML declaration
     */
    public String getXmlAsString()
    {
        try
        {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Output starts at the root element, so the text can be embedded in a larger document
            // or compared with the input.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        }
        catch (TransformerException e)
        {
            // Wrapped unchecked so getXmlAsString and writeExternal callers need not handle
            // transformer errors.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first child element of parent whose local name is localName, whatever its
     * namespace prefix, or null if there is none.
     */
    public static Element getChildElementByTagName(Element parent, String localName)
    {
        // Only direct children are searched, and the first match in document order wins.
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(localName(child)))
            {
                return (Element) child;
            }
        }
        return null;
    }

    private static List<Element> getChildElementsByTagName(Element parent, String localName)
    {
        List<Element> elements = new ArrayList<Element>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(localName(child)))
            {
                elements.add((Element) child);
            }
        }
        return elements;
    }

    private static String localName(Node node)
    {
        // Elements created without a namespace have no local name, only a node name
        String name = node.getLocalName();
        if (name == null)
        {
            name = node.getNodeName();
            // For a name with no colon, indexOf gives -1 and substring(0) keeps the whole name.
            // For example, "saw:views" becomes "views".
            name = name.substring(name.indexOf(':') + 1);
        }
        return name;
    }

    /** A fixed list of elements seen as a NodeList */
    private static class ElementList implements NodeList
    {
        private final List<Element> elements;

        ElementList(List<Element> elements)
        {
            this.elements = elements;
        }

        @Override
        public Node item(int index)
        {
            // Out-of-range indexes return null, as the NodeList contract requires, rather than
            // throwing.
            return index >= 0 && index < elements.size() ? elements.get(index) : null;
        }

        @Override
        public int getLength()
        {
            return elements.size();
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        String xml = (String) Serializer.readObject(in, false);
        try
        {
            // A null written by writeExternal reads back as a null document. Parse failures become
            // IOException to fit the Externalizable signature.
            document = xml == null ? null : parse(xml);
        }
        catch (Exception e)
        {
            throw new IOException(e);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The DOM travels as XML text. The reader relies on null standing for "no document".
        Serializer.writeObject(out, document == null ? null : getXmlAsString(), false);
    }
}
