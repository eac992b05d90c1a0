/*
 * Models a clientImplementation element that may carry one Customization child, and converts it
 * between a StAX stream, a saw-prefixed XML string and Java externalized form. fromXML reads the
 * element's attributes, then walks the reader's events and hands any customisation element to
 * Customization.fromXML. toXML nests Customization.toXML inside its own tags. writeExternal and
 * readExternal move the same field through Serializer ahead of the base-class state.
 */
package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Java class for clientImplementation complex type.
 */
@ClientModel
public class ClientImplemenation extends AbstractXMLizable<ClientImplemenation> implements Externalizable {
	/**
	 * Null when no customisation element was parsed or set; toXML, equals and hashCode all accept
	 * null as a valid value.
	 */
	Customization customisation;
	/**
	 * Passed to addUnhandledElement, so child elements other than customisation are reported under
	 * this package's logger.
	 */
	protected static final Logger logger = Logger.getLogger(ClientImplemenation.class.getPackage().getName());

	@Override
	public ClientImplemenation fromXML(XMLStreamReader reader) throws XMLStreamException {
		// Attributes are taken before the loop advances the reader, while the reader still sits on
		// the clientImplementation start tag.
		fromXMLAttributes(reader);
		while (reader.hasNext()) {
			switch (reader.next()) {
			case START_ELEMENT:
				String n = reader.getName().getLocalPart();
				if ("customisation".equals(n)) {
					// Customization.fromXML reads only attributes and does not move the reader, so
					// its end tag comes back to this loop and is ignored because the name does not
					// match. A second customisation element replaces the first.
					customisation = new Customization();
					customisation.fromXML(reader);
				} else {
					super.addUnhandledElement(n, logger, this.getClass().getName());
				}
				break;
			case END_ELEMENT:
				n = reader.getName().getLocalPart();
				// Only the closing clientImplementation tag ends parsing; other end tags, such as
				// customisation, are skipped.
				if ("clientImplementation".equals(n)) {
					return this;
				}
				break;
			}
		}
		// Reached only when the stream runs out before the closing clientImplementation tag.
		throw new XMLStreamException("Invalid actionLink XML element");
	}

	@Override
	public String toXML() throws XMLStreamException {
        StringBuilder sb = new StringBuilder();
        sb.append("<saw:clientImplementation>");
        // With no customisation, the result is the empty pair of clientImplementation tags.
        if (null != this.customisation) {
        	sb.append(customisation.toXML());
        }
        sb.append("</saw:clientImplementation>");
		return sb.toString();
	}

	/**
	 * Gets the value of the customisation property.
	 */
	public Customization getCustomisation() {
		return customisation;
	}

	/**
	 * Sets the value of the customisation property.
	 * 
	 * @param value
	 *            allowed object is {@link Customization }
	 * 
	 */
	public void setCustomisation(Customization value) {
		this.customisation = value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((customisation == null) ? 0 : customisation.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClientImplemenation other = (ClientImplemenation) obj;
		if (customisation == null) {
			if (other.customisation != null)
				return false;
		} else if (!customisation.equals(other.customisation))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Must read in the same order writeExternal writes, customisation first and then
		// base-class state, or every later value is misread.
		this.customisation = (Customization) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.customisation, false);
		super.writeExternal(out);
	}
}
