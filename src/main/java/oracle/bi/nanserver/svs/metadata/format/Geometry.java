/*
 * Holds the size and padding settings of a layout element as eight optional strings, minimum width
 * and height among them, and moves them between XML attributes, a binary report stream and the
 * remoting serializer. fromXML gathers the known attributes through collectXMLAttributes and hands
 * them to fromXMLAttributes, and toXMLAttributes writes the non-null ones back. fromStream reads a
 * fixed sequence of marker-prefixed values that covers only some of the fields. readExternal must
 * read the fields in exactly the order writeExternal writes them, with the superclass state last.
 * equals and hashCode cover the same eight fields, so instances holding equal strings compare and
 * hash equally.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;

@ClientModel
public class Geometry extends AbstractXMLizable<Geometry> implements Externalizable
{
  /**
   * Every field keeps the raw attribute text without parsing or unit handling, and null stands for
   * an attribute that was absent.
   */
  public String width;
  public String height;
  @ClientVersion(2.0)
  public String minWidth;
  @ClientVersion(2.0)
  public String minHeight;
  public String paddingLeft;
  public String paddingRight;
  public String paddingTop;
  public String paddingBottom;

  public Geometry fromXML(final XMLStreamReader xmlStreamIn) throws XMLStreamException
  {
    // <!ATTLIST saw:geometry  width  CDATA #IMPLIED height  CDATA #IMPLIED  minWidth  CDATA #IMPLIED  minHeight  CDATA #IMPLIED  paddingLeft  CDATA #IMPLIED  paddingRight  CDATA #IMPLIED  paddingTop  CDATA #IMPLIED  paddingBottom  CDATA #IMPLIED  >
    final Map<String, String> mapAttr = Geometry.collectXMLAttributes(xmlStreamIn);

    // With no known attributes the fields are left as they were. Otherwise fromXMLAttributes
    // overwrites all eight, so an element carrying only width="100" sets width and resets the
    // other seven to null.
    if (mapAttr.size() > 0)
    {
      fromXMLAttributes(mapAttr);
    }

    return this;
  }

  @Override
  public void fromXMLAttributes(final Map<String, String> mapAttrIn)
  {
    // Map.get yields null for a missing key, so each assignment also clears a field whose
    // attribute is absent. A caller that wants to keep earlier values must skip this call, as
    // fromXML does for an empty map.
    this.width = mapAttrIn.get("width");
    this.height  = mapAttrIn.get("height");
    this.minWidth  = mapAttrIn.get("minWidth");
    this.minHeight = mapAttrIn.get("minHeight");
    this.paddingLeft  = mapAttrIn.get("paddingLeft");
    this.paddingRight  = mapAttrIn.get("paddingRight");
    this.paddingTop  = mapAttrIn.get("paddingTop");
    this.paddingBottom  = mapAttrIn.get("paddingBottom");
  }

  // each value is preceded by a marker byte; a marker of 1 means no value follows
  public void fromStream(InputStream reportStream)
      throws IOException {
    // Six slots are read in the order width, height, paddingLeft, paddingRight, paddingTop,
    // paddingBottom. minWidth and minHeight are not part of this stream, so they keep their
    // current values, as does any field whose slot carries no string.
    if (reportStream.read() != 1) {
      this.width = SAWServicesHelper.readLongStringUTF8(reportStream);
    }
    if (reportStream.read() != 1) {
      this.height = SAWServicesHelper.readLongStringUTF8(reportStream);
    }

    if (reportStream.read() != 1) {
      this.paddingLeft = SAWServicesHelper.readLongStringUTF8(reportStream);
    }
    if (reportStream.read() != 1) {
      this.paddingRight = SAWServicesHelper.readLongStringUTF8(reportStream);
    }
    if (reportStream.read() != 1) {
      this.paddingTop = SAWServicesHelper.readLongStringUTF8(reportStream);
    }
    if (reportStream.read() != 1) {
      this.paddingBottom = SAWServicesHelper.readLongStringUTF8(reportStream);
    }
  }

  /**
   * Builds a new map from the attributes of the reader's current event. Only these eight names are
   * looked up, so any other attribute on the element is ignored.
   */
  public static Map<String, String> collectXMLAttributes(final XMLStreamReader xmlStreamIn)
    throws XMLStreamException
  {
    final Map<String, String> mapAttr = new HashMap<String, String>();

    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "width");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "height");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "minWidth");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "minHeight");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "paddingLeft");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "paddingRight");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "paddingTop");
    XMLUtils.addXMLAttributeValue(xmlStreamIn, mapAttr, "paddingBottom");

    return mapAttr;
  }

  /**
   * Appends each non-null field as a space-led name="value" pair in declaration order, for use
   * inside an open tag the caller writes. If every field is null, nothing is appended. Example:
   * width "10" and paddingTop "2" give ` width="10" paddingTop="2"`.
   */
  public void toXMLAttributes(final StringBuilder sbXMLIn) throws XMLStreamException
  {
    if (this.width != null)
    {
      sbXMLIn.append(" width=\"").append(this.width).append("\"");
    }

    if (this.height != null)
    {
      sbXMLIn.append(" height=\"").append(this.height).append("\"");
    }

    if (this.minWidth != null)
    {
      sbXMLIn.append(" minWidth=\"").append(this.minWidth).append("\"");
    }

    if (this.minHeight != null)
    {
      sbXMLIn.append(" minHeight=\"").append(this.minHeight).append("\"");
    }

    if (this.paddingLeft != null)
    {
      sbXMLIn.append(" paddingLeft=\"").append(this.paddingLeft).append("\"");
    }

    if (this.paddingRight != null)
    {
      sbXMLIn.append(" paddingRight=\"").append(this.paddingRight).append("\"");
    }

    if (this.paddingTop != null)
    {
      sbXMLIn.append(" paddingTop=\"").append(this.paddingTop).append("\"");
    }

    if (this.paddingBottom != null)
    {
      sbXMLIn.append(" paddingBottom=\"").append(this.paddingBottom).append("\"");
    }
  }

  /**
   * Returns true as soon as any of the eight fields is set. A fresh instance, or one filled by
   * fromXML from an element with no known attributes, returns false.
   */
  public boolean hasNonDefaultValue()
  {
    if (this.width != null)
      return true;
    if (this.height != null)
      return true;

    if (this.minWidth != null)
      return true;
    if (this.minHeight != null)
      return true;

    if (this.paddingLeft != null)
      return true;
    if (this.paddingRight != null)
      return true;
    if (this.paddingTop != null)
      return true;
    if (this.paddingBottom != null)
      return true;

    return false;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    // Starts from the superclass hash and folds in the fields alphabetically with the multiplier
    // 31, counting null as 0. The field set is the same one equals checks, so equal objects hash
    // equally.
    int result = super.hashCode();
    result = prime * result + ((this.height == null) ? 0 : this.height.hashCode());
    result = prime * result + ((this.minHeight == null) ? 0 : this.minHeight.hashCode());
    result = prime * result + ((this.minWidth == null) ? 0 : this.minWidth.hashCode());
    result = prime * result + ((this.paddingBottom == null) ? 0 : this.paddingBottom.hashCode());
    result = prime * result + ((this.paddingLeft == null) ? 0 : this.paddingLeft.hashCode());
    result = prime * result + ((this.paddingRight == null) ? 0 : this.paddingRight.hashCode());
    result = prime * result + ((this.paddingTop == null) ? 0 : this.paddingTop.hashCode());
    result = prime * result + ((this.width == null) ? 0 : this.width.hashCode());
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
    // Exact class comparison, so a subclass instance never equals a plain Geometry even when every
    // field matches.
    if (getClass() != obj.getClass())
    {
      return false;
    }
    Geometry other = (Geometry) obj;
    // Each pair of fields counts as equal when both are null or both hold equal strings; the first
    // mismatch ends the check.
    if (this.height == null)
    {
      if (other.height != null)
      {
        return false;
      }
    }
    else if (!this.height.equals(other.height))
    {
      return false;
    }
    if (this.minHeight == null)
    {
      if (other.minHeight != null)
      {
        return false;
      }
    }
    else if (!this.minHeight.equals(other.minHeight))
    {
      return false;
    }
    if (this.minWidth == null)
    {
      if (other.minWidth != null)
      {
        return false;
      }
    }
    else if (!this.minWidth.equals(other.minWidth))
    {
      return false;
    }
    if (this.paddingBottom == null)
    {
      if (other.paddingBottom != null)
      {
        return false;
      }
    }
    else if (!this.paddingBottom.equals(other.paddingBottom))
    {
      return false;
    }
    if (this.paddingLeft == null)
    {
      if (other.paddingLeft != null)
      {
        return false;
      }
    }
    else if (!this.paddingLeft.equals(other.paddingLeft))
    {
      return false;
    }
    if (this.paddingRight == null)
    {
      if (other.paddingRight != null)
      {
        return false;
      }
    }
    else if (!this.paddingRight.equals(other.paddingRight))
    {
      return false;
    }
    if (this.paddingTop == null)
    {
      if (other.paddingTop != null)
      {
        return false;
      }
    }
    else if (!this.paddingTop.equals(other.paddingTop))
    {
      return false;
    }
    if (this.width == null)
    {
      if (other.width != null)
      {
        return false;
      }
    }
    else if (!this.width.equals(other.width))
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

  @Override
  public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Fields are read alphabetically and the superclass state comes last, mirroring writeExternal.
    // Reordering only one side shifts every later value into the wrong field. The 2.0 argument on
    // the two minimum-size fields is passed on both sides.
    this.height = (String) Serializer.readObject(in, false);
    this.minHeight = (String) Serializer.readObject(in, false, 2.0);
    this.minWidth = (String) Serializer.readObject(in, false, 2.0);
    this.paddingBottom = (String) Serializer.readObject(in, false);
    this.paddingLeft = (String) Serializer.readObject(in, false);
    this.paddingRight = (String) Serializer.readObject(in, false);
    this.paddingTop = (String) Serializer.readObject(in, false);
    this.width = (String) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(final ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, this.height, false);
    Serializer.writeObject(out, this.minHeight, false, 2.0);
    Serializer.writeObject(out, this.minWidth, false, 2.0);
    Serializer.writeObject(out, this.paddingBottom, false);
    Serializer.writeObject(out, this.paddingLeft, false);
    Serializer.writeObject(out, this.paddingRight, false);
    Serializer.writeObject(out, this.paddingTop, false);
    Serializer.writeObject(out, this.width, false);
    super.writeExternal(out);
  }
}
