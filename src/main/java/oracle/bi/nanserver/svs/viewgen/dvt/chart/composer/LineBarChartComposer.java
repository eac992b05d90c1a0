package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.StackedLineBarDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartTitle;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.SeriesFormattingEngine;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.positional.LineBarChartPositionalFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.BaseTitle;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphFont;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Class responsible for creation of Line bar chart. Includes
 * functionality to handle dual Y axis. Also handles
 * stacked line-bar charts.
 *
 * @See {@link oracle.bi.nanserver.svs.datamodel.dvt.StackedLineBarDataModelAdapter}
 */
public class LineBarChartComposer extends DualYChartComposer {

    // Useful while setting series properties
    private List<Integer>                              m_lineRisers =
        new ArrayList<Integer>();
    /**
     * Bar and line riser indexes are filled once by _createLineBarRisersMap and later handed to
     * each series formatting engine.
     */
    private List<Integer>                              m_barRisers =
        new ArrayList<Integer>();
    // keep track of column to riser type mapping, used to build
    // the line and bar riser lists.
    private HashMap<String, ChartSelections.RiserType> m_measureRisers =
            new HashMap<String, ChartSelections.RiserType>();
    /**
     * Stays false when the definition has no axes format, which selects the unsynchronised
     * dual-axis graph types and Y2 gridlines.
     */
    private boolean m_bSyncAxis;


    /**
     * Public constructor.
     */
    public LineBarChartComposer() {
    }

    /**
     * Parameterised constructor.
     *
     * @param graph - the Dvt commongraph of the line bar chart.
     * @param cvDefn - metadata for the line bar chart.
     * @param cubeDataModel - cubedatamodel containing data/metadata
     * to generate the chart.
     */
    public LineBarChartComposer(CommonGraph graph,
                             BaseGraphViewDefn cvDefn,
                             CubeDataModel cubeDataModel) throws BISvsException {
        // The series count is set right after the base construction, so everything that follows
        // can rely on it.
        super(graph, cvDefn, cubeDataModel);
        // Set the seriesObjectCount property as we would be using it
        // several times from now on (navigation etc.)
        m_graph.setSeriesObjectCount(getSeriesCount());
    }

    /**
     * Initialize the data source for this series. Select a
     * specific source for stacked line bar chart.
     */
    protected void initDataSource() throws BISvsException {
        if (ChartUtils.isChartStacked(m_type, m_subType)) {
            // Stacked charts need their own adapter; series indexes elsewhere in this class are
            // reversed to match it.
            m_dataSource =
                    new StackedLineBarDataModelAdapter(m_cubeDataModel);
        } else {
            super.initDataSource();
        }
    }

    /**
     * Reverses the series colours of all the series.
     */
    private void _reverseSeriesColors() throws BISvsException {
        // Covers every series, from index 0 to count minus one.
        reverseDVTSeriesColors(0, (getSeriesCount() - 1));
    }

