/*
 * Configures the bar chart family on top of the shared bar/line/area composer.
 * setChartSpecificProperties maps the subtype to a DVT graph type and, for stacked variants, sets
 * m_bCenterAlignDataLabels, which the inherited overrideChartDefaults reads to center data labels
 * and color them white. Every other override branches on isChartHorizontal: the three horizontal
 * subtypes redirect axis titles, gridlines, limits, scrollbars, scale markers and tick rotation to
 * the swapped DVT axes, while vertical subtypes defer to the superclass.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartTitle;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.BaseTitle;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphFont;

/**
 * Sets up any/common properties required for creating the different 
 * variations of Bar chart
 */

public class BarChartComposer extends BLAChartComposer
{
	public BarChartComposer()
	{
	}
	
	public BarChartComposer(CommonGraph commonGraph, BaseGraphViewDefn chartViewDefn, CubeDataModel cubeDataModel) throws BISvsException
	{
		super(commonGraph, chartViewDefn, cubeDataModel);
	}
	
	/**
	 * Passes the full series index range, so five series reverse over indexes 0 to 4.
	 */
	private void _reverseSeriesColors() throws BISvsException
	{
		reverseDVTSeriesColors(0, getSeriesCount()-1);
	}

	@Override
	protected void setDefaultAxisLimitsForSync()
	{
		// A horizontal chart syncs only X1 limits, and only when the graph exposes an X1 axis; the
		// inherited Y-axis syncing is skipped entirely.
		if (isChartHorizontal())
		{
			//set only X1 axis limits
			if (! ChartUtils.isNull(m_graph.getX1Axis()))
				setAxisLimitsForSync(ChartFormatSpec.AxisFormat.AxisType.X);
		}
		else
			super.setDefaultAxisLimitsForSync();
	}
	
	/**
	 * Sets up the properties that are specific to individual chart variations.  
	 */
	@Override
	protected void setChartSpecificProperties() throws BISvsException 
	{
		if (ChartUtils.isNull(m_subType))
			return;
		
		// Every stacked and 100% stacked subtype turns on label centering; plain horizontal and
		// the default (plain vertical) leave the flag unchanged. A null subtype has already
		// returned above, so the default never sees null.
		switch (m_subType)
		{
			case STACKED:
				m_graph.setGraphType(18);
				m_bCenterAlignDataLabels = true;
				break;
			case HORIZONTAL:
				m_graph.setGraphType(24);
				break;
			case HORIZONTAL_STACKED:
				m_graph.setGraphType(25);
				m_bCenterAlignDataLabels = true;
				break;
			case HUNDRED_PCT_STACKED:
				m_graph.setGraphType(23);
				m_bCenterAlignDataLabels = true;
				break;
			case HORIZONTAL_HUNDRED_PCT_STACKED:
				m_graph.setGraphType(30);
				m_bCenterAlignDataLabels = true;
				break;
			default:
				m_graph.setGraphType(17);
				break;
		}
		
		ChartUtils.setBarStyleProperties(m_graph, m_cvDefn);
		// Reverse the colors, so they start with the 1st series plotted, instead
		// of the last.
		if (ChartUtils.isChartStacked(m_type, m_subType) || ChartUtils.isChartHundredPctStacked(m_subType))
			_reverseSeriesColors();
	}
	
	@Override
	protected BIGraphGridlines getBIGraphGridlines(GridLineAttributes hMajorAttrs, GridLineAttributes vMajorAttrs, 
			GridLineAttributes h2MajorAttrs, GridLineAttributes v2MajorAttrs)
	{
		BIGraphGridlines graphGridlines;
		// In horizontal charts the vertical minor gridlines come from the Y1 minor tick, because
		// Y1 runs horizontally there.
		if (isChartHorizontal())
		{	
			graphGridlines = new BIGraphGridlines();
			applyBIGraphGridlines(graphGridlines, hMajorAttrs, vMajorAttrs, h2MajorAttrs, v2MajorAttrs, true, true, false);
			
			//For Horizontal bar charts, turn minor horizontal grid lines off
			graphGridlines.hMinor = null;
			graphGridlines.vMinor = m_graph.getY1MinorTick();
		}
		else
			graphGridlines = super.getBIGraphGridlines(hMajorAttrs, vMajorAttrs, h2MajorAttrs, v2MajorAttrs);
		
		return graphGridlines;
	}
	
