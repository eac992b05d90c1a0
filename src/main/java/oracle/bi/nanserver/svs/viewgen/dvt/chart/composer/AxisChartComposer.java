/*
 * Configures an axis-based chart on a CommonGraph from a chart view definition and a cube data
 * model. It sets gridlines, markers for isolated data points, default and user axis titles, scale
 * markers, axis ranges, tick steps, label rotation, fonts, number formats and abbreviations.
 * setBaseChartLayoutAwareProperties runs the base step, then turns markers on, sets scrollbars,
 * applies cross-section axis limits, and finally makes the axes-format pass. In that pass, scale
 * markers for an axis are drawn before the axis is scaled, so their recorded per-axis extremes can
 * widen the auto range. Isolated points become position rules in m_ruleBundleDisjointedPoints,
 * which setupGraphRuleBundle installs ahead of the conditional-formatting rules.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.composer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay.ChartSubType;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.Abbreviation;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.AxisFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.AxisLabel.Rotation;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.CanvasFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualLineMarker;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualMarkerBase;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualRangeMarker;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections.MeasureColumn;
import oracle.bi.nanserver.svs.metadata.chart.ChartTitle;
import oracle.bi.nanserver.svs.metadata.chart.ScaleMarkersSpec;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.format.DefaultNumberFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleNumericFormatBase;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.Font;
import oracle.bi.nanserver.svs.metadata.format.TextFormat;
import oracle.bi.nanserver.svs.metadata.format.Title;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.BaseAxisTitle;
import oracle.dss.graph.BaseBorderLine;
import oracle.dss.graph.BaseDataAxis;
import oracle.dss.graph.BaseMajorTick;
import oracle.dss.graph.BaseMinorTick;
import oracle.dss.graph.BaseTickLabel;
import oracle.dss.graph.BaseTitle;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphConstants;
import oracle.dss.graph.GraphFont;
import oracle.dss.graph.O1Title;
import oracle.dss.graph.ReferenceObject;
import oracle.dss.graph.Series;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.PositionDiscriminator;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Keeps per-axis scale-marker extremes and optional cross-section limits as instance state. The
 * extremes only ever grow, because nothing in this class resets them after construction.
 */
public abstract class AxisChartComposer extends BaseChartComposer {

    /**
     * Sentinel returned by getLineStyle and getMarkerShape for the input "default" in any case; it
     * differs from every other code those two methods return.
     */
    protected static final int DEFAULT_NOOP = -999;
    protected List<Integer> m_seriesIndexes;
    /**
     * One shared bundle of position rules, one rule per isolated data point.
     * _switchOnMarkersForPoints creates it lazily and never clears it, so it stays null when no
     * point was ever found, and setupGraphRuleBundle then leaves it out.
     */
    protected RuleBundle m_ruleBundleDisjointedPoints;
    /**
     * Running extremes of scale-marker values per axis. Max starts at -Double.MAX_VALUE and min at
     * Double.MAX_VALUE, so the first recorded value replaces both.
     */
    private double m_xScaleMarkerMax = -Double.MAX_VALUE;
    private double m_y1ScaleMarkerMax = -Double.MAX_VALUE;
    private double m_y2ScaleMarkerMax = -Double.MAX_VALUE;
    private double m_xScaleMarkerMin = Double.MAX_VALUE;
    private double m_y1ScaleMarkerMin = Double.MAX_VALUE;
    private double m_y2ScaleMarkerMin = Double.MAX_VALUE;
    /**
     * Limits supplied through setMinMaxValueForAxisSync. Each is null until that call, and
     * setAxisLimitsForSync skips an axis whose max or min is null.
     */
    private Double m_maxX1;
    private Double m_maxY1;
    private Double m_maxY2;
    private Double m_minX1;
    private Double m_minY1;
    private Double m_minY2;
    /**
     * True once setMinMaxValueForAxisSync has run. It makes setBaseChartLayoutAwareProperties
     * apply the shared limits, and it stops the AUTO and unspecified scale cases from
     * re-auto-scaling the axis afterwards.
     */
    private boolean m_bSyncAxisAcrossSections;
    /**
     * Set by _switchOnMarkersForPoints and read by _setMarkerDisplayInGraph. Isolated points
     * therefore only switch markers on if they are found before setBaseChartLayoutAwareProperties
     * runs.
     */
    protected boolean m_bDisplayMarker;

    public AxisChartComposer() {
        super();
    }

    /**
     * Constructor for AxisChartComposer.
     * @param graph CommonGraph
     * @param defn BaseGraphViewDefn
     * @param model CubeDataModel
     */
    public AxisChartComposer(CommonGraph graph,BaseGraphViewDefn defn, CubeDataModel model)
        throws BISvsException {
        super(graph,defn,model);
    }

    /**
     * The parameters are positional: in each group of three, the first goes to X, the second to Y1
     * and the third to Y2. This call only stores them; setAxisLimitsForSync adjusts them and puts
     * them on an axis later.
     */
    public void setMinMaxValueForAxisSync(final Double max1, final Double max2, final Double max3,
                                          final Double min1, final Double min2, final Double min3) {
        m_maxX1 = max1;
        m_maxY1 = max2;
        m_maxY2 = max3;

        m_minX1 = min1;
        m_minY1 = min2;
        m_minY2 = min3;

        // The flag is raised even when every value is null. In that case setAxisLimitsForSync
        // skips each axis, yet AUTO scaling stays suppressed.
        m_bSyncAxisAcrossSections = true;
    }

    /**
     * Used for setting the definition object property values on the DVT Canvas object.
     * @throws BISvsException
     */
    protected void setCanvasFormatProperties() throws BISvsException {

        // The base canvas settings are applied first. Gridlines are configured only when the
        // definition has both a format and a canvas format; otherwise the graph keeps its own
        // gridlines.
        super.setCanvasFormatProperties();

        if (ChartUtils.isNull(m_cvDefn.getFormat()) || ChartUtils.isNull(m_cvDefn.getFormat().getCanvasFormat()))
            return;

        _setGridLinesProperties();

    }

    /**
     * Used for reversing the series colors in DVT for DVT Series support.
     *
     * @param previousLayout reflects previous chart layout epic
     * @param currentLayout reflects current chart layout epic
     * @throws BISvsException
     */
    protected void reverseDVTSeriesColors(int previousLayout, int currentLayout)
        throws BISvsException {
        // Recolouring happens only when the layout value grew. Equal or smaller values leave the
        // series colours unchanged.
        if (previousLayout < currentLayout) {

            // The snapshot size is the graph's series-object count, raised to the graph-XML series
            // count when XML series are in use and that count is larger.
            int graphSeriesSize = m_graph.getSeriesObjectCount();
            if(m_bGraphXMLSeriesUsed){
                if(m_graphXMLSeriesCount > graphSeriesSize){
                    graphSeriesSize = m_graphXMLSeriesCount;
                }
            }
            Color seriesColor[] = new Color[graphSeriesSize];
            // seriesCount bounds how many series are recoloured, and it can differ from the
            // snapshot size read above.
            int seriesCount = getSeriesCount();
            Series dtvSeries = m_graph.getSeries();
            try {

                // All colours are read before any is written, because writing in place would make
                // later series read colours that were already swapped.
                for (int ii = 0; ii < graphSeriesSize; ii++) {
                    seriesColor[ii] = dtvSeries.getColor(ii);
                }

                // Series jj takes the colour that series seriesCount-1-jj had, wrapped by modulo
                // into the snapshot. Example: three series coloured A, B, C become C, B, A.
                for (int jj = 0; jj < seriesCount; jj++) {
                    dtvSeries.setColor(seriesColor[(seriesCount - jj - 1) % graphSeriesSize], jj);
                }

                // Border colour and transparency are swapped in pairs from both ends, and only
                // when both border settings are in use. With five series the pairs (0,4) and (1,3)
                // swap, and the middle series keeps its own settings.
                if (m_bBorderColorUsed && m_bBorderTransparentUsed) {
                    for (int kk = 0; kk < (seriesCount / 2); kk++) {
                        Color borderColor = dtvSeries.getBorderColor(kk);
                        dtvSeries.setBorderColor(dtvSeries.getBorderColor(seriesCount - kk - 1), kk);
                        dtvSeries.setBorderColor(borderColor, seriesCount - kk - 1);
                        boolean bTransparent = dtvSeries.isBorderTransparent(kk);
                        dtvSeries.setBorderTransparent(dtvSeries.isBorderTransparent(seriesCount - kk - 1), kk);
                        dtvSeries.setBorderTransparent(bTransparent, seriesCount - kk - 1);

                    }
                }
            } catch (SeriesOutOfRangeException dtse) {
                // An index error from the series object is rethrown wrapped in BISvsException.
                throw new BISvsException(dtse);
            }
        }
    }

    /**
     * Used for setting rules on the DVT Canvas object.
     *
     */
    protected void setMarkersForDisjointPoints() throws BISvsException {
        // A null result means no isolated point was found; the sparse-data flag and the marker
        // rules are then left untouched.
        List disjointPoints = getDisjointPoints();
        if (!ChartUtils.isNull(disjointPoints)) {
            // The inherited sparse-data flag is raised whenever at least one isolated point
            // exists.
            m_bSparseData = true;
            _switchOnMarkersForPoints(disjointPoints);
        }
    }

    /**
     * Collects every cell that holds a non-null value while both its neighbours along y are null.
     * The outer index x runs over edge 1's extent and the inner index y over edge 0's extent. At
     * either end of y, the missing neighbour counts as null. Example: y values [null, 5, null, 7,
     * 8] give one point at y=1; y=3 is excluded because y=4 holds 8. Returns null rather than an
     * empty list when nothing qualifies.
     */
    protected List<Point> getDisjointPoints() throws BISvsException {
        List<Point> disjointPoints = null;
        try {
            int seriesCount = 0;
            int groups = 0;

            // Edge 0's extent bounds the inner y loop and edge 1's extent bounds the outer x loop.
            // getValue receives them in the order x, y.
            seriesCount = m_dataSource.getEdgeExtent(0);
            groups = m_dataSource.getEdgeExtent(1);
            for (int x = 0; x < groups; x++) {
                // An x whose series marker type is 1 is skipped entirely, so none of its cells are
                // reported.
                if(m_graph.getSeries().getMarkerType(x) != 1){
                    for (int y = 0; y < seriesCount; y++) {
                        Object leftValue = null;
                        Object rightValue = null;
                        if (y > 0) {
                            leftValue = m_dataSource.getValue(x, y - 1, null);
                        }

                        if (y < (seriesCount - 1)) {
                            rightValue = m_dataSource.getValue(x, y + 1, null);
                        }

                        if ((m_dataSource.getValue(x, y, null) != null)
                            && (leftValue == null)
                            && (rightValue == null)) {
                            // The list is created on the first match only, which keeps the
                            // null-means-none contract.
                            if (disjointPoints == null) {
                                disjointPoints = new ArrayList<Point>();
                            }

                            Point point = new Point();
                            point.x = x;
                            point.y = y;
                            disjointPoints.add(point);
                        }
                    }
                }
            }
        } catch (Exception exc) {
            // Any failure while reading values, including unchecked exceptions, surfaces as
            // BISvsException.
            throw new BISvsException(exc);
        }
        return disjointPoints;
    }


