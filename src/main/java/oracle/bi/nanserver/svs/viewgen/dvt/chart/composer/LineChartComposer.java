package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartStyle;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Class responsible for creation of Line chart.
 */
public class LineChartComposer extends BLAChartComposer {


    public LineChartComposer() {

    }

    /**
     * Parameterised constructor.
     *
     * @param graph - the Dvt commongraph of the line chart.
     * @param cvDefn - metadata for the line chart.
     * @param cubeDataModel - cubedatamodel containing data/metadata
     * to generate the chart.
     */
    public LineChartComposer(CommonGraph graph,
                             BaseGraphViewDefn cvDefn,
                             CubeDataModel cubeDataModel) throws BISvsException {
        super(graph, cvDefn, cubeDataModel);
    }

    /**
     * Sets up common graph properties that are specific to
     * line chart.
     */
    protected void setChartSpecificProperties() throws BISvsException {
        // The graph type is always set; line style handling below may then override the marker
        // types.
        m_graph.setGraphType(41);
        _setLineStyleProperties();
    }

    /**
     * Processes the format elements associated with series
     * that are to be applied as rules on graph.
     */
    protected void setSeriesFormatPropertiesAndRuleBundle()
        throws BISvsException {

        // Process all the series formatting, gather implicit rules
        // and add them to the graph rulebundle
        processSeriesFormatProperties();

        // Overrides the default behavior to mark disjoint points,
        // series specific.
        setMarkersForDisjointPoints();

        // next set up the formatspec rule bundle for the graph
        setupGraphRuleBundle();
    }

    /**
     * Update the properties of the graph that relate to the line style.
     * Accordingly, sets line style to "STEP", "CURVE" or leaves
     * the default line style.
     */
    private void _setLineStyleProperties() throws BISvsException {
        ChartDisplay displayRules = m_cvDefn.getChartDisplay();

        // Without a style or line style the default line rendering is kept.
        if (ChartUtils.isNull(displayRules.getStyle()) ||
            ChartUtils.isNull(displayRules.getStyle().lineStyle)) {

            return;
        }

        ChartStyle.LineStyle lineStyle = displayRules.getStyle().lineStyle;
        switch( lineStyle ) {
             // CURVE and STEP share this block, and only the marker type differs between them;
             // other line styles change nothing.
             case CURVE:
          case STEP: {
              int markerType =
                  (lineStyle == ChartStyle.LineStyle.STEP) ? 5 : 4;

            try{
            // for each series, set the markerType
                    for (int i = 0;
                         i < this.getSeriesCount();
                         i++) {
                        // Every series gets the same marker type, so any per-series marker types
                        // set earlier are overwritten.
                        m_graph.getSeries().setMarkerType(markerType,
                                                          i);
                    }
                    m_graph.setMarkerShapeInLegend(0);
            } catch (SeriesOutOfRangeException e) {
              throw new BISvsException(e);
            }
          }//case
          break;
        }//switch
    }

}
