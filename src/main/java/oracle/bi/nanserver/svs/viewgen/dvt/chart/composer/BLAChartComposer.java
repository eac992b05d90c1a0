package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.awt.Color;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.dvt.StackedBarAreaDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartTitle;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.datalabels.CustomDVTMarkerTextCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.HundredPctStackedTooltipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.CommonGraph;

/**
 * Base for BLA Charts (Bar, Line & Area Charts)
 */

public abstract class BLAChartComposer extends AxisChartComposer
{
	/**
	 * This color is used for centered data labels, which are drawn over the series fill.
	 */
	protected final static Color MARKER_TEXT_COLOR_DEFAULT_OVERRIDE = Color.white;
	
	/**
	 * Subclasses set this flag for stacked subtypes, and overrideChartDefaults reads it.
	 */
	protected boolean m_bCenterAlignDataLabels;

	public BLAChartComposer()
	{
	}
	
	public BLAChartComposer(CommonGraph commonGraph, BaseGraphViewDefn chartViewDefn, CubeDataModel cubeDataModel) throws BISvsException
	{
		super(commonGraph, chartViewDefn, cubeDataModel);
	}

	@Override
	protected void initDataSource() throws BISvsException
	{
		// Stacked and 100% stacked charts read through the stacked adapter, so every later lookup
		// on m_dataSource depends on this choice.
		if (ChartUtils.isChartStacked(m_type, m_subType) || ChartUtils.isChartHundredPctStacked(m_subType))
			m_dataSource = new StackedBarAreaDataModelAdapter(m_cubeDataModel);
		else
			super.initDataSource();
	}
	
	@Override
	protected void setDefaultAxisTitles() throws BISvsException
	{	
		super.setDefaultAxisTitles();
		
		ChartSelections chartSelection = m_cvDefn.getSelections();
		// With no selections or no categories, only the base axis titles are set and the category
		// title is left alone.
		if (ChartUtils.isNull(chartSelection) || ChartUtils.isNull(chartSelection.getCategories()))
			return;
		
		setDefaultCategoryAxisTitle();
	}
	
	protected void setDefaultCategoryAxisTitle() throws BISvsException
	{
		setDefaultAxisTitle(getCategoryAxisName(), getAxisTitleObj(ChartFormatSpec.AxisFormat.AxisType.X), ChartTitle.TitleType.X_TITLE);
	}
	
	protected String getCategoryAxisName() throws BISvsException
	{
		StringBuilder sCategAxisName = new StringBuilder();
		EdgeType edgeTypeM = m_dataSource.getMeasureEdgeType();
		EdgeType edgeTypeG = getGroupByEdge();
		
		// Without a group-by edge the category axis name is empty.
		if (!m_cubeDataModel.hasEdge(edgeTypeG))
			return sCategAxisName.toString();
		
		//get the groupby edge
		Edge groupByEdge = ((CubeDataModelBuilder)m_cubeDataModel).getEdge(edgeTypeG);
		
		// Go through all visible layers of the group by edge
		for (int nLayerIndex = 0, numLayers = groupByEdge.getLayerCount(); nLayerIndex < numLayers; nLayerIndex++)
		{
			// Hidden layers and layers with no display name are skipped, so only visible named
			// layers are joined with ", ".
			if (m_dataSource.isLayerHidden(edgeTypeG, nLayerIndex))
				continue;
			
			Layer layer = groupByEdge.getLayer(nLayerIndex);
			Object objCategAxisName = layer.getPropValue(Layer.LayerProperty.LAYER_DISPLAYNAME);
			
			if (ChartUtils.isNull(objCategAxisName))
				continue;
			
			//add a comma, if there are more than one layers that need to be displayed
			if (sCategAxisName.length() > 0)
				sCategAxisName.append(", ");
			sCategAxisName.append(objCategAxisName);
		}
		
		// The default title is appended with no separator when measure labels sit on the group-by
		// edge.
		if (isMeasureLabelsInGroupBy(edgeTypeM))
			sCategAxisName.append(getDefaultTitle());
		
		return sCategAxisName.toString();
	}
	
