package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.DVTComponentGenerator;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.PlotArea;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Base for composers that render a single axis as its own component; each builds a hidden model
 * chart to measure the axis area.
 */
public abstract class BaseAxisComposer extends BaseComponentComposer
{

    /**
     * This temporary Graph object is used to compute the optimal rectangle for 
     * Y1/Y2/X1/X2 axes, considering Font settings Tick label. The output of this
     * Graph object will never be displayed to the user. 
     */
    protected CommonGraph m_graphTemp;
    protected ChartCompGenSvsOpts m_compSvsOpts; 
    
    public BaseAxisComposer(CommonGraph graph, ChartViewDefn defn, CubeDataModel cdm, ChartCompGenSvsOpts compGenSvsOpts) throws BISvsException
    {
        super(graph, defn, cdm);
        m_compSvsOpts = compGenSvsOpts;
        // compType is swapped only for the setupChart call and restored afterwards, because the
        // options object is shared with the caller and must keep its original type.
        ChartCompGenSvsOpts.ComponentType originalCompType = m_compSvsOpts.compType;
        m_compSvsOpts.compType = getModelComponentGraph();
        
        DVTComponentGenerator ecg = new DVTComponentGenerator(m_compSvsOpts, defn, cdm);

        m_graphTemp = ecg.setupChart();
        m_compSvsOpts.compType = originalCompType;
    }

    
    @Override
    protected void setCompSpecificProperties() throws BISvsException
    {
        try
        {
            // Series 0 gets a fully transparent colour (alpha 0); a series out of range is logged
            // and composing goes on.
            m_graph.getSeries().setColor(new Color(0, 0, 0, 0), 0);
        }
        catch (SeriesOutOfRangeException e)
        {
            e.printStackTrace();
        }      
        
        // Override the common default Tick line color
        setMajorTickDefaultLineColor(m_graph);

        // Enforce the default axes titles visibility
        setAxesTitleDefaultVisibility(m_graph);
    }

    /**
     * Auto layout is switched off before super.compose() so the base layout does not move the plot
     * area; afterwards the plot area is drawn without fill or border.
     */
    @Override
    public void compose() throws BISvsException
    {
        m_graph.setAutoLayout(0);
        super.compose();
        PlotArea plotArea = m_graph.getPlotArea();
        plotArea.setRenderMode(1);
        plotArea.setFillTransparent(true);
        plotArea.setBorderTransparent(true);
    }


    /**
     * Shrinks the canvas height to the band below the plot area, then moves the plot area out of
     * view so that only the bottom axis falls on the canvas.
     */
    protected void setBottomAxisRectangle(PlotArea plotArea, Rectangle virtualDispRect)
    {
        Rectangle rect = plotArea.getRect();
        int top = rect.y;
        int height = rect.height;

        // virtualAxisTitleHeight
        final double vATH = top + 16000.0 - height;
        // full virtual extent of the display area
        final double dAxisVirtualToDispRatio = 32000.0;

        // The virtual space spans 32000 units, from -16000 to 16000. With top=4000 and
        // height=18000, vATH is 2000, so a 400 px canvas becomes ceil(2000/32000*400) = 25 px.
        m_canvasHeight = (int) Math.ceil(vATH / dAxisVirtualToDispRatio * m_canvasHeight);

        // Reset the component size, after the canvas size has been changed
        setAxisComponentSize();

        rect.x = virtualDispRect.x;
        rect.width = virtualDispRect.width;
        // Setting y to 16000 plus the height pushes the plot area past the bottom edge, so only
        // the axis area stays visible.
        rect.y = 16000 + virtualDispRect.height;
        rect.height = virtualDispRect.height;
        plotArea.setRect(rect);
    }


    /**
     * Same approach as the bottom case, applied to the left band. The canvas width is cut to the
     * space from the virtual left edge (-16000) up to the plot area's x.
     */
    protected void setLeftAxisRectangle(PlotArea plotArea, Rectangle virtualDispRect)
    {
        Rectangle rect = plotArea.getRect();
        int left = rect.x;

        // virtualAxisTitleWidth
        final double vATW = left - -16000.0;
        // full virtual extent of the display area
        final double dAxisVirtualToDispRatio = 32000.0;

        // For example, x=-14000 gives vATW=2000, so an 800 px canvas becomes ceil(2000/32000*800)
        // = 50 px.
        m_canvasWidth = (int) Math.ceil(vATW / dAxisVirtualToDispRatio * m_canvasWidth);

        // Reset the component size, after the canvas size has been changed
        setAxisComponentSize();

        rect.y = virtualDispRect.y;
        rect.height = virtualDispRect.height;
        // x=16000 places the plot area at the right edge of the virtual space, out of view.
        rect.x = 16000;
        rect.width = virtualDispRect.width;
        plotArea.setRect(rect);
    }


    /**
     * The canvas width is cut to the space between the plot area's right edge and the virtual
     * right edge (16000).
     */
    protected void setRightAxisRectangle(PlotArea plotArea, Rectangle virtualDispRect)
    {
        Rectangle rect = plotArea.getRect();
        int left = rect.x;
        int width = rect.width;

        // virtualAxisTitleWidth
        final double vATW = 16000.0 - (left + width);
        // full virtual extent of the display area
        final double dAxisVirtualToDispRatio = 32000.0;

        m_canvasWidth = (int) Math.ceil(vATW / dAxisVirtualToDispRatio * m_canvasWidth);

        // Reset the component size, after the canvas size has been changed
        setAxisComponentSize();

        rect.y = virtualDispRect.y;
        rect.height = virtualDispRect.height;
        // The plot area ends exactly at -16000, beyond the left edge.
        rect.x = -16000 - virtualDispRect.width;
        rect.width = virtualDispRect.width;
        plotArea.setRect(rect);
    }


    /**
     * The canvas height is cut to the space from the plot area's top up to virtual 16000; the plot
     * area is then moved to y=-16000.
     */
    protected void setTopAxisRectangle(PlotArea plotArea, Rectangle virtualDispRect)
    {
        Rectangle rect = plotArea.getRect();
        int top = rect.y;

        // virtualAxisTitleHeight
        final double vATH = 16000.0 - top;
        // full virtual extent of the display area
        final double dAxisVirtualToDispRatio = 32000.0;

        m_canvasHeight = (int) Math.ceil(vATH / dAxisVirtualToDispRatio * m_canvasHeight);

        // Reset the component size, after the canvas size has been changed
        setAxisComponentSize();

        rect.x = virtualDispRect.x;
        rect.width = virtualDispRect.width;
        rect.y = -16000;
        rect.height = virtualDispRect.height;
        plotArea.setRect(rect);
    }

    /**
     * Multi-viz axes are measured against a plot area that keeps its axes; all other axes use a
     * plot area alone.
     */
    protected ChartCompGenSvsOpts.ComponentType getModelComponentGraph() {

        return (isMultiViz()) ? ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_WITH_AXIS 
                                     : ChartCompGenSvsOpts.ComponentType.CHART_PLOTAREA_ONLY;
    
    
    }
    
    /**
     * True only for the X1 and X2 multi-viz component types; Y1_AXIS_MUTI_VIZ is not included.
     */
    protected boolean isMultiViz() {
        boolean retValue = false;
        switch (m_compSvsOpts.compType) {
            case X1_AXIS_MUTI_VIZ:
            case X2_AXIS_MUTI_VIZ: {
                retValue = true;
                break;
            }
            default: {
                retValue = false;
                
            }    
        }
        return retValue;
    }
}
