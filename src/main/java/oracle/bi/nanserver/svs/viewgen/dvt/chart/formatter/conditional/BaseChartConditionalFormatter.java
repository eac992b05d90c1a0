/*
 * Turns the conditional-format rules of a chart series spec into rules in a RuleBundle that color
 * matching chart data. apply decodes the rule's color into a VisualPropertySetBase and finds the
 * condition column on the cube's column or row edge. It then takes one of three routes: a measure
 * rule built from a QDR and a number-value discriminator, per-point position rules for numeric
 * category members, or member-matching QDR rules for other values. Rules are appended to
 * m_ruleBundle, which is created on first use and keeps growing across apply calls on the same
 * instance. When the condition column sits on data-source edge 1, matching series are colored on
 * the graph directly instead. setChartSelections must run before apply.
 */
package oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.conditional;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.datamodel.dvt.BaseDVTCubeDataModelAdapter;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat.SeriesCondition;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat.SeriesFormatGroup;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.SeriesFormat.SeriesFormatRule;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec.VisualFormat;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.formatter.BaseSeriesFormatter;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils.Point;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.PositionDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * A class to handle the Conditional formatting  
 * 
 */
public class BaseChartConditionalFormatter extends BaseSeriesFormatter
{
  /**
	 * @param graph
	 * @param cubeDataModel
	 * @param dataSource
	 */
  public BaseChartConditionalFormatter(CommonGraph graph, CubeDataModel cubeDataModel, BaseDVTCubeDataModelAdapter dataSource)
  {
    // m_cubeDataModel and m_dataSource, used throughout, are inherited from BaseSeriesFormatter.
    super(cubeDataModel, dataSource);
    // Kept for setPositionalFormatForCalcFormula, which colors graph series directly rather than
    // through rules.
    m_graph = graph;
  }

  public boolean isSymbolDisplayInLegend()
  {
    return m_bSymbolDisplayInLegend;
  }

  /**
   * Null until the first rule is added, so callers must handle null when no condition produced a
   * rule.
   */
  public RuleBundle getRuleBundle()
  {
    return m_ruleBundle;
  }

  public boolean isDisplayMarker()
  {
    return m_bDisplayMarker;
  }

  /**
   * Always reports true. A condition that cannot be used simply adds no rule, and a BISvsException
   * from rule building propagates. objFormatGroup is not read.
   */
  @Override
  public boolean apply (
      SeriesFormatGroup objFormatGroup, SeriesFormatRule objFormatRule)
      throws BISvsException
  {
    _setConditionalFormatting (objFormatRule);
    return true;
  }

  private void _setConditionalFormatting(SeriesFormatRule objFormatRule)
    throws BISvsException
  {
    // The color comes only from visualFormat.color. A null or empty value leaves the color null,
    // and the graph styles then set no fill.
    VisualPropertySetBase objVisPropSet = getVisualPropertySet(objFormatRule.visualFormat);
    setConditionalFormatting(objVisPropSet, objFormatRule.seriesCondition);
  }

  /**
   * Gate order matters. The column id must be among the selected category, measure or
   * series-generator ids, the operator must be non-null, and the cube must report whether the
   * column is a measure. Failing any of these returns without a rule.
   */
  protected void setConditionalFormatting(VisualPropertySetBase objVisPropSet, SeriesCondition seriesCondition) throws BISvsException
  {
    
    // m_chartSelections is null until setChartSelections is called, so calling apply earlier
    // throws NullPointerException.
    List<String> csColumnIds = m_chartSelections.getCategoryColumnIds ();
    // The measure and series-generator ids are appended to the very list returned by
    // getCategoryColumnIds.
    csColumnIds.addAll (m_chartSelections.getMeasureColumnIds ());
    csColumnIds.addAll (m_chartSelections.getSeriesGeneratorsColumnIds ());
    if (!csColumnIds.contains (seriesCondition.columnId))
    {
      return;
    }
    
    SeriesCondition.ConditionalOperator operator = seriesCondition.operator;
    if (ChartUtils.isNull(operator))
    {
     return;
    }
    // Looks on the column edge first and then the row edge. Layer and slice stay 0 when no layer
    // matches.
    ColumnInfo colInfo = _getColumnInfo (seriesCondition.columnId);
    String columnName = colInfo.name;
    Object colValue = m_cubeDataModel.getValue (colInfo.edgeType, colInfo.layer, colInfo.slice, CellProperty.ITEM_IS_MEASURE);
    
    if(ChartUtils.isNull(colValue))
    {
      return; 
    }
    
    // The value was checked for null above, so the cast fails only if the cube stores something
    // other than a Boolean.
    boolean bIsMeasures = (Boolean)colValue;
    boolean bIsNumericValue = bIsMeasures;
    // Constraining number values to have numeric data type as the conditional formatting series
    // is specified based on a measure or based on category members having numeric data type 
    if(!bIsMeasures)
    { 
      // For a non-measure column, the member key at the same edge, layer and slice decides whether
      // the values count as numeric.
      Object memberValue = m_cubeDataModel.getValue (colInfo.edgeType, colInfo.layer, colInfo.slice, CellProperty.KEY_VALUE);
      if(memberValue instanceof Number)
      {
        bIsNumericValue = true;
      }
    }

    // The numeric route needs all four: not a mapped column, not hierarchical, the condition
    // flagged numeric, and a measure or a Number key. For example, a measure with bNumericValue
    // false falls through to the value-list branch instead.
    if(!seriesCondition.bMappedColumn  && !seriesCondition.bHierarchical && seriesCondition.bNumericValue && bIsNumericValue)
    {
      ArrayList<Point> pPointsArray = null;
      
      if(bIsMeasures)
      {
        // Measures become one discriminator rule that the rules engine evaluates, so no points are
        // computed here.
        setConditionalFormattingForMeasures(seriesCondition, objVisPropSet, columnName, operator);
      }
      else
      {
        // Numeric category members are tested slice by slice against the data source's raw values
        // and turned into positional points. On data-source edge 1, this call colors series
        // directly and yields no points.
        pPointsArray = getConditionalFormatPointsForCalcFormula (colInfo, operator,
                                                                 seriesCondition.valueObjList,
                                                                 objVisPropSet);
        setConditionalFormatForPoints(pPointsArray, objVisPropSet);
      }
    }
    else if(!ChartUtils.isNull(seriesCondition.valueObjList))
    {
      // Reached whenever the numeric route is not taken and valueObjList is non-null.
      _setConditionalFormatForNonNumericCase(seriesCondition, columnName, operator, objVisPropSet);
    }
    else if(bIsMeasures && seriesCondition.operator == SeriesCondition.ConditionalOperator.NOT_NULL)
    {
      // Only measure columns get a NOT_NULL rule when there is no value list. A category column
      // with NOT_NULL and no list adds nothing.
      _setupRuleForMeasureConditionalFormat(seriesCondition, objVisPropSet);
    }
  }