    /**
     * Works in two passes over the points. The first pass fixes one colour per series index, keyed
     * by the index's decimal string. The second pass adds a single-cell style rule per point,
     * except for series that already carry a positional format.
     */
    private void _switchOnMarkersForPoints(List<Point> disjointPoints) throws BISvsException {
        Map colorMap = null;

        for (Point point : disjointPoints) {
            if (ChartUtils.isNull(colorMap)) {
                colorMap = new HashMap();
            }

            try {
                int seriesIndex = getSeriesIndexFromPoint(point);
                // Only the first point of each series looks its colour up; later points of that
                // series reuse the map entry.
                if (!colorMap.containsKey(String.valueOf(seriesIndex))) {
                    Color value = null;
                    // A series whose fill equals ChartUtils.COLOR_TRANSPARENT takes its marker
                    // colour instead of the fill.
                    if (m_graph.getSeries().getColor(seriesIndex).equals(ChartUtils.COLOR_TRANSPARENT)) {
                        value = m_graph.getSeries().getMarkerColor(seriesIndex);
                    } else {
                        value = m_graph.getSeries().getColor(seriesIndex);
                    }

                    colorMap.put(String.valueOf(seriesIndex), value);
                }
            } catch (SeriesOutOfRangeException dtse) {
                throw new BISvsException(dtse);
            }
        }
        // The flag is set before the filtering below, so markers switch on even if every point
        // then turns out to belong to a positionally formatted series.
        m_bDisplayMarker = true;

        // skip series that already have a positional format
        List positionsArray = m_seriesFormattingEngine.getPositionalFormatter().getPositionsArray();
        for (Point pnt : disjointPoints) {
            // The positions list is searched with the boxed Integer series index from
            // getSeriesIndexFromPoint.
            if (!ChartUtils.isNull(positionsArray) && positionsArray.contains(getSeriesIndexFromPoint(pnt))) {
                continue;
            }

            // Each rule targets exactly one cell through a position discriminator built from the
            // point's x and y.
            DiscriminatorRule rule = new DiscriminatorRule();
            DataComponentInfo componentInfo = new DataComponentInfo(pnt.x, pnt.y);
            rule.setDiscriminator(new PositionDiscriminator(componentInfo));

            GraphStyle style = new GraphStyle();
            // Whenever the list was non-empty the map exists here. The rule's fill and the series
            // marker colour are then both set to that series' colour from the first pass.
            if (!ChartUtils.isNull(colorMap)) {
                int index = getSeriesIndexFromPoint(pnt);
                style.setFillColor((Color)colorMap.get(String.valueOf(index)));
                try {
                    m_graph.getSeries().setMarkerColor((Color)colorMap.get(String.valueOf(index)),index);
                }
                catch (SeriesOutOfRangeException dtse) {
                    throw new BISvsException(dtse);
                }
            }
            rule.setFixedMergeable(style);

            // Rules accumulate in one bundle across calls, because the bundle is created only once
            // and never emptied here.
            if (ChartUtils.isNull(m_ruleBundleDisjointedPoints)) {
                m_ruleBundleDisjointedPoints = new RuleBundle();
            }

            m_ruleBundleDisjointedPoints.addRule(rule);
        }
    }

    /**
     * Set grid lines (horizontal, vertical) related properties
     *
     */
    private void _setGridLinesProperties() {

        // All four visibility flags start false. A missing horizontal or vertical section, or a
        // missing major or minor entry, therefore yields a hidden gridline.
        boolean bMajorVisbleH = false;
        boolean bMinorVisbleH = false;
        boolean bMajorVisbleV = false;
        boolean bMinorVisbleV = false;


        ChartFormatSpec.CanvasFormat canvasFormat = m_cvDefn.getFormat().getCanvasFormat();
        // When the gridLines section is absent or flagged as default, nothing here changes the
        // graph.
        if ((!ChartUtils.isNull(canvasFormat.gridLines))
            && (!canvasFormat.gridLines.isDefault)) {
            String colorH = null;
            String lineStyleH = null;
            String colorV = null;
            String lineStyleV = null;


            // Only visibility and a colour value are read from each section. The minor colour
            // strings are stored in lineStyleH and lineStyleV and passed on as the minor gridline
            // colours.
            if (!ChartUtils.isNull(canvasFormat.gridLines.horizontal)) {
                if (!ChartUtils.isNull(canvasFormat.gridLines.horizontal.major)) {
                    bMajorVisbleH = canvasFormat.gridLines.horizontal.major.visible;
                    if (!ChartUtils.isNull(canvasFormat.gridLines.horizontal.major.color)) {
                        if (!ChartUtils.isNull(canvasFormat.gridLines.horizontal.major.color.value)) {
                            colorH = canvasFormat.gridLines.horizontal.major.color.value;
                        }
                    }
                }
                if (!ChartUtils.isNull(canvasFormat.gridLines.horizontal.minor)) {
                    bMinorVisbleH = canvasFormat.gridLines.horizontal.minor.visible;
                    if (!ChartUtils.isNull(canvasFormat.gridLines.horizontal.minor.color)) {
                        if (!ChartUtils.isNull(canvasFormat.gridLines.horizontal.minor.color.value)) {
                            lineStyleH = canvasFormat.gridLines.horizontal.minor.color.value;
                        }
                    }
                }
            }
            if (!ChartUtils.isNull(canvasFormat.gridLines.vertical)) {
                if (!ChartUtils.isNull(canvasFormat.gridLines.vertical.major)) {
                    bMajorVisbleV = canvasFormat.gridLines.vertical.major.visible;
                    if (canvasFormat.gridLines.vertical.major.color != null && canvasFormat.gridLines.vertical.major.color.value != null) {
                        colorV = canvasFormat.gridLines.vertical.major.color.value;
                    }
                }
                if (!ChartUtils.isNull(canvasFormat.gridLines.vertical.minor)) {
                    bMinorVisbleV = canvasFormat.gridLines.vertical.minor.visible;
                    if (canvasFormat.gridLines.vertical.minor.color != null && canvasFormat.gridLines.vertical.minor.color.value != null) {
                        // For the vertical minor line an empty colour is also dropped here. For
                        // the other three, an empty string is carried through and then ignored by
                        // the length check in setColorForTick.
                        if(canvasFormat.gridLines.vertical.minor.color.value.length() > 0){
                            lineStyleV = canvasFormat.gridLines.vertical.minor.color.value;
                        }
                    }
                }
            }
            // Each attributes object couples visibility with an optional colour string; a null
            // colour keeps the tick's current colour.
            GridLineAttributes HGridAttrsMajor = new GridLineAttributes();
            HGridAttrsMajor.bVisible = bMajorVisbleH;
            HGridAttrsMajor.color = colorH;
            GridLineAttributes HGridAttrsMinor = new GridLineAttributes();
            HGridAttrsMinor.bVisible = bMinorVisbleH;
            HGridAttrsMinor.color = lineStyleH;
            GridLineAttributes VGridAttrsMajor = new GridLineAttributes();
            VGridAttrsMajor.bVisible = bMajorVisbleV;
            VGridAttrsMajor.color = colorV;
            GridLineAttributes VGridAttrsMinor = new GridLineAttributes();
            VGridAttrsMinor.bVisible = bMinorVisbleV;
            VGridAttrsMinor.color = lineStyleV;

            // getBIGraphGridlines is an overridable hook that also sets axis visibility before
            // processGridlines styles the ticks.
            BIGraphGridlines gridLines = getBIGraphGridlines(HGridAttrsMajor, HGridAttrsMinor, VGridAttrsMajor, VGridAttrsMinor);
            processGridlines(gridLines);
        }
    }

    /**
     * By default X1 and Y2 are hidden and Y1 is shown. Subclasses can override this to bind other
     * ticks or axes.
     */
    protected BIGraphGridlines getBIGraphGridlines(GridLineAttributes HGridAttrsMajor, GridLineAttributes HGridAttrsMinor,
            GridLineAttributes VGridAttrsMajor, GridLineAttributes VGridAttrsMinor) {
        BIGraphGridlines gridLines = new BIGraphGridlines();
        applyBIGraphGridlines(gridLines, HGridAttrsMajor, HGridAttrsMinor, VGridAttrsMajor, VGridAttrsMinor, false, true, false);
        return gridLines;
    }

    /**
     * Sets the given parameters in gridLines object
     * @param gridLines
     * @param HGridAttrsMajor
     * @param HGridAttrsMinor
     * @param VGridAttrsMajor
     * @param VGridAttrsMinor
     */
    protected void applyBIGraphGridlines(BIGraphGridlines gridLines, GridLineAttributes HGridAttrsMajor, GridLineAttributes HGridAttrsMinor,
            GridLineAttributes VGridAttrsMajor, GridLineAttributes VGridAttrsMinor,
            boolean x1AxisVisible, boolean y1AxisVisible, boolean y2AxisVisible) {
        // Horizontal gridlines come from the Y1 ticks and the vertical major gridline from the O1
        // major tick. The vertical minor tick stays null, which processGridlines tolerates because
        // both helpers return early on a null line.
        gridLines.hMajorAttrs = HGridAttrsMajor;
        gridLines.hMajor = m_graph.getY1MajorTick();
        gridLines.hMinorAttrs = HGridAttrsMinor;
        gridLines.hMinor = m_graph.getY1MinorTick();
        gridLines.vMajorAttrs = VGridAttrsMajor;
        gridLines.vMajor = m_graph.getO1MajorTick();
        gridLines.vMinorAttrs = VGridAttrsMinor;
        gridLines.vMinor = null;
        //x1Axis, y1Axis, y2Axis
        m_graph.getX1Axis().setVisible(x1AxisVisible);
        m_graph.getY1Axis().setVisible(y1AxisVisible);
        m_graph.getY2Axis().setVisible(y2AxisVisible);
    }


    /**
     * For each of the four lines the tick style is always set, to shown or hidden, but the colour
     * only when the line is visible, so a hidden line keeps whatever colour it had.
     */
    protected void processGridlines(BIGraphGridlines gridLines) {
        // Horizontal
        setTickStyleForGridLine(gridLines.hMajor, gridLines.hMajorAttrs.bVisible);
        if (gridLines.hMajorAttrs.bVisible) {
            setColorForTick(gridLines.hMajor, gridLines.hMajorAttrs.color);
        }
        setTickStyleForGridLine(gridLines.hMinor, gridLines.hMinorAttrs.bVisible);
        if (gridLines.hMinorAttrs.bVisible) {
            setColorForTick(gridLines.hMinor, gridLines.hMinorAttrs.color);
        }
        // Vertical
        setTickStyleForGridLine(gridLines.vMajor, gridLines.vMajorAttrs.bVisible);
        if (gridLines.vMajorAttrs.bVisible) {
            setColorForTick(gridLines.vMajor, gridLines.vMajorAttrs.color);
        }
        setTickStyleForGridLine(gridLines.vMinor, gridLines.vMinorAttrs.bVisible);
        if (gridLines.vMinorAttrs.bVisible) {
            setColorForTick(gridLines.vMinor, gridLines.vMinorAttrs.color);
        }
    }

