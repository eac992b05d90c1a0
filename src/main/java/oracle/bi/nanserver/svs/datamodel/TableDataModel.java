package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("ITableDataModel")
public interface TableDataModel extends DataModel {
    /**
     * Get the number of rows of data this provider provides
     */
    public int getRowCount();

    /**
     * Get the value of the specified row for the given column key.
     */
    public Object getValue(int rowIndex, Object columnKey);

    /**
     * Index-based lookup; implementations may reject it.
     */
    public Object getValue(int rowIndex, int columnIndex);

    /**
     * Get the values of the specified row for each of the given column keys.
     */
    public Object[] getValue(int rowIndex, Object[] columnKeyArray);

    /**
     * Get the data of the specified row.
     */
    public Object getRowData(int rowIndex);
}
