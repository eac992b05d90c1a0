package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.TimeSeriesDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.format.FormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.GraphXMLWriterCallback;

/**
 * BI-specific implementation of GraphXMLWriterCallback.
 *
 */
public class BIGraphXMLWriterCallback extends GraphXMLWriterCallback
{
    // Placeholder JavaScript used to mark a component as interactive.
    private static final String NOOP = "0";

    // name of the marshaller function
    private static final String MARSHALLER_FUNCTION_NAME = "bi_zoom_scroll";

    // the key for the custom action link id
    private static final String ACTIONLINKS_IDS = "actionLinkIds";

    private String                              m_id = null;           // the id of the graph
    private BaseDVTCubeDataModelAdapter         m_dvtDataSource = null; // allows DVT index mapping
    private CubeDataModel                       m_cdm = null;

    private int                                 m_objID;          // The object ID
    private ChartDisplay.ChartType              m_chartType;      // Type of the chart
    private int                                 m_rowSlice   = -1;      // 1x1 group or series index (including hidden members)
    private int                                 m_colSlice   = -1;      // 1x1 item index (including hidden members)

    /**
     * Constructor.
     *
     * @param id the Id for the Graph object.
     */
    public BIGraphXMLWriterCallback(ChartViewGenSvsOpts.ChartClientID        id,
                                    BaseDVTCubeDataModelAdapter dvtDataSource,
                                    ChartDisplay.ChartType type)
    {
        m_id                = id.getId();
        m_dvtDataSource     = dvtDataSource;
        // The data source must not be null, since its cube model is read at once.
        m_cdm               = m_dvtDataSource.getCubeDataModel();
        m_chartType         = type;
    }

    /**
     * Reset the object ID that decides the return value of some callback methods
     */
    private void _resetObjID(){
        m_objID = Integer.MIN_VALUE;
    }

    /**
     * Determine if the current object is interactive.
     * An index must be set, and the object ID must not be one of the excluded ones.
     *
     * @return true if the object is interactive; false otherwise.
     */
    private boolean _isInteractiveComponent(){
        // An object with neither slice set is never interactive, whatever its ID.
        if (m_rowSlice < 0 && m_colSlice < 0) return false;
        switch (m_objID) {
            // object IDs that are never interactive
            case 258: case 317: case 318:
                return false;
            default:return true;
        }
    }

    /**
     * Determine if a left click is supported on the current item,
     * based on the row and column slices and the chart type.
     *
     * @return true if left click is supported; false otherwise.
     */
    private boolean _isLeftClickSupportedOnItem(){
        if (!_isInteractiveComponent()) return false;
        boolean leftClickOnItem = false;

        // The column-only case is treated as an x-axis label and the row-only case as a y-axis
        // label.
        if (m_rowSlice < 0 && m_colSlice >= 0) { // XAxis label
            if (m_chartType.equals(ChartDisplay.ChartType.LINE_TIME_SERIES)) {
                // the last column is excluded for time series charts
                if (m_colSlice < ((TimeSeriesDataModelAdapter)m_dvtDataSource).getEdgeExtent(EdgeType.COLUMN_EDGE)) {
                     leftClickOnItem = isInteractiveItem(EdgeType.COLUMN_EDGE, m_colSlice, m_cdm);
                }
            } else {
                 leftClickOnItem = isInteractiveItem(EdgeType.COLUMN_EDGE, m_colSlice, m_cdm);
            }
        } else if (m_rowSlice >= 0 && m_colSlice < 0) { // YAxis label
            // Funnel/Pareto YLabel is not interactive
            if (!m_chartType.equals(ChartDisplay.ChartType.FUNNEL) && !m_chartType.equals(ChartDisplay.ChartType.PARETO)) {
                leftClickOnItem = isInteractiveItem(EdgeType.ROW_EDGE, m_rowSlice, m_cdm);
            }
        } else if (m_rowSlice >= 0 && m_colSlice >= 0) { // Data item
            // A data cell is checked first for its own action link or event; if it has neither,
            // the chart type decides which edge members can make it clickable.
            leftClickOnItem = isInteractiveDataItem(m_rowSlice, m_colSlice, m_cdm);
            if (!leftClickOnItem) {
                if (m_chartType.equals(ChartDisplay.ChartType.FUNNEL) || m_chartType.equals(ChartDisplay.ChartType.PARETO)) {
                    leftClickOnItem = isInteractiveItem(EdgeType.COLUMN_EDGE, m_colSlice, m_cdm);
                } else if (m_chartType.equals(ChartDisplay.ChartType.LINE_TIME_SERIES)) {
                    // the last column is excluded for time series charts
                    if (m_colSlice < ((TimeSeriesDataModelAdapter)m_dvtDataSource).getEdgeExtent(EdgeType.COLUMN_EDGE)) {
                        leftClickOnItem = (isInteractiveItem(EdgeType.COLUMN_EDGE, m_colSlice, m_cdm) || isInteractiveItem(EdgeType.ROW_EDGE, m_rowSlice, m_cdm));
                    } else {
                        leftClickOnItem = isInteractiveItem(EdgeType.ROW_EDGE, m_rowSlice, m_cdm);
                    }
                } else {
                    // All other cases - combine row and column edge checks here.
                    leftClickOnItem = (isInteractiveItem(EdgeType.ROW_EDGE, m_rowSlice, m_cdm) || isInteractiveItem(EdgeType.COLUMN_EDGE, m_colSlice, m_cdm));
                }
            }
        }
        return leftClickOnItem;
    }