    /**
     * Sets up common graph properties that are specific to
     * line bar chart.
     */
    protected void setChartSpecificProperties() throws BISvsException {

        int graphType = 97;

        if (!ChartUtils.isNull(m_cvDefn.getFormat()) &&
            !ChartUtils.isNull(m_cvDefn.getFormat().getAxesFormat())) {
            // Read before the sub type check so the gridline and axis title methods see the
            // setting even when no sub type is present.
            m_bSyncAxis = m_cvDefn.getFormat().getAxesFormat().syncAxis;
        }

        // With no sub type, the graph type, axis assignment, risers and colour reversal below are
        // all skipped.
        if (ChartUtils.isNull(m_subType)) {
            // we do not have a sub type, so it's ok to set the default
            // dual y values.
            return;
        } else {
            switch (m_subType) {
            case STACKED:
                // Synchronised axes choose a different graph type from unsynchronised ones, in
                // both the stacked and default cases.
                graphType = (m_bSyncAxis) ? 18 : 20;
                // Center align data labels.
                m_bCenterAlignDataLabels = true;
                break;

            default:
                graphType = (m_bSyncAxis) ? 97 : 98;
            }

            m_graph.setGraphType(graphType);
            if (m_subType == ChartDisplay.ChartSubType.STACKED) {
                // Stacked charts use their own marker types.
                m_graph.setStackedMarkerTypes(1);
            }
        }

        // When a sub type exists, measure selections are required, and their absence is an error.
        ChartSelections s = m_cvDefn.getSelections();

        if ((!ChartUtils.isNull(s)) && (!ChartUtils.isNull(s.getMeasureColumns()))) {
            try {
                Integer[] seriesIndex = null;

                for (ChartSelections.MeasureColumn column : s.getMeasureColumns()) {

                    // A column maps to many series when other dimensions share the measure edge;
                    // all of its series get the same axis and marker.
                    seriesIndex = _getSeriesIndexesForColumn(column.getColumnId());
                    if (ChartUtils.isNull(seriesIndex)) {
                        // we could not find the column in the set, skip it.
                        continue;
                    }

                    // Measure type chooses the axis; other measure types leave the axis assignment
                    // as it is.
                    switch(column.measureType) {
                      case Y:
                      case Y1:
                          _assignSeriesToY2(m_graph, false, seriesIndex);
                          break;
                      case Y2:
                          _assignSeriesToY2(m_graph, true, seriesIndex);
                          break;
                    }

                    // An explicit riser type wins over the measure type; only without one does Y1
                    // mean bar and Y2 mean line.
                    if (!ChartUtils.isNull(column.riserType)) {
                        // riser type selection overrides rendering type
                        // selection of a column.
                        switch (column.riserType) {
                        case BAR:
                            _assignMarkerTypeToSeries(m_graph, 1, seriesIndex);
                            // keep track of this column as a bar series
                            m_measureRisers.put(column.getColumnId(),
                                                ChartSelections.RiserType.BAR);
                            break;
                        case LINE:
                        default:
                            _assignMarkerTypeToSeries(m_graph, 2, seriesIndex);
                            // keep track of this column as a line series
                            m_measureRisers.put(column.getColumnId(),
                                                ChartSelections.RiserType.LINE);
                        }
                    } else {
                        // check on measure type from measure selections here.
                        switch(column.measureType) {
                        // Columns whose measure type is Y get no marker type here and are not
                        // recorded, so they are treated as lines when the riser lists are built.
                        case Y1:
                            // This column is rendered as a bar, even if the
                            // render type or riser type is something other
                            // than Bar.
                            _assignMarkerTypeToSeries(m_graph, 1, seriesIndex);
                            // keep track of this column as a bar series
                            m_measureRisers.put(column.getColumnId(),
                                                ChartSelections.RiserType.BAR);
                            break;
                        case Y2:
                            // This column is rendered as a line, even if the
                            // render type or riser type is something other
                            // than Line.
                            _assignMarkerTypeToSeries(m_graph, 2, seriesIndex);
                            // keep track of this column as a line series
                            m_measureRisers.put(column.getColumnId(),
                                                ChartSelections.RiserType.LINE);
                        }
                    }
                }
            } catch (SeriesOutOfRangeException e) {
                throw new BISvsException(e);
            }

            ChartUtils.setBarStyleProperties(m_graph,m_cvDefn);

            // Create the risers arrays
            _createLineBarRisersMap();
            // Reset the marker shape shown in the legend.
            m_graph.setMarkerShapeInLegend(0);
            // Stacked charts get their series colours reversed.
            if (ChartUtils.isChartStacked(m_type, m_subType)) {
                // Colours are reversed to go with the reversed series order of stacked charts.
                _reverseSeriesColors();
            }

        } else {
            throw new BISvsException("No Chart selections present");
        }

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

        // Sets up graph ruleBundle
        setupGraphRuleBundle();
    }

