package oracle.bi.nanserver.svs.metadata.table;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.Criteria;
import oracle.bi.nanserver.svs.metadata.NestedView;
import oracle.bi.nanserver.svs.metadata.NestedViewDefn;
import oracle.bi.nanserver.svs.metadata.PageEdgeState;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.GreenBarFormat;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

/**
 * Subclass of ViewDefn used to define Table views
 */
@ClientModel
public class TableViewDefn extends ViewDefn implements TableView, Externalizable {

    protected static final String TOTAL_ID_PREFIX="t";

    // ----------- Fields -----------------------------------------------------------------------------------------
    DeckPosition pos;
    int rowPerPage;
    String clientEventChannels;
    boolean clientEventEnabled;
    boolean scrollingEnabled;
    int width;
    int height;

    @ClientVersion(1.2)
    List<NestedView> nestedViewList;

    protected List<EdgeBase> edges = new ArrayList<EdgeBase>();
    protected List<MeasureDefn> measures = new ArrayList<MeasureDefn>();
    protected GreenBarFormat greenBarFormat;
    protected DisplayFormat sectionContent;
    protected List<DisplayFormat> tableViewFormats;
    protected EmbeddedChart embeddedChart;

    protected HeadingDisplay headingDisplay;

    public TableViewDefn() {
        super();
        createDefaultEdges();
    }

    /**
     * Create a view
     * @param name - the view name
     */
    public TableViewDefn(String name) {
        super(name);
        createDefaultEdges();
    }

    /**
     * Prep an intial view. Create the row edge.
     * @param name
     * @param id
     */
    public TableViewDefn(String name, String id) {
        // The id argument is not stored anywhere; only the name reaches the superclass.
        super(name);
        createDefaultEdges();
    }

    /**
     * Init method, simply adds a row edge defn with a heading layer by default
     */
    protected void createDefaultEdges() {
        // Every new view starts with a row edge showing headers. All constructors call this, so
        // edges is never empty after construction.
        EdgeDefn edgeDefn = new EdgeDefn(EdgeType.ROW_EDGE);
        // This is new view. Design is for heading to be on by default.
        edgeDefn.setShowColumnHeader(true);

        addEdge(edgeDefn);
    }

    /**
     * Return the list of edges
     * @return the list of edges
     */
    public List<EdgeBase> getEdges() {
        return edges;
    }

    /**
     * Add an edge - only if it is not already in the
     * edge list. Throws runtime exception if duplicate edge.
     * @param edgeDefn
     */
    public void addEdge(EdgeDefn edgeDefn){
        // Only one edge of each type may exist; a duplicate logs SEVERE and throws an unchecked
        // RuntimeException with a localized message.
        EdgeBase eb = this.getEdge(edgeDefn.getType());
        if(eb != null){
            String message = JBIPSSvsBundle.get("MD_ERROR");
            logger.log(Level.SEVERE, "Duplicate edge: " + edgeDefn.getType());
            throw new RuntimeException(message);
        } else {

            // Page edges always get column headers turned on when added this way, whatever the
            // caller set.
            if (edgeDefn.getType() == EdgeType.PAGE_EDGE) {
                // turn on column heading for the page edge
                edgeDefn.setShowColumnHeader(true);
            }
            edges.add(edgeDefn);
        }
    }

    public List<DisplayFormat> getTableViewFormats() {
        return tableViewFormats;
    }

    public void setTableViewFormats(List<DisplayFormat> tableViewFormats) {
        this.tableViewFormats = tableViewFormats;
    }
    /**
     * Return the list of measures for the Table view. This list defines
     * the order of the measures and any summary layers associated with them.
     * @return the list of measures for the Table view. This list defines
     * the order of the measures and any summary layers associated with them.
     */
    public List<MeasureDefn> getMeasures() {
        return measures;
    }

    /**
     * Add the specified measure.
     * @param m
     */
    public void addMeasure(MeasureDefn m){
        measures.add(m);
    }

    /**
     * Add the specified measure
     * @param measureColumn
     */
    public void addMeasure(Column measureColumn){
        MeasureDefn measureDefn = MeasureDefn.newMeasureDefn(measureColumn);
        addMeasure(measureDefn);
    }

    /**
     * Add measures from a list of measure columns.
     * The columns must be measure columns.
     * @param measureColumns - the measures to be added
     */
    public void addMeasures(List<Column> measureColumns){
        for(Column column: measureColumns){
            addMeasure(column);
        }
    }
    /**
     * Return the embedded chart
     * @return the embedded chart
     */
    public EmbeddedChart getEmbeddedChart() {
        return embeddedChart;
    }

    /**
     * Set the embedded chart
     * @param embeddedChart
     */
    public void setEmbeddedChart(EmbeddedChart embeddedChart) {
        this.embeddedChart = embeddedChart;
    }

    /**
     * Return the greenBarFormat
     * @return the greenBarFormat
     */
    public GreenBarFormat getGreenBarFormat() {
        return greenBarFormat;
    }

    /**
     * Set the greenBarFormat
     * @param greenBarFormat
     */
    public void setGreenBarFormat(GreenBarFormat greenBarFormat) {
        this.greenBarFormat = greenBarFormat;
    }

    /**
     * Get the sectionContent
     * @return sectionContent
     */
    public DisplayFormat getSectionContent() {
        return sectionContent;
    }

    /**
     * Set the sectionContent
     * @param sectionContent
     */
    public void setSectionContent(DisplayFormat sectionContent) {
        this.sectionContent = sectionContent;
    }

    /**
     * Return the deck position
     * @return
     */
    public DeckPosition getDeckPosition() {
        return pos;
    }

    /**
     * Set the deck position
     * @param pos
     */
    public void setDeckPosition(DeckPosition pos) {
        this.pos = pos;
    }

