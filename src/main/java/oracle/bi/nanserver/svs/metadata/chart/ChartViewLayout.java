/*
 * Routes every layout edit on a chart view definition to a layouter picked by the view's chart
 * type, and keeps the view's ChartSelections consistent while columns are added, removed or moved.
 * Each public static method looks up the layouter for viewDefn.getChartType() in an EnumMap filled
 * once at class load, fails with BISvsException when none is registered, and otherwise delegates.
 * BaseChartLayouter holds the shared rules. Non-measure columns go to the category, series
 * generator, page or section list, chosen by edge. Measures go to one measure list, and a set of
 * flags records which edge carries the measure labels layer. After each add or remove, the
 * comma-separated measures and categories names are rebuilt. Subclasses change the default layout
 * and the measure types given to each measure by its position (Y, Y1/Y2 with bar or line risers,
 * PIE, X/Y, X/Y/Z).
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.MeasureListColumnDefn;
import oracle.bi.nanserver.svs.metadata.chart.ChartDisplay.ChartType;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections.Category;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections.MeasureColumn;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections.MeasureType;
import oracle.bi.nanserver.svs.metadata.chart.ChartSelections.RiserType;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

/**
 * Holds only static members. None of the nested layouters declares a field, so one instance per
 * chart type serves every call.
 */
public class ChartViewLayout
{

    ///////////////////////////////////////////////////////////////////////

    static private Map<ChartType, BaseChartLayouter> layouterMap = new EnumMap<ChartType, BaseChartLayouter>(ChartType.class);

    static {
        // Filled once in the static initializer and never changed afterwards. Chart types not put
        // here have no layouter, and every public method below rejects them.
        layouterMap.put(ChartType.BAR, new BarChartLayouter());
        layouterMap.put(ChartType.LINE, new LineChartLayouter());
        layouterMap.put(ChartType.AREA, new AreaChartLayouter());
        layouterMap.put(ChartType.LINE_BAR, new LineBarChartLayouter());
        layouterMap.put(ChartType.PIE, new PieChartLayouter());
        layouterMap.put(ChartType.SCATTER, new ScatterChartLayouter());
        // Quadrant charts get their own ScatterChartLayouter, so their measures follow the scatter
        // X/Y type rules.
        layouterMap.put(ChartType.QUADRANT, new ScatterChartLayouter());
        layouterMap.put(ChartType.BUBBLE, new BubbleChartLayouter());
    }

    ///////////////////////////////////////////////////////////////////////

    static private BaseChartLayouter getLayouter(ChartType chartType)
    {
        // Returns null for a chart type with no registered layouter.
        return layouterMap.get(chartType);
    }

    /**
     * Turns a missing layouter into a BISvsException that names the chart type. Every public
     * method runs this check before it touches the selections.
     */
    static private BaseChartLayouter getLayouter(BaseGraphViewDefn viewDefn) throws BISvsException
    {
        ChartType chartType = viewDefn.getChartType();
        BaseChartLayouter chartLayouter = getLayouter(chartType);
        if (chartLayouter == null)
             throw new BISvsException(JBIPSSvsBundle.format("MD_UNHANDLED_OBJ_OF_TYPE", "Chart", chartType));
        return chartLayouter;
    }

    /**
     * Delegates the initial layout of the given columns to the chart type's layouter. The result
     * is that layouter's result, and every layoutDefault shown returns true.
     */
    static public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
    {
        return getLayouter(viewDefn).layoutDefault(viewDefn, cols);
    }

    /**
     * Removes each listed column from whichever edge or measure list holds it. Returns true if any
     * removal changed the selections, and also when the list is null or empty.
     */
    static public boolean removeColumns(BaseGraphViewDefn viewDefn, List<Column> removedCols) throws BISvsException
    {
        return getLayouter(viewDefn).removeColumns(viewDefn, removedCols);
    }

    /**
     * Same as the two-argument overload with bRemoveMeasures true, so measures are cleared along
     * with all four edges.
     */
    static public boolean removeAllColumns(BaseGraphViewDefn viewDefn) throws BISvsException
    {
        return getLayouter(viewDefn).removeAllColumns(viewDefn);
    }

    /**
     * Clears all four edges, and the measure list as well when bRemoveMeasures is true.
     */
    static public boolean removeAllColumns(
            BaseGraphViewDefn viewDefn, boolean bRemoveMeasures) throws BISvsException
    {
        return getLayouter(viewDefn).removeAllColumns(viewDefn, bRemoveMeasures);
    }

    /**
     * Edge-less form: the layouter sends measures to the edge that holds the measure labels layer
     * and categories to the column edge. selected must line up with cols by index.
     */
    static public boolean addRemoveColumns(
            BaseGraphViewDefn viewDefn,
            List<Column> cols,
            List<Boolean> selected,
            boolean bResetCaptions,
            boolean bResetMemberFormats) throws BISvsException
    {
        return getLayouter(viewDefn).addRemoveColumns(viewDefn, cols, selected, bResetCaptions, bResetMemberFormats);
    }

    /**
     * Adds the selected and removes the unselected columns on one edge, with no explicit insert
     * position (index -1).
     */
    static public boolean addRemoveColumns(
            BaseGraphViewDefn viewDefn,
            EdgeType edgeType,
            List<Column> cols,
            List<Boolean> selected,
            boolean bResetCaptions,
            boolean bResetMemberFormats) throws BISvsException
    {
        return getLayouter(viewDefn).addRemoveColumns(viewDefn, edgeType, cols, selected, bResetCaptions, bResetMemberFormats);
    }

    /**
     * Same as the edge form, with an insert position passed through to ChartSelections for the
     * columns being added.
     */
    static public boolean addRemoveColumns(
            BaseGraphViewDefn viewDefn,
            EdgeType edgeType,
            int index,
            List<Column> cols,
            List<Boolean> selected,
            boolean bResetCaptions,
            boolean bResetMemberFormats) throws BISvsException
    {
        return getLayouter(viewDefn).addRemoveColumns(viewDefn, edgeType, index, cols, selected, bResetCaptions, bResetMemberFormats);
    }

