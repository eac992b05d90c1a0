/*
 * Models a promptSource element: a Type, optional prompt choices and areas, and four string
 * attributes, and moves that state between StAX XML input, an XML string and a Java object stream.
 * fromXML reads the start tag's attributes, then walks the reader forward, handing promptChoices
 * to fromXMLPromptChoices and areas to AreaDefn until the closing promptSource tag. toXML builds
 * the reverse string by hand, escaping attribute values and omitting empty parts. writeExternal
 * and readExternal must visit the fields in one fixed order, ending with the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Definition of a Prompt source.
 */
@ClientModel
public class PromptSourceDefn extends AbstractXMLizable<PromptSourceDefn> implements Externalizable
{
	/**
	 * Defaults to ALL_CHOICES, so an element without xsi:type keeps this value after fromXML,
	 * since fromXMLAttributes only assigns the type when the attribute is present.
	 */
	private Type type = Type.ALL_CHOICES;
	/**
	 * Starts empty rather than null so fromXMLPromptChoices can add to it directly; a setter can
	 * still replace it with null, which toXML treats like an empty list but equals does not.
	 */
	private List<PromptChoiceDefn> promptChoices = new ArrayList<PromptChoiceDefn>(); // allow empty list
	private List<AreaDefn> areas = new ArrayList<AreaDefn>(); // allow empty list
	/**
	 * These four string attributes stay null when absent from the XML, and toXML writes none of
	 * them when null or empty.
	 */
	private String imageURL;
	private String sourceFormula;
	private String rangeLowLimit;
	private String rangeHighLimit;
	
	/**
	 * Type of PromptSource.
	 */
	@ClientModel
	public enum Type
	{
		/**
		 * Each constant carries the wire string used in xsi:type, and its constructor registers
		 * that string in valueMap, so find resolves exactly these fourteen strings.
		 */
		ALL_CHOICES("allChoices"),
		ALL_CHOICES_AND_GROUPS("allChoicesAndGroups"),
		CUSTOM_GROUPS("membersOfCustomGroups"),
		CAT_FOLDER("catalogFolder"),
		CAT_OBJECTS("catalogObjects"),
		CHOICE_LIST("choiceList"),
		SPECIFIC_CHOICES("specificChoices"),
		GEO_MAP("geographicalMap"),
		IMAGE_MAP("imageMap"),
		NONE("none"),
		PRESENTATION_VAR("presentationVariable"),
		SQL("sqlPromptSource"),
		SPECIFIC_LIMITS("specificLimits"),
		VAR_EXPRESSION("variableExpression");
		private final String value;
		/**
		 * Must stay without an initializer: static initializers run in textual order after the
		 * constants are built, so an initializer here would replace the map the constants filled.
		 */
		private static Map<String, Type> valueMap;
		
		private Type(String value)
		{
			this.value = value;
			addToValueMap();
		}

		// enum constants are constructed before static initializers run, so the map is created lazily
		private void addToValueMap()
		{
			if (valueMap == null)
			{
				valueMap = new HashMap<String, Type>(11);
			}
			valueMap.put(value, this);
		}
		
		public String getValue()
		{
			return value;
		}
		
		/**
		 * Lookup is by exact, case-sensitive string, e.g. find("sqlPromptSource") returns SQL
		 * while find("SQL") throws IllegalArgumentException; null also throws, since no null key
		 * is ever stored.
		 */
		public static Type find(String value)
		{
			Type type = valueMap.get(value);
			if (type != null)
			{
				return type;
			}
			throw new IllegalArgumentException("Invalid Type: " + value);
		}
	}
	
