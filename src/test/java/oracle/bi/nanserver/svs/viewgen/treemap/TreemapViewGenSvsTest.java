/*
 * Lays out and draws a treemap through the treemap view service and checks its XML, PNG and SVG
 * output. cube builds the data by hand: a row edge with two layers (region, then city) and a
 * column edge with one measure layer, all through layer and addItem. generate reads VIEW as a
 * treemapView and writes one output form into a byte buffer. The tests check exact node geometry,
 * pixel colors, or the error for a form that is not drawn. reportTreemapNestsItsLayers instead
 * asks for a saved report's view by path and name through ViewGenTestData.generate, which logs on
 * first.
 */
package oracle.bi.nanserver.svs.viewgen.treemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Test;

import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.DataModelFactory;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.Slice;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvs;
import oracle.bi.nanserver.svs.viewgen.ViewGenTestData;

/**
 * A treemap of regions and cities, sized by c2 and colored by c3, laid out and drawn.
 */
public class TreemapViewGenSvsTest
{
    /**
     * c2 sets each leaf's area and c3 its color; the width of 200 and height of 100 become the
     * root node's box in the expected XML.
     */
    private static final String VIEW = "<saw:measuresList><saw:measure columnID=\"c2\" visualType=\"sizeBy\"/>"
        + "<saw:measure columnID=\"c3\" visualType=\"colorBy\"/></saw:measuresList><saw:treemapProperties width=\"200\" height=\"100\"/>";

    /**
     * Adds an item of layer layerIdx that spans extent slices starting at slice, and adds it to
     * each of those slices; East, at slice 0 with extent 2, therefore sits in slices 0 and 1,
     * above Boston and NYC.
     */
    private static void addItem(CubeDataModelBuilder builder, Edge edge, Layer layer, int layerIdx, int slice, int extent, Object value)
    {
        Item item = new Item(extent, 1, layerIdx, slice);
        item.setPropValue(CellProperty.KEY_VALUE, value);
        item.setPropValue(CellProperty.DEFAULT_VALUE, value);
        item.setPropValue(CellProperty.FORMATTED_VALUE, value);
        // findSlice gives null for an index that has no slice yet, so the first layer to reach an
        // index creates its Slice, and later layers add their items to that same slice.
        for (int s = slice; s < slice + extent; s++)
        {
            Slice sl = builder.findSlice(edge, s);
            if (sl == null)
            {
                sl = new Slice(s);
                builder.addSlice(edge, sl);
            }
            sl.addItem(item);
        }
        // The item is registered with its layer only once, however many slices it spans.
        builder.addLayerItem(layer, item);
    }

    /**
     * Each new layer is appended to the edge, so the order of calls fixes the layer order.
     */
    private static Layer layer(Edge edge, boolean measure)
    {
        Layer layer = new Layer(edge);
        edge.addLayer(layer);
        layer.setPropValue(Layer.LayerProperty.LAYER_ISMEASURE, measure);
        return layer;
    }

    /** East: Boston (size 30, color 1), NYC (10, 2); West: LA (60, 3). Measures c1 (unused), c2, c3. */
    private static CubeDataModel cube()
    {
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        Edge rows = builder.getEdge(EdgeType.ROW_EDGE);
        // region must be created before city so that it is layer 0 and city is layer 1, matching
        // the layerIdx values passed to addItem below.
        Layer region = layer(rows, false), city = layer(rows, false);
        addItem(builder, rows, region, 0, 0, 2, "East");
        addItem(builder, rows, region, 0, 2, 1, "West");
        String[] cities = { "Boston", "NYC", "LA" };
        for (int i = 0; i < 3; i++)
            addItem(builder, rows, city, 1, i, 1, cities[i]);
        Edge cols = builder.getEdge(EdgeType.COLUMN_EDGE);
        Layer measures = layer(cols, true);
        // The column items c1 to c3 carry the column ids that VIEW names as measures.
        for (int i = 0; i < 3; i++)
            addItem(builder, cols, measures, 0, i, 1, "c" + (i + 1));
        // Rows follow the city slices Boston, NYC and LA, and columns follow c1 to c3; c1 is not
        // named in VIEW, which is why its column is all zero.
        double[][] data = { { 0, 30, 1 }, { 0, 10, 2 }, { 0, 60, 3 } };
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
                builder.setDataCellValue(row, col, CellProperty.DEFAULT_VALUE, data[row][col]);
        return builder.getCubeDataModel();
    }

    private static byte[] generate(OutputForm form) throws Exception
    {
        // This test does not log on; it fetches the service class directly and hands it the cube
        // built here.
        ViewGenSvs svs = BISvsManager.getServiceInternal(TreemapViewGenSvs.class, null);
        TreemapViewGenSvsOpts opts = new TreemapViewGenSvsOpts();
        opts.outputForm = form;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opts.ostream = out;
        assertTrue(svs.generateView(ViewGenTestData.view("treemapView", VIEW), cube(), opts));
        return out.toByteArray();
    }