    /**
     * Set the color for title.
     *
     * @param objTitle
     * @param strColor
     */
    protected void setColorForTitle(BaseAxisTitle objTitle, String strColor) {
        // Drops the first character, the # of a "#RRGGBB" string, and parses the rest as
        // hexadecimal; "#FF8000" becomes 0xFF8000. A null colour or title does nothing.
        if (!ChartUtils.isNull(strColor) && !ChartUtils.isNull(objTitle)) {
            objTitle.getGraphFont().setGraphFontColor(Color.decode("0x" + strColor.substring(1)));
        }
    }


    /**
     * Set the color for tick.
     *
     * @param borderLine
     * @param strColor
     */
    protected void setColorForTick(BaseBorderLine borderLine, String strColor) {

        // Only BaseMajorTick and BaseMinorTick get a colour; any other border line is ignored.
        if (ChartUtils.isNull(borderLine)) {
            return;
        }

        // Empty colour strings are skipped. Like setColorForTitle, the first character is dropped
        // before hex parsing, and malformed digits make Color.decode throw NumberFormatException.
        if (!ChartUtils.isNull(strColor) && strColor.length() > 0) {
            if (borderLine instanceof BaseMajorTick) {
                 ((BaseMajorTick)borderLine).setLineColor(Color.decode("0x" + strColor.substring(1)));
            } else if (borderLine instanceof BaseMinorTick) {
                ((BaseMinorTick)borderLine).setLineColor(Color.decode("0x" + strColor.substring(1)));
            }
        }
    }


    /**
     * Set the tick style for axis.
     *
     * @param borderLine
     * @param bVisible
     */
    protected void setTickStyleForGridLine(BaseBorderLine borderLine, boolean bVisible) {
        // A null line, or a type other than a major or minor tick, is left unchanged.
        if (ChartUtils.isNull(borderLine)) {
                return;
            }

            // Visible lines get tick style 0 and hidden lines style 6.
            int tickStyle = 0;
            if (!bVisible) {
                tickStyle = 6;
            }

            if (borderLine instanceof BaseMajorTick) {
                 ((BaseMajorTick)borderLine).setTickStyle(tickStyle);
            } else if (borderLine instanceof BaseMinorTick) {
                ((BaseMinorTick)borderLine).setTickStyle(tickStyle);
            }
        }

    /**
     * Changes style code to java constant
     * @param lineStyle
     * @return
     */
    protected int getLineStyle (String lineStyle) {

        // Matching ignores case. Any unrecognised name returns 0, the same code as "plain". Unlike
        // getMarkerShape, the argument must not be null.
        if(lineStyle.equalsIgnoreCase("default")){
            return DEFAULT_NOOP;
        }
        else if(lineStyle.equalsIgnoreCase("plain")) {
            return 0;
        }
        else if(lineStyle.equalsIgnoreCase("dashed")) {
            return 1;
        }
        else if(lineStyle.equalsIgnoreCase("dotted")) {
            return 2;
        }
        else if(lineStyle.equalsIgnoreCase("dashDot")) {
            return 3;
        }

        return 0;
    }


    /**
     * Changes marker shape to java constant
     * @param markerShape
     * @return
     */
    protected int getMarkerShape(String markerShape){

        // Matching ignores case. "default" returns DEFAULT_NOOP, while null and unrecognised names
        // both return 1, the same code as "square".
        if(!ChartUtils.isNull(markerShape)) {
            if(markerShape.equalsIgnoreCase("default")){
                return DEFAULT_NOOP;
            }
            else if(markerShape.equalsIgnoreCase("off")){
                return 0;
            }
            else if(markerShape.equalsIgnoreCase("triangle")) {
                return 6;
            }
            else if(markerShape.equalsIgnoreCase("square")) {
                return 1;
            }
            else if(markerShape.equalsIgnoreCase("round")) {
                return 2;
            }
            else if(markerShape.equalsIgnoreCase("plus")) {
                return 4;
            }
            else if(markerShape.equalsIgnoreCase("diamond")) {
                return 3;
            }
        }
        return  1;
    }


    /**
     * The default mapping uses the point's x as the series index. _switchOnMarkersForPoints uses
     * this both for colour lookup and for the positional-format skip, so an override changes both.
     */
    protected int getSeriesIndexFromPoint(Point p) {
        return p.x ;
    }

    /**
     * The order matters. Cross-section limits are placed before _setAxisFormatProperties, whose
     * AUTO and no-scale branches are skipped while syncing so those limits survive. CUSTOM and
     * DATARANGEZOOM scales still overwrite them.
     */
    protected void setBaseChartLayoutAwareProperties() throws BISvsException {

        super.setBaseChartLayoutAwareProperties();

        // set marker display in graph
        _setMarkerDisplayInGraph();

        // Scrollbars are configured for every export type except png and svg, compared without
        // regard to case.
        if (!(getExportType().equalsIgnoreCase("png") || getExportType().equalsIgnoreCase("svg")))
            setScrollbarPresence();

        if(m_bSyncAxisAcrossSections)
            setDefaultAxisLimitsForSync();

        _setAxisFormatProperties();
    }

    /**
     * By default only Y1 receives synced limits. X and Y2 limits stored by
     * setMinMaxValueForAxisSync take effect only if a subclass calls setAxisLimitsForSync for
     * them.
     */
    protected void setDefaultAxisLimitsForSync() {

        if(!ChartUtils.isNull(m_graph.getY1Axis())){
            setAxisLimitsForSync(ChartFormatSpec.AxisFormat.AxisType.Y1);
        }
    }

    /**
     * This overridden method is to add disjointed points rule bundle as Mergeable Rule along with other rules.
     */
    @Override
    protected void setupGraphRuleBundle() {
        // Disjoint-point rules go into the vector ahead of the conditional-formatting bundle.
        // m_seriesFormattingEngine must be non-null, since the conditional bundle is read from it
        // without a check.
        GraphRuleStyles ruleStyles = (GraphRuleStyles)m_graph.getGraphStyleManager();
        Vector<RuleBundle> ruleBundles = new Vector<RuleBundle>();
        if (!ChartUtils.isNull(m_seriesFormattingEngine)) {
            if (!ChartUtils.isNull(m_ruleBundleDisjointedPoints)) {
                ruleBundles.add(m_ruleBundleDisjointedPoints);
            }
        }

        RuleBundle ruleBundle = m_seriesFormattingEngine.getConditionalFormattingRuleBundle();
        if(!ChartUtils.isNull(ruleBundle)){
            ruleBundles.add(ruleBundle);
        }
        // The vector is passed even when it is empty, which happens when neither bundle exists.
        ruleStyles.setBundles(m_graph, ruleBundles);
    }

    /**
     * Set marker display in graph.
     */
    private void _setMarkerDisplayInGraph() {
        // Markers turn on when isolated points were found or when the series formatting engine
        // asks for them.
        boolean bDisplayMarker = m_bDisplayMarker || m_seriesFormattingEngine.isDisplayMarker();
        if (bDisplayMarker) {
            _displayMarkersInGraphAndInLegend();
        }
    }


    /**
     * Display the markers in Graph and in Legend.
     */
    private void _displayMarkersInGraphAndInLegend() {
        // The legend marker shape is 1 when the engine wants symbols in the legend and 0
        // otherwise.
        m_graph.setMarkerDisplayed(true);
        if (m_seriesFormattingEngine.isSymbolDisplayInLegend()) {
            m_graph.setMarkerShapeInLegend(1);
        } else {
            m_graph.setMarkerShapeInLegend(0);
        }
    }


    /**
     * AxesFormat element can be specifed by customer for setting the scale marker, axis label and axis scale,
     * so all those properties will be set here.
     *
     * @throws BISvsException
     */
    private void _setAxisFormatProperties() throws BISvsException {
        ChartFormatSpec formatSpec = m_cvDefn.getFormat();

        //default axis title
        setDefaultAxisTitles();

        // With no axis formats, only the number formats of the axis labels are applied, and
        // existing reference objects are kept.
        if (ChartUtils.isNull(formatSpec) || ChartUtils.isNull(formatSpec.getAxesFormat()) || ChartUtils.isNull(formatSpec.getAxesFormat().getAxisFormats()) || formatSpec.getAxesFormat().getAxisFormats().size() <= 0) {
            _setDataFormatForAxesLabels();
            return;
        }

        //destroy scale marker
        m_graph.destroyReferenceObjects(87);

        List<ChartFormatSpec.AxisFormat> axisFormats = m_cvDefn.getFormat().getAxesFormat().getAxisFormats();
        for (int i = 0; i < axisFormats.size(); i++) {
            AxisFormat axisFormat = axisFormats.get(i);
            if (!ChartUtils.isNull(axisFormat)) {

                //Set axis title
                if(!ChartUtils.isNull(axisFormat.title)) {
                    setAxisTitle(axisFormat.title);
                }

                // Markers and scale settings run only for a format that names its axis. Markers go
                // first so their extremes are recorded before that same axis is auto-scaled.
                if (!ChartUtils.isNull(axisFormat.axis) ) {
                    //register scaleMarker
                    //scale marker
                    if (!ChartUtils.isNull(axisFormat.scaleMarkers)) {
                        _setScaleMarkers(axisFormat.scaleMarkers, axisFormat.axis);
                    }

                    _setAxisScaleAndLabelsVisibility(axisFormat);

                }

            }

        }

        // Number formats are applied last, after tick steps are set, because
        // _setAxisMinAutoMajorTickStep compares against the axis's current major step.
        _setDataFormatForAxesLabels();
    }

