/*
 * Exercises the filter data model service on the interaction suite's report. It covers the valid
 * values of filter-control columns and the canvas's filter controls. It also applies filter
 * selections by report path, by XML reference, by staged AnalysisQuery and by canvas
 * filter-control tree. Selections are built by helpers that key each value by a column formula.
 * The Landings report covers valid values narrowed by other canvas selections. Each test logs on
 * for itself.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.interaction.InteractionSvsTest;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.metadata.analysis.AnalysisQuery;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.Test;

/**
 * Filter controls on /shared/Sales Interaction/Detail: its canvas lays out the table and holds a
 * category filter control whose default value is Audio.
 */
public class FilterDataModelSvsTest
{
  /**
   * Shares the interaction suite's report path, so both suites read the same catalog report.
   */
  private static final String REPORT = InteractionSvsTest.REPORT;
  private static final String PRODUCT = "\"Products\".\"Product\"";
  /**
   * A view id list that confines applyFilter to the table view.
   */
  private static final List<String> TABLE = Arrays.asList("tableView!1");

  private static final String LANDINGS = "/shared/Harbours/Landings";

  private static FilterControlSelections category(String value)
  {
    return select(new FilterControlSelections(), "\"Products\".\"Category\"", value);
  }

  /**
   * Returns the selections it was given, so calls can be nested to select values on several
   * columns. The control id wraps the formula as a SQL expression, in the same quoted form the
   * report uses.
   */
  private static FilterControlSelections select(FilterControlSelections selections, String formula, String value)
  {
    ColumnFormula f = new ColumnFormula();
    f.setExpr(new SQLExpression(formula));
    selections.addFilterValue(new FilterControlSelections.ColumnFilterControlId(f), new FilterControlSelections.FilterValue(value));
    return selections;
  }

  private static AnalysisQuery staged() throws Exception
  {
    // Each call parses the report XML into a new AnalysisQuery, so no two service calls share one
    // staged query.
    return new AnalysisQuery(InteractionSvsTest.reportXml());
  }

