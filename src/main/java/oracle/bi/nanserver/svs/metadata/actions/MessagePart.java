/*
 * Models a message element with a required name and a list of parameter references. fromXML reads
 * the name from the attributes, then calls fromXMLParameterReferences for each paramRef child.
 * That helper builds a ParameterReference for each parameter element and appends it to one shared
 * list. Externalization writes the name, then the list, then base-class state.
 */
package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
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
public class MessagePart extends AbstractXMLizable<MessagePart> implements Externalizable {

    /**
     * Starts empty and is only appended to, so several paramRef blocks in one message add up in
     * document order.
     */
    private List<ParameterReference> parameterReference = new ArrayList<ParameterReference>();

    private String name;

	@Override
	public MessagePart fromXML(XMLStreamReader reader) throws XMLStreamException {
		// Throws before any children are read if the name attribute is missing.
		fromXMLAttributes(reader);
		while (reader.hasNext()) {
			switch (reader.next()) {
			case START_ELEMENT:
				String n = reader.getName().getLocalPart();
				if ("paramRef".equals(n)) {
					fromXMLParameterReferences(reader);
				} else {
					super.addUnhandledElement(n, logger, this.getClass().getName());
				}
				break;
			case END_ELEMENT:
				n = reader.getName().getLocalPart();
				// Parsing ends at the closing message tag; closing paramRef tags are consumed by
				// the helper and never reach this loop.
				if ("message".equals(n)) {
					return this;
				}
				break;
			}
		}
		throw new XMLStreamException("Invalid MessagePart element");
	}

	/**
	 * Runs with the reader on a paramRef start tag and returns at its matching end tag.
	 * ParameterReference.fromXML reads only attributes, so each parameter end tag arrives here and
	 * is skipped because its name is not paramRef.
	 */
	private void fromXMLParameterReferences(XMLStreamReader reader) throws XMLStreamException {
		while (reader.hasNext()) {
			switch (reader.next()) {
			case START_ELEMENT:
				String n = reader.getName().getLocalPart();
				if ("parameter".equals(n)) {
					ParameterReference parameterReference = new ParameterReference();
					parameterReference.fromXML(reader);
					this.parameterReference.add(parameterReference);
				} else {
					super.addUnhandledElement(n, logger, this.getClass().getName());
				}
				break;
			case END_ELEMENT:
				n = reader.getName().getLocalPart();
				if ("paramRef".equals(n)) {
					return;
				}
				break;
			}
		}
		// Reached when the stream ends inside a paramRef block.
		throw new XMLStreamException("Invalid MessagePart element");
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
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
		this.name = (String) Serializer.readObject(in, false);
		// The class and field names are passed as literal strings, so they do not follow a rename
		// of this class or field.
		this.parameterReference = (List) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.actions.MessagePart", "parameterReference", false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.name, false);
		Serializer.writeObject(out, this.parameterReference, false);
		super.writeExternal(out);
	}

}
