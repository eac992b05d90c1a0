/*
 * Models one level of a hierarchy as a level id, an optional name, the owning hierarchy and an
 * optional display format, and moves it between XML, Java externalization and value comparison.
 * XML output writes the id and name as the levelID and levelName attributes of a
 * saw:hierarchyLevel element, with any display format nested inside. fromXML reads the same
 * attributes back and hands a nested displayFormat element to DisplayFormat. The hierarchy is
 * never written to XML, so an XML round trip leaves it null, while writeExternal and readExternal
 * carry all four fields. Equality and hashing use the hierarchy's id only.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

/**
 * A client object representing a Hierarchy Level.
 */
@ClientModel
public class HierarchyLevel extends AbstractXMLizable<HierarchyLevel> implements Externalizable
{
  /**
   * Identifies the level; it goes to XML under the attribute name levelID, not levelId.
   */
  private String levelId;

  private String levelName;

  /**
   * Owning hierarchy, set only through the constructors since no setter exists, and compared by id
   * alone in equals and hashCode.
   */
  private Hierarchy hierarchy;

  private DisplayFormat displayFormat;


  public HierarchyLevel()
  {
  }

  public HierarchyLevel(String levelId)
  {
    this.levelId = levelId;
  }

  public HierarchyLevel(String levelId,
                        Hierarchy hierarchy)
  {
    this.levelId = levelId;
    this.hierarchy = hierarchy;
  }

  public HierarchyLevel(String levelId,
                        String levelName,
                        Hierarchy hierarchy)
  {
    this.levelId = levelId;
    this.levelName = levelName;
    this.hierarchy = hierarchy;
  }

  public Hierarchy getHierarchy()
  {
    return this.hierarchy;
  }

  /**
   * @return the levelId
   */
  public String getLevelId()
  {
    return levelId;
  }

  /**
   * @param levelId
   *          the levelId to set
   */
  public void setLevelId(String levelId)
  {
    this.levelId = levelId;
  }

  /**
   * @return the levelName
   */
  public String getLevelName()
  {
    return levelName;
  }

  /**
   * @param levelName
   *          the levelName to set
   */
  public void setLevelName(String levelName)
  {
    this.levelName = levelName;
  }

  /**
   * @return the displayFormat
   */
  public DisplayFormat getDisplayFormat()
  {
    return displayFormat;
  }

  /**
   * @param displayFormat
   *          the displayFormat to set
   */
  public void setDisplayFormat(DisplayFormat displayFormat)
  {
    this.displayFormat = displayFormat;
  }

  @Override
  public HierarchyLevel fromXML(final XMLStreamReader streamReader) throws XMLStreamException
  {
    // Must run while the reader still sits on the hierarchyLevel start element, because attributes
    // can only be read from that event; the loop below then moves past it.
    fromXMLAttributes(streamReader);

    // Child elements other than displayFormat are passed over, so their start and end events are
    // simply skipped; the method returns only on the closing hierarchyLevel tag.
    while (streamReader.hasNext())
    {
      int next = streamReader.next();
      switch (next)
      {
        case XMLStreamConstants.START_ELEMENT :
          final String elementName = streamReader.getName().getLocalPart();

          if ("displayFormat".equals(elementName))
          {
            displayFormat = new DisplayFormat();
            // DisplayFormat.fromXML consumes the nested element before control comes back to this
            // loop.
            displayFormat.fromXML(streamReader);
          }
          break;

        case XMLStreamConstants.END_ELEMENT :
          if ("hierarchyLevel".equals(streamReader.getName().getLocalPart()))
          {
            return this;
          }
      }
    }

    // Reached when the stream runs out before the closing hierarchyLevel tag, for example on
    // truncated input.
    throw new XMLStreamException("Invalid HierarchyLevel element");

  }

  @Override
  protected void fromXMLAttributes(final XMLStreamReader streamReader) throws XMLStreamException
  {
    // getAttributeValue returns null for a missing attribute, so an absent levelID or levelName
    // clears the field rather than keeping an earlier value.
    levelId = streamReader.getAttributeValue(null, "levelID");
    levelName = streamReader.getAttributeValue(null, "levelName");
  }