  /** The values of a column, one query and several at once, as the report's rows hold them. */
  @Test
  public void columnValidValuesListTheColumnsValues() throws Exception
  {
    StandInFixture.logon();
    FilterDataModelSvs svs = BISvsManager.getFilterDataModelSvs();
    ObjectIdTreeNode report = FilterControlUtils.createReportObjectTreeNode(REPORT);

    // The single-column form takes null as its second argument. Valid values come back as a cube
    // with one row-edge position per value: 3 products, Headphones at index 0 and Cameras at index
    // 2.
    CubeDataModel products = (CubeDataModel) svs.getFilterControlColumnValidValues(PRODUCT, null, staged(), report, new FilterSvsOpts()).getValidValues();
    assertEquals(3, products.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Headphones", products.getValue(EdgeType.ROW_EDGE, 0, 0));
    assertEquals("Cameras", products.getValue(EdgeType.ROW_EDGE, 0, 2));

    // The list form gives one FilterControlDataModel per formula, in the order given: Category
    // first (Video at index 1), then Product with 3 rows.
    DataModelList both = svs.getFilterControlColumnValidValues(Arrays.asList("\"Products\".\"Category\"", PRODUCT), staged(), report, new FilterSvsOpts());
    assertEquals(2, both.getChildren().size());
    assertEquals("Video", ((CubeDataModel) ((FilterControlDataModel) both.get(0)).getValidValues()).getValue(EdgeType.ROW_EDGE, 0, 1));
    assertEquals(3, ((CubeDataModel) ((FilterControlDataModel) both.get(1)).getValidValues()).getEdgeExtent(EdgeType.ROW_EDGE));

    // An empty formula list yields null, not an empty list.
    assertNull(svs.getFilterControlColumnValidValues(Arrays.asList(), staged(), report, new FilterSvsOpts()));
  }

  /** The canvas's filter controls, by report path and by staged report, with their current values. */
  @Test
  public void filterControlDataModelsOfTheCanvas() throws Exception
  {
    StandInFixture.logon();
    FilterDataModelSvs svs = BISvsManager.getFilterDataModelSvs();
    // Asking by report path and by staged query must give the same container, "filters!1", holding
    // the single category control.
    for (DataModelList controls : Arrays.asList(svs.getFilterControlDataModels(REPORT, "canvas!1", null),
        svs.getFilterControlDataModels(staged(), "canvas!1", null)))
    {
      assertEquals("filters!1", controls.getModelId());
      assertEquals(1, controls.getChildren().size());
      FilterControlDataModel control = (FilterControlDataModel) controls.get(0);
      // With no selections applied, the current value is the control's default, Audio.
      assertEquals("Audio", control.getRuntimeData().getCurrentValues().get(0).getKeyValue());
    }
  }

  /** Selections applied by report path, with and without views, keep the selected category's rows. */
  @Test
  public void applyFilterByPathKeepsSelectedRows() throws Exception
  {
    StandInFixture.logon();
    FilterDataModelSvs svs = BISvsManager.getFilterDataModelSvs();

    // At report level, selecting Video leaves 2 rows in the first view, with Video at layer 0,
    // index 0.
    DataModelList all = svs.applyFilter(REPORT, category("Video"), FilterConstants.FilterLevels.REPORT, null);
    CubeDataModel table = InteractionSvsTest.view(all, 0);
    assertEquals(2, table.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Video", table.getValue(EdgeType.ROW_EDGE, 0, 0));

    // Narrowed to the table view at canvas level: Audio's first data cell is 1200.5.
    DataModelList one = svs.applyFilter(REPORT, TABLE, category("Audio"), FilterConstants.FilterLevels.CANVAS, null);
    assertEquals(1200.5, InteractionSvsTest.view(one, 0).getValue(EdgeType.DATA_EDGE, 0, 0));
  }

  /** Selections applied to report XML, as an object ref and as a staged report. */
  @Test
  public void applyFilterToReportXml() throws Exception
  {
    StandInFixture.logon();
    FilterDataModelSvs svs = BISvsManager.getFilterDataModelSvs();

    DataModelList byRef = svs.applyFilter(InteractionSvsTest.byXml(InteractionSvsTest.reportXml()), TABLE, category("Video"), FilterConstants.FilterLevels.REPORT, null);
    assertEquals(2, InteractionSvsTest.view(byRef, 0).getEdgeExtent(EdgeType.ROW_EDGE));

    DataModelList byQuery = svs.applyFilter(staged(), TABLE, category("Audio"), FilterConstants.FilterLevels.REPORT, null);
    // Arguments are edge, layer, index: layer 0 at index 1 is still Audio, so both rows left
    // belong to Audio.
    assertEquals("Audio", InteractionSvsTest.view(byQuery, 0).getValue(EdgeType.ROW_EDGE, 0, 1));
    assertEquals(2, InteractionSvsTest.view(byQuery, 0).getEdgeExtent(EdgeType.ROW_EDGE));
  }

  /** With the canvas's Coast and Year controls set to North and 2031, the Harbour control's valid values are those rows' harbours. */
  @Test
  public void columnValidValuesNarrowedByTheCanvasSelections() throws Exception
  {
    StandInFixture.logon();
    FilterSvsOpts opts = new FilterSvsOpts();
    // Both selections go in one object set on canvasFilterSelections, not in the selections
    // argument, so they narrow the valid values without naming the Harbour column.
    opts.canvasFilterSelections = select(select(new FilterControlSelections(), "\"Harbours\".\"Coast\"", "North"), "\"Landings\".\"Year\"", "2031");
    String xml = new String(getClass().getResourceAsStream("/standin/catalog" + LANDINGS + ".xml").readAllBytes(), "UTF-8");
    // The staged query is built from the Landings XML, cut from its saw:report element on. The
    // node is the filter-control tree of that report's canvas!1.
    CubeDataModel harbours = (CubeDataModel) BISvsManager.getFilterDataModelSvs().getFilterControlColumnValidValues("\"Harbours\".\"Harbour\"", null,
        new AnalysisQuery(xml.substring(xml.indexOf("<saw:report"))), FilterControlUtils.createCanvasFilterControlObjectIdTree(LANDINGS, "canvas!1"), opts).getValidValues();
    // North in 2031 leaves two harbours, with Ullapool at index 1.
    assertEquals(2, harbours.getEdgeExtent(EdgeType.ROW_EDGE));
    assertEquals("Ullapool", harbours.getValue(EdgeType.ROW_EDGE, 0, 1));
  }

  /** Coast=South applied through the canvas's filter-control tree keeps South's rows. */
  @Test
  public void applyFilterThroughTheCanvasTree() throws Exception
  {
    StandInFixture.logon();
    // Views are null here; the canvas tree alone names the report to filter.
    DataModelList models = BISvsManager.getFilterDataModelSvs().applyFilter(FilterControlUtils.createCanvasFilterControlObjectIdTree(LANDINGS, "canvas!1"),
        null, select(new FilterControlSelections(), "\"Harbours\".\"Coast\"", "South"), null);
    CubeDataModel table = InteractionSvsTest.view(models, 0);
    assertEquals(3, table.getEdgeExtent(EdgeType.ROW_EDGE));
    // South keeps 3 rows; Newlyn sits at layer 1, index 0.
    assertEquals("Newlyn", table.getValue(EdgeType.ROW_EDGE, 1, 0));
  }

  /** No report path, a node that is no report: null; a report the catalog lacks: the service's error. */
  @Test
  public void missingOrUnknownReport() throws Exception
  {
    StandInFixture.logon();
    FilterDataModelSvs svs = BISvsManager.getFilterDataModelSvs();
    // An empty report path gives null rather than an error.
    assertNull(svs.applyFilter("", category("Audio"), FilterConstants.FilterLevels.REPORT, null));
    ObjectIdTreeNode canvas = new ObjectIdTreeNode();
    canvas.setObjectId("canvas!1");
    canvas.setType("canvas");
    // A bare node of type "canvas", with no report under it, also gives null.
    assertNull(svs.applyFilter(canvas, null, category("Audio"), null));
    try
    {
      svs.applyFilter("/shared/Sales Interaction/NoSuchReport", category("Audio"), FilterConstants.FilterLevels.REPORT, null);
      fail();
    }
    catch (BISvsException e)
    {
      // The error message names the missing item.
      assertTrue(e.getMessage(), e.getMessage().contains("NoSuchReport"));
    }
  }
}
