package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleNumericFormatBase;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.expression.NumericExpression;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.CustomDVTToolTipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.support.tooltips.FunnelTooltipCallback;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.SimpleNumberConverter;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.FunnelFrame;
import oracle.dss.graph.SliceLabel;
import oracle.dss.graph.Threshold;

/**
 * <p>Title: FunnelChartComposer.java</p>
 * <p>Description: Class responsible for the creation of a DVT
 * Funnel Chart.
 * </p>
 */
public class FunnelChartComposer extends BaseChartComposer {

    /**
     * Public constructor.
     */
    public FunnelChartComposer() {

    }

    /**
     * Parameterised constructor.
     *
     * @param graph - the Dvt commongraph of the funnel chart.
     * @param cvDefn - metadata for the funnel chart.
     * @param cubeDataModel - cubedatamodel containing data/metadata
     * to generate the chart.
     */
    public FunnelChartComposer (CommonGraph graph,
                                BaseGraphViewDefn cvDefn,
                                CubeDataModel cubeDataModel) throws BISvsException {
        super(graph,cvDefn,cubeDataModel);
    }

    /**
     * Sets the plot area background colour. Funnel charts
     * do not use background images.
     */
    protected void setPlotAreaFormatProperties() {
        // Only the frame's fill colour is set, and it is made visible only when a usable colour is
        // present; otherwise the frame keeps whatever state it already has.
        FunnelFrame funnelFrame = m_graph.getFunnelFrame();
        if (!ChartUtils.isNull(m_cvDefn.getFormat())) {
            ChartFormatSpec.PlotAreaFormat paFormat =
                m_cvDefn.getFormat().getPlotAreaFormat();

            // The length check needs at least one character after the leading one, so a
            // one-character value is skipped instead of decoding "0x" alone.
            if (!ChartUtils.isNull(paFormat) &&
                !ChartUtils.isNull(paFormat.fillColor) &&
                !ChartUtils.isNull(paFormat.fillColor.value) &&
                paFormat.fillColor.value.length() > 1 ) {

                String hexColor = paFormat.fillColor.value;
                // Strip the leading character and decode the rest as hex.
                Color color = Color.decode("0x" + hexColor.substring(1));
                funnelFrame.setFillColor(color);
                funnelFrame.setVisible(true);
            }
        }
    }

    /**
     * Sets up common graph properties that are specific to
     * Funnelar charts.
     */
    protected void setChartSpecificProperties() throws BISvsException {

        // The graph type is set before the sub type check, so a funnel with no sub type still gets
        // its type, and the remaining steps still run.
        m_graph.setGraphType(100);

        // Only the sub type handling is skipped here; the percent setting, fill style, ranges and
        // slice label format below are applied in every case.
        if (ChartUtils.isNull(m_subType)) {
            // we do not have a sub type, so it's ok to set the default
            // values below.
        } else {

        switch (m_subType) {

        case NON_STANDARD:
            m_graph.setStandardShapeAndWidth(false);
            break;

        case LAST_STAGE_ONLY:
            m_graph.setLastStageOnly(true);
            // The target factor is applied only for the last-stage-only sub type; intValue
            // truncates, so 2.9 becomes 2.
            if ( (!ChartUtils.isNull(m_cvDefn.getChartDisplay().getStyle())) &&
                 (!ChartUtils.isNull(m_cvDefn.getChartDisplay().getStyle().
                          funnelTargetFactor)) ) {

                    int targetFactor =
                        new Double(m_cvDefn.getChartDisplay().getStyle().
                                   funnelTargetFactor).intValue();
                m_graph.setTargetFactor(targetFactor);
            }
            break;

        default:
            // Every sub type other than the two above, including standard, gets the standard shape
            // and width.
            m_graph.setStandardShapeAndWidth(true);
        }
        }

        // Keep funnelPercentMeasure off; the slice labels are shown
        // as percentages through their own number format below.
        m_graph.setFunnelPercentMeasure(false);

        ChartUtils.setFillStyleProperties(m_graph, m_cvDefn);

        _processFunnelRanges();

        // Set data format for slice labels
        _setDataFormatForSliceLabels();
    }

