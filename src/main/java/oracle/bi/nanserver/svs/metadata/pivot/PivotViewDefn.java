package oracle.bi.nanserver.svs.metadata.pivot;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.table.DisplayTotal;
import oracle.bi.nanserver.svs.metadata.table.EdgeBase;
import oracle.bi.nanserver.svs.metadata.table.EdgeDefn;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.model.EdgeType;

@ClientModel
public class PivotViewDefn extends TableViewDefn implements PivotView, Externalizable
{
	/**
	 * Default constructor to meet Externalizable contract - for deserialization.
	 */
	public PivotViewDefn()
	{
	}

	/**
	 * For use by consumers only - don't use this for construction of a PivotViewDefn from XML.
	 *
	 * @param name
	 */
	public PivotViewDefn(final String name)
	{
		super(name);
	}

	/**
	 * For use by consumers only - don't use this for construction of a PivotViewDefn from XML.
	 * 
	 * @param name
	 * @param title
	 */
	public PivotViewDefn(final String name, final String title)
	{
		super(name, title);
	}

	/*
	 * For creating row, column edges as a part of pivot view creation.
	 */
	@Override
	protected void createDefaultEdges()
	{
		super.createDefaultEdges();
		// The column edge is added after the parent's defaults, so every pivot view has one.
		// addColumnsToView relies on this.
		this.addEdge(new EdgeDefn(EdgeType.COLUMN_EDGE));
	}

