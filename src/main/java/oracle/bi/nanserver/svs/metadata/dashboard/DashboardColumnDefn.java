/*
 * Models a dashboard column whose sections are stacked vertically. fromXML wraps each
 * dashboardSection child in its own undivided, vertical container and adds that container to this
 * column's children. On the closing tag it forces a vertical layout over all of them. toXML undoes
 * the wrapping: it writes the views held inside each child container directly under
 * dashboardColumn, so the wrapper containers never appear in the XML.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.Persistable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.ViewContainerDefn;

import org.apache.commons.lang.StringEscapeUtils;

/**
 *
 * Definitions of Dashboard Column
 * Grid layout is converted to a vertical layout
 */
@ClientModel(false)
@Persistable
public class DashboardColumnDefn extends ViewContainerDefn implements Externalizable
{
  /**
   * Taken from the break attribute and carried by externalization; toXML does not write it out.
   */
  private String breakType;

  public DashboardColumnDefn()
  {
  }

  public DashboardColumnDefn(String name)
  {
    super(name);
  }

  public String getBreakType()
  {
    return breakType;
  }

  public void setBreakType(String breakType)
  {
    this.breakType = breakType;
  }

  /*
   * Converts the current DashboardColumnDefn into an XML.
   */
  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<sawd:dashboardColumn ");
    // Add duid and name attributes
    sb.append("name=\"" + StringEscapeUtils.escapeXml(getDisplayName()) + "\"");

    String duid = getDuid();
    if (null != duid)
    {
      sb.append(" duid=\"" + StringEscapeUtils.escapeXml(duid) + "\"");
    }
    sb.append(">");

    sb.append(toXMLDashboardSection());

    sb.append("</sawd:dashboardColumn>");
    return sb.toString();
  }

  // During save enumerate through all children under DashboardSectionDefn
  private String toXMLDashboardSection() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();

    // Each direct child is cast to ViewContainerDefn, which holds for the wrappers fromXML adds; a
    // column loaded with two sections writes the two sections' XML in child order.
    for (Iterator<View> iterator = children.iterator(); iterator.hasNext();)
    {
      ViewContainerDefn dashboardSection = (ViewContainerDefn)iterator.next();
      for (View child : dashboardSection.getViewDefnChildren())
      {
        // Save all views inside the container
        sb.append(child.toXML());
      }
    }

    return sb.toString();
  }

  @Override
  public DashboardColumnDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      switch (reader.next())
      {
        case XMLStreamConstants.START_ELEMENT:
        {
          if (reader.getName().getLocalPart().equals("dashboardSection"))
          {
            // The layout of the dashboardColumn is converted to vertical layout
            ViewContainerDefn sectionRetainerDefn = createSectionRetainer();
            DashboardSectionDefn dashboardSectionDefn = new DashboardSectionDefn();
            sectionRetainerDefn.getViewDefnChildren().add(dashboardSectionDefn.fromXML(reader));
            sectionRetainerDefn.layoutViewContainer();
          }
          else
          {
            // Other child elements go to the inherited processCommonPart.
            processCommonPart(reader);
          }
          break;
        }
        case XMLStreamConstants.END_ELEMENT:
        {
          if (reader.getName().getLocalPart().equals("dashboardColumn"))
          {
            setLoaded(true);
            // The layout is set and applied only after all sections are wrapped, so every wrapper
            // takes part in the vertical arrangement.
            setLayout(ViewContainerDefn.Layout.VERTICAL);
            layoutViewContainer();
            return this;
          }
        }
      }
    }
    // Thrown if the input ends before the closing dashboardColumn tag.
    throw new XMLStreamException("Invalid Dashboard Column XML");
  }

  private ViewContainerDefn createSectionRetainer()
  {
    // Every wrapper gets this same name, so wrappers cannot be told apart by name.
    ViewContainerDefn sectionRetainerDefn = new ViewContainerDefn("section_retainer");
    sectionRetainerDefn.setDivided(false);
    sectionRetainerDefn.setLayout(ViewContainerDefn.Layout.VERTICAL);
    children.add(sectionRetainerDefn);
    return sectionRetainerDefn;
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    // The superclass attribute reader is not called here; this method consumes the break, duid and
    // name attributes.
    String breakAttribute = super.consumeAttribute(attributes, "break");
    if (breakAttribute != null)
    {
      this.breakType = breakAttribute;
    }

    String duidAttribute = super.consumeAttribute(attributes, "duid");
    if (duidAttribute != null)
    {
      setDuid(duidAttribute);
    }

    String nameAttribute = super.consumeAttribute(attributes, "name");
    if (nameAttribute != null)
    {
      // The name attribute sets both the display name and the name, and toXML writes the display
      // name back as name.
      setDisplayName(nameAttribute);
      setName(nameAttribute);
    }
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
    // Reads breakType first, matching writeExternal, then the container state.
    breakType = (String)Serializer.readObject(in, false, new double[0]);

    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, breakType, false, new double[0]);

    super.writeExternal(out);
  }
}