    /**
     * Check the interactivity of a chart rendered data item by the action links
     * or the client event channel available for the item.
     *
     * @return true if the data item is interactive; false otherwise.
     */
    public static boolean isInteractiveDataItem(int rowIndex, int colIndex, CubeDataModel cdm) {
        if (rowIndex < 0 || colIndex < 0) return false;
        boolean leftClickOnDataItem = false;

        // firstly, find if there is any action link for the data item
        Object actionLinkIds = cdm.getValue(EdgeType.DATA_EDGE, rowIndex, colIndex, ACTIONLINKS_IDS);
        if (!ChartUtils.isNull(actionLinkIds)) {
            leftClickOnDataItem = true;
        } else {
            // if no action link, check if there is any client event
            String formatSpecId = (String)cdm.getValue(EdgeType.DATA_EDGE, rowIndex, colIndex, "formatSpecId");
            PropertySpec propertySpec = cdm.getPropertySpec(formatSpecId);
            if (!ChartUtils.isNull(propertySpec) && propertySpec instanceof SimpleChartFormatSpec) {
                FormatSpec.ClientEventSpec cEvent = ((SimpleChartFormatSpec)propertySpec).getClientEventSpec();
                if (!ChartUtils.isNull(cEvent)) {
                    String dataChannelId = cEvent.getChannel();
                    if (!ChartUtils.isNull(dataChannelId)) {
                        leftClickOnDataItem = true;
                    }
                }
            }
        }

        return leftClickOnDataItem;
    }

    /**
     * Check the interactivity of a chart rendered component item (series or group)
     * based on the drillable flag, the action links or the client event channel
     * available in any layer of the item.
     *
     * @return true if the item is interactive; false otherwise.
     */
    public static boolean isInteractiveItem(EdgeType edge, int index, CubeDataModel cdm) {
        if (index < 0) return false;
        // Any one of the three checks in any layer is enough; the loop stops at the first hit.
        Boolean leftClickOnItem          = false;
        Boolean actionLinkFoundOnAnyItem = false;
        Boolean clientEventFoundOnAnyItem= false;

        // Looping for a check for min. one non-null value, across layers.
        int numLayers = cdm.getLayerCount(edge);
        for (int ind = 0; ind < numLayers; ind++) {
            //-- firstly, check "drillable"
            Boolean drillable = (Boolean) cdm.getValue(edge, ind, index, CellProperty.ITEM_DRILLABLE);
            // A null drillable value counts as not drillable rather than failing on unboxing.
            if (!ChartUtils.isNull(drillable) && drillable) {
                leftClickOnItem = true;
                break;
            }

            //-- next, check "action links"
            Object actionLinks = cdm.getValue(edge, ind, index, ACTIONLINKS_IDS);
            if (!ChartUtils.isNull(actionLinks)) {
                actionLinkFoundOnAnyItem = true;
                break;
            }

            // if no action link, check if there is any client event
            String formatSpecId = (String)cdm.getValue(edge, ind, index, "formatSpecId");
            PropertySpec propertySpec = cdm.getPropertySpec(formatSpecId);
            if (!ChartUtils.isNull(propertySpec) && propertySpec instanceof SimpleChartFormatSpec) {
                FormatSpec.ClientEventSpec cEvent = ((SimpleChartFormatSpec)propertySpec).getClientEventSpec();
                if (!ChartUtils.isNull(cEvent)) {
                    String dataChannelId = cEvent.getChannel();
                    if (!ChartUtils.isNull(dataChannelId)) {
                        clientEventFoundOnAnyItem = true;
                        break;
                    }
                }
            }
        }

        return leftClickOnItem || actionLinkFoundOnAnyItem || clientEventFoundOnAnyItem;
    }

    /**
     * Called whenever an XML fragment is generated for a series data item.
     *
     * @param slice The 1x1 group or series index (including hidden members).
     */
    public void setSeriesIndex(int slice)
    {
        // Slices are mapped by the data source into cube model indices before any interactivity
        // check uses them.
        m_rowSlice   = m_dvtDataSource.getMappedRowSliceForXML(slice);
    }

    /**
     * Called whenever an XML fragment is generated for a group data item.
     *
     * @param slice The 1x1 item index (including hidden members).
     */
    public void setGroupIndex(int slice)
    {
        m_colSlice = m_dvtDataSource.getMappedColumnSliceForXML(slice);
    }

    /**
     * Get a comma-separated row index and column index
     * to be used as the custom property of a DVTComponentView.
     *
     * @return the custom property of a DVTComponentView.
     */
    public String getCustomProperty()
    {
        if (!_isInteractiveComponent()) return null;
        // Without a column, or without a row, the missing side is written as -1.
        String customProperty = m_rowSlice + "," + m_colSlice;
        return customProperty;
    }

    /**
     * Get a well-formed Javascript to be used to mark a component interactive.
     *
     * @return the JavaScript to mark the component interactive.
     */
    public String getOnClickJavaScript()
    {
        boolean leftClickOnItem = _isLeftClickSupportedOnItem();
        // the object ID is only valid for this call, so reset it here
        _resetObjID();
        if (!leftClickOnItem)return null;

        return NOOP;
    }

    /**
     * Set the ID of the object currently being written.
     *
     * @param objID the object ID
     */
    public void setObjectID(int objID)
    {
        m_objID = objID;
    }


    public String getMarshallerFunctionName()
    {
        return MARSHALLER_FUNCTION_NAME;
    }

    /**
     * Get the Id of the graph.
     *
     * @return the id of the graph.
     */
    public String getId()
    {
        return m_id;
    }

    // series == row slice.
    public int getSeries()
    {
        return m_rowSlice;
    }
    // group == column slice.
    public int getGroup()
    {
        return m_colSlice;

    }

    /**
     * Indicate whether to automatically insert newlines between XML elements;
     * return false here to avoid performance and memory overhead.
     *
     * @return false
     */
    public boolean isAutomaticNewLines()
    {
        return false;
    }
}
