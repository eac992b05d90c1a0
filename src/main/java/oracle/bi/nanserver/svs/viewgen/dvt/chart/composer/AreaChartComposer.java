package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;

/**
 * Sets up all/common properties required for creating an Area chart
 */
public class AreaChartComposer extends BLAChartComposer
{
	public AreaChartComposer()
	{
	}
	
	public AreaChartComposer(CommonGraph commonGraph, BaseGraphViewDefn chartViewDefn, CubeDataModel cubeDataModel) throws BISvsException
	{
		super(commonGraph, chartViewDefn, cubeDataModel);
	}

	@Override
	protected void setChartSpecificProperties() throws BISvsException 
	{
		// Without a subtype no graph type, fill style or color reversal is applied, so the DVT
		// defaults stay in effect.
		if (ChartUtils.isNull(m_subType))
			return;
		
		//set GraphType
		switch (m_subType)
		{
			case HUNDRED_PCT_STACKED:
				m_graph.setGraphType(35);
				break;
			//SIMPLE & STACKED
			default:
				// Any subtype other than 100% stacked, including simple and stacked, gets the same
				// graph type.
				m_graph.setGraphType(32);
		}
		
		//set Fill Style property
		ChartUtils.setFillStyleProperties(m_graph, m_cvDefn);
		
		// Reverse the colors, so they start with the 1st series plotted, instead
		// of the last. 
		if (ChartUtils.isChartStacked(m_type, m_subType) || ChartUtils.isChartHundredPctStacked(m_subType))
			_reverseSeriesColors();
	}
	
	private void _reverseSeriesColors() throws BISvsException
	{
		// Reverses the whole series range, from index 0 to the last series.
		reverseDVTSeriesColors(0, getSeriesCount()-1);
	}

	@Override
	protected void setSeriesFormatPropertiesAndRuleBundle() throws BISvsException
	{
		// Series formatting runs first, then markers for disjoint points, and the rule bundle is
		// set up last.
		processSeriesFormatProperties();
		setMarkersForDisjointPoints();
		setupGraphRuleBundle();
	}
}
