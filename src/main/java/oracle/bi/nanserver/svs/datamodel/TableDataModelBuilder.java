/*
 * Write side of a table data model: rows are appended or cells set, and getTableDataModel returns
 * the readable view, which TableDataModelImpl makes the same object.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.util.HashMap;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

@ClientModel(false)
public interface TableDataModelBuilder {
    public void addRow(HashMap<String, Object> rowData);

    public Object setValue(int rowIndex, int columnIndex, Object value);

    public TableDataModel getTableDataModel();
}
