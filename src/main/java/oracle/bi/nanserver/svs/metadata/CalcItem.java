/*
 * Models a calculated item and carries it through XML and Java externalization. fromXML reads the
 * element's attributes through fromXMLAttributes, then walks the child elements, filling caption,
 * displayFormat and expr, and returns at the closing calcItem tag. toXML writes the same fields
 * back as a saw:calcItem element. equals and hashCode cover every field plus the superclass state.
 * readExternal must read the fields in exactly the order writeExternal writes them.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.model.expression.Expression;

/**
 * A calculated item, read from and written to a saw:calcItem element.
 */
@ClientModel
public class CalcItem extends AbstractXMLizable<CalcItem> implements Externalizable
{
	/**
	 * SelectionStep sits in this same package, so the logger is named after this package; fromXML
	 * passes it along when it meets an unknown child element.
	 */
	protected static Logger logger = Logger.getLogger(SelectionStep.class.getPackage().getName());

	protected Caption caption;
    protected DisplayFormat displayFormat;
    protected Expression expr;     // The actual calculation to be performed
	protected String subjectArea;
	protected String id;
	protected String uiFormula;
	protected boolean hideDetails;    // hide the underlying data
	protected String calcItemVers;
	protected boolean addToAllViews;
	/**
	 * Set from the function attribute through Function.find, and written by toXML as the first
	 * attribute.
	 */
	protected Function function;

	
	public Caption getCaption() {
		return caption;
	}

	public void setCaption(Caption caption) {
		this.caption = caption;
	}

	public DisplayFormat getDisplayFormat() {
		return displayFormat;
	}

	public void setDisplayFormat(DisplayFormat displayFormat) {
		this.displayFormat = displayFormat;
	}

	public Expression getExpression() {
		return expr;
	}
	
	public void setExpression(Expression expr) {
		this.expr = expr;
	}

