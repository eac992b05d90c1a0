/*
 * Pairs one hierarchy level with the members found at that level, and converts the pair to and
 * from XML, JSON and Java externalization. The XML form is a saw:hierarchyLevelMembers element
 * whose children are handed to HierarchyLevel and Members. Each of those reads up to its own end
 * tag before this parser continues. fromJSON builds the level from an id alone, so its name and
 * hierarchy stay null. Equality combines the level's and the members' own equals, so the level's
 * hierarchy is compared by id only.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import org.json.JSONArray;
import org.json.JSONException;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Represents a list of members at a given hierarchy level.
 */
@ClientModel
public class HierarchyLevelMembers extends AbstractXMLizable<HierarchyLevelMembers>
    implements Externalizable
{

  /**
   * Null after the no-argument constructor until fromXML or readExternal fills it.
   */
  private HierarchyLevel hierarchyLevel;

  private Members members;

  public HierarchyLevelMembers(HierarchyLevel hierarchyLevel)
  {
    this.hierarchyLevel = hierarchyLevel;
  }

  public HierarchyLevelMembers()
  {
    // for serialization
  }

  public Members getMembers()
  {
    return members;
  }

  public void setMembers(Members members)
  {
    this.members = members;
  }

  public HierarchyLevel getHierarchyLevel()
  {
    return hierarchyLevel;
  }

  @Override
  public String toString()
  {
    // Produces text such as 'L1':[] for level L1 with no members; a null level gives an empty pair
    // of quotes before the colon.
    StringBuilder sb = new StringBuilder().append("'")
        .append(hierarchyLevel == null ? "" : hierarchyLevel.getLevelId()).append("'")
        .append(":").append(members == null ? "[]" : members.toString());

    return sb.toString();
  }

  /**
   * Converts a JSONArray in javascript format into a HierarchyLevelMembers instance.
   *
   * @param levelId
   *          -- the level id.
   * @param jsonArray
   *          -- the JSONArray (a list of Members).
   * @throws JSONException
   */
  public static HierarchyLevelMembers fromJSON(String levelId, JSONArray jsonArray)
      throws JSONException
  {
    // JSON supplies only the id, so the level carries no name or hierarchy.
    HierarchyLevel hl = new HierarchyLevel(levelId);
    HierarchyLevelMembers hlm = new HierarchyLevelMembers(hl);
    hlm.setMembers(Members.fromJSON(jsonArray));

    return hlm;
  }

  @Override
  public HierarchyLevelMembers fromXML(final XMLStreamReader streamReader)
      throws XMLStreamException
  {
    // No attributes are read here; the loop starts from the event after the hierarchyLevelMembers
    // start tag.
    while (streamReader.hasNext())
    {
      int eventType = streamReader.next();
      switch (eventType)
      {
        case XMLStreamConstants.START_ELEMENT :
          final String elementName = streamReader.getName().getLocalPart();
          if ("hierarchyLevel".equals(elementName))
          {
            // A level supplied through the constructor is reused and overwritten by the parsed
            // attributes, including being set to null where an attribute is missing.
            if (hierarchyLevel == null)
            {
              hierarchyLevel = new HierarchyLevel();
            }
            hierarchyLevel.fromXML(streamReader);
          }
          else if ("members".equals(elementName))
          {
            if (members == null)
            {
              members = new Members();
            }
            members.fromXML(streamReader);
          }
          else
          {
            // Unknown child elements are only reported through the inherited logger, and parsing
            // carries on past them.
            super.addUnhandledElement(elementName, logger, this.getClass().getName());
          }
          break;

        case XMLStreamConstants.END_ELEMENT :
          if ("hierarchyLevelMembers".equals(streamReader.getName().getLocalPart()))
          {
            return this;
          }
      }
    }

    // Thrown when the input ends before the closing hierarchyLevelMembers tag.
    throw new XMLStreamException("Invalid HierarchyLevelMembers XML");
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    // Null parts are omitted, so a pair with neither level nor members writes just the opening and
    // closing tags.
    StringBuilder rtn = new StringBuilder().append("<saw:hierarchyLevelMembers>");

    if (hierarchyLevel != null)
      rtn.append(hierarchyLevel.toXML());

    if (members != null)
      rtn.append(members.toXML());

    rtn.append("</saw:hierarchyLevelMembers>");

    return rtn.toString();
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((hierarchyLevel == null) ? 0 : hierarchyLevel.hashCode());
    result = prime * result + ((members == null) ? 0 : members.hashCode());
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
    HierarchyLevelMembers other = (HierarchyLevelMembers) obj;
    if (hierarchyLevel == null)
    {
      if (other.hierarchyLevel != null)
        return false;
    }
    else if (!hierarchyLevel.equals(other.hierarchyLevel))
      return false;
    if (members == null)
    {
      if (other.members != null)
        return false;
    }
    else if (!members.equals(other.members))
      return false;
    return true;
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Read order must match writeExternal: level, members, then superclass state.
    this.hierarchyLevel = (HierarchyLevel) Serializer.readObject(in, false);
    this.members = (Members) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.hierarchyLevel, false);
    Serializer.writeObject(out, this.members, false);
    super.writeExternal(out);
  }
}
