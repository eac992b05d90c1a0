/*
 * Shared base for the X1 and X2 axis composers. It keeps the base axis setup, then hides both Y
 * axes and their tick labels so that only the horizontal axis content is left.
 * setCompSpecificProperties runs the parent's properties first and then calls
 * setYAxesDefaultVisibility, which passes false to setYAxesVisibility; a subclass can override the
 * default hook to keep the Y axes.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.component;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartCompGenSvsOpts;
import oracle.dss.graph.CommonGraph;

/**
 * X1 and X2 axes common rendering behaviors
 * 
 */
public abstract class BaseXAxisComposer extends BaseAxisComposer
{

    public BaseXAxisComposer(CommonGraph graph, ChartViewDefn defn, CubeDataModel cdm, ChartCompGenSvsOpts compGenSvsOpts) throws BISvsException
    {
        super(graph, defn, cdm, compGenSvsOpts);
    }

    
    
   
    @Override
    protected void setCompSpecificProperties() throws BISvsException
    {
        // The parent call must come first, because it sets the transparent series color, the tick
        // line color and the axis title defaults on m_graph before the Y axes are hidden.
        super.setCompSpecificProperties();

        // Disable all the Y axes
        setYAxesDefaultVisibility();      
    }
   

    protected void setYAxesDefaultVisibility()
    {
        setYAxesVisibility(false);
    }
    
    /**
     * Each Y axis is changed only when the graph has it, so a chart with no Y2 axis skips that
     * branch. For LINE_TIME_SERIES the X1 title is hidden whatever fVisible is.
     */
    protected void setYAxesVisibility(boolean fVisible)
    {
        if (hasY1Axis(m_graph))
        {
            m_graph.getY1TickLabel().setVisible(fVisible);
            // Set axis scale number label
            setAxisVisiblity(m_graph.getY1Axis(), fVisible);
        }

        if (hasY2Axis(m_graph))
        {
            m_graph.getY2TickLabel().setVisible(fVisible);
            // Set axis scale number label
            setAxisVisiblity(m_graph.getY2Axis(), fVisible);
        }
        // Disable the axis title
        if (m_type == ChartDisplay.ChartType.LINE_TIME_SERIES)
            m_graph.getX1Title().setVisible(false);        
    
    }
}
