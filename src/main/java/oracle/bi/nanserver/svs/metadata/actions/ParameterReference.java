/*
 * Models a parameter element inside a paramRef block that carries only a required name attribute.
 * fromXML reads that attribute and returns without moving the reader, which leaves the end tag to
 * the calling loop in MessagePart. Externalization sends the name ahead of the base-class state.
 */
package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Java class for anonymous complex type.
 */
@ClientModel
public class ParameterReference extends AbstractXMLizable<ParameterReference> implements Externalizable {

    private String name;

	@Override
	public ParameterReference fromXML(XMLStreamReader reader) throws XMLStreamException {
		fromXMLAttributes(reader);
		return this;
	}
	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
		// A missing name aborts parsing with an XMLStreamException, so a parsed instance never
		// holds a null name.
		name = super.consumeAttribute(attrs, "name");
		if (null == name) {
			throw new XMLStreamException("Missing required 'name' attribute");
		}
	}

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads in the same order writeExternal writes: the name first, then base-class state.
		this.name = (String) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.name, false);
		super.writeExternal(out);
	}

}
