/*
 * Runs the chart view generation service over chart, gauge and micro chart views and checks what
 * it writes for each output form. chartBody() builds the view XML: a display element, category c0,
 * one measure column per entry numbered c1 upward, then any format markup. ViewGenTestData.view()
 * turns that XML into a view definition, and generate() points the options' output stream at a
 * fresh buffer and requires generateView to return true. Results are read by form: XML through a
 * DOM and the first child of graphXML, PNG through readPNGWithImageMap, SVG as markup, and SWF by
 * its header. Most tests use ViewGenTestData.cube(); others build a cube with CubeDataModelBuilder
 * to control layer ids, item values and cell values.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.DataModelFactory;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.Slice;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn.Type;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.BaseGraphViewDefn;
import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.viewgen.ViewGenTestData;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;

/**
 * Chart views and cube models turned into chart output through the chart view generation service:
 * every chart family in each output form, formats, gauges, micro charts, and the errors.
 */
public class ChartViewGenSvsImplTest
{
    /** A catalog report with a gauge, a scatter and a bubble chart of products. */
    private static final String REPORT = "/shared/Viewgen/Product Mix";

    /** view type, chart type, sub type, measure types of c1.., graph type written. */
    private static final String[][] FAMILIES = {
        { "dvtchart", "bar", "basic", "y,y", "17" },
        { "dvtchart", "line", "default", "y,y", "41" },
        { "dvtchart", "area", "stacked", "y,y", "32" },
        { "dvtchart", "lineBar", "standard", "y1,y2", "98" },
        { "dvtchart", "pie", "default", "pie", "57" },
        { "dvtchart", "scatter", "default", "x,y", "61" },
        { "dvtchart", "quadrant", "default", "x,y", "61" },
        { "dvtchart", "bubble", "default", "x,y,z", "89" },
        { "dvtchart", "waterfall", "default", "y", "95" },
        { "dvtfunnel", "funnel", "standard", "actual,target", "100" },
        { "dvtchart", "pareto", "default", "y", "96" },
        { "dvtchart", "lineTimeSeries", "default", "y", "41" },
        { "dvtchart", "radar", "default", "y,y", "67" } };

    /**
     * For example, ("scatter", "default", "x,y", "") gives category c0, then c1 with measureType x
     * and c2 with measureType y. The formats string is appended after the selections exactly as
     * given.
     */
    private static String chartBody(String type, String subtype, String measureTypes, String formats)
    {
        StringBuilder sb = new StringBuilder("<saw:display type=\"" + type + "\" subtype=\"" + subtype + "\"/><saw:selections>"
            + "<saw:categories><saw:category><saw:columnRef columnID=\"c0\"/></saw:category></saw:categories><saw:measures>");
        // Measure types are split on bare commas and written into the attribute unchanged, so
        // entries must not carry spaces.
        String[] types = measureTypes.split(",");
        for (int i = 0; i < types.length; i++)
            sb.append("<saw:column measureType=\"").append(types[i]).append("\"><saw:columnRef columnID=\"c").append(i + 1)
              .append("\"/></saw:column>");
        return sb.append("</saw:measures></saw:selections>").append(formats).toString();
    }

    private static byte[] generate(String viewType, String body, CubeDataModel cube, ChartViewGenSvsOpts opts) throws Exception
    {
        return generate(ViewGenTestData.view(viewType, body), cube, opts);
    }

