/*
 * Pairs a caption with an optional display format and a three-state hideCaption flag, and moves
 * them to and from a parent XML element. That element is named captionParent unless another tag
 * name is given. fromXML first reads the hideCaption attribute from the start tag, then walks the
 * child elements. It hands caption and displayFormat subtrees to those classes' own parsers and
 * records any other child as unhandled. toXML wraps the two children in the parent tag. Equality,
 * hashing and externalization cover all three fields plus the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Model class holding a caption, its display format and whether the caption is hidden
 */
@ClientModel
public class CaptionDisplayFormat extends AbstractXMLizable2<CaptionDisplayFormat> implements Externalizable {

    /**
     * Either child may be null; toXML then leaves it out of the output.
     */
    private Caption caption;
    private DisplayFormat displayFormat;

    /**
     * Boxed so that null, meaning the attribute was absent, stays distinct from an explicit false;
     * isHideCaption treats null as false.
     */
    private Boolean hideCaption;

    public CaptionDisplayFormat() {
    }

    public CaptionDisplayFormat(Caption caption) {
        this.caption = caption;
    }

    public CaptionDisplayFormat(Caption caption, DisplayFormat displayFormat) {
        this.caption = caption;
        this.displayFormat = displayFormat;
    }

    public Caption getCaption() {
        return caption;
    }

    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    /**
     * @return the displayFormat
     */
    public DisplayFormat getDisplayFormat() {
        return displayFormat;
    }

    /**
     * @param displayFormat the displayFormat to set
     */
    public void setFormat(DisplayFormat displayFormat) {
        // Sets the same field as setDisplayFormat.
        this.displayFormat = displayFormat;
    }

    /**
     * @return the hideCaption
     */
    public Boolean getHideCaption() {
        return hideCaption;
    }

    /**
     * @return the hideCaption
     */
    public boolean isHideCaption() {
        return hideCaption != null && hideCaption.booleanValue();
    }

    /**
     * @param hideCaption the hideCaption to set
     */
    public void setHideCaption(Boolean hideCaption) {
        this.hideCaption = hideCaption;
    }

    @Override
    public CaptionDisplayFormat fromXML(XMLStreamReader reader, String startTagName) throws XMLStreamException {
        // Attributes must be read while the reader is still on the start tag, before next() moves
        // it on.
        this.fromXMLAttributes(reader);
        if (startTagName == null) {
            startTagName = "captionParent";
        }
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamConstants.START_ELEMENT:
                String tagName = reader.getName().getLocalPart();
                if ("caption".equals(tagName)) {
                    // A new Caption is created for each caption child, so a repeated child
                    // replaces the earlier one.
                    this.caption = new Caption();
                    this.caption.fromXML(reader);
                } else if ("displayFormat".equals(tagName)) {
                    this.displayFormat = new DisplayFormat();
                    this.displayFormat.fromXML(reader);
                } else {
                    // Other children are only recorded through the superclass, not parsed.
                    super.addUnhandledElement(tagName, logger, this.getClass().getName());
                }
                continue;
            case XMLStreamConstants.END_ELEMENT:
                // Only this element's own end tag stops the loop; end tags of other elements fall
                // out of the switch and reading continues.
                if (startTagName.equals(reader.getName().getLocalPart())) {
                    // stop reading at the end tag of this element
                    return this;
                }
            }
        }
        // Reached when the stream runs out before the closing tag of this element.
        throw new XMLStreamException("Invalid XML document, no closing CaptionDisplayFormat element found!");
    }

    @Override
    protected void fromXMLAttributes(XMLStreamReader reader) throws XMLStreamException {
        String value = reader.getAttributeValue(null, "hideCaption");
        if (value != null) {
            // Boolean(String) yields true only for "true" in any letter case; any other text, e.g.
            // "yes", becomes false.
            this.hideCaption = new Boolean(value);
        }
    }

    /**
     * Wrapper that builds the XML into a fresh StringBuilder and returns it as a string.
     */
    public String toXML(String parentTag) throws XMLStreamException {
        if (parentTag == null) {
            parentTag = "captionParent";
        }
        StringBuilder sb = new StringBuilder();
        toXML(sb, parentTag);
        return sb.toString();
    }

    public void toXML(StringBuilder sb, String parentTag) throws XMLStreamException {
        if (parentTag == null) {
            parentTag = "captionParent";
        }
        // Only the two children are written inside this tag; hideCaption does not appear in this
        // output.
        sb.append("<saw:").append(parentTag).append(">");
        // Do caption and display format
        if (this.caption != null) {
            // Caption.toXML(sb) defaults to a saw:caption element, which is the child name fromXML
            // looks for.
            this.caption.toXML(sb);
        }
        if (this.displayFormat != null) {
            this.displayFormat.toXML(sb);
        }
        sb.append("</saw:").append(parentTag).append(">");
    }

    public void setDisplayFormat(DisplayFormat displayFormat) {
        this.displayFormat = displayFormat;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((caption == null) ? 0 : caption.hashCode());
        result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
        result = prime * result + ((hideCaption == null) ? 0 : hideCaption.hashCode());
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
        CaptionDisplayFormat other = (CaptionDisplayFormat) obj;
        if (caption == null) {
            if (other.caption != null) {
                return false;
            }
        } else if (!caption.equals(other.caption)) {
            return false;
        }
        if (displayFormat == null) {
            if (other.displayFormat != null) {
                return false;
            }
        } else if (!displayFormat.equals(other.displayFormat)) {
            return false;
        }
        if (hideCaption == null) {
            if (other.hideCaption != null) {
                return false;
            }
        } else if (!hideCaption.equals(other.hideCaption)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Same order as writeExternal: caption, displayFormat, hideCaption, then the superclass
        // state.
        caption = Serializer.readObject(in, false);
        displayFormat = Serializer.readObject(in, false);
        hideCaption = Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, caption, false);
        Serializer.writeObject(out, displayFormat, false);
        Serializer.writeObject(out, hideCaption, false);
        super.writeExternal(out);
    }

}
