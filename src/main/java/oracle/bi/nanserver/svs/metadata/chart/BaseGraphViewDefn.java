/*
 * Holds the shared model of a chart-like view: a display block, selections, an optional format
 * spec, interaction settings and a cached copy of the raw view XML. The reader-based fromXML walks
 * the view element, sending known child tags to these parts and any other tag to the subclass
 * through processEvent. toXMLViewContent writes the page edge state, display, selections and
 * format back out. Each column layout method calls the inherited clearXMLCache and then delegates
 * to ChartViewLayout. writeExternal and readExternal stream the same fields in the same order,
 * followed by the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.PageEdgeState;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.format.Border;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.model.EdgeType;

/**
 * Basic interface to Base Graphical View Types Definitions (iGraph).
 * 
 */
@ClientModel
public abstract class BaseGraphViewDefn extends ViewDefn implements BaseGraphView, Externalizable
{

    /**
     * Kept fixed so that streams already written for this class stay readable after the class is
     * edited.
     */
    private static final long serialVersionUID = -4630462202436833864L;

    /**
     * Raw XML last passed to setAndParseViewXML, or null. It is streamed with the version argument
     * 1.2, matching the annotation. It also takes part in equals and hashCode, so two otherwise
     * identical views with different cached strings are unequal.
     */
    @ClientVersion(1.2)
    private String m_viewXMLStr; // cache for view XML

    /**
     * May stay null until setChartInteraction is called or fromXML meets an interaction element.
     */
    protected ChartInteraction interaction;

    /**
     * Carries the type, subtype and style; while it is null, the type, subtype and style getters
     * return null.
     */
    protected ChartDisplay chartDisplay;

    /**
     * Optional format section; the two-argument constructor leaves it null, and toXMLViewContent
     * skips it when null.
     */
    protected ChartFormatSpec formatSpec;

    /**
     * Created by the two-argument constructor. toXMLViewContent and the selections branch of
     * fromXML both require it to be non-null.
     */
    protected ChartSelections chartSelections;

    /**
     * Creates a named view at a path with empty selections and with no format, display or
     * interaction.
     */
    public BaseGraphViewDefn(String name, String path)
    {
        super(name, path);
        this.formatSpec = null;
        this.chartSelections = new ChartSelections();
    }

    /**
     * Externalizable needs this public no-argument form. It leaves every chart field null, so
     * readExternal or the setters must fill them before the view content is written.
     */
    public BaseGraphViewDefn()
    {

    }

    public ChartDisplay getChartDisplay()
    {
        return this.chartDisplay;
    }

    public void setChartDisplay(ChartDisplay chartDisplay)
    {
        this.chartDisplay = chartDisplay;
    }

    public ChartSelections getSelections()
    {
        return this.chartSelections;
    }

    public void setSelections(ChartSelections selections)
    {
        this.chartSelections = selections;
    }

    /**
     * Type, subtype and style all come from chartDisplay, so each returns null when no display has
     * been set or parsed.
     */
    public ChartDisplay.ChartType getChartType()
    {
        if (this.chartDisplay != null)
        {
            return this.chartDisplay.getType();
        }

        return null;
    }

    public ChartDisplay.ChartSubType getChartSubtype()
    {
        if (this.chartDisplay != null)
        {
            return this.chartDisplay.getSubType();
        }

        return null;
    }

    /**
     * Creates and attaches an empty ChartDisplay when none exists, so the subtype always has a
     * holder, then calls clearXMLCache because the content has changed.
     */
    public void setChartSubType(ChartDisplay.ChartSubType subType)
    {
        ChartDisplay display = getChartDisplay();
        if (display == null)
        {
            display = new ChartDisplay();
            setChartDisplay(display);
        }
        display.setSubType(subType);
        clearXMLCache();
    }

    public ChartStyle getChartStyle()
    {
        if (this.chartDisplay != null)
        {
            return this.chartDisplay.getStyle();
        }

        return null;
    }

    public ChartFormatSpec getFormat()
    {
        return this.formatSpec;
    }

