package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.ViewContainerDefn;

/**
 * A Dashboard Page is made up of one or many Dashboard Columns which specify the formatting of the Page.
 */
@ClientModel
public class DashboardPageDefn
        extends ViewContainerDefn
        implements DashboardPage, Externalizable
{

    @ClientModel (false)
    private List<DashboardColumnDefn> columns;

    /**
     * New pages start unloaded with a vertical, divided layout so rows stack top to bottom.
     */
    public DashboardPageDefn(String duid)
    {
        super(duid);
        columns = new ArrayList<DashboardColumnDefn>();
        setDivided(true);
        setLayout(Layout.VERTICAL);
        setLoaded(false);
    }

    public DashboardPageDefn(String duid, String displayName)
    {
        super(duid, displayName);
        columns = new ArrayList<DashboardColumnDefn>();
        setDivided(true);
        setLayout(Layout.VERTICAL);
        setLoaded(false);
    }

    public List<DashboardColumnDefn> getColumns()
    {
        return columns;
    }

    @Override
    public String toXML()
            throws XMLStreamException
    {
        StringBuilder xml = new StringBuilder();


        xml.append("<sawd:dashboardPage");
        {
            // The xmlVersion value is written as a fixed string on every page.
            xml.append(" xmlVersion=\"").append("201201160").append("\"");
            // isEmpty is written as "true" when the page has no columns.
            xml.append(" isEmpty=\"" + (columns.isEmpty() ? "true" : "false") + "\"");
            String duid = getDuid();
            if (null != duid)
            {
                xml.append(" duid=\"" + duid + "\"");
            }
        }
        xml.append(">");
        {
            xml.append(toXMLDashboardColumn());
        }
        xml.append("</sawd:dashboardPage>");

        return xml.toString();

    }

    /**
     * Gets the Dashboard Page definition XML, xmlns fragment.
     *
     * @return Dashboard Page definition XML, xmlns fragment
     *
     * @throws XMLStreamException
     */
    public String toXMLNS()
            throws XMLStreamException
    {
        StringBuilder xml = new StringBuilder();

        xml.append("<sawd:dashboardPage");
        {
            // Unlike toXML, this form declares the namespaces so the fragment can be parsed on its
            // own.
            xml.append(" xmlns:sawd=\"com.siebel.analytics.web/dashboard/v1.1\"");

            xml.append(" xmlVersion=\"").append("201201160").append("\"");
            xml.append(" isEmpty=\"" + (columns.isEmpty() ? "true" : "false") + "\"");

            xml.append(" xmlns:saw=\"com.siebel.analytics.web/report/v1.1\"");
            xml.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");

            String duid = getDuid();
            if (null != duid)
            {
                xml.append(" duid=\"" + duid + "\"");
            }
        }
        xml.append(">");
        {
            xml.append(toXMLDashboardColumn());
        }
        xml.append("</sawd:dashboardPage>");

        return xml.toString();
    }

    private String toXMLDashboardColumn()
            throws XMLStreamException
    {
        StringBuilder xml = new StringBuilder();

        // Columns are written in list order; rows are not serialized, they are rebuilt from break
        // types on load.
        for (DashboardColumnDefn column : columns)
        {
            xml.append(column.toXML());
        }

        return xml.toString();
    }

    /**
     * Initializes derived objects from the XML stream.
     * <p>
     * On input: The stream is at the START_ELEMENT just before the containing element
     * <p>
     * On output: The stream is at the END_ELEMENT of the containing element
     *
     * @param streamReader The XML to process as a {@code XMLStreamReader}
     * @throws XMLStreamException
     *             If an error is encountered while processing the XML
     */
    @Override
    public DashboardPageDefn fromXML(XMLStreamReader streamReader)
            throws XMLStreamException
    {
        // The reader must be before the dashboardPage start tag; its attributes are read when that
        // tag is met.
        while (streamReader.hasNext())
        {
            int type = streamReader.next();
            switch (type)
            {

                case XMLEvent.START_ELEMENT:
                {

                    String localname = streamReader.getName().getLocalPart();
                    if ("dashboardPage".equals(localname))
                    {
                        fromXMLAttributes(streamReader);
                    }
                    else if ( "dashboardColumn".equals(localname) )
                    {
                        // Each column parses its own subtree and returns at its end tag, so nested
                        // elements are not seen by this loop.
                        DashboardColumnDefn column = new DashboardColumnDefn("column");
                        columns.add(column.fromXML(streamReader));
                    }
                    else if ("pageProps".equals(localname))
                    {
                        // An existing pageProps object is reused so repeated pageProps elements
                        // merge into one.
                        if (pageProps == null)
                        {
                            pageProps = new PageProps();
                        }
                        pageProps.fromXML(streamReader);
                    }
                    else
                    {
                        super.addUnhandledElement(localname, logger, this.getClass().getName());
                    }
                }
                break;

                case XMLEvent.END_ELEMENT:
                {
                    if( ("dashboardPage").equals(streamReader.getName().getLocalPart()) )
                    {

                        // set as loaded
                        setLoaded(true);
                        // Rows are built only after all columns are read, since a row break
                        // depends on the full column list.
                        layoutViewContainer();
                        return this;
                    }
                }
            }
        }

        throw new XMLStreamException("Invalid Dashboard Page XML");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap)
            throws XMLStreamException
    {
        String v = super.consumeAttribute(attrMap, "hidden");
        if(v != null) setHidden(Boolean.parseBoolean(v));

        v = super.consumeAttribute(attrMap, "duid");
        if (v != null)
        {
            setDuid(v);
        }
    }

    protected void populateDashboardPageAttributes(XMLStreamReader reader)
      throws XMLStreamException
    {
      String attr = reader.getAttributeValue(null, "hidden");
      if(attr != null)
        setHidden(Boolean.parseBoolean(attr));
      attr = reader.getAttributeValue(null, "duid");
      if(attr != null)
        setDuid(attr);
    }

    @Override
    public void layoutViewContainer()
    {
        // Server side treats DashboardRow as a direct child of DashboardPage;
        // even though it is not actually represented in the XMLs. The DashboardPage
        // has the following heirarchy: DashboardPage -> DashboardRow -> DashboardColumn.
        int numOfCols = columns.size();
        // Example: three columns with a break type only on the third give row 0 with columns 1 and
        // 2 and row 1 with column 3.
        int rowPos = 0;

        // The container row will have a pseudo ViewLayout to keep track of the row index.
        ViewContainerDefn row = createRow(rowPos);

        for (int i = 0; i < numOfCols; i++) {

            DashboardColumnDefn column = columns.get(i);
            String breakType = column.getBreakType();
            // once the break type is found, the current row is finished being built.
            if (breakType != null && breakType.trim().length() > 0) {
                // finish laying out the current row
                row.layoutViewContainer();
                // increment row pos
                rowPos++;
                // break to the next line in form of a new row.
                row = createRow(rowPos);
            }
            column.setDivided(true);
            row.addViewDefnChild(new ViewContainerDefn(column));
        }
        // Closes the last row, which otherwise would never be laid out; with no columns an empty
        // row 0 still exists.
        row.layoutViewContainer();
    }

    /**
     * Adds a new, empty row to the list of children in the DashboardPage. The row keeps
     *  track of its position through its pseudo view layout.
     * @param rowPos - the index of the new row.
     * @return - the new row, set to be divided and display a horizontal layout.
     */
    private ViewContainerDefn createRow(int rowPos)
    {
        ViewContainerDefn row = new ViewContainerDefn("row");
        row.setDivided(true);
        row.setLayout(ViewContainerDefn.Layout.HORIZONTAL);
        // The row index is kept in the view layout as row rowPos, column 0, one cell high and
        // wide.
        row.setViewLayout(rowPos, 0, 1, 1);
        children.add(row);
        return row;
    }

    /**
     * <p>
     * Strip off the Dashboard path, leaving the path of the dashboard containing the dashboard page.
     *
     * @param path pathname of dashboard page
     * @return pathname of containing dashboard
     */
    public static String stripDashboardPath(
      String path)
    {
      if(path == null)
        return null;

      // Example: "/shared/dash/page1" gives "/shared/dash"; a path without a slash gives null.
      int i = path.lastIndexOf("/");
      if(i == -1)
        return null;

      return path.substring(0, i);
    }

    /**
     * <p>
     * Strip off the Dashboard path, returning the ID of the dashboard page.
     *
     * @param path pathname of dashboard page
     * @return id of dashboard page from path
     */
    public static String stripDashboardPageId(String path)
    {
      if(path == null)
        return null;

      // Example: "/shared/dash/page1" gives "page1"; a trailing slash gives an empty string.
      int i = path.lastIndexOf("/");
      if(i == -1)
        return null;

      return path.substring(i + 1, path.length() );
    }

    // Recursive lookup of nested views
    protected void getViewList(List<DashboardView> foundViews, View view)
    {
      // if this is a ViewContainer instance, recurse into this class.
      if(view instanceof ViewContainerDefn)
      {
        List<View> children = ((ViewContainerDefn)view).getViewDefnChildren();
        for(View viewDefn : children)
        {
          getViewList(foundViews, viewDefn);
        }
      }
      else if(view instanceof DashboardView)
      {
        foundViews.add((DashboardView)view);
      }
    }

    public List<DashboardView> getDashboardViews()
    {
      // Builds a new list on each call, so changes to it do not affect the page.
      ArrayList<DashboardView> viewList = new ArrayList<DashboardView>();
      getViewList(viewList, this);
      return viewList;
    }

    @Override
    public boolean isFirstClassObject()
    {
        return true;
    }

    /** For Serialization */
    public DashboardPageDefn()
    {
        super();
        columns = new ArrayList<DashboardColumnDefn>();
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    /**
     * @exclude
     * Internal method only, used for serialization.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        super.readExternal(in);
    }

    /**
    * @exclude
    * Internal method only, used for serialization.
    */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        super.writeExternal(out);
    }

}