	/**
	 * Checks whether the row or column edge has a total.
	 * 
	 * @return true if either edge has a total.
	 */
	@Override
	public boolean hasTotal()
	{
		EdgeBase edge = this.getEdge(EdgeType.ROW_EDGE);
		if (edge != null)
		{
			if (edge.hasTotal())
			{
				return true;
			}
		}
		edge = this.getEdge(EdgeType.COLUMN_EDGE);
		if (edge != null)
		{
			if (edge.hasTotal())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes all display totals from the view.
	 */
	@Override
	public boolean removeDisplayTotals()
	{
		boolean removed = false;

		EdgeDefn rowEdge = (EdgeDefn) this.getEdge(EdgeType.ROW_EDGE);
		if (rowEdge != null)
		{
			boolean rowsEdgeRemoved = rowEdge.removeDisplayTotals();
			// The edge is called first and the flag is OR-ed afterwards, so the column edge is
			// always processed even when the row edge already reported a removal.
			removed = removed || rowsEdgeRemoved;
		}

		EdgeDefn colEdge = (EdgeDefn) this.getEdge(EdgeType.COLUMN_EDGE);
		if (colEdge != null)
		{
			boolean rowsEdgeRemoved = colEdge.removeDisplayTotals();
			removed = removed || rowsEdgeRemoved;
		}

		// Cleared on every call, even when nothing was removed, so the cached XML never lags the
		// edge state.
		this.clearXMLCache();

		return removed;

	}

	/**
	 * Resets the totals to default.
	 */
	@Override
	public boolean addDefaultDisplayTotals()
	{
		boolean added = false;
		int	i = 0;

		EdgeDefn rowEdge = (EdgeDefn) this.getEdge(EdgeType.ROW_EDGE);
		if (rowEdge != null)
		{
			boolean rowsEdgeAdded = rowEdge.addDefaultDisplayTotals();
			added = added || rowsEdgeAdded;

			// set IDs of each DisplayTotal (for DisplayTotals)
			List<DisplayTotal> rowsDTs = rowEdge.getDisplayGrandAnsSubTotals();
			if (rowsDTs != null && rowsDTs.size() > 0)
			{
				for (DisplayTotal rowsDT : rowsDTs)
				{
					// IDs run as one sequence across both edges: two row totals get "t1" and "t2",
					// and the first column total then gets "t3". The counter is not reset between
					// edges, so IDs stay unique within the view.
					rowsDT.setId("t" + ++i);
				}
			}
		}

		EdgeDefn colEdge = (EdgeDefn) this.getEdge(EdgeType.COLUMN_EDGE);
		if (colEdge != null)
		{
			boolean colsEdgeAdded = colEdge.addDefaultDisplayTotals();
			added = added || colsEdgeAdded;
			// set IDs of each DisplayTotal (for DisplayTotals)
			List<DisplayTotal> colsDTs = colEdge.getDisplayGrandAnsSubTotals();
			if (colsDTs != null && colsDTs.size() > 0)
			{
				for (DisplayTotal colsDT : colsDTs)
				{
					// Continues the counter from the row edge, so column total IDs never collide
					// with row total IDs.
					colsDT.setId("t" + ++i);
				}
			}
		}

		this.clearXMLCache();

		return added;
	}

	/*
	 * If there are 1 or more measures columns, adds a measures layer to the columns edge and adds them as measures, then
	 * adds the rest of the columns to the rows edge.
	 * If there are no measures columns being included in the list of columns to add, it just adds them to the rows edge.
	 */
	@Override
	public boolean addColumnsToView(final List<Column> columnsToAdd, final boolean atEnd, final boolean inferMissingHierarchies)
	throws BISvsException
	{
		if (columnsToAdd == null || columnsToAdd.size() == 0)
		{
			return true;
		}
		// check to see which of the column to be added are measures Columns.
		List<Column> measuresColumnList = new ArrayList<Column>();
		List<Column> rowColumnList = new ArrayList<Column>();
		for (final Column column : columnsToAdd)
		{
			if (column.isMeasureColumn())
			{
				measuresColumnList.add(column);
			}
			else
			{
				rowColumnList.add(column);
			}
		}
		// Non-measure columns go to the row edge at the default position (-1). An empty list makes
		// the overload return true without touching the edge, so with only measures the result is
		// true.
		boolean modified = super.addColumnsToEdge(EdgeType.ROW_EDGE, -1, rowColumnList, atEnd, inferMissingHierarchies);
		if (measuresColumnList.size() > 0)
		{
			final EdgeDefn colEdge = (EdgeDefn) this.getEdge(EdgeType.COLUMN_EDGE);
			// The column edge is cast and used without a null check. This relies on
			// createDefaultEdges having added it.
			colEdge.addMeasuresListLayer();

			this.addMeasures(measuresColumnList);
		}

		// Reports only the row-edge result. The outcome of adding the measures is not reflected.
		return modified;
	}

	public boolean addColumnsToFromView(final EdgeType edgeType, final int position, final List<Column> columnsToAdd, final boolean atEnd,
			final boolean inferMissingHierarchies, final boolean inferEdgeTypeForMeasures)
	throws BISvsException
	{
		if (columnsToAdd == null || columnsToAdd.size() == 0)
		{
			return true;
		}
		return this.addColumnsToEdge(edgeType, position, columnsToAdd, inferEdgeTypeForMeasures, atEnd, inferMissingHierarchies);
	}

	@Override
	protected boolean addColumnsToEdge(final EdgeType edgeType, final List<Column> columns, final boolean atEnd
			, final boolean inferMissingLayers)
	throws BISvsException
	{
		return addColumnsToEdge(edgeType, -1,     columns,  atEnd,  inferMissingLayers);
	}

	@Override
	protected boolean addColumnsToEdge(final EdgeType edgeType, final int position, final List<Column> columns, final boolean atEnd
			, final boolean inferMissingLayers)
	throws BISvsException
	{
		// Forwards with inferEdgeType set to true. Only callers of the six-argument overload can
		// turn edge inference off.
		return addColumnsToEdge(edgeType, position, columns, true, atEnd, inferMissingLayers);
	}

	protected boolean addColumnsToEdge(final EdgeType edgeType, final int position, final List<Column> columns, final boolean inferEdgeType,
			final boolean atEnd, final boolean inferMissingLayers)
	throws BISvsException
	{
		if (columns == null || columns.size() == 0)
		{
			return true;
		}
		EdgeDefn edge = (EdgeDefn) this.getEdge(edgeType);

		// A missing edge is created on demand, so adding to a page or section edge works even if
		// the view never had one.
		if (edge == null)
		{
			edge = new EdgeDefn(edgeType);
			this.addEdge(edge);
		}

		this.clearXMLCache();

		// The measures field is passed so the edge can place or validate measure columns against
		// the view's measures.
		return edge.addColumnLayers(columns, inferEdgeType, measures, atEnd, inferMissingLayers, position);
	}

	@Override
	protected boolean removeColumnsFromEdge(final EdgeType edgeType, final List<Column> columnsToRemove)
	throws BISvsException
	{
		if (columnsToRemove == null || columnsToRemove.size() == 0)
		{
			return true;
		}
		EdgeDefn edge = (EdgeDefn) this.getEdge(edgeType);
		if (edge == null)
		{
			// Unlike the empty-list case, which returns true, a missing edge returns false. That
			// lets callers fall through to the next edge.
			return false;
		}

		this.clearXMLCache();

		return edge.removeColumnLayers(columnsToRemove, true, measures);

	}

	@Override
	public boolean removeColumnsFromView(final List<Column> columnsToRemove) throws BISvsException
	{
		// Edges are tried in the order row, column, page, section, and the first edge that reports
		// true stops the search. Columns spread across several edges may therefore be removed only
		// from the first one that succeeds.
		boolean removed = this.removeColumnsFromEdge(EdgeType.ROW_EDGE, columnsToRemove);
		if (removed)
		{
			return removed;
		}

		removed = this.removeColumnsFromEdge(EdgeType.COLUMN_EDGE, columnsToRemove);
		if (removed)
		{
			return removed;
		}

		removed = this.removeColumnsFromEdge(EdgeType.PAGE_EDGE, columnsToRemove);
		if (removed)
		{
			return removed;
		}

		removed = this.removeColumnsFromEdge(EdgeType.SECTION_EDGE, columnsToRemove);
		return removed;
	}

	/*
	 * Removes all the columns for all the edges.
	 */
	@Override
	public boolean removeAllColumnsFromView() throws BISvsException
	{
		boolean rowEdgeModified = removeAllColumnsFromEdge(EdgeType.ROW_EDGE);
		boolean columnsEdgeModified = removeAllColumnsFromEdge(EdgeType.COLUMN_EDGE);
		boolean pageEdgeModified = removeAllColumnsFromEdge(EdgeType.PAGE_EDGE);
		// All three removals above run before combining, so no edge is skipped by
		// short-circuiting.
		columnsEdgeModified = columnsEdgeModified || rowEdgeModified;
		columnsEdgeModified = columnsEdgeModified || pageEdgeModified;

		// The call sits on the left of the OR so it always runs, even when an earlier edge was
		// modified.
		columnsEdgeModified = removeAllColumnsFromEdge(EdgeType.SECTION_EDGE) || columnsEdgeModified;
		return columnsEdgeModified;
	}

	/*
	 * This can be used for adding / removing single or multiple columns of one or more dimensions.
	 * The columns which are to be removed are marked with false in the addColumn list.
	 */
	@Override
	public boolean addRemoveColumnsToFromView(final List<Column> columns, final List<Boolean> addColumn,
			final boolean tryInferringTheOtherEdge, final boolean tryRemovingFromOtherEdges)
	throws BISvsException
	{
		if (columns == null || columns.size() == 0)
		{
			return true;
		}
		List<Column>measureColumns = new ArrayList<Column>();
		List<Column>otherColumns = new ArrayList<Column>();
		List<Boolean>measureColsAdd = new ArrayList<Boolean>();
		List<Boolean>otherColsAdd = new ArrayList<Boolean>();
		for (int i = 0; i < columns.size(); ++i)
		{
			Column column = columns.get(i);
			if (column.isMeasureColumn())
			{
				measureColumns.add(column);
				// addColumn must be parallel to columns and at least as long. Each flag follows
				// its column into the measure or other sublist.
				measureColsAdd.add(addColumn.get(i));
			}
			else
			{
				otherColumns.add(column);
				otherColsAdd.add(addColumn.get(i));
			}
		}
		/*
		 * STEPS
		 * 1. Find the display location of MeasuresLayer if it exists.
		 * 2. If it does not exist and the selected measures columns are to be added.
		 * 		2.1 If there are any measures columns only then add a measureLayer at column axis.
		 * 3. Add the measure columns at the edge holding the measures layer.
		 * 4. Add the remaining columns at the other edges.
		 */
		EdgeType measureLayerDisplayLoc = getEdgeTypeWithMeasureLabelsLayer();
		// A measures layer is created only when at least one measure column is being added. Pure
		// removals of measures never create the layer.
		if (measureLayerDisplayLoc == null && measureColumns.size() > 0 && measureColsAdd.contains(true))
		{
			final EdgeDefn colEdge = (EdgeDefn) this.getEdge(EdgeType.COLUMN_EDGE);
			colEdge.addMeasuresListLayer();
			measureLayerDisplayLoc = EdgeType.COLUMN_EDGE;
		}
		// try adding or removing measures columns at the edge holding the measures layer.
		boolean added = false;

		if (measureLayerDisplayLoc != null)
		{
			// The measures go to whichever edge holds the measures layer, which need not be the
			// column edge.
			added = addRemoveColumnsToFromView(measureLayerDisplayLoc, measureColumns, measureColsAdd
					, tryInferringTheOtherEdge, tryRemovingFromOtherEdges);
		}

		// if the measures were handled, only the other columns remain; otherwise try all columns.
		if (added)
		{
			return addRemoveColumnsToFromViewHelper(otherColumns, otherColsAdd, tryInferringTheOtherEdge, tryRemovingFromOtherEdges, measureLayerDisplayLoc);
		}
		else
		{
			// If the measures were not handled, the full list, measures included, is retried on
			// the non-measure edges.
			return addRemoveColumnsToFromViewHelper(columns, addColumn, tryInferringTheOtherEdge, tryRemovingFromOtherEdges, measureLayerDisplayLoc);
		}
	}

	private boolean addRemoveColumnsToFromViewHelper(final List<Column> columns, final List<Boolean> addColumn, final boolean tryInferringTheOtherEdge
			, final boolean tryRemovingFromOtherEdges, final EdgeType measuresLayerLoc)
	throws BISvsException
	{
		if (columns == null || columns.size() == 0)
		{
			return true;
		}
		// try each edge other than the measures layer edge until one succeeds.
		boolean added = false;
		// The measures-layer edge is skipped. When measuresLayerLoc is null, all four edges are
		// tried in order until one returns true.
		if (measuresLayerLoc != EdgeType.ROW_EDGE)
		{
			added = addRemoveColumnsToFromView(EdgeType.ROW_EDGE, columns, addColumn, tryInferringTheOtherEdge, tryRemovingFromOtherEdges);
		}
		if (added)
		{
			return added;
		}

		if (measuresLayerLoc != EdgeType.COLUMN_EDGE)
		{
			added = addRemoveColumnsToFromView(EdgeType.COLUMN_EDGE, columns, addColumn, tryInferringTheOtherEdge, tryRemovingFromOtherEdges);
		}
		if (added)
		{
			return added;
		}

		if (measuresLayerLoc != EdgeType.PAGE_EDGE)
		{
			added = addRemoveColumnsToFromView(EdgeType.PAGE_EDGE, columns, addColumn, tryInferringTheOtherEdge, tryRemovingFromOtherEdges);
		}
		if (added)
		{
			return added;
		}

		if (measuresLayerLoc != EdgeType.SECTION_EDGE)
		{
			added = addRemoveColumnsToFromView(EdgeType.SECTION_EDGE, columns, addColumn, tryInferringTheOtherEdge, tryRemovingFromOtherEdges);
		}
		return added;
	}

	@Override
	public boolean moveColumnUpDown(final boolean moveUp, final Column sourceColumn) throws BISvsException
	{
		// Tries row, then column, then page, then section, and stops at the first edge where the
		// move succeeds.
		boolean moved =  moveColumnUpDown(moveUp, sourceColumn, EdgeType.ROW_EDGE);
		if (moved)
		{
			return moved;
		}
		moved = moveColumnUpDown(moveUp, sourceColumn, EdgeType.COLUMN_EDGE);
		if (moved)
		{
			return moved;
		}
		moved = moveColumnUpDown(moveUp, sourceColumn, EdgeType.PAGE_EDGE);
		if (moved)
		{
			return moved;
		}

		moved = moveColumnUpDown(moveUp, sourceColumn, EdgeType.SECTION_EDGE);
		return moved;
	}

	@Override
	public boolean moveColumnFirstLast(final boolean first, final Column sourceColumn) throws BISvsException
	{
		// Uses the same edge order and first-success rule as moveColumnUpDown.
		boolean moved =  moveColumnFirstLast(first, sourceColumn, EdgeType.ROW_EDGE);
		if (moved)
		{
			return moved;
		}
		moved = moveColumnFirstLast(first, sourceColumn, EdgeType.COLUMN_EDGE);
		if (moved)
		{
			return moved;
		}
		moved = moveColumnFirstLast(first, sourceColumn, EdgeType.PAGE_EDGE);
		if (moved)
		{
			return moved;
		}

		moved = moveColumnFirstLast(first, sourceColumn, EdgeType.SECTION_EDGE);
		return moved;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	// Externalizable contract

	@Override
	public void readExternal(final ObjectInput input) throws IOException, ClassNotFoundException
	{
		// Adds no state of its own. It must stay symmetric with writeExternal so that subclasses
		// can prepend their fields.
		super.readExternal(input);
	}

	@Override
	public void writeExternal(final ObjectOutput output) throws IOException
	{
		super.writeExternal(output);
	}

}