	/**
	 * Always returns this object. If a failure occurs, an XMLStreamException is thrown.
	 * 
	 * Expects format:
	 * 
	 * &lt;saw:promptSource xsi:type=&quot;saw:allChoices&quot; imageURL=&quot;imageURL&quot; sourceFormula=&quot;sourceFormula&quot; rangeLowLimit=&quot;rangeLowLimit&quot; rangeHighLimit=&quot;rangeHighLimit&quot;&gt;
	 * &lt;/saw:promptSource&gt; 
	 * @param xsr XMLStreamReader
	 */
	@Override
	public PromptSourceDefn fromXML(XMLStreamReader xsr) throws XMLStreamException
	{
		// Attributes are read before the first next() call, while the reader still sits on the
		// promptSource start tag, the only point where StAX exposes them.
		this.fromXMLAttributes(xsr);
		while (xsr.hasNext())
		{
			int type = xsr.next();
			switch (type)
			{
				case XMLStreamConstants.START_ELEMENT:
					// Children are dispatched by local name only, so a namespace prefix on them is
					// ignored and their order does not matter.
					final String name = xsr.getName().getLocalPart();
					if ("promptChoices".equals(name))
					{
						fromXMLPromptChoices(xsr);
					}
					else if ("areas".equals(name))
					{
						// AreaDefn is handed this object's own areas list, so a second areas
						// element reaches the same list rather than a new one.
						AreaDefn.fromXMLAreas(xsr, this.areas);
					}
					else
					{
						// unhandled element
						super.addUnhandledElement(name, logger, this.getClass().getName());
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					// End tags of nested children such as promptChoice pass through here without
					// effect; only the promptSource end tag finishes parsing, leaving the reader
					// on that tag.
					if ("promptSource".equals(xsr.getName().getLocalPart()))
					{
						return this;
					}
					break;
			}
		}
		// Reached when the stream runs out before the closing tag.
		throw new XMLStreamException("Invalid XML document, no closing promptStep element found!");
	}

	/**
	 * Consumes all attributes expected for this element. Removes matching attributes from the map.
	 * @param attributes map
	 */
	@Override
	protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
	{
		// An unknown xsi:type value surfaces as IllegalArgumentException from Type.find, not as
		// XMLStreamException, and leaves the earlier type in place.
		String val = super.consumeAttribute(attributes, "xsi:type");
		if (val != null)
		{
			this.type = Type.find(XMLUtils.stripNamespace(val));
		}
		this.imageURL = super.consumeAttribute(attributes, "imageURL");
		this.sourceFormula = super.consumeAttribute(attributes, "sourceFormula");
		this.rangeLowLimit = super.consumeAttribute(attributes, "rangeLowLimit");
		this.rangeHighLimit = super.consumeAttribute(attributes, "rangeHighLimit");
	}
	
	/**
	 * Creates most minimal format (only element with attributes or children if it exists). Does not create parent elements.
	 * 
	 * Format:
	 * 
	 * &lt;saw:promptSource xsi:type=&quot;saw:allChoices&quot; imageURL=&quot;imageURL&quot; sourceFormula=&quot;sourceFormula&quot; rangeLowLimit=&quot;rangeLowLimit&quot; rangeHighLimit=&quot;rangeHighLimit&quot;&gt;
	 * &lt;/saw:promptSource&gt; 
	 */
	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder data = new StringBuilder();
		
		data.append("<saw:promptSource");
		
		toXMLAttributes(data);
		
		data.append(">");
		
		// A null list and an empty list both produce no promptChoices wrapper, so an empty wrapper
		// is never written.
		if (this.promptChoices != null && this.promptChoices.size() > 0)
		{
			data.append("<saw:promptChoices>");
			Iterator<PromptChoiceDefn> itr = this.promptChoices.iterator();
			while (itr.hasNext())
			{
				data.append(itr.next().toXML());
			}
			data.append("</saw:promptChoices>");
		}
		
		if (this.areas != null && this.areas.size() > 0)
		{
			data.append("<saw:areas>");
			Iterator<AreaDefn> itr = this.areas.iterator();
			while (itr.hasNext())
			{
				data.append(itr.next().toXML());
			}
			data.append("</saw:areas>");
		}
		
		// Children come out in a fixed order, promptChoices before areas, which fromXML does not
		// require because it dispatches by name.
		data.append("</saw:promptSource>");
		
		return data.toString();
	}
	