    /**
     * get the view's rows per page value
     * @return rows per page
     */
    public int getRowPerPage() {
        return rowPerPage;
    }

    public void setRowPerpage(int rowPerPage) {
        this.rowPerPage = rowPerPage;
    }

    public String getClientEventChannels() {
        return clientEventChannels;
    }

    public void setClientEventChannels(String clientEventChannels) {
        this.clientEventChannels = clientEventChannels;
    }

    public boolean getClientEventEnabled() {
        return clientEventEnabled;
    }

    public void setClientEventEnabled(boolean clientEventEnabled) {
        this.clientEventEnabled = clientEventEnabled;
    }

    public boolean getScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<NestedView> getNestedViews() {
        return nestedViewList;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @ClientModel
    public static enum DeckPosition {
        TOP("top"),
        BOTTOM("bottom"),
        HIDE("hide"),
        ;

        private final String value;
        // Maps each XML value to its enum constant
        private static Map<String, DeckPosition> valueMap;

        DeckPosition(String value) {
            this.value = value;
            // Enum constructors run before static field initializers, so valueMap cannot be given
            // an initializer here; it would replace the map the constructors filled. The map is
            // instead created lazily on the first constant.
            addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                valueMap = new HashMap<String, DeckPosition>(3);
            }
            valueMap.put(value, this);
        }

        public String getValue() {
            return value;
        }

        /**
         * Lookup is by XML value ("top", "bottom", "hide"), not by constant name. Null or an
         * unknown value throws IllegalArgumentException, so a bad deck attribute aborts the XML
         * load.
         */
        public static DeckPosition find(String value) {
            DeckPosition dp = valueMap.get(value);
            if (dp != null) {
                return dp;
            }
            throw new IllegalArgumentException("Invalid DockPosition: " + value);
        }
    }

    /**
     *
     * @param xmlReader
     * @return
     * @throws XMLStreamException
     */
    @Override public TableViewDefn fromXML(XMLStreamReader xmlReader)
            throws XMLStreamException {
        int currentState;

        // View start element xmlReader postion:
        super.fromXMLAttributes(xmlReader);
        // The loop ends only at the closing view element. Running out of events first throws, so a
        // truncated document never leaves this view marked loaded.
        while (xmlReader.hasNext()) {
            currentState = xmlReader.next();
            switch (currentState) {
                /****************** START ELEMENT *************************/
                case XMLStreamReader.START_ELEMENT:
                    String startElemName = xmlReader.getName().getLocalPart();
                    // viewCaption and pageEdgeState are handled here, but because the next if is
                    // separate, their names also reach the final else and go to
                    // processXMLElementEvent.
                    if("viewCaption".equals(startElemName)){
                        this.viewCaption = new Caption();
                        this.viewCaption.fromXML(xmlReader);
                    } else if("pageEdgeState".equals(startElemName)){
                        if(pageEdgeState == null)
                            pageEdgeState = new PageEdgeState();
                        pageEdgeState.fromXML(xmlReader);
                    }
                    if ("edges".equals(startElemName)) {
                        fromXMLEdges(xmlReader);
                    } else if ("measuresList".equals(startElemName)) {
                        fromXMLMeasures(xmlReader);
                    } else if ("greenBarFormat".equals(startElemName)) {
                        this.greenBarFormat = new GreenBarFormat();
                        this.greenBarFormat.fromXML(xmlReader);
                    } else if ("sectionContent".equals(startElemName)) {
                        this.sectionContent = new DisplayFormat();
                        this.sectionContent.fromXML(xmlReader, "sectionContent");
                    } else if ("logicalModel".equals(startElemName)) {
                        fromXMLLogicalModel(xmlReader);
                    } else if ("pivotChart".equals(startElemName)||"embeddedChart".equals(startElemName)) {
                        fromXMLEmbeddedChart(xmlReader,startElemName);
                    }
                    else if("nestedViews".equals(startElemName))
                    {
                        fromXMLNestedViews(xmlReader);

                    }else {
                        processXMLElementEvent(currentState, xmlReader);
                    }
                    break;

                /****************** END ELEMENT ***************************/
                case XMLStreamReader.END_ELEMENT:
                    String endElemName = xmlReader.getName().getLocalPart();
                    // Nested chart views are read by fromXMLEmbeddedChart, which consumes their
                    // own closing view element, so this end tag belongs to this table view.
                    if ("view".equals(endElemName)) {
                        // Reached the end of View element:
                        setLoaded(true);
                        return this;
                    }
                    break;

                default:
            }
        } // while

        // Reached only when the stream ends before the closing view element.
        throw new XMLStreamException("Invalid Table View XML");
    }