    /** Regions split the width by size (40:60), cities split their region's height (30:10). */
    @Test
    public void treemapIsLaidOutBySizeAndColoredByValue() throws Exception
    {
        String xml = new String(generate(OutputForm.XML), StandardCharsets.UTF_8);
        // Region sizes are East 30+10=40 and West 60, so East gets 200*40/100=80 of the width and
        // West the other 120 from x=80; within East, Boston gets 100*30/40=75 of the height and
        // NYC the remaining 25 from y=75.
        assertTrue(xml, xml.startsWith("<treemap width=\"200\" height=\"100\"><node key=\"_Root_\" label=\"Root\" x=\"0\" y=\"0\" width=\"200\" height=\"100\">"));
        assertTrue(xml, xml.contains("<node key=\"East\" label=\"East\" x=\"0\" y=\"0\" width=\"80\" height=\"100\""));
        // In this data, colorBy 1.0 comes out as #c0392b and 3.0 as #27ae60.
        assertTrue(xml, xml.contains("<node key=\"Boston\" label=\"Boston\" x=\"0\" y=\"0\" width=\"80\" height=\"75\" sizeBy=\"30.0\" colorBy=\"1.0\" color=\"#c0392b\">"));
        assertTrue(xml, xml.contains("<node key=\"NYC\" label=\"NYC\" x=\"0\" y=\"75\" width=\"80\" height=\"25\""));
        assertTrue(xml, xml.contains("<node key=\"LA\" label=\"LA\" x=\"80\" y=\"0\" width=\"120\" height=\"100\" sizeBy=\"60.0\" colorBy=\"3.0\" color=\"#27ae60\">"));

        BufferedImage png = ImageIO.read(new ByteArrayInputStream(generate(OutputForm.PNG)));
        assertEquals(200, png.getWidth());
        // Pixel (40,50) lies inside Boston's box (x from 0 to 80, y from 0 to 75), and (150,60)
        // lies inside LA's box (x from 80 to 200); the mask drops the alpha byte that getRGB
        // returns in the top eight bits.
        assertEquals(0xC0392B, png.getRGB(40, 50) & 0xFFFFFF);
        assertEquals(0x27AE60, png.getRGB(150, 60) & 0xFFFFFF);

        String svg = new String(generate(OutputForm.SVG), StandardCharsets.UTF_8);
        // Each label sits 3 to the right of its box's x and 12 below its y, in a 10-point font.
        assertTrue(svg, svg.contains("<rect x=\"80\" y=\"0\" width=\"120\" height=\"100\" fill=\"#27ae60\" stroke=\"#ffffff\"/><text x=\"83\" y=\"12\" font-size=\"10\">LA</text>"));
    }

    /**
     * A report's two-layer treemap by view name: products under their category, areas by summed
     * revenue (Audio 900: Headphones 400, Speakers 500; Video 800: 400 each).
     */
    @Test
    public void reportTreemapNestsItsLayers() throws Exception
    {
        // The region totals of 900 and 800 split a width of 170 into 90 and 80. Headphones gets
        // 100*400/900, about 44.4, written as 44, and Speakers takes the remaining 56 from y=44.
        // Television is half of Video, so it gets a height of 50 from y=50.
        String xml = new String(ViewGenTestData.generate("/shared/Viewgen/Product Mix", "treemapView!1", new TreemapViewGenSvsOpts(), OutputForm.XML),
                                StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<node key=\"Audio\" label=\"Audio\" x=\"0\" y=\"0\" width=\"90\" height=\"100\""));
        assertTrue(xml, xml.contains("<node key=\"Headphones\" label=\"Headphones\" x=\"0\" y=\"0\" width=\"90\" height=\"44\""));
        assertTrue(xml, xml.contains("<node key=\"Speakers\" label=\"Speakers\" x=\"0\" y=\"44\" width=\"90\" height=\"56\" sizeBy=\"500.0\""));
        // The two closing tags end Speakers and then Audio, so Video follows Audio as its sibling
        // and is not nested inside it.
        assertTrue(xml, xml.contains("</node></node><node key=\"Video\" label=\"Video\" x=\"90\" y=\"0\" width=\"80\" height=\"100\""));
        assertTrue(xml, xml.contains("<node key=\"Television\" label=\"Television\" x=\"90\" y=\"50\" width=\"80\" height=\"50\""));
    }

    @Test
    public void anOutputFormTheTreemapDoesNotDrawIsAnError() throws Exception
    {
        try
        {
            generate(OutputForm.SWF);
            fail();
        }
        catch (BISvsException e)
        {
            // SWF is not one of the three forms drawn above, and the service rejects it with
            // exactly this message.
            assertEquals("Unhandled output form: SWF", e.getMessage());
        }
    }
}
