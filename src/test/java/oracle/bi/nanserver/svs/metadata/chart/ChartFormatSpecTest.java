/*
 * Reads chart, gauge and funnel view elements through the same fromXML entry a report uses for its
 * views, writes them back with toXML and reads them again to check that their formats survive.
 * readView wraps a view fragment in a report element that declares the test namespaces. It then
 * advances the stream to the first view start tag and passes the reader to a new or supplied graph
 * view. Most tests compare the re-read values field by field, and one compares the whole spec by
 * equals. Two tests parse format code strings directly, without any XML.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.RegularColumnDefn;
import oracle.bi.nanserver.svs.metadata.chart.format.CustomFormat;
import oracle.bi.nanserver.svs.metadata.chart.format.SimpleCurrencyFormat;
import oracle.bi.nanserver.svs.metadata.format.CurrencyFormat;
import oracle.bi.nanserver.svs.metadata.format.NumberFormat;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.expression.NumericExpression;

/**
 * A chart view's format spec read from the view XML the way a report reads its views, written back
 * with the view and read again.
 */
public class ChartFormatSpecTest
{
    /**
     * Namespace declarations added to the wrapper element, so every fragment can use these
     * prefixes without declaring them.
     */
    private static final String NS = " xmlns:saw=\"urn:test:report\" xmlns:sawx=\"urn:test:expression\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";

    /**
     * One chart view that sets a canvas with data labels, a legend, a Y1 axis with a line marker
     * tied to c2, and a series rule that colors c1 when its value is greater than 100.
     */
    private static final String VIEW =
        "<saw:view xsi:type=\"saw:dvtchart\" name=\"chart\">"
        + "<saw:canvasFormat height=\"300\" width=\"500\" bgColor=\"#FFFFFF\" showGradient=\"false\">"
        + "<saw:dataLabels display=\"always\" position=\"outsidetop\" label=\"value\" transparentBackground=\"true\"/>"
        + "</saw:canvasFormat>"
        + "<saw:legendFormat position=\"right\" fillColor=\"#EEEEEE\" transparentFill=\"false\"/>"
        + "<saw:axesFormats>"
        + "<saw:axisFormat axis=\"Y1\" displayScaleLabels=\"false\">"
        + "<saw:scaleMarkers><saw:scaleMarker xsi:type=\"saw:scaleMarkerLine\" color=\"#FF0000\">"
        + "<saw:linePosition><saw:columnRef columnID=\"c2\"/></saw:linePosition>"
        + "</saw:scaleMarker></saw:scaleMarkers>"
        + "</saw:axisFormat>"
        + "</saw:axesFormats>"
        + "<saw:seriesFormats><saw:seriesFormatGroup name=\"g1\"><saw:seriesFormatRule>"
        + "<saw:visualFormat color=\"#00FF00\" lineStyle=\"dashed\" lineWidth=\"2\" symbol=\"square\"/>"
        + "<saw:seriesCondition columnID=\"c1\" position=\"1\">"
        + "<sawx:expr xsi:type=\"sawx:comparison\" op=\"greater\"><sawx:expr xsi:type=\"xsd:decimal\">100</sawx:expr></sawx:expr>"
        + "</saw:seriesCondition>"
        + "</saw:seriesFormatRule></saw:seriesFormatGroup></saw:seriesFormats>"
        + "</saw:view>";

    /** Reads the view element of a report fragment into a chart view. */
    private static ChartViewDefn readView(String view) throws Exception
    {
        // Reads into a new ChartViewDefn.
        return readView(new ChartViewDefn(), view);
    }

    /** Reads the view element of a report fragment into the given graph view. */
    private static <T extends BaseGraphViewDefn> T readView(T graph, String view) throws Exception
    {
        // The wrapper is needed because the fragments declare no namespaces of their own.
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(
            new StringReader("<saw:report" + NS + ">" + view + "</saw:report>"));
        // Skips events until the first start tag named view; the wrapper is passed over, and a
        // nested view such as an embedded chart is not reached first.
        while (reader.next() != XMLStreamConstants.START_ELEMENT || !"view".equals(reader.getLocalName()))
        {
        }
        // fromXML starts on the view's start tag; the same instance that was passed in is
        // returned.
        graph.fromXML(reader);
        return graph;
    }

