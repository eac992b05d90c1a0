/*
 * Turns a cube data model into the bar grid that a waterfall chart draws. Each column-edge slice
 * becomes a bar, and its base and delta feed a running balance; extra subtotal and end-total bars
 * are added for running-sum measures or categories. populateWaterfallData must run before anything
 * else is read. It loads selections and format, fills the label maps, counts the extra bars, and
 * builds a two-row partial grid with formatted strings and a chart-column-to-cube-slice map. It
 * then picks the legend entries and spreads each bar's size into the matching series row of a full
 * grid. The overridden data-access methods answer from these grids, not from the cube, and setMode
 * must be called before populating because the mode decides how cell values are read.
 */
package oracle.bi.nanserver.svs.datamodel.dvt;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.CubeDataModelBuilder;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay;
import oracle.bi.nanserver.svs.metadata.chart.ChartFormatSpec;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections;
import oracle.bi.nanserver.svs.metadata.chart.ChartViewDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.composer.WaterfallChartComposer;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.util.ChartUtils;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Holds per-chart state that populateWaterfallData rebuilds on each call; the public colsInGrid
 * and rowsInGrid have meaning only after that call has finished.
 */
public class DVTWaterfallChartCubeDataModelAdapter extends DVTCubeDataModelAdapter
{


    /**
     * Chart column indexes of every inserted subtotal and end-total bar; isRunningSum,
     * getMappedColumnSlice and the full-grid layout all read this list.
     */
    private ArrayList<Integer> m_runningSumIndexes;
    /**
     * Column ids of measures whose selection sets runningSum; they are compared against the
     * KEY_VALUE of measure-layer items.
     */
    private ArrayList<String> m_runningSumMeasureColumnIds;
    /**
     * Column ids of categories whose selection sets runningSum; they are compared against each
     * non-measure layer's LAYER_ID.
     */
    private ArrayList<String> m_runningSumCategoryIds;
    private ChartViewDefn m_viewDefn;
    private ChartSelections m_selections = null;
    /**
     * Taken from the selections; the bar-counting and running-sum methods iterate this list and
     * the categories list without null checks.
     */
    private List<ChartSelections.MeasureColumn> m_measureCols;
    private List<ChartSelections.Category> m_categories;
    /**
     * One label per chart column: the joined formatted layer values for data bars, or the subtotal
     * or total caption for inserted bars.
     */
    private String[] m_columnLabels;
    /**
     * Number of chart columns, which is the cube column extent plus inserted running-sum bars,
     * plus one when no category running sum is selected.
     */
    public int colsInGrid;
    /**
     * Set in _populateFullDataGrid to the legend entry count plus the row-edge extent, so row 0 is
     * free for bar bases.
     */
    public int rowsInGrid;
    /**
     * Row 0 holds each bar's base and row 1 its signed delta, one column per chart bar, inserted
     * bars included.
     */
    private Double m_partialDataGrid[][];
    /**
     * Row 0 holds each bar's lower end, and each other row holds one legend series; a cell is
     * non-null only in the series row that draws that bar.
     */
    private Double m_fullDataGrid[][];
    /**
     * Row 0 holds the cube's formatted running balance and row 1 its formatted value; inserted
     * bars copy these from the column before them.
     */
    private String m_formattedDataGrid[][];
    /**
     * For each chart column, the index of the cube column slice it came from; inserted bars repeat
     * the slice of the bar they follow.
     */
    private Integer[] m_mappedColumnSlice;
    private ChartFormatSpec.TotalLabels m_totalLabels;
    /**
     * Caption map keyed "total" and "subtotal"; it starts from the message strings and is then
     * overridden by any configured total labels.
     */
    private HashMap<String,String> m_balanceLabels = null;
    /**
     * Legend wording keyed "first", "increase", "decrease", "total" and "subtotal", filled from
     * the message array passed to populateWaterfallData.
     */
    private HashMap<String,String> m_waterfallStrings = null;
    /**
     * When true, colsInGrid does not get the extra column that is added for the measure-only case.
     */
    private boolean isCategoryRunningSum = false;
    /**
     * Set while counting measure running sums; when true, no end-total bar is written and
     * getFormattedEdgeValue does not remap trailing slices.
     */
    private boolean m_bIsEndBarSuppressed = false;
    /**
     * Read from the waterfall format; when it is false, the first bar is flagged as a separate
     * legend category.
     */
    private boolean m_bIsUseIncDecColor = true;
    /**
     * 0 means cube cells hold running totals, from which deltas are derived; any other value means
     * cells hold deltas, optionally corrected by a running-balance default value.
     */
    private int m_mode = 1;
    /**
     * Indexed by LegendOrderMapping ordinal; each entry is the 1-based full-grid row of that
     * category in the custom format, or -1 when the category is absent.
     */
    private int m_customFormatLegendOrder[] = null;
    /**
     * Ordered legend entries; the entry at list index k draws full-grid row k + 1.
     */
    private ArrayList<LegendLabelColorPair> m_legendItemPairsArray;
    private int m_legendItemsSize;
    private ArrayList<String> m_legendSeriesMapping;

    /**
     * One legend entry; _addLegendItemForCustom replaces an entry with a new pair rather than
     * changing its label in place.
     */
    public static class LegendLabelColorPair{
        public String label;
        public Color color;
        LegendLabelColorPair(String label, Color color){
            this.label =label;
            this.color = color;
        }
        
        public String getLabel(){
            return label;
        }
        
        public Color getColor(){
            return color;
        }
        
        @Override
        public String toString()
        {
          StringBuilder sb = new StringBuilder();
          sb.append("\nLabel : ").append(label);
          sb.append("\nColor : ").append(color);
          return sb.toString();
        }
    }
    
    /**
     * The ordinals of these constants are the slots of m_customFormatLegendOrder, so their order
     * must match the array's meaning.
     */
    private static enum LegendOrderMapping{
        
        FIRST,
        INCREASE,
        DECREASE,
        TOTAL;
    };
    
    /**
     * The adapter holds no chart data until populateWaterfallData is called.
     */
    public DVTWaterfallChartCubeDataModelAdapter(CubeDataModel cdmToUse)
    {
        super(cdmToUse);
    }