    /**
     * Adds columns to one edge at the given index. Columns already held by the selections are
     * skipped, not repositioned.
     */
    static public boolean addColumns(
            BaseGraphViewDefn viewDefn,
            EdgeType edgeType,
            int index,
            List<Column> cols,
            boolean bResetCaptions,
            boolean bResetFormats,
            boolean bAllowMove) throws BISvsException
    {
        return getLayouter(viewDefn).addColumns(viewDefn, edgeType, index, cols, bResetCaptions, bResetFormats, bAllowMove);
    }

    /**
     * Moves one column a step up or down within the given edge's list, found by its id.
     */
    static public boolean moveColumnUpDown(
            BaseGraphViewDefn viewDefn,
            EdgeType edgeType,
            boolean moveUp,
            Column rootColumn) throws BISvsException
    {
        return getLayouter(viewDefn).moveColumnUpDown(viewDefn, edgeType, moveUp, rootColumn);
    }

    /**
     * Edge-less move. Every layouter registered here inherits the base version, which throws
     * UnsupportedOperationException.
     */
    static public boolean moveColumnUpDown(
            BaseGraphViewDefn viewDefn,
            boolean moveUp,
            Column rootColumn) throws BISvsException
    {
        return getLayouter(viewDefn).moveColumnUpDown(viewDefn, moveUp, rootColumn);
    }

    /**
     * Moves one column to the first or last place of the given edge's list.
     */
    static public boolean moveColumnFirstLast(
            BaseGraphViewDefn viewDefn,
            EdgeType edgeType,
            boolean moveFirst,
            Column rootColumn) throws BISvsException
    {
        return getLayouter(viewDefn).moveColumnFirstLast(viewDefn, edgeType, moveFirst, rootColumn);
    }

    /**
     * Edge-less form. Every registered layouter throws UnsupportedOperationException here.
     */
    static public boolean moveColumnFirstLast(
            BaseGraphViewDefn viewDefn,
            boolean moveFirst,
            Column rootColumn) throws BISvsException
    {
        return getLayouter(viewDefn).moveColumnFirstLast(viewDefn, moveFirst, rootColumn);
    }

    /**
     * Moves columns from one edge to another. A null fromEdge or toEdge skips that half. No change
     * flag is returned.
     */
    static public void moveColumns(
            BaseGraphViewDefn viewDefn,
            List<Column> listColumns,
            EdgeType fromEdge,
            EdgeType toEdge,
            boolean withLeaves) throws BISvsException
    {
        getLayouter(viewDefn).moveColumns(viewDefn, listColumns, fromEdge, toEdge, withLeaves);
    }

    static public void fixupMeasureTypes(BaseGraphViewDefn viewDefn) throws BISvsException
    {
        // A view with no selections has no measures to fix, so nothing is dispatched.
        if (viewDefn.getSelections() != null)
        {
            // Bar, line and area layouters force every measure to Y. The others fall through to
            // the base, which re-derives types by position through resetMeasureTypes.
            getLayouter(viewDefn).fixupMeasureTypes(viewDefn.getSelections().getMeasureColumns());
        }
    }

    ///////////////////////////////////////////////////////////////////////

    static public abstract class BaseChartLayouter
    {
        /**
         * Appends the columns to the existing selections in input order. Measures get type Y and
         * non-measures become categories. Both name strings are built from display names as the
         * loop runs, and measure labels go on the series generator edge. Example: [Region, Sales,
         * Profit] yields category Region, measures Sales and Profit of type Y, categoriesName
         * "Region" and measuresName "Sales, Profit".
         */
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            ChartSelections selections = viewDefn.getSelections();
            StringBuilder sbCategories = new StringBuilder();
            StringBuilder sbMeasures = new StringBuilder();
            for (Column col : cols)
            {
                if (col.isMeasureColumn())
                {
                    if (sbMeasures.length() != 0)
                    {
                        sbMeasures.append(", ");
                    }
                    sbMeasures.append(col.getDisplayName());

                    // No index is passed, so measures keep the order in which they appear in cols.
                    selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.Y);
                }
                else
                {
                    if (sbCategories.length() != 0)
                    {
                        sbCategories.append(", ");
                    }
                    sbCategories.append(col.getDisplayName());

                    selections.addCategory(col.getId(), col.getDisplayName());
                }
            }

            // category and measures names
            selections.setCategoriesName(sbCategories.toString());
            selections.setMeasuresName(sbMeasures.toString());

            // send measure info....
            selections.setMeasureLabelsOnSeriesGenerator(true);

