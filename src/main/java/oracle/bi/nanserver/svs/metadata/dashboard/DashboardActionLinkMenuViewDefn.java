/*
 * Models an action-link menu on a dashboard: an optional caption, optional menu text and a list of
 * action-link views. fromXML reads the actionLinkMenu element and its children from a StAX reader
 * and hands each known child to that child's own parser. toXML writes the same structure back as a
 * string. writeExternal and readExternal carry the three fields and then the inherited state, so
 * the two methods must keep the same field order.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

import org.apache.commons.lang.StringEscapeUtils;

@ClientModel
public class DashboardActionLinkMenuViewDefn extends DashboardViewDefn implements Externalizable
{
  /**
   * Filled from a menuCaption child element and written back under that same element name.
   */
  private CaptionDisplayFormat menuCaption;

  private CaptionDisplayFormat menuText;

  /**
   * Stays null until the first actionLinkView child is parsed, so a menu with no links keeps it
   * null rather than empty.
   */
  private List<DashboardActionLinkViewDefn> actionLinkViews;

  public CaptionDisplayFormat getMenuCaption()
  {
    return menuCaption;
  }

  public void setMenuCaption(CaptionDisplayFormat menuCaption)
  {
    this.menuCaption = menuCaption;
  }

  public CaptionDisplayFormat getMenuText()
  {
    return menuText;
  }

  public void setMenuText(CaptionDisplayFormat menuText)
  {
    this.menuText = menuText;
  }

  public List<DashboardActionLinkViewDefn> getActionLinkViews()
  {
    return actionLinkViews;
  }

  public void setActionLinkViews(List<DashboardActionLinkViewDefn> actionLinkViews)
  {
    this.actionLinkViews = actionLinkViews;
  }

  @Override
  public DashboardActionLinkMenuViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Attributes are read while the reader still sits on the actionLinkMenu start tag; after the
    // first next() call they can no longer be reached.
    fromXMLAttributes(reader);

    String elementName;

    while (reader.hasNext())
    {
      switch (reader.next())
      {
        case XMLStreamConstants.START_ELEMENT:
        {
          elementName = reader.getName().getLocalPart();
          if ("menuCaption".equals(elementName))
          {
            menuCaption = new CaptionDisplayFormat();
            menuCaption.fromXML(reader, elementName);
          }
          else if ("menuText".equals(elementName))
          {
            menuText = new CaptionDisplayFormat();
            menuText.fromXML(reader, elementName);
          }
          else if ("actionLinkView".equals(elementName))
          {
            DashboardActionLinkViewDefn viewDefn = new DashboardActionLinkViewDefn();
            // The child parser reads through its own closing actionLinkView tag, so that end tag
            // never reaches this loop.
            viewDefn.fromXML(reader);
            if (actionLinkViews == null)
            {
              actionLinkViews = new ArrayList<DashboardActionLinkViewDefn>();
            }
            actionLinkViews.add(viewDefn);
          }
          else
          {
            // Unknown elements are only recorded and parsing carries on; the reader is not moved
            // past them, so start tags nested inside an unknown element also land here.
            super.addUnhandledElement(elementName, logger, getClass().getName());
          }

          break;
        }
        case XMLStreamConstants.END_ELEMENT:
        {
          // Other end tags, such as one closing a caption, are ignored; only the menu's own
          // closing tag ends parsing.
          if (reader.getName().getLocalPart().equals("actionLinkMenu"))
          {
            setLoaded(true);
            return this;
          }
        }
      }
    }

     // Reached when the input runs out before the closing actionLinkMenu tag.
     throw new XMLStreamException("Invalid DashboardActionLinkMenuViewDefn XML");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    super.fromXMLAttributes(attributes);

    // The XML name attribute becomes the display name, which toXML writes back as name.
    String name = super.consumeAttribute(attributes, "name");
    if (name != null)
      setDisplayName(name);
  }

  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<sawd:actionLinkMenu ");
    if (getDisplayName() != null)
    {
      sb.append("name=\"" + StringEscapeUtils.escapeXml(getDisplayName()) + "\"");
    }
    String duid = getDuid();
    if (duid != null)
    {
      sb.append(" duid=\"" + StringEscapeUtils.escapeXml(duid) + "\"");
    }
    sb.append(">");
    if (menuCaption != null)
    {
      sb.append(menuCaption.toXML("menuCaption"));
    }
    if (menuText != null)
    {
      sb.append(menuText.toXML("menuText"));
    }
    // An empty list writes nothing, so after a round trip through XML it reads back as null.
    if (actionLinkViews != null && actionLinkViews.size() > 0)
    {
      for (DashboardActionLinkViewDefn defn : actionLinkViews)
      {
        sb.append(defn.toXML());
      }
    }
    sb.append("</sawd:actionLinkMenu>");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  // Externalizable implementation

  @SuppressWarnings("unchecked")
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    // Must read in exactly the order writeExternal writes: action-link views, caption, text, then
    // the superclass state.
    actionLinkViews = (List<DashboardActionLinkViewDefn>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.dashboard.DashboardActionLinkMenuViewDefn", "actionLinkViews", false, new double[0]);
    menuCaption = (CaptionDisplayFormat)Serializer.readObject(in, false, new double[0]);
    menuText = (CaptionDisplayFormat)Serializer.readObject(in, false, new double[0]);

    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, actionLinkViews, false, new double[0]);
    Serializer.writeObject(out, menuCaption, false, new double[0]);
    Serializer.writeObject(out, menuText, false, new double[0]);

    super.writeExternal(out);
  }
}
