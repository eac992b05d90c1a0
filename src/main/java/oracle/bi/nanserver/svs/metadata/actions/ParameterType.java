/*
 * Models a parameter definition with name, type, mandatory, removable, order and multiValues
 * attributes, plus optional prompt and description child text. fromXML validates the attributes
 * first, then reads the children until the closing parameter tag. toXML rebuilds the element as a
 * saw-prefixed string with escaped values. equals, hashCode and the externalized form cover every
 * field, and the Serializer calls run in one fixed order.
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
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Java class for parameterType complex type.
 */
@ClientModel
public class ParameterType extends AbstractXMLizable<ParameterType> implements Externalizable {

    private String prompt;

    private String description;

    private String name;

    private String type;

    /**
     * Required in XML, so after parsing it reflects the attribute rather than the default false.
     */
    private boolean mandatory;
    /**
     * Optional attribute that stays null when absent, unlike the required flags, which are held as
     * primitives.
     */
    private Boolean removable;

    /**
     * Parsed with Integer.valueOf, so "2" gives 2, while a non-numeric value throws
     * NumberFormatException instead of XMLStreamException.
     */
    private int order;

    private boolean multiValues;

	public static final String NAV_TO_BI_CONTENT = "__navigateToBIContent__";
	
    @Override
	public ParameterType fromXML(XMLStreamReader reader) throws XMLStreamException {
		// Attribute checks run first, so a missing required attribute fails before any child
		// element is read.
		fromXMLAttributes(reader);
		while (reader.hasNext()) {
			switch (reader.next()) {
			case START_ELEMENT:
				String n = reader.getName().getLocalPart();
				if ("prompt".equals(n)) {
					// A repeated prompt or description element overwrites the earlier value.
					this.prompt = XMLUtils.fromXMLString(reader, n);
				} else if ("description".equals(n)) {
					description = XMLUtils.fromXMLString(reader, n);
				} else {
					super.addUnhandledElement(n, logger, this.getClass().getName());
				}
				break;
			case END_ELEMENT:
				n = reader.getName().getLocalPart();
				// Only the closing parameter tag ends parsing; if the stream ends first, the
				// exception below is thrown.
				if ("parameter".equals(n)) {
					return this;
				}
				break;
			}
		}
		throw new XMLStreamException("Invalid parameterType XML element");
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
		// Attributes are checked in the order name, type, mandatory, removable, order,
		// multiValues; the first missing required one is named in the exception.
		name = super.consumeAttribute(attrs, "name");
		if (null == name) {
			throw new XMLStreamException("Missing required 'name' attribute.");
		}
		type = super.consumeAttribute(attrs, "type");
		if (null == type) {
			throw new XMLStreamException("Missing required 'type' attribute.");
		}
		String m = super.consumeAttribute(attrs, "mandatory");
		if (null == m) {
			throw new XMLStreamException("Missing required 'mandatory' attribute");
		}
		// Boolean.valueOf maps "true" in any letter case to true and any other text, such as
		// "yes", to false, without raising an error.
		mandatory = Boolean.valueOf(m);
		m = super.consumeAttribute(attrs, "removable");
		if (null != m) {
			removable = Boolean.valueOf(m);
		}
		m = super.consumeAttribute(attrs, "order");
		if (null == m) {
			throw new XMLStreamException("Missing required 'order' attribute");
		}
		order = Integer.valueOf(m);
		m = super.consumeAttribute(attrs, "multiValues");
		if (null == m) {
			throw new XMLStreamException("Missing required 'multiValues' attribute");
		}
		multiValues = Boolean.valueOf(m);
	}

	/**
	 * Gets the value of the prompt property.
	 * 
	 */
	public String getPrompt() {
		return prompt;
	}

