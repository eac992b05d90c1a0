/*
 * A column defined by an Expression formula plus a FormulaUse mode. newColumn builds one from a
 * presentation column. fromXML reads the columnFormula, dimensionSelection and format-selection
 * children, and toXMLColumnContent writes them back in that order. setFormulaString edits a
 * SQLExpression formula in place. equals and hashCode extend the superclass with formula and
 * formulaUse, and externalization writes formula, then formulaUse, then the superclass state.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.rpd.DataType;
import oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;

/**
 * Expression-based column.
 * Contains a formula.
 * 
 */

@ClientModel
public class RegularColumnDefn extends ColumnDefn implements Externalizable
{
	protected Expression 	formula;
	/**
	 * Defaults to DEFAULT; fromXMLColumnFormula overwrites it only when a formulaUse attribute is
	 * present.
	 */
	protected FormulaUse	formulaUse = FormulaUse.DEFAULT;

	public RegularColumnDefn()
	{}

	public RegularColumnDefn(Expression formula)
	{
		this.formula = formula;
	}

	public RegularColumnDefn(String id)
	{
		super(id);
	}

	/**
	 * Factory method that creates a new column from a PresentationColumn.
	 */
	public static RegularColumnDefn newColumn(PresentationColumn presColumn) throws BISvsException
	{
		// Gets a freshly generated id; the presentation formula string serves both as the SQL
		// formula and as the column name.
		RegularColumnDefn newColumn = new RegularColumnDefn(ReportUtil.generateColumnId());
		String formulaString = presColumn.getFormulaString();
		newColumn.setFormula(new SQLExpression(formulaString));
		newColumn.setName(formulaString);
		
		// set display name
		String displayName = presColumn.getDisplayName();
		// When there is no display name, the presentation column's own name is used instead.
		if (displayName == null)
		{
			newColumn.setDisplayName(presColumn.getName());
		}
		else
		{
			newColumn.setDisplayName(displayName);
		}
		
		// set description
		String description = presColumn.getParent().getDescr();
		// The description comes from the presentation column's parent, falling back to the
		// parent's name when it has none.
		if (description == null)
		{
			newColumn.setDescr(presColumn.getParent().getName());
		}
		else
		{
			newColumn.setDescr(description);
		}
		
		// set fact
		newColumn.setMeasureColumn(presColumn.isAggregatable());
		
		// set data type
		DataType rpdDataType = presColumn.getDataType(); 
		// A null data type leaves the column's current value untouched.
		if (rpdDataType != null)
		{
			newColumn.setRpdDataType(rpdDataType);
		}
		
		return newColumn;
	}

	public Expression getFormula()
	{
		return formula;
	}
	
	public void setFormula(Expression expression)
    {
	    formula=expression;
    }

	public FormulaUse getFormulaUse()
	{
		return formulaUse;
	}

	public void setFormulaUse(FormulaUse formulaUse)
	{
		this.formulaUse = formulaUse;
	}

	@Override
	public RegularColumnDefn fromXML(XMLStreamReader reader) throws XMLStreamException
	{
		super.fromXMLAttributes(reader);

		while (reader.hasNext())
		{
			switch (reader.next())
			{
				case XMLStreamReader.START_ELEMENT:

					String name = reader.getName().getLocalPart();
					
					if ("columnFormula".equals(name))
						fromXMLColumnFormula(reader);
					else if ("dimensionSelection".equals(name))
					{
						// An existing dimension selection is reused. The flag is set so that
						// toXMLColumnContent writes the selection back out.
						if (this.dimSelection == null)
							this.dimSelection = new DimensionSelection();
						this.dimSelection.fromXML(reader);
						setHasDimensionSelection(true);
					}
					else
					{
						// Any other child is handed to the superclass's format-selection parsing.
						super.fromXMLColumnFormatSelections(reader, name);
					}
					break;

				case XMLStreamReader.END_ELEMENT:

					name = reader.getName().getLocalPart();
					if ("column".equals(name))
					{
						// make sure display name is populated
						setLoaded(true);
						populateDisplayName();
						return this;
					}
					
                default: break;
			}
		}

		throw new XMLStreamException("Invalid Column XML");
	}

	protected void fromXMLColumnFormula(XMLStreamReader reader) throws XMLStreamException
	{
		// The attribute is read while the reader is still on the columnFormula start tag. An
		// unrecognised value makes find throw IllegalArgumentException.
		String formulaUseStr = reader.getAttributeValue(null, "formulaUse");
		if (formulaUseStr != null)
			formulaUse = FormulaUse.find(formulaUseStr);
		
		while (reader.hasNext())
		{
			switch (reader.next())
			{
				case XMLStreamReader.START_ELEMENT:

					String name = reader.getName().getLocalPart();
					
					if ("expr".equals(name))
					{
						// fromXMLExpression picks the Expression type and fromXML fills it in. A
						// later expr element replaces an earlier one.
						Expression expr = Expression.fromXMLExpression(reader);
						expr.fromXML(reader);
						formula = expr;
					}
					else
					{
						super.addUnhandledElement(name, logger, getClass().getName());
					}
					
					break;

				case XMLStreamReader.END_ELEMENT:

					name = reader.getName().getLocalPart();
					// Returns at the closing columnFormula tag, leaving the reader for the
					// caller's loop to continue.
					if ("columnFormula".equals(name))
						return;
					
                default: break;					
			}
		}

		throw new XMLStreamException("Invalid Column Formula XML");
	}

