/*
 * Round-trips expression XML. Each case builds a sawx:expr element with a given xsi:type,
 * attributes and content. Expression.fromXMLExpression picks the concrete class and fromXML reads
 * the body from the same reader. toXML must then give back the input exactly, minus the namespace
 * declarations. Some cases also check a parsed getter, a SQL predicate, a QDR or QDRSet, or the
 * event where the reader stops afterwards.
 */
package oracle.bi.nanserver.svs.model.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.svs.model.QDR;
import oracle.bi.nanserver.svs.model.QDRSet;

import org.junit.Test;

/**
 * Each expression type is read from its sawx:expr XML and written back.
 */
public class ExpressionXMLTest
{
    /**
     * Declarations go only on the input root. The expected strings in read leave them out, so
     * toXML must write the saw, sawx and xsi prefixes without declaring them again.
     */
    private static final String NS = " xmlns:saw=\"com.siebel.analytics.web/report/v1.1\""
        + " xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";

    private static XMLStreamReader reader(String xml) throws Exception
    {
        XMLStreamReader reader = XMLUtils.getXMLInputFactory().createXMLStreamReader(new StringReader(xml));
        // The empty loop skips the start-document event and anything before the root. The reader
        // is returned positioned on the root element, which is where fromXMLExpression and every
        // fromXML call expect it. Input with no element makes next throw once the events run out.
        while (reader.next() != XMLStreamConstants.START_ELEMENT)
        {
        }
        return reader;
    }

    /** Reads the expression and returns it written back */
    private static Expression read(String type, String attrs, String content) throws Exception
    {
        XMLStreamReader reader = reader("<sawx:expr" + NS + " xsi:type=\"sawx:" + type + "\"" + attrs + ">"
                                        + content + "</sawx:expr>");
        // fromXMLExpression returns the instance for the element's xsi:type. fromXML on that
        // instance then reads the attributes and content from the same reader position. Every case
        // makes both calls, in this order.
        Expression expr = Expression.fromXMLExpression(reader);
        expr.fromXML(reader);
        // Attributes must come back in the order given and content with its escaping unchanged.
        // Empty content still gives an explicit end tag, not a self-closed element. For example,
        // columnRef expects <sawx:expr xsi:type="sawx:columnRefExpr" columnID="c1"
        // tableName="Time"></sawx:expr>.
        assertEquals("<sawx:expr xsi:type=\"sawx:" + type + "\"" + attrs + ">" + content + "</sawx:expr>",
                     expr.toXML());
        return expr;
    }

    // Text is written back escaped, so the input uses the escaped form
    private static final String SQL = "<sawx:expr xsi:type=\"sawx:sqlExpression\">&quot;Time&quot;.&quot;Year&quot;</sawx:expr>";

    @Test
    public void columnRef() throws Exception
    {
        ColumnRefExpression expr = (ColumnRefExpression) read("columnRefExpr", " columnID=\"c1\" tableName=\"Time\"", "");
        // The columnID attribute is what getColumnId returns.
        assertEquals("c1", expr.getColumnId());
    }

    @Test
    public void column() throws Exception
    {
        ColumnExpression expr = (ColumnExpression) read("columnExpression", "", SQL);
        // The &quot; entities of SQL are read as plain quotes, so getSQL gives "Time"."Year" while
        // toXML escapes them again.
        assertEquals("\"Time\".\"Year\"", expr.getSQLExpression().getSQL());
    }

    @Test
    public void advancedSQL() throws Exception
    {
        // The sql type keeps its whole text, subquery included, as plain content with no child
        // elements.
        read("sql", "", "&quot;Time&quot;.&quot;Year&quot; IN (SELECT MAX(&quot;Time&quot;.&quot;Year&quot;) FROM &quot;Sales&quot;)");
    }

    @Test
    public void arithmetic() throws Exception
    {
        // Operands are child sawx:expr elements: one SQL expression and one xsd:decimal literal
        // give an expression list of size 2.
        Expression expr = read("arithmetic", " op=\"plus\"", SQL + "<sawx:expr xsi:type=\"xsd:decimal\">1</sawx:expr>");
        assertEquals(2, expr.getExprList().size());
    }

    @Test
    public void binned() throws Exception
    {
        // keepOthers and the &amp; inside the bin caption must both come back exactly as written.
        read("binned", " keepOthers=\"true\"",
             SQL + "<saw:bin><saw:caption><saw:text>Early &amp; late</saw:text></saw:caption></saw:bin>");
    }

