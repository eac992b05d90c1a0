package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.TimeSeriesDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.dss.graph.BaseTitle;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphFont;

/**
 * Chart Composer Type that will compose the time-series Line charts
 */
public class LineTimeSeriesChartComposer extends LineChartComposer
{

	/**
	 * Empty Constructor for Reflection instantiation
	 */
	public LineTimeSeriesChartComposer()
	{
		super();
	}

	/**
	 * Constructs the LineTimeSeriesChartComposer.
	 */
	public LineTimeSeriesChartComposer(CommonGraph graph,  
			BaseGraphViewDefn cvDefn,
			CubeDataModel cubeDataModel)
	throws BISvsException
	{
		super(graph, cvDefn, cubeDataModel);
	}

	/**
	 * Creates and populates the datasource object by typically using the Common
	 * Cube DataModel.
	 */
	protected void initDataSource() throws BISvsException
	{
		// The adapter exposes the cube model in the time-series form this chart reads; everything
		// else about composition is inherited from the line composer.
		m_dataSource = new TimeSeriesDataModelAdapter(m_cubeDataModel);
	}

	protected void setChartSpecificProperties() throws BISvsException
	{
		// The base line settings go first so the time-axis settings below replace any the parent
		// set on the same graph.
		super.setChartSpecificProperties();

		m_graph.setMetadataDateSupported(true);
		// Metadata dates must be enabled before the time axis type is chosen; the axis type value
		// is passed through as given.
		m_graph.setTimeAxisType(5);
		// only for automation.
		if (bTestAutomation) {
			// The fixed time-of-day format applies only when bTestAutomation is set, so normal
			// output keeps the graph's own date format.
			m_graph.setTimeAxisDateFormat(3, "HH24:MI:SS");  
		}
	}

	/**
	 * In case of the time series charts, the scrollbar
	 * needs to be set and displayed on any of the axis 
	 * where live scrolling is enabled.
	 */
	protected void setScrollbarPresence()
	{
		// Each axis is checked on its own, so either, both or neither scrollbar can be shown; an
		// axis without live scrolling is left untouched.
		ChartDisplay chartDisp = m_cvDefn.getChartDisplay();
		if (chartDisp.isXAxisLiveScrollingEnabled())
			m_graph.setScrollbarPresenceX1(3);
		if (chartDisp.isYAxisLiveScrollingEnabled())
			m_graph.setScrollbarPresenceY1(3);
	}

	/**
	 * No impact and No used Method for this Time series Chart Composer
	 */
	protected void setSkipLabelsForOrdinalAxis(boolean bEnableSkipLabel) {}

	/**
	 * Retrieve GridLine Attributes for Time Series Chart
	 * @param x1MajorGridlines  - Formatting Props applied on X1 Major Grid lines
	 * @param x1MinorGridlines  - Formatting Props applied on X1 Minor Grid lines
	 * @param y1MajorGridlines  - Formatting Props applied on Y1 Major Grid lines
	 * @param y1MinorGridlines  - Formatting Props applied on Y1 Minor Grid lines
	 * @return BIGraphGridlines - Returns the complete BIGraphGridlines object 
	 * containing the Attributes of GridLines for the current Time Series Chart.
	 */
	protected BIGraphGridlines getBIGraphGridlines(
			GridLineAttributes x1MajorGridlines, GridLineAttributes x1MinorGridlines, 
			GridLineAttributes y1MajorGridlines, GridLineAttributes y1MinorGridlines)
	{
		BIGraphGridlines graphGridlines = new BIGraphGridlines();

		// The three flags pick which gridline sets are applied; the ticks are then taken from the
		// X1 axis, so the vertical gridlines follow the time axis.
		applyBIGraphGridlines(graphGridlines, x1MajorGridlines, x1MinorGridlines, 
				y1MajorGridlines, y1MinorGridlines, true, true, false);

		graphGridlines.vMajor = m_graph.getX1MajorTick();
		graphGridlines.vMinor = m_graph.getX1MinorTick();

		return graphGridlines;
	}

	protected BaseTitle getDVTX1AxisTitle() {
		return m_graph.getX1Title();
	}	

	protected GraphFont getDVTX1AxisTitleFont() {
		return m_graph.getX1Title().getGraphFont();
	}	
}
