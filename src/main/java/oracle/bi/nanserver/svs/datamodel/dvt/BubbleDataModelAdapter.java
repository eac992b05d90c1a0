/*
 * Builds the data grid for a bubble chart from a cube model, where each point needs an X, a Y and
 * a Z (size) measure. initDataGridAndLabels sorts the measure slices of the measure edge into X, Y
 * and Z groups by the configured column ids, pairs them into combinations that share a parent
 * name, and then fills one grid row per combination. Each column-edge slice takes three adjacent
 * grid columns in X, Y, Z order, which getNumAdjColumns, populateColumnLabelAtPos, getMemberDepth
 * and the value readers all assume. Row labels are built from the dimension layers of the Y
 * measure's slice. The readers use the arrays filled here, so the grid must be built first.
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

public class BubbleDataModelAdapter extends DVTXYChartCubeDataModelAdapter
{
    /**
     * One combination per grid row, in the same order as m_rowLabels; getMeasureNameValuePairs
     * uses it to name the three values of a row.
     */
    private MeasureCombination[] m_measureCombs;
    public BubbleDataModelAdapter(CubeDataModel mdl, List<ChartSelections.MeasureColumn> chartColumns)
            throws BISvsException
    {
        super(mdl, chartColumns);
    }

    @Override
    protected void initDataGridAndLabels() throws BISvsException
    {
        // Any configured column that is neither X nor Y is treated as Z.
        Iterator iterator = m_measureColumns.iterator();
        List xMetaData = new ArrayList();
        List yMetaData = new ArrayList();
        List zMetaData = new ArrayList();
        ArrayList xIds = new ArrayList();
        ArrayList yIds = new ArrayList();
        ArrayList zIds = new ArrayList();

        while (iterator.hasNext())
        {
            ChartSelections.MeasureColumn metaDatastr = (ChartSelections.MeasureColumn)iterator.next();
            String columnId = metaDatastr.getColumnId();
            if (metaDatastr.measureType.equals(ChartSelections.MeasureType.X))
            {
                xIds.add(columnId);
            }
            else if (metaDatastr.measureType.equals(ChartSelections.MeasureType.Y))
            {
                yIds.add(columnId);
            }
            else
            {
                zIds.add(columnId);
            }
        }

        int nMeasureEdge = getMeasureEdge();
        // With no measure layer on the row or column edge, the method returns before any grid,
        // labels or combinations are created.
        if (nMeasureEdge == -1)
        {
            return;
        }
        EdgeType measureEdgeType = translateEdgeType(nMeasureEdge);
        int nNumberOfSeries = mdl.getEdgeExtent(measureEdgeType);
        int nMeasureLayer = getMeasureLayer(nMeasureEdge);
        // Each slice of the measure edge is one measure (possibly under parent members); its key
        // value is matched against the configured column ids.
        for (int nSeries = 0; nSeries<nNumberOfSeries; nSeries++)
        {
            Object seriesKey =
                mdl.getValue(measureEdgeType, nMeasureLayer, nSeries,
                             CellProperty.KEY_VALUE);
            String parentName = "";
            // The parent name comes from the layer just above the measure layer, and stays "" when
            // the measure layer is the first, so all measures then match each other.
            if (nMeasureLayer > 0)
            {
                parentName = getParentName(measureEdgeType, nMeasureLayer-1, nSeries);
            }

            if (!isNull(seriesKey))
            {
                MeasureMetadata str = new MeasureMetadata();
                str.columnId = seriesKey.toString();
                str.seriesIndex = nSeries;
                str.name =
                        mdl.getValue(measureEdgeType, nMeasureLayer, nSeries,
                                     CellProperty.FORMATTED_VALUE).toString();
                str.parentName = parentName;
                // A slice whose key matches no configured id is dropped; a key listed for several
                // types goes to the first group tested, X before Y before Z.
                if (xIds.contains(seriesKey.toString()))
                {
                    xMetaData.add(str);
                }
                else if (yIds.contains(seriesKey.toString()))
                {
                    yMetaData.add(str);
                }
                else if (zIds.contains(seriesKey.toString()))
                {
                    zMetaData.add(str);
                }

            }
        }
        List<MeasureCombination> measureCombs =
            _getMeasureCombinations(xMetaData, yMetaData, zMetaData);

        _createDataGridAndLabels(measureCombs);
    }
    
    public int getMemberDepth(int edge, int layer, int item)
                 throws EdgeOutOfRangeException 
    {
      // Each item spans three columns (X, Y and Z)
      int newItem = item/3; 
      return mdl.getItemDepth(translateEdgeType(edge), layer, newItem);
    }

    /**
     * Forms every X by Y by Z triple and keeps those whose three parent names match ignoring case.
     * Example: Sales, Profit and Units each under East and West give 8 triples, of which 2 are
     * kept, one per region. Empty input in any group gives an empty list.
     */
    private List<MeasureCombination> _getMeasureCombinations(List xMetaData,
                                                             List yMetaData,
                                                             List zMetaData)
    {
        List measureCombs = new ArrayList();
        Iterator xIterator = xMetaData.iterator();
        while (xIterator.hasNext())
        {
            MeasureMetadata xStr = (MeasureMetadata)xIterator.next();
            Iterator yIterator = yMetaData.iterator();
            while (yIterator.hasNext())
            {
                MeasureMetadata yStr = (MeasureMetadata)yIterator.next();
                Iterator zIterator = zMetaData.iterator();
                while (zIterator.hasNext())
                {
                    MeasureMetadata zStr = (MeasureMetadata)zIterator.next();
                    if (xStr.parentName.equalsIgnoreCase(yStr.parentName) &&
                        xStr.parentName.equalsIgnoreCase(zStr.parentName))
                    {
                        MeasureCombination measComb =
                            new MeasureCombination();
                        measComb.x = xStr;
                        measComb.y = yStr;
                        measComb.z = zStr;
                        measureCombs.add(measComb);
                    }
                }
            }
        }

        // m_bCombinationsUnique is set when any combination has a different X, Y or Z measure name
        // from the first; it is only ever set to true here. In the region example all names match,
        // so it is not set.
        if (!isNull(measureCombs) && measureCombs.size() > 0)
        {
            MeasureCombination comb = (MeasureCombination)measureCombs.get(0);
            for (int i = 1; i < measureCombs.size(); i++)
            {
                if (!comb.x.name.equalsIgnoreCase(((MeasureCombination)measureCombs.get(i)).x.name) ||
                    !comb.y.name.equalsIgnoreCase(((MeasureCombination)measureCombs.get(i)).y.name) ||
                    !comb.z.name.equalsIgnoreCase(((MeasureCombination)measureCombs.get(i)).z.name))
                {
                    m_bCombinationsUnique = true;
                    break;
                }
            }
        }
        return measureCombs;
    }

    /**
     * Allocates the grids, labels and slice maps and fills them; the combination list decides the
     * row count and order.
     */
    private void _createDataGridAndLabels(List measureCombs) throws BISvsException
    {

        int nStartSlice = 0;
        // Without a column edge there is one value column, so the grid is three columns wide.
        int nExtSlice = 1;

        if (mdl.hasEdge(EdgeType.COLUMN_EDGE))
        {
            nStartSlice = 0;
            nExtSlice = mdl.getEdgeExtent(EdgeType.COLUMN_EDGE);
        }

        // Example: 2 combinations and a column extent of 4 give a 2 by 12 grid.
        this.m_xyDataGrid = new Double[measureCombs.size()][nExtSlice * 3];
        this.m_xyFormattedDataGrid = new String[measureCombs.size()][nExtSlice * 3];
        this.m_columnLabels = fetchGroupLabels();
        this.m_rowLabels = new Label[measureCombs.size()];
        this.m_cf_rowLabels = new Label[measureCombs.size()];
        this.m_measureCombs = new MeasureCombination[measureCombs.size()];
        int nRowIndex = 0;

        Iterator iterator = measureCombs.iterator();

        while (iterator.hasNext())
        {
            MeasureCombination str = (MeasureCombination)iterator.next();
            if (m_rowSliceMap == null)
                m_rowSliceMap = new HashMap();
            this.m_rowLabels[nRowIndex] = _getRowLabel(str, false);
            this.m_cf_rowLabels[nRowIndex] = _getRowLabel(str, true);
            // A grid row maps back to the Y measure's slice on the measure edge; the keys are row
            // numbers as strings.
            m_rowSliceMap.put(Integer.toString(nRowIndex), str.y.seriesIndex);
            this.m_measureCombs[nRowIndex] = str;
            nRowIndex++;
        }
        if (m_columnSliceMap == null)
            m_columnSliceMap = new HashMap();

        nRowIndex = 0;
        iterator = measureCombs.iterator();
        while (iterator.hasNext())
        {
            MeasureCombination measComb = (MeasureCombination)iterator.next();

            for (int nColumn = nStartSlice;
                 nColumn < nStartSlice + nExtSlice; nColumn++)
            {
                // Column slice c fills grid columns 3c, 3c+1 and 3c+2 with X, Y and Z; for c = 1
                // that is columns 3, 4 and 5, and each maps back to slice 1.
                this.m_xyDataGrid[nRowIndex][nColumn * 3] =
                        getValFromModel(measComb.x.seriesIndex, nColumn);
                this.m_xyFormattedDataGrid[nRowIndex][nColumn * 3] =
                        getFormattedValFromModel(measComb.x.seriesIndex,
                                                 nColumn);
                m_columnSliceMap.put(Integer.toString(nColumn * 3), nColumn);

                this.m_xyDataGrid[nRowIndex][nColumn * 3 + 1] =
                        getValFromModel(measComb.y.seriesIndex, nColumn);
                this.m_xyFormattedDataGrid[nRowIndex][nColumn * 3 + 1] =
                        getFormattedValFromModel(measComb.y.seriesIndex,
                                                 nColumn);
                m_columnSliceMap.put(Integer.toString(nColumn * 3 + 1),
                                   nColumn);

                this.m_xyDataGrid[nRowIndex][nColumn * 3 + 2] =
                        getValFromModel(measComb.z.seriesIndex, nColumn);
                this.m_xyFormattedDataGrid[nRowIndex][nColumn * 3 + 2] =
                        getFormattedValFromModel(measComb.z.seriesIndex,
                                                 nColumn);
                m_columnSliceMap.put(Integer.toString(nColumn * 3 + 2),
                                   nColumn);

            }
            ++nRowIndex;
        }
    }

    /**
     * Builds a label from the visible dimension layers of the Y measure's slice, then adds the
     * measure names in Y, X, Z order. Example: a region layer "East" with Profit, Sales and Units
     * gives "East" when combinations share names and bConCat is false, and "East, Profit, Sales,
     * Units" otherwise. Returns null when there is no measure edge.
     */
    private Label _getRowLabel(MeasureCombination str, boolean bConCat) throws BISvsException
    {
        StringBuilder sb = new StringBuilder();
        StringBuilder sbValue = new StringBuilder();
        int nMeasureEdge = getMeasureEdge();
        if (nMeasureEdge == -1)
        {
            return null;
        }

        EdgeType measureEdgeType = translateEdgeType(nMeasureEdge);
        int nMeasureLayer = getMeasureLayer(nMeasureEdge);

        //loop through the layers and display each layer entry in the label
        int nLayerCount = mdl.getLayerCount(measureEdgeType);
        for (int nLayer=0; nLayer<nLayerCount; nLayer++)
        {
            if ((nLayer != nMeasureLayer) && !isLayerHidden(measureEdgeType, nLayer))
            {
                // On the row edge, layers marked in notIncludeLayer are left out; on other edges
                // every visible layer is used.
                if ((measureEdgeType != EdgeType.ROW_EDGE) || !notIncludeLayer[nLayer])
                {
                    // A separator goes before each layer value that follows text already written.
                    if (nLayer > 0 && sb.length() > 0)
                    {
                        sb.append(", ");
                    }
                    if (nLayer > 0 && sbValue.length() > 0)
                    {
                        sbValue.append(", ");
                    }
                    sb.append((mdl.getValue(measureEdgeType, nLayer,
                                            str.y.seriesIndex,
                                            CellProperty.FORMATTED_VALUE)).toString());
                    // The raw label uses the value read without a cell property argument rather
                    // than the formatted one.
                    sbValue.append((mdl.getValue(measureEdgeType, nLayer,
                                            str.y.seriesIndex)));
                }
            }
        }

        if (sb.length() > 0)
        {
            // The formatted label shows the measure names only when they differ between rows or
            // the caller asks for them; if no layer text was written the names are always used so
            // the label is not empty.
            if (m_bCombinationsUnique || bConCat)
            {
                sb.append(", ");
                sb.append(str.y.name + ", " + str.x.name + ", " +
                          str.z.name);
            }
        }
        else
        {
            sb.append(str.y.name + ", " + str.x.name + ", " +
                      str.z.name);
        }
        
        // The raw label always ends with the three measure names, whatever m_bCombinationsUnique
        // and bConCat are.
        if (sbValue.length() > 0)
        {
            sbValue.append(", ");
            sbValue.append(str.y.name + ", " + str.x.name + ", " +
                      str.z.name);
        }
        else
        {
            sbValue.append(str.y.name + ", " + str.x.name + ", " +
                      str.z.name);
        }

        Label str2 = new Label();
        str2.formattedValue = (sb.toString());
        str2.rawValue = (sbValue.toString());
        return str2;

    }

    @Override
    protected int getNumAdjColumns()
    {
        // Each column slice spans three grid columns, one for each of X, Y and Z.
        return 3;
    }

    @Override
    protected void populateColumnLabelAtPos(Label[] columnLabels,
                                            Label colLabel,
                                            int nUniqueColumnIndex)
    {
        // All three grid columns of a slice show the same group label.
        columnLabels[nUniqueColumnIndex * 3 + 2] = colLabel;
        columnLabels[nUniqueColumnIndex * 3 + 1] = colLabel;
        columnLabels[nUniqueColumnIndex * 3 + 0] = colLabel;
    }

    /**
     * The column must be the X position of a slice (a multiple of three); the next two cells hold
     * Y and Z, so a column within two of the end of a row is out of range.
     */
    public String[] getFormattedValues(int row, int column)
    {
        String[] arr = new String[3];
        arr[0] = this.m_xyFormattedDataGrid[row][column];
        arr[1] = this.m_xyFormattedDataGrid[row][column + 1];
        arr[2] = this.m_xyFormattedDataGrid[row][column + 2];
        return arr;
    }

    /**
     * Requires the grid built by initDataGridAndLabels; the column index must be the X position,
     * and pairs come back in X, Y, Z order, each named after its measure.
     */
    public List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> getMeasureNameValuePairs(int nRowIndex,
                                                int nColumnIndex)
        throws BISvsException
    {
        List<BaseDVTCubeDataModelAdapter.ColumnNameValuePair> pairs =
            new ArrayList<BaseDVTCubeDataModelAdapter.ColumnNameValuePair>();
        MeasureCombination measureComb = this.m_measureCombs[nRowIndex];

        BaseDVTCubeDataModelAdapter.ColumnNameValuePair nvp_x =
            new BaseDVTCubeDataModelAdapter.ColumnNameValuePair();
        nvp_x.name = measureComb.x.name;
        nvp_x.value = this.m_xyFormattedDataGrid[nRowIndex][nColumnIndex];
        pairs.add(nvp_x);
        BaseDVTCubeDataModelAdapter.ColumnNameValuePair nvp_y =
            new BaseDVTCubeDataModelAdapter.ColumnNameValuePair();
        nvp_y.name = measureComb.y.name;
        nvp_y.value =
                this.m_xyFormattedDataGrid[nRowIndex][nColumnIndex + 1];
        pairs.add(nvp_y);
        BaseDVTCubeDataModelAdapter.ColumnNameValuePair nvp_z =
            new BaseDVTCubeDataModelAdapter.ColumnNameValuePair();
        nvp_z.name = measureComb.z.name;
        nvp_z.value =
                this.m_xyFormattedDataGrid[nRowIndex][nColumnIndex + 2];
        pairs.add(nvp_z);

        return pairs;

    }

    /**
     * One X, one Y and one Z measure that share a parent name; each becomes a grid row.
     */
    private class MeasureCombination
    {
        private MeasureMetadata x;
        private MeasureMetadata y;
        private MeasureMetadata z;

        public MeasureCombination()
        {
            super();
        }

        public String toString()
        {
            String result = "\nMeasure on x : " + x + "\nMeasure on y : " + y + "\nMeasure on z : " + z;
            return result;
        }

    }
}
