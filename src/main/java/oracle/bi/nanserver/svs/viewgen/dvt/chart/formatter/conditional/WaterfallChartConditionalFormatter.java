package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTWaterfallChartCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;

/**
 * Conditional formatter for waterfall charts.
 */
public class WaterfallChartConditionalFormatter extends BaseChartConditionalFormatter {

  public WaterfallChartConditionalFormatter(final CommonGraph graph, final CubeDataModel cubeDataModel, final BaseDVTCubeDataModelAdapter dataSource) {
    super(graph, cubeDataModel, dataSource);
  }

  /**
   * Finds the points of the measure that satisfy the condition and applies the visual property set to them.
   *
   * @param seriesCondition
   * @param visPropertySet
   * @param measureQualifiedName
   * @param condOp
   */
  protected void setConditionalFormattingForMeasures(final ChartFormatSpec.SeriesFormat.SeriesCondition seriesCondition, final BaseSeriesFormatter.VisualPropertySetBase visPropertySet, final String measureQualifiedName,
                                                     final ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator condOp)
  {
    Object measureDimName = null;

    // get the fvPointList given the seriesCondition's conditional operator
    ArrayList<ChartUtils.Point> fvPointList = getConditionalFormatPoints(measureQualifiedName, condOp, seriesCondition.valueObjList);

    // set these points with the visual property set values
    setConditionalFormatForPoints(fvPointList, visPropertySet);

  }

  /**
   * Builds the array of FVPoints given the qualified name of the measure and condition
   *
   * @param measureQualifiedName
   * @param condOp
   * @param matchValuesArray
   * @return
   *
   */
  @Override
  protected ArrayList<ChartUtils.Point> getConditionalFormatPoints(final String measureQualifiedName,
                                                                   final ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator condOp, List<Object> matchValuesArray)
  {
    // A null operator yields null, not an empty list.
    if (ChartUtils.isNull(condOp))
    {
      return null;
    }

    ArrayList<ChartUtils.Point> fvPointList = new ArrayList<ChartUtils.Point>();

    // qualifiedName is on the column edge, so we know there's no need to do this on the row edge
    EdgeType edgeType = EdgeType.COLUMN_EDGE;

    // Only the measure layer on the column edge is compared against the qualified name.
    int measureEdge = m_dataSource.getMeasureEdge();
    int measureLayer = m_dataSource.getMeasureLayer(measureEdge);

    if (m_cubeDataModel.hasEdge(edgeType))
    {
      int columnCount = m_cubeDataModel.getEdgeExtent(edgeType);

      try {
        for (int column = 0; column < columnCount; column++)
        {
          Object nameForColumn = m_cubeDataModel.getValue(EdgeType.COLUMN_EDGE, measureLayer, column);

          // we compare to the nameForColumn and see if it equals our expected qualified name
          if (measureQualifiedName.equals(nameForColumn))
          {
            // this is positional. we arrive at this column.
            ChartUtils.Point positionPoint = new ChartUtils.Point();

            // now use this columnSpecifics to check its value against the conditional operator value
            int row = 1;// there is only one series. so we start with row = 1;

            Object valueObj = m_dataSource.getValue(row, ((DVTWaterfallChartCubeDataModelAdapter)m_dataSource).getReverseMappedColumnSlice(column), null);

            if (!ChartUtils.isNull(valueObj))
            {

              // Throws NumberFormatException if the cell text is not numeric, and that exception
              // is not caught here.
              double numberForColumn = Double.parseDouble(valueObj.toString());

              // The ds won't know what to do with this column number. so flip it, with regard to the dataSource.
              int modelColumn = ((DVTWaterfallChartCubeDataModelAdapter)m_dataSource).getReverseMappedColumnSlice(column);

              // now check if this value satisfies the condition
              boolean bCondition = isConditionPoint(condOp, matchValuesArray, numberForColumn);

              if (bCondition)
              {
                positionPoint.x = modelColumn;
                positionPoint.y = row;
                fvPointList.add(positionPoint);
              }

            }

          }
        }
      } catch (RowOutOfRangeException e) {
        // ignored
      } catch (ColumnOutOfRangeException e) {
        // ignored
      }
    } // if hasEdge()


    return fvPointList;
  }