   /**
    * The base version ignores columnName and operator, because
    * _setupRuleForMeasureConditionalFormat reads both the column id and the operator from
    * seriesCondition.
    */
   protected void setConditionalFormattingForMeasures(SeriesCondition seriesCondition, VisualPropertySetBase objVisPropSet, 
                                                    String columnName, SeriesCondition.ConditionalOperator operator)
  {
    _setupRuleForMeasureConditionalFormat(seriesCondition, objVisPropSet);
  }
  /**
   * @param seriesCondition
   * @return discriminator for measures
   */
  private QDRDiscriminator _getQDRDiscriminatorForMeasures(SeriesCondition seriesCondition)
  {
    // Matches cells whose MEASURES member is the condition's column id, using the same match flag
    // 4 as the category QDR rules. It never returns null.
    QDR measuresQDR = new QDR();
    measuresQDR.addDimMemberPair("MEASURES", seriesCondition.columnId);
    QDRDiscriminator measuresQdrDiscriminator = new QDRDiscriminator(
      measuresQDR,
      4);
    return measuresQdrDiscriminator;
  }
  /**
   * Returns a number value discriminator
   * @param valueVal
   * @param operatorType
   * @return the number value discriminator
   */
  private NumberValueDiscriminator _getNumberValueDiscriminator (
    double valueVal, int operatorType)
  {
    // Holds the value and the integer operator code as given; the caller picks the code for each
    // operator.
    NumberValueDiscriminator numValDiscriminator = null;
    numValDiscriminator = new NumberValueDiscriminator(valueVal,
      operatorType);
    return numValDiscriminator;
  }

  /**
   * Goes through toString, so a Number, a numeric String or any object whose text parses will
   * work. Other text throws NumberFormatException, and null throws NullPointerException.
   */
  private Double _getAsDoubleValue(Object value)
  {
    return Double.parseDouble(value.toString());

  }