    /**
     * populateWaterfallData function has been used for doing preprocessing
     * for the waterfall chart.
     * Then, when actual values are asked, we will return the preprocessed data.
     *
     * @param msgStrings labels for first, increase, decrease, total and subtotal
     * @param m_viewDefn the chart view definition
     */
    public void populateWaterfallData(String[] msgStrings, ChartViewDefn m_viewDefn)
    {
        // The parameter has the same name as the field, so the explicit this prefix is what stores
        // it.
        this.m_viewDefn = m_viewDefn;
        
        // If the view definition is null, the selection lists stay unset, and the later counting
        // steps that iterate them cannot run.
        if(!ChartUtils.isNull(this.m_viewDefn) ){
            m_selections = this.m_viewDefn.getSelections();
            if(!ChartUtils.isNull(m_selections))
            {
                m_measureCols = m_selections.getMeasureColumns();
                m_categories = m_selections.getCategories();
            }  
            if(!ChartUtils.isNull(this.m_viewDefn.getChartDisplay())){
                if(!ChartUtils.isNull(this.m_viewDefn.getChartDisplay().getWaterfallFormat()) && !ChartUtils.isNull(this.m_viewDefn.getChartDisplay().getWaterfallFormat())){
                    // Only this flag is taken from the waterfall format here; the format string
                    // itself is read again when building the legend and the full grid.
                    m_bIsUseIncDecColor = this.m_viewDefn.getChartDisplay().getWaterfallFormat().useIncDecColor;
                }
            }
        }
        
        // This must come first because it creates m_balanceLabels, which _populateTotalLabels then
        // writes into.
        _populatedMsgStrings(msgStrings);
        
        _populateTotalLabels();
        
        // It sets the running-sum id lists and isCategoryRunningSum, which the column count and
        // grid building below depend on.
        _populateRunningSumColumns();
        
        // Counting columns also sets m_bIsEndBarSuppressed, which _populateGridValues reads when
        // it decides whether to write the end bar.
        _populateNumOfCols();
        
        // This runs last because it sizes every grid by colsInGrid and consults the running-sum id
        // lists.
        _populateGridValues();
    }

    public int getMode()
    {
        return m_mode;
    }

    /**
     * The new mode takes effect only at the next populateWaterfallData, because the grids are
     * computed once there.
     */
    public void setMode (int mode)
    {
        m_mode = mode;
    }

    @Override
    public int getMappedRowSliceForXML(int slice)
    {
        return getMappedRowSlice(slice);
    }

    @Override
    public int getMappedColumnSliceForXML(int slice)
    {
        return  getMappedColumnSlice(slice);
    }

    /**
     * Negative indexes pass through unchanged, and every other row maps to cube row 0.
     */
    @Override
    public int getMappedRowSlice(int slice)
    {
        if(slice< 0)
            return slice;
        // Waterfall chart has one Column and for making it one row.
        return 0;
    }

    /*
     * This method converts col index as per dvt to index as per cdm.
     * added condition for running balance columns(returns -1 for running balance columns)
     * as the underlying CDM will not have different slices for different bars of running balance.
     * But, in DVT, we will have running balance column after every last member of the level for level-grouping and
     * after every category (intersection of levels) for category-grouping.This is a hack for making inter-op work between
     *  running balance and level/category grouping.
     */
    @Override
    public int getMappedColumnSlice(int col)
    {
        // Negative columns pass through unchanged.
        if(col< 0)
            return col;
        
        // Columns past the map are returned as they are rather than rejected.
        if(col>= m_mappedColumnSlice.length)
            return col;
        
        if(isRunningSum(col)){
            return -1;  
        }
        // Example: if slices 0, 1 and 2 become chart columns 0, 1, 3, with a subtotal at column 2,
        // the map is [0,1,1,2,...]; column 3 then returns 2 and column 2 returns -1.
        return m_mappedColumnSlice[col];
    }

    /*
     * This method converts col index as per cdm to index as per dvt.
     * Returns the first dvt column mapped to the given cdm slice, or 0 if none is.
     */
    public int getReverseMappedColumnSlice(int rawColumn){
        
        int mappedColumn = 0;
        // Inserted bars repeat the slice of the bar they follow, so the first match found is the
        // data bar itself.
        for(int i=0;i < m_mappedColumnSlice.length;i++){
            if(m_mappedColumnSlice[i] == rawColumn ){
                mappedColumn = i;
                break;
            }
        }
        return mappedColumn;
    }

    public boolean isRunningSum(int Col){
        // The list is null before the first populate, so every column counts as non-running-sum
        // until then.
        if(!ChartUtils.isNull(m_runningSumIndexes)){
            if(m_runningSumIndexes.contains(Col))
                return true;
        }
        return false;
        
    }
    
    /**
     * Replaces the default total and subtotal captions with caption text from the format's total
     * labels, where they are configured; it needs m_balanceLabels to exist already.
     */
    private void _populateTotalLabels(){
        if(!ChartUtils.isNull(m_viewDefn) && !ChartUtils.isNull(m_viewDefn.getFormat())){
            m_totalLabels = m_viewDefn.getFormat().getTotalLabels();
            if(!ChartUtils.isNull(m_totalLabels.getTotalLabels())){
            
                if(!ChartUtils.isNull(m_totalLabels.getTotalLabels().get("total"))){
                    m_balanceLabels.put("total", m_totalLabels.getTotalLabels().get("total").getCaption().getText());
                }
                if(!ChartUtils.isNull(m_totalLabels.getTotalLabels().get("subtotal"))){
                    m_balanceLabels.put("subtotal", m_totalLabels.getTotalLabels().get("subtotal").getCaption().getText());
                }
            }
        }
    }
    
    /*
     * This method populates the running Sum columns for Level Grouping and Category Grouping 
     */
    private  void _populateRunningSumColumns(){
        EdgeType slicingEt = EdgeType.COLUMN_EDGE;
        int edge_slicing  = translateEdgeTypeToEdge(slicingEt);

       // Measure layer on the column edge; it is compared against each layer index to split
       // category handling from measure handling.
       int measureLayerIndex = getMeasureLayer(edge_slicing);
        int nslicingLayerCount = mdl.getLayerCount(slicingEt);
        
        // Each non-measure layer with a layer id rebuilds the category id list from all selected
        // categories, and the measure layer rebuilds the measure id list; the category list stays
        // null when no such layer exists.
        for (int i = 0; i < nslicingLayerCount; i++)
        {
            // not the measure layer
            if (i != measureLayerIndex )
            {   
                Object oVal = ((CubeDataModelBuilder)mdl).getEdge(slicingEt).getLayer(i).getPropValue(Layer.LayerProperty.LAYER_ID);
                if(!ChartUtils.isNull(oVal))
                {
                    
                    m_runningSumCategoryIds = new ArrayList<String>();
                    for(ChartSelections.Category category: m_categories){
                        if(category.runningSum){//Level Grouping
                            m_runningSumCategoryIds.add(category.getColumnId());
                        }
                    }
                }
            }
            else
            {  
                m_runningSumMeasureColumnIds = new ArrayList<String>();
                for(ChartSelections.MeasureColumn measureCol:m_measureCols){
                    if(measureCol.runningSum){//Category Grouping
                        m_runningSumMeasureColumnIds.add(measureCol.getColumnId());
                    }
                }
            }
        }
        
        // A non-empty category id list marks category grouping, which changes the column count.
        if(!ChartUtils.isNull(m_runningSumCategoryIds) && m_runningSumCategoryIds.size()>0){
            isCategoryRunningSum = true;
        }
    }
    

    private void _populateNumOfCols(){
        // Example: three column items, one running-sum measure on layer 0 and no category running
        // sum give 1 + 3 = 4, and the line below raises this to 5.
        colsInGrid = _getTotalRunningSums()+mdl.getEdgeExtent(EdgeType.COLUMN_EDGE);
        if(!isCategoryRunningSum)
            colsInGrid++;
    }
    