    /**
     * Accepts null, in which case the legend getters return null and toXMLViewContent writes no
     * format.
     */
    public void setFormat(ChartFormatSpec chartFormat)
    {
        this.formatSpec = chartFormat;
    }

    public ChartInteraction getChartInteraction()
    {
        return this.interaction;
    }

    /**
     * A null argument is replaced by a new ChartInteraction, so getChartInteraction returns
     * non-null after any call to this setter.
     */
    public void setChartInteraction(ChartInteraction chartInteraction)
    {
        if (chartInteraction == null)
        {
            this.interaction = new ChartInteraction();
        }
        else
        {
            this.interaction = chartInteraction;
        }

    }

    /**
     * Reads the legendFormat field of the format spec directly and returns null when there is no
     * format spec.
     */
    public ChartFormatSpec.LegendFormat getLegendFormat()
    {
        if (this.formatSpec != null)
        {
            return this.formatSpec.legendFormat;
        }
        return null;
    }

    /**
     * This getter and the next three go through getLegendFormat, so each returns null when either
     * formatSpec or its legend format is missing.
     */
    public ChartFormatSpec.LegendFormat.LegendPosition getChartLegendFormatPosition()
    {
        ChartFormatSpec.LegendFormat format = getLegendFormat();
        if (format != null)
        {
            return format.position;
        }
        return null;
    }

    public Color getChartLegendFormatFillColor()
    {
        ChartFormatSpec.LegendFormat format = getLegendFormat();
        if (format != null)
        {
            return format.fillColor;
        }
        return null;
    }

    public TextFormat getChartLegendFormatTextFormat()
    {
        ChartFormatSpec.LegendFormat format = getLegendFormat();
        if (format != null)
        {
            return format.textFormat;
        }
        return null;
    }

    public Border getChartLegendFormatBorder()
    {
        ChartFormatSpec.LegendFormat format = getLegendFormat();
        if (format != null)
        {
            return format.border;
        }
        return null;
    }

    /**
     * Returns the inherited type field, which fromXML sets from the parsed view element.
     */
    @Override
    public MetadataObjDefn.Type getType()
    {
        return this.type;
    }

    /**
     * Returns the viewName String Representation
     * @return {@link Type#getValue()}
     */
    @Override
    protected String toXMLViewType()
    {
        // Uses the type's value as the view type name, so type must be set before XML is produced.
        return this.type.getValue();
    }

    /**
     * Reads the view attributes from a map
     * @param attrsMap a non-null Map
     * @throws XMLStreamException
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attrsMap) throws XMLStreamException
    {
        // Adds nothing beyond the parent's handling of attributes.
        super.fromXMLAttributes(attrsMap);
    }

    /**
     * Appends the chart XML representation to a StringBuilder
     * @param stringBuilder a non-null StringBuilder
     * @throws XMLStreamException 
     */
    @Override
    protected void toXMLViewContent(StringBuilder stringBuilder) throws XMLStreamException
    {
        // Child sections are written in the fixed order page edge state, display, selections,
        // format. Null optional sections are left out, but selections are always written and must
        // therefore be non-null.
        if (this.pageEdgeState != null)
        {
            stringBuilder.append(this.pageEdgeState.toXML());
        }
        if (this.chartDisplay != null)
        {
            stringBuilder.append(this.chartDisplay.toXML());
        }
        stringBuilder.append(this.chartSelections.toXML());
        if (this.formatSpec != null)
        {
            stringBuilder.append(this.formatSpec.toXML());
        }
    }

    /**
     * Sets the view XML and also parses the XML through {@link #fromXML(String)}.
     * Useful to cache the view
     * @param viewXMLStr a non-null String
     */
    public BaseGraphViewDefn setAndParseViewXML(String viewXMLStr) throws XMLStreamException
    {
        // The raw string is stored before parsing, so it stays set even if parsing then throws.
        this.m_viewXMLStr = viewXMLStr;
        // Parses through the inherited string-based fromXML and casts the result back to this
        // class.
        return (BaseGraphViewDefn) fromXML(viewXMLStr);
    }

    /**
     * Gets the View XML String representation that has been set previously.
     * Null is returned if view XML not set
     * @return a String
     */
    public String getViewXMLStr()
    {
        return this.m_viewXMLStr;
    }