    /**
     * When both limits of the chosen axis are present and share a sign, the range is stretched to
     * include zero and then fixed on the axis. Examples: min 20, max 80 becomes 0 to 80; min -50,
     * max -10 becomes -50 to 0; min -5, max 30 stays as is. The adjusted value is written back to
     * the field, so later calls see it.
     */
    public void setAxisLimitsForSync(ChartFormatSpec.AxisFormat.AxisType type) {
        switch (type) {
            case X:
                if (!ChartUtils.isNull(m_maxX1) && !ChartUtils.isNull(m_minX1)) {
                    if (m_maxX1 < 0.0 && m_minX1 < 0.0) {
                        m_maxX1 = 0.0;
                    } else if (m_maxX1 > 0.0 && m_minX1 > 0.0) {
                        m_minX1 = 0.0;
                    }
                    _setMinMaxOnAxis(m_graph.getX1Axis(), m_minX1, m_maxX1);
                }
                break;
            case Y1:
                if (!ChartUtils.isNull(m_maxY1) && !ChartUtils.isNull(m_minY1)) {
                    if (m_maxY1 < 0.0 && m_minY1 < 0.0) {
                        m_maxY1 = 0.0;
                    } else if (m_maxY1 > 0.0 && m_minY1 > 0.0) {
                        m_minY1 = 0.0;
                    }
                    _setMinMaxOnAxis(m_graph.getY1Axis(), m_minY1, m_maxY1);
                }
                break;
            case Y2:
                if (!ChartUtils.isNull(m_maxY2) && !ChartUtils.isNull(m_minY2)) {
                    if (m_maxY2 < 0.0 && m_minY2 < 0.0) {
                        m_maxY2 = 0.0;
                    } else if (m_maxY2 > 0.0 && m_minY2 > 0.0) {
                        m_minY2 = 0.0;
                    }
                    _setMinMaxOnAxis(m_graph.getY2Axis(), m_minY2, m_maxY2);
                }
                break;
            default:
                break;
        }
    }

    /**
       * Sets the axis scale labels and tick labels visibility.
       * @param axisFormat
       * @throws BISvsException
       */
     private void _setAxisScaleAndLabelsVisibility(AxisFormat axisFormat) throws BISvsException {
         BaseDataAxis axis = null;
         BaseTickLabel tickLabel = null ;
         BaseMinorTick minorTick = null;

         // Scale and tick properties are applied first. Custom tick steps are skipped for
         // logarithmic scales, so on a log axis setLogScale alone decides the minor ticks.
         _setAxisScaleAndTickProperties(axisFormat);

         switch (axisFormat.axis) {
         case X :
             // For X, the ordinal O1 tick labels are hidden here as well as the X1 tick labels
             // below.
             if(!axisFormat.displayScaleLabels)
                 m_graph.getO1TickLabel().setVisible(false);

             tickLabel = m_graph.getX1TickLabel();
             minorTick = m_graph.getX1MinorTick();
             axis = m_graph.getX1Axis();
             break;
         case Y1:
             tickLabel = m_graph.getY1TickLabel();
             minorTick = m_graph.getY1MinorTick();
             axis = m_graph.getY1Axis();
             break;
         case Y2:
             tickLabel = m_graph.getY2TickLabel();
             minorTick = m_graph.getY2MinorTick();
             axis = m_graph.getY2Axis();
             break;
         default :
             break;
         }

         // Labels are only ever hidden here. A true displayScaleLabels leaves the current
         // visibility alone.
         if (!ChartUtils.isNull(tickLabel)) {
             if(!axisFormat.displayScaleLabels)
                 tickLabel.setVisible(axisFormat.displayScaleLabels);
         }

         // A log scale needs both an axis and scale settings; for an axis type outside X, Y1 and
         // Y2 nothing happens.
         if (!ChartUtils.isNull(axis) && !ChartUtils.isNull(axisFormat.scale)) {
             if (axisFormat.scale.logarithmic)
                 setLogScale(axis, minorTick);
         }
     }

    /**
     * Sets the scale of the axis to logarithmic scale.
     * 
     * @param axis
     * @param minorTick
     */
    protected void setLogScale(BaseDataAxis axis, BaseMinorTick minorTick){
        // A logarithmic axis gets eight minor ticks per major step. Its minor gridline style then
        // follows the canvas horizontal minor gridline setting through _setDefaultGridLines.
        axis.setScaledLogarithmic(true);
        axis.setMinorTickCount(8);
        _setDefaultGridLines(minorTick);
    }
     /**
         * Sets axis scale and the ticks various properties for ticks (like styling
         * tick color...) and step size.
         * @param axisFormat
         * @throws BISvsException
         */
        private void _setAxisScaleAndTickProperties(AxisFormat axisFormat) throws BISvsException {

            BaseDataAxis axis = null;
            BaseMajorTick majorTick = null;
            BaseMinorTick minorTick = null;

            // For X, Y1 and Y2 these are replaced by the recorded marker extremes. With no marker
            // recorded they keep -Double.MAX_VALUE and Double.MAX_VALUE, which make both widening
            // steps in _setAutoScaleOnAxis do nothing.
            double seriesMaxValue = Double.MIN_VALUE;
            double seriesMinValue = Double.MAX_VALUE;

            switch (axisFormat.axis) {
            case X :
                axis = m_graph.getX1Axis();
                majorTick = m_graph.getX1MajorTick();
                minorTick = m_graph.getX1MinorTick();
                seriesMaxValue = m_xScaleMarkerMax;
                seriesMinValue = m_xScaleMarkerMin;

                break;
            case Y1:
                axis = m_graph.getY1Axis();
                majorTick = m_graph.getY1MajorTick();
                minorTick = m_graph.getY1MinorTick();
                seriesMaxValue = m_y1ScaleMarkerMax;
                seriesMinValue = m_y1ScaleMarkerMin;

                break;
            case Y2:
                axis = m_graph.getY2Axis();
                majorTick = m_graph.getY2MajorTick();
                minorTick = m_graph.getY2MinorTick();
                seriesMaxValue = m_y2ScaleMarkerMax;
                seriesMinValue = m_y2ScaleMarkerMin;

                break;
            default :
                break;
            }

            // The format is known to be non-null here because this runs only after axis formats
            // were found, but the canvas format itself may still be null.
            CanvasFormat canvasFormat = m_cvDefn.getFormat().getCanvasFormat();

            //set scale and its labels
            if (!ChartUtils.isNull(axisFormat.scale) && !ChartUtils.isNull(axisFormat.scale.scaleValues)) {
                switch (axisFormat.scale.scaleValues) {
                    // AUTO auto-scales with zero included, unless cross-section sync already owns
                    // the limits.
                    case AUTO :
                        if (!m_bSyncAxisAcrossSections)
                            _setAutoScaleOnAxis(m_graph, axis, seriesMinValue, seriesMaxValue, true);
                        break;
                    case CUSTOM :
                        // A custom scale whose min equals its max, or whose max is exactly 0,
                        // falls back to automatic limits. For example, 0 to 0 and -100 to 0 both
                        // auto-scale.
                        if (axisFormat.scale.min == axisFormat.scale.max || axisFormat.scale.max == 0.0){
                            axis.setAxisMaxAutoScaled(true);
                            axis.setAxisMinAutoScaled(true);
                        } else
                            _setAxisMinMax(axisFormat,axis);
                        break;
                    case DATARANGEZOOM :
                        // DATARANGEZOOM auto-scales without forcing zero into the range, and it
                        // does so even while syncing.
                        _setAutoScaleOnAxis(m_graph, axis, seriesMinValue, seriesMaxValue, false);
                        break;
                    default : break;
                  }
              } else if (!m_bSyncAxisAcrossSections) {
                  _setAutoScaleOnAxis(m_graph, axis, seriesMinValue, seriesMaxValue, true);
              }

            // Rotation, skip mode, font and abbreviation come from the label section, and each is
            // applied only when present.
            if (axisFormat.label != null) {
                // set rotation for labels
                _setRotationForAxisLabels(axisFormat.axis, axisFormat.label.rotation);

                // Skip handling applies only to the X axis, where it acts on the ordinal tick
                // labels.
                if (axisFormat.axis == AxisFormat.AxisType.X) {
                    if (!ChartUtils.isNull(axisFormat.label.skip))
                        setSkipLabelsForOrdinalAxis(axisFormat.label.skip);
                }

                if (axisFormat.label.format != null) {
                    _setFontFormatForAxisLabels(axisFormat.axis, axisFormat.label.format);
                }

                if (!ChartUtils.isNull(axisFormat.label.abbreviation)) {
                    _setAbbreviationForAxisLabels(m_graph, axisFormat.axis, axisFormat.label.abbreviation);
                }
            }

            //set Ticks
            if (!ChartUtils.isNull(axisFormat.scale) && !axisFormat.scale.defaultTicks && !axisFormat.scale.logarithmic && !ChartUtils.isNull(axis)) {
                // The graph is laid out first so that the real current minimum and maximum can be
                // read, even when they were auto-scaled.
                m_graph.calculatePlacement();

                int majorTicks = axisFormat.scale.majorTicks;
                double max = axis.getAxisMaxValue();
                double min = axis.getAxisMinValue();
                double range = max - min;

                if(axisFormat.scale.showMajorTicks && majorTicks > 0) {
                    double step;

                    // The range is split into majorTicks-1 gaps so ticks land on both ends; range
                    // 0 to 100 with 5 ticks gives step 25 (0, 25, 50, 75, 100). With a single tick
                    // the step exceeds the range, so only the minimum gets a tick and the max
                    // label is hidden.
                    if(majorTicks > 1){
                        step = range / (double)(majorTicks - 1);
                    }
                    else{
                        step = range + 1;
                        axis.setAxisMaxLabelVisible(false);
                    }

                    axis.setMajorTickStep(step);
                    axis.setMajorTickStepAutomatic(false);

                    // One major tick gets style 6. Otherwise it gets style 3 when custom gridlines
                    // leave the horizontal major line hidden or unspecified, and style 1 in every
                    // other case.
                    if(majorTicks == 1){
                        majorTick.setTickStyle(6);
                    }
                    else {
                        if (!ChartUtils.isNull(canvasFormat) && !ChartUtils.isNull(canvasFormat.gridLines)
                                && !canvasFormat.gridLines.isDefault
                                && (ChartUtils.isNull(canvasFormat.gridLines.horizontal)
                                || ChartUtils.isNull(canvasFormat.gridLines.horizontal.major) || !canvasFormat.gridLines.horizontal.major.visible)) {
                            majorTick.setTickStyle(3);
                        } else {
                            majorTick.setTickStyle(1);
                        }
                    }
                }

                // Minor ticks are set only when major ticks are off or more than one. The step is
                // range / (majorBlocks * (minorTicks + 1)), which is majorStep / (minorTicks + 1).
                // Example: range 100, major step 25 and 4 minor ticks give 4 blocks and 100 / 20 =
                // 5, so four minor ticks sit between each pair of majors.
                if(axisFormat.scale.showMinorTicks && axisFormat.scale.minorTicks > 0 &&
                        (!axisFormat.scale.showMajorTicks || axisFormat.scale.majorTicks > 1)) {

                    double totalMajorBlocks = range / axis.getMajorTickStep();
                    double minorTickStep = totalMajorBlocks * (double)(axisFormat.scale.minorTicks + 1);
                    minorTickStep = range / minorTickStep;
                    axis.setMinorTickStep(minorTickStep);
                    axis.setMinorTickStepType(GraphConstants.MinorGridStepType.RELATIVE);

                    // The minor style follows the same rule as in _setDefaultGridLines: 3 when
                    // custom gridlines hide or omit the horizontal minor line, otherwise 1.
                    if(!ChartUtils.isNull(canvasFormat) && !ChartUtils.isNull(canvasFormat.gridLines)
                            && !canvasFormat.gridLines.isDefault
                                    && (ChartUtils.isNull(canvasFormat.gridLines.horizontal)
                                            || ChartUtils.isNull(canvasFormat.gridLines.horizontal.minor)
                                            || !canvasFormat.gridLines.horizontal.minor.visible)){
                        minorTick.setTickStyle(3);
                    } else {
                        minorTick.setTickStyle(1);
                    }
                }

            }
        }