	public String getSubjectArea() {
		return subjectArea;
	}
	public void setSubjectArea(String subjectArea) {
		this.subjectArea = subjectArea;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUiFormula() {
		return uiFormula;
	}
	public void setUiFormula(String uiFormula) {
		this.uiFormula = uiFormula;
	}
	public boolean getHideDetails() {
		return hideDetails;
	}
	public void setHideDetails(boolean hideDetails) {
		this.hideDetails = hideDetails;
	}
	public String getCalcItemVers() {
		return calcItemVers;
	}
	public void setCalcItemVers(String calcItemVers) {
		this.calcItemVers = calcItemVers;
	}
	public boolean getAddToAllViews() {
		return addToAllViews;
	}
	public void setAddToAllViews(boolean addToAllViews) {
		this.addToAllViews = addToAllViews;
	}
	public Function getFunction() {
		return function;
	}
	public void setFunction(Function function) {
		this.function = function;
	}
	
    /**
     * Each constant carries the text used in the function attribute, and find maps that text back,
     * so "CountDistinct" gives COUNTDISTINCT and "Count" gives COUND.
     */
    @ClientModel
	public static enum Function
	{
		SUM       ("Sum"),
		MIN       ("Min"),
		MAX       ("Max"),
		AVERAGE   ("Average"),
		FIRST     ("First"),
		LAST      ("Last"),
		COUND     ("Count"),
		COUNTDISTINCT ("CountDistinct"),
		FORMULA("Formula");
		
		private final String value;
	    /**
	     * Must stay without an initializer: enum constants are built before the class's static
	     * initializers run, so an initializer here would replace the map after all nine constants
	     * had registered, leaving it empty.
	     */
	    private static Map<String, Function> valueMap;

	    private Function(String value) {
	        this.value = value;
	        addToValueMap();
	    }

	    private void addToValueMap()
	    {
	        // The first constant to be constructed creates the map, and every later constant adds
	        // to it.
	        if (valueMap == null) {
	            valueMap = new HashMap<String, Function>(9);
	        }
	        valueMap.put(value, this);
		}
	    
		public String getValue() {
	        return value;
	    }

	    /**
	     * Matching is exact and case-sensitive, so "sum" is not found; a null or unknown name
	     * throws IllegalArgumentException.
	     */
	    public static Function find(String name) {
	        Function list = valueMap.get(name);
	        if (list != null) {
	            return list;
	        }
	        throw new IllegalArgumentException("Invalid Function: " + name);
	    }
	}
	
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
    {
        // An absent attribute leaves its field as it was, so values set before parsing survive.
        String val = null;
        val = super.consumeAttribute(attrMap, "subjectArea");
        if (val != null)
        {
            this.subjectArea = val;
        }
        val = super.consumeAttribute(attrMap, "function");
        if (val != null)
        {
            // An unknown value makes find throw IllegalArgumentException, which leaves fromXML as
            // that exception rather than as an XMLStreamException.
            this.function = Function.find(val);
        }        
        val = super.consumeAttribute(attrMap, "id");
        if (val != null)
        {
            this.id = val;
        }
        val = super.consumeAttribute(attrMap, "uiFormula");
        if (val != null)
        {
            this.uiFormula = val;
        }

        val = super.consumeAttribute(attrMap, "hideDetails");
        if (val != null)
        {
            // Boolean.valueOf gives true only for "true" in any case, so "1" or "yes" read as
            // false.
            this.hideDetails = Boolean.valueOf(val);
        }
        val = super.consumeAttribute(attrMap, "calcItemVers");
        if (val != null)
        {
            this.calcItemVers = val;
        }
        val = super.consumeAttribute(attrMap, "addToAllViews");
        if (val != null)
        {
            this.addToAllViews = Boolean.valueOf(val);
        }
    }
    
    @Override
    public CalcItem fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        // The attributes have to be read while the reader still sits on the start element, before
        // next() moves it on.
        fromXMLAttributes(reader);

        while (reader.hasNext())
        {
            switch (reader.next())
            {
                case XMLStreamReader.START_ELEMENT:
                    String localName = reader.getName().getLocalPart();
                    if ("caption".equals(localName))
                    {
                        // An existing caption is reused rather than replaced, so parsing into an
                        // item that already has a caption merges into it.
                        if (this.caption == null)
                        {
                            this.caption = new Caption();
                        }
                        this.caption.fromXML(reader);
                    }
                    else if ("displayFormat".equals(localName))
                    {
                        if (this.displayFormat == null)
                        {
                            this.displayFormat = new DisplayFormat();
                        }

                        this.displayFormat.fromXML(reader);
                    }
                    else if ("expr".equals(localName))
                    {
                    	// fromXMLExpression chooses the Expression instance. When it returns null,
                    	// nothing here consumes the expr content, so its children reach this loop
                    	// instead.
                    	this.expr = Expression.fromXMLExpression(reader);

                    	if(this.expr != null)
                    	{
                    		this.expr.fromXML(reader);
                    	}
                    }
                    else
                    {
                        // Other child elements are only reported, and parsing carries on.
                        super.addUnhandledElement(localName, logger, this.getClass().getName());
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    // End tags of nested elements fall through and are ignored; only the closing
                    // calcItem ends parsing, matched by local name, so the prefix does not matter.
                    if ("calcItem".equals(reader.getName().getLocalPart()))
                    {
                        return this;
                    }
                	break;
                }
        }

        // Reached only when the stream runs out before the closing calcItem tag.
        throw new XMLStreamException("Invalid Column XML");
    }

	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder xml = new StringBuilder();

		xml.append("<saw:calcItem");
		xml.append(" function=\"" + this.function.getValue() + "\"");
		
		// Attribute values are XML-escaped before they are appended.
		if(this.subjectArea != null && !this.subjectArea.isEmpty())
		{
			xml.append(" subjectArea=\"" + XMLUtils.escapeXML(this.subjectArea) + "\"");
		}

		// Empty strings are skipped just like null, so an item holding "" comes back from a round
		// trip with null.
		if(this.id != null && !this.id.isEmpty())
		{
			xml.append(" id=\"" + XMLUtils.escapeXML(this.id) + "\"");
		}

		if(this.uiFormula != null && !this.uiFormula.isEmpty())
		{		
			xml.append(" uiFormula=\"" + XMLUtils.escapeXML(this.uiFormula) + "\"");
		}
		// hideDetails is always written, but addToAllViews only when true. An absent addToAllViews
		// leaves the parser's field unchanged, so a fresh item still reads it as false.
		xml.append(" hideDetails=\"" + (this.hideDetails ? "true" : "false") + "\"");
		if(this.calcItemVers != null && !this.calcItemVers.isEmpty())
		{
			xml.append(" calcItemVers=\"" + XMLUtils.escapeXML(this.calcItemVers) + "\"");
		}

		if(this.addToAllViews)
		{
			xml.append(" addToAllViews=\"true\"");
		}
        xml.append(">");
        
        if(this.caption != null)
        {
        	// Caption appends into the builder directly, while the other children return strings.
        	// The children always come out in the order caption, displayFormat, expr.
        	this.caption.toXML(xml);
        }

        if(this.displayFormat != null)
        {
            xml.append(this.displayFormat.toXML());
        }

        if(this.expr != null)
        {
            xml.append(this.expr.toXML());
        }
        
        xml.append("</saw:calcItem>");

        return xml.toString();
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode uses. The fields mixed in here are exactly
		// those compared in equals, so equal items hash alike.
		result = prime * result + (addToAllViews ? 1231 : 1237);
		result = prime * result + ((calcItemVers == null) ? 0 : calcItemVers.hashCode());
		result = prime * result + ((caption == null) ? 0 : caption.hashCode());
		result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
		result = prime * result + ((expr == null) ? 0 : expr.hashCode());
		result = prime * result + ((function == null) ? 0 : function.hashCode());
		result = prime * result + (hideDetails ? 1231 : 1237);
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((subjectArea == null) ? 0 : subjectArea.hashCode());
		result = prime * result + ((uiFormula == null) ? 0 : uiFormula.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		CalcItem other = (CalcItem)obj;
		if (addToAllViews != other.addToAllViews)
			return false;
		if (calcItemVers == null)
		{
			if (other.calcItemVers != null)
				return false;
		}
		else if (!calcItemVers.equals(other.calcItemVers))
			return false;
		if (caption == null)
		{
			if (other.caption != null)
				return false;
		}
		else if (!caption.equals(other.caption))
			return false;
		if (displayFormat == null)
		{
			if (other.displayFormat != null)
				return false;
		}
		else if (!displayFormat.equals(other.displayFormat))
			return false;
		if (expr == null)
		{
			if (other.expr != null)
				return false;
		}
		else if (!expr.equals(other.expr))
			return false;
		// Enum constants are singletons, so an identity check is enough here.
		if (function != other.function)
			return false;
		if (hideDetails != other.hideDetails)
			return false;
		if (id == null)
		{
			if (other.id != null)
				return false;
		}
		else if (!id.equals(other.id))
			return false;
		if (subjectArea == null)
		{
			if (other.subjectArea != null)
				return false;
		}
		else if (!subjectArea.equals(other.subjectArea))
			return false;
		if (uiFormula == null)
		{
			if (other.uiFormula != null)
				return false;
		}
		else if (!uiFormula.equals(other.uiFormula))
			return false;
		return true;
	}

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Each read must line up with the write at the same position in writeExternal; swapping
        // two here without swapping them there would cast the wrong value. The superclass state
        // comes last in both methods.
        addToAllViews = Serializer.readBoolean(in, false, new double[0]);
		calcItemVers = (String) Serializer.readObject(in, false, new double[0]);
		caption = (Caption) Serializer.readObject(in, false, new double[0]);
		displayFormat = (DisplayFormat) Serializer.readObject(in, false, new double[0]);
		expr = (Expression) Serializer.readObject(in, false, new double[0]);
		function = (Function) Serializer.readObject(in, false, new double[0]);
		hideDetails = Serializer.readBoolean(in, false, new double[0]);
		id = (String) Serializer.readObject(in, false, new double[0]);
		subjectArea = (String) Serializer.readObject(in, false, new double[0]);
		uiFormula = (String) Serializer.readObject(in, false, new double[0]);

        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeBoolean(out, addToAllViews, false, new double[0]);
		Serializer.writeObject(out, calcItemVers, false, new double[0]);
		Serializer.writeObject(out, caption, false, new double[0]);
		Serializer.writeObject(out, displayFormat, false, new double[0]);
		Serializer.writeObject(out, expr, false, new double[0]);
		Serializer.writeObject(out, function, false, new double[0]);
		Serializer.writeBoolean(out, hideDetails, false, new double[0]);
		Serializer.writeObject(out, id, false, new double[0]);
		Serializer.writeObject(out, subjectArea, false, new double[0]);
		Serializer.writeObject(out, uiFormula, false, new double[0]);

        super.writeExternal(out);
    }

}
