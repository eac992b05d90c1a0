package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.DataModelFactory;
import oracle.bi.nanserver.svs.datamodel.Edge;
import oracle.bi.nanserver.svs.datamodel.Item;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.Slice;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.model.EdgeType;

/**
 * A chart view and a cube model turned into chart XML, the cube served to the chart through the
 * data model adapters.
 */
public class ChartViewGenSvsImplTest
{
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

    /** Regions East and West by years 2020 and 2021; the value of year y, region r is 10*y + r. */
    private static String chartXML(String subtype) throws Exception
    {
        CubeDataModelBuilder builder = DataModelFactory.getCubeDataModelBuilder();
        addLayer(builder, EdgeType.COLUMN_EDGE, "Region", "East", "West");
        addLayer(builder, EdgeType.ROW_EDGE, "Year", "2020", "2021");
        for (int row = 0; row < 2; row++)
            for (int col = 0; col < 2; col++)
                builder.setDataCellValue(row, col, CellProperty.DEFAULT_VALUE, 10d * row + col);

        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(
            "<saw:view xmlns:saw=\"urn:test:report\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:type=\"saw:dvtchart\" name=\"chart\"><saw:display type=\"bar\" subtype=\"" + subtype + "\"/></saw:view>"));
        reader.nextTag();
        ChartViewDefn chart = new ChartViewDefn();
        chart.fromXML(reader);

        ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
        opts.outputForm = OutputForm.XML;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opts.ostream = out;
        new ChartViewGenSvsImpl().generateView(chart, builder.getCubeDataModel(), opts);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void barChartCarriesTheCubeLabelsAndValues() throws Exception
    {
        String xml = chartXML("basic");
        assertTrue(xml, xml.contains("<Label index=\"0\" customProperty=\"-1,0\">East</Label><Label index=\"1\" customProperty=\"-1,1\">West</Label>"));
        assertTrue(xml, xml.contains("<Label index=\"0\" customProperty=\"0,-1\">2020</Label><Label index=\"1\" customProperty=\"1,-1\">2021</Label>"));
        assertTrue(xml, xml.contains("<Row index=\"1\"><Cell index=\"0\" customProperty=\"1,0\">10.0</Cell><Cell index=\"1\" customProperty=\"1,1\">11.0</Cell></Row>"));
    }

    /** Stacked charts read the rows bottom up; each row label must stay with its values. */
    @Test
    public void stackedBarChartReversesRowsWithTheirLabels() throws Exception
    {
        String xml = chartXML("stacked");
        assertTrue(xml, xml.contains("<Label index=\"0\" customProperty=\"1,-1\">2021</Label><Label index=\"1\" customProperty=\"0,-1\">2020</Label>"));
        assertTrue(xml, xml.contains("<Row index=\"0\"><Cell index=\"0\" customProperty=\"1,0\">10.0</Cell><Cell index=\"1\" customProperty=\"1,1\">11.0</Cell></Row>"));
    }
}