    private void _populatedMsgStrings(String[] msgStrings){
        m_waterfallStrings = new HashMap<String, String>();
        // msgStrings needs at least five entries, in the order first, increase, decrease, total,
        // subtotal; a shorter array throws ArrayIndexOutOfBoundsException.
        m_waterfallStrings.put("first", msgStrings[0]);
        m_waterfallStrings.put("increase", msgStrings[1]);
        m_waterfallStrings.put("decrease", msgStrings[2]);
        m_waterfallStrings.put("total", msgStrings[3]);
        m_waterfallStrings.put("subtotal", msgStrings[4]);
        
        // Resetting here means that each populate call starts again from the default captions
        // before configured labels override them.
        this.m_totalLabels = null;
        m_balanceLabels = new HashMap<String, String>();
        m_balanceLabels.put("total", msgStrings[3]);
        m_balanceLabels.put("subtotal", msgStrings[4]);
    }

    
    // Returns the value for the given row/col from the CDM.
    private Double _getDeltaValFromCubeModel(int row, int col) 
    {
        // The cell must be a Number when present; a null cell gives null, and callers turn that
        // into 0.
        Double _values = null;
        
        Object cellValue = mdl.getValue(EdgeType.DATA_EDGE,row,col);

        _values = cellValue != null ? new Double(((Number)cellValue).doubleValue()) : null;
 
        return _values;
    }
    
    /**
     * Reads the cube's running-balance default value for the cell; null means none was supplied,
     * and mode 1 then keeps accumulating deltas.
     */
    private Double _getAbsoluteValFromCubeModel(int row, int col){
        Double _values = null;
        
        Object cellValue = mdl.getValue(EdgeType.DATA_EDGE,row,col,CellProperty.RUNNINGBAL_DEFAULT_VALUE);
        _values = cellValue != null ? new Double(((Number)cellValue).doubleValue()) : null;
        
        return _values;
    }
    

