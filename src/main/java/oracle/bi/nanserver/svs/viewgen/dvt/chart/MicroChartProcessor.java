package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import java.io.OutputStream;
import java.io.StringWriter;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.MicroChartDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.MicroChartComposer;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.sparkChart.CommonSparkChart;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * The MicroChartProcessor class extends ChartProcessorBase and deals with
 * chart specific generation. 
 */
public class MicroChartProcessor extends ChartProcessorBase
{
  /**
   * ctor
   * @param baseChartViewDefn  Graph defn
   * @param cubeModel Cube model for this chart
   * @param clientID Id of the client that sent the request - will be send back in the response
   * @param title Title of the Chart
   * @param subtitle SubTitle of the Chart
   * @param footer The footer to the chart
   * @param showLegend Whether or not to show the legend
   * @param showTitle Whether or not to show the title
   * @param showFooter Whether or not to show the footer
   * @param imageWidthHeight combined width.height format
   * @param mapFilePath map file path
   * @param skinXML skinned Graph XML Element, null if no skinning
   * @param noDataErrorText error text value for Graph
   * @param graphInteractivityActionType graph interactivity action type
   * @param graphInteractionOpType graph interactivity op type
   * @param hotSpot hotSpot for the graph interactivity
   * @param format format in which the Graph is to be generated
   */
  public MicroChartProcessor(BaseGraphViewDefn baseChartViewDefn, CubeDataModel cubeModel,
    ChartViewGenSvsOpts.ChartClientID clientID, String title, String subtitle, String footer, boolean showLegend, boolean showTitle,
    boolean showFooter, int imageWidthHeight, String mapFilePath, ChartViewGenSvsOpts.ChartSkinXML skinXML, String noDataErrorText,
    String graphInteractivityActionType, String graphInteractionOpType, String hotSpot, String format) throws BISvsException
  {
    super(baseChartViewDefn, cubeModel, clientID, title, subtitle, footer, showLegend, showTitle, showFooter,
      imageWidthHeight, mapFilePath, skinXML, noDataErrorText, graphInteractivityActionType, graphInteractionOpType,
      format);

    m_noDataErrorText = noDataErrorText;
  }

  /**
   * Creates and composes the spark chart.
   */
  private void setupChart() throws BISvsException
  {
    // A new chart is built on every PNG or SVG export, so state from an earlier render is not
    // reused.
    _mGraph = new CommonSparkChart();

    // Set locale
    _mGraph.setLocale(getLocale());

    _composeChart();
    
    // Resets the section slice to the first section after composing.
    getCubeModel().setEdgeCurrentSlice(EdgeType.SECTION_EDGE, 0);
  }

  /**
   * Composes the chart from the view definition and cube model.
   */
  private void _composeChart() throws BISvsException
  {
    // The composer needs a display element; failing here gives a clear message instead of a
    // failure inside composition.
    if (ChartUtils.isNull(getChartViewDefn().getChartDisplay()))
    {
      throw new BISvsException("No display element present in the chart view defn");
    }
    
    m_chartComposer = new MicroChartComposer(_mGraph, getChartViewDefn(), getCubeModel());
    m_chartComposer.setNoDataErrorText(m_noDataErrorText);
    m_chartComposer.compose();
    
  }
  
  /**
   * Writes the canvas size element.
   */
  @Override
  public void generateCanvasSize(OutputStream os) throws BISvsException
  {
    // Writes an opening canvasSize tag with empty attributes and an unclosed borderColor value.
    writeToStream("<canvasSize update=\"\" width=\"\" height=\"\"  borderColor=\"", os);
  }
  
  @Override
  protected void exportToXMLWithExceptionForExportingSWF(StringWriter strWriter) throws BISvsException
  {
    // not used in MicroCharts
  }

  /* (non-Javadoc)
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartProcessorBase#generateXML(java.io.OutputStream)
   */
  @Override
  protected void generateXML(OutputStream os) throws BISvsException
  {
    // xml format is not supported for micro charts
    throw new UnsupportedOperationException("xml format is not supported for micro charts yet");
  }

