package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Pie charts map each point to a slice by its y index and can explode matching wedges.
 */
public class PieChartConditionalFormatter extends BaseChartConditionalFormatter
{
  /**
   * constructor.
   *
   * @param graph Common Graph associated with this.
   * @param dataSource the CubeDataModel to work with.
   * @param dvtDataModelAdapter the data model to work on. It provides positions
   * of column headers etc.
   */
  public PieChartConditionalFormatter(CommonGraph graph, CubeDataModel dataSource,
          BaseDVTCubeDataModelAdapter dvtDataModelAdapter)
  {
    super(graph, dataSource, dvtDataModelAdapter);
  }
  
  @Override
  protected BaseSeriesFormatter.VisualPropertySetBase getVisualPropertySet(final ChartFormatSpec.VisualFormat visualFormat)
  {
    // first handle color processing, based on base class.
    BaseSeriesFormatter.VisualPropertySetBase vps = super.getVisualPropertySet(visualFormat);
    //now work on other properties that are customized for Pie charts. And 
    //create the Customized visualPropertySet.
    PieVisualPropertySet pvps = new PieVisualPropertySet();
    // Only color is kept from the base set; explodeWedge stays false when pieVisual is null.
    pvps.color = vps.color; //copy over
    if (!ChartUtils.isNull(visualFormat.pieVisual)) 
    {
      pvps.explodeWedge = visualFormat.pieVisual.explodeWedge;
    }
    return pvps;
  }
  
  static class PieVisualPropertySet extends BaseSeriesFormatter.VisualPropertySetBase
  {
    public boolean explodeWedge;
  }
  
  /**
   * In addition to the super class settings, explodes the wedge of the
   * formatted point when requested.
   */
  @Override
  protected void setGraphStyleFromVisPropSetNumericCase(GraphStyle graphStyle, 
                                                BaseSeriesFormatter.VisualPropertySetBase visualPropertySet, final ChartUtils.Point point)
  {
    super.setGraphStyleFromVisPropSetNumericCase(graphStyle, visualPropertySet, point);
    //then handle the exploded wedge case.
    PieVisualPropertySet pieVisualPropertySet = (PieVisualPropertySet)visualPropertySet;
    if (pieVisualPropertySet.explodeWedge) 
    {
      try 
      {
        // Explodes the slice at index point.y by 100; an out-of-range slice is silently left
        // unexploded.
        m_graph.getSeries().setPieSliceExplode(100, point.y);
      } catch (SeriesOutOfRangeException e) {}
    }
  }
  
  /**
   * Apply formatting based on category column values (which are also the legend in this case).
   * @param categoryName
   * @param conditionalOperator
   * @param value
   * @param vps
   * @throws BISvsException 
   */
  @Override
  protected void setupRuleForCategoryConditionalFormat(String categoryName,
      ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator conditionalOperator,
      String value,
      BaseSeriesFormatter.VisualPropertySetBase vps) throws BISvsException
  {
    super.setupRuleForCategoryConditionalFormat(categoryName, conditionalOperator, value, vps);
    PieVisualPropertySet pvps = (PieVisualPropertySet)vps;
    if (pvps.explodeWedge) 
    {
      // Matching slices are found separately from the base rule, so explode is applied directly
      // rather than through the rule bundle.
      ArrayList<ChartUtils.Point> arr = _getConditionalFormatPointsForCategory(categoryName, conditionalOperator, value);
      for (ChartUtils.Point point : arr) {
        try 
        {
          m_graph.getSeries().setPieSliceExplode(100, point.y);
        } catch (SeriesOutOfRangeException e) {}
      }  
    }
  }
  
  /**
   * Applies the format to the points matching the measure condition.
   */
  @Override
  protected void setConditionalFormattingForMeasures(ChartFormatSpec.SeriesFormat.SeriesCondition seriesCondition,
      final BaseSeriesFormatter.VisualPropertySetBase vps, String categoryName,
      ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator conditionalOperator) {

    String measureName = null;
    // The categoryName here is passed on as the column to match against valueObjList.
    ArrayList<ChartUtils.Point> arr = getConditionalFormatPoints(categoryName, conditionalOperator, seriesCondition.valueObjList);
    setConditionalFormatForPoints(arr, vps); 
  }
  
  /**
   * Gets the list of points that have the given value among their category column values.
   * 
   * @param categoryName
   * @param conditionalOperator
   * @param value
   * @return the matching points, empty if none
   */
  private ArrayList<ChartUtils.Point> _getConditionalFormatPointsForCategory(String categoryName,
          ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator conditionalOperator,
          String value)
  {
    ArrayList<ChartUtils.Point> edgePairArray = new ArrayList<ChartUtils.Point>();
    
    // Null operator, null value or a blank value yields an empty list, so nothing is exploded.
    if (ChartUtils.isNull(conditionalOperator) || ChartUtils.isNull(value)) return edgePairArray;
    if ( value.trim().length() <= 0) return edgePairArray;
    // get row from dataSource based on legend value
    try
    {
      int measureEdge =  m_dataSource.getMeasureEdge();
      int categoryEdge = m_dataSource.getCategoryEdge(measureEdge);
      int edge = 0;
      int edgeExtent = m_dataSource.getEdgeExtent(categoryEdge);
      int layers = m_dataSource.getLayerCount(categoryEdge);
      int layerIndex = 0;
      // When the measure edge is 1, edge 1 itself is read as the category edge, replacing the
      // values computed just above.
      if (measureEdge == 1)
      {
        edge = 1;
        edgeExtent = m_dataSource.getEdgeExtent(1);
        layers = m_dataSource.getLayerCount(1);
        categoryEdge = 1;
      }
      for (int i=0; i<edgeExtent; i++)
      {
        Object categoryObject = null;
        String legendColumnValue = "";
        for (layerIndex = 0; layerIndex < layers; layerIndex++)
        {
          categoryObject = m_dataSource.getMemberMetadata(categoryEdge, layerIndex, i, "value");
          if (!ChartUtils.isNull(categoryObject))
          {
            // Layer values are joined with ", ", e.g. layers "East" and "2020" give "East, 2020";
            // null layer values are skipped, but a separator may still follow the one before them.
            legendColumnValue = legendColumnValue + categoryObject;
            if (layers > 0)
            {
              if (layerIndex < (layers-1))
              {
                legendColumnValue = legendColumnValue + ", ";
              }
            }
          }
        }
        // As in the color rule, a slice matches when one of its layer values is the trimmed value:
        // "East" matches "East, 2020" but not "North East, 2020".
        if ((", " + legendColumnValue + ", ").contains(", " + value.trim() + ", "))
        {
          ChartUtils.Point p = new ChartUtils.Point();
          p.y = i;
          edgePairArray.add(p);
        }
      }
    }
    catch ( EdgeOutOfRangeException eore) {}
    catch (LayerOutOfRangeException e) {}
    catch (SliceOutOfRangeException e) {}
    
    return edgePairArray;
    
  }

  @Override
  protected Object getMeasureNameBasedOnMeasureLabels(int measureEdge, int layerIndex, int i, Object measureName)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return measureName;
  }
  
  @Override
  protected int getRowFromCoordinates(int measureEdge, int i)
  {
    // The row is the slice index itself.
    return i;  
  }
  
  @Override
  protected int getColumnFromCoordinates(int measureEdge, int i)
  {
    // The column is the measure edge number, not derived from i.
    return measureEdge;  
  }  


}
