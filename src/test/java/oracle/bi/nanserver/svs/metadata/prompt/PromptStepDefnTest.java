/*
 * Round-trips prompt step XML. A StAX reader positioned on the promptStep start element is handed
 * to PromptStepDefn.fromXML, which builds one prompt object per individual prompt, and toXML must
 * write the individualPrompts block back character for character. The first test also inspects the
 * parsed control, operator and default value; the second checks only the written text.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;

import org.junit.Test;

/**
 * A prompt step's column filter prompt is read by its xsi:type and written back.
 */
public class PromptStepDefnTest
{
    /**
     * The first prompt has a between operator, a drop-down control and one default value. Its
     * &amp; must read as a plain ampersand and be escaped again on output.
     */
    private static final String PROMPTS = "<saw:prompt xsi:type=\"saw:columnFilterPrompt\" placedOnNewColumn=\"false\">"
        + "<saw:promptOperator op=\"between\"/>"
        + "<saw:promptUIControl xsi:type=\"saw:dropDown\" enableSelectByCodeColumn=\"false\" maxChoices=\"5\"></saw:promptUIControl>"
        + "<saw:promptDefaultValues type=\"specificValue\" usingCodeValue=\"true\"><saw:promptDefaultValue>A &amp; B</saw:promptDefaultValue></saw:promptDefaultValues>"
        + "</saw:prompt>"
        // a default with no values keeps its type
        + "<saw:prompt xsi:type=\"saw:columnFilterPrompt\" placedOnNewColumn=\"false\">"
        + "<saw:promptDefaultValues type=\"none\"></saw:promptDefaultValues></saw:prompt>";

    @Test
    public void columnFilterPromptRoundTrip() throws Exception
    {
        XMLStreamReader reader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(
            "<saw:promptStep xmlns:saw=\"com.siebel.analytics.web/report/v1.1\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
            + "<saw:individualPrompts>" + PROMPTS + "</saw:individualPrompts></saw:promptStep>"));
        // The empty loop skips the events before the first start element, leaving the reader on
        // promptStep when fromXML is called.
        while (reader.next() != XMLStreamConstants.START_ELEMENT)
        {
        }
        PromptStepDefn step = new PromptStepDefn().fromXML(reader);

        ColumnFilterPromptDefn prompt = (ColumnFilterPromptDefn) step.getPrompts().get(0);
        assertTrue(prompt.getPromptUIControl() instanceof DropDownPromptUIControlDefn);
        // The between operator maps to a comparison expression.
        assertTrue(prompt.getPromptOperator().getOperator().getExprByOperator() instanceof ComparisonExpression);
        // The default value comes back unescaped: "A & B".
        assertEquals("A & B", prompt.getPromptDefaultValues().getDefaultValues().get(0));
        // Passing toXML as the message shows the written XML on failure. contains requires the
        // same attribute order, spacing and element forms as the input.
        assertTrue(step.toXML(), step.toXML().contains("<saw:individualPrompts>" + PROMPTS + "</saw:individualPrompts>"));
    }

    /** A variable formula of quoted names, and an image map prompt's UI control, are written back. */
    @Test
    public void variableFormulaAndImageMapControlRoundTrip() throws Exception
    {
        // The self-closed setPromptVariable, with a space before '/>', and the empty imageMap and
        // control elements written with end tags must all come back unchanged.
        String prompts = "<saw:prompt xsi:type=\"saw:columnFilterPrompt\" placedOnNewColumn=\"false\"><saw:setPromptVariables>"
            + "<saw:setPromptVariable type=\"presentationVariable\" variableFormula=\"&quot;Products&quot;.&quot;Category&quot;\" />"
            + "</saw:setPromptVariables></saw:prompt>"
            + "<saw:prompt xsi:type=\"saw:imageMapPrompt\"><saw:imageMap imageURL=\"map.png\"></saw:imageMap>"
            + "<saw:promptUIControl xsi:type=\"saw:imageMapPromptUIControl\"></saw:promptUIControl></saw:prompt>";
        XMLStreamReader reader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(
            "<saw:promptStep xmlns:saw=\"com.siebel.analytics.web/report/v1.1\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
            + "<saw:individualPrompts>" + prompts + "</saw:individualPrompts></saw:promptStep>"));
        // nextTag skips whitespace and stops at the first start tag, the promptStep root, which is
        // the same position the loop reaches in the first test.
        reader.nextTag();
        PromptStepDefn step = new PromptStepDefn().fromXML(reader);

        assertTrue(step.toXML(), step.toXML().contains("<saw:individualPrompts>" + prompts + "</saw:individualPrompts>"));
    }
}