    @Test
    public void calcItem() throws Exception
    {
        // Both ids are attributes only, and the expression has no content.
        read("calcItemExpr", " calcItemID=\"ci1\" columnID=\"c2\"", "");
    }

    /** A QDR target is a bare columnRefExpr element; its column id is the target id of the QDR string. */
    @Test
    public void qdrTarget() throws Exception
    {
        String target = "<sawx:columnRefExpr columnID=\"c1\"/>";
        XMLStreamReader reader = reader("<saw:QDR" + NS + "><saw:staticMemberGroup><saw:groupType>"
                                        + "<sawx:columnRefExpr columnID=\"c0\"/></saw:groupType>"
                                        + "<saw:members xsi:type=\"saw:stringMembers\"><saw:value>2001</saw:value></saw:members></saw:staticMemberGroup>"
                                        + "<saw:target>" + target + "</saw:target></saw:QDR>");
        // QDR.fromXML is handed the reader on saw:QDR. The result is used directly, so the call
        // gives back a filled QDR.
        QDR qdr = new QDR().fromXML(reader);

        // The target and the groupType are written self-closed, as read. This differs from the
        // sawx:expr elements of read, which keep an explicit end tag.
        assertTrue(qdr.toXML(), qdr.toXML().contains("<saw:target>" + target + "</saw:target>"));
        assertTrue(qdr.toXML(), qdr.toXML().contains("<saw:groupType><sawx:columnRefExpr columnID=\"c0\"/></saw:groupType>"));
        // Only the end of the string is fixed: an '_t' entry holding the target column c1,
        // followed by two closing braces.
        assertTrue(qdr.toString(), qdr.toString().endsWith("'_t':['c1']}}"));
    }

    /** What is read is written back: set variable, operator, hierarchy levels, escaped default and text */
    @Test
    public void writtenBackWhole() throws Exception
    {
        read("comparison", " op=\"equal\" setVariable=\"SALES_YEAR\"", SQL + "<sawx:expr xsi:type=\"xsd:decimal\">2001</sawx:expr>");
        read("special", " op=\"currencySelectorOp\"", SQL);
        // hierarchyLevels has no prefix in either direction. Its inner saw:hierarchyLevel keeps
        // its levelID and an explicit end tag.
        read("selectExpression", " op=\"in\"", SQL + "<hierarchyLevels><saw:hierarchyLevel levelID=\"Year\"></saw:hierarchyLevel></hierarchyLevels>");
        // The default attribute holds &quot; and &amp;, which must be written back escaped, while
        // the content YEAR is plain text.
        read("eval", " default=\"&quot;A&quot; &amp; B\"", "YEAR");
        read("untypedLiteral", "", "A &amp; B");
    }

    @Test
    public void qdrSetKeepsItsRule() throws Exception
    {
        String set = "<saw:QDRSet setRule=\"union\"></saw:QDRSet>";
        // The declarations are spliced into the input tag only, so the expected output is the set
        // string as declared. An empty QDRSet keeps its setRule attribute and an explicit end tag.
        assertEquals(set, new QDRSet().fromXML(reader(set.replace("<saw:QDRSet", "<saw:QDRSet" + NS))).toXML());
    }

    /** The nested exprs of a saved filter are passed over up to its own closing tag */
    @Test
    public void savedFilterEndsAtItsOwnClosingTag() throws Exception
    {
        XMLStreamReader reader = reader("<sawx:expr" + NS + " xsi:type=\"sawx:savedFilter\" name=\"F\">" + SQL + SQL + "</sawx:expr>");
        Expression.fromXMLExpression(reader).fromXML(reader);
        // END_DOCUMENT is next only if fromXML consumed both nested SQL expressions and stopped on
        // the saved filter's own end tag. Stopping at the first nested end tag would leave more
        // events to read.
        assertEquals(XMLStreamConstants.END_DOCUMENT, reader.next());
    }

    @Test
    public void notLikeListExcludesEveryPattern() throws Exception
    {
        Expression expr = read("list", " op=\"notLike\"", SQL + "<sawx:expr xsi:type=\"xsd:string\">A%</sawx:expr>"
                               + "<sawx:expr xsi:type=\"xsd:string\">B%</sawx:expr>");
        StringBuilder sql = new StringBuilder();
        expr.getSQLPredicate(sql);
        // Each pattern gets its own not like term, joined with and, inside parentheses after a
        // leading space. For example, A% and B% give the string below.
        assertEquals(" (\"Time\".\"Year\" not like 'A%' and \"Time\".\"Year\" not like 'B%')", sql.toString());
    }
}
