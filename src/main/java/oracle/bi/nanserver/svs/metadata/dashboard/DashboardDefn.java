package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataSvs;
import oracle.bi.nanserver.svs.metadata.MetadataSvsOpts;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;

/**
 * Represents a dashboard in the Oracle BI Catalog.
 */
@ClientModel
public class DashboardDefn extends ViewDefn implements Dashboard, Externalizable {
        
    /**
     * Pages within this dashboard.
     */
    private List<DashboardPage> pages;
    
       
    /** Suffix added to the folder name of a dashboard (e.g. /shared/folder name/<b>dashboard layout</b>) */
    public static final String DASHBOARD_SUFFIX = "dashboard layout";
    /** Name of the special home dashboard folder */
    public static final String DASHBOARD_PORTAL = "_portal";
    
    /**
     * Constructor
     * @param name Name
     */
    public DashboardDefn(String name) {
        super(name);
        // The page list starts empty, never null, so toXML and getSubObjects can iterate at once.
        pages = new ArrayList<DashboardPage>();
    }
    
    /**
     * Constructor
     * @param name Name
     * @param displayName Display Name
     */
    public DashboardDefn(String name, String displayName) {
        super(name, displayName);
        pages = new ArrayList<DashboardPage>();
    }
    
    /**
     * Add a DashboardPage to the Dashboard.
     * @param page
     */
    public void addPage(DashboardPage page) {
        this.pages.add(page);
    }
    
    public List<DashboardPage> getPages() { return pages; }
    
    @Override
    public List<? extends MetadataObjDefn> getExportableChildren() {
        // Pages are the only exportable children; the returned list is the live field, not a copy.
        return pages;
    }
    
    @Override
    public String toXML() throws XMLStreamException {
        StringBuilder b = new StringBuilder();
        
        // dashboard object that has dashboard pages
        b.append("<sawd:dashboard");
        
        // Add the xmlVersion attribute to dashboard
        b.append(" xmlVersion=\"").append("201201160");
        b.append("\"");
        
        b.append(">");
            
        // add the dashboard pages
        b.append(toXMLDashboardPage());
        
        // end dashboard
        b.append("</sawd:dashboard>");
        
        return b.toString();   
    }
    
    /**
     * Same output as toXML except that the sawd namespace is declared on the root, so the result
     * parses as a standalone document.
     */
    public String toXMLNS() throws XMLStreamException {
        StringBuilder b = new StringBuilder();
        
        // dashboard object that has dashboard pages
        b.append("<sawd:dashboard");
        
        // Add the namespaces attribute to dashboard
        b.append(" xmlns:sawd=\"com.siebel.analytics.web/dashboard/v1.1\"");

        // Add the xmlVersion attribute to dashboard
        b.append(" xmlVersion=\"").append("201201160");
        b.append("\"");
        
        b.append(">");
            
        // add the dashboard pages
        b.append(toXMLDashboardPage());
        
        // end dashboard
        b.append("</sawd:dashboard>");
        
        return b.toString();   
    }
    