  /**
   * Returns a composite that pairs the measure QDR (left) with a value test (right) under combine
   * code 0. It returns null when the operator has no case here or IN_BETWEEN lacks two values.
   * Example: GREATER with [100] yields composite(QDR MEASURES=columnId, test(100, code 3)).
   */
  private CompositeDiscriminator _getCompositeDiscriminatorForMeasures(SeriesCondition seriesCondition)
  {
    CompositeDiscriminator returnCompositeDiscriminator = null;
    Discriminator numValDiscriminator = null;
    // Every single-value operator reads only valueObjList.get(0). NOT_IN combines a not-equal test
    // for each of its values. An empty list throws for single-value operators, and non-numeric
    // text makes parseDouble throw NumberFormatException.
    switch (seriesCondition.operator)
    {
    // Each single-value operator maps to its own code from 0 to 5. IN_BETWEEN reuses the
    // GREATER_OR_EQUAL and LESS_EQUAL codes for its bounds.
    case EQUAL :
      // Creating the second rule = (Measure1 == measure1 value)
      double valueVal = _getAsDoubleValue (seriesCondition.valueObjList.get (0));
      numValDiscriminator = _getNumberValueDiscriminator (valueVal,
        0);
      break;
    case LESS :
      valueVal = _getAsDoubleValue (seriesCondition.valueObjList.get (0));
      numValDiscriminator = _getNumberValueDiscriminator (valueVal,
        1);
      break;
    case LESS_EQUAL :
      valueVal = _getAsDoubleValue(seriesCondition.valueObjList.get(0));
      numValDiscriminator = _getNumberValueDiscriminator(valueVal,
                                                         2);
      break;
    case GREATER :
      valueVal = _getAsDoubleValue(seriesCondition.valueObjList.get(0));
      numValDiscriminator = _getNumberValueDiscriminator(valueVal,
                                                         3);
      break;
    case GREATER_OR_EQUAL :
      valueVal = _getAsDoubleValue(seriesCondition.valueObjList.get(0));
      numValDiscriminator = _getNumberValueDiscriminator(valueVal,
                                                         4);
      break;
    // Builds a left-nested chain with combine code 0: values [1, 2, 3] give
    // composite(composite(t1, t2), t3). An empty list leaves numValDiscriminator null, so no
    // composite is returned.
    case NOT_IN:
      for (Object valueObj : seriesCondition.valueObjList)
      {
        Discriminator notEqualDisc = _getNumberValueDiscriminator(_getAsDoubleValue(valueObj), 5);
        if (numValDiscriminator == null)
        {
          numValDiscriminator = notEqualDisc;
        }
        else
        {
          CompositeDiscriminator andDisc = new CompositeDiscriminator();
          andDisc.setCondOperator(0);
          andDisc.setLeft(numValDiscriminator);
          andDisc.setRight(notEqualDisc);
          numValDiscriminator = andDisc;
        }
      }
      break;
    case NOT_EQUAL:
      valueVal = _getAsDoubleValue(seriesCondition.valueObjList.get(0));
      numValDiscriminator = _getNumberValueDiscriminator(valueVal,
                                                         5);
      break;
    case IN_BETWEEN:
      // Fewer than two values leaves the discriminator null, so no rule condition is built.
      if(seriesCondition.valueObjList.size() > 1)
      {
        numValDiscriminator = new CompositeDiscriminator();
        double valueMin;
        double valueMax;
        // Orders the bounds so the lower one goes with the GREATER_OR_EQUAL code: [10, 5] gives
        // min 5 and max 10. Only the first two values are read.
        if(_getAsDoubleValue(seriesCondition.valueObjList.get(0)) <=
           _getAsDoubleValue(seriesCondition.valueObjList.get(1)))
        {
          valueMin = _getAsDoubleValue(seriesCondition.valueObjList.get(0));
          valueMax = _getAsDoubleValue(seriesCondition.valueObjList.get(1));
        }
        else
        {
          valueMin = _getAsDoubleValue(seriesCondition.valueObjList.get(1));
          valueMax = _getAsDoubleValue(seriesCondition.valueObjList.get(0));
        }
        ((CompositeDiscriminator)numValDiscriminator).setCondOperator(0);
        ((CompositeDiscriminator)numValDiscriminator).setLeft(_getNumberValueDiscriminator(valueMin,
                                                                                           4));      
        ((CompositeDiscriminator)numValDiscriminator).setRight(_getNumberValueDiscriminator(valueMax,
                                                                                            2));
      }
      break;
    default :
      break;
    }
    // Wrapping the test with the measure QDR restricts it to the condition's own measure.
    if (numValDiscriminator != null)
    {
      returnCompositeDiscriminator = new CompositeDiscriminator ();
      
      returnCompositeDiscriminator.setCondOperator (
        0);
      returnCompositeDiscriminator.setLeft (_getQDRDiscriminatorForMeasures(seriesCondition));
      returnCompositeDiscriminator.setRight (numValDiscriminator);
    }
    return returnCompositeDiscriminator;
  }

  private void _setupRuleForMeasureConditionalFormat(
    SeriesCondition seriesCondition,
    VisualPropertySetBase objVisPropSet)
  {
    // A NULL operator never produces a measure rule.
    if(seriesCondition.operator == SeriesCondition.ConditionalOperator.NULL)
    {
      return;
    }
    DiscriminatorRule simpleRule = new DiscriminatorRule();
    // NOT_NULL matches every cell of the measure, with no value test.
    if(seriesCondition.operator == SeriesCondition.ConditionalOperator.NOT_NULL)
    {
      QDRDiscriminator qdrDisc = _getQDRDiscriminatorForMeasures(seriesCondition);
      if(qdrDisc != null)
      {
        simpleRule.setDiscriminator (qdrDisc);
      }
    }
    else
    {
      CompositeDiscriminator compositeDisc = _getCompositeDiscriminatorForMeasures(seriesCondition);
      if(compositeDisc != null)
      {
        simpleRule.setDiscriminator (compositeDisc);
      }
    }
    // The style holds at most the fill color from objVisPropSet.
    GraphStyle graphStyle = new GraphStyle ();
    setGraphStyleFromVisPropSetCategoryCase (graphStyle, objVisPropSet);
    simpleRule.setFixedMergeable (graphStyle);
    // Created on the first rule; later rules from any path collect in the same bundle.
    if(ChartUtils.isNull(m_ruleBundle))
    {
      m_ruleBundle = new RuleBundle();
    }
    m_ruleBundle.addRule (simpleRule);
  }

  /**
   * Adds one position rule per point, so the rule count grows with the number of matching cells. A
   * null or empty list adds nothing.
   */
  protected void setConditionalFormatForPoints(ArrayList<Point>points, VisualPropertySetBase objVisPropSet)
  {
    if(ChartUtils.isNull(points))
    {
      return;
    }
    
    Iterator<Point> itrPoints =  points.iterator ();
    while(itrPoints.hasNext ())
    {
      DiscriminatorRule simpleRule = new DiscriminatorRule();
      Point crntPoint = itrPoints.next();

      // Passes y before x. y is the row and x is the mapped column slice, as filled by the point
      // builders.
      DataComponentInfo compInfo = new DataComponentInfo (crntPoint.y,
          crntPoint.x);
      PositionDiscriminator posDisc = new PositionDiscriminator (compInfo);
      simpleRule.setDiscriminator (posDisc);
      GraphStyle graphStyle = new GraphStyle ();
      setGraphStyleFromVisPropSetNumericCase (graphStyle, objVisPropSet,
        crntPoint);
      simpleRule.setFixedMergeable (graphStyle);
      if(ChartUtils.isNull(m_ruleBundle))
      {
        m_ruleBundle = new RuleBundle();
      }
      m_ruleBundle.addRule (simpleRule);
    }
  }

