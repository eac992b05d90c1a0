/*
 * Tests that report, chart view and dashboard definitions survive a read from XML, a write back
 * and a second read, and that malformed input is refused. Most cases start from the report.xml
 * resource and edit its text to reach a case: a chart view cut out to stand alone, a view type no
 * reader knows, an edge without its axis. Results are checked both as written XML text and through
 * the models' equals.
 */
package oracle.bi.nanserver.fwk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLStreamException;

import org.junit.Test;

import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.metadata.dashboard.DashboardDefn;

/**
 * Model definitions read from XML through the AbstractXMLizable bases, written back and read again.
 */
public class ModelXMLTest
{
    /**
     * Namespace declarations added to the chart view's opening tag when it is cut out of the
     * report, so its saw, sawx and xsi prefixes still resolve once it no longer sits inside the
     * report document.
     */
    private static final String NS = " xmlns:saw=\"com.siebel.analytics.web/report/v1.1\""
        + " xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";

    /**
     * Loads a resource under /fwk/ on the class path as UTF-8 text; if the resource is missing, in
     * is null and the read throws NullPointerException.
     */
    private static String resource(String name) throws Exception
    {
        try (InputStream in = ModelXMLTest.class.getResourceAsStream("/fwk/" + name))
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void reportWrittenBackReadsEqual() throws Exception
    {
        // The shared report holds two views, the second a chart view, and that chart is the
        // current view, at index 1.
        ReportDefn report = (ReportDefn) new ReportDefn().fromXML(resource("report.xml"));
        assertEquals(2, report.getViews().size());
        assertTrue(report.getViews().get(1) instanceof ChartViewDefn);
        assertEquals(1, report.getCurrentViewIndex());

        // The second write must match the first text for text, which shows the written form is
        // stable; equals then compares the two models themselves.
        String xml = report.toXMLNS();
        ReportDefn again = (ReportDefn) new ReportDefn().fromXML(xml);
        assertEquals(xml, again.toXMLNS());
        assertEquals(report, again);
    }

    /** The criteria keep every field on the wire (views leave their tree key and type out by design). */
    @Test
    public void criteriaWrittenExternallyReadBackEqual() throws Exception
    {
        ReportDefn report = (ReportDefn) new ReportDefn().fromXML(resource("report.xml"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Only the criteria go through Java serialization here, and the copy read back must equal
        // the original.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(report.getCriteria());
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            assertEquals(report.getCriteria(), in.readObject());
        }
    }

    @Test
    public void chartViewReadAloneWritesAsInReport() throws Exception
    {
        String report = resource("report.xml");
        // Takes the text from the chart view's opening tag up to the closing views tag, so the
        // chart must be the last view in the resource, and puts the namespace declarations into
        // each saw:view opening tag in that slice.
        String chartXml = report.substring(report.indexOf("<saw:view xsi:type=\"saw:dvtchart\""),
            report.lastIndexOf("</saw:views>")).replace("<saw:view ", "<saw:view" + NS + " ");
        ChartViewDefn chart = (ChartViewDefn) new ChartViewDefn().fromXML(chartXml);

        // The same view read as part of the full report must write the same XML as the one read
        // alone.
        View inReport = ((ReportDefn) new ReportDefn().fromXML(report)).getViews().get(1);
        assertEquals(inReport.toXML(), chart.toXML());
        assertEquals("dvtchart!1", chart.getName());
    }

    @Test
    public void dashboardWrittenBackReadsEqual() throws Exception
    {
        // Two page references, the second hidden, so the hidden flag is checked on index 1.
        String xml = "<sawd:dashboard xmlns:sawd=\"com.siebel.analytics.web/dashboard/v1.1\" xmlVersion=\"201201160\">"
            + "<sawd:dashboardPageRef path=\"Overview\" type=\"catalog\" hidden=\"false\"/>"
            + "<sawd:dashboardPageRef path=\"Details\" type=\"catalog\" hidden=\"true\"/>"
            + "</sawd:dashboard>";
        DashboardDefn dashboard = (DashboardDefn) new DashboardDefn("/shared/Sales/dashboard layout").fromXML(xml);
        assertEquals(2, dashboard.getPages().size());
        assertTrue(dashboard.getPages().get(1).isHidden());
        // The display name comes from the path passed to the constructor, not from the XML: for
        // "/shared/Sales/dashboard layout" the expected name is "Sales", the segment before the
        // last.
        assertEquals("Sales", dashboard.getDisplayName());

        DashboardDefn again = (DashboardDefn) new DashboardDefn("/shared/Sales/dashboard layout").fromXML(dashboard.toXMLNS());
        assertEquals(dashboard, again);
    }

    @Test
    public void unknownViewTypeIsRejected() throws Exception
    {
        // Renaming the table view's type leaves the report naming a view type that does not exist;
        // the refusal must be an IllegalArgumentException whose message names that type.
        String xml = resource("report.xml").replace("saw:tableView", "saw:noSuchView");
        try
        {
            new ReportDefn().fromXML(xml);
            fail();
        }
        catch (IllegalArgumentException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("noSuchView"));
        }
    }

    @Test(expected = XMLStreamException.class)
    public void edgeWithoutAxisIsRejected() throws Exception
    {
        // Removing every axis="section" attribute leaves an edge without its axis, which the
        // reader must refuse with XMLStreamException.
        new ReportDefn().fromXML(resource("report.xml").replace("axis=\"section\"", ""));
    }
}
