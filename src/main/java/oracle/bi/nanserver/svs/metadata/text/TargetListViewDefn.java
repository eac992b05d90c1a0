/*
 * Models a target-list view that has no fields of its own, built from XML and moved by Java
 * externalization. fromXML reads the view attributes through the parent, hands each child element
 * to the unhandled-element hook, and on the closing view tag marks the object loaded and returns
 * it.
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
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.ViewDefn;

@ClientModel
public class TargetListViewDefn extends ViewDefn implements Externalizable {

    @Override
    public TargetListViewDefn fromXML(final XMLStreamReader reader) throws XMLStreamException {
        super.fromXMLAttributes(reader);
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamConstants.START_ELEMENT:
                super.addUnhandledElement(reader.getName().getLocalPart(), logger, this.getClass().getName());
                break;
            // Only the view's own end tag finishes parsing; others are passed over.
            case XMLStreamConstants.END_ELEMENT:
                String elemName = reader.getName().getLocalPart();
                if ("view".equals(elemName)) {
                    setLoaded(true);
                    return this; // we're done and have POJO
                }
            }
        }
        // The stream was exhausted before the closing view tag.
        throw new XMLStreamException("Invalid Target List View XML");
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    /**
     * Delegates fully, since the parent owns all serialized state.
     */
    @Override
    public void readExternal(final ObjectInput oi) throws IOException, ClassNotFoundException {
        super.readExternal(oi);
    }

    @Override
    public void writeExternal(final ObjectOutput oo) throws IOException {
        super.writeExternal(oo);
    }

}