  /**
   * Builds the array of FVPoints given the column info and condition
   *
   * @param columnInfo
   * @param condOp
   * @param fvPointList
   * @return
   *
   */
  protected ArrayList<ChartUtils.Point> getConditionalFormatPointsForCalcFormula(final ColumnInfo columnInfo,
                                                                                 final ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator condOp, List<Object> fvPointList, BaseSeriesFormatter.VisualPropertySetBase visPropSet) throws BISvsException {
    if (ChartUtils.isNull(condOp))
    {
      return null;
    }

    ArrayList<ChartUtils.Point> positionPointList = new ArrayList<ChartUtils.Point>();

    // qualifiedName is on the column edge, so we know there's no need to do this on the row edge
    EdgeType edgeType = EdgeType.COLUMN_EDGE;
    // The layer comes from columnInfo, and the header value in that layer is itself parsed as the
    // number to test.
    int measureLayer = columnInfo.layer;

    if (m_cubeDataModel.hasEdge(edgeType))
    {

      int columnCount = m_cubeDataModel.getEdgeExtent(edgeType);

      for (int column = 0; column < columnCount; column++)
      {
          Object valueObject = m_cubeDataModel.getValue(EdgeType.COLUMN_EDGE, measureLayer, column);

          if (!ChartUtils.isNull(valueObject))
          {
            // this is positional. we arrive at this column.

            double numberValue = Double.parseDouble(valueObject.toString());

            // The ds won't know what to do with this column number. so flip it
            int modelColumn = ((DVTWaterfallChartCubeDataModelAdapter)m_dataSource).getReverseMappedColumnSlice(column);

            // now use the operator value.
            int row = 1;// there is only one series. so we start with row = 1;

            // now check if this value satisfies the condition
            boolean bCondition = isConditionPoint(condOp, fvPointList, numberValue);

            if (bCondition)
            {
              ChartUtils.Point singlePoint = new ChartUtils.Point();
              singlePoint.x = modelColumn;
              singlePoint.y = row;
              positionPointList.add(singlePoint);
            }
        }

      }
    } // if hasEdge()


    return positionPointList;
  }

  /**
   * Iterate on the columns. and get points that match the category value.
   * Then apply the visual property set to those points.
   *
   * @param categoryName
   * @param condOp
   * @param categoryValueString
   * @param basevps
   */
  protected void setupRuleForCategoryConditionalFormat(final String categoryName, final ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator condOp,
                                                       final String categoryValueString,  final BaseSeriesFormatter.VisualPropertySetBase basevps) throws BISvsException
  {
    ArrayList<ChartUtils.Point> positionPoints = _getConditionalFormatPointsForCategory(categoryName, condOp, categoryValueString);

    setConditionalFormatForPoints(positionPoints, basevps);

  }

  // These methods are not generic at all. It has been specialized to work only with waterfall.

  private ArrayList<ChartUtils.Point> _getConditionalFormatPointsForCategory(final String categoryName,
                                                                             final ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator condOp, final String categoryValueString
                                                                             ) throws BISvsException
  {
    ArrayList<ChartUtils.Point> positionPointList = new ArrayList<ChartUtils.Point>();

    // A null operator or a blank category value gives an empty list, never null.
    if ((ChartUtils.isNull(condOp)) || (ChartUtils.isNull(categoryValueString) || (categoryValueString.trim().length() <= 0)) )
    {
      return positionPointList;
    }

    try {

      // qualifiedName is on the column edge, so we know there's no need to do this on the row edge
       EdgeType edgeType = EdgeType.COLUMN_EDGE;

      int measureEdge = m_dataSource.getMeasureEdge();
      int measureLayer = m_dataSource.getMeasureLayer(measureEdge);


      if (m_cubeDataModel.hasEdge(edgeType))
      {
        int columnCount = m_cubeDataModel.getEdgeExtent(edgeType);
        int levelCount = m_cubeDataModel.getLayerCount(edgeType);

        for (int column = 0; column < columnCount; column++)
        {
          for (int level = 0; level < levelCount; level++)
          {
            // Every column-edge layer except the measure layer is searched for the category value.
            if (level != measureLayer)
            {
              Object valueToCheck = m_cubeDataModel.getValue(EdgeType.COLUMN_EDGE, level, column);

              if (!ChartUtils.isNull(valueToCheck))
              {
                // The comparison is exact and case-sensitive against the trimmed value; the header
                // value itself is not trimmed.
                if (valueToCheck.toString().equals(categoryValueString.trim()))
                {
                  // we got the match

                  ChartUtils.Point point = new ChartUtils.Point();
                  point.y = 1; // just hard code 1 for row.

                  // The ds need not necessarily know what to do with this column number. so flip it

                  int reverseMappedColumn = ((DVTWaterfallChartCubeDataModelAdapter)m_dataSource).getReverseMappedColumnSlice(column);
                  point.x = reverseMappedColumn;

                  // A column matching in several layers is added once per matching layer, so
                  // duplicates are possible.
                  positionPointList.add(point);
                }
              }
            }
          }
        }

      } // if hasEdge()

    }
    catch (Exception ex) {
      // Any failure, including a ClassCastException when the adapter is not a waterfall adapter,
      // is wrapped in BISvsException.
      throw  new BISvsException(ex);
    }


    return positionPointList;
  }




}
