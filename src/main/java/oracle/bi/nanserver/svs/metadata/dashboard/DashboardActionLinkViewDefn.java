/*
 * Models a dashboard view that holds one action link and an optional link caption. fromXML reads
 * an actionLinkView element and sends a linkCaption child to CaptionDisplayFormat and an
 * actionLink child to the nested DashboardActionLink parser. That parser adds a target window, a
 * brief-book flag and a condition path to the inherited action-link data. The TargetAttrType enum
 * maps the target attribute's text to constants and back. toXML rebuilds the same nesting, and
 * each class's Externalizable methods write its own fields before delegating to the superclass.
 */
package oracle.bi.nanserver.svs.metadata.dashboard;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.actions.ActionLink;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

import org.apache.commons.lang.StringEscapeUtils;

@ClientModel
public class DashboardActionLinkViewDefn extends DashboardViewDefn implements Externalizable
{
  private CaptionDisplayFormat linkCaption;

  private DashboardActionLink actionLink;

  /**
   * Action link variant for dashboards; it reads its own attributes and the conditionPath child
   * and passes every other child element to the inherited processCommonPart.
   */
  @ClientModel
  public static class DashboardActionLink extends ActionLink implements Externalizable
  {
    private TargetAttrType target;

    /**
     * Defaults to false and is always written as an attribute, so a round trip turns an absent
     * attribute into briefBookLink="false".
     */
    private boolean briefBookLink;

    private String conditionPath;

    @Override
    public DashboardActionLink fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      fromXMLAttributes(reader);

      String elementName;

      while (reader.hasNext())
      {
        switch (reader.next())
        {
          case XMLStreamConstants.START_ELEMENT:
          {
            elementName = reader.getName().getLocalPart();
            if ("conditionPath".equals(elementName))
            {
              conditionPath = XMLUtils.fromXMLString(reader, elementName);
            }
            else
            {
              super.processCommonPart(reader);
            }

            break;
          }
          case XMLStreamConstants.END_ELEMENT:
          {
            // Returns on the actionLink closing tag and leaves the reader there, so the enclosing
            // actionLinkView loop resumes right after it.
            if (reader.getName().getLocalPart().equals("actionLink"))
            {
              return this;
            }
          }
        }
      }

      // Thrown if the input ends before the closing actionLink tag.
      throw new XMLStreamException("Invalid DashboardActionLinkDefn XML");
    }

    @Override
    public String toXML() throws XMLStreamException
    {
      StringBuilder sb = new StringBuilder();

      sb.append("<sawd:actionLink ");
      // The opening tag carries the attributes; after it come the action, then the link text
      // wrapped in saw:caption/saw:text, then the condition path, in that order.
      toXMLAttributes(sb);
      sb.append(">");

      if (null != getAction())
      {
        sb.append(getAction().toXML());
      }
      if(getLinkText() != null)
      {
        sb.append("<saw:caption><saw:text>");
        sb.append(getLinkText());
        sb.append("</saw:text></saw:caption>");
      }
      if (conditionPath != null)
      {
        sb.append("<sawd:conditionPath>").append(StringEscapeUtils.escapeXml(conditionPath)).append("</sawd:conditionPath>");
      }

      sb.append("</sawd:actionLink>");

      return sb.toString();
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
      if (getActionLinkID() != null)
        sb.append(" actionLinkID=\"").append(StringEscapeUtils.escapeXml(getActionLinkID())).append("\"");
      // The target is written only when both the enum and its text are non-null; for NEW this
      // gives target="new".
      if (getTarget() != null && getTarget().getValue() != null)
        sb.append(" target=\"").append(StringEscapeUtils.escapeXml(getTarget().getValue())).append("\"");
      sb.append(" briefBookLink=\"" + (briefBookLink?"true":"false") + "\"");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
    {
      String target = super.consumeAttribute(attributes, "target");
      // A missing, empty or whitespace-only target leaves the field unchanged; any other text must
      // match a TargetAttrType value exactly, or find throws IllegalArgumentException.
      if (target != null && target.trim().length() > 0)
        setTarget(TargetAttrType.find(target));
      String briefBookLink = super.consumeAttribute(attributes, "briefBookLink");
      if(briefBookLink != null)
        this.briefBookLink = Boolean.parseBoolean(briefBookLink);
    }

    public TargetAttrType getTarget()
    {
      return target;
    }

    public void setTarget(TargetAttrType target)
    {
      this.target = target;
    }

    public boolean isBriefBookLink()
    {
      return briefBookLink;
    }

    public void setBriefBookLink(boolean briefBookLink)
    {
      this.briefBookLink = briefBookLink;
    }

    public String getConditionPath()
    {
      return conditionPath;
    }

    public void setConditionPath(String conditionPath)
    {
      this.conditionPath = conditionPath;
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
      // Order must match writeExternal: flag, condition path, target, then the ActionLink state.
      briefBookLink = Serializer.readBoolean(in, false, new double[0]);
      conditionPath = (String)Serializer.readObject(in, false, new double[0]);
      target = (TargetAttrType)Serializer.readObject(in, false, new double[0]);

      super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
      Serializer.writeBoolean(out, briefBookLink, false, new double[0]);
      Serializer.writeObject(out, conditionPath, false, new double[0]);
      Serializer.writeObject(out, target, false, new double[0]);

      super.writeExternal(out);
    }
  }