    /**
     * Returns series index numbers associated with the specified
     * column
     *
     * @param atId - String representing the A/T Id of the measure column.
     * @return - An array containing index numbers of all the series
     * associated with the column.
     */
    private Integer[] _getSeriesIndexesForColumn(String atId) {

        List<Integer> indexList = null;
        Integer[] seriesId = null;
        int value = 1;
        int step = 1;

        int seriesOnXAxis =
            m_cubeDataModel.getEdgeExtent(m_dataSource.getMeasureEdgeType());

        int seriesOnYAxis =
            m_cubeDataModel.getLayerCount(m_dataSource.getMeasureEdgeType());

        Object nsAtid = null;
        // Every layer of every position on the measure edge is compared, so a match at any layer
        // counts that position.
        for ( int i = 0; i < seriesOnXAxis; i ++) {
            for ( int j = 0 ; j < seriesOnYAxis ; j ++) {
                nsAtid = m_cubeDataModel.getValue(
                         m_dataSource.getMeasureEdgeType(), j, i,
                         CellProperty.KEY_VALUE);

                // atId must not be null, or equals throws NullPointerException.
                if(!ChartUtils.isNull(nsAtid) && (atId.equals(nsAtid.toString()))) {
                    if (ChartUtils.isNull(indexList)) {
                        indexList = new ArrayList<Integer>();
                    }
                    // If the chart is stacked, we will have to reverse
                    // the order of series indexes so that the lower elements
                    // of the measure list are placed first in the series
                    // list.
                    if (ChartUtils.isChartStacked(m_type, m_subType)) {
                        // For stacked charts the index is mirrored; with 4 series, position 0
                        // becomes 3 and position 3 becomes 0.
                        indexList.add((seriesOnXAxis - 1) - i);
                    } else {
                        indexList.add(i);
                    }
                }
            }
        }

        // Returns null, not an empty array, when the column matches no series, and callers skip
        // such columns.
        if (!ChartUtils.isNull(indexList)) {
            seriesId =  indexList.toArray(new Integer[indexList.size()]);
        }

        return seriesId;
    }

    /**
     * Returns the series formatting engine associated with
     * line bar chart. Creates the engine and also associates
     * column number and format definition with the engine,
     * it also passed the line and bar risers to the engine.
     * Line bar specific engine takes these parameters to determine
     * risers and nth series when organizing and applying rules.
     *
     * @param sFormat - format object associated with the series of
     * interest.
     */
    protected SeriesFormattingEngine getSeriesFormattingEngine(ChartFormatSpec.SeriesFormat sFormat) {
        // Get the series engine from the base implementation and set
        // the line bar risers.
        SeriesFormattingEngine engine =
            super.getSeriesFormattingEngine(sFormat);
        // The cast requires the base engine to supply a line-bar positional formatter; any other
        // formatter causes a ClassCastException.
        LineBarChartPositionalFormatter positionalFormatter =
            (LineBarChartPositionalFormatter)engine.getPositionalFormatter();
        positionalFormatter.setLineRisers(m_lineRisers);
        positionalFormatter.setBarRisers(m_barRisers);
        return engine;
    }

    /**
     * Assigns series to Y2 (true) or Y1 (false).
     *
     * @param graph - Graph whose series shall be assigned.
     * @param assignToY2 - true to assign to Y2, false for Y1.
     * @param seriesIndex - Series index.
     */
    private void _assignSeriesToY2(CommonGraph graph, boolean assignToY2,
                                   Integer[] seriesIndex) throws SeriesOutOfRangeException {
        int numSeries = seriesIndex.length;
        for (int i = 0; i < numSeries; i++) {
            graph.getSeries().setAssignedToY2(assignToY2, seriesIndex[i]);
         }
    }

    /**
     * Assigns marker type to series.
     *
     * @param graph - Graph whose series shall be processed.
     * @param markerType - Marker type int. 1 - rendered as a bar;
     *   2 - rendered as a line.
     * @param seriesIndex - Series index.
     */
    private void _assignMarkerTypeToSeries(CommonGraph graph, int markerType, Integer[] seriesIndex)
            throws SeriesOutOfRangeException {
        int numSeries = seriesIndex.length;

        for (int i = 0; i < numSeries; i++) {
            graph.getSeries().setMarkerType(markerType, seriesIndex[i]);

            if (markerType == 2) {
                // line series: set the marker shape and a transparent
                // marker colour.
                m_graph.getSeries().setMarkerShape(-1, seriesIndex[i]);
                m_graph.getSeries().setMarkerColor(ChartUtils.COLOR_TRANSPARENT,seriesIndex[i]);
            }
        }
    }