	// Calculate the sum of the Groups
	protected double getGroupSum(int group)
	{
		// Sums one group over every row-edge element. With no row edge the result is 0.
		double sum = 0;
		
		EdgeType edge;
		int baseRow = 0;
		edge = EdgeType.ROW_EDGE;
		
		// First look for a Row Edge
		if (m_cubeDataModel.hasEdge(edge))
		{
			// OK now get the number of edge elements.
			int numElems = m_cubeDataModel.getEdgeExtent(edge);
			
			// Loop on all row elements, summing up the values in the group.
			for (int i = 0; i < numElems; i++)
			{
				Object value = m_cubeDataModel.getValue(EdgeType.DATA_EDGE,
											 baseRow + i, group);
				
				if (!ChartUtils.isNull(value))
				{
					try
					{
						// Values that do not parse as numbers add nothing, so the values 3, "n/a"
						// and 4.5 give a sum of 7.5.
						sum += Double.parseDouble(value.toString());
					}
					catch (NumberFormatException e)
					{	
						sum += 0;
					}
				}
			}
		}
		
		return sum;
	}
	
	@Override
	protected CustomDVTToolTipCallback getTooltipCallBack()
	{
		final ChartFormatSpec.CanvasFormat canvasFormat = ChartUtils.isNull(m_cvDefn.getFormat()) ? null : m_cvDefn.getFormat().getCanvasFormat();
		final ChartFormatSpec.DataLabels dataLabelsSpec = ChartUtils.isNull(canvasFormat) ? null : canvasFormat.dataLabels;
		
		// For 100% Stacked Charts 
		if ( ChartUtils.isChartHundredPctStacked( m_subType ) )
		{
			// 100% stacked tooltips need the real totals of each group so they can show actual
			// values next to percentages.
			HundredPctStackedTooltipCallback hundredPctCallback = new HundredPctStackedTooltipCallback(m_dataSource, m_locale, dataLabelsSpec);
			
			// Get Actual Sum of the Groups
			final int iNumGroups = getGroupCount();
			double group_sum[]   = new double[iNumGroups];
			
			// Go through each Group and find out its Sum. 
			for (int grpIdx = 0; grpIdx < iNumGroups; grpIdx++)
				group_sum[grpIdx] = getGroupSum(grpIdx);
			
			hundredPctCallback.setGroupSum( group_sum );
			
			return hundredPctCallback;
		}
		
		return super.getTooltipCallBack();
	}	

	@Override
	protected void setMarkerTextCallbackForDataLabels() throws BISvsException
	{
		final ChartFormatSpec.DataLabels dataLabelsSpec = m_cvDefn.getFormat().getCanvasFormat().dataLabels;
		
		switch (m_subType)
		{
			case HUNDRED_PCT_STACKED:
			case HORIZONTAL_HUNDRED_PCT_STACKED:
			    // The VALUE option keeps raw-value labels. Any other option switches the marker
			    // text format to a percentage style instead.
			    if ( dataLabelsSpec.valueAs == ChartFormatSpec.DataLabels.DataLabelsValueAs.VALUE )
					m_graph.setCustomMarkerTextCallback(new CustomDVTMarkerTextCallback( m_type, m_dataSource ));
			    else
				{
					_setDataFormatForPercentageDataLabels();
					
					// The callback is created but not set into the graph
					CustomDVTMarkerTextCallback customCallback = new CustomDVTMarkerTextCallback( m_type, m_dataSource );
				}
				break;
			default:
				m_graph.setCustomMarkerTextCallback(new CustomDVTMarkerTextCallback( m_type, m_dataSource ));
		}
	}
	
	private void _setDataFormatForPercentageDataLabels() throws BISvsException
	{
		// Format index 1 of the marker text is the one changed to a percentage style.
		final ViewFormat vfmt = m_graph.getMarkerText().getViewFormat(1);

		// Set the Value Format to Percentage Style, since that is what is desired
		// for 100 % Stacked Charts		
		ChartUtils.setDataFormatForPercentageDataLabels(m_cubeDataModel, vfmt);
	}

	@Override
	protected void overrideChartDefaults()
	{
		// If Data Labels are visible and should be centered, place them in the center
		if (m_bDataLabelsVisible && m_bCenterAlignDataLabels)
		{
			// Place 4 is used for centered data labels. The font color is then overridden because
			// the labels sit on top of the filled area.
			m_graph.getMarkerText().setMarkerTextPlace( 4 );
			overrideMarkerTextDefaultColor();
		}
	}

	protected void overrideMarkerTextDefaultColor() 
	{
		m_graph.getMarkerText().getGraphFont().setGraphFontColor( MARKER_TEXT_COLOR_DEFAULT_OVERRIDE );
	}

}
