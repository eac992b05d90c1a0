package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.EdgeType;

/**
 * CubeDataModelSparseImpl is used to store data in a sparse form for {@link CubeDataModelImpl}
 *
 */
@ClientModel
@ClientModelAlias("CubeDataModelSparse")
public class CubeDataModelSparseImpl extends CubeDataModelImpl implements Externalizable
{

	/**
	 * Center data stored in a map (pinning edges key -> (dataitemkey, value)). dataitemkey is the key of the
	 * cell property and value is the value of the cell.
	 */

	private 	 Map<CompositeKey, Map<String, Object>> centerData = new HashMap<CompositeKey, Map<String, Object>>();
	/**
	 * Kept apart from centerData, so a value set by CellProperty is never visible through a String
	 * key and vice versa, even when the key text matches.
	 */
	private Map<CompositeKey, Map<CellProperty, Object>> centerDataPropEnum = new HashMap<CompositeKey, Map<CellProperty, Object>>();


	/**
	 * Gets the value of the data edge at the row and column slice indicated
	 * by <code>rowSlice</code> and <code>columnSlice</code>.
	 *
	 * @param rowSlice the row slice
	 * @param columnSlice the column slice
	 * @param key the column name
	 * @return Object the value of the data edge at (rowSlice, columnSlice)position for column key
	 */
	@Override
	public Object getValueDataEdge(int rowSlice, int columnSlice, String key) {

		Edge rowEdge = getEdge(EdgeType.ROW_EDGE);
		Edge colEdge  = getEdge(EdgeType.COLUMN_EDGE);

		// Setting the current slices has to happen before getPinningEdgesKey, which builds the key
		// from the edges' current positions; it also leaves both edges moved to these slices after
		// the call.
		rowEdge.setCurrentSlice(rowSlice);
		colEdge.setCurrentSlice(columnSlice);

		CompositeKey keyvec = getPinningEdgesKey(getEdge(EdgeType.DATA_EDGE));

		Map<String, Object> coldata  =  centerData.get(keyvec);

		// A cell with no stored properties yields null rather than an error, so absent and
		// explicitly null values look the same to the caller.
		if (coldata == null)
			return null;
		else
			return coldata.get(key);

	}

	/* overloadded method for enum CellProperty */
	@Override
	public Object getValueDataEdge(int rowSlice, int columnSlice, CellProperty key) {

		Edge rowEdge = getEdge(EdgeType.ROW_EDGE);
		Edge colEdge  = getEdge(EdgeType.COLUMN_EDGE);

		rowEdge.setCurrentSlice(rowSlice);
		colEdge.setCurrentSlice(columnSlice);

		CompositeKey keyvec = getPinningEdgesKey(getEdge(EdgeType.DATA_EDGE));

		Map<CellProperty, Object> coldata  =  centerDataPropEnum.get(keyvec);

		if (coldata == null)
		{
			return null;
		}
		else
		{
			return coldata.get(key);
		}

	}

	/**
	 * Returns all values for a specific coordinate
	 */
	@Override
	protected Map<CellProperty, Object> getValuesDataEdgePropEnum(int i, int j)
	{
		Edge rowEdge = getEdge(EdgeType.ROW_EDGE);
		Edge colEdge  = getEdge(EdgeType.COLUMN_EDGE);

		rowEdge.setCurrentSlice(i);
		colEdge.setCurrentSlice(j);

		// May return null when nothing was ever stored at these coordinates; callers must handle a
		// missing map.
		CompositeKey keyvec = getPinningEdgesKey(getEdge(EdgeType.DATA_EDGE));

		return centerDataPropEnum.get(keyvec);
	}

	/**
	 * Returns all values for a specific coordinate
	 */
	@Override
	protected Map<String, Object> getValuesDataEdgePropStr(int i, int j)
	{
		Edge rowEdge = getEdge(EdgeType.ROW_EDGE);
		Edge colEdge  = getEdge(EdgeType.COLUMN_EDGE);

		rowEdge.setCurrentSlice(i);
		colEdge.setCurrentSlice(j);

		CompositeKey keyvec = getPinningEdgesKey(getEdge(EdgeType.DATA_EDGE));

		return centerData.get(keyvec);
	}

	/**
	 * Sets a value to the data corresponding to the row and column slice
	 * indicated by <code>rowSlice</code> and <code>columnSlice</code>. Current
	 * data stored at those coordinates is replaced with <code>data</code>
	 * value.

	 * @param rowSlice the row slice
	 * @param columnSlice the column slice
	 * @param dvtColumn the column name
	 * @param data the value for specified coordinate
	 * @return Object
	 */
	public Object setDataCellValue(int rowSlice, int columnSlice, String dvtColumn, Object data)
	{

		Edge dataEdge = getEdge(EdgeType.DATA_EDGE);
		Edge  rowEdge = getEdge(EdgeType.ROW_EDGE);
		Edge  colEdge = getEdge(EdgeType.COLUMN_EDGE);

		rowEdge.setCurrentSlice(rowSlice);
		colEdge.setCurrentSlice(columnSlice);

		CompositeKey keyvec = getPinningEdgesKey(dataEdge);

		Map<String, Object> coldata = centerData.get(keyvec);

		// Inner maps are created lazily on the first write, so only coordinates that hold data
		// take space.
		if (coldata == null)
		{
			coldata = new HashMap<>();
			centerData.put(keyvec, coldata);
		}
		// Returns the previous value for this property, or null if there was none.
		return coldata.put(dvtColumn, data);
	}

	/* overloaded method for enum cell Property */
	public Object setDataCellValue(int rowSlice, int columnSlice, CellProperty cell, Object data)
	{
		Edge dataEdge = getEdge(EdgeType.DATA_EDGE);
		Edge  rowEdge = getEdge(EdgeType.ROW_EDGE);
		Edge  colEdge = getEdge(EdgeType.COLUMN_EDGE);


		rowEdge.setCurrentSlice(rowSlice);
		colEdge.setCurrentSlice(columnSlice);

		CompositeKey keyvec = getPinningEdgesKey(dataEdge);

		Map<CellProperty, Object> coldata = centerDataPropEnum.get(keyvec);

		if (coldata == null)
		{
			// EnumMap is used because keys are always CellProperty; it rejects a null key.
			coldata = new EnumMap<>(CellProperty.class);
			centerDataPropEnum.put(keyvec, coldata);
		}
		return coldata.put(cell, data);
	}

	/**
	 * Not valid for sparse data model
	 */
	public void sizeRowColumn(int i, int j)
	{
		// A sparse model has no fixed grid to size, so this always throws.
		throw new UnsupportedOperationException("sizeRowColumn() invalid for Sparse Impl");

	}

	/**
	 * Returns String representation of this object.
	 * @return String
	 */
	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	/**
	 * User defined deserialization method.
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
	{

		// The read order must match writeExternal: centerData, then centerDataPropEnum, then the
		// superclass state.
		centerData = (Map<CompositeKey, Map<String, Object>>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.CubeDataModelSparseImpl", "centerData", false, new double[0]);
		centerDataPropEnum = (Map<CompositeKey, Map<CellProperty, Object>>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.CubeDataModelSparseImpl", "centerDataPropEnum", false, new double[0]);

		super.readExternal(in);
	}

	/**
	 * User defined serialization method.
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException
	{
		// The field order here must stay in step with readExternal, or the stream will be misread.
		Serializer.writeObject(out, centerData, false, new double[0]);
		Serializer.writeObject(out, centerDataPropEnum, false, new double[0]);
		super.writeExternal(out);
	}

}
