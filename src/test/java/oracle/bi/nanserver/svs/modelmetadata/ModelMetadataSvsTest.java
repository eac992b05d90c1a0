/*
 * Checks the model-metadata service's XML answers by parsing each one into a DOM and reading
 * attributes of the first element with a given tag. The class setup logs on through StandInFixture
 * and then fetches one service instance, which every test shares. The expected values follow from
 * the subject-area model that the fixture's server serves: column types, hierarchy levels, display
 * names and the subject-area count.
 */
package oracle.bi.nanserver.svs.modelmetadata;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** The model-metadata jobs against the stand-in server's subject-area model (subjectareas.json). */
public class ModelMetadataSvsTest
{
  private static ModelMetadataSvs svs;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    // The service is fetched only after the logon, so each call runs on that session. The second
    // argument is passed as null.
    svs = BISvsManager.getServiceInternal(ModelMetadataSvs.class, null);
  }

  private static Document xml(String text) throws Exception
  {
    // A default DocumentBuilderFactory is not namespace aware, so getElementsByTagName matches the
    // tag names exactly as written in the answer.
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
  }

  private static Element first(Document doc, String tag)
  {
    // item(0) is null when no element has the tag, so a missing element fails the caller with a
    // NullPointerException rather than an assertion message.
    return (Element) doc.getElementsByTagName(tag).item(0);
  }

  @Test
  public void regularHierarchicalAndSavedColumnMetadata() throws Exception
  {
    Document regular = xml(svs.getRegularColumnMetadata("Sales", "\"Facts\".\"Revenue\"", "c3", null));
    // The column id passed in, c3, comes back as the columnID attribute.
    assertEquals("c3", first(regular, "columnMetadata").getAttribute("columnID"));
    assertEquals("double", first(regular, "column").getAttribute("dataType"));

    Document hier = xml(svs.getHierarchicalColumnMetadata("Sales", "Products", "Product Hierarchy", "Products", null, null));
    assertEquals(3, hier.getElementsByTagName("level").getLength());

    Document saved = xml(svs.getSavedColumnMetadata("Sales Targets", "/shared/Sales Targets/Target Revenue", "", null));
    // With an empty column id, the columnMetadata element has no columnID attribute at all.
    assertFalse(first(saved, "columnMetadata").hasAttribute("columnID"));
    assertEquals("Target", first(saved, "column").getAttribute("displayName"));
  }

  @Test
  public void columnsAndReportMetadata() throws Exception
  {
    // A JSON array of two requests, one by column expression and one by table and hierarchy. The
    // answer holds one columnMetadata per entry.
    String columns = "[{\"SubjectArea\":\"Sales Targets\",\"ColumnExpr\":\"\\\"Calendar\\\".\\\"Month Start\\\"\"},"
        + "{\"SubjectArea\":\"Sales\",\"TableName\":\"Products\",\"HierarchyID\":\"Product Hierarchy\"}]";
    Document many = xml(svs.getColumnsMetadata(columns, null));
    assertEquals(2, many.getElementsByTagName("columnMetadata").getLength());
    assertEquals("Products", first(many, "hierarchy").getAttribute("dimensionID"));

    // The report XML is read from the classpath resource and decoded as UTF-8.
    String report = new String(Files.readAllBytes(Paths.get(getClass().getResource("/standin/catalog/shared/Sales/Revenue.xml").toURI())),
        StandardCharsets.UTF_8);
    Document meta = xml(svs.getReportMetadata(report, null));
    NodeList cols = meta.getElementsByTagName("column");
    assertEquals(3, cols.getLength());
    // item(1) is the second column element in document order.
    assertEquals("integer", ((Element) cols.item(1)).getAttribute("dataType"));
  }

  @Test
  public void reloadReadsTheModelAgain() throws Exception
  {
    // The reload answer gives the number of subject areas as a string attribute, 3 here.
    assertEquals("3", first(xml(svs.reloadMetadata()), "reloadMetadata").getAttribute("subjectAreas"));
  }

  @Test
  public void unknownColumnGivesTheModelMetadataError() throws Exception
  {
    try
    {
      svs.getRegularColumnMetadata("Sales", "\"Facts\".\"Profit\"", null, null);
      // fail() runs only if the call returns, since Profit is not in the model.
      fail();
    }
    catch (BISvsException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("Profit"));
      // The first element of getCodeAndMessage is the code the thrown exception must carry.
      assertEquals(SvsMessage.MODEL_METADATA_SVS_ERROR.getCodeAndMessage()[0], e.getCode());
    }
  }
}
