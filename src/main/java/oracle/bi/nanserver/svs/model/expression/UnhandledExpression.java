/*
 * A placeholder expression for XML it does not interpret. Reading skips the whole element and
 * keeps none of its content or attributes, so writing produces only a bare sawx:expr root with no
 * xsi:type. parse and evaluate return null, and serialization adds nothing beyond the inherited
 * state.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;

@ClientModel
public class UnhandledExpression extends Expression implements Externalizable {

    public UnhandledExpression(String id) {
        super(id);
    }

    public UnhandledExpression() {
        super(null);
    }

    @Override
    public UnhandledExpression fromXML(XMLStreamReader xmlr) throws XMLStreamException {
        clearXMLCache();
        // The reader is handed to XMLUtils.consumeXML with the name expr. None of the element's
        // content is stored on this object.
        XMLUtils.consumeXML(xmlr, "expr");
        return this;
    }

    @Override
    public Object parse() {
        return null;
    }

    @Override
    public Object evaluate(Object[] colValues) {
        return null;
    }

    @Override
    protected void toXMLExprRoot(StringBuilder sb) throws XMLStreamException {
        // Unlike ValueExpression, this root carries no xsi:type attribute.
        sb.append("<sawx:expr>");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);

    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);

    }

}