    /**
     * Marks each series on the measure edge as a line or a bar, filling
     * m_barRisers and m_lineRisers. Called from setChartSpecificProperties.
     *
     * @throws BISvsException
     */
    private void _createLineBarRisersMap() throws BISvsException {
        try {
            Object currAtId = null;
            int measuresEdge = m_dataSource.getMeasureEdge();
            // Unlike _getSeriesIndexesForColumn, only the single measure layer is read here.
            int measuresLayer = m_dataSource.getMeasureLayer(measuresEdge);
            int edgeExtent = m_dataSource.getEdgeExtent(measuresEdge);

            // go through the cells in the ruleuniverse edge/layer.
            for (int i = 0; i < edgeExtent; i++) {
                currAtId =
                        m_cubeDataModel.getValue(m_dataSource.getMeasureEdgeType(),
                                                         measuresLayer, i,
                                                         CellProperty.KEY_VALUE);

                // Lest we miss a series simply because it's riser type
                // definition is absent, assume lines.
                ChartSelections.RiserType riserType = m_measureRisers.get(currAtId.toString());
                if (riserType == null) {
                    riserType = ChartSelections.RiserType.LINE;
                }
                switch (riserType) {
                case BAR:
                    if (ChartUtils.isChartStacked(m_type, m_subType)) {
                        // reverse this column/series index
                        m_barRisers.add(edgeExtent - ( i + 1) );
                    } else {
                        m_barRisers.add(i);
                    }
                    break;
                default:
                    if (ChartUtils.isChartStacked(m_type, m_subType)) {
                        // reverse this column/series index
                        m_lineRisers.add(edgeExtent - ( i + 1) );
                    } else {
                        m_lineRisers.add(i);
                    }
                }
            }
        } catch (EdgeOutOfRangeException e) {
            throw new BISvsException(e);
        }
    }

    /**
     * Returns an instance of gridlines that contain the settings
     * properties for each of the gridlines defined in the chart.
     * Line bar chart returns DualYChartComposer.BIDualYGraphGridlines,
     * see overload in DualYChartComposer.
     */
    protected AxisChartComposer.BIGraphGridlines getBIGraphGridlines(AxisChartComposer.GridLineAttributes h2MajorAttrs,
                                                                     AxisChartComposer.GridLineAttributes h2MinorAttrs,
                                                                     AxisChartComposer.GridLineAttributes yMajorAttrs,
                                                                     AxisChartComposer.GridLineAttributes yMinorAttrs) {
        // Y2 gridlines exist only when the axes are not synchronised; synchronised charts use the
        // plain gridlines of the parent.
        if (!m_bSyncAxis) {
            DualYChartComposer.BIDualYGraphGridlines bigl =
                new DualYChartComposer.BIDualYGraphGridlines();
            // we need H2 axis attributes
            applyBIGraphGridlines(bigl,
                                  h2MajorAttrs, h2MinorAttrs,
                                  yMajorAttrs, yMinorAttrs,
                                  false,//v major
                                  true, //h2 major
                                  true);//h2 minor

            // Populate H2Gridlines attributes and the contained
            // Ticks as well
            bigl.h2MajorAttrs = h2MajorAttrs;
            // The H2 gridlines take their ticks from the Y2 axis.
            bigl.h2Major = m_graph.getY2MajorTick();
            bigl.h2MinorAttrs = h2MinorAttrs;
            bigl.h2Minor = m_graph.getY2MinorTick();

            return bigl;
        }

        return super.getBIGraphGridlines(h2MajorAttrs, h2MinorAttrs,
                                         yMajorAttrs, yMinorAttrs);
    }

