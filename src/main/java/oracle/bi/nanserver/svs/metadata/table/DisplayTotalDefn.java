/*
 * Holds the state shared by total definitions and supplies the pieces that subclasses combine to
 * write it as XML, read it back, and stream it through Externalizable. toXMLDisplayTotalAttributes
 * writes attributes into a start tag the caller is building, toXMLDisplayTotalContent appends the
 * nested format elements, and fromXMLDisplayTotalAttributes reads back only the id. Serialization
 * writes the four fields in a fixed order and then the parent state, and reading consumes them in
 * the same order.
 */
package oracle.bi.nanserver.svs.metadata.table;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.model.AggregationRule;

/**
 * Base definition of a display total.
 */
@ClientModel
public abstract class DisplayTotalDefn extends AbstractXMLizable<DisplayTotalDefn> implements DisplayTotal, Externalizable {

    /**
     * Optional; when null, no memberFormat element is written.
     */
    private CaptionDisplayFormat memberFormat; 
    private CaptionDisplayFormat dataBodyFormat;
    
    /**
     * Always written as an attribute; StringBuilder.append turns a null id into the text null.
     */
    private String id;
    /**
     * Optional; the aggregation attribute is written only when set, and
     * fromXMLDisplayTotalAttributes does not restore it.
     */
    private AggregationRule aggRule;
    
    @Override
    public CaptionDisplayFormat getMemberFormat() {
        return memberFormat;
    }
    
    @Override
    public void setMemberFormat(CaptionDisplayFormat memberFormat) {
        this.memberFormat = memberFormat;
    }
    
    @Override
    public CaptionDisplayFormat getDataBodyFormat() {
        return dataBodyFormat;
    }
    
    @Override
    public void setDataBodyFormat(CaptionDisplayFormat dataBodyFormat) {
        this.dataBodyFormat = dataBodyFormat;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        this.id = newId;       
    }

    @Override
    public AggregationRule getAggRule() {
        return aggRule;
    }

    @Override
    public void setAggRule(AggregationRule aggRule) {
        this.aggRule = aggRule;        
    }


                        /*----------------------*/
                        /** TOXML / FROMXML     */
                        /*----------------------*/
    
    /**
     * @param bldr
     * @throws XMLStreamException
     */
    protected void toXMLDisplayTotalAttributes(StringBuilder bldr) throws XMLStreamException {
       
        // The leading space lets this follow the element name directly inside the caller's start
        // tag.
        bldr.append(" id=\"").append(id).append("\"");
        if (aggRule != null) {
            bldr.append(" aggregation=\"").append(aggRule.getValue()).append("\"");
        }
    }
    
    /**
     * @param bldr
     * @throws XMLStreamException
     */
    protected void toXMLDisplayTotalContent(StringBuilder bldr) throws XMLStreamException {

        if (memberFormat != null) {
            // Each format writes itself under the element name passed in, so memberFormat always
            // comes before dataBodyFormat.
            bldr.append(memberFormat.toXML("memberFormat"));
        }
        
        if (dataBodyFormat != null) {
            bldr.append(dataBodyFormat.toXML("dataBodyFormat"));
        }
    }
    
    /**
     * Loads the display total attributes from XML into this class.
     * 
     * @param reader
     * @throws XMLStreamException
     */
    protected void fromXMLDisplayTotalAttributes(XMLStreamReader reader) throws XMLStreamException
    {
        // The reader must be positioned on the start element; with no namespace given, a missing
        // id attribute yields null.
        this.id =  reader.getAttributeValue(null, "id");
    }
    
    
                        /*----------------------*/
                        /**  CLIENTMODEL METHODS */
                        /*----------------------*/
                        
    @Override
    public String toString() {
        
        return ClassUtil.toStr(this);
    }     
    

                        /*----------------------*/
                        /** SERIALIZATION       */
                        /*----------------------*/
    
    /**
     * Read Externalizable
     */
    @Override
    public void readExternal(ObjectInput in)throws IOException, ClassNotFoundException  {
        
        // Order must match writeExternal exactly: aggRule, dataBodyFormat, id, memberFormat, then
        // parent state, each read with the same false flag.
        aggRule =  (AggregationRule)Serializer.readObject(in, false);
        dataBodyFormat =  (CaptionDisplayFormat)Serializer.readObject(in, false);
        id =  (String)Serializer.readObject(in, false);
        memberFormat =  (CaptionDisplayFormat)Serializer.readObject(in, false);
        super.readExternal(in);
    }
    
    /**
     * Write Externalizable
     */
    @Override
    public void writeExternal(ObjectOutput out)throws IOException  {
       
        // Fields go out in alphabetical order; changing this order without changing readExternal
        // would place values in the wrong fields on read.
        Serializer.writeObject(out, aggRule, false);
        Serializer.writeObject(out, dataBodyFormat, false);
        Serializer.writeObject(out, id, false);
        Serializer.writeObject(out, memberFormat, false);
        super.writeExternal(out);
    }
}