            // The default layout reports success in every case, including an empty column list.
            return true;
        }

        // remove columns from viewDefn
        public boolean removeColumns(BaseGraphViewDefn viewDefn, List<Column> removedCols) throws BISvsException
        {
            // we have to update all counters and names that change
            boolean bChanged = false;

            // |= instead of || makes all four edges run even after one reports a change, so a
            // column is removed wherever it sits. Measure columns are handled on every pass,
            // whatever the edge. An empty list makes each call return true, so the result is true.
            bChanged |= removeColumnsFromEdge(viewDefn, EdgeType.ROW_EDGE, removedCols);
            bChanged |= removeColumnsFromEdge(viewDefn, EdgeType.COLUMN_EDGE, removedCols);
            bChanged |= removeColumnsFromEdge(viewDefn, EdgeType.PAGE_EDGE, removedCols);
            bChanged |= removeColumnsFromEdge(viewDefn, EdgeType.SECTION_EDGE, removedCols);

            return bChanged;
        }

        // removes all items from all edges, and the measures too
        public boolean removeAllColumns(BaseGraphViewDefn viewDefn) throws BISvsException
        {
            // Keeps the old behaviour of removing measures too.
            return removeAllColumns(viewDefn, true);
    }

        // removes all items from all edges, and the measures if requested
        public boolean removeAllColumns(BaseGraphViewDefn viewDefn, boolean bRemoveMeasures) throws BISvsException
        {
            // we have to update all counters and names that change
            boolean bChanged = false;

            // Each edge is cleared even after an earlier one has reported a change. The measure
            // labels flags are not touched here.
            bChanged |= removeAllColumnsFromEdge(viewDefn, EdgeType.ROW_EDGE);
            bChanged |= removeAllColumnsFromEdge(viewDefn, EdgeType.COLUMN_EDGE);
            bChanged |= removeAllColumnsFromEdge(viewDefn, EdgeType.PAGE_EDGE);
            bChanged |= removeAllColumnsFromEdge(viewDefn, EdgeType.SECTION_EDGE);

            //Also remove all measures if param is true
            if(bRemoveMeasures)
            {
              // Measures live outside the four edges, so they need their own clear call.
              bChanged |= removeAllMeasures(viewDefn);
            }

            return bChanged;
        }

        /**
         * Maps one edge to the matching remove-all call on ChartSelections. The result is that
         * call's change flag.
         */
        protected boolean removeAllColumnsFromEdge(BaseGraphViewDefn viewDefn, EdgeType edge) throws BISvsException
        {
            boolean bChanged = false;

            ChartSelections selections = viewDefn.getSelections();
            if (edge == EdgeType.COLUMN_EDGE)
            {
                bChanged |= selections.removeAllCategories();
            }
            else if (edge == EdgeType.ROW_EDGE)
            {
                bChanged |= selections.removeAllSeriesGenerators();
            }
            else if (edge == EdgeType.PAGE_EDGE)
            {
                bChanged |= selections.removeAllPages();
            }
            else if (edge == EdgeType.SECTION_EDGE)
            {
                bChanged |= selections.removeAllSections();
            }
            else
            {
                // DATA_EDGE or any other edge has no list of its own here, so it is rejected.
                throw new BISvsException("Invalid edge type:" + edge);
            }

            return bChanged;
        }

        //remove all the measures
        protected boolean removeAllMeasures(BaseGraphViewDefn viewDefn) throws BISvsException    
        {
          // The result is whatever ChartSelections reports about the measure list change.
          return viewDefn.getSelections().removeAllMeasures();
        }

        /**
         * Reads back the edge that carries the measure labels layer, checking page, section,
         * category and series generator flags in that order. The first flag set wins. Null means
         * no flag is on, which addRemoveColumns treats as a new chart.
         */
        private EdgeType getEdgeTypeWithMeasureLabelsLayer(ChartSelections selections)
        {
            if (selections.isMeasureLabelsOnPage())
            {
                return EdgeType.PAGE_EDGE;
            }
            else if (selections.isMeasureLabelsOnSection())
            {
                return EdgeType.SECTION_EDGE;
            }
            else if (selections.isMeasureLabelsOnCategory())
            {
                return EdgeType.COLUMN_EDGE;
            }
            else if (selections.isMeasureLabelsOnSeriesGenerator())
            {
                return EdgeType.ROW_EDGE;
            }
            return null;
        }

        /**
         * Sets only the flag for the given edge and leaves the others as they are. Callers that
         * need a single edge clear all flags first, as addMeasuresListLayer does. An edge outside
         * the four sets nothing.
         */
        private void setEdgeTypeWithMeasureLabelsLayer(ChartSelections selections, EdgeType edgeType)
        {
            if (edgeType == EdgeType.PAGE_EDGE)
            {
                selections.setMeasureLabelsOnPage(true);
            }
            else if (edgeType == EdgeType.SECTION_EDGE)
            {
                selections.setMeasureLabelsOnSection(true);
            }
            else if (edgeType == EdgeType.COLUMN_EDGE)
            {
                selections.setMeasureLabelsOnCategory(true);
            }
            else if (edgeType == EdgeType.ROW_EDGE)
            {
                selections.setMeasureLabelsOnSeriesGenerator(true);
            }
        }

        // default edge for the measure labels layer
        protected EdgeType getMeasureLabelsEdgeTypeDefault()
        {
            // Edge used for the labels layer when the first measure is selected on a chart that
            // has none. The pie layouter overrides it with the column edge.
            return EdgeType.ROW_EDGE;
        }

        /**
         * Splits the columns into measures and non-measures, keeping each column's selected flag,
         * and handles each group on its own edge. selected must have an entry for every index of
         * cols, or get(i) throws.
         */
        public boolean addRemoveColumns(
                BaseGraphViewDefn viewDefn,
                List<Column> cols,
                List<Boolean> selected,
                boolean bResetCaptions,
                boolean bResetMemberFormats) throws BISvsException
        {
            List<Column> measuresCols = new ArrayList<Column>();
            List<Column> categoriesCols = new ArrayList<Column>();

            List<Boolean> measuresSelected = new ArrayList<Boolean>();
            List<Boolean> categoriesSelected = new ArrayList<Boolean>();

            for (int i = 0; i < cols.size(); ++i)
            {
                Column col = cols.get(i);
                if (col.isMeasureColumn())
                {
                    measuresCols.add(col);
                    measuresSelected.add(selected.get(i));
                }
                else
                {
                    categoriesCols.add(col);
                    categoriesSelected.add(selected.get(i));
                }
            }

            ChartSelections selections = viewDefn.getSelections();
            // Null here means no labels layer exists yet.
            EdgeType measureLabelsEdgeType = getEdgeTypeWithMeasureLabelsLayer(selections);

            // new chart: initialize measure labels edge....
            if (measureLabelsEdgeType == null)
            {
                // A layer is created only when at least one measure is being selected. Deselecting
                // measures alone on a new chart leaves the flags off, and those columns go through
                // the column-edge call below.
                if ((measuresCols.size() > 0) && measuresSelected.contains(true))
                {
                    measureLabelsEdgeType = getMeasureLabelsEdgeTypeDefault();

                    // Only the flag is set here. The measures themselves are added on this edge by
                    // the next call.
                    setEdgeTypeWithMeasureLabelsLayer(selections, measureLabelsEdgeType); //just set the state
                }
            }

            boolean bChanged = false;

            if (measureLabelsEdgeType != null)
            {
                // The nested call returns false only when some measures were deselected and none
                // of the removals reported a change, because additions always report true.
                bChanged |= addRemoveColumns(viewDefn, measureLabelsEdgeType, measuresCols, measuresSelected, bResetCaptions, bResetMemberFormats);
            }

            // When the measures pass succeeded, only the categories go to the column edge.
            // Otherwise the full list, measures included, is handled on the column edge. Measures
            // already present are skipped there by hasColumn.
            if (bChanged)
            {
                // Add/Remove category columns
                bChanged = addRemoveColumns(viewDefn, EdgeType.COLUMN_EDGE, categoriesCols, categoriesSelected, bResetCaptions, bResetMemberFormats);
            }
            else
            {
                // Add/Remove category and measure columns
                bChanged = addRemoveColumns(viewDefn, EdgeType.COLUMN_EDGE, cols, selected, bResetCaptions, bResetMemberFormats);
            }

            // Once the last measure is gone, every labels flag is cleared, so the next measure
            // selected sets up the default labels edge again.
            if (selections.getMeasureColumns().size() == 0)
            {
                removeMeasuresListLayer(selections);
            }

            return bChanged;
        }

        /**
         * Removes the unselected columns first, from every edge, then adds the selected ones to
         * edgeType at index. Example: [A, B] with [true, false] takes B off whichever edge holds
         * it and adds A to edgeType. A null entry in selected throws NullPointerException when
         * unboxed.
         */
        public boolean addRemoveColumns(
                BaseGraphViewDefn viewDefn,
                EdgeType edgeType,
                int index,
                List<Column> selectedCols,
                List<Boolean> selected,
                boolean bResetCaptions,
                boolean bResetMemberFormats) throws BISvsException
        {
            // Null or empty input counts as success and changes nothing.
            if (selectedCols == null || selectedCols.size() == 0)
                return true;

            // we have to update all counters and names that change
            // in the viewDefn object adding/removing columns
            boolean bChanged = true;

            List<Column> cols = new ArrayList<Column>();
            List<Column> removedCols = new ArrayList<Column>();

            // split in 2: to add and removed
            for (int i = 0; i < selectedCols.size(); ++i)
            {
                Column col = selectedCols.get(i);
                if (selected.get(i).booleanValue())
                {
                    cols.add(col);
                }
                else
                {
                    removedCols.add(col);
                }
            }

            // Goes through removeColumns, so a deselected column is removed from whichever edge
            // holds it, not only from edgeType.
            boolean bRemoved = removeColumns(viewDefn, removedCols);
            bChanged = bChanged && bRemoved;

            // With the base addColumnsToEdge, which returns true on every path, the overall result
            // comes down to the removal result.
            boolean bAdded = addColumnsToEdge(viewDefn, edgeType, index, cols, bResetCaptions, bResetMemberFormats);
            bChanged = bChanged && bAdded;

            return bChanged;
        }

        public boolean addColumns(
                BaseGraphViewDefn viewDefn,
                EdgeType edgeType,
                int index,
                List<Column> selectedCols,
                boolean bResetCaptions,
                boolean bResetFormats,
                boolean bAllowMove) throws BISvsException
        {
            // Empty or null input counts as success. Measures are added to the given edge, and
            // the caption and format flags are passed on to addColumnsToEdge.
            if (selectedCols == null || selectedCols.size() == 0)
                return true;

            return addColumnsToEdge(viewDefn, edgeType, index, selectedCols, bResetCaptions, bResetFormats);
        }

        public boolean addRemoveColumns(
                BaseGraphViewDefn viewDefn,
                EdgeType edgeType,
                List<Column> selectedCols,
                List<Boolean> selected,
                boolean bResetCaptions,
                boolean bResetMemberFormats) throws BISvsException
        {
            // Index -1 is passed on to ChartSelections as the insert position.
            return addRemoveColumns(viewDefn, edgeType, -1, selectedCols, selected, bResetCaptions, bResetMemberFormats);
        }

        // move root column (or members) up or down in its current axis
        public boolean moveColumnUpDown(BaseGraphViewDefn viewDefn, boolean moveUp, Column rootColumn) throws BISvsException
        {
            // Every layouter in this file needs the edge to be named.
            throw new UnsupportedOperationException("moveColumnUpDown without edge specification");
        }
        /**
         * Forwards the move to the ChartSelections list of the given edge, found by the column's
         * id. The result is that call's flag. rootColumn must be non-null. DATA_EDGE or a null
         * edge throws BISvsException.
         */
        public boolean moveColumnUpDown(BaseGraphViewDefn viewDefn, EdgeType edgeType, boolean moveUp, Column rootColumn) throws BISvsException
        {
            ChartSelections selections = viewDefn.getSelections();
            if (edgeType == EdgeType.COLUMN_EDGE)
            {
                return selections.moveCategoryUpDown(moveUp, rootColumn.getId());
            }
            if (edgeType == EdgeType.ROW_EDGE)
            {
                return selections.moveSeriesGeneratorUpDown(moveUp, rootColumn.getId());
            }
            if (edgeType == EdgeType.PAGE_EDGE)
            {
                return selections.movePageColumnUpDown(moveUp, rootColumn.getId());
            }
            if (edgeType == EdgeType.SECTION_EDGE)
            {
                return selections.moveSectionColumnUpDown(moveUp, rootColumn.getId());
            }
            throw new BISvsException("Invalid edge type:" + edgeType);
        }

        // move root column (or members) first or last in its current axis
        public boolean moveColumnFirstLast(BaseGraphViewDefn viewDefn, boolean moveFirst, Column rootColumn) throws BISvsException
        {
            // Every layouter in this file needs the edge to be named.
            throw new UnsupportedOperationException("moveColumnFirstLast without edge specification");
        }
        /**
         * Same dispatch as moveColumnUpDown, to first or last place. Unknown or null edges throw
         * BISvsException.
         */
        public boolean moveColumnFirstLast(BaseGraphViewDefn viewDefn, EdgeType edgeType, boolean moveFirst, Column rootColumn) throws BISvsException
        {
            ChartSelections selections = viewDefn.getSelections();
            if (edgeType == EdgeType.COLUMN_EDGE)
            {
                return selections.moveCategoryFirstLast(moveFirst, rootColumn.getId());
            }
            if (edgeType == EdgeType.ROW_EDGE)
            {
                return selections.moveSeriesGeneratorFirstLast(moveFirst, rootColumn.getId());
            }
            if (edgeType == EdgeType.PAGE_EDGE)
            {
                return selections.movePageColumnFirstLast(moveFirst, rootColumn.getId());
            }
            if (edgeType == EdgeType.SECTION_EDGE)
            {
                return selections.moveSectionColumnFirstLast(moveFirst, rootColumn.getId());
            }
            throw new BISvsException("Invalid edge type:" + edgeType);
        }

        // move from edge to another....
        public void moveColumns(BaseGraphViewDefn viewDefn, List<Column> listColumns, EdgeType fromEdge, EdgeType toEdge, boolean withLeaves) throws BISvsException
        {
            // Removal must come before the add: addColumnsToEdge skips any id the selections
            // already hold, so adding first would leave the column on its old edge.
            if (fromEdge != null)
            {
                removeColumnsFromEdge(viewDefn, fromEdge, listColumns);
            }
            if (toEdge != null)
            {
                // A measure added to toEdge also moves the measure labels layer to toEdge, unless
                // toEdge is DATA_EDGE.
                addColumnsToEdge(viewDefn, toEdge, listColumns, withLeaves, false);
            }
        }

        ////////////////////////////////////////////////////////////
        // Helpers

        protected boolean removeColumnsFromEdge(BaseGraphViewDefn viewDefn, EdgeType edgeType, List<Column> listColumns) throws BISvsException
        {
            // Null or empty counts as success. removeColumns and addRemoveColumns rely on this
            // true result.
            if (listColumns == null || listColumns.size() == 0)
                return true;

            ChartSelections selections = viewDefn.getSelections();

            boolean bChanged = false;

            for (Column col : listColumns)
            {
                // Measures are removed from the single measure list whatever edgeType is. The edge
                // matters only for non-measure columns.
                if (col.isMeasureColumn())
                {
                    // The measures list column stands for the labels layer itself. Removing it
                    // clears the layer flags, not any measure.
                    if (col instanceof MeasureListColumnDefn)
                    {
                        boolean ret = removeMeasuresListLayer(selections);

                        // special case: only the measures list is removed
                        if (listColumns.size() == 1)
                            return ret;
                        // With other columns in the list, clearing the layer counts as a change
                        // and the loop goes on.
                        bChanged |= ret;
                    }
                    else
                    {
                        // Goes through removeMeasureColumn so the remaining measures get their
                        // types re-derived.
                        boolean ret = removeMeasureColumn(selections, col.getId());
                        bChanged |= ret;
                    }
                }
                else
                {
                    // Only non-measure columns check the edge, so a list holding only measures is
                    // accepted with any edgeType.
                    if (edgeType == EdgeType.COLUMN_EDGE)
                    {
                        boolean ret = selections.removeCategory(col.getId());
                        bChanged |= ret;
                    }
                    else if (edgeType == EdgeType.ROW_EDGE)
                    {
                        boolean ret = selections.removeSeriesGenerator(col.getId());
                        bChanged |= ret;
                    }
                    else if (edgeType == EdgeType.PAGE_EDGE)
                    {
                        boolean ret = selections.removePageColumn(col.getId());
                        bChanged |= ret;
                    }
                    else if (edgeType == EdgeType.SECTION_EDGE)
                    {
                        boolean ret = selections.removeSectionColumn(col.getId());
                        bChanged |= ret;
                    }
                    else
                    {
                            throw new BISvsException("Invalid edge type:" + edgeType);
                    }
                }
            }

            // always adjust the names
            selections.setMeasuresName(getMeasuresName(selections.getMeasureColumns()));
            selections.setCategoriesName(getCategoriesName(selections.getCategories()));
            // The flag reports only what the remove calls changed. The name refresh above is not
            // counted.
            return bChanged;
        }

        /**
         * Clears all four labels flags. It always returns true, so callers that OR it in always
         * see a change.
         */
        protected boolean removeMeasuresListLayer(ChartSelections selections)
        {
            // turn off
            selections.setMeasureLabelsOnPage(false);
            selections.setMeasureLabelsOnSection(false);
            selections.setMeasureLabelsOnCategory(false);
            selections.setMeasureLabelsOnSeriesGenerator(false);
            return true;
        }
        /**
         * Clearing first leaves exactly one flag on for the four known edges. For any other edge,
         * such as DATA_EDGE, all flags end up off.
         */
        protected void addMeasuresListLayer(ChartSelections selections, EdgeType edgeType)
        {
            // turn off
            removeMeasuresListLayer(selections);

            setEdgeTypeWithMeasureLabelsLayer(selections, edgeType);
        }

        protected boolean addColumnsToEdge(BaseGraphViewDefn viewDefn, EdgeType edgeType, int index, List<Column> colsToAdd, boolean bResetCaptions, boolean bResetMemberFormats) throws BISvsException
        {
            // Measures are added to the edge in this form, not treated as edge columns.
            return addColumnsToEdge(viewDefn, edgeType, index, colsToAdd, true, bResetCaptions, bResetMemberFormats);
        }


        /**
         * Adds each column not already held by the selections. Ids found anywhere are skipped, not
         * moved. Measures, when bAddMeasusresToEdge is true, go to the measure list through the
         * subclass addMeasureColumn, which picks the type. Other columns go to the list of
         * edgeType at index. With bAddMeasusresToEdge false, a measure column takes the edge path
         * like any other column. Returns true whatever was added.
         */
        protected boolean
        addColumnsToEdge(BaseGraphViewDefn viewDefn, 
                         EdgeType          edgeType, 
                         int               index,
                         List<Column>      colsToAdd, 
                         boolean           bAddMeasusresToEdge, 
                         boolean           bResetCaptions, 
                         boolean           bResetMemberFormats) throws BISvsException
        {
            if (colsToAdd == null || colsToAdd.size() == 0)
                return true;

            ChartSelections selections = viewDefn.getSelections();

            for (Column col : colsToAdd)
            {
                String id = col.getId();

                // check if already there
                if (selections.hasColumn(id))
                    continue;

                String displayName = (col.getDisplayName());

                if (col.isMeasureColumn() && bAddMeasusresToEdge)
                {
                    if (col instanceof MeasureListColumnDefn)
                    {
                        // Adding the measures list column places the labels layer on edgeType and
                        // adds no measure.
                        addMeasuresListLayer(selections, edgeType);
                    }
                    else
                    {
                        addMeasureColumn(id, displayName, edgeType, index, selections);

                        // get default location / labels layer default or move location....
                        EdgeType measuresLabels = getEdgeTypeWithMeasureLabelsLayer(selections);
                        // Example: labels on ROW_EDGE and a measure added to COLUMN_EDGE moves the
                        // layer to the column edge. If no layer exists yet, null differs from
                        // edgeType, so one is created there. DATA_EDGE keeps the layer where it
                        // was.
                        if (measuresLabels != edgeType && edgeType != EdgeType.DATA_EDGE)
                        {
                            addMeasuresListLayer(selections, edgeType);
                        }
                    }
                }
                else
                {
                    if (edgeType == EdgeType.COLUMN_EDGE)
                    {
                        // Only categories store a display name here. Series generators, page and
                        // section columns are stored by id.
                        selections.addCategory(id, displayName, index);
                    }
                    else if (edgeType == EdgeType.ROW_EDGE)
                    {
                        selections.addSeriesGenerator(id, index);
                    }
                    else if (edgeType == EdgeType.PAGE_EDGE)
                    {
                        selections.addPageColumn(id, index);
                    }
                    else if (edgeType == EdgeType.SECTION_EDGE)
                    {
                        selections.addSectionColumn(id, index);
                    }
                    else
                    {
                        // The throw comes mid-loop. Columns earlier in the list stay added, and
                        // the names are not refreshed.
                        throw new BISvsException("Invalid edge type:" + edgeType);
                    }
                }
            }
            // always adjust the names
            selections.setMeasuresName(getMeasuresName(selections.getMeasureColumns()));
            selections.setCategoriesName(getCategoriesName(selections.getCategories()));

            return true;
        }

        protected boolean addColumnsToEdge(
                BaseGraphViewDefn viewDefn,
                EdgeType edgeType,
                List<Column> colsToAdd,
                boolean bResetCaptions,
                boolean bResetMemberFormats) throws BISvsException
        {
            // Passes index -1 as the insert position.
            return addColumnsToEdge(viewDefn, edgeType, -1, colsToAdd, bResetCaptions, bResetMemberFormats);
        }

        /**
         * Base layouters give every added measure type Y. Subclasses choose the type from how many
         * measures already exist.
         */
        protected void addMeasureColumn(String id, String displayName, EdgeType edgeType, int index, ChartSelections selections)
        {
            selections.addMeasureColumn(id, displayName, MeasureType.Y, index);
        }

        /**
         * Re-derives the types of the remaining measures only when something was actually removed,
         * so position-based patterns such as X then Y stay in step with the list.
         */
        protected boolean removeMeasureColumn(ChartSelections selections, String id)
        {
            boolean bChanged = selections.removeMeasureColumn(id);
            if (bChanged)
            {
                resetMeasureTypes(selections.getMeasureColumns());
            }
            return bChanged;
        }

        // verifies the measure types of the given measures
        public void fixupMeasureTypes(List<MeasureColumn> measures)
        {
            resetMeasureTypes(measures);
        }

        // used by remove
        protected void resetMeasureTypes(List<MeasureColumn> measures)
        {
        }

        // category add things of interest (captions, etc..)
        protected void addCategoryColumn(String id, String displayName, EdgeType edgeType, ChartSelections selections)
        {
            selections.addCategory(id, displayName);
            selections.setCategoriesName(getCategoriesName(selections.getCategories()));
        }

        ////////////////////////////////////////////////////////
        // Comma separated names of the measures / categories
        protected String getMeasuresName(List<MeasureColumn> measures)
        {
            if (measures == null || measures.size() == 0)
            {
                return "";
            }
            StringBuilder sbName = new StringBuilder();
            for (MeasureColumn measure : measures)
            {
                if (sbName.length() != 0)
                {
                    sbName.append(", ");
                }
                sbName.append(measure.getColumnName());
            }
            return sbName.toString();
        }

        /**
         * Same join for categories. Example: [Region, Year] gives "Region, Year", and null or
         * empty gives "".
         */
        protected String getCategoriesName(List<Category> listCategory)
        {
            if (listCategory == null || listCategory.size() == 0)
            {
                return "";
            }

            StringBuilder sbName = new StringBuilder();
            for (Category category : listCategory)
            {
                if (sbName.length() != 0)
                {
                    sbName.append(", ");
                }
                sbName.append(category.getColumnName());
            }
            return sbName.toString();
        }

    }

    ///////////////////////////////////////////////////////////////////////
    // Layouter for Bar
    public static class BarChartLayouter extends BaseChartLayouter
    {
        /**
         * Bar charts use the base default layout, with every measure of type Y.
         */
        @Override
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            return super.layoutDefault(viewDefn, cols);
        }

        /**
         * Forces every measure to Y whatever type it carried. Removal does not go through this,
         * since resetMeasureTypes keeps the base no-op.
         */
        @Override
        public void fixupMeasureTypes(List<MeasureColumn> measures)
        {
            // assumption: first measure labels always clean
            if (measures == null || measures.size() == 0)
            {
                return;
            }

            for (MeasureColumn m : measures)
            {
                m.measureType = MeasureType.Y;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Layouter for Line
    public static class LineChartLayouter extends BaseChartLayouter
    {
        /**
         * Line charts use the base default layout, with every measure of type Y.
         */
        @Override
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            return super.layoutDefault(viewDefn, cols);
        }

        /**
         * Forces every measure to Y, the same as the bar layouter.
         */
        @Override
        public void fixupMeasureTypes(List<MeasureColumn> measures)
        {
            // assumption: first measure labels always clean
            if (measures == null || measures.size() == 0)
            {
                return;
            }

            for (MeasureColumn m : measures)
            {
                m.measureType = MeasureType.Y;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Layouter for Area
    public static class AreaChartLayouter extends BaseChartLayouter
    {

        /**
         * Area charts use the base default layout, with every measure of type Y.
         */
        @Override
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            return super.layoutDefault(viewDefn, cols);
        }

        /**
         * Forces every measure to Y, the same as the bar and line layouters.
         */
        @Override
        public void fixupMeasureTypes(List<MeasureColumn> measures)
        {
            // assumption: first measure labels always clean
            if (measures == null || measures.size() == 0)
            {
                return;
            }

            for (MeasureColumn m : measures)
            {
                m.measureType = MeasureType.Y;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Layouter for LineBar

    public static class LineBarChartLayouter extends BaseChartLayouter
    {
        /**
         * Measures alternate in input order between Y1 with a bar riser and Y2 with a line riser,
         * starting with bar. Example: [Sales, Profit, Cost] gives Sales Y1/BAR, Profit Y2/LINE,
         * Cost Y1/BAR. Categories and names follow the base rules.
         */
        @Override
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            ChartSelections selections = viewDefn.getSelections();
            StringBuilder sbCategories = new StringBuilder();
            StringBuilder sbMeasures = new StringBuilder();
            boolean bFirst = true;
            for (Column col : cols)
            {
                if (col.isMeasureColumn())
                {
                    if (sbMeasures.length() != 0)
                    {
                        sbMeasures.append(", ");
                    }
                    sbMeasures.append(col.getDisplayName());

                    // alternate between bar and line
                    if (bFirst)
                    {
                        selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.Y1, RiserType.BAR);
                        bFirst = false;
                    }
                    else
                    {
                        selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.Y2, RiserType.LINE);
                        bFirst = true;
                    }
                }
                else
                {
                    if (sbCategories.length() != 0)
                    {
                        sbCategories.append(", ");
                    }
                    sbCategories.append(col.getDisplayName());

                    selections.addCategory(col.getId(), col.getDisplayName());
                }
            }

            // category and measures names
            selections.setCategoriesName(sbCategories.toString());
            selections.setMeasuresName(sbMeasures.toString());

            // send measure info....
            selections.setMeasureLabelsOnSeriesGenerator(true);

            return true;
        }

        /**
         * A measure added to an empty (or null) list gets Y2 with a line riser. Every later one
         * gets Y1 with a bar riser. Example: Sales into an empty chart becomes Y2/LINE, then
         * Profit becomes Y1/BAR.
         */
        @Override
        protected void addMeasureColumn(String id, String displayName, EdgeType edgeType,int index, ChartSelections selections)
        {
            List<MeasureColumn> measures = selections.getMeasureColumns();
            if (measures != null && measures.size() > 0)
            {
                selections.addMeasureColumn(id, displayName, MeasureType.Y1, RiserType.BAR, index);
            }
            else
            {
                selections.addMeasureColumn(id, displayName, MeasureType.Y2, RiserType.LINE, index);
            }
        }

        /**
         * The first measure becomes Y2/LINE and all the rest Y1/BAR, since bBar is never set back
         * to true. Example: [A, B, C] gives A Y2/LINE, B Y1/BAR, C Y1/BAR. fixupMeasureTypes
         * reaches this through the base.
         */
        @Override
        protected void resetMeasureTypes(List<MeasureColumn> measures)
        {
            // assumption: all measure labels always clean
            if (measures == null || measures.size() == 0)
            {
                return;
            }

            boolean bBar = true;
            for (MeasureColumn m : measures)
            {
                if (bBar)
                {
                    m.measureType = MeasureType.Y2;
                    m.riserType = RiserType.LINE;

                    bBar = false;
                }
                else
                {
                    m.measureType = MeasureType.Y1;
                    m.riserType = RiserType.BAR;
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Layouter for Pie

    public static class PieChartLayouter extends BaseChartLayouter
    {
        /**
         * Every measure gets type PIE. Only the first non-measure column becomes a series
         * generator, and later ones are dropped. No categories are added and categoriesName is not
         * set. Labels go on the category edge. Example: [Region, Product, Sales] gives series
         * generator Region and PIE measure Sales, and Product is left out.
         */
        @Override
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            ChartSelections selections = viewDefn.getSelections();
            StringBuilder sbMeasures = new StringBuilder();

            boolean bGeneratorFound = false;
            for (Column col : cols)
            {
                if (col.isMeasureColumn())
                {
                    if (sbMeasures.length() != 0)
                    {
                        sbMeasures.append(", ");
                    }
                    sbMeasures.append(col.getDisplayName());

                    selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.PIE);
                }
                else
                {
                    if (!bGeneratorFound)
                    {
                        selections.addSeriesGenerator(col.getId());
                        bGeneratorFound = true;
                    }
                }
            }

            // measures names
            selections.setMeasuresName(sbMeasures.toString());

            // send measure info....
            selections.setMeasureLabelsOnCategory(true);

            return true;
        }

        /**
         * Makes the first selected measure of a new pie chart open the labels layer on the column
         * edge, not the row edge.
         */
        @Override
        protected EdgeType getMeasureLabelsEdgeTypeDefault()
        {
            return EdgeType.COLUMN_EDGE;
        }

        /**
         * Pie measures are always PIE, however many exist.
         */
        @Override
        protected void addMeasureColumn(String id, String displayName, EdgeType edgeType,int index, ChartSelections selections)
        {
            selections.addMeasureColumn(id, displayName, MeasureType.PIE, index);
        }

        /**
         * Also used by fixupMeasureTypes, which sets every measure back to PIE.
         */
        @Override
        protected void resetMeasureTypes(List<MeasureColumn> measures)
        {
            if (measures == null || measures.size() == 0)
            {
                return;
            }

            for (MeasureColumn m : measures)
            {
                m.measureType = MeasureType.PIE;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Layouter for Scatter

    public static class ScatterChartLayouter extends BaseChartLayouter
    {
        /**
         * Measures alternate in input order between Y and X, starting with Y. Only the Y measures'
         * display names go into measuresName. Example: [Region, Sales, Profit] gives category
         * Region, Sales as Y, Profit as X, and measuresName "Sales".
         */
        @Override
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            ChartSelections selections = viewDefn.getSelections();
            StringBuilder sbCategories = new StringBuilder();
            StringBuilder sbMeasures = new StringBuilder();
            boolean bFirst = true;
            for (Column col : cols)
            {
                if (col.isMeasureColumn())
                {
                    if (bFirst)
                    {
                        sbMeasures.append(col.getDisplayName());

                        selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.Y);
                        bFirst = false;
                    }
                    else
                    {
                        selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.X);
                        bFirst = true;
                    }
                }
                else
                {
                    if (sbCategories.length() != 0)
                    {
                        sbCategories.append(", ");
                    }
                    sbCategories.append(col.getDisplayName());

                    selections.addCategory(col.getId(), col.getDisplayName());
                }
            }

            // category and measures names
            selections.setCategoriesName(sbCategories.toString());
            selections.setMeasuresName(sbMeasures.toString());

            // send measure info....
            selections.setMeasureLabelsOnSeriesGenerator(true);

            return true;
        }

        /**
         * A measure added to an empty (or null) list gets X. Every later one gets Y. Example:
         * Sales into an empty chart becomes X, then Profit becomes Y.
         */
        @Override
        protected void addMeasureColumn(String id, String displayName, EdgeType edgeType,int index, ChartSelections selections)
        {
            List<MeasureColumn> measures = selections.getMeasureColumns();
            if (measures != null && measures.size() > 0)
            {
                selections.addMeasureColumn(id, displayName, MeasureType.Y, index);
            }
            else
            {
                selections.addMeasureColumn(id, displayName, MeasureType.X, index);
            }
        }

        /**
         * The first measure becomes X and every later one Y, the same as addMeasureColumn.
         * Quadrant charts share this rule.
         */
        @Override
        protected void resetMeasureTypes(List<MeasureColumn> measures)
        {
            // assumption: all measure labels always clean
            if (measures == null || measures.size() == 0)
            {
                return;
            }

            boolean bSet = true;
            for (MeasureColumn m : measures)
            {
                if (bSet)
                {
                    m.measureType = MeasureType.X;
                    bSet = false;
                }
                else
                {
                    m.measureType = MeasureType.Y;
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Layouter for Bubble

    public static class BubbleChartLayouter extends BaseChartLayouter
    {
        /**
         * Measures cycle in input order through Y, X, Z, following nTriple modulo 3. Positions 0,
         * 3, 6 get Y, positions 1, 4 get X, and positions 2, 5 get Z. Only Y-position names reach
         * measuresName. Example: [Sales, Profit, Units] gives Sales Y, Profit X, Units Z and
         * measuresName "Sales". nTriple counts measures only, so categories do not shift the
         * cycle.
         */
        @Override
        public boolean layoutDefault(BaseGraphViewDefn viewDefn, List<Column> cols) throws BISvsException
        {
            ChartSelections selections = viewDefn.getSelections();
            StringBuilder sbCategories = new StringBuilder();
            StringBuilder sbMeasures = new StringBuilder();
            int nTriple = 0;
            for (Column col : cols)
            {
                if (col.isMeasureColumn())
                {
                    // y,x,z
                    if (nTriple % 3 == 0)
                    {
                        sbMeasures.append(col.getDisplayName());

                        selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.Y);
                    }
                    else if (nTriple % 3 == 1)
                    {
                        selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.X);
                    }
                    else
                    {
                        selections.addMeasureColumn(col.getId(), col.getDisplayName(), MeasureType.Z);
                    }
                    ++nTriple;
                }
                else
                {
                    if (sbCategories.length() != 0)
                    {
                        sbCategories.append(", ");
                    }
                    sbCategories.append(col.getDisplayName());

                    selections.addCategory(col.getId(), col.getDisplayName());
                }
            }

            // category and measures names
            selections.setCategoriesName(sbCategories.toString());
            selections.setMeasuresName(sbMeasures.toString());

            // send measure info....
            selections.setMeasureLabelsOnSeriesGenerator(true);

            return true;
         }

        /**
         * The type depends on how many measures already exist: 0 (or a null list) gives X, 1 gives
         * Y, and 2 or more give Z. Example: adding a fourth measure to X, Y, Z gives another Z.
         */
        @Override
        protected void addMeasureColumn(String id, String displayName, EdgeType edgeType,int index, ChartSelections selections)
        {
            List<MeasureColumn> measures = selections.getMeasureColumns();
            if (measures != null && measures.size() > 1)
            {
                selections.addMeasureColumn(id, displayName, MeasureType.Z, index);
            }
            else if (measures != null && measures.size() > 0)
            {
                selections.addMeasureColumn(id, displayName, MeasureType.Y, index);
            }
            else
            {
                selections.addMeasureColumn(id, displayName, MeasureType.X, index);
            }
        }

        /**
         * The first measure becomes X, the second Y, and every later one Z. Example: [A, B, C, D]
         * gives X, Y, Z, Z. It runs after a removal and through fixupMeasureTypes.
         */
        @Override
        protected void resetMeasureTypes(List<MeasureColumn> measures)
        {
            // assumption: all measure labels always follow 'trible' model
            if (measures == null || measures.size() == 0)
            {
                return;
            }

            boolean bX = true;
            boolean bY = false;
            for (MeasureColumn m : measures)
            {
                if (bX)
                {
                    m.measureType = MeasureType.X;
                    bX = false;
                    bY = true;
                }
                else if (bY)
                {
                    m.measureType = MeasureType.Y;
                    bY = false;
                }
                else
                {
                    m.measureType = MeasureType.Z;
                }
            }
        }
    }
}
