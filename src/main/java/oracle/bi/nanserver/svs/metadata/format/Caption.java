package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.NameDescr;

/**
 * Model class to contain caption information like the text, type, id, truncate and truncate length.
 */
@ClientModel
public class Caption extends NameDescr implements Externalizable {

    /**
     * Defaults to TEXT, which toXML can write; a null type set through setType makes toXML fail
     * with a NullPointerException at the fmt check.
     */
    private CaptionType type = CaptionType.TEXT;

    /**
     * Truncation settings are read from XML attributes but toXML never writes them, so they do not
     * survive an XML round trip.
     */
    private boolean truncate;
    private int truncateLength;

    /**
     * Returns the type of the caption
     *
     * @return Type of the caption
     */
    public CaptionType getType() {
        return type;
    }

    /**
     * Setter to set the type of the caption
     *
     * @param type
     */
    public void setType(CaptionType type) {
        this.type = type;
    }

    /**
     * Setter to set the text for the caption
     *
     * @param text
     */
    public void setText(String text) {
        // The caption text and id are stored in the inherited displayName and name fields.
        this.displayName = text;
    }

    /**
     * Getter to get the text property of the caption
     *
     * @return String value of the text
     */
    public String getText() {
        return displayName;
    }

    /**
     * Setter to set the caption id property with id passed in
     *
     * @param id
     */
    public void setCaptionId(String id) {
        this.name = id;
    }

    /**
     * Getter to get the caption id
     *
     * @return String value of the id
     */
    public String getCaptionId() {
        return name;
    }

    public void setTruncate(boolean truncate) {
        this.truncate = truncate;
    }

    public boolean isTruncate() {
        return truncate;
    }

    public void setTruncateLength(int length) {
        this.truncateLength = length;
    }

    public int getTruncateLength() {
        return this.truncateLength;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Text: ").append(this.displayName);
        sb.append(" ID: ").append(this.name);
        return sb.toString();
    }

    @Override
    public Caption fromXML(XMLStreamReader reader, String startTagName) throws XMLStreamException {
        if (startTagName == null) {
            startTagName = "caption";
        }
        this.fromXMLAttributes(reader);
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamConstants.START_ELEMENT:
                String tagName = reader.getName().getLocalPart();

                if ("text".equals(tagName)) {
                    String value = XMLUtils.fromXMLString(reader, tagName);
                    // consume text
                    setText(value);
                }
                continue;
            case XMLStreamConstants.END_ELEMENT: {
                // A nested end tag with another name falls through and reading goes on.
                if (startTagName.equals(reader.getName().getLocalPart())) {
                    // end reading if end element like </caption>

                    return this;
                }
            }
            }
        }
        // Reached when the stream runs out before the closing tag.
        throw new XMLStreamException("Invalid caption element");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException {
        // Each attribute is consumed from the map, so the ones this class handles are removed from
        // the map.
        String value = super.consumeAttribute(map, "captionID");
        if (value != null) {
            this.setCaptionId(value);
        }
        value = super.consumeAttribute(map, "fmt");
        if (value != null) {
            this.setType(CaptionType.find(value));
        }
        value = super.consumeAttribute(map, "truncate");
        if (value != null) {
            this.setTruncate(Boolean.parseBoolean(value));
        }
        value = super.consumeAttribute(map, "truncateLength");
        if (value != null) {
            // Parsed as a double, so "12.0" is allowed; casting it to int cuts off any fraction,
            // so "12.9" becomes 12.
            this.setTruncateLength((int) Double.valueOf(value).doubleValue());
        }
    }

    /**
     * Method that writes to StringBuilder the XML representation of the caption
     *
     * @param sb String builder holding XML
     * @throws XMLStreamException
     */
    public void toXML(StringBuilder sb) throws XMLStreamException {
        this.toXML(sb, (String) null);
    }

    /**
     * Method that writes to StringBuilder the XML representation of the caption with the starting tag name given
     *
     * @param sb
     * @param parentTag
     * @throws XMLStreamException
     */
    public void toXML(StringBuilder sb, String parentTag) throws XMLStreamException {
        // write out required and optional property as element or attribute
        if (parentTag == null) {
            parentTag = "caption";
        }
        sb.append("<saw:").append(parentTag);
        String id = getCaptionId();
        if (id != null) {
            sb.append(" captionID=\"").append(id).append("\"");
        }
        if (this.type != null) {
            sb.append(" fmt=\"").append(this.type.getDisplayValue()).append("\"");
        }
        sb.append(">");
        // Do caption expression
        if (this.type == CaptionType.TEXT || this.type == CaptionType.HTML) {
            sb.append("<saw:text>");
            String text = this.getText();
            // A null text is written as an empty <saw:text/> body; other text is XML-escaped.
            sb.append((text == null) ? "" : XMLUtils.escapeXML(text));
            sb.append("</saw:text>");
        } else {
            throw new XMLStreamException("Unhandled Caption fmt: " + this.type.getDisplayValue());
        }
        sb.append("</saw:").append(parentTag).append(">");
    }

    /**
     * Enum class to contain the two possible type for caption text
     */
    @ClientModel
    public enum CaptionType {
        TEXT("text"), HTML("html");

        private final String displayValue;
        private static Map<String, CaptionType> displayValueMap;

        CaptionType(String displayValue) {
            this.displayValue = displayValue;
            // Add to display value lookup map
            addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
            if (displayValueMap == null) {
                // created lazily, since enum constructors run before static initializers
                displayValueMap = new HashMap<String, CaptionType>(2);
            }
            displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
            return displayValue;
        }

        public static CaptionType find(String displayValue) {
            CaptionType type = displayValueMap.get(displayValue);
            if (type != null) {
                return type;
            }
            throw new IllegalArgumentException(displayValue);
        }

        @Override
        public String toString() {
            return displayValue;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same constants as Boolean.hashCode, so true and false hash differently.
        result = prime * result + (truncate ? 1231 : 1237);
        result = prime * result + truncateLength;
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Caption other = (Caption) obj;
        if (truncate != other.truncate) {
            return false;
        }
        if (truncateLength != other.truncateLength) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        return true;
    }

    /**
     * The order must match writeExternal: truncate, truncateLength, type, then the superclass
     * state.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.truncate = Serializer.readBoolean(in, false);
        this.truncateLength = Serializer.readInt(in, false);
        this.type = (Caption.CaptionType) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeBoolean(out, this.truncate, false);
        Serializer.writeInt(out, this.truncateLength, false);
        Serializer.writeObject(out, this.type, false);
        super.writeExternal(out);
    }

}
