/*
 * Models a server variable reference: an op attribute plus the variable name taken from the
 * element text. fromXML reads the attributes, then collects the text and returns at the closing
 * expr tag. The inherited toXML writes the element back, using "server" as op when none is set.
 * getValue gives the name in the @{...} form. Setters clear the inherited XML cache, and
 * serialization writes op and the name before the inherited state.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * <pre>
 *      &lt;element name="expr" substitutionGroup="sawx:expression"&gt;
 *          &lt;complexType&gt;
 *              &lt;simpleContent&gt;
 *                  &lt;extension base="anySimpleType"&gt;
 *                      &lt;attribute name="op" type="xsd:string" use="required" fixed="server" /&gt;
 *                  &lt;/extension&gt;
 *              &lt;/simpleContent&gt;
 *          &lt;/complexType&gt;
 *      &lt;/element&gt;
 * </pre>
 */
@ClientModel
public class VariableExpression extends Expression implements Externalizable {

    /**
     * The operator of this expression; only known values is <code>server</code>
     */
    private String op;

    /**
     * The variable name; '@{' and '}' are specified in the XML.
     */
    private String variableName;

    /**
     * The default operator is server; Currently, this is the only known type.
     * 
     */
    private static final String OP_DEFAULT = "server";

    public VariableExpression(String id) {
        super(id);
    }

    public VariableExpression() {
        super(null);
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
    public VariableExpression fromXML(XMLStreamReader xmlr) throws XMLStreamException {
        clearXMLCache();

        // Attribute handling goes to the inherited reader-based fromXMLAttributes. This class's
        // override of the map-based variant stores op.
        fromXMLAttributes(xmlr);

        while (xmlr.hasNext()) {
            switch (xmlr.next()) {
                case XMLStreamConstants.CHARACTERS:
                    // Each CHARACTERS event replaces variableName, so it holds the last text event
                    // seen before the closing tag. If there is no text, it stays as it was.
                    variableName = xmlr.getText();
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    // The first expr end tag ends this element, because a variable element holds
                    // only text.
                    if ("expr".equals(xmlr.getName().getLocalPart())) {
                        return this;
                    }
                    break;
                default:
                    break;
            }
        }

        throw new XMLStreamException("Invalid variable expression XML");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException {
        // consumeAttribute pulls the op entry from the map. op stays null if the attribute is
        // absent, and toXMLAttributes then writes "server".
        op = super.consumeAttribute(attributeMap, "op");
    }

    @Override
    protected void populateExprAttributes(XMLStreamReader xmlr) throws XMLStreamException {
        super.populateExprAttributes(xmlr);
    }

    /**
     * Returns the op.
     */
    public String getOp() {
        return op;
    }

    /**
     * @param op The operator to set.
     */
    public void setOp(String op) {
        clearXMLCache();
        this.op = op;
    }

    /**
     * @return Returns the variable name
     */
    public String getVariableName() {
        return variableName;
    }

    /**
     * @param variableName The variable name to set.
     */
    public void setVariableName(String variableName) {
        clearXMLCache();
        this.variableName = variableName;
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException {
        // A null op is written as OP_DEFAULT, so the op attribute is always present in the output.
        if (op != null) {
            sb.append(" op=\"").append(op).append("\"");
        } else {
            sb.append(" op=\"").append(OP_DEFAULT).append("\"");
        }
    }

    @Override
    protected void toXMLExprContent(StringBuilder sb) throws XMLStreamException {
        if (variableName != null) {
            sb.append(variableName);
        }
    }
    
    public String getValue(){
        // Wraps the name in the @{...} form, for example "region" becomes "@{region}". A null name
        // gives "@{null}" through string concatenation.
        return "@{"+this.variableName+"}";
    }
    
    @Override
    public String toString(){
        return ClassUtil.toStr(this);
    }
    
    /**
     * {@inheritDoc}
     */  
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The read order op, variableName, then inherited state must stay the same as the write
        // order in writeExternal.
        this.op = (String)Serializer.readObject(in, false);
        this.variableName = (String)Serializer.readObject(in, false);
        super.readExternal(in);
    }

    /**
     * {@inheritDoc}
     */      
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        Serializer.writeObject(out,this.op, false);
        Serializer.writeObject(out,this.variableName, false);
        super.writeExternal(out);
    }

}
