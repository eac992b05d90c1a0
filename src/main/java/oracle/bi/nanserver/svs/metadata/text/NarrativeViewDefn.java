/*
 * Models a narrative text view with prefix, narrative and postfix captions, a row separator, a row
 * count and a default-separator flag, read from XML and moved between processes by Java
 * externalization. fromXML reads the view attributes first, then fills the captions from child
 * elements until the closing view tag. The externalization methods write and read the same six
 * fields in the same order, each ahead of the parent's data.
 */
package oracle.bi.nanserver.svs.metadata.text;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

@ClientModel
public class NarrativeViewDefn extends ViewDefn implements Externalizable {

    /**
     * Set only from the defaultSeparator attribute; stays false when it is absent, and any value
     * other than true in any letter case also gives false.
     */
    private boolean defaultSeparator;

    private Caption prefix;

    private Caption narrative;

    /**
     * Taken from the rowCount attribute of the narrative element; remains 0 on a new object when
     * that attribute is missing.
     */
    private int rowCount;

    private Caption postfix;

    /**
     * row separator
     */
    private Caption rowSep;

    /**
     * Reads events until the closing view tag, then marks the object loaded; an exhausted stream
     * throws instead. A repeated prefix, narrative, postfix or rowSep element replaces the earlier
     * value.
     */
    @Override
    public NarrativeViewDefn fromXML(final XMLStreamReader reader) throws XMLStreamException {
        fromXMLAttributes(reader);
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamConstants.START_ELEMENT:
                String elemName = reader.getName().getLocalPart();
                if ("prefix".equals(elemName)) {
                    // Only the caption of the parsed display format is kept; the format object is
                    // dropped.
                    CaptionDisplayFormat cdf = new CaptionDisplayFormat();
                    cdf.fromXML(reader, elemName);
                    this.prefix = cdf.getCaption();
                } else if ("narrative".equals(elemName)) {
                    // Attributes can be read only while the reader sits on this start element, so
                    // rowCount is taken before the caption parse moves the reader on. A
                    // non-numeric value such as "ten" fails with NumberFormatException from
                    // Integer.parseInt.
                    String rc = reader.getAttributeValue(null, "rowCount");
                    if (rc != null) {
                        setRowCount(Integer.parseInt(rc));
                    }
                    CaptionDisplayFormat cdf = new CaptionDisplayFormat();
                    cdf.fromXML(reader, elemName);
                    this.narrative = cdf.getCaption();
                } else if ("postfix".equals(elemName)) {
                    CaptionDisplayFormat cdf = new CaptionDisplayFormat();
                    cdf.fromXML(reader, elemName);
                    this.postfix = cdf.getCaption();
                } else if ("rowSep".equals(elemName)) {
                    // Unlike the other three, the row separator is parsed straight into a Caption
                    // with no display format around it.
                    this.rowSep = new Caption();
                    this.rowSep.fromXML(reader, elemName);
                } else if (!processCommonPart(reader)) {
                    super.addUnhandledElement(elemName, logger, this.getClass().getName());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                elemName = reader.getName().getLocalPart();
                if ("view".equals(elemName)) {
                    setLoaded(true);
                    return this; // we're done and have POJO
                }
            }
        }
        throw new XMLStreamException("Invalid Narrative View XML");
    }

    /**
     * Takes defaultSeparator out through consumeAttribute before passing the map to the parent; a
     * missing attribute leaves the flag unchanged.
     */
    @Override
    protected void fromXMLAttributes(final Map<String, String> attributeData) throws XMLStreamException {
        String str = super.consumeAttribute(attributeData, "defaultSeparator");
        if (str != null) {
            setDefaultSeparator(Boolean.parseBoolean(str));
        }
        super.fromXMLAttributes(attributeData);
    }

    // --------------------
    // Getters and setters
    // --------------------

    public boolean isDefaultSeparator() {
        return defaultSeparator;
    }

    public void setDefaultSeparator(final boolean defaultSeparator) {
        this.defaultSeparator = defaultSeparator;
    }

    public Caption getPrefix() {
        return prefix;
    }

    public void setPrefix(final Caption prefix) {
        this.prefix = prefix;
    }

    public Caption getNarrative() {
        return narrative;
    }

    public void setNarrative(final Caption narrative) {
        this.narrative = narrative;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(final int rowCount) {
        this.rowCount = rowCount;
    }

    public Caption getPostfix() {
        return postfix;
    }

    public void setPostfix(final Caption postfix) {
        this.postfix = postfix;
    }

    public Caption getRowSep() {
        return rowSep;
    }

    public void setRowSep(final Caption rowSep) {
        this.rowSep = rowSep;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(final ObjectInput oi) throws IOException, ClassNotFoundException {
        // Must read fields in exactly the order writeExternal writes them, subclass fields before
        // the parent's; reordering either side corrupts every later field.
        defaultSeparator = Serializer.readBoolean(oi, false, new double[0]);
        narrative = (Caption) Serializer.readObject(oi, false, new double[0]);
        postfix = (Caption) Serializer.readObject(oi, false, new double[0]);
        prefix = (Caption) Serializer.readObject(oi, false, new double[0]);
        rowCount = Serializer.readInt(oi, false, new double[0]);
        rowSep = (Caption) Serializer.readObject(oi, false, new double[0]);
        super.readExternal(oi);
    }

    @Override
    public void writeExternal(final ObjectOutput oo) throws IOException {
        Serializer.writeBoolean(oo, defaultSeparator, false, new double[0]);
        Serializer.writeObject(oo, narrative, false, new double[0]);
        Serializer.writeObject(oo, postfix, false, new double[0]);
        Serializer.writeObject(oo, prefix, false, new double[0]);
        Serializer.writeInt(oo, rowCount, false, new double[0]);
        Serializer.writeObject(oo, rowSep, false, new double[0]);
        super.writeExternal(oo);
    }

}
