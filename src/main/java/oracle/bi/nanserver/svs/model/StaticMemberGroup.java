package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;

/**
 * A StaticMemberGroup provides a definition of the members included in the MemberGroup with values given explicitly.
 * The members are described using either a 'Members' or a 'HierarchyMembers' expression.
 */
@ClientModel
public class StaticMemberGroup extends MemberGroup implements Externalizable {
	/**
	 * If both this and hMembers are set, toXML and toString output only this one.
	 */
	private MembersBase members;
	private HierarchyMembers hMembers;
	private boolean measureDimension = false;
	private boolean selGroupDimension = false;

	/**
	 * @param groupType - the column or expression by which the group should be formed
	 */
	public StaticMemberGroup(Expression groupType) {
		super(groupType);
	}

	/**
	 * Default constructor
	 */
	public StaticMemberGroup() {
		super();
	}

	/**
	 * Flag to indicate whether the members in the group are measures.
	 * 
	 * @return boolean
	 */
	public boolean isMeasureDimension() {
		return this.measureDimension;
	}

	/**
	 * Flag to indicate whether the members in the group are measures.
	 * @param measureDimension
	 */
	public void setMeasureDimension(boolean measureDimension) {
		this.measureDimension = measureDimension;
	}

	/**
	 * Flag to indicate whether the members in the group are selection step groups.
	 * 
	 * @return boolean
	 */
	public boolean isSelGroupDimension() {
		return this.selGroupDimension;
	}

	/**
	 * Flag to indicate whether the members in the group are selection step groups.
	 * @param selGroupDimension
	 */
	public void setSelGroupDimension(boolean selGroupDimension) {
		this.selGroupDimension = selGroupDimension;
	}

	/**
	 * A set of members included in the StaticMemberGroup.
	 * @return a 'Members' expression defining a set of selections
	 */
	public MembersBase getMembers() {
		return this.members;
	}

	/**
	 * A set of members included in the StaticMemberGroup.
	 * @param members - A 'Members' expression defining a set of selections
	 */
	public void setMembers(MembersBase members) {
		this.members = members;
	}

	/**
	 * Hierarchical set of members included in the StaticMemberGroup.
	 * @return a 'HierarchyMembers' expression defining a set of hierarchical selections
	 */
	public HierarchyMembers getHierarchyMembers() {
		return this.hMembers;
	}

	/**
	 * Hierarchical set of members included in the StaticMemberGroup.
	 * @param hMembers - a 'HierarchyMembers' expression defining a set of hierarchical selections
	 */
	public void setHierarchyMembers(HierarchyMembers hMembers) {
		this.hMembers = hMembers;
	}

	/**
	 * Convenience method to determine if this StaticMemberGroup represents a special dimension, either
	 * MeasureDimension or SelGroupDimension.
	 * @return boolean
	 */
	public boolean isSpecialDimension() {
		return isMeasureDimension() || isSelGroupDimension();
	}

	public String toString() {
		return toString(null);
	}

