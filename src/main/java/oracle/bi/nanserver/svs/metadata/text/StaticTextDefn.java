/*
 * Holds one static text caption, read from a staticText XML element and moved between processes by
 * Java externalization. fromXML fills the caption from caption child elements until the closing
 * staticText tag. equals and hashCode combine the parent's result with the caption, and the
 * externalized form is the caption followed by the parent's data.
 */
package oracle.bi.nanserver.svs.metadata.text;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
public class StaticTextDefn extends AbstractXMLizable<StaticTextDefn> implements Externalizable {

    /**
     * Null until a caption element is read or setCaption is called; equals and hashCode treat null
     * as a valid value.
     */
    private Caption textCaption;

    public Caption getCaption() {
        return textCaption;
    }

    public void setCaption(final Caption caption) {
        this.textCaption = caption;
    }

    /**
     * Unlike the view definitions, reads no attributes and sets no loaded flag; it returns on the
     * closing staticText tag and throws if the stream ends first.
     */
    @Override
    public StaticTextDefn fromXML(final XMLStreamReader reader) throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamConstants.START_ELEMENT:
                String elemName = reader.getName().getLocalPart();
                if ("caption".equals(elemName)) {
                    // A second caption element is read into the same Caption instance rather than
                    // a fresh one.
                    if (textCaption == null) {
                        textCaption = new Caption();
                    }
                    textCaption.fromXML(reader);
                } else {
                    super.addUnhandledElement(elemName, logger, this.getClass().getName());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                elemName = reader.getName().getLocalPart();
                if ("staticText".equals(elemName)) {
                    return this; // we're done and have POJO
                }
            }
        }
        throw new XMLStreamException("Invalid StaticText XML");
    }

    /**
     * Starts from the parent's hash so it stays consistent with equals; for example a parent hash
     * of 1 and a null caption give 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((textCaption == null) ? 0 : textCaption.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's fields must match before the caption is compared; the class check then
        // rejects subclasses and other types.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        StaticTextDefn other = (StaticTextDefn) obj;
        if (textCaption == null) {
            if (other.textCaption != null) {
                return false;
            }
        } else if (!textCaption.equals(other.textCaption)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(final ObjectInput oi) throws IOException, ClassNotFoundException {
        // Caption first, then the parent, mirroring writeExternal.
        textCaption = (Caption) Serializer.readObject(oi, false, new double[0]);
        super.readExternal(oi);
    }

    @Override
    public void writeExternal(final ObjectOutput oo) throws IOException {
        Serializer.writeObject(oo, textCaption, false, new double[0]);
        super.writeExternal(oo);
    }

}
