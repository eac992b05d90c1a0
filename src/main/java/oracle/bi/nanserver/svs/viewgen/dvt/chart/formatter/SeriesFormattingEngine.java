/*
 * Applies the rules of each series format group to a DVT chart. The constructor picks a positional
 * and a conditional formatter for the chart type from the factories, and hands the chart
 * selections to the conditional one. start() walks the groups and their rules. A rule whose
 * condition has no column id goes to the positional formatter; any other rule goes to the
 * conditional formatter. After all groups, postFormat() runs once. Set setGraphXMLSeriesUsed
 * before start(), because rule processing reads that flag. The getters report what the two
 * formatters collected.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter;

import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay.ChartSubType;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay.ChartType;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat.SeriesCondition;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat.SeriesFormatGroup;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat.SeriesFormatRule;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional.BaseChartConditionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.BaseChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 *  SeriesFormattingEngine formats the chart series based on rules.
 *  Takes the series format groups of a ChartFormatSpec and applies their rules to the DVT chart
 *  through a positional and a conditional formatter.
 */
public class SeriesFormattingEngine
{
  /**
   * Groups may be null and may hold null entries; start() skips null entries and does nothing for
   * a null list.
   */
  private List<SeriesFormat.SeriesFormatGroup> m_seriesFormatGroups;
  protected  ChartType m_chartType;
  protected ChartSubType m_chartSubType;
  private BaseChartPositionalFormatter m_positionalFormatter;
  private BaseChartConditionalFormatter m_conditionalFormatter;
  /**
   * When true, the series color array is initialized before the rules run, even for charts that
   * are not stacked.
   */
  private boolean m_bGraphXMLSeriesUsed; 
  
  
  public SeriesFormattingEngine(CommonGraph graph, ChartType chartType, ChartSubType chartSubType, CubeDataModel 
         dataSource, BaseDVTCubeDataModelAdapter dvtDataModelAdapter, boolean sparseData, 
          List<SeriesFormat.SeriesFormatGroup> seriesFormatGroups, ChartSelections selections)
  {
    m_chartType = chartType;
    m_chartSubType = chartSubType;
    
    m_seriesFormatGroups = seriesFormatGroups;
    
    // Only the positional formatter gets the chart subtype and the sparse-data flag; the
    // conditional formatter is chosen by chart type alone.
    m_positionalFormatter= PositionalFormatterFactory.getFormatter(chartType, chartSubType, graph, dataSource, 
        dvtDataModelAdapter, sparseData);    
    m_conditionalFormatter = ConditionalFormatterFactory.getFormatter(chartType, graph, dataSource, dvtDataModelAdapter);
    // Selections are set here, before start() can pass any rule to the conditional formatter.
    m_conditionalFormatter.setChartSelections(selections);
  }
  
  public BaseChartPositionalFormatter getPositionalFormatter()
  {
    return m_positionalFormatter;
  }
  
  public RuleBundle getConditionalFormattingRuleBundle()
  {
    return m_conditionalFormatter.getRuleBundle();
  }

  public boolean isDisplayMarker()
  {
    // Markers are shown if either formatter asks for them.
    return m_positionalFormatter.isDisplayMarker() || m_conditionalFormatter.isDisplayMarker();
  }

  public boolean isSymbolDisplayInLegend()
  {
    return m_positionalFormatter.isSymbolDisplayInLegend() || m_conditionalFormatter.isSymbolDisplayInLegend(); 
  }
  
  public List<Integer> getPositionalFormattingPositions()
  {
    return m_positionalFormatter.getPositionsArray();
  }
  
  public void setGraphXMLSeriesUsed(boolean bGraphXMLSeriesUsed)
  {
    m_bGraphXMLSeriesUsed = bGraphXMLSeriesUsed;
  }
  
  public void start() throws BISvsException
  {
    // A null or empty list does nothing, and postFormat() is not called.
    if (m_seriesFormatGroups != null && m_seriesFormatGroups.size() > 0) 
    {
      for (int i=0; i<m_seriesFormatGroups.size(); i++)
      {
        // Null groups and groups with a null rule list are skipped without error.
        if (ChartUtils.isNull(m_seriesFormatGroups.get(i))) continue;
        // get formatting rules
        List<SeriesFormatRule> formatRules = m_seriesFormatGroups.get(i).getFormatRules();
        if (ChartUtils.isNull(formatRules)) continue;
        _processFormatRules(m_seriesFormatGroups.get(i), formatRules); 
      }
      // Post Processing
    
      m_positionalFormatter.postFormat();
    }
  }
  
  private void _processFormatRules(SeriesFormatGroup seriesFormatGroup, List<SeriesFormatRule> formatRules)
      throws BISvsException
  {
    // Treated as stacked when the type and subtype are stacked or the subtype is hundred-percent
    // stacked.
    boolean bIsStacked = (ChartUtils.isChartStacked(m_chartType, m_chartSubType) || 
                         ChartUtils.isChartHundredPctStacked(m_chartSubType));
    // This check runs for every group, so the color array is initialized again before each group's
    // rules.
    if ( bIsStacked || m_bGraphXMLSeriesUsed)
    {
      if (bIsStacked)
      {
        m_positionalFormatter.setIsChartStacked(true);
      }
      try
      {
        m_positionalFormatter.initializeSeriesColorArray();
      } catch (SeriesOutOfRangeException e)
      {
        // Wrapped so that callers of start() only see BISvsException.
        throw new BISvsException(e);
      }
    }

    for (int i = 0; i < formatRules.size(); i++)
    {
      SeriesFormatRule formatRule = formatRules.get(i);
      // A rule is skipped if it, its condition or its visual format is null.
      if (ChartUtils.isNull(formatRule)) continue;

      SeriesCondition seriesCondition = formatRule.seriesCondition;
      if (ChartUtils.isNull(seriesCondition)) continue;
      if (ChartUtils.isNull(formatRule.visualFormat)) continue;

      // If the columnid is null, we have to apply it positionally.
      if (ChartUtils.isNull(seriesCondition.columnId))
      {
        if (!m_positionalFormatter.apply(seriesFormatGroup, formatRule))
        {
        }
      } else
      {
        // A rule with a column id is applied conditionally, against that column's values.
        m_conditionalFormatter.apply(seriesFormatGroup, formatRule);
      }
    }
  }
}
