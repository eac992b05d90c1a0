package oracle.bi.nanserver.svs.datamodel;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.common.MetadataObjRef;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.interaction.InteractionSvsTest;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn.Type;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.ListExpression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.Test;

public class DataModelSvsTest
{
  private static final String REPORT = "/shared/Sales/Revenue";
  private static final String PROMPTED = "/shared/Data Models/Prompted Revenue";
  private static final String LANDINGS = "/shared/Harbours/Landings";

  /** The catalog report's table view comes back as a cube of the stand-in's rows, years aggregated per category. */
  @Test
  public void getDataModelsByReportId() throws Exception
  {
    StandInFixture.logon();
    DataModelSvs svs = BISvsManager.getDataModelSvs();
    DataModelList models = svs.getDataModels(REPORT, MetadataObjDefn.Type.REPORT, null);

    // The report's list holds one compound view, whose children are the table view and then the
    // chart view.
    DataModelList views = (DataModelList) models.get(0);
    assertEquals(2, views.getChildren().size());
    CubeDataModel table = (CubeDataModel) ((DataModelList) views.get(0)).get(0);

    // rows: Category x Year, columns: the Revenue measure
    assertEquals(4, table.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(2, table.getLayerCount(EdgeType.ROW_EDGE));
    assertEquals(1, table.getEdgeExtent(EdgeType.COLUMN_EDGE));
    assertEquals("Audio", table.getValue(EdgeType.ROW_EDGE, 0, 0));
    // Layer 1 (year) at row 3 is 2025, so the rows run Audio 2024, Audio 2025, Video 2024, Video
    // 2025.
    assertEquals(2025, table.getValue(EdgeType.ROW_EDGE, 1, 3));
    assertEquals("Revenue", table.getValue(EdgeType.COLUMN_EDGE, 0, 0));
    // Data is indexed by row and then column: row 0 is Audio 2024, at 1200.5.
    assertEquals(1200.5, table.getValue(EdgeType.DATA_EDGE, 0, 0));

    // the chart view as the chart composers read it: its series (categories, then the measure) on
    // the row edge, its category axis (years) on the column edge; every item tells whether it is a measure
    CubeDataModel chart = ((DVTChartDataModel) ((DataModelList) views.get(1)).get(0)).getCubeDataModel();
    assertEquals(2, chart.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(2, chart.getLayerCount(EdgeType.ROW_EDGE));
    assertEquals("Video", chart.getValue(EdgeType.ROW_EDGE, 0, 1));
    // The category item is not a measure, and the item on layer 1 (Revenue) is a measure.
    assertEquals(Boolean.FALSE, chart.getValue(EdgeType.ROW_EDGE, 0, 1, CellProperty.ITEM_IS_MEASURE));
    assertEquals(Boolean.TRUE, chart.getValue(EdgeType.ROW_EDGE, 1, 1, CellProperty.ITEM_IS_MEASURE));
    assertEquals(2, chart.getEdgeExtent(EdgeType.COLUMN_EDGE));
    assertEquals(2025, chart.getValue(EdgeType.COLUMN_EDGE, 0, 1));
    // Series 1 (Video) in year 0 (2024) is 980.25, the same value as row 2 of the table.
    assertEquals(980.25, chart.getValue(EdgeType.DATA_EDGE, 1, 0));
    // Series 0 (Audio) in year 1 (2025) is 1340.0, the same value as row 1 of the table.
    assertEquals(1340.0, chart.getValue(EdgeType.DATA_EDGE, 0, 1));
  }

  /**
   * Every other way of naming the report (by id alone, by ids, by ids and types, by id and its
   * views with and without the action argument, by id tree and id-tree list, by its XML, by a
   * reference to its path or XML) gives the same table cube.
   */
  @Test
  public void everyFormGivesTheSameCube() throws Exception
  {
    StandInFixture.logon();
    DataModelSvs svs = BISvsManager.getDataModelSvs();
    String xml = reportXml(REPORT);
    List<String> table = Arrays.asList("tableView!1");
    ObjectIdTreeNode node = new ObjectIdTreeNode();
    node.setObjectId(REPORT);
    node.setType(Type.REPORT.name());
    MetadataObjRef byPath = new MetadataObjRef(Type.REPORT);
    byPath.setObjPath(REPORT);
    MetadataObjRef byXml = new MetadataObjRef(Type.REPORT);
    byXml.setObjXml(xml);

    // The second argument is the number of views expected: forms that name only "tableView!1" give
    // 1, and the others give both views.
    assertRevenueTable(svs.getDataModels(REPORT, null), 2);
    // The array and list forms give one list per report, so the first one is taken.
    assertRevenueTable((DataModelList) svs.getDataModels(new String[] { REPORT }, null).get(0), 2);
    assertRevenueTable((DataModelList) svs.getDataModels(new String[] { REPORT }, new Type[] { Type.REPORT }, null).get(0), 2);
    assertRevenueTable(svs.getDataModels(REPORT, table, Type.REPORT, null), 1);
    assertRevenueTable(svs.getDataModels(REPORT, table, Type.REPORT, "Scroll", new DataModelSvsOpts()), 1);
    assertRevenueTable(svs.getDataModels(node, null), 2);
    assertRevenueTable((DataModelList) svs.getDataModels(Arrays.asList(node), null).get(0), 2);
    assertRevenueTable(svs.getDataModelsForReportXML(xml, null), 2);
    assertRevenueTable(svs.getReportDataModels(byPath, table, null), 1);
    assertRevenueTable(svs.getReportDataModels(byXml, table, Type.REPORT, null), 1);
  }

  /** The report list holds the compound view, which holds the views shown: the table first. */
  private static void assertRevenueTable(DataModelList report, int views)
  {
    DataModelList compound = (DataModelList) report.get(0);
    assertEquals(views, compound.getChildren().size());
    CubeDataModel table = (CubeDataModel) ((DataModelList) compound.get(0)).get(0);
    assertEquals(4, table.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Video", table.getValue(EdgeType.ROW_EDGE, 0, 3));
    // Row 3 is Video 2025, at 1105.0.
    assertEquals(1105.0, table.getValue(EdgeType.DATA_EDGE, 3, 0));
  }

  /**
   * The criteria's columns in one table view, by path and by reference; excluded columns are left
   * out, and their rows aggregated.
   */
  @Test
  public void dataModelsForReportCriteria() throws Exception
  {
    StandInFixture.logon();
    DataModelSvs svs = BISvsManager.getDataModelSvs();
    MetadataObjRef byPath = new MetadataObjRef(Type.REPORT);
    byPath.setObjPath(REPORT);
    MetadataObjRef byXml = new MetadataObjRef(Type.REPORT);
    byXml.setObjXml(reportXml(REPORT));

    for (DataModelList view : Arrays.asList(svs.getDataModelsForReportCriteria(REPORT, null),
        svs.getDataModelsForReportCriteria(byPath, null)))
    {
      CubeDataModel all = (CubeDataModel) view.get(0);
      assertEquals(4, all.getEdgeExtent(EdgeType.ROW_EDGE));
      // Row 1 is Audio 2025, at 1340.0.
      assertEquals(1340.0, all.getValue(EdgeType.DATA_EDGE, 1, 0));
    }

    // Excluding "c2" leaves one row layer and two rows; the excluded column's rows are summed, so
    // Audio is 1200.5 + 1340.0 = 2540.5.
    CubeDataModel perCategory = (CubeDataModel) svs.getDataModelsForReportCriteria(byXml, Arrays.asList("c2"), null).get(0);
    assertEquals(2, perCategory.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(1, perCategory.getLayerCount(EdgeType.ROW_EDGE));
    assertEquals(2540.5, perCategory.getValue(EdgeType.DATA_EDGE, 0, 0));
  }

  /**
   * A column's valid values: the first item is the cursor for the next page (null on the last),
   * the values follow; one page holds 128 values, the cursor pages through the rest and is
   * forgotten after the last page. An expression narrows the values.
   */
  @Test
  public void columnValidValuesPageByPage() throws Exception
  {
    StandInFixture.logon();
    DataModelSvs svs = BISvsManager.getDataModelSvs();
    PresentationColumn month = BISvsManager.getServiceInternal(RPDMetadataSvs.class, null).getPresentationColumn("Sales Targets", "Calendar", "Month Start", null);

    ListDataModel first = svs.getColumnValidValues(month, null);
    // 129 items are the cursor item plus a full page of 128 values.
    assertEquals(129, first.getSize());
    String cursor = (String) first.getItemAt(0).getKeyValue();
    assertNotNull(cursor);
    ListDataModel rest = svs.getColumnValidValuesNext(cursor);
    assertNull(rest.getItemAt(0).getKeyValue());
    // The last page holds the null cursor plus 2 values, so the column has 130 values in all.
    assertEquals(3, rest.getSize());
    try
    {
      // The cursor has been used up, so asking again with it must throw.
      svs.getColumnValidValuesNext(cursor);
      fail("the cursor is forgotten after the last page");
    }
    catch (BISvsException expected)
    {
    }

    ComparisonExpression filter = new ComparisonExpression();
    filter.setOp(ComparisonExpression.Operator.GREATER);
    filter.getExprList().add(new SQLExpression("\"Facts\".\"Revenue\""));
    // Revenue > 1200 keeps only categories with a row above 1200: Audio (1200.5, 1340.0) passes,
    // while Video (980.25, 1105.0) does not.
    filter.getExprList().add(new ValueExpression(1200));
    ListDataModel audio = svs.getColumnValidValues("\"Products\".\"Category\"", "\"Sales\"", filter, null);
    // Two items are the null cursor, since everything fits on one page, and Audio.
    assertEquals(2, audio.getSize());
    assertNull(audio.getItemAt(0).getKeyValue());
    assertEquals("Audio", audio.getItemAt(1).getKeyValue());
  }

  /**
   * A report's prompt step: the values of its column filter prompt, the default selected, and the
   * values asked for again by the prompt's runtime data, narrowed by a search.
   */
  @Test
  public void reportPromptStepAndValues() throws Exception
  {
    StandInFixture.logon();
    // A prompt step on Category, defaulting to Video, is spliced in just before the views element.
    String xml = reportXml(REPORT).replace("<saw:views", "<saw:prompts><saw:promptStep><saw:individualPrompts>"
        + "<saw:prompt xsi:type=\"saw:columnFilterPrompt\"><saw:formula><sawx:expr xsi:type=\"sawx:sqlExpression\">"
        + "\"Products\".\"Category\"</sawx:expr></saw:formula><saw:promptDefaultValues type=\"specificValue\">"
        + "<saw:promptDefaultValue>Video</saw:promptDefaultValue></saw:promptDefaultValues></saw:prompt>"
        + "</saw:individualPrompts></saw:promptStep></saw:prompts><saw:views");
    DataModelSvs svs = BISvsManager.getDataModelSvs();

    DataModelList step = svs.getReportPromptDataModels(xml, null);
    assertTrue(step.getModelId().contains("PromptStep"));
    PromptListDataModel prompt = (PromptListDataModel) step.get(0);
    assertEquals("Audio", prompt.getItems().get(0).getKeyValue());
    assertEquals("Video", prompt.getItems().get(1).getKeyValue());
    // Video is the second item, so the default selects index 1.
    assertEquals(Arrays.asList(1), prompt.getSelectedIndices());

    ListExpression search = new ListExpression();
    search.setOp(ListExpression.Operator.BEGIN_WITH);
    search.addExpression(new ValueExpression("Vid"));
    // Only values beginning with "Vid" come back.
    DataModelList values = svs.getReportPromptValues(prompt.getRuntimeData(), search, 0, null);
    List<ListItem> found = ((ListDataModel) values.get(0)).getItems();
    assertEquals(1, found.size());
    assertEquals("Video", found.get(0).getKeyValue());
  }

  /**
   * A catalog report's prompt step by path and by reference, with and without selections'
   * arguments; a report without prompts has no prompt step.
   */
  @Test
  public void reportPromptStepByPathAndReference() throws Exception
  {
    StandInFixture.logon();
    DataModelSvs svs = BISvsManager.getDataModelSvs();
    MetadataObjRef byPath = new MetadataObjRef(Type.REPORT);
    byPath.setObjPath(PROMPTED);
    MetadataObjRef byXml = new MetadataObjRef(Type.REPORT);
    byXml.setObjXml(reportXml(PROMPTED));

    for (DataModelList step : Arrays.asList(svs.getReportPromptDataModels(PROMPTED, null),
        svs.getReportPromptDataModels(byPath, null), svs.getReportPromptDataModels(PROMPTED, null, null, null),
        svs.getReportPromptDataModels(byXml, null, null, null)))
    {
      PromptListDataModel years = (PromptListDataModel) step.get(0);
      assertEquals(2, years.getItems().size());
      assertEquals(Arrays.asList(1), years.getSelectedIndices());
    }
    // This report has no prompts, so no prompt step comes back at all.
    assertNull(svs.getReportPromptDataModels(REPORT, null));
  }

  /** With Coast=North selected, the Harbour prompt, constrained by Coast, lists only the harbours on North's rows. */
  @Test
  public void constrainedPromptListsTheValuesOfTheSelection() throws Exception
  {
    StandInFixture.logon();
    DataModelList step = BISvsManager.getDataModelSvs().getReportPromptDataModels(LANDINGS,
        InteractionSvsTest.prompt("\"Harbours\".\"Coast\"", "North"), null, null);
    PromptListDataModel harbour = (PromptListDataModel) step.get(1);
    // The Harbour prompt names index 0 (the Coast prompt) as its constraint.
    assertEquals(Arrays.asList(0), harbour.getConstrainedByIndex());
    assertEquals(3, harbour.getItems().size());
    assertEquals("Scrabster", harbour.getItems().get(2).getKeyValue());
  }

  /** A dashboard answers its first page: the reports the page references, each as a report is, the page's selections applied. */
  @Test
  public void dashboardPageAnswersItsReports() throws Exception
  {
    StandInFixture.logon();
    DataModelList page = BISvsManager.getDataModelSvs().getDataModels("/shared/Sales/Overview", Type.DASHBOARD, null);
    // The page's first child has the same shape as a report's list.
    assertRevenueTable((DataModelList) page.get(0), 2);

    ObjectIdTreeNode node = new ObjectIdTreeNode();
    node.setObjectId("/shared/Sales/Overview/Page 1");
    node.setType(Type.DASHBOARD_PAGE.name());
    DataModelList video = BISvsManager.getInteractionSvs().applyPrompt(node, null,
        InteractionSvsTest.prompt("\"Products\".\"Category\"", "Video"), null);
    CubeDataModel table = InteractionSvsTest.view((DataModelList) video.get(0), 0);
    // With Category set to Video, only Video's two year rows remain.
    assertEquals(2, table.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Video", table.getValue(EdgeType.ROW_EDGE, 0, 1));
  }

  /** The walker writes out a cube and a list that came back, and a cell of the cube's logical view: their values and items. */
  @Test
  public void walkerWritesReturnedModels() throws Exception
  {
    StandInFixture.logon();
    DataModelSvs svs = BISvsManager.getDataModelSvs();
    DataModelList compound = (DataModelList) svs.getDataModels(REPORT, MetadataObjDefn.Type.REPORT, null).get(0);
    StringBuffer text = new StringBuffer();
    DataModelWalker.walkDataModel(((DataModelList) compound.get(0)).get(0), text);
    assertTrue(text.toString(), text.toString().contains("1340"));
    assertTrue(text.toString(), text.toString().contains("Video"));

    text.setLength(0);
    // The logical view's cell (0,0) is Audio 2024, at 1200.5.
    DataModelWalker.printDataValues(DataModelFactory.getLogicalModel((CubeDataModel) ((DataModelList) compound.get(0)).get(0)), 0, 0, text);
    assertTrue(text.toString(), text.toString().contains("1200.5"));

    text.setLength(0);
    DataModelWalker.walkDataModel(svs.getColumnValidValues("\"Time\".\"Year\"", "\"Sales\"", null, null), text);
    assertTrue(text.toString(), text.toString().contains("2024"));
  }

  /** A single-select list keeps only the latest selection; removing an item moves the selection with the items. */
  @Test
  public void listSelectionFollowsSelectAndRemove()
  {
    ListDataModelImpl list = new ListDataModelImpl();
    for (String value : Arrays.asList("a", "b", "c"))
      list.addItem(new ListItem(value));
    list.setSelectedIndex(0);
    // The list is single-select, so the later index replaces index 0 instead of adding to it.
    list.setSelectedIndex(2);
    assertEquals(Arrays.asList(2), list.getSelectedIndices());

    // Removing item 0 moves "c" from index 2 to index 1, and the selection moves with it.
    list.removeItemAt(0);
    assertEquals("c", list.getSelectedItem().getKeyValue());
  }

  @Test
  public void missingReportGivesDataModelError() throws Exception
  {
    StandInFixture.logon();
    try
    {
      BISvsManager.getDataModelSvs().getDataModels("/shared/Sales/NoSuchReport", MetadataObjDefn.Type.REPORT, null);
      fail();
    }
    catch (BISvsException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("NoSuchReport"));
    }
  }

  /** A catalog report's XML, from its saw:report element on. */
  private String reportXml(String path) throws Exception
  {
    String xml = new String(getClass().getResourceAsStream("/standin/catalog" + path + ".xml").readAllBytes(), "UTF-8");
    // The resource must contain "<saw:report", or substring is given -1 and throws.
    return xml.substring(xml.indexOf("<saw:report"));
  }
}
