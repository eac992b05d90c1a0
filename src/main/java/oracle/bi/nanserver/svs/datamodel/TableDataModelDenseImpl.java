/*
 * Table data model subclass that declares no fields of its own, so its serialized form is only the
 * state inherited through TableDataModelImpl and DataModelImpl. Its readExternal and writeExternal
 * just delegate upward, and toString uses the same ClassUtil formatter as its sibling classes.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
@ClientModelAlias("TableDataModelDense")
public class TableDataModelDenseImpl extends TableDataModelImpl implements Externalizable {

    @Override
    public int getRowCount() {
        return 0;
    }

    @Override
    public Object getRowData(int rowIndex) {
        return null;
    }

    @Override
    public Object getValue(int rowIndex, Object columnKey) {
        return null;
    }

    @Override
    public Object getValue(int rowIndex, int columnIndex) {
        return null;
    }

    @Override
    public Object[] getValue(int rowIndex, Object[] columnKeyArray) {
        return null;
    }

    @Override
    public void addRow(HashMap<String, Object> rowData) {

    }

    @Override
    public Object setValue(int rowIndex, int columnIndex, Object value) {
        return null;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    // interface Externalizable
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads nothing before calling super; a field added to this class must be read here at the
        // same position writeExternal writes it, ahead of this call.
        super.readExternal(in);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
    }

}