  /**
   * crntPoint is not read here; it is passed through for overrides to use.
   */
  protected void setGraphStyleFromVisPropSetNumericCase(GraphStyle graphStyle, VisualPropertySetBase objVisPropSet, Point crntPoint)
  {
    if(!ChartUtils.isNull(objVisPropSet.color))
    {
      graphStyle.setFillColor(objVisPropSet.color);
    }
  }

  protected void setGraphStyleFromVisPropSetCategoryCase(GraphStyle style, VisualPropertySetBase objVisPropSet)
  {
    if(!ChartUtils.isNull(objVisPropSet.color))
    {
      style.setFillColor (objVisPropSet.color);
    }
  }

  /**
   * Color.decode accepts decimal, hex (0x or #) and octal text; for example, "#FF0000" gives red.
   * Text it cannot parse throws NumberFormatException out of apply.
   */
  protected VisualPropertySetBase getVisualPropertySet (VisualFormat visualFormat)
  {
    Color textColor = null;
    String colorValue = null;
    if(!ChartUtils.isNull(visualFormat.color))
    {
      if( !ChartUtils.isNull (visualFormat.color.value))
      {
        colorValue = visualFormat.color.value;
        // Skips an empty string so that Color.decode is never called on it.
        if(colorValue.length() > 0)
        {
          textColor = Color.decode (colorValue);
        }
      }
    }

    VisualPropertySetBase objVisPropSet = new VisualPropertySetBase();
    objVisPropSet.color = textColor;
    return objVisPropSet;
  }

  /**
   * Recursively builds a right-nested composite with combine code 1 over member QDR matches.
   * Example: [A, B, C] gives composite(A, composite(B, C)). Each level removes the first element
   * from valueObjList, so the caller's list ends up holding only its last value. An empty list
   * throws IndexOutOfBoundsException, which the caller prevents by checking the size first.
   */
  private Discriminator _getDiscForNotCase(List<Object> valueObjList, String dimension, SeriesCondition.ConditionalOperator conditionalOperator)throws BISvsException
  {
    // Base case: a single value yields a plain member QDR with match flag 4.
    if(valueObjList.size() == 1)
    {
      Object valueObj = valueObjList.get(0);
      String memberName = valueObj.toString();
      // A Date is replaced by the cube's formatted text for that member, so the name matches what
      // the edge holds.
      if(valueObj instanceof Date)
      {
        memberName = _getFormattedDateOperand((Date)valueObj,
                                              dimension);
      }
      QDR notMemberQDR = new QDR ();
      notMemberQDR.addDimMemberPair (dimension, memberName);
      QDRDiscriminator notMemberQDRD = new QDRDiscriminator (notMemberQDR, 
                                                             4);
      return notMemberQDRD;
    }
    CompositeDiscriminator rightCompDisc = new CompositeDiscriminator();
    rightCompDisc.setCondOperator(1);
    Object valueObj = valueObjList.get(0);
    String memberName = valueObj.toString();
    if(valueObj instanceof Date)
    {
      memberName = _getFormattedDateOperand((Date)valueObj,
                                            dimension);
    }
    QDR memberQDR = new QDR ();
    memberQDR.addDimMemberPair (dimension, memberName);
    QDRDiscriminator memberQDRD = new QDRDiscriminator (memberQDR, 
                                                           4);
    rightCompDisc.setLeft(memberQDRD);
    // Must come after element 0 is read; the recursion then sees only the remaining values.
    valueObjList.remove(0);
    rightCompDisc.setRight(_getDiscForNotCase(valueObjList, dimension, 
                                              conditionalOperator));
    return rightCompDisc;
  }
  
  /**
   * NOT_IN and NOT_EQUAL make one rule with composite code 2 around the member chain. Every other
   * operator makes one QDR rule per value, matched by member name.
   */
  private void _setConditionalFormatForNonNumericCase(SeriesCondition seriesCondition, String columnName, SeriesCondition.ConditionalOperator operator, VisualPropertySetBase objVisPropSet)
    throws BISvsException
  {
    if(operator == SeriesCondition.ConditionalOperator.NOT_IN || 
       operator == SeriesCondition.ConditionalOperator.NOT_EQUAL)
    {
      CompositeDiscriminator notCompDisc = new CompositeDiscriminator();
      // Only the left side is set; no right discriminator is attached.
      notCompDisc.setCondOperator(2);      
      // An empty list adds no rule. Checking here also keeps _getDiscForNotCase from reading a
      // missing element.
      if(seriesCondition.valueObjList.size() <= 0)
      {
        return;
      }
      // This call shrinks seriesCondition.valueObjList down to its last element.
      notCompDisc.setLeft(_getDiscForNotCase(seriesCondition.valueObjList,
                                             columnName, operator));
      DiscriminatorRule simpleRule = new DiscriminatorRule();
      simpleRule.setDiscriminator(notCompDisc);
      GraphStyle graphStyle = new GraphStyle ();
      setGraphStyleFromVisPropSetCategoryCase (graphStyle, objVisPropSet);
      simpleRule.setFixedMergeable (graphStyle);
      if(ChartUtils.isNull(m_ruleBundle))
      {
        m_ruleBundle = new RuleBundle();
      }
      m_ruleBundle.addRule (simpleRule);
      return;
    }
    // Each value becomes member text (formatted if it is a Date) and gets its own rule, so
    // duplicate values yield duplicate rules.
    Iterator<Object> itrVal =  seriesCondition.valueObjList.iterator ();
    while(itrVal.hasNext ())
    {
      Object valueObj = itrVal.next();
      String memberName = valueObj.toString();
      if(valueObj instanceof Date)
      {
        memberName = _getFormattedDateOperand((Date)valueObj,
                                              columnName);
      }
      setupRuleForCategoryConditionalFormat (columnName, operator, memberName, objVisPropSet);
    }
  }

