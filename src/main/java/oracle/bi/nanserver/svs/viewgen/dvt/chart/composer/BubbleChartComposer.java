package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BubbleDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphConstants;

/**
 * Class that provides instance methods to setup dvt graph component 
 * for creating a  bubble chart.
 * This creates an instance of data provider for bubble charts and 
 * also sets up the default properties required to create a bubble chart.
 *  
 */
public class BubbleChartComposer extends XYChartComposer 
{
	public BubbleChartComposer()
        { }
	
	public BubbleChartComposer(CommonGraph commonGraph, BaseGraphViewDefn chartViewDefn, CubeDataModel cubeDataModel) throws BISvsException
	{
		super(commonGraph, chartViewDefn, cubeDataModel);
	}
	
	@Override
	protected void initDataSource()  throws BISvsException
	{
		// The bubble adapter takes the measure columns from the selections, so the selections must
		// not be null.
		m_dataSource = new BubbleDataModelAdapter(m_cubeDataModel, m_cvDefn.getSelections().getMeasureColumns());
	}
	
	@Override
	protected void setChartSpecificProperties() throws BISvsException
	{
		super.setChartSpecificProperties();
		
		// The graph type is set after the parent's properties, so it replaces any type the parent
		// set.
		m_graph.setGraphType(89);

		if (ChartUtils.isNull(m_cvDefn.getChartDisplay().getStyle()))
			return;
		
		// A bubblePercentSize of -1 means no percentage was given. Any other value switches bubble
		// sizing to relative.
		if (m_cvDefn.getChartDisplay().getStyle().bubblePercentSize != -1)		
			m_graph.setBubbleMarkerSizing(GraphConstants.BubbleMarkerSizing.RELATIVE);
	}
	
	@Override
    protected boolean isLegendVisibleByDefault(int numOfRows, int numOfCols) 
	{
		// The legend is hidden only when there are at most 3 rows and at most 1 column. For
		// example, 3 rows and 1 column hide it, while 4 rows show it.
		if (!(numOfRows <= 3 && numOfCols <= 1))
			return true;

		return false;
    }
	
	@Override
    protected CustomDVTToolTipCallback getTooltipCallBack() 
	{
	    // Uses the plain tooltip callback, so the 100% stacked tooltips from BLAChartComposer
	    // never apply to bubbles.
	    return new CustomDVTToolTipCallback(m_dataSource, m_locale);
    }
	
	@Override
	protected void setSkipLabelsForOrdinalAxis(boolean bSkipLabels)
	{	
		// NOOP for Bubble Charts
	}
}
