/*
 * Parses a small report XML with AnalysisQuery and checks its DOM lookups. It reads the criteria
 * and views elements, lists all views in document order, and finds a view and a filter control
 * collection by name attribute. It also finds a child element by local tag name, and expects null
 * where a name or tag is absent.
 */
package oracle.bi.nanserver.svs.metadata.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AnalysisQueryTest
{
    /**
     * Report with one criteria, one filter control collection named fc1 and two views, where the
     * canvas refers to fc1. The &quot; entities make subjectArea read back as "Sales" with its
     * quotes.
     */
    private static final String REPORT =
        "<saw:report xmlns:saw=\"com.siebel.analytics.web/report/v1.1\""
        + " xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
        + "<saw:criteria xsi:type=\"saw:simpleCriteria\" subjectArea=\"&quot;Sales&quot;\"><saw:columns/></saw:criteria>"
        + "<saw:filterControlCollections>"
        + "<saw:filterControlCollection name=\"fc1\"><saw:filterControls/></saw:filterControlCollection>"
        + "</saw:filterControlCollections>"
        + "<saw:views currentView=\"1\">"
        + "<saw:view xsi:type=\"saw:tableView\" name=\"tableView!1\"/>"
        + "<saw:view xsi:type=\"saw:canvas\" name=\"canvas!1\"><saw:filterControlCollectionRef name=\"fc1\"/></saw:view>"
        + "</saw:views></saw:report>";

    @Test
    public void readsCriteriaViewsAndCollections() throws Exception
    {
        AnalysisQuery query = new AnalysisQuery(REPORT);

        assertEquals("\"Sales\"", query.getCriteria().getAttribute("subjectArea"));
        assertEquals("1", query.getViewsElement().getAttribute("currentView"));

        NodeList views = query.getAllViews();
        assertEquals(2, views.getLength());
        assertEquals("canvas!1", ((Element) views.item(1)).getAttribute("name"));

        Element canvas = (Element) query.getViewByName("canvas!1");
        // The tag is matched without the saw prefix, and the fc1 reference found this way names
        // the collection looked up next.
        Element ref = AnalysisQuery.getChildElementByTagName(canvas, "filterControlCollectionRef");
        assertEquals("fc1", ref.getAttribute("name"));
        // The collection comes back as its element, whose local name drops the saw prefix.
        assertEquals("filterControlCollection", query.getFilterControlCollectionByName("fc1").getLocalName());
        assertNull(query.getViewByName("missing"));
        assertNull(AnalysisQuery.getChildElementByTagName(canvas, "layoutRef"));
    }
}
