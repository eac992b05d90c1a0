package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.ParetoDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.format.DataFormat;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.datalabels.CustomDVTMarkerTextCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.ParetoTooltipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;

/**
 * Chart Composer Type that will compose the Pareto related Charts
 */
public class ParetoChartComposer extends DualYChartComposer
{
  /**
   * Number of decimal digits used for data labels when the labels have no number format.
   */
  private static final int DECIMAL_DIGITS = 2;
  
  /**
   * Empty Constructor for Reflection instantiation
   */
  public ParetoChartComposer()
  {
    super();
  }

  /**
   * Constructs the ParetoChartComposer.
   */
  public ParetoChartComposer(CommonGraph graph,  
                             BaseGraphViewDefn cvDefn,
                             CubeDataModel cubeDataModel)
    throws BISvsException
  {
    super(graph, cvDefn, cubeDataModel);
  }

  /**
   * Creates and populates the datasource object by typically using the Common
   * Cube DataModel.
   */
  protected void initDataSource() throws BISvsException
  {
    m_dataSource = new ParetoDataModelAdapter(m_cubeDataModel);
  }

  /**
   * Sets the Pareto graph type and the bar style and legend properties.
   */
  protected void setChartSpecificProperties()
    throws BISvsException
  {
    // The Pareto graph type is set directly and the parent's chart-specific setup is not called.
    m_graph.setGraphType(96);
    ChartUtils.setBarStyleProperties(m_graph, m_cvDefn);  

    // for Pareto, line/bar toggle should not be shown on the legend area
    m_graph.setMarkerShapeInLegend(0);
  }

  /**
   * The method will provide the custom marker text callback for data labels.
   * @throws oracle.bi.nanserver.fwk.exception.BISvsException in case errors occur during processing
   */
  protected void setMarkerTextCallbackForDataLabels() throws BISvsException {
    
    // The format and canvas format are not null-checked, so a definition missing either fails at
    // this line.
    ChartFormatSpec.DataLabels dLabels = m_cvDefn.getFormat().getCanvasFormat().dataLabels;
    CustomDVTMarkerTextCallback  markerTextCallback = new CustomDVTMarkerTextCallback(m_type, m_dataSource);

    NumberFormat nF = null;
    if (! ChartUtils.isNull(dLabels)) {
      DataFormat dF = dLabels.dataFormat;
      if (! ChartUtils.isNull(dF) && dF instanceof NumberFormat) {
        nF = (NumberFormat)dF;
      }
    }
    
    if (! ChartUtils.isNull(nF) ) {
      // Labels are computed against the absolute sum of the first series, using the number
      // format's maximum digits when the labels have one.
      markerTextCallback.setParetoProperties(_getSeriesSum (0), m_locale, nF.getMaxDigits());
    } else {
      markerTextCallback.setParetoProperties(_getSeriesSum (0), m_locale, DECIMAL_DIGITS);
    }
    
    m_graph.setCustomMarkerTextCallback(markerTextCallback);
  }  

  /**
   * Gives the sum of the absolute values of the given series.
   * @param idSeries
   * @return double
   */  
  private double _getSeriesSum (int idSeries) {
    
    double sum = 0.0;
    int iSeriesSize = 0;
    EdgeType edgeType = EdgeType.COLUMN_EDGE;
    // This value is never used; every column is summed.
    int colIndex = 1;
      
    // Valid Edge
    if (m_cubeDataModel.hasEdge(edgeType)) 
    {
      Object obj;
      iSeriesSize = m_cubeDataModel.getEdgeExtent(edgeType);

      for (int j = 0; j < iSeriesSize; j++) 
      {
        obj =  m_cubeDataModel.getValue(EdgeType.DATA_EDGE, idSeries, j);
        if (! ChartUtils.isNull(obj)) {
          // summing up the absolute values of measure members
          sum += Math.abs(Double.parseDouble(obj.toString()));
        }
      }
    }    
    return sum;
  }

  /**
   * In case of Pareto it has two y axes with both minor and major present 
   */
  protected BIGraphGridlines getBIGraphGridlines(
                                                 GridLineAttributes x1MajorGridlines, GridLineAttributes x1MinorGridlines, 
                                                 GridLineAttributes y1MajorGridlines, GridLineAttributes y1MinorGridlines)
  {
    BIDualYGraphGridlines graphGridlines = new BIDualYGraphGridlines();

    applyBIGraphGridlines(graphGridlines, x1MajorGridlines, x1MinorGridlines, 
                          y1MajorGridlines, y1MinorGridlines, false, true, true);

    // The Y2 major gridlines are horizontal, as the first argument's are, and take its attributes.
    graphGridlines.h2MajorAttrs = x1MajorGridlines;
    graphGridlines.h2Major = m_graph.getY2MajorTick();

    return graphGridlines;
  }

  protected void processGridlines(BIGraphGridlines graphGridlines)
  {
    super.processGridlines(graphGridlines);

    BIDualYGraphGridlines biDualYGraphGridlines = (BIDualYGraphGridlines) graphGridlines;

    //Y2 Axis's Major Grid Lines Tick
    setTickStyleForGridLine(biDualYGraphGridlines.h2Major, biDualYGraphGridlines.h2MajorAttrs.bVisible);
    if (biDualYGraphGridlines.h2MajorAttrs.bVisible)
      setColorForTick(biDualYGraphGridlines.h2Major, biDualYGraphGridlines.h2MajorAttrs.color);
  }
  
  protected CustomDVTToolTipCallback getTooltipCallBack() {
    return new ParetoTooltipCallback(m_dataSource, m_locale);
  }  
  
}