    /**
     *
     * @param xmlReader
     */
    protected void fromXMLNestedViews(XMLStreamReader xmlReader)throws XMLStreamException
    {
        int currentState;
        while(xmlReader.hasNext())
        {
            currentState = xmlReader.next();
            switch(currentState)
            {
                case XMLStreamReader.START_ELEMENT:
                    String startElementName = xmlReader.getName().getLocalPart();
                    if("nestedView".equals(startElementName))
                    {
                        // The list is created on the first nestedView element, so a view without
                        // nested views keeps it null and toXMLViewContent leaves the element out.
                        if(nestedViewList == null)
                        {
                            nestedViewList = new ArrayList<NestedView>();
                        }
                        NestedViewDefn nestedViewDefn = new NestedViewDefn();
                        nestedViewDefn.fromXML(xmlReader);
                        nestedViewList.add(nestedViewDefn);
                    } else {
                        addUnhandledElement(startElementName, logger, this.getClass().getName());
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    String endElementName = xmlReader.getName().getLocalPart();
                    // Other closing tags fall through to default and are ignored.
                    if("nestedViews".equals(endElementName))
                    {
                        // Reached the end of NestedViews element
                        return;
                    }
                default:
            }
        }
        throw new XMLStreamException("Invalid Views XML");
    }

    /**
     *
     * @param xmlReader
     * @param startElemName
     * @throws XMLStreamException
     */
    protected void fromXMLEmbeddedChart(XMLStreamReader xmlReader,String startElemName) throws XMLStreamException
    {
        int currentState;
        // Any earlier embedded chart is replaced. Whichever of pivotChart or embeddedChart opened
        // this element, startElemName is what ends it.
        embeddedChart = new EmbeddedChart();
        // With no chartPosition attribute the position stays null; an unknown value throws
        // IllegalArgumentException.
        String chartPos = xmlReader.getAttributeValue(null, "chartPosition");
        if(chartPos != null)
            embeddedChart.setChartPosition(EmbeddedChart.EmbeddedChartPosition.find(chartPos));

        while(xmlReader.hasNext())
        {
            currentState = xmlReader.next();
            switch(currentState)
            {
                case XMLStreamReader.START_ELEMENT:
                    String name = xmlReader.getName().getLocalPart();
                    // Any child element other than view is skipped without being logged as
                    // unhandled.
                    if("view".equals(name))
                    {
                        ChartViewDefn pvDefn = new ChartViewDefn();
                        pvDefn.fromXML(xmlReader);
                        embeddedChart.setChartViewDewfn(pvDefn);
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    String endElemName = xmlReader.getName().getLocalPart();
                    // Only the closing tag with the same name as the opening one ends the chart; a
                    // nested closing view tag falls through and is ignored.
                    if(startElemName.equals(endElemName))
                    {
                        // Reached the end of element:
                        return;
                    }
                default:
            }
        }
        throw new XMLStreamException("Invalid Table View Chart XML");
    }


    /**
     * Each recognized attribute is taken out of the map before the superclass sees the rest, which
     * lets it report anything left over as unrecognized.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attrs)
            throws XMLStreamException {
        // consumeAttribute will make sure that each recognized attribute is
        // consumed from the map. The view defn will determine if there are any
        // unrecognized attributes in the view definition
        String value = super.consumeAttribute(attrs, "headingDisplay");
        if (value != null) {
            this.headingDisplay = HeadingDisplay.find(value);
        }
        value = super.consumeAttribute(attrs, "deck");
        if (value != null) {
            this.pos = DeckPosition.find(value);
        }
        value = super.consumeAttribute(attrs, "rowsPerPage");
        if (value != null) {
            // A non-numeric value throws NumberFormatException. This is not an XMLStreamException,
            // so callers catching only XML errors will miss it.
            this.rowPerPage = Integer.valueOf(value);
        }
        value = super.consumeAttribute(attrs, "clientEventChannels");
        if(value != null){
            clientEventChannels = value;
        }
        value = super.consumeAttribute(attrs, "clientEventEnabled");
        if(value != null){
            // Boolean.valueOf yields true only for "true", ignoring case; any other text gives
            // false.
            clientEventEnabled = Boolean.valueOf(value);
        }
        value = super.consumeAttribute(attrs, "scrollingEnabled");
        if(value != null){
            scrollingEnabled = Boolean.valueOf(value);
        }
        value = super.consumeAttribute(attrs, "width");
        if(value != null){
            width = Integer.valueOf(value);
        }
        value = super.consumeAttribute(attrs, "height");
        if(value != null){
            height = Integer.valueOf(value);
        }
        super.fromXMLAttributes(attrs);
    }

    protected void fromXMLLogicalModel(XMLStreamReader xmlReader) throws XMLStreamException {
        // TODO: implement this
    }

    /**
     *
     * @param xmlReader
     * @throws XMLStreamException
     */
    protected void fromXMLEdges(XMLStreamReader xmlReader) throws XMLStreamException {
        int currentState;

        // Drops the default row edge made by the constructor so only the edges in the XML remain.
        // addEdge is bypassed below, so duplicate edge types in the XML are not rejected and page
        // edges keep their XML heading setting.
        edges.clear();
        while (xmlReader.hasNext()) {
            currentState = xmlReader.next();
            switch (currentState) {
                /****************** START ELEMENT *************************/
                case XMLStreamReader.START_ELEMENT:
                    String startElemName = xmlReader.getName().getLocalPart();
                    if ("edge".equals(startElemName)) {
                        EdgeDefn newEdge = new EdgeDefn();
                        newEdge.fromXML(xmlReader);
                        // Layer flags are set from the report criteria before the edge is stored;
                        // this needs getReportCriteria to be non-null at this point.
                        processEdge(newEdge);
                        edges.add(newEdge);
                    }
                    break;
                /****************** END ELEMENT ***************************/
                case XMLStreamReader.END_ELEMENT:
                    String endElemName = xmlReader.getName().getLocalPart();
                    if ("edges".equals(endElemName)) {
                        // Reached the end of edges element
                        return;
                    }
                    break;

                default:
            }
        } // while

        throw new XMLStreamException("Invalid Table View edges XML");
    }

    /**
     * Sets the measure and hierarchical flags on the edge's layers from
     * the matching columns of the report criteria.
     */
    protected void processEdge(EdgeBase e) {

        // An edge with no layer list is left as it is.
        List<LayerBase> layers = e.getLayers();
        if (layers == null)
            return;

        // Lookup the columns involved
        Criteria rcr = this.getReportCriteria();
        for (LayerBase lb : layers) {
            // Layers whose column ID has no match in the criteria keep their current flags.
            Column col = rcr.getColumn(lb.getColumnID());
            if (col != null) {
                // Set the measRef on columnlayer from information in the column
                ((LayerDefn) lb).setMeasureColumn(col.isMeasureColumn());
                ((LayerDefn) lb).setHierarchicalColumn(col.isHierarchical());
            }
        }

    }

    /**
     *
     * @param xmlReader
     * @throws XMLStreamException
     */
    protected void fromXMLMeasures(XMLStreamReader xmlReader) throws XMLStreamException {
        int currentState;

        // Measures are appended to the current list, which is not cleared first, so reading
        // measuresList twice doubles the entries.
        while (xmlReader.hasNext()) {
            currentState = xmlReader.next();
            switch (currentState) {
                /****************** START ELEMENT *************************/
                case XMLStreamReader.START_ELEMENT:
                    String startElemName = xmlReader.getName().getLocalPart();
                    if ("measure".equals(startElemName)) {
                        MeasureDefn newMeasure = new MeasureDefn();
                        newMeasure.fromXML(xmlReader);
                        this.measures.add(newMeasure);
                    }
                    break;
                /****************** END ELEMENT ***************************/
                case XMLStreamReader.END_ELEMENT:
                    String endElemName = xmlReader.getName().getLocalPart();
                    if ("measuresList".equals(endElemName)) {
                        // Reached the end of measuresList element
                        return;
                    }
                    break;

                default:
            }
        } // while

        throw new XMLStreamException("Invalid Table View measuresList XML");
    }

    /**
     *
     * @param currentEvent
     * @param xmlReader
     * @throws XMLStreamException
     */
    protected void processXMLElementEvent(int currentEvent, XMLStreamReader xmlReader)
            throws XMLStreamException {
        String eleName = xmlReader.getName().getLocalPart();
        super.addUnhandledElement(eleName, logger, this.getClass().getName());
    }

    /**
     * Simple object containing a reference to view (that is too be rendered as
     * a chart) and a position
     *
     */
    @ClientModel
    public static class EmbeddedChart implements Externalizable {

        private ChartViewDefn chartViewDewfn;
        private EmbeddedChartPosition chartPosition;

        /**
         * Create a new instance of EmbeddedChart
         */
        public EmbeddedChart() {

        }

        /**
         * Return the ChartViewDefn for the embedded chart
         * @return
         */
        public ChartViewDefn getChartViewDewfn() {
            return chartViewDewfn;
        }

        public void setChartViewDewfn(ChartViewDefn dewfn) {
            this.chartViewDewfn = dewfn;
        }

        /**
         * Return the position of the embedded chart
         * @return
         */
        public EmbeddedChartPosition getChartPosition() {
            return chartPosition;
        }

        public void setChartPosition(EmbeddedChartPosition position) {
            this.chartPosition = position;
        }

        @ClientModel
        public static enum EmbeddedChartPosition {
            RIGHT("right"),
            LEFT("left"),
            BELOW("below"),
            ABOVE("above"),
            VALUE("chart only")
            ;

            private final String value;

            // Maps each XML value to its enum constant
            private static Map<String, EmbeddedChartPosition> valueMap;

            EmbeddedChartPosition(String value) {
                this.value = value;
                // Same lazy creation as DeckPosition: a static initializer on valueMap would run
                // after the constructors and wipe the entries.
                addToValueMap();
            }

            private void addToValueMap() {
                if (valueMap == null) {
                    valueMap = new HashMap<String, EmbeddedChartPosition>(5);
                }
                valueMap.put(value, this);
            }

            public String getValue() {
                return value;
            }

            /**
             * Matches on the XML value, so the VALUE constant is found by "chart only", not by
             * "VALUE". Unknown or null input throws IllegalArgumentException.
             */
            public static EmbeddedChartPosition find(String value) {
                EmbeddedChartPosition position = valueMap.get(value);
                if (position != null) {
                    return position;
                }
                throw new IllegalArgumentException("Invalid EmbeddedChartPosition: " + value);
            }
        }

        @Override public String toString() {
            return ClassUtil.toStr(this);
        }
        /**
         * Common Externalizable serialization.
         *
         * @param in The serialization stream.
         * @see java.io.Externalizable
         */
        @Override public void readExternal(ObjectInput in)
                throws IOException, ClassNotFoundException {
            // Position is read before the chart view, the same order writeExternal uses; swapping
            // either side breaks the stream.
            chartPosition = (EmbeddedChartPosition)Serializer.readObject(in, false, new double[0]);
            chartViewDewfn = (ChartViewDefn) Serializer.readObject(in, false, new double[0]);
        }

        /**
         * Common Externalizable serialization.
         *
         * @param out The serialization stream.
         * @see java.io.Externalizable
         */
        @Override public void writeExternal(ObjectOutput out)
                throws IOException {
            // Order must match readExternal: position first, then the chart view.
            Serializer.writeObject(out, chartPosition, false, new double[0]);
            Serializer.writeObject(out, chartViewDewfn, false, new double[0]);
        }
    }

    // //////////////////// XML Serialization Methods ////////////////

    /*
     * (non-Javadoc)
     *
     * @see
     * oracle.bi.nanserver.svs.metadata.ViewDefn#toXMLViewContent(java
     * .lang.StringBuilder)
     */
    @Override
    protected void toXMLViewContent(StringBuilder sb) throws XMLStreamException {
        // Element order here sets the order in the saved XML; the reader accepts these elements in
        // any order.
        if(pageEdgeState != null){
            sb.append(pageEdgeState.toXML());
        }
        if (greenBarFormat != null) {
            sb.append(greenBarFormat.toXML());
        }
        if (sectionContent != null) {
            sectionContent.toXML(sb, "sectionContent");
        }
        this.toXMLEdges(sb);
        this.toXMLMeasuresList(sb);
        if (embeddedChart != null) {
            sb.append("<saw:pivotChart");
            if (embeddedChart.getChartPosition() != null) {
                sb.append(" chartPosition=\"").append(embeddedChart.getChartPosition().getValue()).append("\"");
            }
            sb.append(">");
            if (embeddedChart.getChartViewDewfn() != null) {
                sb.append(embeddedChart.getChartViewDewfn().toXML());
            }
            sb.append("</saw:pivotChart>");
        }
        // A null list is written with no nestedViews element at all; an empty list writes an empty
        // one.
        if (nestedViewList != null)
        {
            toXMLNestedViews(sb);
        }
    }

    /**
     *
     * @param sb
     * @throws XMLStreamException
     */
    protected void toXMLEdges(StringBuilder sb)throws XMLStreamException
    {
        /** Edges */
        sb.append("<saw:edges>");
        for (EdgeBase edge : this.edges) {
            sb.append(edge.toXML());
        }
        sb.append("</saw:edges>");
        /* End of Edges */
    }

    /**
     *
     * @param sb
     * @throws XMLStreamException
     */
    protected void toXMLNestedViews(StringBuilder sb)throws XMLStreamException
    {
        sb.append("<saw:nestedViews>");
        for(NestedView nestedView : nestedViewList){
            sb.append(nestedView.toXML());
        }
        sb.append("</saw:nestedViews>");
    }

    protected void toXMLMeasuresList(StringBuilder sb)throws XMLStreamException
    {
        /** measuresList */
        sb.append("<saw:measuresList>");
        for (MeasureDefn measure : this.measures) {
            sb.append(measure.toXML());
        }
        sb.append("</saw:measuresList>");
        /* End of measuresList */
    }

    // Method to convert ViewAttributes to XML
    protected void toXMLViewAttributes(StringBuilder sb) throws XMLStreamException
    {
        // Attribute values are appended without XML escaping, so clientEventChannels text with
        // quotes or angle brackets would produce malformed XML.
        if (headingDisplay != null) {
            sb.append(" headingDisplay=\"").append(headingDisplay.getValue()).append("\"");
        }
        if (pos != null) {
            sb.append(" deck=\"").append(this.pos.getValue()).append("\"");
        }
        // Zero or negative values are left out, so a row count, width or height of 0 reads back as
        // the field default of 0 and round-trips unchanged.
        if (this.rowPerPage > 0) {
            sb.append(" rowsPerPage=\"").append(rowPerPage).append("\"");
        }
        if (this.clientEventChannels != null && !this.clientEventChannels.isEmpty()) {
            sb.append(" clientEventChannels=\"").append(clientEventChannels).append("\"");
        }
        if(clientEventEnabled){
            sb.append(" clientEventEnabled=\"true\"");
        }
        if (scrollingEnabled) {
            sb.append(" scrollingEnabled=\"true\"");
        }
        if(width > 0){
            sb.append(" width=\"").append(width).append("\"");
        }
        if(height > 0){
            sb.append(" height=\"").append(height).append("\"");
        }
        super.toXMLViewAttributes(sb);
    }

    //-------------------- View Methods ---------------------

    /**
     * Add columns to the view. Columns are added to the Row edge.
     * @param columns
     * @param isMeasuresCriteria
     * @param append
     * @return
     * @throws BISvsException
     */
    public boolean addColumnsToView(List<Column> columns, boolean isMeasuresCriteria, boolean append) throws BISvsException {

        return this.addColumnsToEdge(EdgeType.ROW_EDGE, columns, isMeasuresCriteria, append);
    }

    /**
     * Iterate over the edges in the view and remove the columns. Columns
     * can only be on one edge in a view.
     * @param columns
     * @return true if the edit was successful
     * @throws BISvsException
     */
    public boolean removeColumnsFromView(List<Column> columns) throws BISvsException {
        // Logic is to check if the column exists in the edge and remove it.
        // This is why its not possible to be selective about the edge to remove the column
        // from.
        // Columns can only be on a single edge in a Table View -- in other words,
        // if the column is on an edge it must be removed from that edge if it is
        // removed from the view.

        boolean ret=false;
        // Edges are tried as row, page, then section, and the first one that reports success stops
        // the search, since a column lives on only one edge.
        ret = this.removeColumnsFromEdge(EdgeType.ROW_EDGE, columns);
        if(ret){
            return ret;
        }
        ret = this.removeColumnsFromEdge(EdgeType.PAGE_EDGE, columns);
        if(ret){
            return ret;
        }
        ret = this.removeColumnsFromEdge(EdgeType.SECTION_EDGE, columns);

        return ret;
    }

    /**
     * Removes all columns from the row, page and section edges.
     * Measures can be removed from the measuresList by calling removeMeasures().
     * @return true if any column was removed
     * @throws BISvsException
     */
    public boolean removeAllColumnsFromView() throws BISvsException {

        boolean ret = false;

        // Every edge is cleared even after an earlier one reports removals; the || keeps the
        // accumulated result without skipping calls.
        ret = this.removeAllColumnsFromEdge(EdgeType.ROW_EDGE);
        ret = this.removeAllColumnsFromEdge(EdgeType.PAGE_EDGE) || ret;
        ret = this.removeAllColumnsFromEdge(EdgeType.SECTION_EDGE) || ret;

        return ret;
    }

    public boolean removeAllColumnsFromView(boolean removeMeasures) throws BISvsException {
        boolean ret = false;
        ret = removeAllColumnsFromView();
        if (removeMeasures)
            ret = removeMeasures() || ret;
        return ret;
    }

    /**
     * Remove all measures from measuresList in view.
     * @return
     */
    public boolean removeMeasures()
    {
        boolean ret = false;
        // The XML cache is cleared only when something is actually removed; an empty list returns
        // false and leaves the cache alone.
        if(measures!= null && measures.size()>0)
        {
            clearXMLCache();
            measures.clear();
            ret = true;
        }
        return ret;
    }

    /**
     * Add/Remove a set of columns to the view. The row, page and section
     * edges are tried in turn.
     * @param columns
     * @param addFlags array of flags parallel to the list of columns to add
     * @param isMeasuresCriteria
     * @param append
     * @return
     * @throws BISvsException
     */
    public boolean addRemoveColumnsToFromView(List<Column> columns, List<Boolean> addFlags, boolean isMeasuresCriteria, boolean append) throws BISvsException {
        boolean ret=false;
        ret = this.addRemoveColumnsToFromView(EdgeType.ROW_EDGE, columns, addFlags, isMeasuresCriteria, append);
        if(ret){
            return ret;
        }
        ret = this.addRemoveColumnsToFromView(EdgeType.PAGE_EDGE, columns, addFlags, isMeasuresCriteria, append);
        if(ret){
            return ret;
        }
        ret = this.addRemoveColumnsToFromView(EdgeType.SECTION_EDGE, columns, addFlags, isMeasuresCriteria, append);

        return ret;
    }

    /**
     * Add/Remove columns to an edge.
     * Pass in an array of "add flags" that determines if a particular column is to be
     * added, or a particular column is to be removed.
     * @param edge
     * @param columns
     * @param addFlags
     * @param isMeasuresCriteria
     * @param append
     * @return
     */
    public boolean addRemoveColumnsToFromView(EdgeType edge, List<Column> columns, List<Boolean> addFlags, boolean isMeasuresCriteria, boolean append) throws BISvsException {

        return addRemoveColumnsToFromView(edge, -1, columns, addFlags, isMeasuresCriteria, append);
    }
    /**
     * Add/Remove columns to an edge. Each add flag determines whether the
     * corresponding column is added (if it is not yet in the view) or removed.
     * @param edge
     * @param position - position in layers array to add layer
     * @param columns
     * @param addFlags
     * @param isMeasuresCriteria
     * @param append
     * @return
     */
    public boolean addRemoveColumnsToFromView(EdgeType edge, int position, List<Column> columns, List<Boolean> addFlags, boolean isMeasuresCriteria, boolean append) throws BISvsException {

        // An empty or null column list counts as success with nothing changed. addFlags must be at
        // least as long as columns, or get(i) throws.
        if(columns == null || columns.size() == 0){
            return true;
        }
        boolean ret = true;
        List<Column> addList = new ArrayList<Column>();
        List<Column> removeList = new ArrayList<Column>();
        for(int i=0; i<columns.size(); i++){
            Column col = columns.get(i);
            if(addFlags.get(i)){
                // Add. Each column can only be represented once anywhere in the view,
                // so only add it if it doesn't exist.
                if(!hasColumn(col)){
                    addList.add(col);
                }
            }else {
                // Remove
                removeList.add(col);
            }
        }
        // Do the removes first, then the adds
        boolean removeSuccess = removeColumnsFromEdge(edge, removeList);
        ret = ret && removeSuccess;

        // Add
        boolean addSuccess = addColumnsToEdge(edge, position, addList, isMeasuresCriteria, append);

        ret = ret && addSuccess;
        return ret;
    }

    /**
     * Return true if the specified column is present on an edge somewhere in this
     * view. Checks get layer instead of get column
     * @param column
     * @return
     */
    protected boolean hasColumn(Column column) {
        EdgeBase edge = null;
        for(Iterator<EdgeBase> it = this.edges.iterator(); it.hasNext(); ){
            edge = it.next();
            if(edge.getColumnLayer(column.getId()) != null){
                return true;
            }
        }
        return false;
    }

    protected boolean addColumnsToEdge(EdgeType edgeType, List<Column> columns, boolean isMeasuresCriteria, boolean append) throws BISvsException {

        return addColumnsToEdge(edgeType, -1, columns, isMeasuresCriteria, append);
    }

    /**
     * Add columns to the specified edge.
     * If there are any columns to be added, then the edge will be created, if it doesn't exist.
     * @param edge
     * @param columns
     * @param isMeasuresCriteria
     * @param index
     * @param append
     * @return
     */
    protected boolean addColumnsToEdge(EdgeType edge, int index, List<Column> columns, boolean isMeasuresCriteria, boolean append) throws BISvsException {
        boolean ret = false;

        if(columns == null || columns.size() == 0){
            return true;
        }
        // The cast assumes edges of this type are EdgeDefn. A missing edge is created through
        // addEdge, so it follows the page-edge heading rule.
        EdgeDefn edgeDefn = (EdgeDefn)this.getEdge(edge);
        if(edgeDefn == null){
            // Add an edge
            edgeDefn = new EdgeDefn(edge);
            this.addEdge(edgeDefn);
        }
        // The cached XML is dropped before the change so the next serialization reflects the new
        // layers.
        clearXMLCache();
        // The measures list is handed over so the edge can update it when measure columns are
        // added.
        ret = edgeDefn.addColumnLayers(columns, false, measures, isMeasuresCriteria, append, index);

        return ret;
    }

    /**
     * Remove columns. Does not do any dropTarget logic.
     * @param edgeType
     * @param columns
     * @return
     */
    protected boolean removeColumnsFromEdge(EdgeType edgeType, List<Column> columns) throws BISvsException {

        if(columns == null || columns.size() == 0){
            return true;
        }

        boolean ret = false;
        EdgeDefn edgeDefn = (EdgeDefn)this.getEdge(edgeType);
        // A missing edge returns false, which lets the callers go on to the next edge type.
        if(edgeDefn == null){
            // Edge does not exist, so the columns can't be removed from it.
            return false;
        }
        clearXMLCache();
        ret = edgeDefn.removeColumnLayers(columns, false, measures);

        return ret;
    }

    /**
     *
     * @param edgeType
     * @return true if any column was removed
     */
    protected boolean removeAllColumnsFromEdge(EdgeType edgeType){
        boolean ret = false;

        EdgeBase edge = this.getEdge(edgeType);
        if(edge == null){
            // Edge does not exist, so there is nothing to remove.
            return false;
        }
        clearXMLCache();
        List<LayerBase> layers = edge.getLayers();
        // The size is taken before clearing; it is the only record that anything was removed.
        int layersRemoved = layers.size();
        // Now remove any columns from the edge
        layers.clear();

        if(layersRemoved > 0){
            ret = true;
        }
        return ret;
    }

    /**
     * Return a reference to the requested EdgeBase.
     * @param edge
     * @return
     */
    public EdgeBase getEdge(EdgeType edge){

        for(EdgeBase e : this.edges){
            if(e.getType() == edge){
                return e;
            }
        }

        return null;
    }

    /**
     * Move the specified column up or down one position in whatever
     * edge it is in.
     * @param moveUp
     * @param column
     * @return
     */
    public boolean moveColumnUpDown(boolean moveUp, Column column)  throws BISvsException {
        boolean success = false;
        success = this.moveColumnUpDown(moveUp, column, EdgeType.ROW_EDGE);
        if(success){
            return success;
        }
        success = this.moveColumnUpDown(moveUp, column, EdgeType.PAGE_EDGE);
        if(success){
            return success;
        }
        success = this.moveColumnUpDown(moveUp, column, EdgeType.SECTION_EDGE);

        return success;
    }

    /**
     * Move the specified column up or down one position in whatever
     * edge it is in. Does not check for errors
     * @param moveUp
     * @param column
     * @param edgeType
     * @return
     */
    public boolean moveColumnUpDown(boolean moveUp, Column column, EdgeType edgeType)  throws BISvsException {
        boolean ret = false;

        EdgeDefn edge = (EdgeDefn)this.getEdge(edgeType);
        if(edge == null) {
            // Edge doesn't exist. Can't move the column.
            return ret;
        }
        clearXMLCache();
        ret = edge.moveColumnUpDown(moveUp, column);

        return ret;
    }

    /**
     * Move the specified column to the first or last position in its edge.
     * @param moveFirst
     * @param column
     * @return
     */
    public boolean moveColumnFirstLast(boolean moveFirst, Column column) throws BISvsException {
        boolean success = false;
        success = this.moveColumnFirstLast(moveFirst, column, EdgeType.ROW_EDGE);
        if(success){
            return success;
        }
        success = this.moveColumnFirstLast(moveFirst, column, EdgeType.PAGE_EDGE);
        if(success){
            return success;
        }
        success = this.moveColumnFirstLast(moveFirst, column, EdgeType.SECTION_EDGE);

        return success;
    }

    /**
     * Move the specified column to the first or last position in its edge.
     * Does not check for validity.
     * @param moveFirst
     * @param column
     * @param edgeType
     * @return
     */
    public boolean moveColumnFirstLast(boolean moveFirst, Column column, EdgeType edgeType) throws BISvsException {

        boolean ret = false;

        EdgeDefn edge = (EdgeDefn)this.getEdge(edgeType);
        if(edge == null) {
            // Edge doesn't exist. Can't move the column.
            return ret;
        }
        clearXMLCache();
        ret = edge.moveColumnFirstLast(moveFirst, column);

        return ret;
    }

    /**
     *
     * @param columns
     * @param fromEdge
     * @param toEdge
     * @param isMeasuresCriteria
     * @throws BISvsException
     */
    public void moveColumns(List<Column> columns, EdgeType fromEdge, EdgeType toEdge, boolean isMeasuresCriteria)
            throws BISvsException {

        // Either edge may be null to make this a pure remove or a pure add. Return values are
        // ignored, so a failed remove does not stop the add.
        if(fromEdge != null){
            // Remove from fromEdge
            this.removeColumnsFromEdge(fromEdge, columns);
        }
        if(toEdge != null){
            // Add to toEdge
            this.addColumnsToEdge(toEdge, columns, isMeasuresCriteria, false);
        }
    }

    /**
     * Return true if the Rows Edge has a displayGrandAndSubTotals element with at least one
     * displayTotal and/or one measTotal
     * @return true if ths view does indeed have totals
     */
    public boolean hasTotal(){
        boolean ret = false;

        EdgeBase rowEdge = this.getEdge(EdgeType.ROW_EDGE);
        if(rowEdge == null){
            return ret;
        }
        return rowEdge.hasTotal();
    }

    /**
     *
     * @return
     */
    public boolean removeDisplayTotals(){
        boolean ret = false;

        EdgeDefn rowEdge = (EdgeDefn)this.getEdge(EdgeType.ROW_EDGE);
        if(rowEdge == null){
            // no rows edge on this view, so there can't be
            // any totals there. Just return.
            return ret;
        }
        clearXMLCache();
        ret = rowEdge.removeDisplayTotals();

        return ret;
    }

    /**
     * Add default totals (i.e. Grand Total and
     * subtotals for all layers) on this view.
     * @return
     */
    public boolean addDefaultDisplayTotals(){
        boolean ret = false;

        EdgeDefn rowEdge = (EdgeDefn)this.getEdge(EdgeType.ROW_EDGE);
        if(rowEdge == null){
            // no rows edge on this view, so we don't do anything
            return ret;
        }
        clearXMLCache();
        ret = rowEdge.addDefaultDisplayTotals();

        int count = 0;

        // Now assign sequential ids to the displaytotals.
        List<DisplayTotal> dts = rowEdge.getDisplayGrandAnsSubTotals();
        if(dts != null && dts.size() > 0){
            for(DisplayTotal dt : dts){
                String id = TOTAL_ID_PREFIX + (++count);
                dt.setId(id);
            }
        }
        return ret;
    }

    @ClientModel
    public static enum HeadingDisplay {
        COLUMNS("columns"),
        TABLE_2_ROWS("table2Rows"),
        TABLE_1_ROW("table1Row"),
        NON_UNIQUE_TABLES("nonUniqueTables");

        private final String value;

        // Maps each XML value to its enum constant
        private static Map<String, HeadingDisplay> valueMap;

        HeadingDisplay(String value) {
            this.value = value;
            // Lazy map creation because the constructors run before any static field initializer
            // would.
            addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                valueMap = new HashMap<String, HeadingDisplay>(3);
            }
            valueMap.put(value, this);
        }

        public String getValue() {
            return value;
        }

        /**
         * Keys are the XML values, such as "table2Rows"; anything else throws
         * IllegalArgumentException.
         */
        public static HeadingDisplay find(String value) {
            HeadingDisplay hd = valueMap.get(value);
            if (hd != null) {
                return hd;
            }
            throw new IllegalArgumentException("Invalid Heading Display: " + value);
        }
    }

    /**
     *
     * @return
     */
    public HeadingDisplay getHeadingDisplay() {
        return headingDisplay;
    }

    public void setHeadingDisplay(HeadingDisplay headingDisplay) {
        this.headingDisplay = headingDisplay;
    }

    public EdgeType getEdgeTypeWithMeasureLabelsLayer(){
        EdgeBase edge = this.getMeasureLabelsLayerEdge();
        if(edge == null){
            return null;
        }
        return edge.getType();
    }

    public EdgeBase getMeasureLabelsLayerEdge(){
        EdgeBase layerEdge = null;

        // The first edge holding the measure labels layer wins, in the order of the edges list.
        for(EdgeBase edge: this.edges){
            if(edge.hasMeasureListLayer()){
                layerEdge=edge;
                break;
            }
        }

        return layerEdge;
    }

    @Override
    public void populatePresentationMetadata(RPDMetadataSvs mds)
            throws BISvsException {

        // Assign some layer/column properties.
        for(EdgeBase edge: this.getEdges()){
            processEdge(edge);
        }
    }

    @Override public String toString() {
        return ClassUtil.toStr(this);
    }

    /**
     * Common Externalizable serialization.
     *
     * @param in The serialization stream.
     * @see java.io.Externalizable
     */
    @Override public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException {
        // Fields are read in exactly the order writeExternal writes them, which is alphabetical by
        // field name; adding, removing or reordering a field on one side without the other
        // corrupts every later read, including the superclass state read last.
        clientEventChannels = (String)Serializer.readObject(in, false, new double[0]);
        clientEventEnabled = Serializer.readBoolean(in, false, new double[0]);
        edges = (List<EdgeBase>)Serializer.readGenericObject(
                    in, "oracle.bi.nanserver.svs.metadata.table.TableViewDefn", "edges", false, new double[0]);
        embeddedChart = (EmbeddedChart)Serializer.readObject(in, false, new double[0]);
        greenBarFormat = (GreenBarFormat)Serializer.readObject(in, false, new double[0]);
        headingDisplay = (HeadingDisplay)Serializer.readObject(in, false, new double[0]);
        height = Serializer.readInt(in, false, new double[0]);
        measures = (List<MeasureDefn>)Serializer.readGenericObject(
                    in, "oracle.bi.nanserver.svs.metadata.table.TableViewDefn", "measures", false, new double[0]);
        // The 1.2 argument matches the ClientVersion(1.2) on nestedViewList and the same argument
        // in writeExternal; the two must stay identical or the stream falls out of step.
        nestedViewList = (List<NestedView>)Serializer.readGenericObject(
                    in, "oracle.bi.nanserver.svs.metadata.table.TableViewDefn", "nestedViewList", false, new double[]{1.2});
        pos = (DeckPosition)Serializer.readObject(in, false, new double[0]);
        rowPerPage = Serializer.readInt(in, false, new double[0]);
        scrollingEnabled = Serializer.readBoolean(in, false, new double[0]);
        sectionContent = (DisplayFormat)Serializer.readObject(in, false, new double[0]);
        tableViewFormats = (List<DisplayFormat>)Serializer.readGenericObject(
                    in, "oracle.bi.nanserver.svs.metadata.table.TableViewDefn", "tableViewFormats", false, new double[0]);
        width = Serializer.readInt(in, false, new double[0]);

        // Superclass state comes after this class's fields, mirroring writeExternal, which calls
        // super.writeExternal last.
        super.readExternal(in);
    }

    /**
     * Common Externalizable serialization.
     *
     * @param out The serialization stream.
     * @see java.io.Externalizable
     */
    @Override public void writeExternal(ObjectOutput out)
            throws IOException {
        // Write order must match readExternal field for field; it is alphabetical by field name,
        // then superclass state.
        Serializer.writeObject(out, clientEventChannels, false, new double[0]);
        Serializer.writeBoolean(out, clientEventEnabled, false, new double[0]);
        Serializer.writeObject(out, edges, false, new double[0]);
        Serializer.writeObject(out, embeddedChart, false, new double[0]);
        Serializer.writeObject(out, greenBarFormat, false, new double[0]);
        Serializer.writeObject(out, headingDisplay, false, new double[0]);
        Serializer.writeInt(out, height, false, new double[0]);
        Serializer.writeObject(out, measures, false, new double[0]);
        // Carries version 1.2 to match the ClientVersion annotation on nestedViewList and the read
        // side.
        Serializer.writeObject(out, nestedViewList, false, new double[]{1.2});
        Serializer.writeObject(out, pos, false, new double[0]);
        Serializer.writeInt(out, rowPerPage, false, new double[0]);
        Serializer.writeBoolean(out, scrollingEnabled, false, new double[0]);
        Serializer.writeObject(out, sectionContent, false, new double[0]);
        Serializer.writeObject(out, tableViewFormats, false, new double[0]);
        Serializer.writeInt(out, width, false, new double[0]);

        super.writeExternal(out);
    }
}
