/*
 * Groups members by hierarchy level as an ordered list of HierarchyLevelMembers entries, and
 * converts that list to and from XML, JSON and Java externalization. fromJSON treats each key of a
 * JSON object as a level id whose value is an array of members. fromXML appends one entry per
 * hierarchyLevelMembers child of a hierarchyMembers element, and each child parses itself. toXML
 * writes the entries back in list order, and equality compares the lists in order as well.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Represents a list of members organized by Hierarchy levels.
 */
@ClientModel
public class HierarchyMembers extends MembersBase implements Externalizable
{
  /**
   * Starts empty, though the methods below still check for null.
   */
  private List<HierarchyLevelMembers> hierLevelMembers = new ArrayList<HierarchyLevelMembers>();

  public void addHierarchyLevelMembers(HierarchyLevelMembers hierarchyLevelMembers)
  {
    hierLevelMembers.add(hierarchyLevelMembers);
  }

  /**
   * Returns the live list, so a caller's changes show up in this object's XML, string form and
   * equality.
   */
  public List<HierarchyLevelMembers> getHierLevelMembers()
  {
    return hierLevelMembers;
  }

  @Override
  public String toString()
  {

    StringBuilder sb = new StringBuilder().append("{");
    // The flag puts a separator only between entries: two levels give {'L1':[...], 'L2':[...]} and
    // none gives {}.
    boolean first = true;

    for (HierarchyLevelMembers hlm : hierLevelMembers)
    {
      if (first == true)
      {
        first = false;
      }
      else
      {
        sb.append(", ");
      }

      sb.append(hlm.toString());
    }

    sb.append("}");

    return sb.toString();
  }

  /**
   * Converts a JSONObject in javascript format into a HierarchyMembers instance.
   *
   * @param members
   *          -- the JSONObject.
   * @throws JSONException
   */
  public static HierarchyMembers fromJSON(JSONObject members) throws JSONException
  {
    HierarchyMembers hmembers = new HierarchyMembers();

    // Entries follow the order in which the JSONObject yields its keys; getJSONArray throws
    // JSONException when a key's value is not an array.
    Iterator<String> iter = members.keys();
    while (iter.hasNext())
    {
      String levelId = iter.next();
      HierarchyLevelMembers hlm = HierarchyLevelMembers.fromJSON(levelId,
          members.getJSONArray(levelId));
      hmembers.addHierarchyLevelMembers(hlm);
    }

    return hmembers;
  }

  @Override
  public HierarchyMembers fromXML(final XMLStreamReader streamReader) throws XMLStreamException
  {
    while (streamReader.hasNext())
    {
      int eventType = streamReader.next();
      switch (eventType)
      {
        case XMLStreamConstants.START_ELEMENT :
          String elementName = streamReader.getName().getLocalPart();

          // Each child gets a fresh instance appended after any existing entries, so parsing into
          // an object that already holds entries adds to them rather than replacing them.
          if ("hierarchyLevelMembers".equals(elementName))
          {
            if (hierLevelMembers == null)
            {
              hierLevelMembers = new ArrayList<HierarchyLevelMembers>();
            }

            HierarchyLevelMembers levelMembers = new HierarchyLevelMembers();
            levelMembers.fromXML(streamReader);
            hierLevelMembers.add(levelMembers);
          }
          else
          {
            super.addUnhandledElement(elementName, logger, this.getClass().getName());
          }
          break;
        case XMLStreamConstants.END_ELEMENT :
          elementName = streamReader.getName().getLocalPart();
          // Nested hierarchyLevelMembers elements consume their own end tags, so the first
          // hierarchyMembers end tag seen here closes this element.
          if ("hierarchyMembers".equals(elementName))
          {
            return this;
          }
      }
    }

    throw new XMLStreamException("Invalid HierarchyMembers XML");
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    final StringBuilder rtn = new StringBuilder()
        .append("<saw:hierarchyMembers>");

    // An empty list yields just <saw:hierarchyMembers></saw:hierarchyMembers>.
    if (hierLevelMembers != null && hierLevelMembers.size() > 0)
    {
      for (HierarchyLevelMembers members : hierLevelMembers)
      {
        rtn.append(members.toXML());
      }
    }

    rtn.append("</saw:hierarchyMembers>");
    return rtn.toString();
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((hierLevelMembers == null) ? 0 : hierLevelMembers.hashCode());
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
    HierarchyMembers other = (HierarchyMembers) obj;
    // List.equals is order-sensitive, so entries [A, B] and [B, A] are not equal.
    if (hierLevelMembers == null)
    {
      if (other.hierLevelMembers != null)
        return false;
    }
    else if (!hierLevelMembers.equals(other.hierLevelMembers))
      return false;
    return true;
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // The cast is unchecked and relies on readGenericObject returning the list that writeExternal
    // wrote; the list comes first, then the superclass state.
    this.hierLevelMembers = (List<HierarchyLevelMembers>) Serializer
        .readGenericObject(in, HierarchyMembers.class.getName(),
        "hierLevelMembers", false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.hierLevelMembers, false);
    super.writeExternal(out);
  }
}
