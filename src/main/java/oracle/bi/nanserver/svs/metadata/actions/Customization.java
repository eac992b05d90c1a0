/*
 * Models a customisation element whose only data is the invokeConfirmation flag, held as a Boolean
 * that defaults to false. fromXML reads the flag from the element's attributes without moving the
 * reader, and toXML writes it back as a self-closing saw:customisation tag. Externalization sends
 * the flag ahead of the base-class state.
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
 * Java class for Customization complex type.
 */
@ClientModel
public class Customization extends AbstractXMLizable<Customization> implements Externalizable {

    /**
     * Stays false unless an invokeConfirmation attribute is present; only setInvokeConfirmation
     * can make it null.
     */
    private Boolean invokeConfirmation = Boolean.FALSE;

	@Override
	public Customization fromXML(XMLStreamReader reader) throws XMLStreamException {
		// Returns right after the attributes because the element has no children; the caller's
		// loop consumes the end tag.
		fromXMLAttributes(reader);
		return this;
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
		String n;
		n = "invokeConfirmation";
		// A null result means the attribute was absent, and the default is kept.
		String t = super.consumeAttribute(attrs, n);
		if (null != t) {
			// Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1"
			// become false.
			this.invokeConfirmation = Boolean.valueOf(t);
		}
	}

	@Override
	public String toXML() throws XMLStreamException {
		StringBuilder sb = new StringBuilder();
		sb.append("<saw:customisation invokeConfirmation=\"");
		// A null flag yields invokeConfirmation="" rather than dropping the attribute.
		if (null != this.invokeConfirmation) {
			sb.append(invokeConfirmation.toString());
		}
		sb.append("\"/>");
		return sb.toString();
	}

	/**
	 * Gets the value of the invokeConfirmation property.
	 * 
	 */
	public Boolean getInvokeConfirmation() {
		return invokeConfirmation;
	}

	/**
	 * Sets the value of the invokeConfirmation property.
	 * 
	 */
	public void setInvokeConfirmation(Boolean value) {
		this.invokeConfirmation = value;
	}

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((invokeConfirmation == null) ? 0 : invokeConfirmation.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        Customization other = (Customization) obj;
        if (invokeConfirmation == null) {
            if (other.invokeConfirmation != null) return false;
        } else if( !invokeConfirmation.equals(other.invokeConfirmation) ) return false;
        return true;
    }

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Order matches writeExternal: the flag first, then base-class state.
		this.invokeConfirmation = (Boolean) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.invokeConfirmation, false);
		super.writeExternal(out);
	}

}
