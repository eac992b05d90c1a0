/*
 * Models a text field filter control, registered under fcEditBox and fcCalendar, with no fields of
 * its own; its XML and stream form come entirely from ColumnFilterUIControlDefn and the classes
 * above it.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Models the text field filter control
 */
@ClientModel
@ClientVersion(2.0)
public class TextFieldFilterUIControlDefn extends ColumnFilterUIControlDefn implements Externalizable {
	
	
	@Override
	public String toString(){
		return ClassUtil.toStr(this);
	}

	/* serialization mechanism */

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Delegates wholly to the superclass, since this class adds nothing to the stream.
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
	}

}