	@Override
	protected void setDefaultCategoryAxisTitle() throws BISvsException
	{
		// The category name is written into the Y1 title object, yet is still tagged as the X
		// title, so it keeps the category role.
		if (isChartHorizontal())
			setDefaultAxisTitle(getCategoryAxisName(), getAxisTitleObj(ChartFormatSpec.AxisFormat.AxisType.Y1), ChartTitle.TitleType.X_TITLE);
		else
			super.setDefaultCategoryAxisTitle();
	}
	
	@Override
	protected void setDefaultHorizontalMeasureAxisTitle(String axisName)
	{
		// Vertical charts set nothing here, leaving the horizontal measure axis without a default
		// title.
		if (isChartHorizontal())
			setDefaultAxisTitle(axisName, getAxisTitleObj(ChartFormatSpec.AxisFormat.AxisType.X), ChartTitle.TitleType.Y_TITLE);
	}
	
	@Override
	protected int resolveRotationAngleForO1TickLabels(int angle)
	{
		if (isChartHorizontal()) 
		{
			// Horizontal charts keep only 0, 90 or 270 degrees; any other angle, such as 45,
			// becomes 0. Vertical charts return the angle unchanged.
			if (angle != 0 && angle != 90 && angle != 270)
				angle = 0;
		}
		return angle;
	}
	
	/**
	 * ScaleMarker Association(Y1|X1) is Y1, but in Horizontal Bar Chart, it is X1 axis
	 */
	@Override
	protected int getScaleMarkerAssociation(ChartFormatSpec.AxisFormat.AxisType axisType)
	{
		int markerAssociation;
		// Only the X axis of a horizontal chart is remapped; every other axis type, and every
		// vertical chart, uses the inherited association.
		if (isChartHorizontal() && axisType == ChartFormatSpec.AxisFormat.AxisType.X) 
			markerAssociation = 46;
		else
			markerAssociation = super.getScaleMarkerAssociation(axisType);
		return markerAssociation;
	}
	
	//NOTE:-DVT GRAPH component swaps Y1 & X1 Axis for Horizontal Charts. 
	//These overrides ensure that other methods don't have to worry swapping/not swapping axes w.r.t. horizontal charts
	@Override
	protected BaseTitle getDVTX1AxisTitle()
	{
		if (isChartHorizontal())
			return m_graph.getY1Title();
		else
			return super.getDVTX1AxisTitle();
	}
	@Override
	protected GraphFont getDVTX1AxisTitleFont()
	{
		if (isChartHorizontal())
			return m_graph.getY1Title().getGraphFont();
		else
			return super.getDVTX1AxisTitleFont();
	}
	@Override
	protected BaseTitle getDVTY1AxisTitle()
	{
		// Falls back to the inherited title when the graph does not support an O1 axis, even for
		// horizontal charts.
		if (isChartHorizontal() && m_graph.isO1AxisSupported())
			return m_graph.getO1Title();
		else
			return super.getDVTY1AxisTitle();
	}
	@Override
	protected GraphFont getDVTY1AxisTitleFont()
	{
		if (isChartHorizontal() && m_graph.isO1AxisSupported())
			return m_graph.getO1Title().getGraphFont();
		else
			return super.getDVTY1AxisTitleFont();
	}
	@Override
	protected void setScrollbarPresence()
	{
		ChartDisplay chartDisplay = m_cvDefn.getChartDisplay();
		// The two flags are checked independently, so both scrollbars can be enabled at once.
		// X-axis scrolling drives the Y1 scrollbar and Y-axis scrolling drives the group
		// scrollbar.
		if (isChartHorizontal()) 
		{
			if (chartDisplay.isXAxisLiveScrollingEnabled())
				m_graph.setScrollbarPresenceY1(3);
			if (chartDisplay.isYAxisLiveScrollingEnabled())
				m_graph.setScrollbarPresenceGroups(3);
		}
		else
			super.setScrollbarPresence();
	}
	
	/**
	 * 
	 * @return true, when Chart SubType is Horizontal Bar, Horizontal Stacked Bar or 100% Horizontal Stacked Bar 
	 */
	@Override
	protected boolean isChartHorizontal()
	{
		// A null subtype matches none of the three, so it counts as vertical.
		boolean result = false;
		if (m_subType == ChartDisplay.ChartSubType.HORIZONTAL || m_subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED || 
				m_subType == ChartDisplay.ChartSubType.HORIZONTAL_HUNDRED_PCT_STACKED)
			result = true;
		
		return result;
	}
}