	/**
	 * Print the contents of the StaticMemberGroup to a string. 
	 * @param map - provides a mapping of originalName to a new name
	 */  
	public String toString(Map<String, String> map) {
		// The result is null when members is unset, even if hMembers is set.
		if (this.members == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("{");

		// Example: a measure group gives {'_g':{'_':<members>}, '_l':'M'}. A non-special group
		// puts the groupType text in place of "_" and has no '_l' entry.
		sb.append("'").append("_g").append("':{'");
		boolean specDim = isSpecialDimension();
		// Special dimensions write "_" instead of the group type. fromJSON reads "_" back as no
		// group type.
		if (specDim) {
			sb.append("_");
		} else if (this.groupType != null) {
			sb.append(this.groupType.toString(map));
		}
		sb.append("':");
		sb.append(this.members.toString());
		sb.append("}");

		if (specDim) {
			sb.append(", '").append("_l").append("':'");
			if (isMeasureDimension()) {
				sb.append("M");
			} else if (isSelGroupDimension()) {
				sb.append("G");
			}
			sb.append("'");
		}

		sb.append("}");
		return sb.toString();
	}

	/**
	 * Only the first key of "_g" is read. An array value is parsed as Members, and any other value
	 * is cast to JSONObject and parsed as HierarchyMembers, which still goes into members, not
	 * hMembers. A non-"_" key becomes a ColumnRefExpression that uses the key as both arguments.
	 */
	public static StaticMemberGroup fromJSON(JSONObject sgGM)
			throws JSONException {
		StaticMemberGroup memberGroup = new StaticMemberGroup();
		if (sgGM.has("_g")) {
			JSONObject group = sgGM.getJSONObject("_g");
			if (group.length() > 0) {
				String type = (String) group.keys().next();
				Object defn = group.get(type);
				if (!"_".equals(type)) {
					memberGroup.setGroupType(new ColumnRefExpression(type, type));
				}
				if (defn instanceof JSONArray) {
					// members
					memberGroup.setMembers(Members.fromJSON((JSONArray)defn));
				} else {
					// hierarchyMembers
					memberGroup.setMembers(HierarchyMembers.fromJSON((JSONObject)defn));
				}
			}
		}
		if (sgGM.has("_l")) {
			String listType = sgGM.getString("_l");
			if (listType != null) {
				if (listType.equals("M")) {
					memberGroup.setMeasureDimension(true);
				} else if (listType.equals("G")) {
					memberGroup.setSelGroupDimension(true);
				} else {
					// Only "M" and "G" are accepted for "_l". An empty or other string is
					// rejected.
					throw new JSONException("Invalid groupQualifier: " + listType);
				}
			}
		}
		return memberGroup;
	}

	@Override
	protected void fromXMLAttributes(Map<String, String> attrs)
			throws XMLStreamException {
		String value = consumeAttribute(attrs, "specialDimension");
		if (value != null) {
			this.specialDimension = MemberGroup.SpecialDimension.find(value);
		}
	}

	@Override
	public StaticMemberGroup fromXML(XMLStreamReader reader)
			throws XMLStreamException {

		fromXMLAttributes(reader);
		while (reader.hasNext()) {
			int eventType = reader.next();
			switch (eventType) {
			case XMLStreamReader.START_ELEMENT:
				String elemName = reader.getLocalName();
				if ("relationship".equals(elemName)) {
					// The existing relationship is reused, so its parsed levels append to any
					// already present.
					if (this.relationship == null) {
						this.relationship = new Relationship();
					}
					this.relationship.fromXML(reader);
				} else if ("groupType".equals(elemName)) {
					fromXMLGroupType(reader);
				} else if ("members".equals(elemName)) {
					// Only the first members element is parsed. Note that a later one is not
					// consumed here, so its children are visited by this loop.
					if (this.members == null) {
						this.members = new Members();
						this.members.fromXML(reader);
					}
				} else if ("hierarchyMembers".equals(elemName)) {
					if (this.hMembers == null) {
						this.hMembers = new HierarchyMembers();
					}
					this.hMembers.fromXML(reader);
				}
				break;
			case XMLStreamReader.END_ELEMENT:
				elemName = reader.getLocalName();
				if ("staticMemberGroup".equals(elemName)) {
    					// The end element is matched by local name only, so a nested element with
    					// the same name would end parsing early.
    					return this;
				}
			}
		}
		throw new XMLStreamException("Invalid StaticMemberGroup XML");
	}

	/**
	 * Called with the reader on the groupType start element. A later expression replaces an
	 * earlier one, and an unrecognized expr leaves groupType unchanged.
	 */
	public void fromXMLGroupType(XMLStreamReader reader)
			throws XMLStreamException {
		while (reader.hasNext()) {
			int eventType = reader.next();
			switch (eventType) {
			case XMLStreamReader.START_ELEMENT:
				String elemName = reader.getLocalName();
				if ("columnRefExpr".equals(elemName)) {
					ColumnRefExpression crf = new ColumnRefExpression();
					crf.fromXML(reader, "columnRefExpr");
					this.groupType = crf;
				} else if ("expr".equals(elemName)) {
					Expression expr = Expression.fromXMLExpression(reader);
					if (expr != null) {
						expr.fromXML(reader);
						this.groupType = expr;
					}
				}
				break;
			case XMLStreamReader.END_ELEMENT:
				elemName = reader.getLocalName();
				if ("groupType".equals(elemName)) {
					return;
				}
			}
		}
		throw new XMLStreamException("Invalid StaticMemberGroup XML");
	}

	@Override
	public String toXML() throws XMLStreamException {
		StringBuilder sb = new StringBuilder();
		sb.append("<saw:staticMemberGroup");
		// measureDimension and selGroupDimension are not written to XML. Only specialDimension is.
		if (this.specialDimension != null) {
			sb.append(" specialDimension=\"" + specialDimension.getValue() + "\"");
		}
		sb.append(">");
		if (this.relationship != null) {
			sb.append(this.relationship.toXML());
		}
		if (this.groupType != null) {
			sb.append("<saw:groupType>");
			if (this.groupType instanceof ColumnRefExpression) {
				ColumnRefExpression crf = (ColumnRefExpression)this.groupType;
				sb.append(crf.toXML("sawx:columnRefExpr"));
			} else {
				sb.append(this.groupType.toXML());
			}
			sb.append("</saw:groupType>");
		}
		// either members or hierarchyMembers is written, members taking precedence
		if (this.members != null) {
			sb.append(members.toXML());
		} else if (this.hMembers != null) {
			sb.append(hMembers.toXML());
		}
		sb.append("</saw:staticMemberGroup>");
		return sb.toString();
	}

	
	@Override
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((hMembers == null) ? 0 : hMembers.hashCode());
		// 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
		result = prime * result + (measureDimension ? 1231 : 1237);
		result = prime * result + ((members == null) ? 0 : members.hashCode());
		result = prime * result + (selGroupDimension ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// This uses an exact class check, so a subclass instance never equals a StaticMemberGroup.
		if (getClass() != obj.getClass())
			return false;
		StaticMemberGroup other = (StaticMemberGroup) obj;
		if (hMembers == null) {
			if (other.hMembers != null)
				return false;
		} else if (!hMembers.equals(other.hMembers))
			return false;
		if (measureDimension != other.measureDimension)
			return false;
		if (members == null) {
			if (other.members != null)
				return false;
		} else if (!members.equals(other.members))
			return false;
		if (selGroupDimension != other.selGroupDimension)
			return false;
		return true;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The read order must mirror writeExternal field by field, with the superclass state last.
		this.hMembers = (HierarchyMembers) Serializer.readObject(in, false);
		this.measureDimension = Serializer.readBoolean(in, false);
		this.members = (MembersBase) Serializer.readObject(in, false);
		this.selGroupDimension = Serializer.readBoolean(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeObject(out, this.hMembers, false);
		Serializer.writeBoolean(out, this.measureDimension, false);
		Serializer.writeObject(out, this.members, false);
		Serializer.writeBoolean(out, this.selGroupDimension, false);
		super.writeExternal(out);
	}
}
