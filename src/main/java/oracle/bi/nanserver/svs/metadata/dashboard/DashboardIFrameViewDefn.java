/*
 * Models a dashboard iframe view. fromXML reads the element's attributes and marks the object
 * loaded without reading any child elements. The source, scrolling flag, width and height come
 * from the attribute map after the parent has applied its own attributes. The same four fields are
 * written and read through Serializer in one fixed order, ahead of the parent's state.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class DashboardIFrameViewDefn extends DashboardViewDefn implements Externalizable {



    /**
     * XML read methods...
     */
    
    public DashboardIFrameViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException {
        fromXMLAttributes(reader);

        setLoaded(true);
        return this;
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
        super.fromXMLAttributes(attrs);

        // src is replaced by whatever consumeAttribute returns for it, even when the attribute is
        // absent.
        this.src = super.consumeAttribute(attrs, "src");
        
        
        // scrolling is true only for "yes" in any letter case. "no", "auto" or any other value
        // gives false, and an absent attribute keeps the current value, which is false by default.
        String scrolling = super.consumeAttribute(attrs, "scrolling");
        if (scrolling != null) {
            this.scrolling = scrolling.equalsIgnoreCase("yes");
        }
        
        // width and height are kept as strings. Like src, they take whatever consumeAttribute
        // returns, replacing their empty-string defaults.
        this.width = super.consumeAttribute(attrs, "width");
        this.height = super.consumeAttribute(attrs, "height");
    }
    
    
    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * Whether the iframe scrolls
     */
    private boolean scrolling = false;
    /**
     * Width and height of the iframe
     */
    private String width="", height="";
    /**
     * The src of the iframe
     */
    private String src;

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }


    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields are read in alphabetical order (height, scrolling, src, width) and then the
        // parent state. writeExternal must mirror this order exactly.
        height = (String) Serializer.readObject(in, false, new double[]{});
        scrolling = Serializer.readBoolean(in, false, new double[]{});
        src = (String) Serializer.readObject(in, false, new double[]{});
        width = (String) Serializer.readObject(in, false, new double[]{});
        super.readExternal(in);
    }


    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes in the same order readExternal reads, so a field added here must be added at the
        // same position there.
        Serializer.writeObject(out, height, false, new double[]{});
        Serializer.writeBoolean(out, scrolling, false, new double[]{});
        Serializer.writeObject(out, src, false, new double[]{});
        Serializer.writeObject(out, width, false, new double[]{});
        super.writeExternal(out);
    }

}