	/**
	 * Create attributes for source.
	 * @param sb StringBuilder
	 */
	protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
	{
		// A null type omits xsi:type, and reading that back leaves the ALL_CHOICES default, so
		// null does not survive a round trip; type values need no escaping because every wire
		// string in the enum is plain letters.
		if (this.type != null)
		{
			sb.append(" xsi:type=\"saw:" + this.type.value + "\"");
		}
		// Null and empty strings are both skipped, so an empty value is never written as an empty
		// attribute.
		if (this.imageURL != null && this.imageURL.isEmpty() == false)
		{
			sb.append(" imageURL=\"" + escapeAttributeValue(this.imageURL) + "\"");
		}
		if (this.sourceFormula != null && this.sourceFormula.isEmpty() == false)
		{
			sb.append(" sourceFormula=\"" + escapeAttributeValue(this.sourceFormula) + "\"");
		}
		if (this.rangeLowLimit != null && this.rangeLowLimit.isEmpty() == false)
		{
			sb.append(" rangeLowLimit=\"" + escapeAttributeValue(this.rangeLowLimit) + "\"");
		}
		if (this.rangeHighLimit != null && this.rangeHighLimit.isEmpty() == false)
		{
			sb.append(" rangeHighLimit=\"" + escapeAttributeValue(this.rangeHighLimit) + "\"");
		}
	}

