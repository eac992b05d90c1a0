/*
 * Chooses a positional formatter class from a chart type and constructs it with the graph, chart
 * subtype, cube data model and data-model adapter, plus a sparse-data flag for some types.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.AreaChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.BarChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.BaseChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.BubbleChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.LineBarChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.LineChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.ParetoChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.PieChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.RadarChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.ScatterChartPositionalFormatter;
import oracle.dss.graph.CommonGraph;

/**
 * It is abstract and has only a static method, so it cannot be instantiated directly, and it is
 * visible only within its package.
 */
abstract class PositionalFormatterFactory
{


    /**
     * Maps a chart type and subtype to a positional formatter. sparseData is passed only to the
     * line, line-bar, scatter, radar and Pareto formatters.
     */
    public static BaseChartPositionalFormatter getFormatter(ChartDisplay.ChartType type, ChartDisplay.ChartSubType subType,
                                                            CommonGraph graphProvider, CubeDataModel vdm,
                                                            BaseDVTCubeDataModelAdapter dataSource, boolean sparseData)
    {
        // A null type makes the switch throw NullPointerException. Each call constructs a new
        // formatter; none is cached or shared.
        switch (type)
        {
          // Every branch forwards subType as given; the factory itself never inspects it.
          case BAR:
              return new BarChartPositionalFormatter(graphProvider, subType, vdm, dataSource);
          case AREA:
              return new AreaChartPositionalFormatter(graphProvider, subType, vdm, dataSource);
          // Time-series line charts use the same formatter as plain line charts.
          case LINE:
          case LINE_TIME_SERIES:
              return new LineChartPositionalFormatter(graphProvider, subType, vdm, dataSource, sparseData);
          case LINE_BAR:
              return new LineBarChartPositionalFormatter(graphProvider, subType, vdm, dataSource, sparseData);
          case PIE:
              return new PieChartPositionalFormatter(graphProvider, subType, vdm, dataSource);
          case BUBBLE:
              // Bubble charts take no sparseData, unlike scatter charts just below.
              return new BubbleChartPositionalFormatter(graphProvider, subType, vdm, dataSource);
          case SCATTER:
              return new ScatterChartPositionalFormatter(graphProvider, subType, vdm, dataSource, sparseData);
          case RADAR:
              return new RadarChartPositionalFormatter(graphProvider, subType, vdm, dataSource, sparseData);
          case PARETO:
              return new ParetoChartPositionalFormatter(graphProvider, subType, vdm, dataSource, sparseData);
          // Any type without a case, WATERFALL included, falls back to the base formatter, which
          // receives no sparseData. A WATERFALL chart therefore gets conditional formatting from
          // its own class but positional formatting from this base class.
          default:
              return new BaseChartPositionalFormatter(graphProvider, subType, vdm, dataSource);
        }

    }

}