  /**
   * Overridable. The base version matches the member by name with flag 4 and does not use
   * operator.
   */
  protected void setupRuleForCategoryConditionalFormat(String columnName,
                                                       SeriesCondition.ConditionalOperator operator,
                                                       String memberName,
                                                       VisualPropertySetBase objVisPropSet)
    throws BISvsException
  {
    DiscriminatorRule simpleRule = new DiscriminatorRule();
    _setupQDRRuleForCategoryConditionalFormat (simpleRule, columnName, 
                                               memberName, 4);

    GraphStyle graphStyle = new GraphStyle ();
    setGraphStyleFromVisPropSetCategoryCase (graphStyle, objVisPropSet);
    simpleRule.setFixedMergeable (graphStyle);
    if(ChartUtils.isNull(m_ruleBundle))
    {
      m_ruleBundle = new RuleBundle();
    }
    m_ruleBundle.addRule (simpleRule);
  }

  
  /**
   * matchFlags is passed straight to QDRDiscriminator; every caller here passes 4.
   */
  private void _setupQDRRuleForCategoryConditionalFormat(DiscriminatorRule simpleRule, String columnName, String memberName, final int matchFlags)
  {
    QDR qdr = new QDR ();
    qdr.addDimMemberPair (columnName, memberName);
    QDRDiscriminator qdrDisc = new QDRDiscriminator (qdr, matchFlags);
    simpleRule.setDiscriminator (qdrDisc);
  }