	/**
	 * Sets the value of the prompt property.
	 * 
	 */
	public void setPrompt(String value) {
		this.prompt = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the mandatory property.
	 * 
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * Sets the value of the mandatory property.
	 * 
	 */
	public void setMandatory(boolean value) {
		this.mandatory = value;
	}

	/**
	 * Gets the value of the order property.
	 * 
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * Sets the value of the order property.
	 * 
	 */
	public void setOrder(int value) {
		this.order = value;
	}

	/**
	 * Gets the value of the multiValues property.
	 * 
	 */
	public boolean isMultiValues() {
		return multiValues;
	}

	/**
	 * Sets the value of the multiValues property.
	 * 
	 */
	public void setMultiValues(boolean value) {
		this.multiValues = value;
	}

	@Override
	public String toXML() throws XMLStreamException {
        StringBuilder sb = new StringBuilder();
        sb.append("<saw:parameter ");
        // Attribute values and child text are XML-escaped before they are appended.
        sb.append("name=\"" + escapeXml(name) + "\"");
        sb.append(" type=\"" + escapeXml(type) + "\"");
        // Flags are written as literal quoted true or false; for example, mandatory set to true
        // yields mandatory="true".
        String mStr = mandatory? "\"true\"" : "\"false\"";
        sb.append(" mandatory=" + mStr);
        // Only a true removable is written, so false and null both omit the attribute, and
        // reparsing that output gives null.
        if( null != removable && removable ) {
        	sb.append(" removable=\"true\"");
        }
        String mVStr = multiValues? "\"true\"" : "\"false\"";
        sb.append(" multiValues=" + mVStr);
        // For order 3 this appends order="3"; a number needs no escaping.
        sb.append(" order=\"" + order + "\"");
        sb.append(">");
        // A null prompt or description leaves out the child element entirely, matching how fromXML
        // leaves them null when absent.
        if( null != prompt ) {
        	sb.append("<saw:prompt>");
        	sb.append(escapeXml(prompt));
        	sb.append("</saw:prompt>");
        }
        if( null != description ) {
        	sb.append("<saw:description>");
        	sb.append(escapeXml(description));
        	sb.append("</saw:description>");
        }
        sb.append("</saw:parameter>");
        return sb.toString();
    }

    /**
     * Returns null for null input, which the string concatenation in toXML turns into the text
     * null. The ampersand is replaced first so that entities added by later replacements are not
     * escaped again: a<b&c becomes a&lt;b&amp;c.
     */
    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (mandatory ? 1231 : 1237);
        result = prime * result + (multiValues ? 1231 : 1237);
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        // order is added directly as an int; overflow in the running product wraps silently, as
        // int arithmetic does.
        result = prime * result + order;
        result = prime * result + ((prompt == null) ? 0 : prompt.hashCode());
        result = prime * result + ((removable == null) ? 0 : removable.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Base-class state must match as well before the fields are compared.
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        ParameterType other = (ParameterType) obj;
        if (description == null) {
            if (other.description != null) return false;
        } else if (!description.equals(other.description)) return false;
        if (mandatory != other.mandatory) return false;
        if (multiValues != other.multiValues) return false;
        if (name == null) {
            if (other.name != null) return false;
        } else if (!name.equals(other.name)) return false;
        if (order != other.order) return false;
        if (prompt == null) {
            if (other.prompt != null) return false;
        } else if (!prompt.equals(other.prompt)) return false;
        if (removable == null) {
            if (other.removable != null) return false;
        } else if (!removable.equals(other.removable)) return false;
        if (type == null) {
            if (other.type != null) return false;
        } else if (!type.equals(other.type)) return false;
        return true;
    }

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Must mirror writeExternal field for field: description, mandatory, multiValues, name,
		// order, prompt, removable, type, then base-class state. Reordering one side alone
		// misreads every later field.
		this.description = (String) Serializer.readObject(in, false);
		this.mandatory = Serializer.readBoolean(in, false);
		this.multiValues = Serializer.readBoolean(in, false);
		this.name = (String) Serializer.readObject(in, false);
		this.order = Serializer.readInt(in, false);
		this.prompt = (String) Serializer.readObject(in, false);
		this.removable = (Boolean) Serializer.readObject(in, false);
		this.type = (String) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.description, false);
		Serializer.writeBoolean(out, this.mandatory, false);
		Serializer.writeBoolean(out, this.multiValues, false);
		Serializer.writeObject(out, this.name, false);
		Serializer.writeInt(out, this.order, false);
		Serializer.writeObject(out, this.prompt, false);
		// removable is a Boolean that may be null, so it goes through writeObject rather than
		// writeBoolean like the primitive flags.
		Serializer.writeObject(out, this.removable, false);
		Serializer.writeObject(out, this.type, false);
		super.writeExternal(out);
	}

}
