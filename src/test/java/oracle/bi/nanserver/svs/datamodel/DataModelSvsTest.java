package oracle.bi.nanserver.svs.datamodel;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.expression.ListExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.Test;

public class DataModelSvsTest
{
  private static final String REPORT = "/shared/Sales/Revenue";

  /** The catalog report's table view comes back as a cube of the stand-in's rows, years aggregated per category. */
  @Test
  public void getDataModelsByReportId() throws Exception
  {
    StandInFixture.logon();
    DataModelSvs svs = BISvsManager.getDataModelSvs();
    DataModelList models = svs.getDataModels(REPORT, MetadataObjDefn.Type.REPORT, null);

    DataModelList views = (DataModelList) models.get(0);
    assertEquals(2, views.getChildren().size());
    CubeDataModel table = (CubeDataModel) ((DataModelList) views.get(0)).get(0);

    // rows: Category x Year, columns: the Revenue measure
    assertEquals(4, table.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(2, table.getLayerCount(EdgeType.ROW_EDGE));
    assertEquals(1, table.getEdgeExtent(EdgeType.COLUMN_EDGE));
    assertEquals("Audio", table.getValue(EdgeType.ROW_EDGE, 0, 0));
    assertEquals("Video", table.getValue(EdgeType.ROW_EDGE, 0, 2));
    assertEquals(2025, table.getValue(EdgeType.ROW_EDGE, 1, 3));
    assertEquals("Revenue", table.getValue(EdgeType.COLUMN_EDGE, 0, 0));
    assertEquals(1200.5, table.getValue(EdgeType.DATA_EDGE, 0, 0));
    assertEquals(1105.0, table.getValue(EdgeType.DATA_EDGE, 3, 0));
    assertTrue(table.isLastWindow());

    // the chart view: years on the row edge, categories as series
    CubeDataModel chart = ((DVTChartDataModel) ((DataModelList) views.get(1)).get(0)).getCubeDataModel();
    assertEquals(2, chart.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals(2, chart.getEdgeExtent(EdgeType.COLUMN_EDGE));
    assertEquals(1340.0, chart.getValue(EdgeType.DATA_EDGE, 1, 0));
  }

  /**
   * A report's prompt step: the values of its column filter prompt, the default selected, and the
   * values asked for again by the prompt's runtime data, narrowed by a search.
   */
  @Test
  public void reportPromptStepAndValues() throws Exception
  {
    StandInFixture.logon();
    String xml = new String(getClass().getResourceAsStream("/standin/catalog/shared/Sales/Revenue.xml").readAllBytes(), "UTF-8");
    xml = xml.substring(xml.indexOf("<saw:report")).replace("<saw:views", "<saw:prompts><saw:promptStep><saw:individualPrompts>"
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
    assertEquals(Arrays.asList(1), prompt.getSelectedIndices());

    ListExpression search = new ListExpression();
    search.setOp(ListExpression.Operator.BEGIN_WITH);
    search.addExpression(new ValueExpression("Vid"));
    DataModelList values = svs.getReportPromptValues(prompt.getRuntimeData(), search, 0, null);
    List<ListItem> found = ((ListDataModel) values.get(0)).getItems();
    assertEquals(1, found.size());
    assertEquals("Video", found.get(0).getKeyValue());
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
}
