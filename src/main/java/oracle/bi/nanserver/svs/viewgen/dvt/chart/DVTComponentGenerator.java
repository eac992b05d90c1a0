/*
 * Adds a second, component-level composer on top of the DVT chart processor. createComposer lets
 * the parent name the graph and build the chart composer, then builds the component composer from
 * the stored options and the same graph. compose runs the parent's composition first, so the
 * component composer works on an already composed graph.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.component.DVTComponentFactory;

public class DVTComponentGenerator extends DVTChartProcessor
{
  private ChartCompGenSvsOpts      m_compSvsOpts;
  /**
   * Set in createComposer and used in compose; the parent's setupChart calls these two in that
   * order.
   */
  private Composer                 m_componentComposer;
  
  public DVTComponentGenerator(ChartCompGenSvsOpts compSvsOpts, ChartViewDefn chartViewDefn, CubeDataModel cubeDataModel) throws BISvsException
  {
    super(chartViewDefn,cubeDataModel,compSvsOpts.chartClientID,compSvsOpts.chartState,compSvsOpts.chartEvent,compSvsOpts.chartMode,
          compSvsOpts.bCompressXMLData, compSvsOpts.bMobileContext, compSvsOpts.bTestAutomation, compSvsOpts.sliderTicks, compSvsOpts.locale, compSvsOpts.skinXML,
          compSvsOpts.errorMessageOne, compSvsOpts.errorMessageTwo, compSvsOpts.errorMessageThree, compSvsOpts.errorMessageTimeSeriesIncompatibleData,  compSvsOpts.waterfallStrings, compSvsOpts.exportType );
  
    this.m_compSvsOpts = compSvsOpts;
  }

  @Override
  protected void createComposer() throws BISvsException
  {
    super.createComposer();
    
    // Runs after super.createComposer, so the graph already carries its name and chart composer.
    m_componentComposer = DVTComponentFactory.getComponentComposer(m_compSvsOpts, _graph, getChartViewDefn(), getCubeModel(), _errorMessageOne, _errorMessageTwo, _errorMessageThree);
  }
  
  @Override
  protected void compose() throws BISvsException
  {
    super.compose();
   
    m_componentComposer.compose();
  }
  
  @Override
  protected StringBuilder generatePNGImageInteractivityData() throws BISvsException
  {
    // The parent's interactivity data is returned unchanged.
    StringBuilder xmlData = super.generatePNGImageInteractivityData();
    
    return xmlData;
  }
}
