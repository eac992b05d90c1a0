/*
 * Represents a `drillParent` element: a column ID, a level ID and an optional members collection.
 * `fromXML` reads the attributes and then walks stream events, passing any `members` element to a
 * `MembersBase` object until the matching `drillParent` end tag. `toXML` rebuilds the element with
 * both IDs as attributes and the members nested inside. `writeExternal` and `readExternal` stream
 * `columnID`, `levelID`, `members`, then the base-class state, in matching order.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class DrillParent extends AbstractXMLizable<DrillParent> implements Externalizable
{
  private String       columnID;
  private String       levelID;
  private MembersBase  members;

  /* ----- XMLizable Implementation ------ */

  /** {@inheritDoc} */
  @Override
  public DrillParent fromXML(XMLStreamReader parser) throws XMLStreamException
  {
    // The attributes of the current start element are handled first; the `Map` override below is
    // where `columnID` and `levelID` are taken.
    fromXMLAttributes(parser);

    // Start elements other than `members` are ignored, but the loop keeps reading through their
    // content; running out of events before the closing tag ends in the exception below.
    while (parser.hasNext())
    {
      switch (parser.next())
      {
        case XMLStreamReader.START_ELEMENT:
        {
          String localPart = parser.getName().getLocalPart();

          if ("members".equals(localPart)) //$NON-NLS-1$
          {
            // A members object already present, for example one given through `setMembers`, is
            // refilled; otherwise a concrete `Members` is created.
            if(members == null)
              members = new Members();
            
            members.fromXML(parser);
          }          
        }
        break;
        case XMLStreamReader.END_ELEMENT:
        {
          // Only the local name is compared, so the closing tag ends parsing whatever its prefix.
          if ("drillParent".equals(parser.getName().getLocalPart())) //$NON-NLS-1$
            return this;
        }
        break;
      }
    }

    throw new XMLStreamException("Invalid DrillParent XML"); //$NON-NLS-1$

  }

  /** {@inheritDoc} */
  @Override
  protected void fromXMLAttributes(Map<String, String> attributeMap) throws XMLStreamException
  {
    columnID = super.consumeAttribute(attributeMap, "columnID"); //$NON-NLS-1$
    levelID = super.consumeAttribute(attributeMap, "levelID");   //$NON-NLS-1$
  }

  /** {@inheritDoc} */
  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder xml = new StringBuilder();
    xml.append("<saw:drillParent columnID=\""); //$NON-NLS-1$
    // String concatenation writes a null `columnID` or `levelID` as the text "null".
    xml.append(this.columnID + "\" levelID=\""); //$NON-NLS-1$
    xml.append(this.levelID + "\">"); //$NON-NLS-1$

    // With no members, the element is still written with a separate closing tag and no content.
    if(this.members != null) 
      xml.append(this.members.toXML());

    xml.append("</saw:drillParent>"); //$NON-NLS-1$

    return xml.toString();
  }

  public String getColumnID()
  {
    return columnID;
  }

  public void setColumnID(String columnID)
  {
    this.columnID = columnID;
  }

  public String getLevelID()
  {
    return levelID;
  }

  public void setLevelID(String levelID)
  {
    this.levelID = levelID;
  }

  public MembersBase getMembers()
  {
    return members;
  }

  public void setMembers(MembersBase members)
  {
    this.members = members;
  }

  /* ----- Object Implementation ------ */

  /** {@inheritDoc} */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // The same three fields compared in `equals` feed the hash, so equal objects hash alike.
    result = prime * result + ((columnID == null) ? 0 : columnID.hashCode());
    result = prime * result + ((levelID == null) ? 0 : levelID.hashCode());
    result = prime * result + ((members == null) ? 0 : members.hashCode());
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    DrillParent other = (DrillParent)obj;
    if (columnID == null)
    {
      if (other.columnID != null)
        return false;
    }
    else if (!columnID.equals(other.columnID))
      return false;
    if (levelID == null)
    {
      if (other.levelID != null)
        return false;
    }
    else if (!levelID.equals(other.levelID))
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

  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /* ----- Externalizable Implementation ------ */
  /** {@inheritDoc} */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Fields are read in exactly the order `writeExternal` writes them; the base state comes last
    // on both sides.
    this.columnID = (String)Serializer.readObject(in, false);
    this.levelID = (String)Serializer.readObject(in, false);
    this.members = (MembersBase)Serializer.readObject(in, false);
    super.readExternal(in);
  }

  /** {@inheritDoc} */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.columnID, false);
    Serializer.writeObject(out, this.levelID, false);
    Serializer.writeObject(out, this.members, false);
    
    super.writeExternal(out);
  }
}