  /**
   * Scans every slice and layer of the column's category edge for a cell whose text equals the
   * date's toString. It returns the FORMATTED_VALUE of the first match as text, or the date's own
   * toString when nothing matches.
   */
  private String _getFormattedDateOperand(Date dateValue, String columnName)
    throws BISvsException
  {
    EdgeType edgeType;
    try
    {
      int crntSubLayer = -1;
      int crntDataSlice = -1;
      edgeType = m_dataSource.getCategoryEdgeType(columnName);
      int numSlices = m_cubeDataModel.getEdgeExtent(edgeType);
      int numSubLayers = m_cubeDataModel.getLayerCount(edgeType);
      // With slices in the outer loop, the earliest slice wins when several cells hold the same
      // text.
      for (int j = 0; j < numSlices; ++j)
      {
        for (int s = 0; s < numSubLayers; ++s)
        {
          Object crntRowObj = m_cubeDataModel.getValue(edgeType, s, j);
          if(dateValue.toString ().equals (crntRowObj.toString ()))
          {
            crntSubLayer = s;
            crntDataSlice = j;
            return  m_cubeDataModel.getValue (edgeType, crntSubLayer, crntDataSlice, CellProperty.FORMATTED_VALUE).toString ();
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including a null cell or a null formatted value, surfaces as a
      // BISvsException.
      throw new BISvsException(e);
    }
    return dateValue.toString ();
  }

  private ColumnInfo _getColumnInfo (String columnId)
  {
    int crntSubLayer = 1;
    int crntDataSlice = 1;
    String dataColumnName = "";
    
    ColumnInfo crntColInfo = new ColumnInfo ();
    
    crntColInfo = findColumnInfo (EdgeType.COLUMN_EDGE, crntSubLayer, crntDataSlice, columnId,
      dataColumnName, crntColInfo);
    // Compares by reference. An unmatched search keeps the "" literal passed in, so == holds and
    // the row edge is tried. That second call rewrites edgeType to ROW_EDGE even if it finds
    // nothing.
    if(crntColInfo.name == "")
    {
      crntColInfo = findColumnInfo (EdgeType.ROW_EDGE, crntSubLayer, crntDataSlice, columnId,
        dataColumnName, crntColInfo);
    }
    return crntColInfo;
  }

  /**
   * For each slice, builds an id by joining the layer ids with ", ". Measure layers use KEY_VALUE
   * and other layers use LAYER_ID. It then tests whether the layer id last joined is
   * requiredColumnId itself, so "c1" does not match "c10". The break leaves only the layer loop,
   * so a match in a later slice overwrites layer and slice. edgeType and name are always written,
   * even when the edge is absent; name is then "".
   */
  private ColumnInfo findColumnInfo(
    final EdgeType edgeType,
    int crntSubLayer,
    int crntDataSlice,
    String requiredColumnId,
    String dataColumnName,
    ColumnInfo crntColInfo)
  {
    String crntColumnId;

    if(m_cubeDataModel.hasEdge(edgeType))
    {
      int numSlices = m_cubeDataModel.getEdgeExtent(edgeType);
      int numSubLayers = m_cubeDataModel.getLayerCount(edgeType);
  
      boolean bIsMeasures      = false;
      for (int j = 0; j < numSlices; ++j)
      {
      // Reset for each slice, so each slice's id is built only from its own layers.
      bIsMeasures = false;
      crntColumnId = "";
        for (int s = 0; s < numSubLayers; ++s)
        {
          Object crntRowObj = null;
          // Unboxing throws NullPointerException if the cube has no ITEM_IS_MEASURE value for the
          // cell.
          bIsMeasures          = (Boolean)m_cubeDataModel.getValue (edgeType, s, j, 
                                                                    CellProperty.ITEM_IS_MEASURE);
          if(bIsMeasures)
          {
            crntRowObj = m_cubeDataModel.getValue (edgeType, s, j, 
                                                   CellProperty.KEY_VALUE);
          }
          else
          {
            // A non-measure layer contributes the layer's own id, which is the same for every
            // slice. The cast requires the cube model to be a CubeDataModelBuilder.
            crntRowObj = ((CubeDataModelBuilder)m_cubeDataModel).getEdge (edgeType).getLayer (s).getPropValue (Layer.LayerProperty.LAYER_ID);
          }
          
          // A null id skips both the text and its separator: layer ids "a", null, "b" build "a,
          // b".
          if(ChartUtils.isNull(crntRowObj))
          {
            continue;
          }
        
          crntColumnId += (crntRowObj);
        
          // The ", " prefix also lets the first layer id match while crntColumnId has no separator
          // yet.
          if ((", " + crntColumnId).endsWith (", " + requiredColumnId))
          {
            crntRowObj = null;
            if(bIsMeasures)
            {
              crntRowObj = m_cubeDataModel.getValue (edgeType, s, j, 
                                                     CellProperty.DEFAULT_VALUE);
            }
            else
            {
              crntRowObj = ((CubeDataModelBuilder)m_cubeDataModel).getEdge (edgeType).getLayer (s).getPropValue (Layer.LayerProperty.LAYER_DISPLAYNAME);
            }
            
            if(!ChartUtils.isNull(crntRowObj))
            {
              // Measure names come from DEFAULT_VALUE and other names from the layer display name.
              // A null value leaves the previous name in place.
              dataColumnName = crntRowObj.toString();
            }
            crntColInfo.layer = s;
            crntColInfo.slice = j;
            break;
          }
          // The separator goes only between layers, never after the last one.
          if(numSubLayers > 0)
          {
            if (s < (numSubLayers - 1))
            {
              crntColumnId += (", ");
            }
          }
        }
      }
    }
    
    // Written unconditionally, so even a missing edge stamps its edge type and the current name.
    crntColInfo.edgeType = edgeType;
    crntColInfo.name = dataColumnName;
    
    return crntColInfo;
  }
  
  /**
   * Walks a grid over the measure and category edges and keeps the cells whose measure name maps
   * to columnName. It returns a point for each such cell whose value satisfies the operator. A
   * null operator returns null. Out-of-range exceptions end the walk and return the points found
   * so far, while a non-numeric cell value throws NumberFormatException.
   */
  protected ArrayList<Point> getConditionalFormatPoints(String columnName,
      SeriesCondition.ConditionalOperator operator, List<Object> valueObjList)
  {
    if (ChartUtils.isNull (operator))
    {
      return null;
    }
    ArrayList<Point> alPoints = new ArrayList<Point> ();
    Point crntPoint;

    try
    {
      // To get chartData
      int measureEdge = m_dataSource.getMeasureEdge ();
      int categoryEdge = m_dataSource.getCategoryEdge (measureEdge);
      int measureLayer = m_dataSource.getMeasureLayer (measureEdge);

      int numMeasureSlices = m_dataSource.getEdgeExtent (measureEdge);
      int numCategorySlices = m_dataSource.getEdgeExtent (categoryEdge);

      // Number of columns of the chart data in the wrapper data model
      int numRows = getNumRowsBasedOnMeasureLabels (measureEdge,
        numCategorySlices);
      // With measureEdge 0, the grid is extent(0) columns by extent(1) rows; otherwise it is
      // measure slices by category slices.
      int numColumns = getNumColsBasedOnMeasureLabels (measureEdge,
        numMeasureSlices);
      int rowToIgnore = -1;
      int colToIgnore = -1;
      
      for (int column = 0; column < numColumns; ++column)
      {
        Object measureObj = m_dataSource.getMemberMetadata (measureEdge,
                                                  measureLayer, column, "value");
        // A hook; the base version returns the name unchanged.
        measureObj = getQualifiedMeasureName (measureObj, measureEdge, column);

        for (int row = 0; row < numRows; row++)
        {
          // When measureEdge is 0, the name is re-read for each row and replaces the column's
          // name. Otherwise the column's name is reused for every row.
          measureObj = getMeasureNameBasedOnMeasureLabels (measureEdge,
                                                           measureLayer, row, measureObj);
          
          // A multi-part measure name is reduced to the one part chosen by row before the
          // comparison.
          if (measureObj == null || !columnName.equals (_getMappedMeasureName(measureObj.toString(),row))) 
          {
            continue;
          }

          crntPoint = new Point ();

          // The base hooks transpose the indexes: newRow is the loop column and newCol is the loop
          // row.
          int newRow = getRowFromCoordinates (column, row);
          int newCol = getColumnFromCoordinates (column, row);
          // Null cells are skipped and add no point.
          Object chartDataObj = m_dataSource.getValue (newRow, newCol, null);
          if (ChartUtils.isNull (chartDataObj))
          {
            continue;
          }
          double chartDataDbl = Double.parseDouble (chartDataObj.toString ());
          // x is the mapped column slice of newCol and y is newRow. setConditionalFormatForPoints
          // later turns these into DataComponentInfo(y, x).
          int categorySlice = m_dataSource.getMappedColumnSlice (newCol);
          if (isConditionPoint (operator, valueObjList, chartDataDbl))
          {
            crntPoint.x = categorySlice;
            crntPoint.y = newRow;
            alPoints.add (crntPoint);
          }
        }
      }
    }
    catch (EdgeOutOfRangeException e)
    {
    }
    catch (ColumnOutOfRangeException e)
    {
    }
    catch (SliceOutOfRangeException e)
    {
    }
    catch (LayerOutOfRangeException e)
    {
    }
    catch (RowOutOfRangeException e)
    {
    }

    return alPoints;
  }
  
  /**
   * 
   * @param operator
   * @param valueObjList
   * @param chartDataDbl
   * @return true if chartDataDbl satisfies the condition for the operator and the valueObjList. 
   */
  protected boolean isConditionPoint(SeriesCondition.ConditionalOperator operator, List<Object> valueObjList, double chartDataDbl)
  {
    // Any operator without a case, NULL included, leaves the result false. A null operator throws
    // NullPointerException at the switch. Single-value operators read only element 0, so an empty
    // list throws IndexOutOfBoundsException.
    boolean bIsConditionPoint = false;
    switch(operator)
    {
      case EQUAL:
        if(chartDataDbl == _getAsDoubleValue(valueObjList.get(0)).doubleValue())
        {
          bIsConditionPoint = true;
        }
        break;
      case LESS:
        if(chartDataDbl < _getAsDoubleValue(valueObjList.get(0)))
        {
          bIsConditionPoint = true;
        }
        break;
      case LESS_EQUAL:
        if(chartDataDbl <= _getAsDoubleValue(valueObjList.get(0)))
        {
          bIsConditionPoint = true;
        }
        break;
      case GREATER:
        if(chartDataDbl > _getAsDoubleValue(valueObjList.get(0)))
        {
          bIsConditionPoint = true;
        }
        break;
      case GREATER_OR_EQUAL:
        if(chartDataDbl >= _getAsDoubleValue(valueObjList.get(0)))
        {
          bIsConditionPoint = true;
        }
        break;
      case NOT_IN:
        // The value must differ from every value in the list
        bIsConditionPoint = !valueObjList.isEmpty();
        for (int index = 0; index < valueObjList.size(); index++)
        {
          if (chartDataDbl == _getAsDoubleValue(valueObjList.get (index)).doubleValue ())
          {
            bIsConditionPoint = false;
            break;
          }
        }
        break;
      case NOT_EQUAL:
        if(chartDataDbl != _getAsDoubleValue(valueObjList.get(0)).doubleValue())
        {
          bIsConditionPoint = true;
        }
        break;
      case IN_BETWEEN:
        // The bounds may come in either order, and both are inclusive. Example: [10, 5] with 7:
        // the first test fails because 7 < 10, and the second passes because 5 <= 7 <= 10.
        if(valueObjList.size() > 1)
        {
          double min = _getAsDoubleValue(valueObjList.get(0));
          double max = _getAsDoubleValue(valueObjList.get(1));
          if((chartDataDbl >= min) && (chartDataDbl <= max))
          {
            bIsConditionPoint = true;
          }
          else
          {
            if((chartDataDbl >= max) && (chartDataDbl <= min))
            {
              bIsConditionPoint = true;
            }
          }
        }
        break;
      // NOT_NULL matches every value; the callers skip null values before calling.
      case NOT_NULL:
        bIsConditionPoint = true;
        break;
    }
    return bIsConditionPoint;
  }
  
  /**
   * For each slice of the condition column's edge, reads the slice's raw value. If that value
   * satisfies the operator, it makes one point per slice of measureEdge. Any exception, including
   * NumberFormatException from a non-numeric raw value, comes back as a BISvsException. A null
   * operator returns an empty list.
   */
  protected ArrayList<Point> getConditionalFormatPointsForCalcFormula(ColumnInfo colInfo,                                                      
      SeriesCondition.ConditionalOperator operator, List<Object> valueObjList, VisualPropertySetBase objVisPropSet)
      throws BISvsException
  {
    ArrayList<Point> alPoints = new ArrayList<Point> ();
    
    if (ChartUtils.isNull (operator))
    {
      return alPoints;
    }
    Point crntPoint = null;
    
    try
    {
      // To get chartData
      int edge = m_dataSource.getEdge (colInfo.edgeType);
      int slice = 0;
      int layer = colInfo.layer;

      int numEdgeSlices = m_dataSource.getEdgeExtent (edge);
      int measureEdge = m_dataSource.getMeasureEdge ();
      // If the condition column sits on the measure edge, the points are spread over the
      // non-measure edge instead.
      if(edge == m_dataSource.getMeasureEdge ())
      {
        measureEdge = m_dataSource.getEdge (m_dataSource.getNonMeasureEdgeType ());
      }
      Object measureObj = null;
      for (int i = 0; i < numEdgeSlices; i++)
      {
        measureObj = getDataObjToMatchForCalcFormula (edge, layer, i);
        if (ChartUtils.isNull (measureObj))
        {
          continue;
        }
        double measureObjDbl = 0.0;
        // NOT_NULL skips the parse, so non-numeric raw values still match, and the 0.0 is never
        // compared.
        if(operator != SeriesCondition.ConditionalOperator.NOT_NULL)
        {
          measureObjDbl = Double.parseDouble (measureObj.toString ());
        }
        if (isConditionPoint(operator, valueObjList, measureObjDbl))
        {
          // The extent is re-read on each iteration. Null points, which edge 1 returns, are not
          // added.
          for (int index = 0; index < m_dataSource.getEdgeExtent(measureEdge); index++)
          {
            crntPoint = getPointFromEdgeColumnForCalcFormula (edge, i, index, objVisPropSet);
            if (!ChartUtils.isNull (crntPoint))
            {
              alPoints.add (crntPoint);
            }
          }
        }
      }
    }
    catch(Exception e)
    {
      throw new BISvsException(e);
    }
    return alPoints;
  }

  /**
   * measureLabel receives the measure edge index. For edge 0, the rows come from edge 1's extent;
   * any other value uses numCategorySlices unchanged.
   */
  protected int getNumRowsBasedOnMeasureLabels(int measureLabel,
      int numCategorySlices) throws EdgeOutOfRangeException
  {
    int numRows = 0;
    if(measureLabel == 0)
    {
      numRows = m_dataSource.getEdgeExtent (1);
    }
    else
    {
      numRows = numCategorySlices;
    }
    return numRows;
  }

  /**
   * Mirrors the rows rule: measure edge 0 takes the column count from edge 0's extent.
   */
  protected int getNumColsBasedOnMeasureLabels(int measureLabel,
      int numMeasureSlices) throws EdgeOutOfRangeException
  {
    int numColumns = 0;
    if(measureLabel == 0)
    {
      numColumns = m_dataSource.getEdgeExtent (0);
    }
    else
    {
      numColumns = numMeasureSlices;
    }
    return numColumns;
  }

  /**
   * Only measure edge 0 looks up a new name, using row as the slice; otherwise measureObj is
   * returned as passed.
   */
  protected Object getMeasureNameBasedOnMeasureLabels(int measureLabel, int measureLayer, int row, Object measureObj) throws
        EdgeOutOfRangeException, LayerOutOfRangeException,
        SliceOutOfRangeException
  {
    if(measureLabel == 0)
     {
       measureObj =
               m_dataSource.getMemberMetadata(measureLabel, measureLayer, row,
                                              "value");
     }
    return measureObj;
  }

  /**
   * Identity in the base class; overrides can qualify the name per column.
   */
  protected Object getQualifiedMeasureName(Object measureObj, int measureLabel,
                                           int column)
         throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    return measureObj;
  }

  /**
   * Reads the "rawValue" metadata, so the comparison sees the unformatted value.
   */
  protected Object getDataObjToMatchForCalcFormula(int edge, int layer, int i)
       throws EdgeOutOfRangeException, LayerOutOfRangeException,
       SliceOutOfRangeException
  {
    return m_dataSource.getMemberMetadata (edge, layer, i,
                                           "rawValue");
  }

  /**
   * On edge 1, it colors the series at slice directly and returns null so no rule is made. This
   * happens once per index, with the same color each time. On other edges, x is the mapped column
   * slice and y is the index.
   */
  protected Point getPointFromEdgeColumnForCalcFormula(int edge, int slice, int index, VisualPropertySetBase objVisPropSet) throws
        SeriesOutOfRangeException
  {
    Point crntPoint = new Point ();
    if(edge == 1)
    {
      setPositionalFormatForCalcFormula (slice, objVisPropSet);
      crntPoint = null;
    }
    else
    {
      crntPoint.x = m_dataSource.getMappedColumnSlice (slice);
      crntPoint.y = index; 
    }
    return crntPoint;
  }

  /**
   * Sets the color straight on the graph's series at the given index, bypassing the rule bundle.
   */
  protected void setPositionalFormatForCalcFormula(int slice, VisualPropertySetBase objVisPropSet) throws
        SeriesOutOfRangeException
  {
      m_graph.getSeries().setColor(objVisPropSet.color, slice);
  }

  /**
   * The base mapping swaps the two loop indexes: the row index comes from column.
   */
  protected int getRowFromCoordinates(int column, int row)
  {
    return column ;
  }

  protected int getColumnFromCoordinates(int column, int row)
  {
    return row;
  }

  /**
   * Splits on commas plus optional whitespace and picks one part by row modulo the part count,
   * with the first two parts swapped. Example "Sales, Cost, Profit": row 0 gives "Cost", row 1
   * "Sales", row 2 "Profit" and row 3 "Cost". A name without a comma is returned unchanged.
   */
  private String _getMappedMeasureName(String measureName, int row)
  {
    String crntMeasureName = null;
    String[] splitMeasureNames = measureName.split (",(\\s)*");
    if(splitMeasureNames.length <= 1)
    {
      return measureName;
    }
    row = row%splitMeasureNames.length;
    switch(row)
    {
      case 0:
        crntMeasureName = splitMeasureNames[1];
        break;
      case 1:
        crntMeasureName = splitMeasureNames[0];
        break;
      default:
        crntMeasureName = splitMeasureNames[row];        
    }
    return crntMeasureName;
  }
  /**
   * Must be called before apply, because setConditionalFormatting reads the selected column ids
   * from it.
   */
  public void setChartSelections(ChartSelections chartSelections)
  {
    m_chartSelections = chartSelections;
  }

  private ChartSelections m_chartSelections;

  /**
   * Filled by findColumnInfo. When no layer matched, layer and slice stay 0 and name is "".
   */
  public class ColumnInfo
  {
    public EdgeType edgeType;
    public int layer;
    public int slice;
    public String name;
  }
  /**
   * Shared by all the rule-building paths; it stays null until the first rule is added.
   */
  protected RuleBundle m_ruleBundle;
  protected CommonGraph m_graph;
  protected boolean m_bDisplayMarker;
  protected boolean m_bSymbolDisplayInLegend = true;
  
}
