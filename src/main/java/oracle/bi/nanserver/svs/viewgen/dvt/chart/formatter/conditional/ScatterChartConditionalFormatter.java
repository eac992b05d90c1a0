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
 * Conditional formatter for scatter charts.
 */
public class ScatterChartConditionalFormatter extends XYChartConditionalFormatter
{


  public ScatterChartConditionalFormatter(final  CommonGraph graph, final CubeDataModel cubeDataModel, final BaseDVTCubeDataModelAdapter dataSource)
  {
    super(graph, cubeDataModel, dataSource);
  }


  /**
   * Overridden from XYChartConditionalFormatter
   *
   * @param rawMeasure
   * @return
   */
  @Override
  protected Object createMeasureName(final Object rawMeasure) {

    Object measureName = null;

    // Splits on a comma plus any following whitespace, so "a, b,c" gives three tokens "a", "b",
    // "c".
    String[] tokens = rawMeasure.toString().split(",(\\s)*");

    final int maxTokens = tokens.length;

    // With more than two tokens only the last two are kept and rejoined, e.g. "x, y, Sales, 2010"
    // becomes "Sales, 2010"; two or fewer tokens return the raw value unchanged, not a string.
    if (maxTokens > 2) {
      // keep only the last two tokens
      measureName = tokens[maxTokens - 2] + ", " + tokens[maxTokens - 1];
    }
    else {
      // default to qualified name
      measureName = rawMeasure;
    }

    return measureName;

  }

  /**
   * Retrieves visual properties for SeriesFormat.color, color', etc.
   *
   * @param visFormat
   * @return
   */
  @Override
  protected BaseSeriesFormatter.VisualPropertySetBase getVisualPropertySet(ChartFormatSpec.VisualFormat visFormat)
  {
    // use base for member properties
    BaseSeriesFormatter.VisualPropertySetBase baseVisPropertySet = super.getVisualPropertySet(visFormat);


    // Both symbol values stay null when the format has no symbol visual, and the null checks later
    // in this class then skip the marker changes.
    String symbol = null;
    Color symbolColor = null;
    if (visFormat.symbolVisual != null)
    {
      if (visFormat.symbolVisual.symbol != null)
        symbol = visFormat.symbolVisual.symbol.toString();
      if (visFormat.symbolVisual.symbolColor != null)
        symbolColor = Color.decode(visFormat.symbolVisual.symbolColor.toString());
    }

    // The returned set is always a SymbolVisualPropertySet; the overrides below cast their pvs
    // argument to it, so those overrides rely on this method having produced it.
    SymbolConditionalFormatter.SymbolVisualPropertySet bunvPropertySet = new SymbolConditionalFormatter.SymbolVisualPropertySet();

    // apply back any values retrieved from base.
    bunvPropertySet.color = baseVisPropertySet.color;

    // populate symbol visual properties
    bunvPropertySet.symbol = symbol;
    bunvPropertySet.symbolColor = symbolColor;


    return bunvPropertySet;
  }

  /**
   * Sets the graph style's fill color, marker etc.. given visual property set for the scatter chart.
   *  Uses super.setGraphStyleFromVisPropSetNumericCase and adds more attributes
   */
  protected void setGraphStyleFromVisPropSetNumericCase(final GraphStyle graphStyle, final BaseSeriesFormatter.VisualPropertySetBase pvs, final ChartUtils.Point point)
  {
    super.setGraphStyleFromVisPropSetNumericCase(graphStyle, pvs, point);

    // The cast throws ClassCastException if pvs did not come from getVisualPropertySet in this
    // class or SymbolConditionalFormatter.
    SymbolConditionalFormatter.SymbolVisualPropertySet symbolPVS = (SymbolConditionalFormatter.SymbolVisualPropertySet) pvs;

    // set marker color to symbol color
    if (!ChartUtils.isNull(symbolPVS.symbolColor))
    {
      graphStyle.setFillColor(symbolPVS.symbolColor);
    }

    if (!ChartUtils.isNull(symbolPVS.symbol))
    {
      // set the marker shape before making the marker visible
      int markerShape = ChartUtils.getMarkerShape(symbolPVS.symbol);

      // A result of -999 from getMarkerShape leaves the current shape in place, but the marker is
      // still made visible below.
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
   * Sets the graph style's fill color and marker properties given visual property set for the scatter chart.
   * @param graphStyle
   * @param pvs
   */
  protected void setXYGraphStyleFromVisualPropertySet(final GraphStyle graphStyle, final BaseSeriesFormatter.VisualPropertySetBase pvs)
  {
    // Unlike the numeric case, no super call is made here; the rule code in
    // XYChartConditionalFormatter sets the base fill color before calling this.
    SymbolConditionalFormatter.SymbolVisualPropertySet symbolPVS = (SymbolConditionalFormatter.SymbolVisualPropertySet) pvs;

    // set marker color to symbol color
    if (!ChartUtils.isNull(symbolPVS.symbolColor))
    {
      graphStyle.setFillColor(symbolPVS.symbolColor);
    }

    if (!ChartUtils.isNull(symbolPVS.symbol))
    {
      // set the marker shape before making the marker visible
      int markerShape = ChartUtils.getMarkerShape(symbolPVS.symbol);

      if (markerShape != -999)
        graphStyle.setMarkerShape(markerShape);

      graphStyle.setMarkerVisible(true);

      m_bDisplayMarker = true;

      // we've used the symbol on the graphStyle. so set flag to false. non-null
      m_bSymbolDisplayInLegend = false;
    }

  }

  /**
   * Sets visual properties on a point on the graph.
   * @param idx
   * @param pvs
   * @throws SeriesOutOfRangeException
   */
  protected void setPositionalFormatForCalcFormula(final int idx, BaseSeriesFormatter.VisualPropertySetBase pvs) throws SeriesOutOfRangeException {

    SymbolConditionalFormatter.SymbolVisualPropertySet symbolVisSet = (SymbolConditionalFormatter.SymbolVisualPropertySet) pvs;

    // Marker color and shape are set even when the symbol values are null; a null symbol is passed
    // straight to getMarkerShape.
    m_graph.getSeries().setMarkerColor(symbolVisSet.symbolColor, idx);

    int markerShape = ChartUtils.getMarkerShape(symbolVisSet.symbol);

    if (markerShape != -999)
      m_graph.getSeries().setMarkerShape(markerShape, idx);

    // set flag to true.
    m_bDisplayMarker = true;


  }

}
