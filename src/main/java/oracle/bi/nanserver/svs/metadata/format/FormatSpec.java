/*
 * Holds the formatting settings for one element and converts them between three forms: a
 * `saw:`-prefixed XML element, a fixed-order binary stream and Java externalization. It keeps a
 * data format, a list of action links, a writeback definition, a client event spec, and groups of
 * attribute-level settings (geometry, border, font, cell properties, style, image and
 * miscellaneous properties). When writing XML, the attribute groups go into the start tag and then
 * dataFormat, actionLinks and writeBack follow as child elements. When reading XML, the attributes
 * are read first, then child elements are dispatched by local name until the matching end tag. The
 * binary reader and the externalization methods each depend on a strict field order that must
 * match the producer of the bytes.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.actions.ActionLink;
import oracle.bi.nanserver.svs.metadata.writeback.Writeback;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;

@ClientModel
public class FormatSpec extends PropertySpec implements Externalizable
{
    /**
     * Public key name under which a format spec id is referred to; `getFORMAT_SPEC_ID` returns the
     * same value.
     */
    public static final String FORMAT_SPEC_ID = "formatSpecId";

    private DataFormat dataFormat;

    /**
     * Starts as an empty list rather than null, so `fromXMLActionLinks` can append parsed links
     * without creating the list first; `setActionLinks(null)` would break that assumption.
     */
    private List<ActionLink> actionLinks = new ArrayList<ActionLink>();

    private Writeback writeBack;

    private ClientEventSpec clientEventSpec;

    /**
     * Written and read as the raw `conditional` attribute of the format element; null means the
     * attribute is omitted on output.
     */
    private String conditional;

    private Geometry geometry;

    private Border border;

    private Font font;

    private CellProp cellProp;

    private Style style;

    private Image image;

    private MiscFormatProp miscFormatProp;

    /**
     * Tri-state flag: null means the `showPopupMenuForOneLink` attribute is not written. Even when
     * set, it is only emitted if there is at least one action link.
     */
    private Boolean showPopupMenuForOneLink;

    public FormatSpec()
    {
    }

    /**
     * The id is handed to `PropertySpec`, which owns it along with the rest of the inherited state
     * used by `equals`, `hashCode` and externalization.
     */
    public FormatSpec(final String id)
    {
        super(id);
    }

    /**
     * Convenience wrapper that renders the whole element into a fresh builder and returns it as a
     * string.
     */
    public String toXML(final String localname) throws XMLStreamException
    {
        String localNaneFinal = localname;
        // A null name falls back to `formatSpec`, so `toXML(null)` produces `<saw:formatSpec
        // ...>...</saw:formatSpec>`.
        if (localname == null)
            localNaneFinal = "formatSpec";

        final StringBuilder sb = new StringBuilder();
        toXML(sb, localNaneFinal);
        return sb.toString();
    }

    /**
     * Common encoder for xml elements xxxFmt. The xxxFmt element may have attributes if any FormatSpec attributes are
     * defined, otherwise it does not have attributes.
     * @param xmlBuilder
     * @param localnameArg
     * @throws XMLStreamException
     */
    public void toXML(final StringBuilder xmlBuilder, final String localnameArg) throws XMLStreamException
    {
        // Same default as the string-returning overload, so both entry points name the element
        // identically when given null.
        String localname = localnameArg;
        if (localname == null)
            localname = "formatSpec";

        // element start tag
        xmlBuilder.append("<saw:").append(localname);

        // Must run before the closing `>` is appended, because every attribute group writes its
        // name/value pairs directly into the open start tag.
        toXMLFormatSpecAttributes(xmlBuilder);

        xmlBuilder.append(">");

        // xxxfmtElement spec sub-elements
        if (dataFormat != null)
        {
            // The data format is written first among the children; `fromXML` accepts the children
            // in any order because it dispatches on each element name.
            dataFormat.toXML(xmlBuilder);
        }

        // element child navigation
        if (actionLinks != null && actionLinks.size() > 0)
        {
            // For example, two links with the flag set to true give `<saw:actionLinks
            // showPopupMenuForOneLink="true">` followed by each link's own XML and then the
            // closing tag.
            xmlBuilder.append("<saw:actionLinks");
            if (showPopupMenuForOneLink != null)
                xmlBuilder.append(" showPopupMenuForOneLink=\"").append(showPopupMenuForOneLink).append("\"");
            xmlBuilder.append(">");

            for (final ActionLink a : actionLinks)
                xmlBuilder.append(a.toXML());

            xmlBuilder.append("</saw:actionLinks>");
        }

        // The writeback child comes last. The end tag below reuses the same local name as the
        // start tag so the pair always matches.
        if (writeBack != null)
            xmlBuilder.append(writeBack.toXML());

        xmlBuilder.append("</saw:").append(localname).append(">");
    }

    /**
     * Encodes available FormatSpec attributes to the XML.
     * @param xmlBuilder
     * @throws XMLStreamException
     */
    protected void toXMLFormatSpecAttributes(final StringBuilder xmlBuilder) throws XMLStreamException
    {
        // The attributes are written in a fixed order: conditional, then geometry, border, font,
        // cellProp, style, image and misc. A null group contributes nothing, so a spec with no
        // groups set produces a bare start tag.
        if (conditional != null)
            xmlBuilder.append(" conditional=\"").append(conditional).append("\"");

        if (geometry != null)
            geometry.toXMLAttributes(xmlBuilder);

        if (border != null)
            border.toXMLAttributesFormatSpec(xmlBuilder);

        if (font != null)
            font.toXMLAttributes(xmlBuilder);

        if (cellProp != null)
            cellProp.toXMLAttributes(xmlBuilder);

        if (style != null)
            style.toXMLAttributes(xmlBuilder);

        if (image != null)
            image.toXMLAttributes(xmlBuilder);

        if (miscFormatProp != null)
            miscFormatProp.toXMLAttributes(xmlBuilder);
    }

    /**
     * Expects the reader to be positioned on the format element's start tag, because the
     * attributes are taken from the current event before any call to `next()`.
     */
    @Override
    public FormatSpec fromXML(final XMLStreamReader reader, final String localName) throws XMLStreamException
    {
        String localNameFinal = localName;
        // The end tag that stops the loop is matched against this name, so callers parsing a
        // differently named `xxxFmt` element must pass that name or parsing will run to the end of
        // the stream.
        if (localNameFinal == null)
            localNameFinal = "formatSpec";

        // attributes

        fromXMLFormatSpecAttributes(reader);

        // sub-elements

        while (reader.hasNext())
        {
            final int event = reader.next();

            // Each known child parser consumes events up to and including its own end tag.
            // Therefore an END_ELEMENT seen here belongs either to this element or to an element
            // not handled here.
            switch (event)
            {
                case XMLEvent.START_ELEMENT:
                    final String elementName = reader.getName().getLocalPart();
                    if ("dataFormat".equals(elementName))
                    {
                        // The factory picks and creates the DataFormat object from the current
                        // start element; the object then reads its own content up to its end tag.
                        dataFormat = DataFormat.fromXMLDataFormat(reader);
                        dataFormat.fromXML(reader, "dataFormat");
                    }
                    else if ("actionLinks".equals(elementName))
                    {
                        fromXMLActionLinks(reader);
                    }
                    else if ("writeBack".equals(elementName))
                    {
                        writeBack = new Writeback();
                        writeBack.fromXML(reader);
                    }
                    else if ("clientEventSpec".equals(elementName))
                    {
                        clientEventSpec = new ClientEventSpec();
                        clientEventSpec.fromXML(reader);
                    }
                    else
                    // unhandled element
                    {
                        // An unknown element is only recorded, not skipped. Its own nested start
                        // tags will also reach this loop and be recorded one by one.
                        super.addUnhandledElement(elementName, logger, this.getClass().getName());
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    // Returns only when the end tag's local name matches this element's name. An
                    // unknown child with the same local name would end parsing early.
                    if (localNameFinal.equals(reader.getName().getLocalPart()))
                        return this;
                    break;
            }
        }
        // Reached only if the stream runs out before the matching end tag, which signals truncated
        // or malformed input.
        throw new XMLStreamException("Invalid FormatSpec XML");
    }

    public void fromXMLFormatSpecAttributes(final XMLStreamReader reader) throws XMLStreamException
    {
        // Always overwrites `conditional`, setting it to null when the attribute is absent. The
        // groups below, by contrast, leave their field untouched when none of their attributes are
        // present.
        conditional = reader.getAttributeValue(null, "conditional");

        // geometry
        final Map<String, String> geometryMap = Geometry.collectXMLAttributes(reader);
        // A group object is created only when at least one of its attributes was found, so a round
        // trip keeps absent groups null instead of creating empty ones.
        if (geometryMap.size() > 0)
        {
            geometry = new Geometry();
            geometry.fromXMLAttributes(geometryMap);
        }

        // border
        final Map<String, String> borderMap = Border.collectXMLAttributesFormatSpec(reader);
        if (borderMap.size() > 0)
        {
            border = new Border();
            border.fromXMLAttributesFormatSpec(borderMap);
        }

        // font
        final Map<String, String> fontMap = Font.collectXMLAttributes(reader);
        if (fontMap.size() > 0)
        {
            font = new Font();
            font.fromXMLAttributes(fontMap);
        }

        // cellProp
        final Map<String, String> cellPropMap = CellProp.collectXMLAttributes(reader);
        if (cellPropMap.size() > 0)
        {
            cellProp = new CellProp();
            cellProp.fromXMLAttributes(cellPropMap);
        }

        final Map<String, String> styleMap = Style.collectXMLAttributes(reader);
        if (styleMap.size() > 0)
        {
            style = new Style();
            style.fromXMLAttributes(styleMap);
        }

        // image
        final Map<String, String> imageMap = Image.collectXMLAttributes(reader);
        if (imageMap.size() > 0)
        {
            image = new Image();
            image.fromXMLAttributes(imageMap);
        }

        // miscFormatProp
        final Map<String, String> miscFormatMap = MiscFormatProp.collectXMLAttributes(reader);
        if (miscFormatMap.size() > 0)
        {
            miscFormatProp = new MiscFormatProp();
            miscFormatProp.fromXMLAttributes(miscFormatMap);
        }
    }

    /**
     * Parser of xxxFmt/actionLinks/actionLink elements.
     * @param reader
     * @throws XMLStreamException
     */
    private void fromXMLActionLinks(final XMLStreamReader reader) throws XMLStreamException
    {
        // only one attribute read: showPopupMenuForOneLink
        final String showPopupMenuForOneLinkStr = reader.getAttributeValue(null, "showPopupMenuForOneLink");
        // `Boolean.parseBoolean` yields true only for `true` in any letter case. Any other present
        // value, such as `yes`, becomes false, while an absent attribute leaves the flag
        // unchanged.
        if (showPopupMenuForOneLinkStr != null)
            setShowPopupMenuForOneLink(Boolean.parseBoolean(showPopupMenuForOneLinkStr));

        // sub-elements
        while (reader.hasNext())
        {
            final int event = reader.next();

            switch (event)
            {
                case XMLEvent.START_ELEMENT:
                    final String elementName = reader.getName().getLocalPart();
                    if ("actionLink".equals(elementName))
                    {
                        final ActionLink actionLink = new ActionLink();
                        actionLink.fromXML(reader);
                        // New links are appended to whatever the list already holds, so parsing
                        // into a reused instance accumulates links rather than replacing them.
                        actionLinks.add(actionLink);
                    }
                    else
                    // unhandled element
                    {
                        super.addUnhandledElement(elementName, logger, this.getClass().getName());
                    }
                    break;
                case XMLEvent.END_ELEMENT:
                    if ("actionLinks".equals(reader.getName().getLocalPart()))
                        return;
                    break;
            }
        }
        // Thrown if input ends before `</actionLinks>`. The exception then propagates out of
        // `fromXML`.
        throw new XMLStreamException("Invalid ActionLinks XML");
    }

    public Boolean getShowPopupMenuForOneLink()
    {
        return showPopupMenuForOneLink;
    }

    public void setShowPopupMenuForOneLink(final Boolean showPopupMenuForOneLink)
    {
        this.showPopupMenuForOneLink = showPopupMenuForOneLink;
    }

    public Border getBorder()
    {
        return border;
    }

    public void setBorder(final Border border)
    {
        this.border = border;
    }

    /**
     * @return the cellProp
     */
    public CellProp getCellProp()
    {
        return cellProp;
    }

    /**
     * @param cellProp the cellProp to set
     */
    public void setCellProp(final CellProp cellProp)
    {
        this.cellProp = cellProp;
    }

    public DataFormat getDataFormat()
    {
        return dataFormat;
    }

    public void setDataFormat(final DataFormat dataFormat)
    {
        this.dataFormat = dataFormat;
    }

    public Geometry getGeometry()
    {
        return geometry;
    }

    public void setGeometry(final Geometry geometry)
    {
        this.geometry = geometry;
    }

    /**
     * @return the style
     */
    public Style getStyle()
    {
        return style;
    }

    /**
     * @param style the style to set
     */
    public void setStyle(final Style style)
    {
        this.style = style;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up directly in later XML
     * output, equality checks and serialization.
     */
    public List<ActionLink> getActionLinks()
    {
        return actionLinks;
    }

    public void setActionLinks(final List<ActionLink> actionLinks)
    {
        this.actionLinks = actionLinks;
    }

    public Writeback getWriteBack()
    {
        return writeBack;
    }

    public void setWriteBack(final Writeback writeBack)
    {
        this.writeBack = writeBack;
    }

    public ClientEventSpec getClientEventSpec()
    {
        return clientEventSpec;
    }

    public void setClientEventSpec(final ClientEventSpec clientEventSpec)
    {
        this.clientEventSpec = clientEventSpec;
    }

    public String getConditional()
    {
        return conditional;
    }

    public void setConditional(final String conditional)
    {
        this.conditional = conditional;
    }

    public Image getImage()
    {
        return image;
    }

    public void setImage(final Image image)
    {
        this.image = image;
    }

    /**
     * @return the font
     */
    public Font getFont()
    {
        return font;
    }

    /**
     * @param font the font to set
     */
    public void setFont(final Font font)
    {
        this.font = font;
    }

    /**
     * @return the miscFormatProp
     */
    public MiscFormatProp getMiscFormatProp()
    {
        return miscFormatProp;
    }

    /**
     * @param miscFormatProp the miscFormatProp to set
     */
    public void setMiscFormatProp(final MiscFormatProp miscFormatProp)
    {
        this.miscFormatProp = miscFormatProp;
    }

    /**
     * A small XML-backed holder for a single `channel` attribute. It parses itself from a
     * `clientEventSpec` element and externalizes the channel ahead of its inherited state.
     */
    @ClientModel
    public static class ClientEventSpec extends AbstractXMLizable<ClientEventSpec> implements Externalizable
    {
        private String channel;

        public ClientEventSpec()
        {
            super();
        }

        public String getChannel()
        {
            return channel;
        }

        public void setChannel(final String channel)
        {
            this.channel = channel;
        }

        @Override
        public ClientEventSpec fromXML(final XMLStreamReader reader) throws XMLStreamException
        {
            // The channel is read from the start tag before advancing. A missing attribute leaves
            // it null.
            channel = reader.getAttributeValue(null, "channel");

            // Any content or nested elements are passed over without inspection. Only the
            // `clientEventSpec` end tag stops the loop, and reaching the end of the stream first
            // raises an exception.
            while (reader.hasNext())
            {
                final int event = reader.next();

                switch (event)
                {
                    case XMLEvent.END_ELEMENT:
                        if ("clientEventSpec".equals(reader.getName().getLocalPart()))
                            return this;
                        break;
                }
            }
            throw new XMLStreamException("Invalid ClientEventSpec XML");
        }

        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(final ObjectInput input) throws IOException, ClassNotFoundException
        {
            // The read order, channel first and then inherited state, must mirror `writeExternal`
            // exactly, or the fields will be filled from the wrong bytes.
            channel = (String) Serializer.readObject(input, false, new double[0]);
            super.readExternal(input);
        }

        @Override
        public void writeExternal(final ObjectOutput output) throws IOException
        {
            Serializer.writeObject(output, channel, false, new double[0]);
            super.writeExternal(output);
        }
    }

    @Override
    public String toString()
    {
        // Only border, conditional, geometry, font, cellProp, style and dataFormat are shown, and
        // null ones are skipped. For example, a spec with only a font gives `FormatSpec{ font:
        // ...}`, while border, when present, has no leading space because it comes first.
        final StringBuffer sb = new StringBuffer();

        sb.append("FormatSpec{");

        if (border != null)
        {
            sb.append("border: ");
            sb.append(border.toString());
        }

        if (conditional != null)
        {
            sb.append(" conditional: ");
            sb.append(conditional.toString());
        }

        if (geometry != null)
        {
            sb.append(" geometry: ");
            sb.append(geometry.toString());
        }

        if (font != null)
        {
            sb.append(" font: ");
            sb.append(font.toString());
        }

        if (cellProp != null)
        {
            sb.append(" cellProp: ");
            sb.append(cellProp.toString());
        }

        if (style != null)
        {
            sb.append(" style: ");
            sb.append(style.toString());
        }

        if (dataFormat != null)
        {
            sb.append(" dataFormat: ");
            sb.append(dataFormat.toString());
        }

        sb.append("}");

        return sb.toString();
    }

    /**
     * Reads the format properties from a binary stream; a marker byte of 1 means the optional value is absent.
     * @param dis
     * @throws java.io.IOException
     * @throws oracle.bi.nanserver.fwk.exception.BISvsException
     */
    public void fromStream(final InputStream dis) throws IOException, BISvsException
    {
        // suppress
        {
            // Creates the misc properties object on demand. Later steps then assume that
            // miscFormatProp, font, cellProp and border are non-null once their first byte has
            // been read.
            if (miscFormatProp == null)
                miscFormatProp = new MiscFormatProp();

            // Each `find` call consumes exactly one byte. The fields must be read in this order —
            // suppress, visibility, font face, size, effects, style, color, alignments, wrap,
            // background, border, geometry, data format — to stay aligned with the stream.
            miscFormatProp.suppress = MiscFormatProp.Suppress.find(dis.read());
        }

        // visibility
        {
            miscFormatProp.visibility = MiscFormatProp.Visibility.find(dis.read());
        }

        // font face
        {
            if (font == null)
                font = new Font();

            // A marker byte of 1 means no family follows and the existing value is kept. Any other
            // value, including -1 at end of stream, leads to reading a UTF-8 string.
            if (dis.read() != 1)
            {
                final String fontFamily = SAWServicesHelper.readLongStringUTF8(dis);
                font.family = fontFamily;
            }
        }

        // font size
        {
            // Unlike the neighbouring optional values, the font size has no marker byte: a string
            // is always read here.
            font.size = SAWServicesHelper.readLongStringUTF8(dis);
        }

        // font effects
        {
            font.effects = Font.FontEffects.find(dis.read());
        }

        // font style
        {
            font.style = Font.FontStyle.find(dis.read());
        }

        // font color
        {
            // Same marker rule as the font face: 1 means absent, otherwise a color string follows
            // and replaces any existing font color.
            if (dis.read() != 1)
            {
                final String fontColor = SAWServicesHelper.readLongStringUTF8(dis);
                font.color = new Color(fontColor);
            }
        }

        // horizontal alignment
        {
            if (cellProp == null)
                cellProp = new CellProp();
            cellProp.hAlign = CellProp.HAlign.find(dis.read());
        }

        // vertical alignment
        {
            cellProp.vAlign = CellProp.VAlign.find(dis.read());
        }

        // wrap text
        {
            // The byte is inverted into a boolean: 0 gives wrapText true, and any other value,
            // such as 1, gives false.
            cellProp.wrapText = dis.read() == 0;
        }

        // background color
        {
            // The background color follows the same 1-means-absent marker rule. When it is absent,
            // any previous background color is kept.
            if (dis.read() != 1)
            {
                final String backgroundColorColor = SAWServicesHelper.readLongStringUTF8(dis);
                if (cellProp == null)
                    cellProp = new CellProp();
                cellProp.backgroundColor = new Color(backgroundColorColor);
            }
        }

        // border position
        {
            if (border == null)
                border = new Border();

            if (border.positionNumber == null)
                border.positionNumber = new Border.BorderPositionByNo();

            // The border position is stored as the raw value returned by `read()`, so it lies from
            // 0 to 255, or is -1 at end of stream.
            border.positionNumber.value = dis.read();
        }
        // border style
        {
            border.style = Border.BorderStyle.find(dis.read());
        }

        // border color
        {
            // The border color follows the same 1-means-absent marker rule as the font and
            // background colors.
            if (dis.read() != 1)
            {
                final String borderColor = SAWServicesHelper.readLongStringUTF8(dis);
                border.color = new Color(borderColor);
            }
        }

        // geometry
        if (geometry == null)
            geometry = new Geometry();

        // Geometry consumes its own section of the stream. The data format marker is therefore
        // read only after all geometry bytes.
        geometry.fromStream(dis);

        // data format
        {
            // A marker of 1 means there is no data format section, so the existing dataFormat,
            // possibly null, is left as it is.
            if (dis.read() != 1)
            {
                if (dataFormat == null)
                {
                    try
                    {
                        // The definition name string is read only when dataFormat is still null.
                        // An existing DataFormat goes straight to parsing the following bytes
                        // itself.
                        dataFormat = DataFormat.getDataFormatDefn(SAWServicesHelper.readLongStringUTF8(dis));
                    }
                    catch (final BISvsException exc)
                    {
                        logger.severe("Exception in FormatSpec::fromStream() dataFormat reading.");
                        // The failure is logged and rethrown, so the caller sees it and the stream
                        // stays wherever the name read left it.
                        throw exc;
                    }
                }
                dataFormat.fromStream(dis);
            }
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Combines the inherited hash with all thirteen fields using the usual multiply-by-31
        // scheme, with null fields counting as 0. The field set matches `equals`, keeping the two
        // consistent.
        int result = super.hashCode();
        result = prime * result + (actionLinks == null ? 0 : actionLinks.hashCode());
        result = prime * result + (border == null ? 0 : border.hashCode());
        result = prime * result + (cellProp == null ? 0 : cellProp.hashCode());
        result = prime * result + (clientEventSpec == null ? 0 : clientEventSpec.hashCode());
        result = prime * result + (conditional == null ? 0 : conditional.hashCode());
        result = prime * result + (dataFormat == null ? 0 : dataFormat.hashCode());
        result = prime * result + (font == null ? 0 : font.hashCode());
        result = prime * result + (geometry == null ? 0 : geometry.hashCode());
        result = prime * result + (image == null ? 0 : image.hashCode());
        result = prime * result + (miscFormatProp == null ? 0 : miscFormatProp.hashCode());
        result = prime * result + (showPopupMenuForOneLink == null ? 0 : showPopupMenuForOneLink.hashCode());
        result = prime * result + (style == null ? 0 : style.hashCode());
        result = prime * result + (writeBack == null ? 0 : writeBack.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
            return true;
        // The inherited state is compared first, and `getClass` then requires the exact same
        // runtime class, so a subclass instance is never equal to a plain FormatSpec.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        final FormatSpec other = (FormatSpec) obj;
        // Each field below is compared null-safely: both null counts as equal, and exactly one
        // null as unequal. The first difference returns false immediately.
        if (actionLinks == null)
        {
            if (other.actionLinks != null)
                return false;
        }
        else if (!actionLinks.equals(other.actionLinks))
            return false;
        if (border == null)
        {
            if (other.border != null)
                return false;
        }
        else if (!border.equals(other.border))
            return false;
        if (cellProp == null)
        {
            if (other.cellProp != null)
                return false;
        }
        else if (!cellProp.equals(other.cellProp))
            return false;
        if (clientEventSpec == null)
        {
            if (other.clientEventSpec != null)
                return false;
        }
        else if (!clientEventSpec.equals(other.clientEventSpec))
            return false;
        if (conditional == null)
        {
            if (other.conditional != null)
                return false;
        }
        else if (!conditional.equals(other.conditional))
            return false;
        if (dataFormat == null)
        {
            if (other.dataFormat != null)
                return false;
        }
        else if (!dataFormat.equals(other.dataFormat))
            return false;
        if (font == null)
        {
            if (other.font != null)
                return false;
        }
        else if (!font.equals(other.font))
            return false;
        if (geometry == null)
        {
            if (other.geometry != null)
                return false;
        }
        else if (!geometry.equals(other.geometry))
            return false;
        if (image == null)
        {
            if (other.image != null)
                return false;
        }
        else if (!image.equals(other.image))
            return false;
        if (miscFormatProp == null)
        {
            if (other.miscFormatProp != null)
                return false;
        }
        else if (!miscFormatProp.equals(other.miscFormatProp))
            return false;
        if (showPopupMenuForOneLink == null)
        {
            if (other.showPopupMenuForOneLink != null)
                return false;
        }
        else if (!showPopupMenuForOneLink.equals(other.showPopupMenuForOneLink))
            return false;
        if (style == null)
        {
            if (other.style != null)
                return false;
        }
        else if (!style.equals(other.style))
            return false;
        if (writeBack == null)
        {
            if (other.writeBack != null)
                return false;
        }
        else if (!writeBack.equals(other.writeBack))
            return false;
        return true;
    }

    /* (non-Javadoc)
      * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
      */
    @Override
    public void readExternal(final ObjectInput input) throws IOException, ClassNotFoundException
    {
        // Fields are read in the same alphabetical order `writeExternal` writes them, with the
        // inherited state last. Adding a field requires updating both methods at the same
        // position.
        actionLinks = (List) Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.metadata.format.FormatSpec",
                "actionLinks", false, new double[0]);
        border = (Border) Serializer.readObject(input, false, new double[0]);
        cellProp = (CellProp) Serializer.readObject(input, false, new double[0]);
        clientEventSpec = (ClientEventSpec) Serializer.readObject(input, false, new double[0]);
        conditional = (String) Serializer.readObject(input, false, new double[0]);
        dataFormat = (DataFormat) Serializer.readObject(input, false, new double[0]);
        font = (Font) Serializer.readObject(input, false, new double[0]);
        geometry = (Geometry) Serializer.readObject(input, false, new double[0]);
        image = (Image) Serializer.readObject(input, false, new double[0]);
        miscFormatProp = (MiscFormatProp) Serializer.readObject(input, false, new double[0]);
        showPopupMenuForOneLink = (Boolean) Serializer.readObject(input, false, new double[0]);
        style = (Style) Serializer.readObject(input, false, new double[0]);
        writeBack = (Writeback) Serializer.readObject(input, false, new double[0]);
        super.readExternal(input);
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal(final ObjectOutput output) throws IOException
    {
        // The write order here defines the externalized layout that `readExternal` relies on. Null
        // fields are passed to the serializer like any other value.
        Serializer.writeObject(output, actionLinks, false, new double[0]);
        Serializer.writeObject(output, border, false, new double[0]);
        Serializer.writeObject(output, cellProp, false, new double[0]);
        Serializer.writeObject(output, clientEventSpec, false, new double[0]);
        Serializer.writeObject(output, conditional, false, new double[0]);
        Serializer.writeObject(output, dataFormat, false, new double[0]);
        Serializer.writeObject(output, font, false, new double[0]);
        Serializer.writeObject(output, geometry, false, new double[0]);
        Serializer.writeObject(output, image, false, new double[0]);
        Serializer.writeObject(output, miscFormatProp, false, new double[0]);
        Serializer.writeObject(output, showPopupMenuForOneLink, false, new double[0]);
        Serializer.writeObject(output, style, false, new double[0]);
        Serializer.writeObject(output, writeBack, false, new double[0]);
        // Inherited state goes after this class's fields, the same placement `readExternal` uses
        // when calling its super method last.
        super.writeExternal(output);
    }

    /**
     * Static accessor for the `formatSpecId` key constant.
     */
    public static String getFORMAT_SPEC_ID()
    {
        return FORMAT_SPEC_ID;
    }

}
