package oracle.bi.nanserver.svs.viewgen;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.DataModelFactory;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.Slice;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.service.BISvsManager;

/**
 * Views and cubes for the viewgen tests: a view is read from its report XML the way ReportDefn
 * reads it, a cube is built the way the model reader builds it.
 */
public final class ViewGenTestData
{
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ViewGenTestData()
    {
    }

    /** Logs on and generates a catalog report's view, named, in the output form; the bytes written. */
    public static byte[] generate(String report, String view, ViewGenSvsOpts opts, OutputForm form) throws Exception
    {
        // Logs on before generating, because the report is named by its catalog path rather than
        // passed in.
        StandInFixture.logon();
        // Sets the output form and stream on the caller's opts, replacing what they held. Reuse
        // one opts object only one call at a time.
        opts.outputForm = form;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opts.ostream = out;
        // A false result fails the test here instead of returning partial or empty bytes.
        assertTrue(BISvsManager.getViewGenSvs().generateView(report, view, opts));
        return out.toByteArray();
    }

    /** Reads one saw:view element; body is the view's content. */
    public static ViewDefn view(String xsiType, String body) throws Exception
    {
        // Declares the xsi prefix on the wrapper so view bodies can use xsi:type without declaring
        // it themselves.
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(
            "<saw:view xmlns:saw=\"urn:test:report\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:type=\"saw:" + xsiType + "\" name=\"v\">" + body + "</saw:view>"));
        // Moves from the document start onto the saw:view start element. Both reads below begin at
        // that element.
        reader.nextTag();
        // Makes the definition from the element, then fills it from the same reader. This order is
        // required because both calls advance one reader.
        ViewDefn view = ViewDefn.fromXMLViewDefn(reader);
        view.fromXML(reader);
        return view;
    }

    /** Adds a layer; a measure layer's values are column ids, shown as "Measure <id>". */
    public static void addLayer(CubeDataModelBuilder builder, EdgeType edgeType, String id, boolean measure, Object... values)
    {
        Edge edge = builder.getEdge(edgeType);
        Layer layer = new Layer(edge);
        // Read before addLayer, so this is the new layer's own index: 0 for the first layer on an
        // edge.
        int layerIdx = edge.getLayerCount();
        edge.addLayer(layer);
        layer.setPropValue(Layer.LayerProperty.LAYER_ID, id);
        layer.setPropValue(Layer.LayerProperty.LAYER_DISPLAYNAME, id);
        layer.setPropValue(Layer.LayerProperty.LAYER_ISMEASURE, measure);
        for (int i = 0; i < values.length; i++)
        {
            Item item = new Item(1, 0, layerIdx, i);
            item.setPropValue(CellProperty.ITEM_IS_MEASURE, measure);
            item.setPropValue(CellProperty.KEY_VALUE, values[i]);
            item.setPropValue(CellProperty.DEFAULT_VALUE, values[i]);
            // A measure shows as, for example, "Measure c1"; other values show as themselves, such
            // as 2020.
            item.setPropValue(CellProperty.FORMATTED_VALUE, (measure ? "Measure " : "") + values[i]);
            // Item i of every layer on an edge joins slice i. A second layer on the same edge
            // shares the first layer's slices instead of adding new ones.
            Slice slice = builder.findSlice(edge, i);
            if (slice == null)
            {
                slice = new Slice(i);
                builder.addSlice(edge, slice);
            }
            slice.addItem(item);
            builder.addLayerItem(layer, item);
        }
    }

    /**
     * Measures c1..c3 on the rows (the series), years 2020..2022 of column c0 on the columns (the
     * groups); the value of measure r in year c is 10*(r+1) + c.
     */
    public static CubeDataModel cube()
    {
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        addLayer(builder, EdgeType.ROW_EDGE, "Measures", true, "c1", "c2", "c3");
        addLayer(builder, EdgeType.COLUMN_EDGE, "c0", false, 2020, 2021, 2022);
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
            {
                // For example, row 0 (c1) in column 2 (2022) is 10*1 + 2 = 12.0. The largest value
                // is 32.0, for c3 in 2022.
                double v = 10d * (row + 1) + col;
                builder.setDataCellValue(row, col, CellProperty.DEFAULT_VALUE, v);
                // String.valueOf of a double, so cells read "12.0" and never "12".
                builder.setDataCellValue(row, col, CellProperty.FORMATTED_VALUE, String.valueOf(v));
            }
        return builder.getCubeDataModel();
    }
}
