/*
 * Extends NumberFormat with one more string setting, whistlerFormat, and carries it through the
 * XML attribute form, the Externalizable stream and the non-default check. Each path handles its
 * own field and defers to the superclass for the rest, so the superclass state always travels with
 * it.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class WhistlerFormat extends NumberFormat implements Externalizable {
        private String whistlerFormat;

        /**
         * The superclass attributes are emitted first, then the whistlerFormat attribute. Nothing
         * is appended for it when the value is null, so an unset format leaves no attribute in the XML.
         */
        @Override
        public void toXMLAttributes(StringBuilder stringBuilder) throws XMLStreamException {
            super.toXMLAttributes(stringBuilder);
            if (whistlerFormat != null) {
                stringBuilder.append(" whistlerFormat=\"")
                        .append(whistlerFormat)
                        .append("\"");
            }
        }

        @Override
        protected void fromXMLAttributes(Map<String, String> properties) throws XMLStreamException {
            super.fromXMLAttributes(properties);

            // The field takes whatever consumeAttribute returns, so any earlier value is replaced
            // even when the attribute is absent; the superclass has already taken its own
            // attributes at this point.
            whistlerFormat = super.consumeAttribute(properties, "whistlerFormat");
        }

        public String getWhistlerFormat() {
            return whistlerFormat;
        }

        public void setWhistlerFormat(String whistlerFormat) {
            this.whistlerFormat = whistlerFormat;
        }

        @Override
        public boolean hasNonDefaultValue() {
            // A set whistlerFormat is enough to count as non-default, so the superclass check runs
            // only when it is null.
            if (whistlerFormat != null) {
                return true;
            } 
            
            return super.hasNonDefaultValue();
        }
        
		@Override
		public void fromStream(InputStream in) throws IOException {
		}
		
		@Override
		public String toString() {
			return ClassUtil.toStr(this);
		}

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Reads in the order writeExternal writes, this field first and then the superclass
            // state; changing the order on one side only would misread the stream.
            whistlerFormat = (String) Serializer.readObject(in, false);
            super.readExternal(in);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            // Written before the superclass state so that readExternal can read it back first.
            Serializer.writeObject(out, whistlerFormat, false);
            super.writeExternal(out);
        }
}
