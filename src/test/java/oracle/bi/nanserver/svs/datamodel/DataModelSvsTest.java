package oracle.bi.nanserver.svs.datamodel;

import static org.junit.Assert.*;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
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