  protected void toXMLAttributes(final StringBuilder sb) throws XMLStreamException
  {
    // Null fields are left out entirely instead of being written as empty strings, so reading the
    // XML back restores them as null. Each attribute starts with a space so it can follow the
    // element name directly.
    if (levelId != null)
      sb.append(" levelID=\"").append(escapeAttribute(levelId)).append("\"");

    if (levelName != null)
      sb.append(" levelName=\"").append(escapeAttribute(levelName)).append("\"");
  }

  /**
   * Escapes the five XML special characters so a value can be placed inside a double-quoted
   * attribute; for example a&"b becomes a&amp;&quot;b.
   */
  private static String escapeAttribute(final String value)
  {
    // Capacity starts at the input length and grows as entities lengthen the text; the value must
    // not be null, which is why toXMLAttributes checks before calling.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&' :
          sb.append("&amp;");
          break;
        case '<' :
          sb.append("&lt;");
          break;
        case '>' :
          sb.append("&gt;");
          break;
        case '"' :
          sb.append("&quot;");
          break;
        case '\'' :
          sb.append("&apos;");
          break;
        default :
          sb.append(c);
      }
    }
    return sb.toString();
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder rtn = new StringBuilder();

    // For levelId L1, name Year and no display format this builds <saw:hierarchyLevel levelID="L1"
    // levelName="Year"></saw:hierarchyLevel>.
    rtn.append("<saw:hierarchyLevel");

    toXMLAttributes(rtn);

    rtn.append(">");

    if (displayFormat != null)
      rtn.append(displayFormat.toXML());

    rtn.append("</saw:hierarchyLevel>");

    return rtn.toString();
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    // Seeds the hash with super.hashCode(), mirroring the super.equals check in equals so the two
    // stay consistent.
    int result = super.hashCode();
    // The hierarchy takes part in equality by its id only, since the hierarchy in turn hashes and
    // compares its levels; two levels with the same id under different hierarchies are not equal.
    result = prime * result + ((displayFormat == null) ? 0 : displayFormat.hashCode());
    result = prime * result + ((hierarchy == null || hierarchy.getId() == null) ? 0 : hierarchy.getId().hashCode());
    result = prime * result + ((levelId == null) ? 0 : levelId.hashCode());
    result = prime * result + ((levelName == null) ? 0 : levelName.hashCode());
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
    HierarchyLevel other = (HierarchyLevel) obj;
    if (displayFormat == null)
    {
      if (other.displayFormat != null)
        return false;
    }
    else if (!displayFormat.equals(other.displayFormat))
      return false;
    // A present and an absent hierarchy never match; two hierarchies match when Objects.equals
    // finds their ids equal, which includes both ids being null.
    if (hierarchy == null)
    {
      if (other.hierarchy != null)
        return false;
    }
    else if (other.hierarchy == null || !Objects.equals(hierarchy.getId(), other.hierarchy.getId()))
      return false;
    if (levelId == null)
    {
      if (other.levelId != null)
        return false;
    }
    else if (!levelId.equals(other.levelId))
      return false;
    if (levelName == null)
    {
      if (other.levelName != null)
        return false;
    }
    else if (!levelName.equals(other.levelName))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Fields must be read in exactly the order writeExternal writes them: display format,
    // hierarchy, id, name, then the superclass state.
    this.displayFormat = (DisplayFormat) Serializer.readObject(in, false);
    this.hierarchy = (Hierarchy) Serializer.readObject(in, false);
    this.levelId = (String) Serializer.readObject(in, false);
    this.levelName = (String) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // This order is the stream layout; any change must be mirrored in readExternal.
    Serializer.writeObject(out, this.displayFormat, false);
    Serializer.writeObject(out, this.hierarchy, false);
    Serializer.writeObject(out, this.levelId, false);
    Serializer.writeObject(out, this.levelName, false);
    super.writeExternal(out);
  }
}
