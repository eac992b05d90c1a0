/*
 * Models a dashboard view that points at a BIP object by path, with an optional display mode, size
 * and version flags. fromXML takes everything from the attributes of an
 * advancedReportingObjectView element and passes over any child content. toXML writes those
 * attributes back on an empty element. The Externalizable methods move the six fields in a fixed
 * order before the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * A View definition that references a BIP object.
 */
@ClientModel
public class DashboardBIPViewDefn extends DashboardViewDefn implements Externalizable
{
  private String bipPath;
  private Display display;
  private String height;
  private String width;
  /**
   * Null means the attribute is left out on output; after fromXML it is never null, because a
   * missing attribute parses as false.
   */
  private Boolean viewLatestVersion;
  private Boolean showVersions;

  public String getBipPath()
  {
    return bipPath;
  }

  public void setBipPath(String bipPath)
  {
    this.bipPath = bipPath;
  }

  public Display getDisplay()
  {
    return display;
  }

  public void setDisplay(Display display)
  {
    this.display = display;
  }

  public String getHeight()
  {
    return height;
  }

  public void setHeight(String height)
  {
    this.height = height;
  }

  public String getWidth()
  {
    return width;
  }

  public void setWidth(String width)
  {
    this.width = width;
  }

  public Boolean getViewLatestVersion()
  {
    return viewLatestVersion;
  }

  public void setViewLatestVersion(Boolean viewLatestVersion)
  {
    this.viewLatestVersion = viewLatestVersion;
  }

  public Boolean getShowVersions()
  {
    return showVersions;
  }

  public void setShowVersions(Boolean showVersions)
  {
    this.showVersions = showVersions;
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<sawd:" + "advancedReportingObjectView" + " ");
    sb.append(toXMLDashboardBIPViewAttributes());
    sb.append(">");
    // The element is written with no children, matching fromXML, which keeps none.
    sb.append("</sawd:" + "advancedReportingObjectView" + ">");
    return sb.toString();
  }

  private String toXMLDashboardBIPViewAttributes() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    sb.append(" bipPath=\"" + StringEscapeUtils.escapeXml(bipPath) + "\"");
    if (display != null)
    {
      sb.append(" display=\"" + StringEscapeUtils.escapeXml(display.getValue()) + "\"");
    }
    // Empty height or width strings are treated like null and left out.
    if (height != null && !height.isEmpty())
    {
      sb.append(" height=\"" + StringEscapeUtils.escapeXml(height) + "\"");
    }
    if(width != null && !width.isEmpty())
    {
      sb.append(" width=\"" + StringEscapeUtils.escapeXml(width) + "\"");
    }
    // Booleans print as "true" or "false"; a view loaded without this attribute, for example,
    // writes viewLatestVersion="false".
    if(viewLatestVersion != null)
    {
      sb.append(" viewLatestVersion=\"" + viewLatestVersion + "\"");
    }
    if(showVersions != null)
    {
      sb.append(" showVersions=\"" + showVersions + "\"");
    }
    return sb.toString();
  }

  @Override
  public DashboardBIPViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    fromXMLAttributes(reader);

    // Every event, nested start tags included, is passed over; only the closing
    // advancedReportingObjectView tag stops the loop.
    while (reader.hasNext())
    {
      switch (reader.next())
      {
        case XMLStreamConstants.END_ELEMENT:
        {
          if (reader.getName().getLocalPart().equals("advancedReportingObjectView"))
          {
            setLoaded(true);
            return this;
          }
          break;
        }
      }
    }

    // Thrown if the input ends before that closing tag.
    throw new XMLStreamException("Invalid DashboardBIPViewDefn XML");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    super.fromXMLAttributes(attributes);

    String bipPath = super.consumeAttribute(attributes, "bipPath");
    // A missing or empty value leaves the current field as it is rather than clearing it.
    if ((bipPath != null) && !bipPath.isEmpty())
      setBipPath(bipPath);

    String display = super.consumeAttribute(attributes, "display");
    if ((display != null) && !display.isEmpty())
      setDisplay(Display.find(display));

    String height = super.consumeAttribute(attributes, "height");
    if ((height != null) && !height.isEmpty())
      setHeight(height);

    String width = super.consumeAttribute(attributes, "width");
    if ((width != null) && !width.isEmpty())
      setWidth(width);

    // Boolean.parseBoolean returns false for null, so both fields are always set, and they are
    // false when the attribute is absent.
    setViewLatestVersion(Boolean.parseBoolean(super.consumeAttribute(attributes, "viewLatestVersion")));
    setShowVersions(Boolean.parseBoolean(super.consumeAttribute(attributes, "showVersions")));
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  // Externalizable implementation

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Order must match writeExternal exactly: bipPath, display, height, showVersions,
    // viewLatestVersion, width, then the superclass state.
    bipPath = (String)Serializer.readObject(in, false, new double[0]);
    display = (Display)Serializer.readObject(in, false, new double[0]);
    height = (String)Serializer.readObject(in, false, new double[0]);
    showVersions = (Boolean)Serializer.readObject(in, false, new double[0]);
    viewLatestVersion = (Boolean)Serializer.readObject(in, false, new double[0]);
    width = (String)Serializer.readObject(in, false, new double[0]);

    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, bipPath, false, new double[0]);
    Serializer.writeObject(out, display, false, new double[0]);
    Serializer.writeObject(out, height, false, new double[0]);
    Serializer.writeObject(out, showVersions, false, new double[0]);
    Serializer.writeObject(out, viewLatestVersion, false, new double[0]);
    Serializer.writeObject(out, width, false, new double[0]);

    super.writeExternal(out);
  }
}
