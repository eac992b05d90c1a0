/*
 * A column reference inside a dimension hierarchy, holding column, dimension, hierarchy and table
 * identifiers plus an optional formula that forms the element text. Every setter clears the
 * inherited XML cache, so the next toXML call rebuilds the string from current fields. On output,
 * toXMLAttributes writes each non-empty identifier as an escaped attribute and toXMLExprContent
 * writes the escaped formula as element text. fromXML reads those attributes back and then the
 * text of the expr element, while readExternal and writeExternal move the five fields in a fixed
 * order before handing over to Expression for its shared fields.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

@ClientModel
public class HierarchicalColumnExpr 
        extends Expression
        implements Externalizable {
    
	private String columnId;
	private String dimensionId;
	private String hierarchyId;
	private String tableName;
	String columnformula;


    /**
     * HierarchicalColumnExpr constructor
     */
    public HierarchicalColumnExpr() {
        // Passing null leaves id unset, so the id-based equals and hashCode inherited from
        // Expression treat this object as equal to any other Expression whose id is also null,
        // whatever its column fields hold.
        super(null);
    }
    
    /**
     * HierarchicalColumnExpr constructor
     */
    public HierarchicalColumnExpr(String dimensionId,String hierarchyId) {
        super(null);
        this.dimensionId=dimensionId;
        this.hierarchyId=hierarchyId;
    }
    
    public String getDimensionId() { return dimensionId; }
    
    public void setDimensionId(String value) {
    	// The cache is cleared on every change; otherwise toXML would keep returning the string
    	// built from the old value.
    	this.clearXMLCache();
    	dimensionId = value;
    }
    
    public String getHierarchyId() { return hierarchyId; }
    
    public void setHierarchyId(String value) {
    	this.clearXMLCache();
    	hierarchyId = value;
    }
    
    public String getTableName() { return tableName; }
    
    public void setTableName(String value) {
    	this.clearXMLCache();
    	tableName = value;
    }
    
    public String getColumnFormula() { return columnformula; }
    
    public void setColumnFormula(String value) {
    	this.clearXMLCache();
    	columnformula = value;
    }
    
    public String getColumnId() { return columnId; }
    
    public void setColumnId(String value) {
    	this.clearXMLCache();
    	columnId = value;
    }
    
    /**
     * @see oracle.bi.nanserver.svs.model.expression.Expression#evaluate(Object[])
     */
    @Override
    public Object evaluate(Object[] Params) {
        return null;
    }
    
    /**
     * @see oracle.bi.nanserver.svs.model.expression.Expression#parse()
     */
    @Override
    public Object parse() {
        return null;
    }
        
    /**
     * Returns the columnId of this expression
     */
    @Override
    public String toString() {
        return columnId == null ? "" : columnId;
    }
    
    @Override
    public String toString(Map<String, String> aliases) {
		// When an alias map is given, the result is only the alias: with aliases {"saw_0" to
		// "Year"} and columnId "saw_0" this returns "Year", but a columnId missing from the map
		// yields "" rather than the columnId itself.
		String s = columnId;
		if (aliases != null) {
			s = aliases.get(columnId);
		}
		return s == null ? "" : s;
    }        
    
    /**
     * Appends attribute portion of toXML output
     * 
     * @param exprXml - StringBuilder to which XML will be appended
	 * @throws XMLStreamException
     */
	@Override	
	protected void toXMLAttributes(StringBuilder exprXml)
			throws XMLStreamException
	{	
		// Null or empty identifiers are left out entirely rather than written as empty attributes;
		// values are escaped, so a columnId of a&b is written as columnID="a&amp;b".
		if (columnId != null && !columnId.isEmpty()) {
			exprXml.append(" columnID=\"").append(StringEscapeUtils.escapeXml(getColumnId())).append("\"");
		}
		if (dimensionId != null && !dimensionId.isEmpty()) {
			exprXml.append(" dimensionID=\"").append(StringEscapeUtils.escapeXml(dimensionId)).append("\"");
		}
		if (tableName != null && !tableName.isEmpty()) {
			exprXml.append(" tableName=\"").append(StringEscapeUtils.escapeXml(tableName)).append("\"");
		}
		if (hierarchyId != null && !hierarchyId.isEmpty()) {
			exprXml.append(" hierarchyID=\"").append(StringEscapeUtils.escapeXml(hierarchyId)).append("\"");
		}
	}

    @Override
    protected void toXMLExprContent(StringBuilder exprXml)
            throws XMLStreamException
    {
        if (columnformula != null && !columnformula.isEmpty()) {
            exprXml.append(StringEscapeUtils.escapeXml(columnformula));
        }
    }
    
	@Override
	protected void fromXMLAttributes(Map<String, String> ht)
			throws XMLStreamException {
		 // Each attribute is read under the same name toXMLAttributes writes; an absent attribute
		 // leaves the field's current value in place.
		 String s = super.consumeAttribute(ht, "columnID");
	        if (s != null) {
	        	columnId = s;
	        }	        
	        s = super.consumeAttribute(ht, "dimensionID");
	        if (s != null) {
	        	dimensionId = s;
	        }
	        s = super.consumeAttribute(ht, "tableName");
	        if (s != null) {
	        	tableName = s;
	        }
	        s = super.consumeAttribute(ht, "hierarchyID");
	        if (s != null) {
	        	hierarchyId = s;
	        }
	}
	
    @Override
    public HierarchicalColumnExpr fromXML(XMLStreamReader reader) throws XMLStreamException {
    	return fromXML(reader, null);
    }
    
    public HierarchicalColumnExpr fromXML(XMLStreamReader reader, String elementName)
            throws XMLStreamException
    {
        // Cleared before any field is overwritten so a cached string from earlier state cannot
        // outlive the read.
        this.clearXMLCache();
        
        if (elementName == null) {
            elementName = "expr";
        }
 
        fromXMLAttributes(reader);
        // The formula is taken as the text content up to the end of the expr element, mirroring
        // toXMLExprContent.
        columnformula = XMLUtils.fromXMLString(reader, "expr");
        return this;
    }
        
	/**
	 * Specialized externalization method
	 * 
	 * @param in - ObjectInput given by Serializer methods
	 * @throws IOException - any error during transport
	 * @throws ClassNotFoundException
	 */
	@Override
    public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException
    {        
		// Fields must be read in exactly the order writeExternal writes them, with the Expression
		// fields last; reordering either side would hand values to the wrong fields.
		columnId = (String)Serializer.readObject(in, false);
		columnformula = (String)Serializer.readObject(in, false);
		dimensionId = (String)Serializer.readObject(in, false);
		hierarchyId = (String)Serializer.readObject(in, false);
		tableName = (String)Serializer.readObject(in, false);
        super.readExternal(in); 
    }
            
	/**
	 * Specialized externalization method
	 * 
	 * @param out - ObjectOutput given by Serializer methods
	 * @throws IOException - any error during transport
	 */
	@Override
    public void writeExternal(ObjectOutput out)
            throws IOException
    {
	    // The write order here fixes the stream layout that readExternal depends on.
	    Serializer.writeObject(out, columnId, false);
		Serializer.writeObject(out, columnformula, false);
		Serializer.writeObject(out, dimensionId, false);
		Serializer.writeObject(out, hierarchyId, false);
		Serializer.writeObject(out, tableName, false);
        super.writeExternal(out);
    }
}
