/*
 * Exercises the interaction actions of InteractionSvs (prompt, prompt step, scroll, view select,
 * drill, page select and refresh) against one saved report, checking the row extents, layer counts
 * and cell values of the cubes they return. A report is passed in several forms: a catalog path
 * string, a MetadataObjRef holding the path, a MetadataObjRef holding the report XML read from
 * test resources, a ref wrapping a parsed ReportDefn, or a tree node. Helper methods build these
 * refs and the prompt selections, and pull one view's cube out of the nested model list. Each test
 * calls StandInFixture.logon() before it reaches the service through BISvsManager. In the row-edge
 * checks, getValue takes the layer and then the position: layer 0 is the category and layer 1 the
 * year.
 */
package oracle.bi.nanserver.svs.interaction;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.datamodel.GFPSelections;
import oracle.bi.nanserver.svs.datamodel.PromptListDataModel;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.ReportDefn;
import oracle.bi.nanserver.svs.metadata.prompt.PromptStepDefn;
import oracle.bi.nanserver.svs.model.DrillType;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.Members;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.QDR;
import oracle.bi.nanserver.svs.model.StaticMemberGroup;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.Test;

/**
 * The interaction actions on /shared/Sales Interaction/Detail: a compound view of a table (category and
 * year rows, revenue) and a view selector (the table or revenue by year), over six result rows
 * that also name the product.
 */
public class InteractionSvsTest
{
  /**
   * Catalog path of the report under test. reportXml appends it to the resource folder, so the XML
   * file must sit at the same path under /standin/catalog with a .xml suffix.
   */
  public static final String REPORT = "/shared/Sales Interaction/Detail";
  /**
   * One-element view list naming the table view. Actions that take a view list return only that
   * view, so the compound list holds a single child.
   */
  private static final List<String> TABLE = Arrays.asList("tableView!1");

  /**
   * Reads the report XML from the classpath and decodes it as UTF-8. If the resource is absent,
   * getResourceAsStream gives null and readAllBytes throws NullPointerException.
   */
  public static String reportXml() throws Exception
  {
    try (InputStream in = InteractionSvsTest.class.getResourceAsStream("/standin/catalog" + REPORT + ".xml"))
    {
      // The anchored regex removes a leading XML declaration and the whitespace after it, so the
      // string starts at the root element. For example, '<?xml version="1.0"?>\n<saw:report ...'
      // becomes '<saw:report ...'.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceFirst("^<\\?xml[^>]*\\?>\\s*", "");
    }
  }

  /**
   * Wraps report XML in a REPORT-typed ref, so an action reads the report from this XML instead of
   * looking it up by path.
   */
  public static MetadataObjRef byXml(String xml)
  {
    MetadataObjRef ref = new MetadataObjRef(MetadataObjDefn.Type.REPORT);
    ref.setObjXml(xml);
    return ref;
  }

  /**
   * REPORT-typed ref that carries only the catalog path, for the action overloads that take a
   * MetadataObjRef.
   */
  private static MetadataObjRef byPath()
  {
    MetadataObjRef ref = new MetadataObjRef(MetadataObjDefn.Type.REPORT);
    ref.setObjPath(REPORT);
    return ref;
  }

  /**
   * Tree node whose object id is the report path and whose type is the REPORT constant's name.
   * This is the form viewSelect and refresh take.
   */
  private static ObjectIdTreeNode reportNode()
  {
    ObjectIdTreeNode node = new ObjectIdTreeNode();
    node.setObjectId(REPORT);
    node.setType(MetadataObjDefn.Type.REPORT.name());
    return node;
  }

  /** The cube of the i-th view of the report's compound view. */
  public static CubeDataModel view(DataModelList models, int i)
  {
    // models.get(0) is the compound view: a list with one child list per view, each holding its
    // cube first. For example, view(models, 1) returns child 1's first model. A model of another
    // shape throws ClassCastException.
    DataModelList compound = (DataModelList) models.get(0);
    return (CubeDataModel) ((DataModelList) compound.get(i)).get(0);
  }

