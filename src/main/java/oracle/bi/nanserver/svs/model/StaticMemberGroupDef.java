/*
 * Wraps a single StaticMemberGroup as a member group definition and adds it to the base class's
 * equality, hashing and Externalizable streaming. fromXML builds the group from a nested
 * staticMemberGroup element. toXMLDefContent writes that group back as the definition's content.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * A StaticMemberGroupDef contains a StaticMemberGroup with an explicit selection of members.
 */
@ClientModel
public class StaticMemberGroupDef extends MemberGroupDef implements Externalizable
{
	private StaticMemberGroup memberGroup;
	
	/**
	 * Default constructor
	 */
	public StaticMemberGroupDef()
	{
		super();
	}
	
	/**
	 * A static member group defines the explicit selection.
	 * @return StaticMemberGroup
	 */
	public StaticMemberGroup getStaticMemberGroup()
	{
		return this.memberGroup;
	}
	
	/**
	 * A static member group defines the explicit selection.
	 * @param memGrp StaticMemberGroup
	 */
	public void setStaticMemberGroup(StaticMemberGroup memGrp)
	{
		this.memberGroup = memGrp;
	}
	
	@Override
	public StaticMemberGroupDef fromXML(XMLStreamReader reader)
			throws XMLStreamException {
		
		// Parsing handles no attributes and returns only at a stepMembers end tag; if the stream
		// ends first, an XMLStreamException is thrown.
		while (reader.hasNext()) {
			int evtType = reader.next();
			switch (evtType) {
			case XMLStreamReader.START_ELEMENT:
				String elemName = reader.getLocalName();
				if ("staticMemberGroup".equals(elemName)) {
					// A fresh group is made for each staticMemberGroup child, so when there are
					// several, the last one wins.
					this.memberGroup = new StaticMemberGroup();
					this.memberGroup.fromXML(reader);
				}
				break;
			case XMLStreamReader.END_ELEMENT:
				// stepMembers
				elemName = reader.getLocalName();
				if ("stepMembers".equals(elemName)) {
					return this;
				}
				break;
			}
		}
		throw new XMLStreamException("Invalid StaticMemberGroupDef XML");
	}

	@Override
	protected void toXMLDefContent(StringBuilder sb)
			throws XMLStreamException {
		
		// With no group, the definition adds no content of its own.
		if (this.memberGroup != null)
		{
			// staticMemberGroup
			sb.append(this.memberGroup.toXML());
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((memberGroup == null) ? 0 : memberGroup.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Requires an exact class match, so a subclass instance never equals a
		// StaticMemberGroupDef even when it holds the same group.
		if (getClass() != obj.getClass())
			return false;
		StaticMemberGroupDef other = (StaticMemberGroupDef) obj;
		if (memberGroup == null) {
			if (other.memberGroup != null)
				return false;
		} else if (!memberGroup.equals(other.memberGroup))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    	// Reads the group before the base-class state, matching the order writeExternal uses.
    	this.memberGroup = (StaticMemberGroup) Serializer.readObject(in, false);
    	super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
    	Serializer.writeObject(out, this.memberGroup, false);
    	super.writeExternal(out);
	}

}
