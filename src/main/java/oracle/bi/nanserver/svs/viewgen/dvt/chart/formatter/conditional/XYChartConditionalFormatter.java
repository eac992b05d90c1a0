package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import java.util.ArrayList;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.PositionDiscriminator;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Base conditional formatter for XY charts.
 */
public abstract class XYChartConditionalFormatter extends BaseChartConditionalFormatter {

  public XYChartConditionalFormatter(final CommonGraph graph, final CubeDataModel cubeDataModel, final BaseDVTCubeDataModelAdapter dataSource) {
    super(graph, cubeDataModel, dataSource);
  }



  /**
   * If the given measure name is null, it is built from the raw value metadata of the measure member.
   *
   * Overridden from BaseChartConditionalFormatter
   *
   * @param measureMetadataNode
   * @param measureEdge
   * @param measureSlice
   * @return
   */
  @Override
  protected Object getQualifiedMeasureName(Object measureMetadataNode, final int measureEdge, final int measureSlice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {

    // A given name is returned as is; only a null name is rebuilt from the first layer's rawValue.
    if (ChartUtils.isNull(measureMetadataNode))
    {
      measureMetadataNode = m_dataSource.getMemberMetadata(measureEdge, 0, measureSlice, "rawValue");

      if (!ChartUtils.isNull(measureMetadataNode))
      {
        // Subclasses shorten the raw value here; in scatter charts "a, b, c" becomes "b, c".
        measureMetadataNode = createMeasureName(measureMetadataNode);
      }
    }



    return measureMetadataNode;
  }

  protected abstract Object createMeasureName(final Object measureMetadataNode);

  /**
   * Returns the token at tokenIndex of the raw value metadata of the member.
   * @param edge
   * @param tokenIndex
   * @param slice
   * @return
   */
  @Override
  protected Object getDataObjToMatchForCalcFormula(final int edge, final int tokenIndex, final int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {

    String dataObjToMatch = null;

    final String tokenSplitPatternCommaSpaceAsOne = ",(\\s)*";

    // Layer 0 is always read; tokenIndex selects the comma-separated part, e.g. index 1 of "East,
    // 2010" gives "2010".
    Object valueToMatchObj  = m_dataSource.getMemberMetadata(edge, 0, slice, "rawValue"); // level, not-important for values

    if (!ChartUtils.isNull(valueToMatchObj))
    {
      String valueToMatch = valueToMatchObj.toString();
      String[] tokens = valueToMatch.split(tokenSplitPatternCommaSpaceAsOne);

      // extract out the token from the raw value metadata
      dataObjToMatch = tokens[tokenIndex];
    }

    // the literal string "null" stands for a missing value
    if (!ChartUtils.isNull(dataObjToMatch) && dataObjToMatch.equals("null"))
    {
      dataObjToMatch = null;
    }

    return dataObjToMatch;
  }

  /**
   * Finds the points of the measure that satisfy the condition and applies the visual property set to them.
   *
   * @param seriesCondition
   * @param visPropertySet
   * @param measureQualifiedName
   * @param condOp
   */
  @Override
  protected void setConditionalFormattingForMeasures(final ChartFormatSpec.SeriesFormat.SeriesCondition seriesCondition,
                                                     final BaseSeriesFormatter.VisualPropertySetBase visPropertySet, final String measureQualifiedName,
                                                     final ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator condOp) {

    Object measureDimName = null;

    // get the fvPointList given the seriesCondition's conditional operator
    ArrayList<ChartUtils.Point> fvPointList = getConditionalFormatPoints(measureQualifiedName, condOp, seriesCondition.valueObjList);

    // set these points with the visual property set values
    setConditionalFormatForPoints(fvPointList, visPropertySet);
  }

  /**
   * Iterate on the members and get points that match the category value.
   * Then build the ruleBundle from that.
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

    // iterate on the points and attach the ruleBundle and the basevps as the discriminator and fviz respectively
   for (ChartUtils.Point fvPoint : positionPoints)
   {
     DiscriminatorRule rule = new DiscriminatorRule();

     // DataComponentInfo takes row then column, so y is passed before x.
     DataComponentInfo matchingFV = new DataComponentInfo(fvPoint.y, fvPoint.x);

     PositionDiscriminator discriminator = new PositionDiscriminator(matchingFV);

     rule.setDiscriminator(discriminator);

     // create a new GraphStyle and include it in the rule object
     GraphStyle gs = new GraphStyle();

     // use the base color for the fill
     if (!ChartUtils.isNull(basevps.color))
       gs.setFillColor(basevps.color);

     // Runs after the base fill, so a symbol color replaces the base color.
     setXYGraphStyleFromVisualPropertySet(gs,  basevps);

     rule.setFixedMergeable(gs);

     // now attach this rule to the ruleBundle
     if (ChartUtils.isNull(m_ruleBundle))
       m_ruleBundle = new RuleBundle();

     m_ruleBundle.addRule(rule);
    }

  }

  protected abstract void setXYGraphStyleFromVisualPropertySet(final GraphStyle graphStyle, final BaseSeriesFormatter.VisualPropertySetBase pvs);

  private ArrayList<ChartUtils.Point> _getConditionalFormatPointsForCategory(final String categoryName,
                                                                             final ChartFormatSpec.SeriesFormat.SeriesCondition.ConditionalOperator condOp, final String categoryValueString ) throws BISvsException
  {
    ArrayList<ChartUtils.Point> positionPointList = new ArrayList<ChartUtils.Point>();

    if ((ChartUtils.isNull(condOp)) || (ChartUtils.isNull(categoryValueString) || (categoryValueString.trim().length() <= 0)) )
    {
      return positionPointList;
    }

    try {

       int measureEdge = m_dataSource.getMeasureEdge();
       int edgeForCategoryName = m_dataSource.getEdgeForCategory(categoryName);

       // edge we check if the series name edge.
       int _seriesNameEdge = edgeForCategoryName;

       // When category and measure share an edge, series members are read from the category edge
       // given for the measure edge.
       if (measureEdge == edgeForCategoryName)
       {
          // if our category and measure are on the same edge, we pick the category edge
           _seriesNameEdge = m_dataSource.getCategoryEdge(measureEdge);
       }


       int _seriesNameLayer = 0;
       int _seriesNameSlice = 0;
       int _categoryNameLayer = 0;
       int _categoryNameSlice = 0;

       int _seriesNameEdgeExtent = m_dataSource.getEdgeExtent(_seriesNameEdge);
       int _seriesNameLayerCount = m_dataSource.getLayerCount(_seriesNameEdge);

       // An empty edge or zero layers is treated as one, so the loops run at least once and the
       // metadata lookup still happens.
       if (_seriesNameEdgeExtent == 0) {
         _seriesNameEdgeExtent = 1;
       }

       if (_seriesNameLayerCount == 0) {
         _seriesNameLayerCount = 1;
       }

       int _categoryNameEdgeExtent = m_dataSource.getEdgeExtent(measureEdge);
       int _categoryNameLayerCount = m_dataSource.getLayerCount(measureEdge);

       if (_categoryNameEdgeExtent == 0) {
         _categoryNameEdgeExtent = 1;
       }

       if (_categoryNameLayerCount == 0) {
         _categoryNameLayerCount = 1;
       }



       // for each slice on the seriesNameEdge
       for (_seriesNameSlice = 0; _seriesNameSlice < _seriesNameEdgeExtent; _seriesNameSlice++)
       {
          // for each layer on the seriesNameEdge
          for (_seriesNameLayer = 0; _seriesNameLayer < _seriesNameLayerCount; _seriesNameLayer++)
          {
            // key value of the member on the seriesNameEdge

            Object formatToCompare = null;

            // The series key value is fetched only when the category lives on the series edge;
            // otherwise it stays null until the inner loop sets it.
            if (edgeForCategoryName == _seriesNameEdge)
            {
              formatToCompare  = m_dataSource.getMemberMetadata(_seriesNameEdge, _seriesNameLayer, _seriesNameSlice, "keyValue");
            }
            // for each slice on the measure edge
            for (_categoryNameSlice = 0; _categoryNameSlice < _categoryNameEdgeExtent; _categoryNameSlice++)
            {
              // for each layer on the measure edge
              for (_categoryNameLayer = 0; _categoryNameLayer < _categoryNameLayerCount; _categoryNameLayer++)
              {
                 // key value of the member on the measure edge
                 if (edgeForCategoryName == measureEdge)
                 {
                    // When the category is on the measure edge this overwrites the value for each
                    // measure member, so matches depend on the innermost member.
                    formatToCompare = m_dataSource.getMemberMetadata(measureEdge, _categoryNameLayer, _categoryNameSlice, "keyValue");
                 }
                  // value of this metaDataDimName, would correspond to the underlying category name
                  if (!ChartUtils.isNull(formatToCompare))
                  {
                    // compare this value to the categoryValue coming in here
                    if (formatToCompare.toString().equals(categoryValueString.trim()))
                    {
                      // so it does point to the category value, we are interested in
                      ChartUtils.Point pt = new ChartUtils.Point();
                      // y is the measure-edge slice and x the mapped series slice; one point is
                      // added per matching layer, so duplicates can occur.
                      pt.y = _categoryNameSlice;
                      pt.x = m_dataSource.getMappedColumnSlice(_seriesNameSlice);
                      positionPointList.add(pt);

                    }
                  }

              } // for all layers on the measure edge
            } // for each slice on the measure edge


          } // for all layers on the seriesNameEdge

       }// for each slice on the seriesNameEdge
    }
    catch (Exception ex) {
      // Any lookup failure is wrapped in BISvsException, discarding partial results.
      throw  new BISvsException(ex);
    }


    return positionPointList;
  }

}
