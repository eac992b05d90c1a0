/*
 * Base implementation of TextViewDataModel with no fields of its own, so its serialized form is
 * only the DataModelImpl state. TitleViewDataModelImpl extends it, writing its own title fields
 * first and then calling these methods.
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
@ClientModelAlias("TextViewDataModel")
public class TextViewDataModelImpl extends DataModelImpl implements TextViewDataModel, Externalizable {

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
    }
}
