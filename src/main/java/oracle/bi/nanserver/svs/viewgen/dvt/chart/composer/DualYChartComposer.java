package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.BaseMajorTick;
import oracle.dss.graph.BaseMinorTick;
import oracle.dss.graph.CommonGraph;

/**
 * Sets up all common properties required for creating any variation of chart drawn on two axes.
 */


public abstract class DualYChartComposer extends BLAChartComposer
{
	// Data Structure that holds all the "Gridlines" and "Minor Tick" information
	// Associated with a particular Graph on the Axes Intersections
	protected static class BIDualYGraphGridlines extends BIGraphGridlines
	{
		/**
		 * These add the secondary horizontal axis ticks and their grid line attributes to the base
		 * grid line set.
		 */
		protected BaseMajorTick h2Major;
		protected BaseMinorTick h2Minor;
		protected GridLineAttributes h2MajorAttrs, h2MinorAttrs;
	}	
	
	public DualYChartComposer()
	{
	}

	public DualYChartComposer(CommonGraph commonGraph, BaseGraphViewDefn chartViewDefn, CubeDataModel cubeDataModel) throws BISvsException
	{
		super(commonGraph, chartViewDefn, cubeDataModel);
	}	

	@Override
	protected void setDefaultAxisLimitsForSync()
	{
		// The base limits are synced first, and Y2 is added only when the graph has a Y2 axis.
		super.setDefaultAxisLimitsForSync();
		if (! ChartUtils.isNull(m_graph.getY2Axis()))
			setAxisLimitsForSync(ChartFormatSpec.AxisFormat.AxisType.Y2);
	}

}
