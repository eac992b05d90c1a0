/*
 * Formats pie chart series. getVisualPropertySet turns a visual format into a PieVisualPropertySet
 * that carries the base color plus an explode flag taken from the pie visual. setSeriesProperties
 * then applies the inherited series settings and explodes the wedge when that flag is set. The
 * property set passed to setSeriesProperties must come from this class's getVisualPropertySet,
 * because it is cast to PieVisualPropertySet there.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Series;
import oracle.dss.util.SeriesOutOfRangeException;

public class PieChartPositionalFormatter extends BaseChartPositionalFormatter
{
  // ------------------------------------------------------------------------------
  //  Public methods
  // ------------------------------------------------------------------------------
  public PieChartPositionalFormatter(
  CommonGraph               graph,
  ChartDisplay.ChartSubType              chartSubType,
  CubeDataModel             cubeDataModel,
  BaseDVTCubeDataModelAdapter      dvtCubeDataModelAdapter)
  {
    super(graph, chartSubType, cubeDataModel, dvtCubeDataModelAdapter);
  }

  // ------------------------------------------------------------------------------
  //  Protected methods
  // ------------------------------------------------------------------------------
  // Overridden to handle pie chart specific properties.
  protected BaseSeriesFormatter.VisualPropertySetBase getVisualPropertySet(ChartFormatSpec.VisualFormat visualFormat)
  {
      // Only the color is copied from the base result; any other field the base set may hold does
      // not reach the pie set.
      BaseSeriesFormatter.VisualPropertySetBase baseVisualPropertySet = super.getVisualPropertySet(visualFormat);
      PieVisualPropertySet visualPropertySet = new PieVisualPropertySet();

      visualPropertySet.color = baseVisualPropertySet.color;

      // With no pie visual, explodeWedge keeps Java's default of false, so the series is never
      // exploded.
      if (!ChartUtils.isNull(visualFormat.pieVisual))
          visualPropertySet.explodeWedge  = visualFormat.pieVisual.explodeWedge;

      return visualPropertySet;
  }

  // Overridden to handle pie chart series formatting.
  protected void setSeriesProperties(
  BaseSeriesFormatter.VisualPropertySetBase visualPropertySet,
  int                 iSeriesIndex)
  throws SeriesOutOfRangeException
  {
    // Inherited settings go first; the cast below throws ClassCastException for a property set
    // built by another formatter.
    super.setSeriesProperties(visualPropertySet, iSeriesIndex);

    PieVisualPropertySet  pieVisualPropertySet  = (PieVisualPropertySet)visualPropertySet;
    Series                series                = m_graph.getSeries();

    // Only flagged series are touched; an unflagged series is left as the graph already has it
    // rather than being reset.
    if (pieVisualPropertySet.explodeWedge)
        series.setPieSliceExplode(100, iSeriesIndex);
  }

  // ------------------------------------------------------------------------------
  //  Nested classes
  // ------------------------------------------------------------------------------
  static class PieVisualPropertySet extends BaseSeriesFormatter.VisualPropertySetBase
  {
    /**
     * Set from visualFormat.pieVisual.explodeWedge, and false when no pie visual is present.
     */
    public boolean explodeWedge;
  }
}
