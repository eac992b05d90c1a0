/*
 * Reads the saw:area children of an image map prompt's saw:areas list from a StAX stream and
 * writes each back as an empty saw:area element. fromXMLAreas walks the stream and hands each area
 * start element to a new AreaDefn. That object's fromXML records the attributes and consumes
 * events through the matching area end tag, and control then returns to fromXMLAreas, which stops
 * at the areas end tag. The attribute map is the only state of its own; toXML, equals and hashCode
 * work from it, and externalization writes and reads it before the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * One clickable area of an image map prompt, a <code>saw:area</code> element of a
 * <code>saw:areas</code> list. Its attributes (shape, coordinates, the value it selects...) are
 * kept by name as written and written back unchanged.
 */
@ClientModel
public class AreaDefn extends AbstractXMLizable<AreaDefn> implements Externalizable
{
    /** Attributes of the area element, by name in document order */
    private Map<String, String> attributes = new LinkedHashMap<String, String>();

    public AreaDefn()
    {
        super();
    }

    /**
     * Reads every area element up to the closing areas element into the given list.
     *
     * @param reader - XMLStreamReader on the areas start element
     * @param areas - list the areas are appended to
     */
    public static void fromXMLAreas(XMLStreamReader reader, List<AreaDefn> areas) throws XMLStreamException
    {
        // Events are matched by local name only, so any prefix works. Start elements other than
        // area are passed over, and a stream that ends before the areas end tag falls through to
        // the exception below.
        while (reader.hasNext())
        {
            switch (reader.next())
            {
                case XMLStreamConstants.START_ELEMENT:
                    if ("area".equals(reader.getName().getLocalPart()))
                    {
                        AreaDefn area = new AreaDefn();
                        // fromXML consumes events up to this area's own end tag, so the next event
                        // read here follows the area element.
                        area.fromXML(reader);
                        areas.add(area);
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    if ("areas".equals(reader.getName().getLocalPart()))
                    {
                        return;
                    }
                    break;
            }
        }
        throw new XMLStreamException("Invalid areas XML");
    }

    @Override
    public AreaDefn fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        // Clearing first means a reused instance holds only the attributes of the element now
        // being read. Keys are local names; if two attributes share one, the later value replaces
        // the earlier but keeps the first one's position.
        attributes.clear();
        for (int i = 0; i < reader.getAttributeCount(); i++)
        {
            attributes.put(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
        }
        while (reader.hasNext())
        {
            switch (reader.next())
            {
                case XMLStreamConstants.START_ELEMENT:
                    // Child elements are reported through addUnhandledElement and otherwise
                    // skipped. Their content is not kept, which is why toXML writes an empty
                    // element.
                    super.addUnhandledElement(reader.getName().getLocalPart(), logger, getClass().getName());
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    // Nested end tags of other names are ignored; only the area end tag ends the
                    // read.
                    if ("area".equals(reader.getName().getLocalPart()))
                    {
                        return this;
                    }
                    break;
            }
        }
        throw new XMLStreamException("Invalid area XML");
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<saw:area");
        for (Map.Entry<String, String> attr : attributes.entrySet())
        {
            sb.append(' ').append(attr.getKey()).append("=\"");
            // Values are escaped but names are written as stored; for example a value a"b is
            // written as a&quot;b.
            sb.append(StringEscapeUtils.escapeXml(attr.getValue())).append('"');
        }
        sb.append("/>");
        return sb.toString();
    }

    @Override
    public int hashCode()
    {
        return 31 * super.hashCode() + attributes.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // The class check comes after super.equals and keeps the cast below from failing for
        // objects of other classes.
        if (getClass() != obj.getClass())
            return false;
        return attributes.equals(((AreaDefn) obj).attributes);
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        Map<String, String> attrs = Serializer.<Map<String, String>> readGenericObject(in,
            "oracle.bi.nanserver.svs.metadata.prompt.AreaDefn", "attributes", false);
        // A null map from the stream becomes an empty one, and a non-null one is copied into a
        // LinkedHashMap so the field stays an ordered, modifiable map for fromXML and toXML.
        attributes = attrs == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(attrs);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The attribute map is written before the superclass state, the order readExternal reads
        // them in.
        Serializer.writeObject(out, attributes, false);
        super.writeExternal(out);
    }
}