    /**
     * Implementation of {@link VersionedXMLizable#fromXML(XMLStreamReader)}
     * @throws XMLStreamException 
     */
    @Override
    public BaseGraphViewDefn fromXML(XMLStreamReader rdr) throws XMLStreamException
    {
        // When the reader already sits on an opening element, its attributes are read first;
        // otherwise parsing starts with the next event.
        if (rdr.getEventType() == XMLStreamReader.START_ELEMENT)
        {
            fromXMLAttributes(rdr);
        }

        while (rdr.hasNext())
        {
            int event = rdr.next();
            switch (event)
            {
                case XMLStreamReader.START_ELEMENT:
                    String tag = rdr.getName().getLocalPart();

                    // On the view element, the attributes are read again and a separate ViewDefn
                    // is built from the reader, used only to copy its type and extensible type
                    // into this object.
                    if ("view".equals(tag))
                    {
                        fromXMLAttributes(rdr);
                        ViewDefn viewDef = ViewDefn.fromXMLViewDefn(rdr);
                        this.type = viewDef.getType();
                        this.extensibleType = viewDef.getExtensibleType();
                    }
                    else if ("viewCaption".equals(tag))
                    {
                        // Caption and display get new instances each time their element appears,
                        // so a later element replaces an earlier one.
                        this.viewCaption = new Caption();
                        this.viewCaption.fromXML(rdr);
                    }
                    else if ("display".equals(tag))
                    {
                        this.chartDisplay = new ChartDisplay();
                        this.chartDisplay.fromXML(rdr);
                    }
                    else if ("selections".equals(tag))
                    {
                        // Selections, legend format, total labels and plot area are parsed into
                        // existing objects rather than new ones. chartSelections and formatSpec
                        // must therefore be non-null before these elements are read.
                        this.chartSelections.fromXML(rdr);
                    }
                    else if ("legendFormat".equals(tag))
                    {
                        this.formatSpec.getLegendFormat().fromXML(rdr);
                    }
                    else if ("totalLabels".equals(tag))
                    {
                        this.formatSpec.getTotalLabels().fromXML(rdr);
                    }
                    else if ("interaction".equals(tag))
                    {
                        // Interaction and page edge state are created on first use; any later
                        // element of the same name is parsed into that same object.
                        if (this.interaction == null)
                        {
                            this.interaction = new ChartInteraction();
                        }
                        this.interaction.fromXML(rdr);
                    }
                    else if ("plotAreaFormat".equals(tag))
                    {
                        this.formatSpec.getPlotAreaFormat().fromXML(rdr);
                    }
                    else if ("pageEdgeState".equals(tag))
                    {
                        if (this.pageEdgeState == null)
                        {
                            this.pageEdgeState = new PageEdgeState();
                        }
                        this.pageEdgeState.fromXML(rdr);
                    }
                    else
                    {
                        // Any other start tag goes to the subclass, which decides whether and how
                        // to consume it.
                        processEvent(event, rdr);
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    tag = rdr.getName().getLocalPart();

                    // Parsing stops and returns this object at the first closing view tag.
                    if ("view".equals(tag))
                    {
                        return this;
                    }
                    break;
                default:
                	// Ignore other events
            }
        }
        // Reaching the end of input without a closing view tag ends in this exception.
        throw new XMLStreamException("Invalid chart view root node");
    }

    /**
     * Process subclass specific XML
     * @param eventType
     * @param reader
     * @throws XMLStreamException
     */
    protected abstract void processEvent(int eventType, final XMLStreamReader reader) throws XMLStreamException;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addColumnsToView(List<Column> columns, boolean defaultLayout, boolean allMeasures) throws BISvsException
    {
        // Each layout method below calls the inherited clearXMLCache before handing the column
        // change for this view to ChartViewLayout.
        clearXMLCache();
        return ChartViewLayout.layoutDefault(this, columns);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeColumnsFromView(List<Column> columns) throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.removeColumns(this, columns);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeAllColumnsFromView() throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.removeAllColumns(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeAllColumnsFromView(boolean defaultLayout) throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.removeAllColumns(this, defaultLayout);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addRemoveColumnsToFromView(List<Column> columns, List<Boolean> leaves, boolean defaultLayout, boolean allMeasures)
            throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.addRemoveColumns(this, columns, leaves, defaultLayout, allMeasures);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean moveColumnUpDown(boolean up, Column column) throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.moveColumnUpDown(this, up, column);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean moveColumnFirstLast(boolean first, Column column) throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.moveColumnFirstLast(this, first, column);
    }

    /**
     * The overloads that take an EdgeType pass that edge to the matching ChartViewLayout method
     * along with the other arguments.
     */
    public boolean moveColumnFirstLast(boolean first, Column column, EdgeType edgeType) throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.moveColumnFirstLast(this, edgeType, first, column);
    }

    /**
     * Passes both the source and destination edge types to ChartViewLayout.moveColumns and reports
     * no result.
     */
    public void moveColumns(List<Column> columns, EdgeType srcEdgeType, EdgeType dstEdgeType, boolean defaultLayout) throws BISvsException
    {
        clearXMLCache();
        ChartViewLayout.moveColumns(this, columns, srcEdgeType, dstEdgeType, defaultLayout);
    }

    public boolean addRemoveColumnsToFromView(EdgeType edgeType, List<Column> columns, List<Boolean> leaves, boolean defaultLayout, boolean allMeasures)
            throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.addRemoveColumns(this, edgeType, columns, leaves, defaultLayout, allMeasures);
    }

