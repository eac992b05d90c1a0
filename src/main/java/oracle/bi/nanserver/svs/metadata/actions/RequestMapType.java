/*
 * Models an element that pairs a path with a format, both required attributes. fromXML reads and
 * checks them without moving the reader, and the getters and setters expose them. Externalization
 * writes format, then path, then base-class state, and readExternal reads them back in the same
 * sequence.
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
 * Java class for RequestMapType complex type.
 */
@ClientModel
public class RequestMapType extends AbstractXMLizable<RequestMapType> implements Externalizable {

    private String path;

    private String format;

	@Override
	public RequestMapType fromXML(XMLStreamReader reader) throws XMLStreamException {
		fromXMLAttributes(reader);
		// Returns right after the attributes; the element's end tag is left for the calling code.
		return this;
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
		// path is checked before format, so when both are missing the exception reports path.
		path = super.consumeAttribute(attrs, "path");
		if (null == path) {
			throw new XMLStreamException("Missing required 'path' attribute.");
		}
		format = super.consumeAttribute(attrs, "format");
		if (null == format) {
			throw new XMLStreamException("Missing required 'format' attribute.");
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
		// Unlike parsing, the setter accepts null.
		this.path = value;
	}

	/**
	 * Gets the value of the format property.
	 * 
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * Sets the value of the format property.
	 * 
	 */
	public void setFormat(String value) {
		this.format = value;
	}

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Field order must match writeExternal exactly; format comes before path here, the reverse
		// of the XML attribute checks.
		this.format = (String) Serializer.readObject(in, false);
		this.path = (String) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.format, false);
		Serializer.writeObject(out, this.path, false);
		super.writeExternal(out);
	}

}
