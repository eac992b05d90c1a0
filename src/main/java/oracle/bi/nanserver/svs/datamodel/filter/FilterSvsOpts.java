/*
 * Adds canvas-, report- and stage-level filter selections to the data model options and serializes
 * them for the client framework. readExternal and writeExternal use the same order: the three
 * selections come first, in canvas, report, stage order, followed by the superclass fields. Both
 * methods read or write the selections only when VersionUtil reports client support for version
 * 2.00.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.DataModelSvsOpts;

@ClientModel
@ClientVersion(2.00)
public class FilterSvsOpts extends DataModelSvsOpts implements Externalizable {

	public FilterControlSelections canvasFilterSelections;

	public FilterControlSelections reportFilterSelections;

	public FilterControlSelections stageFilterSelections;

	public FilterSvsOpts() {

	}
	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput ois) throws IOException, ClassNotFoundException {
		// This read must mirror the write order below field by field; swapping any two reads would
		// assign one scope's selections to another.
		if (VersionUtil.isSupportedByClient(null, new double[]{2.00})) {

			canvasFilterSelections = (FilterControlSelections) Serializer.readObject(ois, false, new double[0]);

			reportFilterSelections = (FilterControlSelections) Serializer.readObject(ois, false, new double[0]);

			stageFilterSelections = (FilterControlSelections) Serializer.readObject(ois, false, new double[0]);
		}

		super.readExternal(ois);
	}

	@Override
	public void writeExternal(ObjectOutput oos) throws IOException {
		// The selections are written only under the same version check used by readExternal, so
		// both sides agree on whether these three fields are present in the stream.
		if (VersionUtil.isSupportedByClient(null, new double[]{2.00})) {

			Serializer.writeObject(oos, canvasFilterSelections, false, new double[0]);

			Serializer.writeObject(oos, reportFilterSelections, false, new double[0]);

			Serializer.writeObject(oos, stageFilterSelections, false, new double[0]);
		}

		super.writeExternal(oos);
	}

}