    @Test
    public void formatSpecWrittenBackReadsEqual() throws Exception
    {
        ChartViewDefn chart = readView(VIEW);
        ChartFormatSpec spec = chart.getFormat();

        // The attribute values map to enum constants, for example display="always" to ALWAYS and
        // position="right" to RIGHT.
        assertEquals(ChartFormatSpec.DataLabels.DataLabelsDisplay.ALWAYS, spec.getCanvasFormat().dataLabels.display);
        assertEquals(ChartFormatSpec.LegendFormat.LegendPosition.RIGHT, spec.getLegendFormat().position);
        ChartFormatSpec.AxisFormat y1 = chart.getChartAxisFormat(ChartFormatSpec.AxisFormat.AxisType.Y1);
        assertEquals("#FF0000", y1.scaleMarkers.get(0).color.value);
        ChartFormatSpec.SeriesFormat.SeriesFormatRule rule =
            spec.getSeriesFormat().getFormatGroups().get(0).getFormatRules().get(0);
        assertEquals("#00FF00", rule.visualFormat.color.value);
        assertEquals(ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator.GREATER,
                     rule.seriesCondition.operator);
        // The comparison value is kept as the string "100", not as a number.
        assertEquals(Arrays.<Object>asList("100"), rule.seriesCondition.valueObjList);

        ChartViewDefn again = readView(chart.toXML());
        // Compares the whole spec through ChartFormatSpec.equals, so any field lost in writing
        // makes the specs differ.
        assertEquals(spec, again.getFormat());
    }

    /** A total label without a type and an axis format without an axis, with a title. */
    @Test
    public void untypedTotalLabelAndAxislessTitleAreWrittenBack() throws Exception
    {
        ChartViewDefn chart = readView("<saw:view xsi:type=\"saw:dvtchart\" name=\"chart\">"
            + "<saw:totalLabels><saw:totalLabel/></saw:totalLabels>"
            + "<saw:axesFormats><saw:axisFormat><saw:title/></saw:axisFormat></saw:axesFormats></saw:view>");

        ChartFormatSpec again = readView(chart.toXML()).getFormat();
        // A total label with no type is kept under a null key, and that is the only key.
        assertEquals(Collections.singleton(null), again.getTotalLabels().getTotalLabels().keySet());
        // An axis format with no axis attribute still keeps its title.
        assertNotNull(again.getAxesFormat().getAxisFormats().get(0).title);
    }

    /** A gradient style and a background image whose URL holds an ampersand. */
    @Test
    public void displayStyleAndBackgroundAreWrittenBack() throws Exception
    {
        ChartViewDefn chart = readView("<saw:view xsi:type=\"saw:dvtchart\" name=\"chart\">"
            + "<saw:display type=\"bar\" subtype=\"basic\"><saw:style gradientType=\"lighter\"/>"
            + "<saw:background imageURL=\"http://host/bg.png?w=1&amp;h=2\"/></saw:display></saw:view>");

        ChartDisplay again = readView(chart.toXML()).getChartDisplay();
        assertEquals(ChartStyle.GradientType.LIGHTER, again.getStyle().gradientType);
        // &amp; reads as a plain &, so toXML must escape it again for the re-read URL to match.
        assertEquals("http://host/bg.png?w=1&h=2", again.getBackground().imageURL);
    }

    /** Columns added at the front of the series and a measure added to a chart already written. */
    @Test
    public void addedColumnsTakeTheirPlaceAndShowInTheXml() throws Exception
    {
        ChartViewDefn chart = readView("<saw:view xsi:type=\"saw:dvtchart\" name=\"chart\"><saw:display type=\"bar\" subtype=\"basic\"/>"
            + "<saw:selections><saw:seriesGenerators><saw:seriesGenerator><saw:columnRef columnID=\"c1\"/></saw:seriesGenerator>"
            + "</saw:seriesGenerators></saw:selections></saw:view>");
        // Writes the chart once before columns are added, so the additions apply to a chart
        // already written.
        chart.toXML();
        RegularColumnDefn year = new RegularColumnDefn("c2");
        year.setMeasureColumn(false);

        // A non-measure year column added at position 0 on the row edge becomes the first series
        // generator, ahead of c1.
        chart.addColumnsToFromView(EdgeType.ROW_EDGE, 0, Arrays.<Column>asList(year), false, false, false);
        // A column added on the column edge at position -1 appears as the first measure column
        // once the chart is written and read again.
        chart.addColumnsToFromView(EdgeType.COLUMN_EDGE, -1, Arrays.<Column>asList(new RegularColumnDefn("c3")), false, false, false);

        assertEquals("c2", chart.getSelections().getSeriesGenerators().get(0).getColumnId());
        assertEquals("c3", readView(chart.toXML()).getSelections().getMeasureColumns().get(0).getColumnId());
    }

