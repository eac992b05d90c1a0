/*
 * Holds the code-column label caption and custom width for column filter prompt UI controls, read
 * from and written to a columnFilterPromptUIControlGroup element. Unlike
 * ColumnFilterPromptUIControlDefn, both fields are filled from child elements and have setters.
 * Reading matches local names only, while writing always uses the saw prefix. equals and hashCode
 * use both fields plus the superclass, and the Externalizable read and write orders match each
 * other.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

@ClientModel
public class ColumnFilterPromptUIControlGroup extends AbstractXMLizable<ColumnFilterPromptUIControlGroup> implements Externalizable 
{
	/** For logging messages related to this class */
	protected static Logger logger = Logger.getLogger(ColumnFilterPromptUIControlGroup.class.getPackage().getName());
	
	protected Caption codeColumnLabel;
	protected CustomWidthDefn customWidth;

	@Override
	public ColumnFilterPromptUIControlGroup fromXML(XMLStreamReader xsr) throws XMLStreamException
	{
		// The attributes are read before advancing, so the reader must be on the group's start
		// element.
		this.fromXMLAttributes(xsr);
		
		while (xsr.hasNext()) 
		{
			switch (xsr.next()) 
			{
			case XMLStreamConstants.START_ELEMENT :
				String elementName = xsr.getName().getLocalPart();
				
				if("codeColumnLabel".equals(elementName))
				{
					this.codeColumnLabel = new Caption();
					this.codeColumnLabel.fromXML(xsr);
				}
				else if("customWidth".equals(elementName))
				{
					this.customWidth = new CustomWidthDefn();
					this.customWidth.fromXML(xsr);
				}
				else
				{
					// handle unhandled XML element - save as xml and log it 
					super.addUnhandledElement(elementName,logger,this.getClass().getName());
				}
				break;

			case XMLStreamConstants.END_ELEMENT :
				String end = xsr.getName().getLocalPart();
				// Only the group's own end element ends parsing. The end elements of other
				// children are skipped.
				if("columnFilterPromptUIControlGroup".equals(end))
				{
					return this;
				}
				break;
			}
		}
		
		// Reached when the stream ends before the group is closed.
		throw new XMLStreamException("Invalid XML document, no closing columnFilterPromptUIControlGroup element found!");
	}
	
	@Override
	public String toXML() throws XMLStreamException 
	{
		// Writes no attributes, only the two optional children in label-then-width order. With
		// both fields null, the output is just the empty open and close tags.
		final StringBuilder sb = new StringBuilder();
		
		sb.append("<saw:columnFilterPromptUIControlGroup>");
		
		if(this.codeColumnLabel != null)
		{
			sb.append("<saw:codeColumnLabel>");
			// The caption writes into the same builder, while the custom width returns a string
			// that is appended.
			this.codeColumnLabel.toXML(sb);
			sb.append("</saw:codeColumnLabel>");
		}
		
		if(this.customWidth != null)
		{
			sb.append(this.customWidth.toXML());
		}
		
		sb.append("</saw:columnFilterPromptUIControlGroup>");
		
		return sb.toString();
	}
	
	public Caption getCodeColumnLabel() {
		return codeColumnLabel;
	}

	public void setCodeColumnLabel(Caption codeColumnLabel) {
		this.codeColumnLabel = codeColumnLabel;
	}
	
	public CustomWidthDefn getCustomWidth(){return this.customWidth;}
	public void setCustomWidth(CustomWidthDefn customWidth){this.customWidth = customWidth;}


	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		// Combines the superclass hash with each field using multiplier 31. A null field counts as
		// 0, which keeps the hash consistent with the null-safe equals.
		int result = super.hashCode();
		result = prime * result
				+ ((codeColumnLabel == null) ? 0 : codeColumnLabel.hashCode());
		result = prime * result
				+ ((customWidth == null) ? 0 : customWidth.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ColumnFilterPromptUIControlGroup other = (ColumnFilterPromptUIControlGroup) obj;
		// Both fields are compared null-safely, after the superclass check and the exact-class
		// check.
		if (codeColumnLabel == null) 
		{
			if (other.codeColumnLabel != null)
				return false;
		} 
		else if (!codeColumnLabel.equals(other.codeColumnLabel))
			return false;
		if (customWidth == null) 
		{
			if (other.customWidth != null)
				return false;
		} 
		else if (!customWidth.equals(other.customWidth))
			return false;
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
		// Reads label, then width, then superclass state, which is the same order writeExternal
		// uses. Changing one order without the other breaks deserialization.
		codeColumnLabel = (Caption)Serializer.readObject(input, false);
		customWidth = (CustomWidthDefn)Serializer.readObject(input, false);
		super.readExternal(input);
	}
	
	@Override
	public void writeExternal (ObjectOutput output) throws IOException   
	{
		Serializer.writeObject(output, codeColumnLabel, false);
		Serializer.writeObject(output, customWidth, false);
		super.writeExternal(output);
	}
}