  /**
   * Values for where an action link opens; each constant carries the exact text used in the XML
   * target attribute.
   */
  @ClientModel
  public enum TargetAttrType
  {
    SELF("_self"),
    NEW("new"),
    PORTAL("portal");

    private final String value;
    /**
     * Has no initializer: static initializers run after the enum constants are built, so an
     * initializer here would replace the map the constructors already filled.
     */
    private static Map<String, TargetAttrType> valueMap;

    TargetAttrType(String value)
    {
      this.value = value;
      // Enum constructors may not refer to this static field directly, so registration goes
      // through an instance method.
      addToValueMap();
    }

    private void addToValueMap()
    {
      if (valueMap == null)
      {
        valueMap = new HashMap<String, TargetAttrType>(3);
      }
      valueMap.put(this.value, this);
    }

    public String getValue()
    {
      return value;
    }

    public static TargetAttrType find(String value)
    {
      // Lookup is exact and case-sensitive: "portal" returns PORTAL, while "Portal" or null
      // throws.
      TargetAttrType result = valueMap.get(value);

      if (result != null)
      {
        return result;
      }
      throw new IllegalArgumentException("Invalid TargetAttrType: " + value);
    }
  }


  @Override
  public String toXML() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    // Writes the name and duid attributes, then the caption and the action link when they are
    // present.
    sb.append("<sawd:" + "actionLinkView" + " ");
    sb.append(toXMLDashboardActionLinkAttributes());
    sb.append(">");

    if (null != linkCaption)
    {
      sb.append(linkCaption.toXML("linkCaption"));
    }
    if (null != actionLink)
    {
      sb.append(actionLink.toXML());
    }
    sb.append("</sawd:" + "actionLinkView" + ">");

    return sb.toString();
  }

  private String toXMLDashboardActionLinkAttributes() throws XMLStreamException
  {
    StringBuilder sb = new StringBuilder();
    if (null != getDisplayName())
    {
      sb.append(" name=\"" + StringEscapeUtils.escapeXml(getDisplayName()) + "\"");
    }
    String duid = getDuid();
    // An empty duid is left out as well as a null one.
    if (duid != null && !duid.isEmpty())
    {
      sb.append(" duid=\"" + StringEscapeUtils.escapeXml(duid) + "\"");
    }

    return sb.toString();
  }

  @Override
  public DashboardActionLinkViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    fromXMLAttributes(reader);

    String elementName;

    while (reader.hasNext())
    {
      switch (reader.next())
      {
        case XMLStreamConstants.START_ELEMENT:
        {
          elementName = reader.getName().getLocalPart();
          if ("linkCaption".equals(elementName))
          {
            this.linkCaption = new CaptionDisplayFormat();
            linkCaption.fromXML(reader, elementName);
          }
          else if ("actionLink".equals(elementName))
          {
            this.actionLink = new DashboardActionLink();
            // Parses through the closing actionLink tag, so this loop resumes after it.
            this.actionLink.fromXML(reader);
          }
          else
          {
            // Unknown elements are recorded and parsing continues; start tags nested inside them
            // also arrive here.
            super.addUnhandledElement(elementName, logger, getClass().getName());
          }

          break;
        }
        case XMLStreamConstants.END_ELEMENT:
        {
          // Only the closing actionLinkView tag ends parsing and marks the definition loaded.
          if (reader.getName().getLocalPart().equals("actionLinkView"))
          {
            setLoaded(true);
            return this;
          }
        }
      }
    }

    throw new XMLStreamException("Invalid DashboardActionLinkViewDefn XML");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    super.fromXMLAttributes(attributes);

    // The name attribute becomes the display name, which toXML writes back as name.
    String name = super.consumeAttribute(attributes, "name");
    if (name != null)
      setDisplayName(name);
  }

  public CaptionDisplayFormat getLinkCaption()
  {
    return linkCaption;
  }

  public void setLinkCaption(CaptionDisplayFormat linkCaption)
  {
    this.linkCaption = linkCaption;
  }

  public DashboardActionLink getActionLink()
  {
    return actionLink;
  }

  public void setActionLink(DashboardActionLink actionLink)
  {
    this.actionLink = actionLink;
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
    // Reads the action link, then the caption, then the superclass state, matching the order in
    // writeExternal.
    actionLink = (DashboardActionLink)Serializer.readObject(in, false, new double[0]);
    linkCaption = (CaptionDisplayFormat)Serializer.readObject(in, false, new double[0]);

    super.readExternal(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    Serializer.writeObject(out, actionLink, false, new double[0]);
    Serializer.writeObject(out, linkCaption, false, new double[0]);

    super.writeExternal(out);
  }
}