    /** Gauge and funnel color ranges with a custom range type, a gauge color bar and scale ticks. */
    @Test
    public void gaugeAndFunnelFormatsAreRead() throws Exception
    {
        // The same color range element is used both under gauge ranges and under funnel
        // thresholds.
        String range = "<saw:colorRange rangeType=\"custom\" color=\"#FF0000\"><saw:rangeLow/><saw:rangeHigh/></saw:colorRange>";
        GaugeViewDefn gauge = readView(new GaugeViewDefn(), "<saw:view xsi:type=\"saw:dvtgauge\" name=\"gauge\">"
            + "<saw:display type=\"gauge\" subtype=\"dial\"/><saw:gaugeProperties><saw:gaugeRanges>" + range
            + "</saw:gaugeRanges><saw:scale><saw:majorTicks display=\"true\" number=\"5\"/></saw:scale>"
            + "<saw:typeSpecificFormat showColor=\"true\"/></saw:gaugeProperties></saw:view>");
        FunnelViewDefn funnel = readView(new FunnelViewDefn(), "<saw:view xsi:type=\"saw:dvtfunnel\" name=\"funnel\">"
            + "<saw:display type=\"funnel\" subtype=\"standard\"/><saw:funnelThresholds>" + range
            + "</saw:funnelThresholds></saw:view>");

        GaugeFormatSpec.GaugeDescription gaugeProperties = ((GaugeFormatSpec) gauge.getFormat()).getGaugeDescription();
        // In both views rangeType="custom" reads as CUSTOM.
        assertEquals(ChartFormatSpec.RangeValues.CUSTOM, gaugeProperties.gaugeRanges.get(0).rangeType);
        FunnelFormatSpec funnelSpec = (FunnelFormatSpec) funnel.getFormat();
        assertEquals(ChartFormatSpec.RangeValues.CUSTOM,
                     ((ChartFormatSpec.ColorRange) funnelSpec.getFunnelThresholds().getThresholds().get(0)).rangeType);
        GaugeFormatSpec.GaugeDescription again =
            ((GaugeFormatSpec) readView(new GaugeViewDefn(), gauge.toXML()).getFormat()).getGaugeDescription();
        // The showColor attribute reads as showColorBar, and the major tick number 5 survives the
        // round trip.
        assertTrue(again.typeSpecificFormat.showColorBar);
        assertEquals(5, again.gaugeScale.majorTicks.number);
    }

    /** A gauge without threshold colors, with a gradient fill, a border color and data labels. */
    @Test
    public void gaugePropertiesAreWrittenBack() throws Exception
    {
        GaugeViewDefn gauge = readView(new GaugeViewDefn(), "<saw:view xsi:type=\"saw:dvtgauge\" name=\"gauge\">"
            + "<saw:gaugeProperties showThresholdColor=\"false\" bgFillStyle=\"gradient\" borderColor=\"#123456\">"
            + "<saw:dataLabels display=\"always\"/></saw:gaugeProperties></saw:view>");

        GaugeFormatSpec.GaugeDescription again =
            ((GaugeFormatSpec) readView(new GaugeViewDefn(), gauge.toXML()).getFormat()).getGaugeDescription();
        // showThresholdColor="false", the gradient fill style (the enum constant GREADIENT), the
        // border color and the data labels must all be written back.
        assertFalse(again.showThresholdColor);
        assertEquals(ChartFormatSpec.BackGroundFillStyle.GREADIENT, again.bgFillStyle);
        assertEquals("#123456", again.borderColor.value);
        assertEquals(ChartFormatSpec.DataLabels.DataLabelsDisplay.ALWAYS, again.dataLabels.display);
    }

    /** A gauge canvas with a title, a text color, a legend position and a fill style. */
    @Test
    public void gaugeCanvasFormatIsWrittenBack() throws Exception
    {
        GaugeViewDefn gauge = readView(new GaugeViewDefn(), "<saw:view xsi:type=\"saw:dvtgauge\" name=\"gauge\">"
            + "<saw:gaugeCanvasFormat textColor=\"#654321\" legendPosition=\"bottom\" bgFillStyle=\"color\">"
            + "<saw:gaugeTitle name=\"title\"/></saw:gaugeCanvasFormat></saw:view>");

        GaugeFormatSpec.GaugeCanvasFormat again =
            ((GaugeFormatSpec) readView(new GaugeViewDefn(), gauge.toXML()).getFormat()).getGaugeCanvasFormat();
        // legendPosition="bottom" maps to the legend's BOTTOM value, and the title with
        // name="title" becomes a GaugeTitle of type TITLE.
        assertEquals("#654321", again.textColor.value);
        assertEquals(ChartFormatSpec.LegendFormat.LegendPosition.BOTTOM, again.legendPosition);
        assertEquals(ChartFormatSpec.BackGroundFillStyle.COLOR, again.bgFillStyle);
        assertEquals(ChartTitle.TitleType.TITLE, ((GaugeTitle) again.title).titleType);
    }

