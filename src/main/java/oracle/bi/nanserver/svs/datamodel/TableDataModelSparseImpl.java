/*
 * Table kept as a list of rows, each a HashMap from column name to value, filled by addRow and
 * read by row index plus column key. The multi-key getValue calls the single-key one for each key.
 * Position-based getValue and setValue throw UnsupportedOperationException, so cells are reached
 * only by key. The row list is serialized before the inherited state and read back in that order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
@ClientModelAlias("TableDataModelSparse")
public class TableDataModelSparseImpl extends TableDataModelImpl implements Externalizable {

    /**
     * Rows in insertion order; the list position is the row index used by getRowData and the
     * key-based getValue methods.
     */
    private List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

    public int getRowCount() {
        return data.size();
    }

    public Object getRowData(int rowIndex) {
        // Returns the stored map itself, so changes a caller makes to it change the model.
        return data.get(rowIndex);
    }

    public Object getValue(int rowIndex, Object columnKey) {
        // An index outside 0..getRowCount()-1 throws IndexOutOfBoundsException from the list; a
        // key absent from the row gives null.
        return data.get(rowIndex).get(columnKey);
    }

    public Object[] getValue(int rowIndex, Object[] columnKeys) {
        if (columnKeys == null)
            return null;

        Object[] result = new Object[columnKeys.length];
        for (int colKeyIndex = 0; colKeyIndex < columnKeys.length; colKeyIndex++) {
            // Example: row {a=1, b=2} with keys [b, x] gives [2, null]; an empty key array gives
            // an empty result.
            result[colKeyIndex] = getValue(rowIndex, columnKeys[colKeyIndex]);
        }

        return result;
    }

    public void addRow(HashMap<String, Object> rowData) {
        data.add(rowData);
    }

    public Object setValue(int rowIndex, int columnIndex, Object value) {
        throw new UnsupportedOperationException("setValue with row/col num not supported");
    }

    public Object getValue(int rowIndex, int columnIndex) {
        throw new UnsupportedOperationException("getValue with row/col num not supported");
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    // interface Externalizable
    @SuppressWarnings("unchecked")
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Must come before super.readExternal, mirroring writeExternal, which writes data ahead of
        // the superclass state.
        data = (List<HashMap<String, Object>>)Serializer.readGenericObject(in, TableDataModelSparseImpl.class.getName(), "data", false);
        super.readExternal(in);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out, data, false);
        super.writeExternal(out);
    }
}