	@Override
	protected void toXMLColumnContent(StringBuilder sb) throws XMLStreamException
	{
		// The columnFormula element is always written, empty when there is no formula; only the
		// expression goes inside it.
		sb.append("<saw:columnFormula>");
		if (formula != null) sb.append(formula.toXML());
		sb.append("</saw:columnFormula>");

		super.toXMLColumnFormatSelections(sb);
		
		// The dimension selection is written only when the flag is set and an object exists.
		if (hasDimensionSelection && dimSelection != null) sb.append(dimSelection.toXML());
	}

	@ClientModel
	public static enum FormulaUse
	{
		CODE("code"),
		DISPLAY("display"),
		DEFAULT("default");
	    
	    private final String value;
	    
	    // Cache to look up enum by saw:formulaUse
	    private static Map<String, FormulaUse> valueMap;
	    
	    FormulaUse(String type)
	    {
	        this.value = type;
	        addToValueMap();
	    }
	    
	    private void addToValueMap()
	    {
	    	// The map is created here rather than with a field initializer. Enum constants are
	    	// constructed before static fields are initialized, so an initializer would replace
	    	// the map the constructors had already filled.
	    	if (valueMap == null)
	    		valueMap = new HashMap<String, FormulaUse>(3);
	    		
	        valueMap.put(value, this);
	    }
	    
	    public String getValue()
	    {
	        return value;
	    }
	    
	    public static FormulaUse find(String value)
	    {
	        // Lookup is by the XML value; for example "code" gives CODE, while an unknown or null
	        // value throws IllegalArgumentException.
	        FormulaUse fu = valueMap.get(value);
	        
	        if (fu != null)
	        	return fu;
	        else
	        	throw new IllegalArgumentException("Invalid Formula Use: " + value);
	    }
	}
	
	
	@Override
	public String getFormulaString()
	{
		Expression expr = getFormula();
		// Returns null when there is no formula; otherwise returns the expression's toString.
		if (expr == null)
			return null;
		
		return expr.toString();
	}
	
	@Override
	public void setFormulaString(String formulaStr)
	{
		// Only a SQLExpression formula can be changed this way. A null formula becomes a new
		// SQLExpression, an existing one has its SQL replaced in place, and any other type is only
		// logged and left unchanged.
		if (formula == null || formula instanceof SQLExpression)
		{
			if (formula == null)
			{
				formula = new SQLExpression(formulaStr);
			}
			else
			{
				formula.clearXMLCache();
				((SQLExpression)formula).setSQL(formulaStr);
			}
		}
		else
		{
			logger.warning("Setting formula string for non-SQLExpression type: " + formula.getClass().getName());
		}
	}
	
	@Override
	public boolean hasSamePresentationColumn(PresentationColumn presColumn)
	{
		// Requires a formula, because equals is called on this string. A match on either the full
		// or the short presentation formula string counts.
		String expressionStr = getFormulaString();
		
		return expressionStr.equals(presColumn.getFormulaString()) ||  
			   expressionStr.equals(presColumn.getShortFormulaString());
	}


	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		// Each step multiplies the running hash by 31 and adds the next field, and a null field
		// adds 0. For example, a super hash of 7 and a null formula give 217, then 6727 plus the
		// formulaUse hash.
		result = prime * result + ((formula == null) ? 0 : formula.hashCode());
		result = prime * result + ((formulaUse == null) ? 0 : formulaUse.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!super.equals(obj)) return false;
		// Exact class equality means an instance of a subclass never equals a RegularColumnDefn.
		if (getClass() != obj.getClass()) return false;
		
		RegularColumnDefn other = (RegularColumnDefn) obj;
		
		if (formula == null)
		{
			if (other.formula != null) return false;
		}
		else if (!formula.equals(other.formula)) return false;
		
		// Enum constants are singletons, so an identity comparison is enough here.
		if (formulaUse != other.formulaUse) return false;
		
		return true;
	}

	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}
	
	// ------------------------ Externalizable interface ------------------------

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// The read order mirrors writeExternal: formula, formulaUse, then the superclass state.
		formula = (Expression)Serializer.readObject(in, false);
		formulaUse = (FormulaUse)Serializer.readObject(in, false);
	    super.readExternal(in);
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
	    Serializer.writeObject(out, formula, false);
	    Serializer.writeObject(out, formulaUse, false);
		super.writeExternal(out);
	}
}
