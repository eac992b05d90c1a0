/*
 * Models a dashboard link or image view: it fills its fields from a linkView element of dashboard
 * XML, writes them back out as a sawd:linkView fragment, and carries them across Java
 * externalization. fromXML reads the element's attributes first, then walks child events, handing
 * linkCaption to fromXMLLinkCaption and taking the image src, until the closing linkView tag marks
 * the object loaded. The two nested enums turn attribute strings into constants through a lookup
 * map that each constant fills as it is built. They turn constants back into strings through
 * getValue when the XML is written.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardActionLinkViewDefn.TargetAttrType;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
public class DashboardLinkViewDefn extends DashboardViewDefn implements DashboardLinkView, Externalizable
{
    /**
     * Caption parsed from the caption child of linkCaption; toXML writes it only when its text is
     * non-empty.
     */
    private Caption linkCaption;
    private String imageSrc;
    private TargetAttrType target;
    /**
     * Stays null unless a non-blank type attribute is read, in which case toXML omits the type
     * attribute.
     */
    private LinkViewType linkViewType;
    private String destination;
    private LayoutType layout;
    private String name;
    /**
     * Both flags default to false and change only when their attribute is present; toXML writes
     * neither of them.
     */
    private boolean briefBookLink;
    private boolean showEditorName;

    @Override
    public DashboardLinkViewDefn fromXML(XMLStreamReader streamReader) throws XMLStreamException
    {
        // Attributes are taken before the reader advances, so the reader must sit on the linkView
        // start element when this is called.
        fromXMLAttributes(streamReader);

        // Any end element other than linkView is ignored. Running out of events before the closing
        // linkView falls through to the exception at the end.
        while (streamReader.hasNext())
        {
            int type = streamReader.next();
            switch (type)
            {
                case XMLEvent.START_ELEMENT:
                    String localName = streamReader.getName().getLocalPart();
                    if ("linkCaption".equals(localName))
                    {
                        fromXMLLinkCaption(streamReader);
                    }
                    else if ("image".equals(localName))
                    {
                        // An image element without a src attribute leaves imageSrc unchanged.
                        String src = streamReader.getAttributeValue(null, "src");
                        if (src != null)
                        {
                            setImageSrc(src);
                        }
                    }
                    else
                    {
                        super.addUnhandledElement(localName, logger, this.getClass().getName());
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    if ((streamReader.getName().getLocalPart()).equals("linkView"))
                    {
                        setLoaded(true);

                        return this;
                    }
            }
        }
        throw new XMLStreamException("Invalid DashboardLinkViewDefn XML");
    }

    /**
     * Consumes events up to the closing linkCaption tag; if several caption children appear, the
     * last one parsed replaces the earlier ones.
     */
    protected void fromXMLLinkCaption(XMLStreamReader streamReader) throws XMLStreamException
    {
        while (streamReader.hasNext())
        {
            int type = streamReader.next();
            switch (type)
            {
                case XMLEvent.START_ELEMENT:
                    String localName = streamReader.getName().getLocalPart();
                    if ("caption".equals(localName))
                    {
                        linkCaption = new Caption();
                        linkCaption.fromXML(streamReader);
                    }
                    else
                    {
                        super.addUnhandledElement(localName, logger, this.getClass().getName());
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    if ((streamReader.getName().getLocalPart()).equals("linkCaption"))
                        return;
            }
        }
        throw new XMLStreamException("Invalid linkCaption XML");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {
        super.fromXMLAttributes(attrMap);

        // Blank or whitespace-only target, type and layout values are skipped and leave the field
        // as it was; e.g. type="  " trims to length 0, so linkViewType stays null rather than
        // becoming NONE.
        String v = consumeAttribute(attrMap, "target");
        if (v != null && v.trim().length() > 0)
        {
            setTarget(TargetAttrType.find(v));
        }

        v = consumeAttribute(attrMap, "type");
        if (v != null && v.trim().length() > 0)
        {
            // find is exact and case-sensitive: "url" gives URL, while "URL" throws
            // IllegalArgumentException, which propagates out of this method.
            setLinkViewType(LinkViewType.find(v));
        }

        // destination and name are assigned even when the attribute is absent, so a missing
        // attribute sets them to null.
        setDestination(consumeAttribute(attrMap, "destination"));

        v = consumeAttribute(attrMap, "layout");
        if (v != null && v.trim().length() > 0)
        {
            setLayout(LayoutType.find(v));
        }

        setName(consumeAttribute(attrMap, "name"));

        v = consumeAttribute(attrMap, "briefBookLink");
        if (v != null)
        {
            // Any present value is parsed: Boolean.parseBoolean gives true only for "true" in any
            // letter case, so "yes" or "1" give false.
            setBriefBookLink(Boolean.parseBoolean(v));
        }

        v = consumeAttribute(attrMap, "showEditorName");
        if (v != null)
        {
            setShowEditorName(Boolean.parseBoolean(v));
        }
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        // Built by string concatenation: name is always written, the other attributes only when
        // set, then the optional linkCaption and image children.
        StringBuilder sb = new StringBuilder();
        // Name, destination and image source are XML-escaped before they are appended.
        sb.append("<sawd:linkView ");
        {
            // escapeXml turns a null name into the literal text null.
            sb.append("name=\"" + escapeXml(getName()) + "\"");
            // getDuid is dereferenced without a null check, so a null value throws here.
            if (!getDuid().isEmpty())
            {
                sb.append(" duid=\"" + getDuid() + "\"");
            }
            if (getTarget() != null)
            {
                // Enum values are written through getValue, the same strings find accepts, so a
                // written type or layout parses back to the same constant.
                sb.append(" target=\"" + getTarget().getValue() + "\"");
            }
            if (getLinkViewType() != null)
            {
                sb.append(" type=\"" + getLinkViewType().getValue() + "\"");
            }
            if (getDestination() != null && !getDestination().isEmpty())
            {
                sb.append(" destination=\"" + escapeXml(getDestination()) + "\"");
            }
            if (getLayout() != null)
            {
                sb.append(" layout=\"" + getLayout().getValue() + "\"");
            }
        }
        sb.append(">");
        {
            // The linkCaption block is skipped when the caption is null or its text is empty.
            if (getLinkCaption() != null && !getLinkCaption().getText().isEmpty())
            {
                sb.append("<sawd:linkCaption>");
                {
                    sb.append(getLinkCaption().toXML());
                }
                sb.append("</sawd:linkCaption>");
            }
            if (getImageSrc() != null && !getImageSrc().isEmpty())
            {
                sb.append("<sawd:image src=\"" + escapeXml(getImageSrc()) + "\" />");
            }
        }
        sb.append("</sawd:linkView>");
        return sb.toString();
    }

    /**
     * Replaces & first so the ampersands of the entities added next are not escaped a second time;
     * e.g. a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. String.valueOf turns null into the text null.
     * Apostrophes pass through unchanged, as every attribute here is delimited by double quotes.
     */
    private static String escapeXml(String value)
    {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;");
    }

    public Caption getLinkCaption()
    {
        return linkCaption;
    }

    public void setLinkCaption(Caption linkCaption)
    {
        this.linkCaption = linkCaption;
    }

    public String getImageSrc()
    {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc)
    {
        this.imageSrc = imageSrc;
    }

    public TargetAttrType getTarget()
    {
        return target;
    }

    public void setTarget(TargetAttrType target)
    {
        this.target = target;
    }

    public LinkViewType getLinkViewType()
    {
        return linkViewType;
    }

    public void setLinkViewType(LinkViewType linkViewType)
    {
        this.linkViewType = linkViewType;
    }

    public String getDestination()
    {
        return destination;
    }

    public void setDestination(String destination)
    {
        this.destination = destination;
    }

    public LayoutType getLayout()
    {
        return layout;
    }

    public void setLayout(LayoutType layout)
    {
        this.layout = layout;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isBriefBookLink()
    {
        return briefBookLink;
    }

    public void setBriefBookLink(boolean briefBookLink)
    {
        this.briefBookLink = briefBookLink;
    }

    public boolean isShowEditorName()
    {
        return showEditorName;
    }

    public void setShowEditorName(boolean showEditorName)
    {
        this.showEditorName = showEditorName;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Fields are read in exactly the order writeExternal writes them, with the superclass
        // state last; changing one order without the other misreads the stream.
        briefBookLink = Serializer.readBoolean(in, false, new double[]{});
        destination = (String)Serializer.readObject(in, false, new double[]{});
        imageSrc = (String)Serializer.readObject(in, false, new double[]{});
        layout = (LayoutType)Serializer.readObject(in, false, new double[]{});
        linkCaption = (Caption)Serializer.readObject(in, false, new double[]{});
        linkViewType = (LinkViewType)Serializer.readObject(in, false, new double[]{});
        name = (String)Serializer.readObject(in, false, new double[]{});
        showEditorName = Serializer.readBoolean(in, false, new double[]{});
        target = (TargetAttrType)Serializer.readObject(in, false, new double[]{});
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Write order must match readExternal field for field, superclass state last.
        Serializer.writeBoolean(out, briefBookLink, false, new double[]{});
        Serializer.writeObject(out, destination, false, new double[]{});
        Serializer.writeObject(out, imageSrc, false, new double[]{});
        Serializer.writeObject(out, layout, false, new double[]{});
        Serializer.writeObject(out, linkCaption, false, new double[]{});
        Serializer.writeObject(out, linkViewType, false, new double[]{});
        Serializer.writeObject(out, name, false, new double[]{});
        Serializer.writeBoolean(out, showEditorName, false, new double[]{});
        Serializer.writeObject(out, target, false, new double[]{});
        super.writeExternal(out);
    }

    /**
     * Constants for the type attribute; NONE holds the empty string, which find returns only for
     * "" itself, and fromXMLAttributes never passes a blank value.
     */
    @ClientModel
    public static enum LinkViewType
    {
        NONE(""),
        URL("url"),
        REPORT("report");

        private final String value;
        /**
         * Has no initializer because enum constants are built before the other static initializers
         * run; an initializer would reset the map after the constructors had filled it.
         */
        private static Map<String, LinkViewType> valueMap;

        private LinkViewType(String value)
        {
            this.value = value;
            // Each constructor registers its own constant, so the map holds all three once the
            // enum class is initialized.
            addToValueMap();
        }

        private void addToValueMap()
        {
            // The first constant to be built finds the map null and creates it; later constants
            // reuse it.
            if(valueMap == null)
            {
                valueMap = new HashMap<>(3);
            }
            valueMap.put(value, this);
        }

        public String getValue()
        {
            return value;
        }

        public static LinkViewType find(String value)
        {
            // A value with no matching constant, null included, misses the map and throws
            // IllegalArgumentException.
            LinkViewType result = valueMap.get(value);
            if (result != null)
            {
                return result;
            }
            throw new IllegalArgumentException("Invalid LinkViewType: " + value);
        }
    }

    /**
     * Caption placement for the layout attribute, using the same self-registering map as
     * LinkViewType; e.g. find("captionLeft") gives CAPTION_LEFT.
     */
    @ClientModel
    public static enum LayoutType
    {
        CAPTION_RIGHT("captionRight"),
        CAPTION_LEFT("captionLeft"),
        CAPTION_ABOVE("captionAbove"),
        CAPTION_BELOW("captionBelow");

        private final String value;
        private static Map<String, LayoutType> valueMap;

        private LayoutType(String value)
        {
            this.value = value;
            addToValueMap();
        }

        private void addToValueMap()
        {
            if(valueMap == null)
            {
                valueMap = new HashMap<>(4);
            }
            valueMap.put(value, this);
        }

        public String getValue()
        {
            return value;
        }

        public static LayoutType find(String value)
        {
            // Any string other than the four registered values throws IllegalArgumentException.
            LayoutType result = valueMap.get(value);
            if (result != null)
            {
                return result;
            }
            throw new IllegalArgumentException("Invalid LayoutType: " + value);
        }
    }
}