        /**
         * Only a BaseMinorTick is styled. It gets 3 when non-default gridlines hide or omit the
         * horizontal minor line, and 1 otherwise, including when there is no canvas or gridline
         * setting.
         */
        private void _setDefaultGridLines(BaseBorderLine borderLine) {
            ChartFormatSpec.CanvasFormat canvasFormat = m_cvDefn.getFormat().getCanvasFormat();
            if (!ChartUtils.isNull(canvasFormat) && !ChartUtils.isNull(canvasFormat.gridLines)
                            && !canvasFormat.gridLines.isDefault
                                    && (ChartUtils.isNull(canvasFormat.gridLines.horizontal)
                                            || ChartUtils.isNull(canvasFormat.gridLines.horizontal.minor)
                                            || !canvasFormat.gridLines.horizontal.minor.visible)){

                if (borderLine instanceof BaseMinorTick) {
                    ((BaseMinorTick)borderLine).setTickStyle(3);
                }
            }
            else
            {
                if (borderLine instanceof BaseMinorTick) {
                    ((BaseMinorTick)borderLine).setTickStyle(1);
                }
            }
        }

        /**
         * auto scale on axis
         * @param axis
         *
         */
        private void _setAutoScaleOnAxis(CommonGraph graph, BaseDataAxis axis, double seriesMinValue, double seriesMaxValue, boolean fromZero) {
            // Lets the graph auto-scale, then widens the range so each scale marker fits with one
            // extra major step of margin. Example: auto range 0 to 100 and highest marker 130 give
            // a max of 130 first, then 130 plus the major step read after that first set, which is
            // 150 if the step is still 20.
            axis.setAxisMaxAutoScaled(true);
            axis.setAxisMinAutoScaled(true);
            axis.setAxisAutoScaledFromZero(fromZero);
            graph.calculatePlacement();

            double maxValue = axis.getAxisMaxValue();
            double minValue = axis.getAxisMinValue();

            // The whole adjustment is skipped when the auto range is entirely negative and no
            // marker was recorded, which is the only case where the series min exceeds the series
            // max.
            if ( !(maxValue < 0 && minValue < 0 && (seriesMinValue > seriesMaxValue)) ) {
                if (maxValue < seriesMaxValue) {
                    _setMinMaxOnAxis(axis,minValue, seriesMaxValue);
                    _setMinMaxOnAxis(axis,minValue, (seriesMaxValue + axis.getMajorTickStep()));
                }

                // The max is re-read so that the lower widening keeps any new upper limit.
                maxValue = axis.getAxisMaxValue();  // need to set new max value
                if ( minValue > seriesMinValue) {
                    _setMinMaxOnAxis(axis,  seriesMinValue, maxValue);
                    _setMinMaxOnAxis(axis,  (seriesMinValue - axis.getMajorTickStep()), maxValue);
                }
            }
        }

        /**
         * MIN/MAX value on axis
         * @param axisFormat
         * @param axis
         */
        private void _setAxisMinMax(AxisFormat axisFormat, BaseDataAxis axis) {
            // On a log scale a min at or below zero is raised to 1, since a logarithm is undefined
            // there; min -10 with max 1000 becomes 1 to 1000.
            double min = axisFormat.scale.min;
            double max = axisFormat.scale.max;

            if (axisFormat.scale.logarithmic) {
                if( min <= 0.0) {
                    min = 1;
                }
            }
            _setMinMaxOnAxis(axis, min, max);
        }

        /**
         * Sets MIN/MAX on axis
         * @param axis
         * @param min
         * @param max
         */
        private void _setMinMaxOnAxis(BaseDataAxis axis, double min, double max){
            // Auto-scaling is switched off on both ends before the values are set, so the graph
            // uses these explicit limits.
            axis.setAxisMaxAutoScaled(false);
            axis.setAxisMinAutoScaled(false);
            axis.setAxisMinValue(min);
            axis.setAxisMaxValue(max);
        }

        /**
     * Set the rotation for the tick labels of the given axis
     *
     * @param rotation
     */
    private void _setRotationForAxisLabels(AxisFormat.AxisType axisType, Rotation rotation) {

        if(ChartUtils.isNull(rotation)) {
            return;
        }

        // Negative angles have 360 added, so -45 becomes 315.
        int rotationValue = rotation.getDisplayValue();
        if(rotationValue < 0)
            rotationValue += 360;

        if(axisType == AxisFormat.AxisType.X) {
            // For X, the ordinal labels turn automatic rotation off and take the angle after
            // resolveRotationAngleForO1TickLabels. The X1 labels then receive that same adjusted
            // value, because the variable is reassigned first.
            if(!ChartUtils.isNull(m_graph.getO1TickLabel())) {
                rotationValue = resolveRotationAngleForO1TickLabels(rotationValue);
                m_graph.getO1TickLabel().setAutomaticRotation(0);
                m_graph.getO1TickLabel().setTextRotation(rotationValue);
            }
            if(!ChartUtils.isNull(m_graph.getX1TickLabel())) {
                if (!ChartUtils.isNull(rotation)) {
                    m_graph.getX1TickLabel().setTextRotation(rotationValue);
                }
            }
        }
        else if(axisType == AxisFormat.AxisType.Y1){
            if(!ChartUtils.isNull(m_graph.getY1TickLabel())){
                m_graph.getY1TickLabel().setTextRotation(rotationValue);
            }
        }
        else if(axisType == AxisFormat.AxisType.Y2){
            if(!ChartUtils.isNull(m_graph.getY2TickLabel())){
                m_graph.getY2TickLabel().setTextRotation(rotationValue);
            }
        }
    }

    /**
     * Acts only when skipping is turned off, setting skip mode 0; true leaves the current mode as
     * it is.
     */
    protected void setSkipLabelsForOrdinalAxis(boolean skipLabels){
        if(!ChartUtils.isNull(m_graph.getO1TickLabel())) {
            if(!skipLabels){
                m_graph.getO1TickLabel().setTickLabelSkipMode(0);
            }
        }
    }

    /**
     * Hook for subclasses to adjust the ordinal label angle. It receives the angle after 360 was
     * added to negative values, and by default returns it unchanged.
     */
    protected int resolveRotationAngleForO1TickLabels(int rotationValue){
        return rotationValue;
    }

    /**
     * Set the information for axis labels
     *
     * @param typeTextFormat
     */
    private void _setFontFormatForAxisLabels(AxisFormat.AxisType type, TextFormat typeTextFormat) {
        GraphFont tickLabelObj = null;
        GraphFont graphFontObj = null;
        // For X the font goes to both the X1 and the ordinal tick labels; Y1 and Y2 affect only
        // their own tick labels. Missing label objects are skipped.
        if (type == AxisFormat.AxisType.Y1) {
            if (!ChartUtils.isNull(m_graph.getY1TickLabel()))
                ChartUtils.setGraphFontAttributes(m_graph.getY1TickLabel().getGraphFont(),typeTextFormat.getFont());
        } else if (type == AxisFormat.AxisType.Y2) {
            if (!ChartUtils.isNull(m_graph.getY2TickLabel()))
                ChartUtils.setGraphFontAttributes(m_graph.getY2TickLabel().getGraphFont(),typeTextFormat.getFont());
        } else if (type == AxisFormat.AxisType.X) {
            if (!ChartUtils.isNull(m_graph.getX1TickLabel()))
                ChartUtils.setGraphFontAttributes(m_graph.getX1TickLabel().getGraphFont(),typeTextFormat.getFont());

            if (!ChartUtils.isNull(m_graph.getO1TickLabel()))
                ChartUtils.setGraphFontAttributes(m_graph.getO1TickLabel().getGraphFont(),typeTextFormat.getFont());
        }
    }

    /**
     * Raises the axis's minimum automatic major step to the value getMinTickStep derives from the
     * label format, but only when that exceeds the current step. DefaultNumberFormat is left
     * alone. Example: THOUSANDS with one decimal digit gives 100.
     */
    private void _setAxisMinAutoMajorTickStep(BaseDataAxis axis, SimpleNumericFormatBase numberFormat, Abbreviation abbr) {
        if (numberFormat instanceof DefaultNumberFormat)
            return;

        double majorTickStep = axis.getMajorTickStep();
        double autoMinMajorTickStep = getMinTickStep(numberFormat, abbr);

        if(autoMinMajorTickStep > majorTickStep)
            axis.setMinAutoMajorTickStep(autoMinMajorTickStep);
    }

