/*
 * Models a column filter prompt that reads itself from a StAX stream, writes itself back as
 * saw-prefixed XML and round-trips through Externalizable. fromXML reads the attributes first,
 * then hands each child start element to a nested definition's own fromXML, which moves the same
 * shared reader forward. When the closing prompt element arrives, a default label is taken from
 * the formula before the object is returned. Output comes from the overridden toXMLAttributes and
 * toXMLPromptContent. readExternal must read the fields in exactly the order writeExternal writes
 * them, with the superclass state last in both.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.metadata.ReportUtil;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.model.expression.ColumnExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;

@ClientModel
public class ColumnFilterPromptDefn extends PromptDefn implements Externalizable 
{
	/** For logging messages related to this class */
	protected static Logger logger = Logger.getLogger(ColumnFilterPromptDefn.class.getPackage().getName());
	
	private ConstrainPromptDefn       constrainPrompt ;
	private ColumnFormula             formula         ;
	private PromptOperatorDefn        promptOperator  ;
	private PromptUIControlDefn       promptUIControl ;
	private PromptDefaultValuesDefn   promptDefaultValues;
	/**
	 * Defaults to false when the attribute is absent, and is always written back as "true" or
	 * "false".
	 */
	private boolean                   placedOnNewColumn;
	private PromptSourceDefn          promptSource;
	/**
	 * Starts as an empty list so that fromXMLSetPromptVariables can append to it, but the setter
	 * or readExternal can replace it with any list, including null, which toXMLPromptContent
	 * checks for.
	 */
	private List<PromptVariableDefn>  setPromptVariables = new ArrayList<PromptVariableDefn>();


	@Override
	public ColumnFilterPromptDefn fromXML(XMLStreamReader xsr) throws XMLStreamException
	{
		// The attributes of the current start element are read before the reader advances, so the
		// reader must already be on the prompt start element when this is called.
		this.fromXMLAttributes(xsr);
		
		while (xsr.hasNext()) 
		{
			switch (xsr.next()) {
			case XMLStreamConstants.START_ELEMENT :
				// Only local names are compared, so the namespace prefix on each child element is
				// ignored and the children may come in any order.
				String elementName = xsr.getName().getLocalPart();
				
				if("label".equals(elementName))
				{
					label = new Caption();
					label.fromXML(xsr);
				}
				else if("description".equals(elementName))
				{
					description = new Caption();
					description.fromXML(xsr);
				}
				else if("promptOperator".equals(elementName))
				{
					this.promptOperator = new PromptOperatorDefn();
					this.promptOperator.fromXML(xsr);
				}
				else if("promptUIControl".equals(elementName))
				{
					// The UI control is not built directly here: its concrete class is picked from
					// the element's xsi:type.
					this.fromXMLPromptUIControl(xsr);
				}
				else if("promptDefaultValues".equals(elementName))
				{
					this.promptDefaultValues = new PromptDefaultValuesDefn();
					this.promptDefaultValues.fromXML(xsr);
				}
				else if("promptSource".equals(elementName))
				{
					this.promptSource = new PromptSourceDefn();
					this.promptSource.fromXML(xsr);
				}
				else if ("constrainPrompt".equals(elementName))
				{
					this.constrainPrompt = new ConstrainPromptDefn();
					this.constrainPrompt.fromXML(xsr);
				}
				else if("setPromptVariables".equals(elementName))
				{
					this.fromXMLSetPromptVariables(xsr);
				}
				else if ("formula".equals(elementName))
				{
					this.formula = new ColumnFormula();
					// Unlike the other children, the formula is given the element name to read
					// against.
					this.formula.fromXML(xsr, elementName);
				}
				else
				{
					// handle unhandled XML element - save as xml and log it 
					super.addUnhandledElement(elementName,logger,this.getClass().getName());
				}
				break;

			case XMLStreamConstants.END_ELEMENT :
				String end = xsr.getName().getLocalPart();
				// Any other end element is passed over, and only the closing prompt element ends
				// parsing. The default label is therefore filled after both formula and label have
				// been read, whatever order they came in.
				if("prompt".equals(end))
				{
					handDefautlValuesFromXml();
					return this;
				}
				break;
			}
		}
		
		// Reached only when the stream ends before a closing prompt element.
		throw new XMLStreamException("Invalid XML document, no enclosing prompt element found.");
	}
	
	/**
	 * Runs only when no label element was read. The text comes from the formula's expression: a
	 * SQLExpression gives its own string, a ColumnExpression gives its SQL expression's string,
	 * and any other kind gives null. A simple expression is then parsed, and the third entry of
	 * the result replaces that text when it is non-null. If nothing is found, label stays null.
	 */
	private void handDefautlValuesFromXml() {
		if (null == label) {
			String promptLabel = null;
			if (formula != null) {
				Expression expr = formula.getExpr();
				String strToParse = null;
				if (expr != null) {
					String tempPromptLabel = null;
					if (expr instanceof SQLExpression) {
						tempPromptLabel = expr.toString();
					} else if (expr instanceof ColumnExpression) {
						tempPromptLabel = ((ColumnExpression)expr).getSQLExpression().toString();	
					}
					promptLabel = tempPromptLabel; //assign if we failed to parse the expression
					// A non-simple expression keeps its full expression text as the label. A
					// simple one is first tried as a table-column reference.
					if (expr.isSimple()) {
						strToParse = tempPromptLabel;
						String[] result = ReportUtil.getSATableColumn(strToParse, true);
						// A failed parse only logs a warning. The raw expression text stays as the
						// label.
						if (result == null) {
							logger.warning("Expression formula parsing issue with:"+strToParse);
						} else {
							String colName = result[2];
							if (colName != null) {
								promptLabel = colName;
							}
						}
					}
				}
			}
			if (promptLabel != null) {
				label = new Caption();
				label.setText(promptLabel);
			}
		}
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
	{
		// The superclass consumes its attributes first, before this class reads its own.
		super.fromXMLAttributes(attributes);
		String sTmpValue=null;
		
		sTmpValue = super.consumeAttribute(attributes, "placedOnNewColumn");
		if(sTmpValue != null)
		{
			// Boolean.valueOf gives true only for "true" in any letter case, so any other value
			// gives false. An absent attribute leaves the field unchanged.
			this.placedOnNewColumn = Boolean.valueOf(sTmpValue).booleanValue();
		}
	}
	
	/**
	 * Appends each setPromptVariable child, in document order, to the existing list without
	 * clearing it, so reading the element twice adds to the list twice. Returns at the closing
	 * setPromptVariables element. Other children go to unhandled-element handling.
	 */
	private void fromXMLSetPromptVariables(XMLStreamReader xsr) throws XMLStreamException
	{
		while (xsr.hasNext()) 
		{
			switch (xsr.next()) 
			{
			case XMLStreamConstants.START_ELEMENT :
				String elementName = xsr.getName().getLocalPart();
				
				if("setPromptVariable".equals(elementName))
				{
					final PromptVariableDefn newSetPromptVariable = new PromptVariableDefn();
					newSetPromptVariable.fromXML(xsr);
					this.setPromptVariables.add(newSetPromptVariable);
				}
				else
				{
					// handle unhandled XML element - save as xml and log it 
					super.addUnhandledElement(elementName,logger,this.getClass().getName());
				}
				break;

			case XMLStreamConstants.END_ELEMENT :
				final String end = xsr.getName().getLocalPart();
				if("setPromptVariables".equals(end))
				{
					return;
				}
				break;
			}
		}
		
		throw new XMLStreamException("Invalid Column Formula XML");
	}
	
	private void fromXMLPromptUIControl(XMLStreamReader xsr) throws XMLStreamException
	{
		/*make sure we are dealing with the correct promptUIControl*/
		final String type = xsr.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type");

		if(type == null)
		{
			throw new XMLStreamException("Invalid PromptUIControl XML; type not specified");
		}
			
		try 
		{
			this.promptUIControl = PromptUIControlDefn.getPromptUIControlDefn(XMLUtils.stripNamespace(type));
		} catch (BISvsException e) 
		{
			throw new XMLStreamException(e);
		}
		
		// The new control instance then parses the rest of the element from the same reader.
		this.promptUIControl.fromXML(xsr);
	}
	
	@Override
	protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException 
	{
		super.toXMLAttributes(sb);
		// Always written after the parent's attributes, even when false.
		sb.append(" placedOnNewColumn=\"").append(this.placedOnNewColumn ? "true" : "false").append("\"");
	}
	
	@Override
	protected void toXMLPromptContent(StringBuilder sb) throws XMLStreamException
	{
		// Children are written in a fixed order: label, description, formula, constrainPrompt,
		// operator, UI control, source, default values, then set variables. Null ones are left
		// out. The reader accepts any order, so this order only fixes the output.
		if(this.label != null)
		{
			sb.append("<saw:label>");
			this.label.toXML(sb);
			sb.append("</saw:label>");
		}
		
		if(this.description != null)
		{
			sb.append("<saw:description>");
			this.description.toXML(sb);
			sb.append("</saw:description>");
		}
		
		if(this.formula != null)
		{
			sb.append(this.formula.toXML("formula"));
		}
		
		if(this.constrainPrompt != null)
		{
			sb.append(this.constrainPrompt.toXML());
		}
		
		if(this.promptOperator != null)
		{
			sb.append(this.promptOperator.toXML());
		}
		
		if(this.promptUIControl != null)
		{
			sb.append(this.promptUIControl.toXML());
		}
		
		if(this.promptSource != null)
		{
			sb.append(this.promptSource.toXML());
		}
		
		if(this.promptDefaultValues != null)
		{
			sb.append(this.promptDefaultValues.toXML());
		}
		
		// An empty or null list writes no setPromptVariables element at all.
		if(this.setPromptVariables != null && this.setPromptVariables.size()>0)
		{
			sb.append("<saw:setPromptVariables>");
			
			for(PromptVariableDefn spVar: this.setPromptVariables)
			{
				sb.append(spVar.toXML());
			}
			
			sb.append("</saw:setPromptVariables>");
		}
	}

	public PromptOperatorDefn getPromptOperator() 
	{
		return promptOperator;
	}

	public void setPromptOperator(PromptOperatorDefn promptOperator) 
	{
		this.promptOperator = promptOperator;
	}

	public PromptDefaultValuesDefn getPromptDefaultValues() 
	{
		return promptDefaultValues;
	}

	public void setPromptDefaultValues(PromptDefaultValuesDefn promptDefaultValues) 
	{
		this.promptDefaultValues = promptDefaultValues;
	}

	/**
	 * Returns the live list, so changes made by the caller show up in later XML and serialized
	 * output.
	 */
	public List<PromptVariableDefn> getSetPromptVariables() 
	{
		return setPromptVariables;
	}

	public void setSetPromptVariables(List<PromptVariableDefn> setPromptVariables) 
	{
		this.setPromptVariables = setPromptVariables;
	}

	public ConstrainPromptDefn getConstrainPrompt() 
	{
		return constrainPrompt;
	}

	public void setConstrainPrompt(ConstrainPromptDefn constrainPrompt) 
	{
		this.constrainPrompt = constrainPrompt;
	}

	public ColumnFormula getFormula() 
	{
		return formula;
	}

	public void setFormula(ColumnFormula formula) 
	{
		this.formula = formula;
	}

	public PromptUIControlDefn getPromptUIControl() 
	{
		return promptUIControl;
	}

	public void setPromptUIControl(PromptUIControlDefn promptUIControl) 
	{
		this.promptUIControl = promptUIControl;
	}

	public PromptSourceDefn getPromptSource() 
	{
		return promptSource;
	}

	public void setPromptSource(PromptSourceDefn promptSource) 
	{
		this.promptSource = promptSource;
	}	
	
	public boolean getPlacedOnNewColumn()
	{
		return this.placedOnNewColumn;
	}

	public void setPlacedOnNewColumn(boolean value)
	{
		this.placedOnNewColumn = value;
	}


	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}
	
	@Override
	public void readExternal (ObjectInput input) throws IOException, ClassNotFoundException   
	{
		// The order must mirror writeExternal exactly: constrainPrompt, formula,
		// placedOnNewColumn, default values, operator, source, UI control, set variables, then
		// superclass state. This differs from the XML child order.
		constrainPrompt = (ConstrainPromptDefn)Serializer.readObject(input, false);
		formula = (ColumnFormula)Serializer.readObject(input, false);
		placedOnNewColumn = Serializer.readBoolean(input, false);
		promptDefaultValues = (PromptDefaultValuesDefn)Serializer.readObject(input, false);
		promptOperator = (PromptOperatorDefn)Serializer.readObject(input, false);
		promptSource   = (PromptSourceDefn)Serializer.readObject(input, false);
		promptUIControl = (PromptUIControlDefn)Serializer.readObject(input, false);
		// The list is read through the generic reader, keyed by this class name and the field
		// name, and then cast without a type check.
		setPromptVariables = (List)Serializer.readGenericObject(input, ColumnFilterPromptDefn.class.getName(), "setPromptVariables", false);
		
		super.readExternal(input);
	}
	
	@Override
	public void writeExternal (ObjectOutput output) throws IOException   
	{
		Serializer.writeObject(output, constrainPrompt, false);
		Serializer.writeObject(output, formula, false);
		Serializer.writeBoolean(output, placedOnNewColumn, false);
		Serializer.writeObject(output, promptDefaultValues, false);
		Serializer.writeObject(output,promptOperator, false);
		Serializer.writeObject(output,promptSource, false);
		Serializer.writeObject(output,promptUIControl, false);
		Serializer.writeObject(output,setPromptVariables, false);
	
		super.writeExternal(output);
	}
}
