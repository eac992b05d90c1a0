/*
 * Configures and sizes the chart body for a ChartCompGenSvsOpts component type: the full chart,
 * the plot area alone, or the plot area with its axes. setCompSpecificProperties applies
 * _setChartProperties to m_graph. setPlotAreaRectangle runs auto layout, and for the two plot-area
 * types it measures where the drawn content really sits. To do that it builds a throwaway copy of
 * the chart with _getClonedGraph, turns on render mode 2 and turns off custom layout, and copies
 * the measured rectangle back onto m_graph's plot area. Rectangles are in the graph's virtual
 * space, where 32000 units span the canvas, and pixel insets are converted with that ratio.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.DVTChartProcessor;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;

public class ChartComposer extends BaseComponentComposer
{
    /**
     * Read once from the options in the constructor. It picks both the visibility branch in
     * _setChartProperties and the measurement branch in setPlotAreaRectangle.
     */
    private ChartCompGenSvsOpts.ComponentType m_compType;
    /**
     * Kept whole because _getClonedGraph passes every chart option on to DVTChartProcessor, so the
     * measuring clone is built from the same settings as the displayed chart.
     */
    private ChartCompGenSvsOpts m_compSvsOpts;

    public ChartComposer(CommonGraph graph, ChartViewDefn defn, CubeDataModel cdm, ChartCompGenSvsOpts compGenSvsOpts) throws BISvsException
    {
        super(graph, defn, cdm);
        m_compSvsOpts = compGenSvsOpts;
        m_compType = compGenSvsOpts.compType;
    }

    @Override
    protected void setCompSpecificProperties() throws BISvsException
    {   
        // The same routine runs on each clone in _getClonedGraph, so the measuring graphs get the
        // same label rotation and axis visibility as the graph that is shown.
        _setChartProperties(m_graph);
    }
    
    /**
     * The order matters. Auto layout is switched to mode 0 before setAxisComponentSize resizes the
     * component, and only then does doAutoLayout(1) place the plot elements. For CHART_FULL
     * nothing more happens, so the auto-laid-out rectangle stands.
     */
    @Override
    protected void setPlotAreaRectangle(ChartDisplay.ChartType t, ChartDisplay.ChartSubType st)
    {
        // -- make sure default auto layout will position the plot area
        m_graph.setAutoLayout(0);
        // reset the component size, after the canvas size has been changed
        setAxisComponentSize();
        // -- do the layout on all the plot elements
        // -- DO NOT let the auto layout code resize us
        m_graph.doAutoLayout(1);

        // Only the cropped plot-area types are tightened to their measured content. Any other type
        // keeps the auto layout result.
        if ( m_compType == ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_ONLY ||
                m_compType == ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_WITH_AXIS)
        {
            Rectangle rect = m_graph.getPlotArea().getRect(); 
            
            // for RADAR and PIE we might want to use the rect all around just auto align
            if ( t == ChartDisplay.ChartType.RADAR || t == ChartDisplay.ChartType.PIE)
            {
                // RADAR and PIE always use the no-axes measurement, even when the component type
                // is CHART_PLOTAREA_WITH_AXIS, because the branch on chart type is tested before
                // the branch on component type.
                Rectangle actualContentRect = _getOptimizedPlotAreaRectNoAxesChart(m_graph);

                rect.x = actualContentRect.x;
                rect.y = actualContentRect.y;
                rect.width = actualContentRect.width;
                rect.height = actualContentRect.height;
            }
            else if (m_compType == ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_ONLY)
            {
                Rectangle actualContentRect = _getOptimizedPlotAreaRect(m_graph);
            
                rect.x = actualContentRect.x;
                rect.y = actualContentRect.y;
                rect.width = actualContentRect.width;
                rect.height = actualContentRect.height;
            }
            else if (m_compType == ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_WITH_AXIS)
            {
                // Only x, width and height are copied here. y keeps the value from the auto
                // layout, because the horizontal branch of the measuring method never sets y.
                Rectangle actualContentRect = _getOptimizedPlotAreaRectChartWithAxis(m_graph);
                
                rect.x = actualContentRect.x;
                rect.width = actualContentRect.width;
                rect.height = actualContentRect.height;
            }

            // The adjusted rectangle is written back explicitly through setRect instead of relying
            // on changes to the object that getRect returned.
            m_graph.getPlotArea().setRect(rect);
        }
    }

    /**
     * Builds a separate graph from the same view definition, data model and options, and gives it
     * the same common, chart, axis-sync and tick properties, so its layout matches m_graph. It
     * reads data through the source graph's data access and takes the requested image size. Any
     * exception is printed and the method then returns null.
     */
    private CommonGraph _getClonedGraph(CommonGraph graph, Dimension dim)
    {
        CommonGraph clonedGraph = null;
        
        try
        {
            clonedGraph = new DVTChartProcessor(m_cvDefn, m_cubeDataModel, m_compSvsOpts.chartClientID,
                                                m_compSvsOpts.chartState, m_compSvsOpts.chartEvent, m_compSvsOpts.chartMode,
                                                m_compSvsOpts.bCompressXMLData, m_compSvsOpts.bMobileContext,
                                                m_compSvsOpts.bTestAutomation, m_compSvsOpts.sliderTicks, m_compSvsOpts.locale,
                                                m_compSvsOpts.skinXML, m_compSvsOpts.errorMessageOne, 
                                                m_compSvsOpts.errorMessageTwo, m_compSvsOpts.errorMessageThree, 
                                                m_compSvsOpts.errorMessageTimeSeriesIncompatibleData,
                                                m_compSvsOpts.waterfallStrings, m_compSvsOpts.exportType).setupChart();
            setCommonProperties(clonedGraph);
            _setChartProperties(clonedGraph);
            setAxisLimitsForSync(clonedGraph);
            setTickProperties(clonedGraph);
            clonedGraph.setAutoLayout(0);
            clonedGraph.setDataAccess(graph.getDataAccess());
            clonedGraph.setImageSize(dim);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            clonedGraph = null;
        }
        
        return clonedGraph;
    }
    
    /**
     * Shrinks the measured rectangle sideways by the pixel inset, converted to virtual units, on
     * each side. Example, for a vertical chart: canvas width 800 and inset 20 give
     * ceil(32000/800*20) = 800, so x moves right by 800 and width drops by 1600. A horizontal
     * chart copies x and width unchanged. y and height are left at zero for the caller to fill.
     */
    private Rectangle _getOptimizedRectXCoordAndWidth(Rectangle rect, boolean isHorizontal, int adjustmentHeight)
    {
        Rectangle actualRect = new Rectangle();
        
        if (!isHorizontal)
        {
            int ratioHeightToWidth = (int)Math.ceil(32000.0/m_canvasWidth * adjustmentHeight);
            
            actualRect.x = rect.x + ratioHeightToWidth;
            actualRect.width = rect.width - (2 * ratioHeightToWidth);
        }
        else
        {
            actualRect.x = rect.x;
            actualRect.width = rect.width;
        }
        
        return actualRect;
    }
    
    /**
     * The vertical counterpart, used only for horizontal charts. Canvas height 400 and inset 20
     * give ceil(32000/400*20) = 1600, so y becomes rect.y - 1600 and height drops by 3200. A
     * vertical chart copies y and height unchanged, and x and width are left at zero.
     */
    private Rectangle _getOptimizedRectYCoordAndHeight(Rectangle rect, boolean isHorizontal, int adjustmentHeight)
    {
        Rectangle actualRect = new Rectangle();
        
        if (!isHorizontal)
        {
            actualRect.y = rect.y;
            actualRect.height = rect.height;
        }
        else
        {
            int ratioHeightToH = (int)Math.ceil(32000.0/m_canvasHeight * adjustmentHeight);
            
            actualRect.y = rect.y - ratioHeightToH;
            actualRect.height = rect.height - (2 * ratioHeightToH);
        }
        
        return actualRect;
    }
    
    /**
     * Measures the content in two layout passes on one clone. The first pass sets the height to
     * 2000 and the category-axis visibility to true, and only x and width are read from it. The
     * second pass sets the width to 2000, inverts the axis visibility, and only y and height are
     * read. Each pass is trimmed by the inset that ChartUtils computes from the canvas size and
     * the X-axis label font.
     */
    private Rectangle _getOptimizedPlotAreaRect(CommonGraph graph)
    {
        boolean fHorizontal = graph.isHorizontal();
        boolean fHasO1Axis = hasO1Axis(graph);
        Rectangle actualRect = new Rectangle();
        // Get the dimensions of the current plot area
        Dimension initialDims = graph.getImageSize();

        // Create a clone graph for measuring the layout
        CommonGraph clonedGraph = _getClonedGraph(graph, new Dimension(initialDims.width, 2000));
        // The font depends on the view definition and on whether the chart has an O1 axis, so the
        // inset follows the label size that the category axis will actually use.
        Font xAxisLabelFont = ChartUtils.getTrellisXAxisFont(m_cvDefn, fHasO1Axis, m_graph);
        int adjustmentForDimension = ChartUtils.getOptimalInsetRectHeight(m_canvasWidth, m_canvasHeight, xAxisLabelFont); 

        /* - Now perform the algorithm to retrieve the actual X and Y 
         *   coordinates and width and height of the contents of the plot area. */
        _setAxesVisibilityOptimalPARect(clonedGraph, fHorizontal, fHasO1Axis, true);
        // -- change the render mode to just transparent-background - 
        // tells us where the content ends, and we can optimize the view
        clonedGraph.getPlotArea().setRenderMode(2);
        // -- make sure NOT to continue the use of custom layout, 
        // just auto align
        clonedGraph.setCustomLayout(0);
        // -- do the layout on all the plot elements
        // -- DO NOT let the auto layout code resize us
        clonedGraph.doAutoLayout(1);
        Rectangle actualRectAdjusted = _getOptimizedRectXCoordAndWidth(clonedGraph.getPlotArea().getRect(), fHorizontal, adjustmentForDimension);
        
        actualRect.x = actualRectAdjusted.x;
        actualRect.width = actualRectAdjusted.width;

        // Render mode 2 and custom layout 0 were set on this clone in the first pass and stay in
        // force, so only the size and the axis visibility change before the layout runs again.
        clonedGraph.setImageSize(new Dimension(2000, initialDims.height));
        // -- switch the axes visibility for measuring the vertical extent
        _setAxesVisibilityOptimalPARect(clonedGraph, fHorizontal, fHasO1Axis, false);
        // -- do the layout on all the plot elements
        // -- DO NOT let the auto layout code resize us
        clonedGraph.doAutoLayout(1);
        // -- make sure to query the plot layout after doing auto layout
        actualRectAdjusted = _getOptimizedRectYCoordAndHeight(clonedGraph.getPlotArea().getRect(), fHorizontal, adjustmentForDimension);
        
        actualRect.y = actualRectAdjusted.y;
        actualRect.height = actualRectAdjusted.height;
        
        return actualRect;
    }
    
    /**
     * Used for RADAR and PIE. A single clone at the full image size is laid out once, and its plot
     * area is copied field by field with no inset trimming.
     */
    private Rectangle _getOptimizedPlotAreaRectNoAxesChart(CommonGraph graph)
    {
        Rectangle actualRect = new Rectangle();

        Dimension initialDims = graph.getImageSize();
        CommonGraph clonedGraph = _getClonedGraph(graph, new Dimension(initialDims.width, initialDims.height));
        // Chart dims include only the Chart contents.
        clonedGraph.getPlotArea().setRenderMode(2);
        clonedGraph.setCustomLayout(0);
        clonedGraph.doAutoLayout(1);
        
        Rectangle actualContentRect = clonedGraph.getPlotArea().getRect();

        actualRect.x = actualContentRect.x;
        actualRect.width = actualContentRect.width;
        actualRect.y = actualContentRect.y;
        actualRect.height = actualContentRect.height;

        return actualRect;
    }

    /**
     * Both orientations build a clone 2000 wide at the original height and keep x and width from
     * the live graph's plot area. A horizontal chart reads only height from the clone and leaves y
     * at 0, while a vertical chart reads both y and height. No visibility toggling is done here:
     * the clone already hides or shows axes through _setChartPAWithAxesProperties, which
     * _setChartProperties applies for this component type.
     */
    private Rectangle _getOptimizedPlotAreaRectChartWithAxis(CommonGraph graph)
    {
        boolean fHorizontal = graph.isHorizontal();
        Rectangle actualRect = new Rectangle();
        Dimension initialDims = graph.getImageSize();

        if (fHorizontal)
        {
            CommonGraph clonedGraph = _getClonedGraph(graph, new Dimension(2000, initialDims.height));
                        
            actualRect.x = graph.getPlotArea().getRect().x;
            actualRect.width = graph.getPlotArea().getRect().width;

            clonedGraph.getPlotArea().setRenderMode(2);
            clonedGraph.setCustomLayout(0);
            clonedGraph.doAutoLayout(1);

            actualRect.height = clonedGraph.getPlotArea().getRect().height;
        }
        else
        {
            CommonGraph clonedGraph = _getClonedGraph(graph, new Dimension(2000, initialDims.height));
                        
            actualRect.x = graph.getPlotArea().getRect().x;
            actualRect.width = graph.getPlotArea().getRect().width;
            
            clonedGraph.getPlotArea().setRenderMode(2);
            clonedGraph.setCustomLayout(0);
            clonedGraph.doAutoLayout(1);

            Rectangle actualContentRect = clonedGraph.getPlotArea().getRect();
            
            actualRect.y = actualContentRect.y;
            actualRect.height = actualContentRect.height;
        }

        return actualRect;
    }
    
    /**
     * Gives the same axis visibility as _setChartPAWithAxesProperties. For LINE_TIME_SERIES it
     * also hides the X1 title on m_graph.
     */
    private void _setAxesVisibilityOptimalPARectChartWithAxis(CommonGraph graph)
    {
        boolean fHorizontal = graph.isHorizontal();

        if (fHorizontal)
        {
            if (hasO1Axis(graph))
                graph.getO1Axis().setVisible(true);
            
            graph.getY1Axis().setVisible(false);
        }
        else
        {
            if (hasO1Axis(graph))
                graph.getO1Axis().setVisible(false);
            else
                graph.getX1Axis().setVisible(false);
            
            if (hasY2Axis(graph))
                graph.getY2Axis().setVisible(true);
            
            graph.getY1Axis().setVisible(true);
            
            if (m_type == ChartDisplay.ChartType.LINE_TIME_SERIES)
                m_graph.getX1Title().setVisible(false);
        }
    }
    
    /**
     * Sets the two measuring states. In a vertical chart the category axis (O1 if present, else
     * X1) follows fAxesVisible, while Y1 and Y2 take the opposite. In a horizontal chart O1 takes
     * the opposite of fAxesVisible and Y1 follows it. Passing true and then false makes the two
     * passes of _getOptimizedPlotAreaRect see opposite axis sets.
     */
    private void _setAxesVisibilityOptimalPARect(CommonGraph graph, boolean fHorizontal, boolean fHasO1Axis, boolean fAxesVisible)
    {
        if (fHorizontal)
        {
            graph.getO1Axis().setVisible(!fAxesVisible);
            graph.getY1Axis().setVisible(fAxesVisible);
        }
        else
        {
            if (fHasO1Axis)
                graph.getO1Axis().setVisible(fAxesVisible);
            else
                graph.getX1Axis().setVisible(fAxesVisible);
            
            graph.getY1Axis().setVisible(!fAxesVisible);
            graph.getY2Axis().setVisible(!fAxesVisible);
            
            if (m_type == ChartDisplay.ChartType.LINE_TIME_SERIES)
                m_graph.getX1Title().setVisible(false);
        }
    }
    
    private void _setChartPAOnlyProperties(CommonGraph graph)
    {
        setAxesDefaultVisibility(graph);
    }
    
    /**
     * In a horizontal chart the O1 axis is shown if present and Y1 is hidden. In a vertical chart
     * the category axis is hidden, and Y1 is shown along with Y2 when the graph has one.
     */
    private void _setChartPAWithAxesProperties(CommonGraph graph)
    {
        if (graph.isHorizontal())
        {
            if (hasO1Axis(graph))
                graph.getO1Axis().setVisible(true);
            
            graph.getY1Axis().setVisible(false);
        }
        else
        {
            if (hasO1Axis(graph))
                graph.getO1Axis().setVisible(false);
            else
                graph.getX1Axis().setVisible(false);
            
            if (hasY2Axis(graph))
                graph.getY2Axis().setVisible(true);
            
            graph.getY1Axis().setVisible(true);
        }
    }
    
    /**
     * Steps run in order: label rotation, then axis visibility by component type, then tweaks by
     * chart type. Only horizontal and horizontal-stacked BAR rotate the Y1 labels, AREA and LINE
     * keep their defaults, and every other type rotates the X labels. CHART_FULL gets no
     * visibility step.
     */
    private void _setChartProperties(CommonGraph graph)
    {
        // Rotate the Y1 axis labels for BarHorizontal
        if (m_type == ChartDisplay.ChartType.BAR && 
                (m_subType == ChartDisplay.ChartSubType.HORIZONTAL || m_subType == ChartDisplay.ChartSubType.HORIZONTAL_STACKED))
            setY1AxisDefaultRotation(graph, true);
        else if (m_type == ChartDisplay.ChartType.AREA || m_type == ChartDisplay.ChartType.LINE)
        {
            // Do nothing!
        }
        else
        {
            // Apply the default rotation to the x axis labels
            setXAxisDefaultRotation(graph, true);
        }
        
        if (m_compType == ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_ONLY)
        {
            _setChartPAOnlyProperties(graph);
        }
        else if (m_compType == ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_WITH_AXIS)
        {
            _setChartPAWithAxesProperties(graph);
        }
        
        // Hide the X1 title for line time series
        if (m_type == ChartDisplay.ChartType.LINE_TIME_SERIES)
        {
            graph.getX1Title().setVisible(false);
        }
        
        // Set the thickness of the dividing line for bubble quadrants
        if (m_type == ChartDisplay.ChartType.BUBBLE)
            graph.getQuadrantLine().setLineWidth(1);
        
        // Pie labels are hidden only for exactly one measure and zero categories. With one measure
        // and one category, for example, the labels stay visible.
        if (m_type == ChartDisplay.ChartType.PIE)
        {
            ChartSelections selections = m_cvDefn.getSelections();
    
            List lMeasures = selections.getMeasureColumns();
            List lCategories = selections.getCategories();
            int iMeasureCount = lMeasures.size();
            int iCategoryCount = lCategories.size();
    
            // hide pie labels if we have only one measure with no attributes
            if (iMeasureCount == 1 && iCategoryCount == 0)
                graph.getPieLabel().setVisible(false);
        }
    }
}
