/*
 * Keeps an expression element whose structure is not modelled, as its extra attributes plus its
 * inner XML rebuilt as a string, so it can be written back. fromXML records the element's own
 * attributes, then walks the events below it, re-emitting tags, namespace declarations, attributes
 * and text until the element's own end tag. toXMLAttributes and toXMLExprContent write the stored
 * pieces back out, and the same two fields drive equality, hashing and externalization.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Base of the expression types whose inner structure is not modelled here. The attributes of the
 * sawx:expr element (other than the ones Expression itself handles) and its whole inner XML are
 * kept as read, so the expression is written back unchanged.
 */
abstract class RawXMLExpression extends Expression implements Externalizable
{
    /** Attributes by qualified name as written, in document order */
    private Map<String, String> attributes = new LinkedHashMap<String, String>();

    /** The inner XML of the element */
    private String content;

    protected RawXMLExpression()
    {
        super(null);
    }

    /**
     * Reads the element the reader is on, up to and including its end tag.
     */
    @Override
    public RawXMLExpression fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        clearXMLCache();
        // Clearing first makes a second fromXML on the same object replace the attributes rather
        // than merge with them.
        attributes.clear();
        // StAX does not report namespace declarations as attributes, so xmlns entries on this
        // element are neither kept nor written back.
        for (int i = 0; i < reader.getAttributeCount(); i++)
        {
            String ns = reader.getAttributeNamespace(i);
            String local = reader.getAttributeLocalName(i);
            // xsi:type and the prompt attributes are read and written by Expression
            if ((XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(ns) && "type".equals(local))
                || "promptPrimarySubjectArea".equals(local)
                || "appliedFromIntermediatePromptSteps".equals(local))
            {
                continue;
            }
            // Values are stored as the reader decodes them and escaped again on output.
            attributes.put(qName(reader.getAttributePrefix(i), local), reader.getAttributeValue(i));
        }

        StringBuilder sb = new StringBuilder();
        // depth counts open inner elements; 0 means the reader is directly inside this element.
        int depth = 0;
        while (reader.hasNext())
        {
            switch (reader.next())
            {
            case XMLStreamConstants.START_ELEMENT:
                depth++;
                sb.append('<').append(qName(reader.getPrefix(), reader.getLocalName()));
                // Only declarations made on an inner element itself are copied; prefixes declared
                // on this element or above are written without a declaration.
                for (int i = 0; i < reader.getNamespaceCount(); i++)
                {
                    String prefix = reader.getNamespacePrefix(i);
                    sb.append(prefix == null || prefix.isEmpty() ? " xmlns" : " xmlns:" + prefix);
                    sb.append("=\"").append(StringEscapeUtils.escapeXml(reader.getNamespaceURI(i))).append('"');
                }
                for (int i = 0; i < reader.getAttributeCount(); i++)
                {
                    sb.append(' ').append(qName(reader.getAttributePrefix(i), reader.getAttributeLocalName(i)));
                    sb.append("=\"").append(StringEscapeUtils.escapeXml(reader.getAttributeValue(i))).append('"');
                }
                // Each start tag is closed with '>' and gets its own end tag, so an empty inner
                // element like <a/> comes back as <a></a>.
                sb.append('>');
                break;
            case XMLStreamConstants.END_ELEMENT:
                // An end tag at depth 0 is this element's own. For <sawx:expr
                // xsi:type="sawx:binned" a="1"><b>x&amp;y</b></sawx:expr>, attributes become
                // {a=1}, depth rises to 1 at <b>, the text is re-escaped to x&amp;y, and </b>
                // brings depth back to 0, so content here is <b>x&amp;y</b>.
                if (depth == 0)
                {
                    content = sb.length() == 0 ? null : sb.toString();
                    return this;
                }
                depth--;
                sb.append("</").append(qName(reader.getPrefix(), reader.getLocalName())).append('>');
                break;
            // CDATA is escaped like plain text and comes back as ordinary character data; comments
            // and processing instructions match no case and are dropped.
            case XMLStreamConstants.CHARACTERS:
            case XMLStreamConstants.CDATA:
            case XMLStreamConstants.SPACE:
                sb.append(StringEscapeUtils.escapeXml(reader.getText()));
                break;
            }
        }
        throw new XMLStreamException("Invalid " + getClass().getSimpleName() + " XML");
    }

    private static String qName(String prefix, String local)
    {
        // For example, (null, "a") gives "a" and ("sawx", "a") gives "sawx:a".
        return prefix == null || prefix.isEmpty() ? local : prefix + ":" + local;
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
        for (Map.Entry<String, String> attr : attributes.entrySet())
        {
            sb.append(' ').append(attr.getKey()).append("=\"");
            sb.append(StringEscapeUtils.escapeXml(attr.getValue())).append('"');
        }
    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException
    {
        if (content != null)
        {
            // Appended as is, because the text in content was escaped when it was read.
            sb.append(content);
        }
    }

    @Override
    public Object parse()
    {
        return null;
    }

    @Override
    public Object evaluate(Object[] params)
    {
        return null;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + attributes.hashCode();
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        RawXMLExpression other = (RawXMLExpression) obj;
        // Map equality ignores order, so instances with the same attributes in a different order
        // are equal even though they write different XML.
        return attributes.equals(other.attributes)
            && (content == null ? other.content == null : content.equals(other.content));
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        Map<String, String> attrs = Serializer.<Map<String, String>> readGenericObject(in,
            "oracle.bi.nanserver.svs.model.expression.RawXMLExpression", "attributes", false);
        // A null map becomes an empty one, and any map read is copied into a LinkedHashMap so
        // attribute order is kept for toXMLAttributes.
        attributes = attrs == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(attrs);
        content = Serializer.<String> readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeObject(out, attributes, false);
        Serializer.writeObject(out, content, false);
        super.writeExternal(out);
    }
}
