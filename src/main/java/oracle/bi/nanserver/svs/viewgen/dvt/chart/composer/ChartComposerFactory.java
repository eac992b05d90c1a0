package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;

/**
 * This component will act as a factory that instantiates (based different 
 * BI chart types) and returns a particular composer that implements BaseChartComposer interface
 */

public abstract class ChartComposerFactory
{
	/**
	 * This method instantiates a particular chart composer based on the chart type and returns it.
	 * @param commonGraph The Common Graph instance to be used for creating the DVT Graph for the chart.
	 * @param chartViewDefn The chart definition object that contains all the properties of the chart.
	 * @param cubeDataModel The cube data model for the chart. The chart retrieves all the data required 
	 * for plotting the chart from this cube data model. 
	 * @param scatterNoDataErrorText The no data error text set for Scatter charts.
	 * @return The composer built for the supplied chart composer
	 * @throws BISvsException Throws an exception if any error occurs during the chart composer creation.
	 */
	public static BaseChartComposer getChartComposer(CommonGraph commonGraph, BaseGraphViewDefn chartViewDefn, CubeDataModel cubeDataModel, String defaultNoDataErrorText, String scatterNoDataErrorText, String bubbleNoDataErrorText, String assertionBasedMetadata[]) throws BISvsException
	{
		BaseChartComposer chartComposer = null;
		ChartDisplay chartDisplay = chartViewDefn.getChartDisplay();
		// A missing display element or chart type is an error, not a default.
		if (ChartUtils.isNull(chartDisplay))
			throw new BISvsException("No display element present in the chart view defn");
		
		ChartDisplay.ChartType chartType = chartDisplay.getType();
		if (ChartUtils.isNull(chartType))
			throw new BISvsException("No chart type present in the display element");
		
		// Funnel charts get no No Data Error Text
		if (chartViewDefn.getType() == MetadataObjDefn.Type.DVT_FUNNEL_VIEW && chartType == ChartDisplay.ChartType.FUNNEL)
			return new FunnelChartComposer(commonGraph, chartViewDefn, cubeDataModel);	    
		else if (chartType == ChartDisplay.ChartType.AREA)
			chartComposer = new AreaChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.BAR)			
			chartComposer = new BarChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.LINE)
			chartComposer = new LineChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.LINE_TIME_SERIES)
			chartComposer = new LineTimeSeriesChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.LINE_BAR)
			chartComposer = new LineBarChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.PIE)
			chartComposer = new PieChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.BUBBLE)
			chartComposer = new BubbleChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.SCATTER)
			chartComposer = new ScatterChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.RADAR)
			chartComposer = new RadarChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.PARETO)
			chartComposer = new ParetoChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.QUADRANT)
			chartComposer = new QuadrantChartComposer(commonGraph, chartViewDefn, cubeDataModel);
		else if (chartType == ChartDisplay.ChartType.WATERFALL)
			chartComposer = new WaterfallChartComposer(commonGraph, chartViewDefn, cubeDataModel,assertionBasedMetadata);
		else
			throw new BISvsException("Unsupported Chart Type: "+ chartType);
		
		
		// If the ChartType = Bubble set the Bubble No Data Error Text
		if ( chartType == ChartDisplay.ChartType.BUBBLE )
		    chartComposer.setNoDataErrorText( bubbleNoDataErrorText );
		// If the ChartType = Scatter set the Scatter No Data Error Text
		else if ( chartType == ChartDisplay.ChartType.SCATTER )
			chartComposer.setNoDataErrorText( scatterNoDataErrorText );
		// All other Chart Types. use the Default No Data Error Text 
		else
		    chartComposer.setNoDataErrorText(defaultNoDataErrorText);			
		return chartComposer;
	}
	
	
}