  /**
   * Builds selections holding one column prompt. The formula text becomes a SQLExpression inside a
   * ColumnFormula that identifies the column, and each value is added as a key value in the order
   * given. Passing no values gives a prompt with no keys.
   */
  public static GFPSelections prompt(String formula, Object... values)
  {
    ColumnFormula f = new ColumnFormula();
    f.setExpr(new SQLExpression(formula));
    GFPSelections.PromptValue v = new GFPSelections.PromptValue();
    for (Object value : values)
      v.addKeyValue(value);
    GFPSelections selections = new GFPSelections();
    selections.addPromptValue(new GFPSelections.ColumnPromptId(f), v);
    return selections;
  }

  /** A report id: the prompt value keeps the rows of one category. */
  @Test
  public void applyPromptByPathKeepsPromptedRows() throws Exception
  {
    StandInFixture.logon();
    // Prompting the category to Video leaves two of the four rows that refresh returns. The prompt
    // names the column by its subject-area formula, not by a column id.
    DataModelList models = BISvsManager.getInteractionSvs().applyPrompt(REPORT, prompt("\"Products\".\"Category\"", "Video"), null);

    CubeDataModel table = view(models, 0);
    assertEquals(2, table.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Video", table.getValue(EdgeType.ROW_EDGE, 0, 1));
    assertEquals(1105.0, table.getValue(EdgeType.DATA_EDGE, 1, 0));
  }

  /** A path with views and an object ref (path, then XML) with views: only those views, prompted. */
  @Test
  public void applyPromptWithColumnsAndObjectRefs() throws Exception
  {
    StandInFixture.logon();
    InteractionSvs svs = BISvsManager.getInteractionSvs();
    GFPSelections year = prompt("\"Time\".\"Year\"", 2025);

    // With TABLE, the compound list keeps one child, the table, and the year prompt leaves two
    // rows.
    DataModelList byPath = svs.applyPrompt(REPORT, TABLE, year, null);
    assertEquals(1, ((DataModelList) byPath.get(0)).getChildren().size());
    assertEquals(2, view(byPath, 0).getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(1340.0, view(byPath, 0).getValue(EdgeType.DATA_EDGE, 0, 0));

    // The path-only ref, passed without a view list, gives the same two rows.
    assertEquals(2, view(svs.applyPrompt(byPath(), year, null), 0).getEdgeExtent(EdgeType.ROW_EDGE));

    // The XML ref reads the report from the resource rather than the catalog. Layer 1 at position
    // 1 holds the prompted year.
    CubeDataModel staged = view(svs.applyPrompt(byXml(reportXml()), TABLE, year, null), 0);
    assertEquals(2, staged.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(2025, staged.getValue(EdgeType.ROW_EDGE, 1, 1));
  }

  /** The first prompt of the step a prompt step action goes to. */
  private static PromptListDataModel firstPrompt(DataModelList step)
  {
    // A prompt step action answers with a list whose model id contains PromptStep. Its first child
    // is cast to a prompt list, so any other shape throws ClassCastException.
    assertTrue(step.getModelId().contains("PromptStep"));
    return (PromptListDataModel) step.get(0);
  }

  /** Next with values goes on to the year step, previous back to the category step; by path and by object ref. */
  @Test
  public void promptStepActionStepsThroughTheReportsSteps() throws Exception
  {
    StandInFixture.logon();
    InteractionSvs svs = BISvsManager.getInteractionSvs();
    String stepped = "/shared/Sales Interaction/Stepped";
    GFPSelections audio = prompt("\"Products\".\"Category\"", "Audio");

    // NEXT with Audio selected moves to the year step. The item key is compared through
    // String.valueOf because the year key may come back as a number rather than a string.
    PromptListDataModel year = firstPrompt(svs.promptStepAction(stepped, audio, PromptStepDefn.Action.NEXT, null));
    assertEquals("2024", String.valueOf(year.getItems().get(0).getKeyValue()));
    // PREVIOUS is sent with null selections and returns the category step, with Audio as its first
    // item.
    PromptListDataModel category = firstPrompt(svs.promptStepAction(stepped, null, PromptStepDefn.Action.PREVIOUS, null));
    assertEquals("Audio", category.getItems().get(0).getKeyValue());

    // The same NEXT is sent twice more: once through a ref holding the path, and once through a
    // ref holding the catalog XML fetched from MetadataSvs. Both land on the year step.
    MetadataObjRef ref = new MetadataObjRef(MetadataObjDefn.Type.REPORT);
    ref.setObjPath(stepped);
    year = firstPrompt(svs.promptStepAction(ref, audio, PromptStepDefn.Action.NEXT, null));
    assertEquals("2025", String.valueOf(year.getItems().get(1).getKeyValue()));
    year = firstPrompt(svs.promptStepAction(byXml(BISvsManager.getMetadataSvs().getCatalogXML(stepped, null)), audio, PromptStepDefn.Action.NEXT, null));
    assertEquals("2025", String.valueOf(year.getItems().get(1).getKeyValue()));
  }

  /** The window the start row and batch size ask for, by path and view, and by XML with views. */
  @Test
  public void applyScrollGivesTheWindowAsked() throws Exception
  {
    StandInFixture.logon();
    InteractionSvs svs = BISvsManager.getInteractionSvs();
    InteractionSvsOpts opts = new InteractionSvsOpts();
    // startRow is a string. A batch size of 2 from row "2" asks for rows 2 and 3 of the four.
    opts.batchSize = 2;
    opts.startRow = "2";

    // The window's first row is Video, and rows 2 and 3 end the four-row result, so isLastWindow
    // is true.
    CubeDataModel window = view(svs.applyScroll(REPORT, "tableView!1", opts), 0);
    assertEquals(2, window.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Video", window.getValue(EdgeType.ROW_EDGE, 0, 0));
    assertTrue(window.isLastWindow());

    // The same opts object is reused and only startRow changes, so the batch stays 2. Rows 0 and 1
    // begin with Audio and two rows remain after them, so this is not the last window.
    opts.startRow = "0";
    CubeDataModel first = view(svs.applyScroll(byXml(reportXml()), TABLE, opts), 0);
    assertEquals("Audio", first.getValue(EdgeType.ROW_EDGE, 0, 0));
    assertFalse(first.isLastWindow());
  }

  /** The view selector shows the view chosen: revenue by year. */
  @Test
  public void viewSelectShowsTheChosenView() throws Exception
  {
    StandInFixture.logon();
    InteractionSvsOpts opts = new InteractionSvsOpts();
    // viewSelectorValue names the view to show: tableView!2 is the revenue-by-year table.
    opts.viewSelectorValue = "tableView!2";
    DataModelList models = BISvsManager.getInteractionSvs().viewSelect(reportNode(), opts);

    DataModelList compound = (DataModelList) models.get(0);
    // The compound list still has two children. Child 1 now holds the chosen cube, which has one
    // row layer: the year.
    assertEquals(2, compound.getChildren().size());
    CubeDataModel byYear = view(models, 1);
    assertEquals(1, byYear.getLayerCount(EdgeType.ROW_EDGE));
    assertEquals(2024, byYear.getValue(EdgeType.ROW_EDGE, 0, 0));
    assertEquals(2180.75, byYear.getValue(EdgeType.DATA_EDGE, 0, 0));
  }

  /** Drilling down on Audio (path) shows its products; replacing on Video (XML) puts its products in its place. */
  @Test
  public void drillDownShowsTheMembersProducts() throws Exception
  {
    StandInFixture.logon();
    InteractionSvs svs = BISvsManager.getInteractionSvs();

    // Outline expand at Audio on the table's row edge adds a layer: two row layers become three
    // and the rows grow to four. Audio appears in layer 0 at position 3, and Speakers in layer 1.
    CubeDataModel down = view(svs.drill(byPath(), TABLE, EdgeType.ROW_EDGE, 0, 0, 1, DrillType.OUTLINE_EXPAND, null), 0);
    assertEquals(3, down.getLayerCount(EdgeType.ROW_EDGE));
    assertEquals(4, down.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Audio", down.getValue(EdgeType.ROW_EDGE, 0, 3));
    assertEquals("Speakers", down.getValue(EdgeType.ROW_EDGE, 1, 1));

    // REPLACE at Video puts Video's products in place of the category layer. The layer count stays
    // two and only Video's two rows remain, starting with Cameras.
    CubeDataModel replaced = view(svs.drill(byXml(reportXml()), TABLE, EdgeType.ROW_EDGE, 0, 2, 1, DrillType.REPLACE, null), 0);
    assertEquals(2, replaced.getLayerCount(EdgeType.ROW_EDGE));
    assertEquals("Cameras", replaced.getValue(EdgeType.ROW_EDGE, 0, 0));
    assertEquals(2, replaced.getEdgeExtent(EdgeType.ROW_EDGE));

    // Drilling through the path ref with a null view list returns null rather than a model.
    assertNull(svs.drill(byPath(), null, EdgeType.ROW_EDGE, 0, 0, 1, DrillType.OUTLINE_EXPAND, null));
  }

  /** The page chosen by a QDR on the year keeps that year's rows. */
  @Test
  public void pageSelectKeepsThePageChosen() throws Exception
  {
    StandInFixture.logon();
    Members year = new Members();
    year.setType(Members.Type.INTEGER_MEMBERS);
    year.addMemberValue("2024");
    // The page is picked by a single static member group: column id c2 with one integer member.
    StaticMemberGroup group = new StaticMemberGroup(new ColumnRefExpression("c2"));
    group.setMembers(year);
    QDR qdr = new QDR();
    qdr.addMemberGroup(group);
    // A third way to pass the report: a ref wrapping a ReportDefn parsed from the resource XML.
    MetadataObjRef ref = new MetadataObjRef(new ReportDefn().fromXML(reportXml()), MetadataObjDefn.Type.REPORT);

    // pageSelect takes the view name as a single string. The chosen year shows at layer 1,
    // position 1.
    CubeDataModel table = view(BISvsManager.getInteractionSvs().pageSelect(ref, "tableView!1", qdr, null), 0);
    assertEquals(2, table.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(2024, table.getValue(EdgeType.ROW_EDGE, 1, 1));
    assertEquals(980.25, table.getValue(EdgeType.DATA_EDGE, 1, 0));
  }

  /** Refresh gives the report's models unnarrowed. */
  @Test
  public void refreshGivesAllRows() throws Exception
  {
    StandInFixture.logon();
    // Refresh by tree node with null opts returns all four rows, the count the prompt, scroll and
    // page tests narrow from.
    DataModelList models = BISvsManager.getInteractionSvs().refresh(reportNode(), null);
    assertEquals(4, view(models, 0).getEdgeExtent(EdgeType.ROW_EDGE));
  }

  /** A missing path gives null; a report the catalog lacks gives the service's error. */
  @Test
  public void emptyPathGivesNullAndUnknownReportAnError() throws Exception
  {
    StandInFixture.logon();
    InteractionSvs svs = BISvsManager.getInteractionSvs();
    // An empty path gives null instead of throwing.
    assertNull(svs.applyPrompt("", prompt("\"Time\".\"Year\"", 2025), null));
    // The (String) cast picks the path overload of applyScroll, since a bare null would match more
    // than one overload.
    assertNull(svs.applyScroll((String) null, "tableView!1", null));
    try
    {
      // An unknown path throws BISvsException, and the assertion prints the message if it does not
      // name the report.
      svs.applyPrompt("/shared/Sales Interaction/NoSuchReport", null, null);
      fail();
    }
    catch (BISvsException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("NoSuchReport"));
    }
  }
}
