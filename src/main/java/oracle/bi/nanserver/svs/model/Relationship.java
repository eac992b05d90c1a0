/*
 * Models a relationship element made of a Relation_Type, a flag for including the selected
 * members, and an optional list of HierarchyLevel entries. fromXML reads the attributes, then
 * hands each hierarchyLevels child to fromXMLHierarchyLevels. That method collects HierarchyLevel
 * objects until its own end tag and returns, so fromXML can continue to the closing relationship
 * tag. toXML rebuilds the same structure with the saw: prefix. The Externalizable methods stream
 * the three fields in a fixed order before delegating to the base class.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class Relationship extends AbstractXMLizable2<Relationship> implements Externalizable
{

	/**
	 * Stays null until the first hierarchyLevel element is parsed or a list is set.
	 */
	private List<HierarchyLevel> hierarchyLevelList;
	private Relation_Type relationType;
	private boolean includeSelectedMembers = false;

	public List<HierarchyLevel> getHierarchyLevelList()
	{
		return this.hierarchyLevelList;
	}

	public void setHierarchyLevelList(List<HierarchyLevel> hierarchyLevelList)
	{
		this.hierarchyLevelList = hierarchyLevelList;
	}

	public Relation_Type getType()
	{
		return this.relationType;
	}

	public void setType(Relation_Type relType)
	{
		this.relationType = relType;
	}

	public boolean getIncludeSelectedMembers()
	{
		return this.includeSelectedMembers;
	}

	public void setIncludeSelectedMembers(boolean isSelected)
	{
		this.includeSelectedMembers = isSelected;
	}

	@ClientModel
	public enum Relation_Type
	{
		// values of the "type" attribute:
		// childrenOf, parentOf, descendantsOf, ancestorsOf, siblingsOf, leavesOf

		CHILDRENOF("childrenOf"),
		SQL("parentOf"),
		COLUMN_REF("descendantsOf"),
		SPECIAL("ancestorsOf"),
		LIST("siblingsOf"),
		VARIABLE("leavesOf");

		private final String value;
		/**
		 * Built from the constructor via addToValueMap; with no initializer of its own, it is not
		 * cleared once the constants exist. Its capacity is sized for the six constants.
		 */
		private static Map<String, Relation_Type> valueMap;

		private Relation_Type(String value)
		{
			this.value = value;
			addToValueMap();
		}

		private void addToValueMap()
		{
			if (valueMap == null)
			{
				valueMap = new HashMap<String, Relation_Type>(6);
			}
			valueMap.put(this.value, this);
		}

		public String getValue()
		{
			return this.value;
		}

		/**
		 * Matches the attribute text exactly: "descendantsOf" gives COLUMN_REF, while an unknown
		 * or differently cased string throws IllegalArgumentException.
		 */
		public static Relation_Type find(String relType)
		{
			Relation_Type type = valueMap.get(relType);
			if (type != null)
			{
				return type;
			}
			throw new IllegalArgumentException("Invalid Relation_Type: " + relType);
		}
	}

	@Override
	protected void fromXMLAttributes(final Map<String, String> attrs) throws XMLStreamException
	{
		String value = consumeAttribute(attrs, "type");
		if (value != null)
		{
			this.relationType = Relation_Type.find(value);
		}
		value = consumeAttribute(attrs, "includeSelectedMembers");
		if (value != null)
		{
			// Boolean.valueOf ignores case, so "TRUE" gives true, while "yes" or "1" gives false.
			this.includeSelectedMembers = Boolean.valueOf(value);
		}
	}

	@Override
	public Relationship fromXML(final XMLStreamReader reader) throws XMLStreamException
	{
		// <relationship type="..." includeSelectedMembers="..."> with an optional hierarchyLevels child

		fromXMLAttributes(reader);
		while (reader.hasNext())
		{
			int eventType = reader.next();
			switch (eventType)
			{
				case XMLStreamReader.START_ELEMENT :
					String elementName = reader.getName().getLocalPart();
					if ("hierarchyLevels".equals(elementName))
					{
						fromXMLHierarchyLevels(reader);
					}
					else
					{
						// Child elements other than hierarchyLevels are handed to the base class
						// rather than failing the parse.
						super.addUnhandledElement(elementName, logger, this.getClass().getName());
					}
					break;
				case XMLStreamReader.END_ELEMENT :
					elementName = reader.getName().getLocalPart();
					// Only the relationship end tag finishes parsing; end tags of nested elements
					// are passed over.
					if ("relationship".equals(elementName))
					{
						return this;
					}
					break;
			} // end switch
		} // end while
		throw new XMLStreamException("Invalid Relationship XML");
	}

	protected void fromXMLHierarchyLevels(XMLStreamReader reader) throws XMLStreamException
	{
		// <hierarchyLevels> holds any number of hierarchyLevel elements

		fromXMLAttributes(reader);
		while (reader.hasNext())
		{
			int eventType = reader.next();
			switch (eventType)
			{
				case XMLStreamReader.START_ELEMENT :
					String elementName = reader.getName().getLocalPart();
					if ("hierarchyLevel".equals(elementName))
					{
						// The list is created lazily, so a hierarchyLevels element with no
						// hierarchyLevel children leaves it null.
						if (this.hierarchyLevelList == null)
						{
							this.hierarchyLevelList = new ArrayList<HierarchyLevel>();
						}
						HierarchyLevel hl = new HierarchyLevel();
						hl.fromXML(reader);
						this.hierarchyLevelList.add(hl);
					}
					else
					{
						super.addUnhandledElement(elementName, logger, this.getClass().getName());
					}
					break;
				case XMLStreamReader.END_ELEMENT :
					elementName = reader.getName().getLocalPart();
					if ("hierarchyLevels".equals(elementName))
					{
						// Returns with the reader on the hierarchyLevels end tag, so the caller's
						// loop resumes with the next event.
						return;
					}
					break;
			} // end switch
		} // end while
		throw new XMLStreamException("Invalid HierarchyLevels element");
	}

	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<saw:relationship");

		if (this.relationType != null)
		{
			sb.append(" type=\"");
			sb.append(relationType.value);
			sb.append("\"");
		}
		// includeSelectedMembers is only written when true
		if (this.includeSelectedMembers)
		{
			sb.append(" includeSelectedMembers=\"");
			sb.append("true");
			sb.append("\"");
		}
		sb.append(">");
		// Null and empty lists both write no hierarchyLevels wrapper, so an empty list reads back
		// as null.
		if (this.hierarchyLevelList != null && this.hierarchyLevelList.size() > 0)
		{
			sb.append("<saw:hierarchyLevels>");
			for (HierarchyLevel hl : this.hierarchyLevelList)
			{
				sb.append(hl.toXML());
			}
			sb.append("</saw:hierarchyLevels>");
		}
		sb.append("</saw:relationship>");
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Reads in exactly the order writeExternal writes (list, flag, type, then base-class
		// state); reordering either side breaks the stream.
		this.hierarchyLevelList = (List<HierarchyLevel>) Serializer.readGenericObject(in, Relationship.class.getName(), "hierarchyLevelList", false);
		this.includeSelectedMembers = Serializer.readBoolean(in, false);
		this.relationType = (Relation_Type) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Serializer.writeObject(out, this.hierarchyLevelList, false);
		Serializer.writeBoolean(out, this.includeSelectedMembers, false);
		Serializer.writeObject(out, this.relationType, false);
		super.writeExternal(out);
	}
}