    // Helper method to output mini XML info for dashboard page referenced by dashboard
    private String toXMLDashboardPage() throws XMLStreamException {
        // Emits one self-closing dashboardPageRef per page in list order; with no pages the
        // dashboard element has no children.
        StringBuilder b = new StringBuilder();
        for (DashboardPage page : pages) {
            
            // Create the dashboard page reference for each child dashboard page
            b.append("<sawd:dashboardPageRef");            
            
            // add the name as the path
            b.append(" path=\"" + DashboardSectionDefn.escapeXml(page.getDisplayName()) + "\"");

            // add the type, which is always catalog
            b.append(" type=\"catalog\"");

            // Create the hidden attribute value (true or false)
            String hiddenAttrValue = page.isHidden() ? "true" : "false";
            b.append(" hidden=\"" + hiddenAttrValue + "\"");  
             
            b.append("/>");
        }
        
        return b.toString();
    }
    
    
    @Override
    public DashboardDefn fromXML(XMLStreamReader reader) throws XMLStreamException {
        
        // The name must already be set, since it is dereferenced here before any XML is read.
        String nameWithFullPath = nameDescr.name; 

        // For dashboard, we will get nested metadata about dashboard pages normally, but we
        // need to make sure to clip the name if the caller included the suffix on the
        // name.
        int includesSuffix = nameWithFullPath.lastIndexOf(DASHBOARD_SUFFIX);
        if (-1 != includesSuffix) {
            // Everything from the last occurrence of the suffix on is dropped, keeping any slash
            // before it: "/shared/sales/dashboard layout" becomes "/shared/sales/".
            nameWithFullPath = nameWithFullPath.substring(0, includesSuffix);
        }     
        //
        // Set the display name based on the folder from the name.
        //
        if (nameWithFullPath != null) {
            // A trailing slash from the clipping is dropped by split, so "/shared/sales/" yields
            // "sales".
            String displayName = getNameFromPath(nameWithFullPath);
            if (displayName != null) {
                nameDescr.displayName = displayName;
            } else {
                // getNameFromPath returns null for the _portal folder, so the home dashboard gets
                // this fixed display name.
                nameDescr.displayName = "My Dashboard";
            }
        }
        
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT: {
                    String elementName = reader.getName().getLocalPart();
                    if ("dashboardPageRef".equals(elementName)) {
                        String pageName = reader.getAttributeValue(null, "path");
                       
                        // Create a DashboardPage so that we have it available for view DIs
                        DashboardPageDefn dp = new DashboardPageDefn(nameWithFullPath + pageName, pageName);
                        
                        // Populate attributes for dashboard page
                        dp.populateDashboardPageAttributes(reader);
                        
                        addPage(dp);
                    } else {
                        // We should only expect a dashboardPage elements, but there could be other UnhandledElements..
                        // we will log those that are not dashboardPage elements.
                        super.addUnhandledElement(elementName, logger, this.getClass().getName());
                    }
            
                    break;
                }
                case XMLStreamConstants.END_ELEMENT: {
                    String elementName = reader.getName().getLocalPart();
                    if ("dashboard".equals(elementName)) {
                        // Only the closing dashboard tag ends parsing; nested end tags just
                        // continue the loop.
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
        throw new XMLStreamException("Invalid Dashboard XML");
    }
    
    @Override
    public List<MetadataObjDefn> getSubObjects(List<ObjectIdTreeNode> pathToRoot) throws BISvsException {
        List<MetadataObjDefn> matches = new ArrayList<MetadataObjDefn>();
        
        // If null or a zero-length list, we are asking for all children of the dashboard. Add
        // all dashboard pages
        if ((pathToRoot == null) || (pathToRoot.size() == 0)) {
            // A fresh list is returned, so callers can change it without touching pages.
            matches.addAll(pages);
            return matches;
        }
        
        // check that all dashboard page elements are valid by finding
        // each one in the dashboard and adding it to the list
        for (ObjectIdTreeNode objIdTree : pathToRoot) {
            
            // Keys are expected to be strings; another key type fails this cast with
            // ClassCastException.
            String dashPageName = (String)objIdTree.getKey();
            
            if (dashPageName == null) {
                BISvsException.throwException("Invalid dashboard page id: null", logger);
            }
            
            boolean matchingDashPageFound = false;
            for (DashboardPage page : pages) {
                // Pages are matched on their full name, not the display name, and only the first
                // page with that name is taken.
                if (dashPageName.equals(page.getName())) { 
                    // match
                    matches.add(page);
                    matchingDashPageFound = true;
                    break;
                }
            }
            
            if (!matchingDashPageFound) {
                // One unknown id rejects the whole request, so no partial match list is returned.
                BISvsException.throwException("Invalid dashboard page id: " + dashPageName, logger);
            }
        }
        
        return matches;
    }
    
    /**
     * Utility method to return the name of a dashboard from a folder
     * path (e.g. /shared/folder1/dashboard name)
     * @param folderPath
     */
    public String getNameFromPath(String folderPath) {
        if (folderPath == null) {
            return null;
        }
        
       
        // split the name based on the path; the name should be the last string
        String pieces[] = folderPath.split("/");
        // For "/" split returns an empty array, and the name falls through to null.
        if (pieces != null && pieces.length != 0) {
            String folderName = pieces[pieces.length - 1];
            
            // if this was the special _portal home dashboard, just return null
            if (folderName.equals(DASHBOARD_PORTAL)) {
                return null;
            }
            return folderName;
        }
        
        // didn't find a name; return null
        return null;
    }
    
    /**
     * Utility method to clip the suffix <b>"/dashboard layout"</b> from a dashboard name
     * (e.g. /shared/folderName/<b>dashboard layout</b>). 
     * 
     * @param dashboardName Dashboard name
     * @return Dashboard name with suffix removed if present
     */
    public static String stripDashboardSuffix(String dashboardName) {
        if (dashboardName == null) {
            return null;
        }
       
        // Unlike fromXML, only the suffix with its leading slash is matched, and the slash is
        // removed too: "/shared/sales/dashboard layout" gives "/shared/sales".
        int pathIndex = dashboardName.lastIndexOf("/" + DASHBOARD_SUFFIX);
        if (pathIndex == -1) {
            // no suffix; can't strip
            return dashboardName;
        }
        
        // Return the path before the suffix
        return dashboardName.substring(0, pathIndex);
    }
    
    @Override
    public boolean isFirstClassObject() {
        return true;
    }

    @Override
    public void populateMetadataRefs(MetadataSvs metadataSvs, MetadataSvsOpts inputOpts) throws BISvsException {
        for (DashboardPage page : pages) {
            page.populateMetadataRefs(metadataSvs, inputOpts);
        }
    }
    
    public DashboardDefn() {
        super();
    }


    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }


    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The pages are read before the parent state, matching the write order in writeExternal;
        // both methods must change together.
        pages = (List<DashboardPage>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.dashboard.DashboardDefn", "pages", false, new double[]{});
        super.readExternal(in);
    }


    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // Field order here must mirror readExternal.
        Serializer.writeObject(out, pages, false, new double[]{});
        super.writeExternal(out);
    }

}
