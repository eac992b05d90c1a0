/*
 * A ValueExpression for literals whose type is UNKNOWN, holding the text wrapped in an
 * AnonymousType. After reading, the plain string value is replaced with that wrapper. The XML, SQL
 * and string outputs then unwrap it again. Serialization reuses ValueExpression's
 * dataType-then-value order, so the wrapper itself is written through Serializer.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * UnknownTypeExpression
 */
@ClientModel
public class UnknownTypeExpression extends ValueExpression implements Externalizable {

    public UnknownTypeExpression() {
        super(null);

    }

    public UnknownTypeExpression(Object value) {
        super(value);

    }

    public UnknownTypeExpression(TypeUtil.DataType dataType, Object value) {
        super(dataType, value);
    }
    
    /**
     * Wraps a literal's raw text so that an untyped value can be told apart from an ordinary
     * String. Equality and hash code depend only on the wrapped string, and null is allowed.
     */
    @ClientModel
    public static class AnonymousType implements Externalizable {

        private String value;

        public AnonymousType(String value) {
            this.value = value;
        }
        
        public String getValue(){
            return value;
        }
        
        @Override
        public String toString() {
            return value;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((value == null) ? 0 : value.hashCode());
            return result;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            AnonymousType other = (AnonymousType) obj;
            if (value == null) {
                if (other.value != null) {
                    return false;
                }
            } else if (!value.equals(other.value)) {
                return false;
            }
            return true;
        }

        /**
         * Just for serialization.
         */
        public AnonymousType() {
        }
        /**
         * {@inheritDoc}
         */
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // The public no-argument constructor is what Externalizable deserialization creates
            // before this method fills in the value.
            this.value = (String)Serializer.readObject(in, false);
        }

        /**
         * {@inheritDoc}
         */
        public void writeExternal(ObjectOutput out) throws IOException {
            Serializer.writeObject(out, this.value, false);
        }

    }

    @Override
    public UnknownTypeExpression fromXML(XMLStreamReader xmlr) throws XMLStreamException {
        // Gets the attribute values first
        super.fromXML(xmlr);

        // The assert only runs when assertions are enabled. The wrap below happens either way, and
        // a null text value becomes an AnonymousType holding null.
        assert (dataType == TypeUtil.DataType.UNKNOWN);
        this.value = new AnonymousType((String) value);
        return this;
    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException {
        if (value != null) {
            // The wrapped text is XML-escaped before it goes out as element content.
            sb.append(XMLUtils.escapeXML(((AnonymousType) value).toString()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSQLPredicate(StringBuilder sb) throws BISvsException {
        // The raw text goes into the predicate with no quotes added. ValueExpression's version
        // wraps the value in single quotes instead.
        if (value != null) {
            sb.append(((AnonymousType) value).getValue());
        }
    }

    @Override
    public AnonymousType getValue(){
        // The covariant return type lets callers get the wrapper directly. It throws
        // ClassCastException if setValue has stored anything other than an AnonymousType.
        return (AnonymousType) super.getValue();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Returns the unwrapped text, or "" when there is no value.
        if (value == null) {
            return "";
        } else {
            return ((AnonymousType) value).getValue();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Only delegates; the dataType and value are handled by ValueExpression.readExternal.
        super.readExternal(in);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
    }

}
