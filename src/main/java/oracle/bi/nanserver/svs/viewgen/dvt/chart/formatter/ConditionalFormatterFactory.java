/*
 * Chooses a conditional formatter class from a chart type and constructs it with the graph, cube
 * data model and data-model adapter passed in, always in that order.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.AreaChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.BarChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.BaseChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.BubbleChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.LineBarChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.LineChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.ParetoChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.PieChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.RadarChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.ScatterChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.WaterfallChartConditionalFormatter;
import oracle.dss.graph.CommonGraph;

/**
 * It is abstract and has only a static method, so it cannot be instantiated directly, and it is
 * visible only inside its package.
 */
abstract class ConditionalFormatterFactory
{

    /**
     * Returns a new formatter on every call and caches nothing, so the caller owns the instance.
     * Unlike the positional factory, it takes no chart subtype and no sparse-data flag.
     */
    public static BaseChartConditionalFormatter getFormatter(ChartDisplay.ChartType type, CommonGraph graphProvider,
        CubeDataModel vdm, BaseDVTCubeDataModelAdapter dataSource)
    {
        // A switch on a null enum throws NullPointerException, so type must be set.
        switch (type)
        {
          case BAR:
              return new BarChartConditionalFormatter(graphProvider, vdm, dataSource);
          case AREA:
              return new AreaChartConditionalFormatter(graphProvider, vdm, dataSource);
          // Time-series line charts share the plain line formatter.
          case LINE:
          case LINE_TIME_SERIES:
              return new LineChartConditionalFormatter(graphProvider, vdm, dataSource);
          case LINE_BAR:
              return new LineBarChartConditionalFormatter(graphProvider, vdm, dataSource);
          case PIE:
              return new PieChartConditionalFormatter(graphProvider, vdm, dataSource);
          case BUBBLE:
              return new BubbleChartConditionalFormatter(graphProvider, vdm, dataSource);
          case SCATTER:
              return new ScatterChartConditionalFormatter(graphProvider, vdm, dataSource);
          case RADAR:
              return new RadarChartConditionalFormatter(graphProvider, vdm, dataSource);
          case PARETO:
              return new ParetoChartConditionalFormatter(graphProvider, vdm, dataSource);
          // WATERFALL has its own conditional formatter here, while the positional factory sends
          // it to the base formatter.
          case WATERFALL:
              return new WaterfallChartConditionalFormatter(graphProvider, vdm, dataSource);
          // Any other chart type gets the base formatter rather than an error, so a new ChartType
          // value is formatted generically until it gets its own case here.
          default:
              return new BaseChartConditionalFormatter(graphProvider, vdm, dataSource);
        }

    }

}