    /** A gauge scale shown in percentages, up to a set maximum. */
    @Test
    public void gaugeScaleIsWrittenBack() throws Exception
    {
        GaugeViewDefn gauge = readView(new GaugeViewDefn(), "<saw:view xsi:type=\"saw:dvtgauge\" name=\"gauge\"><saw:gaugeProperties>"
            + "<saw:scale labelsDisplay=\"percentage\"><saw:scaleMax><sawx:expr xsi:type=\"xsd:decimal\">3000</sawx:expr></saw:scaleMax>"
            + "</saw:scale></saw:gaugeProperties></saw:view>");

        GaugeFormatSpec.GaugeDescription.GaugeScale again = ((GaugeFormatSpec) readView(new GaugeViewDefn(), gauge.toXML())
            .getFormat()).getGaugeDescription().gaugeScale;
        // The scale maximum is a decimal expression, so it comes back as a NumericExpression with
        // the value 3000.
        assertEquals(GaugeFormatSpec.GaugeDescription.GaugeScale.LabelsDisplay.PERCENTAGE, again.labelsDisplay);
        assertEquals(3000, ((NumericExpression) again.scaleMax).getValue().intValue());
    }

    /** A gauge pointer drawn as a blue line. */
    @Test
    public void gaugePointerFormatIsWrittenBack() throws Exception
    {
        GaugeViewDefn gauge = readView(new GaugeViewDefn(), "<saw:view xsi:type=\"saw:dvtgauge\" name=\"gauge\"><saw:gaugeProperties>"
            + "<saw:gaugePointer><saw:pointerFormat color=\"#0000FF\" needleStyle=\"line\"/><saw:columnRef columnID=\"c1\"/>"
            + "</saw:gaugePointer></saw:gaugeProperties></saw:view>");

        GaugeFormatSpec.GaugeDescription.GaugePointer.PointerFormat again = ((GaugeFormatSpec) readView(new GaugeViewDefn(), gauge.toXML())
            .getFormat()).getGaugeDescription().gaugePointers.get(0).pointerFormat;
        // The pointer color and the line needle style must be written back inside the pointer
        // format, next to the pointer's column reference.
        assertEquals("#0000FF", again.color.value);
        assertEquals(GaugeFormatSpec.GaugeDescription.GaugePointer.NeedleStyle.LINE, again.needleStyle);
    }

    /** A custom format whose only digit is a leading zero, followed by a percent sign. */
    @Test
    public void customFormatKeepsTheSuffixAfterALeadingZero()
    {
        CustomFormat format = new CustomFormat("0%;-0%;.,;en-US");
        // The positive part 0% has a single zero digit, and the % after it must end up as the
        // suffix.
        format.parse();
        assertEquals("%", format.postfixSymbolString);
    }

    /** A negative currency format in parentheses, shown in red. */
    @Test
    public void redNegativeCurrencyFormatKeepsItsType()
    {
        SimpleCurrencyFormat format = new SimpleCurrencyFormat("[$:$]#,##0.00;([$:$]#,##0.00)[red];[SEP],[R].[SEP];en-US");
        // The negative part is in parentheses and marked [red]; parsing must keep the negative
        // format type named in the assertion.
        format.parse();
        assertEquals(SimpleCurrencyFormat.NegativeCurrencyFormatType.NEG_CURFMT_OP_CUR_NUM_CP, format.negCurFmtType);
    }

    /** A currency format without a tag and a whistler format with thousand separators, on axis labels. */
    @Test
    public void axisLabelDataFormatsAreWrittenBack() throws Exception
    {
        ChartViewDefn chart = readView("<saw:view xsi:type=\"saw:dvtchart\" name=\"chart\"><saw:axesFormats>"
            + "<saw:axisFormat axis=\"X\"><saw:labels><saw:dataFormat xsi:type=\"saw:currency\"/></saw:labels></saw:axisFormat>"
            + "<saw:axisFormat axis=\"Y1\"><saw:labels><saw:dataFormat xsi:type=\"saw:whistler\" commas=\"true\""
            + " whistlerFormat=\"#,##0\"/></saw:labels></saw:axisFormat></saw:axesFormats></saw:view>");

        ChartViewDefn again = readView(chart.toXML());
        // A currency data format with no attributes must read back as exactly CurrencyFormat, not
        // a subclass.
        assertEquals(CurrencyFormat.class, again.getChartAxisFormat(ChartFormatSpec.AxisFormat.AxisType.X).label.dataFormat.getClass());
        // commas="true" on the whistler format reads back as TRUE for the thousand separator.
        NumberFormat y1 = (NumberFormat) again.getChartAxisFormat(ChartFormatSpec.AxisFormat.AxisType.Y1).label.dataFormat;
        assertEquals(Boolean.TRUE, y1.getUseThousandSeparator());
    }
}
