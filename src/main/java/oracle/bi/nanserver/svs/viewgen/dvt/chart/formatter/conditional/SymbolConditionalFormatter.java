package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import java.awt.Color;

import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Conditional formatter that applies symbol and symbol color formats.
 */
public class SymbolConditionalFormatter extends BaseChartConditionalFormatter
{


  /**
   * Passes the graph, model and adapter unchanged to the base formatter.
   */
  public SymbolConditionalFormatter(final  CommonGraph graph, final CubeDataModel cubeDataModel, final BaseDVTCubeDataModelAdapter dataSource)
  {
    super(graph, cubeDataModel, dataSource);
  }

  /**
   * Retrieves visual properties for SeriesFormat.color, color', etc.
   *
   * @param visFormat
   * @return
   */
  @Override
  protected BaseSeriesFormatter.VisualPropertySetBase getVisualPropertySet(final ChartFormatSpec.VisualFormat visFormat)
  {
    // use base for member properties
    BaseSeriesFormatter.VisualPropertySetBase baseVisPropertySet = super.getVisualPropertySet(visFormat);

    String symbol = null;
    Color symbolColor = null;
    // Null symbol visual, symbol or color each leave the matching field null rather than failing.
    if (visFormat.symbolVisual != null)
    {
      if (visFormat.symbolVisual.symbol != null)
        symbol = visFormat.symbolVisual.symbol.toString();
      if (visFormat.symbolVisual.symbolColor != null)
        symbolColor = Color.decode(visFormat.symbolVisual.symbolColor.toString());
    }

    // Callers below cast to this type, so it must stay the return type of this method for any
    // subclass that uses those overrides.
    SymbolVisualPropertySet bunvPropertySet = new SymbolVisualPropertySet();

    // apply back any values retrieved from base.
    bunvPropertySet.color = baseVisPropertySet.color;

    // populate symbol visual properties
    bunvPropertySet.symbol = symbol;
    bunvPropertySet.symbolColor = symbolColor;


    return bunvPropertySet;
  }

  /**
   * Sets the graph style's fill color, marker etc.. given visual property set.
   *  Uses super.setGraphStyleFromVisPropSetNumericCase and adds more attributes
   */
  protected void setGraphStyleFromVisPropSetNumericCase(final GraphStyle graphStyle, final BaseSeriesFormatter.VisualPropertySetBase pvs, final ChartUtils.Point point)
  {
    // The base style is applied first so the symbol color below overrides its fill color.
    super.setGraphStyleFromVisPropSetNumericCase(graphStyle, pvs, point);

    SymbolVisualPropertySet symbolPVS = (SymbolVisualPropertySet) pvs;

    // we only do this for symbol
    if (!ChartUtils.isNull(symbolPVS.symbolColor))
    {
      graphStyle.setFillColor(symbolPVS.symbolColor);
    }

    // set the marker shape before making the marker visible
    if (!ChartUtils.isNull(symbolPVS.symbol))
    {
      int markerShape = ChartUtils.getMarkerShape(symbolPVS.symbol);

      // -999 from getMarkerShape leaves the existing shape; visibility is still switched on.
      if (markerShape != -999)
        graphStyle.setMarkerShape(markerShape);

      graphStyle.setMarkerVisible(true);

      // set flag to true.
      m_bDisplayMarker = true;

      // we've used the symbol on the graphStyle. so set flag to false.
      m_bSymbolDisplayInLegend = false;
    }


  }



  /**
   * Sets the graph style's fill color, marker etc.. given visual property set.
   *  Uses super.setGraphStyleFromVisPropSetCategoryCase and adds more attributes
   */
  protected void setGraphStyleFromVisPropSetCategoryCase(final GraphStyle graphStyle, final BaseSeriesFormatter.VisualPropertySetBase pvs)
  {
    // Same symbol handling as the numeric case, after the base category styling.
    super.setGraphStyleFromVisPropSetCategoryCase(graphStyle, pvs);

    SymbolVisualPropertySet symbolPVS = (SymbolVisualPropertySet) pvs;

    // we only do this for symbol
    if (!ChartUtils.isNull(symbolPVS.symbolColor))
    {
      graphStyle.setFillColor(symbolPVS.symbolColor);
    }

    // set the marker shape before making the marker visible
    if (!ChartUtils.isNull(symbolPVS.symbol))
    {
      int markerShape = ChartUtils.getMarkerShape(symbolPVS.symbol);

      if (markerShape != -999)
        graphStyle.setMarkerShape(markerShape);

      graphStyle.setMarkerVisible(true);

      // set flag to true.
      m_bDisplayMarker = true;

      // we've used the symbol on the graphStyle. so set flag to false. non-null
      m_bSymbolDisplayInLegend = false;
    }
  }




  /**
   * Sets color, marker color and marker shape on the series at the given index.
   *
   * @param idx
   * @param pvs
   * @throws SeriesOutOfRangeException
   */
  protected void setPositionalFormatForCalcFormula(int idx, BaseSeriesFormatter.VisualPropertySetBase pvs) throws SeriesOutOfRangeException {

    SymbolVisualPropertySet pieSymbolVisSet = (SymbolVisualPropertySet) pvs;

    // Both the series color and the marker color take the symbol color, even when it is null.
    m_graph.getSeries().setColor(pieSymbolVisSet.symbolColor, idx);
    m_graph.getSeries().setMarkerColor(pieSymbolVisSet.symbolColor, idx);

    // A null symbol is passed through unchanged; only -999 skips setting the shape.
    int markerShape = ChartUtils.getMarkerShape(pieSymbolVisSet.symbol);

    if (markerShape != -999)
      m_graph.getSeries().setMarkerShape(markerShape, idx);

    // set flag to true.
    m_bDisplayMarker = true;

  }


  // package private class for symbol
  static class SymbolVisualPropertySet extends BaseSeriesFormatter.VisualPropertySetBase {
    public String symbol;
    public Color symbolColor;
  }



}