    /**
     * Set the data format for axis labels
     *
     * @throws BISvsException
     */
    private void _setDataFormatForAxesLabels() throws BISvsException  {
        // Number formats come from the data model's format spec, and without one nothing is set.
        // Each axis's abbreviation starts as DEFAULT and takes the value from the last AxisFormat
        // naming that axis.
        SimpleChartFormatSpec scfSpec = ChartUtils.getFormatSpec(m_cubeDataModel);
        ChartFormatSpec formatSpec = m_cvDefn.getFormat();

        Abbreviation xAbbr = Abbreviation.DEFAULT, y1Abbr = Abbreviation.DEFAULT, y2Abbr = Abbreviation.DEFAULT;
        if (!ChartUtils.isNull(scfSpec)) {
            if (!ChartUtils.isNull(formatSpec) && !ChartUtils.isNull(formatSpec.getAxesFormat())
                    && !ChartUtils.isNull(formatSpec.getAxesFormat().getAxisFormats()))
            for (ChartFormatSpec.AxisFormat axesFormat : formatSpec.getAxesFormat().getAxisFormats()) {
                if (axesFormat.label != null && axesFormat.label.abbreviation != null) {
                    switch (axesFormat.axis) {
                        case X : xAbbr = axesFormat.label.abbreviation; break;
                        case Y1 : y1Abbr = axesFormat.label.abbreviation; break;
                        case Y2 : y2Abbr = axesFormat.label.abbreviation; break;
                        default :
                    }
                }
            }

            // Set abbreviation and locale on axes label
            SimpleNumericFormatBase xLabelFormat = scfSpec.getXAxisFormat();
            SimpleNumericFormatBase y1LabelFormat = scfSpec.getY1AxisFormat();
            SimpleNumericFormatBase y2LabelFormat = scfSpec.getY2AxisFormat();

            if((!ChartUtils.isNull(xLabelFormat)) && (!ChartUtils.isNull(m_graph.getX1Axis()))) {
                // On either 100%-stacked subtype, X keeps its own number format and abbreviation
                // but still gets the minimum tick step.
                if(m_subType != ChartSubType.HUNDRED_PCT_STACKED && m_subType != ChartSubType.HORIZONTAL_HUNDRED_PCT_STACKED) {
                    ChartUtils.setDataFormat(m_graph.getX1Axis().getViewFormat(), xLabelFormat,xAbbr);
                    _setAbbreviation(m_graph.getX1Axis().getViewFormat(),xAbbr);
                }
                _setAxisMinAutoMajorTickStep(m_graph.getX1Axis(), xLabelFormat, xAbbr);
            }

            if((!ChartUtils.isNull(y1LabelFormat)) && (!ChartUtils.isNull(m_graph.getY1Axis()))) {
                // On either 100%-stacked subtype, Y1 takes only the locale from its format; the
                // number format and abbreviation are not applied.
                if(m_subType == ChartSubType.HUNDRED_PCT_STACKED || m_subType == ChartSubType.HORIZONTAL_HUNDRED_PCT_STACKED) {
                  m_graph.getY1Axis().getViewFormat().setLocale(y1LabelFormat.lLocale);
                }
                else {
                    ChartUtils.setDataFormat(m_graph.getY1Axis().getViewFormat(), y1LabelFormat, y1Abbr);
                    _setAbbreviation(m_graph.getY1Axis().getViewFormat(),y1Abbr);
                }
                _setAxisMinAutoMajorTickStep(m_graph.getY1Axis(), y1LabelFormat, y1Abbr);
            }

            // Y2 always gets its format, abbreviation and minimum step, whatever the subtype.
            if((!ChartUtils.isNull(y2LabelFormat)) && (!ChartUtils.isNull(m_graph.getY2Axis()))) {
                ChartUtils.setDataFormat(m_graph.getY2Axis().getViewFormat(), y2LabelFormat, y2Abbr);
                _setAbbreviation(m_graph.getY2Axis().getViewFormat(), y2Abbr);
                _setAxisMinAutoMajorTickStep(m_graph.getY2Axis(), y2LabelFormat, y2Abbr);
            }
        }
    }

    /**
     * The base is the abbreviation unit (10^3, 10^6, 10^9 or 10^12), or 1 for a null or other
     * abbreviation. It is divided by ten for each maximum decimal digit; MILLIONS with 2 decimals
     * gives 10^6 * 10^-2 = 10000. numberFormat must be non-null.
     */
    protected double getMinTickStep(SimpleNumericFormatBase numberFormat, Abbreviation abbr) {
        double baseMinMajorTickStep = 1 ;
        if(!ChartUtils.isNull(abbr)){
            switch (abbr) {
                case THOUSANDS :
                    baseMinMajorTickStep = 1000 ;
                        break;
                case MILLIONS :
                    baseMinMajorTickStep = 1000.0 * 1000 ;
                        break;
                case BILLIONS :
                    baseMinMajorTickStep = 1000.0 * 1000 * 1000 ;
                        break;
                case TRILLIONS :
                    baseMinMajorTickStep = 1000.0 * 1000 * 1000 * 1000 ;
                        break;
                default :
                    baseMinMajorTickStep = 1 ;
                        break;
                }
        }
        if(numberFormat.nMaxDecimalDigits > 0) {
            //add decimal digits with negative exponent
            baseMinMajorTickStep = baseMinMajorTickStep * Math.pow(10, (numberFormat.nMaxDecimalDigits * -1));
        }
        return baseMinMajorTickStep;
    }

    /**
     * Set default axes titles - primarily needed when an axis is auto scaled and
     * header information (using measure) is not provided for that particular axis.
     *
     * @throws BISvsException
     */
    protected void setDefaultAxisTitles() throws BISvsException {
        // Builds a default title per axis from the header names of the measures on that axis,
        // joining several with ", ". The axis is chosen by the suffix of the measure type's
        // display value. Example: types ending y1, y1 and y2 for Sales, Cost and Margin give Y1
        // "Sales, Cost" and Y2 "Margin".
        ChartFormatSpec formatSpec = m_cvDefn.getFormat() ;
        ChartSelections chartSelection = m_cvDefn.getSelections();

        if(ChartUtils.isNull(formatSpec) || ChartUtils.isNull(chartSelection))
             return;
        if(ChartUtils.isNull(chartSelection.getMeasureColumns())) {
            return;
        }

        List<MeasureColumn> measureCols = chartSelection.getMeasureColumns();
        int noOfMeasures = measureCols.size();
        String y1Title = null ;
        String y2Title = null;
        String xTitle = null;
        String columnID = null;
        for (int i = 0; i < noOfMeasures; i++) {
            MeasureColumn measureCol = measureCols.get(i);
            if(!ChartUtils.isNull(measureCol)) {
                String measureAxisType = null ;
                String measureAxisName = null;
                columnID = measureCol.getColumnId();
                if(!(ChartUtils.isNull(columnID))) {
                    // The name is found by searching the data source's measure edge for headers
                    // whose key value matches the column id.
                    measureAxisName = _getMeasureAxisName(m_dataSource.getMeasureEdgeType(), columnID);
                }

                if (!ChartUtils.isNull(measureCol.measureType)){
                    measureAxisType = measureCol.measureType.getDisplayValue();
                }

                // A measure whose resolved name is empty is left out of every title. A suffix of
                // "y" or "y1" is tested first, then "y2", then "x".
                if(!ChartUtils.isNull(measureAxisType) && measureAxisName.length() > 0) {
                    //to check if Y1 or Y1BAR is used
                    if(measureAxisType.endsWith("y") || measureAxisType.endsWith("y1")) {
                        if(ChartUtils.isNull(y1Title)) {
                            y1Title = measureAxisName ;
                        }
                        else {
                            y1Title = y1Title + ", " + measureAxisName;
                        }
                    }
                    else {
                        if(measureAxisType.endsWith("y2")) {
                            if(ChartUtils.isNull(y2Title)) {
                                y2Title = measureAxisName ;
                            }
                            else {
                                y2Title = y2Title + ", " + measureAxisName;
                            }
                        } else if(measureAxisType.endsWith("x")) {
                            if(ChartUtils.isNull(xTitle)) {
                                xTitle = measureAxisName ;
                            }
                            else {
                                xTitle = xTitle + ", " + measureAxisName;
                            }
                        }
                    }
                }
            }
        }

        getDefaultY1AxisTitle(y1Title, y2Title);

        // The Y1 title also goes through the user's Y1 axis title settings, which can suppress it
        // with NONE or truncate it.
        if(!ChartUtils.isNull(y1Title)) {
            setDefaultAxisTitle(y1Title,getAxisTitleObj(AxisFormat.AxisType.Y1), ChartTitle.TitleType.Y_TITLE);
        }

        // Y2 and X titles go through overridable hooks, and the Y2 hook does nothing by default.
        if(!ChartUtils.isNull(y2Title)) {
            setDefaultY2AxisTitle(y2Title);
        }

        if(!ChartUtils.isNull(xTitle)) {
            setDefaultHorizontalMeasureAxisTitle(xTitle);
        }
    }

    /**
     * The default returns the Y1 title unchanged and ignores the Y2 title.
     */
    protected String getDefaultY1AxisTitle(String y1Title, String y2Title){
        return y1Title;
    }

    protected void setDefaultHorizontalMeasureAxisTitle(String strXTitle) {
        setDefaultAxisTitle(strXTitle,getAxisTitleObj(AxisFormat.AxisType.X), ChartTitle.TitleType.X_TITLE);
    }

    /**
     * Empty by default, so a default Y2 title appears only in a subclass that overrides this.
     */
    protected void setDefaultY2AxisTitle(String strY2Title) {
    }

    /**
     * Return true, if GroupBy columns(axis labels) are in column edge
     *
     * @param type
     */
    protected boolean isMeasureLabelsInGroupBy(EdgeType type){
        // True only for COLUMN_EDGE, which is also the default group-by edge below.
        if(type == EdgeType.COLUMN_EDGE){
            return true;
        }
        return false;
    }

    /**
     * Return edge type, which has grouping data.
     */
    protected EdgeType getGroupByEdge(){
        return EdgeType.COLUMN_EDGE;
    }
    
    /**
     * Get the user needed axis title.
     *
     * @param type
     * @return axis title object
     */
    protected Title getAxisTitleObj(AxisFormat.AxisType type) {
        // Returns the title of the first AxisFormat whose axis equals the type, and that title may
        // itself be null. Also returns null when there are no axis formats or none matches.
        ChartFormatSpec formatSpec = m_cvDefn.getFormat() ;

        if (ChartUtils.isNull(formatSpec) || ChartUtils.isNull(formatSpec.getAxesFormat()) || ChartUtils.isNull(formatSpec.getAxesFormat().getAxisFormats()) || formatSpec.getAxesFormat().getAxisFormats().size() <= 0) {
            return null;
        }

        List<ChartFormatSpec.AxisFormat> axisFormats = m_cvDefn.getFormat().getAxesFormat().getAxisFormats();
        for (int i = 0; i < axisFormats.size(); i++) {

            ChartFormatSpec.AxisFormat axisFormat = axisFormats.get(i);

            if (!ChartUtils.isNull(axisFormat)) {
                if (!ChartUtils.isNull(axisFormat.axis) && axisFormat.axis == type) {
                    return axisFormat.title;
                }
            }
        }
        return null;
    }