    /*
     * This populates data in partial data grid (delta and absolute values)
     */
    private void _populateGridValues(){
        
        // Always two rows: the base of each bar and its delta.
        int rowsInGrid =2;
        // The local rowsInGrid declared just above hides the field, so these two-row grids leave
        // the public rowsInGrid for the full grid.
        m_partialDataGrid = new Double[rowsInGrid][colsInGrid];
        m_formattedDataGrid = new String[rowsInGrid][colsInGrid];
        m_mappedColumnSlice = new Integer[colsInGrid];
        m_columnLabels = new String[colsInGrid];
        m_runningSumIndexes = new ArrayList<Integer>();
        
        // The first bar gets its own legend category only when increase/decrease colouring is
        // turned off.
        boolean isFirstBar = !m_bIsUseIncDecColor;
        boolean isPositiveDelta = false;
        boolean isNegativeDelta = false;
        boolean isRunningSum = false;
        
        int dvtColIndex=0;
        int dvtSliceIndex=0;
        
        int rowIndex = 0;

        EdgeType slicingEt = EdgeType.COLUMN_EDGE;
        // The running balance carries from one cube slice to the next and supplies both the base
        // of the next bar and the height of total bars.
        Double runningBalAbsolute = 0d;
        
        
        // delta from cube model
        Double deltaValue;
        Double runningBalDefaultValue;
        // Without a column edge, nothing is filled, and neither the legend nor the full grid is
        // built.
        if (mdl.hasEdge(slicingEt))
        {
            int nslicingItemCount = mdl.getEdgeExtent(slicingEt);
            int nslicingLayerCount = mdl.getLayerCount(slicingEt);

            for (int i = 0; i < nslicingItemCount; i++)
            {
                // The first bar rises from 0; its delta is the cell value, with null treated as 0,
                // and that delta also starts the balance.
                if(i == 0){//first bar;
                    m_partialDataGrid[0][dvtColIndex] = 0d;
                    deltaValue = _getDeltaValFromCubeModel(rowIndex, i);
                    deltaValue = ChartUtils.isNull(deltaValue)?0d:deltaValue;
                    m_partialDataGrid[1][dvtColIndex] = deltaValue;
                    
                    runningBalAbsolute = m_partialDataGrid[1][dvtColIndex];
                    
                }else{
                    // Every later bar starts at the balance left by the bar before it.
                    m_partialDataGrid[0][dvtColIndex] = runningBalAbsolute;
                    
                    // Mode 0 example: with a previous balance of 10 and a cell of 7, the base is
                    // 10 and the delta is 7 - 10 = -3; a null cell keeps the balance, so the delta
                    // is 0.
                    if(m_mode == 0){
                        
                        Object cellVal = mdl.getValue(EdgeType.DATA_EDGE,rowIndex,i);
                        if(!ChartUtils.isNull(cellVal)){
                            runningBalAbsolute = new Double(cellVal.toString());
                        }
                        m_partialDataGrid[1][dvtColIndex]= runningBalAbsolute-m_partialDataGrid[0][dvtColIndex];
                        
                    }else{
                        // Mode 1 example: deltas of 10, -3 and 5 give bases 0, 10 and 7 and a
                        // balance of 12, unless the cube supplies a running-balance default value.
                        deltaValue = _getDeltaValFromCubeModel(rowIndex, i);
                        deltaValue = ChartUtils.isNull(deltaValue)?0d:deltaValue;
                        m_partialDataGrid[1][dvtColIndex]  = deltaValue;
                        
                        runningBalDefaultValue = _getAbsoluteValFromCubeModel(rowIndex, i);
                        if(ChartUtils.isNull(runningBalDefaultValue)){
                            runningBalAbsolute += deltaValue;
                        }else{
                            // A cube-supplied running balance replaces the accumulated total, so
                            // later bases follow the cube rather than the summed deltas.
                            runningBalAbsolute = runningBalDefaultValue;
                        }
                    }
                }
                
                // These flags record which kinds of delta occur, and they decide the legend
                // entries and series rows; a zero delta sets neither flag.
                if (isPositiveDelta && isNegativeDelta){
                    //do nothing
                }else{
                    if(m_partialDataGrid[1][dvtColIndex] > 0){//increase
                        if(!isRunningSum(dvtColIndex))
                            isPositiveDelta = true;
                    }else if(m_partialDataGrid[1][dvtColIndex] < 0){//decrease
                        if(!isRunningSum(dvtColIndex))
                            isNegativeDelta = true;
                    }
                }
                //This is used for Axis Labels
                Object cellValue = mdl.getValue(EdgeType.DATA_EDGE,rowIndex,i,CellProperty.RUNNINGBAL_FORMATTED_VALUE);
                // The formatted running balance goes to row 0, with an empty string when the cube
                // has none.
                if(!ChartUtils.isNull(cellValue)){
                    m_formattedDataGrid[0][dvtColIndex] = cellValue.toString();
                }else{
                    m_formattedDataGrid[0][dvtColIndex] = "";
                }
                // The formatted cell value goes to row 1, and the delta labels later read it from
                // there.
                cellValue = mdl.getValue(EdgeType.DATA_EDGE,rowIndex,i,CellProperty.FORMATTED_VALUE);
                if(!ChartUtils.isNull(cellValue)){
                    m_formattedDataGrid[1][dvtColIndex] = cellValue.toString();
                }else{
                    m_formattedDataGrid[1][dvtColIndex] = "";
                }
                //keep the index of the cdm slice
                m_mappedColumnSlice[dvtColIndex] = dvtSliceIndex;

                // Example: with visible layers "East" and "2020" and a measure layer holding one
                // measure, the label is "East, 2020".
                String runningSumLabel=null;
                StringBuilder labelBuilder = new StringBuilder();
                //column headers are more complicated in the category running sum case because of the possibility
                //of having multiple levels in the column axis.  Our label needs to fold in the other layers as well
                for(int iLayerIndex=0;iLayerIndex < nslicingLayerCount ;iLayerIndex++){
                    // Hidden layers add nothing to the label.
                    if(isLayerHidden(slicingEt, iLayerIndex)) {
                        continue;
                    }
                    // Each visible layer must have a formatted value for this item, because
                    // toString is called on it directly.
                    String layerLabel = mdl.getValue(EdgeType.COLUMN_EDGE, iLayerIndex, i, CellProperty.FORMATTED_VALUE).toString();
                    mdl.getValue(EdgeType.COLUMN_EDGE, iLayerIndex, i);
                    if(iLayerIndex != 0){
                        boolean isMeasureLayer = mdl.isMeasureListLayer(EdgeType.COLUMN_EDGE, iLayerIndex);
                        // a single measure is left out of the label
                        if(isMeasureLayer && (mdl.getMeasureList(EdgeType.COLUMN_EDGE, iLayerIndex).size() == 1))
                        {
                            continue;
                        }
                        // Layers after the first are joined with a comma and a space.
                        labelBuilder.append(", ");
                    }
                    labelBuilder.append(layerLabel);
                }
                runningSumLabel = labelBuilder.toString();
                m_columnLabels[dvtColIndex] = runningSumLabel;
                
                //Index for DVT
                dvtColIndex++;
                
                // Each layer that calls for it inserts its own running-sum bar after this data
                // bar, so a single slice can be followed by more than one bar.
                for(int iLayerIndex=0;iLayerIndex < nslicingLayerCount;iLayerIndex++){
                    Object oVal=null;
                    // ITEM_IS_MEASURE is unboxed directly, so the cube must supply it for every
                    // layer and item.
                    boolean isMeasureLayer = (Boolean)mdl.getValue(slicingEt, iLayerIndex, i, CellProperty.ITEM_IS_MEASURE);
                    
                    boolean isRS=false;
                    boolean bCategoryRunningSum = false;
                    if (isMeasureLayer)
                    {   
                        // On the measure layer, a bar is inserted after each slice whose measure
                        // key is among the running-sum measure ids.
                        oVal = mdl.getValue(slicingEt, iLayerIndex, i, CellProperty.KEY_VALUE);
                        if(!ChartUtils.isNull(oVal) && !ChartUtils.isNull(m_runningSumMeasureColumnIds)){
                            if(m_runningSumMeasureColumnIds.contains(oVal.toString()))
                                isRS = true;
                        }
                    }else{
                        // On a category layer, the layer id is checked against the running-sum
                        // category ids.
                        oVal = ((CubeDataModelBuilder)mdl).getEdge(slicingEt).getLayer(iLayerIndex).getPropValue(Layer.LayerProperty.LAYER_ID);
                        if(!ChartUtils.isNull(oVal) && !ChartUtils.isNull(m_runningSumCategoryIds)){
                            if(m_runningSumCategoryIds.contains(oVal.toString()))
                                bCategoryRunningSum = true;
                        }
                        // subtotal bar after the last member of the level, except at the very end
                        isRS = bCategoryRunningSum
                                && (mdl.getItemStartSlice(slicingEt,iLayerIndex,i)+
                                        mdl.getItemExtent(slicingEt,iLayerIndex,i)-1 == i)
                                && (i != nslicingItemCount-1);
                    }
                    // Example: if "East" spans slices 0 to 2 of a running-sum layer, then at i = 2
                    // the value 0 + 3 - 1 equals 2, so a subtotal follows; no subtotal follows the
                    // last slice, where the end bar takes over.
                    if(isRS){
                        // Running-sum bars rise from 0 with a height equal to the balance so far.
                        m_partialDataGrid[0][dvtColIndex] = 0d;
                        
                        m_partialDataGrid[1][dvtColIndex] = runningBalAbsolute;
                        
                        // Formatted strings are copied from the previous chart column, which is
                        // the data bar or an earlier inserted bar.
                        m_formattedDataGrid[0][dvtColIndex] =m_formattedDataGrid[0][dvtColIndex-1];
                        m_formattedDataGrid[1][dvtColIndex] =m_formattedDataGrid[1][dvtColIndex-1];
                        // The bar keeps the cube slice of the bar it follows, though
                        // getMappedColumnSlice reports -1 for it.
                        m_mappedColumnSlice[dvtColIndex] = dvtSliceIndex;
                        //Running Sum Label for Total and SubTotal
                        if(!ChartUtils.isNull(getTotalLabel("subtotal")))
                            m_columnLabels[dvtColIndex] = getTotalLabel("subtotal");
                        m_runningSumIndexes.add(dvtColIndex);
                        dvtColIndex++;
                    }
                    
                }
                
                // The cube slice index moves once per cube item, however many bars were inserted.
                dvtSliceIndex++;
            }
            // End-total bar: with deltas of 10, -3 and 5, it rises from 0 to 12.
            if(!m_bIsEndBarSuppressed){
                m_partialDataGrid[0][dvtColIndex] = 0d;
                m_partialDataGrid[1][dvtColIndex] =runningBalAbsolute;
                m_formattedDataGrid[0][dvtColIndex] =m_formattedDataGrid[0][dvtColIndex-1];
                m_formattedDataGrid[1][dvtColIndex] =m_formattedDataGrid[0][dvtColIndex-1];
                // The end bar maps to the last cube slice.
                m_mappedColumnSlice[dvtColIndex] = dvtSliceIndex-1;
                m_runningSumIndexes.add(dvtColIndex);
                if(!ChartUtils.isNull(getTotalLabel("total")))
                    m_columnLabels[dvtColIndex] = getTotalLabel("total");
            }
            if(m_runningSumIndexes.size()>0){
                isRunningSum = true;
            }
           
            // The legend is built before the full grid because the grid's row count comes from the
            // legend size, and the custom layout reads m_customFormatLegendOrder.
            _populateLegendItemProperties(isFirstBar, isPositiveDelta, isNegativeDelta, isRunningSum);

            _populateFullDataGrid(isFirstBar, isPositiveDelta, isNegativeDelta, isRunningSum);
        }
    }
    
