/*
 * Formats area chart series conditionally. It reuses the symbol formatting of its superclass and
 * then adds two things. In both the numeric and the category case, it sets the fill color from the
 * symbol color when one is given. It also turns markers on and records this in m_bDisplayMarker.
 * Symbols are never shown in the legend for this chart type.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.managers.GraphStyle;

public class AreaChartConditionalFormatter extends SymbolConditionalFormatter
{
  /**
   * constructor.
   *
   * @param graph Common Graph associated with this.
   * @param dataSource the CubeDataModel to work with.
   * @param dvtDataModelAdapter the data model to work on. It provides positions
   * of column headers etc.
   */
  public AreaChartConditionalFormatter(CommonGraph graph, CubeDataModel dataSource,
                                       BaseDVTCubeDataModelAdapter dvtDataModelAdapter) 
  {
    super(graph, dataSource, dvtDataModelAdapter);
  }

  @Override
  public boolean isSymbolDisplayInLegend()
  {
    // Returns false no matter which rules were applied.
    return false;
  }

  @Override
  protected void setGraphStyleFromVisPropSetNumericCase(GraphStyle graphStyle,
               BaseSeriesFormatter.VisualPropertySetBase visualPropertySet, ChartUtils.Point point)
  {
    super.setGraphStyleFromVisPropSetNumericCase(graphStyle, visualPropertySet, point);
    // Assumes the property set built for this formatter is a SymbolVisualPropertySet; any other
    // type would throw ClassCastException.
    SymbolVisualPropertySet symbolVisualPropertySet = (SymbolVisualPropertySet)visualPropertySet; 
    if (!ChartUtils.isNull( symbolVisualPropertySet.symbolColor)) 
    {
      // Replaces the fill only when a symbol color is set; otherwise the style set by the
      // superclass stays.
      graphStyle.setFillColor(symbolVisualPropertySet.symbolColor);
    }
    // markers are always forced visible for area charts.
    graphStyle.setMarkerShape(-1);
    graphStyle.setMarkerVisible(true);
    // Records that a marker was made visible.
    m_bDisplayMarker = true;
  }

  @Override
  protected void setGraphStyleFromVisPropSetCategoryCase(GraphStyle graphStyle,
               BaseSeriesFormatter.VisualPropertySetBase visualPropertySet)
  {
    super.setGraphStyleFromVisPropSetCategoryCase(graphStyle, visualPropertySet);
    SymbolVisualPropertySet symbolVisualPropertySet = (SymbolVisualPropertySet)visualPropertySet; 
    if (!ChartUtils.isNull(symbolVisualPropertySet.symbolColor)) 
    {
      graphStyle.setFillColor(symbolVisualPropertySet.symbolColor);
    }
    // Same marker handling as in the numeric case.
    graphStyle.setMarkerShape(-1);
    graphStyle.setMarkerVisible(true);
    m_bDisplayMarker = true;
  }
  
}