    /**
     * Turns each marker of one axis into a graph reference object. Constant positions come from
     * the marker itself. Column or SQL expression positions take resolved values from the data
     * model's ScaleMarkersSpec, matched through a running counter of such markers that is looked
     * up in the spec's index list. Markers with no resolved value are skipped. Each drawn marker
     * widens the axis's recorded extremes and gets a legend entry.
     */
    private void _setScaleMarkers(List<ChartFormatSpec.VisualMarkerBase> scaleMarkers, ChartFormatSpec.AxisFormat.AxisType axisType) {
        ScaleMarkersSpec markerSpec = _getScaleMarkersSpec(axisType);
        List rangeMarkers = null;
        List lineMarkers = null;
        List lineMarkerIndexList = null;
        List rangeMarkerIndexList = null;
        int rangeIndex = 0;
        int lineIndex = 0;
        // Without a format spec the lists stay null, so every expression-based marker is skipped.
        if (!ChartUtils.isNull(markerSpec)) {
            rangeMarkers = markerSpec.getScaleMarkerRanges();
            rangeMarkerIndexList = markerSpec.getScaleMarkerRangeIndexes();

            lineMarkers = markerSpec.getScaleMarkerLinePositions();
            lineMarkerIndexList = markerSpec.getScaleMarkerLineIndexes();
        }

        for (int i = 0; i < scaleMarkers.size(); i++) {
            boolean bResolveMarker = false;
            // Each marker starts out skipped and is enabled only once a value is found.
            boolean bSkipScaleMarker = true;
            ReferenceObject scaleMarker = null;
            Color color = null;

            VisualMarkerBase scaleMarkerObj = scaleMarkers.get(i);
            if (ChartUtils.isNull(scaleMarkerObj)) {
                continue;
            }

            // The colour is decoded from the whole string, a leading # included, and given alpha
            // 180 of 255, so "#FF0000" becomes red at alpha 180.
            if (!ChartUtils.isNull(scaleMarkerObj.color) && !ChartUtils.isNull(scaleMarkerObj.color.value) && scaleMarkerObj.color.value.length() > 0) {
                Color theColor = Color.decode(scaleMarkerObj.color.value);
                color = new Color(theColor.getRed(),theColor.getGreen(),theColor.getBlue(),180);
            }

            if (scaleMarkerObj instanceof ChartFormatSpec.VisualLineMarker) {
                VisualLineMarker lineMarkerObj = (VisualLineMarker)scaleMarkerObj;
                int lineWidth = lineMarkerObj.lineWidth;
                double value = 0;
                // Only column or SQL expressions take a line-counter slot. Any other Expression
                // subtype leaves the marker skipped and does not advance the counter.
                if (!ChartUtils.isNull(lineMarkerObj.linePosition) && lineMarkerObj.linePosition instanceof Expression) {
                    if (lineMarkerObj.linePosition instanceof ColumnRefExpression || lineMarkerObj.linePosition instanceof SQLExpression) {
                        if (!ChartUtils.isNull(lineMarkers)) {
                            // The counter is searched as a value in the index list, and its
                            // position there picks the resolved marker. With index list [0, 2] and
                            // counter 2, element 1 is used.
                            int nIndex = lineMarkerIndexList.indexOf(lineIndex);
                            if ((nIndex != -1) && (nIndex < lineMarkers.size())) {
                                VisualLineMarker lineMarker2 = (VisualLineMarker) lineMarkers.get(nIndex);
                                if (!ChartUtils.isNull(lineMarker2)) {
                                    value = lineMarker2.linePos;
                                    bSkipScaleMarker = false;
                                }
                            }
                        }
                        lineIndex++;
                    }
                } else {
                    value = lineMarkerObj.linePos;
                    bSkipScaleMarker = false;
                }

                // Line width is capped at 7.
                if (lineWidth > 7) {
                    lineWidth = 7;
                }

                if (!bSkipScaleMarker) {
                    scaleMarker = m_graph.createReferenceObject();
                    scaleMarker.setAssociation(getScaleMarkerAssociation(axisType));
                    if (!ChartUtils.isNull(color))
                        scaleMarker.setColor(color);
                    scaleMarker.setLineWidth(lineWidth);
                    scaleMarker.setLineValue(new Double(value));
                    scaleMarker.setLocation(0);

                    // A line value bounds both ends, so it updates both the minimum and the
                    // maximum extreme.
                    _adjustScaleMinValue(value, axisType);
                    _adjustScaleMaxValue(value, axisType);
                }

            } else if (scaleMarkerObj instanceof ChartFormatSpec.VisualRangeMarker) {
                VisualRangeMarker rangeMarkerObj = (VisualRangeMarker)scaleMarkerObj;

                //get range value
                double rLow = Double.MIN_VALUE;
                double rHigh = Double.MIN_VALUE;
                if (!ChartUtils.isNull(rangeMarkerObj.rangeLow) && rangeMarkerObj.rangeLow instanceof Expression) {
                    if (rangeMarkerObj.rangeLow instanceof ColumnRefExpression || rangeMarkerObj.rangeLow instanceof SQLExpression) {
                        if (!ChartUtils.isNull(rangeMarkers)) {
                            int nIndex = rangeMarkerIndexList.indexOf(rangeIndex);
                            if ((nIndex != -1) && (nIndex < rangeMarkers.size())) {
                                VisualRangeMarker rangeMarker2 = (VisualRangeMarker) rangeMarkers.get(nIndex);
                                if(!ChartUtils.isNull(rangeMarker2) && !ChartUtils.isNull(rangeMarker2.rLow)){
                                    rLow = rangeMarker2.rLow;
                                    bSkipScaleMarker = false;
                                }
                            }
                        }
                        // The range counter advances once per marker even when both ends are
                        // expressions, so the low and high of one marker read the same resolved
                        // entry.
                        bResolveMarker = true;
                    } else if(!ChartUtils.isNull(rangeMarkerObj.rLow)){
                        rLow = rangeMarkerObj.rLow;
                        bSkipScaleMarker = false;
                    }
                } else {
                    if(!ChartUtils.isNull(rangeMarkerObj.rLow)){
                        rLow = rangeMarkerObj.rLow;
                        bSkipScaleMarker = false;
                    }
                }

                if (!ChartUtils.isNull(rangeMarkerObj.rangeHigh) && rangeMarkerObj.rangeHigh instanceof Expression) {
                    if (rangeMarkerObj.rangeHigh instanceof ColumnRefExpression || rangeMarkerObj.rangeHigh instanceof SQLExpression) {
                        if (!ChartUtils.isNull(rangeMarkers)) {
                            int nIndex = rangeMarkerIndexList.indexOf(rangeIndex);
                            if ((nIndex != -1) && (nIndex < rangeMarkers.size())) {
                                VisualRangeMarker rangeMarker2 = (VisualRangeMarker) rangeMarkers.get(nIndex);
                                if(!ChartUtils.isNull(rangeMarker2) && !ChartUtils.isNull(rangeMarker2.rHigh)){
                                    rHigh = rangeMarker2.rHigh;
                                    bSkipScaleMarker = false;
                                }
                            }
                        }
                        bResolveMarker = true;
                    } else if(!ChartUtils.isNull(rangeMarkerObj.rHigh)){
                        rHigh = rangeMarkerObj.rHigh;
                        bSkipScaleMarker = false;
                    }
                } else {
                    if(!ChartUtils.isNull(rangeMarkerObj.rHigh)){
                        rHigh = rangeMarkerObj.rHigh;
                        bSkipScaleMarker = false;
                    }
                }

                // The counter moves only for markers with a column or SQL end, which keeps it in
                // step with the spec's index list.
                if (bResolveMarker)
                    rangeIndex++;

                if (rLow == Double.MIN_VALUE || rHigh == Double.MIN_VALUE)
                    continue;

                if (!bSkipScaleMarker) {
                    scaleMarker = m_graph.createReferenceObject();
                    scaleMarker.setAssociation(getScaleMarkerAssociation(axisType));
                    scaleMarker.setType(1);
                    if (!ChartUtils.isNull(color))
                        scaleMarker.setColor(color);
                    // Only a proper band, with low below high, is drawn with its values and
                    // recorded in the extremes. Otherwise the object is still created, with both
                    // ends at 0.0, and the extremes are left alone.
                    if (rLow < rHigh) {
                        scaleMarker.setLowValue(rLow);
                        scaleMarker.setHighValue(rHigh);

                        _adjustScaleMinValue(rLow, axisType);
                        _adjustScaleMaxValue(rHigh, axisType);
                    } else {
                        scaleMarker.setLowValue(0.0);
                        scaleMarker.setHighValue(0.0);
                    }
                }
            }

            // Legend text is the label caption's display name, or the fixed text "Scale marker "
            // when there is no label, title, caption or name.
            if (!bSkipScaleMarker) {
                ChartFormatSpec.MarkerLabel scaleMarkerLabel = scaleMarkerObj.scaleMarkerLabel;
                if (!ChartUtils.isNull(scaleMarkerLabel) && !ChartUtils.isNull(scaleMarkerLabel.getTitle())) {
                   Caption caption = scaleMarkerLabel.getTitle().getCaption();
                   if(!ChartUtils.isNull(caption) && !ChartUtils.isNull(caption.displayName)){
                       scaleMarker.setText(caption.displayName);
                   }else{
                       scaleMarker.setText("Scale marker ");
                   }
                }
                else{
                    scaleMarker.setText("Scale marker ");
                }

                scaleMarker.setDisplayedInLegend(true);
            }
      }
    }

    /**
     * Y1 also serves as the fallback for any other axis type. The minimum only moves down.
     */
    private void _adjustScaleMinValue(double value, ChartFormatSpec.AxisFormat.AxisType axisType){
        switch(axisType) {
            case X:
                if(value < m_xScaleMarkerMin)
                    m_xScaleMarkerMin = value;
                break;
            case Y2:
                if(value < m_y2ScaleMarkerMin)
                    m_y2ScaleMarkerMin = value;
                break;
            case Y1:
            default:
                if(value < m_y1ScaleMarkerMin)
                    m_y1ScaleMarkerMin = value;
                break;
        }
    }

    /**
     * Y1 also serves as the fallback for any other axis type. The maximum only moves up.
     */
    private void _adjustScaleMaxValue(double value, ChartFormatSpec.AxisFormat.AxisType axisType){
        switch(axisType) {
            case X:
                if(value > m_xScaleMarkerMax)
                    m_xScaleMarkerMax = value;
                break;
            case Y2:
                if(value > m_y2ScaleMarkerMax)
                    m_y2ScaleMarkerMax = value;
                break;
            case Y1:
            default:
                if(value > m_y1ScaleMarkerMax)
                    m_y1ScaleMarkerMax = value;
                break;
        }
    }

    /**
     * Returns null when the data model has no format spec. The Y1 spec is the fallback for any
     * axis type other than X and Y2.
     */
    private ScaleMarkersSpec _getScaleMarkersSpec(ChartFormatSpec.AxisFormat.AxisType axisType) {
        SimpleChartFormatSpec scfSpec = ChartUtils.getFormatSpec(m_cubeDataModel);
        if (ChartUtils.isNull(scfSpec))
            return null;

        switch (axisType) {
            case X : return scfSpec.getXAxisScaleMarkers();
            case Y2 : return scfSpec.getY2AxisScaleMarkers();
            case Y1 :
            default : return scfSpec.getY1AxisScaleMarkers();
        }
    }

    /**
     * X, Y2 and every other type, Y1 included, each map to one of three fixed association codes
     * for the reference object.
     */
    protected int getScaleMarkerAssociation(ChartFormatSpec.AxisFormat.AxisType axisType) {
        int association;
        if (axisType == ChartFormatSpec.AxisFormat.AxisType.X) {
            association = 41;
        } else if (axisType == ChartFormatSpec.AxisFormat.AxisType.Y2) {
            association = 51;
        } else {
            association = 46;
        }
        return association;
    }

