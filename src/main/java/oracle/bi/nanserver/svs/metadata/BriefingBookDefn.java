/*
 * Models a briefing book as a view definition that holds an ordered list of pages, parsed from a
 * StAX stream and serialized through Serializer. fromXML reads events up to the closing
 * briefingBook element. It gives each page element to a new BriefingBookPageDefn, whose fromXML
 * reads the page's type attribute, path, name and description. That page then builds a
 * not-yet-loaded DashboardPageDefn or ReportDefn reference for itself. Unknown elements and
 * attributes are recorded through the addUnhandled methods instead of stopping the parse. Each
 * Externalizable pair writes and reads its own fields in one fixed order, followed by the
 * superclass state.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardPageDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

/**
 * This object encapsulates a Briefing Book Object
 */
@ClientModel
public class BriefingBookDefn extends ViewDefn implements Externalizable {

    // List of BriefingBookPageDefn objects
    List<BriefingBookPageDefn> pages;

    /**
     * Every constructor starts with an empty, mutable page list so that fromXMLPageDefn can append
     * to it.
     */
    public BriefingBookDefn() {
        super();
        pages = new ArrayList<BriefingBookPageDefn>();
    }

    public BriefingBookDefn(String path) {
        super(path);
        pages = new ArrayList<BriefingBookPageDefn>();
    }

    public BriefingBookDefn(String path, String name) {
        super(path, name);
        pages = new ArrayList<BriefingBookPageDefn>();
    }

    /**
     * Returns the live list itself, so changes made by a caller change this book.
     */
    public List<BriefingBookPageDefn> getPages() {
        return pages;
    }

    /**
     * Expects the reader to be past the briefingBook start tag. It returns on that element's end
     * tag, and if events run out first it throws XMLStreamException. Pages are added in document
     * order.
     */
    public BriefingBookDefn fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamReader.START_ELEMENT:

