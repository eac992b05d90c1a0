/*
 * Models a promptStep element: four boolean display flags, optional title, instruction, display
 * format and custom width, and an ordered list of prompts whose PromptDefn objects are obtained
 * from each prompt's xsi:type. fromXML reads the flags from the start tag, then dispatches child
 * elements by name until the closing promptStep tag, with fromXMLIndividualPrompts building the
 * prompt list through PromptDefn.getPromptDefn. toXML writes all four flags, the custom width and
 * the prompt list. writeExternal and readExternal share one fixed field order followed by the
 * superclass state.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

/**
 * Definition of a Step in a Prompt.
 */
@ClientModel
public class PromptStepDefn extends AbstractXMLizable<PromptStepDefn> implements Externalizable
{
	// XML attributes
    private boolean wrapLabelText;
    /**
     * Flags default to false and stay false when their attribute is absent from the XML.
     */
    private boolean setWidthToAllPrompts;
    private boolean autoApplyPrompt;
    private boolean showResetButton;
    // XML sub-elements
    private Caption title;
    /**
     * These sub-element fields stay null until fromXML meets their element; a repeated element
     * replaces the earlier object rather than merging with it.
     */
    private Caption instruction;
    private DisplayFormat displayFormat;
	/**
	 * Starts empty so fromXMLIndividualPrompts can append to it; prompt order follows document
	 * order.
	 */
	private List<PromptDefn> prompts = new ArrayList<PromptDefn>();
	private CustomWidthDefn customWidth;
	
	/**
	 * Action type for prompt selections.
	 */
	@ClientModel
	public enum Action
	{
		NEXT, PREVIOUS, SKIP
	}
	