    /*
     * This method's sole purpose is to reduce the duplicate code in _populateLegendItemProperties method
     */
    private void _populateLegendItemPropForSingleColor(){        
        // Single colour uses one entry whose label joins the increase, decrease and total wording.
        m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("increase")+", "+m_waterfallStrings.get("decrease")+", "
                +this.m_balanceLabels.get("total"),WaterfallChartComposer.BLUE_DEFAULT));
        
    }
    /*
     * This method's sole purpose is to reduce the duplicate code in _populateLegendItemProperties method
     */
    private void _populateLegendItemPropForDualColor(boolean isFirstBar, boolean isPositiveDelta, boolean isNegativeDelta, boolean isRunningSum){
        
        //2nd Bar key
        if(isPositiveDelta||isNegativeDelta){
            
            // Dual colour gives increases and decreases one shared entry, and the first bar and
            // totals a second one.
            if(isPositiveDelta&&isNegativeDelta){//blue
                m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("increase")+", "
                                                                +m_waterfallStrings.get("decrease"),WaterfallChartComposer.BLUE_DUAL_COLOR));
            }else if(isPositiveDelta){
                m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("increase"), WaterfallChartComposer.BLUE_DUAL_COLOR));
            }else if(isNegativeDelta){ 
                m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("decrease"), WaterfallChartComposer.BLUE_DUAL_COLOR));
            }
        }
        //3rd Bar Key
        if(isFirstBar||isRunningSum){
            
            // The first-bar and total wording share the default-blue entry when both occur.
            if(isFirstBar&&isRunningSum){
                m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("first")+", "
                                                                +this.m_balanceLabels.get("total"),WaterfallChartComposer.BLUE_DEFAULT));
            }else if(isFirstBar){
                m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("first"),WaterfallChartComposer.BLUE_DEFAULT));
            }else if(isRunningSum){
                m_legendItemPairsArray.add(new LegendLabelColorPair(this.m_balanceLabels.get("total"),WaterfallChartComposer.BLUE_DEFAULT));
            }
            
        }
        
    }
    
    /*
     * This method's sole purpose is to reduce the duplicate code in _populateLegendItemProperties method
     */
    private void _populateLegendItemPropForThreeColor(boolean isPosDelta,
                                                      boolean isNegDelta,
                                                      boolean isRunningsum){

        //1st Bar
        if(isPosDelta)
            m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("increase"), WaterfallChartComposer.GREEN));

        //2nd Bar
        if(isNegDelta)
            m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("decrease"), WaterfallChartComposer.RED));

        //3rd Bar
        if(isRunningsum)
            m_legendItemPairsArray.add(new LegendLabelColorPair(this.m_balanceLabels.get("total"),WaterfallChartComposer.BLUE_DEFAULT));

    }
    
    /*
     * This method's sole purpose is to reduce the duplicate code in _populateLegendItemProperties method
     */
    private void _populateLegendItemPropForFourColor(boolean isFirstBar, boolean isPositiveDelta, boolean isNegativeDelta, boolean isRunningSum){
        
        
        //1st bar
        if(isPositiveDelta)    
            m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("increase")
                                                                ,WaterfallChartComposer.GREEN));
        //2nd Bar
        if(isNegativeDelta)
        {   
            // Decreases take the second entry only when increases exist; otherwise this is the
            // first entry.
            m_legendItemPairsArray.add(new LegendLabelColorPair(m_waterfallStrings.get("decrease"), WaterfallChartComposer.RED));
        }
        //3rd Bar
        //Blue is shared by the first bar and the total
        if(isFirstBar||isRunningSum){
            String s = null;
            // The first bar and totals share the blue entry, so when both occur, their wording is
            // joined into one label.
            if(isFirstBar&&isRunningSum)
            {
                s = m_waterfallStrings.get("first")+ ", "
                        + this.m_balanceLabels.get("total");
            }
            else
            {
                // At least one flag is true inside this branch, so the label is never null here.
                s = isFirstBar ? m_waterfallStrings.get("first"):(isRunningSum ? this.m_balanceLabels.get("total") : null);
            }
            m_legendItemPairsArray.add(new LegendLabelColorPair(s, WaterfallChartComposer.BLUE_DEFAULT));
        }

}
    
    /*
     * This method is used for adding legend item(label,color) pair for the Custom color format.
     */
    private int _addLegendItemForCustom(String label, Color color){

        // Example: if the first-bar colour equals the running colour, the total wording joins
        // entry 1 as "First, Total" and 1 is returned.
        int colorIndex = -1;
        // iterate through the color array to check if color is already added. if so, append another label
        //separated by a comma. Then return the index of the item.
        for(int i=0;i< m_legendItemPairsArray.size();i++){
            // Colours are compared by value, so two custom formats that decode to the same colour
            // share one legend entry.
            if(m_legendItemPairsArray.get(i).color.equals(color)){
                    String s = m_legendItemPairsArray.get(i).label+", "+label;
                    m_legendItemPairsArray.set(i,new LegendLabelColorPair(s,color));
                    // The returned index is one more than the list position because full-grid row
                    // 0 holds bar bases.
                    colorIndex = i+1;
                break;
            }

        }//if no match is found, add it in the Legend Item Array.
        if(colorIndex == -1){
            m_legendItemPairsArray.add(new LegendLabelColorPair(label, color));
            colorIndex = m_legendItemPairsArray.size();

        }        
        return colorIndex ;
    }
    
    /*
     * This method is used for populating legend item properties for Custom Format.
     * It gives order of labels and colors for the legend.
     */
    private void _populateLegendItemPropForCustomColor(boolean isFirstBar,boolean isPosDelta,
                                                        boolean isNegDelta,boolean isRunningsum,
                                                        ChartDisplay.WaterfallChartFormat waterfallFormat){
        Color color = null;
        //get color from the custom colors present in the custom colors chooser.
        color = Color.decode(waterfallFormat.getCustomBarFormats().get("inc").value);
        Color inc = color;  
        
        color = Color.decode(waterfallFormat.getCustomBarFormats().get("dec").value);
        Color dec = color; 
        
        color = Color.decode(waterfallFormat.getCustomBarFormats().get("running").value);
        Color running = color; 
        
        int legendOrderSize = LegendOrderMapping.values().length;
        // Every slot starts at -1 so that categories which never occur fail the greater-than-zero
        // tests in the full-grid layout.
        m_customFormatLegendOrder = new int[legendOrderSize];

        for(int i=0; i<m_customFormatLegendOrder.length; i++){
            m_customFormatLegendOrder[i]=-1;
        }
        
        // The order of the calls below fixes the legend order: first, increase, decrease, total.
        if(isFirstBar){
            color = Color.decode(waterfallFormat.getCustomBarFormats().get("first").value);
            m_customFormatLegendOrder[LegendOrderMapping.FIRST.ordinal()] = _addLegendItemForCustom(m_waterfallStrings.get("first"), color);
        }
        if(isPosDelta){
            m_customFormatLegendOrder[LegendOrderMapping.INCREASE.ordinal()] = _addLegendItemForCustom(m_waterfallStrings.get("increase"), inc);
        }                    
        if(isNegDelta){
            m_customFormatLegendOrder[LegendOrderMapping.DECREASE.ordinal()] = _addLegendItemForCustom(m_waterfallStrings.get("decrease"), dec);
        }
        if(isRunningsum){
            m_customFormatLegendOrder[LegendOrderMapping.TOTAL.ordinal()] = _addLegendItemForCustom(this.m_balanceLabels.get("total"), running);
        }
    }
    /*
     * This method prepares legend item properties present in legend items pair array. Each item contains (label,color) pair.
     */
    private void _populateLegendItemProperties( boolean isFirstBar,
                                                      boolean isPosDelta,
                                                      boolean isNegDelta, 
                                                      boolean isRunningsum){
        
        // The chart display must be present, because it is dereferenced without a check.
        ChartDisplay.WaterfallChartFormat waterfallFormat = m_viewDefn.getChartDisplay().getWaterfallFormat();
        
        String formatString = "";
        if(!ChartUtils.isNull(waterfallFormat))
        {
            formatString = waterfallFormat.getFormatValue();
        }
        
        m_legendItemPairsArray  =  new ArrayList<LegendLabelColorPair>();
        
        // An empty or missing format falls back to three colours; an unrecognised value leaves the
        // legend empty.
        if(formatString.equals("") || formatString.equals("incdecbal")){
            
            _populateLegendItemPropForThreeColor(isPosDelta, isNegDelta, isRunningsum);
            
        }else if(formatString.equals("firincdecbal")){
            
            _populateLegendItemPropForFourColor(isFirstBar, isPosDelta, isNegDelta, isRunningsum);
            
        }else if(formatString.equals("singlecolor")){
            
            _populateLegendItemPropForSingleColor();
            
        }else if(formatString.equals("dualcolor")){
            
            _populateLegendItemPropForDualColor(isFirstBar, isPosDelta, isNegDelta, isRunningsum);
            
        }else if(formatString.equals("custom")){    
            
            _populateLegendItemPropForCustomColor(isFirstBar, isPosDelta, isNegDelta, isRunningsum, waterfallFormat);
        }
    }
    
    /*
     * This method populates final data and legend series details which
     * are actually used for rendering.
     * 
     */
    
    private void _populateFullDataGrid( boolean isFirstBar,
                                        boolean isPosDelta,
                                        boolean isNegDelta,
                                        boolean isRunningsum ){
        
        ChartDisplay.WaterfallChartFormat waterfallFormat = m_viewDefn.getChartDisplay().getWaterfallFormat();
        
        String formatString = "";
        if(!ChartUtils.isNull(waterfallFormat))
        {
            formatString = waterfallFormat.getFormatValue();
        }
        
        m_legendItemsSize = m_legendItemPairsArray.size();
        // Example: three legend entries and a row-edge extent of 1 give 4 rows; row 0 holds bar
        // bases and rows 1 to 3 hold the series.
        rowsInGrid =  (m_legendItemsSize+mdl.getEdgeExtent(EdgeType.ROW_EDGE)); 
        m_fullDataGrid = new Double[rowsInGrid][colsInGrid];
        
        //Clear the grid
        for(int i=0;i<colsInGrid;i++){
            for(int j=0;j<rowsInGrid;j++){
                m_fullDataGrid[j][i] = null; 
            }
        } 

        
        for (int i=0;i<colsInGrid;i++){
            // For a falling bar, the lower end is the base plus the delta: a base of 10 with a
            // delta of -3 gives 7; rising bars keep their base.
            m_fullDataGrid[0][i] = (m_partialDataGrid[1][i] <0d)? (m_partialDataGrid[0][i] +m_partialDataGrid[1][i]): m_partialDataGrid[0][i];
            
            if(formatString.equals("") || formatString.equals("incdecbal")){
                // Running-sum bars are placed in the last row, and the other bars are placed by
                // the sign of their delta.
                if(isRunningsum&&isRunningSum(i)){
                    m_fullDataGrid[rowsInGrid-1][i] = Math.abs(m_partialDataGrid[1][i]);
                }else{ //delta
                    if(isPosDelta){
                        // A zero delta counts as an increase because the test is greater than or
                        // equal to 0.
                        m_fullDataGrid[1][i] = (m_partialDataGrid[1][i]>=0d) ? m_partialDataGrid[1][i] : null;
                    }
                    if(isNegDelta){
                        // With no increases, decreases move up to row 1, matching a legend whose
                        // first entry is decrease.
                        if(isPosDelta)
                            m_fullDataGrid[2][i] = (m_partialDataGrid[1][i]<0d) ? Math.abs(m_partialDataGrid[1][i]) : null;
                        else
                            m_fullDataGrid[1][i] = (m_partialDataGrid[1][i]<0d) ? Math.abs(m_partialDataGrid[1][i]) : null;                    }
                }
            }else if(formatString.equals("firincdecbal")){
                // Like the default layout, except that the first bar also goes to the last row
                // when it is flagged.
                if((isRunningsum&&isRunningSum(i)) || (isFirstBar&&i==0)){
                    m_fullDataGrid[rowsInGrid-1][i] = Math.abs(m_partialDataGrid[1][i]);
                }else{
                    
                    if(isPosDelta){
                        m_fullDataGrid[1][i] = (m_partialDataGrid[1][i]>=0d) ? m_partialDataGrid[1][i] : null;
                    }
                    if(isNegDelta){
                        //If both neg,pos delta present
                        if(isPosDelta)
                            m_fullDataGrid[2][i] = (m_partialDataGrid[1][i]<0d) ? Math.abs(m_partialDataGrid[1][i]) : null;
                        else//If only neg delta present, it should be in second colored bar
                            m_fullDataGrid[1][i] = (m_partialDataGrid[1][i]<0d) ? Math.abs(m_partialDataGrid[1][i]) : null;
                    }
                }
            }else if(formatString.equals("singlecolor")){
                // Every bar, totals included, is drawn as a magnitude in row 1.
                m_fullDataGrid[1][i] = Math.abs(m_partialDataGrid[1][i]);
            }else if(formatString.equals("dualcolor")){
                // Totals and a flagged first bar go to the last row, and the other bars go to row
                // 1 as magnitudes.
                if((isRunningsum&&isRunningSum(i)) || (isFirstBar&&i==0)){
                    m_fullDataGrid[rowsInGrid-1][i] = Math.abs(m_partialDataGrid[1][i]);
                }else if((isPosDelta||isNegDelta) && !isRunningSum(i)){
                    m_fullDataGrid[1][i] = Math.abs(m_partialDataGrid[1][i]);
                }   
            }else if(formatString.equals("custom")){
                
                // Rows come from the order array; the first bar and totals are tested before the
                // sign, so they keep their category colour even when their delta is negative.
                if(m_customFormatLegendOrder[LegendOrderMapping.FIRST.ordinal()]>0 && i==0){
                    m_fullDataGrid[m_customFormatLegendOrder[LegendOrderMapping.FIRST.ordinal()]][i] = Math.abs(m_partialDataGrid[1][i]);
                }else if(m_customFormatLegendOrder[LegendOrderMapping.TOTAL.ordinal()]>0 && isRunningSum(i)){
                    m_fullDataGrid[m_customFormatLegendOrder[LegendOrderMapping.TOTAL.ordinal()]][i] = Math.abs(m_partialDataGrid[1][i]);
                }else if (m_customFormatLegendOrder[LegendOrderMapping.INCREASE.ordinal()]>0 && m_partialDataGrid[1][i]>=0d){
                    m_fullDataGrid[m_customFormatLegendOrder[LegendOrderMapping.INCREASE.ordinal()]][i] = m_partialDataGrid[1][i];
                }else if (m_customFormatLegendOrder[LegendOrderMapping.DECREASE.ordinal()]>0 && m_partialDataGrid[1][i]<0d){
                    m_fullDataGrid[m_customFormatLegendOrder[LegendOrderMapping.DECREASE.ordinal()]][i] = Math.abs(m_partialDataGrid[1][i]);
                }
            }
        }
    }
    
    private int _getTotalRunningSums(){
        
        // Extra bars from measure running sums and from category running sums are counted
        // separately and added together.
        int total =0;
        total += _getMeasureRunningSums();
        total += _getCategoryRunningSums();
        return total;
    }
    //returns the number of extra bars for measure running sums; a suppressed end bar reduces the count
    private int _getMeasureRunningSums(){

        int edge_slicing  = 0;
        edge_slicing = translateEdgeTypeToEdge(EdgeType.COLUMN_EDGE);
        
        // Example: if the measure layer is 1 and layer 0 has 3 items, each running-sum measure
        // adds 3 bars, one per outer item; on layer 0 it adds 1.
        int totalRSDG = 0, mesLayerIndex=-1;
        boolean endBarSuppressed = false;
        
        for(int i=0;i<m_measureCols.size();i++){
            //check if atleast one measure is running sum and then increase running sum count
            if(m_measureCols.get(i).runningSum){
                // The same layer index is found on every pass, since it depends only on the edge.
                mesLayerIndex = getMeasureLayer(edge_slicing);
                if(mesLayerIndex == 0)
                    totalRSDG++;
                else
                    totalRSDG += mdl.getItemCount(EdgeType.COLUMN_EDGE, mesLayerIndex-1);
            }
            // The first measure with a suppressed end bar takes one away from the count and turns
            // on suppression for the whole chart.
            if(m_measureCols.get(i).endBarSuppressed && !endBarSuppressed)
            {
                // Only the first measure with endBarSuppressed counts; it removes one bar and
                // turns off the end bar for the whole chart.
                endBarSuppressed = true;
                m_bIsEndBarSuppressed = endBarSuppressed;
                totalRSDG--;
            }
        }
        
        return totalRSDG;
    }

    //returns the total by category running sum
    private int _getCategoryRunningSums(){
        // Example: a running-sum category on a layer with 4 items adds 4 bars; a category whose
        // layer is not found adds none.
        int total = 0;
        for(int i=0;i<m_categories.size();i++){
            if(m_categories.get(i).runningSum){
                int layerIndex = _getCategoryLayer(m_categories.get(i).getColumnId());
                if(layerIndex!=-1){
                    total+= mdl.getItemCount(EdgeType.COLUMN_EDGE, layerIndex);
                }
            }
        }
        return total;
    }
    //get the index of the category from the CDM so we can determine its item count.
    private int _getCategoryLayer(String columnId){
        
        // Returns the first layer whose id, or whose measure key on measure layers, equals
        // columnId; it returns -1 when nothing matches or there is no column edge.
        EdgeType slicingEt = EdgeType.COLUMN_EDGE;
        
        if (mdl.hasEdge(slicingEt))
        {
            int nslicingItemCount = mdl.getEdgeExtent(slicingEt);
            int nslicingLayerCount = mdl.getLayerCount(slicingEt);
            for (int i = 0; i <nslicingItemCount; i++)
            {
                StringBuilder label = new StringBuilder("");
                for(int iLayerIndex=0;iLayerIndex < nslicingLayerCount;iLayerIndex++){
                    Object oVal =null;
                    boolean isMeasureLayer = (Boolean)mdl.getValue(slicingEt, iLayerIndex, i, CellProperty.ITEM_IS_MEASURE);
                    
                    if (isMeasureLayer)
                    {
                        Object oMeasure= mdl.getValue(slicingEt, iLayerIndex, i, CellProperty.KEY_VALUE);
                        oVal = oMeasure;
                    }else{
                        oVal = ((CubeDataModelBuilder)mdl).getEdge(slicingEt).getLayer(iLayerIndex).getPropValue(Layer.LayerProperty.LAYER_ID);
                    }

                    if(!ChartUtils.isNull(oVal)){
                        label.append(oVal);
                        String columnIdToCompare = label.toString();
                        if(String.valueOf(oVal).equals(columnId)){
                            return iLayerIndex;
                        }   
                    }
                }
            }
        }
       
        return -1;
    }
    
    /**
     * Accepts the keys "total" and "subtotal"; it returns null only before populateWaterfallData
     * has created the map.
     */
    public String getTotalLabel(String totalLabelType){
        
        if(!ChartUtils.isNull(m_balanceLabels)){
            return m_balanceLabels.get(totalLabelType).toString();
        }
        return null;
    }

    public Object getColumnLabel(int col) throws ColumnOutOfRangeException, NumberFormatException
    {
        String s =  null;
        
        try
        {
            // Columns outside 0 to colsInGrid - 1 give null instead of an exception.
            if (col >= 0 && col < colsInGrid)
            {   
                s = m_columnLabels[col];
                
            }
        }
        catch(IndexOutOfBoundsException ex)
        {   
            throw new ColumnOutOfRangeException("Invalid  col : "+col);
        }
        return s;
    }

    /*
     * This method returns the formatted delta value for the given slice and row.
     */
    public Object getCurrentColDeltaVal(int col,int row) throws ColumnOutOfRangeException , NumberFormatException{
        
        String s =  null;
        try
        {
            // Row 0 is never labelled; a series row gets the formatted delta only where that row
            // actually draws the column.
            if (col < colsInGrid && row > 0 && m_fullDataGrid[row][col] != null)
            {
                s = m_formattedDataGrid[1][col];
            }
        }
        catch(IndexOutOfBoundsException ex)
        {   
            throw new ColumnOutOfRangeException("Invalid col : "+col);
        }
        return s;
    }

    /*
     * This method returns the formatted absolute value for the given col and row.
     */
    public Object getCurrentColAbsoluteVal(int col,int row ) throws RowOutOfRangeException , ColumnOutOfRangeException, NumberFormatException{
        
        String s =  null;
        try
        {
            // Same rule as the delta label, but it returns the formatted running balance from row
            // 0 of the formatted grid.
            if (col < colsInGrid && row > 0 && m_fullDataGrid[row][col] != null)
            {
                s = m_formattedDataGrid[0][col];
            }
        }
        catch(IndexOutOfBoundsException ex)
        {   
            throw new ColumnOutOfRangeException("Invalid col : "+col);
        }
        
        return s;
        
    }
    
    @Override
    public Object getValue(int row, int col, String unused)throws RowOutOfRangeException, ColumnOutOfRangeException, NumberFormatException
    {
        Double  deltaValue  = null;
        
        try
        {
            // Indexes at or past the grid size give null; negative indexes raise an array error,
            // which is rethrown as ColumnOutOfRangeException.
            if (col < colsInGrid && row < rowsInGrid)
            {
                deltaValue = m_fullDataGrid[row][col];
            }
        }
        catch(IndexOutOfBoundsException ex)
        {   
            throw new ColumnOutOfRangeException("Invalid row, col : "+row+","+col);
        }
        
        return deltaValue;
    }
    
    @Override
    public int getEdgeExtent(int edge)
    {
        int extent=0;
        EdgeType et = translateEdgeType(edge);

        // Edges other than column and row report an extent of 0.
        if (et == EdgeType.COLUMN_EDGE)
            extent =    colsInGrid;
        else if (et == EdgeType.ROW_EDGE)
            extent =    rowsInGrid;
        
        return extent;
    }
    
    @Override
    public Object getMemberMetadata(int edge, int slice, int level, String propName) throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException{
        
        String s = "";
        
        EdgeType et = translateEdgeType(edge);
        if(et == EdgeType.COLUMN_EDGE){
            // On the column edge, only slice 0 answers, and it uses level as the chart column
            // index into the labels.
            if(slice==0){
                s = m_columnLabels[level];
            }
        }else if(et == EdgeType.ROW_EDGE){

            // On the row edge, levels 1 to the legend size map to legend entry level - 1; row 0,
            // which holds the bases, gets an empty string.
            if(level>0 && level<m_legendItemsSize+1){
                s = this.m_legendItemPairsArray.get(level-1).getLabel();
            }
        }
        return s;
    }

    
    @Override
    public int getMemberDepth(int unusedEdge, int unusedSlice, int unusedLayer) throws EdgeOutOfRangeException
    {
        // Waterfallcharts have only one level per axis so 1 is returned
        return 1;
    }
    
    @Override
    public Object getSliceLabel(int edge, int slice, String prop) throws EdgeOutOfRangeException, SliceOutOfRangeException{

        if(translateEdgeType(edge).equals(EdgeType.ROW_EDGE)){
            // Row-edge slices 1 to the legend size return legend wording; every other case reads
            // the column labels indexed by slice.
            if(slice>0 && slice<m_legendItemsSize+1){
                return this.m_legendItemPairsArray.get(slice-1).getLabel();
            }
        }
        return m_columnLabels[slice];
    }
  
    @Override
    public List<ColumnNameValuePair> getMeasureNameValuePairs(int row, int col)
        throws BISvsException 
    {
        // Overrides this method so we could send formatted values all the way.

        EdgeType edgeType = getMeasureEdgeType();
        
        // Waterfall chart doesn't slice across multiple measures.
        int slice = col;
        
        int layer = getMeasureLayer(translateEdgeTypeToEdge(edgeType));
        // The measure name comes from the measure layer at the cube slice mapped from the chart
        // column; a missing name gives null.
        Object oVal = mdl.getValue(edgeType,layer, getMappedColumnSlice(col), CellProperty.DEFAULT_VALUE);
        if(oVal ==null)
            return null;

        Object runningbalValue = null;
        try
        {
            // The value is the formatted delta, so a row that does not draw this column gives
            // null, and so does the whole result.
            runningbalValue = getCurrentColDeltaVal(col, row);
        }
        catch(ColumnOutOfRangeException colExp)
        {
            throw new BISvsException("Invalid col : "+col);
        }


        if (runningbalValue == null)
        {
            return null;
        }

        List<ColumnNameValuePair> measureNames = new ArrayList<ColumnNameValuePair>();

        ColumnNameValuePair nvp = new ColumnNameValuePair();
        nvp.name = oVal.toString();
        nvp.value = runningbalValue.toString();

        measureNames.add(nvp);

        return measureNames;
    }
    
    
    
    /**
     * Gather the column name value pairs associated to the requested edge, layer and slice
     */
    @Override
    public List<ColumnNameValuePair> getEdgeColumnNameValuePairs(EdgeType edgeType, int slice)
    {
        List<ColumnNameValuePair> columnNames = null;

        int nlayerCount = mdl.getLayerCount(edgeType);
        ColumnNameValuePair nvp;
        for (int i = 0; i < nlayerCount; i++)
        {
            // not a layer with measures, get the column name value pairs associated to the 
            // requested edge, layer and slice
            if (    !(isMeasureEdge(edgeType) && getMeasureLayer(translateEdgeTypeToEdge(edgeType)) == i) && !isLayerHidden(edgeType, i) )
            {
                
                Object oVal = mdl.getValue(edgeType,i, slice, CellProperty.FORMATTED_VALUE);
                if(oVal != null)
                {
                  // The layer's display name must be set, because toString is called on it
                  // directly.
                  String displayName = ((CubeDataModelBuilder)mdl).getEdge(edgeType).getLayer(i).getPropValue(Layer.LayerProperty.LAYER_DISPLAYNAME).toString();
                  if (columnNames == null) {
                    columnNames = new ArrayList<ColumnNameValuePair>();
                  }
                    nvp = new ColumnNameValuePair();
                    nvp.name = displayName;
                    nvp.value = oVal.toString();
                  //  add the column name value pair
                  columnNames.add(nvp);
                }
            }
        }
        return columnNames;
    }
    
    /**
    * Returns the formatted edge value, mapping slices at or past the trailing
    * total bar onto the last data column.
    * 
    * @param edgeType The the date cube's edge type
    * @param layer The layer within the edge to get the values from
    * @param slice The slice within the edge
    * 
    * @return The formatted value
    */
   
    @Override
    public String getFormattedEdgeValue(EdgeType edgeType, int layer, int slice)
    {
        // Unless suppressed, the last column is the end total, which has no edge member, so any
        // slice at or past it reads the last data column's edge value.
        if (!m_bIsEndBarSuppressed && slice >= getEdgeExtent(EdgeType.COLUMN_EDGE) - 1)
        {
            // Example: with 5 chart columns, any slice of 4 or more reads slice 3.
            slice = getEdgeExtent(EdgeType.COLUMN_EDGE) - 2;
        }
        return super.getFormattedEdgeValue(edgeType, layer, slice);
    }
    
    
    /**
     * These accessors return the state from the last populate call; the two list getters return
     * the live lists, not copies.
     */
    public int getNumberOfRows(){return rowsInGrid;}
    public int getTotalNumberofBars(){return colsInGrid;}
    public List getRunningBalanceIndexes(){return m_runningSumIndexes;}
    public int getLegendItemsSize(){return m_legendItemsSize;}
    public ArrayList<LegendLabelColorPair> getLegendItemPairs(){return m_legendItemPairsArray;}
}
