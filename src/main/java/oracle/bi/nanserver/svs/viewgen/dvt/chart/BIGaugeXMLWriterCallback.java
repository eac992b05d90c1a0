package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.dss.gauge.GaugeXMLWriterCallback;

/**
 * BI-specific implementation of GaugeXMLWriterCallback.
 *
 */
public class BIGaugeXMLWriterCallback extends GaugeXMLWriterCallback
{
    // Placeholder JavaScript used to mark a component as interactive.
    private static final String NOOP = "0";

    /**
     * All interactivity is keyed by m_compType; m_id and the indices are just passed back to the
     * writer.
     */
    private String              m_id              = null;  // the id of the gauge

    private int                 m_rowIndex        = -1;    // invalid row index
    private int                 m_columnIndex     = -1;    // invalid column index

    /**
     * Component type; decides whether the component is interactive.
     */
    private int                                 m_compType;

    /**
     * Constructor.
     *
     * @param id the Id for the Gauge object.
     */
    public BIGaugeXMLWriterCallback(ChartViewGenSvsOpts.ChartClientID id)
    {
        m_id = id.getId();
    }



    /**
     * Reset the component type to an invalid value.
     */
    private void _resetCompType(){
        // MIN_VALUE matches no interactive case, so until a new type is set the component reads as
        // non-interactive.
        m_compType = Integer.MIN_VALUE;
    }

    public void setRowIndex(int rowIndex) { m_rowIndex = rowIndex; }
    public int getRow() { return m_rowIndex; }

    public void setColumnIndex(int columnIndex) { m_columnIndex = columnIndex; }
    public int getColumn() { return m_columnIndex; }

    /**
     * Get the Id of the gauge.
     *
     * @return the id of the gauge.
     */
    public String getId()
    {
        return m_id;
    }

    /**
     * Set the component type that decides the return value of some callback methods
     * @param type
     */
    public void setCompType(int type){
        m_compType = type;
    }

    /**
     * Get a comma-separated row index and column index
     * to be used as the custom property of a DVTComponentView.
     *
     * @return the custom property of a DVTComponentView.
     */
    public String getCustomProperty()
    {
        // Returns the indices even while they are still -1, because only the component type is
        // checked.
        if (!_isComponentInteractive())return null;

        String customProperty = m_rowIndex + "," + m_columnIndex;
        return customProperty;
    }

    /**
     * Get a well-formed Javascript to be used to mark a component interactive.
     *
     * @return the JavaScript to mark the component interactive.
     */
    public String getOnClickJavaScript()
    {
        boolean componentInteractive = _isComponentInteractive();
        // the component type is only valid for this call, so reset it here
        _resetCompType();
        if (!componentInteractive)return null;

        return NOOP;
    }

    /**
     * Given the component type, this method returns whether the component
     * is interactive.
     *
     * @return true if the component is interactive; false otherwise.
     */
    private boolean _isComponentInteractive(){
        // component type codes treated as interactive
        switch (m_compType)    {
            // Only these type codes get a click handler and custom property; any other code,
            // including the reset value, is non-interactive.
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
            case 28:
                return true;
             default:
                 return false;
         } // switch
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
