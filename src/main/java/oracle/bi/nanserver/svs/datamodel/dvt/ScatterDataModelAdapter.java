/*
 * Builds the data grid and the row and column labels for a scatter chart by pairing X and Y
 * measures from a cube data model. initDataGridAndLabels sorts the items on the measure edge into
 * X and Y lists using the chart's measure column selections. It pairs X with Y measures that share
 * a parent name and hands the pairs to _createDataGridAndLabels. Each pair becomes one grid row,
 * and each column-edge slice takes two grid columns, X at the even index and Y at the odd one. The
 * accessors at the end read these arrays, so they depend on the grid having been filled first.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.dss.util.EdgeOutOfRangeException;

public class ScatterDataModelAdapter extends DVTXYChartCubeDataModelAdapter
{
  /**
   * Pairs one X measure with one Y measure that share a parent name; each instance backs one row
   * of the scatter grid.
   */
  private class MeasureCombination
  {
    @Override
    public String toString()
    {
      return ("\nMeasure on x : " + x + "\nMeasure on y : " + y);
    }
    private MeasureMetadata   x;
    private MeasureMetadata    y;
  }

  public ScatterDataModelAdapter(CubeDataModel mdl, List<ChartSelections.MeasureColumn> m_measureCols)
      throws BISvsException
  {
    super(mdl, m_measureCols);
  }

  protected void initDataGridAndLabels() throws BISvsException
  {
    // Split the selected measure columns by id: only those typed X go to the X list, and every
    // other type counts as Y.
    Iterator<ChartSelections.MeasureColumn> iter = m_measureColumns.iterator();
    List<MeasureMetadata> xList = new ArrayList<MeasureMetadata>();
    List<MeasureMetadata> yList = new ArrayList<MeasureMetadata>();
    ChartSelections.MeasureColumn mc;
    List<String> xColList = new ArrayList<String>();
    List<String> yColList = new ArrayList<String>();
    while (iter.hasNext())
    {
      mc = iter.next();
      String idStr = mc.getColumnId();
      if (mc.measureType.equals(ChartSelections.MeasureType.X))
        xColList.add(idStr);
      else
        yColList.add(idStr);
    }

    // Without a measure edge there is nothing to pair, so the grid, labels and maps are left
    // unset.
    int measureEdge = getMeasureEdge();
    if (measureEdge == -1)
      return;

    EdgeType edgeType = translateEdgeType(measureEdge);

    int numItems = mdl.getEdgeExtent(edgeType);
    int measureLayer = getMeasureLayer(measureEdge);

    for (int i = 0; i < numItems; i++)
    {
      Object key = mdl.getValue(edgeType, measureLayer, i, CellProperty.KEY_VALUE);
      String parentName = "";

      // The item one layer up supplies the parent name; on the outermost layer it stays empty, so
      // all measures share one parent and pair freely.
      if (measureLayer > 0)
        parentName = getParentName(edgeType, measureLayer - 1, i);

      if (isNull(key))
        continue;

      MeasureMetadata mc2 = new MeasureMetadata();
      mc2.columnId = key.toString();
      // seriesIndex keeps the position on the measure edge so the grid and labels can read this
      // item's values later.
      mc2.seriesIndex = i;
      mc2.name = mdl.getValue(edgeType, measureLayer, i, CellProperty.FORMATTED_VALUE).toString();
      mc2.parentName = parentName;

      // An item whose key matches neither selection is dropped, and a key listed in both ends up
      // as X only.
      if (xColList.contains(key.toString()))
        xList.add(mc2);
      else if (yColList.contains(key.toString()))
        yList.add(mc2);

    }

    List<MeasureCombination> combinationList = _getMeasureCombinations(xList, yList);

    _createDataGridAndLabels(combinationList);

  }

  /**
   * Halves the slice so both grid columns of a pair resolve to one model item: slices 4 and 5 both
   * read item 2.
   */
  public int getMemberDepth(int edge, int layerIdx, int sliceIdx) throws EdgeOutOfRangeException
  {
    return mdl.getItemDepth(translateEdgeType(edge), layerIdx, sliceIdx/2);
  }

  /**
   * Cross-joins the lists in X-major order, keeping only pairs whose parent names match ignoring
   * case; two X and three Y measures under one parent give six combinations.
   */
  private List<MeasureCombination> _getMeasureCombinations(List<MeasureMetadata> xMeasureList,
      List<MeasureMetadata> yMeasureList)
  {
    List<MeasureCombination> combinationList = new ArrayList<MeasureCombination>();

    for (MeasureMetadata xMeasure : xMeasureList)
      for (MeasureMetadata yMeasure : yMeasureList)
        if (xMeasure.parentName.equalsIgnoreCase(yMeasure.parentName))
        {
          MeasureCombination combination = new MeasureCombination();
          combination.x = xMeasure;
          combination.y = yMeasure;
          combinationList.add(combination);
        }
    // An empty list leaves m_bCombinationsUnique as it was.
    if (isNull(combinationList) || combinationList.size() <= 0)
      return combinationList;

    MeasureCombination firstCombination = combinationList.get(0);

    // combinations are unique if any of them differs from the first in its x or y measure name
    for (int i = 1; i < combinationList.size(); i++)
    {
      if (!firstCombination.x.name.equalsIgnoreCase(combinationList.get(i).x.name)
          || !firstCombination.y.name.equalsIgnoreCase(combinationList.get(i).y.name))
      {
        // This flag decides whether _getRowLabel appends the measure names to the formatted row
        // labels.
        m_bCombinationsUnique = true;
        break;
      }
    }
    return combinationList;
  }

  /**
   * Fills everything in list order, so the row label arrays, m_measureCombs, m_rowSliceMap and the
   * grid rows share one index per combination.
   */
  private void _createDataGridAndLabels(List<MeasureCombination> combinationList) throws BISvsException
  {
    // Without a column edge each row still gets one X/Y column pair.
    int numCols = 1;

    if (mdl.hasEdge(EdgeType.COLUMN_EDGE))
      numCols = mdl.getEdgeExtent(EdgeType.COLUMN_EDGE);

    // Two grid columns per column-edge slice: with three slices the width is six, and slice 1 owns
    // columns 2 (X) and 3 (Y).
    m_xyDataGrid = new Double[combinationList.size()][numCols * 2];
    m_xyFormattedDataGrid = new String[combinationList.size()][numCols * 2];

    m_columnLabels = fetchGroupLabels();
    m_rowLabels = new Label[combinationList.size()];
    m_cf_rowLabels = new Label[combinationList.size()];
    m_measureCombs = new MeasureCombination[combinationList.size()];

    int count = 0;

    for (MeasureCombination combination : combinationList)
    {
      if (m_rowSliceMap == null)
        m_rowSliceMap = new HashMap<String, Integer>();

      m_rowLabels[count] = _getRowLabel(combination, false);
      // The second label is built with forChartFactory set, which always appends the measure
      // names.
      m_cf_rowLabels[count] = _getRowLabel(combination, true);
      m_measureCombs[count] = combination;
      // A grid row maps back to its Y measure's position on the measure edge.
      m_rowSliceMap.put(Integer.toString(count), combination.y.seriesIndex);
      count++;
    }

    if (m_columnSliceMap == null)
      m_columnSliceMap = new HashMap<String, Integer>();

    int i = 0;

    for (MeasureCombination combination : combinationList)
    {
      for (int j = 0; j < numCols; j++)
      {
        this.m_xyDataGrid[i][2 * j] = getValFromModel(combination.x.seriesIndex, j);
        this.m_xyFormattedDataGrid[i][2 * j] = getFormattedValFromModel(combination.x.seriesIndex, j);
        // Both columns of a pair map back to the same column slice, so grid columns 4 and 5 both
        // give slice 2.
        m_columnSliceMap.put(Integer.toString(2 * j), j);

        this.m_xyDataGrid[i][(2 * j) + 1] = getValFromModel(combination.y.seriesIndex, j);
        this.m_xyFormattedDataGrid[i][(2 * j) + 1] = getFormattedValFromModel(combination.y.seriesIndex, j);
        m_columnSliceMap.put(Integer.toString(2 * j + 1), j);
      }
      i++;
    }
  }

  /**
   * Joins the values of the measure edge's other shown layers at the Y measure's position, then
   * the Y and X measure names; returns null when there is no measure edge.
   */
  private Label _getRowLabel(MeasureCombination combination, boolean forChartFactory) throws BISvsException
  {
    StringBuilder sbf = new StringBuilder();
    StringBuilder sbUnformattedLabel = new StringBuilder();

    int measureEdge = getMeasureEdge();
    if (measureEdge == -1)
      return null;

    EdgeType edgeType = translateEdgeType(measureEdge);
    int measureLayer = getMeasureLayer(measureEdge);
    int numLayers = mdl.getLayerCount(edgeType);

    for (int i = 0; i < numLayers; i++)
    {
      // The measure layer is skipped because the measure names are appended after the loop.
      if (i == measureLayer || isLayerHidden(edgeType, i))
        continue;
      //if we have filtered on row edge we donot require descendent labels to be present in labels.
      if (edgeType == EdgeType.ROW_EDGE && notIncludeLayer[i])
        continue;

      // A separator goes before each layer value that follows text already written.
      if (i > 0 && sbf.length() > 0)
        sbf.append(", ");

      if (i > 0 && sbUnformattedLabel.length() > 0)
        sbUnformattedLabel.append(", ");

      // Values come from the Y measure's slice; the raw label takes the unformatted value of the
      // same cell.
      sbf.append(mdl.getValue(edgeType, i, combination.y.seriesIndex, CellProperty.FORMATTED_VALUE).toString());
      sbUnformattedLabel.append(mdl.getValue(edgeType, i, combination.y.seriesIndex));
    }

    // With a shown region layer reading East and measures Profit (Y) and Sales (X), the formatted
    // label is East, Profit, Sales when combinations are unique or forChartFactory is set, and
    // just East otherwise; with no layer text it is Profit, Sales.
    if (sbf.length() > 0)
    {
      if (m_bCombinationsUnique || forChartFactory)
      {
        sbf.append(", ");
        sbf.append(combination.y.name + ", " + combination.x.name);
      }
    }
    else
      sbf.append(combination.y.name + ", " + combination.x.name);

    // The raw label carries the measure names whatever the uniqueness flag says.
    if (sbUnformattedLabel.length() > 0)
    {
      sbUnformattedLabel.append(", ");
      sbUnformattedLabel.append(combination.y.name + ", " + combination.x.name);
    }
    else
      sbUnformattedLabel.append(combination.y.name + ", " + combination.x.name);

    Label rowLabel = new Label();
    rowLabel.formattedValue = sbf.toString();
    rowLabel.rawValue = sbUnformattedLabel.toString();

    return rowLabel;
  }

  /**
   * Each column-edge slice spans two grid columns, one for X and one for Y.
   */
  protected int getNumAdjColumns()
  {
    return 2;
  }

  /**
   * Writes the same label to both columns of slice pos, so pos 1 fills indices 2 and 3.
   */
  protected void populateColumnLabelAtPos(Label[] columnLabels, Label colLabel, int pos)
  {
    columnLabels[2 * pos + 1] = colLabel;
    columnLabels[2 * pos] = colLabel;
  }

  /**
   * index is expected to be the X column of a pair, with index + 1 its Y column; the result holds
   * X then Y from grid row measureIndex.
   */
  public String[] getFormattedValues(int measureIndex, int index)
  {
    String[] valueStrings = new String[2];
    valueStrings[0] = this.m_xyFormattedDataGrid[measureIndex][index];
    valueStrings[1] = this.m_xyFormattedDataGrid[measureIndex][index + 1];
    return valueStrings;
  }
  /**
   * Pairs the two formatted values at index and index + 1 with their measure names, X first and
   * then Y.
   */
  public List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> getMeasureNameValuePairs(int measureIndex, int index)
    throws BISvsException
  {
    List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> valueStrings =
      new ArrayList<BaseDVTCubeDataModelAdapter.ColumnNameValuePair>();

    MeasureCombination com = m_measureCombs[measureIndex];

    BaseDVTCubeDataModelAdapter.ColumnNameValuePair pair1 =
      new BaseDVTCubeDataModelAdapter.ColumnNameValuePair();

    pair1.name = com.x.name;
    pair1.value = this.m_xyFormattedDataGrid[measureIndex][index];
    valueStrings.add(pair1);

    BaseDVTCubeDataModelAdapter.ColumnNameValuePair pair2 =
      new BaseDVTCubeDataModelAdapter.ColumnNameValuePair();

    pair2.name = com.y.name;
    pair2.value = this.m_xyFormattedDataGrid[measureIndex][index+1];
    valueStrings.add(pair2);
    return valueStrings;
  }
  /**
   * One entry per grid row, aligned with m_rowLabels, so getMeasureNameValuePairs can name a row's
   * X and Y measures.
   */
  private MeasureCombination[]   m_measureCombs;
}
