/*
 * Abstract base for the dense and sparse tables that joins the read interface TableDataModel with
 * the write interface TableDataModelBuilder. Because getTableDataModel returns this, a builder and
 * the model it yields are one object, and serialization passes straight to DataModelImpl.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.ClassUtil;

@ClientModel
@ClientModelAlias("TableDataModel")
public abstract class TableDataModelImpl extends DataModelImpl implements TableDataModel, TableDataModelBuilder, Externalizable {

    public TableDataModel getTableDataModel() {
        return this;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }


    // interface Externalizable
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
    }
    
}