	/**
	 * Encodes a value for use inside a double-quoted XML attribute.
	 * @param value attribute value
	 * @return encoded value
	 */
	private static String escapeAttributeValue(String value)
	{
		// Sized for the unescaped length; each escaped character adds up to five more chars, e.g.
		// "a&b" becomes "a&amp;b", seven chars from three.
		StringBuilder sb = new StringBuilder(value.length());
		// Each character is replaced at most once, so existing entities are escaped again rather
		// than kept: "&lt;" becomes "&amp;lt;"; a null value would throw NullPointerException
		// here, which is why callers check for null first.
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				// Both quote characters are encoded, so the result is also valid inside a
				// single-quoted attribute.
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c); break;
			}
		}
		return sb.toString();
	}
    
	/**
	 * Reads the promptChoice children up to the closing promptChoices element.
	 * If a failure occurs, an XMLStreamException is thrown.
	 * 
	 * @param xsr XMLStreamReader
	 */
    private void fromXMLPromptChoices(XMLStreamReader xsr) throws XMLStreamException
    {    	
    	while (xsr.hasNext())
		{
			int type = xsr.next();
			switch (type)
			{
				case XMLStreamConstants.START_ELEMENT:
					// Other start elements inside promptChoices are passed over silently here,
					// unlike fromXML, which reports them through addUnhandledElement.
					if ("promptChoice".equals(xsr.getName().getLocalPart()))
					{
						PromptChoiceDefn prDefn = new PromptChoiceDefn();
						prDefn.fromXML(xsr);
						this.promptChoices.add(prDefn);					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					if ("promptChoices".equals(xsr.getName().getLocalPart()))
					{
						return;
					}
					break;
			}
		}
		throw new XMLStreamException("Invalid promptChoices XML document");
    }

	public Type getType()
	{
		return type;
	}

	public void setType(Type type)
	{
		this.type = type;
	}

	/**
	 * Returns the field itself, not a copy, so changes made through it alter this definition
	 * directly.
	 */
	public List<PromptChoiceDefn> getPromptChoices()
	{
		return promptChoices;
	}

	public void setPromptChoices(List<PromptChoiceDefn> promptChoices)
	{
		this.promptChoices = promptChoices;
	}

	public List<AreaDefn> getAreas()
	{
		return areas;
	}

	public void setAreas(List<AreaDefn> areas)
	{
		this.areas = areas;
	}

	public String getImageURL()
	{
		return imageURL;
	}

	public void setImageURL(String imageURL)
	{
		this.imageURL = imageURL;
	}

	public String getSourceFormula()
	{
		return sourceFormula;
	}

	public void setSourceFormula(String sourceFormula)
	{
		this.sourceFormula = sourceFormula;
	}

	public String getRangeLowLimit()
	{
		return rangeLowLimit;
	}

	public void setRangeLowLimit(String rangeLowLimit)
	{
		this.rangeLowLimit = rangeLowLimit;
	}

	public String getRangeHighLimit()
	{
		return rangeHighLimit;
	}

	public void setRangeHighLimit(String rangeHighLimit)
	{
		this.rangeHighLimit = rangeHighLimit;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Starts from the superclass hash, matching equals, which also requires super.equals to
		// hold first.
		int result = super.hashCode();
		result = prime * result + ((areas == null) ? 0 : areas.hashCode());
		result = prime * result + ((imageURL == null) ? 0 : imageURL.hashCode());
		result = prime * result + ((promptChoices == null) ? 0 : promptChoices.hashCode());
		result = prime * result + ((rangeHighLimit == null) ? 0 : rangeHighLimit.hashCode());
		result = prime * result + ((rangeLowLimit == null) ? 0 : rangeLowLimit.hashCode());
		result = prime * result + ((sourceFormula == null) ? 0 : sourceFormula.hashCode());
		// Enum hashCode is identity based, so this value can differ between JVM runs and is not
		// stable across processes.
		result = prime * result + ((type == null) ? 0 : type.hashCode());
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
		if (getClass() != obj.getClass())
		{
			return false;
		}
		PromptSourceDefn other = (PromptSourceDefn)obj;
		if (areas == null)
		{
			if (other.areas != null)
			{
				return false;
			}
		}
		else if (!areas.equals(other.areas))
		{
			return false;
		}
		if (imageURL == null)
		{
			if (other.imageURL != null)
			{
				return false;
			}
		}
		else if (!imageURL.equals(other.imageURL))
		{
			return false;
		}
		if (promptChoices == null)
		{
			if (other.promptChoices != null)
			{
				return false;
			}
		}
		else if (!promptChoices.equals(other.promptChoices))
		{
			return false;
		}
		if (rangeHighLimit == null)
		{
			if (other.rangeHighLimit != null)
			{
				return false;
			}
		}
		else if (!rangeHighLimit.equals(other.rangeHighLimit))
		{
			return false;
		}
		if (rangeLowLimit == null)
		{
			if (other.rangeLowLimit != null)
			{
				return false;
			}
		}
		else if (!rangeLowLimit.equals(other.rangeLowLimit))
		{
			return false;
		}
		if (sourceFormula == null)
		{
			if (other.sourceFormula != null)
			{
				return false;
			}
		}
		else if (!sourceFormula.equals(other.sourceFormula))
		{
			return false;
		}
		// Reference comparison is enough for enum constants, which are singletons.
		if (type != other.type)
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
		// Read order must mirror writeExternal exactly: areas, imageURL, promptChoices,
		// rangeHighLimit, rangeLowLimit, sourceFormula, type, then superclass state; a mismatch
		// misassigns fields or fails on a cast. The class and field names are passed as string
		// literals, so a rename does not update them.
		areas = (List<AreaDefn> )
			Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.prompt.PromptSourceDefn", "areas", false, new double[0]);
		imageURL = (String )
			Serializer.readObject(in, false, new double[0]);
		promptChoices = (List<PromptChoiceDefn> )
			Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.prompt.PromptSourceDefn", "promptChoices", false, new double[0]);
		rangeHighLimit = (String )
			Serializer.readObject(in, false, new double[0]);
		rangeLowLimit = (String )
			Serializer.readObject(in, false, new double[0]);
		sourceFormula = (String )
			Serializer.readObject(in, false, new double[0]);
		type = (Type )
			Serializer.readObject(in, false, new double[0]);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Fields are written in alphabetical order with superclass state last; a new field needs
		// the same position here and in readExternal.
		Serializer.writeObject(out, areas, false, new double[0]);
		Serializer.writeObject(out, imageURL, false, new double[0]);
		Serializer.writeObject(out, promptChoices, false, new double[0]);
		Serializer.writeObject(out, rangeHighLimit, false, new double[0]);
		Serializer.writeObject(out, rangeLowLimit, false, new double[0]);
		Serializer.writeObject(out, sourceFormula, false, new double[0]);
		Serializer.writeObject(out, type, false, new double[0]);
		super.writeExternal(out);
	}
}