  /* (non-Javadoc)
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartProcessorBase#generateSWF(java.io.OutputStream)
   */
  @Override
  protected void generateSWF(OutputStream os) throws BISvsException
  {
    // swf format is not supported for micro charts
    throw new UnsupportedOperationException("swf format is not supported for micro charts yet");
  }

  /* (non-Javadoc)
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartProcessorBase#generatePNG(java.io.OutputStream)
   */
  @Override
  protected void generatePNG(OutputStream os) throws BISvsException
  {
    setupChart();
    
    try
    {
      // When the composer drew nothing, nothing is written to the stream and no error is raised.
      if(m_chartComposer.isMicroChartDrawn())
      {
        _mGraph.exportToPNG(os);
      }
    }
    catch (Exception e)
    {
      throw new BISvsException(e);
    }
  }

  /* (non-Javadoc)
   * @see oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartProcessorBase#generateSVG(java.io.OutputStream)
   */
  @Override
  protected void generateSVG(OutputStream os) throws BISvsException
  {
    setupChart();
    
    try
    {
      // Same rule as PNG: an undrawn chart writes no output.
      if(m_chartComposer.isMicroChartDrawn()) 
      {
        _mGraph.exportToSVG(os);
      }
    }
    catch (Exception e)
    {
      throw new BISvsException(e);
    }
  }

  
  @Override
  public void generateChartSpecificProperties(OutputStream os) throws BISvsException
  {
    // will be a no-op for Spark Graphs
  }
  

  @Override
  public void generateChartState(OutputStream os) throws BISvsException
  {
    // will be a no-op for Spark Graphs
  }
  
 
  /**
   * generate PNG Image Interactivity Data
   * Generate module based on the incoming tags for generate PNGImage
   
   * @throws BISvsException
   */
  @Override
  protected StringBuilder generatePNGImageInteractivityData() throws BISvsException
  {
    // Returns a single zero-size area element carrying the client id and tooltip data for the page
    // to pick up.
    StringBuilder generateData = new StringBuilder();
      generateData.append("<area shape=\"rect\" coords=\"0,0,0,0\" ");

      generateData.append("href=\"#\" ");

      String id = _getAreaID();

      if (id.length() > 0)
      {
        generateData.append("id=\"");

        generateData.append(id + "\" ");
      }

      String tooltip = _generateTooltips();

      if (tooltip != null && tooltip.length() > 0)
      {
        generateData.append("tt=\"");

        // The tooltip is HTML-escaped because it is placed inside an attribute value.
        generateData.append(StringEscapeUtils.escapeHtml(tooltip.toString()) + "\"");
      }

      generateData.append("/>");

    return generateData;
  }

  /**
  * This method is used to generate the Tooltip String.
  * @return Tooltip String
  */
  private String _generateTooltips()
  {
    // Depends on setupChart having run, since m_chartComposer is created there; called before a
    // render it fails on a null composer.
    MicroChartDataModelAdapter dataSource = m_chartComposer.getDataSource();

    StringBuilder retVal = new StringBuilder();
 
    retVal.append(dataSource.geMeasureName());
    // Fields are joined with "~###~" in the fixed order name, start, max, min, end; readers split
    // on this marker by position, so the order must not change.
    retVal.append("~###~");
    retVal.append(dataSource.getStart());
    retVal.append("~###~");
    retVal.append(dataSource.getMax());
    retVal.append("~###~");
    retVal.append(dataSource.getMin());
    retVal.append("~###~");
    retVal.append(dataSource.getEnd());

    
    return retVal.toString();
  }
  
  /**
   * This method is used to generate the id String.
   * @return id String
   */
  private String _getAreaID()
  {
    StringBuilder areaId = new StringBuilder();
    areaId.append(getChartClientID().getId());
    return areaId.toString(); 
  }
    
  private CommonSparkChart _mGraph;
  private String _dataState = "";

  private MicroChartComposer m_chartComposer;
  private String m_noDataErrorText;
}