    /**
     * Modifies the number format of the slice labels to match the users
     * selections, with showAsPercent always set to true.
     */
    private void _setDataFormatForSliceLabels() {

        SimpleChartFormatSpec formatSpec =
            ChartUtils.getFormatSpec(m_cubeDataModel);

        // With no format spec, or no slice label, view format or converter, the slice labels keep
        // their current format.
        if (formatSpec != null) {
            SimpleNumericFormatBase nf = formatSpec.getFunnelSliceLabelsFormat();
            SliceLabel sliceLabel = m_graph.getSliceLabel();

            if (!ChartUtils.isNull(nf) &&
                !ChartUtils.isNull(sliceLabel)) {

                ViewFormat viewFormat = m_graph.getSliceLabel().getViewFormat();
                if (!ChartUtils.isNull(viewFormat)) {
                    SimpleNumberConverter converter =
                        ChartUtils.modifyViewFormat(viewFormat, nf);

                    if (!ChartUtils.isNull(converter)) {
                        // Percent display is forced on whatever number format the user picked, so
                        // labels always read as percentages.
                        converter.showAsPercent(true);
                        viewFormat.setNumberConverter(converter);
                    }
                }
            }
        }
    }

    /**
     * Process ranges defined on the funnel chart. Each range becomes a
     * threshold with its colour; the high value of a range is the upper
     * limit of its threshold and the lower limit of the next one.
     */
    private void _processFunnelRanges() throws BISvsException {

        // The funnel ranges are held in the format spec whose id is
        // stored on the first data cell.
        Object objId = m_cubeDataModel.getValue(EdgeType.DATA_EDGE, 0, 0,
                                                "formatSpecId");
        // Without a format spec id on the first data cell, no thresholds are defined and the graph
        // keeps its default threshold count.
        if (objId != null) {
            SimpleChartFormatSpec formatSpec = (SimpleChartFormatSpec)
                m_cubeDataModel.getPropertySpec((String) objId);
            if (formatSpec != null) {
                List funnelRanges = formatSpec.getFunnelRanges();
                // The count is the full list size, including null ranges or ranges without a high
                // value, which are skipped below and take no index.
                m_graph.setThresholdObjectCount(funnelRanges.size());
                Iterator idx = funnelRanges.iterator();

                Threshold threshold = m_graph.getThreshold();
                // Limits are rounded to two decimals.
                double prevFunnelMax = 0;
                double funnelMax = 0;
                int i = 0;

                while (idx.hasNext()) {
                    ChartFormatSpec.ColorRange funnelRange =
                        (ChartFormatSpec.ColorRange) idx.next();
                    if ((!ChartUtils.isNull(funnelRange)) &&
                        (!ChartUtils.isNull(funnelRange.rangeHigh))) {
                        if (funnelRange.rangeHigh instanceof NumericExpression) {
                            // When rangeHigh is not numeric, funnelMax keeps the previous range's
                            // value, so this range repeats the prior limit.
                            funnelMax =
                                ((NumericExpression)funnelRange.rangeHigh).
                                getValue().doubleValue();

                        } else {
                            System.out.println("Unsupported expression type for funnel thresholds right now");
                        }

                        // Rounding is to two decimals, for example 12.345 becomes 12.35 and 12.344
                        // becomes 12.34.
                        prevFunnelMax =
                                Math.round(prevFunnelMax * 100) / 100.0;
                        funnelMax = Math.round(funnelMax * 100) / 100.0;
                        try {
                            // The first threshold has no lower bound and the last has no upper
                            // bound, so every value falls into some range. With highs 10 and 20
                            // over three ranges the limits are (-inf,10], [10,20], [20,+inf).
                            if (i != 0) {
                                threshold.setMinValue(i,
                                                      prevFunnelMax);
                            } else {
                                threshold.setMinValue(i,
                                                      Double.NEGATIVE_INFINITY);
                            }
                            // The last range's own high value is ignored because its upper limit
                            // is always positive infinity.
                            if (i < funnelRanges.size() - 1) {
                                threshold.setMaxValue(i, funnelMax);
                            } else {
                                threshold.setMaxValue(i,
                                                      Double.POSITIVE_INFINITY);
                            }
                                // Any failure here, such as a bad colour string, is rethrown as
                                // BISvsException and stops range processing.
                                threshold.setColor(Color.decode(funnelRange.color.value),i);
                            i++;
                            // i only advances for ranges actually written, so threshold indexes
                            // stay consecutive even when ranges are skipped.
                            prevFunnelMax = funnelMax;
                        } catch (Exception exception) {
                            throw new BISvsException(exception);
                        }
                    }
                }
            }
        }

    }

    /**
     * Return the custom tooltip callback class for funnel charts.
     *
     * @return CustomDVTToolTipCallback
     */
    protected CustomDVTToolTipCallback getTooltipCallBack() {
        // The tooltip callback is built from the current data source and locale, so it must be
        // requested after those are set.
        return new FunnelTooltipCallback(m_dataSource, m_locale);
    }
}
