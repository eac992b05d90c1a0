/*
 * Models an element that maps a path to a column ID, both required attributes. fromXML reads and
 * checks them without moving the reader, and the getters and setters expose them. Externalization
 * writes columnID, then path, then base-class state, and readExternal reads back in that same
 * order.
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
 * Java class for RequestColumnMapType complex type.
 */
@ClientModel
public class RequestColumnMapType extends AbstractXMLizable<RequestColumnMapType> implements Externalizable {

    private String path;

    private String columnID;

	@Override
	public RequestColumnMapType fromXML(XMLStreamReader reader) throws XMLStreamException {
		fromXMLAttributes(reader);
		// Returns right after the attributes; the element's end tag is left for the calling code.
		return this;
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
		// path is checked before columnID, so when both are missing the exception reports path.
		path = super.consumeAttribute(attrs, "path");
		if (null == path) {
			throw new XMLStreamException("Missing required 'path' attribute.");
		}
		columnID = super.consumeAttribute(attrs, "columnID");
		if (null == columnID) {
			throw new XMLStreamException("Missing required 'columnID' attribute.");
		}
	}

	/**
	 * Gets the value of the path property.
	 * 
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the value of the path property.
	 * 
	 */
	public void setPath(String value) {
		// The setters perform no null check, so a value the parser would reject can still be set
		// afterwards.
		path = value;
	}

	/**
	 * Gets the value of the columnID property.
	 * 
	 */
	public String getColumnID() {
		return columnID;
	}

	/**
	 * Sets the value of the columnID property.
	 * 
	 */
	public void setColumnID(String value) {
		columnID = value;
	}

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Field order here must match writeExternal exactly; columnID comes before path even
		// though XML parsing checks path first.
		this.columnID = (String) Serializer.readObject(in, false);
		this.path = (String) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.columnID, false);
		Serializer.writeObject(out, this.path, false);
		super.writeExternal(out);
	}

}