    /**
     * Apply the settings from the metadata to the various gridlines
     * of a dual y chart. Line-Bar chart adds support for dual y chart
     * gridlines - the secondary y axis.
     * Look for overriden method in DualYChartComposer.
     */
    protected void processGridlines(AxisChartComposer.BIGraphGridlines gridlines) {
        super.processGridlines(gridlines);

        // The cast relies on getBIGraphGridlines having returned the dual-Y type under the same
        // m_bSyncAxis value.
        if (!m_bSyncAxis) {
            DualYChartComposer.BIDualYGraphGridlines biGridlines =
                (DualYChartComposer.BIDualYGraphGridlines)gridlines;

            // Process Y2 axis major gridlines
            setTickStyleForGridLine(biGridlines.h2Major,
                                    biGridlines.h2MajorAttrs.bVisible);
            if (biGridlines.h2MajorAttrs.bVisible) {
                setColorForTick(biGridlines.h2Major,
                                biGridlines.h2MajorAttrs.color);
            }

            // Process Y2 axis minor gridlines
            setTickStyleForGridLine(biGridlines.h2Minor,
                                    biGridlines.h2MinorAttrs.bVisible);
            if (biGridlines.h2MinorAttrs.bVisible) {
                setColorForTick(biGridlines.h2Minor,
                                biGridlines.h2MinorAttrs.color);
            }
        }
    }

    /**
     * Returns a chart specific Y1 default axis title. For Line-Bar charts,
     * the default y1 axis title is calculated on the basis of the value of
     * SyncAxis property. If SyncAxis is true and a y2 measure title is
     * present, the default y1 axis title includes the y2 measure label as
     * well, else default y1 axis title has only the y measure label.
     *
     * @param measureTitle - label from the 'y' measure selection
     *                       or a comma delimited list of labels in
     *                       'y' (i.e measure labels are used as a
     *                       fullback title for the axis).
     * @param measureTitleY2 - label from the 'y2' measure selection
     *                         or a comma delimited list of labels in
     *                         'y2' (i.e measure labels are used as a
     *                         fullback title for the axis).
     * @return a string representing axis title as measure(s) by default.
     */
    protected String getDefaultY1AxisTitle(String measureTitle,
                                           String measureTitleY2) {
        // With synchronised axes the Y1 axis stands for both measures, for example "Revenue" and
        // "Cost" give "Revenue, Cost".
        if (m_bSyncAxis) {
            if ((!ChartUtils.isNull(measureTitleY2)) &&
                (measureTitleY2.length() > 0)) {
                if ((!ChartUtils.isNull(measureTitle)) &&
                    (measureTitle.length() > 0)) {
                    // add a comma to the separate either one.
                    measureTitle += ", " + measureTitleY2;
                } else {
                    measureTitle = measureTitleY2;
                }
            }
        }

        return measureTitle;
    }

    /**
     * Set Y2 Axis title to a fallback value when the axes are not
     * synchronised.
     *
     * @param measureTitleY2 - label from the 'y2' measure selection
     *                         or a comma delimited list of labels in
     *                         'y2' (i.e measure labels are used as a
     *                         fullback title for the axis), set as a
     *                         Y2Axis title.
     */
    protected void setDefaultY2AxisTitle(String measureTitleY2) {
        // With synchronised axes there is no separate Y2 title to set.
        if (!m_bSyncAxis) {
            setDefaultAxisTitle(measureTitleY2,
                                getAxisTitleObj(ChartFormatSpec.AxisFormat.
                                                AxisType.Y2),
                                ChartTitle.TitleType.Y2_TITLE);
        }
    }

    /**
     * Return the DVTGraph Y2 Axis title object. The overrides
     * the base implementation.
     *
     * @return - BaseTitle representing the Y2 Axis Title.
     */
    protected BaseTitle getDVTY2AxisTitle() {
        return m_graph.getY2Title();
    }

    /**
     * Returns the graphfont object for Y2 Axis. Overrides the
     * default implementation to return a Y2 Axis specific GraphFont
     * object.
     *
     * @return GraphFont for Y2 Axis of the graph.
     */
    protected GraphFont getDVTY2AxisTitleFont() {
        return m_graph.getY2Title().getGraphFont();
    }

    /**
     * Line bar charts do not override the default marker text color.
     */
    protected void overrideMarkerTextDefaultColor() {
        // intentionally left empty.
    }
}
