/*
 * Generates a bar chart with two measures (c1 and c2 by year c0) from the shared test cube, once
 * for each component type, and checks the graph element each component writes. component fills the
 * options, runs the chart component service into a byte buffer as XML and parses the result. It
 * returns the first child of the first graphXML element, and size splits that element's imageSize
 * attribute into width and height. The sizing test compares each part against the full chart's 640
 * by 330. The second test expects a request for a Y2 axis on a bar chart to fail.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.viewgen.ViewGenTestData;

/**
 * Parts of a bar chart (the whole chart, its legend, its axes) generated on their own.
 */
public class ChartCompGenSvsTest
{
    /**
     * Display and selections of the view: c0 is the category, and c1 and c2 are the measures, so
     * the cube's c3 is not charted.
     */
    private static final String BAR = "<saw:display type=\"bar\" subtype=\"basic\"/><saw:selections><saw:categories><saw:category>"
        + "<saw:columnRef columnID=\"c0\"/></saw:category></saw:categories><saw:measures><saw:column><saw:columnRef columnID=\"c1\"/>"
        + "</saw:column><saw:column><saw:columnRef columnID=\"c2\"/></saw:column></saw:measures></saw:selections>";

    /** The graph element written for one component; its imageSize is the component's size. */
    private static Element component(ChartCompGenSvsOpts.ComponentType type) throws Exception
    {
        ChartCompGenSvsOpts opts = new ChartCompGenSvsOpts();
        opts.compType = type;
        opts.outputForm = OutputForm.XML;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opts.ostream = out;
        // Each call reads a fresh view and builds a fresh cube, so the components generated by one
        // test share no model state, and generateView must return true before the buffer is
        // parsed.
        assertTrue(BISvsManager.getChartCompGenSvs().generateView(ViewGenTestData.view("dvtchart", BAR), ViewGenTestData.cube(), opts));
        // getFirstChild returns the first child node of any kind, so this cast needs the graph
        // element to follow the graphXML start tag directly, with no whitespace text node in
        // between.
        return (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()))
            .getElementsByTagName("graphXML").item(0).getFirstChild();
    }

    private static int[] size(Element graph)
    {
        // imageSize is written as "width,height", so "640,330" gives {640, 330}; a value without a
        // comma fails with an index error on wh[1].
        String[] wh = graph.getAttribute("imageSize").split(",");
        return new int[] { Integer.parseInt(wh[0]), Integer.parseInt(wh[1]) };
    }

    @Test
    public void eachComponentIsSizedToItsPart() throws Exception
    {
        Element full = component(ChartCompGenSvsOpts.ComponentType.CHART_FULL);
        assertEquals("640,330", full.getAttribute("imageSize"));
        // 12.0 is c1 in 2022: row 0 and column 2 of ViewGenTestData.cube give 10*(0+1)+2.
        assertTrue(full.getElementsByTagName("LocalGridData").item(0).getTextContent().contains("12.0"));

        int[] legend = size(component(ChartCompGenSvsOpts.ComponentType.LEGEND_SIDE));
        // The legend must stay under half the full chart in both directions, 320 of 640 and 165 of
        // 330.
        assertTrue(legend[0] + "x" + legend[1], legend[0] < 320 && legend[1] < 165);
        int[] y1 = size(component(ChartCompGenSvsOpts.ComponentType.Y1_AXIS_LEFT));
        // The left Y1 axis keeps the full chart height of 330 but is narrow; the X1 axis below
        // keeps the full width of 640 but is short.
        assertTrue(y1[0] + "x" + y1[1], y1[0] < 100 && y1[1] == 330);
        int[] x1 = size(component(ChartCompGenSvsOpts.ComponentType.X1_AXIS));
        assertTrue(x1[0] + "x" + x1[1], x1[0] == 640 && x1[1] < 100);
    }

    @Test
    public void aBarChartHasNoY2AxisComponent() throws Exception
    {
        try
        {
            component(ChartCompGenSvsOpts.ComponentType.Y2_AXIS_LEFT);
            fail();
        }
        catch (BISvsException e)
        {
            // String.valueOf turns a null message into "null", so an exception without a message
            // fails the assertion instead of throwing NullPointerException.
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("Y2 Axis is not supported for bar type"));
        }
    }
}
