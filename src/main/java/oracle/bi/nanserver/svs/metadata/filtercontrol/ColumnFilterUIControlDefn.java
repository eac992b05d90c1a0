/*
 * Models a column filter UI control that adds a code-column selection flag, a display time zone
 * and a code-column caption to its parent definition. The flag and the time zone are read from XML
 * attributes and written back as attributes. fromXML reads the attributes of the current element
 * and then consumes events up to the closing filterUIControl tag, so the reader must sit on that
 * element's start. All three fields travel in binary form through writeExternal and readExternal,
 * written before the parent's fields.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;

/**
 * Column Filter UI Control Definition
 *
 */
@ClientModel
@ClientVersion(2.0)
public class ColumnFilterUIControlDefn extends FilterUIControlDefn implements Externalizable
{
  protected static Logger logger = Logger.getLogger(ColumnFilterUIControlDefn.class.getPackage().getName());

  protected Caption codeColumnLabel;
  protected boolean enableSelectByCodeColumn = false;
  protected String displayTimeZone;

  @Override
  public ColumnFilterUIControlDefn fromXML(XMLStreamReader xmlStreamReader) throws XMLStreamException
  {
    fromXMLAttributes(xmlStreamReader);
    while (xmlStreamReader.hasNext())
    {
      switch (xmlStreamReader.next())
      {
        case XMLStreamConstants.START_ELEMENT:
          // Any nested element is only recorded as unhandled, since this class keeps no child
          // content; this matches toXMLFilterControlContent writing nothing.
          super.addUnhandledElement(xmlStreamReader.getName().getLocalPart(), logger, getClass().getName());
          break;

        case XMLStreamConstants.END_ELEMENT:
          String elemNameEnd = xmlStreamReader.getName().getLocalPart();
          if ("filterUIControl".equals(elemNameEnd)) 
          {
              return this; 
          }
          break;
      }
    }
    // Reached when the stream ends before the closing filterUIControl tag.
    throw new XMLStreamException("Invalid XML document, no closing filterUIControl element found!");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> map) throws XMLStreamException
  {
    String s = super.consumeAttribute(map, "enableSelectByCodeColumn");
    if (s != null)
    {
      // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" yield
      // false; an absent attribute keeps the current value, which is false on a new object.
      enableSelectByCodeColumn = Boolean.valueOf(s);
    }
    // Unlike the flag, an absent attribute sets displayTimeZone to null.
    displayTimeZone = super.consumeAttribute(map, "displayTimeZone");
  }

  @Override
  protected void toXMLAttributes(StringBuilder builder) throws XMLStreamException
  {
    super.toXMLAttributes(builder);

    builder.append(" enableSelectByCodeColumn=\"");
    // The flag is always written, even when false, for example enableSelectByCodeColumn="false",
    // while the time zone below is written only when non-empty.
    builder.append(enableSelectByCodeColumn ? "true" : "false").append("\"");

    // Display time zone
    if (displayTimeZone != null && !displayTimeZone.isEmpty())
    {
      builder.append(" displayTimeZone=\"").append(displayTimeZone).append("\"");
    }
  }

  @Override
  protected void toXMLFilterUIControlContent(StringBuilder builder) throws XMLStreamException
  {
    // nothing
  }

  public Caption getCodeColumnLabel()
  {
    return codeColumnLabel;
  }

  public boolean getEnableSelectByCodeColumn()
  {
    return enableSelectByCodeColumn;
  }

  public String getDisplayTimeZone()
  {
    return displayTimeZone;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException
  {
    // Fields are read in the same order writeExternal writes them, followed by the parent's, so
    // changing one side without the other misaligns the stream.
    codeColumnLabel = (Caption) Serializer.readObject(objectInput, false);
    displayTimeZone = (String) Serializer.readObject(objectInput, false);
    enableSelectByCodeColumn = Serializer.readBoolean(objectInput, false);

    super.readExternal(objectInput);
  }

  @Override
  public void writeExternal(ObjectOutput objectOutput) throws IOException
  {
    if (VersionUtil.isSupportedByClient(null, 2.0))
    {
      Serializer.writeObject(objectOutput, codeColumnLabel, false);
      Serializer.writeObject(objectOutput, displayTimeZone, false);
      Serializer.writeBoolean(objectOutput, enableSelectByCodeColumn, false);
    }

    super.writeExternal(objectOutput);
  }
}