                    String localName = reader.getName().getLocalPart();
                    if ("page".equals(localName)) {
                        fromXMLPageDefn(reader);
                    } else {
                        addUnhandledElement(localName, logger, getClass().getName());
                    }
                    break;
                // End tags other than briefingBook, such as those of unhandled elements, fall out
                // of the switch and are ignored.
                case XMLStreamReader.END_ELEMENT:
                    localName = reader.getName().getLocalPart();
                    if ("briefingBook".equals(localName)) {
                        return this;
                    }
            } // switch

        } // while

        throw new XMLStreamException("Invalid Briefing Book XML");
    }


    /**
     * The pages are the children offered for export.
     */
    public List<? extends MetadataObjDefn> getExportableChildren() {
        return pages;
    }

    /**
     * The parsed page is built from the reader and added to the pages list.
     */
    protected void fromXMLPageDefn(XMLStreamReader reader) throws XMLStreamException {
        // The page's fromXML reads events through the page's end tag, so the outer loop in fromXML
        // resumes after the whole page.
        BriefingBookPageDefn b = new BriefingBookPageDefn();
        b.fromXML(reader);
        pages.add(b);
    }


    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    /**
     * One entry of a briefing book. It records the page's path, caption name, description and
     * type, and populateViewDefn turns the type into a view reference.
     */
    @ClientModel
    public static class BriefingBookPageDefn extends MetadataObjDefnImpl implements Externalizable {

        protected String path;
        protected CaptionDisplayFormat pageName;
        protected CaptionDisplayFormat pageDescr;
        protected String pageType;
        protected ViewDefn viewDefn;

        /**
         * Must be called while the reader is still on the page start tag, because
         * populateBriefingBookPageAttributes reads the attributes of the current event. The page
         * is returned only after populateViewDefn succeeds, so an unknown type aborts the whole
         * parse.
         */
        public BriefingBookPageDefn fromXML(XMLStreamReader reader) throws XMLStreamException {
            // get the attributes
            populateBriefingBookPageAttributes(reader);
            while (reader.hasNext()) {
                switch (reader.next()) {
                    case XMLStreamReader.START_ELEMENT:

                        String localName = reader.getName().getLocalPart();
                        if ("path".equals(localName)) {
                            // path is kept as the raw string that becomes the referenced view's
                            // path.
                            this.path = XMLUtils.fromXMLString(reader, "path");
                        } else if ("name".equals(localName)) {
                            pageName = new CaptionDisplayFormat();
                            pageName.fromXML(reader, localName);
                        } else if ("description".equals(localName)) {
                            pageDescr = new CaptionDisplayFormat();
                            pageDescr.fromXML(reader, localName);
                        } else {
                            addUnhandledElement(localName, logger, getClass().getName());
                        }
                        break;
                    case XMLStreamReader.END_ELEMENT:
                        localName = reader.getName().getLocalPart();
                        if ("page".equals(localName)) {
                            // We have built the sub-tree and don't have to traverse down the tree
                            populateViewDefn();
                            return this;
                        }
                } // switch

            } // while

            throw new XMLStreamException("Invalid Briefing Book Page XML");
        }

        /**
         * Only the type attribute is used. Its namespace prefix is stripped so the bare value can
         * be compared in populateViewDefn. A type attribute with a null value throws, and any
         * other attribute is only recorded.
         */
        protected void populateBriefingBookPageAttributes(XMLStreamReader reader) throws XMLStreamException {
            int count = reader.getAttributeCount();
            for (int i =0; i < count; i++) {
                String localName = reader.getAttributeLocalName(i);
                if (localName.equals("type")) {
                    this.pageType = reader.getAttributeValue(i);
                    // The attribute "type" is not optional.
                    if ( pageType == null) {
                        throw new XMLStreamException("Invalid BriefingBook Page XML; type unspecified");
                    } else {
                        pageType = XMLUtils.stripNamespace(pageType);
                    }
                } else {
                    addUnhandledAttribute(localName, logger, getClass().getName());
                }
            }
        }

        /**
         * The view name defaults to the path and is replaced by the name caption's displayName
         * when both the caption format and its caption exist. Example: type dashboardPageRef, path
         * /shared/p and caption Sales give DashboardPageDefn("/shared/p", "Sales"), while with no
         * name element the view is named /shared/p.
         */
        protected void populateViewDefn() throws XMLStreamException {
            String viewName = this.path;
            // If name is present then it overrides everything else. Use it as the ViewDefn name.
            if ( pageName != null ) {
                Caption caption = pageName.getCaption();
                if ( caption != null ) {
                    viewName = caption.displayName;
                }
            }
            // The comparisons are exact and case-sensitive. The Ref and inline forms of each kind
            // map to the same class, and any other type throws instead of leaving viewDefn unset.
            if (pageType.equals("dashboardPageRef") || pageType.equals("dashboardPage")) {
                this.viewDefn = new DashboardPageDefn(this.path, viewName);
            } else if (pageType.equals("analysisRef") || pageType.equals("analysis")) {
                this.viewDefn = new ReportDefn(this.path, viewName);
            } else {
                throw new XMLStreamException("Unhandled BriefingBook Page Type: " + pageType);
            }
            if (this.viewDefn != null) {
                // Only a reference is built here; mark it as not loaded.
                this.viewDefn.setLoaded(false);
            }
        }

        @Override
        public String toString() {
            return ClassUtil.toStr(this);
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public CaptionDisplayFormat getPageName() {
            return pageName;
        }

        public void setName(CaptionDisplayFormat pageName) {
            this.pageName = pageName;
        }

        public CaptionDisplayFormat getPageDescr() {
            return pageDescr;
        }

        public void setDescr(CaptionDisplayFormat pageDescr) {
            this.pageDescr = pageDescr;
        }

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public ViewDefn getViewDefn() {
            return viewDefn;
        }

        public void setViewDefn(ViewDefn viewDefn) {
            this.viewDefn = viewDefn;
        }

        /**
         * Reads the fields in exactly the order writeExternal writes them (description, name,
         * type, path, view) and then the superclass state. Changing one order without the other
         * misreads the stream.
         */
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            this.pageDescr = (CaptionDisplayFormat)Serializer.readObject(in, false, new double[0]);
            this.pageName = (CaptionDisplayFormat)Serializer.readObject(in, false, new double[0]);
            this.pageType = (String)Serializer.readObject(in, false, new double[0]);
            this.path = (String)Serializer.readObject(in, false, new double[0]);
            this.viewDefn = (ViewDefn)Serializer.readObject(in, false, new double[0]);
            super.readExternal(in);
        }

        public void writeExternal(ObjectOutput out) throws IOException {
            Serializer.writeObject(out, this.pageDescr, false, new double[0]);
            Serializer.writeObject(out, this.pageName, false, new double[0]);
            Serializer.writeObject(out, this.pageType, false, new double[0]);
            Serializer.writeObject(out, this.path, false, new double[0]);
            Serializer.writeObject(out, this.viewDefn, false, new double[0]);
            super.writeExternal(out);
        }
    }

    /**
     * Reads pages before the superclass state, mirroring writeExternal. readGenericObject is given
     * this class name and the field name pages.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.pages = (List<BriefingBookDefn.BriefingBookPageDefn>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.BriefingBookDefn", "pages", false, new double[0]);
        super.readExternal(in);
    }

    /**
     * The page list is written before the superclass state; each page then serializes itself
     * through its own writeExternal.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, this.pages, false, new double[0]);
        super.writeExternal(out);
    }

}