    /**
     * This method sets opts.ostream, so options built elsewhere may leave it unset. A
     * BISvsException from the service is not caught here; it reaches the caller, which the error
     * test relies on.
     */
    private static byte[] generate(ViewDefn view, CubeDataModel cube, ChartViewGenSvsOpts opts) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opts.ostream = out;
        assertTrue(BISvsManager.getChartViewGenSvs().generateView(view, cube, opts));
        return out.toByteArray();
    }

    private static BaseGraphViewDefn chartView(String viewType, String type, String subtype, String measureTypes, String formats)
        throws Exception
    {
        // The cast lets tests replace or clear the view's format, canvas format or series format
        // before generating.
        return (BaseGraphViewDefn) ViewGenTestData.view(viewType, chartBody(type, subtype, measureTypes, formats));
    }

    private static byte[] generate(String viewType, String body, OutputForm form) throws Exception
    {
        // Only the output form is set; every other option keeps its default, and each call gets a
        // fresh cube.
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = form;
        return generate(viewType, body, ViewGenTestData.cube(), opts);
    }

    private static Document parse(byte[] xml) throws Exception
    {
        // The factory is not namespace aware, so elements are looked up by their literal tag
        // names.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    private static Element graph(Document doc)
    {
        // This takes the first child of the first graphXML element. It expects the chart element
        // to come directly after the graphXML start tag, because a leading text node would fail
        // the cast to Element.
        return (Element) doc.getElementsByTagName("graphXML").item(0).getFirstChild();
    }

    /** PNG in the online mode: PNG length, image map length, the PNG, then the image map. */
    private static String[] readPNGWithImageMap(byte[] data, String what) throws Exception
    {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        int pngLength = SAWProtocol.readInt(in);
        int mapLength = SAWProtocol.readInt(in);
        // The lengths must account for the whole buffer. For example, a 5000-byte PNG and a
        // 300-byte map need exactly 5308 bytes.
        assertEquals(what, data.length, 8 + pngLength + mapLength);
        // Only the PNG slice after the 8-byte header is decoded; a null result means it was not a
        // readable image.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data, 8, pngLength));
        assertNotNull(what, image);
        // The map text is decoded as UTF-8 from the byte just after the PNG to the end of the
        // buffer.
        return new String[] { image.getWidth() + "x" + image.getHeight(), new String(data, 8 + pngLength, mapLength, StandardCharsets.UTF_8) };
    }

    @Test
    public void everyChartFamilyIsWrittenAsXMLPNGSVGAndFlash() throws Exception
    {
        // Each family is generated four times, once per output form, and each run uses a new
        // options object and cube.
        for (String[] family : FAMILIES)
        {
            String what = family[1];
            String body = chartBody(family[1], family[2], family[3], "");

            Element graph = graph(parse(generate(family[0], body, OutputForm.XML)));
            // The graphType attribute must equal the code in the family's fifth column; scatter
            // and quadrant share one code.
            assertEquals(what, family[4], graph.getAttribute("graphType"));
            String cells = graph.getElementsByTagName("LocalGridData").item(0).getTextContent();
            // Every family must write the cube value 12.0 into its grid data, whatever its measure
            // layout.
            assertTrue(what + ": " + cells, cells.contains("12.0"));

            String[] png = readPNGWithImageMap(generate(family[0], body, OutputForm.PNG), what);
            // Every family is rendered at the same fixed PNG size, and its map holds at least one
            // polygon area.
            assertEquals(what, "638x318", png[0]);
            assertTrue(what + ": " + png[1], png[1].contains("<area shape=\"POLY\""));

            assertEquals(what, "svg", parse(generate(family[0], body, OutputForm.SVG)).getDocumentElement().getTagName());

            // the Flash form: the template movie with the chart XML in its data tag, length in the header
            byte[] swf = generate(family[0], body, OutputForm.SWF);
            // ISO-8859-1 maps each byte to exactly one char, so the binary movie can be searched
            // as text without decoding errors.
            String swfText = new String(swf, StandardCharsets.ISO_8859_1);
            assertTrue(what, swfText.startsWith("FWS"));
            // Bytes 4 to 7 hold the file length, least significant byte first. It must equal the
            // real array length, so inserting the chart XML must also update the header.
            assertEquals(what, swf.length, (swf[4] & 0xFF) | (swf[5] & 0xFF) << 8 | (swf[6] & 0xFF) << 16 | (swf[7] & 0xFF) << 24);
            // The embedded chart XML must carry the same graphType code as the XML form.
            assertTrue(what, swfText.contains("<Graph graphType=\"" + family[4] + "\""));
        }
    }

    /**
     * Each written cell maps back to its cube slice: scatter grids hold an x and a y column per
     * group, pareto groups are written largest first.
     */
    @Test
    public void cellsMapBackToTheirCubeSlices() throws Exception
    {
        // In the pareto grid, the first written cell must be 12.0 from cube position "0,2", which
        // shows groups are reordered by value.
        Element pareto = graph(parse(generate("dvtchart", chartBody("pareto", "default", "y", ""), OutputForm.XML)));
        Element first = (Element) pareto.getElementsByTagName("Cell").item(0);
        assertEquals("12.0", first.getTextContent());
        assertEquals("0,2", first.getAttribute("customProperty"));

        Element graph = graph(parse(generate("dvtchart", chartBody("scatter", "default", "x,y", ""), OutputForm.XML)));
        // Three groups each take an x and a y column: 3 × 2 = 6 grid columns, with one label per
        // group.
        assertEquals("6", ((Element) graph.getElementsByTagName("LocalGridData").item(0)).getAttribute("colCount"));
        assertEquals(3, ((Element) graph.getElementsByTagName("ColLabels").item(0)).getElementsByTagName("Label").getLength());
        // Cell 5 is the last group's y value: 22.0, taken from cube position "1,2".
        Element cell = (Element) graph.getElementsByTagName("Cell").item(5);
        assertEquals("22.0", cell.getTextContent());
        assertEquals("1,2", cell.getAttribute("customProperty"));
    }

    @Test
    public void compressedXMLReadsBack() throws Exception
    {
        String body = chartBody("bar", "basic", "y,y", "");
        byte[] plain = generate("dvtchart", body, OutputForm.XML);
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        // With compression on and the form left at its default, the output is Base64 text of
        // deflated data. Inflating it must give back the plain XML byte for byte.
        opts.bCompressXMLData = true;
        byte[] compressed = generate("dvtchart", body, ViewGenTestData.cube(), opts);
        assertEquals(new String(plain, StandardCharsets.UTF_8),
                     new String(ChartUtils.deflateDecompress(ChartUtils.decodeBase64(new String(compressed, StandardCharsets.US_ASCII))), StandardCharsets.UTF_8));
    }

    /**
     * Data labels, the legend position, a custom Y1 scale, a positional series color (red on the
     * first series) and a condition on the year (green where c0 > 2020).
     */
    @Test
    public void formatsAreApplied() throws Exception
    {
        String formats = "<saw:canvasFormat><saw:dataLabels display=\"always\"/></saw:canvasFormat>"
            + "<saw:legendFormat position=\"bottom\"/>"
            + "<saw:axesFormats><saw:axisFormat axis=\"Y1\"><saw:scale min=\"0\" max=\"100\" scaleValues=\"custom\"/></saw:axisFormat></saw:axesFormats>"
            + "<saw:seriesFormats><saw:seriesFormatGroup name=\"p\"><saw:seriesFormatRule><saw:seriesCondition position=\"1\"/>"
            + "<saw:visualFormat color=\"#FF0000\"/></saw:seriesFormatRule></saw:seriesFormatGroup>"
            + "<saw:seriesFormatGroup name=\"c\"><saw:seriesFormatRule><saw:seriesCondition columnID=\"c0\" position=\"0\">"
            + "<sawx:expr xmlns:sawx=\"urn:test:expr\" xsi:type=\"sawx:comparison\" op=\"greater\"><sawx:expr xsi:type=\"xsd:decimal\">2020</sawx:expr></sawx:expr>"
            + "</saw:seriesCondition><saw:visualFormat color=\"#00FF00\"/></saw:seriesFormatRule></saw:seriesFormatGroup></saw:seriesFormats>";
        String body = chartBody("bar", "basic", "y,y", formats);

        Element graph = graph(parse(generate("dvtchart", body, OutputForm.XML)));
        Element y1 = (Element) graph.getElementsByTagName("Y1Axis").item(0);
        // A custom maximum of 100 is written as 100.0, and autoscaling of that bound is switched
        // off.
        assertEquals("100.0", y1.getAttribute("axisMaxValue"));
        assertEquals("false", y1.getAttribute("axisMaxAutoScaled"));
        // The bottom legend position is written as "1", and always-on data labels make MarkerText
        // visible.
        assertEquals("1", ((Element) graph.getElementsByTagName("LegendArea").item(0)).getAttribute("position"));
        assertEquals("true", ((Element) graph.getElementsByTagName("MarkerText").item(0)).getAttribute("visible"));
        Element series0 = (Element) graph.getElementsByTagName("Series").item(0);
        // Only the colour's prefix is checked, because the written value may carry more digits
        // after the red.
        assertTrue(series0.getAttribute("color"), series0.getAttribute("color").startsWith("#ff0000"));

        String svg = new String(generate("dvtchart", body, OutputForm.SVG), StandardCharsets.UTF_8);
        // green: 3 series by the 2 years after 2020; red: the first series' 2020 bar and legend key
        assertEquals(svg, 6, svg.split("fill=\"#00ff00\"", -1).length - 1);
        // A split limit of -1 keeps trailing empty strings, so pieces minus one equals the number
        // of matches, even when a match ends the text.
        assertEquals(svg, 2, svg.split("fill=\"#ff0000\"", -1).length - 1);
    }

    /** A condition on the years of c1 is not taken for the regions of c10, whose id starts alike. */
    @Test
    public void conditionFindsItsColumnByTheWholeId() throws Exception
    {
        // The cube has measure c2 on the rows and two column layers, c10 regions and c1 years. Its
        // four columns are East 2020, East 2021, West 2020 and West 2021, holding 10 to 13.
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "Measures", true, "c2");
        // The c10 id begins with "c1", so a count of exactly two green bars holds only if the
        // condition binds to the layer whose whole id is c1.
        ViewGenTestData.addLayer(builder, EdgeType.COLUMN_EDGE, "c10", false, "East", "East", "West", "West");
        ViewGenTestData.addLayer(builder, EdgeType.COLUMN_EDGE, "c1", false, 2020, 2021, 2020, 2021);
        for (int col = 0; col < 4; col++)
            builder.setDataCellValue(0, col, CellProperty.DEFAULT_VALUE, 10d + col);
        String body = "<saw:display type=\"bar\" subtype=\"basic\"/><saw:selections><saw:categories>"
            + "<saw:category><saw:columnRef columnID=\"c10\"/></saw:category><saw:category><saw:columnRef columnID=\"c1\"/></saw:category>"
            + "</saw:categories><saw:measures><saw:column measureType=\"y\"><saw:columnRef columnID=\"c2\"/></saw:column></saw:measures></saw:selections>"
            + "<saw:seriesFormats><saw:seriesFormatGroup name=\"c\"><saw:seriesFormatRule><saw:seriesCondition columnID=\"c1\">"
            + "<sawx:expr xmlns:sawx=\"urn:test:expr\" xsi:type=\"sawx:comparison\" op=\"greater\"><sawx:expr xsi:type=\"xsd:decimal\">2020</sawx:expr></sawx:expr>"
            + "</saw:seriesCondition><saw:visualFormat color=\"#00FF00\"/></saw:seriesFormatRule></saw:seriesFormatGroup></saw:seriesFormats>";
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.SVG;
        String svg = new String(generate("dvtchart", body, builder.getCubeDataModel(), opts), StandardCharsets.UTF_8);
        // green: the two 2021 bars
        assertEquals(svg, 2, svg.split("fill=\"#00ff00\"", -1).length - 1);
    }

    /** A waterfall's running sum on c1 counts the years of c1, not the regions of c10, whose id starts alike. */
    @Test
    public void waterfallRunningSumFindsItsCategoryByTheWholeId() throws Exception
    {
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "Measures", true, "c2");
        Edge edge = builder.getEdge(EdgeType.COLUMN_EDGE);
        // The region layer is built by hand so that each region item spans three slices: East
        // covers slices 0 to 2, West covers 3 to 5.
        Layer regions = new Layer(edge);
        edge.addLayer(regions);
        regions.setPropValue(Layer.LayerProperty.LAYER_ID, "c10");
        for (int r = 0; r < 2; r++)
        {
            Item region = new Item(3, 0, 0, 3 * r);
            for (CellProperty p : new CellProperty[] { CellProperty.ITEM_IS_MEASURE, CellProperty.KEY_VALUE, CellProperty.DEFAULT_VALUE, CellProperty.FORMATTED_VALUE })
                region.setPropValue(p, p == CellProperty.ITEM_IS_MEASURE ? (Object) false : r == 0 ? "East" : "West");
            for (int i = 3 * r; i < 3 * r + 3; i++)
            {
                Slice slice = new Slice(i);
                builder.addSlice(edge, slice);
                slice.addItem(region);
            }
            // Each region item is registered with the layer once, after all three of its slices
            // hold it.
            builder.addLayerItem(regions, region);
        }
        // The year layer c1 repeats 2019 to 2021 under each region across the six columns, which
        // hold the values 10 to 15.
        ViewGenTestData.addLayer(builder, EdgeType.COLUMN_EDGE, "c1", false, 2019, 2020, 2021, 2019, 2020, 2021);
        for (int col = 0; col < 6; col++)
            builder.setDataCellValue(0, col, CellProperty.DEFAULT_VALUE, 10d + col);
        String body = "<saw:display type=\"waterfall\" subtype=\"default\"/><saw:selections><saw:categories>"
            + "<saw:category><saw:columnRef columnID=\"c10\"/></saw:category><saw:category runningSum=\"true\"><saw:columnRef columnID=\"c1\"/></saw:category>"
            + "</saw:categories><saw:measures><saw:column measureType=\"y\"><saw:columnRef columnID=\"c2\"/></saw:column></saw:measures></saw:selections>";
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.XML;
        // Six year columns plus a total after each give 12 grid columns. A running sum keyed to
        // the c10 regions would not give a total per year.
        Element grid = (Element) parse(generate("dvtchart", body, builder.getCubeDataModel(), opts)).getElementsByTagName("LocalGridData").item(0);
        // a total after each of the six years
        assertEquals("12", grid.getAttribute("colCount"));
    }

    /** A pie's category condition explodes the slice East, not North East as well. */
    @Test
    public void pieConditionExplodesOnlyTheEqualSlice() throws Exception
    {
        // The cube has measure c1 on the columns and three c0 rows, East, North East and West,
        // with the values 10, 11 and 12.
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        ViewGenTestData.addLayer(builder, EdgeType.COLUMN_EDGE, "Measures", true, "c1");
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "c0", false, "East", "North East", "West");
        for (int row = 0; row < 3; row++)
            builder.setDataCellValue(row, 0, CellProperty.DEFAULT_VALUE, 10d + row);
        // An equal comparison against the string "East" turns the matching wedge green and
        // explodes it.
        String body = chartBody("pie", "default", "pie", "<saw:seriesFormats><saw:seriesFormatGroup name=\"c\"><saw:seriesFormatRule>"
            + "<saw:seriesCondition columnID=\"c0\"><sawx:expr xmlns:sawx=\"urn:test:expr\" xsi:type=\"sawx:comparison\" op=\"equal\">"
            + "<sawx:expr xsi:type=\"xsd:string\">East</sawx:expr></sawx:expr></saw:seriesCondition>"
            + "<saw:visualFormat color=\"#00FF00\" explodeWedge=\"true\"/></saw:seriesFormatRule></saw:seriesFormatGroup></saw:seriesFormats>");
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.XML;
        String xml = new String(generate("dvtchart", body, builder.getCubeDataModel(), opts), StandardCharsets.UTF_8);
        // The exact SeriesList text allows one exploded series, index 0 (East). A second Series
        // entry for North East would break the match.
        assertTrue(xml, xml.contains("<SeriesList><Series index=\"0\" pieSliceExplode=\"100\"></Series></SeriesList>"));
    }

    /**
     * A view whose format has no canvas format is drawn with the default title and size, and an
     * event on it gets the data labels of a view that has one. Bar and pie views with no format at
     * all are drawn with their data labels hidden.
     */
    @Test
    public void chartWithoutFormatOrCanvasFormatTakesTheDefaults() throws Exception
    {
        BaseGraphViewDefn view = chartView("dvtchart", "bar", "basic", "y,y", "");
        ChartViewGenSvsOpts event = new ChartViewGenSvsOpts();
        // The event output is first captured while the view still has its canvas format, to serve
        // as the expected result.
        event.chartEvent = "{\"page\":0}";
        String withCanvas = new String(generate(view, ViewGenTestData.cube(), event), StandardCharsets.UTF_8);
        // This clears the canvas format on the view object itself, so every later generate in this
        // test sees the change.
        view.getFormat().setCanvasFormat(null);

        Element graph = graph(parse(generate(view, ViewGenTestData.cube(), new ChartViewGenSvsOpts())));
        // Without a canvas format, the image size falls back to 640,330 and the title joins the
        // measure column ids as "c1, c2".
        assertEquals("640,330", graph.getAttribute("imageSize"));
        assertEquals("c1, c2", ((Element) graph.getElementsByTagName("Title").item(0)).getAttribute("text"));
        // The same event must give byte-identical output without the canvas format, so the event
        // takes its data labels as if one were present.
        assertEquals(withCanvas, new String(generate(view, ViewGenTestData.cube(), event), StandardCharsets.UTF_8));

        for (String[] c : new String[][] { { "bar", "basic", "y,y", "MarkerText" }, { "pie", "default", "pie", "SliceLabel" } })
        {
            view = chartView("dvtchart", c[0], c[1], c[2], "");
            // With the whole format removed, a bar chart writes hidden MarkerText and a pie chart
            // writes hidden SliceLabel.
            view.setFormat(null);
            String xml = new String(generate(view, ViewGenTestData.cube(), new ChartViewGenSvsOpts()), StandardCharsets.UTF_8);
            assertTrue(xml, xml.contains("<" + c[3] + " visible=\"false\">"));
        }
    }

    /** A micro chart view with no format, and axis scales with no canvas format, take the defaults. */
    @Test
    public void microChartAndAxisScalesWithoutFormatTakeTheDefaults() throws Exception
    {
        BaseGraphViewDefn micro = chartView("dvtmicrochart", "line", "default", "y", "");
        micro.setFormat(null);
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.SVG;
        // With no format, the micro line chart must still draw a polyline in SVG.
        String svg = new String(generate(micro, ViewGenTestData.cube(), opts), StandardCharsets.UTF_8);
        assertTrue(svg, svg.contains("<polyline"));

        // Two Y1 scale settings are tried: logarithmic, and explicit major and minor tick counts.
        // With no canvas format, both must still write a Y1MinorTick with tickStyle 1.
        for (String scale : new String[] { "logarithmic=\"true\"", "defaultTicks=\"false\" showMajorTicks=\"true\" majorTicks=\"5\" showMinorTicks=\"true\" minorTicks=\"2\"" })
        {
            BaseGraphViewDefn view = chartView("dvtchart", "bar", "basic", "y,y",
                "<saw:axesFormats><saw:axisFormat axis=\"Y1\"><saw:scale " + scale + "/></saw:axisFormat></saw:axesFormats>");
            view.getFormat().setCanvasFormat(null);
            String xml = new String(generate(view, ViewGenTestData.cube(), new ChartViewGenSvsOpts()), StandardCharsets.UTF_8);
            assertTrue(xml, xml.contains("<Y1MinorTick tickStyle=\"1\">"));
        }
    }

    /** A view with no series format is drawn as one whose series format has no groups. */
    @Test
    public void chartWithoutSeriesFormatIsDrawnWithNoSeriesRules() throws Exception
    {
        BaseGraphViewDefn view = chartView("dvtchart", "line", "default", "y,y", "");
        String withGroups = new String(generate(view, ViewGenTestData.cube(), new ChartViewGenSvsOpts()), StandardCharsets.UTF_8);
        // Clearing the series format must give output identical to a series format that has no
        // groups.
        view.getFormat().setSeriesFormat(null);
        assertEquals(withGroups, new String(generate(view, ViewGenTestData.cube(), new ChartViewGenSvsOpts()), StandardCharsets.UTF_8));
    }

    /** Two thresholds from the data's format spec, a blue line pointer from the view. */
    @Test
    public void gaugeShowsThresholdsAndPointerFormat() throws Exception
    {
        CubeDataModel cube = ViewGenTestData.cube();
        // Spec fs1 defines two ranges, 0 to 15 in green and 15 to 40 in red. Each property key
        // carries its range index in brackets.
        SimpleChartFormatSpec spec = new SimpleChartFormatSpec("fs1");
        spec.setProperty("gaugeRange[0]color", "#00FF00");
        spec.setProperty("gaugeRange[0]rangeLow", "0");
        spec.setProperty("gaugeRange[0]rangeHigh", "15");
        spec.setProperty("gaugeRange[1]color", "#FF0000");
        spec.setProperty("gaugeRange[1]rangeLow", "15");
        spec.setProperty("gaugeRange[1]rangeHigh", "40");
        // The cast works because the shared test cube is built by a CubeDataModelBuilder, so the
        // spec can be added to it after building.
        CubeDataModelBuilder builder = (CubeDataModelBuilder) cube;
        builder.addPropertySpec(spec);
        // Every cell of the 3 × 3 grid points to fs1, so the gauge takes its ranges from the data
        // rather than from the view.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
                builder.setDataCellValue(row, col, "formatSpecId", "fs1");
        String body = "<saw:display type=\"gauge\" subtype=\"dial\"/><saw:selections><saw:measures><saw:column><saw:columnRef columnID=\"c1\"/>"
            + "</saw:column></saw:measures></saw:selections><saw:gaugeProperties><saw:scale labelsDisplay=\"percentage\"/><saw:gaugePointer>"
            + "<saw:pointerFormat color=\"#0000FF\" needleStyle=\"line\"/><saw:columnRef columnID=\"c1\"/></saw:gaugePointer></saw:gaugeProperties>";

        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        String xml = new String(generate("dvtgauge", body, cube, opts), StandardCharsets.UTF_8);
        Element gauge = graph(parse(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals("Gauge", gauge.getTagName());
        // The pointer's blue is written with an ff alpha suffix; the thresholds use the same
        // colour form.
        assertTrue(xml, xml.contains("fillColor=\"#0000ffff\""));
        // the ranges 0-15 and 15-40 shown as percentages of the scale, which ends at the last range
        assertTrue(xml, xml.contains("<Threshold index=\"0\" fillColor=\"#00ff00ff\" text=\"0% - 38%\">"));
        assertTrue(xml, xml.contains("<Threshold index=\"1\" fillColor=\"#ff0000ff\" text=\"38% - 100%\">"));
        assertTrue(xml, xml.contains("spec=\"DST_THRESHOLD\" label=\"c5\"><Cell gauge=\"0\">15.0</Cell>"));

        // A new options object gives the PNG run its own stream and form.
        opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.PNG;
        String[] png = readPNGWithImageMap(generate("dvtgauge", body, cube, opts), "gauge");
        assertTrue(png[1], png[1].contains("<area"));
    }

    /**
     * Twenty-one 700-pixel gauges: 4 to a row overflow the canvas height, 5 its width. The search for
     * a count that fits ends with an error instead of going back and forth.
     */
    @Test(timeout = 30000)
    public void gaugeLayoutSearchEndsWhenNoCountFits() throws Exception
    {
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "Measures", true, "c1");
        // 21 store columns, each holding 10, give 21 gauges of the custom 700 × 700 size.
        Object[] stores = new Object[21];
        for (int col = 0; col < stores.length; col++)
        {
            stores[col] = "Store " + col;
            builder.setDataCellValue(0, col, CellProperty.DEFAULT_VALUE, 10d);
        }
        ViewGenTestData.addLayer(builder, EdgeType.COLUMN_EDGE, "c0", false, stores);
        String body = "<saw:display type=\"gauge\" subtype=\"dial\"/><saw:selections><saw:measures><saw:column><saw:columnRef columnID=\"c1\"/>"
            + "</saw:column></saw:measures></saw:selections><saw:gaugeProperties gaugeSize=\"custom\" width=\"700\" height=\"700\"/>";
        // No exception is thrown and generateView still returns true; the failure appears as a
        // gaugeError element in the XML.
        String xml = new String(generate("dvtgauge", body, builder.getCubeDataModel(), new ChartViewGenSvsOpts()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<gaugeError "));
    }

    /** Data with no entry for any gauge is laid out as a single gauge. */
    @Test
    public void gaugeWithNoDataIsLaidOutAsOne() throws Exception
    {
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "Measures", true, "c1");
        // The c0 layer gets no values, so the column edge has no slices and the cube has no data
        // cells.
        ViewGenTestData.addLayer(builder, EdgeType.COLUMN_EDGE, "c0", false);
        String body = "<saw:display type=\"gauge\" subtype=\"dial\"/><saw:selections><saw:measures><saw:column><saw:columnRef columnID=\"c1\"/>"
            + "</saw:column></saw:measures></saw:selections>";
        String xml = new String(generate("dvtgauge", body, builder.getCubeDataModel(), new ChartViewGenSvsOpts()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("gaugeSetColumnCount=\"1\""));
    }

    /** A report's gauge with its data from the stand-in: the summed revenue against the view's two ranges. */
    @Test
    public void reportGaugeShowsItsSumAgainstItsRanges() throws Exception
    {
        // Logging on comes first because the metadata and data model services read the report from
        // the catalog.
        StandInFixture.logon();
        String view = "dvtgauge!1";
        ReportDefn defn = (ReportDefn) BISvsManager.getMetadataSvs().getMetadataObjDefn(REPORT, null);
        // The data models for the report are requested for this single view, and the list for the
        // view's id is picked out. Its first model feeds the gauge.
        DataModelList models = (DataModelList) BISvsManager.getDataModelSvs().getDataModels(REPORT, Arrays.asList(view), Type.REPORT, null)
            .findDataModelById(view);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.ostream = out;
        assertTrue(BISvsManager.getChartViewGenSvs().generateView(defn.findViewDefnByName(view), models.get(0), opts));
        String xml = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // The view's own ranges are written in order, red then green, with 40% as their boundary.
        assertTrue(xml, xml.contains("<Threshold index=\"0\" fillColor=\"#ff0000ff\" text=\"0% - 40%\"></Threshold>"
            + "<Threshold index=\"1\" fillColor=\"#00ff00ff\" text=\"40% - 100%\"></Threshold>"));
        // The summed revenue is written as one gauge cell at cube position 0,0, with an onClick
        // index.
        assertTrue(xml, xml.contains("label=\"Revenue\"><Cell gauge=\"0\" customProperty=\"0,0\" onClick=\"0\">1700.0</Cell>"));
    }

    /** Each scatter and bubble marker of a report's chart tooltips its own product's values. */
    @Test
    public void xyMarkerTooltipsNameTheirOwnPoint() throws Exception
    {
        // Each row lists the product, its units and its revenue, as they must appear in that
        // product's marker tooltip.
        String[][] points = { { "Headphones", "42", "400" }, { "Speakers", "10", "500" }, { "Projector", "11", "400" }, { "Television", "8", "400" } };
        for (String view : new String[] { "scatter!1", "bubble!1" })
        {
            // ViewGenTestData.generate runs the named view of the report in PNG form; index 1 of
            // the result is the image map text.
            String map = readPNGWithImageMap(ViewGenTestData.generate(REPORT, view, new ChartViewGenSvsOpts(), OutputForm.PNG), view)[1];
            for (String[] p : points)
                assertTrue(map, map.contains("tt=\"Product: " + p[0] + "\nUnits: " + p[1] + "\nRevenue: " + p[2] + "\n"));
        }
    }

    /** A bubble row label keeps its layer values apart when the last row layer is not the measures. */
    @Test
    public void bubbleRowLabelSeparatesEveryLayerValue() throws Exception
    {
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        // The row edge holds measures c1 to c3, then c4 and c5, so the last row layer is c5 and
        // not the measures. The cell values are 0, 10 and 20.
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "Measures", true, "c1", "c2", "c3");
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "c4", false, "East", "East", "East");
        ViewGenTestData.addLayer(builder, EdgeType.ROW_EDGE, "c5", false, "2020", "2020", "2020");
        ViewGenTestData.addLayer(builder, EdgeType.COLUMN_EDGE, "c0", false, "Store");
        for (int row = 0; row < 3; row++)
            builder.setDataCellValue(row, 0, CellProperty.DEFAULT_VALUE, 10d * row);
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.XML;
        String xml = new String(generate("dvtchart", chartBody("bubble", "default", "x,y,z", ""), builder.getCubeDataModel(), opts),
                                StandardCharsets.UTF_8);
        // The label joins both non-measure layer values with a comma and a space.
        assertTrue(xml, xml.contains("<RowLabels><Label index=\"0\" customProperty=\"1,-1\">East, 2020</Label></RowLabels>"));
    }

    /** The online image map reads as markup: each area's attributes stand apart. */
    @Test
    public void imageMapAreasAreWellFormed() throws Exception
    {
        String map = readPNGWithImageMap(generate("dvtchart", chartBody("bar", "basic", "y,y", ""), OutputForm.PNG), "bar")[1];
        // Wrapping the areas in one map root makes the text a single document, and the parser
        // throws if attributes run together.
        Element area = (Element) parse(("<map>" + map + "</map>").getBytes(StandardCharsets.UTF_8)).getElementsByTagName("area").item(0);
        assertTrue(map, area.hasAttribute("id"));
    }

    @Test
    public void microChartShowsItsMarkers() throws Exception
    {
        // The high-value marker is coloured blue, and the SVG must contain a fill in that colour.
        String body = chartBody("line", "default", "y", "<saw:markerFormats><saw:markerFormat type=\"high\" color=\"#0000FF\"/></saw:markerFormats>");
        String svg = new String(generate("dvtmicrochart", body, OutputForm.SVG), StandardCharsets.UTF_8);
        assertTrue(svg, svg.contains("<polyline"));
        assertTrue(svg, svg.contains("fill=\"#0000ff\""));
        // The PNG form must satisfy the length and decoding checks in readPNGWithImageMap.
        readPNGWithImageMap(generate("dvtmicrochart", body, OutputForm.PNG), "micro chart");
    }

    @Test
    public void unhandledOutputFormsAndChartTypesAreErrors() throws Exception
    {
        // Each case gives the view type, the body, the output form name, and text the exception
        // message must contain.
        String[][] cases = {
            { "dvtchart", chartBody("bar", "basic", "y", ""), "PDF", "Unhandled Chart output form: PDF" },
            { "dvtchart", chartBody("funnel", "standard", "actual,target", ""), "XML", "Unsupported Chart Type: funnel" },
            { "dvtmicrochart", chartBody("line", "default", "y", ""), "XML", "xml format is not supported for micro charts" } };
        for (String[] c : cases)
        {
            try
            {
                generate(c[0], c[1], OutputForm.valueOf(c[2]));
                fail(c[3]);
            }
            catch (BISvsException e)
            {
                // String.valueOf turns a null message into "null", so the assertion fails with its
                // message instead of a NullPointerException.
                assertTrue(c[3] + " / " + e, String.valueOf(e.getMessage()).contains(c[3]));
            }
        }
    }

    /**
     * This sets the layer's display name, not a layer id, and writes each value as both the
     * default and the formatted value. Each value gets its own item and slice at its index.
     */
    private static void addLayer(CubeDataModelBuilder builder, EdgeType edgeType, String name, String... values)
    {
        Edge edge = builder.getEdge(edgeType);
        Layer layer = new Layer(edge);
        edge.addLayer(layer);
        layer.setPropValue(Layer.LayerProperty.LAYER_DISPLAYNAME, name);
        for (int i = 0; i < values.length; i++)
        {
            Item item = new Item(1, 1, i, 0);
            item.setPropValue(CellProperty.DEFAULT_VALUE, values[i]);
            item.setPropValue(CellProperty.FORMATTED_VALUE, values[i]);
            Slice slice = new Slice(i);
            builder.addSlice(edge, slice);
            slice.addItem(item);
            builder.addLayerItem(layer, item);
        }
    }

    /** Stacked charts read the rows bottom up; each row label must stay with its values. */
    @Test
    public void stackedBarChartReversesRowsWithTheirLabels() throws Exception
    {
        // Regions East and West by years 2020 and 2021; the value of year y, region r is 10*y + r
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        // Regions run across the columns and years down the rows.
        addLayer(builder, EdgeType.COLUMN_EDGE, "Region", "East", "West");
        addLayer(builder, EdgeType.ROW_EDGE, "Year", "2020", "2021");
        for (int row = 0; row < 2; row++)
            for (int col = 0; col < 2; col++)
                builder.setDataCellValue(row, col, CellProperty.DEFAULT_VALUE, 10d * row + col);
        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.XML;
        String xml = new String(generate("dvtchart", "<saw:display type=\"bar\" subtype=\"stacked\"/>", builder.getCubeDataModel(), opts),
                                StandardCharsets.UTF_8);
        // The labels are reversed: index 0 carries 2021 with its cube row 1, and index 1 carries
        // 2020 with row 0.
        assertTrue(xml, xml.contains("<Label index=\"0\" customProperty=\"1,-1\">2021</Label><Label index=\"1\" customProperty=\"0,-1\">2020</Label>"));
        // Written row 0 must hold the 2021 values 10.0 and 11.0 at cube positions 1,0 and 1,1, so
        // the data moved with its label.
        assertTrue(xml, xml.contains("<Row index=\"0\"><Cell index=\"0\" customProperty=\"1,0\">10.0</Cell><Cell index=\"1\" customProperty=\"1,1\">11.0</Cell></Row>"));
    }
}