    /**
     * Set the axis title information
     *
     * @param titleObj
     */
    protected void setAxisTitle(ChartTitle titleObj){
        // Gets the graph title and its font through overridable getters. By default Y2 has none,
        // so Y2 titles change nothing, and X needs O1 axis support. NONE hides the title. A
        // non-empty caption sets the text and shows it. An empty or missing caption hides the
        // title in CUSTOM mode and leaves it shown in other modes. A null titleType changes
        // nothing.
        String titleText ;
        Font titleFont;
        GraphFont dvtTitleFont = null;
        titleText = null ;
        titleFont = null ;
        BaseTitle baseTitle = null;

        if(!ChartUtils.isNull(titleObj.caption)) {
            titleText = getCaptionText(titleObj.caption);
        }

        // The font comes from the display format's spec and is applied only when present.
        if (!ChartUtils.isNull(titleObj.displayFormat) && !ChartUtils.isNull(titleObj.displayFormat.getFormatSpec())) {
            titleFont = titleObj.displayFormat.getFormatSpec().getFont();
        }

        if(!ChartUtils.isNull(titleObj.titleType)) {
            if(titleObj.titleType == ChartTitle.TitleType.X_TITLE) {
                baseTitle = getDVTX1AxisTitle();
                dvtTitleFont = getDVTX1AxisTitleFont();
            }
            else if(titleObj.titleType == ChartTitle.TitleType.Y_TITLE) {
                baseTitle = getDVTY1AxisTitle();
                dvtTitleFont = getDVTY1AxisTitleFont();
            }
            else if(titleObj.titleType == ChartTitle.TitleType.Y2_TITLE) {
                baseTitle = getDVTY2AxisTitle();
                dvtTitleFont = getDVTY2AxisTitleFont();
            }

            if (titleObj.mode == Title.TitleMode.NONE) {
                if (!ChartUtils.isNull(baseTitle)) {
                    baseTitle.setVisible(false);
                }
            } else {
                if (!ChartUtils.isNull(baseTitle)) {
                    baseTitle.setVisible(true);
                }
            }

            if(!ChartUtils.isNull(baseTitle) && !ChartUtils.isNull(titleText)&& titleObj.mode != Title.TitleMode.NONE) {
                if(titleText.length() > 0) {
                    //appending required number of space character to title string
                    baseTitle.setText(ChartUtils.appendHintChar(titleText, m_locale,getExportType()));
                    //set title visible
                    baseTitle.setVisible(true);
                }
                else if(titleObj.mode == Title.TitleMode.CUSTOM)
                    baseTitle.setVisible(false);
            }
            else if(ChartUtils.isNull(titleText) && titleObj.mode == Title.TitleMode.CUSTOM)
                if(!ChartUtils.isNull(baseTitle)) {
                    baseTitle.setVisible(false);
                }

            if(!ChartUtils.isNull(titleFont)) {
                ChartUtils.setGraphFontAttributes(dvtTitleFont, titleFont);
            }
        }
    }

    /**
     * Set the default axis title information
     *
     * @param titleText
     * @param titleObj
     * @param type
     */
    protected void setDefaultAxisTitle(String titleText, Title titleObj, ChartTitle.TitleType type){
        //we will propagate default titles only if user has not specified NONE
        if(ChartUtils.isNull(titleObj) || ChartUtils.isNull(titleObj.mode)
                || (!ChartUtils.isNull(titleObj.mode) && titleObj.mode != Title.TitleMode.NONE)) {
            // For X, the ordinal title is used when the graph supports an O1 axis and its time
            // axis type is 0; otherwise the X1 title is used.
            BaseTitle baseTitle = null;
            if(type == ChartTitle.TitleType.X_TITLE) {
                if(m_graph.isO1AxisSupported() && m_graph.getTimeAxisType() == 0)
                    baseTitle = m_graph.getO1Title();
                else
                    baseTitle = m_graph.getX1Title();
            }
            else if(type == ChartTitle.TitleType.Y_TITLE)
                baseTitle = m_graph.getY1Title();
            else if(type == ChartTitle.TitleType.Y2_TITLE)
                baseTitle = m_graph.getY2Title();

            // The user's caption settings can truncate the default text. With truncation on and
            // length 5, "Revenue, Cost" becomes "Reven".
            if(!ChartUtils.isNull(titleText)) {
                //set the truncate length
                if(!ChartUtils.isNull(titleObj))
                    titleText = getDefaultCaptionText(titleObj.caption, titleText);//on the basis of length of default caption string
                baseTitle.setText(ChartUtils.appendHintChar(titleText, m_locale, getExportType()));
                baseTitle.setVisible(true);
            }
        }
    }

    /**
     * Returns null when the graph has no O1 axis, which makes setAxisTitle ignore X titles.
     */
    protected BaseTitle getDVTX1AxisTitle(){
        O1Title dvtX1AxisTitle = null;
        if(m_graph.isO1AxisSupported())
            dvtX1AxisTitle = m_graph.getO1Title();
        return dvtX1AxisTitle;
    }

    /**
     * Returns null without O1 support, matching getDVTX1AxisTitle.
     */
    protected GraphFont getDVTX1AxisTitleFont(){
        GraphFont dvtX1AxisTitleFont = null;
        if(m_graph.isO1AxisSupported())
            dvtX1AxisTitleFont =   m_graph.getO1Title().getGraphFont();
        return dvtX1AxisTitleFont;
    }

    protected BaseTitle getDVTY1AxisTitle(){
        return m_graph.getY1Title();
    }

    protected GraphFont getDVTY1AxisTitleFont(){
        return m_graph.getY1Title().getGraphFont();
    }

    /**
     * No Y2 title by default; a subclass with a Y2 axis overrides this together with the font
     * getter.
     */
    protected BaseTitle getDVTY2AxisTitle(){
        return null;
    }

    protected GraphFont getDVTY2AxisTitleFont(){
        return null;
    }

    /**
     * Returns the caption after truncating if truncate flag set.
     *
     * @param caption
     * @return
     */
    protected String getDefaultCaptionText(Caption caption, String captionText){
        // Truncates only when the flag is on and the length is positive and shorter than the text.
        // A null text or caption returns the text as is.
        if(!ChartUtils.isNull(captionText)) {
            if(!ChartUtils.isNull(caption)) {
                 if(caption.isTruncate()) {
                    if((caption.getTruncateLength() > 0) && (caption.getTruncateLength() < captionText.length())) {
                        captionText = captionText.substring(0, caption.getTruncateLength());
                    }
                }
            }
        }

        return captionText;
    }

    /**
     * Set Axis scale labels abbreviation
     *
     * @param type
     * @param abbreviation
     */
    private void _setAbbreviationForAxisLabels(CommonGraph graph, AxisFormat.AxisType type, Abbreviation abbreviation) throws BISvsException {
        // Routes the abbreviation to the view format of the axis named by the type, skipping axes
        // the graph does not have.
        if(type == AxisFormat.AxisType.Y1) {
            if(!ChartUtils.isNull(graph.getY1Axis()))
                _setAbbreviation(graph.getY1Axis().getViewFormat(), abbreviation);
        }
        else if(type == AxisFormat.AxisType.Y2) {
            if (!ChartUtils.isNull(graph.getY2Axis()))
                _setAbbreviation(graph.getY2Axis().getViewFormat(), abbreviation);
        }
        else if(type == AxisFormat.AxisType.X){
            if(!ChartUtils.isNull(graph.getX1Axis()))
                _setAbbreviation(graph.getX1Axis().getViewFormat(), abbreviation);
        }
    }

    private void _setAbbreviation(ViewFormat viewFormat, Abbreviation abbreviation) {
        if (ChartUtils.isNull(viewFormat))
            return;

        // When abbreviations are not locale-based, ChartUtils.overrideAbbreviation is applied to
        // the view format before the requested abbreviation is set. A null view format does
        // nothing.
        if (!isLocaleBasedScaleAbbreviation())
            ChartUtils.overrideAbbreviation(viewFormat);

        ChartUtils.setAbbreviation(viewFormat, abbreviation);
    }

    /**
     * Walks each position of the edge and, within it, layers from index 0, stopping at the first
     * layer whose key value's string equals the measure id. That layer's header is appended unless
     * its text already appears anywhere in the result, since the check is a substring match. ", "
     * follows when that layer is not the last one. Returns an empty string when the edge is absent
     * or nothing matches.
     */
    private String _getMeasureAxisName(EdgeType edgeType, String measureId) {
        StringBuilder nameString = new StringBuilder() ;

        int numLayer = 1 ;
        int i = 1 ;

        if(m_cubeDataModel.hasEdge(edgeType)) {
            int edgeExtent = m_cubeDataModel.getEdgeExtent(edgeType);
            int numLayers = m_cubeDataModel.getLayerCount(edgeType);

            for(int col = 0; col < edgeExtent; col++) {
                for (int measureIndex = 0; measureIndex < numLayers; measureIndex++) {
                    Object headerString = m_cubeDataModel.getValue(edgeType,measureIndex,col);
                    Object keyValue = m_cubeDataModel.getValue(edgeType,measureIndex,col, CellProperty.KEY_VALUE);
                    if(ChartUtils.isNull(keyValue) || !measureId.equals(keyValue.toString()))
                        continue;
                    if(!ChartUtils.isNull(headerString) && nameString.indexOf(headerString.toString())==-1) {
                        nameString.append(headerString);
                        if(numLayers > 0 && measureIndex < numLayers-1) {
                            nameString.append(", ");
                        }
                    }
                    // only the first matching layer of a column is used
                    break;
                }
            }
            return nameString.toString();
        } else {
            return nameString.toString();
        }
    }


    /**
     * Each enabled live-scrolling flag sets its scrollbar presence, groups or Y1, to 3. A disabled
     * flag leaves the graph setting untouched.
     */
    protected void setScrollbarPresence(){
        ChartDisplay cDisplay = m_cvDefn.getChartDisplay();
        if(cDisplay.isXAxisLiveScrollingEnabled()){
            m_graph.setScrollbarPresenceGroups(3);
        }
        if(cDisplay.isYAxisLiveScrollingEnabled()){
            m_graph.setScrollbarPresenceY1(3);
        }
    }

    /**
     * The default reports a vertical orientation; subclasses may override it.
     */
    protected boolean isChartHorizontal() {
        return false;
    }

    /**
     * Mutable cell coordinate. x and y are passed, in that order, to the data source's getValue
     * and to DataComponentInfo.
     */
    protected static class Point {

        public int x;
        public int y;

        public Point() {
        }

        public String toString() {
            return "Point x:" + x + ", y:" + y;
        }
    }

    /**
     * Pairs each gridline's tick object with its attributes, h for horizontal and v for vertical.
     * A tick may be null, which processGridlines tolerates. Each attributes field must be set,
     * because its visibility flag is read without a check.
     */
    protected static class BIGraphGridlines {
        protected BaseMajorTick hMajor;
        protected BaseMinorTick hMinor;
        protected BaseMajorTick vMajor;
        protected BaseMinorTick vMinor;

        protected GridLineAttributes hMajorAttrs;
        protected GridLineAttributes hMinorAttrs;
        protected GridLineAttributes vMajorAttrs;
        protected GridLineAttributes vMinorAttrs;
    }

    /**
     * The colour is a string whose first character setColorForTick drops before parsing the rest
     * as hex. A null or empty string keeps the current colour.
     */
    protected static class GridLineAttributes {
        protected boolean bVisible;

        protected String color;
    }


}