	/**
	 * Always returns this object. If a failure occurs, an XMLStreamException is thrown.
	 * 
	 * Expected format:
	 * 
	 * &lt;saw:promptStep wrapLabelText="true" setWidthToAllPrompts="true" autoApplyPrompt="true" showResetButton="true"&gt;
	 * &lt;saw:title /&gt;
	 * &lt;saw:instruction /&gt;
	 * &lt;saw:displayFormat /&gt;
	 * &lt;saw:individualPrompts /&gt;
	 * &lt;saw:customWidth /&gt;
	 * &lt;/promptStep&gt;
	 * 
	 * @param xsr XMLStreamReader
	 */
	@Override
	public PromptStepDefn fromXML(XMLStreamReader xsr) throws XMLStreamException
	{
		// Attributes are read before the first next() call, while the reader is still on the
		// promptStep start tag where StAX exposes them.
		this.fromXMLAttributes(xsr);
		while (xsr.hasNext())
		{
			final int type = xsr.next();
			switch (type)
			{
				case XMLStreamConstants.START_ELEMENT:
					final String name = xsr.getName().getLocalPart();
					// Children are matched by local name in any order, so the order shown in the
					// format above is not enforced.
					if ("individualPrompts".equals(name))
					{
						fromXMLIndividualPrompts(xsr);
					}
					else if ("title".equals(name))
					{
						this.title = new Caption();
						// title is the only child read through the two-argument fromXML, which is
						// also given the element name.
						this.title.fromXML(xsr, "title");
					}
					else if ("instruction".equals(name))
					{
						this.instruction = new Caption();
						this.instruction.fromXML(xsr);
					}
					else if ("displayFormat".equals(name))
					{
						this.displayFormat = new DisplayFormat();
						this.displayFormat.fromXML(xsr);
					}
					else if ("customWidth".equals(name))
					{
						this.customWidth = new CustomWidthDefn();
						this.customWidth.fromXML(xsr);
					}
					else
					{
						// unhandled element
						super.addUnhandledElement(name, logger, this.getClass().getName());
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					// Only the promptStep end tag stops the loop; end tags of nested children pass
					// through without effect.
					if ("promptStep".equals(xsr.getName().getLocalPart()))
					{
						return this;
					}
					break;
			}
		}
		throw new XMLStreamException("Invalid XML document, no closing promptStep element found!");
	}

	/**
	 * Consumes all attributes used for this element. Removes matching attributes from the map.
	 * @param attributes map
	 */
	@Override
	protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
	{
		String val = super.consumeAttribute(attributes, "wrapLabelText");
		if (val != null)
		{
			// Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1"
			// sets the flag to false rather than failing.
			this.wrapLabelText = Boolean.parseBoolean(val);
		}
		val = super.consumeAttribute(attributes, "setWidthToAllPrompts");
		if (val != null)
		{
			this.setWidthToAllPrompts = Boolean.parseBoolean(val);
		}
		val = super.consumeAttribute(attributes, "autoApplyPrompt");
		if (val != null)
		{
			this.autoApplyPrompt = Boolean.parseBoolean(val);
		}
		val = super.consumeAttribute(attributes, "showResetButton");
		if (val != null)
		{
			this.showResetButton = Boolean.parseBoolean(val);
		}
	}
	
    /**
     * Reads the prompt children up to the closing individualPrompts element.
     * If a failure occurs, an XMLStreamException is thrown.
     * 
     * @param xsr XMLStreamReader
     */
    private void fromXMLIndividualPrompts(XMLStreamReader xsr) throws XMLStreamException
    {
    	while (xsr.hasNext())
		{
			final int type = xsr.next();
			switch (type)
			{
				case XMLStreamConstants.START_ELEMENT:
					final String name = xsr.getName().getLocalPart();
					if ("prompt".equals(name))
					{
						// xsi:type is looked up by the XML Schema instance namespace URI, so it is
						// found whatever prefix the document binds to that namespace.
						String val = xsr.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (val == null)
						{
							// Without a type no PromptDefn can be obtained, so parsing stops here.
							throw new XMLStreamException("Invalid Prompt XML; type not specified");
						}
						PromptDefn promptDefn = null;
						try
						{
							// getPromptDefn is given the type value after XMLUtils.stripNamespace;
							// its BISvsException is wrapped so callers of fromXML only handle
							// XMLStreamException.
							promptDefn = PromptDefn.getPromptDefn(XMLUtils.stripNamespace(val));
						}
						catch (BISvsException ex)
						{
							throw new XMLStreamException(ex);
						}
						promptDefn.fromXML(xsr);
						this.prompts.add(promptDefn);
					}
					else
					{
						// unhandled element
						super.addUnhandledElement(name, logger, this.getClass().getName());
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					if ("individualPrompts".equals(xsr.getName().getLocalPart()))
					{
						return;
					}
					break;
			}
		}
		// Thrown when the stream ends inside individualPrompts.
		throw new XMLStreamException("Invalid XML document, no closing individualPrompts element found!");
    }
    
    /**
     * Creates a format, does not create parents.
     * 
     * Format:
     * 
     * &lt;saw:promptStep wrapLabelText="true" setWidthToAllPrompts="true" autoApplyPrompt="true" showResetButton="true"&gt;
     * &lt;saw:customWidth /&gt;
     * &lt;saw:individualPrompts /&gt;
     * &lt;/promptStep&gt;
     */
    @Override
	public String toXML() throws XMLStreamException
	{
    	StringBuilder data = new StringBuilder();
    	
    	data.append("<saw:promptStep");
        
    	data.append(toXMLAttributes());
    	
    	data.append(">");
		
    	if (customWidth != null)
    	{
    		data.append(customWidth.toXML());
    	}

		// The guard keeps a null or empty list from producing an individualPrompts wrapper, which
		// toXMLIndividualPrompts would otherwise write even for zero prompts.
		if (prompts != null && prompts.size() > 0)
        {
			data.append(toXMLIndividualPrompts());
        }
		
		data.append("</saw:promptStep>");
		
		return data.toString();
	}
        
    /**
     * Creates the attributes of the promptStep element.
     */
    protected String toXMLAttributes() throws XMLStreamException
    {
    	StringBuilder sb = new StringBuilder();
    	
    	// Unlike the optional attributes of PromptSourceDefn, all four flags are always written,
    	// false included, e.g. a new step yields wrapLabelText="false" and the other three as
    	// "false".
    	sb.append(" wrapLabelText=\"");
    	sb.append(this.wrapLabelText ? "true" : "false").append("\"");
    	sb.append(" setWidthToAllPrompts=\"");
    	sb.append(this.setWidthToAllPrompts ? "true" : "false").append("\"");
    	sb.append(" autoApplyPrompt=\"");
    	sb.append(this.autoApplyPrompt ? "true" : "false").append("\"");
    	sb.append(" showResetButton=\"");
    	sb.append(this.showResetButton ? "true" : "false").append("\"");
    	
    	return sb.toString();
    }
    
    /**
     * Assumes prompts is non-null, as toXML checks before calling; each prompt contributes its own
     * element through its toXML.
     */
    protected String toXMLIndividualPrompts() throws XMLStreamException
    {
    	StringBuilder sb = new StringBuilder();
    	
    	sb.append("<saw:individualPrompts>"); 
        Iterator<PromptDefn> itr = this.prompts.iterator();
        while (itr.hasNext())
        {
        	sb.append(itr.next().toXML());
        }
        sb.append("</saw:individualPrompts>");
        
        return sb.toString();
    }

	public Caption getTitle()
	{
		return title;
	}

	public void setTitle(Caption title)
	{
		this.title = title;
	}

	public Caption getInstruction()
	{
		return instruction;
	}

	public void setInstruction(Caption instruction)
	{
		this.instruction = instruction;
	}

	public DisplayFormat getDisplayFormat()
	{
		return displayFormat;
	}

	public void setDisplayFormat(DisplayFormat displayFormat)
	{
		this.displayFormat = displayFormat;
	}

	/**
	 * Returns the field itself, not a copy, so changes made through it alter this step.
	 */
	public List<PromptDefn> getPrompts()
	{
		return prompts;
	}

	public void setPrompts(List<PromptDefn> prompts)
	{
		this.prompts = prompts;
	}

	public CustomWidthDefn getCustomWidthDefn()
	{
		return this.customWidth;
	}

	public void setCustomWidthDefn(CustomWidthDefn customWidth)
	{
		this.customWidth = customWidth;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		// 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
		result = prime * result + (autoApplyPrompt ? 1231 : 1237);
		result = prime * result + ((customWidth == null) ? 0 : customWidth.hashCode());
		result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
		result = prime * result + ((instruction == null) ? 0 : instruction.hashCode());
		result = prime * result + ((prompts == null) ? 0 : prompts.hashCode());
		result = prime * result + (setWidthToAllPrompts ? 1231 : 1237);
		result = prime * result + (showResetButton ? 1231 : 1237);
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + (wrapLabelText ? 1231 : 1237);
		return result;
	}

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
		// Exact class match, so a subclass instance never equals a PromptStepDefn.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		PromptStepDefn other = (PromptStepDefn)obj;
		if (autoApplyPrompt != other.autoApplyPrompt)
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
		if (displayFormat == null)
		{
			if (other.displayFormat != null)
			{
				return false;
			}
		}
		else if (!displayFormat.equals(other.displayFormat))
		{
			return false;
		}
		if (instruction == null)
		{
			if (other.instruction != null)
			{
				return false;
			}
		}
		else if (!instruction.equals(other.instruction))
		{
			return false;
		}
		if (prompts == null)
		{
			if (other.prompts != null)
			{
				return false;
			}
		}
		else if (!prompts.equals(other.prompts))
		{
			return false;
		}
		if (setWidthToAllPrompts != other.setWidthToAllPrompts)
		{
			return false;
		}
		if (showResetButton != other.showResetButton)
		{
			return false;
		}
		if (title == null)
		{
			if (other.title != null)
			{
				return false;
			}
		}
		else if (!title.equals(other.title))
		{
			return false;
		}
		if (wrapLabelText != other.wrapLabelText)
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
    
	@SuppressWarnings("unchecked")
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Read order must mirror writeExternal exactly: autoApplyPrompt, customWidth,
		// displayFormat, instruction, prompts, setWidthToAllPrompts, showResetButton, title,
		// wrapLabelText, then superclass state.
		autoApplyPrompt = Serializer.readBoolean(in, false, new double[0]);
		customWidth = (CustomWidthDefn )
			Serializer.readObject(in, false, new double[0]);
		displayFormat = (DisplayFormat )
			Serializer.readObject(in, false, new double[0]);
		instruction = (Caption )
			Serializer.readObject(in, false, new double[0]);
		// The class and field name are string literals, so renaming either leaves them unchanged.
		prompts = (List<PromptDefn> )
			Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.prompt.PromptStepDefn", "prompts", false, new double[0]);
		setWidthToAllPrompts = Serializer.readBoolean(in, false, new double[0]);
		showResetButton = Serializer.readBoolean(in, false, new double[0]);
		title = (Caption )
			Serializer.readObject(in, false, new double[0]);
		wrapLabelText = Serializer.readBoolean(in, false, new double[0]);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Fields go out in alphabetical order with the superclass last; a new field must take the
		// same slot here and in readExternal.
		Serializer.writeBoolean(out, autoApplyPrompt, false, new double[0]);
		Serializer.writeObject(out, customWidth, false, new double[0]);
		Serializer.writeObject(out, displayFormat, false, new double[0]);
		Serializer.writeObject(out, instruction, false, new double[0]);
		Serializer.writeObject(out, prompts, false, new double[0]);
		Serializer.writeBoolean(out, setWidthToAllPrompts, false, new double[0]);
		Serializer.writeBoolean(out, showResetButton, false, new double[0]);
		Serializer.writeObject(out, title, false, new double[0]);
		Serializer.writeBoolean(out, wrapLabelText, false, new double[0]);
		super.writeExternal(out);
	}
}