    public boolean addRemoveColumnsToFromView(EdgeType edgeType, int index, List<Column> columns, List<Boolean> leaves, boolean defaultLayout, boolean allMeasures)
            throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.addRemoveColumns(this, edgeType, index, columns, leaves, defaultLayout, allMeasures);
    }

    public boolean addColumnsToFromView(EdgeType edgeType, int index, List<Column> columns, boolean asOneDimension, boolean defaultLayout, boolean allMeasures)
            throws BISvsException
    {
        // A null or empty column list counts as success: it returns true without clearing the
        // cache or calling ChartViewLayout.
        if (columns == null || columns.size() == 0)
        {
            return true;
        }
        clearXMLCache();
        return ChartViewLayout.addColumns(this, edgeType, index, columns, asOneDimension, defaultLayout, allMeasures);
    }

    public boolean moveColumnUpDown(boolean up, Column column, EdgeType edgeType) throws BISvsException
    {
        clearXMLCache();
        return ChartViewLayout.moveColumnUpDown(this, edgeType, up, column);
    }

    /**
     * Gets a View's views type. Useful to determine the view type before full parsing of the view.
     * @param xml a non-null String
     * @return a {@link Type} or null if view cannot determined
     */
    public static MetadataObjDefn.Type getViewType(String xml) throws XMLStreamException
    {
        XMLStreamReader rdr;
        MetadataObjDefn.Type retVal = null;
        // A null string yields null before any reader is created.
        if (xml == null)
        {
            return retVal;
        }

        XMLInputFactory factory = XMLUtils.getXMLInputFactory();

        StringReader strRdr = new StringReader(xml);
        rdr = factory.createXMLStreamReader(strRdr);
        if (rdr == null)
        {
            return retVal;
        }

        String tag = null;
        while (rdr.hasNext())
        {
            int event = rdr.next();
            switch (event)
            {
                case XMLStreamReader.START_ELEMENT:
                    tag = rdr.getName().getLocalPart();
                    // The type is taken from the definition built at a view element.
                    if ("view".equals(tag))
                    {
                        retVal = ViewDefn.fromXMLViewDefn(rdr).getType();
                    }

                    // Once a type is known, the first start tag that is not a view ends the scan
                    // early. For example, with a view element whose first child is display, the
                    // type is read at the view tag and returned as soon as display starts, and the
                    // rest is never parsed.
                    if (retVal != null && !"view".equals(tag))
                    {
                        return retVal;
                    }
                    break;
                default:
                	// Ignore other events
            }
        }

        // Reached when the input holds only view elements or none at all; returns the last type
        // found, or null.
        return retVal;
    }

    /**
     * 
     * @return true if a {@link Type#DVT_GAUGE_VIEW} else false
     */
    public boolean isGauge()
    {
        // These three checks test only the inherited type field, so a null type makes each of them
        // false.
        return (this.type == MetadataObjDefn.Type.DVT_GAUGE_VIEW);
    }

    /**
     * 
     * @return true if a {@link Type#DVT_FUNNEL_VIEW} else false
     */
    public boolean isFunnel()
    {
        return (this.type == MetadataObjDefn.Type.DVT_FUNNEL_VIEW);
    }

    /**
     * 
     * @return true if a {@link Type#DVT_CHART_VIEW} else false
     */
    public boolean isChart()
    {
        return (this.type == MetadataObjDefn.Type.DVT_CHART_VIEW);
    }

    public boolean isWaterfallChart()
    {
        // False when no display is set, because getChartType then returns null.
        return getChartType() == ChartDisplay.ChartType.WATERFALL;
    }

    @Override
    public int hashCode()
    {
        // Combines the parent hash with the same five fields that equals compares, using a
        // multiplier of 31 and 0 for null fields. For example, a parent hash of 1 with all five
        // fields null gives 31^5 = 28629151.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.chartDisplay == null) ? 0 : this.chartDisplay.hashCode());
        result = prime * result + ((this.chartSelections == null) ? 0 : this.chartSelections.hashCode());
        result = prime * result + ((this.formatSpec == null) ? 0 : this.formatSpec.hashCode());
        result = prime * result + ((this.interaction == null) ? 0 : this.interaction.hashCode());
        result = prime * result + ((this.m_viewXMLStr == null) ? 0 : this.m_viewXMLStr.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent comparison runs before the class check. Using getClass rather than instanceof
        // makes different subclasses unequal even when their chart fields match.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BaseGraphViewDefn other = (BaseGraphViewDefn) obj;
        if (this.chartDisplay == null)
        {
            if (other.chartDisplay != null)
            {
                return false;
            }
        }
        else if (!this.chartDisplay.equals(other.chartDisplay))
        {
            return false;
        }
        if (this.chartSelections == null)
        {
            if (other.chartSelections != null)
            {
                return false;
            }
        }
        else if (!this.chartSelections.equals(other.chartSelections))
        {
            return false;
        }
        if (this.formatSpec == null)
        {
            if (other.formatSpec != null)
            {
                return false;
            }
        }
        else if (!this.formatSpec.equals(other.formatSpec))
        {
            return false;
        }
        if (this.interaction == null)
        {
            if (other.interaction != null)
            {
                return false;
            }
        }
        else if (!this.interaction.equals(other.interaction))
        {
            return false;
        }
        // The cached XML string is compared too, so a view parsed through setAndParseViewXML
        // differs from an identically built view that has no cached string.
        if (this.m_viewXMLStr == null)
        {
            if (other.m_viewXMLStr != null)
            {
                return false;
            }
        }
        else if (!this.m_viewXMLStr.equals(other.m_viewXMLStr))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {

        // Fields are read in exactly the order writeExternal writes them, chart parts first and
        // parent state last. Changing the order on only one side makes every stream unreadable.
        this.chartDisplay = (ChartDisplay) Serializer.readObject(in, false);
        this.chartSelections = (ChartSelections) Serializer.readObject(in, false);
        this.formatSpec = (ChartFormatSpec) Serializer.readObject(in, false);
        this.interaction = (ChartInteraction) Serializer.readObject(in, false);
        // The cached XML is read with the same 1.2 version argument that writeExternal uses for
        // it.
        this.m_viewXMLStr = (String) Serializer.readObject(in, false, 1.2);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {

        // This write order must mirror readExternal.
        Serializer.writeObject(out, this.chartDisplay, false);
        Serializer.writeObject(out, this.chartSelections, false);
        Serializer.writeObject(out, this.formatSpec, false);
        Serializer.writeObject(out, this.interaction, false);
        Serializer.writeObject(out, this.m_viewXMLStr, false, 1.2);
        super.writeExternal(out);
    }

}
