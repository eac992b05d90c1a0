/*
 * Models a dashboard HTML view that wraps one nested HTML block holding a format, a caption id and
 * markup. Parsing runs top-down: fromXML reads the htmlView attributes, then walks the stream
 * until the closing htmlView tag and hands any HTML child to the nested class. The nested class
 * reads its own attributes and then its markup text. Writing reverses this by building the
 * sawd:htmlView element by hand and embedding the nested block's own XML. Both classes pair equals
 * with hashCode over the same fields and serialize their fields in a fixed order before their
 * parents' state.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class DashboardHtmlViewDefn extends DashboardViewDefn implements DashboardHtmlView, Externalizable {
    
    @ClientModel
    public static class HTML extends AbstractXMLizable<HTML> implements Externalizable {

        /**
         * fmt becomes the fmt attribute on output, and markup is copied verbatim between the HTML
         * tags.
         */
        private String fmt;
        private String captionID;
        private String markup;

        /**
         * Writes <sawd:HTML fmt="...">, then the markup when it is non-empty, then the closing
         * tag.
         */
        public String toXML() throws XMLStreamException {
            
            StringBuilder buf = new StringBuilder();
            buf.append("<sawd:HTML ");
            
            buf.append("fmt=\"" + fmt + "\"");
            
            // end string
            buf.append(">");
            
            if (!markup.isEmpty()) {
                buf.append(markup);
            }
            
            // end html tag
            buf.append("</sawd:HTML>");
            
            return buf.toString();
        
        }

        public HTML fromXML(XMLStreamReader reader) throws XMLStreamException {
            
            // Attributes must be read first, while the reader is still positioned on the HTML
            // start element. Reading the markup moves the reader past that element, after which
            // StAX no longer exposes its attributes.
            fromXMLAttributes(reader);
            markup = XMLUtils.fromXMLString(reader, "HTML");
            
            return this;
        }
        
        @Override
        protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
        
            // fmt and captionID are set only when present, so an absent attribute keeps the
            // current value.
            String format= super.consumeAttribute(attrs, "fmt");
            if (null != format) {
                this.setFmt(format);
            }
            
            String captionID= super.consumeAttribute(attrs, "captionID");
            if (null != captionID) {
                this.setCaptionID(captionID);
            }
            
        }

        public String getFmt() {
            return fmt;
        }

        public void setFmt(String fmt) {
            this.fmt = fmt;
        }

        public String getCaptionID() {
            return captionID;
        }

        public void setCaptionID(String captionID) {
            this.captionID = captionID;
        }

        public String getMarkup() {
            return markup;
        }

        public void setMarkup(String markup) {
            this.markup = markup;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        public int hashCode() {
            // Combines the parent hash with captionID, fmt and markup using the usual multiplier
            // of 31, counting a null field as 0. Equal objects therefore get equal hashes.
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((captionID == null) ? 0 : captionID.hashCode());
            result = prime * result + ((fmt == null) ? 0 : fmt.hashCode());
            result = prime * result + ((markup == null) ? 0 : markup.hashCode());
            return result;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The parent's equality must hold first. The exact class check then ensures a subclass
            // instance never equals an HTML instance, even when the fields match.
            if (!super.equals(obj)) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            HTML other = (HTML) obj;
            // Each field is compared null-aware: two nulls match, and a null never matches a
            // non-null value.
            if (captionID == null) {
                if (other.captionID != null) {
                    return false;
                }
            } else if (!captionID.equals(other.captionID)) {
                return false;
            }
            if (fmt == null) {
                if (other.fmt != null) {
                    return false;
                }
            } else if (!fmt.equals(other.fmt)) {
                return false;
            }
            if (markup == null) {
                if (other.markup != null) {
                    return false;
                }
            } else if (!markup.equals(other.markup)) {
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
            // Field order is captionID, fmt, markup, then the parent state. writeExternal mirrors
            // this order, so both methods must change together.
            captionID = (String) Serializer.readObject(in, false, new double[]{});
            fmt = (String) Serializer.readObject(in, false, new double[]{});
            markup = (String) Serializer.readObject(in, false, new double[]{});
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            Serializer.writeObject(out, captionID, false, new double[]{});
            Serializer.writeObject(out, fmt, false, new double[]{});
            Serializer.writeObject(out, markup, false, new double[]{});
            super.writeExternal(out);
        }

        
               
    }

    /**
     * {@inheritDoc}
     */
    public String toXML() throws XMLStreamException {
        // Insert <sawd:htmlView> tag
        
        StringBuilder buf = new StringBuilder();
        // Opens the view element. name is always written, and duid only when it is non-empty.
        buf.append("<sawd:htmlView ");
        
        buf.append("name=\"" + this.getDisplayName() + "\"");
        if (!this.getDuid().isEmpty()) {
            buf.append(" duid=\"" + this.getDuid() + "\"");
        }
        
        // end string
        buf.append(">");        
           
        // Add HTML
        if (null != this.html) {
            // The nested block writes its own sawd:HTML element. With no HTML set, the view is
            // written as an empty open and close pair.
            buf.append(html.toXML());  
        }
        
        
        // end <sawd:htmlView> tag       
        buf.append("</sawd:htmlView>");
        
        
        return buf.toString();
    }
    
    /**
     * {@inheritDoc}
     */
    public DashboardHtmlViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException {
        // first get attributes for HTML View
        fromXMLAttributes(reader);


        // Loops over events until the closing htmlView tag. An HTML start element replaces any
        // earlier block with a freshly parsed one, so only the last of several survives. Other
        // start elements go to addUnhandledElement, and other end elements are passed over. If the
        // stream ends before the closing tag, an XMLStreamException is thrown.
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT: {
                    String elementName = reader.getName().getLocalPart();
                    if ("HTML".equals(elementName ) ) {
                        this.html = new DashboardHtmlViewDefn.HTML();
                        html.fromXML(reader);     
                    } else {
                        super.addUnhandledElement(elementName , logger, this.getClass().getName());
                    }
                    break;
                }
                case XMLStreamConstants.END_ELEMENT: {
                    String elementName = reader.getName().getLocalPart();
                    if (elementName.equals("htmlView")) {
                        setLoaded(true);
                        
                        return this;
                    }
                    break;
                }
                default: {
                    // do nothing; we expect whitespace
                }
            }
        }
        // shouldn't get here
        throw new XMLStreamException("Invalid DashboardHtmlViewDefn XML");
    }
    
    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
        // Get attributes that this has
        String viewNameAttr = super.consumeAttribute(attrs, "name");
        // The name attribute sets both the internal name and the display name, and it is read
        // before the parent's attributes are applied.
        if (viewNameAttr != null) {
            this.setDisplayName(viewNameAttr);
            this.setName(viewNameAttr);
        }
        
        // get attributes higher in chain
        super.fromXMLAttributes(attrs);
        
    }
    
    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.dashboard.DashboardHtmlView#getHtml()
     */
    public HTML getHtml() {
        return html;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.dashboard.DashboardHtmlView#setHtml(oracle.bi.nanserver.svs.metadata.dashboard.DashboardHtmlViewDefn.HTML)
     */
    public void setHtml(HTML html) {
        this.html = html;
    }

    private HTML html;
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Extends the parent hash with html, counting null as 0, which stays consistent with
        // equals below.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((html == null) ? 0 : html.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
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
        DashboardHtmlViewDefn other = (DashboardHtmlViewDefn) obj;
        // Two views with no HTML block match; otherwise the nested blocks are compared with
        // HTML.equals.
        if (html == null) {
            if (other.html != null) {
                return false;
            }
        } else if (!html.equals(other.html)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // html is read before the parent state, matching the order used by writeExternal.
        html = (HTML) Serializer.readObject(in, false, new double[]{});
        super.readExternal(in);
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, html, false, new double[]{});
        super.writeExternal(out);
    }

}
