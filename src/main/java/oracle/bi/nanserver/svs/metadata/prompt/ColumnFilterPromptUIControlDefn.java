/*
 * Defines the UI control used by column filter prompts, which carries a select-by-code-column flag
 * and a display time zone as XML attributes. fromXML reads only those attributes. Every child
 * element goes to unhandled-element handling, and no child content is written back, so
 * codeColumnLabel and customWidth are never set through XML. In the code shown, they are filled
 * only by readExternal and have getters but no setters. equals and hashCode cover all four fields
 * plus the superclass, and the Externalizable read and write orders match each other.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
public class ColumnFilterPromptUIControlDefn extends PromptUIControlDefn implements Externalizable 
{
	/** For logging messages related to this class */
	protected static Logger logger = Logger.getLogger(ColumnFilterPromptUIControlDefn.class.getPackage().getName());
	
	protected Caption codeColumnLabel;
	protected boolean enableSelectByCodeColumn = false;
	protected String displayTimeZone;
	protected CustomWidthDefn customWidth;

	@Override
	public ColumnFilterPromptUIControlDefn fromXML(XMLStreamReader xsr) throws XMLStreamException
	{
		// The reader must be on the promptUIControl start element, because its attributes are read
		// before advancing.
		this.fromXMLAttributes(xsr);
		
		while (xsr.hasNext()) 
		{
			switch (xsr.next()) 
			{
			case XMLStreamConstants.START_ELEMENT :
				String elementName = xsr.getName().getLocalPart();
				
				// handle unhandled XML element - save as xml and log it 
				super.addUnhandledElement(elementName,logger,this.getClass().getName());
				break;

			case XMLStreamConstants.END_ELEMENT :
				String end = xsr.getName().getLocalPart();
				// Parsing stops only at the closing promptUIControl element. Any other end element
				// is skipped.
				if("promptUIControl".equals(end))
				{
					return this;
				}
				break;
			}
		}
		
		throw new XMLStreamException("Invalid XML document, no closing promptStep element found!");
	}
	
	@Override
	protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
	{
		String sTmpValue=null;
		// The flag stays false when the attribute is absent. Boolean.valueOf gives true only for
		// "true" in any letter case.
		sTmpValue = super.consumeAttribute(attributes, "enableSelectByCodeColumn");
		if(sTmpValue != null)
		{
			this.enableSelectByCodeColumn = Boolean.valueOf(sTmpValue).booleanValue();
		}
		// displayTimeZone is overwritten on every call with whatever consumeAttribute returns,
		// including null.
		this.displayTimeZone = super.consumeAttribute(attributes, "displayTimeZone");
	}

	@Override
	protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException 
	{
		super.toXMLAttributes(sb);
		// The flag is always written. The time zone is written only when it is non-null and
		// non-empty, so an empty string reads back as absent.
		sb.append(" enableSelectByCodeColumn=\"").append(this.enableSelectByCodeColumn ? "true" : "false").append("\"");
		if(this.displayTimeZone!=null && !this.displayTimeZone.isEmpty()){
			sb.append(" displayTimeZone=\"").append(this.displayTimeZone).append("\"");
		}
	}
	
	@Override
	protected void toXMLPromptUIControlContent(StringBuilder sb) throws XMLStreamException 
	{
	}	

	public Caption getCodeColumnLabel() {
		return codeColumnLabel;
	}
	
	public boolean getEnableSelectByCodeColumn() {
		return this.enableSelectByCodeColumn;
	}

	public String getDisplayTimeZone(){
		return this.displayTimeZone;
	}
	
	public CustomWidthDefn getCustomWidth(){return this.customWidth;}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		// Starts from the superclass hash and folds in each field with multiplier 31, using the
		// same fields that equals compares. A null field counts as 0.
		int result = super.hashCode();
		result = prime * result
				+ ((codeColumnLabel == null) ? 0 : codeColumnLabel.hashCode());
		result = prime * result
				+ ((customWidth == null) ? 0 : customWidth.hashCode());
		result = prime * result +
				((displayTimeZone == null) ? 0 : displayTimeZone.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (enableSelectByCodeColumn ? 1231 : 1237);
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
		{
			return true;
		}
		if (!super.equals(obj))
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		ColumnFilterPromptUIControlDefn other = (ColumnFilterPromptUIControlDefn) obj;
		// Each reference field is compared null-safely, so two nulls count as equal and a null
		// never equals a non-null value.
		if (codeColumnLabel == null) 
		{
			if (other.codeColumnLabel != null)
			{
				return false;
			}
		} 
		else if (!codeColumnLabel.equals(other.codeColumnLabel))
		{
			return false;
		}
		if (customWidth == null)
		{
			if (other.customWidth != null)
			{
				return false;
			}
		} 
		else if (!customWidth.equals(other.customWidth))
		{
			return false;
		}

		if (displayTimeZone == null) {
			if (other.displayTimeZone != null)
				return false;
		} else if (!displayTimeZone.equals(other.displayTimeZone))
			return false;

		if (enableSelectByCodeColumn != other.enableSelectByCodeColumn)
		{
			return false;
		}
		return true;
	}


	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}
	
	@Override
	public void readExternal (ObjectInput input) throws IOException, ClassNotFoundException   
	{
		// Must stay in the same order as writeExternal: label, width, time zone, flag, then
		// superclass state.
		codeColumnLabel = (Caption)Serializer.readObject(input, false);
		customWidth = (CustomWidthDefn)Serializer.readObject(input, false);
		displayTimeZone = (String)Serializer.readObject(input, false);
		enableSelectByCodeColumn = Serializer.readBoolean(input, false);
		super.readExternal(input);
	}
	
	@Override
	public void writeExternal (ObjectOutput output) throws IOException   
	{
		Serializer.writeObject(output, codeColumnLabel, false);
		Serializer.writeObject(output, customWidth, false);
		Serializer.writeObject(output, displayTimeZone, false);
		Serializer.writeBoolean(output, enableSelectByCodeColumn, false);
		super.writeExternal(output);
	}
}
